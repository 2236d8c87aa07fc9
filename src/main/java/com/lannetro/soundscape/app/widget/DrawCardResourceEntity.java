/*
 * Entity exposing one url field through getUrl; nothing here sets it.
 */
package com.lannetro.soundscape.app.widget;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DrawCardResourceEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
