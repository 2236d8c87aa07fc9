/*
 * App configuration values, including a customer-service entry and per-channel payment settings
 * held in PayType.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity

import com.lannetro.soundscape.data.entity.AppConfigEntity.CustomerServiceBean

/**
 * Only open_heartbeat_wait_time has a default (20); every other parameter must be passed, though
 * each may be null.
 */
data class AppConfigDTO (

        var open_heartbeat_wait_time: Int? = 20,
        var assistant_uid: Int?,//小助理id
        var activity_uid: Int?,//活动id
        var is_use_h5_recharge: Int?,//0:不使用
        var redpack: Int?,
        var anchor_revenue: Int?,
        var customer_service: CustomerServiceBean?,//在线客服
        var pay_type: PayType?,
        var gift_lock_level: Int?,
        var list_entry: Int?,
        var sign_window: Int?//签到弹窗
)
