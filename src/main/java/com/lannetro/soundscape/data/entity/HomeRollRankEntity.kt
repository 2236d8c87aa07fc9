package com.lannetro.soundscape.data.entity

/**
 * 首页滚动排行
 */
data class HomeRollRankEntity(
    val honor_rank: List<HonorRankDTO>? = null,   //荣耀榜
    val lucky_rank: List<LuckyRankDTO>? = null,   //幸运榜
    val merge_rank: List<MergeRankDTO>? = null    //合并榜
) {

    /*
    * 荣耀榜
    * */
    data class HonorRankDTO(
        val uid: Int? = null,
        val rid: String? = null,
        val room_type: Int? = null,
        val room_status: Int? = null,
        val name: String? = null,
        val image: String? = null,
        val tag: String? = null,
        val describe: String? = null,
        val dateline: Long? = 0L,
        val type: Int? = null,
        val allow_followed: Int? = null,
        val online: Int? = null,
        val reward_image: List<String>? = null,
        val sex: Int? = null
    )

    /*
    * 幸运榜
    * */
    data class LuckyRankDTO(
        val uid: Int? = null,
        val nickname: String? = null,
        val head_image: String? = null,
        val dateline: Long? = 0L,
        val tag: String? = null,
        val describe: String? = null,
        val online: Int? = null,
        val rid: String? = null,
        val room_status: Int? = null,
        val room_type: Int? = null,
        val allow_followed: Int? = null,
        val type: Int? = null,
        val reward_image: List<String>? = null,
        val sex: Int? = null,
        val count: String? = null
    )

    /*
    * 合并榜
    * */
    data class MergeRankDTO(
        val uid: Int? = null,
        val rid: String? = null,
        val room_type: Int? = null,
        val room_status: Int? = null,
        val name: String? = null,
        val image: String? = null,
        val describe: String? = null,
        val dateline: Long? = 0L,
        val type: Int? = null,
        val allow_followed: Int? = null,
        val online: Int? = null,
        val sex: Int? = null
    )

}
