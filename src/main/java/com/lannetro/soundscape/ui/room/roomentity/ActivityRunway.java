/*
 * Holds content text, a highlight array, a head image, and a link type, link and link title.
 * getHighlight returns the stored array itself, so changes to that array change this object.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class ActivityRunway extends BaseEntity {

    private String content;
    private String[] highlight;
    private String headimage;
    private int linkType;
    private String link;
    private String linkTitle;

    public String getContent() {
        return content;
    }

    public String[] getHighlight() {
        return highlight;
    }

    public String getHeadimage() {
        return headimage;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLink() {
        return link;
    }

    public String getLinkTitle() {
        return linkTitle;
    }
}
