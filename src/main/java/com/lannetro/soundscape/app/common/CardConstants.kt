/*
 * Holds string keys for card-market texts and settings such as notes, fees, discounts and rules.
 * Each constant is inlined at compile time wherever it is used.
 */
package com.lannetro.soundscape.app.common

object CardConstants {
    //寄售公告
    const val ANNOUNCEMENT = "announcement"

    const val PURCHASE_NOTES = "purchase_notes"

    const val OPEN_BLOCKCHAIN = "open_blockchain"
    //转换卡片比例
    const val CONVERT_RATIO = "convert_ratio"

    const val SHIPPING_NOTES = "shipping_notes"
    //入仓运费
    const val FREIGHT_DEDUCTION = "freight_deduction"

    //入仓消号件数前
    const val MAX_SINGLE_USE = "max_single_use"

    //购买出货费
    const val DEPOSIT_DISPATCH_FEE = "deposit_dispatch_fee"
    //购买出货费折扣
    const val DEPOSIT_DISPATCH_DISCOUNT = "deposit_dispatch_discount"

    //购买榜单
    const val BUY_RANKING_LIST = "buyRankingList"

    //转换规则
    const val CONVERT_RULE = "convert_rule"

    const val ENTRANCE = "entrance"
}
