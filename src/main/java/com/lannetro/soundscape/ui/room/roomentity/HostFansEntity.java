/*
 * Holds a list of ListBean rows together with ranking, level, fans_name and intimate values for
 * the whole entity. Each row carries sort, level, fans_name, exper, fans_uid, headimage and
 * nickname.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class HostFansEntity extends BaseEntity {

    private List<ListBean> list;
    private int ranking;
    /**
     * The top-level level is a String, but ListBean.level is an int, so the same key carries text
     * at the top and a number in each row; comparing the two needs a conversion on one side.
     */
    private String level;
    private String fans_name;
    private String intimate;

    public List<ListBean> getList() {
        return list;
    }

    public int getRanking() {
        return ranking;
    }

    public String getLevel() {
        return level;
    }

    public String getFans_name() {
        return fans_name;
    }

    public String getIntimate() {
        return intimate;
    }

    public static class ListBean implements Serializable {

        private int sort;
        private int level;
        private String fans_name;
        /**
         * exper is kept as a string, unlike the numeric sort and level beside it.
         */
        private String exper;
        private String fans_uid;
        private String headimage;
        private String nickname;

        public int getSort() {
            return sort;
        }

        public int getLevel() {
            return level;
        }

        public String getFans_name() {
            return fans_name;
        }

        public String getExper() {
            return exper;
        }

        public String getFans_uid() {
            return fans_uid;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
