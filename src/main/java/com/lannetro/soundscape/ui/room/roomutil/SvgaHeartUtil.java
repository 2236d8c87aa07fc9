/*
 * Plays grab-hat SVGA animations one at a time on a single SVGAImageView, filling each one with
 * avatars, nicknames and text taken from its queued entry. startAnimator appends an entry to
 * mStringList and starts decoding only when the queue was empty. parseSVGA decodes the head entry
 * from a URL, a file path or the assets, and setSvgaDynamic binds its dynamic content and starts
 * playback. The view's onFinished callback then drops the head and decodes the next entry.
 * initAnimator must run first, because it creates the parser, the lists and the callback; until
 * then startAnimator ignores every entry.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAClickAreaListener;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.utils.SvgaFileUtils;
import com.lannetro.soundscape.utils.TimeUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class SvgaHeartUtil {

    private SVGAParser mSVGAParser;
    /**
     * Queue of pending entries. Index 0 is the entry being decoded or played, and it stays in the
     * list until that animation finishes or fails, which is how startAnimator can tell from the
     * list size whether playback is idle.
     */
    private ArrayList<GrabHatInfoBodyEntity> mStringList;
    /**
     * Holds no list of its own: onFinished points it at the same list object as mStringList before
     * pruning, so changes through either field affect both.
     */
    private ArrayList<GrabHatInfoBodyEntity> mTemporaryList;
    private final SVGAImageView mSvgaImage;
    private final Context mContext;


    /**
     * Only stores the view and context; the queue, parser and callback do not exist until
     * initAnimator is called.
     */
    public SvgaHeartUtil(Context mContext, SVGAImageView mSvgaImage) {
        this.mContext = mContext;
        this.mSvgaImage = mSvgaImage;
    }

    /**
     * Creates fresh lists, so calling it again discards any queued entries, and it replaces the
     * view's callback with the queue-advancing one below.
     */
    public void initAnimator() {
        mSVGAParser = SVGAParser.Companion.shareParser();
        mStringList = new ArrayList<>();
        mTemporaryList = new ArrayList<>();
        mSvgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // Entry 0 is the animation that just ended; it is removed further down, and the
                // background tint it may have set is cleared before the next one plays.
                if (mStringList != null && mStringList.size() > 0) {
                    if (mSvgaImage != null) {
                        mSvgaImage.setBackgroundColor(Color.parseColor("#00000000"));
                    }
                    mTemporaryList = mStringList;
                    //只保留队列末尾三个以内的MVP动效，更早的MVP动效直接丢弃
                    for (int i = mTemporaryList.size() - 1; i >= 1; i--) {
                        if ((TextUtils.equals(mTemporaryList.get(i).getSvga(), "teampk_mvp_woman.svga") ||
                                TextUtils.equals(mTemporaryList.get(i).getSvga(), "teampk_mvp_man.svga") ||
                                TextUtils.equals(mTemporaryList.get(i).getSvga(), "teampk_mvp_up_woman.svga") ||
                                TextUtils.equals(mTemporaryList.get(i).getSvga(), "teampk_mvp_up_man.svga"))
                                && i < mTemporaryList.size() - 3) {
                            mTemporaryList.remove(i);
                        }
                    }
                    mStringList = mTemporaryList;
                    // Drops the finished head so the next entry becomes index 0 for parseSVGA.
                    mStringList.remove(0);
                    if (mStringList != null && mStringList.size() > 0) {
                        LogUtils.e("SvgaHeartUtil", "onFinished: 2020/2/23mStringList===>" + mStringList.size());
                        parseSVGA();
                    } else {
                        stopSVGA();
                    }
                } else {
                    stopSVGA();
                }

            }

            // stopSVGA only stops the view when the queue is empty, so a repeat while entries
            // remain does nothing here.
            @Override
            public void onRepeat() {
                stopSVGA();
            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
    }

    /**
     * A size of 1 after adding means the queue was empty, so nothing was playing and decoding
     * starts now; otherwise the entry waits until onFinished reaches it. Without initAnimator the
     * null checks fail and the entry is dropped.
     */
    public void startAnimator(GrabHatInfoBodyEntity giftInfoEntities) {
        if (mStringList != null && mSVGAParser != null && mSvgaImage != null) {
            mStringList.add(giftInfoEntities);
            if (mStringList.size() == 1) {
                parseSVGA();
            }
        }
    }

    /**
     * Stops the view only when it is animating and no entries remain; with entries still queued,
     * the call has no effect.
     */
    public void stopSVGA() {
        if (mStringList != null && mSVGAParser != null) {
            if (mSvgaImage != null && mSvgaImage.isAnimating()) {
                if (mStringList.size() == 0) {
                    mSvgaImage.stopAnimation();
                }
            }
        }
    }

    /**
     * Clearing the queue first is what lets the empty-queue check in stopSVGA pass, so the running
     * animation is stopped even though it was still the head entry.
     */
    public void forceStopSVGA() {
        mStringList.clear();
        stopSVGA();
    }

    /**
     * Picks a decoder from the head entry's svga string: an "http" prefix is decoded from the URL,
     * a string containing "/" is read as a local file, and anything else is treated as an asset
     * name, e.g. "heart_correct_man.svga" goes to decodeFromAssets.
     */
    private void parseSVGA() {
        if (mStringList != null && mStringList.size() > 0) {
            try {
                // Decoding completes through this callback: success moves on to binding and
                // playback, failure skips the entry.
                SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity girlEntity) {
                        setSvgaDynamic(girlEntity);
                    }

                    // A failed entry is removed and the next one is decoded, so a run of bad
                    // entries is skipped one after another until one decodes or the queue empties.
                    @Override
                    public void onError() {
                        if (mStringList.size() > 0) {
                            if (mSvgaImage != null) {
                                mSvgaImage.setBackgroundColor(Color.parseColor("#00000000"));
                            }
                            mStringList.remove(0);
                            parseSVGA();
                        } else {
                            stopSVGA();
                        }
                    }
                };
                if (mStringList != null && mStringList.get(0).getSvga().startsWith("http")) {
                    mSVGAParser.decodeFromURL(new URL(mStringList.get(0).getSvga()), parseCompletion);
                } else {
                    // If the file cannot be opened, no decode is started and the entry is skipped
                    // the same way as a failed decode.
                    if (mStringList.get(0).getSvga().contains("/")) {
                        InputStream inputStream = SvgaFileUtils.file2InputStream(mStringList.get(0).getSvga());
                        if (inputStream != null) {
                            mSVGAParser
                                    .decodeFromInputStream(inputStream, mStringList.get(0).getSvga(), parseCompletion, true);
                        } else {
                            parseCompletion.onError();
                        }
                    } else {
                        mSVGAParser
                                .decodeFromAssets(mStringList.get(0).getSvga(), parseCompletion);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                mStringList.remove(0);
                parseSVGA();
            }
        } else {
            stopSVGA();
        }

    }

    /**
     * The entry at index 0 is the one whose decoded video arrived; an empty queue, for example
     * after forceStopSVGA during decoding, means nothing is played.
     */
    private void setSvgaDynamic(SVGAVideoEntity girlEntity) {
        if(CollectionUtils.isEmpty(mStringList)){
            return ;
        }
        // Entries with a positive svgaLevel use one shared layout with two avatars, two names, a
        // date and a room line under keys "01" to "05" and "5". Entries with a level of 0 or less
        // are matched by their exact svga name instead.
        if (mStringList.get(0).getSvgaLevel() > 0) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            TextPaint textPaintSingleRoom = getTextPaint(24, "#111111");
            TextPaint textPaintEasterEggs = getTextPaint(34, "#111111");
            TextPaint textPaintRoomNum = getTextPaint(24, "#333333");
            TextPaint textPaintRoomNumSum = getTextPaint(24, "#111111");
            TextPaint textPaintMulRoom = getTextPaint(24, "#111111");
            String upMaxImage = mStringList.get(0).getUpMaxHeadImage();
            String deMaxImage = mStringList.get(0).getDownMaxHeadImage();
            String upMaxName = mStringList.get(0).getUpMaxNickname();
            String deMaxName = mStringList.get(0).getDownMaxNickname();

            // Uses the short room id when it is present and non-zero and falls back to rid
            // otherwise; with no room info, the id part is empty.
            String tsfc;
            if (MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo() != null && MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getShort_rid() != 0) {
                tsfc = "我们在星河语音房ID:" + MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getShort_rid() + "\n甜蜜牵手";
            } else {
                tsfc = "我们在星河语音房ID:" + (MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo() != null ? MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getRid() : "") + "\n甜蜜牵手";
            }
            // returnBitmap loads the avatar asynchronously, so the image is attached to the entity
            // when Glide delivers it, which can be after the animation has already started.
            if (!TextUtils.isEmpty(deMaxImage)) {
                returnBitmap(dynamicEntity, deMaxImage, "02");
            }
            if (!TextUtils.isEmpty(upMaxImage)) {
                returnBitmap(dynamicEntity, upMaxImage, "01");
            }

            if (!TextUtils.isEmpty(deMaxName)) {
                String finalName = deMaxName;
                // Names longer than five characters are cut to five plus an ellipsis, e.g.
                // "abcdefgh" becomes "abcde…"; names that LiveRoomGrabHatHelper.isHasEmoji flags
                // are kept whole.
                if (deMaxName.length() > 5 && !LiveRoomGrabHatHelper.isHasEmoji(deMaxName)) {
                    finalName = deMaxName.substring(0, 5) + "…";
                }
                dynamicEntity.setDynamicText(finalName, textPaintRoomNum, "04");
            }

            if (!TextUtils.isEmpty(upMaxName)) {
                String finalName = upMaxName;
                if (upMaxName.length() > 5 && !LiveRoomGrabHatHelper.isHasEmoji(upMaxName)) {
                    finalName = upMaxName.substring(0, 5) + "…";
                }
                dynamicEntity.setDynamicText(finalName, textPaintRoomNum, "03");
            }

            // The date text uses the size 24 paint for level 2 and the size 34 paint for every
            // other positive level; the key "5" is distinct from "05" used for the room line.
            dynamicEntity.setDynamicText(TimeUtil.INSTANCE.getFormatDay(), mStringList.get(0).getSvgaLevel() == 2 ? textPaintRoomNumSum : textPaintEasterEggs, "5");
            dynamicEntity.setDynamicText(tsfc, mStringList.get(0).getSvgaLevel() == 2 ? textPaintMulRoom : textPaintSingleRoom, "05");

            //可点击区域
            dynamicEntity.setClickArea("12312312312");
            mSvgaImage.setOnAnimKeyClickListener(new SVGAClickAreaListener() {
                @Override
                public void onClick(String clickedKey) {

                    if (TextUtils.equals(clickedKey, "12312312312")) {
                        //防止重复点击
                        if (!mStringList.isEmpty()) {
                            // Makes the view non-clickable before drawing, so a second tap does
                            // not draw again; nothing in this class turns clicking back on.
                            mSvgaImage.setClickable(false);
                            LiveRoomGrabHatHelper.drawFlagsToBitmap(mContext, mStringList.get(0));
                        }
                    }
                }
            });
            mSvgaImage.setVideoItem(girlEntity, dynamicEntity);
            mSvgaImage.startAnimation();
        } else {
            // The failure animation has no dynamic content and plays over an opaque black
            // background, which is reset to transparent when the queue advances.
            if (TextUtils.equals(mStringList.get(0).getSvga(), "heart_correct_failure.svga")) {
                mSvgaImage.setVideoItem(girlEntity);
                mSvgaImage.startAnimation();
                if (mSvgaImage != null) {
                    mSvgaImage.setBackgroundColor(Color.parseColor("#000000"));
                }
            } else if (TextUtils.equals(mStringList.get(0).getSvga(), "heart_correct_woman.svga")) {//女
                // The woman variant shows the "up" side's top user and the man variant below shows
                // the "down" side's; both place a hat image, avatar, name and mic number into the
                // same keys.
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = getTextPaint(16);
                TextPaint textPaint1 = getTextPaint(13);
                TextPaint textPaint2 = getTextPaint(18, "#FFFFFF");
                String upNickName = mStringList.get(0).getUpMaxHeadImage();
                String upName = mStringList.get(0).getUpMaxNickname();
                String micNum = String.valueOf(mStringList.get(0).getUpMaxMicNum());
                int hatPng = LiveRoomGrabHatHelper.getHeartWomanPngHat(mStringList.get(0));
                // A hat resource of -1 means no hat, so the "hat" key keeps the artwork from the
                // SVGA file.
                if (mContext != null && hatPng != -1) {
                    //帽子图片
                    Bitmap imgBitmap = BitmapFactory.decodeResource(mContext.getResources(), hatPng, null);
                    if (imgBitmap != null && !imgBitmap.isRecycled()) {
                        dynamicEntity.setDynamicImage(imgBitmap, "hat");
                    }
                }
                if (!TextUtils.isEmpty(upNickName)) {
                    returnBitmap(dynamicEntity, upNickName, "m_avatar");
                }
                if (!TextUtils.isEmpty(upName)) {
                    dynamicEntity.setDynamicText(upName, textPaint, "name");
                }
                if (!TextUtils.isEmpty(micNum)) {
                    dynamicEntity.setDynamicText(micNum, textPaint2, "mic_num");
                }
                mSvgaImage.setVideoItem(girlEntity, dynamicEntity);
                mSvgaImage.startAnimation();

            } else if (TextUtils.equals(mStringList.get(0).getSvga(), "heart_correct_man.svga")) {//男
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = getTextPaint(16);
                TextPaint textPaint1 = getTextPaint(13);
                TextPaint textPaint2 = getTextPaint(18, "#FFFFFF");
                String deNickName = mStringList.get(0).getDownMaxHeadImage();
                String deName = mStringList.get(0).getDownMaxNickname();
                String deMicNum = String.valueOf(mStringList.get(0).getDownMaxMicNum());

                int hatPng = LiveRoomGrabHatHelper.getHeartManPngHat(mStringList.get(0));
                if (mContext != null && hatPng != -1) {
                    //帽子图片
                    Bitmap imgBitmap = BitmapFactory.decodeResource(mContext.getResources(), hatPng, null);
                    if (imgBitmap != null && !imgBitmap.isRecycled()) {
                        dynamicEntity.setDynamicImage(imgBitmap, "hat");
                    }
                }
                if (!TextUtils.isEmpty(deNickName)) {
                    returnBitmap(dynamicEntity, deNickName, "m_avatar");
                }
                if (!TextUtils.isEmpty(deName)) {
                    dynamicEntity.setDynamicText(deName, textPaint, "name");
                }

                if (!TextUtils.isEmpty(deMicNum)) {
                    dynamicEntity.setDynamicText(deMicNum, textPaint2, "mic_num");
                }

                mSvgaImage.setVideoItem(girlEntity, dynamicEntity);
                mSvgaImage.startAnimation();
            } else if (TextUtils.equals(mStringList.get(0).getSvga(), "teampk_mvp_woman.svga")) {//女
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = getTextPaint(26);
                TextPaint textPaint1 = getTextPaint(14);
                String upNickName = mStringList.get(0).getMaxHeadimage();
                String upName = mStringList.get(0).getMaxNickname();
                // Builds the level label from grade and level, e.g. grade 3 and level 2 give
                // "LV3-2".
                String wealth = String.format("LV%s-%s", mStringList.get(0).getMaxHatGrade(), mStringList.get(0).getMaxHatLevel());
                if (!TextUtils.isEmpty(upNickName)) {
                    returnBitmap(dynamicEntity, upNickName, "_190");
                }
                if (!TextUtils.isEmpty(upName)) {
                    dynamicEntity.setDynamicText(upName, textPaint, "Bitmap1");
                }
                if (!TextUtils.isEmpty(wealth)) {
                    dynamicEntity.setDynamicText(wealth, textPaint1, "Bitmap2");
                }
                mSvgaImage.setVideoItem(girlEntity, dynamicEntity);
                mSvgaImage.startAnimation();
                if (mSvgaImage != null) {
                    mSvgaImage.setBackgroundColor(Color.parseColor("#7f000000"));
                }

            } else if (TextUtils.equals(mStringList.get(0).getSvga(), "teampk_mvp_man.svga")) {//男
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = getTextPaint(26);
                TextPaint textPaint1 = getTextPaint(14);
                String upNickName = mStringList.get(0).getMaxHeadimage();
                String upName = mStringList.get(0).getMaxNickname();
                String wealth = String.format("LV%s-%s", mStringList.get(0).getMaxHatGrade(), mStringList.get(0).getMaxHatLevel());
                if (!TextUtils.isEmpty(upNickName)) {
                    returnBitmap(dynamicEntity, upNickName, "_190");
                }
                if (!TextUtils.isEmpty(upName)) {
                    dynamicEntity.setDynamicText(upName, textPaint, "Bitmap1");
                }
                if (!TextUtils.isEmpty(wealth)) {
                    dynamicEntity.setDynamicText(wealth, textPaint1, "Bitmap2");
                }
                mSvgaImage.setVideoItem(girlEntity, dynamicEntity);
                mSvgaImage.startAnimation();
                if (mSvgaImage != null) {
                    mSvgaImage.setBackgroundColor(Color.parseColor("#7f000000"));
                }

            } else if (TextUtils.equals(mStringList.get(0).getSvga(), "teampk_mvp_up_woman.svga")) {//女
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = getTextPaint(26);
                TextPaint textPaint1 = getTextPaint(14);
                String upNickName = mStringList.get(0).getMaxHeadimage();
                String upName = mStringList.get(0).getMaxNickname();
                String wealth = String.format("LV%s-%s", mStringList.get(0).getMaxHatGrade(), mStringList.get(0).getMaxHatLevel());
                if (!TextUtils.isEmpty(upNickName)) {
                    returnBitmap(dynamicEntity, upNickName, "_190");
                }
                if (!TextUtils.isEmpty(upName)) {
                    dynamicEntity.setDynamicText(upName, textPaint, "Bitmap1");
                }
                if (!TextUtils.isEmpty(wealth)) {
                    dynamicEntity.setDynamicText(wealth, textPaint1, "Bitmap2");
                }
                mSvgaImage.setVideoItem(girlEntity, dynamicEntity);
                mSvgaImage.startAnimation();
                if (mSvgaImage != null) {
                    mSvgaImage.setBackgroundColor(Color.parseColor("#7f000000"));
                }

            } else if (TextUtils.equals(mStringList.get(0).getSvga(), "teampk_mvp_up_man.svga")) {//男
                SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                TextPaint textPaint = getTextPaint(26);
                TextPaint textPaint1 = getTextPaint(14);
                String upNickName = mStringList.get(0).getMaxHeadimage();
                String upName = mStringList.get(0).getMaxNickname();
                String wealth = String.format("LV%s-%s", mStringList.get(0).getMaxHatGrade(), mStringList.get(0).getMaxHatLevel());
                if (!TextUtils.isEmpty(upNickName)) {
                    returnBitmap(dynamicEntity, upNickName, "_190");
                }
                if (!TextUtils.isEmpty(upName)) {
                    dynamicEntity.setDynamicText(upName, textPaint, "Bitmap1");
                }
                if (!TextUtils.isEmpty(wealth)) {
                    dynamicEntity.setDynamicText(wealth, textPaint1, "Bitmap2");
                }
                mSvgaImage.setVideoItem(girlEntity, dynamicEntity);
                mSvgaImage.startAnimation();
                if (mSvgaImage != null) {
                    mSvgaImage.setBackgroundColor(Color.parseColor("#7f000000"));
                }

            }
        }

    }

    /**
     * Bold text in the fixed color #111111; used for names and MVP titles.
     */
    private TextPaint getTextPaint(int size) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(size);
        textPaint.setFakeBoldText(true);
        textPaint.setColor(Color.parseColor("#111111"));
        return textPaint;
    }

    /**
     * Non-bold text in the caller's color string, which Color.parseColor must accept or it throws.
     */
    private TextPaint getTextPaint(int size, String color) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(size);
        textPaint.setFakeBoldText(false);
        textPaint.setColor(Color.parseColor(color));
        return textPaint;
    }

    /**
     * Loads the image at avatarsPath as a 200×200 circle-cropped bitmap and attaches it to the
     * entity under bitmapStr once it is ready. The load is skipped when there is no context or
     * when the context is an Activity that is finishing.
     */
    private void returnBitmap(SVGADynamicEntity svgaDynamicEntity, String avatarsPath, String bitmapStr) {

        RequestOptions options = RequestOptions.circleCropTransform();
        if (mContext != null && (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing())) {
            Glide.with(mContext)
                    .asBitmap() //必须是asBitmap
                    .load(avatarsPath)
                    .apply(options)
                    .override(200, 200)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Runs after the load completes, so the image is added to an entity
                            // that may already be playing; a failed load leaves the key's original
                            // artwork in place.
                            svgaDynamicEntity.setDynamicImage(resource, bitmapStr);
                        }
                    });
        }
    }

}
