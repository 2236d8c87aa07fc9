/*
 * Queues gift messages and plays their effects one at a time, either as SVGA animations in an
 * SVGAImageView or as videos through GiftVideoView. startPlay enqueues a message. Only when no
 * video is playing, no SVGA is animating and no SVGA decode is pending does it poll the oldest
 * entry and choose a file or video by the gift's restype and gid. Each finished SVGA, failed
 * decode, skipped asset and ended video calls startPlay(null, null) to drain the next entry. When
 * LiveGiftMsgDispatcher suppresses animations or the repository's giftEffect is false, the queue
 * is emptied instead. Resource-download events play their file directly and bypass the queue.
 */
package com.lannetro.soundscape.ui.room.roomview.svga;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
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
import com.lannetro.soundscape.app.api.roomapi.RoomUrl;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.gift.LiveGiftMsgDispatcher;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgBoxBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftMsgMoreBodyEntity;
import com.lannetro.soundscape.ui.room.roomview.GiftVideoView;
import com.lannetro.soundscape.utils.SvgaFileUtils;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.ScaleType;

import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;

public class RoomGiftPlayView extends FrameLayout {
    /**
     * Shared SVGA parser from the library singleton, used by both loaders.
     */
    private SVGAParser parser;
    private SVGAImageView svgaImageView;
    private GiftVideoView giftVideoView;
    private Context mContext;
    /**
     * FIFO of pending gift messages: add appends and poll takes the oldest.
     */
    private final LinkedList<BaseMsgBodyEntity> baseMsgBodyEntities = new LinkedList<BaseMsgBodyEntity>();
    /**
     * Directory searched for pre-downloaded gift SVGA files named mgift plus gid plus .svga.
     */
    private String giftCacheDirPath;
    private RoomViewModel mViewModel;
    /**
     * True between the video player's startAction and endAction, and blocks dequeuing while a
     * video gift runs.
     */
    private boolean videoPlaying = false;
    /**
     * Last chosen SVGA path, either the cached file or the remote URL, passed on to startSvgaPlay.
     */
    private String playPath;

    public RoomGiftPlayView(Context context) {
        this(context, null);
    }

