/*
 * Queues and plays the banner shown when a user enters a live room, and plain text announcements,
 * one at a time in the view passed to the constructor. New items go through show(). It plays an
 * item at once while isAnimPlaying is false and otherwise appends it to msgQue. Each playback path
 * clears the flag when it finishes or skips an item, then pulls the next item with
 * displayFromMsgQue. Enter messages for users with a noble id play an SVGA asset with their text,
 * badges and avatar drawn into it, while other users and announcements use a slide-in, stay,
 * slide-out AnimatorSet. All child views are looked up once and reused, so each path sets the
 * visibility and content of the parts it needs before it plays.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
 * One instance drives one banner layout, and the queue, the playing flag and the current animator
 * set all belong to that instance.
 */
public class EnterRoomEffectUtil2 {
    /**
     * Holds either an enter message or announcement fields. isAnnouncement tests for a missing
     * enter message, so an enter item must wrap a non-null entity, which handleMessage checks
     * before wrapping.
     */
    private static final class EffectMessage {
        private final EnterMsgBodyEntity enterMessage;
        private final String text;
        private final String color;
        /**
         * Stay time in seconds, read only for announcements; enter items carry 0 and use the
         * two-second default.
         */
        private final int duration;
        private final String backgroundUrl;

        private EffectMessage(EnterMsgBodyEntity enterMessage, String text, String color,
                              int duration, String backgroundUrl) {
            this.enterMessage = enterMessage;
            this.text = text;
            this.color = color;
            this.duration = duration;
            this.backgroundUrl = backgroundUrl;
        }

        private static EffectMessage enter(EnterMsgBodyEntity enterMessage) {
            return new EffectMessage(enterMessage, null, null, 0, null);
        }

        private static EffectMessage announcement(String text, String color, int duration,
                                                  String backgroundUrl) {
            return new EffectMessage(null, text, color, duration, backgroundUrl);
        }

        private boolean isAnnouncement() {
            return enterMessage == null;
        }
    }

    /**
     * Shows the fans group name and badge in the enter banner when the user has no guard; hidden
     * for announcements.
     */
    private TextView topThreeFans;

    /**
     * Items waiting while one plays, oldest first. show() drops the head once it holds more than
     * 30.
     */
    private ArrayDeque<EffectMessage> msgQue;
    /**
     * Every path that ends or skips an item must clear this flag. Otherwise show() only queues
     * later items and nothing pulls them.
     */
    private boolean isAnimPlaying = false;//是否正在播放
    private View animLayout;
    private FrameLayout fragmentHead;
    private CircleImageView imageHead;//头像用glide
    private ImageView imageHeadBg;
    private TextView mEnterLevelContentTv;//主题文字区域
    private View mAnimItemBg;//进入直播间动画文字区域
    private ImageView im_guard_bg;
    private TextView tv_guard,caifu;
    private TextView tvWealth;
    private SVGAImageView svgaImageView; private HorizontalScrollView scrollContent;
    private TextView  mEnterLevelContentTvnew;//公告文字区域
    /**
     * The banner set that is running or last ran; startEnterRoomAnim and release cancel it.
     */
    private AnimatorSet mNormalAnmSet;//普通动画
    /**
     * Indexed by noble id minus one, so ids 1 to 8 are valid; showNobleAnimation skips any id
     * outside that range.
     */
    private final String[] noblePath= new String[]{"qishi_approach_svga.svga","nanjue_approach_svga.svga",
            "zijue_approach_svga.svga","bojue_approach_svga.svga","houjue_approach_svga.svga",
            "gongjue_approach_svga.svga","qinwang_approach_svga.svga","zhizun_approach_svga.svga"};//贵族进场
    private RequestManager glideRequestManager;
    /**
     * Placeholder in the enter text that setCarDrawable swaps for the car image or a fallback
     * word.
     */
    private final String carTag="[car]";
    /**
     * Placeholder marking where the fans level badge span is placed.
     */
    private final String mFansTag="[fans]";
    /**
     * Directory holding car images named by car id with a .png suffix.
     */
    private final String carImageFilePath=AppConstant.U_CACHE_CAR_IMAGE_FILE_DIR;
    /**
     * Enter text for users with a car; it embeds carTag so the car image can replace the tag
     * later.
     */
    private final String carEnterMsg="乘座着 "+carTag+" 进入房间";//带座驾的进场文字

