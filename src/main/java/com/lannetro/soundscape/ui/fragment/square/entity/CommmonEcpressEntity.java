package com.lannetro.soundscape.ui.fragment.square.entity;

/** One quick-reply phrase of the user. */
public class CommmonEcpressEntity {
    private String id, content, is_use;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /** "1" when the phrase is switched on. */
    public String getIs_use() {
        return is_use;
    }

    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }
}
