/*
 * Plays a room's gift effects: gift icons flying up to each receiver's mic seat, a bouncing combo
 * count, an all-mic tip, box-opening SVGA effects with an overlay, full-screen SVGA gifts and a
 * burst effect. Gift messages are cached in the shared LiveGiftMsgDispatcher. notifyGiftMsg asks
 * it for message 1003 on mShowGiftHandler, whose handling calls createAnim. The fly-in's end
 * starts the count bounce. A group bounce requests 1004 for more combo messages, and any other
 * bounce ends the round with DOUBLE_HIT_END. The fade-out clears scale2BigAndPathAnimRuning and
 * asks for the next round, so notifyGiftMsg never starts a second round while one is active. Box
 * messages use their own queue guarded by boxPlaying and finish in animationEnd; every constructed
 * manager is kept in a static weak set so game mode can stop and resume them together.
 */
package com.lannetro.soundscape.ui.room.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.common.simple.SimpleAnimalListener;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.LiveRoomMicListView;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomview.svga.RoomGiftPlayView;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.SvgaFileUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;

public class GiftShowManager {
    /**
     * Every constructed manager is added here. WeakHashMap keys are weak, so a manager no longer
     * referenced elsewhere drops out without explicit removal. The constructor and both static
     * methods synchronize on the set itself.
     */
    private static final Set<GiftShowManager> INSTANCES = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Calls stopAnimationsForGame on each registered manager, clearing their queues, pending
     * handler work and running effects. Nothing here changes the dispatcher's suppression flag,
     * which the handler checks on its own.
     */
    public static void suppressAnimationsForGame() {
        synchronized (INSTANCES) {
            for (GiftShowManager instance : INSTANCES) {
                instance.stopAnimationsForGame();
            }
        }
    }

    /**
     * Each manager returns early while its room has been exited or the dispatcher still reports
     * suppression, so suppression has to be lifted before this call has any effect.
     */
    public static void resumeAnimationsAfterGame() {
        synchronized (INSTANCES) {
            for (GiftShowManager instance : INSTANCES) {
                instance.resumeAnimationsAfterGameForInstance();
            }
        }
    }

    private final Context mContext;
    /**
     * mBoxPlayView plays the box-opening effect; mGuanghuanPlayView plays the overlay decoded from
     * the file whose name is derived from the box gid.
     */
    private SVGAImageView mBoxPlayView, mGuanghuanPlayView;


    /**
     * Built once by the first createAnim. Fades every icon and count view out, then resets them
     * and requests the next round.
     */
    private ValueAnimator alphaRemoveAnim;
    /**
     * Fades out the current round and removes, from the dispatcher, the combo queue named by the
     * key in msg.obj.
     */
    public static final int DOUBLE_HIT_END = 101;
    /**
     * Sent by the empty-reply retry path; re-requests message 1004 for the same key after a delay.
     */
    private static final int GET_DOUBLE_HIT_AGAIN = 102;


    /**
     * Hosts the flying icons and the count views. It is emptied at fade end and when game mode
     * stops effects.
     */
    private FrameLayout micAnimContainerFl;
    /**
     * Emptied at the start of every round by generateAnimationViews and again at fade end.
     */
    private FrameLayout allMicAnimTipsContainerFl;


    private View allMicItem;                            //全麦动画view
    private ImageView allMicGiftIconIv;                 //全麦礼物图标
    private TextView allMicGiftInfoTv;                  //全麦礼物文本
    private TextView allMicSenderNameTv;                //全麦礼物赠送者名字

    /**
     * Created only by buildAllMicTipsAnim; while it is null, startAllMicTipsAnim does nothing.
     */
    private AnimatorSet allMicTipAlphaSets;             //全麦动画


    /**
     * Built once by buildDoubleHitAnim. Its end listener reads currentDoubleHitIsGroup and
     * currentDoubleHitGroupKey, so it always acts on the latest round.
     */
    private ValueAnimator doubleHitAnim;                //连击动画
    private SVGAImageView baojiHitView;


    private RoomGiftPlayView mRoomGiftPlayView;

    /**
     * Height given to each count view; its top margin is lowered by half of this so the view is
     * centred vertically on the seat point.
     */
    private final int giftIconW = AppMemContext.mAppContext.getResources().getDimensionPixelSize(R.dimen.common_margin_dp_48);


    /**
     * Start x of every flying icon: the 55dp icon centred on the screen. For example, a 1080 px
     * screen with 55dp = 165 px gives 540 - 82 = 458.
     */
    private final int initX = ScreenUtils.Companion.getScreenWidth(AppMemContext.mAppContext) / 2 -
        AppMemContext.mAppContext.getResources().getDimensionPixelSize(R.dimen.common_margin_dp_55) / 2;
    /**
     * The icon starts at initY - yOffset, about 2240dp down, so it enters from below the visible
     * area and travels up to its seat.
     */
    private final int initY = ScreenUtils.Companion.dip2px(AppMemContext.mAppContext, 2400);//直接给最低值

    /**
     * Subtracted from initY to get the start y used both when the icon is placed and in
     * setImagePathAnimPos at percentage 0.
     */
    private final int yOffset = ScreenUtils.Companion.dip2px(AppMemContext.mAppContext, 160);


    private final int headerIconW = ScreenUtils.Companion.dip2px(AppMemContext.mAppContext, 50);
    /**
     * (resultW - headerIconW) / 2 is the shift applied to the seat point so the 55dp icon lands
     * around the 50dp avatar; with these dimensions it is 2.5dp.
     */
    private final float resultW = AppMemContext.mAppContext.getResources().getDimensionPixelSize(R.dimen.common_margin_dp_55);


    /**
     * The three arrays are keyed by position in the current receiver list (0, 1, 2, …), and their
     * views are reused across rounds. Entries are only cleared in exitLiveRoom, so a round with
     * fewer receivers leaves the higher entries built but detached.
     */
    private final SparseArray<View> mGiftCountRootVvs = new SparseArray<>();
    private final SparseArray<ImageView> mGiftIvs = new SparseArray<>();
    private final SparseArray<TextView> mGiftCountTvs = new SparseArray<>();


    private View giftView;
    private LiveGiftMsgDispatcher liveGiftMsgDispatcher;

    /**
     * Set true by the constructor and false by exitLiveRoom; the combo end listener and the resume
     * path return early when it is false.
     */
    public boolean roomExist;

    public boolean fristViewOccupation = false;
    public boolean secondViewOccupation = false;


    //连击
    public String downContinuousKey = "";
    public String upContinuousKey = "";


