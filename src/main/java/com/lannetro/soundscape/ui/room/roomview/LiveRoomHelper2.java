/*
 * Drives three animated banner lanes at the top of a live room: a headline lane (headlineContainer
 * holding tvHeadLine and headlineImage), a fly-screen lane (flyTopGiftShowAll) for wall, lucky-bag
 * and trumpet views, and a system-information lane (systemLayout). Each lane owns an AnimatorSet
 * that slides its view in from the right edge, holds it, then slides it out to the left; the
 * listeners toggle visibility and the playing flags, and on a normal end pull the next queued
 * message. The headline and fly lanes share one pair of queues and wait for each other, so both
 * setHeadlineContainer and setTopGiftFly must be called before showHeadLine. Incoming messages are
 * routed by the runtime type of their msgbody.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.GameInfoEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.room.roomentity.ActivityRunway;
import com.lannetro.soundscape.ui.room.roomentity.BuyNobleRunwayMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMoreRunwayMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMoreRunwayUserEntity;
import com.lannetro.soundscape.ui.room.roomentity.HeadLineMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemInformationEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallRedPackMsgBodyEntity;
import com.lannetro.soundscape.utils.FileUtils;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.UiUtil;
import com.lannetro.soundscape.utils.VipUtils;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Random;

public class LiveRoomHelper2 {

    private static final String TAG = "LiveRoomHelper2";
    private final FragmentActivity mActivity;

    private TextView tvHeadLine;
    private View headlineContainer;
    private ImageView headlineImage;

    private FrameLayout systemLayout;
    private FrameLayout flyTopGiftShowAll;
    /**
     * Noble titles indexed by noble_id - 7, so noble 7 maps to the first entry and noble 8 to the
     * second; ids below 7 never read this array.
     */
    private final String[] NOBLE_NAME = {"亲王", "至尊王者"};

    /**
     * Pending lucky-bag messages for the fly lane; getNextMsg drains this queue before otherMsg,
     * so lucky bags jump ahead of headline and wall messages that arrived earlier.
     */
    private ArrayDeque<ChatMsgEntity> redPackMsg = new ArrayDeque<>();
    /**
     * Pending headline, multi-gift and wall messages, consumed in arrival order by getNextMsg
     * through display.
     */
    private ArrayDeque<ChatMsgEntity> otherMsg = new ArrayDeque<>();
    /**
     * Pending system-information messages; this queue is independent of the other two and only
     * advances when SystemAnimSet ends normally.
     */
    private ArrayDeque<ChatMsgEntity> sysMsg = new ArrayDeque<>();


    private AnimatorSet flyGiftAnimSet, headLineAnimSet, SystemAnimSet;
    private ObjectAnimator flyWaitAnimator;
    /**
     * Reused headline text buffer; display and the set...Content methods clear and refill this
     * same instance, so the text of only one headline exists at a time.
     */
    private SpannableStringBuilder builder = null;
    /**
     * Each flag is set in its lane's onAnimationStart and cleared on end or cancel; showHeadLine
     * and showSystem read them to choose between playing now and queueing.
     */
    private boolean isFlyAnimPlaying = false;
    private boolean isSysAnimPlaying = false;
    private boolean isAnimPlaying = false;

    private OnJumpRoomListener onJumpRoomListener;

    /**
     * Builds a mipmap name from num + 1, so a zero-based roll of 0 resolves "ic_emoj_dice_1";
     * getIdentifier returns 0 when no such resource exists. The next two methods follow the same
     * scheme with their own prefixes.
     */
    public static int getDiceResult(Context context, int num) {
        String name = "ic_emoj_dice_" + (num + 1);
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getCaiquanResult(Context context, int num) {
        String name = "ic_emoj_morra_" + (num + 1);
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int getBallResult(Context context, int num) {
        String name = "ic_emoj_ball_" + (num + 1);
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public LiveRoomHelper2(FragmentActivity activity) {
        mActivity = activity;
    }

    /**
     * Creates a fresh builder and rebuilds the headline animators; the animators target
     * headlineContainer, which this setter leaves unchanged.
     */
    public void setTvHeadLine(TextView tvSpeak) {
        this.tvHeadLine = tvSpeak;
        builder = new SpannableStringBuilder();
        initHeadLineAnim();
    }

    /**
     * Takes the whole headline card, looks up its text and background image views, then builds
     * headLineAnimSet against the card, so it must be called before any headline is shown.
     */
    public void setHeadlineContainer(View headlineContainer) {
        this.headlineContainer = headlineContainer;
        tvHeadLine = headlineContainer.findViewById(R.id.tv_headline);
        headlineImage = headlineContainer.findViewById(R.id.headLineImage);
        builder = new SpannableStringBuilder();
        initHeadLineAnim();
    }


    /**
     * Stores the fly-lane container and builds flyGiftAnimSet; the headline end listener calls
     * flyGiftAnimSet.isRunning(), so this setter is needed even when only headlines are shown.
     */
    public void setTopGiftFly(FrameLayout flyTopGiftShowAll) {
        this.flyTopGiftShowAll = flyTopGiftShowAll;
        initTopGiftFlyAnim();
    }

    /**
     * The parameter is the system-information container despite its name; it becomes systemLayout
     * and SystemAnimSet is built around it.
     */
    public void setSystemInfor(FrameLayout flyTopGiftShowAll) {

        this.systemLayout = flyTopGiftShowAll;
        initSystemAnim();
    }


    /**
     * Slide in for 800 ms from one screen width right, hold 5000 ms, slide out 800 ms to one
     * screen width left: 6600 ms per system message.
     */
    private void initSystemAnim() {
        SystemAnimSet = new AnimatorSet();
        int width = ScreenUtils.Companion.getScreenWidth(mActivity);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(systemLayout, View.TRANSLATION_X, width, 0);
        animator2.setDuration(800);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(systemLayout, View.TRANSLATION_X, 0, -width);
        animator4.setDuration(800);
        //停留动画，控制跳转到下一个的间隔用的
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(systemLayout, View.TRANSLATION_X, 0, 0);
        animator3.setDuration(5000);
        SystemAnimSet.playSequentially(animator2, animator3, animator4);

        // Start shows the lane; end hides it, drops the inflated message view and shows the next
        // queued message, which chains the queue one message per run.
        SystemAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                systemLayout.setVisibility(View.VISIBLE);
                isSysAnimPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                systemLayout.setVisibility(View.GONE);
                systemLayout.removeAllViews();
                isSysAnimPlaying = false;
                getNextSysMsg();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isSysAnimPlaying = false;
                systemLayout.removeAllViews();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Same slide-in, hold, slide-out shape as the system lane; the hold animator is kept in
     * flyWaitAnimator so each start can set its own hold time.
     */
    private void initTopGiftFlyAnim() {
        flyGiftAnimSet = new AnimatorSet();

        int width = ScreenUtils.Companion.getScreenWidth(mActivity);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(flyTopGiftShowAll, View.TRANSLATION_X, width, 0);
        animator2.setDuration(800);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(flyTopGiftShowAll, View.TRANSLATION_X, 0, -width);
        animator4.setDuration(800);
        //停留动画，控制跳转到下一个的间隔用的
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(flyTopGiftShowAll, View.TRANSLATION_X, 0, 0);
        animator3.setDuration(5000);
        // Keeping a reference lets startFlyGiftAnim change the hold, for example 3000 ms for a
        // 3-second trumpet, giving 800 + 3000 + 800 = 4600 ms in total.
        flyWaitAnimator = animator3;
        flyGiftAnimSet.playSequentially(animator2, animator3, animator4);

        flyGiftAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                flyTopGiftShowAll.setVisibility(View.VISIBLE);
                isFlyAnimPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Children are removed on every end, so the container is empty again and
                // startFlyGiftAnim will refuse to play until a new view is added.
                flyTopGiftShowAll.setVisibility(View.GONE);
                flyTopGiftShowAll.removeAllViews();
                isFlyAnimPlaying = false;
                // If the headline lane is still playing, its own end listener will call getNextMsg
                // instead; this keeps the two lanes from each pulling a message at the same
                // moment.
                if (headLineAnimSet.isRunning()) {
                    return;
                }
                getNextMsg();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isFlyAnimPlaying = false;
                flyTopGiftShowAll.removeAllViews();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Headline lane timing is 800 ms in, 4000 ms hold, 800 ms out, 5600 ms in all; unlike the
     * other lanes its views are reused, so nothing is removed on end.
     */
    private void initHeadLineAnim() {
        headLineAnimSet = new AnimatorSet();
        int width = ScreenUtils.Companion.getScreenWidth(mActivity);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(headlineContainer, View.TRANSLATION_X, width, 0);
        animator2.setDuration(800);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(headlineContainer, View.TRANSLATION_X, 0, -width);
        animator4.setDuration(800);
        //停留动画，控制跳转到下一个的间隔用的
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(headlineContainer, View.TRANSLATION_X, 0, 0);
        animator3.setDuration(4000);
        headLineAnimSet.playSequentially(animator2, animator3, animator4);

        headLineAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                headlineContainer.setVisibility(View.VISIBLE);
                isAnimPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                headlineContainer.setVisibility(View.GONE);
                isAnimPlaying = false;
                // Mirror of the fly-lane check: only the lane that finishes last triggers
                // getNextMsg.
                if (flyGiftAnimSet.isRunning()) {
                    return;
                }
                getNextMsg();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimPlaying = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Entry point for headline-lane messages; a null entity is ignored.
     */
    public void showHeadLine(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }

        // Plays immediately only when neither the headline nor the fly lane is busy, so the two
        // lanes never show queued content at the same time. display starts the headline animation
        // when text was built, disRedPackPlay adds a lucky-bag view if applicable, and
        // startFlyGiftAnim only runs when the fly container has a child.
        if (!isAnimPlaying && !isFlyAnimPlaying) {
            display(builder, entity);
            disRedPackPlay(entity);
            startFlyGiftAnim();
        } else {
            // Lucky-bag messages go to their own queue so getNextMsg can give them priority.
            if (entity.getMsgbody() instanceof UpWallRedPackMsgBodyEntity) {
                redPackMsg.addLast(entity);
            } else {
                otherMsg.addLast(entity);
            }
        }
    }


    /**
     * System messages queue only while the system lane is playing; otherwise they are displayed
     * and animated right away.
     */
    public void showSystem(ChatMsgEntity entity) {
        if (entity == null) {
            return;
        }
        if (isSysAnimPlaying) {
            sysMsg.addLast(entity);
        } else {
            displaySystem(entity);
        }
    }


    /**
     * Wall and lucky-bag bodies are sent to the fly lane and never touch the headline text; the
     * other body types fill the shared builder and start the headline animation only when the
     * result is non-empty.
     */
    private void display(SpannableStringBuilder builder, ChatMsgEntity entity) {
        if (entity.msgbody instanceof UpWallMsgBodyEntity || entity.msgbody instanceof UpWallRedPackMsgBodyEntity) {
            //上墙消息 放到飞屏中显示
            disFlyGiftPlay(entity);
            return;
        }
        LogUtils.e(TAG, "display: 2021/9/18========start========");
        // Cleared first so a click handler from a previous headline does not survive; case 18 and
        // case 32 of setHeadlineContent may set a new one.
        tvHeadLine.setOnClickListener(null);
        if (entity.msgbody instanceof HeadLineMsgBodyEntity) {
            //系统礼物播报等消息 头条播报
            builder = setHeadlineContent(builder, (HeadLineMsgBodyEntity) entity.msgbody);
        } else if (entity.msgbody instanceof GiftMoreRunwayMsgBodyEntity) {
            // The set...Content methods clear and refill the passed builder, which is the same
            // object as the field, and return it.
            builder = setGiftMoreRunwayContent(builder, (GiftMoreRunwayMsgBodyEntity) entity.msgbody);
        } else if (entity.msgbody instanceof BuyNobleRunwayMsgBodyEntity) {
            //开通贵族消息
            builder.clear();
        }

        // An empty builder, as produced for a noble purchase or a headline without a gift, means
        // no text is set and no animation starts, so that message is dropped.
        if (builder.length() > 0) {
            tvHeadLine.setText(builder);
            startHeadlinAnim();
        }
    }


    /**
     * Builds a wall message view (wealth-level icon, nickname, emoji-formatted content) and adds
     * it to the fly container; other body types leave the container untouched, which is why lucky
     * bags are added separately by disRedPackPlay.
     */
    private void disFlyGiftPlay(ChatMsgEntity entity) {
        if (entity.getMsgbody() instanceof UpWallMsgBodyEntity) {
            UpWallMsgBodyEntity bodyEntity = (UpWallMsgBodyEntity) entity.getMsgbody();
            View inflate = View.inflate(mActivity, R.layout.live_room_fly_up_wall_activity, null);
            TextView tvRoomName = inflate.findViewById(R.id.tv_speak);
            tvRoomName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvRoomName.setSingleLine(true);
            tvRoomName.setSelected(true);
            tvRoomName.setFocusable(true);
            tvRoomName.setFocusableInTouchMode(true);
            //需要设置这两个属性，否则滚动效果不能正常显示；
            int rid = bodyEntity.getRoominfo().getRid();
            // Tapping the banner jumps to the message's room unless it is the room currently
            // shown, in which case a toast is shown; an empty roomtype falls back to room type 1,
            // otherwise the string is parsed as an int.
            inflate.setOnClickListener((View.OnClickListener) v -> {
                if (onJumpRoomListener != null) {
                    if (AppMemContext.rid == rid) {
                        ToastUtil.showToast("在本房间哦");
                    } else {
                        if (TextUtils.isEmpty(bodyEntity.getRoominfo().getRoomtype())) {
                            onJumpRoomListener.jumpRoom(rid, 1);
                        } else {
                            onJumpRoomListener.jumpRoom(rid, Integer.parseInt(bodyEntity.getRoominfo().getRoomtype()));
                        }
                    }
                }
            });

            UpWallMsgBodyEntity.SenderBean senderBean = bodyEntity.getSender();
            //财富等级图标 昵称：内容
            SpannableStringBuilder builder = new SpannableStringBuilder();

            SpannableString spannableString = null;
            String level = "level";
            spannableString = new SpannableString(level);
            // An empty wealth level is treated as level 1 before the icon lookup.
            int wealthLevel = TextUtils.isEmpty(senderBean.getWealth_level()) ? 1 : Integer.parseInt(senderBean.getWealth_level());

            int bgUrl = VipUtils.getWealthLevelIconOptimized(wealthLevel);
            Bitmap bitmap = UiUtil.drawFlagsTextToBitmap(inflate.getContext(), bgUrl, "");
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(inflate.getContext(), bitmap);
            // The five characters of the placeholder word are covered by the wealth icon span, so
            // the icon replaces the word on screen.
            spannableString.setSpan(verticalImageSpan, 0, level.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.append(spannableString);

            builder.append(" " + senderBean.getNickname() + "：");
            builder.append(FaceManager.formatEmojiText(bodyEntity.getContent()));
            tvRoomName.setText(builder);
            flyTopGiftShowAll.addView(inflate);
        }
    }

    /**
     * Only SystemInformationEntity bodies are inflated and animated; any other body adds nothing
     * and leaves the lane idle.
     */
    private void displaySystem(ChatMsgEntity msgEntity) {
        if (msgEntity.getMsgbody() instanceof SystemInformationEntity) {
            SystemInformationEntity systemInformationEntity = (SystemInformationEntity) msgEntity.getMsgbody();
            View inflate = View.inflate(mActivity, R.layout.system_information, null);
            TextView tvRoomName = inflate.findViewById(R.id.tv_system_information_content);
            tvRoomName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvRoomName.setSingleLine(true);
            tvRoomName.setFocusable(true);
            tvRoomName.setFocusableInTouchMode(true);
            //需要设置这两个属性，否则滚动效果不能正常显示；
            tvRoomName.setSelected(false);
            // Selection is turned off and back on 100 ms later so the marquee starts after the
            // view has been added to systemLayout.
            tvRoomName.postDelayed(() ->
                    tvRoomName.setSelected(true), 100);
            tvRoomName.setText(systemInformationEntity.getContent());
            systemLayout.addView(inflate);
            SystemAnimSet.start();
        }
    }

    //福袋飞屏
    private void disRedPackPlay(ChatMsgEntity chatMsgEntity) {
        // Builds the lucky-bag banner text: nickname, room title, one of two wording variants,
        // price and a coin icon, then adds the view to the fly container.
        if (chatMsgEntity.getMsgbody() instanceof UpWallRedPackMsgBodyEntity) {
            LogUtils.d(TAG, "disRedPackPlay chatMsgEntity: " + chatMsgEntity.toString());
            UpWallRedPackMsgBodyEntity bodyEntity = (UpWallRedPackMsgBodyEntity) chatMsgEntity.getMsgbody();
            // Balloon lucky bags (red type "3") use the same layout.
            View inflate = View.inflate(mActivity, R.layout.live_room_red_envelope_send_activity, null);
            TextView tvRoomName = inflate.findViewById(R.id.tv_speak);
            tvRoomName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvRoomName.setSingleLine(true);
            tvRoomName.setSelected(true);
            tvRoomName.setFocusable(true);
            tvRoomName.setFocusableInTouchMode(true);
            //需要设置这两个属性，否则滚动效果不能正常显示；
            int rid = bodyEntity.getRoominfo().getRid();
            // Same jump rule as wall messages, but the room type comes straight from the int
            // getter with no fallback.
            inflate.setOnClickListener((View.OnClickListener) v -> {
                if (onJumpRoomListener != null) {
                    if (AppMemContext.rid == rid) {
                        ToastUtil.showToast("在本房间哦");
                    } else {
                        onJumpRoomListener.jumpRoom(rid, bodyEntity.getRoominfo().getRoom_type());
                    }
                }
            });

            UpWallRedPackMsgBodyEntity.SenderBean senderBean = bodyEntity.getSender();
            //昵称 在 roomtitle 发出福袋 价格
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(senderBean.getNickname() + " ");
            builder.append("在");
            builder.append(bodyEntity.getRoominfo().getRoomtitle() + " ");
            // Red type "3" selects the alternative lucky-bag wording.
            if (TextUtils.equals(bodyEntity.getRedpack().getRedtype(), "3")) {
                builder.append("触发万圣节幸运福袋 ");
            } else {
                builder.append("发出福袋 ");
            }
            builder.append(bodyEntity.getRedpack().getPrice());
            // dot marks the space appended after the price; the coin image span covers exactly
            // that one character, e.g. a builder of length 15 gets the icon on 15..16.
            int dot = builder.length();
            builder.append(" ");

            builder.setSpan(new VerticalImageSpan(mActivity, R.mipmap.ic_zhuan), dot, dot + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvRoomName.setText(builder);
            flyTopGiftShowAll.addView(inflate);
        }
    }

    /**
     * Default fly-lane hold of 5000 ms.
     */
    private void startFlyGiftAnim() {
        startFlyGiftAnim(5000);
    }

    /**
     * Returns without animating when the container is empty, which is what keeps headline-only
     * messages from triggering the fly lane.
     */
    private void startFlyGiftAnim(int duration) {
        if (flyTopGiftShowAll == null || flyTopGiftShowAll.getChildCount() < 1) {
            return;
        }
        // The hold time persists on the animator, so every start sets it explicitly; the
        // no-argument overload resets it to 5000 ms after a trumpet used another value.
        if (flyWaitAnimator != null) {
            flyWaitAnimator.setDuration(duration);
        }
        flyGiftAnimSet.start();
        flyTopGiftShowAll.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the text view visible in addition to the card, which onAnimationStart makes visible.
     */
    private void startHeadlinAnim() {
        headLineAnimSet.start();
        tvHeadLine.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the builder and fills it according to the numeric headline type, applying a white
     * base span and coloured spans at computed offsets; several types also insert a cached gift
     * image and change the card background. Returns the same builder, empty when the gift is
     * missing or the type is unknown.
     */
    private SpannableStringBuilder setHeadlineContent(SpannableStringBuilder builder, HeadLineMsgBodyEntity
            headLineMsgBodyEntity) {
        builder.clear();
        LogUtils.e("type = " + headLineMsgBodyEntity.getType());
        GiftEntity giftEntity = headLineMsgBodyEntity.getGift();
        // Every branch reads the gift, so a headline without one yields empty text and display
        // will not animate it.
        if (giftEntity == null) {
            return builder;
        }
        int type = headLineMsgBodyEntity.getType();
        switch (type) {
            //中奖播报
            case 17: {
                // Prize headline: the game background is only set when the total price is at least
                // 1000; below that headlineImage keeps whatever image it last had.
                int price = giftEntity.getTotal_price();
                if (price >= 1000) {
                    headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                }
                String name = headLineMsgBodyEntity.getSender().getNickname();
                String headlineText = mActivity.getString(R.string.room_headline_award, name, giftEntity.getGiftname(),
                        "" + giftEntity.getMultiple(), "" + giftEntity.getNumber(), "" + price);
                builder.append(headlineText);
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, headlineText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The nickname span starts at index 3 and spans the nickname length, e.g. a
                // 3-character name is coloured on 3..6; this follows the layout of the award
                // string resource.
                int end = headLineMsgBodyEntity.getSender().getNickname().length() + 3;
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.room_live_chat_user_name)), 3, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            }
            //送礼播报
            case 18: {
                // Gift headline: gifts with gid "3" or "4" make the text clickable to jump to the
                // sender's room; every other gid clears the click handler.
                int noble_id = headLineMsgBodyEntity.getSender().getNoble_id();
                int price = giftEntity.getTotal_price();
                String sendName = headLineMsgBodyEntity.getSender().getNickname();
                String getterName = headLineMsgBodyEntity.getGetter().getNickname();
                if ("3".equals(giftEntity.getGid()) || "4".equals(giftEntity.getGid())) {
                    tvHeadLine.setOnClickListener(v -> {
                        if (onJumpRoomListener != null) {
                            onJumpRoomListener.jumpRoom(headLineMsgBodyEntity.getRoominfo().getRid(), headLineMsgBodyEntity.getRoominfo().getRoomType());
                        }
                    });
                } else {
                    tvHeadLine.setOnClickListener(null);
                }
                setGiftTvBg(noble_id, price, tvHeadLine);
                int start = 0, end1 = 0;
                String tmpHead;
                // noble_id below 7 uses the plain template; 7 and above use the noble template
                // with the title taken from NOBLE_NAME.
                if (noble_id < 7) {
                    tmpHead = mActivity.getString(R.string.room_headline_sendgift, sendName, getterName, giftEntity.getCount() + "", giftEntity.getGiftname());
                } else {
                    tmpHead = mActivity.getString(R.string.room_headline_noble_sendgift, sendName, NOBLE_NAME[noble_id - 7], getterName, giftEntity.getCount() + "", giftEntity.getGiftname());
                }
                builder.append(tmpHead);
                //前景色背景设置
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, tmpHead.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                LogUtils.e(TAG, "200-------------" + tmpHead);
                // For plain senders the sender name is coloured from 0 and the getter name from
                // sendNameLen + 4, e.g. "Bob" and "Ann" give a getter span of 7..10. For nobles
                // the span starts after the sender name plus one character and runs 10 characters
                // for noble 7 or 12 for noble 8, covering the title text inserted by the template.
                if (noble_id < 7) {
                    int sendNameLen = sendName.length();
                    builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.room_live_chat_user_name)), 0, sendNameLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    start = sendNameLen + 4;
                    end1 = start + getterName.length();
                } else {
                    start = sendName.length() + 1;
                    if (noble_id == 7) {
                        end1 = start + 10;
                    } else if (noble_id == 8) {
                        end1 = start + 12;
                    }
                }
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.room_live_chat_user_name)), start, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            }
            //动感足球
            case 19: {
                LogUtils.d(TAG, "HeadLineMsgBodyEntity.TYPE_AWARD_LUCK_FOOTBALL--动感足球");
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String name = headLineMsgBodyEntity.getSender().getNickname();
                String gamename = String.valueOf(giftEntity.getCount());
                String giftname = giftEntity.getGiftname();
                String headlineText = mActivity.getString(R.string.runway_football, name, gamename, giftname);
                builder.append(headlineText);
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, headlineText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                int end = name.length(); //用户名字
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The gift image replaces two characters at dot = nickname length + 14 + count
                // digits, e.g. a 4-character name and count "10" put the image on 20..22; the
                // offset follows the football string template.
                int dot = end + 14 + gamename.length();
                File dir = FileUtils.getCachDir(mActivity);
                //动感图片
                String fileName = "/mgift" + giftEntity.getGid();
                File gameFly = new File(dir, fileName);

                // The image comes from the cached file "mgift" + gid in the app cache dir;
                // BitmapFactory.decodeFile returns null when that file is missing or unreadable.
                Bitmap bitmapt = BitmapFactory.decodeFile(gameFly.getAbsolutePath());
                builder.setSpan(new VerticalImageSpan(mActivity, bitmapt, ImageSpan.ALIGN_BASELINE), dot, dot + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            }
            //砸蛋
            case 2: {
                String nickName = headLineMsgBodyEntity.getSender().getNickname();
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String gameName = "" + giftEntity.getCount();
                String giftname = giftEntity.getGiftname();
                String headlineText = mActivity.getString(R.string.runway_egg, nickName, gameName, giftname);

                builder.append(headlineText);
                //前景色背景设置
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, headlineText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int end = nickName.length(); //用户名字
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Same scheme with an offset of 9 for the egg template, e.g. a 5-character name
                // and count "3" give dot 15 and an image on 15..17.
                int dot = end + 9 + gameName.length();

                File dir = FileUtils.getCachDir(mActivity);
                //动感图片
                String fileName = "/mgift" + giftEntity.getGid();
                File gameFly = new File(dir, fileName);

                Bitmap bitmapt = BitmapFactory.decodeFile(gameFly.getAbsolutePath());
                builder.setSpan(new VerticalImageSpan(mActivity, bitmapt, ImageSpan.ALIGN_BASELINE), dot, dot + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            }
            //飞镖
            case 3: {
                String nickName2 = headLineMsgBodyEntity.getSender().getNickname();
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String headlineText = mActivity.getString(R.string.runway_shoot_darts, nickName2, "" + giftEntity.getCount(), giftEntity.getGiftname());
                builder.append(headlineText);
                //前景色背景设置
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, headlineText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int end = headLineMsgBodyEntity.getSender().getNickname().length();
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Offset 11 for the darts template; the count digits are measured from the gift
                // count the same way as the text that was formatted.
                int dot = end + 11 + String.valueOf(giftEntity.getCount()).length();
                File dir = FileUtils.getCachDir(mActivity);
                //动感图片
                String fileName = "/mgift" + giftEntity.getGid();
                File gameFly = new File(dir, fileName);

                Bitmap bitmapt = BitmapFactory.decodeFile(gameFly.getAbsolutePath());
                builder.setSpan(new VerticalImageSpan(mActivity, bitmapt, ImageSpan.ALIGN_BASELINE), dot, dot + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            }
            //大航海
            case 26: {
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String nickName3 = headLineMsgBodyEntity.getSender().getNickname();

                String gameName2 = "" + giftEntity.getCount();
                String giftname = giftEntity.getGiftname();
                String headlineText = mActivity.getString(R.string.runway_big_sailing, nickName3, gameName2, giftname);
                builder.append(headlineText);
                //前景色背景设置
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, headlineText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                int end = nickName3.length(); //用户名字
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // Offset 11 again for the sailing template, e.g. a 6-character name and count "12"
                // give dot 19 and an image on 19..21.
                int dot = end + 11 + gameName2.length();

                File dir = FileUtils.getCachDir(mActivity);
                //动感图片
                String fileName = "/mgift" + giftEntity.getGid();
                File gameFly = new File(dir, fileName);

                Bitmap bitmapt = BitmapFactory.decodeFile(gameFly.getAbsolutePath());
                builder.setSpan(new VerticalImageSpan(mActivity, bitmapt, ImageSpan.ALIGN_BASELINE), dot, dot + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            }
            //活动类型跑道
            case 32: {
                LogUtils.e(TAG, "活动类型跑道展示");
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.ic_live_room_headline));
                ActivityRunway runwayNew = headLineMsgBodyEntity.getRunwayNew();
                String headlineText = runwayNew.getContent();
                builder.append(headlineText);
                //前景色背景设置
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, headlineText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                //高亮区间格式为 "起点_终点"
                String[] highlights = runwayNew.getHighlight();
                // Each highlight is "start_end" with character indices into the content, e.g.
                // "2_5" colours characters 2 to 4; indices are parsed without range checks, so
                // they must fit inside the content.
                if (highlights != null && highlights.length > 0) {
                    for (String highlight : highlights) {
                        String[] split = highlight.split("_");
                        LogUtils.e(TAG, Arrays.toString(split));
                        builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), Integer.parseInt(split[0]), Integer.parseInt(split[1]), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                // Tapping an activity headline dispatches on the runway's link type.
                tvHeadLine.setOnClickListener(v -> handleActivityAction(runwayNew));
                break;
            }
            //服务端下发内容，礼物图片存在时在末尾补"00"作为图标占位
            case 40: {
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String nickName = headLineMsgBodyEntity.getSender().getNickname();
                String gameName = "" + giftEntity.getCount();
                File dir = FileUtils.getCachDir(mActivity);
                //动感图片
                String fileName = "/mgift" + giftEntity.getGid();
                File gameFly = new File(dir, fileName);
                // Server-supplied text; when the cached gift image exists two "00" characters are
                // appended as a placeholder that the image span later covers, e.g. 20 characters
                // become 22 and the image spans 20..22.
                String trueTmp = headLineMsgBodyEntity.getContent();
                if (gameFly.exists()) {
                    trueTmp += "00";
                }
                builder.append(trueTmp);

                //前景色背景设置
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, trueTmp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                int end = nickName.length(); //用户名字
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // If the text contains the fixed currency word, no image is drawn and the appended
                // "00" stays visible as text.
                if (gameFly.exists() && !trueTmp.contains("钻石")) {
                    int dot = trueTmp.length() - 2;
                    Bitmap bitmapt = BitmapFactory.decodeFile(gameFly.getAbsolutePath());
                    builder.setSpan(new VerticalImageSpan(mActivity, bitmapt, ImageSpan.ALIGN_BASELINE), dot, dot + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            }
            default:
                break;
        }
        return builder;
    }

    /**
     * Link type 2 treats the link as a room id and passes the link type itself, here 2, as the
     * room type; type 1 opens the link as a web page with the account token appended as a query
     * parameter; type 3 launches a game page whose name and URL come from the runway. Other types
     * do nothing.
     */
    private void handleActivityAction(ActivityRunway runwayNew) {
        int linkType = runwayNew.getLinkType();
        switch (linkType) {
            case 2:
                if (onJumpRoomListener != null) {
                    String link = runwayNew.getLink();
                    if (TextUtils.isEmpty(link)) {
                        return;
                    }
                    // Integer.parseInt throws NumberFormatException if the link is not a plain
                    // number.
                    onJumpRoomListener.jumpRoom(Integer.parseInt(link), runwayNew.getLinkType());
                }
                break;
            case 1:
                ToastUtil.showToast("进入活动");
                Bundle bundle = new Bundle();
                bundle.putString("url", runwayNew.getLink() + "?token=" + AppMemContext.getAccountToken());
                CcProxy.startAdvertiseActivity(bundle);
                break;
            case 3:
                GameInfoEntity gameInfo = new GameInfoEntity();
                gameInfo.setGame_type(1);
                gameInfo.setShow_type(1);
                gameInfo.setGame_name(runwayNew.getLinkTitle());
                gameInfo.setGame_url(runwayNew.getLink());
                CcProxy.startLiveRoomGamesActivity(GsonUtils.toJson(gameInfo));
                break;
            default:
                break;
        }

    }


    /**
     * 多人/全麦送礼跑道内容
     */
    public SpannableStringBuilder setGiftMoreRunwayContent(SpannableStringBuilder builder, GiftMoreRunwayMsgBodyEntity giftMoreEntity) {
        // Builds text for gifts sent to several people or the whole mic: the per-person count is
        // the total count divided by the number of getter uids, using integer division, so 10
        // gifts across 3 getters show 3; with no getters the count is 0.
        if (giftMoreEntity == null) {
            return builder;
        }
        builder.clear();
        GiftMoreRunwayUserEntity getter = giftMoreEntity.getGetter();
        int start = 0, end = 0;
        //个数
        int count = 0;
        if (getter == null || getter.getUid() == null || getter.getUid().size() <= 0) {
            count = 0;
        } else {
            //除以麦上的人
            count = giftMoreEntity.getGift().getCount() / getter.getUid().size();
        }
        int noble_id = giftMoreEntity.getSender().getNoble_id();
        String tmpHead = null;

        int gift_price = giftMoreEntity.getGift().getTotal_price();
        String sendName = giftMoreEntity.getSender().getNickname();
        String getterName = "";
        // All-mic gifts pass an empty getter name to the template; targeted gifts use the getter's
        // combined nickname, or an empty string when there is no getter.
        if (giftMoreEntity.isIs_all()) {
            setGiftTvBg(noble_id, gift_price, tvHeadLine);
            if (noble_id < 7) {
                tmpHead = mActivity.getString(R.string.room_headline_sendgift_all_mic, sendName, "", count + "", giftMoreEntity.getGift().getGiftname());
            } else {
                tmpHead = mActivity.getString(R.string.room_headline_noble_sendgift_all_mic, sendName, NOBLE_NAME[noble_id - 7], "", count + "", giftMoreEntity.getGift().getGiftname());
            }
        } else {
            setGiftTvBg(noble_id, gift_price, tvHeadLine);
            if (getter != null) {
                getterName = getter.getAllNickName();
            } else {
                getterName = "";
            }
            if (noble_id < 7) {
                tmpHead = mActivity.getString(R.string.room_headline_sendgift_more, sendName, getterName, count + "", giftMoreEntity.getGift().getGiftname());
            } else {
                tmpHead = mActivity.getString(R.string.room_headline_noble_sendgift_more, sendName, NOBLE_NAME[noble_id - 7], getterName, count + "", giftMoreEntity.getGift().getGiftname());
            }
        }
        builder.append(tmpHead);
        //前景色背景设置
        builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, tmpHead.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Plain senders: the getter span starts at sendNameLen + 6, so for all-mic messages it is
        // empty (start equals end). Nobles: the span starts after the sender name plus one and
        // runs 16 or 18 characters for all-mic, 12 or 14 otherwise, for noble 7 and 8
        // respectively.
        if (noble_id < 7) {
            int sendNameLen = sendName.length();
            builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.room_live_chat_user_name)), 0, sendNameLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = sendNameLen + 6;
            end = getterName.length() + start;
        } else {
            start = sendName.length() + 1;
            if (giftMoreEntity.isIs_all()) {
                if (noble_id == 7) {
                    end = start + 16;
                } else if (noble_id == 8) {
                    end = start + 18;
                }
            } else if (noble_id == 7) {
                end = start + 12;
            } else if (noble_id == 8) {
                end = start + 14;
            }
        }

        builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.room_live_chat_user_name)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Only non-noble senders (noble_id up to 6) with a total price of at least 1000 switch the
     * headline background; in every other case the previous background stays.
     */
    private void setGiftTvBg(int noble_id, int gift_price, TextView tvHeadLine) {
        //非贵族且礼物总价不低于1000时换头条背景
        if (noble_id <= 6 && gift_price >= 1000) {
            headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.ic_live_room_headline));
        }
    }

    /**
     * Shows exactly one queued message per call, lucky bags first, then the rest; further messages
     * follow through the lanes' end listeners.
     */
    private void getNextMsg() {
        if (redPackMsg.size() > 0) {
            ChatMsgEntity chatMsgEntity = redPackMsg.pollFirst();
            if (chatMsgEntity != null) {
                disRedPackPlay(chatMsgEntity);
                startFlyGiftAnim();
            }
        } else if (otherMsg.size() > 0) {
            //头条界面
            ChatMsgEntity msgEntity = otherMsg.pollFirst();
            // A headline message starts the headline lane through display, while startFlyGiftAnim
            // only has effect when display added a wall view to the fly container.
            if (msgEntity != null) {
                display(builder, msgEntity);
                startFlyGiftAnim();
            }
        }
    }

    /**
     * Pulls one queued system message; called from SystemAnimSet's end listener, so an empty queue
     * simply lets the lane stay hidden.
     */
    private void getNextSysMsg() {
        if (sysMsg.isEmpty()) {
            return;
        }
        ChatMsgEntity msgEntity = sysMsg.pollFirst();
        if (msgEntity == null) {
            return;
        }
        displaySystem(msgEntity);
    }


    /**
     * Returns 0 to nums - 1 from a new Random each call; Random.nextInt throws
     * IllegalArgumentException when nums is zero or negative.
     */
    public int getRandomResult(int nums) {
        return new Random().nextInt(nums);
    }


    public void setOnJumpRoomListener(OnJumpRoomListener onJumpRoomListener) {
        this.onJumpRoomListener = onJumpRoomListener;
    }


    /**
     * Resets the headline and fly lanes and detaches the jump listener; the system lane and its
     * queue are not touched.
     */
    public void clearState() {
        if (flyTopGiftShowAll != null) {
            flyTopGiftShowAll.clearAnimation();
            flyTopGiftShowAll.removeAllViews();
        }

        // Queues are emptied before the animations are cancelled because cancel also delivers
        // onAnimationEnd, whose getNextMsg then finds nothing to show.
        redPackMsg.clear();
        otherMsg.clear();
        if (flyGiftAnimSet != null && flyGiftAnimSet.isRunning()) {
            flyGiftAnimSet.cancel();
        }
        if (headLineAnimSet != null && headLineAnimSet.isRunning()) {
            headLineAnimSet.cancel();
        }
        onJumpRoomListener = null;
    }

    /**
     * Adds a caller-built view to the fly lane and holds it for showSecond seconds, defaulting to
     * 5 when zero or negative, e.g. 8 becomes an 8000 ms hold; this path skips the playing flags
     * and the queues.
     */
    public void showTrumpetFly(View inflate, int showSecond) {
        if (inflate == null) {
            return;
        }

        if (showSecond <= 0) {
            showSecond = 5;
        }
        int i = showSecond * 1000;

        flyTopGiftShowAll.addView(inflate);
        startFlyGiftAnim(i);
    }

    /**
     * Implemented by the host to switch to another room; rid identifies the target room and
     * roomType is passed as supplied by each message.
     */
    public interface OnJumpRoomListener {
        void jumpRoom(int rid, int roomType);
    }
}
