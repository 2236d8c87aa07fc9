/*
 * Builds the messages tab from the IM conversation list. refresh reads up to 100 conversations.
 * One-to-one chats whose user id matches the secretary, activity-centre or anchor-assistant uid go
 * to the header entries, and the rest are collected in peers. The view model is then asked about
 * peers, and the Map posted under its getUserConInfo key reaches showPeers. showPeers puts friends
 * in the list and sums the others into the stranger entry. LiveBus events for new messages,
 * deletions and read-all run refresh again, and a separate view-model call fills the notice entry.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UnreadLatestNoticeEntity;
import com.lannetro.soundscape.databinding.FragmentSocialBinding;
import com.lannetro.soundscape.databinding.FragmentSocialHeaderLayoutBinding;
import com.lannetro.soundscape.dialog.SocialItemDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.SocialAdapter;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversBean;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversListEntity;
import com.lannetro.soundscape.ui.model.SocialViewModel;
import com.lannetro.soundscape.ui.repository.MsgConstants;
import com.lannetro.soundscape.utils.DateUtil;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Messages tab: entries for the secretary, activity centre, notices, anchor assistant and the
 * stranger box, then the chats with friends (other peers are counted in the stranger box).
 */
public class SocialFragment extends AbsLifecycleFragment<SocialViewModel> {
    private FragmentSocialBinding binding;
    private FragmentSocialHeaderLayoutBinding header;
    private final SocialAdapter adapter = new SocialAdapter();
    /**
     * The one-to-one conversations from the last refresh that matched no header uid, friends and
     * strangers alike. showPeers and the delete-all event both read it.
     */
    private final List<V2TIMConversation> peers = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_social;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        binding = FragmentSocialBinding.bind(getView());
        binding.recy.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated against the list but not attached to it; addHeaderView then places it above the
        // conversation rows.
        header = FragmentSocialHeaderLayoutBinding.inflate(getLayoutInflater(), binding.recy, false);
        binding.recy.setAdapter(adapter);
        adapter.addHeaderView(header.getRoot());
        header.clMessageXms.setOnClickListener(v -> CcProxy.startImChatActivity(SPUtils.getInstance().getString("assistant_uid"), header.tvName.getText().toString(), 0));
        header.clMessageAnchor.setOnClickListener(v -> CcProxy.startImChatActivity(SPUtils.getInstance().getString("anchor_assistant_uid"), header.tvNameMessageAnchor.getText().toString(), 0));
        header.clMessageHdzx.setOnClickListener(v -> CcProxy.startActivityCenter());
        header.clMessageYwxg.setOnClickListener(v -> CcProxy.startNoticeListActivity());
        header.clMessageStranger.setOnClickListener(v -> MessageStrangerActivity.startAct(getContext()));
        adapter.setOnItemClickListener((a, v, position) -> {
            ConversListEntity e = adapter.getData().get(position);
            ConversBean bean = e.getBean();
            // Without relation data for this row the chat opens with room status 0.
            CcProxy.startImChatActivity(e.getConversation().getUserID(), e.getConversation().getShowName(), bean == null ? 0 : bean.getUser_room_status());
        });
        adapter.setOnItemLongClickListener((a, v, position) -> {
            new SocialItemDialog(getContext(), adapter.getData().get(position).getConversation()).show();
            return true;
        });
        // Only pull-to-refresh is used, and the list has no further pages.
        binding.srlSocial.setEnableLoadMore(false);
        binding.srlSocial.setOnRefreshListener(r -> refresh());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The Map values must be ConversBean objects keyed by user id, because that is how
        // showPeers reads them.
        LiveBus.getDefault().absSubscribe(mViewModel.getUserConInfo, Map.class).observe(this, this::showPeers);
        LiveBus.getDefault().absSubscribe(MsgConstants.EVENT_KEY_NEWMESSAFE, List.class).observe(this, l -> refresh());
        LiveBus.getDefault().absSubscribe(SocialViewModel.XMS_UNREAD, Integer.class).observe(this, n -> {
            if (header != null) showUnread(header.tvMessageXmsUnread, n);
        });
        LiveBus.getDefault().absSubscribe(SocialViewModel.HDZX_UNREAD, Integer.class).observe(this, n -> {
            if (header != null) showUnread(header.tvMessageHdzxUnread, n);
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CONVERSATION_DEL, String.class).observe(this, s -> refresh());
        // Marks every conversation read, then reloads so that all badges clear. On an error the
        // screen is left unchanged.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_REMOVE_UNREAD, Integer.class).observe(this, i ->
                V2TIMManager.getMessageManager().markAllMessageAsRead(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        refresh();
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                }));
        // Deletes every conversation in peers, friends included, without waiting for the results.
        // It then empties peers and redraws at once, leaving an empty list and a zero stranger
        // count.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_DELETECONVERS, Integer.class).observe(this, i -> {
            for (V2TIMConversation c : peers) V2TIMManager.getConversationManager().deleteConversation(c.getConversationID(), null);
            peers.clear();
            showPeers(null);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list and badges are reloaded every time the tab resumes.
        refresh();
    }

    private void refresh() {
        // The uids are read once per refresh. An empty uid matches no conversation, so that header
        // entry keeps its reset state.
        String assistantUid = SPUtils.getInstance().getString("assistant_uid");
        String activityCenterUid = SPUtils.getInstance().getString("activity_center_uid");
        String anchorAssistantUid = SPUtils.getInstance().getString("anchor_assistant_uid");
        // Only the first 100 conversations from offset 0 are read. Any later ones are neither
        // shown nor counted.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // The callback can arrive after onDestroyView has nulled the bindings, so it stops
                // here in that case.
                if (binding == null) return;
                binding.srlSocial.finishRefresh();
                peers.clear();
                // The header entries are reset before the loop. The anchor entry shows again only
                // if its conversation is found, and both unread badges return to zero until a
                // match sets them.
                header.clMessageAnchor.setVisibility(View.GONE);
                showUnread(header.tvMessageXmsUnread, 0);
                showUnread(header.tvMessageHdzxUnread, 0);
                for (V2TIMConversation c : result.getConversationList()) {
                    // Group conversations are skipped entirely.
                    if (c.getType() != V2TIMConversation.V2TIM_C2C) continue;
                    String uid = c.getUserID();
                    // A uid matching more than one entry goes to the first in this order:
                    // secretary, activity centre, anchor assistant. The anchor entry shows a time
                    // but no unread count.
                    if (!TextUtils.isEmpty(assistantUid) && assistantUid.equals(uid)) {
                        showUnread(header.tvMessageXmsUnread, c.getUnreadCount());
                        showTime(header.ivMessageTimeXms, c);
                    } else if (!TextUtils.isEmpty(activityCenterUid) && activityCenterUid.equals(uid)) {
                        showUnread(header.tvMessageHdzxUnread, c.getUnreadCount());
                        showTime(header.tvUpdTimeMessageHdzx, c);
                    } else if (!TextUtils.isEmpty(anchorAssistantUid) && anchorAssistantUid.equals(uid)) {
                        header.clMessageAnchor.setVisibility(View.VISIBLE);
                        showTime(header.tvUpdTimeMessageAnchor, c);
                    } else {
                        peers.add(c);
                    }
                }
                // With no peers the list is emptied at once. Otherwise it keeps its old rows until
                // the relation Map arrives.
                if (peers.isEmpty()) showPeers(null); else mViewModel.getUserConInfo(peers);
            }

            @Override
            public void onError(int code, String desc) {
                if (binding != null) binding.srlSocial.finishRefresh();
            }
        });
        mViewModel.getYWXGUnReadCount(new OnResponseListener<UnreadLatestNoticeEntity>() {
            @Override
            public void onSuccess(UnreadLatestNoticeEntity data) {
                if (header == null || data == null) return;
                showUnread(header.tvMessageYwxgUnread, data.num);
                if (!TextUtils.isEmpty(data.notice)) header.tvMessageYwxg.setText(data.notice);
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /** Friends go to the list, the others are summed up in the stranger entry. */
    private void showPeers(Map<?, ?> relations) {
        if (binding == null) return;
        List<ConversListEntity> friends = new ArrayList<>();
        int strangerUnread = 0;
        V2TIMConversation latestStranger = null;
        for (V2TIMConversation c : peers) {
            // Without relation data every peer counts as a stranger. Only an IsFriend of "1" puts
            // a conversation in the list.
            ConversBean bean = relations == null ? null : (ConversBean) relations.get(c.getUserID());
            if (bean != null && "1".equals(bean.getIsFriend())) {
                ConversListEntity e = new ConversListEntity();
                e.setConversation(c);
                e.setBean(bean);
                friends.add(e);
            } else {
                strangerUnread += c.getUnreadCount();
                // The first stranger in peers order supplies the time shown on the stranger entry.
                if (latestStranger == null) latestStranger = c;
            }
        }
        showUnread(header.tvMessageStrangerUnread, strangerUnread);
        // Cleared first so that an earlier time doesn't stay when there are no strangers now.
        header.messageStrangerTvUpdTime.setText("");
        if (latestStranger != null) showTime(header.messageStrangerTvUpdTime, latestStranger);
        adapter.setNewData(friends);
        binding.tvEmpty.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The badge hides at zero or below, and the text is capped, so 5 shows "5" and 100 shows
     * "99+".
     */
    private void showUnread(TextView tv, long num) {
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tv.setText(num < 100 ? String.valueOf(num) : "99+");
    }

    private void showTime(TextView tv, V2TIMConversation c) {
        // The timestamp is multiplied by 1000, so it is read as seconds, and DateUtil gets
        // milliseconds; 1700000000 becomes 1700000000000. A conversation with no last message
        // keeps the old text.
        if (c.getLastMessage() != null) tv.setText(DateUtil.getShortTime(c.getLastMessage().getTimestamp() * 1000));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the bindings lets the null checks in the IM and LiveBus callbacks skip views
        // that are gone.
        binding = null;
        header = null;
    }
}
