/*
 * Main-page data: a trumpet count kept as a String and a list of floating items for the
 * bottom-right corner, each with an icon URL, a jump URL, a type and a jump type.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class MainPageEntity extends BaseEntity {

    private String trumpet_num;
    private List<MainPageBottomRightFloatingItem> main_page_bottom_right_floating;

    public String getTrumpet_num() {
        return trumpet_num;
    }

    public List<MainPageBottomRightFloatingItem> getMain_page_bottom_right_floating() {
        return main_page_bottom_right_floating;
    }

    /**
     * jump_type here is an int, while BannerBean keeps its jump_type as a String, so the two
     * cannot be compared directly.
     */
    public static class MainPageBottomRightFloatingItem implements Serializable {

        private String icon_url;
        private String jump_url;
        private String type;
        private int jump_type;

        public String getIcon_url() {
            return icon_url;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getType() {
            return type;
        }

        public int getJump_type() {
            return jump_type;
        }
    }
}
