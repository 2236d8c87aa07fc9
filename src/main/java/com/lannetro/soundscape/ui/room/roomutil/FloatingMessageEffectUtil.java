/*
 * Shows one message at a time as a banner inside the given layout, sliding it in from the right
 * screen edge, holding it, then sliding it out to the left. Two variants share the layout: the
 * normal views under cc_wy and the live views under cclive, and each call shows one group and
 * hides the other. Messages that arrive while a banner is playing go into a FIFO queue, and the
 * animator's end callback replays the next one. The isAnimPlaying flag is shared by the handlers
 * and the animator listener. Build with a context and layout, call either handler per message, and
 * call release when done.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayDeque;

public class FloatingMessageEffectUtil {
    private final View animLayout;
    private final Context context;
    private CircleImageView imageHead;
    private CircleImageView imageHeadlive;
    private CircleImageView imageRightHead;
    private CircleImageView imageRightHeadlive;
    /**
     * The set for the banner now playing; the live handler checks whether it is still running
     * before trusting isAnimPlaying.
     */
    private AnimatorSet mNormalAnmSet;
    private TextView mNicknameTv;
    private TextView mNicknameTvlive;
    private TextView mRightNicknameTv;
    private TextView mRightNicknameTvlive;
    private ImageView fl_item_bg;
    private ImageView fl_item_bglive;
    private TextView mEnterContentTv;
    private TextView mEnterContentTvlive;

    private ConstraintLayout cc_wy;
    private ConstraintLayout cclive;
    /**
     * Set true only when the animator reports its start, and cleared on end, cancel or release.
     */
    private boolean isAnimPlaying = false;
    /**
     * Pending messages in arrival order; normal messages are queued without limit, while the live
     * path caps the queue.
     */
    private ArrayDeque<FloatingMessageInfo> msgQue;
    private RequestManager glideRequestManager;

    public FloatingMessageEffectUtil(Context context, View animLayout) {
        this.context = context;
        this.msgQue = new ArrayDeque<>();
        this.animLayout = animLayout;
        // The Glide overload is chosen by context type so image loads are tied to that activity's
        // lifecycle when there is one.
        if (context instanceof FragmentActivity) {
            glideRequestManager = Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            glideRequestManager = Glide.with((Activity) context);
        } else {
            glideRequestManager = Glide.with(context);
        }
        // Must run after animLayout is assigned, since every view lookup goes through it.
        initView();
    }

    private void initView() {
        mEnterContentTv = (TextView) animLayout.findViewById(R.id.tv_text);
        mNicknameTv = (TextView) animLayout.findViewById(R.id.tv_left);
        mRightNicknameTv = (TextView) animLayout.findViewById(R.id.tv_right);
        imageHead = (CircleImageView) animLayout.findViewById(R.id.image_left_head);
        imageRightHead = (CircleImageView) animLayout.findViewById(R.id.image_right_head);
        fl_item_bg = (ImageView) animLayout.findViewById(R.id.fl_item_bg);
        // The banner starts hidden until the first animation runs.
        animLayout.setVisibility(View.INVISIBLE);
        cc_wy = (ConstraintLayout) animLayout.findViewById(R.id.cc_wy);
        // Marquee text only scrolls while the view is selected; a repeat limit of -1 makes it
        // scroll without end.
        mEnterContentTv.setSelected(true);
        mEnterContentTv.setSingleLine(true);
        mEnterContentTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mEnterContentTv.setMarqueeRepeatLimit(-1);
        cclive = (ConstraintLayout) animLayout.findViewById(R.id.cc_live);
        mEnterContentTvlive = (TextView) animLayout.findViewById(R.id.tv_live_text);
        mNicknameTvlive = (TextView) animLayout.findViewById(R.id.tv_live_left);
        mRightNicknameTvlive = (TextView) animLayout.findViewById(R.id.tv_live_right);
        imageHeadlive = (CircleImageView) animLayout.findViewById(R.id.image_live_left_head);
        imageRightHeadlive = (CircleImageView) animLayout.findViewById(R.id.image_live_right_head);
        fl_item_bglive = (ImageView) animLayout.findViewById(R.id.fl_live_bg);
        mEnterContentTvlive.setSelected(true);
        mEnterContentTvlive.setSingleLine(true);
        mEnterContentTvlive.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mEnterContentTvlive.setMarqueeRepeatLimit(-1);
    }

    public void handleFloatingMessage(String text, String leftHeadUrl, String leftNickname, String rightHeadUrl, String rightNickname, String background_url, int duration) {
        // Empty or null text is dropped and never queued.
        if(TextUtils.isEmpty(text)){
            return;
        }
        FloatingMessageInfo msgObj = new FloatingMessageInfo(text, leftHeadUrl, leftNickname, rightHeadUrl, rightNickname,background_url, duration);
        // While a banner plays, the message is stored and shown later from the end callback.
        if (isAnimPlaying) {
            if (msgQue == null) {
                msgQue = new ArrayDeque<>();
            }
            msgQue.add(msgObj);
            return;
        }
        cclive.setVisibility(View.GONE);
        cc_wy.setVisibility(View.VISIBLE);
        // With no left head URL, the view keeps the image from the previous message.
        if (!TextUtils.isEmpty(leftHeadUrl)) {
            glideRequestManager.load(leftHeadUrl).centerCrop().placeholder(R.mipmap.ic_smsg_icon).into(imageHead);
        }
        if (!TextUtils.isEmpty(leftNickname) && mNicknameTv != null) {
            mNicknameTv.setText(leftNickname);
        }
        if (!TextUtils.isEmpty(rightHeadUrl) && imageRightHead != null) {
            imageRightHead.setVisibility(View.VISIBLE);
            glideRequestManager.load(rightHeadUrl).centerCrop().placeholder(R.mipmap.ic_smsg_icon).into(imageRightHead);
        } else if (imageRightHead != null) {
            imageRightHead.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(background_url) && background_url != null) {
            fl_item_bg.setVisibility(View.VISIBLE);
            glideRequestManager.load(background_url).into(fl_item_bg);
        } else {
            fl_item_bg.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightNickname) && mRightNicknameTv != null) {
            mRightNicknameTv.setText(rightNickname);
            mRightNicknameTv.setVisibility(View.VISIBLE);
        } else {
            if(mRightNicknameTv != null) {
                mRightNicknameTv.setVisibility(View.GONE);
            }
        }
        mEnterContentTv.setText(text);
        // Only text longer than ten characters is selected, so it scrolls. For example, "hello"
        // (5) stays still, while a 12-character text scrolls.
        if (text.length() > 10) {
            mEnterContentTv.setSelected(true);
        } else {
            mEnterContentTv.setSelected(false);
        }
        showFloatingAnim(duration);
    }

    public void handleFloatingMessageLive(String text, String leftHeadUrl, String leftNickname, String rightHeadUrl, String rightNickname, String background_url, int duration) {
        if(TextUtils.isEmpty(text)){
            return;
        }
        // Live banners get at least two seconds; this clamp is applied before queuing, so replayed
        // live messages keep it.
        if (duration < 2) {
            duration = 2;
        }
        FloatingMessageInfo msgObj = new FloatingMessageInfo(text, leftHeadUrl, leftNickname, rightHeadUrl, rightNickname,background_url, duration,true);
        if (isAnimPlaying) {
            // If the flag says playing but no set is running, the flag is reset and the message is
            // shown at once.
            if (!(mNormalAnmSet != null && mNormalAnmSet.isRunning())) {
                isAnimPlaying = false;
            } else {
                if (msgQue == null) {
                    msgQue = new ArrayDeque<>();
                }
                msgQue.add(msgObj);
                // Up to five live messages may wait. The sixth one clears the backlog and
                // interrupts the current banner.
                if (msgQue.size() <= 5) {
                    return;
                }
                if (mNormalAnmSet != null && mNormalAnmSet.isRunning()) {
                    // The queue is cleared before cancel because cancel also fires the end
                    // callback, which would otherwise pull the next queued message and start it in
                    // parallel. The new message is shown directly below.
                    msgQue.clear();
                    mNormalAnmSet.cancel();
                    isAnimPlaying = false;
                }
            }
        }
        cclive.setVisibility(View.VISIBLE);
        cc_wy.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(leftHeadUrl)) {
            glideRequestManager.load(leftHeadUrl).centerCrop().placeholder(R.mipmap.ic_smsg_icon).into(imageHeadlive);
        }
        if (!TextUtils.isEmpty(leftNickname) && mNicknameTvlive != null) {
            mNicknameTvlive.setText(leftNickname);
        }
        if (!TextUtils.isEmpty(rightHeadUrl) && imageRightHeadlive != null) {
            imageRightHeadlive.setVisibility(View.VISIBLE);
            glideRequestManager.load(rightHeadUrl).centerCrop().placeholder(R.mipmap.ic_smsg_icon).into(imageRightHeadlive);
        } else if (imageRightHeadlive != null) {
            imageRightHeadlive.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(background_url) && background_url != null) {
            fl_item_bglive.setVisibility(View.VISIBLE);
            glideRequestManager.load(background_url).centerCrop().into(fl_item_bglive);
        }else {
            fl_item_bglive.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightNickname) && mRightNicknameTvlive != null) {
            mRightNicknameTvlive.setText(rightNickname);
            mRightNicknameTvlive.setVisibility(View.VISIBLE);
        } else {
            if(mRightNicknameTvlive != null) {
                mRightNicknameTvlive.setVisibility(View.GONE);
            }
        }
        mEnterContentTvlive.setText(text);
        if (text.length() > 10) {
            mEnterContentTvlive.setSelected(true);
        } else {
            mEnterContentTvlive.setSelected(false);
        }
        // Makes the layout visible, since a cancel above may have just run the end callback and
        // hidden it.
        animLayout.setVisibility(View.VISIBLE);
        showFloatingAnim(duration);
    }

    private void showFloatingAnim(int duration) {
        // Prevents a second set from starting over one that is playing.
        if (!isAnimPlaying) {
            startEnterRoomAnim(duration);
        }
    }

    /**
     * Timing: 500 ms in, a hold, 500 ms out. The hold is duration*1000-1000 ms with a floor of
     * 500. For example, duration 3 gives a 2000 ms hold and 3000 ms in total, and duration 2 gives
     * 2000 ms in total. For duration 1 or less, the floor makes the total 1500 ms.
     */
    private AnimatorSet getNormalAnimSet(final View view, final int duration) {
        AnimatorSet animSet = new AnimatorSet();
        // The slide spans the full screen width, so the banner enters from just past the right
        // edge and leaves past the left edge.
        int screenWidth = ScreenUtils.Companion.getScreenWidth(context);
        ObjectAnimator translateIn = ObjectAnimator.ofFloat(view, "translationX", screenWidth, 0);
        translateIn.setDuration(500L);
        ObjectAnimator translateOut = ObjectAnimator.ofFloat(view, "translationX", 0, -screenWidth);
        translateOut.setDuration(500L);
        translateOut.setStartDelay(Math.max(duration * 1000 - 1000, 500));
        animSet.playSequentially(translateIn, translateOut);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
                isAnimPlaying = true;
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                isAnimPlaying = false;
                // Resets the offset left by the exit slide so the next run starts from a clean
                // position.
                view.setTranslationX(0);
                // Chains the next queued message; the flag is already false, so the handler shows
                // it right away.
                displayFromMsgQue();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Only the flag is reset here, because the end callback that follows a cancel also
                // runs.
                isAnimPlaying = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animSet;
    }

    private void displayFromMsgQue() {
        if (msgQue == null || msgQue.isEmpty()) {
            return;
        }
        // The oldest message is taken first and sent to the handler matching its isLive flag.
        FloatingMessageInfo msgObj = msgQue.pollFirst();
        if (msgObj != null) {
            if (msgObj.isLive) {
                handleFloatingMessageLive(msgObj.text, msgObj.leftHeadUrl, msgObj.leftNickname, msgObj.rightHeadUrl, msgObj.rightNickname,
                        msgObj.background_url,msgObj.duration);
            } else {
                handleFloatingMessage(msgObj.text, msgObj.leftHeadUrl, msgObj.leftNickname, msgObj.rightHeadUrl, msgObj.rightNickname,
                        msgObj.background_url,msgObj.duration);
            }
        }
    }

    public void startEnterRoomAnim(int duration) {
        // A fresh set is built on each call so the given duration sets the hold time.
        mNormalAnmSet = getNormalAnimSet(animLayout, duration);
        mNormalAnmSet.start();
        animLayout.setVisibility(View.VISIBLE);
    }

    public void release() {
        if (mNormalAnmSet != null) {
            // Listeners are removed before the cancel so the set no longer changes the flag or
            // pulls from the queue.
            mNormalAnmSet.removeAllListeners();
            mNormalAnmSet.cancel();
        }
        if (msgQue != null) {
            // Dropping pending messages keeps anything from replaying after release.
            msgQue.clear();
        }
        isAnimPlaying = false;
    }

    /**
     * Holds the arguments of one handler call so the call can be replayed later from the queue.
     */
    public static class FloatingMessageInfo {
        public String text;
        public String leftHeadUrl;
        public String rightHeadUrl;
        public String leftNickname;
        public String rightNickname;
        public int duration;
        public boolean isLive;
        public String background_url;
        /**
         * Messages built with this constructor replay through the normal, non-live handler.
         */
        public FloatingMessageInfo(String text, String headUrl, String nickname, String rightHeadUrl, String rightNickname, String background_url,int duration) {
            this(text, headUrl, nickname, rightHeadUrl, rightNickname,background_url, duration,false);

        }

        public FloatingMessageInfo(String text, String leftHeadUrl, String leftNickname, String rightHeadUrl,
                            String rightNickname,String background_url, int duration, boolean isLive) {
            this.text = text;
            this.leftHeadUrl = leftHeadUrl;
            this.leftNickname = leftNickname;
            this.rightHeadUrl = rightHeadUrl;
            this.rightNickname = rightNickname;
            this.background_url = background_url;
            this.duration = duration;
            this.isLive = isLive;
        }
    }
}
