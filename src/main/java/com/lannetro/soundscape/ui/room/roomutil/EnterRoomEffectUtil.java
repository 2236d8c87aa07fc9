/*
 * Queues room-entry messages and plays one entry animation at a time inside a supplied layout.
 * handleMessage drops invalid and stealth users and passes the rest to show, which displays at
 * once when idle or appends to a bounded FIFO queue. display builds a spannable entry line with a
 * fans badge and car image, then plays either an SVGA noble animation decoded from assets, with
 * avatar and text injected, or a slide-in/slide-out banner for other users. The shared
 * isAnimPlaying flag gates the queue, and every finish or failure path calls displayFromMsgQue to
 * pull the next message.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppConstant;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomview.VerticalImageSpan;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.ResourceUtils;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.UiUtil;
import com.lannetro.soundscape.utils.VipUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

/**
 * 平民入场和贵族入场动画
 */
public class EnterRoomEffectUtil {

    private View mAnimItemBg;
    private TextView mEnterLevelContentTv;
    /**
     * Placeholder text that setCarDrawable replaces with the car image, or with fallback text.
     */
    private final String carTag = "[car]";
    /**
     * While true, show queues messages instead of displaying them. It is set before the async SVGA
     * decode and in the banner's onAnimationStart, and cleared on finish, error or cancel.
     */
    private boolean isAnimPlaying = false;
    /**
     * Pending entry messages in arrival order, consumed oldest-first by displayFromMsgQue.
     */
    private ArrayDeque<EnterMsgBodyEntity> msgQue;
    private final Context context;
    private final View animLayout;
    /**
     * Banner animation built lazily on first use and reused for every later non-noble entry;
     * release nulls it so it is rebuilt.
     */
    private AnimatorSet mNormalAnmSet;

    private FrameLayout fragmentHead;

    private SVGAImageView svgaImageView;
    private CircleImageView imageHead;
    private ImageView imageHeadBg;
    private final SVGAParser svgaParser;

    /**
     * SVGA asset names indexed by nobleId - 1, so valid noble ids run from 1 to 8;
     * showNobleAnimation rejects anything outside that range.
     */
    private final String[] noblePath = new String[]{"qishi_approach_svga.svga",
            "nanjue_approach_svga.svga",
            "zijue_approach_svga.svga",
            "bojue_approach_svga.svga",
            "houjue_approach_svga.svga",
            "gongjue_approach_svga.svga",
            "qinwang_approach_svga.svga",
            "zhizun_approach_svga.svga",

    };
    private TextView tvWealth;
    private TextView caifu;
    private RequestManager glideRequestManager;

    /**
     * Directory where car images are cached as <carId>.png; setCarDrawable reads from it.
     */
    private final String carImageFilePath = AppConstant.U_CACHE_CAR_IMAGE_FILE_DIR;

    public EnterRoomEffectUtil(Context context, View animLayout) {
        this.context = context;
        msgQue = new ArrayDeque<>();
        this.animLayout = animLayout;
        // Glide requests are tied to the most specific lifecycle owner the context provides, so
        // loads follow that activity's lifecycle.
        svgaParser = SVGAParser.Companion.shareParser();
        if (context instanceof FragmentActivity) {
            glideRequestManager = Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            glideRequestManager = Glide.with((Activity) context);
        } else {
            glideRequestManager = Glide.with(context);
        }
        initView();
    }


    /**
     * 初始化view
     */
    private void initView() {
        mEnterLevelContentTv = animLayout.findViewById(R.id.tv_enter_level_content);
        mAnimItemBg = animLayout.findViewById(R.id.fl_item_bg);
        fragmentHead = animLayout.findViewById(R.id.fragment_head);

        // Starts hidden; only the noble path or startEnterRoomAnim makes it visible.
        animLayout.setVisibility(View.INVISIBLE);
        //svga的图标层,用来显示贵族入场
        svgaImageView = animLayout.findViewById(R.id.svgaImageView);
        imageHead = animLayout.findViewById(R.id.image_head);
        imageHeadBg = animLayout.findViewById(R.id.image_head_bg);
        // Each noble animation plays once, so onFinished fires and the queue can advance.
        svgaImageView.setLoops(1);
        tvWealth = animLayout.findViewById(R.id.tv_wealth_lv);
        caifu = animLayout.findViewById(R.id.tv_caifu_lv);
    }


