/*
 * Forwards the store, dress-up, backpack and social requests made by screens to a MineRepository.
 * Each request passes the matching key field, so the same call always uses the same key. The keys
 * are made once per instance by EventKeyUtil.getEventKey(). Every call goes through mRepository?.,
 * so nothing is sent while the repository is null.
 */
package com.lannetro.soundscape.user.ui.vm

import android.app.Application

import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.app.bases.AbsViewModel
import com.lannetro.soundscape.data.entity.UserStockGiftEntity
import com.lannetro.soundscape.data.entity.UserUseBadgeEntity
import com.lannetro.soundscape.event.EventKeyUtil
import com.lannetro.soundscape.ui.activity.home.mine.MineRepository
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener

class StoreViewModel(application: Application) : AbsViewModel<MineRepository>(application) {


    /**
     * One key per request kind. These are var, so reassigning one changes the key that later calls
     * send.
     */
    var getDressUpShopKey: String = EventKeyUtil.getEventKey()
    var getMutualFollowKey: String = EventKeyUtil.getEventKey()
    var sendOrBuyFrameKey: String = EventKeyUtil.getEventKey()
    var sendOrBuyCarKey: String = EventKeyUtil.getEventKey()
    var sendOrBuyBadgeKey: String = EventKeyUtil.getEventKey()
    var getDressListKey: String = EventKeyUtil.getEventKey()
    var getMineDressKey: String = EventKeyUtil.getEventKey()
    var getNewDressKey: String = EventKeyUtil.getEventKey()
    var getMineDressedKey: String = EventKeyUtil.getEventKey()
    var activeFrameKey: String = EventKeyUtil.getEventKey()
    var activeUserBorderKey: String = EventKeyUtil.getEventKey()
    var activeBubbleKey: String = EventKeyUtil.getEventKey()
    var activeFancyKey: String = EventKeyUtil.getEventKey()
    var activeCarKey: String = EventKeyUtil.getEventKey()
    var activeBadgeKey: String = EventKeyUtil.getEventKey()
    var recommendKeyList: String = EventKeyUtil.getEventKey()
    var badgeKeyList: String = EventKeyUtil.getEventKey()
    var frameKeyList: String = EventKeyUtil.getEventKey()
    var carKeyList: String = EventKeyUtil.getEventKey()
    var myRoomListKey: String = EventKeyUtil.getEventKey()
    var myActListKey: String = EventKeyUtil.getEventKey()
    var backpackKetList: String = EventKeyUtil.getEventKey()
    var collectKey: String = EventKeyUtil.getEventKey()
    var getUsePropIndexKey: String = EventKeyUtil.getEventKey()

    /**
     * Returns whatever the repository call returns, or null when mRepository is null.
     */
    fun getDressUpShopIndex() = mRepository?.getDressUpShopIndex(getDressUpShopKey)


    fun getMutualFollowList(page: Int) {
        mRepository?.getMutualFollowList(page, getMutualFollowKey)
    }

    fun sendOrBuyBadge(dstuid: String, badgeId: String) {
        mRepository?.sendOrBuyBadge(dstuid, badgeId, sendOrBuyBadgeKey)
    }

    fun sendOrBuyFrame(dstuid: String, frameId: String) {
        mRepository?.sendOrBuyFrame(dstuid, frameId, sendOrBuyFrameKey)
    }

    fun sendOrBuyCar(dstuid: String, carId: String) {
        mRepository?.sendOrBuyCar(dstuid, carId, sendOrBuyCarKey)
    }

    // The list key is chosen per dress type so each tab gets its own event
    fun getDressList(type: Int, category: Int, page: Int) {
        // Example: type 3 passes carKeyList, so a car-tab load is keyed apart from a badge-tab
        // load.
        mRepository?.getDressList(type, category, page, getListKey(type))
    }


    fun getBackpackList(cid: Int, page: Int) {
        // Uses the same backpackKetList key for every cid, so different backpack categories are
        // not told apart by key.
        mRepository?.getMyBackpackList(cid, page, backpackKetList)
    }

    fun getMineDress(type: Int) {
        mRepository?.getMineDress(type, getMineDressKey)
    }

    fun getNewDress(token: String) {
        mRepository?.getNewDress(token, getNewDressKey)
    }
    /**
     * Unlike the other mine-dress calls, this one returns the repository result, which is null
     * when mRepository is null.
     */
    fun getMineDressed() = mRepository?.getMineDressed(getMineDressedKey)

    fun activeFrame(id: Long) {
        mRepository?.activeFrame(id, activeFrameKey)
    }

    fun activeUserBorder(id: Long) {
        mRepository?.activeUserBorder(id, activeUserBorderKey)
    }

    fun activeBubble(id: Long) {
        mRepository?.activeBubble(id, activeBubbleKey)
    }

    fun activeCar(id: Long) {
        mRepository?.activeCar(id, activeCarKey)
    }

    fun activeFancy(id: Long) {
        mRepository?.activefancy(id, activeFancyKey)
    }

    // Up to three badge slots; unused slots are sent as "0"
    fun activeBadge(badgeList: MutableList<UserUseBadgeEntity>) {
        // All three ids are set on every when branch, so they are definitely assigned before the
        // repository call.
        var id1:String
        var id2:String
        var id3:String

        // Lists of three or fewer are used in their order. An empty list, or one with more than
        // three entries, falls to else and sends "0","0","0". So a list of four does not send its
        // first three.
        when (badgeList.size) {
            1 -> {
                id1 = badgeList[0].badge_id
                id2 = "0"
                id3="0"
            }
            2 -> {
                id1 = badgeList[0].badge_id
                id2 = badgeList[1].badge_id
                id3 = "0"
            }
            3 -> {
                id1 = badgeList[0].badge_id
                id2 = badgeList[1].badge_id
                id3 = badgeList[2].badge_id
            }
            else -> {
                id1 = "0"
                id2 = "0"
                id3 = "0"
            }
        }

        // No event key is passed here, unlike the other active calls.
        mRepository?.activeBadge(id1, id2, id3)
    }

    fun getListKey(type: Int): String {
        // Type 0 and any unlisted type both map to recommendKeyList. For example, type 7 shares
        // the recommend tab's key.
        return when (type) {
            0 -> {
                recommendKeyList
            }

            1 -> {
                badgeKeyList
            }

            2 -> {
                frameKeyList
            }

            3 -> {
                carKeyList
            }

            else -> {
                recommendKeyList
            }
        }
    }

    fun getMyRoom() {
        mRepository?.getMyRoom(myRoomListKey)
    }

    fun getCollectList(position: Int) {
        // The key comes before the position here, which is the reverse of the other paged calls.
        mRepository?.getCollectList(collectKey, position)
    }
    /**
     * The result comes back through the given listener instead of an event key.
     */
    fun getUserStockGift(onResponseListener: OnResponseListener<BaseResponse<MutableList<UserStockGiftEntity>>>) {
        mRepository?.getUserStockGift(onResponseListener)
    }
    fun getUsePropIndex() {
        mRepository?.getUsePropIndex(getUsePropIndexKey)
    }
}
