/*
 * Carries the offline-push settings for one chat message: title and text, a byte-array extension,
 * vendor-specific channel and classification values, a sound file path and an iOS badge flag. The
 * class has only getters, so every value is set by code outside it.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

/** Offline-push settings of a chat message, as OfflinePushInfoUtils hands them to the IM SDK. */
public class OfflinePushInfo {
    private String title, description, oppoChannelID, soundFilePath;
    private byte[] extension;
    private int vivoClassification;
    private boolean ignoreIOSBadge;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        // Returns the stored array itself, so any change the caller makes reaches this object.
        return extension;
    }

    public String getOppoChannelID() {
        return oppoChannelID;
    }

    public int getVivoClassification() {
        return vivoClassification;
    }

    public String getSoundFilePath() {
        return soundFilePath;
    }

    public boolean isIgnoreIOSBadge() {
        return ignoreIOSBadge;
    }
}
