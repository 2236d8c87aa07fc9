/*
 * Declares three gift-sending operations for a room, with os defaulting to 1 and gid to "4".
 */
package com.lannetro.soundscape.ui.room.gift

interface GiftSender {
    fun sendGift(rid: Int, dstuid: String, gid: Int, count: Int, isstock: Int, os: Int = 1, isrunway: Int, isAll: Int)
    fun sendGiftMore(rid: Int, dstuid: String, gid: Int, count: Int, isstock: Int, os: Int = 1, isrunway: Int, isAll: Int)
    fun sendWelfareRedPack(dstuid: String, rid: Int, gid: String = "4", count: Int,user_count:Int,amount:Int, isAll: Int)
}
