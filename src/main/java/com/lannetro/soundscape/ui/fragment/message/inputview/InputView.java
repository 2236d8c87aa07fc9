/*
 * Builds the chat input bar as a vertical LinearLayout inflated from its binding, and wires the
 * buttons in the constructor. Text, a picked image or a recorded voice clip is turned into a
 * message bean by ChatMessageBuilder and handed to the MessageHandler. Gift, call, burn, intimacy
 * and common-words taps are only passed on to the page's callbacks. The host must call the setters
 * (handler, callbacks, FragmentManager, ChatInfo) first. The sending and forwarding listeners
 * check for null and do nothing while these are unset. The emoji panel is placed in the input_frag
 * container and writes straight into the text box.
 */
package com.lannetro.soundscape.ui.fragment.message.inputview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.databinding.ChatInputLayoutBinding;
import com.lannetro.soundscape.face.Emoji;
import com.lannetro.soundscape.imageutil.ImagePickerUtil;
import com.lannetro.soundscape.ui.fragment.square.FaceFragment;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.ChatMessageBuilder;
import com.lannetro.soundscape.utils.video.AudioPlayer;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Chat input bar (chat_input_layout): text box and send button, plus the buttons whose actions belong to
 * the page (gift, video call, burn-after-reading, intimacy, common words), a "more" area, the emoji panel,
 * a picture from the picker and a voice message held to record.
 */
public class InputView extends LinearLayout {
    /**
     * Holds all child views. It is inflated once with attachToRoot true, so the layout's root
     * becomes a child of this view.
     */
    private final ChatInputLayoutBinding binding;
    /**
     * Receives every built message (text, image, voice). While it is null, those sends are dropped
     * without notice.
     */
    private MessageHandler messageHandler;
    private OutsideClickCallback outsideClick;
    private CommomWordsListener commomWords;
    /**
     * Read only by setDraft to form the conversation id. Without it, no draft is saved.
     */
    private ChatInfo chatInfo;
    /**
     * Needed to show the emoji panel. showFace returns without effect while it is null.
     */
    private FragmentManager fragmentManager;
    /**
     * Created on the first opening and reused afterwards. Its listener is set again on each
     * opening.
     */
    private FaceFragment faceFragment;

    /**
     * Takes a finished message bean. Nothing in this view sends it anywhere else.
     */
    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
    }

    /**
     * Actions the page handles itself. The view only relays the taps.
     */
    public interface OutsideClickCallback {
        void videoCall();

        void gift();

        void intimacyClicked();

        void burn();
    }

    /**
     * One action shared by two views, ivCommonWords and cyy.
     */
    public interface CommomWordsListener {
        void commomWords();
    }

    /**
     * Delegates so that a view built in code gets the same setup as one built from XML.
     */
    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // The text is sent exactly as typed; trim only decides whether it is blank. "   " sends
        // nothing, while " hi " is sent as " hi ". The box is cleared only after a send, so with
        // no handler the text stays.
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
        // Toggles the extra-actions row. hideInputMoreLayout closes it from outside.
        binding.ivMore.setOnClickListener(v -> binding.moreGroups.setVisibility(binding.moreGroups.getVisibility() == VISIBLE ? GONE : VISIBLE));
        // A tap while the panel is visible hides it. A tap while it is hidden opens it through
        // showFace.
        binding.faceBtn.setOnClickListener(v -> { if (binding.inputFrag.getVisibility() == VISIBLE) binding.inputFrag.setVisibility(GONE); else showFace(); });
        // The cast requires an Activity context. Only the first picked item is used, and an empty
        // result sends nothing.
        binding.picture.setOnClickListener(v -> ImagePickerUtil.commonSingleImagePicker((Activity) getContext(), items -> {
            if (!items.isEmpty() && messageHandler != null) messageHandler.sendMessage(ChatMessageBuilder.buildImageMessage(items.get(0).getPath()));
        }));
        binding.voiceInputSwitch.setOnClickListener(v -> {
            // The voice button's visibility serves as the mode flag. If the voice button is
            // hidden, the bar switches to voice mode and hides the text box, and the other way
            // round.
            boolean voice = binding.chatVoiceInput.getVisibility() != VISIBLE;
            binding.chatVoiceInput.setVisibility(voice ? VISIBLE : GONE);
            binding.chatMessageInput.setVisibility(voice ? GONE : VISIBLE);
        });
        // Press to start recording and release to send. ACTION_CANCEL stops the recording without
        // sending.
        binding.chatVoiceInput.setOnTouchListener((v, e) -> {
            AudioPlayer player = AudioPlayer.getInstance();
            if (e.getAction() == MotionEvent.ACTION_DOWN) player.startRecord(null);
            else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                player.stopRecord();
                // The duration is in milliseconds and is cut to whole seconds for the message, so
                // 2750 ms goes out as 2. A duration of zero sends nothing.
                int duration = player.getDuration();
                if (duration > 0 && e.getAction() == MotionEvent.ACTION_UP && messageHandler != null)
                    messageHandler.sendMessage(ChatMessageBuilder.buildSoundMessage(player.getAudioRecordPath(), duration / 1000));
            }
            // Consumes every event, so the matching UP or CANCEL after a DOWN reaches this
            // listener.
            return true;
        });
    }

    /** Opens the emoji panel; a picked emoji goes into the text at the cursor. */
    private void showFace() {
        if (fragmentManager == null) return;
        if (faceFragment == null) faceFragment = new FaceFragment();
        faceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
            @Override
            public void onEmojiDelete() {
                // Removes the single character before the cursor. At position 0, or with no
                // selection (-1), nothing happens.
                int index = binding.chatMessageInput.getSelectionStart();
                if (index > 0) binding.chatMessageInput.getText().delete(index - 1, index);
            }

            @Override
            public void onEmojiClick(Emoji emoji) {
                // A negative selection start (no cursor) is raised to 0, so the emoji goes at the
                // start instead of at an invalid index.
                int index = Math.max(0, binding.chatMessageInput.getSelectionStart());
                binding.chatMessageInput.getText().insert(index, emoji.getFilter());
                // Runs after the insert because it reads the updated text. It then renders the
                // emoji codes of the whole text in the box.
                FaceManager.handlerEmojiText(binding.chatMessageInput, binding.chatMessageInput.getText().toString(), true);
            }

            @Override
            public void onCustomFaceClick(int groupIndex, Emoji emoji) {
            }
        });
        // The container is made visible before the transaction places the panel in it.
        // commitAllowingStateLoss still commits after the state has been saved, and that change
        // can be lost on restore.
        binding.inputFrag.setVisibility(VISIBLE);
        fragmentManager.beginTransaction().replace(R.id.input_frag, faceFragment).commitAllowingStateLoss();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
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

    /**
     * Hides the keyboard using the text box's window token. The focus is then cleared from the
     * box.
     */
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
        // The conversation id is the peer id with the c2c_ prefix. The null callback means the
        // outcome is not checked here.
        V2TIMManager.getConversationManager().setConversationDraft("c2c_" + chatInfo.getId(), binding.chatMessageInput.getText().toString(), null);
    }
}
