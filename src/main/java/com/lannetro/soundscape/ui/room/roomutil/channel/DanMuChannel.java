package com.lannetro.soundscape.ui.room.roomutil.channel;

/** One horizontal lane of the danmu area. */
public class DanMuChannel {
    public int width;
    public int topY;
}
