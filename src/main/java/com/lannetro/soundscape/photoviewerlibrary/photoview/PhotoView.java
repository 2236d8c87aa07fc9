/*
 * Image view that keeps a Matrix fitting its drawable, centred, and changes it on gestures. A
 * pinch scales around the fingers, a double tap zooms to 2x or back to fit, and a drag pans while
 * zoomed. scale tracks zoom relative to the fit, clamped to 1..3, and returning to 1 rebuilds the
 * fit matrix. Taps and long presses become normal clicks.
 */
package com.lannetro.soundscape.photoviewerlibrary.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView that fits its picture and lets the user pinch, double-tap and drag to zoom (1x to 3x). */
public class PhotoView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Zoom relative to the fitted size: 1 means fit and 3 is the maximum.
     */
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, the factor 1/scale brings the product to exactly 1, which
                // triggers a reset. At fit, the factor 2 zooms to 2x around the tap.
                zoom(scale > 1f ? 1f / scale : 2f, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) return false;
                matrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // A new size invalidates the fit, so the matrix is rebuilt only when the frame actually
        // changed.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) resetMatrix();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    private void resetMatrix() {
        Drawable d = getDrawable();
        // Skipped until there is a drawable with a known size and the view has a width; a later
        // frame change calls this again.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        // The smaller ratio keeps the whole image visible. For example, a 2000x1000 image in a
        // 1000x1000 view gives min(0.5, 1) = 0.5, so it is drawn 1000x500 and shifted down 250.
        float fit = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(fit, fit);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fit) / 2, (getHeight() - d.getIntrinsicHeight() * fit) / 2);
        scale = 1f;
        applyMatrix();
    }

    private void zoom(float factor, float px, float py) {
        // For example, scale 2.5 times a pinch factor of 1.5 gives 3.75, which is clamped to 3.
        float target = Math.max(1f, Math.min(3f, scale * factor));
        // Reaching 1 rebuilds the fit instead of scaling, which also recentres a panned image.
        if (target == 1f) {
            resetMatrix();
            return;
        }
        matrix.postScale(target / scale, target / scale, px, py);
        scale = target;
        applyMatrix();
    }

    private void applyMatrix() {
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept, so a scrolling container does not
        // take the pan.
        if (scale > 1f && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
