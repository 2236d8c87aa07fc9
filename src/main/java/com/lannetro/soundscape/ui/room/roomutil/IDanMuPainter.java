/*
 * Declares the drawing contract: draw one danmu model inside a channel, hide normal or all items,
 * set alpha and request layout.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.graphics.Canvas;

import com.lannetro.soundscape.ui.room.roomutil.channel.DanMuChannel;

abstract class IDanMuPainter {
    public abstract void execute(Canvas canvas, DanMuModel data, DanMuChannel channel);

    public abstract void hideNormal(boolean hide);

    public abstract void hideAll(boolean hide);

    public abstract void setAlpha(int alpha);

    public abstract void requestLayout();
}
