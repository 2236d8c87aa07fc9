/*
 * View model for conversation lists: it requests relation data for the listed peers through the
 * repository, and reads the secretary and activity-centre unread counts from the IM SDK by their
 * stored user IDs. Results go out on LiveBus under the keys held here, so observers must subscribe
 * to the same keys.
 */
package com.lannetro.soundscape.ui.model;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.app.bases.AbsViewModel;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.repository.MsgRepository;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

/** Conversation lists: the peers' relation data, and the unread counts of the secretary and activity-centre chats. */
public class SocialViewModel extends AbsViewModel<MsgRepository> {
    /** Map uid -> ConversBean for the asked conversations (null on failure). */
    public String getUserConInfo = EventKeyUtil.getEventKey();
    /** Unread count of the secretary / activity-centre chat, for every conversation list. */
    public static final String XMS_UNREAD = EventKeyUtil.getEventKey();
    public static final String HDZX_UNREAD = EventKeyUtil.getEventKey();

    public SocialViewModel(Application application) {
        super(application);
    }

    /**
     * Joins the user IDs of one-to-one conversations with commas, skipping conversations that have
     * none; for [a, group, b] it sends "a,b", and an empty list sends an empty string.
     */
    public void getUserConInfo(List<V2TIMConversation> conversations) {
        StringBuilder ids = new StringBuilder();
        for (V2TIMConversation c : conversations) {
            if (c.getUserID() == null) continue;
            if (ids.length() > 0) ids.append(',');
            ids.append(c.getUserID());
        }
        // The repository posts its result under this instance's key, so only observers of this
        // view model receive it.
        mRepository.getUserConInfo(ids.toString(), getUserConInfo);
    }

    public void getXMSUnReadCount() {
        // The assistant's user ID comes from local preferences; if it is missing, no event is
        // posted.
        unread(SPUtils.getInstance().getString("assistant_uid"), XMS_UNREAD);
    }

    public void getHDZXUnReadCount() {
        unread(SPUtils.getInstance().getString("activity_center_uid"), HDZX_UNREAD);
    }

    private void unread(String uid, String key) {
        // Returns without posting when no ID is stored, so observers keep whatever count they had.
        if (TextUtils.isEmpty(uid)) return;
        // One-to-one conversation IDs are the peer's user ID with a c2c_ prefix.
        V2TIMManager.getConversationManager().getConversation("c2c_" + uid, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                LiveBus.getDefault().absPostEvent(key, c.getUnreadCount());
            }

            @Override
            public void onError(int code, String desc) {
                // On failure 0 is posted, so a badge shows nothing rather than a stale count.
                LiveBus.getDefault().absPostEvent(key, 0);
            }
        });
    }

    /**
     * The listener receives the result directly instead of through an event key.
     */
    public void getYWXGUnReadCount(OnResponseListener<UnreadLatestNoticeEntity> listener) {
        mRepository.getYWXGUnReadCount(listener);
    }

    /**
     * The result is posted under the key the caller supplies.
     */
    public void getOtherNoDisturbSetting(String key, String uid) {
        mRepository.getOtherNoDisturbSetting(key, uid);
    }
}
