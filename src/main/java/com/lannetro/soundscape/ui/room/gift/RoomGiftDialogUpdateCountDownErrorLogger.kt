/*
 * Logs only the Throwable's message at error level through LogUtils.
 */
package com.lannetro.soundscape.ui.room.gift

import com.blankj.utilcode.util.LogUtils

internal object RoomGiftDialogUpdateCountDownErrorLogger : Function1<Throwable, Unit> {
  override fun invoke(it: Throwable) = LogUtils.e(it.message)
}