    private final Context context;
    private final SVGAParser svgaParser;
    /**
     * When true, handleMessage drops every enter message; announcements still play.
     */
    private final boolean gameHostMode;

    /**
     * Picks the Glide request manager from the most specific context type, so image loads follow
     * the activity lifecycle where there is one. It then binds the views; initView must run after
     * animLayout is assigned.
     */
    public EnterRoomEffectUtil2(final Context context, final View animLayout, boolean gameHostMode) {
        this.context = context;
        this.gameHostMode = gameHostMode;
        msgQue=new ArrayDeque<>();
        this.animLayout=animLayout;
        svgaParser=SVGAParser.Companion.shareParser();
        if (context instanceof FragmentActivity) {
            glideRequestManager = Glide.with((FragmentActivity) context);
        } else if (context instanceof Activity) {
            glideRequestManager=Glide.with((Activity) context);
        }
        else {
            glideRequestManager=Glide.with(context);
        }
        initView();
    }

    public EnterRoomEffectUtil2(final Context context, final View animLayout) {
        this(context, animLayout, false);
    }

    /**
     * The layout starts invisible. The SVGA view plays a single loop, so its onFinished callback
     * fires once per noble entry and frees the queue.
     */
    private void initView() {
        mEnterLevelContentTv = animLayout.findViewById(R.id.tv_enter_level_content);
        mEnterLevelContentTvnew = animLayout.findViewById(R.id.tv_enter_level_content_new);
        mAnimItemBg = animLayout.findViewById(R.id.fl_item_bg);
        fragmentHead = animLayout.findViewById(R.id.fragment_head);
        animLayout.setVisibility(View.INVISIBLE);
        svgaImageView = animLayout.findViewById(R.id.svgaImageView);
        imageHead = animLayout.findViewById(R.id.image_head);
        imageHeadBg = animLayout.findViewById(R.id.image_head_bg);
        svgaImageView.setLoops(1);
        tvWealth = animLayout.findViewById(R.id.tv_wealth_lv);
        caifu = animLayout.findViewById(R.id.tv_caifu_lv);
        tv_guard = animLayout.findViewById(R.id.tv_guard);
        topThreeFans=animLayout.findViewById(R.id.topthreefans);
        im_guard_bg = animLayout.findViewById(R.id.im_guard_bg);
        scrollContent=animLayout.findViewById(R.id.scroll_content);
        im_guard_bg.setVisibility(View.VISIBLE);
    }

    public void handleMessage(EnterMsgBodyEntity msg) {
        // Skips the message in game host mode and when user data is missing. The level, stealth
        // and noble values computed below are only logged.
        if (gameHostMode || msg == null || msg.getUserinfo() == null || msg.getUserinfo().getUser() == null) {
            return;
        }
        boolean lowLevel = msg.getUserinfo().getUser().getWealth_level() < 11;
        boolean stealth = msg.getUserinfo().getUser().getStealth()==1;
        boolean noNoble = msg.getUserinfo().getUser().getNoble_id()==0;
        LogUtils.d("EnterRoomEffectUtil", "level:"+lowLevel);
        LogUtils.d("EnterRoomEffectUtil", "stealth:"+stealth);
        LogUtils.d("EnterRoomEffectUtil", "nobleId:"+noNoble);

        if (msg == null || msg.getUserinfo() == null || msg.getUserinfo().getUser() == null)return;

        if(msg.getUserinfo().getUser().getStealth() == 1) return;//隐身的不显示

        // Guards against a null queue before show() adds to it.
        if(msgQue==null)msgQue=new ArrayDeque<>();


        show(EffectMessage.enter(msg));
    }

