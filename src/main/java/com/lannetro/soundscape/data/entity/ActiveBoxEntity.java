/*
 * Read-only entity with a link, an icon and a count num. No setter or constructor here fills them,
 * so num stays 0 until something else does.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class ActiveBoxEntity extends BaseEntity {

    private String link;
    private String icon;
    private int num;

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }
}
