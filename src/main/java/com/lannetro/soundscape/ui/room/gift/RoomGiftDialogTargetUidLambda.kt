/*
 * Maps an OnlineMicEntity to its uid, or to an empty string when uid is null.
 */
package com.lannetro.soundscape.ui.room.gift

import com.lannetro.soundscape.data.entity.OnlineMicEntity

internal object RoomGiftDialogTargetUidLambda : Function1<OnlineMicEntity, CharSequence> {
  override fun invoke(it: OnlineMicEntity): CharSequence = it.uid ?: ""
}
