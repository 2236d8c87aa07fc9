package com.lannetro.soundscape.face;

import android.graphics.Bitmap;

/** One small picture of the emoji panel; filter is its text form, e.g. "[smile]". */
public class Emoji {
    private String filter;
    private Bitmap icon;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
