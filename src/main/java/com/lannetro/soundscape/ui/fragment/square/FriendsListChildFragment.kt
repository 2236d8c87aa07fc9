/*
 * Shows a paged list of users in a pull-to-refresh RecyclerView and sends row taps to a user
 * details screen, a chat screen or a room. Results never return directly from the view model:
 * initData asks SquareViewModel for a page, and the rows arrive over LiveBus on the key named by
 * popularAnchorNewLists. dataObserver then replaces the rows, appends them or shows the empty
 * view, depending on the shared page counter. Greeting works the same way: call2 stores the chosen
 * row and requests a no-disturb setting under helloEventKey, and the matching observer checks that
 * setting before opening chat.
 */
package com.lannetro.soundscape.ui.fragment.square

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.adpter.FriendsListAdapter
import com.lannetro.soundscape.ui.fragment.square.entity.FrinedsLsitDtaNew
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment
import com.lannetro.soundscape.ui.model.SquareViewModel
import com.lannetro.soundscape.utils.EnterRoomHelper
import com.lannetro.soundscape.app.util.TomatoHeader

class FriendsListChildFragment(private val sex: Int = 0) :
    AbstractCommonViewFragment<SquareViewModel>() {
    /**
     * Zero-based page index sent with each request and read by the list observer to decide between
     * replacing and appending rows; in the anchor view it stays 0.
     */
    private var page = 0
    private var pagesizeInt = 20
    private lateinit var recyRoomList: RecyclerView
    private lateinit var srlRecommended: SmartRefreshLayout
    private lateinit var mAdapter: FriendsListAdapter
    /**
     * Row waiting for a greet check; set by call2, read and then cleared by the helloEventKey
     * observer.
     */
    private var popularAnchorListsEntoty: FrinedsLsitDtaNew? = null
    private var rid: String? = null
    private var chatRag: String? = null
    private var roomType = 0

    companion object {
        fun newInstance(sex: Int): FriendsListChildFragment {
            val args = Bundle()
            val fragment = FriendsListChildFragment(sex)
            fragment.arguments = args
            return fragment
        }
    }

    /** LiveBus event key for the hello check, unique per instance */
    private val helloEventKey by lazy { "EVENT_KEY_HOME_HELLO_${hashCode()}" }
    /**
     * Evaluated once on first use: true only when the in-memory user exists and its identity
     * equals "2", so a later change of user is not seen by this instance.
     */
    private val isAnchorView: Boolean by lazy { AppMemContext.getUserEntiry()?.identity == "2" }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_friends_list_child
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        recyRoomList = getViewById(R.id.recy_room_list)
        srlRecommended = getViewById(R.id.srl)

        srlRecommended.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The anchor view has no paging, so load-more fetches page 0 again and the
                // observer replaces the rows instead of appending them.
                if (isAnchorView) {
                    page = 0
                } else {
                    page++
                }
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // An empty result disables load-more for non-anchor views, so refresh must turn it
                // back on.
                page = 0
                // Non-anchor views re-enable load-more after refresh
                if (!isAnchorView) {
                    srlRecommended.setEnableLoadMore(true)
                }
                initData()
            }
        })
        srlRecommended.setRefreshHeader(TomatoHeader(activity))
        mAdapter = FriendsListAdapter()
        val layoutManager = LinearLayoutManager(activity)
        recyRoomList.layoutManager = layoutManager
        recyRoomList.adapter = mAdapter
        mAdapter.bindToRecyclerView(recyRoomList)
        mAdapter.setCallback(object : FriendsListAdapter.SelectCallback {
            override fun call(popularAnchorListsDataEntoty: FrinedsLsitDtaNew) {
                // call and call3 do the same thing: they record the row's track room id and type,
                // then open user details with its uid and dynamic_count.
                rid = popularAnchorListsDataEntoty.user_track_rid.toString()
                roomType = popularAnchorListsDataEntoty.user_track_room_type
                CcProxy.startUserDetailsActivity(popularAnchorListsDataEntoty.uid.toString(),popularAnchorListsDataEntoty.dynamic_count)
            }

            override fun call2(popularAnchorListsDataEntoty: FrinedsLsitDtaNew, position: Int) {
                // Keeps the row so the asynchronous no-disturb reply can be matched to it.
                popularAnchorListsEntoty = popularAnchorListsDataEntoty
                mViewModel.getOtherNoDisturbSetting(helloEventKey, popularAnchorListsDataEntoty.uid.toString())
                // Response handled in dataObserver via LiveBus on helloEventKey
            }

            override fun call3(popularAnchorListsDataEntoty: FrinedsLsitDtaNew) {
                rid = popularAnchorListsDataEntoty.user_track_rid.toString()
                roomType = popularAnchorListsDataEntoty.user_track_room_type
                CcProxy.startUserDetailsActivity(popularAnchorListsDataEntoty.uid.toString(),popularAnchorListsDataEntoty.dynamic_count)
            }

            override fun call4(rid: String, roomType: String) {
                // An empty rid is ignored; roomType must be a decimal integer string, or toInt
                // throws.
                if (rid.isNotEmpty()) {
                    EnterRoomHelper.enterRoom(requireActivity(), rid, roomType.toInt())
                }
            }
        })
        initData()
    }

    /**
     * Load list data for current page.
     */
    private fun initData() {
        Log.e("FriendsList", "initData: eventKey=${mViewModel.popularAnchorNewLists}, page=$page, pagesize=$pagesizeInt")
        // Page and size go out as strings; the reply is handled by the popularAnchorNewLists
        // subscription in dataObserver, not here.
        mViewModel.getPopularAnchorNewLists(page.toString(), pagesizeInt.toString())
    }




    override fun dataObserver() {
        super.dataObserver()
        // Only a true value reacts; autoRefresh fires onRefresh, which resets page and fetches
        // again.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_INFORM_REFRESH_HOME, Boolean::class.java).observe(this) { b: Boolean ->
            if (b){
                recyRoomList.smoothScrollToPosition(0)
                srlRecommended.autoRefresh()
            }
        }
        // Register for the list-loading event
        val listEventKey = mViewModel.popularAnchorNewLists
        Log.e("FriendsList", "dataObserver: subscribing eventKey=$listEventKey")
        // Generic types are erased, so the cast cannot check the element type; each element is
        // assumed to be FrinedsLsitDtaNew.
        @Suppress("UNCHECKED_CAST")
        LiveBus.getDefault().absSubscribe(listEventKey, List::class.java as Class<List<FrinedsLsitDtaNew>>).observe(this) { datas ->
            Log.e("FriendsList", "observer triggered: datas=$datas, isNull=${datas == null}, isEmpty=${datas?.isEmpty()}, size=${datas?.size}, class=${datas?.javaClass?.name}")
            if (datas.isNullOrEmpty()) {
                // Only a first page clears the list; for example, an empty page 2 keeps the rows
                // from pages 0 and 1 and just ends paging.
                if (page == 0) {
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                    setEmptyViewNew(mAdapter, recyRoomList, "抱歉，暂无列表数据")
                }
                srlRecommended.finishRefresh()
                srlRecommended.finishLoadMore()
                // Non-anchor tabs: disable load-more when data is empty (end of list)
                if (!isAnchorView) {
                    srlRecommended.setEnableLoadMore(false)
                }
            } else {
                if (isAnchorView) {
                    // Anchor tab: never support pagination, always refresh mode
                    mAdapter.setNewData(ArrayList(datas))
                    recyRoomList.scrollToPosition(0)
                } else {
                    // Non-anchor tabs: page 0 = refresh, page > 0 = load more
                    if (page == 0) {
                        mAdapter.setNewData(ArrayList(datas))
                    } else {
                        // Appends after the existing rows; the page was already raised in
                        // onLoadMore before the request.
                        mAdapter.addData(datas)
                    }
                }
                srlRecommended.finishRefresh()
                // Load-more completion is delayed by 1000 ms.
                srlRecommended.finishLoadMore(1000)
            }
        }
        LiveBus.getDefault().absSubscribe(helloEventKey, NoDisturbSettingEntity::class.java).observe(this) { entity ->
            if (entity == null) return@observe
            // A null pending row means no greet is waiting, or it has already opened chat, so
            // repeated events are ignored.
            val entoty = popularAnchorListsEntoty ?: return@observe // 已被处理就直接忽略
            // The stranger-chat refusal is checked only when the response says the users are not
            // friends.
            if (entity.is_friend == 0) {
                if (entity.confinfo?.refuse_stranger_chat == "1") {
                    // 对方拒绝路人聊天
                    ToastUtil.showToast("对方拒绝陌生人私信，请先添加好友。")
                    return@observe
                }
            }
            // A non-empty AppMemContext.chatMsg takes priority over the row's chat_rag as the
            // greeting text.
            chatRag = if (!TextUtils.isEmpty(AppMemContext.chatMsg)) {
                AppMemContext.chatMsg
            } else {
                entoty.chat_rag
            }
            // These limits come from the list row, not from the no-disturb response; a value of 0
            // in either field blocks the greet and keeps the row pending.
            val hourlyNum = entoty.chat_rag_num
            val todayNum = entoty.chat_rag_num_day
            if (hourlyNum == 0) {
                ToastUtil.showToast("对方每小时接受陌生人打招呼次数已达到上限！~")
                return@observe
            }
            if (todayNum == 0) {
                ToastUtil.showToast("对方今日接受陌生人打招呼次数已达到上限！~")
                return@observe
            }
            // A null or non-numeric online value becomes 0.
            val onlyInt = entoty.online?.toIntOrNull() ?: 0
            CcProxy.startImChatActivity2(
                entoty.uid.toString(), entoty.nickname, chatRag, onlyInt)
            popularAnchorListsEntoty = null // 标记已处理
        }

        // Reacts to any Int value: scrolls to the top and reloads from the first page.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_SCREEN_UI_SHOW, Int::class.java).observe(this, Observer<Int> {
            recyRoomList.smoothScrollToPosition(0)
            page = 0
            srlRecommended.autoRefresh()

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a voice still playing from a row, with its progress timer, and drops the player's
        // listener, which holds this list's adapter.
        mAdapter.stopCurrentVoice()
    }


}
