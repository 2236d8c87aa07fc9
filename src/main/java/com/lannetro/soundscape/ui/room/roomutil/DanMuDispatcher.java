/*
 * Assigns a scrolling overlay item to a random lane and fixes its size and start point. dispatch
 * picks a channel index and records it on the model. measure then lays the text out with
 * StaticLayout to set width and height, sets start x from the display type and start y from the
 * channel's topY, and marks the model measured and alive. The one TextPaint from PaintUtils has
 * its text size changed for each model, and dispatch is synchronized so two dispatches on this
 * object don't interleave those changes.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.ui.room.roomutil.channel.DanMuChannel;

import java.util.Random;

public class DanMuDispatcher implements IDanMuDispatcher {

    private Context context;
    private Random random = new Random();
    protected TextPaint paint;

    public DanMuDispatcher(Context context) {
        this.context = context;
        paint = PaintUtils.getPaint();
    }

    @Override
    public synchronized void dispatch(DanMuModel danMuModel, DanMuChannel[] danMuChannels) {
        if (danMuModel.isAttached() || danMuChannels == null) {
            return;
        }
        int channelIndex = selectChannelRandomly(danMuChannels);
        // The index is stored before the null-slot check, so a null channel leaves the model
        // holding that index but unmeasured.
        danMuModel.selectChannel(channelIndex);
        DanMuChannel danMuChannel = danMuChannels[channelIndex];
        if (danMuChannel == null) {
            return;
        }
        measure(danMuModel, danMuChannel);
    }

    private int selectChannelRandomly(DanMuChannel[] danMuChannels) {
        return random.nextInt(danMuChannels.length);
    }

    private void measure(DanMuModel danMuModel, DanMuChannel danMuChannel) {
        // Measuring runs once per model, and a measured model keeps its size and start position.
        if (danMuModel.isMeasured()) {
            return;
        }
        // Measuring
        CharSequence text = danMuModel.text;
        if (!TextUtils.isEmpty(text)) {
            paint.setTextSize(danMuModel.textSize);
            // Giving the layout the text's own desired width, rounded up, keeps a single line of
            // text from wrapping.
            StaticLayout staticLayout = new StaticLayout(text, paint, (int) Math.ceil(StaticLayout.getDesiredWidth(text, paint)), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // For example, x 0, margin 10, avatar 40, level margin 5, level bitmap 30, text margin
            // 8, text 200 and right padding 12 give a width of 305.
            danMuModel.setWidth((int) (danMuModel.getX() + danMuModel.marginLeft + danMuModel.avatarWidth + danMuModel.levelMarginLeft + danMuModel.levelBitmapWidth + danMuModel.textMarginLeft + staticLayout.getWidth() + danMuModel.textBackgroundPaddingRight));
            float measureHeight = staticLayout.getHeight() + danMuModel.textBackgroundPaddingTop + danMuModel.textBackgroundPaddingBottom;

            // the avatar decides the height when it is taller than the text block
            if (danMuModel.avatar != null && danMuModel.avatarHeight > measureHeight) {
                danMuModel.setHeight((int) (danMuModel.getY() + danMuModel.avatarHeight));
            } else {
                danMuModel.setHeight((int) (danMuModel.getY() + measureHeight));
            }
        }


        // Type 2 starts fully off the left edge, at minus the width, and any other type keeps its
        // existing start x.
        if (danMuModel.getDisplayType() == 1) {
            // start from right side of screen
            danMuModel.setStartPositionX(danMuChannel.width);
        } else if (danMuModel.getDisplayType() == 2) {
            danMuModel.setStartPositionX(-danMuModel.getWidth());
        }

        danMuModel.setMeasured(true);

        LogUtils.e("DanMuConsumedPool", "measure: 2021/4/27滚动==》" + danMuChannel.topY);
        danMuModel.setStartPositionY(danMuChannel.topY);
        danMuModel.setAlive(true);

    }

    /**
     * Drops only the context. The paint and random generator stay, and measuring never reads the
     * context, so dispatch still works after release.
     */
    public void release() {
        context = null;
    }

}
