/*
 * Shows a heads-up banner for an incoming message or notice. show builds the banner view, adds it
 * to the top of the window manager, slides it down over 600 ms and schedules a dismiss after 3
 * seconds through mHandler. messageType picks one of two layouts inside header_toast_gz and
 * decides what a tap opens: a private-chat event in the current room, the IM chat screen or the
 * activity center. dismiss can be reached by the timer or by lifting a finger on the banner. It
 * clears pending messages and listeners, slides the banner back up and removes it when the
 * animation ends. show must run before dismiss, because dismiss uses the view that show creates.
 */
package com.lannetro.soundscape.Im;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.utils.RoomEventUtil;

public class TitleTextWindow implements View.OnTouchListener {
    /**
     * Passed as messageType for the anchor-assistant banner, which uses the message layout with a
     * fixed title and icon; 100 selects the same layout for ordinary chat messages.
     */
    public static final int MESSAGE_TYPE_ANCHOR_ASSISTANT = 101;
    private LinearLayout linearLayout;
    /**
     * Assigned in createTitleView and reused by animDismiss to remove the banner, so it is null
     * until show has run.
     */
    private WindowManager wm;
    /**
     * What-code of the auto-dismiss message; handleMessage never checks it, and dismiss clears
     * every pending message anyway.
     */
    private static final int DISMISS = 1001;
    /**
     * Raw screen Y of the last ACTION_DOWN and ACTION_UP on the banner, compared in onTouch to
     * tell a tap from an upward swipe.
     */
    private int downY;
    private int upY;
    private Context mContext;
    private String uid;
    private String uName;
    private String uFaceUrl;
    private String uExtra;
    private int messageType;

    public TitleTextWindow(Context context, String uid, String uName, String uFaceUrl, String uExtra, int messageType) {
        this.mContext = context;
        this.uid = uid;
        this.uName = uName;
        this.uFaceUrl = uFaceUrl;
        this.uExtra = uExtra;
        this.messageType = messageType;
    }
    /**
     * Leaves uFaceUrl null, so the avatar is hidden for every type except the anchor assistant,
     * which shows its own icon.
     */
    public TitleTextWindow(Context context, String uid, String uName, String uExtra, int messageType) {
        this.mContext = context;
        this.uid = uid;
        this.uName = uName;
        this.uExtra = uExtra;
        this.messageType = messageType;
    }

    /**
     * Defaults messageType to 100, the ordinary chat-message banner.
     */
    public TitleTextWindow(Context context, String uid, String uName, String uFaceUrl, String uExtra) {
        this.mContext = context;
        this.uid = uid;
        this.uName = uName;
        this.uFaceUrl = uFaceUrl;
        this.uExtra = uExtra;
        this.messageType = 100;
    }

    private void animShow() {
        // Starts one full measured height above the resting place and slides to 0, e.g. from -180
        // px for a 180 px banner; the height comes from the measure call in createTitleView.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", -linearLayout.getMeasuredHeight(), 0f);
        objectAnimator.setDuration(600);
        objectAnimator.start();
    }

    private void animDismiss() {
        // Returns when the banner was never built or is no longer attached, so a repeated dismiss
        // does not animate a detached view.
        if (linearLayout == null || linearLayout.getParent() == null) {
            return;
        }
        // Starts from the current offset, so a dismiss during the show animation continues from
        // where the banner is instead of jumping.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(linearLayout, "translationY", linearLayout.getTranslationY(), -linearLayout.getMeasuredHeight());
        objectAnimator.setDuration(600);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Rechecks attachment because the view may have been removed while the 600 ms
                // animation ran; WindowManager.removeView throws for a view it does not hold.
                if (linearLayout == null || linearLayout.getParent() == null) {
                    return;
                }
                wm.removeView(linearLayout);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
            }

