/*
 * Holds a FansInfoBean with an anchor head image and two titles, a member count, a membership
 * value, a price, and a list of AnchorFansGroupListBean entries that each carry only a head image.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class AnchorFansGroupInfoEntity extends BaseEntity {

    private FansInfoBean fansInfo;
    private int fansNumber;
    /**
     * An int, not a boolean, so callers compare it to a number to decide membership, and an absent
     * key reads as 0.
     */
    private int isInFansGroup;
    private int fansGroupPrice;
    /**
     * Null when it was never set, so callers must check it before iterating.
     */
    private List<AnchorFansGroupListBean> anchorFansGroupList;

    public FansInfoBean getFansInfo() {
        return fansInfo;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public int getIsInFansGroup() {
        return isInFansGroup;
    }

    public int getFansGroupPrice() {
        return fansGroupPrice;
    }

    public List<AnchorFansGroupListBean> getAnchorFansGroupList() {
        return anchorFansGroupList;
    }

    public static class AnchorFansGroupListBean implements Serializable {

        private String headimage;

        public String getHeadimage() {
            return headimage;
        }
    }

    public static class FansInfoBean implements Serializable {

        private String anchorHeadimage;
        private String anchorTitle;
        private String title;

        public String getAnchorHeadimage() {
            return anchorHeadimage;
        }

        public String getAnchorTitle() {
            return anchorTitle;
        }

        public String getTitle() {
            return title;
        }
    }
}
