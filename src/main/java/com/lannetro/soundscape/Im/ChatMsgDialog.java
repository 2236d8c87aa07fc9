/*
 * Hosts ImChatFragment as a child inside a bottom-anchored dialog and resizes it around the soft
 * keyboard. onViewCreated repacks the caller's arguments into a ChatInfo bundle and adds the child
 * in small-window mode. onActivityCreated starts keyboard tracking and, 500 ms later, records the
 * container's height. When the keyboard opens, the window moves to the top and the container
 * shrinks to screen height minus keyboard height; when it closes, both are restored. A back press
 * the child intercepts calls dismissInternal, and dismissal reaches backListener through
 * onDismiss.
 */
package com.lannetro.soundscape.Im;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.ui.fragment.message.ImChatFragment;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;
import com.lannetro.soundscape.ui.fragment.message.messageutil.DraftInfo;

public class ChatMsgDialog extends NoLeakDialogFragment implements SoftKeyboardStateHelper.SoftKeyboardStateListener {


    /**
     * Keys read from this dialog's arguments; the user status and enter type keys are reused
     * unchanged in the child fragment's bundle.
     */
    private static final String KEY_CHAT_ID = "chatId";
    private static final String KEY_DRAFT_TIMESTAMP = "draftTimestamp";
    private static final String KEY_DRAFT_TEXT = "draftText";
    private static final String KEY_TITLE = "title";
    private static final String KEY_USER_STATUS = "UserStatus";

    private static final String KEY_ENTER_TYPE = "EnterType";

    /**
     * Container height recorded by the delayed task in onActivityCreated and reapplied when the
     * keyboard closes; it holds 0 until that task runs.
     */
    private int originalHeight = 0;

    private SoftKeyboardStateHelper softKeyboardStateHelper;

    private ImChatFragment fragment;
    /**
     * Called from onDismiss when set; while null, nobody is notified.
     */
    public BackListener backListener;

    interface BackListener {
        void willClose();
    }

    private static final String FRAGMENT_TAG = "ImChatFragment";


    @Override
    public void onStart() {
        super.onStart();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .navigationBarEnable(false)
                .init();

        // The window is made full-width and content-high with no dimming, anchored to the bottom
        // and given the bottom slide animation style.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomAnimStyle);
        window.setGravity(Gravity.BOTTOM);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 添加FLAG_FORCE_NOT_FULLSCREEN标记
        window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


        // The keyboard starts hidden, and ADJUST_RESIZE makes the window resize rather than pan
        // when the keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_top_radius_16);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.NoLeakDialogTheme);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_chat_msg, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments no child is created, so fragment stays null and onDestroyView skips
        // its removal.
        if (arguments == null) {
            return;
        }
        fragment = new ImChatFragment();

        String userId = arguments.getString(KEY_CHAT_ID);
        String draftText = arguments.getString(KEY_DRAFT_TEXT);
        long draftTimestamp = arguments.getLong(KEY_DRAFT_TIMESTAMP, 0);
        String title = arguments.getString(KEY_TITLE);
        // A missing status or enter type defaults to 0 before being passed on to the child.
        int userStatus = arguments.getInt(KEY_USER_STATUS, 0);
        int enterType = arguments.getInt(KEY_ENTER_TYPE, 0);
        ChatInfo chatInfo = createChatInfo(userId, draftText, draftTimestamp, title);
        Bundle args = new Bundle();
        args.putSerializable("chatInfo", chatInfo);
        args.putInt(KEY_USER_STATUS, userStatus);
        args.putInt(KEY_ENTER_TYPE, enterType);
        args.putBoolean("isInfoMsgGone",true);
        fragment.setArguments(args);
        fragment.setSmallWindowMode(true);
        // Back presses the child intercepts close this dialog through dismissInternal, and the
        // listener returns true to the child.
        fragment.setBackInterceptListener(() -> {
            dismissInternal();
            return true;
        });
        final FragmentManager fm = getChildFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // An earlier child under the same tag is removed first, so only one chat view sits in
        // fl_container.
        final Fragment prev = fm.findFragmentByTag(FRAGMENT_TAG);
        if (prev != null && !prev.isRemoving()) {
            ft.remove(prev);
        }
        ft.add(R.id.fl_container, fragment, FRAGMENT_TAG);
        // The commit runs synchronously, so the child is attached before this method returns;
        // state loss is allowed so a commit after state saving does not throw.
        ft.commitNowAllowingStateLoss();


    }



    /**
     * Builds the chat record: id and title come from the arguments, draft text and time are
     * wrapped in a DraftInfo, the type is fixed at 1 and the top-chat flag is false.
     */
    private ChatInfo createChatInfo(String id, String draftText, long draftTimestamp, String title) {
        final ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(id);
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText( draftText);
        draftInfo.setDraftTime(draftTimestamp);
        chatInfo.setDraft(draftInfo);
        chatInfo.setChatName(title);
        chatInfo.setType(1);
        chatInfo.setTopChat(false);
        return chatInfo;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Keyboard state is watched on the host activity's decor view, with this dialog as the
        // listener.
        softKeyboardStateHelper = new SoftKeyboardStateHelper(getActivity().getWindow().getDecorView());
        softKeyboardStateHelper.addSoftKeyboardStateListener(this);


        FrameLayout fl_container = getView().findViewById(R.id.fl_container);


        // Delayed 500 ms so the container has been laid out; its height then serves as the
        // closed-keyboard size.
        fl_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                originalHeight =  fl_container.getHeight();
                LogUtils.e("hahaha", "originalHeight:" + originalHeight);
            }
        },500);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the keyboard helper created in onActivityCreated before the child fragment is
        // removed.
        softKeyboardStateHelper.clear();

        if (fragment != null) {
            getChildFragmentManager().beginTransaction().
                    remove(fragment).
                    commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onSoftKeyboardOpened(int keyboardHeightPx) {

        LogUtils.e("hahaha", "keyboardHeightInPx:" + keyboardHeightPx);

        // Top gravity pins the dialog's upper edge to the screen top while the container fills the
        // space above the keyboard.
        getDialog().getWindow().setGravity(Gravity.TOP);

        FrameLayout fl_container = getView().findViewById(R.id.fl_container);

        FrameLayout.LayoutParams layoutParams  = (FrameLayout.LayoutParams)fl_container.getLayoutParams();

        // Example: a 2400 px screen with a 900 px keyboard gives the container 1500 px.
        int height = ScreenUtils.getScreenHeight() - keyboardHeightPx;

        layoutParams.height = height;
        fl_container.setLayoutParams(layoutParams);

    }

    @Override
    public void onSoftKeyboardClosed() {

        LogUtils.e("hahaha", "onSoftKeyboardClosed");

        getDialog().getWindow().setGravity(Gravity.BOTTOM);



        FrameLayout fl_container = getView().findViewById(R.id.fl_container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)fl_container.getLayoutParams();

        // Restores the height recorded after layout; if the keyboard closes before the 500 ms task
        // has run, this is 0.
        layoutParams.height = originalHeight;
        fl_container.setLayoutParams(layoutParams);


    }

    /**
     * 对话框消失的回调监听
     *
     * @param dialog DialogInterface接口
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        //对话框消失时，回调对话框销毁的监听
        if (backListener != null) {
            backListener.willClose();
        }
    }
}
