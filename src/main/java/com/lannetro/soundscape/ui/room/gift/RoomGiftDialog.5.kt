package com.lannetro.soundscape.ui.room.gift

import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.data.entity.RoomInfoEntity
import com.lannetro.soundscape.databinding.DialogRoomGiftBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity

class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener, GiftNewAdapter.GiftClickListener {
    private var isSendRedPack = false

    private var lastSendTime: Long = 0
    private var isComboMode = false
    private var comboCount = 0
    private var comboGiftId: String? = null
    private var comboTimer: CountDownTimer? = null
    private val COMBO_INTERVAL_MS: Long
    private val COMBO_MAX_COUNT: Int
    private val COMBO_MAX_COUNT_BOX: Int

    private lateinit var binding: DialogRoomGiftBinding
    private var currentGifEntry: GiftEntity? = null
    private var currentGiftType = 0
    private var giftSender: GiftSender? = null
    private var isChecked = false
    private var isGuardGift = false
    private var roomInfoEntity: RoomInfoEntity? = null
    private var selectedGuardUser: OnlineMicEntity? = null
    private var singleOnMicEntity: OnlineMicEntity? = null
    private lateinit var userListAdapter: GiftMicUserAdapter
    private var isStock = 0
    private var giftNum = 0

    /**
     * Blind boxes and other gifts have separate combo caps.
     */
    private fun currentComboMax() = if (isBlindBoxGift()) COMBO_MAX_COUNT_BOX else COMBO_MAX_COUNT

    private fun onComboButtonClick() {
        if (!isComboMode) return
        val maxCount = currentComboMax()
        val isBlindBox = isBlindBoxGift()
        val newCount = comboCount + giftNum
        if (newCount > maxCount) {
            if (!isBlindBox) {
                ToastUtil.showToast("最多连击赠送${COMBO_MAX_COUNT}个")
                return
            }
            // 盲盒超出上限：按最多可负担个数直接发送
            val affordable = affordableGiftCount(maxCount)
            if (affordable <= 0) {
                ToastUtil.showToast(if (currentGifEntry?.giftCategory == PAGE_STOCK) "礼物不足" else "余额不足")
                resetComboState()
                return
            }
            if (affordable < maxCount) {
                ToastUtil.showToast(if (currentGifEntry?.giftCategory == PAGE_STOCK) "礼物不足，仅送出${affordable}个" else "余额不足，仅送出${affordable}个")
            }
            // Replaces rather than adds to the accumulated count, so a blind box combo sends at
            // most maxCount in total.
            comboCount = affordable
            updateComboText()
            finishComboAndSend()
            return
        }
        // 未到上限但余额/背包不足，停止连击并发送
        if (!checkComboBalanceAvailable()) {
            return
        }
        comboCount = newCount
        updateComboText()
        // 盲盒累计到上限，自动触发赠送
        if (isBlindBox && comboCount >= maxCount) {
            finishComboAndSend()
            return
        }
        startComboCountdown()
    }

    /**
     * 连击期间继续累加前校验余额/背包是否足够
     */
    private fun checkComboBalanceAvailable(): Boolean {
        val entity = currentGifEntry ?: return false
        val newCount = comboCount + giftNum
        if (entity.giftCategory == PAGE_STOCK) {
            if (entity.count < newCount) {
                ToastUtil.showToast("礼物不足")
                finishComboAndSend()
                return false
            }
            return true
        }
        // An unparseable or missing balance counts as 0.0 and fails the check.
        val money = AppMemContext.getUserEntiry()?.money?.toDoubleOrNull() ?: 0.0
        val price = entity.price.toDoubleOrNull() ?: 0.0
        // The whole accumulated count is checked, not just this tap. With money 50, price 10,
        // comboCount 4 and giftNum 2, 60 exceeds 50 and the combo ends.
        if (money < price * newCount) {
            ToastUtil.showToast("余额不足")
            finishComboAndSend()
            return false
        }
        return true
    }

    /**
     * 按背包库存或余额计算最多可送个数，不超过 maxCount
     */
    private fun affordableGiftCount(maxCount: Int): Int {
        val entity = currentGifEntry ?: return 0
        return if (entity.giftCategory == PAGE_STOCK) {
            // Backpack gifts are limited by the stock count rather than the balance.
            entity.count.coerceIn(0, maxCount)
        } else {
            val money = AppMemContext.getUserEntiry()?.money?.toDoubleOrNull() ?: 0.0
            val price = entity.price.toDoubleOrNull() ?: 0.0
            // A price of zero or below, including one that fails to parse, allows maxCount. With
            // money 100 and price 30, three gifts fit.
            if (price <= 0) maxCount else (money / price).toInt().coerceIn(0, maxCount)
        }
    }

