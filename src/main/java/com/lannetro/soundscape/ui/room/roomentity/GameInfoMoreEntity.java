/*
 * Simple value holder for one more-games entry, with a name, an int icon and a type string, set
 * through the constructor or the setters.
 */
package com.lannetro.soundscape.ui.room.roomentity;

public class GameInfoMoreEntity {
    public GameInfoMoreEntity(String playName, int playIcon, String playType) {
        this.playName = playName;
        this.playIcon = playIcon;
        this.playType = playType;
    }

    /**
     * These fields are package-private, so code in this package can read or write them directly
     * without the setters.
     */
    String playName;
    /**
     * Stored as a plain int. No JSON parsing is defined for this class.
     */
    int playIcon;
    String playType;

    public String getPlayName() {
        return playName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public int getPlayIcon() {
        return playIcon;
    }

    public void setPlayIcon(int playIcon) {
        this.playIcon = playIcon;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }
}