    /**
     * Empty or null text is ignored. Color, duration and background are checked later in
     * displayAnnouncement.
     */
    public void handleAnnouncement(String text, String color, int duration, String backgroundUrl) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        show(EffectMessage.announcement(text, color, duration, backgroundUrl));
    }


    /**
     * Overflow example: with 31 waiting, size 31 > 30 drops the oldest and the new item makes 31
     * again, so the queue never holds more than 31.
     */
    private void show(EffectMessage msg){
        if (!isAnimPlaying) {
            display(msg);
        } else {
            if (msgQue.size() > 30) {
                msgQue.pollFirst();
            }
            msgQue.addLast(msg);
        }
    }

    /**
     * Strips each "[fans] " together with its trailing space. A tag that is not followed by a
     * space stays in the text.
     */
    private String removeTag(String data, EnterMsgBodyEntity msg) {
        String textMsg = data;
        String msgTag = "[fans] ";
        textMsg = textMsg.replace(msgTag, "");
        return textMsg;
    }

    /**
     * Picks the badge drawer by fans level band: 1–5, 6–10, 11–15 or 16–20. For example, "12" uses
     * the third style. Any other level sets no span, and the tag stays as text.
     */
    private void setFansLevelDrawable(SpannableStringBuilder ssb, String fansTitle, String fansLevel, int startIndex, int endIndex) {
        Bitmap bitmap = null;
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
            ssb.setSpan(new VerticalImageSpan(context, bitmap), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Routes an item to its path. A null item counts as skipped: the flag is cleared and the next
     * queued item plays.
     */
    private void display(EffectMessage msg) {
        if (msg == null) {
            isAnimPlaying = false;
            displayFromMsgQue();
            return;
        }

        if (msg.isAnnouncement()) {
            displayAnnouncement(msg);
            return;
        }

        displayEnterMessage(msg.enterMessage);
    }

    private void displayEnterMessage(EnterMsgBodyEntity msg) {
        // Items without user data or a nickname are skipped the same way as null items, so the
        // queue keeps moving. Valid items get their text built, set on the enter text view and
        // handed to the noble or normal animation.
        if (msg == null || msg.getUserinfo() == null || msg.getUserinfo().getUser() == null) {
            isAnimPlaying = false;
            displayFromMsgQue();
            return;
        }

        UserEntity user = msg.getUserinfo().getUser();
        mEnterLevelContentTvnew.setVisibility(View.GONE);
        mEnterLevelContentTv.setVisibility(View.VISIBLE);
        im_guard_bg.setImageDrawable(null);
        mEnterLevelContentTv.setTextColor(Color.WHITE);
        if (TextUtils.isEmpty(user.getNickname())) {
            isAnimPlaying = false;
            displayFromMsgQue();
            return;
        }

        // The plain content starts with the nickname, and the guard prefix is inserted in front of
        // it in the builder only.
        String contentStr = buildContentString(msg.getUserinfo().getUser());
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentStr);

        // A guard with a nickname adds a prefix such as "A 的守护 " for type 1, or "A 的真爱守护 " for any
        // other type.
        boolean hasGuard = msg.getGuard_infos() != null &&
                !TextUtils.isEmpty(msg.getGuard_infos().getNickname());
        if (hasGuard) {
            String guardPrefix = msg.getGuard_infos().getType() == 1 ?
                    msg.getGuard_infos().getNickname() + " 的守护 " :
                    msg.getGuard_infos().getNickname() + " 的真爱守护 ";
            ssb.insert(0, guardPrefix);
        }

        // The index comes from contentStr, which lacks the prefix, so it is shifted by the prefix
        // length. With "A 的守护 " (6 chars), a tag at index 10 becomes 16 in the builder.
        if (contentStr.contains(mFansTag)) {
            int startIndex = contentStr.indexOf(mFansTag);
            if (hasGuard) {
                String guardPrefix = msg.getGuard_infos().getType() == 1 ?
                        msg.getGuard_infos().getNickname() + " 的守护 " :
                        msg.getGuard_infos().getNickname() + " 的真爱守护 ";
                startIndex += guardPrefix.length();
            }
            setFansLevelDrawable(ssb, user.getFans_title(), user.getFans_level(), startIndex, startIndex + mFansTag.length());
        }

        // The view gets only the plain string here, without spans. showNormalEnterAnimation sets
        // the builder itself when a car tag is present.
        String message = ssb.toString();
        mEnterLevelContentTv.setText(message);
        // Runs for both paths, but only moves the text when it overflows the scroll view.
        startAutoScroll();

        // Any positive noble id goes to the SVGA path, even one past the asset list;
        // showNobleAnimation skips those.
        int nobleId = user.getNoble_id();
        if (nobleId > 0) {
            showNobleAnimation(user, nobleId, ssb);
        } else {
            showNormalEnterAnimation(user, ssb, msg);
        }
    }

    /**
     * Announcements reuse the banner layout. The SVGA view, avatar and level badges are hidden,
     * the second text view shows the text, and the same slide animation runs with the
     * announcement's stay time.
     */
    private void displayAnnouncement(EffectMessage msg) {
        // When the activity is gone nothing is shown. The flag is cleared, but no queued item is
        // pulled here.
        if (isActivityDestroyed()) {
            isAnimPlaying = false;
            return;
        }

        // Stops any SVGA playback before the layout is reused for text.
        svgaImageView.stopAnimation(true);
        svgaImageView.setVisibility(View.GONE);
        fragmentHead.setVisibility(View.GONE);
        imageHead.setVisibility(View.GONE);
        imageHeadBg.setVisibility(View.GONE);
        tvWealth.setVisibility(View.GONE);
        caifu.setVisibility(View.GONE);
        tv_guard.setVisibility(View.GONE);
        mAnimItemBg.setVisibility(View.VISIBLE);
        mEnterLevelContentTv.setVisibility(View.GONE);
        mEnterLevelContentTvnew.setVisibility(View.VISIBLE);
        mEnterLevelContentTvnew.setText(msg.text);
        mEnterLevelContentTvnew.setTextColor(parseColor(msg.color));
        topThreeFans.setVisibility(View.GONE);
        configureAnnouncementTextScroll(msg.text);

        // Clears any earlier Glide load into this view first, so a late background from it cannot
        // land on this announcement. With no URL the area stays transparent.
        glideRequestManager.clear(im_guard_bg);
        im_guard_bg.setImageDrawable(null);
        im_guard_bg.setBackgroundColor(Color.TRANSPARENT);
        if (!TextUtils.isEmpty(msg.backgroundUrl)) {
            glideRequestManager.load(msg.backgroundUrl).into(im_guard_bg);
        }
        // Stay time is never below two seconds; see normalizeDurationSeconds.
        startEnterRoomAnim(normalizeDurationSeconds(msg.duration));
    }

    /**
     * Starts from a non-scrolling state, then measures inside post(), after layout has given the
     * view its width. Only text wider than the padded content width turns into a single-line
     * marquee; a width of zero or less never does.
     */
    private void configureAnnouncementTextScroll(String text) {
        mEnterLevelContentTvnew.setSelected(false);
        mEnterLevelContentTvnew.setEllipsize(null);
        mEnterLevelContentTvnew.setHorizontallyScrolling(false);
        mEnterLevelContentTvnew.post(() -> {
            int availableWidth = mEnterLevelContentTvnew.getWidth()
                    - mEnterLevelContentTvnew.getPaddingLeft()
                    - mEnterLevelContentTvnew.getPaddingRight();
            boolean exceedsWidth = availableWidth > 0
                    && mEnterLevelContentTvnew.getPaint().measureText(text) > availableWidth;
            if (!exceedsWidth) {
                return;
            }
            // A TextView marquee runs only while it is single-line, uses MARQUEE ellipsizing and
            // is selected; a repeat limit of -1 repeats it without end.
            mEnterLevelContentTvnew.setSingleLine(true);
            mEnterLevelContentTvnew.setHorizontallyScrolling(true);
            mEnterLevelContentTvnew.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mEnterLevelContentTvnew.setMarqueeRepeatLimit(-1);
            mEnterLevelContentTvnew.setSelected(true);
        });
    }

    /**
     * Accepts colors with or without a leading '#': "FF0000" becomes "#FF0000". Empty input falls
     * back to white, and so does text that Color.parseColor rejects, such as "red" turned into
     * "#red".
     */
    private int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.WHITE;
        }
        try {
            String colorText = color.startsWith("#") ? color : "#" + color;
            return Color.parseColor(colorText);
        } catch (IllegalArgumentException e) {
            return Color.WHITE;
        }
    }

    /**
     * Clamps the stay time to at least two seconds: 0 or -3 give 2, 1 gives 2, and 5 stays 5.
     */
    private int normalizeDurationSeconds(int duration) {
        if (duration <= 0) {
            return 2;
        }
        return Math.max(duration, 2);
    }
    /**
     * Resets the scroll view to the start. After 500 ms, once layout has sized its first child, it
     * slides left by the overflow over 500 ms. Example: a 900 px child in a 600 px container
     * scrolls 300 px, and a child no wider than the container does not move.
     */
    private void startAutoScroll() {
        if (scrollContent != null) {
            scrollContent.scrollTo(0, 0);
            scrollContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int childWidth = scrollContent.getChildAt(0).getWidth();
                    int containerWidth = scrollContent.getWidth();
                    int scrollWidth = childWidth - containerWidth;

                    Log.e("ScrollDebug", "childWidth: " + childWidth + ", containerWidth: " + containerWidth + ", scrollWidth: " + scrollWidth);

                    if (scrollWidth > 0) {
                        ValueAnimator animator = ValueAnimator.ofInt(0, scrollWidth);
                        animator.setDuration(500);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int scrollX = (Integer) animation.getAnimatedValue();
                                scrollContent.scrollTo(scrollX, 0);
                            }
                        });
                        animator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                Log.e("ScrollDebug", "Animation started");
                            }
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                Log.e("ScrollDebug", "Animation ended, final scrollX: " + scrollContent.getScrollX());
                            }
                            @Override
                            public void onAnimationCancel(Animator animation) {
                                Log.e("ScrollDebug", "Animation cancelled");
                            }
                            @Override
                            public void onAnimationRepeat(Animator animation) {}
                        });

                        animator.start();
                    } else {
                        Log.e("ScrollDebug", "No scroll needed, scrollWidth <= 0");
                    }
                }
            }, 500);
        }
    }
    /**
     * Returns "<nickname> 乘座着 [car] 进入房间" when the user has a car, else "<nickname> 进入直播间"; both
     * fans level branches give the same text.
     */
    private String buildContentString(com.lannetro.soundscape.data.entity.UserEntity user) {
        String contentStr = "";

        if (TextUtils.equals("0", user.getFans_level())) {
            if (user.getCar_id() != 0) {
                contentStr = user.getNickname() + " " + carEnterMsg;
            } else {
                contentStr = user.getNickname() + " 进入直播间";
            }
        } else {
            if (user.getCar_id() != 0) {
                contentStr = user.getNickname() + " " + carEnterMsg;
            } else {
                contentStr = user.getNickname() + " 进入直播间";
            }
        }
        return contentStr;
    }

    /**
     * Shows the SVGA view in place of the text banner and decodes the noble asset, e.g. noble id 3
     * loads noblePath[2]. The flag is set before decoding so items that arrive meanwhile are
     * queued. onError and the SVGA finish callback clear it and pull the next item.
     */
    private void showNobleAnimation(com.lannetro.soundscape.data.entity.UserEntity user, int nobleId, SpannableStringBuilder ssb) {
        mAnimItemBg.setVisibility(View.GONE);
        fragmentHead.setVisibility(View.GONE);
        svgaImageView.setVisibility(View.VISIBLE);
        animLayout.setVisibility(View.VISIBLE);

        // Ids outside 1 to noblePath.length skip the item.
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

        isAnimPlaying = true;
        svgaParser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                // If the activity is gone, the flag is cleared but nothing is dequeued.
                if (isActivityDestroyed()) {
                    isAnimPlaying = false;
                    return;
                }
                SVGADynamicEntity dynamicEntity = createDynamicEntity(user, ssb, nobleId);
                loadUserHeadImage(svgaVideoEntity, dynamicEntity, user.getHeadimage());
            }

            @Override
            public void onError() {
                LogUtils.e("SVGA animation error");
                isAnimPlaying = false;
                displayFromMsgQue();
            }
        });
        // Its onFinished hides the layout and moves the queue on after the single loop.
        svgaImageView.setCallback(createSvgCallback());
    }

    /**
     * Draws the noble enter line into a StaticLayout that the SVGA asset shows as dynamic text.
     * The line holds a wealth badge, the text, a car image and, from noble id 6 up, a coloured
     * nickname.
     */
    private SVGADynamicEntity createDynamicEntity(com.lannetro.soundscape.data.entity.UserEntity user,
                                                  SpannableStringBuilder orgSsb, int nobleId) {
        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        // TextPaint.setTextSize takes pixels, so this is 22 px.
        textPaint.setTextSize(22);

        String contentStr = buildNobleEnterMessage(user);
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentStr);

        // Add wealth level badge
        int wealthLevel = user.getWealth_level();
        int wealthBadgeId = ResourceUtils.getUserLevel(context, wealthLevel, 0);
        Bitmap originalBitmap = BitmapFactory.decodeResource(context.getResources(), wealthBadgeId);
        if (originalBitmap != null) {
            // Scales the badge to 30 px tall; a 60 px image uses scale 0.5. The span covers
            // characters 0 to 7, and setSpan throws if the formatted text is shorter than seven
            // characters.
            float scale = 30f / originalBitmap.getHeight();
            Bitmap newBitmap = BitmapUtils.scaleBitmap(originalBitmap, scale);
            ssb.setSpan(new VerticalImageSpan(context, newBitmap),
                    0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (contentStr.contains(carTag)) {
            int index = contentStr.indexOf(carTag);
            setCarDrawable(ssb, index, index + carTag.length(), user.getCar_id());
        }

        // From noble id 6 up, the colour span covers nickname-length characters starting at index
        // 8 of the formatted text.
        if (nobleId >= 6) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                    context.getResources().getColor(ResourceUtils.getNobleNameColor(nobleId)));
            ssb.setSpan(colorSpan, 8, 8 + user.getNickname().length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }

        StaticLayout staticLayout = new StaticLayout(ssb, 0, ssb.length(),
                textPaint, 0, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        // Ids 6 and up write into the asset element "Bitmap1", lower ids into "Bitmap2".
        dynamicEntity.setDynamicText(staticLayout, nobleId >= 6 ? "Bitmap1" : "Bitmap2");
        return dynamicEntity;
    }

    /**
     * Formats the tip resource with the nickname plus either the car text or the noble enter
     * phrase from ResourceUtils.enterInfo.
     */
    private String buildNobleEnterMessage(com.lannetro.soundscape.data.entity.UserEntity user) {
        String result;
        if (user.getCar_id() != 0) {
            result = context.getString(R.string.room_live_enter_room_tip,
                    user.getNickname(), carEnterMsg);
        } else {
            result = context.getString(R.string.room_live_enter_room_tip,
                    user.getNickname(), ResourceUtils.enterInfo(user.getNoble_id(), 0));
        }
        return result;
    }

    /**
     * Loads the avatar circle-cropped and starts the SVGA once it is ready. If loading fails, the
     * animation still starts, only without the avatar. Both callbacks stop early if the activity
     * is gone by then.
     */
    private void loadUserHeadImage(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicEntity, String headUrl) {
        glideRequestManager.asBitmap()
                .load(headUrl)
                .apply(RequestOptions.circleCropTransform())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        if (isActivityDestroyed()) {
                            return;
                        }
                        // The fixed key names the avatar slot inside the asset.
                        dynamicEntity.setDynamicImage(resource, "4acb2115e02284d5f34086948a5ef7eb");
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        if (isActivityDestroyed()) {
                            return;
                        }
                        SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                    }
                });
    }

    /**
     * Only onFinished acts. With a single loop it marks the end of the noble entry, hides the
     * layout, clears the flag and plays the next queued item.
     */
    private SVGACallback createSvgCallback() {
        return new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onFinished() {
                animLayout.setVisibility(View.INVISIBLE);
                isAnimPlaying = false;
                displayFromMsgQue();
            }

            @Override
            public void onRepeat() {
            }
        };
    }

    /**
     * Sets up the text banner for users without a noble id and runs the default two-second slide.
     * The banner shows the car image, the avatar, a level or guard badge, and a background picked
     * by guard level or sex.
     */
    private void showNormalEnterAnimation(com.lannetro.soundscape.data.entity.UserEntity user, SpannableStringBuilder ssb, EnterMsgBodyEntity msg) {
        if (isActivityDestroyed()) {
            isAnimPlaying = false;
            return;
        }

        // The index comes from the builder, so it already includes any guard prefix. The view then
        // gets the spanned builder, which replaces the plain text set earlier.
        if (ssb.toString().contains(carTag)) {
            int index = ssb.toString().indexOf(carTag);
            setCarDrawable(ssb, index, index + carTag.length(), user.getCar_id());
            mEnterLevelContentTv.setText(ssb);
        }

        mAnimItemBg.setVisibility(View.VISIBLE);
        fragmentHead.setVisibility(View.GONE);
        mEnterLevelContentTv.setVisibility(View.VISIBLE);
        glideRequestManager.load(user.getHeadimage()).centerCrop()
                .placeholder(R.mipmap.ic_smsg_icon).into(imageHead);


        // Identity "2" shows a charm badge by credit level, in the male style for sex "1".
        // Identity "1" shows a wealth badge.
        if (Objects.equals(msg.getUserinfo().getUser().getIdentity(), "2")) {
            tv_guard.setVisibility(View.GONE);
            tvWealth.setVisibility(View.VISIBLE);
            if (Objects.equals(msg.getUserinfo().getUser().getSex(), "1")) {
                tvWealth.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(msg.getUserinfo().getUser().getCredit_level()));
            } else {
                tvWealth.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(msg.getUserinfo().getUser().getCredit_level()));
            }
        } else if (Objects.equals(msg.getUserinfo().getUser().getIdentity(), "1")) {
            caifu.setVisibility(View.VISIBLE);
            tvWealth.setVisibility(View.GONE);
            if (user.getWealth_level() == 0) {
                caifu.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(msg.getUserinfo().getUser().getWealth_level()));
            } else {
                caifu.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(msg.getUserinfo().getUser().getWealth_level()));
            }
        }
        //设置显示守护标签
        tv_guard.setVisibility(View.VISIBLE);
        // These resets run whatever the identity, so the badge visibility set just above is
        // replaced. The branches below decide what finally shows.
        caifu.setVisibility(View.GONE);
        tvWealth.setVisibility(View.GONE);
        if (msg != null && msg.getGuard_infos() != null) {
            tv_guard.setVisibility(View.VISIBLE);
            caifu.setVisibility(View.GONE);
            tvWealth.setVisibility(View.GONE);
            int level = msg.getGuard_infos().getLevel();
            // Guard type 2 uses the live guard badge, any other type the regular one.
            if (msg.getGuard_infos().getType() == 2) {
                tv_guard.setBackgroundResource(VipUtils.getLiveGuard(msg.getGuard_infos().getLevel()));
            } else {
                tv_guard.setBackgroundResource(VipUtils.getGuard(msg.getGuard_infos().getLevel()));
            }
            // Background steps at levels 3 and 10: level 5 gets ic_guard_room2, level 11 gets
            // ic_guard_room3, and 0 or less gets ic_guard_room.
            if (level <= 3) {
                im_guard_bg.setBackgroundResource(R.mipmap.ic_guard_room);
            } else if (level >= 4 && level <= 10) {
                im_guard_bg.setBackgroundResource(R.mipmap.ic_guard_room2);
            } else {
                im_guard_bg.setBackgroundResource(R.mipmap.ic_guard_room3);
            }
        } else {
            tv_guard.setVisibility(View.GONE);

            if (Objects.equals(msg.getUserinfo().getUser().getIdentity(), "2")) {
                tv_guard.setVisibility(View.GONE);
                tvWealth.setVisibility(View.VISIBLE);
                if (Objects.equals(msg.getUserinfo().getUser().getSex(), "1")) {
                    tvWealth.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(msg.getUserinfo().getUser().getCredit_level()));
                } else {
                    tvWealth.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(msg.getUserinfo().getUser().getCredit_level()));
                }
            } else if (Objects.equals(msg.getUserinfo().getUser().getIdentity(), "1")) {
                caifu.setVisibility(View.VISIBLE);
                tvWealth.setVisibility(View.GONE);
                if (user.getWealth_level() == 0) {
                    caifu.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(msg.getUserinfo().getUser().getWealth_level()));
                } else {
                    caifu.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(msg.getUserinfo().getUser().getWealth_level()));
                }
            } else {
                tv_guard.setVisibility(View.GONE);
                tvWealth.setVisibility(View.GONE);
            }
            // Without a guard, the background follows sex: "1" uses the men's image and any other
            // value the women's.
            if (!gameHostMode) {
                if (msg.getUserinfo() != null && TextUtils.equals(msg.getUserinfo().getUser().getSex(), "1")) {
                    im_guard_bg.setBackgroundResource(R.mipmap.bg_gift_man);
                } else {
                    im_guard_bg.setBackgroundResource(R.mipmap.bg_gift_women);
                }
            } else {
                im_guard_bg.setBackground(null);
            }
            // The text before the first dot of the badge name picks the icon, e.g. "gold.png"
            // gives "gold". A name with no dot is used whole.
            if (msg.getFans_group_badge() != null) {
                int fansImg = VipUtils.getCharmLevelIconManOptimized(msg.getFans_group_badge().getFans_group_badge_name().split("\\.")[0]);
                topThreeFans.setText(msg.getFans_group_badge().getFans_group_name());
                topThreeFans.setBackgroundResource(fansImg);
                topThreeFans.setVisibility(View.VISIBLE);
            } else {
                topThreeFans.setVisibility(View.GONE);
            }
        }
        // Uses the two-second default stay time.
        startEnterRoomAnim();
    }

    /**
     * Only an Activity context can report destruction; any other context counts as alive.
     */
    private boolean isActivityDestroyed() {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }




    /*****************************general notice excute*************************/

    private AnimatorSet getNormalAnimSet(View view, int stayTime) {
        // Slides the view in from the right screen edge for 500 ms, holds, then slides it out to
        // the left for 500 ms. The hold is stayTime*1000-1000 ms but at least 500. So the whole
        // run equals stayTime seconds from two up: 2 gives 500+1000+500 = 2000 ms, and 5 gives
        // 5000 ms.
        AnimatorSet animatorSet = new AnimatorSet();

        //从右边出来
        ObjectAnimator in = ObjectAnimator.ofFloat(view, "translationX", ScreenUtils.Companion.getScreenWidth(context), 0);
        in.setDuration(500);

        //从这个位置消失
        ObjectAnimator out = ObjectAnimator.ofFloat(view, "translationX", 0, -ScreenUtils.Companion.getScreenWidth(context));
        out.setDuration(500);
        out.setStartDelay(Math.max(stayTime * 1000L - 1000, 500));

        animatorSet.playSequentially(in, out);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {//开始
                // Setting the flag here makes items shown during playback wait in the queue.
                view.setVisibility(View.VISIBLE);
                isAnimPlaying = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {//结束
                view.setVisibility(View.INVISIBLE);
                isAnimPlaying = false;
                view.setTranslationX(0);//这里要变成0。不然下次播放到左边去了
                // The flag is cleared first, so display() can play the next item right away.
                displayFromMsgQue();
            }

            @Override
            public void onAnimationCancel(Animator animation) {//取消
                // The cancel callback itself only clears the flag; it neither hides the view nor
                // dequeues.
                isAnimPlaying = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animatorSet;
    }

    /**
     * 把座驾标签替换为座驾图标
     */
    private void setCarDrawable(SpannableStringBuilder textBuilder, int start, int end, int carId) {
        if (carId == 0) {// 如果id=0 显示默认文字
            textBuilder.replace(start, end, "坐驾");
            return;
        }
        // Car images are read as <carId>.png from the cache directory. A missing or undecodable
        // file falls back to the word "坐驾" and asks CcProxy to fetch the image again.
        File carFile = new File(carImageFilePath, carId + ".png");
        if (!carFile.exists()) {
            textBuilder.replace(start, end, "坐驾");
            //重新获取图片资源
            CcProxy.reloadCarResource(carId, "png");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(carFile.getAbsolutePath());
        if (bitmap == null) {
            textBuilder.replace(start, end, "坐驾");
            //重新获取图片资源
            CcProxy.reloadCarResource(carId, "png");
            return;
        }
        // Scales the car image to 40 px tall; an 80 px image uses 0.5.
        float scale = (float) 40 / bitmap.getHeight();
        bitmap = BitmapUtils.scaleBitmap(bitmap, scale);
        VerticalImageSpan leftImageSpan = new VerticalImageSpan(context, bitmap);
        // A tag at index 0 gets no span and keeps its literal text.
        if (start > 0) {
            textBuilder.setSpan(leftImageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Plays the oldest waiting item. Every caller has cleared the flag before calling, so
     * display() runs immediately.
     */
    private void displayFromMsgQue() {
        if (msgQue == null || msgQue.isEmpty()) return;

        EffectMessage msg = msgQue.pollFirst();
        if (msg != null) display(msg);
    }


    /**
     * Public entry that replays the banner with the default two-second stay.
     */
    public void startEnterRoomAnim() {
        startEnterRoomAnim(2);
    }

    /**
     * Cancels the previous set and detaches its listeners before a new set is built for the same
     * layout. The layout is made visible after start as well as in the start callback.
     */
    private void startEnterRoomAnim(int stayTimeSeconds) {
        if (mNormalAnmSet != null) {
            mNormalAnmSet.cancel();
            mNormalAnmSet.removeAllListeners();
        }

        mNormalAnmSet = getNormalAnimSet(animLayout, stayTimeSeconds);
        mNormalAnmSet.start();
        animLayout.setVisibility(View.VISIBLE);
    }

    public void release(){
        // Drops every waiting item, stops the banner and clears the flag, so a later message plays
        // at once.
        if (msgQue != null)msgQue.clear();
        if (mNormalAnmSet != null) {
            mNormalAnmSet.cancel();
            mNormalAnmSet.removeAllListeners();
        }

        isAnimPlaying=false;
    }


}
