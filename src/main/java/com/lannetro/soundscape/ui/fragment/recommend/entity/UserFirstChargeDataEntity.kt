/*
 * Models first-charge activity data: a nullable Long time value plus a list of reward configs,
 * each pairing a money and diamond amount with an Int flag, a subtype and its reward items.
 */
package com.lannetro.soundscape.ui.fragment.recommend.entity

data class UserFirstChargeDataEntity(
    val activity_last_time: Long?,
    val reward_config: List<RewardConfigDTO>?
) {
    data class RewardConfigDTO(
        val money: MoneyDTO?,
        val is_reward: Int,
        val sub_type: String?,
        val reward: List<RewardDTO>?
    ) {
        data class MoneyDTO(
            val money: String?,
            val diamond: String?
        )

        /**
         * Only the Int type is non-null; every text field, count and validity included, may be
         * null.
         */
        data class RewardDTO(
            val type: Int,
            val image: String?,
            val name: String?,
            val count: String?,
            val validity: String?
        )
    }
}
