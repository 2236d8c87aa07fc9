package com.lannetro.soundscape.app.common

/**
 * MARKET_TYPE_* and TYPE_MARKET_* are separate code sets. MARKET_TYPE_CARD and TYPE_MARKET_FREE
 * both equal 1, so never mix them.
 */
object Constants {
    /**
     * 排行榜规则
     */
    const val CARD_MARKET_RANK = "card_market_rank"
    /**
     * 我的汇付老户H5的Key
     */
    const val HUI_PAY = "hui_pay"
    /**
     * 迁移汇付老户 => 新开户 H5 的 key
     */
    const val HUI_PAY_OPEN_ACCOUNT_FEE = "hui_pay_open_account_fee"

    /**
     * 首页直播间 H5 的 key
     */
    const val H5_LIVE = "h5_live"

    /**
     * 首页活动动态 H5 的 key
     */
    const val H5_ACTIVITIES = "h5_activities"

    /**
     * 寄售市场
     */
    const val MARKET_TYPE_CARD = 1
    /**
     * 时装市场
     */
    const val MARKET_TYPE_FASHION = 2
    /**
     * 寄售精选
     */
    const val TYPE_MARKET_CHOICE = 0
    /**
     * 寄售免费
     */
    const val TYPE_MARKET_FREE = 1
}