    public void handleMessage(EnterMsgBodyEntity messageEntity) {
        if (messageEntity == null || messageEntity.getUserinfo() == null || messageEntity.getUserinfo().getUser() == null) {
            return;
        }
        // These three flags only feed the log lines below; the stealth check that actually filters
        // is repeated on the user directly.
        boolean level = messageEntity.getUserinfo().getUser().getWealth_level() < 11;
        boolean stealth = messageEntity.getUserinfo().getUser().getStealth() == 1;
        boolean noble_id = messageEntity.getUserinfo().getUser().getNoble_id() == 0;
        LogUtils.d("EnterRoomEffectUtil", "level:" + level);
        LogUtils.d("EnterRoomEffectUtil", "stealth:" + stealth);
        LogUtils.d("EnterRoomEffectUtil", "nobleId:" + noble_id);
        if (messageEntity.getUserinfo().getUser().getStealth() == 1) {
            return;
        }
        if (msgQue == null) {
            msgQue = new ArrayDeque<>();
        }
        show(messageEntity);

    }


    /**
     * 展示数据
     */
    public void show(EnterMsgBodyEntity entity) {
        if (!isAnimPlaying) {
            display(entity);
        } else {
            // Caps the backlog by dropping the oldest message. At size 31 one is removed before
            // adding, so the queue holds at most 31 entries.
            if (msgQue.size() > 30) {
                msgQue.pollFirst();
            }
            msgQue.addLast(entity);
        }
    }

    private String removeTag(String originStr, EnterMsgBodyEntity entity) {
        return originStr.replace("[fans] ", "");
    }


    /**
     * Every early exit clears the playing flag and moves on to the next queued message, so one bad
     * entry does not stall the queue.
     */
    private void display(EnterMsgBodyEntity entity) {
        if (entity == null || entity.getUserinfo() == null || entity.getUserinfo().getUser() == null) {
            isAnimPlaying = false;
            displayFromMsgQue();
            return;
        }
        UserEntity user = entity.getUserinfo().getUser();
        if (TextUtils.isEmpty(user.getNickname())) {
            isAnimPlaying = false;
            displayFromMsgQue();
            return;
        }
        String nickName = user.getNickname();
        String contentStr = buildContentString(user);
        SpannableStringBuilder builder = new SpannableStringBuilder(contentStr);
        String fanStr = "[fans]";
        if (contentStr.contains(fanStr)) {
            int index = contentStr.indexOf(fanStr);
            int start = index;
            // Covers exactly the six characters of "[fans]" with the badge span.
            int end = start + 6;
            // 调用设置粉丝等级的方法
            setFansLevelDrawable(builder, user.getFans_title(), user.getFans_level(), start, end);
        }
        // 设置文本内容
        mEnterLevelContentTv.setText(builder);
        int nobleId = user.getNoble_id();
        if (nobleId > 0) {
            // 显示贵族入场动画
            showNobleAnimation(user, nobleId, builder);
        } else {
            // 显示普通用户入场动画
            showNormalEnterAnimation(user, builder, entity);
        }
    }

    // 私有辅助方法
    private String buildContentString(UserEntity user) {
        // The text depends only on car_id, since both branches build the same strings. Example:
        // nickname "Amy" with car 3 gives "Amy 乘座着 [car] 进入房间", and with car 0 gives "Amy 进入直播间".
        if (TextUtils.equals("0", user.getFans_level())) {
            return user.getCar_id() != 0 ? user.getNickname() + " " + "乘座着 [car] 进入房间" : user.getNickname() + " " + "进入直播间";
        } else {
            return user.getCar_id() != 0 ? user.getNickname() + " " + "乘座着 [car] 进入房间" : user.getNickname() + " " + "进入直播间";
        }
    }


