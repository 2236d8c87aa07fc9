/*
 * Custom view that decodes a drawable resource once at a reduced sample size and scales it so its
 * width fills the view, enlarged further by the state's scale. It shows the part at
 * offsetX/offsetY. Drags move the offsets directly, clamped to the scaled bounds. Flings hand the
 * offsets to an OverScroller, which onDraw polls each frame.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

/**
 * Shows a large (typically long) image: decoded down-sampled to about the screen width, drawn fit to
 * the view width and scrolled by dragging or flinging.
 */
public class SubsamplingScaleImageView extends View {
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private ImageViewState state;
    /**
     * Scroll position in scaled pixels at the top-left of the visible part. Both are -1 after
     * setImage until the first draw places them.
     */
    private float offsetX, offsetY;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollByOffset(dx, dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Velocities are negated because the offsets move opposite to the finger. The
                // limits are the current scroll bounds.
                scroller.fling((int) offsetX, (int) offsetY, (int) -vx, (int) -vy, 0, (int) maxX(), 0, (int) maxY());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setImage(ImageSource source, ImageViewState state) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), source.resource, opts);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Doubles the sample size while the halved result is still at least the screen width. For
        // example, 4000 px wide on a 1080 px screen gives sample 2 and a 2000 px bitmap.
        opts.inSampleSize = 1;
        while (opts.outWidth / (opts.inSampleSize * 2) >= screenWidth) opts.inSampleSize *= 2;
        opts.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeResource(getResources(), source.resource, opts);
        this.state = state;
        offsetX = offsetY = -1;
        invalidate();
    }

    private float scale() {
        float fit = bitmap == null || bitmap.getWidth() == 0 ? 1f : (float) getWidth() / bitmap.getWidth();
        // A state scale below 1 is raised to 1, so the image is never narrower than the view. For
        // example, a 1080 px view and a 2000 px bitmap give 0.54.
        return fit * (state == null ? 1f : Math.max(1f, state.scale));
    }

    private float maxX() {
        return bitmap == null ? 0 : Math.max(0, bitmap.getWidth() * scale() - getWidth());
    }

    private float maxY() {
        // How far the content extends past the view, never negative. For example, a 10000 px tall
        // bitmap at scale 0.54 in a 1920 px view allows 3480.
        return bitmap == null ? 0 : Math.max(0, bitmap.getHeight() * scale() - getHeight());
    }

    private void scrollByOffset(float dx, float dy) {
        offsetX = Math.max(0, Math.min(maxX(), offsetX + dx));
        offsetY = Math.max(0, Math.min(maxY(), offsetY + dy));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The parent may not intercept while there is room to scroll, so this view keeps the
        // drags.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(maxY() > 0 || maxX() > 0);
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        float scale = scale();
        if (offsetX < 0) {
            // The centre point in bitmap pixels is multiplied by the scale, minus half the view.
            // scrollByOffset then clamps it, starting from zero.
            float cx = state == null || state.center == null ? 0 : state.center.x * scale - getWidth() / 2f;
            float cy = state == null || state.center == null ? 0 : state.center.y * scale - getHeight() / 2f;
            offsetX = 0;
            offsetY = 0;
            scrollByOffset(cx, cy);
        }
        // While a fling runs, its position replaces the offsets and another frame is requested.
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            offsetY = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate(-offsetX, -offsetY);
        canvas.drawBitmap(bitmap, matrix, null);
    }
}
