/*
 * Guard relationship in a room: the guard record plus the guarding and guarded users, each filled
 * by Gson from the JSON key in its annotation. All three top-level parts are nullable, so a
 * response without a key leaves that part null. The nested data classes have no no-argument
 * constructor, so Gson creates them without running Kotlin's constructor.
 */
package com.lannetro.soundscape.ui.room.roomentity

import com.google.gson.annotations.SerializedName
import com.lannetro.soundscape.app.base.BaseEntity

class RoomGuredEntity : BaseEntity() {

    /**
     * Declared val, yet Gson still assigns it by reflection after construction.
     */
    @SerializedName("guard_info")
    val guard_info: GuardInfo? = null
    @SerializedName("guard_user")
    var guard_user: GuardUser? = null
        /**
         * Only this class or reflective parsing can assign it, so callers can only read it.
         */
        private set
    @SerializedName("ward_user")
    var ward_user: WardUser? = null
        private set

    data class GuardInfo(
        @SerializedName("activate_time")
        val activate_time: String?,
        @SerializedName("apply_freeze_time")
        val apply_freeze_time: String?,
        @SerializedName("end_time")
        val end_time: String?,
        @SerializedName("experience")
        val experience: String?,
        @SerializedName("guard_uid")
        val guard_uid: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("level")
        val level: String?,
        @SerializedName("next_exp")
        val next_exp: Int,
        @SerializedName("renew_time")
        val renew_time: String?,
        @SerializedName("start_time")
        val start_time: String?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("ward_uid")
        val ward_uid: String?
    )

    data class GuardUser(
        @SerializedName("headimage")
        val headimage: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("uid")
        val uid: String?
    )

    data class WardUser(
        @SerializedName("headimage")
        val headimage: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("uid")
        val uid: String?
    )
}
