/*
 * Keeps per-app feature flags in the store returned by SPUtils.getInstance("app_local_context").
 * Each Int setter saves the raw value, and its getter reports true only when the stored value
 * equals 1. The two Boolean flags are saved directly and have their own read defaults. clear()
 * wipes every flag at once.
 */
package com.lannetro.soundscape.sp

object AppLocalContext {
    private const val getSign_window = "getSign_window"
    private const val anchorRevenueKey = "AnchorRevenueKey"//账号是否为财富大主播   1:是
    private const val isShowRedPackKey = "IsShowRedPackKey"//是否显示红包框
    private const val isShowLoveWallKey = "IsShowLoveWallKey"//是否显示爱心墙
    private const val isShowTopMessageNotificationKey = "isShowTopMessageNotificationKey"//是否显示顶部消息通知
    private const val isRefusePersonalizedRecommendationKey = "isRefusePersonalizedRecommendationKey"//是否拒绝个性化推荐

    /**
     * Lazy, so the store is fetched on first use rather than when the object is loaded.
     */
    private val appLocal: SPUtils by lazy {
        SPUtils.getInstance("app_local_context")
    }

    /**
     * After clearing, the top-notification flag reads true again and the recommendation flag reads
     * false, because of their getter defaults.
     */
    fun clear() {
        appLocal.clear()
    }

    /**
     * 主播是否为收益大主播
     */
    fun setAnchorRevenueState(anchorRevenue: Int) {
        appLocal.put(anchorRevenueKey, anchorRevenue)
    }

    fun getAnchorRevenueState(): Boolean {
        // Any other stored value, such as 0 or 2, reads as false.
        return appLocal.getInt(anchorRevenueKey) == 1
    }

    /**
     * 是否显示红包
     */
    fun setIsShowRedPackState(isShowRedPack: Int) {
        appLocal.put(isShowRedPackKey, isShowRedPack)
    }

    fun getIsShowRedPackState(): Boolean {
        return appLocal.getInt(isShowRedPackKey) == 1
    }

    /**
     * 是否显示签到
     */
    fun setIsSignWindow(sign_window : Int) {
        appLocal.put(getSign_window, sign_window)
    }

    fun getIsSignWindow(): Boolean {
        return appLocal.getInt(getSign_window) == 1
    }

    /**
     * 是否显示爱心墙
     */
    fun setIsShowLoveWallState(isShowLoveWall: Int) {
        appLocal.put(isShowLoveWallKey, isShowLoveWall)
    }

    fun getIsShowLoveWallState(): Boolean {
        return appLocal.getInt(isShowLoveWallKey) == 1
    }

    /**
     * 是否显示顶部消息通知
     */
    fun setIsShowTopMessageNotificationState(data: Boolean) {
        appLocal.put(isShowTopMessageNotificationKey, data)
    }

    fun getIsShowTopMessageNotificationState(): Boolean {
        // Defaults to true, so notifications show until they are explicitly turned off.
        return appLocal.getBoolean(isShowTopMessageNotificationKey, true)
    }

    /**
     * 是否拒绝个性化推荐
     */
    fun setIsRefusePersonalizedRecommendationState(data: Boolean) {
        appLocal.put(isRefusePersonalizedRecommendationKey, data)
    }

    fun getIsRefusePersonalizedRecommendationState(): Boolean {
        return appLocal.getBoolean(isRefusePersonalizedRecommendationKey, false)
    }

}
