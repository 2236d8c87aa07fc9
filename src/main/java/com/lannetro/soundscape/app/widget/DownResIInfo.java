/*
 * Plain holder of an id, a type, a resType and an autoplay flag. The three constructors chain,
 * each adding one field, so id defaults to 0 and isAutoplay to false when omitted.
 */
package com.lannetro.soundscape.app.widget;

public class DownResIInfo {

    public int id;
    public String type;
    public String resType;
    public boolean isAutoplay;

    public DownResIInfo(String type, String resType) {
        this.type = type;
        this.resType = resType;
    }

    public DownResIInfo(int id, String type, String resType) {
        this(type, resType);
        this.id = id;
    }

    public DownResIInfo(int id, String type, String resType, boolean isAutoplay) {
        this(id, type, resType);
        this.isAutoplay = isAutoplay;
    }
}
