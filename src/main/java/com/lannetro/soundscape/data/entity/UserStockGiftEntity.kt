/*
 * Immutable gift stock record; num, price and profit arrive as strings, not numbers.
 */
package com.lannetro.soundscape.data.entity

data class UserStockGiftEntity(
    val gid: String,
    val gift_over_time: Int,
    val name: String,
    val num: String,
    val price: String,
    val profit: String,
    val type: String,
    val is_gold_coin: Int
)
