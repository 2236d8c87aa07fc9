package com.lannetro.soundscape.ui.room.gift

import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.base.BaseDialog
import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.data.entity.RoomInfoEntity
import com.lannetro.soundscape.databinding.DialogRoomGiftBinding
import com.lannetro.soundscape.databinding.RoomLiveGiftPagerNewBinding
import com.lannetro.soundscape.dialog.MessageDialog
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager
import com.lannetro.soundscape.ui.room.roomentity.DiscountBodyEntity
import com.lannetro.soundscape.ui.room.roomentity.GiftDTO
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity
import com.lannetro.soundscape.ui.room.roomentity.SendGiftBackEntity
import com.lannetro.soundscape.ui.room.roomentity.StockGiftMsgEntity
import com.lannetro.soundscape.utils.StatisticsUtil
import java.time.Instant

class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener, GiftNewAdapter.GiftClickListener {
    private lateinit var binding: DialogRoomGiftBinding
    private var comboCount = 0
    private var timer: MyCountDownTimer? = null
    private var singleOnMicEntity: OnlineMicEntity? = null
    private var roomInfoEntity: RoomInfoEntity? = null
    private var currentGifEntry: GiftEntity? = null

    private val pagerBindings = mutableListOf<RoomLiveGiftPagerNewBinding>()
    private val giftPagerViews = mutableListOf<View>()
    private var showSingle = false
    private var isChecked = false
    private var isSendRedPack = false
    private var sendTruthRedPack = false
    private var sendWelfareRedPack = false
    private var selectedGuardUser: OnlineMicEntity? = null
    private var selectedGuardUserId: String? = null

    private var onlineMicUserList = mutableListOf<OnlineMicEntity>()
    private var giftLoader: GiftLoader? = null
    private var initView = false
    private var isStock = 0
    private var giftNum = 0

    private var comboTimer: CountDownTimer? = null
    private val COMBO_COUNTDOWN_MS: Long

    /**
     * Only the visible outer and inner pages are searched. Any out-of-range page or adapter of
     * another type returns without changing anything.
     */
    private fun restoreSelectedGiftState() {
        if (currentGifEntry == null) return
        val targetPage = binding.viewPager.currentItem
        if (pagerBindings.size <= targetPage) return
        val innerViewPager = pagerBindings[targetPage].innerViewPager
        val giftPagerAdapter = innerViewPager.adapter as? LiveGiftPagerAdapter ?: return
        val innerPage = innerViewPager.currentItem
        if (giftPagerAdapter.views.size <= innerPage) return
        val adapter = (giftPagerAdapter.views[innerPage] as RecyclerView).adapter as? GiftNewAdapter ?: return
        // Stops at the first entry with the same gid, so at most one item is marked, and its
        // position is recorded through setPrePos.
        for (i in 0 until adapter.data.size) {
            if (adapter.data[i].gid == currentGifEntry?.gid) {
                adapter.data[i].isSelected = true
                adapter.notifyItemChanged(i)
                adapter.setPrePos(i)
                break
            }
        }
    }

    private fun clearGiftSelectionState() {
        currentGifEntry = null
        giftNum = 1
        // Guards against a call before the view binding exists.
        if (this::binding.isInitialized) {
            binding.tvGiftNum.text = "1"
        }
        resetComboState()
        for (pagerBinding in pagerBindings) {
            val giftPagerAdapter = pagerBinding.innerViewPager.adapter as? LiveGiftPagerAdapter ?: continue
            for (view in giftPagerAdapter.views) {
                val adapter = (view as RecyclerView).adapter as? GiftNewAdapter ?: continue
                var changed = false
                for (entity in adapter.data) {
                    if (entity.isSelected) {
                        entity.isSelected = false
                        changed = true
                    }
                }
                if (changed) {
                    // Only adapters that had a selected entry are redrawn. Every adapter still
                    // gets its previous position reset to -1.
                    adapter.notifyDataSetChanged()
                }
                adapter.setPrePos(-1)
            }
        }
        setSendLayoutStyle()
    }

