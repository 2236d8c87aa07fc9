/*
 * Declares dispatch, which takes one danmu model and the available channels.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import com.lannetro.soundscape.ui.room.roomutil.channel.DanMuChannel;

public interface IDanMuDispatcher {
    void dispatch(DanMuModel data, DanMuChannel channels[]);
}
