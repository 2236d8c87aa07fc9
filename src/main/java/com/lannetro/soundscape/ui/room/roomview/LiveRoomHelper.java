/*
 * Drives two sliding banner areas in a live room: a headline container that shows either formatted
 * text or an inflated gift row, and a top area that shows activity notices. Callers first pass in
 * the views through setHeadlineContainer and setTopGiftFly, which also build the two AnimatorSet
 * sequences. After that, each incoming ChatMsgEntity goes to showHeadLine. A message plays at once
 * when neither animation flag is set; otherwise it is queued, and whichever end handler finds the
 * other set idle drains the queue through getNextMsg. Headline text is built in one shared
 * SpannableStringBuilder, with colour and image spans placed at computed character offsets. Banner
 * clicks go to an OnJumpRoomListener or to activity and game screens.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.GameInfoEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.ActivityRunway;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMoreRunwayMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMoreRunwayUserEntity;
import com.lannetro.soundscape.ui.room.roomentity.HeadLineMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.UpWallMsgBodyEntity;
import com.lannetro.soundscape.utils.FileUtils;
import com.lannetro.soundscape.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Random;

public class LiveRoomHelper {

    private final String[] RUNWAY_BUY_NOBLE_NAME = {"骑士", "男爵", "子爵", "伯爵", "侯爵", "公爵", "亲王", "至尊王者"};
    /**
     * Titles for high sender ranks; setGiftMoreRunwayContent indexes this with noble_id - 7, so id
     * 7 maps to entry 0 and id 8 to entry 1.
     */
    private final String[] NOBLE_NAME = {"亲王", "至尊王者"};
    /**
     * flyGiftAnimSet moves the top area and headLineAnimSet moves the headline container; each is
     * built once per set-up call and started again for each message.
     */
    private AnimatorSet flyGiftAnimSet, headLineAnimSet;
    private FrameLayout flyTopGiftShowAll;
    private TextView tvHeadLine;
    /**
     * Most recently inflated banner view; the headline end handler removes it from the container
     * so gift rows do not pile up across messages.
     */
    private View giftView;
    private static final String TAG = "LiveRoomHelper";
    /**
     * FIFO of messages that arrived while a banner was animating; showHeadLine creates it lazily
     * on its first call and getNextMsg drains it.
     */
    private ArrayDeque<ChatMsgEntity> headlineQue = null;
    /**
     * One text buffer reused for every headline. setHeadlineContent clears it first, so a message
     * matching none of its cases leaves it empty and display then skips the text animation.
     */
    private SpannableStringBuilder builder = null;
    /**
     * Gift total price above which a gift row gets the brighter background and brown text; a total
     * of exactly 30000 still gets the plain background.
     */
    private int kAllServerMinValue = 30000;
    /**
     * isFlyAnimPlaying follows the top area and isAnimPlaying the headline; the start handlers set
     * them and the end and cancel handlers clear them, and showHeadLine queues while either is
     * true.
     */
    private boolean isFlyAnimPlaying = false;
    private boolean isAnimPlaying = false;
    private FrameLayout headlineContainer;
    private ImageView headlineImage;
    private final FragmentActivity mActivity;
    /**
     * A value of 0 makes setHeadlineContent skip cases 2, 19, 26, 3, 4, 100 and 40, leaving the
     * buffer empty; any other value, including the default 1, lets them render.
     */
    private int gameSwitch = 1;


    public LiveRoomHelper(FragmentActivity activity) {
        this.mActivity = activity;
    }


    /**
     * Turns a zero-based result into a one-based resource name, e.g. diceNumber 0 looks up
     * ic_emoj_dice_1. getIdentifier returns 0 when no such mipmap exists, so an out-of-range
     * number yields 0 rather than an exception.
     */
    public static int getDiceResult(Context context, int diceNumber) {
        String resName = "ic_emoj_dice_" + (diceNumber + 1);
        return context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
    }

    /**
     * Same zero-to-one-based lookup as getDiceResult, over the ic_emoj_morra_ images.
     */
    public static int getCaiquanResult(Context context, int index) {
        String resName = "ic_emoj_morra_" + (index + 1);
        return context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
    }

    /**
     * Same zero-to-one-based lookup as getDiceResult, over the ic_emoj_ball_ images.
     */
    public static int getBallResult(Context context, int index) {
        String resName = "ic_emoj_ball_" + (index + 1);
        return context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
    }


    /**
     * Replaces the text view and rebuilds the headline animator set, which targets whatever
     * headlineContainer holds at the moment of this call.
     */
    public void setTvHeadLine(TextView tvHeadLine) {
        this.tvHeadLine = tvHeadLine;
        builder = new SpannableStringBuilder();
        initHeadLineAnim();
    }

    /**
     * Looks up the text and image views inside the container and builds the animator set against
     * it. Must run before showHeadLine, because display and disFlyGiftPlay write to headlineImage,
     * tvHeadLine and the container directly.
     */
    public void setHeadlineContainer(FrameLayout headlineContainer) {
        this.headlineContainer = headlineContainer;
        tvHeadLine = headlineContainer.findViewById(R.id.tv_headline);
        headlineImage = headlineContainer.findViewById(R.id.headLineImage);
        builder = new SpannableStringBuilder();
        initHeadLineAnim();
    }

    public void setGameSwitch(int gameSwitch) {
        this.gameSwitch = gameSwitch;
    }

    /**
     * Must be called before any message is shown: both end handlers and getNextMsg call
     * flyGiftAnimSet.isRunning().
     */
    public void setTopGiftFly(FrameLayout flyTopGiftShowAll) {
        this.flyTopGiftShowAll = flyTopGiftShowAll;
        initTopGiftFlyAnim();
    }

    /**
     * init 高级礼物飞入、停留、飞出的动画
     */
    private void initTopGiftFlyAnim() {
        // Slides in from one screen width to 0 over 600 ms, then holds for 2500 ms with a 0-to-0
        // animator that only passes time, then slides out to minus one screen width over 600 ms:
        // about 3.7 s per notice.
        flyGiftAnimSet = new AnimatorSet();
        int screenW = ScreenUtils.Companion.getScreenWidth(mActivity);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(flyTopGiftShowAll, "translationX", screenW, 0);
        anim1.setDuration(600);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(flyTopGiftShowAll, "translationX", 0, -screenW);
        anim3.setDuration(600);
        ObjectAnimator stayAnim = ObjectAnimator.ofFloat(flyTopGiftShowAll, "translationX", 0, 0);
        stayAnim.setDuration(2500);
        flyGiftAnimSet.playSequentially(anim1, stayAnim, anim3);
        flyGiftAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                flyTopGiftShowAll.setVisibility(View.VISIBLE);
                isFlyAnimPlaying = true;

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flyTopGiftShowAll.setVisibility(View.GONE);
                flyTopGiftShowAll.removeAllViews();
                isFlyAnimPlaying = false;
                // Only one end handler should drain the queue; if the headline is still moving,
                // its own end handler calls getNextMsg when it finishes.
                if (headLineAnimSet.isRunning()) return;
                getNextMsg();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel clears the flag and the content but does not hide the area or pull the
                // next message. Android still delivers onAnimationEnd after onAnimationCancel, and
                // that handler does both.
                LogUtils.e(TAG, "onAnimationCancel: 2021/7/14====");
                isFlyAnimPlaying = false;
                flyTopGiftShowAll.removeAllViews();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void initHeadLineAnim() {
        // Same three-stage slide as the top area, but the hold lasts 4000 ms, so each headline
        // takes about 5.2 s.
        headLineAnimSet = new AnimatorSet();
        int screenW = ScreenUtils.Companion.getScreenWidth(mActivity);
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(headlineContainer, "translationX", screenW, 0);
        anim1.setDuration(600);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(headlineContainer, "translationX", 0, -screenW);
        anim3.setDuration(600);
        ObjectAnimator stayAnim = ObjectAnimator.ofFloat(headlineContainer, "translationX", 0, 0);
        stayAnim.setDuration(4000);
        headLineAnimSet.playSequentially(anim1, stayAnim, anim3);
        headLineAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                headlineContainer.setVisibility(View.VISIBLE);
                isAnimPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // giftView stays null until the first gift row is inflated; text-only headlines
                // leave nothing to remove.
                if (giftView != null) headlineContainer.removeView(giftView);
                headlineContainer.setVisibility(View.GONE);
                isAnimPlaying = false;
                // Mirror of the top-area check: the queue is drained only once neither set is
                // running.
                if (flyGiftAnimSet.isRunning()) return;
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
     * Entry point for each headline message; null is ignored. Both display and disFlyGiftPlay run
     * for every message shown: display handles text headlines, disFlyGiftPlay handles inflated
     * gift rows and notices, and each decides from the body type whether to start an animation.
     */
    public void showHeadLine(ChatMsgEntity entity) {
        if (entity == null)
            return;
        if (headlineQue == null) {
            headlineQue = new ArrayDeque<>();
        }
        // Queued messages keep arrival order and are replayed through the same display and
        // disFlyGiftPlay pair by getNextMsg.
        if (isAnimPlaying || isFlyAnimPlaying) {
            //动画播放未停止,入队等待
            headlineQue.addLast(entity);
        } else {
            display(builder, entity);
            disFlyGiftPlay(entity);
        }
    }

    /**
     * Upwall bodies produce nothing here. For other bodies the image and text are made visible
     * before being filled; the text animation starts only when the buffer ends up non-empty.
     */
    private void display(SpannableStringBuilder builder, ChatMsgEntity entity) {
        //上墙的动画不处理
        if (entity.msgbody instanceof UpWallMsgBodyEntity) {

        } else {
            headlineImage.setVisibility(View.VISIBLE);
            tvHeadLine.setVisibility(View.VISIBLE);
            if (entity.msgbody instanceof HeadLineMsgBodyEntity) {
                // setHeadlineContent fills and returns the same builder instance it was given.
                builder = setHeadlineContent(builder, (HeadLineMsgBodyEntity) entity.msgbody);
            }
            if (builder.length() > 0) {
                tvHeadLine.setText(builder);
                startHeadlinAnim();
            }
        }

    }


    /**
     * Builds the inflated banners. For headline bodies, type 18 adds a gift row to the headline
     * container, 33 fills the top area and starts its set, and 34 only hides the text views. Every
     * other type reaches the final start call. Multi-receiver gift bodies get a similar gift row
     * without a receiver name.
     */
    private void disFlyGiftPlay(ChatMsgEntity entity) {
        if (entity.getMsgbody() instanceof HeadLineMsgBodyEntity) {
            HeadLineMsgBodyEntity headLineMsgBodyEntity = (HeadLineMsgBodyEntity) entity.getMsgbody();
            if (headLineMsgBodyEntity.getType() == 18) {
                headlineImage.setVisibility(View.GONE);
                tvHeadLine.setVisibility(View.GONE);
                giftView = View.inflate(mActivity, R.layout.live_room_fly_gift1, null);
                CircleImageView circleImageViewhead = giftView.findViewById(R.id.cv_head);
                ImageView imageViewHeadbg = giftView.findViewById(R.id.image_head_bg);
                LinearLayout flyBG = giftView.findViewById(R.id.ll_content);
                ImageView iv_gift = giftView.findViewById(R.id.iv_gift);
                TextView tv_content = giftView.findViewById(R.id.tv_content);
                // Marquee scrolling needs single-line mode together with the selected and
                // focusable states; without them, long text is only ellipsized.
                tv_content.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                tv_content.setSingleLine(true);
                tv_content.setSelected(true);
                tv_content.setFocusable(true);
                tv_content.setFocusableInTouchMode(true);
                // The room id is read once here. The click jumps there only if a listener is
                // registered at click time.
                int rid = headLineMsgBodyEntity.getRoominfo().getRid();
                giftView.setOnClickListener(v -> {
                    if (onJumpRoomListener != null) {
                        onJumpRoomListener.jumpRoom(rid);
                    }
                });
                // Resource id 0 clears any head background image the layout may provide.
                imageViewHeadbg.setImageResource(0);
                if (headLineMsgBodyEntity.getGift().getTotal_price() > kAllServerMinValue) {
                    flyBG.setBackgroundResource(R.mipmap.bg_fly_gift_all);
                    tv_content.setTextColor(Color.parseColor("#8C5200"));
                } else {
                    flyBG.setBackgroundResource(R.mipmap.bg_fly_gift);
                }
                String user_nick_name = headLineMsgBodyEntity.getSender().getNickname();
                String show_user_head_image_url = headLineMsgBodyEntity.getSender().getHeadimage();

                String gift_to_user_nick_name = headLineMsgBodyEntity.getGetter().getNickname();
                String give_gift_name = headLineMsgBodyEntity.getGift().getGiftname();
                int give_gift_count = headLineMsgBodyEntity.getGift().getCount();
                String give_gift_img_id = headLineMsgBodyEntity.getGift().getGid();
                // Image loads are skipped once the activity is destroyed; the row is still added
                // and animated with text only.
                if (mActivity != null && !mActivity.isDestroyed()) {
                    ImageLoader.getInstance().load(mActivity, RoomUrl.GIFT_IMG + give_gift_img_id + ".png", iv_gift, ConvertUtils.dp2px(30));
                    ImageLoader.getInstance().loadCircle(mActivity, show_user_head_image_url, circleImageViewhead,ConvertUtils.dp2px(35));
                }
                // For example, sender "A", getter "B" and 3 of "Rose" give "A 打赏了 B 3个Rose".
                String s = user_nick_name + " 打赏了 " + gift_to_user_nick_name + " " + give_gift_count + "个" + give_gift_name;

                tv_content.setText(s);
                // The row joins the headline container and is removed again by the headline end
                // handler through giftView.
                headlineContainer.addView(giftView);
                startHeadlinAnim1();
            } else if (headLineMsgBodyEntity.getType() == 33) {
                headlineImage.setVisibility(View.GONE);
                tvHeadLine.setVisibility(View.GONE);
                giftView = View.inflate(mActivity, R.layout.live_room_fly_activity_all, null);
                // The notice view goes into the top area, not the headline container, so it is
                // animated by flyGiftAnimSet. The early return keeps the headline set from
                // starting.
                setActivityNotifyData(giftView, headLineMsgBodyEntity);
                startFlyGiftAnim();
                return;
            } else if (headLineMsgBodyEntity.getType() == 34) {
                headlineImage.setVisibility(View.GONE);
                tvHeadLine.setVisibility(View.GONE);
                // The return value is not used. Type 34 leaves both text views hidden and starts
                // nothing, so getNextMsg moves straight on to the next queued message.
                headLineMsgBodyEntity.getShow_type();
                return;
            }

            // Reached for every type other than 18, 33 and 34, so the headline set is started here
            // even when display has already started it for a text headline.
            startHeadlinAnim1();

        } else if (entity.getMsgbody() instanceof GiftMoreRunwayMsgBodyEntity) {
            headlineImage.setVisibility(View.GONE);
            tvHeadLine.setVisibility(View.GONE);
            //赠送多人礼物消息
            GiftMoreRunwayMsgBodyEntity giftMoreRunwayMsgBodyEntity = (GiftMoreRunwayMsgBodyEntity) entity.getMsgbody();
            // Same layout as the type 18 row. Here the images load without a size argument and the
            // marquee settings are not applied.
            giftView = View.inflate(mActivity, R.layout.live_room_fly_gift1, null);
            CircleImageView circleImageViewhead = giftView.findViewById(R.id.cv_head);
            ImageView imageViewHeadbg = giftView.findViewById(R.id.image_head_bg);
            LinearLayout flyBG = giftView.findViewById(R.id.ll_content);
            ImageView iv_gift = giftView.findViewById(R.id.iv_gift);
            TextView tv_content = giftView.findViewById(R.id.tv_content);
            int rid = giftMoreRunwayMsgBodyEntity.getRoominfo().getRid();
            giftView.setOnClickListener(v -> {
                if (onJumpRoomListener != null) {
                    onJumpRoomListener.jumpRoom(rid);
                }
            });
            imageViewHeadbg.setImageResource(0);
            if (giftMoreRunwayMsgBodyEntity.getGift().getTotal_price() > kAllServerMinValue) {
                flyBG.setBackgroundResource(R.mipmap.bg_fly_gift_all);
                tv_content.setTextColor(Color.parseColor("#8C5200"));
            } else {
                flyBG.setBackgroundResource(R.mipmap.bg_fly_gift);
            }
            String user_nick_name = giftMoreRunwayMsgBodyEntity.getSender().getNickname();
            String show_user_head_image_url = giftMoreRunwayMsgBodyEntity.getSender().getHeadimage();

            String give_gift_name = giftMoreRunwayMsgBodyEntity.getGift().getGiftname();
            int give_gift_count = giftMoreRunwayMsgBodyEntity.getGift().getCount();
            String give_gift_img_id = giftMoreRunwayMsgBodyEntity.getGift().getGid();
            if (mActivity != null && !mActivity.isDestroyed()) {
                ImageLoader.getInstance().load(mActivity, RoomUrl.GIFT_IMG + give_gift_img_id + ".png", iv_gift);
                ImageLoader.getInstance().load(mActivity, show_user_head_image_url, circleImageViewhead);
            }
            // For example, sender "A" with 6 of "Rose" gives "A豪气的全麦打赏了 6个Rose".
            String s = user_nick_name + "豪气的全麦打赏了 " + give_gift_count + "个" + give_gift_name;

            tv_content.setText(s);
            headlineContainer.addView(giftView);
            startHeadlinAnim1();

        }
    }


    /**
     * Fills the top-area notice with white text, highlighted ranges, the sender avatar, a close
     * button and a go-to button. Each highlight entry has the form "start_end", e.g. "0_3" colours
     * characters 0 to 2. A non-numeric part makes Integer.parseInt throw, and a range beyond the
     * text makes setSpan throw.
     */
    private void setActivityNotifyData(View view, HeadLineMsgBodyEntity headLineMsgBodyEntity) {
        ActivityRunway runwayNew = headLineMsgBodyEntity.getRunwayNew();
        CircleImageView iv_gift_sender = view.findViewById(R.id.iv_gift_sender);
        TextView tv_content = view.findViewById(R.id.tv_content);
        String content = runwayNew.getContent();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, runwayNew.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        String[] highlight = runwayNew.getHighlight();
        if (highlight != null && highlight.length > 0) {
            for (String anInt : highlight) {
                String[] split = anInt.split("_");
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), Integer.parseInt(split[0]), Integer.parseInt(split[1]), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        tv_content.setText(builder);
        ImageView iv_cancel = view.findViewById(R.id.iv_cancel);
        // Both buttons hide the area and clear isFlyAnimPlaying, so showHeadLine stops queueing
        // behind it. clearAnimation acts on view animations, not on flyGiftAnimSet, whose end
        // handler still fires when the sequence finishes.
        iv_cancel.setOnClickListener(v -> {
            flyTopGiftShowAll.clearAnimation();
            flyTopGiftShowAll.setVisibility(View.GONE);
            isFlyAnimPlaying = false;
        });
        ImageView iv_go_to = view.findViewById(R.id.iv_go_to);
        String headimage = runwayNew.getHeadimage();
        if (!mActivity.isDestroyed()) ImageLoader.getInstance().load(mActivity, headimage, iv_gift_sender);
        iv_go_to.setOnClickListener(v -> {
            handleActivityAction(runwayNew);
            flyTopGiftShowAll.clearAnimation();
            flyTopGiftShowAll.setVisibility(View.GONE);
            isFlyAnimPlaying = false;
        });

        // The end and cancel handlers remove this view again through removeAllViews.
        flyTopGiftShowAll.addView(view);
    }

    /**
     * 开启飞礼物动画
     */
    private void startFlyGiftAnim() {
        // onAnimationStart also sets the area visible; the explicit call here covers the frame
        // before the listener runs.
        flyGiftAnimSet.start();
        flyTopGiftShowAll.setVisibility(View.VISIBLE);

    }

    /**
     * 开启跑道
     */
    private void startHeadlinAnim() {
        // Used for text headlines, so the background image and text are shown along with the
        // slide.
        headLineAnimSet.start();
        headlineImage.setVisibility(View.VISIBLE);
        tvHeadLine.setVisibility(View.VISIBLE);

    }

    /**
     * 开启飞礼物
     */
    private void startHeadlinAnim1() {
        // Used for inflated rows; it leaves the image and text views as the caller set them,
        // usually hidden.
        headLineAnimSet.start();
    }

    /**
     * 展示跑道内容
     */
    private SpannableStringBuilder setHeadlineContent(SpannableStringBuilder builder, HeadLineMsgBodyEntity headLineMsgBodyEntity) {
        // Clears the text and spans and drops the previous click listener, so only case 32 leaves
        // tvHeadLine clickable. A missing gift returns the empty buffer for every type, including
        // 32, which does not use the gift.
        builder.clear();
        tvHeadLine.setOnClickListener(null);
        LogUtils.e("type = " + headLineMsgBodyEntity.getType());
        GiftEntity gift = headLineMsgBodyEntity.getGift();
        if (gift == null) return builder;
        switch (headLineMsgBodyEntity.getType()) {
            case 2:
                //砸金蛋
                if (gameSwitch == 0) {
                    break;
                }
                String nick_name = headLineMsgBodyEntity.getSender().getNickname();
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String gift_count = "" + gift.getCount();
                String gift_name = gift.getGiftname();
                String content1 = mActivity.getString(R.string.runway_egg, nick_name, gift_count, gift_name);
                //消息内容
                builder.append(content1);

                //设置内容的颜色
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, content1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //设置名字的颜色
                int nameLength = nick_name.length();
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, nameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                // The icon offset is the name length plus a fixed 9 characters plus the count's
                // digits, and it must match the runway_egg string. For example, name "Amy" and
                // count "12" give 3 + 9 + 2 = 14, so the icon span covers characters 14 and 15.
                int index2 = nameLength + 9 + gift_count.length();
                //显示礼物图标
                File cachDirGold = FileUtils.getCachDir(mActivity);
                // decodeFile returns null when the cached gift image is missing or unreadable;
                // that null is passed to VerticalImageSpan as is.
                Bitmap bitmapEgg = BitmapFactory.decodeFile(new File(cachDirGold, "/mgift" + gift.getGid()).getAbsolutePath());
                builder.setSpan(new VerticalImageSpan(mActivity, bitmapEgg, 1), index2, index2 + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 19:
                //足球
                if (gameSwitch == 0) {
                    break;
                }
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String nickname = headLineMsgBodyEntity.getSender().getNickname();
                String count = "" + gift.getCount();
                String name = gift.getGiftname();
                String content2 = mActivity.getString(R.string.runway_football, nickname, count, name);
                //消息内容
                builder.append(content2);

                //设置内容的颜色
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, content2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //设置名字的颜色
                int nicknameLength = nickname.length();
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, nicknameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                // Same scheme with a fixed 14 for runway_football. For example, a 5-character name
                // and count "1" put the icon at characters 20 and 21.
                int indexBall = nicknameLength + 14 + count.length();
                //显示礼物图标
                File ballDit = FileUtils.getCachDir(mActivity);
                Bitmap bitmapBall = BitmapFactory.decodeFile(new File(ballDit, "/mgift" + gift.getGid()).getAbsolutePath());
                builder.setSpan(new VerticalImageSpan(mActivity, bitmapBall, 1), indexBall, indexBall + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 26:
                //大海航行
                if (gameSwitch == 0) {
                    break;
                }
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String big_nick_name = headLineMsgBodyEntity.getSender().getNickname();
                String big_gift_count = "" + gift.getCount();
                String big_gift_name = gift.getGiftname();
                String content5 = mActivity.getString(R.string.runway_big_sailing, big_nick_name, big_gift_count, big_gift_name);
                //消息内容
                builder.append(content5);

                //设置内容的颜色
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, content5.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //设置名字的颜色
                int bignameLength = big_nick_name.length();
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, bignameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                // Fixed width 11 for runway_big_sailing. For example, a 4-character name and count
                // "30" give an icon at 17 and 18.
                int indexBig = bignameLength + 11 + big_gift_count.length();
                //显示礼物图标
                File ballDitBig = FileUtils.getCachDir(mActivity);
                Bitmap bitmapBall1 = BitmapFactory.decodeFile(new File(ballDitBig, "/mgift" + gift.getGid()).getAbsolutePath());
                builder.setSpan(new VerticalImageSpan(mActivity, bitmapBall1, 1), indexBig, indexBig + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                //飞镖
                if (gameSwitch == 0) {
                    break;
                }
                String dartsnickname = headLineMsgBodyEntity.getSender().getNickname();
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String darts_count = "" + gift.getCount();
                String darts_name = gift.getGiftname();
                String content4 = mActivity.getString(R.string.runway_shoot_darts, dartsnickname, darts_count, darts_name);
                //消息内容
                builder.append(content4);

                //设置内容的颜色
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, content4.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //设置名字的颜色
                int darts_nicknameLength = headLineMsgBodyEntity.getSender().getNickname().length();
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, darts_nicknameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


                // Same offset as the other game cases, with a fixed 11 for runway_shoot_darts and
                // the count re-read from the gift.
                int index = darts_nicknameLength + 11 + ("" + gift.getCount()).length();
                //显示礼物图标
                File file = FileUtils.getCachDir(mActivity);
                Bitmap bitmap1 = BitmapFactory.decodeFile(new File(file, "/mgift" + gift.getGid()).getAbsolutePath());
                builder.setSpan(new VerticalImageSpan(mActivity, bitmap1, 1), index, index + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 4:
            case 100:
                //游戏中获得礼物
                if (gameSwitch == 0) {
                    break;
                }
                // Builds the name in the name colour, followed by " 在<game>中获得 N 个<gift>" in
                // white; no icon span is placed.
                setGameLineStyle(headLineMsgBodyEntity, builder);
                break;
            case 32:
                LogUtils.e(TAG, "活动类型跑道展示");
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.ic_live_room_headline));

                // Content and highlight ranges come from the server as is, parsed the same way as
                // in setActivityNotifyData.
                ActivityRunway runwayNew = headLineMsgBodyEntity.getRunwayNew();
                //消息内容
                builder.append(runwayNew.getContent());

                //设置内容的颜色
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, runwayNew.getContent().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                String[] highlight = runwayNew.getHighlight();
                if (highlight != null && highlight.length > 0) {
                    for (String anInt : highlight) {
                        String[] split = anInt.split("_");
                        LogUtils.e(TAG, Arrays.toString(split));
                        builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), Integer.parseInt(split[0]), Integer.parseInt(split[1]), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                // This is the only case that attaches a click to the text; the next message's
                // clear removes it.
                tvHeadLine.setOnClickListener(view -> {
                    handleActivityAction(runwayNew);
                });
                break;
            case 40:
                //服务端内容,礼物图标已缓存时在末尾补"00"作为图标占位
                if (gameSwitch == 0) {
                    break;
                }
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
                String contentNickname = headLineMsgBodyEntity.getSender().getNickname();
                File giftDir = FileUtils.getCachDir(mActivity);
                File giftFile = new File(giftDir, "/mgift" + gift.getGid());
                String content40;
                // "00" is appended only when the cached gift image exists, so the last two
                // characters can carry the icon. For example, a 20-character content becomes 22
                // characters, and the icon covers 20 and 21.
                if (giftFile.exists()) {
                    content40 = headLineMsgBodyEntity.getContent() + "00";
                } else {
                    content40 = headLineMsgBodyEntity.getContent();
                }
                LogUtils.e(TAG, "setHeadlineContent: 2021/9/3====》" + content40);
                //消息内容
                builder.append(content40);

                //设置内容的颜色
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, content40.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //设置名字的颜色
                int contentNicknameLength = contentNickname.length();
                builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, contentNicknameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                //显示礼物图标
                if (giftFile.exists() && !content40.contains("钻石")) {
                    int indexGift = content40.length() - 2;
                    Bitmap bitmapGift = BitmapFactory.decodeFile(giftFile.getAbsolutePath());
                    // EXCLUSIVE_EXCLUSIVE keeps text appended later from being drawn inside the
                    // icon span.
                    builder.setSpan(new VerticalImageSpan(mActivity, bitmapGift, 1), indexGift, indexGift + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                break;
            default:
                break;
        }

        return builder;
    }

    /**
     * 游戏小喇叭设置
     */
    private void setGameLineStyle(HeadLineMsgBodyEntity headLineMsgBodyEntity, SpannableStringBuilder builder) {
        GiftEntity gift = headLineMsgBodyEntity.getGift();

        String user_name = headLineMsgBodyEntity.getSender().getNickname();
        headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.bg_gift_game));
        String gift_count = "" + gift.getCount();
        String giftType = gift.getGiftname();
        SpannableString nickname = new SpannableString(user_name);
        nickname.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.mb_live_chat_user_name)), 0, nickname.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // For example, game "X", count 2 and gift "Rose" give " 在X中获得 2 个Rose", coloured white and
        // placed after the name.
        SpannableString content = new SpannableString(" 在" + headLineMsgBodyEntity.getGamename() + "中获得 " + gift_count + " 个" + giftType);
        content.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(nickname).append(content);
    }

    /**
     * Dispatches on link type: 1 opens a web activity, 2 jumps to a room, 3 opens a game screen,
     * and any other value does nothing.
     */
    private void handleActivityAction(ActivityRunway runwayNew) {
        int link_type = runwayNew.getLinkType();
        switch (link_type) {
            case 1:
                //活动
                ToastUtil.showToast("进入活动");
                Bundle bundle = new Bundle();
                // The page URL is the link followed by "?token=" and the account token.
                bundle.putString("url", runwayNew.getLink() + "?token=" + AppMemContext.getAccountToken());
                CcProxy.startAdvertiseActivity(bundle);
                break;
            case 2:
                //房间
                if (onJumpRoomListener != null) {
                    String link = runwayNew.getLink();
                    // An empty link returns without a jump; a link that is not a number makes
                    // Integer.parseInt throw NumberFormatException.
                    if (TextUtils.isEmpty(link)) return;
                    onJumpRoomListener.jumpRoom(Integer.parseInt(link));
                }
                break;
            case 3:
                //游戏
                GameInfoEntity gameInfoEntity = new GameInfoEntity();
                gameInfoEntity.setGame_type(1);
                gameInfoEntity.setShow_type(1);
                gameInfoEntity.setGame_name(runwayNew.getLinkTitle());
                gameInfoEntity.setGame_url(runwayNew.getLink());
                String json = GsonUtils.toJson(gameInfoEntity);
                CcProxy.startLiveRoomGamesActivity(json);


                break;
            default:
                break;

        }
    }

    /**
     * Fills the caller's builder with multi-receiver gift text; null input returns the builder
     * unchanged and uncleared. propsCount is the per-receiver count by integer division, e.g. 10
     * gifts to 3 receivers gives 3. It stays 0 when the getter or its uid list is missing or
     * empty.
     */
    public SpannableStringBuilder setGiftMoreRunwayContent(SpannableStringBuilder builder, GiftMoreRunwayMsgBodyEntity giftMoreRunwayMsgBodyEntity) {
        if (giftMoreRunwayMsgBodyEntity == null)
            return builder;
        builder.clear();
        GiftMoreRunwayUserEntity getter = giftMoreRunwayMsgBodyEntity.getGetter();
        int total;
        int total_color = 0;
        int propsCount = 0;
        if (getter != null && getter.getUid() != null && getter.getUid().size() > 0)
            propsCount = giftMoreRunwayMsgBodyEntity.getGift().getCount() / getter.getUid().size();
        int noble_id = giftMoreRunwayMsgBodyEntity.getSender().getNoble_id();
        int total_price = giftMoreRunwayMsgBodyEntity.getGift().getTotal_price();
        String user_name = giftMoreRunwayMsgBodyEntity.getSender().getNickname();
        String allNickName = "";
        String content = "";
        if (giftMoreRunwayMsgBodyEntity.isIs_all()) {
            //全麦
            setGiftTvBg(noble_id, total_price, tvHeadLine);
            // Ranks below 7 use the plain strings. Rank 7 and up index NOBLE_NAME with noble_id -
            // 7, which only has entries for 7 and 8.
            if (noble_id < 7) {
                //普通用户
                content = mActivity.getString(R.string.room_headline_sendgift_all_mic, user_name, "", "" + propsCount, giftMoreRunwayMsgBodyEntity.getGift().getGiftname());
            } else {
                //尊贵用户
                content = mActivity.getString(R.string.room_headline_noble_sendgift_all_mic, user_name, NOBLE_NAME[noble_id - 7], "", "" + propsCount, giftMoreRunwayMsgBodyEntity.getGift().getGiftname());
            }

        } else {
            //非全麦赠送
            setGiftTvBg(noble_id, total_price, tvHeadLine);
            if (getter != null)
                allNickName = getter.getAllNickName();
            else
                allNickName = "";
            if (noble_id < 7) {
                //普通用户
                content = mActivity.getString(R.string.room_headline_sendgift_more, user_name, allNickName, "" + propsCount, giftMoreRunwayMsgBodyEntity.getGift().getGiftname());
            } else {
                //尊贵用户
                content = mActivity.getString(R.string.room_headline_noble_sendgift_more, user_name, NOBLE_NAME[noble_id - 7], allNickName, "" + propsCount, giftMoreRunwayMsgBodyEntity.getGift().getGiftname());
            }
        }
        builder.append(content);
        //设置内容的颜色
        builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.white)), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置名字的颜色
        int nameLength;

        // The receiver-name span starts a fixed 6 characters after the sender name. For example,
        // "Bob" gives 9, and allNickName "A、B" ends the span at 12; in the all-mic case
        // allNickName is empty, so the span is empty.
        if (noble_id < 7) {
            nameLength = user_name.length();
            builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.room_live_chat_user_name)), 0, nameLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            total = nameLength + 6;
            //getter_name
            total_color = allNickName.length() + total;
        } else {
            // For ranks 7 and 8 the span starts one character after the name and runs a fixed
            // width set by rank and mode. For example, "Bob" at rank 7 in all-mic mode spans 4 to
            // 20.
            total = user_name.length() + 1;
            if (giftMoreRunwayMsgBodyEntity.isIs_all()) {
                if (noble_id == 7) {
                    total_color = total + 16;
                } else if (noble_id == 8) {
                    total_color = total + 18;
                }
            } else {
                if (noble_id == 7) {
                    total_color = total + 12;
                } else if (noble_id == 8) {
                    total_color = total + 14;
                }
            }
        }

        builder.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.room_live_chat_user_name)), total, total_color, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Only ranks up to 6 whose total is at least 1000 change the headline image; in every other
     * case the previous bitmap stays in place.
     */
    private void setGiftTvBg(int noble_id, int total_price, TextView tvHeadLine) {
        //只有普通用户跑大、小道
        if (noble_id <= 6) {
            if (total_price >= 1000) {
                headlineImage.setImageBitmap(TryLoadBitmap.INSTANCE.tryLoadBitmap(mActivity, R.mipmap.ic_live_room_headline));
            }
        }


    }

    /**
     * Polls in FIFO order and keeps going only while neither set is running. A message that starts
     * nothing, such as type 34 or a game type while gameSwitch is 0, is consumed in the same pass,
     * and the next one is tried at once.
     */
    private void getNextMsg() {
        //展示完一个就切换到下一个
        if (headlineQue != null) {
            ChatMsgEntity entity = headlineQue.pollFirst();
            while (entity != null) {
                display(builder, entity);
                disFlyGiftPlay(entity);
                entity = headLineAnimSet.isRunning() || flyGiftAnimSet.isRunning() ? null : headlineQue.pollFirst();
            }
        }
    }

    /**
     * Returns a value in 0 to value - 1 from a new Random each call; value must be positive, or
     * nextInt throws IllegalArgumentException.
     */
    public int getRandomResult(int value) {
        Random random = new Random();
        int i = random.nextInt(value);
        LogUtils.e(TAG, "" + i);
        return i;
    }

    /**
     * Every use is null-checked, so clicks before registration or after clearState do nothing.
     */
    private OnJumpRoomListener onJumpRoomListener;

    public void setOnJumpRoomListener(OnJumpRoomListener onJumpRoomListener) {
        this.onJumpRoomListener = onJumpRoomListener;
    }

    public interface OnJumpRoomListener {

        void jumpRoom(int rid);
    }

    /**
     * Clears the queue before cancelling: cancel also fires onAnimationEnd, which calls
     * getNextMsg, and an emptied queue keeps that call from starting a new banner. The cancel
     * handlers reset both flags, and the listener is dropped so banner clicks no longer jump.
     */
    public void clearState() {

        if (headlineQue != null) {
            headlineQue.clear();
        }
        if (flyTopGiftShowAll != null) {
            flyTopGiftShowAll.clearAnimation();
            flyTopGiftShowAll.removeAllViews();
        }

        if (flyGiftAnimSet != null && flyGiftAnimSet.isRunning()) {
            flyGiftAnimSet.cancel();
        }
        if (headLineAnimSet != null && headLineAnimSet.isRunning()) {
            headLineAnimSet.cancel();
        }
        onJumpRoomListener = null;
    }
}
