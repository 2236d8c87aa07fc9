package com.lannetro.soundscape.ui.room.gift

import android.graphics.Color
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.app.web.ShowWebActivity
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.databinding.DialogRoomGiftBinding
import com.lannetro.soundscape.databinding.RoomLiveGiftPagerNewBinding
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter
import com.lannetro.soundscape.ui.room.roomentity.GiftDTO
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity
import q.rorbin.badgeview.DisplayUtil

/*
 * This file shows one part of the RoomGiftDialog class: the gift pager setup,
 * the listeners for the gift view controls, and the gift loading entry point.
 * Members declared in other parts of the class that this part uses:
 *   private fun clearGiftSelectionState()
 *   fun updateAccount(money: String)
 *   fun updateBackPackNum(money: String)
 *   private fun updateCountDownVisibility(position: Int, list: List<GiftDTO.DataDTO>)
 *   private fun finishComboAndSend()
 *   private fun setSendLayoutStyle()
 *   fun updateFirstPayGift()
 *   companion object
 */
class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener, GiftNewAdapter.GiftClickListener {

    private lateinit var binding: DialogRoomGiftBinding
    private var currentGifEntry: GiftEntity? = null
    private var currentGiftType: Int = 0
    private var giftLoader: GiftLoader? = null
    private lateinit var giftPagerAdapter: GiftPagerAdapter
    private var isChecked: Boolean = false
    private var isComboMode: Boolean = false
    private var isGuardGift: Boolean = false
    // 上次选中的内嵌页
    private var lastSelectedInnerPage: Int = 0
    // 上次选中的是第几页
    private var lastSelectedPage: Int = 0
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    // 视图未就绪时缓存的礼物数据
    private var pendingGiftContent: List<GiftDTO.DataDTO>? = null
    private var selectedGuardUser: OnlineMicEntity? = null
    private var selectedGuardUserId: String? = null
    private lateinit var userListAdapter: GiftMicUserAdapter
    private var pagerBindings: MutableList<RoomLiveGiftPagerNewBinding> = ArrayList()
    private var giftPagerViews: MutableList<View> = ArrayList()

