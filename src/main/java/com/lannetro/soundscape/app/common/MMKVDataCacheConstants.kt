package com.lannetro.soundscape.app.common

/**
 * Changing any value here makes data already stored under the old id or key unreachable.
 */
object MMKVDataCacheConstants {

    /**
     * MMKV 的 ID（在 App 中需要保持该值保持唯一）
     */
    const val MMKV_ID_ENCRYPTION = "mmkv_id_encryption"

    /**
     * 储存指纹标志状态的key
     */
    const val DATA_CACHE_KEY_FINGERPRINT = "data_cache_key_fingerprint"

    /**
     * 密钥到偏移向量的 IV key（初始向量） key
     */
    const val DATA_CACHE_KEY_CIPHER_IV = "data_cache_key_cipher_iv"

    /**
     * 用户信息的 key
     */
    const val DATA_CACHE_KEY_USER_INFO = "data_cache_key_user_info"

    /**
     * 用户id的 key
     */
    const val DATA_CACHE_KEY_USER_ID = "data_cache_key_user_id"
}