    public RoomGiftPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Must be set before any startPlay call, because startPlay reads mViewModel.mRepository
     * without a null check.
     */
    public void setViewModel(RoomViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    public RoomGiftPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Video gifts drain the queue only once this has wired the player callbacks that keep
     * videoPlaying in step. It then attaches the player view.
     */
    public void initVideoPlayer(Context context, LifecycleOwner lifecycleOwner) {
        this.giftVideoView.initPlayerController(context, lifecycleOwner, new IPlayerAction() {
            @Override
            public void startAction() {
                videoPlaying = true;
            }

            @Override
            public void endAction() {
                // The flag is cleared before startPlay on purpose. startPlay returns early while
                // videoPlaying is true, so the reverse order would stall the queue.
                videoPlaying = false;
                startPlay(null, null);
            }

            @Override
            public void onVideoSizeChanged(int width, int height, @NonNull ScaleType scaleType) {
            }
        });
        this.giftVideoView.attachView();

        LiveBus.getDefault()
                .subscribe(CommEventUtil.EVENT_ONE_RES_DOWNLOAD_SUCCESS, String[].class)
                .observe((LifecycleOwner) getContext(), res -> {
                    // res carries the resource type at index 0 and the local file path at index 1.
                    String gResType = res[0];
                    String filePath = res[1];
                    if (LiveGiftMsgDispatcher.isAnimationSuppressed()) return;

                    // Type 2 is decoded as SVGA and type 3 is played as video, both immediately
                    // and without the queue's busy checks. Other types are ignored.
                    if (TextUtils.equals(gResType, "2")) {
                        LogUtils.e("hahaha", "svaga 特效播放");
                        startSvgaPlay(filePath, null);
                    } else if (TextUtils.equals(gResType, "3")) {
                        LogUtils.e("hahaha", "video 特效播放");
                        giftVideoView.startVideoGift(filePath);
                    }
                });
    }

    private void setSvgaImageView(SVGAImageView mSv) {
        LogUtils.e("playFinish:", "setSvgaImageView");
        // One loop with clear-after-stop makes onFinished mark the end of each gift, and no last
        // frame is left on screen.
        mSv.setClearsAfterStop(true);
        mSv.setLoops(1);
        mSv.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            //动画终止后回调
            @Override
            public void onFinished() {
                mSv.stopAnimation(true);
                mSv.clearAnimation();
                // Advances the queue; this is how queued SVGA gifts follow one another.
                startPlay(null, null);
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

    }

    /**
     * Null paths are ignored. Suppression applies to every caller, including the download-event
     * path.
     */
    public void startSvgaPlay(String filePath, @Nullable UserEntity userEntity) {
        if (LiveGiftMsgDispatcher.isAnimationSuppressed()) {
            return;
        }
        if (filePath != null) {
            loadGiftEffect(filePath, userEntity);
        }
    }

    private void init(final Context mContext) {
        this.mContext = mContext;
        parser = SVGAParser.Companion.shareParser();
        LayoutInflater.from(mContext).inflate(R.layout.room_live_svga_layout, this, true);
        svgaImageView = findViewById(R.id.il_gift_one_svga);
        giftVideoView = findViewById(R.id.includeVideoView);
        // The trailing slash lets file names be appended by plain concatenation.
        giftCacheDirPath = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES) + "/u_cache/mp4/gift/";
        setSvgaImageView(svgaImageView);

    }

    /**
     * The queue is emptied first, so any finish callback fired by the stops below finds nothing to
     * dequeue. videoPlaying is reset even if endAction never arrives.
     */
    public void stopPlaybackForGame() {
        baseMsgBodyEntities.clear();
        videoPlaying = false;
        if (giftVideoView != null) {
            giftVideoView.stopPlayer();
        }
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
            svgaImageView.clearAnimation();
        }
    }