    private fun finishComboAndSend() {
        // Nothing accumulated or no combo running: reset only, nothing is sent.
        if (!isComboMode || comboCount == 0) {
            resetComboState()
            return
        }
        // Cleared before sending so any later call sees no combo in progress and only resets,
        // instead of sending twice.
        isComboMode = false
        comboTimer?.cancel()
        comboTimer = null
        // Blind boxes are clamped again to what is affordable at send time. Other gifts send
        // comboCount as accumulated.
        val sendCount = if (isBlindBoxGift()) comboCount.coerceAtMost(affordableGiftCount(COMBO_MAX_COUNT_BOX)) else comboCount
        val entity = currentGifEntry
        if (sendCount > 0 && entity != null && roomInfoEntity != null) {
            val selectedUsers = userListAdapter.selectUserList()
            val toUids = if (selectedUsers.isNotEmpty()) selectedUsers.joinToString(",") {
                it.uid
            } else {
                singleOnMicEntity?.uid ?: ""
            }
            // With no recipient nothing is sent, but combo state below is still cleared.
            if (toUids.isNotEmpty()) {
                // More than one selected user goes through sendGiftMore with a comma-joined uid
                // list.
                if (selectedUsers.size > 1) {
                    giftSender?.sendGiftMore(
                        roomInfoEntity!!.rid,
                        toUids,
                        entity.gid.toInt(),
                        sendCount,
                        isStock,
                        1,
                        if (!binding.swSet.isChecked) 1 else 0,
                        if (isChecked) 1 else 0
                    )
                } else {
                    giftSender?.sendGift(
                        roomInfoEntity!!.rid,
                        toUids,
                        entity.gid.toInt(),
                        sendCount,
                        isStock,
                        1,
                        if (!binding.swSet.isChecked) 1 else 0,
                        if (isChecked) 1 else 0
                    )
                }
            }
        }
        hideComboButton()
        comboCount = 0
        comboGiftId = null
        lastSendTime = 0
    }

    private fun resetComboState() {
        isComboMode = false
        comboCount = 0
        comboGiftId = null
        lastSendTime = 0
        comboTimer?.cancel()
        comboTimer = null
        // May run before the view is bound, so the combo button is touched only once binding
        // exists.
        if (::binding.isInitialized) {
            hideComboButton()
        }
    }