    private RoomViewModel mViewModel;

    /**
     * Box messages that reached message 1003. Their SVGA effects are held back here and played in
     * animationEnd once no further box waits.
     */
    private final LinkedList<BaseMsgBodyEntity> boxGiftQueue = new LinkedList<>();
    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * manager. Every message is dropped while the dispatcher reports suppression.
     * getDoubuleHitMsgCount counts consecutive empty replies to combo requests.
     */
    private final Handler mShowGiftHandler = new Handler() {
        private int getDoubuleHitMsgCount = 0;

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (LiveGiftMsgDispatcher.isAnimationSuppressed()) {
                return;
            }

            LogUtils.e("mShowGiftHandler", "-----handleMessage---- " + msg.what);

            switch (msg.what) {

                // Start of a round. msg.obj holds the next cached gift message, or null when none
                // is available. Null, or receivers who are all off mic, clears the running flag so
                // a later notifyGiftMsg can start a new round.
                case 1003:
                    LogUtils.e("createAnim", "-----MSG_GIFT_ANIM_2_BIG_AND_PATH----------- ");
                    if (msg.obj == null) {
                        scale2BigAndPathAnimRuning = false;
                        return;
                    }
                    if (msg.obj instanceof GiftMsgBodyEntity) {
                        GiftMsgBodyEntity giftMsg = (GiftMsgBodyEntity) msg.obj;
                        // A missing getter or a negative mic skips the fly-in only; the SVGA
                        // effect below can still play.
                        if (giftMsg.getGetter() == null || giftMsg.getGetter().getMicnum() < 0) {
                            //人没了 麦上放
                            scale2BigAndPathAnimRuning = false;
                        } else {
                            ArrayList<Integer> giftMicPos = new ArrayList<>();
                            giftMicPos.add(giftMsg.getGetter().getMicnum());
                            int giftCount = giftMsg.getGift().getGiftcount();
                            boolean currentDoubleHitIsGroup = (giftMsg.getGift().getIsGroup() == 1);
                            // Group gifts show the streamer number, all others the gift count; for
                            // example, giftcount 10 with isGroup 0 shows 10.
                            int currentDoubleCount = currentDoubleHitIsGroup ? giftMsg.getGift().getStreamerNum() : giftCount;

                            // The dispatcher key names this gift's combo queue. buildDoubleHitAnim
                            // stores it so that a later 1004 request asks for the same queue.
                            createAnim(
                                    LiveGiftMsgDispatcher.getInstance().findSingleGiftMsgKey(giftMsg, currentDoubleHitIsGroup),
                                    giftMicPos, currentDoubleCount, giftMsg.getGift().getGid(), currentDoubleHitIsGroup, false, giftMsg.getGift().getGiftname(), "",false,false,null);
                        }

                        // Plays the full-screen effect only when giftEffect is true; a null value
                        // counts as off.
                        if (mViewModel.mRepository.giftEffect.getValue() != null && mViewModel.mRepository.giftEffect.getValue()) {
                            showComposeAndSVGAGift((GiftMsgBodyEntity) msg.obj);
                        }

                    }
                    else if (msg.obj instanceof GiftMsgMoreBodyEntity) {
                        GiftMsgMoreBodyEntity giftMsg = (GiftMsgMoreBodyEntity) msg.obj;
                        ArrayList<Integer> giftMicPos = new ArrayList<>();
                        // Keeps only receivers on a mic. For example, {a:2, b:-1, c:5} gives [2,
                        // 5], and a list that ends up empty skips the fly-in.
                        Map<String, Integer> micnumMap = giftMsg.getGetter().getMicnum();
                        if (micnumMap != null) {
                            for (String key : micnumMap.keySet()) {
                                Integer micnum = micnumMap.get(key);
                                if (micnum != null && micnum > -1) {
                                    giftMicPos.add(micnumMap.get(key));
                                }
                            }
                            if (giftMicPos.isEmpty()) {
                                //都不在麦上放
                                scale2BigAndPathAnimRuning = false;
                            } else {
                                int giftCount = giftMsg.getGift().getOneUserGetGiftCount();
                                boolean currentDoubleHitIsGroup = giftMsg.getGift().isGroupGift();
                                int currentDoubleCount = currentDoubleHitIsGroup ? giftMsg.getGift().getSingleStreamNum() : giftCount;
                                createAnim(
                                        LiveGiftMsgDispatcher.getInstance().findMoreGiftMsgKey(giftMsg, currentDoubleHitIsGroup),
                                        giftMicPos, currentDoubleCount, String.valueOf(giftMsg.getGift().getGid()), currentDoubleHitIsGroup, giftMsg.isIs_all(), giftMsg.getGift().getGiftname(), giftMsg.getSender().getNickname(),false,false,null);
                            }
                        } else {
                            //人没了
                            scale2BigAndPathAnimRuning = false;
                        }


                        // Unlike the single-gift branch, this plays when giftEffect is non-null
                        // and either true or the room's game id is not 4.
                        if (mViewModel.mRepository.giftEffect.getValue() != null && (mViewModel.mRepository.giftEffect.getValue() || mViewModel.getRoomInfoGameId() != 4)) {
                            showComposeAndSVGAGift((GiftMsgMoreBodyEntity) msg.obj);
                        }
                    }
                    else if (msg.obj instanceof GiftMsgBoxBodyEntity) {
                        GiftMsgBoxBodyEntity giftMsg = (GiftMsgBoxBodyEntity) msg.obj;
                        // Every box message is queued for its later effect, even when its receiver
                        // is off mic. The fly-in uses an empty key and non-group mode, so its
                        // bounce ends with DOUBLE_HIT_END instead of requesting more combo
                        // messages. The burst flag, the end flag and the entity go on to
                        // animationEnd.
                        boxGiftQueue.add(giftMsg);

                        if (giftMsg.getGetter() != null && giftMsg.getGetter().getMicnum() >= 0) {
                            ArrayList<Integer> giftMicPos = new ArrayList<>();
                            giftMicPos.add(giftMsg.getGetter().getMicnum());
                            int giftCount = giftMsg.getGift().getGiftcount();
                            createAnim("", giftMicPos, giftCount, String.valueOf(giftMsg.getGift().getGid()), false, false, giftMsg.getGift().getGiftname(), "",giftMsg.getGift().isBaoji(),giftMsg.getGift().isEnd(),giftMsg);
                        }
                    }
                    break;

                case DOUBLE_HIT_END:
                    startAlphaRemoveAnim();
                    // When the message was sent with sendEmptyMessage, obj is null and that null
                    // key is passed on to removeGiftMsgMsg as it is.
                    String dKey = (String) msg.obj;
                    removeGiftMsgMsg(dKey);

                    break;
                case GET_DOUBLE_HIT_AGAIN:
                    dispatchGiftMsgMsg(1004, (String) msg.obj);
                    break;
                // Reply to a combo request. A null obj means nothing was ready yet and goes to the
                // retry path; otherwise the new message's count restarts the bounce. doubleHitNum
                // stays -1 for a single gift whose receiver has left the mic, and that ends the
                // round.
                case 1004:
                    if (msg.obj == null) {
                        retryOrEndCheck(msg);
                    } else {
                        getDoubuleHitMsgCount = 0;
                        int doubleHitNum = -1;
                        boolean isAll = false;
                        //连击了
                        if (msg.obj instanceof GiftMsgBodyEntity) {
                            GiftMsgBodyEntity giftMsg = (GiftMsgBodyEntity) msg.obj;
                            if (giftMsg.getGetter() != null && giftMsg.getGetter().getMicnum() >= 0) {
                                doubleHitNum = giftMsg.getGift().getGiftcount();
                                boolean currentDoubleHitIsGroup = (giftMsg.getGift().getIsGroup() == 1);
                                doubleHitNum = currentDoubleHitIsGroup ? giftMsg.getGift().getStreamerNum() : doubleHitNum;
                            }
                        } else if (msg.obj instanceof GiftMsgMoreBodyEntity) {
                            GiftMsgMoreBodyEntity giftMsg = (GiftMsgMoreBodyEntity) msg.obj;
                            int giftCount = giftMsg.getGift().getOneUserGetGiftCount();
                            boolean currentDoubleHitIsGroup = giftMsg.getGift().isGroupGift();
                            doubleHitNum = currentDoubleHitIsGroup ? giftMsg.getGift().getSingleStreamNum() : giftCount;
                            isAll = giftMsg.isIs_all();
                        }

                        LogUtils.e("createAnim", "-----DOUBLE_HIT---- " + doubleHitNum);
                        if (doubleHitNum < 0) {
                            mShowGiftHandler.sendEmptyMessage(DOUBLE_HIT_END);
                        } else {
                            startAllMicTipsAnim(isAll);
                            startDoubleHitAnim(doubleHitNum);
                        }
                    }
                    break;
            }
        }