    /**
     * Resets per-view selection state so the next view starts with nothing chosen. The mic list
     * itself is kept until onDestroy and only its flags are cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        currentGifEntry = null
        singleOnMicEntity = null
        isChecked = false
        binding.swSet.isChecked = false
        isSendRedPack = false
        sendTruthRedPack = false
        sendWelfareRedPack = false
        showSingle = false
        giftNum = 1
        initView = false
        selectedGuardUser = null
        selectedGuardUserId = null
        for (mic in onlineMicUserList) {
            mic.isSelect = false
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        onlineMicUserList.clear()
        giftPagerViews.clear()
        roomInfoEntity = null
    }

    fun updateSendResult(baseResponse: BaseResponse<SendGiftBackEntity>) {
        // Only these two codes open the recharge prompt. Other non-200 codes show the server
        // message, and 200 does nothing here.
        if (baseResponse.code == 4202 || baseResponse.code == 4602) {
            StatisticsUtil.tomataEevent("E14")
            MessageDialog.Builder(activity)
                .setTitle(null)
                .setMessage(requireActivity().getString(R.string.room_live_diamond_empty_go_charge))
                .setCancel("取消")
                .setAutoDismiss(true)
                .setConfirm(requireActivity().getString(R.string.room_live_charge))
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        // 确认
                        RoomDialogManager.getInstance().showRecharge(parentFragmentManager, 1)
                        // The recharge dialog is requested before this dialog closes, using its
                        // parent fragment manager.
                        dismissInternal()
                    }

                    override fun onCancel(dialog: BaseDialog) {}
                }).show()
        } else if (baseResponse.code != 200) {
            ToastUtil.showToast(baseResponse.message)
        }
    }

    /**
     * 更新背包礼物的数量
     */
    fun updateStockGiftCount(stockGiftMsgEntity: StockGiftMsgEntity) {
        // Entries match on type when the message carries a non-empty type, otherwise on gid parsed
        // as Int, which throws if an entry's gid is not numeric. Only the first match across all
        // pages is updated, then the method returns, so removing at i never shifts a later index
        // still in use.
        val giftPagerAdapter = pagerBindings.get(PAGE_STOCK)
            .innerViewPager.adapter as LiveGiftPagerAdapter
        for (view in giftPagerAdapter.views) {
            val rv = view as RecyclerView
            val adapter = rv.adapter as GiftNewAdapter
            val data = adapter.data
            var flag = false
            var i = 0
            val length = data.size
            while (i < length) {
                var flag1: Boolean
                val type = stockGiftMsgEntity.type
                if (type.isNullOrEmpty()) {
                    flag1 = (adapter.data[i].gid.toInt() == stockGiftMsgEntity.gid)
                } else {
                    flag1 = (adapter.data[i].type == type)
                }
                if (flag1) {
                    // A count of zero removes the entry and reloads the backpack list. Any other
                    // count overwrites the entry's count in place.
                    if (stockGiftMsgEntity.nums == 0) {
                        //delete
                        val index: MutableList<GiftEntity> = adapter.data
                        index.removeAt(i)
                        // When isStock is 1 the current selection is dropped along with the
                        // removed entry.
                        if (isStock == 1) currentGifEntry = null
                        adapter.resetPrePos()
                        giftLoader?.loadStockGift(AppMemContext.getAccountToken())
                        updateBackPackNum(stockGiftMsgEntity.total_price.toString())
                        flag = true
                    } else {
                        adapter.data[i].count = stockGiftMsgEntity.nums
                        updateBackPackNum(stockGiftMsgEntity.total_price.toString())
                    }
                    adapter.notifyDataSetChanged()
                    if (flag) {
                        checkAndUpdateEmptyState()
                    }
                    return
                }
                i++
            }
        }
    }

    private fun checkAndUpdateEmptyState() {
        val giftPagerAdapter = pagerBindings.get(PAGE_STOCK)
            .innerViewPager.adapter as LiveGiftPagerAdapter

        // 检查所有数据集合
        for (view in giftPagerAdapter.views) {
            val rv = view as RecyclerView
            val adapter = rv.adapter as GiftNewAdapter
            val data = adapter.data
            if (data.isNotEmpty()) {
                break
            }
        }
    }

