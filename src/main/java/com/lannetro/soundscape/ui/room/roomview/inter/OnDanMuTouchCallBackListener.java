/*
 * Single-method callback that hands a DanMuModel to its implementer.
 */
package com.lannetro.soundscape.ui.room.roomview.inter;

import com.lannetro.soundscape.ui.room.roomutil.DanMuModel;

public interface OnDanMuTouchCallBackListener {
    void callBack(DanMuModel danMuModel);
}
