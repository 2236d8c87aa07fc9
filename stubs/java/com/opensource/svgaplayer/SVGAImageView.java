// Stand-in for com.opensource.svgaplayer (SVGAPlayer-Android): keeps play state; a run lasts loops x 1 s, then onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    public enum FillMode { Backward, Forward }

    private int loops;
    private boolean clearsAfterStop = true, clearsAfterDetached = true, animating;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private SVGAClickAreaListener clickListener;
    private final Runnable finish = this::onRunEnd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SVGAImageView(Context c) { super(c); }
    public SVGAImageView(Context c, AttributeSet a) { super(c, a); }
    public SVGAImageView(Context c, AttributeSet a, int s) { super(c, a, s); }

    public int getLoops() { return loops; }
    public void setLoops(int loops) { this.loops = loops; }
    public boolean getClearsAfterStop() { return clearsAfterStop; }
    public void setClearsAfterStop(boolean b) { clearsAfterStop = b; }
    public boolean getClearsAfterDetached() { return clearsAfterDetached; }
    public void setClearsAfterDetached(boolean b) { clearsAfterDetached = b; }
    public FillMode getFillMode() { return fillMode; }
    public void setFillMode(FillMode m) { fillMode = m; }
    public SVGACallback getCallback() { return callback; }
    public void setCallback(SVGACallback c) { callback = c; }
    public void setOnAnimKeyClickListener(SVGAClickAreaListener l) { clickListener = l; }
    public boolean isAnimating() { return animating; }

    public void setVideoItem(SVGAVideoEntity item) { setVideoItem(item, new SVGADynamicEntity()); }
    public void setVideoItem(SVGAVideoEntity item, SVGADynamicEntity dynamic) {
        setImageDrawable(item == null ? null : new SVGADrawable(item, dynamic));
    }

    public void startAnimation() {
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) return;
        handler.removeCallbacks(finish);
        ((SVGADrawable) d).cleared = false;
        ((SVGADrawable) d).currentFrame = 0;
        animating = true;
        SVGAVideoEntity v = ((SVGADrawable) d).getVideoItem();
        // Frames never advance and onRepeat never fires; only one onStep comes, at the end. For
        // example, loops 3 gives 3 * 1000 * 20 / 20 = 3000 ms.
        if (loops > 0) handler.postDelayed(finish, loops * 1000L * v.getFrames() / v.getFPS());
    }

    private void onRunEnd() {
        Drawable d = getDrawable();
        if (d instanceof SVGADrawable) {
            SVGAVideoEntity v = ((SVGADrawable) d).getVideoItem();
            int last = fillMode == FillMode.Backward ? 0 : v.getFrames() - 1;
            ((SVGADrawable) d).currentFrame = last;
            if (callback != null) callback.onStep(last, 1.0);
        }
        stopAnimation(clearsAfterStop);
        if (callback != null) callback.onFinished();
    }

    public void stopAnimation() { stopAnimation(clearsAfterStop); }
    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(finish);
        animating = false;
        Drawable d = getDrawable();
        if (clear && d instanceof SVGADrawable) ((SVGADrawable) d).cleared = true;
    }

    public void pauseAnimation() {
        stopAnimation(false);
        if (callback != null) callback.onPause();
    }

    public void clear() {
        Drawable d = getDrawable();
        if (d instanceof SVGADrawable) ((SVGADrawable) d).cleared = true;
    }

    @Override public boolean onTouchEvent(android.view.MotionEvent e) {
        Drawable d = getDrawable();
        // Any touch-up reports the first registered key, while SVGAPlayer checks which layer's
        // area was touched.
        if (clickListener != null && e.getAction() == android.view.MotionEvent.ACTION_UP && d instanceof SVGADrawable)
            for (String key : ((SVGADrawable) d).getDynamicItem().clickKeys) { clickListener.onClick(key); return true; }
        return super.onTouchEvent(e);
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
