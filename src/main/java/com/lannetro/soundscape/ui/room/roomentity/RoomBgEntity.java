/*
 * Holds currid, a string, and a list of ListBean rows, each with an int id, an img_url and an
 * img_extend. Because currid is a string while each row id is an int, comparing them needs a
 * conversion, for example matching "3" against String.valueOf(3).
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class RoomBgEntity extends BaseEntity {

    private String currid;
    private List<ListBean> list;

    public String getCurrid() {
        return currid;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String img_url;
        private String img_extend;

        public int getId() {
            return id;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getImg_extend() {
            return img_extend;
        }
    }
}
