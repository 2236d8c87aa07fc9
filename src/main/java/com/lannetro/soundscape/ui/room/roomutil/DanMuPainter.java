/*
 * Each call first runs layout, then draws only a live model, unless hidden: a translucent pill
 * backdrop, the avatar centred vertically, then white text after the avatar and level gaps.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.lannetro.soundscape.ui.room.roomutil.channel.DanMuChannel;

/** Moves a model by layout() and draws it: a rounded backdrop, the avatar, then the text. */
public abstract class DanMuPainter extends IDanMuPainter {
    /**
     * Reused each frame with only its colour changed, saving an allocation per item.
     */
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean hideNormal;
    private boolean hideAll;
    /**
     * 0 to 255; scales the backdrop and text, but the avatar is drawn with no paint and stays
     * opaque.
     */
    private int alpha = 255;

    protected abstract void layout(DanMuModel data, DanMuChannel channel);

    @Override
    public void execute(Canvas canvas, DanMuModel data, DanMuChannel channel) {
        // Layout runs even when hidden, so items keep moving and still expire while not shown.
        layout(data, channel);
        if (!data.isAlive() || hideNormal || hideAll) {
            return;
        }
        // The backdrop starts marginLeft in from x but ends at x plus width, so the margin eats
        // into its width.
        float x = data.getX() + data.marginLeft, y = data.getY(), h = data.getHeight();
        rect.set(x, y, data.getX() + data.getWidth(), y + h);
        // Backdrop alpha is two fifths of the painter alpha: at 255 it is 102.
        bgPaint.setColor(Color.argb(alpha * 2 / 5, 0, 0, 0));
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(rect, h / 2, h / 2, bgPaint);
        if (data.avatar != null) {
            // Centres the avatar: with h 40 and avatarHeight 28 it spans y+6 to y+34.
            rect.set(x, y + (h - data.avatarHeight) / 2, x + data.avatarWidth, y + (h + data.avatarHeight) / 2);
            canvas.drawBitmap(data.avatar, null, rect, null);
        }
        if (data.text != null) {
            // The shared paint's size, colour and alpha are reset each call, so earlier users'
            // settings don't leak in.
            TextPaint paint = PaintUtils.getPaint();
            paint.setTextSize(data.textSize);
            paint.setColor(Color.WHITE);
            paint.setAlpha(alpha);
            float tx = x + data.avatarWidth + data.levelMarginLeft + data.levelBitmapWidth + data.textMarginLeft;
            // Centres the text box of height descent minus ascent: h 40, ascent -30, descent 8
            // gives a top gap of 1 and baseline y+31.
            float baseline = y + (h - paint.descent() + paint.ascent()) / 2 - paint.ascent();
            canvas.drawText(data.text, 0, data.text.length(), tx, baseline, paint);
        }
    }

    @Override
    public void hideNormal(boolean hide) {
        hideNormal = hide;
    }

    @Override
    public void hideAll(boolean hide) {
        hideAll = hide;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void requestLayout() {
    }
}
