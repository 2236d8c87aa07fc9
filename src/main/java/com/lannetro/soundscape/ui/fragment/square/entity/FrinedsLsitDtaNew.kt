/*
 * Holds one user's profile card data: nested label, photo and tracked-room records plus two local
 * flags for visibility and selection. Every property is mutable and has a default, so Kotlin also
 * emits a no-argument constructor. Each nested type is Serializable too, so the whole object graph
 * can go through java.io serialization.
 */
package com.lannetro.soundscape.ui.fragment.square.entity

import java.io.Serializable

/**
 * Properties are var and feed equals/hashCode, so an instance kept as a key in a hash set or map
 * must not be changed while stored.
 */
data class FrinedsLsitDtaNew(
    var age: Int = 0,
    var avatar_frame: String? = null,
    var chat_number: Int = 0,
    var chat_rag: String? = null,
    var chat_rag_num: Int = 0,
    var chat_rag_num_day: Int = 0,
    var city: String? = null,
    var duration: String? = null,
    var dynamic_count: Int = 0,
    var headimage: String? = null,
    var headimage500: String? = null,
    var is_chat: Int = 0,
    var label_list: List<LabelListBean>? = null,
    var nickname: String? = null,
    var online: String? = null,
    var province: String? = null,
    var sex: Int = 0,
    var signature: String? = null,
    var uid: Int = 0,
    var user_photos: UserPhotos?=null,
    var user_room_status: Int = 0,
    var user_sound: String? = null,
    var user_sound_status: Int = 0,
    var user_track_rid: Int = 0,
    var user_track_room: UserTrackRoom? = null,
    var user_track_room_type: Int = 0,
    var isVisible: Boolean = true,
    var isSelected: Boolean = false // 标记卡片是否被选中
) : Serializable {

    /**
     * Every field, ids included, is a nullable String, so callers must parse and null-check before
     * any numeric use.
     */
    data class LabelListBean(
        var id: String? = null,
        var uid: String? = null,
        var label_id: String? = null,
        var add_time: String? = null,
        var label_name: String? = null,
        var pid: String? = null
    ) : Serializable

    /**
     * num is stored apart from list; nothing here keeps it equal to the list size.
     */
    data class UserPhotos(
        var list: List<ListBean>? = null,
        var num: Int = 0
    ) : Serializable {
        /**
         * All fields default to null, unlike the outer class, whose Int fields default to 0.
         */
        data class ListBean(
            var id: Int?=null,
            var url: String?=null,
            var thumb_url: String?=null,
            var video_url: String?=null,
            var file_type: Int?=null,
            var width: Int?=null,
            var height: Int?=null,
            var like_num: Int?=null,
            var is_background: Int?=null,
            var type: Int?=null,
            var is_like: Int?=null
        ) : Serializable
    }
    /**
     * rid is a String here while the outer user_track_rid is an Int; this class does no conversion
     * between them.
     */
    data class UserTrackRoom(
        var rid: String? = null,
        var room_type: String? = null,
        var room_title: String? = null
    ) : Serializable
}