    public void startPlay(BaseMsgBodyEntity baseMsgBodyEntity, @Nullable UserEntity userEntity) {
        // Suppression drops every queued gift, not just the new one.
        if (LiveGiftMsgDispatcher.isAnimationSuppressed()) {
            baseMsgBodyEntities.clear();
            return;
        }
        // A null giftEffect counts as enabled; only an explicit false turns effects off and
        // reaches the else branch.
        if (mViewModel.mRepository.giftEffect.getValue() == null || mViewModel.mRepository.giftEffect.getValue()) {
            // Null bodies come from completion callbacks and only drain the queue; they are never
            // queued.
            if (baseMsgBodyEntity != null) {
                baseMsgBodyEntities.add(baseMsgBodyEntity);
            }
            // The loading tag covers the gap between starting a decode and isAnimating becoming
            // true, so queued gifts never start two decodes at once.
            if (videoPlaying || svgaImageView.isAnimating() || getSvgaIvLoading(svgaImageView)) {
                return;
            }
            // poll returns null on an empty queue, which ends the drain.
            final BaseMsgBodyEntity curBody = baseMsgBodyEntities.poll();
            if (curBody == null) {
                return;
            }
            // All three message types share the same restype dispatch. GiftMsgBodyEntity exposes
            // gid as a String compared with equals, and the other two expose it as an int.
            if (curBody instanceof GiftMsgBodyEntity) {
                int restype = ((GiftMsgBodyEntity) curBody).getGift().getRestype();
                String gid = ((GiftMsgBodyEntity) curBody).getGift().getGid();
                switch (restype) {
                    // restype 1 plays the bundled asset gift_personality.svga only for gid
                    // 2000570; other gids start nothing. The asset path needs the userEntity
                    // passed to this call, and drain calls pass null, so loadGiftEffect skips the
                    // asset there and drains again.
                    case 1:
                        if ("2000570".equals(gid)) {
                            startSvgaPlay("gift_personality.svga", userEntity);
                        }
                        break;
                    case 3:
                        // restype 3 hands the whole message to the video view. videoPlaying turns
                        // true only when the player reports startAction.
                        giftVideoView.startEnterRoomEffect(curBody);
                        break;
                    case 2:
                        if (!"2000570".equals(gid)) {
                            // Example: gid 2000100 looks for giftCacheDirPath plus
                            // mgift2000100.svga and plays that file if it exists. Otherwise it
                            // plays RoomUrl.SVGA_IMG plus mgift2000100.svga.
                            File cacheFile = new File(giftCacheDirPath, "mgift" + gid + ".svga");
                            if (cacheFile.exists()) {
                                playPath = giftCacheDirPath + "mgift" + gid + ".svga";
                            } else {
                                playPath = RoomUrl.SVGA_IMG + "mgift" + gid + ".svga";
                            }
                            startSvgaPlay(playPath, userEntity);
                        }
                        break;
                }

            } else if (curBody instanceof GiftMsgMoreBodyEntity) {
                // Same dispatch as above, with an int gid.
                int restype = ((GiftMsgMoreBodyEntity) curBody).getGift().getRestype();
                int gid = ((GiftMsgMoreBodyEntity) curBody).getGift().getGid();
                switch (restype) {
                    case 1:
                        if (gid == 2000570) {
                            startSvgaPlay("gift_personality.svga", userEntity);
                        }
                        break;
                    case 3:
                        giftVideoView.startEnterRoomEffect(curBody);
                        break;
                    case 2:
                        if (gid != 2000570) {
                            File cacheFile = new File(giftCacheDirPath, "mgift" + gid + ".svga");
                            if (cacheFile.exists()) {
                                playPath = giftCacheDirPath + "mgift" + gid + ".svga";

                            } else {
                                playPath = RoomUrl.SVGA_IMG + "mgift" + gid + ".svga";
                            }
                            startSvgaPlay(playPath, userEntity);
                        }
                        break;
                }
            } else if (curBody instanceof GiftMsgBoxBodyEntity) {
                int restype = ((GiftMsgBoxBodyEntity) curBody).getGift().getRestype();
                int gid = ((GiftMsgBoxBodyEntity) curBody).getGift().getGid();
                switch (restype) {
                    case 1:
                        if (gid == 2000570) {
                            startSvgaPlay("gift_personality.svga", userEntity);
                        }
                        break;
                    case 3:
                        giftVideoView.startEnterRoomEffect(curBody);
                        break;
                    case 2:
                        if (gid != 2000570) {
                            File cacheFile = new File(giftCacheDirPath, "mgift" + gid + ".svga");
                            if (cacheFile.exists()) {
                                playPath = giftCacheDirPath + "mgift" + gid + ".svga";
                            } else {
                                playPath = RoomUrl.SVGA_IMG + "mgift" + gid + ".svga";
                            }
                            startSvgaPlay(playPath, userEntity);
                        }
                        break;
                }
            }
        } else {
            // Effects are switched off, so pending gifts are dropped and none play when effects
            // are turned back on.
            baseMsgBodyEntities.clear();
        }

    }

    /**
     * Reads the tag set by the loaders; a view that was never tagged counts as not loading.
     */
    private boolean getSvgaIvLoading(SVGAImageView svgaImageView) {
        Object isLoading = svgaImageView.getTag(R.id.room_tag_svg_loading);
        return isLoading != null ? (boolean) isLoading : false;
    }

    /**
     * http(s) and /storage paths decode without an avatar. Any other path is treated as an asset
     * and needs userEntity, otherwise it is skipped and the queue moves on.
     */
    public void loadGiftEffect(final String path, @Nullable final UserEntity userEntity) {
        // Cached files reach loadAnimation only when the external files directory begins with
        // /storage; any other non-http path is handled as an asset.
        if (path.startsWith("http") || path.startsWith("https") || path.startsWith("/storage")) {
            loadAnimation(path, svgaImageView);
        } else if (userEntity != null) {
            loadLocalAnimation(path, userEntity, svgaImageView);
        } else {
            // The queue still drains here, so it does not stall behind an asset gift that has no
            // user.
            startPlay(null, null);
        }
    }

