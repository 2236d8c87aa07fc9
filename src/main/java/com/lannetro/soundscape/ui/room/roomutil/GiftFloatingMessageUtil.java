/*
 * Shows gift banners one at a time on animLayout: each message's avatar, nickname, gift name, icon
 * and count are bound to the views, then the layout slides in from the left, holds, and rises
 * while fading out. Messages that arrive while a banner or a full-screen stage video is running
 * are queued first-in first-out, and the animation end listener pulls the next one. A gift whose
 * play stage is 1, 2 or 3 first plays a video on stageVideoView, and only the video's completion
 * callback starts the banner. An optional pending action is taken and run once just before a
 * banner starts, or when a caller flushes it.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomview.AlphaVideoView;
import com.lannetro.soundscape.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayDeque;

/**
 * 礼物浮动消息展示：在 animLayout 上展示「头像 + 昵称 + 送礼name + 礼物icon + xnum」。
 * 该控件为单条展示，因此内部维护队列，保证不会同时播放两条。
 */
public class GiftFloatingMessageUtil {

    /**
     * ANIM_IN_MS is the slide-in time and also the shortest hold time; ANIM_OUT_MS is the length
     * of the rise-and-fade exit.
     */
    private static final int ANIM_IN_MS = 500;
    private static final int ANIM_OUT_MS = 400;
    /**
     * Used whenever the caller passes a duration of zero or less.
     */
    private static final int DEFAULT_DURATION_SEC = 3;

    private final Context context;
    private final View animLayout;
    private final AlphaVideoView stageVideoView;
    /**
     * Chosen from the context type so that image loads follow the activity's lifecycle when one is
     * available.
     */
    private final RequestManager glideRequestManager;

    // 展示队列：先进先出
    private ArrayDeque<GiftFloatingInfo> msgQue;
    // 播放状态标识
    private boolean isAnimPlaying = false;
    /**
     * The banner animation that was built last; enqueueIfPlaying checks whether it is still
     * running to decide whether to queue.
     */
    private AnimatorSet animatorSet;

    /** 需待关键礼动效播完再执行的收尾回调 */
    private Runnable pendingGiftShowAction;
    /** 是否正在播全屏关键礼视频 */
    private volatile boolean stageEffectPlaying;

    private final TextView tvName;
    private final TextView tvGiftName;
    private final CircleImageView ivHead;
    private final ImageView ivGiftIcon;
    private final TextView tvGiftNum;

    public GiftFloatingMessageUtil(Context context, View animLayout, AlphaVideoView stageVideoView) {
        this.context = context;
        this.animLayout = animLayout;
        this.stageVideoView = stageVideoView;

        // FragmentActivity must be tested before Activity because it is a subclass, and the more
        // specific Glide overload is wanted.
        if (context instanceof FragmentActivity) {
            glideRequestManager = Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            glideRequestManager = Glide.with((Activity) context);
        } else {
            glideRequestManager = Glide.with(context);
        }

        msgQue = new ArrayDeque<>();

        // The views are looked up once, so animLayout must already contain all five ids.
        ivHead = animLayout.findViewById(R.id.iv_gift_pp_head);
        tvName = animLayout.findViewById(R.id.tv_gift_pp_name);
        tvGiftName = animLayout.findViewById(R.id.tv_gift_pp_gift_name);
        ivGiftIcon = animLayout.findViewById(R.id.iv_gift_pp_icon);
        tvGiftNum = animLayout.findViewById(R.id.tv_gift_pp_num);

        // 初始隐藏
        animLayout.setVisibility(View.INVISIBLE);
    }

    /** 设置「需待关键礼视频结束后再执行」的收尾回调 */
    public void setPendingGiftShowAction(@Nullable Runnable action) {
        // Replaces any earlier action that has not run yet; passing null drops it.
        this.pendingGiftShowAction = action;
    }

    /** 是否正在播全屏关键礼视频 */
    public boolean isStageEffectPlaying() {
        return stageEffectPlaying;
    }

    /**
     * 处理一条礼物展示消息。
     *
     * @param userInfo 发送礼物的用户
     * @param giftInfo 礼物信息（消息体 gifInfo）
     * @param durationSeconds 期望展示时长（秒）；<=0 使用默认值
     */
    public void handleGiftFloatingMessage(@Nullable BaseMsgBodyEntity.UserInfo userInfo,
                                          @Nullable BaseMsgBodyEntity.Giftinfo giftInfo,
                                          int durationSeconds) {
        // A message without gift info is dropped, but a null sender is allowed and shows the
        // default avatar with a blank name.
        if (giftInfo == null) {
            return;
        }
        GiftFloatingInfo info = new GiftFloatingInfo(userInfo, giftInfo, durationSeconds);
        // Queued messages are bound later, when they are dequeued, so that the views on screen are
        // not overwritten mid-banner.
        if (enqueueIfPlaying(info)) {
            return;
        }

        // Binding happens before any stage video starts, so the views are already filled while the
        // layout stays invisible until doStartAnim.
        bindData(info);
        startAnim(info);
    }