    private fun isSendToSelfOnly(): Boolean {
        val myUid = AppMemContext.getUserEntiry()?.uid
        // Without a uid of one's own, sending is never treated as self-only.
        if (myUid.isNullOrEmpty()) return false

        val selected = userListAdapter.selectUserList()
        return when {
            // 已选人员
            selected.isNotEmpty() -> selected.size == 1 && TextUtils.equals(selected[0].uid, myUid)

            // 未选人员，看 singleOnMicEntity
            singleOnMicEntity != null -> TextUtils.equals(singleOnMicEntity!!.uid, myUid)

            else -> false
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_send_ok -> {
                // A hidden amount view means no amount choice is offered.
                if (binding.tvGiftNum.visibility == View.GONE) {
                    return
                }
                val entity = currentGifEntry
                if (entity == null) {
                    ToastUtil.showToast("请选择礼物")
                    return
                }
                // A null gid gives a null Int, which is never in the list, so the normal amount
                // picker is shown.
                if (LIST_GIFT_BLIND_BOX_ID.contains(entity.gid?.toInt())) {
                    showSelectBoxAmountView()
                } else {
                    showSelectAmountView()
                }
            }

            R.id.tv_recharge -> {
                RoomDialogManager.getInstance().showRecharge(this@RoomGiftDialog.parentFragmentManager, 1)
                dismissInternal()
            }

            R.id.tv_send_ok -> {
                if (currentGifEntry?.is_unlock == 0) {
                    ToastUtil.showToast("粉丝团等级不足")
                    resetComboState()
                    return
                }
                val now = System.currentTimeMillis()
                LogUtils.e(
                    "Tagaaa",
                    "连击检测: giftNum=$giftNum, isGuardGift=$isGuardGift, isSendRedPack=$isSendRedPack, currentGifEntry=${currentGifEntry?.gid}, comboGiftId=$comboGiftId, lastSendTime=$lastSendTime, now=$now, interval=${now - lastSendTime}, sendToSelf=${isSendToSelfOnly()}"
                )

                // Red packs, gift type 9, locked gifts, no gift, or sending only to oneself never
                // combo. State is reset, but the gift is still sent once below.
                if (currentGiftType == 9 || isSendRedPack || currentGifEntry == null || currentGifEntry?.isLock == "1" || isSendToSelfOnly()) {
                    LogUtils.e("RoomGiftDialog", "不满足连击前置条件,重置连击状态")
                    resetComboState()
                } else {
                    val sameGift = comboGiftId == currentGifEntry?.gid
                    val withinInterval = now - lastSendTime <= COMBO_INTERVAL_MS
                    LogUtils.e("Tagaaa", "连击条件: sameGift=$sameGift, withinInterval=$withinInterval, lastSendTime>0=${lastSendTime > 0}")
                    // A second tap on the same gift within COMBO_INTERVAL_MS of the previous tap
                    // enters combo mode instead of sending. The lastSendTime > 0 check keeps the
                    // first tap after a reset, when lastSendTime is 0, from counting.
                    if (sameGift && withinInterval && lastSendTime > 0) {
                        LogUtils.e("RoomGiftDialog", "触发连击! giftNum=$giftNum")
                        val selectedUsers = userListAdapter.selectUserList()
                        if (selectedUsers.isEmpty() && singleOnMicEntity == null) {
                            ToastUtil.showToast("请先选择要赠送的人")
                            return
                        }
                        isComboMode = true
                        // The combo starts with the amount of the current tap. Blind boxes are
                        // capped at COMBO_MAX_COUNT_BOX.
                        comboCount = if (isBlindBoxGift()) giftNum.coerceAtMost(COMBO_MAX_COUNT_BOX) else giftNum
                        comboGiftId = currentGifEntry?.gid
                        showComboButton()
                        // A blind box that already reaches its cap is sent at once, without
                        // waiting for the combo button.
                        if (isBlindBoxGift() && comboCount >= COMBO_MAX_COUNT_BOX) {
                            finishComboAndSend()
                        }
                        return
                    }
                    // The first tap only records its time and gift id, then sends normally, so the
                    // next tap can be compared against it.
                    lastSendTime = now
                    comboGiftId = currentGifEntry?.gid
                }
                doSendGiftAction()
            }

            R.id.fl_gift_combo -> {
                onComboButtonClick()
            }

            R.id.tv_balance -> {
                RoomDialogManager.getInstance().showRecharge(this@RoomGiftDialog.parentFragmentManager, 1)
                dismissInternal()
            }
        }
    }

    /**
     * 根据当前礼物设置提示图、赠送按钮和 swSet 的显示
     */
    private fun setSendLayoutStyle() {
        currentGifEntry?.let {
            it?.let { itit ->
                //先控制tips区域
                if (it.tagTipsBackground.isNullOrEmpty()) {
                    binding.ivGiftTips.visibility = View.GONE
                } else {
                    binding.ivGiftTips.visibility = View.VISIBLE
                    Glide.with(requireContext()).load(it.tagTipsBackground).into(binding.ivGiftTips)
                }
                // A gift locked for this room hides both the give UI and swSet.
                if (it.isLock == "1") {
                    //本次房间送礼物被锁定时
                    showGiveUI(false)
                    binding.swSet.visibility = View.GONE
                } else {
                    //守护礼物未选中守护对象时禁用赠送按钮
                    showGiveUI(!isGuardGift || selectedGuardUser != null)
                    //用户列表为空时隐藏 swSet
                    binding.swSet.visibility = if (userListAdapter.getData().isNotEmpty()) View.VISIBLE else View.GONE
                }
            } ?: kotlin.run {
                showGiveUI(isGuardGift && selectedGuardUser != null)
                binding.swSet.visibility = View.GONE
                binding.ivGiftTips.visibility = View.GONE
            }
        } ?: kotlin.run {
            // With no gift selected, the give UI shows only for a guard gift whose guard user is
            // chosen.
            showGiveUI(isGuardGift && selectedGuardUser != null)
            binding.swSet.visibility = View.GONE
            binding.ivGiftTips.visibility = View.GONE
        }
    }


    companion object {
        /**
         * Gifts with this category are counted against backpack stock instead of balance.
         */
        private var PAGE_STOCK = 1
        private val LIST_GIFT_BLIND_BOX_ID = listOf(
            3000584,3000129,3000658,3000262,3000659,3000660,
        )
    }
}
