/*
 * Room-clearing message body holding one host uid, parsed from JSON with Gson.
 */
package com.lannetro.soundscape.ui.room.roomentity

import com.google.gson.Gson

class ClearRoomEntity : BaseMsgBodyEntity() {

    var hostUid: String = ""

    companion object {
        fun objectFromData(str: String?): ClearRoomEntity? {
            // A null input string gives back null.
            return Gson().fromJson<ClearRoomEntity>(str, ClearRoomEntity::class.java)
        }
    }
}
