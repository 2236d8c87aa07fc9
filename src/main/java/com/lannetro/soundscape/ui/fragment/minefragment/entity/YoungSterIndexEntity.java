/*
 * A list of ListBean entries, each with a name and two image strings, imgurl and imgurl_big.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class YoungSterIndexEntity extends BaseEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable with getters only; the list and every field stay null unless they are set from
     * outside.
     */
    public static class ListBean implements Serializable {

        private String name;
        private String imgurl;
        private String imgurl_big;

        public String getName() {
            return name;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getImgurl_big() {
            return imgurl_big;
        }
    }
}
