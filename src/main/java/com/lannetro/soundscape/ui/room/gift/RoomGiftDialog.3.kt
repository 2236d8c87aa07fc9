package com.lannetro.soundscape.ui.room.gift

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.databinding.DialogRoomGiftBinding
import com.lannetro.soundscape.databinding.RoomLiveGiftPagerNewBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter
import com.lannetro.soundscape.ui.room.roomentity.GiftDTO
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity

class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener, GiftNewAdapter.GiftClickListener {

    private lateinit var binding: DialogRoomGiftBinding
    private lateinit var mViewModel: RoomViewModel
    private lateinit var userListAdapter: GiftMicUserAdapter
    private val onlineMicUserList: MutableList<OnlineMicEntity> = mutableListOf()
    private val giftPagerViews: MutableList<View> = mutableListOf()
    private val pagerBindings: MutableList<RoomLiveGiftPagerNewBinding> = mutableListOf()
    private var initView = false
    private var selectedGuardUserId: String? = null
    private var selectedGuardUser: OnlineMicEntity? = null
    private var currentGiftType: Int = 0
    private var lastSelectedPage: Int = 0
    private var lastSelectedInnerPage: Int = 0
    private var pendingGiftContent: List<GiftDTO.DataDTO>? = null
    private var isGuardGift: Boolean = false
    private var singleOnMicEntity: OnlineMicEntity? = null
    private var showSingle: Boolean = false
    private var currentGifEntry: GiftEntity? = null
    private var sendTruthRedPack: Boolean = false
    private var isComboMode: Boolean = false

