/*
 * A transparent child view is added over a DanMuView, and its size changes rebuild lanes 40dp
 * tall. addDanMu builds a model, starts an avatar load and invalidates the view; each onDraw then
 * runs drawFrame, which lets the dispatcher place every model on a lane, has the painter move and
 * draw it, and drops those no longer alive. Frames keep being scheduled only while models remain.
 * add must come before addDanMu, which returns early with no surface, and release detaches the
 * view and stops further additions.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lannetro.soundscape.ui.room.roomentity.DanmakuEntity;
import com.lannetro.soundscape.ui.room.roomutil.channel.DanMuChannel;
import com.lannetro.soundscape.ui.room.roomview.DanMuView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Runs the room's danmu: lanes over a DanMuView, each item flying from the left edge to the right. */
public class DanMuHelper {
    /**
     * Kept to resolve dp and sp against display metrics and to build the surface.
     */
    private final Context context;
    private final DanMuDispatcher dispatcher;
    /**
     * One painter draws every model, so alpha and hide flags set on it apply to all items.
     */
    private final DanMuPainter painter = new L2RPainter();
    /**
     * Models waiting or in flight; written by addDanMu and read by drawFrame, both on the UI
     * thread since both touch the view.
     */
    private final List<DanMuModel> models = new ArrayList<>();
    /**
     * Null until the surface first gets a size, so drawFrame draws nothing before layout.
     */
    private DanMuChannel[] channels;
    private DanMuView container;
    private View surface;

    public DanMuHelper(Context context) {
        this.context = context;
        dispatcher = new DanMuDispatcher(context);
    }

    /**
     * Replaces any earlier surface reference; the container is kept so release can remove the
     * view.
     */
    public void add(DanMuView view) {
        container = view;
        surface = new View(context) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                // Lane count is the height divided by 40dp, at least 1: at density 3, lane is
                // 120px, so a 300px height gives 2 lanes.
                int lane = dp(40), n = Math.max(1, h / lane);
                // A new array each resize, so lane indices held by models may exceed the new
                // count; drawFrame drops those.
                channels = new DanMuChannel[n];
                for (int i = 0; i < n; i++) {
                    channels[i] = new DanMuChannel();
                    channels[i].width = w;
                    channels[i].topY = i * lane;
                }
            }

            @Override
            protected void onDraw(Canvas canvas) {
                drawFrame(canvas);
            }
        };
        view.addView(surface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Must be called on the UI thread because it invalidates the surface; silently skipped before
     * add or after release.
     */
    public void addDanMu(DanmakuEntity entity, boolean self) {
        if (surface == null || entity == null) {
            return;
        }
        DanMuModel m = new DanMuModel();
        m.setDisplayType(2);
        m.text = entity.getText();
        // 14sp converted to pixels so text follows the user's font scale.
        m.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        m.marginLeft = dp(8);
        m.avatarWidth = m.avatarHeight = dp(28);
        m.textMarginLeft = dp(6);
        m.textBackgroundPaddingTop = m.textBackgroundPaddingBottom = dp(6);
        m.textBackgroundPaddingRight = dp(12);
        // Speed in pixels from 2dp; how it moves the model is left to the painter's layout step.
        m.setSpeed(dp(2));
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            // Glide loads a circle-cropped bitmap at avatar size and sets it later; until then the
            // model is drawn without an avatar.
            Glide.with(surface).asBitmap().load(entity.getAvatar()).circleCrop().into(new CustomTarget<Bitmap>(m.avatarWidth, m.avatarHeight) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    m.avatar = resource;
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Clearing drops the bitmap reference so a recycled bitmap is never drawn.
                    m.avatar = null;
                }
            });
        }
        models.add(m);
        // Starts the draw loop; drawFrame then keeps rescheduling itself while models remain.
        surface.invalidate();
    }

    private void drawFrame(Canvas canvas) {
        if (channels == null) {
            return;
        }
        // Removal goes through the iterator so the list can shrink mid-loop without
        // ConcurrentModificationException.
        for (Iterator<DanMuModel> it = models.iterator(); it.hasNext(); ) {
            DanMuModel m = it.next();
            dispatcher.dispatch(m, channels);
            // A lane index at or past the current count, such as one chosen before the lanes were
            // rebuilt smaller, would overrun the array, so the model is ended instead.
            if (m.getChannelIndex() >= channels.length) {
                m.setAlive(false);
            }
            if (m.isAlive()) {
                // The painter's layout may also end the model, which the next check then removes.
                painter.execute(canvas, m, channels[m.getChannelIndex()]);
            }
            if (!m.isAlive()) {
                it.remove();
            }
        }
        // Once the list empties no further frame is posted; the next addDanMu restarts drawing.
        if (!models.isEmpty()) {
            surface.postInvalidateOnAnimation();
        }
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: dp(28) at density 2.625 gives 73.5 + 0.5,
     * so 74.
     */
    private int dp(float v) {
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Nulling the surface makes later addDanMu calls return early; the lane array is left as is.
     */
    public void release() {
        models.clear();
        if (container != null && surface != null) {
            container.removeView(surface);
        }
        surface = null;
        dispatcher.release();
    }
}