        // 消息为空时连击队列可能已空，最多重试8次，之后结束连击，避免后续流程挂起
        private void retryOrEndCheck(Message msg) {
            // Copies the "key" string from the original request's Bundle into the follow-up, so
            // the retry asks for the same queue; with no such entry, obj stays null.
            Message m = mShowGiftHandler.obtainMessage();
            Bundle data = msg.getData();
            if (data != null) {
                String cKey = data.getString("key");
                m.obj = cKey;
            }

            // Up to 8 retries 150 ms apart, so an empty combo queue is waited on for about 1.2 s
            // before the round ends. The counter is reset when a 1004 arrives carrying a
            // message, or when the round ends here.
            if (getDoubuleHitMsgCount < 8) {
                m.what = GET_DOUBLE_HIT_AGAIN;
                mShowGiftHandler.sendMessageDelayed(m, 150);
                getDoubuleHitMsgCount++;
            } else {
                getDoubuleHitMsgCount = 0;
                m.what = DOUBLE_HIT_END;
                mShowGiftHandler.sendMessage(m);
            }
        }
    };

    /**
     * Inflates the gift layout into the stub, binds the views, registers the handler with the
     * shared dispatcher and enrolls this manager in INSTANCES. The stub must not have been
     * inflated yet. The view model has to be assigned before findViewByView, which hands it to the
     * play view.
     */
    public GiftShowManager(Context mContext, ViewStub stub, RoomViewModel viewModel) {
        this.mContext = mContext;
        this.mViewModel = viewModel;
        if (giftView == null) {
            stub.setLayoutResource(R.layout.room_live_showgift_layout);
            giftView = stub.inflate();
            findViewByView(giftView);
        }
        if (liveGiftMsgDispatcher == null) {
            liveGiftMsgDispatcher = LiveGiftMsgDispatcher.getInstance();
            liveGiftMsgDispatcher.initDispatcher(mShowGiftHandler);
        }
        synchronized (INSTANCES)
        {
            INSTANCES.add(this);
        }
        roomExist = true;
        // Box and overlay SVGA files are looked up here by gid; for example, gid 3001 gives
        // <dir>/u_cache/mp4/gift/3001.svga.
        giftCacheDirPath = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/u_cache/mp4/gift/";
    }
    /**
     * True from startBoxPlay until animationEnd handles an end gift, a decode fails, or the box
     * turns out to have no gifts. While it is true, handlerBox only queues.
     */
    private boolean boxPlaying = false;
    /**
     * Box messages waiting for their turn; startBoxPlay takes them one at a time.
     */
    private final LinkedBlockingQueue<BaseMsgBodyEntity> boxBodyEntities = new LinkedBlockingQueue<>();
    SVGAParser parser = SVGAParser.Companion.shareParser();

    /**
     * Entry point for box messages. A negative destination mic goes only to showBlindBox. When
     * giftEffect is explicitly false, the opening effect is skipped and the contained gifts go
     * straight to the cache. Otherwise the entity is queued and, if no box is playing, the head of
     * the queue starts; passing null just tries to start the next queued box.
     */
    public void handlerBox(BaseMsgBodyEntity entity) {
        if (entity instanceof GiftMsgBoxBodyEntity && ((GiftMsgBoxBodyEntity) entity).getDst_micnum() < 0) {
            showBlindBox(entity);
            return;
        }
        if (mViewModel.mRepository.giftEffect.getValue() != null && !mViewModel.mRepository.giftEffect.getValue()) {
            if (entity != null) {
                if (entity instanceof GiftMsgBoxBodyEntity) {
                    handlerGiftAnimationByMsg((GiftMsgBoxBodyEntity) entity);
                }
            }
            return;
        }
        if (entity != null) {
            boxBodyEntities.add(entity);
        }
        if (boxPlaying) {
            return;
        }
        entity = boxBodyEntities.poll();
        if (entity == null) {
            return;
        }
        startBoxPlay(entity);
    }

    /**
     * Plays one box's opening effect, then after 800 ms splits its gifts into the gift cache. A
     * local file named after the gid is preferred and is read and decoded on the single-thread
     * pool. Without that file, an asset chosen by gid from a fixed map is used, falling back to
     * openbox.svga.
     */
    private void startBoxPlay(BaseMsgBodyEntity entity) {
        boxPlaying = true;
        // The previous box is stopped and the overlay cleared before the new decode starts, so
        // frames from two boxes never overlap.
        mBoxPlayView.stopAnimation(true);
        mGuanghuanPlayView.clear();
        GiftMsgBoxBodyEntity boxBody;
        if (entity instanceof GiftMsgBoxBodyEntity) {
            boxBody = (GiftMsgBoxBodyEntity) entity;
        }
        else {
            boxPlaying = false;
            return;
        }
        String gid = boxBody.getGid();
        // The overlay name replaces the first character of the gid with 9; for example, gid
        // 3000658 gives 9000658.
        String guangHuanGid = "9" + gid.substring(1);
        String boxPath = giftCacheDirPath + gid + ".svga";
        String guangPaly = giftCacheDirPath + guangHuanGid + ".svga";
        if(new File(boxPath).exists()) {
            // Reading, the null check and decoding run in order on the single pool. A null stream
            // throws, which skips the decode stage and lands in exceptionally, resetting
            // boxPlaying so later handlerBox calls can start boxes again.
            CompletableFuture.supplyAsync(() -> {
                return SvgaFileUtils.file2InputStream(boxPath);
            }, ThreadUtils.getSinglePool())
                .thenApplyAsync(stream -> {
                    if (stream == null) {
                        throw new IllegalStateException("Input stream is null");
                    }
                    return stream;
                }, ThreadUtils.getSinglePool())
                .thenAcceptAsync(stream -> {
                    parser.decodeFromInputStream(stream, boxPath, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                            // The decode result is handled on the main thread. If boxPlaying was
                            // reset in the meantime, for example by exitLiveRoom, the result is
                            // dropped.
                            runOnUiThread(() -> {
                                if (!boxPlaying) {
                                    return;
                                }
                                mBoxPlayView.setLoops(1);
                                mBoxPlayView.setVideoItem(videoItem);
                                mBoxPlayView.startAnimation();
                                // The weak reference lets the delayed task do nothing if the
                                // entity is collected during the 800 ms wait.
                                WeakReference<GiftMsgBoxBodyEntity> weakReference = new WeakReference<>(boxBody);
                                mShowGiftHandler.postDelayed(() -> {
                                    GiftMsgBoxBodyEntity giftMsgBoxBodyEntity = weakReference.get();
                                    if (giftMsgBoxBodyEntity == null) {
                                        return;
                                    }

                                    // With gifts present, the overlay starts and the gifts are
                                    // cached only while the layout is attached. An empty gift list
                                    // ends this box at once.
                                    if (CollectionUtils.isNotEmpty(giftMsgBoxBodyEntity.getGift_arr())) {
                                        if (giftView.isAttachedToWindow()) {
                                            buildGuanghuan(guangPaly);
                                            handlerGiftAnimationByMsg(giftMsgBoxBodyEntity);
                                        }
                                    } else {
                                        mBoxPlayView.stopAnimation(true);
                                        boxPlaying = false;
                                    }
                                }, 800);
                            });
                        }

                        @Override
                        public void onError() {
                            runOnUiThread(() -> boxPlaying = false);
                        }
                    }, true);
                }, ThreadUtils.getSinglePool()
            ).exceptionally(e -> {
                //如果有异常
                runOnUiThread(() -> boxPlaying = false);
                return null;
            });
        }
        else {
            // Keys are gids as strings and are matched exactly against the message's gid.
            HashMap<String, String> stringStringHashMap = new HashMap<String, String>() {{
                put(String.valueOf(3000658), "boxchu.svga");
                put(String.valueOf(3000659), "boxzhong.svga");
                put(String.valueOf(3000660), "boxgao.svga");
                put(String.valueOf(3000262), "open_all_saints_box.svga");
                put(String.valueOf(3000129), "openbox.svga");
                put(String.valueOf(3000584), "qrj.svga");
            }};
            String svgaName = stringStringHashMap.getOrDefault(gid, "openbox.svga");
            parser.decodeFromAssets(svgaName, new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    runOnUiThread(() -> boxPlaying = false);
                }

                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    runOnUiThread(() -> {
                        if (!boxPlaying) {
                            return;
                        }
                        mBoxPlayView.setLoops(1);
                        mBoxPlayView.setFillMode(SVGAImageView.FillMode.Forward);
                        mBoxPlayView.setVideoItem(videoItem);
                        mBoxPlayView.startAnimation();
                        WeakReference<GiftMsgBoxBodyEntity> weakReference = new WeakReference<>(boxBody);
                        mShowGiftHandler.postDelayed(() -> {
                            GiftMsgBoxBodyEntity giftMsgBoxBodyEntity = weakReference.get();
                            if (giftMsgBoxBodyEntity == null) {
                                return;
                            }

                            if (CollectionUtils.isNotEmpty(giftMsgBoxBodyEntity.getGift_arr())) {
                                if (giftView.isAttachedToWindow()) {
                                    buildGuanghuan(guangPaly);
                                    handlerGiftAnimationByMsg(giftMsgBoxBodyEntity);
                                }
                            } else {
                                mBoxPlayView.stopAnimation(true);
                                boxPlaying = false;
                            }
                        }, 800);
                    });
                }
            });
        }


    }
    /**
     * Runs the task at once on the main thread; from any other thread it posts the task to a new
     * main-looper Handler. Pool callbacks use it before touching views or boxPlaying.
     */
    private void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * Does nothing when the overlay file is missing. Reading and decoding run on the single pool,
     * and decode errors are ignored, so the overlay just does not appear.
     */
    void buildGuanghuan(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        ThreadUtils.getSinglePool().execute(() -> {
            InputStream inputStream = SvgaFileUtils.file2InputStream(path);
            if (inputStream == null) {
                return;
            }
            parser.decodeFromInputStream(inputStream, path, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    mGuanghuanPlayView.setVideoItem(videoItem);
                    mGuanghuanPlayView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, true);
        });
    }

    /**
     * Turns a box that has gifts into one new box message per contained gift, each with a getter
     * whose mic is the box's destination, and caches them. The last one also carries the joined
     * content text and the box count, and is posted on LiveBus. Single and multi-receiver messages
     * are cached unchanged. With gift effects on, a round is then requested.
     */
    public void handlerGiftAnimationByMsg(BaseMsgBodyEntity bodyEntity) {

        if (bodyEntity instanceof GiftMsgBoxBodyEntity && CollectionUtils.isNotEmpty(((GiftMsgBoxBodyEntity) bodyEntity).getGift_arr())) {
            GiftMsgBoxBodyEntity boxMsgBodyEntity = (GiftMsgBoxBodyEntity) bodyEntity;

            StringBuilder giftContent = new StringBuilder();
            for (int i = 0; i < boxMsgBodyEntity.getGift_arr().size(); i++) {
                GiftMsgBoxBodyEntity box = new GiftMsgBoxBodyEntity();
                GiftMsgBoxBodyEntity.BoxGiftEntity boxGiftEntity = boxMsgBodyEntity.getGift_arr().get(i);

                box.setGift(boxGiftEntity);
                UserEntity getter = new UserEntity();
                getter.setMicnum(boxMsgBodyEntity.getDst_micnum());
                box.setGetter(getter);
                box.setGiftname(boxMsgBodyEntity.getGiftname());
                box.setSrc_nick(boxMsgBodyEntity.getSrc_nick());
                box.setDst_nick(boxMsgBodyEntity.getDst_nick());
                // Produces text such as "Rosex2，Starx1"; the last iteration trims the trailing
                // full-width comma.
                giftContent.append(boxGiftEntity.getGiftname()).append("x").append(boxGiftEntity.getGiftcount()).append("，");
                if (i == boxMsgBodyEntity.getGift_arr().size() - 1) {
                    if (giftContent.toString().endsWith("，")) {
                        giftContent.delete(giftContent.length() - 1, giftContent.length());
                    }
                    box.setGift_content(giftContent.toString());
                    box.setBox_count(boxMsgBodyEntity.getBox_count());
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.ENGAGEMENT_GIFT_BOX, box);
                }
                getGiftMsgDispatcher().addGiftMsg2Cache(box);
            }
        } else if (bodyEntity instanceof GiftMsgBodyEntity) {
            getGiftMsgDispatcher().addGiftMsg2Cache(bodyEntity);
        } else if (bodyEntity instanceof GiftMsgMoreBodyEntity) {
            getGiftMsgDispatcher().addGiftMsg2Cache(bodyEntity);
        }
        if (mViewModel.mRepository.giftEffect.getValue() != null && mViewModel.mRepository.giftEffect.getValue()) {
            // The key is looked up for the entity that was passed in, which for a box is the
            // parent message, not the per-gift copies.
            String gKey = getGiftMsgDispatcher().findMsgKey(bodyEntity);
            notifyGiftMsg(gKey);
        }
    }

    public void showGiftAnimBySvga(BaseMsgBodyEntity msg, UserEntity user) {
        if (mRoomGiftPlayView != null) {
            mRoomGiftPlayView.startPlay(msg, user);
        }
    }

    private String giftCacheDirPath;
    /**
     * For boxes with no destination mic. It only builds the content text on the entity and posts
     * it on LiveBus; nothing is cached or animated here.
     */
    public void showBlindBox(BaseMsgBodyEntity entity) {
        if (entity == null) {
            return;
        }

        if (entity instanceof GiftMsgBoxBodyEntity) {
            GiftMsgBoxBodyEntity boxBodyEntity = (GiftMsgBoxBodyEntity) entity;
            if (CollectionUtils.isNotEmpty(boxBodyEntity.getGift_arr())) {
                StringBuilder giftContent = new StringBuilder();
                for (int i = 0; i < boxBodyEntity.getGift_arr().size(); i++) {
                    giftContent.append(boxBodyEntity.getGift_arr().get(i).getGiftname()).append("x").append(boxBodyEntity.getGift_arr().get(i).getGiftcount()).append("，");
                    if (i == boxBodyEntity.getGift_arr().size() - 1) {
                        if (giftContent.toString().endsWith("，")) {
                            giftContent.delete(giftContent.length() - 1, giftContent.length());
                        }
                        boxBodyEntity.setGift_content(giftContent.toString());
                        LiveBus.getDefault().<BaseMsgBodyEntity>absPostEvent(RoomEventUtil.ENGAGEMENT_GIFT_BOX, entity);

                    }
                }
            }
        }

        if (mViewModel.mRepository.giftEffect.getValue() != null && mViewModel.mRepository.giftEffect.getValue()) {
        }
    }


    private void findViewByView(View rootView) {
        mGuanghuanPlayView = rootView.findViewById(R.id.guanghuan_svga);
        mBoxPlayView = rootView.findViewById(R.id.box_svga);
        micAnimContainerFl = rootView.findViewById(R.id.fl_mic_pos_anim_container);
        allMicAnimTipsContainerFl = rootView.findViewById(R.id.fl_all_mic_anim_container);
        mRoomGiftPlayView = (RoomGiftPlayView) rootView.findViewById(R.id.csv_svga);
        // Relies on mViewModel having been assigned first, as the constructor does.
        mRoomGiftPlayView.setViewModel(mViewModel);
        baojiHitView = rootView.findViewById(R.id.baoji_svga);
    }


    public void initVideoPlayer(Context context, LifecycleOwner fragment) {
        mRoomGiftPlayView.initVideoPlayer(context, fragment);
    }

    /**
     * Lazily reacquires the shared dispatcher and registers this handler again, so calls after
     * exitLiveRoom, which nulls the field, reconnect.
     */
    public LiveGiftMsgDispatcher getGiftMsgDispatcher() {
        if (liveGiftMsgDispatcher == null) {
            liveGiftMsgDispatcher = LiveGiftMsgDispatcher.getInstance();
            liveGiftMsgDispatcher.initDispatcher(mShowGiftHandler);
        }
        return liveGiftMsgDispatcher;
    }

    /**
     * Does nothing while the dispatcher field is null. The what value, such as 1003 or 1004, is
     * passed through unchanged.
     */
    public void dispatchGiftMsgMsg(int what, String key) {
        if (liveGiftMsgDispatcher != null) {
            liveGiftMsgDispatcher.dispatcherGiftMsg(what, key);
        }
    }

    private void removeGiftMsgMsg(String key) {
        if (liveGiftMsgDispatcher != null) {
            liveGiftMsgDispatcher.removeQueWithKey(key);
        }
    }

    private boolean currentDoubleHitIsGroup;//标识当前连击是否是多人礼物，用于连击结束消息的处理区分
    /**
     * Overwritten by every createAnim call, so the bounce end listener always uses the values of
     * the latest round.
     */
    private String currentDoubleHitGroupKey = "";//当前连击队列key
    /**
     * Chooses the user shown with the full-screen effect. For a single gift this is the receiver.
     * For a multi-receiver gift it is a new user carrying the first headimage the map yields; an
     * empty map is reported to Bugly and nothing plays. Boxes play only for restype 2 or 3, with
     * no user.
     */
    public void showComposeAndSVGAGift(BaseMsgBodyEntity msg) {

        if (msg instanceof GiftMsgBodyEntity) {
            showGiftAnimBySvga(msg, ((GiftMsgBodyEntity)msg).getGetter());
        } else if (msg instanceof GiftMsgMoreBodyEntity) {
            GiftMsgMoreBodyEntity giftMsgBody = (GiftMsgMoreBodyEntity) msg;
            UserEntity getter = new UserEntity();

            Map<String, String> headimage = giftMsgBody.getGetter().getHeadimage();
            if (headimage != null && !headimage.isEmpty()) {
                String image = headimage.get(headimage.keySet().iterator().next());
                getter.setHeadimage(image);
                showGiftAnimBySvga(msg, getter);
            } else {
                CrashReport.postCatchedException(new Throwable("多人送礼headimage数据为空,sender uid := " + giftMsgBody.getSender().getUid()));
            }
        } else if (msg instanceof GiftMsgBoxBodyEntity) {
            GiftMsgBoxBodyEntity giftBox = (GiftMsgBoxBodyEntity) msg;
            if (giftBox.getGift().getRestype() == 2 || giftBox.getGift().getRestype() ==3) {
                showGiftAnimBySvga(msg, null);
            }

        }
    }


    /**
     * 释放SVG资源避免内存泄漏
     */
    private void releaseSvgaResources() {
        // Each of the three views is stopped and cleared only if it has been bound.
        if (mBoxPlayView != null) {
            mBoxPlayView.stopAnimation(true);
            mBoxPlayView.clear();
        }
        if (mGuanghuanPlayView != null) {
            mGuanghuanPlayView.stopAnimation(true);
            mGuanghuanPlayView.clear();
        }
        if (baojiHitView != null) {
            baojiHitView.stopAnimation(true);
            baojiHitView.clear();
        }
    }

    /**
     * Tears the manager down: removes pending handler work, clears both box queues and the cached
     * views, releases the dispatcher and the play view, and resets the flags. The manager stays in
     * INSTANCES until it is collected; roomExist false makes the bounce end listener and the
     * resume path return early.
     */
    public void exitLiveRoom() {
        roomExist = false;

        if (mShowGiftHandler != null) {
            // Drops pending rounds, retries and the 800 ms box tasks posted on this handler.
            mShowGiftHandler.removeCallbacksAndMessages(null);

        }

        releaseSvgaResources();

        boxGiftQueue.clear();
        boxBodyEntities.clear();

        mGiftCountRootVvs.clear();
        mGiftIvs.clear();
        mGiftCountTvs.clear();

        if (liveGiftMsgDispatcher != null) {
            liveGiftMsgDispatcher.releaseData();
            liveGiftMsgDispatcher = null;
        }

        if (mRoomGiftPlayView != null) {
            mRoomGiftPlayView.release();
            mRoomGiftPlayView = null;
        }

        downContinuousKey = "";
        upContinuousKey = "";
        fristViewOccupation = false;
        secondViewOccupation = false;

        boxPlaying = false;
        scale2BigAndPathAnimRuning = false;

    }


    private boolean scale2BigAndPathAnimRuning = false;

    /**
     * Starts a round only when none is active. The flag stays set until the fade ends or the 1003
     * handling finds nothing to show. Calls made during a round are dropped here; the waiting
     * messages are picked up when the fade end calls this again with an empty key.
     */
    public void notifyGiftMsg(String k) {
        if (!scale2BigAndPathAnimRuning) {
            dispatchGiftMsgMsg(1003, k);
            scale2BigAndPathAnimRuning = true;
        }
    }

    /**
     * For each receiver index, reuses or creates the icon and the count view, detaches a reused
     * view from the container, and adds it again: the icon at the start point and the count view
     * at the seat.
     */
    private void generateAnimationViews(List<Integer> giftMicPos, String gid, int giftCount, String giftName, String senderName, boolean isAll) {
        allMicAnimTipsContainerFl.removeAllViews();
        for (int i = 0; i < giftMicPos.size(); i++) {
            ImageView imageView = mGiftIvs.get(i);
            if (imageView == null) {
                imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setAdjustViewBounds(true);
                mGiftIvs.put(i, imageView);
            } else {
                if (imageView.getParent() != null) {
                    micAnimContainerFl.removeView(imageView);
                }
            }
            int leftRightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.common_margin_dp_55);
            FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(leftRightMargin, leftRightMargin);
            iconLp.leftMargin = initX;
            // Start y is initY - yOffset, the same point setImagePathAnimPos gives at percentage
            // 0, so the icon does not jump on the first frame.
            iconLp.topMargin = initY - yOffset + 0;
            micAnimContainerFl.addView(imageView, iconLp);

            ImageLoader.getInstance().load(mContext, RoomUrl.GIFT_IMG + gid + ".png", imageView);
            imageView.invalidate();

            View giftCountRootView = mGiftCountRootVvs.get(i);
            if (giftCountRootView == null) {
                giftCountRootView = View.inflate(mContext, R.layout.room_live_showgift_gift_count, null);
                mGiftCountRootVvs.put(i, giftCountRootView);

                mGiftCountTvs.put(i, giftCountRootView.findViewById(R.id.tv_gift_count));
            } else {
                if (giftCountRootView.getParent() != null) {
                    micAnimContainerFl.removeView(giftCountRootView);
                }
            }
            // Maps the mic number to a row of micPosXys, whose entries are read as x at index 0
            // and y at index 1.
            int giftMicPosInLiveRoom = DoubleHitAnimationUtils.getRightMicPosInArray(giftMicPos.get(i));
            FrameLayout.LayoutParams countLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, giftIconW);
            countLp.leftMargin = LiveRoomMicListView.micPosXys[giftMicPosInLiveRoom][0];
            // Centres the count on the seat; for example, seat y 600 with giftIconW 144 gives a
            // top of 528.
            countLp.topMargin = LiveRoomMicListView.micPosXys[giftMicPosInLiveRoom][1] - giftIconW / 2;
            micAnimContainerFl.addView(giftCountRootView, countLp);
        }

    }


    /**
     * Runs one round. It builds the views, makes sure the bounce and fade animators exist and
     * records the group key, then moves every icon from the start to its seat over 500 ms. At the
     * end it starts the bounce with giftCount, the all-mic tip and the box follow-up in
     * animationEnd.
     */
    public void createAnim(String groupKey, List<Integer> giftMicPos, final int giftCount, final String gid,
                           final boolean isGroup, final boolean is_all, String giftName, String senderNmae,boolean hasBaoji,boolean end,GiftMsgBoxBodyEntity boxBodyEntity) {



        LogUtils.e("TAG", "groupKey: " + groupKey + " micPoss: " + giftMicPos.toString() + " giftCount: " + giftCount + " gid: " + gid + " isGroup: " + isGroup + " isAllMic: " + is_all + " giftName: " + giftName + " senderName: " + senderNmae);

        generateAnimationViews(giftMicPos, gid, giftCount, giftName, senderNmae, is_all);
//        显示连击view再显示连击动画
        buildDoubleHitAnim(isGroup, groupKey);
        buildAlphaRemoveAnim();
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(500);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float aniValue = (float) animation.getAnimatedValue();
                for (int i = 0; i < giftMicPos.size(); i++) {
                    setImagePathAnimPos(mGiftIvs.get(i), DoubleHitAnimationUtils.getRightMicPosInArray(giftMicPos.get(i)), initX, initY, aniValue);
                }
            }
        });
        va.addListener(new SimpleAnimalListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startDoubleHitAnim(giftCount);
                startAllMicTipsAnim(is_all);

                animationEnd(hasBaoji,end,boxBodyEntity);
            }
        });
        va.start();
    }
    /**
     * Plays the burst for flagged box gifts. For the last gift of a box it stops the box, and 500
     * ms later either flushes every held SVGA effect when no box waits, or starts the next box.
     * The next box is started only when the burst flag is off; otherwise it stays queued.
     */
    private void animationEnd(boolean hasBaoji,boolean end,GiftMsgBoxBodyEntity boxBodyEntity) {
        if (hasBaoji) {
            startBaojiHitAnim();
        }
        if (end) {
            mGuanghuanPlayView.clear();
            mBoxPlayView.stopAnimation(true);
            boxPlaying = false;
            mBoxPlayView.postDelayed(() -> {
                if (boxBodyEntities.isEmpty()) {
                    if (mViewModel.mRepository.giftEffect.getValue() != null && (mViewModel.mRepository.giftEffect.getValue() || mViewModel.getRoomInfoGameId() != 4)) {
                        if (!boxGiftQueue.isEmpty()) {
                            // The size is read once, so exactly the messages present at that
                            // moment are polled and played.
                            int len = boxGiftQueue.size();
                            for (int i = 0; i < len; i++) {
                                BaseMsgBodyEntity poll = boxGiftQueue.poll();
                                showComposeAndSVGAGift(poll);
                            }
                        }
                    }
                } else {
                    if (!hasBaoji) {
                        BaseMsgBodyEntity poll = boxBodyEntities.poll();
                        // A null poll resets the box state instead of starting a play.
                        if (poll == null) {
                            mGuanghuanPlayView.clear();
                            mBoxPlayView.stopAnimation(true);
                            boxPlaying = false;
                            return;
                        }
                        startBoxPlay(poll);
                    }
                }

            }, 500);
        }
        // Runs 1000 ms after end, so after the 500 ms queue check above, and is skipped when that
        // check started the next box.
        if (end) {
            new Handler().postDelayed(() -> {
                if (!boxPlaying) {
                    releaseSvgaResources();
                }
            }, 1000);

        }
        LogUtils.d("GiftShowManager", "boxPlaying == " + boxPlaying);
    }


    /**
     * Moves the icon linearly from (startX, startY - yOffset) to the seat point shifted by
     * (resultW - headerIconW)/2. For example, startX 458, seat x 100 and a shift of 7.5 give x =
     * 458 - p*365.5, which is 275.25 at p = 0.5.
     */
    public void setImagePathAnimPos(final ImageView imageView, int micIndex, int startX, int startY, float percentage) {

        if (imageView == null) return;
        float x = percentage * (startX - (LiveRoomMicListView.micPosXys[micIndex][0] - (resultW - headerIconW) / 2f));
        imageView.setX(startX - x);
        float y = percentage * ((startY - yOffset) - (LiveRoomMicListView.micPosXys[micIndex][1] - (resultW - headerIconW) / 2f));
        imageView.setY((startY - yOffset) - y);
    }
    /**
     * Raises the icon by yOffset*ratio from startY and scales it by ratio squared; for example,
     * ratio 0.5 gives a scale of 0.25.
     */
    public void setImageScacle2Big(final ImageView imageView, int startY, float ratio) {
        imageView.setY(startY - yOffset * ratio);
        imageView.setScaleX(ratio * ratio);
        imageView.setScaleY(ratio * ratio);
    }

    public void setTextNumberScale(View view, float ratio) {
        view.setScaleX(ratio);
        view.setScaleY(ratio);
    }


    /**
     * Cancels pending handler work, empties both box queues and clears the round flag, then stops
     * every effect view and animator and removes the flying views. The cached views stay in their
     * arrays for reuse.
     */
    private void stopAnimationsForGame() {
        mShowGiftHandler.removeCallbacksAndMessages(null);
        boxBodyEntities.clear();
        boxGiftQueue.clear();
        scale2BigAndPathAnimRuning = false;

        if (mRoomGiftPlayView != null) {
            mRoomGiftPlayView.stopPlaybackForGame();
        }
        if (mGuanghuanPlayView != null) {
            mGuanghuanPlayView.clear();
        }
        if (mBoxPlayView != null) {
            mBoxPlayView.stopAnimation(true);
            mBoxPlayView.clear();
        }
        if (baojiHitView != null) {
            baojiHitView.stopAnimation(true);
            baojiHitView.clear();
        }
        // cancel() on a running animator also runs its onAnimationEnd, so the fade's reset and the
        // bounce's follow-up request still run.
        if (alphaRemoveAnim != null) {
            alphaRemoveAnim.cancel();
        }
        if (doubleHitAnim != null) {
            doubleHitAnim.cancel();
        }
        if (allMicTipAlphaSets != null) {
            allMicTipAlphaSets.cancel();
        }
        if (micAnimContainerFl != null) {
            micAnimContainerFl.removeAllViews();
        }
        if (allMicAnimTipsContainerFl != null) {
            allMicAnimTipsContainerFl.removeAllViews();
        }
        // The keys are 0..size-1 because generateAnimationViews fills indices in order, so get(i)
        // finds each view.
        for (int i = 0; i < mGiftCountTvs.size(); i++) {
            mGiftCountTvs.get(i).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clears the round flag and any pending messages, then starts a fresh round with an empty key
     * so cached gifts are shown again.
     */
    private void resumeAnimationsAfterGameForInstance() {
        if (!roomExist || LiveGiftMsgDispatcher.isAnimationSuppressed()) {
            return;
        }
        scale2BigAndPathAnimRuning = false;
        if (mShowGiftHandler != null) {
            mShowGiftHandler.removeCallbacksAndMessages(null);
        }
        notifyGiftMsg("");
    }


    /**
     * Built once: a 280 ms fade from 1 to 0 applied to every icon and count view.
     */
    private void buildAlphaRemoveAnim() {
        if (alphaRemoveAnim != null) {
            return;
        }
        alphaRemoveAnim = ValueAnimator.ofFloat(1f, 0f);
        alphaRemoveAnim.setDuration(280);
        alphaRemoveAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                for (int i = 0; i < mGiftCountRootVvs.size(); i++) {
                    mGiftIvs.get(i).setAlpha(value);
                    mGiftCountRootVvs.get(i).setAlpha(value);
                }
            }
        });

        alphaRemoveAnim.addListener(new SimpleAnimalListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At fade end the views leave the container and each icon returns to (initX,
                // initY) at full alpha. The round flag is cleared before notifyGiftMsg, so the
                // request for the next cached gift is not dropped.
                micAnimContainerFl.removeAllViews();
                allMicAnimTipsContainerFl.removeAllViews();
                scale2BigAndPathAnimRuning = false;
                //左侧礼物队列数量消掉
                for (int i = 0; i < mGiftIvs.size(); i++) {
                    mGiftCountTvs.get(i).setVisibility(View.INVISIBLE);
                    mGiftIvs.get(i).setX(initX);
                    mGiftIvs.get(i).setY(initY);
                    mGiftIvs.get(i).setAlpha(1.0f);
                    mGiftCountRootVvs.get(i).setAlpha(1.0f);
                }
                LogUtils.d("GiftShowManager","触发下一轮");
                notifyGiftMsg("");

            }
        });
    }

    private void startAlphaRemoveAnim() {
        if (alphaRemoveAnim != null) {
            alphaRemoveAnim.start();

        }
    }

    /**
     * Built once. A 500 ms animator with no listener serves as a hold, followed by a 200 ms fade
     * of allMicItem from 1 to 0; the item is made visible when the set starts.
     */
    public void buildAllMicTipsAnim() {
        if (allMicTipAlphaSets != null) return;
        allMicTipAlphaSets = new AnimatorSet();
        ValueAnimator alphaHideAnim = ValueAnimator.ofFloat(1f, 0f);
        alphaHideAnim.setDuration(500);

        ValueAnimator startAnim = ValueAnimator.ofFloat(1f, 0f);
        startAnim.setDuration(200);
        startAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                allMicItem.setAlpha(v);

            }
        });
        allMicTipAlphaSets.play(alphaHideAnim).before(startAnim);
        allMicTipAlphaSets.addListener(new SimpleAnimalListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                allMicItem.setVisibility(View.VISIBLE);

            }

        });
    }


    private void startAllMicTipsAnim(boolean isAll) {

        if (isAll && allMicTipAlphaSets != null) {
            allMicTipAlphaSets.start();
        }
    }


    /**
     * Records the group mode and key on every call, even when the animator already exists, because
     * its end listener reads these fields. The animator scales the counts 1 → 1.8 → 1 over 250 ms
     * with overshoot. At its end a group round requests more combo messages with 1004, and a
     * non-group round ends 50 ms later.
     */
    private void buildDoubleHitAnim(boolean isGroup, String groupKey) {
        currentDoubleHitIsGroup = isGroup;
        currentDoubleHitGroupKey = groupKey == null ? "" : groupKey;
        if (doubleHitAnim != null) return;
        doubleHitAnim = ValueAnimator.ofFloat(1f, 1.8f, 1);
        doubleHitAnim.setDuration(250);
        doubleHitAnim.setInterpolator(new OvershootInterpolator());

        doubleHitAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                for (int i = 0; i < mGiftCountTvs.size(); i++) {
                    setTextNumberScale(mGiftCountTvs.get(i), v);
                }
            }
        });
        doubleHitAnim.addListener(new SimpleAnimalListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!roomExist) return;
                if (currentDoubleHitIsGroup) {
                    dispatchGiftMsgMsg(1004, currentDoubleHitGroupKey);
                } else {
                    mShowGiftHandler.sendEmptyMessageDelayed(DOUBLE_HIT_END, 50);
                }
            }
        });

    }

    /**
     * Decodes baoji.svga from assets on each call and plays it once, holding the last frame;
     * decode errors leave the view unchanged.
     */
    private void startBaojiHitAnim() {
        SVGAParser svgaParser =
                SVGAParser.Companion.shareParser();
        svgaParser.decodeFromAssets("baoji.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                baojiHitView.setLoops(1);
                baojiHitView.setFillMode(SVGAImageView.FillMode.Forward);
                baojiHitView.setImageDrawable(drawable);
                baojiHitView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * With no count views yet, the round ends at once. Otherwise each count restarts its frame
     * animation, shows the new count and starts the shared bounce animator, which is started once
     * per view inside the loop.
     */
    private void startDoubleHitAnim(int count) {
        if (mGiftCountRootVvs.size() == 0) {
            mShowGiftHandler.sendEmptyMessage(DOUBLE_HIT_END);
        } else {
            for (int i = 0; i < mGiftCountRootVvs.size(); i++) {
                ImageView viewById = mGiftCountRootVvs.get(i).findViewById(R.id.iv_boom_bg);
                viewById.clearAnimation();
                AnimationDrawable boomAnim = (AnimationDrawable) (AppMemContext.mAppContext.getResources().getDrawable(R.drawable.gift_count_boom));
                viewById.setImageDrawable(boomAnim);
                boomAnim.start();
                mGiftCountTvs.get(i).setVisibility(View.VISIBLE);
                // The count is converted to a string, for example 10 becomes "10", before
                // DoubleHitAnimationUtils formats it.
                mGiftCountTvs.get(i).setText(DoubleHitAnimationUtils.getDoubleHitSpanable(count + ""));
                if (doubleHitAnim != null) {
                    doubleHitAnim.start();
                }
            }
        }

    }

}
