/*
 * Contract for routing one DanMuModel message across a given array of DanMuChannel targets.
 */
package com.lannetro.soundscape.ui.room.roomutil.channel;

import com.lannetro.soundscape.ui.room.roomutil.DanMuModel;

public interface IDanMuDispatcher {

    void dispatch(DanMuModel msg, DanMuChannel[] channels);
}
