/*
 * Holds a single url string, readable only through its getter.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UserPhotoEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
