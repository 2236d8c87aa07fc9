/*
 * Serializable pair of draft text and time, stored inside ChatInfo. This class fixes no unit for
 * the long time value.
 */
package com.lannetro.soundscape.ui.fragment.message.messageutil;

import java.io.Serializable;

public class DraftInfo implements Serializable {
    private String draftText;
    private long draftTime;

    public String getDraftText() {
        return draftText;
    }

    public void setDraftText(String draftText) {
        this.draftText = draftText;
    }

    public void setDraftTime(long draftTime) {
        this.draftTime = draftTime;
    }
}
