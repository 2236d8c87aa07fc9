/*
 * A photo's url and id, both strings, each with a getter and a setter, unlike the getter-only
 * entities around it.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class PhotoEntity extends BaseEntity {

    private String url;
    private String id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
