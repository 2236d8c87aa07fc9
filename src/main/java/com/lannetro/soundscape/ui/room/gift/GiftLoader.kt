/*
 * Declares the loading and follow operations a gift-panel implementer supplies; it holds no
 * behaviour.
 */
package com.lannetro.soundscape.ui.room.gift

interface GiftLoader {
    fun loadGift(roomType: Int)

    fun loadMicList(rid: Int)

    fun loadStockGift(token:String)

    fun loadStockGiftSpecial()

    fun followUser(uid: String)

    fun followState(uid: String)

    fun loadFreeFlower()


}
