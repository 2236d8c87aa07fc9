/*
 * Provides a bottom-sheet chat input for a room, built from chained setters and shown with
 * show(FragmentManager). Typed text is cleaned and handed to the OnEditMsgOk and OnSendToOther
 * callbacks; the horn button opens a DanMuDialog whose text goes to OnEditMsgOk with type 2. A
 * face button swaps the soft keyboard for an emoji FaceFragment, and showState records which of
 * the two is showing. Setters must run before the view is created, because initData reads nickName
 * during onCreateView.
 */
package com.lannetro.soundscape.ui.room;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.KeyboardUtil;
import com.lannetro.soundscape.face.Emoji;
import com.lannetro.soundscape.ui.fragment.square.FaceFragment;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.room.roomdialog.DanMuDialog;

import java.util.function.Consumer;
import java.util.function.IntSupplier;

public class ChatRoomInput {

    /**
     * Callback for sent text; returning true tells the dialog to clear the input and dismiss.
     */
    public interface OnEditMsgOk{
        boolean onEditMsgOk(String content,int type);
    }

    /**
     * Receives whether the text began with the preset nickname, and the text with that prefix
     * removed; returning true clears the input and dismisses.
     */
    public interface OnSendToOther {
        boolean onEditMsgOk(boolean isTo, String content) ;
    }


    public static class ChatRoomInputDialog extends BottomSheetDialogFragment {
        private static final String TAG = "ChatRoomInputDialog";
        /**
         * Type sent with typed messages; nothing in this class reassigns it, so typed text goes
         * out as 1 while horn messages use 2.
         */
        private int mChatType = 1;
        private ImageView iv_horn,faceBtn;
        private EditText mEtContent ;
        private TextView tvSendCommon;
        private FrameLayout flGiftFragment;

        private ChatRoomInput.OnEditMsgOk mOnListener;
        private ChatRoomInput.OnSendToOther onSendToOther;
        private String nickName = "";
        private LinearLayout ll_left;
        private LinearLayout llSendCommon;
        private FaceFragment mFaceFragment;
        /**
         * Input mode: 0 means keyboard and face panel are hidden, 1 means the keyboard is shown, 2
         * means the face panel is shown.
         */
        private int showState ;
        private boolean canHorn;
        private IntSupplier trumpetNumProvider;
        private Consumer<Runnable> onRefreshTrumpetListener;
        /**
         * Fallback count, used when no provider is set or the provider throws.
         */
        private int trumpetNum;

        public ChatRoomInput.ChatRoomInputDialog setMsgOkListener(ChatRoomInput.OnEditMsgOk listener) {
            mOnListener = listener;
            return this;
        }
        public ChatRoomInputDialog setOnSendToOther(ChatRoomInput.OnSendToOther listener) {
            onSendToOther = listener;
            return this;
        }

        public ChatRoomInputDialog setBuilderName(String builderName) {
            this.nickName = builderName;
            return this;
        }
        public ChatRoomInput.ChatRoomInputDialog setTrumpetNum(int trumpetNum) {
            this.trumpetNum = trumpetNum;
            return this;
        }

        public ChatRoomInput.ChatRoomInputDialog setTrumpetNumProvider(IntSupplier provider) {
            this.trumpetNumProvider = provider;
            return this;
        }

        public ChatRoomInput.ChatRoomInputDialog setOnRefreshTrumpetListener(Consumer<Runnable> listener) {
            this.onRefreshTrumpetListener = listener;
            return this;
        }

