package com.lannetro.soundscape.ui.repository

import com.blankj.utilcode.util.LogUtils
import com.lannetro.soundscape.app.api.msgaip.MsgApiService
import com.lannetro.soundscape.app.base.AbsRepository
import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.app.repository.HttpConstants
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.fragment.message.entity.NoticeHistoryEntity
import com.lannetro.soundscape.utils.rx.RetrofitHelper
import com.lannetro.soundscape.utils.rx.RxSchedulers
import com.lannetro.soundscape.utils.rx.RxSubscriber

/**
 * Fetches paged notice history from the message API and passes results and unread counts to
 * listeners as LiveBus events. getNoticeList runs the call through RxSchedulers.io_main and
 * registers it with addDisposable. On success it posts the list under the caller's key; a non-OK
 * code or a failure posts null under the same key, so observers must treat null as an error.
 * updateMainTabUnreadNumber posts the count under a fixed event key.
 */
class NoticeRepository: AbsRepository() {

    /**
     * Created in init; getNoticeList relies on it being non-null through !!.
     */
    private var apiService: MsgApiService? = null

    init {
        if (null == apiService) {
            apiService = RetrofitHelper.getInstance().create(MsgApiService::class.java)
        }
    }

    private fun postData(key: Any?, data: Any?) {
        postData(key, null, data)
    }

    /**
     * Sends a page-state string as the event payload under key, with no second key.
     */
    private fun showPageState(key: Any?, state: String?) {
        postData(key, state)
    }

    private fun showPageState(key: Any?, key2: String?, state: String?) {
        postData(key, key2, state)
    }

    /**
     * Every post from this repository goes through here to LiveBus.postEvent.
     */
    private fun postData(key: Any?, key2: String?, data: Any?) {
        LiveBus.getDefault()
            .postEvent(key, key2, data)
    }

    //通知历史消息记录列表
    fun getNoticeList(page: Int, key: String, type: Int) {
        addDisposable(
            apiService!!.getNoticeList(page, type)
                .compose(RxSchedulers.io_main())
                .subscribeWith(object : RxSubscriber<BaseResponse<List<NoticeHistoryEntity>>>() {
                    override fun onSuccess(response: BaseResponse<List<NoticeHistoryEntity>>) {
                        // A non-OK code is logged, and null is posted so the listener still gets a
                        // reply.
                        if (response.code != HttpConstants.RESP_OK_CODE) {
                            LogUtils.e("getTimUserSign ----- err")
                            postData(key, null)
                            return
                        }
                        postData(key, response.data)
                    }

                    override fun onFailure(msg: String, code: Int) {
                        postData(key, null)
                    }
                })
        )
    }

    //通知主界面更改Tab 显示未读数
    fun updateMainTabUnreadNumber(num: Int) {
        // Logs the count at error level before posting it.
        LogUtils.e("notice", "un updateMainTabUnreadNumber = $num")
        LiveBus.getDefault()
            .postEvent(CommEventUtil.EVENT_UI_NOTICE_UNREADNUM, num)
    }
}