    // 加载本地动画
    private void loadLocalAnimation(final String path, @Nullable final UserEntity userEntity, final SVGAImageView mSVGAImageView) {
        LogUtils.e("开始本地播放礼物动画");
        // Marks the view busy through both the decode and the avatar fetch; each Glide outcome
        // clears the mark.
        mSVGAImageView.setTag(R.id.room_tag_svg_loading, true);
        SVGAParser.ParseCompletion o = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                final SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                if (mContext != null) {
                    // userEntity is non-null here because loadGiftEffect, the only caller, checks
                    // it. The avatar is circle-cropped and set as the dynamic image for key
                    // img_52; if it fails to load, the animation plays without it.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(userEntity.getHeadimage())
                            .apply(RequestOptions.circleCropTransform())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    mSVGAImageView.setTag(R.id.room_tag_svg_loading, false);
                                    dynamicEntity.setDynamicImage(resource, "img_52");
                                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                    mSVGAImageView.setImageDrawable(drawable);
                                    mSVGAImageView.startAnimation();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    LogUtils.d("ddddd", "onLoadFailed");
                                    mSVGAImageView.setTag(R.id.room_tag_svg_loading, false);
                                    SVGADrawable drawable = new SVGADrawable(videoItem, dynamicEntity);
                                    mSVGAImageView.setImageDrawable(drawable);
                                    mSVGAImageView.startAnimation();
                                }
                            });
                }
            }

            @Override
            public void onError() {
                // Clear the flag so a failed decode does not block the queue, then drain the
                // queue so queued gifts keep playing.
                mSVGAImageView.setTag(R.id.room_tag_svg_loading, false);
                startPlay(null, null);
            }
        };
        // Asset names such as gift_personality.svga take the decodeFromAssets branch.
        if (path.startsWith("http") || path.startsWith("https")) {
            try {
                parser.decodeFromURL(new URL(path), o);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            parser.decodeFromAssets(path, o);

        }
    }

    /**
     * Stops the SVGA and releases the video controller; the queue is left as it is.
     */
    public void release() {
        if (svgaImageView != null) {
            svgaImageView.stopAnimation();
        }
        if (giftVideoView != null) {
            giftVideoView.releasePlayerController();
        }
    }

    private void loadAnimation(final String path, final SVGAImageView mSVGAImageView) {
        LogUtils.e("开始播放礼物动画");
        // The flag stays set until decoding completes or fails, which keeps startPlay from
        // dequeuing in the meantime.
        mSVGAImageView.setTag(R.id.room_tag_svg_loading, true);
        SVGAParser.ParseCompletion objectdd = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                LogUtils.e("解析动画文件完成");
                SVGADrawable drawable = new SVGADrawable(videoItem);
                mSVGAImageView.setImageDrawable(drawable);
                mSVGAImageView.startAnimation();
                // Cleared only after startAnimation has been called.
                mSVGAImageView.setTag(R.id.room_tag_svg_loading, false);
            }

            @Override
            public void onError() {
                // A failed decode frees the view and moves on to the next gift.
                mSVGAImageView.setTag(R.id.room_tag_svg_loading, false);
                startPlay(null, null);
            }
        };
        if (path.startsWith("http") || path.startsWith("https")) {
            try {
                parser.decodeFromURL(new URL(path), objectdd);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            // Local files are opened on the single-thread pool, which keeps disk reads off the
            // calling thread. The path also serves as the parser's cache key, and true lets the
            // parser close the stream.
            ThreadUtils.getSinglePool().execute(() -> {
                LogUtils.e(RoomGiftPlayView.class.getSimpleName(), "loadAnimation: 2020/12/11id----------------" + Thread.currentThread().getId());
                InputStream is = SvgaFileUtils.file2InputStream(path);
                parser.decodeFromInputStream(is, path, objectdd, true);
            });

        }
    }


}