    private void bindData(GiftFloatingInfo info) {
        // isEmpty covers both null and the empty string that a missing sender produces.
        if (!TextUtils.isEmpty(info.headUrl)) {
            glideRequestManager.load(info.headUrl)
                    .centerCrop()
                    .placeholder(R.mipmap.default_user_icon)
                    .into(ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.default_user_icon);
        }

        tvName.setText(TextUtils.isEmpty(info.nickname) ? "" : info.nickname);

        // Only the first character, "送", is colored white; the gift name keeps the TextView's own
        // color. For example, a gift named Rose gives "送Rose" with index 0 white.
        String giftNameText = "送";
        if (!TextUtils.isEmpty(info.giftName)) {
            giftNameText = "送" + info.giftName;
        }
        SpannableString spannableString = new SpannableString(giftNameText);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGiftName.setText(spannableString);

        if (!TextUtils.isEmpty(info.giftImageUrl)) {
            ivGiftIcon.setVisibility(View.VISIBLE);
            glideRequestManager.load(info.giftImageUrl)
                    .centerInside()
                    .placeholder(R.mipmap.ic_smsg_icon)
                    .into(ivGiftIcon);
        } else {
            ivGiftIcon.setImageDrawable(null);
        }

        // A missing count is shown as "x1".
        String num = TextUtils.isEmpty(info.num) ? "1" : info.num;
        tvGiftNum.setText("x" + num);
    }

    private void startAnim(GiftFloatingInfo info) {
        // Play stages other than 1 to 3, or a null video view, skip the video and start the banner
        // at once.
        if (stageVideoView != null
                && (info.playStage == 1 || info.playStage == 2 || info.playStage == 3)) {
            playGiftStageAndContinue(info.playStage, info.duration);
        } else {
            consumeAndRunPendingGiftShowAction();
            doStartAnim(info.duration);
        }
    }

    private void playGiftStageAndContinue(int playStage, int durationSeconds) {
        // Set before the video starts so that enqueueIfPlaying queues every message that arrives
        // while it plays.
        stageEffectPlaying = true;
        int rawId;
        String asset;
        // 1 selects gift_99, 2 selects gift_520, and any other value selects gift_1314; startAnim
        // only passes 1, 2 or 3.
        if (playStage == 1) {
            rawId = R.raw.gift_99;
            asset = "gift_99.mp4";
        } else if (playStage == 2) {
            rawId = R.raw.gift_520;
            asset = "gift_520.mp4";
        } else {
            rawId = R.raw.gift_1314;
            asset = "gift_1314.mp4";
        }
        // The completion callback clears the flag, runs the pending action, and then starts the
        // banner with the data that was bound before the video.
        stageVideoView.playStageEffect(rawId, asset, () -> {
            stageEffectPlaying = false;
            consumeAndRunPendingGiftShowAction();
            doStartAnim(durationSeconds);
        });
    }

    private void consumeAndRunPendingGiftShowAction() {
        // The field is cleared before the action runs, so each action runs at most once, and an
        // action that sets a new one from inside run() keeps it.
        Runnable action = pendingGiftShowAction;
        if (action != null) {
            pendingGiftShowAction = null;
            // Exceptions from the action are swallowed so that the banner still starts afterwards.
            try {
                action.run();
            } catch (Exception ignored) {
            }
        }
    }

    /** 供外部调用：消费并执行待执行的收尾回调 */
    public void consumeAndRunPendingGiftShowActionExternal() {
        consumeAndRunPendingGiftShowAction();
    }

    /**
     * 若当前正在播放且未被取消，则将本条入队并返回 true，调用方不再播放；否则返回 false，调用方需自行开始播放。
     */
    private boolean enqueueIfPlaying(GiftFloatingInfo info) {
        // While a stage video plays, every message is queued regardless of the banner state.
        if (stageEffectPlaying) {
            msgQue.addLast(info);
            return true;
        }
        if (!isAnimPlaying) {
            return false;
        }
        // If the flag says a banner is playing but the set is no longer running, the flag is
        // treated as stale: it is reset and the caller plays this message directly.
        if (animatorSet != null && animatorSet.isRunning()) {
            msgQue.addLast(info);
            return true;
        }
        isAnimPlaying = false;
        return false;
    }

