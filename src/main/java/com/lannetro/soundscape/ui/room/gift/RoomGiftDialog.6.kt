package com.lannetro.soundscape.ui.room.gift

import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.data.entity.RoomInfoEntity
import com.lannetro.soundscape.databinding.DialogRoomGiftBinding
import com.lannetro.soundscape.databinding.RoomLiveGiftPagerNewBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel
import com.lannetro.soundscape.ui.room.RoomChatFragment
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity
import com.lannetro.soundscape.utils.TruthRedPackArg

class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener,
    GiftNewAdapter.GiftClickListener {

    /**
     * PAGE_STOCK serves as both the viewPager index of the backpack page and the giftCategory
     * value of backpack gifts.
     */
    companion object {
        //背包礼物分类
        private var PAGE_STOCK = 1
    }

    //当前是否为背包页:1是,2否
    private var isStock: Int = 0
    private var sendWelfareRedPack: Boolean = false//是否是福利红包
    private var sendTruthRedPack: Boolean = false//是否是真爱红包
    private var isSendRedPack: Boolean = false//是否是发红包
    private val amountAdapter by lazy { AmountAdapter() }
    private var roomInfoEntity: RoomInfoEntity? = null
    private var giftNum = 0
    private lateinit var mViewModel: RoomViewModel
    private lateinit var binding: DialogRoomGiftBinding
    private var currentGifEntry: GiftEntity? = null
    private lateinit var userListAdapter: GiftMicUserAdapter
    private var pagerBindings = mutableListOf<RoomLiveGiftPagerNewBinding>()
    private var giftPagerViews = mutableListOf<View>()
    private var enableOneBagClick = false//是否可以点击使用一键包
    private var enableFirstChargeClick = false//是否可以点击首充副本
    private var initView = false
    private var isChecked = false
    private var isComboMode = false
    private var preCategory = 0
    private var prePageInCategory = 0

    private var giftSender: GiftSender? = null
    /**
     * true shows the quantity picker and a fully opaque send button; false hides the picker and
     * dims send to half alpha.
     */
    private fun showGiveUI(boolean: Boolean) {
        if (boolean) {
            binding.llSendOk.setBackgroundResource(R.drawable.bg_gift_send_parent)
            binding.tvGiftNum.visibility = View.VISIBLE
            binding.ivGiftNumUp.visibility = View.VISIBLE
            binding.tvSendOk.alpha = 1F
        } else {
            binding.llSendOk.background = null
            binding.tvGiftNum.visibility = View.GONE
            binding.ivGiftNumUp.visibility = View.GONE
            binding.tvSendOk.alpha = 0.5F
        }
    }

    //送礼动作
    private fun doSendGiftAction() {
        if (currentGifEntry == null) {
            ToastUtil.showToast("请选择礼物")
            return
        }

        // This backpack gift is handled before the recipient check, so it needs no selected user,
        // and only one may be used per send.
        if (currentGifEntry!!.giftCategory == PAGE_STOCK && currentGifEntry?.gid?.toInt() == 3000263) {
            //使用一键包礼物
            if (giftNum > 1) {
                ToastUtil.showToast("一次只能使用一个福袋")
                return
            }
            if (roomInfoEntity != null && currentGifEntry != null) {
                mViewModel.sendStockGiftRedPack(roomInfoEntity!!.rid, currentGifEntry!!.gid.toInt(), giftNum)
            } else {
                LogUtils.d("RoomGiftDialog", "mViewModel.sendStockGiftRedPack Error rid==${roomInfoEntity?.rid?.toString()}，gid==${currentGifEntry?.gid}")
            }

            return
        }

        // A selected single mic seat lets this check pass, but multiSendPreHandle still requires a
        // non-empty selection list.
        if (userListAdapter.selectUserList().isEmpty() && singleOnMicEntity == null) {
            ToastUtil.showToast("请先选择要赠送的人")
            return
        }


        if (isSendRedPack) {
            if (RoomChatFragment.isRoomLock == true) {
                ToastUtil.showToast("房间上锁状态不能发福袋哦~")
                return
            }
        }
        // Locked gifts are dropped silently, with no toast.
        if (currentGifEntry!!.isLock == "1") {
            return
        }
        // gid "2" and "3" allow at most one recipient. An empty list falls through to
        // multiSendPreHandle's own check.
        if (currentGifEntry!!.gid == "2") {
            if (userListAdapter.selectUserList().size > 1) {
                ToastUtil.showToast("鲜花只能送给主持人哦")
                return
            }
        }
        if (currentGifEntry!!.gid == "3") {
            if (userListAdapter.selectUserList().size > 1) {
                ToastUtil.showToast("每个真爱福袋只能送给一个人噢")
                return
            }
        }
        // Backpack gifts cannot exceed the held count, so count 3 with giftNum 5 is rejected.
        if (currentGifEntry!!.giftCategory == PAGE_STOCK) {
            if (currentGifEntry!!.count < giftNum) {
                ToastUtil.showToast("当前礼物数量不足，无法送礼")
                return
            }
        }
        multiSendPreHandle()
    }

    private fun sendMoreMicGift() {
        LogUtils.d("RoomGiftDialog", "送礼：多人送礼")
        val uidList = StringBuilder()
        for (entity in userListAdapter.selectUserList()) {
            uidList.append(entity.uid).append(",")
        }
        if (uidList.isNotEmpty()) {
            // Drops the trailing comma, so uids 5 and 7 give "5,7". With no selection the string
            // stays empty.
            uidList.replace(uidList.length - 1, uidList.length, "")
        }
        // This runs after the list is built, so a missing room only logs and nothing is sent.
        if (roomInfoEntity == null) {
            LogUtils.d("RoomGiftDialog", "roomInfoEntity=$roomInfoEntity")
            return
        }

        if (sendWelfareRedPack) {
            LogUtils.d("RoomGiftDialog", "送礼：多人送礼 福利福袋")
            giftSender?.sendWelfareRedPack(
                uidList.toString(),
                roomInfoEntity!!.rid,
                "4",
                giftNum,
                1,
                currentGifEntry!!.price.toInt(),
                if (isChecked) 1 else 0
            )
        } else {
            LogUtils.d("RoomGiftDialog", "送礼：多人送礼 其他礼物")

            // The switch maps to 1 when off and 0 when on, the same as in singleSendGift.
            giftSender?.sendGiftMore(
                roomInfoEntity!!.rid,
                uidList.toString(),
                currentGifEntry!!.gid.toInt(),
                giftNum,
                isStock,
                1,
                if (!binding.swSet.isChecked) 1 else 0,
                if (isChecked) 1 else 0
            )
        }
    }

    //准备送礼 获取用户
    private fun multiSendPreHandle() {
        LogUtils.d("RoomGiftDialog", "送礼：multiSendPreHandle")

        // This is also reached when only singleOnMicEntity is set, and such a send is rejected
        // here.
        if (userListAdapter.selectUserList().isEmpty()) {
            ToastUtil.showToast("请选择要送礼的人")
            return
        }
        if (userListAdapter.selectUserList().size == 1) {
            singleSendGift(userListAdapter.selectUserList()[0])
        } else {
            sendMoreMicGift()

        }
    }

    // 开始单人送礼
    private fun singleSendGift(singleMicUser: OnlineMicEntity?) {
        LogUtils.d("RoomGiftDialog", "送礼：单人送礼")
        if (singleMicUser == null) return
        if (isSendRedPack) {
            if (sendTruthRedPack) {
                LogUtils.d("RoomGiftDialog", "送礼：真爱福袋")
                TruthRedPackArg().apply {
                    dstuid = singleMicUser.uid
                    rid = roomInfoEntity!!.rid
                }
            } else if (sendWelfareRedPack) {
                LogUtils.d("RoomGiftDialog", "送礼：福利福袋")
                giftSender?.sendWelfareRedPack(
                    singleMicUser.uid,
                    roomInfoEntity!!.rid,
                    "4",
                    giftNum,
                    1,
                    currentGifEntry!!.price.toInt(),
                    if (isChecked) 1 else 0
                )
            }
        } else {
            // A non-numeric gid in toInt() or a null roomInfoEntity throws inside this block. The
            // exception is logged and nothing is sent.
            try {
                giftSender?.sendGift(
                    roomInfoEntity!!.rid,
                    singleMicUser.uid,
                    currentGifEntry!!.gid.toInt(),
                    giftNum,
                    isStock,
                    1,
                    if (binding.swSet.isChecked) 0 else 1,
                    if (isChecked) 1 else 0
                )
            } catch (e: Exception) {
                LogUtils.e("RoomGiftDialog", "" + e.localizedMessage)
            }
        }
    }

    //单个麦位选中
    private var singleOnMicEntity: OnlineMicEntity? = null

    override fun giftClick(adapter: GiftNewAdapter, position: Int, giftEntry: GiftEntity) {
        // A running combo is finished and sent first, while currentGifEntry still holds the
        // previous gift.
        if (isComboMode) {
            finishComboAndSend()
        }
        // isStock is 1 on the backpack page and 2 otherwise, and is passed as-is to the send
        // calls.
        isStock = if (binding.viewPager.currentItem == PAGE_STOCK) {
            1
        } else {
            2
        }
        //不同主分页根据各自分页进行重置
        if (giftEntry.giftCategory == preCategory) {
            if (giftEntry.giftPageIndex != prePageInCategory) {
                resetDifferentPageSelect(preCategory, prePageInCategory)
            }
        } else {
            resetDifferentPageSelect(preCategory, prePageInCategory)
        }
        preCategory = giftEntry.giftCategory
        prePageInCategory = giftEntry.giftPageIndex
        currentGifEntry = giftEntry
        binding.allMicSwitch.isClickable = true
        isSendRedPack = false
        sendTruthRedPack = false
        sendWelfareRedPack = false
        enableOneBagClick = false
        enableFirstChargeClick = false
        // Each new selection restarts at quantity 1 with all red-pack modes and bag buttons off.
        giftNum = 1
        binding.tvGiftNum.text = "1"
        setSendLayoutStyle()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        initView = true
    }

    private fun resetDifferentPageSelect(giftCategory: Int, giftPageIndex: Int) {
        //分类或分页越界时不处理
        if (giftPagerViews.size <= giftCategory) {
            return
        }
        (pagerBindings[giftCategory].innerViewPager.adapter as? LiveGiftPagerAdapter)?.also {
            if (it.views.size <= giftPageIndex) {
                return
            }
            val recyclerView = it.views[giftPageIndex]
            (recyclerView.adapter as? GiftNewAdapter)?.updateGift()
        }
    }

}
