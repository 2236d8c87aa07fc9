/*
 * Shows one floating banner at a time inside a given layout, in three kinds: normal messages with
 * avatars, guard messages whose nicknames are colored, and plain-text announcements. Each public
 * handler fills the child views and then starts a slide-in, hold and slide-out AnimatorSet. While
 * that set runs, new calls are wrapped in FloatingMessageInfo and appended to a queue instead.
 * When the set ends, its listener clears isAnimPlaying and displayFromMsgQue feeds the next queued
 * message back into the matching handler, so messages play in arrival order. The play flag, the
 * queue and the animator are shared by all handlers, and release() empties the queue and stops the
 * animation.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayDeque;

public class FloatingMessageEffectUtil2 {
    private final Context context;
    private final View animLayout;
    private RequestManager glideRequestManager;

    /**
     * The set most recently started. enqueueIfPlaying checks isRunning() on it to decide whether a
     * new message must wait.
     */
    private AnimatorSet mNormalAnmSet;
    private ImageView fl_item_bg;
    private TextView mNicknameTv;
    private TextView mEnterContentTv;
    private TextView tv_text_new;
    private ConstraintLayout cc_wynew;
    private TextView mRightNicknameTv;
    private CircleImageView imageRightHead;
    private CircleImageView imageHead;
    /**
     * FIFO of waiting messages: enqueueIfPlaying appends with addLast and displayFromMsgQue takes
     * from the front with pollFirst.
     */
    private ArrayDeque<FloatingMessageInfo> msgQue;

    //  是否正在播放动画
    private boolean isAnimPlaying = false;
    /**
     * Captured once in initView from the content text view's layout params and color, so
     * applyNormalMessageUi can undo any changes an announcement leaves behind.
     */
    private int defaultContentWidth;
    private int defaultContentStartMargin;
    private int defaultContentEndMargin;
    private int defaultTextColor;

    public FloatingMessageEffectUtil2(Context context,View animLayout) {
        this.context = context;
        msgQue = new ArrayDeque<>();
        this.animLayout = animLayout;

        // FragmentActivity is a subclass of Activity, so it must be tested first to reach its own
        // Glide.with overload.
        if (context instanceof FragmentActivity){
            glideRequestManager = Glide.with((FragmentActivity)context);
        }else if (context instanceof Activity){
            glideRequestManager = Glide.with((Activity)context);
        }else {
            glideRequestManager = Glide.with(context);
        }
        // Must run after animLayout is assigned, because every view is looked up from it.
        initView();
    }

    private void initView() {
        fl_item_bg = animLayout.findViewById(R.id.fl_item_bg);
        // The banner stays hidden until an animation starts and makes it visible.
        animLayout.setVisibility(View.INVISIBLE);
        cc_wynew = animLayout.findViewById(R.id.cc_wynew);
        mEnterContentTv = animLayout.findViewById(R.id.tv_text);
        tv_text_new = animLayout.findViewById(R.id.tv_text_new);
        mEnterContentTv.setVisibility(View.VISIBLE);
        tv_text_new.setVisibility(View.GONE);
        imageRightHead = animLayout.findViewById(R.id.image_right_head);
        imageHead = animLayout.findViewById(R.id.image_left_head);
        // The cast requires the content text view's parent to be a ConstraintLayout; any other
        // parent throws ClassCastException here.
        ConstraintLayout.LayoutParams contentLp = (ConstraintLayout.LayoutParams) mEnterContentTv.getLayoutParams();
        defaultContentWidth = contentLp.width;
        defaultContentStartMargin = contentLp.getMarginStart();
        defaultContentEndMargin = contentLp.getMarginEnd();
        defaultTextColor = mEnterContentTv.getCurrentTextColor();
        // A MARQUEE TextView scrolls only while selected and single-line; a repeat limit of -1
        // makes it scroll without end.
        mEnterContentTv.setSelected(true);
        mEnterContentTv.setSingleLine(true);
        mEnterContentTv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        mEnterContentTv.setMarqueeRepeatLimit(-1);
        tv_text_new.setSelected(true);
        tv_text_new.setFocusable(true);
        tv_text_new.setFocusableInTouchMode(true);
        tv_text_new.setSingleLine(true);
        tv_text_new.setHorizontallyScrolling(true);
        tv_text_new.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_text_new.setMarqueeRepeatLimit(-1);
    }

    /**
     * Empty text is dropped. If an animation is running, the message is queued and the method
     * returns. Otherwise applyNormalMessageUi switches the banner back from announcement mode
     * before the fields are filled.
     */
    public void handleFloatingMessage(String text, String leftHeadUrl, String leftNickname, String rightHeadUrl, String rightNickname, String background_url,int duration) {
        if (TextUtils.isEmpty(text)) return;
        if (enqueueIfPlaying(new FloatingMessageInfo(text, leftHeadUrl, leftNickname, rightHeadUrl, rightNickname, background_url, duration))) return;
        applyNormalMessageUi();

        cc_wynew.setVisibility(View.VISIBLE);
        // With no URL the left avatar is not reloaded, so it keeps the previous message's image.
        if(!TextUtils.isEmpty(leftHeadUrl)){
            glideRequestManager
                    .load(leftHeadUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_smsg_icon)
                    .into(imageHead);
        }

        if(!TextUtils.isEmpty(leftNickname) && mNicknameTv != null){
            mNicknameTv.setText(leftNickname);
        }

        // applyNormalMessageUi has just hidden the right avatar, so it reappears only when this
        // message supplies a URL.
        if(!TextUtils.isEmpty(rightHeadUrl) && imageRightHead != null){
            imageRightHead.setVisibility(View.VISIBLE);
            glideRequestManager
                    .load(rightHeadUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.ic_smsg_icon)
                    .into(imageRightHead);
        }

        // Without a URL the background view is hidden, so the previous message's image is not
        // reused.
        if (!TextUtils.isEmpty(background_url) && background_url != null){
            fl_item_bg.setVisibility(View.VISIBLE);
            Log.e("TagA", "handleFloatingMessage1111: "+background_url);
            glideRequestManager.load(background_url).into(fl_item_bg);
        } else {
            fl_item_bg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightNickname) && mRightNicknameTv != null){
            mRightNicknameTv.setText(rightNickname);
            mRightNicknameTv.setVisibility(View.VISIBLE);
        } else {
            if (mRightNicknameTv != null){
                mRightNicknameTv.setVisibility(View.GONE);
            }
        }
        mEnterContentTv.setText(text);

        // Only text longer than 10 characters is selected for marquee scrolling. A 12-character
        // text scrolls, while an 8-character text stays still.
        if (text.length() > 10){
            mEnterContentTv.setSelected(true);
        }else {
            mEnterContentTv.setSelected(false);
        }

        // This point is reached only when enqueueIfPlaying returned false, so showFloatingAnim's
        // check normally starts the animation.
        showFloatingAnim(duration);
    }

    /**
     * Color 2 picks 0xFF683900 and any other value picks 0xFFFFDA48. Only the first occurrence of
     * each nickname gets a span, found with indexOf. For example, text "Ann guards Bob" with left
     * nickname "Ann" colors range 0 to 3. A nickname missing from the text adds no span.
     */
    private SpannableString setNicknameColor(String text, String leftNickname, String rightNickname, int color) {

        int colors;
        if (color == 2){
            colors = 0xFF683900;
        }else {
            colors = 0xFFFFDA48;
        }
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(leftNickname)){
            int startLeft = text.indexOf(leftNickname);
            if (startLeft != -1){
                int endLeft = startLeft + leftNickname.length();
                spannableString.setSpan(new ForegroundColorSpan(colors), startLeft, endLeft, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // If both nicknames are equal, indexOf returns the same start, so the same range is
        // spanned twice.
        if (!TextUtils.isEmpty(rightNickname)){
            int startRight = text.indexOf(rightNickname);
            if (startRight != -1) {
                int endRight = startRight + rightNickname.length();
                spannableString.setSpan(new ForegroundColorSpan(colors), startRight, endRight, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * The single place where the play flag gates a start; startEnterRoomAnim itself does not check
     * it.
     */
    private void showFloatingAnim(int duration) {
        if (!isAnimPlaying) {
            startEnterRoomAnim(duration);
        }
    }

    /**
     * Stored with isLive set to true when queued, so displayFromMsgQue routes it back here with
     * its color and config.
     */
    public void handleGuardFloatingMessage(String text, String leftHeadUrl, String leftNickname, String rightHeadUrl, String rightNickname, String background_url,int duration,int color, GuardConfig guardConfig) {
        if (TextUtils.isEmpty(text)) return;
        Log.e("TagA", "handleGuardFloatingMessage: "+background_url);
        // Durations under 4 seconds are raised to 4. An input of 2 becomes 4, which gives a 3000
        // ms hold in getNormalAnimSet.
        if (duration<4){
            duration=4;
        }
        cc_wynew.setVisibility(View.VISIBLE);
        if (enqueueIfPlaying(new FloatingMessageInfo(text, leftHeadUrl, leftNickname, rightHeadUrl, rightNickname, background_url, duration,true,color,guardConfig))) return;
        applyNormalMessageUi();

        if(!TextUtils.isEmpty(leftHeadUrl)){
            glideRequestManager
                    .load(leftHeadUrl)
                    .centerCrop()
                    .into(imageHead);
        }

        if(!TextUtils.isEmpty(leftNickname) && mNicknameTv != null){
            mNicknameTv.setText(leftNickname);
        }

        if(!TextUtils.isEmpty(rightHeadUrl) && imageRightHead != null){
            imageRightHead.setVisibility(View.VISIBLE);
            glideRequestManager
                    .load(rightHeadUrl)
                    .centerCrop()
                    .into(imageRightHead);
        }

        if (!TextUtils.isEmpty(background_url)){
            fl_item_bg.setVisibility(View.VISIBLE);
            Log.e("TagA", "handleFloatingMessage------: "+background_url);
            glideRequestManager
                    .load(background_url)
                    .into(fl_item_bg);
        }else {
            fl_item_bg.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightNickname) && mRightNicknameTv != null){
            mRightNicknameTv.setText(rightNickname);
            mRightNicknameTv.setVisibility(View.VISIBLE);
        } else {
            if (mRightNicknameTv != null){
                mRightNicknameTv.setVisibility(View.GONE);
            }
        }
        // The nicknames inside the body text get the same color as the separate nickname views set
        // below.
        mEnterContentTv.setText(setNicknameColor(text,leftNickname,rightNickname,color));
        if (color == 2){
            if (mNicknameTv != null){
                @ColorInt int colors = 0xFF683900;
                mNicknameTv.setTextColor(colors);
            }
            if (mRightNicknameTv != null){
                @ColorInt int colors = 0xFF683900;
                mRightNicknameTv.setTextColor(colors);
            }
        }else {
            if (mNicknameTv != null){
                @ColorInt int colors = 0xFFFFDA48;
                mNicknameTv.setTextColor(colors);
            }
            if (mRightNicknameTv != null){
                @ColorInt int colors = 0xFFFFDA48;
                mRightNicknameTv.setTextColor(colors);
            }
        }
        if (text.length() > 10){
            mEnterContentTv.setSelected(true);
        }else {
            mEnterContentTv.setSelected(false);
        }
        animLayout.setVisibility(View.VISIBLE);
        showFloatingAnim(duration);
    }

    /**
     * Hides both avatars and the normal text, then shows tv_text_new in textColor, or the default
     * color when textColor is empty or unparsable. It is queued as an announcement if an animation
     * is running.
     */
    public void handleAnnouncement(String text, String textColor, int duration, String background_url) {
        if (TextUtils.isEmpty(text)) return;
        if (enqueueIfPlaying(FloatingMessageInfo.announcement(text, textColor, background_url, duration))) return;
        cc_wynew.setVisibility(View.VISIBLE);
        mEnterContentTv.setVisibility(View.GONE);
        tv_text_new.setVisibility(View.VISIBLE);
        imageHead.setVisibility(View.GONE);
        imageRightHead.setVisibility(View.GONE);
        tv_text_new.setTextColor(parseColor(textColor, defaultTextColor));
        // Deselecting first and reselecting after a post restarts the marquee once the new text
        // has been laid out. The posted check skips the reselect if a later normal message has
        // already hidden this view.
        tv_text_new.setSelected(false);
        tv_text_new.setText(text);
        tv_text_new.post(() -> {
            if (tv_text_new.getVisibility() == View.VISIBLE) {
                tv_text_new.setSelected(true);
            }
        });

        if (TextUtils.isEmpty(background_url)) {
            fl_item_bg.setVisibility(View.GONE);
        } else {
            fl_item_bg.setVisibility(View.VISIBLE);
            glideRequestManager.load(background_url).into(fl_item_bg);
        }
        animLayout.setVisibility(View.VISIBLE);
        // The duration is at least 2 seconds. An input of 0 becomes 2, which gives a 1000 ms hold.
        showFloatingAnim(Math.max(duration, 2));
    }

    /**
     * Returns true only when the flag is set and the current set is really running. If the flag is
     * set but no set is running, the flag is reset and the caller shows the message at once.
     */
    private boolean enqueueIfPlaying(FloatingMessageInfo messageInfo) {
        if (!isAnimPlaying) {
            return false;
        }
        if (mNormalAnmSet == null || !mNormalAnmSet.isRunning()) {
            isAnimPlaying = false;
            return false;
        }
        // The queue is recreated on demand if it is null.
        if (msgQue == null) {
            msgQue = new ArrayDeque<>();
        }
        msgQue.addLast(messageInfo);
        return true;
    }

    /**
     * Undoes announcement mode: shows the normal text and left avatar, hides the right avatar, and
     * restores the width, margins and color captured in initView. It also unsets the endToEnd
     * constraint. setLayoutParams is needed for the changed params to take effect.
     */
    private void applyNormalMessageUi() {
        mEnterContentTv.setVisibility(View.VISIBLE);
        tv_text_new.setVisibility(View.GONE);
        imageHead.setVisibility(View.VISIBLE);
        imageRightHead.setVisibility(View.GONE);
        mEnterContentTv.setTextColor(defaultTextColor);
        ConstraintLayout.LayoutParams contentLp = (ConstraintLayout.LayoutParams) mEnterContentTv.getLayoutParams();
        contentLp.width = defaultContentWidth;
        contentLp.setMarginStart(defaultContentStartMargin);
        contentLp.setMarginEnd(defaultContentEndMargin);
        contentLp.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        mEnterContentTv.setLayoutParams(contentLp);
    }

    /**
     * A missing '#' is added, so "FF0000" is parsed as "#FF0000". Color.parseColor throws
     * IllegalArgumentException for unknown input, and this method returns the default color in
     * that case.
     */
    private int parseColor(String textColor, int defaultColor) {
        if (TextUtils.isEmpty(textColor)) return defaultColor;
        String normalizedColor = textColor.trim();
        if (!normalizedColor.startsWith("#")) {
            normalizedColor = "#" + normalizedColor;
        }
        try {
            return Color.parseColor(normalizedColor);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * Holds a handler's arguments while the message waits in the queue. isAnnouncement is checked
     * first, then isLive, to choose which handler replays it. The short constructors set color to
     * 1, which setNicknameColor treats like any value other than 2.
     */
    public static class FloatingMessageInfo {
        public String text;
        public String leftHeadUrl;
        public String leftNickname;
        public String rightHeadUrl;
        public String rightNickname;
        public String background_url;
        public String textColor;
        public int duration;
        public boolean isLive;
        public boolean isAnnouncement;
        public int color;
        public GuardConfig guardConfig;

        public FloatingMessageInfo(String text, String leftHeadUrl, String leftNickname, String rightHeadUrl, String rightNickname, String background_url,int duration) {
            this(text, leftHeadUrl, leftNickname, rightHeadUrl, rightNickname, background_url, duration, false,1,null);
        }

        public FloatingMessageInfo(String text, String leftHeadUrl, String leftNickname, String rightHeadUrl, String rightNickname, String background_url,int duration,boolean isLive) {
            this(text, leftHeadUrl, leftNickname, rightHeadUrl, rightNickname, background_url, duration, isLive,1,null);
        }

        public FloatingMessageInfo(String text, String leftHeadUrl, String leftNickname, String rightHeadUrl, String rightNickname, String background_url,int duration,boolean isLive,int color, GuardConfig guardConfig) {
            this.text = text;
            this.leftHeadUrl = leftHeadUrl;
            this.leftNickname = leftNickname;
            this.rightHeadUrl = rightHeadUrl;
            this.rightNickname = rightNickname;
            this.background_url = background_url;
            this.duration = duration;
            this.isLive=isLive;
            this.color=color;
            this.guardConfig=guardConfig;
        }

        /**
         * Has no avatars or nicknames; only text, color, background and duration are carried.
         */
        public static FloatingMessageInfo announcement(String text, String textColor, String background_url, int duration) {
            FloatingMessageInfo info = new FloatingMessageInfo(text, null, null, null, null, background_url, duration);
            info.isAnnouncement = true;
            info.textColor = textColor;
            return info;
        }
    }

    /**
     * Plain data passed along with guard messages and stored in the queued info.
     */
    public static class GuardConfig {
        public String big_badge_url;
        public int badge_id;
        public String title;
        public String level;
    }

    /**
     * 构建消息的滑入、停留、滑出动画，结束后播放队列中的下一条
     */
    private AnimatorSet getNormalAnimSet(View view,int duration) {
        //View动画使用属性动画
        AnimatorSet animatorSet = new AnimatorSet();

        //1 滑入消息
        int screenWidth = ScreenUtils.Companion.getScreenWidth(context);
        // The banner starts one screen width to the right and slides to its resting position in
        // 500 ms.
        ObjectAnimator enterAnim = ObjectAnimator.ofFloat(view, "translationX",screenWidth,0);
        enterAnim.setDuration(500);

        //3 滑出消息
        ObjectAnimator disappearAnim = ObjectAnimator.ofFloat(view, "translationX",0,-screenWidth);
        // Slides out by one screen width to the left in 500 ms.
        disappearAnim.setDuration(500);

        //2 停留一段时间
        disappearAnim.setStartDelay(Math.max(duration*1000-1000, 500));
        //最终
        animatorSet.playSequentially(enterAnim, disappearAnim);
        // This listener is the only place the play flag is set and cleared during normal playback.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                view.setVisibility(View.VISIBLE);
                isAnimPlaying = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The banner is hidden and moved back from its off-screen offset. The flag is
                // cleared before displayFromMsgQue, because a handler that still saw it set would
                // queue the dequeued message again instead of showing it.
                view.setVisibility(View.INVISIBLE);
                isAnimPlaying = false;
               view.setTranslationX(0);
                displayFromMsgQue();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
               // Cancelling a running set also calls onAnimationEnd afterwards, which can still
               // dispatch the queue.
               isAnimPlaying = false;
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        return animatorSet;
    }

    /**
     * Called from onAnimationEnd. It takes the oldest waiting message and replays it through its
     * original handler, and that handler starts the next animation.
     */
    private void displayFromMsgQue() {
        if (msgQue == null || msgQue.isEmpty()) return;
        FloatingMessageInfo nextMessage = msgQue.pollFirst();
        if (nextMessage == null) return;
        if (nextMessage.isAnnouncement) {
            handleAnnouncement(nextMessage.text, nextMessage.textColor, nextMessage.duration, nextMessage.background_url);
        } else if (nextMessage.isLive) {
            handleGuardFloatingMessage(nextMessage.text, nextMessage.leftHeadUrl, nextMessage.leftNickname, nextMessage.rightHeadUrl, nextMessage.rightNickname, nextMessage.background_url, nextMessage.duration, nextMessage.color, nextMessage.guardConfig);
        } else {
            handleFloatingMessage(nextMessage.text, nextMessage.leftHeadUrl, nextMessage.leftNickname, nextMessage.rightHeadUrl, nextMessage.rightNickname, nextMessage.background_url, nextMessage.duration);
        }
    }
    //    入场动画
    public void startEnterRoomAnim(int duration) {
        // A new set is built for every message and replaces the stored reference.
        mNormalAnmSet = getNormalAnimSet(animLayout,duration);
        mNormalAnmSet.start();
        animLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Drops pending messages, stops the current animation, detaches its listener and clears
        // the flag.
        if (msgQue != null) {
            // The queue is cleared before cancel, so the onAnimationEnd that cancel triggers finds
            // nothing to show.
            msgQue.clear();
        }
        if (mNormalAnmSet != null) {
            mNormalAnmSet.cancel();
            mNormalAnmSet.removeAllListeners();
        }
        isAnimPlaying = false;
    }
}