        /**
         * Prefers the live provider value so the horn dialog shows a current count; any exception
         * from the provider is swallowed and the stored trumpetNum is returned instead.
         */
        private int getCurrentTrumpetNum() {
            IntSupplier provider = trumpetNumProvider;
            if (provider != null) {
                try {
                    return provider.getAsInt();
                } catch (Exception ignore) {
                }
            }
            return trumpetNum;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The style has to be set in onCreate, before the dialog is built, or it has no
            // effect.
            setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialog);
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.dialog_chat_room_input, container, false);
            initViews(rootView);
            initData();
            initStatusBar();
            return rootView;
        }

        private void initStatusBar() {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }


        private void initViews(@NonNull View rootView) {
            iv_horn = rootView.findViewById(R.id.iv_horn);
            faceBtn = rootView.findViewById(R.id.face_btn);
            mEtContent = rootView.findViewById(R.id.et_common_input);
            llSendCommon = rootView.findViewById(R.id.ll_send_common);
            ll_left = rootView.findViewById(R.id.ll_left);
            tvSendCommon = rootView.findViewById(R.id.tv_send_common);
            flGiftFragment = rootView.findViewById(R.id.fl_gift_fragment);

            // If a refresh listener is set, it receives the dialog-opening Runnable and decides
            // when to run it, for example after reloading the count; otherwise the dialog opens at
            // once with the current count.
            iv_horn.setOnClickListener(v-> {
                Runnable showDanMuDialog = () -> {
                    new DanMuDialog.Builder(getActivity())
                            .setTrumpetNum(getCurrentTrumpetNum())
                            .setOnOkClickListener(content -> {
                                if (mOnListener != null) {
                                    mOnListener.onEditMsgOk(content, 2);
                                }
                                // Dismisses even when there is no listener or it returns false,
                                // unlike the typed-message path.
                                dismiss();
                            })
                            .show();
                };
                if (onRefreshTrumpetListener != null) {
                    onRefreshTrumpetListener.accept(showDanMuDialog);
                } else {
                    showDanMuDialog.run();
                }

            });


            llSendCommon.setOnClickListener(v->{
                handlerSendMsg();
            });


            faceBtn.setOnClickListener(v -> {
                // Acts as a toggle: in face mode it returns to the keyboard; otherwise it hides
                // the keyboard and waits 100 ms before showing the panel, so the keyboard has
                // closed before the panel takes its place.
                if(showState == 2) {
                    showKeyboard();
                }else{
                    KeyboardUtil.hideKeyboard(mEtContent);
                    mEtContent.postDelayed(this::showFaceViewGroup, 100);
                }

            });


            // Any touch switches back to keyboard mode and hides the face panel; returning false
            // lets the EditText still handle the touch itself, such as placing the caret.
            mEtContent.setOnTouchListener((v, event)->{
                showKeyboard();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    mEtContent.requestFocus();
                }
                return false;
            });

            mEtContent.setOnEditorActionListener((v, actionId, event) -> {
                // Handles both the IME send action and a hardware Enter key-down, so a key's up
                // event does not send a second time.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    handlerSendMsg();
                    return true;
                }
                return false;
            });
            mEtContent.setImeOptions(EditorInfo.IME_ACTION_SEND);
            // Adds a flag to the existing input type with OR, so flags already set by the layout
            // are kept.
            mEtContent.setInputType(mEtContent.getInputType() | 0x40000000);
            showKeyboard();
        }

        /**
         * Strips CR and LF and then trims, so "a\nb " becomes "ab"; empty or whitespace-only text
         * is ignored. When both listeners are set, both are called in turn, and each one can
         * independently clear the input and dismiss.
         */
        private void handlerSendMsg() {
            LogUtils.d(TAG, "type:" + mChatType );
            String content = mEtContent.getEditableText().toString().replace("\n", "").replace("\r", "");
            content = content.trim();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            if(mOnListener != null) {
                LogUtils.d(TAG,"---handlerSendMsg----");
                if(mOnListener.onEditMsgOk(content,mChatType)){
                    mEtContent.getEditableText().clear();
                    dismiss();
                }
            }
            if (onSendToOther != null) {
                boolean isLocalAt = false;
                // When the text begins with the preset nickname, that prefix is cut off and
                // flagged: with nickName "@Bo" and text "@Bo hello", the call gets true and "
                // hello". If the text is only the nickname, an empty string is passed.
                if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(nickName) && content.startsWith(nickName)) {

                    isLocalAt = true;
                    content = content.substring(nickName.length());
                }

                LogUtils.e(TAG,"say to other content:"+content);
                if(onSendToOther.onEditMsgOk(isLocalAt,content)){
                    mEtContent.getEditableText().clear();
                    dismiss();
                }
            }
        }

        /**
         * The same FaceFragment instance is reused across toggles, but its listener is set again
         * and the fragment is replaced into the container on each call.
         */
        private void showFaceViewGroup(){
            flGiftFragment.setVisibility(View.VISIBLE);
            showState = 2;
            faceBtn.setImageResource(R.mipmap.ic_dynamic_content);
            if (mFaceFragment == null) {
                mFaceFragment = new FaceFragment();
            }

            mFaceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    //删除表情
                    int curIndex = mEtContent.getSelectionStart();
                    Editable editable = mEtContent.getText();
                    // If the caret is at the start there is nothing to delete.
                    if (curIndex <= 0) return;
                    boolean isFace = false;
                    //[cx56] 删除这个字符串
                    if (editable.charAt(curIndex - 1) == ']') {
                        for (int i = curIndex -2;i>=0;i--){
                            if(editable.charAt(i) == '['){
                                String imojiString = editable.subSequence(i,curIndex).toString();
                                if(FaceManager.isFaceChar(imojiString)){
                                    isFace = true;
                                    editable.delete(i,curIndex);
                                }
                                break;
                            }
                        }
                    }
                    if(!isFace) {
                        editable.delete(curIndex - 1, curIndex);
                    }
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    int index = mEtContent.getSelectionStart();
                    Editable editable = mEtContent.getText();
                    //直接插入 emoji 文本
                    editable.insert(index,emoji.getFilter());
                    FaceManager.handlerEmojiText(mEtContent, editable.toString(), true);
                }

                @Override
                public void onCustomFaceClick(int groupIndex, Emoji emoji) {

                }
            });

            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_gift_fragment, mFaceFragment,"ChatRoomInputFragment")
                    .commit();
        }

        private void showKeyboard(){
            showState = 1;
            faceBtn.setImageResource(R.drawable.ic_chat_face2);
            flGiftFragment.setVisibility(View.GONE);
            mEtContent.setFocusable(true);
            mEtContent.requestFocus();
            KeyboardUtil.showKeyboard(mEtContent);
        }
        private void hideKeyboardAndFace(){
            showState = 0;
            faceBtn.setImageResource(R.drawable.ic_chat_face2);
            flGiftFragment.setVisibility(View.GONE);
            mEtContent.clearFocus();
            KeyboardUtil.hideKeyboard(mEtContent);
        }

        public void initData() {
            // Prefills the nickname and puts the caret after it, so what the user types follows
            // the prefix that handlerSendMsg checks for.
            mEtContent.setText(nickName);
            mEtContent.setSelection(nickName.length());
        }

        public void show(FragmentManager manager) {
            super.show(manager, "ChatRoomInputFragment");
        }

        @Override
        public void onDismiss(@NonNull DialogInterface dialog) {
            // Hides the keyboard and resets the face state before the superclass dismiss, while
            // the EditText is still attached.
            hideKeyboardAndFace();
            super.onDismiss(dialog);
        }
    }
}
