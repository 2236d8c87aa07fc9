package com.lannetro.soundscape.ui.fragment.message.entity;

import com.lannetro.soundscape.ui.fragment.message.messageutil.DraftInfo;

/** A conversation as the list rows read it. */
public class ConversationInfo {
    private DraftInfo draft;

    public DraftInfo getDraft() {
        return draft;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }
}
