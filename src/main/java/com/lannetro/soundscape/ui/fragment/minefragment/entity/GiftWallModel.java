/*
 * Combines a gift list, one medal summary and a label list. desc, labelName, isLight and title are
 * public fields and can be read or written directly. The other fields are private and have getters
 * only.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GiftWallModel extends BaseEntity {

    private List<GiftDTO> gift;
    private MedalDTO medal;
    private List<LabelDTO> label;

    public List<GiftDTO> getGift() {
        return gift;
    }

    public MedalDTO getMedal() {
        return medal;
    }

    public List<LabelDTO> getLabel() {
        return label;
    }

    public static class GiftDTO implements Serializable {

        private String imgUrl;
        private String name;
        public String desc;
        private String price;
        public String labelName;
        /**
         * Public and also returned by getIsLight, so a direct write shows up through the getter.
         * It defaults to 0.
         */
        public int isLight;
        private String num;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getIsLight() {
            return isLight;
        }

        public String getNum() {
            return num;
        }
    }

    public static class LabelDTO implements Serializable {

        /**
         * Sort key and id are strings, so ordering by them is text order unless they are parsed
         * first: "10" sorts before "9".
         */
        private String backagesort;
        private String name;
        private String id;

        public String getBackagesort() {
            return backagesort;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }

    public static class MedalDTO implements Serializable {

        /**
         * Every medal value is a string. Compare them as numbers only after parsing, e.g.
         * totalExperience "120" against minexperience "100".
         */
        private String lightNum;
        private String giftTotal;
        private String level;
        private String totalExperience;
        private String nextLevelTitle;
        public String title;
        private String minexperience;

        public String getminexperience() {
            return minexperience;
        }
        public String getLightNum() {
            return lightNum;
        }

        public String getGiftTotal() {
            return giftTotal;
        }

        public String getLevel() {
            return level;
        }

        public String getTotalExperience() {
            return totalExperience;
        }

        public String getNextLevelTitle() {
            return nextLevelTitle;
        }
    }
}
