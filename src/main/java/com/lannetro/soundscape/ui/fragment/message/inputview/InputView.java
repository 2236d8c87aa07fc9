package com.lannetro.soundscape.ui.fragment.message.inputview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lannetro.soundscape.databinding.ChatInputLayoutBinding;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.ChatMessageBuilder;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Chat input bar (chat_input_layout): text box and send button, plus the buttons whose actions belong to
 * the page (gift, video call, burn-after-reading, intimacy, common words) and a "more" area.
 */
public class InputView extends LinearLayout {
    private final ChatInputLayoutBinding binding;
    private MessageHandler messageHandler;
    private OutsideClickCallback outsideClick;
    private CommomWordsListener commomWords;
    private ChatInfo chatInfo;

    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
    }

    public interface OutsideClickCallback {
        void videoCall();

        void gift();

        void intimacyClicked();

        void burn();
    }

    public interface CommomWordsListener {
        void commomWords();
    }

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rtvSend.setOnClickListener(v -> {
            String text = binding.chatMessageInput.getText().toString();
            if (TextUtils.isEmpty(text.trim()) || messageHandler == null) return;
            messageHandler.sendMessage(ChatMessageBuilder.buildTextMessage(text));
            binding.chatMessageInput.setText("");
        });
        binding.gift.setOnClickListener(v -> { if (outsideClick != null) outsideClick.gift(); });
        binding.videoCall.setOnClickListener(v -> { if (outsideClick != null) outsideClick.videoCall(); });
        binding.llBurn.setOnClickListener(v -> { if (outsideClick != null) outsideClick.burn(); });
        binding.llGuardian.setOnClickListener(v -> { if (outsideClick != null) outsideClick.intimacyClicked(); });
        OnClickListener words = v -> { if (commomWords != null) commomWords.commomWords(); };
        binding.ivCommonWords.setOnClickListener(words);
        binding.cyy.setOnClickListener(words);
        binding.ivMore.setOnClickListener(v -> binding.moreGroups.setVisibility(binding.moreGroups.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public void setOutsideClick(OutsideClickCallback callback) {
        outsideClick = callback;
    }

    public void setCommomWords(CommomWordsListener listener) {
        commomWords = listener;
    }

    public View getFreeView() {
        return binding.ivFree;
    }

    public EditText getInputText() {
        return binding.chatMessageInput;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.chatMessageInput.getWindowToken(), 0);
        binding.chatMessageInput.clearFocus();
    }

    public void hideInputMoreLayout() {
        binding.moreGroups.setVisibility(GONE);
    }

    /** Keeps the unsent text as the conversation's draft (an empty box clears it). */
    public void setDraft() {
        if (chatInfo == null) return;
        V2TIMManager.getConversationManager().setConversationDraft("c2c_" + chatInfo.getId(), binding.chatMessageInput.getText().toString(), null);
    }
}
