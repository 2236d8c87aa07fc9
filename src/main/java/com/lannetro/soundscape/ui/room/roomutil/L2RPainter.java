/*
 * Moves danmu from left to right, marking each one dead once it has fully left its channel.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import com.lannetro.soundscape.ui.room.roomutil.channel.DanMuChannel;

public class L2RPainter extends DanMuPainter {
    @Override
    protected void layout(DanMuModel data, DanMuChannel channel) {
        // 从左向右
        if (data.getX() >= channel.width + data.getWidth()) {
            data.setAlive(false);
        } else {
            data.setStartPositionX(data.getX() + data.getSpeed() * 1.5f);
        }
    }

}
