/*
 * Loads the first 100 IM conversations from the Tencent conversation manager and shows them in a
 * bottom sheet. The two conversations whose IDs contain the stored assistant or activity-center
 * user ID are taken out of the list; their unread counts go to two badges instead. The list
 * reloads when the view is created, on pull-to-refresh, and on each EVENT_KEY_NEWMESSAFE event
 * from LiveBus. Tapping a one-to-one conversation or the assistant entry does not open a screen
 * here: it posts a UserInfoEntity on EVENT_UI_PRIVATE_CHAT1 for a listener to handle. binding is
 * cleared in onDestroyView, and both IM callbacks check it because they can arrive after the view
 * is gone.
 */
package com.lannetro.soundscape.Im;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.databinding.DialogConversationBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversListEntity;
import com.lannetro.soundscape.ui.repository.MsgConstants;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间内私信会话列表
 */
public class ConversationDialog extends NoLeakDialogFragment {

    private DialogConversationBinding binding;
    private SocialAdapter1 adapter;
    /**
     * Both IDs are read once, when the dialog object is built. If the assistant ID is empty, the
     * assistant badge split and the assistant chat entry are both off, because openChat returns on
     * an empty uid. An empty activity-center ID turns off only its own badge split.
     */
    private final String mAssistantUid = SPUtils.getInstance().getString("assistant_uid");
    private final String mActivityCenterUid = SPUtils.getInstance().getString("activity_center_uid");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog is created
        // later in the lifecycle.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoLeakDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Zero decor padding and a MATCH_PARENT width let the sheet span the screen. BOTTOM
        // gravity and the bottom animation style attach it to the lower edge.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomAnimStyle);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_top_radius_16);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogConversationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SocialAdapter1(0);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        // Only one-to-one (C2C) conversations react to a tap. A tap on any other conversation type
        // does nothing.
        adapter.setOnItemClickListener((a, v, position) -> {
            V2TIMConversation c = adapter.getData().get(position).getConversation();
            if (c.getType() == V2TIMConversation.V2TIM_C2C) {
                openChat(c.getUserID(), c.getShowName());
            }
        });
        // Load-more is off because one request returns the whole list of up to 100 items. A
        // refresh replaces everything.
        binding.srlSocial.setEnableLoadMore(false);
        binding.srlSocial.setOnRefreshListener(r -> loadConversations());
        binding.viewMessageHdzx.setOnClickListener(v -> CcProxy.startActivityCenter());
        binding.viewMessageYwxg.setOnClickListener(v -> CcProxy.startNoticeListActivity());
        // The assistant entry's visible label is passed as the nickname.
        binding.viewMessageXms.setOnClickListener(v -> openChat(mAssistantUid, binding.txtMessageXms.getText().toString()));
        // The observer is bound to the view lifecycle, so it stops after onDestroyView. The posted
        // list is ignored and the full conversation list is fetched again.
        LiveBus.getDefault().absSubscribe(MsgConstants.EVENT_KEY_NEWMESSAFE, List.class)
                .observe(getViewLifecycleOwner(), list -> loadConversations());
        loadConversations();
    }

    private void openChat(String uid, String name) {
        if (TextUtils.isEmpty(uid)) return;
        UserInfoEntity user = new UserInfoEntity();
        user.setUid(uid);
        user.setNickname(name);
        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_PRIVATE_CHAT1, user);
    }

    private void loadConversations() {
        // nextSeq 0 with a count of 100 fetches only the first page. Any conversations past the
        // 100th never appear.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                if (binding == null) return;
                binding.srlSocial.finishRefresh();
                List<ConversListEntity> data = new ArrayList<>();
                // Both badges are hidden before the loop. Without this, a badge from an earlier
                // load would stay visible after its conversation disappears.
                binding.tvMessageXmsUnread.setVisibility(View.GONE);
                binding.tvMessageHdzxUnread.setVisibility(View.GONE);
                if (result.getConversationList() != null) {
                    for (V2TIMConversation c : result.getConversationList()) {
                        // Matching is a substring test on the conversation ID, and the assistant
                        // is checked first. A conversation that matches either ID goes to a badge
                        // and is left out of the list.
                        if (!TextUtils.isEmpty(mAssistantUid) && c.getConversationID().contains(mAssistantUid)) {
                            showUnread(binding.tvMessageXmsUnread, c.getUnreadCount());
                        } else if (!TextUtils.isEmpty(mActivityCenterUid) && c.getConversationID().contains(mActivityCenterUid)) {
                            showUnread(binding.tvMessageHdzxUnread, c.getUnreadCount());
                        } else {
                            ConversListEntity e = new ConversListEntity();
                            e.setConversation(c);
                            data.add(e);
                        }
                    }
                }
                // setNewData swaps in the whole list. The empty view shows when nothing is left
                // after the two special conversations are removed.
                adapter.setNewData(data);
                binding.tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String desc) {
                if (binding == null) return;
                binding.srlSocial.finishRefresh();
                // On failure, the callback only ends the refresh animation and toasts the error
                // text. The adapter keeps whatever data it had.
                ToastUtil.showToast(desc);
            }
        });
    }

    private void showUnread(TextView tv, long num) {
        // Worked values: 0 gives a hidden badge; 7 shows "7"; 150 shows "99+". The text is set
        // even when the badge is hidden.
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tv.setText(num < 100 ? String.valueOf(num) : "99+");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling binding is what the IM callbacks check before they touch the views.
        binding = null;
    }
}
