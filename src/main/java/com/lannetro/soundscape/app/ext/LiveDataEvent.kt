package com.lannetro.soundscape.app.ext

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 页面事件统一管理通知
 */
object LiveDataEvent {


    /**
     * 关闭WebView页面
     */
    val closeWebView = UnPeekLiveData<Boolean>()

    /**
     * 页Home刷新
     */
    val homeRefresh = UnPeekLiveData<Boolean>()

    /**
     * 支付成功刷新
     */
    val refreshPaySuccess = UnPeekLiveData<Boolean>()

    /**
     * 购买、寄售成功刷新
     */
    val boxCabinetShowUi = UnPeekLiveData<Boolean>()

    /**
     * 跳转登录
     */
    val loginEvent= UnPeekLiveData<Boolean>()

    /**
     * 跳转刷新H5
     */
    val authEvent= UnPeekLiveData<Boolean>()

    /**
     * 刷新Home进来弹框
     */
    val clearAllNoticeDialog= UnPeekLiveData<String>()

    /**
     * 跳转到首页 - 我的
     */
    val jumpToHome = UnPeekLiveData<Boolean>()

    /**
     * 跳转到市场 - 购买
     */
    val jumpToMarket = UnPeekLiveData<Boolean>()

    /**
     * 刷新委托单列表
     */
    val refreshEntrustList = UnPeekLiveData<Boolean>()

    /**
     * 刷新市场列表
     */
    val refreshMarketList = UnPeekLiveData<Boolean>()

    /**
     * 刷新加价购、购买弹窗
     */
    val refreshPurchaseDialog = UnPeekLiveData<Boolean>()

    /**
     * 市场接口反上来切换上下左右
     */
    val marketListUi = UnPeekLiveData<Boolean>()

    /**
     * 刷新拍卖中心
     */
    val refreshAuctionCenter = UnPeekLiveData<Boolean>()

    /**
     * 刷新我的竞拍
     */
    val refreshAuctionMyBid = UnPeekLiveData<Boolean>()

    /**
     *根据调价进来的刷谁
     */
    val refreshAuctionMyBidByIndex = UnPeekLiveData<Int>()

    /**
     * 刷新我的寄售
     */
    val refreshAuctionMyGoodsByIndex = UnPeekLiveData<Int>()

    /**
     * 刷新积分商城列表
     */
    val refreshPointsMallList = UnPeekLiveData<Boolean>()

    /**
     * 跳转到首页 - 首页活动动态
     */
    val jumpToHomeActivities = UnPeekLiveData<Boolean>()

    /**
     * 跳转修改首页背景色
     */
    val homeBgColor = UnPeekLiveData<Boolean>()

    /**
     * 跳转刷新用户信息
     */
    val refreshUserInfo = UnPeekLiveData<Boolean>()

    /**
     *  登录之后点击【前往寄售】成功，跳转到市场 - 时装 - 购买 - 寄售免费
     */
    val jumpToMarketNewTask = UnPeekLiveData<Boolean>()
}