    /**
     * When the binding or view is not ready, a copy of the list is cached and nothing is built.
     * The copy keeps later changes to the caller's list out of the cache.
     */
    private fun initGiftPager(list: List<GiftDTO.DataDTO>) {
        // 视图未就绪时, 缓存数据
        if (!::binding.isInitialized || view == null) {
            pendingGiftContent = list.toList()
            return
        }
        binding.llDialogRoomGiftPack.visibility = View.GONE
        // 记录当前选中页, 切换后用于恢复选中位置
        val tempItem = binding.viewPager.currentItem
        giftPagerViews.clear()
        pagerBindings.clear()
        val pageTitles: MutableList<String> = java.util.ArrayList()
        for (i in list.indices) {
            // 每个 tab 是一个独立布局
            val binding = RoomLiveGiftPagerNewBinding.inflate(layoutInflater)
            giftPagerViews.add(binding.root)
            pagerBindings.add(binding)
            pageTitles.add(list[i].title)
        }
        giftPagerAdapter = GiftPagerAdapter(giftPagerViews).apply { titles = pageTitles }
        binding.viewPager.adapter = giftPagerAdapter
        // 保留全部页面, 避免销毁重建
        binding.viewPager.offscreenPageLimit = pageTitles.size
        // Repeated calls would otherwise stack listeners, and older ones would still act on the
        // list from an earlier call.
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener!!)
        }
        pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                lastSelectedPage = position
                // 切页时隐藏礼物提示图标
                if (binding.ivGiftTips.visibility == View.VISIBLE) {
                    binding.ivGiftTips.visibility = View.GONE
                }
                // 背包区域只在背包页显示
                if (position in list.indices) {
                    if (position == PAGE_STOCK) {
                        binding.llDialogRoomGiftPack.visibility = View.VISIBLE
                        updateBackPackNum(list[position].totalPrice.toString())
                    } else {
                        binding.llDialogRoomGiftPack.visibility = View.GONE
                    }
                    currentGiftType = list[position].type
                    // Types 9 and 11 count as guard gifts.
                    isGuardGift = currentGiftType == 9 ||
                        currentGiftType == 11
                } else {
                    binding.llDialogRoomGiftPack.visibility = View.GONE
                    isGuardGift = false
                }
                if (isGuardGift) {
                    // 维保礼物清空选中对象, 并隐藏全选开关
                    binding.allMicSwitch.visibility = View.GONE
                    // Guard gifts drop any mic-user selection before an optional restore.
                    userListAdapter.data.forEach { it.isSelect = false }
                    userListAdapter.notifyDataSetChanged()
                    // 类型 11 时尝试恢复上次选中对象
                    if (currentGiftType == 11 && selectedGuardUserId != null) {
                        userListAdapter.data.firstOrNull { it.uid == selectedGuardUserId }?.let {
                            it.isSelect = true
                            selectedGuardUser = it
                        }
                        userListAdapter.notifyDataSetChanged()
                    } else {
                        selectedGuardUser = null
                        selectedGuardUserId = null
                    }
                    binding.ivGiftGuardActivate.visibility = View.GONE
                    binding.ivGiftGuardView.visibility = View.GONE
                } else {
                    if (userListAdapter.data.isNotEmpty()) {
                        binding.allMicSwitch.visibility = View.VISIBLE
                    }
                    binding.ivGiftGuardActivate.visibility = View.GONE
                    binding.ivGiftGuardView.visibility = View.GONE
                }
                // This runs for every page change, after the guard handling.
                clearGiftSelectionState()
                updateCountDownVisibility(position, list)
            }
        }
        binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
        // 恢复上次选中的页
        if (tempItem in list.indices) {
            binding.viewPager.currentItem = tempItem
        }
        // 只记录当前外层页内的内嵌页选中位置
        for (i in list.indices) {
            if (pagerBindings.size > i) {
                val index = i
                pagerBindings[i].innerViewPager.addOnPageChangeListener(
                    object : ViewPager.SimpleOnPageChangeListener() {

                        override fun onPageSelected(position: Int) {
                            // Offscreen pages stay alive and can still report changes. Only the
                            // inner page of the visible tab is recorded.
                            if (binding.viewPager.currentItem == index) {
                                lastSelectedInnerPage = position
                            }
                        }
                    }
                )
            }
        }
        // Tabs read their titles from the adapter, so this must come after the adapter is set.
        binding.tlMenu.setupWithViewPager(binding.viewPager)
        // 刷新当前页的倒计时显示
        val currentPage = binding.viewPager.currentItem
        // This is called directly because restoring to the same page fires no page-selected
        // callback. The check skips an empty list.
        if (currentPage in list.indices) {
            updateCountDownVisibility(currentPage, list)
        }
    }

    private fun initOtherView() {
        val userEntiry = AppMemContext.getUserEntiry()
        // With no user in memory, the balance shows "0".
        updateAccount(userEntiry?.money ?: "0")
        setSendLayoutStyle()
        updateFirstPayGift()
    }

    private fun initListener() {
        binding.tvBalance.setOnClickListener(this)
        binding.llSendOk.setOnClickListener(this)
        binding.tvSendOk.setOnClickListener(this)
        binding.flGiftCombo.setOnClickListener(this)
        binding.llGiveToUser.setOnClickListener(this)
        binding.llMainList.setOnClickListener(this)
        binding.tvRecharge.setOnClickListener(this)
        binding.ivGiftTips.setOnClickListener {
            currentGifEntry?.let {
                ShowWebActivity.startDialog1(context, it.jumpLink, DisplayUtil.dp2px(context, 260f))
            }
        }
        // 全选按钮切换
        binding.allMicSwitch.setOnClickListener {
            // An active combo is finished and sent before the target selection changes.
            if (isComboMode) finishComboAndSend()
            // Each tap flips the state. The background, text color and adapter selection are
            // swapped together.
            isChecked = !isChecked
            if (isChecked) {
                binding.allMicSwitch.setBackgroundResource(R.drawable.shape_gradient_start_b3691bda_e_999527fa_r9)
                binding.allMicSwitch.setTextColor(Color.parseColor("#8c1E1A40"))
                userListAdapter.selectAll()
            } else {
                binding.allMicSwitch.setTextColor(Color.parseColor("#00FFBB"))
                binding.allMicSwitch.setBackgroundResource(R.drawable.shape_gradient_start_b3691bda_e_999527fa_r8)
                userListAdapter.unSelectAll()
            }
            setSendLayoutStyle()
        }
        // A tap on the outer area closes the dialog.
        binding.llMain.setOnClickListener { dismissInternal() }
    }

    // 加载礼物数据
    private fun initDataIfNeed() {
        giftLoader?.loadGift(1)
        giftLoader?.loadStockGift(AppMemContext.getAccountToken())
        giftLoader?.loadStockGiftSpecial()
    }
}
