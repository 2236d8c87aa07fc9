/*
 * Hosts a one-to-one chat. It inflates chat_layout into itself, and setChatInfo registers a
 * message listener, which exitChat removes, and loads the newest messages. History, incoming
 * messages from this peer and outgoing messages all reach the adapter as whole new lists, and each
 * change ends with a scroll to the last row. SDK callbacks post their work to the view's queue
 * before touching the adapter. initDefault must run before setChatInfo, because loading and
 * appending use the adapter without a null check.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.lannetro.soundscape.app.base.IChatLayout;
import com.lannetro.soundscape.app.common.TitleBarLayout;
import com.lannetro.soundscape.databinding.ChatLayoutBinding;
import com.lannetro.soundscape.ui.adpter.MessageAdapter;
import com.lannetro.soundscape.ui.fragment.message.inputview.C2CChatPresenter;
import com.lannetro.soundscape.ui.fragment.message.inputview.InputView;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.ChatMessageParser;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One-to-one chat screen body (chat_layout): title bar, message list, input bar, quick replies and the
 * gift animation layers. It loads the conversation's history, shows new messages from the peer and
 * sends what the input bar or the page hands it.
 */
public class ChatView extends FrameLayout implements IChatLayout {
    /**
     * Page size of each history request. No earlier message is passed as an anchor, so every load
     * asks for the newest 20.
     */
    private static final int PAGE = 20;
    private final ChatLayoutBinding binding;
    private MessageAdapter adapter;
    private C2CChatPresenter presenter;
    private ChatInfo chatInfo;
    private FragmentManager fragmentManager;
    private OnRevokeMessageCallback onRevokeMessageCallback;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            // Accepts only messages outside any group whose sender is the current peer; messages
            // from other chats are ignored. The append is posted rather than run inline.
            if (chatInfo != null && msg.getGroupID() == null && chatInfo.getId().equals(msg.getUserID())) {
                post(() -> addMessages(ChatMessageParser.parseMessageList(Collections.singletonList(msg))));
            }
        }
    };

    public interface OnReportMessageClickCallback {
        void onReport(int position, TUIMessageBean messageBean);
    }

    public interface OnRevokeMessageCallback {
        void onRevoke();
    }

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout is attached to this view at once, so the binding's children live
        // inside this FrameLayout.
        binding = ChatLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        binding.chatInputLayout.setFragmentManager(fragmentManager);
    }

    /** Puts an adapter on the message list and sends what the input bar produces. */
    public void initDefault() {
        adapter = new MessageAdapter();
        binding.chatMessageLayout.setAdapter(adapter);
        // Input bar messages are sent with retry false, so each one is appended to the list before
        // it is sent.
        binding.chatInputLayout.setMessageHandler(msg -> sendMessage(msg, false));
    }

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        binding.chatInputLayout.setChatInfo(chatInfo);
        // Removing the listener before adding it keeps one registration when setChatInfo runs
        // again, so incoming messages are not appended twice.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        loadMessages();
    }

    /** Reloads the latest page of history. */
    public void refreshEvent() {
        if (chatInfo != null) loadMessages();
    }

    private void loadMessages() {
        // The parsed page is reversed before display and then handed to the adapter as its new
        // data source, replacing rows added earlier; the list then scrolls to its last row.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                // Collections.reverse needs a mutable list; the copy gives one whatever the parser
                // returns.
                List<TUIMessageBean> beans = new ArrayList<>(ChatMessageParser.parseMessageList(messages));
                Collections.reverse(beans);
                post(() -> {
                    adapter.onDataSourceChanged(beans);
                    scrollToEnd();
                });
            }

            @Override
            public void onError(int code, String desc) {
                // On failure the SDK's description is shown as a toast and the list keeps what it
                // had.
                post(() -> Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show());
            }
        });
    }

    private void addMessages(List<TUIMessageBean> beans) {
        // Builds a new list of the current rows plus the new ones instead of changing the
        // adapter's own list in place.
        List<TUIMessageBean> data = new ArrayList<>(adapter.getData());
        data.addAll(beans);
        adapter.onDataSourceChanged(data);
        scrollToEnd();
    }

    private void scrollToEnd() {
        // Guards the empty list, where the target position would be -1.
        if (adapter.getItemCount() > 0) binding.chatMessageLayout.scrollToPosition(adapter.getItemCount() - 1);
    }

    /** Shows the message at once and sends it to the peer; the row is refreshed when the send ends. */
    public void sendMessage(TUIMessageBean msg, boolean retry) {
        // With no message or no peer set, nothing is shown or sent.
        if (msg == null || chatInfo == null) return;
        // A retry reuses the row that is already shown, so only the send is repeated and no second
        // row is added.
        if (!retry) addMessages(Collections.singletonList(msg));
        V2TIMManager.getMessageManager().sendMessage(msg.getV2TIMMessage(), chatInfo.getId(), null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                post(() -> {
                    // On success the row is redrawn, and the revoke callback also runs after each
                    // successful send.
                    refreshMessage(msg);
                    if (onRevokeMessageCallback != null) onRevokeMessageCallback.onRevoke();
                });
            }

            @Override
            public void onError(int code, String desc) {
                // On failure only the row is redrawn; resending is left to a later call with retry
                // true.
                post(() -> refreshMessage(msg));
            }
        });
    }

    private void refreshMessage(TUIMessageBean msg) {
        // Finds the row with indexOf, which relies on the bean's equals. If a reload has replaced
        // the list since the send, the bean may be gone, and then nothing is redrawn.
        int index = adapter.getData().indexOf(msg);
        if (index >= 0) adapter.onViewNeedRefresh(index, msg);
    }

    /** Refreshes the burn-after-reading message with this id after its reading state changed. */
    public void updateBurnMessageReadingStatus(String msgId) {
        List<TUIMessageBean> data = adapter.getData();
        // Checks every row instead of stopping at the first match, so duplicate ids are all
        // refreshed; a null id matches nothing.
        for (int i = 0; i < data.size(); i++) {
            if (msgId != null && msgId.equals(data.get(i).getId())) adapter.onViewNeedRefresh(i, data.get(i));
        }
    }

    /** Marks the conversation read, which clears its unread count. */
    public void clearNum() {
        if (chatInfo != null) V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    /**
     * Call this when leaving the chat: after the listener is removed, no more messages are
     * appended, and the peer's messages are marked read.
     */
    public void exitChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        clearNum();
    }

    public MessageAdapter getmAdapter() {
        return adapter;
    }

    public InputView getInputLayout() {
        return binding.chatInputLayout;
    }

    public MessageRecyclerView getMessageLayout() {
        return binding.chatMessageLayout;
    }

    public TitleBarLayout getTitleBar() {
        return binding.chatTitleBar;
    }

    public RelativeLayout getRlGift() {
        return binding.rlGift;
    }

    public AnimView getAvGift() {
        return binding.avGift;
    }

    public SVGAImageView getSvgaGift() {
        return binding.svgaGift;
    }

    public void setEmptyData(boolean empty) {
        binding.emptyData.setVisibility(empty ? VISIBLE : GONE);
    }

    public void setShowQuickReply(boolean show) {
        binding.llQuickReply.setVisibility(show ? VISIBLE : GONE);
    }

    public void setHideQuickReply() {
        setShowQuickReply(false);
    }

    /** With the input bar hidden, keeps the list off the bottom edge. */
    public void setMargerToRecyclerView() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.chatMessageLayout.getLayoutParams();
        // Sets a 20 dp bottom margin, for example 60 px at density 3, on the list's existing
        // params so its other margins are kept.
        lp.bottomMargin = (int) (20 * getResources().getDisplayMetrics().density);
        binding.chatMessageLayout.setLayoutParams(lp);
    }

    public void setOnRevokeMessageCallback(OnRevokeMessageCallback callback) {
        onRevokeMessageCallback = callback;
    }

    public void setOnReportMessageClickCallback(OnReportMessageClickCallback callback) {
        // The list keeps the report callback and adds the report item to its long-press menu only
        // when one is set.
        binding.chatMessageLayout.setOnReportMessageClickCallback(callback);
    }
}
