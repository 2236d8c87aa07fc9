/*
 * Gson record of one ticket order: its order number, an integer total and a Long creation time.
 */
package com.lannetro.soundscape.data.response

import com.google.gson.annotations.SerializedName

data class TicketViewRecordModel(
    @SerializedName("order_sn")
    val orderSn: String,
    @SerializedName("total")
    val total: Int,
    @SerializedName("createtime")
    val createTime: Long,
)
