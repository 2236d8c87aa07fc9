/*
 * Converts an IM conversation into a ConversationInfo. Only the draft is copied, and only when
 * there is draft text.
 */
package com.lannetro.soundscape.utils;

import android.text.TextUtils;

import com.lannetro.soundscape.ui.fragment.message.entity.ConversationInfo;
import com.lannetro.soundscape.ui.fragment.message.messageutil.DraftInfo;
import com.tencent.imsdk.v2.V2TIMConversation;

public class ConversationUtils {

    public static ConversationInfo convertV2TIMConversation(V2TIMConversation conversation) {
        // Null input gives null.
        if (conversation == null) return null;
        ConversationInfo info = new ConversationInfo();
        // Null or empty draft text leaves the info without a DraftInfo.
        if (!TextUtils.isEmpty(conversation.getDraftText())) {
            DraftInfo draft = new DraftInfo();
            draft.setDraftText(conversation.getDraftText());
            draft.setDraftTime(conversation.getDraftTimestamp());
            info.setDraft(draft);
        }
        return info;
    }
}