    private void doStartAnim(int durationSeconds) {
        // The duration is in seconds; for example, 0 becomes 3.
        int duration = durationSeconds <= 0 ? DEFAULT_DURATION_SEC : durationSeconds;
        int screenWidth = ScreenUtils.Companion.getScreenWidth(context);

        animLayout.setAlpha(1f);
        // Starts one full screen width to the left, fully opaque, so the slide-in enters from
        // off-screen.
        animLayout.setTranslationX(-screenWidth);
        animLayout.setTranslationY(0f);
        animLayout.setVisibility(View.VISIBLE);

        ObjectAnimator animIn = ObjectAnimator.ofFloat(animLayout, "translationX", -screenWidth, 0f);
        animIn.setDuration(ANIM_IN_MS);
        animIn.setInterpolator(new DecelerateInterpolator());

        // Rises 80dp while fading; at density 3 that is 240px.
        float upDistance = -dp2px(80);
        ObjectAnimator animY = ObjectAnimator.ofFloat(animLayout, "translationY", 0f, upDistance);
        animY.setDuration(ANIM_OUT_MS);
        ObjectAnimator animAlpha = ObjectAnimator.ofFloat(animLayout, "alpha", 1f, 0f);
        animAlpha.setDuration(ANIM_OUT_MS);

        AnimatorSet animOut = new AnimatorSet();
        animOut.playTogether(animY, animAlpha);
        // For example, a 3 s duration gives 3000 − 500 − 400 = 2100 ms of hold. A 1 s duration
        // gives 100 ms, which is raised to 500 ms, so a banner always lasts at least 1.4 s.
        int holdMs = Math.max(duration * 1000 - ANIM_IN_MS - ANIM_OUT_MS, ANIM_IN_MS);
        animOut.setStartDelay(holdMs);

        animatorSet = new AnimatorSet();
        // The slide-in runs first, then the exit waits holdMs before the rise and fade run
        // together.
        animatorSet.playSequentially(animIn, animOut);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                isAnimPlaying = true;
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // The queue advances only here, after the layout is hidden and its offsets are
                // reset.
                isAnimPlaying = false;
                resetView();
                displayFromMsgQue();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                // The Animator framework calls onAnimationEnd after onAnimationCancel, so a
                // cancelled banner still reaches displayFromMsgQue.
                isAnimPlaying = false;
                resetView();
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        animatorSet.start();
    }

    private void resetView() {
        // Restores alpha and offsets so that the next doStartAnim begins from a known state; its
        // own start values are then applied.
        animLayout.setVisibility(View.INVISIBLE);
        animLayout.setAlpha(1f);
        animLayout.setTranslationX(0f);
        animLayout.setTranslationY(0f);
    }

    private void displayFromMsgQue() {
        if (msgQue == null || msgQue.isEmpty()) {
            return;
        }
        // Each dequeued message goes through startAnim, so it can trigger its own stage video
        // before its banner.
        GiftFloatingInfo next = msgQue.pollFirst();
        if (next == null) {
            return;
        }
        bindData(next);
        startAnim(next);
    }

    public void release() {
        // Drops queued messages, cancels the running banner and clears the playing flag.
        if (msgQue != null) {
            // The queue is cleared before cancel(), so the end callback that cancel() fires finds
            // nothing to show.
            msgQue.clear();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
            // Removes the listeners so the set cannot call back into this object later.
            animatorSet.removeAllListeners();
        }
        isAnimPlaying = false;
    }

    private float dp2px(float dp) {
        // Converts dp to px using the display density; for example, 80dp at density 2 is 160px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * A snapshot of one message's display fields, taken when the message arrives and used when it
     * is shown or dequeued.
     */
    private static class GiftFloatingInfo {
        final String headUrl;
        final String nickname;
        final String giftName;
        final String giftImageUrl;
        final String num;
        final int duration;
        final int playStage;

        GiftFloatingInfo(@Nullable BaseMsgBodyEntity.UserInfo userInfo,
                         @NonNull BaseMsgBodyEntity.Giftinfo giftInfo,
                         int durationSeconds) {
            // A null sender gives empty strings, which bindData turns into the default avatar and
            // an empty name.
            this.headUrl = userInfo != null ? userInfo.getHeadimage() : "";
            this.nickname = userInfo != null ? userInfo.getNickname() : "";
            this.giftName = giftInfo.getName();
            this.giftImageUrl = giftInfo.getImage_url();
            this.num = giftInfo.getNum();
            this.duration = durationSeconds;
            // A missing or non-numeric play stage becomes 0, which means no stage video.
            this.playStage = parseIntSafe(giftInfo.getPlay_stage());
        }

        private static int parseIntSafe(String value) {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            try {
                // Surrounding spaces are trimmed first, so " 2 " parses as 2.
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
    }
}