    private fun initMicUser() {
        userListAdapter =
            GiftMicUserAdapter(activity) { data: OnlineMicEntity, position: Int ->
                if (isComboMode) {
                    // An ongoing combo is finished and sent before the recipient changes, so it
                    // goes to the previous selection.
                    finishComboAndSend()
                }
                // A guard gift has only one recipient. Every gift selection on every page is
                // cleared, because the gifts offered depend on who is chosen.
                if (isGuardGift) {
                    currentGifEntry = null
                    for (pagerBinding in pagerBindings) {
                        val innerViewPager = pagerBinding.innerViewPager
                        val adapter = innerViewPager.adapter as? LiveGiftPagerAdapter
                        if (adapter != null) {
                            for (v in adapter.getViews()) {
                                val giftAdapter = v.adapter as? GiftNewAdapter
                                if (giftAdapter != null) {
                                    for (item in giftAdapter.data) {
                                        item.isSelected = false
                                    }
                                    giftAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // A stealth user cannot be chosen. The whole user selection is reset instead.
                    if (data.stealth == 1) {
                        ToastUtil.showToast("不能给神秘人发送礼物")
                        selectedGuardUser = null
                        selectedGuardUserId = null
                        for (item in userListAdapter.data) {
                            item.isSelect = false
                        }
                        userListAdapter.notifyDataSetChanged()
                        setSendLayoutStyle()
                    } else {
                        for (item in userListAdapter.data) {
                            item.isSelect = false
                        }
                        data.isSelect = true
                        selectedGuardUser = data
                        selectedGuardUserId = data.uid
                        userListAdapter.notifyDataSetChanged()
                        setSendLayoutStyle()
                        // Type 9 loads the guard info for this pair. Type 11 reloads the gift list
                        // for the chosen uid.
                        if (currentGiftType == 9) {
                            mViewModel.getTwoUserGuardInfo(data.uid)
                        } else if (currentGiftType == 11) {
                            mViewModel.getGiftList(data.uid)
                        }
                    }
                } else {
                    // Outside guard mode, taps toggle users and several can be selected. The
                    // true-love lucky bag is blocked for stealth users only when not everyone is
                    // selected.
                    if (isChecked) {
                        data.isSelect = !data.isSelect
                        userListAdapter.notifyDataSetChanged()
                    } else if (data.stealth == 1 && sendTruthRedPack) {
                        ToastUtil.showToast("不能给神秘人发送真爱福袋")
                    } else {
                        data.isSelect = !data.isSelect
                        userListAdapter.notifyDataSetChanged()
                    }
                }
                // Every click ends here, so the all-mic switch and send button stay in step with
                // the adapter.
                setAllSelectedState()
            }
        binding.micUserList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.micUserList.setHasFixedSize(true)
        binding.micUserList.adapter = userListAdapter
        userListAdapter.setNewData(onlineMicUserList)
        if (showSingle) {
            // The all-mic switch is hidden for guard gifts, since they have a single recipient.
            binding.allMicSwitch.visibility = if (isGuardGift) View.GONE else View.VISIBLE
            binding.tvNoMan.visibility = View.GONE
            binding.micUserList.visibility = View.VISIBLE
            showSingleMic(singleOnMicEntity)
        } else {
            showMicNoBodyUI()
        }
        setAllSelectedState()
    }

    private fun showMicNoBodyUI() {
        // With no one on mic, the list and both switches are hidden and the empty hint is shown.
        if (userListAdapter.data.isEmpty()) {
            binding.micUserList.visibility = View.GONE
            binding.tvNoMan.visibility = View.VISIBLE
            binding.allMicSwitch.visibility = View.GONE
            binding.swSet.visibility = View.GONE
        } else {
            binding.micUserList.visibility = View.VISIBLE
            binding.tvNoMan.visibility = View.GONE
            binding.allMicSwitch.visibility = if (isGuardGift) View.GONE else View.VISIBLE
            setAllSelectedState()
        }
    }

    private fun showSingleMic(entity: OnlineMicEntity?) {
        // A null entity leaves the selection as it is. Otherwise only the matching uid ends up
        // selected.
        if (entity == null) return
        for (item in userListAdapter.data) {
            item.isSelect = entity.uid == item.uid
        }
        userListAdapter.notifyDataSetChanged()
    }

    fun setMicListData(micList: List<OnlineMicEntity>) {
        // Entries without a uid are dropped. Position 99 sorts as -2, so it comes before every
        // seat numbered -1 or higher; the other seats keep ascending order.
        val newDataList = micList.filter { item ->
            item.uid != null
        }.sortedBy { item -> if (item.micPosition == 99) -2 else item.micPosition }
        // After the view is built, the new list takes each user's old isSelect by uid, so a mic
        // refresh keeps the current choice. A user who is no longer listed loses their selection.
        if (initView) { // 更新麦上数据
            for (entity in newDataList) {
                for (data1 in onlineMicUserList) {
                    if (entity.uid == data1.uid) {
                        entity.isSelect = data1.isSelect
                    }
                }
            }
            onlineMicUserList.clear()
            onlineMicUserList.addAll(newDataList)
            try {
                userListAdapter.setNewData(onlineMicUserList)
                showMicNoBodyUI()
            } catch (e: Exception) {
                LogUtils.e(TAG, e.message)
            }
        } else {
            onlineMicUserList.clear()
            onlineMicUserList.addAll(newDataList)
        }
    }

    private fun setAllSelectedState() {
        // isChecked mirrors the adapter's all-selected state, and the click handler reads it.
        isChecked = userListAdapter.isAllSelect
        if (isChecked) {
            binding.allMicSwitch.setBackgroundResource(R.drawable.shape_gradient_start_b3691bda_e_999527fa_r9)
            binding.allMicSwitch.setTextColor(Color.parseColor("#8c1E1A40"))
        } else {
            binding.allMicSwitch.setTextColor(Color.parseColor("#00FFBB"))
            binding.allMicSwitch.setBackgroundResource(R.drawable.shape_gradient_start_b3691bda_e_999527fa_r8)
        }
        setSendLayoutStyle()
    }

    fun buildGiftContentView(list: List<GiftDTO.DataDTO>) {
        // If the dialog is not attached or the binding is not ready, a copy of the list is stored
        // in pendingGiftContent. The pager is not touched in this case.
        if (!isAdded || view == null || !::binding.isInitialized) {
            pendingGiftContent = list.toList()
            return
        }
        initGiftPager(list)
        if (list.isEmpty()) return
        list.forEachIndexed { pageIndex, data ->
            updateGiftPageContent(pageIndex, data)
        }
        if (list.isNotEmpty()) {
            // The last page is clamped to the new list size, so a shorter list falls back to its
            // final page.
            val targetPage = lastSelectedPage.coerceAtMost(list.size - 1)
            binding.viewPager.setCurrentItem(targetPage, false)
            if (pagerBindings.size > targetPage) {
                val innerPager = pagerBindings[targetPage].innerViewPager
                val innerAdapter = innerPager.adapter as? LiveGiftPagerAdapter
                innerAdapter?.let {
                    innerPager.setCurrentItem(lastSelectedInnerPage.coerceAtMost(it.getViews().size - 1), false)
                }
            }
            restoreSelectedGiftState()
        }
    }

    private fun updateGiftPageContent(pageIndex: Int, data: GiftDTO.DataDTO) {
        if (giftPagerViews.size <= pageIndex) return
        val pagerBinding = pagerBindings[pageIndex]
        if (data.data == null) return
        val recyclerViews = mutableListOf<RecyclerView>()
        // Eight gifts per inner page
        val pageCount = if (data.data.size % 8 == 0) data.data.size / 8 else data.data.size / 8 + 1
        for (page in 0 until pageCount) {
            val pageData = mutableListOf<GiftEntity>()
            for (j in page * 8 until (page + 1) * 8) {
                if (j < data.data.size) {
                    val gift = data.data[j]
                    // This writes the category and inner page index onto the shared gift objects.
                    // A later selection restore can then find the gift's page.
                    gift.giftCategory = pageIndex
                    gift.giftPageIndex = page
                    pageData.add(gift)
                }
            }
            val recyclerView = View.inflate(activity, R.layout.room_live_gift_recycler, null) as RecyclerView
            recyclerView.layoutManager = GridLayoutManager(activity, 4)
            val adapter = GiftNewAdapter(pageData)
            adapter.setGiftClickListener(this)
            recyclerView.adapter = adapter
            recyclerViews.add(recyclerView)
        }
        pagerBinding.innerViewPager.adapter = LiveGiftPagerAdapter(recyclerViews)
        pagerBinding.indicator.setViewPager(pagerBinding.innerViewPager)
        // Only the stock page shows the empty-pack hint.
        if (pageIndex == PAGE_STOCK) {
            val tvHint = pagerBinding.root.findViewById<TextView>(R.id.tv_hint)
            tvHint.visibility = if (data.data.isEmpty()) View.VISIBLE else View.GONE
            if (data.data.isEmpty()) tvHint.text = "背包为空哦～"
        }
        // The pack bar is shown only while the outer pager is on the stock page.
        if (binding.viewPager.currentItem == PAGE_STOCK) {
            binding.llDialogRoomGiftPack.visibility = View.VISIBLE
        } else {
            binding.llDialogRoomGiftPack.visibility = View.GONE
        }
    }

    private var isChecked = false

    companion object {
        private const val TAG = "RoomGiftDialog"
        private var PAGE_STOCK = 1
    }
}
