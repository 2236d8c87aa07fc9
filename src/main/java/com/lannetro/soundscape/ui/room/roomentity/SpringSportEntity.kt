/*
 * Serializable event state: integer flags and counters, with optional nested PK and rank data.
 */
package com.lannetro.soundscape.ui.room.roomentity

import java.io.Serializable

class SpringSportEntity : Serializable {
    /**
     * 1 开启活动，2 关闭活动
     */
    var isshow: Int = 0
    var stage: Int = 0
    var remain_times: Long = 0
    var type: Int = 0
    var status: Int = 0
    var schedule_name: String = ""
    /**
     * Stays null unless PK data is assigned.
     */
    var pk_data: SpringPkData? = null
    var rank_data: RankData? = null


    data class RankData(val rank: Int, val diff_score: Int, val promotion: Int)//排位赛

    /**
     * Pairs a source side and a destination side, each with an id, image, name and score.
     */
    data class SpringPkData(
        val src_rid: String?,
        val src_headimage: String?,
        val src_name: String?,
        var src_score: Int = 0,
        var state: Int = 0,//1,2,3
        val dst_rid: String?,
        val dst_headimage: String?,
        val dst_name: String?,
        var dst_score: Int = 0
    )//pk赛
}
