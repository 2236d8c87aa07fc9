/*
 * DanMuHelper fills the public size and spacing fields, and DanMuPainter reads them to draw the
 * backdrop, avatar and text. The private fields track lane, position, size, speed and the measured
 * and alive flags, set through accessors during dispatch and layout.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.graphics.Bitmap;

/** One danmu item: its content, sizes and current position on its channel. */
public class DanMuModel {
    public CharSequence text;
    public float textSize;
    public Bitmap avatar;
    public int avatarWidth;
    public int avatarHeight;
    public int marginLeft;
    /**
     * Never set by DanMuHelper, so both stay 0 and add nothing to the painter's text offset.
     */
    public int levelMarginLeft;
    public int levelBitmapWidth;
    public int textMarginLeft;
    public int textBackgroundPaddingTop;
    public int textBackgroundPaddingRight;
    public int textBackgroundPaddingBottom;

    /**
     * -1 means no lane yet; isAttached reports true only once a lane index of 0 or more is chosen.
     */
    private int channelIndex = -1;
    private int displayType;
    /**
     * Position in surface pixels; the start setters place it and the painter draws from it.
     */
    private float x;
    private float y;
    private int width;
    private int height;
    private float speed;
    private boolean measured;
    /**
     * Starts false, so a model is neither painted nor kept until something marks it alive.
     */
    private boolean alive;

    public void selectChannel(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public boolean isAttached() {
        return channelIndex >= 0;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setStartPositionX(float x) {
        this.x = x;
    }

    public void setStartPositionY(float y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isMeasured() {
        return measured;
    }

    public void setMeasured(boolean measured) {
        this.measured = measured;
    }

    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }
}
