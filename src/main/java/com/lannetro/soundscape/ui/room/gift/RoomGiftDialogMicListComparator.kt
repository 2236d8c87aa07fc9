/*
 * Orders OnlineMicEntity items by ascending micNum through compareValues.
 */
package com.lannetro.soundscape.ui.room.gift

import com.lannetro.soundscape.data.entity.OnlineMicEntity

class RoomGiftDialogMicListComparator() : Comparator<OnlineMicEntity> {
  override fun compare(o1: OnlineMicEntity, o2: OnlineMicEntity): Int = compareValues(o1.micNum,
      o2.micNum)
}
