/*
 * Holds the home recommendation payload as two banner lists and a room list, each defaulting to
 * empty so an absent section yields no items. Room entries implement MultiItemEntity, so a
 * multi-type adapter reads their layout type, which is set after construction.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeRoomListEntity(
    val banner: List<BannerDTO> = listOf(),
    val small_banner: List<SmallBannerDTO> = listOf(),
    val room_list: List<RoomListDTO> = listOf(),
    ) {

    data class BannerDTO(
        override val img_url: String? = null,
        override val jump_type: String? = null,
        override val link: String? = null,
        override val title: String? = null
    ) :BaseBannerDTO

    /**
     * Has the same four overridden BaseBannerDTO properties as BannerDTO, so code typed against
     * the interface handles either list alike.
     */
    data class SmallBannerDTO(
        override val img_url: String? = null,
        override val jump_type: String? = null,
        override val link: String? = null,
        override val title: String? = null
    ) :BaseBannerDTO

    /**
     * The non-null defaults (short_rid "0", hot_value 0, is_six 1, is_red false) apply only when
     * those arguments are omitted.
     */
    data class RoomListDTO(
        val rid: String? = null,
        val uid: String? = null,
        val nickname: String? = null,
        val identity: String? = null,
        val sex: String? = null,
        val headimage: String? = null,
        val room_border: String? = null,
        val phone_hall_poster: String? = null,
        val mobile_live_title: String? = null,
        val room_tab_title: String? = null,
        val room_tab_image: String? = null,
        val status: String? = null,
        val sort: String? = null,
        val recommend: String? = null,
        val customline: String? = null,
        val room_tab: String? = null,
        val room_type: String? = null,
        val short_rid: String? = "0",
        val usercount: Int? = null,
        val hot_value: Long? = 0,
        val mic_count: Int? = null,
        val is_lock: Int? = null,
        val tag: String? = null,
        val tag_name: String? = null,
        val tag_new_name: String? = null,
        val gameTag: String? = null,
        val is_six: Int? = 1,
        val is_red: Boolean? = false,
        val all_tag: AllTagDTO? = null
    ) : MultiItemEntity {
        /**
         * Being outside the primary constructor, itemType is excluded from equals, hashCode and
         * toString, and copy() resets it to 0.
         */
        private var itemType: Int = 0

        override fun getItemType() = itemType

        /**
         * Call this before the adapter binds, otherwise every room reports type 0.
         */
        fun setItemTypeValue(type: Int) {
            itemType = type
        }

        /**
         * middle_tag holds several strings or null, unlike the single-string left and bottom tags.
         */
        data class AllTagDTO(
            val left_tag: String? = null,
            val middle_tag: List<String>? = null,
            val bottom_tag: String? = null,
            val room_border: String? = null
        )
    }


}
