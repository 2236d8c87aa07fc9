/*
 * Lists activity-center notices that arrive as one-to-one chat messages from a single IM account.
 * The account id is read from SPUtils under "activity_center_uid". History is fetched in pages of
 * 10, and lastMsg, the last message of the previous page, serves as the cursor for the next page.
 * Each custom element's bytes are parsed from JSON into ActivityCenterMessageEntity and appended
 * to mActivityCenterList, which the adapter shows. refreshOrLoadMore records which gesture started
 * a fetch, so the callback can finish the matching SmartRefreshLayout indicator. After every
 * successful fetch the conversation is marked read, and tapping a row opens its link_url in
 * ShowWebActivity.
 */
package com.lannetro.soundscape.ui.fragment.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity
import com.lannetro.soundscape.app.web.ShowWebActivity
import com.lannetro.soundscape.comm.CommUtils
import com.lannetro.soundscape.ui.adpter.ActivityCenterAdapter
import com.lannetro.soundscape.ui.fragment.message.entity.ActivityCenterMessageEntity
import com.lannetro.soundscape.ui.model.NoticeListViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class ActivityCenterActivity : AbstractCommonViewActivity<NoticeListViewModel>() {

    companion object {
        private const val TAG = "ActivityCenterActivity"

        /**
         * Read once when the class is first initialized, so a uid stored later in the same process
         * is not seen here.
         */
        private val mActivityCenterUid = SPUtils.getInstance().getString("activity_center_uid")

        fun startAct(context: Context) {
            val intent = Intent(context, ActivityCenterActivity::class.java)
            CommUtils.startActivity(context, intent)
        }
    }

    /**
     * Holds every page fetched so far; click positions index straight into it, so its order must
     * match what the adapter shows.
     */
    private var mActivityCenterList: MutableList<ActivityCenterMessageEntity> = mutableListOf()
    private val mActivityCenterAdapter: ActivityCenterAdapter by lazy { ActivityCenterAdapter() }

    /**
     * The paging cursor; null makes the next fetch start from the newest message.
     */
    private var lastMsg: V2TIMMessage? = null
    //0初始化，1下拉刷新 2：上拉加载
    private var refreshOrLoadMore: Int = 0

    private lateinit var ib_return: ImageButton
    private lateinit var rv_activity_center: RecyclerView
    private lateinit var srl_activity_center: SmartRefreshLayout

    override fun getLayoutId(): Int {
        return R.layout.activity_center_activity
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        ib_return = findViewById(R.id.ib_return)
        rv_activity_center = findViewById(R.id.rv_activity_center)
        srl_activity_center = findViewById(R.id.srl_activity_center)

        ib_return.setOnClickListener {
            finish()
        }

        rv_activity_center.apply {
            layoutManager = LinearLayoutManager(this@ActivityCenterActivity, LinearLayoutManager.VERTICAL, false)
            adapter = mActivityCenterAdapter
        }

        srl_activity_center.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
        }
        initSmartRefreshLayout(this, srl_activity_center)

        mActivityCenterAdapter.apply {
            bindToRecyclerView(rv_activity_center)
            // The position goes straight into mActivityCenterList, so it relies on the list and
            // the adapter having the same order.
            setOnItemClickListener { adapter, view, position ->
                ShowWebActivity.start(this@ActivityCenterActivity,
                    mActivityCenterList[position].data.link_url,
                    false
                )
            }
        }

        srl_activity_center.apply {
            setOnRefreshListener {
                refreshOrLoadMore = 1
                // Resetting the cursor and clearing the list makes a refresh reload from the
                // newest message instead of adding to old pages.
                lastMsg = null
                mActivityCenterList.clear()
                mActivityCenterAdapter.notifyDataSetChanged()
                // Load-more is turned back on because an earlier empty page may have turned it
                // off.
                setEnableLoadMore(true)
                getActivityCenterData(lastMsg)
            }

            setOnLoadMoreListener {
                refreshOrLoadMore = 2
                getActivityCenterData(lastMsg)
            }
        }

        // With no stored uid nothing is fetched; the list stays empty and only a log line records
        // why.
        if (!TextUtils.isEmpty(mActivityCenterUid)) {
            refreshOrLoadMore = 0
            lastMsg = null
            mActivityCenterList.clear()
            getActivityCenterData(lastMsg)
        } else {
            LogUtils.d(TAG, "活动中心 ID 为空")
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    private fun getActivityCenterData(lastMsgSeq: V2TIMMessage?) {
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList(mActivityCenterUid, 10, lastMsgSeq, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                    LogUtils.i(TAG, "V2TIMManager.getMessageManager().getC2CHistoryMessageList onSuccess")
                    // An empty page means no older messages remain, so load-more is switched off.
                    val isNotEmpty = v2TIMMessages.isNotEmpty()
                    if (isNotEmpty) {
                        // The last message of this page becomes the cursor for the next load-more
                        // call.
                        lastMsg = v2TIMMessages[v2TIMMessages.size - 1]
                        parserActivityCenterData(v2TIMMessages)
                        // The whole accumulated list is passed each time, not only the new page.
                        mActivityCenterAdapter.setNewData(mActivityCenterList)
                    } else {
                        setEmptyViewNew(mActivityCenterAdapter, rv_activity_center, "暂无消息")
                        srl_activity_center.setEnableLoadMore(false)
                    }
                    // Case 0, the first load, finishes nothing because no refresh or load-more
                    // indicator is running.
                    when(refreshOrLoadMore) {
                        1 -> srl_activity_center.finishRefresh()
                        2 -> srl_activity_center.finishLoadMore()
                    }
                    // Runs after every successful fetch, even an empty one.
                    markC2CMessageAsRead()
                }

                override fun onError(code: Int, desc: String) {
                    LogUtils.e(TAG, "V2TIMManager.getMessageManager().getC2CHistoryMessageList onError, $code, $desc")
                    // On failure the list and the cursor are left unchanged, so a retry carries on
                    // from the same point.
                    when(refreshOrLoadMore) {
                        1 -> srl_activity_center.finishRefresh(false)
                        2 -> srl_activity_center.finishLoadMore(false)
                    }
                }
            })
    }

    private fun parserActivityCenterData(v2TIMMessages: List<V2TIMMessage>) {
        for (message in v2TIMMessages) {
            if (message.customElem != null) {
                // The custom payload bytes are decoded as UTF-8 text before JSON parsing.
                val customResult = String(message.customElem.data)
                val messageEntity = Gson().fromJson(customResult, ActivityCenterMessageEntity::class.java)
                // An entity equal (by its equals) to one already held is skipped, so pages that
                // overlap do not add duplicate rows.
                if (!mActivityCenterList.contains(messageEntity)) {
                    mActivityCenterList.add(messageEntity)
                }
            } else {
                // Messages without a custom element are skipped and only logged.
                Log.e("TAG", "customElem is null")
            }
        }
    }

    private fun markC2CMessageAsRead() {
        // Marks the whole conversation with the activity-center account as read, not just the
        // fetched page.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(mActivityCenterUid, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.d(TAG, "V2TIMManager.getMessageManager().markC2CMessageAsRead onSuccess")
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.e(TAG, "V2TIMManager.getMessageManager().markC2CMessageAsRead onError, code:$code, desc:$desc")
            }
        })
    }
}