    private void showNobleAnimation(UserEntity user, int nobleId, SpannableStringBuilder builder) {
        // The noble path shows only the SVGA layer, so the banner background and avatar frame are
        // hidden.
        mAnimItemBg.setVisibility(View.GONE);
        fragmentHead.setVisibility(View.GONE);
        animLayout.setVisibility(View.VISIBLE);
        if (nobleId < 1 || nobleId > noblePath.length) {
            isAnimPlaying = false;
            displayFromMsgQue();
            return;
        }
        String path = noblePath[nobleId - 1];
        if (TextUtils.isEmpty(path)) {
            isAnimPlaying = false;
            displayFromMsgQue();
            return;
        }
        // Marked as playing before the async decode, so messages that arrive meanwhile are queued
        // rather than started on top.
        isAnimPlaying = true;
        svgaParser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {

            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // If the activity is gone, the flag is cleared but the queue is not advanced,
                // since nothing can be drawn.
                if (isActivityDestroyed()) {
                    isAnimPlaying = false;
                    return;
                }
                SVGADynamicEntity dynamicEntity = createDynamicEntity(user, builder, nobleId);
                loadUserHeadImage(videoItem, dynamicEntity, user.getHeadimage());
            }

            @Override
            public void onError() {
                LogUtils.e("SVGA animation error");
                isAnimPlaying = false;
                displayFromMsgQue();
            }
        });

        // The callback is installed on the view, not on the decode. Its onFinished hides the
        // layout and pulls the next queued entry once playback ends.
        svgaImageView.setCallback(createSvgCallback());
    }

    /**
     * Builds the text overlay injected into the SVGA, using a white 22px paint with no wrap width,
     * and draws it into the element keyed "Bitmap1" for nobleId of 6 or more, otherwise "Bitmap2".
     */
    private SVGADynamicEntity createDynamicEntity(UserEntity user, SpannableStringBuilder builder, int nobleId) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();

        TextPaint paint = new TextPaint();
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(22);

        String msg = buildNobleEnterMessage(user);
        SpannableStringBuilder builder1 = new SpannableStringBuilder(msg);

        int wealthLevel = user.getWealth_level();
        int userLevelImage = ResourceUtils.getUserLevel(context, wealthLevel, 0);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), userLevelImage);
        if (bitmap != null) {
            // Scales the level icon to a 30px height. A 60px-tall icon gets factor 0.5.
            Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bitmap, 30f / bitmap.getHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(context, scaledBitmap);
            int startIndex = 0;
            int endIndex = 7;
            // The icon replaces the first seven characters of the formatted message.
            builder1.setSpan(imageSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        String tag = "[car]";
        if (msg.contains(tag)) {
            int index = msg.indexOf(tag);
            int carStart = index;
            // "[car]" is five characters long.
            int carEnd = carStart + 5;

            // 调用设置车辆的方法
            setCarDrawable(builder1, carStart, carEnd, user.getCar_id());
        }

        if (nobleId >= 6) {
            int nameColor = context.getResources().getColor(ResourceUtils.getNobleNameColor(nobleId));
            // Colors the nickname, assumed to start at offset 8 of the formatted message. For
            // "Amy" the span covers 8 to 11. The car replacement happens later in the string, so
            // it does not shift these offsets.
            builder1.setSpan(new ForegroundColorSpan(nameColor), 8, 8 + user.getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }


        dynamicEntity.setDynamicText(new StaticLayout(builder1, 0, builder1.length(), paint, 0, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false), nobleId >= 6 ? "Bitmap1" : "Bitmap2");

        return dynamicEntity;
    }

    /**
     * Fills the shared entry-tip string with the nickname plus either the car phrase or the
     * per-noble entry text from ResourceUtils.enterInfo.
     */
    private String buildNobleEnterMessage(UserEntity user) {
        return user.getCar_id() != 0 ?
                context.getString(R.string.room_live_enter_room_tip, user.getNickname(), "乘座着 [car] 进入房间") :
                context.getString(R.string.room_live_enter_room_tip, user.getNickname(), ResourceUtils.enterInfo(user.getNoble_id(), 0));
    }

    /**
     * Playback starts only after the avatar request settles. On failure the animation still plays
     * without the avatar, so onFinished still advances the queue.
     */
    private void loadUserHeadImage(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicEntity, String headimage) {
        glideRequestManager.asBitmap()
                .load(headimage)
                .apply(RequestOptions.circleCropTransform())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (isActivityDestroyed()) {
                            return;
                        }
                        // Injects the circle-cropped avatar into the SVGA image element with this
                        // fixed key.
                        dynamicEntity.setDynamicImage(resource, "4acb2115e02284d5f34086948a5ef7eb");
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (isActivityDestroyed()) {
                            return;
                        }
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }
                });
    }

    private SVGACallback createSvgCallback() {
        return new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onFinished() {
                // Ends the noble display: hides the layout, clears the flag and starts the next
                // queued entry.
                animLayout.setVisibility(View.INVISIBLE);
                isAnimPlaying = false;
                displayFromMsgQue();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }
        };
    }

    // 辅助方法
    private void showNormalEnterAnimation(UserEntity user, SpannableStringBuilder builder, EnterMsgBodyEntity entity) {
        // Returns without advancing the queue when the activity is destroyed.
        if (isActivityDestroyed()) {
            isAnimPlaying = false;
            return;
        }

        // Set car drawable if necessary
        if (builder.toString().contains(carTag)) {
            Log.e("TagA", "showNormalEnterAnimation: contains [car], carId=" + user.getCar_id() + ", content=" + builder.toString());
            int carStart = builder.toString().indexOf(carTag);
            int carEnd = carStart + 5;
            setCarDrawable(builder, carStart, carEnd, user.getCar_id());
            // display already set the text before the car span or fallback was applied, so it is
            // set again here.
            mEnterLevelContentTv.setText(builder);  // Apply text changes
        } else {
            Log.e("TagA", "showNormalEnterAnimation: NOT contains [car], content=" + builder.toString());
        }

        mAnimItemBg.setVisibility(View.VISIBLE);
        fragmentHead.setVisibility(View.VISIBLE);
        mEnterLevelContentTv.setVisibility(View.VISIBLE);


        glideRequestManager
                .load(user.getHeadimage())
                .centerCrop()
                .placeholder(R.mipmap.ic_smsg_icon)
                .into(imageHead);
        // Identity "2" shows the charm badge, chosen by sex ("1" uses the male icon set) and
        // credit_level. Any other identity hides it.
        if (Objects.equals(entity.getUserinfo().getUser().getIdentity(), "2")) {
            tvWealth.setVisibility(View.VISIBLE);
            if (Objects.equals(entity.getUserinfo().getUser().getSex(), "1")) {
                tvWealth.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(entity.getUserinfo().getUser().getCredit_level()));
            } else {
                tvWealth.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(entity.getUserinfo().getUser().getCredit_level()));
            }
        } else {
            tvWealth.setVisibility(View.INVISIBLE);
        }
        // Identity "1" shows the wealth badge. Both branches pick the icon from wealth_level the
        // same way.
        if (Objects.equals(entity.getUserinfo().getUser().getIdentity(), "1")) {
            caifu.setVisibility(View.VISIBLE);
            if (user.getWealth_level() == 0) {
                caifu.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(entity.getUserinfo().getUser().getWealth_level()));

            } else {
                caifu.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(entity.getUserinfo().getUser().getWealth_level()));
            }
        } else {
            caifu.setVisibility(View.INVISIBLE);
        }

        // Sex "1" gets the male background; any other value, including null, gets the female one.
        if (entity.getUserinfo() != null && TextUtils.equals(entity.getUserinfo().getUser().getSex(), "1")) {
            mAnimItemBg.setBackgroundResource(R.mipmap.bg_gift_man);
        } else {
            mAnimItemBg.setBackgroundResource(R.mipmap.bg_gift_women);
        }


        // Start animation
        startEnterRoomAnim();
    }

    private boolean isActivityDestroyed() {
        // Only Activity contexts can report destruction; any other context is treated as alive.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    /**
     * Slides the view in from the right screen edge over 500ms, holds 1500ms, then slides out to
     * the left over 500ms, about 2.5s in total. On a 1080px screen translationX runs 1080 to 0,
     * then 0 to -1080.
     */
    private AnimatorSet getNormalAnimSet(final View view) {
        AnimatorSet animSet = new AnimatorSet();
        int duration = 500;
        int dealy = 1500;
        ObjectAnimator outAnim = null;
        int width = ScreenUtils.Companion.getScreenWidth(context);
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(view, "translationX", width, 0f).setDuration(duration);
        outAnim = ObjectAnimator.ofFloat(view, "translationX", 0f, -width).setDuration(duration);
        outAnim.setStartDelay(dealy);
        animSet.playSequentially(inAnim, outAnim);
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
                isAnimPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Resets translationX so the reused animator and view start from a clean state,
                // then chains to the next queued message.
                view.setVisibility(View.INVISIBLE);
                isAnimPlaying = false;
                view.setTranslationX(0f);
                displayFromMsgQue();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Only clears the flag. Android follows a cancel with onAnimationEnd, which also
                // runs the queue pull.
                isAnimPlaying = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        return animSet;
    }

    private void setFansLevelDrawable(SpannableStringBuilder stringBuilder, String fansTitle, String fansLevel, int start, int end) {
        Bitmap bitmap = null;
        // Badge style by level: 1 to 5, 6 to 10, 11 to 15 and 16 to 20 each use their own drawer.
        // "12" takes the third. Zero, negatives or values above 20 leave the "[fans]" text
        // unchanged.
        int levelInt = StringUtil.parseInt(fansLevel);
        if (levelInt > 0 && levelInt <= 5) {
            bitmap = UiUtil.drawFlagsTextToBitmap1(context, R.mipmap.fans_tag_icon_piaoping, fansTitle, fansLevel);
        } else if (levelInt > 5 && levelInt <= 10) {
            bitmap = UiUtil.drawFlagsTextToBitmap2(context, R.mipmap.fans_tag_icon_piaopin2, fansTitle, fansLevel);
        } else if (levelInt > 10 && levelInt <= 15) {
            bitmap = UiUtil.drawFlagsTextToBitmap3(context, R.mipmap.fans_tag_icon_piaopin3, fansTitle, fansLevel);
        } else if (levelInt > 15 && levelInt <= 20) {
            bitmap = UiUtil.drawFlagsTextToBitmap4(context, R.mipmap.fans_tag_icon_piaopin4, fansTitle, fansLevel);
        }
        if (bitmap != null) {
            stringBuilder.setSpan(new VerticalImageSpan(context, bitmap), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Replaces the "[car]" range either with a 40px-high car image span or with the text "坐驾".
     * Text replacement shortens the builder by three characters.
     */
    private void setCarDrawable(SpannableStringBuilder stringBuilder, int start, int end, int carId) {
        if (carId == 0) {
            stringBuilder.replace(start, end, "坐驾");
            return;
        }
        File carImageFile = new File(carImageFilePath, carId + ".png");
        // A cache miss falls back to text and asks CcProxy to fetch the car png, so a later entry
        // can show the image.
        if (!carImageFile.exists()) {
            stringBuilder.replace(start, end, "坐驾");
            CcProxy.reloadCarResource(carId, "png");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(carImageFile.getAbsolutePath());
        if (bitmap == null) {
            stringBuilder.replace(start, end, "坐驾");
            CcProxy.reloadCarResource(carId, "png");
            return;
        }
        Bitmap resultBitmap = BitmapUtils.scaleBitmap(bitmap, 40f / (float) bitmap.getHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(context, resultBitmap);
        // The span is attached only when the tag is not at offset 0. At offset 0 the literal
        // "[car]" stays.
        if (start > 0) {
            stringBuilder.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Takes the oldest queued message. display's own failure paths call back here, so invalid
     * entries are skipped in a chain until one plays or the queue empties.
     */
    private void displayFromMsgQue() {
        if (msgQue != null && !msgQue.isEmpty()) {
            EnterMsgBodyEntity entity = msgQue.pollFirst();
            if (entity != null) {
                display(entity);
            }
        }
    }

    public void startEnterRoomAnim() {
        if (mNormalAnmSet == null) {
            mNormalAnmSet = getNormalAnimSet(animLayout);
        }
        // The layout is made visible right after start, because the start listener only changes
        // the animated view's visibility.
        mNormalAnmSet.start();
        animLayout.setVisibility(View.VISIBLE);
    }

    public void release() {
        if (msgQue != null) {
            // Cleared first, so the end callback triggered by cancel below finds nothing to
            // display.
            msgQue.clear();
        }
        if (mNormalAnmSet != null) {
            mNormalAnmSet.cancel();
            // Listeners are removed after cancel, so the cancel and end callbacks still run once
            // before the set is dropped.
            mNormalAnmSet.removeAllListeners();
            mNormalAnmSet = null;
        }
        isAnimPlaying = false;
    }

}
