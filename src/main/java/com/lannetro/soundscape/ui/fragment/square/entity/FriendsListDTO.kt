/*
 * Holds one user profile record with nested Serializable types for labels, tracked rooms and
 * photos, so the whole object graph can be serialized together. Every property has a default, so
 * an object can be built even when some data is absent. room_type reads and writes
 * user_track_room_type, so both names share one value.
 */
package com.lannetro.soundscape.ui.fragment.square.entity

import java.io.Serializable

/**
 * Being a data class, equality and copy cover every constructor property, including the isVisible
 * and isSelected flags.
 */
data class FriendsListDTO(
    var uid: Int = 0,
    var nickname: String? = null,
    var headimage: String? = null,
    var avatar_frame: String? = null,
    var url: String? = null,
    var headimage500: String? = null,
    var sex: Int = 0,
    var province: String? = null,
    var city: String? = null,
    var age: Int = 0,
    var label_list: List<LabelListBean?>? = null,
    var signature: String? = null,
    var user_photos: UserPhotosBean? = null,
    var user_room_status: Int = 0,  //是否在房
    var user_track_rid: Int = 0,//房间id，不在房传 0
    var user_track_room : List<UserTrackRoom>? = null,
    var is_chat: Int = 0,
    var chat_rag_num_day: Int = 0,
    var chat_rag: String? = null,
    var chat_rag_num: Int = 0,
    var chat_number: Int = 0,
    var dynamic_count: Int = 0,
    var online: Int = 0,
    var user_track_room_type: Int = 0,
    var isVisible: Boolean = true,
    var isSelected: Boolean = false
):Serializable{
    // Alias for user_track_room_type
    var room_type: Int
        get() = user_track_room_type
        set(value) {user_track_room_type = value}

    /**
     * Every label field is a nullable String, so ids and add_time are held as text rather than
     * numbers.
     */
    data class LabelListBean(
        var id: String? = null,
        var uid: String? = null,
        var label_id: String? = null,
        var add_time: String? = null,
        var label_name: String? = null,
        var pid: String? = null,
    ):Serializable

    /**
     * rid is a nullable Int, unlike the outer non-null user_track_rid, where 0 marks not being in
     * a room.
     */
    data class UserTrackRoom(
        var room_name : String? = null,
        var rid : Int? = null,
    ):Serializable

    /**
     * num is a separate count defaulting to 0 and is not derived from the size of list.
     */
    data class UserPhotosBean(
        var list: List<ListBean>?=null,
        var num: Int = 0
    ):Serializable{
        /**
         * All fields are nullable with no default value, so anything missing stays null rather
         * than becoming 0.
         */
        data class ListBean(
            var id: Int? = null,
            var url: String? = null,
            var thumb_url: String? = null,
            var video_url: String? = null,
            var file_type: Int? = null,
            var width: Int? = null,
            var height: Int? = null,
            var like_num: Int? = null,
            var is_background: Int? = null,
            var type: Int? = null,
            var is_like: Int? = null
        ):Serializable
    }


}