    /**
     * 更新礼物折扣
     */
    fun updateGiftDiscount(discountBodyEntity: DiscountBodyEntity) {
        val giftPagerAdapter = pagerBindings.get(0).innerViewPager.adapter as LiveGiftPagerAdapter
    }

    fun updateAccount(money: String) {
        binding.tvBalance.text = money
    }

    fun updateBackPackNum(money: String) {
        // A hidden backpack total is not updated and the value is not kept for later.
        if (binding.tvBackPackNum.visibility == View.VISIBLE) {
            binding.tvBackPackNum.text = money
        }
    }

    private fun updateCountDownVisibility(position: Int, list: List<GiftDTO.DataDTO>) {
        // 参数校验
        if (position < 0 || position >= list.size) {
            LogUtils.e("updateCountDownVisibility: invalid position $position, list size = ${list.size}")
            return
        }

        // 解析时间
        val startTime = list[position].startTime.toLong()
        val endTime = list[position].endTime.toLong()
        val now = Instant.now().epochSecond

        // 判断是否在活动时间段内
        if (now !in startTime..endTime) {
            binding.tvCountDown.isVisible = false
            return
        }

        // 显示倒计时
        binding.tvCountDown.isVisible = true
        // Remaining time in seconds, e.g. endTime 1000 with now 940 gives 60.
        val diffSecond = list[position].endTime.toLong() - Instant.now().epochSecond

        timer = MyCountDownTimer(diffSecond, viewLifecycleOwner.lifecycleScope)
        timer?.start(onTick = {
            binding.tvCountDown.text = it
        }, onShowCountDown = {
            binding.tvCountDown.isGone = true
            dismissInternal()
        }, onError = { })
    }

    /**
     * Swaps the send button for the combo button, starting from a full ring and a fresh countdown.
     */
    private fun showComboButton() {
        LogUtils.e("Tagaaa", "showComboButton: 隐藏llSendOk, 显示tvGiftComboNum, comboCount=$comboCount")
        binding.llSendOk.isGone = true
        binding.flGiftCombo.isVisible = true
        binding.ringComboCountdown.setProgress(1f)
        updateComboText()
        startComboCountdown()
    }

    private fun hideComboButton() {
        binding.flGiftCombo.isGone = true
        binding.llSendOk.isVisible = true
        binding.ringComboCountdown.setProgress(1f)
        comboTimer?.cancel()
        comboTimer = null
    }

    private fun updateComboText() {
        // Renders on two lines, e.g. a comboCount of 3 shows "连击" above "x3".
        binding.tvGiftComboNum.text = "连击\nx$comboCount"
    }

    private fun startComboCountdown() {
        // Any running countdown is cancelled first, so each call restarts the window.
        comboTimer?.cancel()
        binding.ringComboCountdown.setProgress(1f)
        // Ticks every 30 ms.
        comboTimer = object : CountDownTimer(COMBO_COUNTDOWN_MS, 30) {
            override fun onTick(millisUntilFinished: Long) {
                // The ring shows the fraction left, e.g. 1500 ms remaining of 3000 gives 0.5.
                val p = millisUntilFinished.toFloat() / COMBO_COUNTDOWN_MS.toFloat()
                binding.ringComboCountdown.setProgress(p)
            }

            // When the window expires without being restarted, the combo is sent.
            override fun onFinish() {
                binding.ringComboCountdown.setProgress(0f)
                finishComboAndSend()
            }
        }.start()
    }

    private fun isBlindBoxGift(): Boolean {
        // A missing selection or a non-numeric gid counts as not a blind box.
        return currentGifEntry?.gid?.toIntOrNull()?.let { LIST_GIFT_BLIND_BOX_ID.contains(it) }
            ?: false
    }

    companion object {
        /**
         * Index of the backpack page in pagerBindings, used for every stock count update.
         */
        private var PAGE_STOCK: Int = 1
        private val LIST_GIFT_BLIND_BOX_ID = listOf(3000584, 3000129, 3000658, 3000262, 3000659, 3000660)
    }

}