            @Override
            public void onAnimationResume(Animator animation) {
                super.onAnimationResume(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

        });
    }

    /**
     * Bound to the looper of the thread that constructs this object, so that thread must have one;
     * any delivered message dismisses the banner.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    public void show() {
        createTitleView();
        animShow();
        // Auto-dismiss after 3000 ms unless dismiss runs first and removes this message.
        mHandler.sendEmptyMessageDelayed(DISMISS, 3000);
    }

    public void dismiss() {
        // Dropping pending messages keeps the timer from calling dismiss a second time after a
        // touch already did.
        mHandler.removeCallbacksAndMessages(null);
        // Clearing the listeners means taps during the slide-out animation neither open a screen
        // nor start another dismiss.
        linearLayout.setOnClickListener(null);
        linearLayout.setOnTouchListener(null);
        animDismiss();
    }

    private void createTitleView() {
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        View view = View.inflate(mContext, R.layout.header_toast_gz, null);
        View cl = view.findViewById(R.id.cl);
        View clMessage = view.findViewById(R.id.cl_message);
        // Types 100 and 101 use the cl_message layout, where only its go button is clickable;
        // every other type uses the cl layout, where the whole banner takes the click.
        if (messageType == 100 || messageType == MESSAGE_TYPE_ANCHOR_ASSISTANT) {
            cl.setVisibility(View.GONE);
            clMessage.setVisibility(View.VISIBLE);
            ImageView imgHead = view.findViewById(R.id.img_heading_message);
            TextView tvN = view.findViewById(R.id.tv_nickname_message);
            TextView tvC = view.findViewById(R.id.tv_content_message);
            if (messageType == MESSAGE_TYPE_ANCHOR_ASSISTANT) {
                tvN.setText("主播助手");
                imgHead.setVisibility(View.VISIBLE);
                imgHead.setImageResource(R.mipmap.ic_message_anchor);
            } else {
                if (!TextUtils.isEmpty(uName)) {
                    tvN.setText(uName);
                }
                if (!TextUtils.isEmpty(uFaceUrl)) {
                    imgHead.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadCircle(mContext, uFaceUrl, imgHead);
                } else {
                    imgHead.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(uExtra)) {
                tvC.setText(uExtra);
            }
            TextView tvGo = view.findViewById(R.id.tv_go_im_people_message);
            LinearLayout ll_go_im_people_message = view.findViewById(R.id.ll_go_im_people_message);
            if (messageType == MESSAGE_TYPE_ANCHOR_ASSISTANT) {
                tvGo.setText("查看");
            }
            // In this layout the click listener sits on the go button, not on linearLayout.
            ll_go_im_people_message.setOnClickListener(v -> {
                if (messageType == MESSAGE_TYPE_ANCHOR_ASSISTANT) {//查看主播助手会话
                    CcProxy.startImChatActivity(uid, uName, 0);
                } else if (messageType == 100) {//查看即时通讯
                    // If a room is open (rid non-zero) and it is not shown as a floating window,
                    // the chat opens inside the room through a LiveBus event carrying the peer's
                    // uid, name and avatar. Otherwise the IM chat screen starts.
                    if (AppMemContext.rid != 0 && !AppMemContext.isShowFloatView) {
                        UserInfoEntity chatPeer = new UserInfoEntity();
                        chatPeer.setUid(uid);
                        chatPeer.setNickname(uName);
                        chatPeer.setHeadimage(uFaceUrl);
                        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_PRIVATE_CHAT1, chatPeer);
                    } else {
                        CcProxy.startImChatActivity(uid, uName, 0);
                    }
                } else {
                    //  系统消息
                    CcProxy.startActivityCenter();
                }
            });
        } else {
            cl.setVisibility(View.VISIBLE);
            clMessage.setVisibility(View.GONE);
            ImageView imgHead = view.findViewById(R.id.img_heading);
            TextView tvN = view.findViewById(R.id.tv_nickname);
            TextView tvC = view.findViewById(R.id.tv_content);
            if (!TextUtils.isEmpty(uName)) {
                tvN.setText(uName);
            }
            if (!TextUtils.isEmpty(uExtra)) {
                tvC.setText(uExtra);
            }
            if (!TextUtils.isEmpty(uFaceUrl)) {
                imgHead.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadCircle(mContext, uFaceUrl, imgHead);
            } else {
                imgHead.setVisibility(View.GONE);
            }
            TextView tvGo = view.findViewById(R.id.tv_go_im_people);
            // Only 7 and 9 change the button text; on tap, 7 opens a chat with the sender and any
            // other type opens the activity center.
            if (messageType == 7) {
                tvGo.setText("看TA");
            } else if (messageType == 9) {
                tvGo.setText("查看");
            }
            linearLayout.setOnClickListener(v -> {
                if (messageType == 7) {
                    if (AppMemContext.rid != 0 && !AppMemContext.isShowFloatView) {
                        UserInfoEntity chatPeer = new UserInfoEntity();
                        chatPeer.setUid(uid);
                        chatPeer.setNickname(uName);
                        chatPeer.setHeadimage(uFaceUrl);
                        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_PRIVATE_CHAT1, chatPeer);
                    } else {
                        CcProxy.startImChatActivity(uid, uName, 0);
                    }
                } else {
                    CcProxy.startActivityCenter();
                }
            });
        }
        // This listener consumes every touch on linearLayout, so its click listener runs only
        // through performClick in onTouch.
        linearLayout.setOnTouchListener(this);
        linearLayout.addView(view);
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params1 = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so the banner never takes key focus and touches
        // outside it go to the window underneath; layout-in-screen and fullscreen let it sit at
        // the very top.
        params1.flags =
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params1.gravity = Gravity.TOP;
        params1.x = 0;
        params1.y = 0;
        params1.format = PixelFormat.TRANSLUCENT;
        params1.alpha = 1f;
        // Zero specs are UNSPECIFIED, so this yields the content's natural height. That height
        // sets the window height and the slide distance for both animations.
        linearLayout.measure(0, 0);
        int measuredHeight = linearLayout.getMeasuredHeight();
        params1.height = measuredHeight;

        if (wm != null) {
            if (linearLayout != null) {
                wm.addView(linearLayout, params1);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                upY = (int) event.getRawY();
                // a short upward swipe counts as a click
                if ((downY - upY) <= (linearLayout.getHeight() * 0.5)) {
                    linearLayout.performClick();
                }
                // Every finger lift dismisses the banner, whether or not it counted as a tap.
                dismiss();
                break;
        }
        return true;//自己处理触摸事件
    }
}
