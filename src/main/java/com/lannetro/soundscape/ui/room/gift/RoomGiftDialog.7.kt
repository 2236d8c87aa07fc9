package com.lannetro.soundscape.ui.room.gift

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.app.web.ShowWebActivity
import com.lannetro.soundscape.app.web.WebUrls
import com.lannetro.soundscape.databinding.DialogRoomGiftBinding
import com.lannetro.soundscape.rounds.RoundTextView
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager
import com.lannetro.soundscape.ui.room.gift.AmountAdapter.AmountBean
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter
import com.lannetro.soundscape.ui.room.roomentity.RoomGuredEntity

class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener, GiftNewAdapter.GiftClickListener {

    private var isGuardGift: Boolean = false
    private lateinit var binding: DialogRoomGiftBinding

    private var popupWindow: PopupWindow? = null
    private var popupWindowBox: PopupWindow? = null


    /**
     * Stays 0 until a count is picked. No preset equals 0, so the first open shows nothing
     * selected.
     */
    private var giftNum = 0

    private val amountAdapterBox by lazy {
        AmountAdapter(R.layout.room_live_gift_amount_item)
    }

    private fun showSelectAmountView() {

        // The popup and its list are built once and then reused. Later calls only refresh the
        // selection and show it again.
        if (popupWindow == null) {
            val listamount = ArrayList<AmountBean>()
            listamount.add(AmountBean(1, "1314", "一生一世"))
            listamount.add(AmountBean(2, "520", "我爱你"))
            listamount.add(AmountBean(3, "99", "长相厮守"))


            listamount.add(AmountBean(4, "33", "三生三世"))
            listamount.add(AmountBean(5, "9", "坚定的爱"))
            listamount.add(AmountBean(6, "1", "一心一意"))

            val view = LayoutInflater.from(activity)
                .inflate(R.layout.room_live_gift_select_amount, null, false)
            val rv_amount = view.findViewById<RecyclerView>(R.id.rv_amount)
            rv_amount.layoutManager = LinearLayoutManager(activity)
            rv_amount.setHasFixedSize(true)
            rv_amount.adapter = amountAdapter

            val headerView = LayoutInflater.from(activity)
                .inflate(R.layout.room_live_gift_other_num, null, false)
            amountAdapter.addHeaderView(headerView)
            val giftOtherNum = headerView.findViewById<RoundTextView>(R.id.giftOtherNum)
            giftOtherNum.setOnClickListener { v: View? ->
                popupWindow?.dismiss()
                // The main panel is hidden while the input dialog is up. The dismiss listener
                // shows it again whether or not a number was accepted.
                binding.llMain?.visibility = View.INVISIBLE
                activity?.let {
                    GiftNumInputDialog.Builder(it)
                        .setMsgOkListener { content ->
                            try {
                                // toInt throws NumberFormatException for text that is not a number
                                // or is out of Int range. That case is caught below and giftNum
                                // keeps its old value.
                                val number = content.toInt()
                                // Zero and negative counts are dropped without notice, so the
                                // label and giftNum stay as they were.
                                if (number > 0) {
                                    // 礼物最少赠送个数为一个
                                    giftNum = number
                                    binding.tvGiftNum.text = content
                                }
                            } catch (e: NumberFormatException) {
                                // 在这里处理输入无效的情况
                                e.printStackTrace()
                            }
                        }
                        .addOnDismissListener {
                            binding.llMain?.visibility = View.VISIBLE
                        }

                        .show()
                }


            }
            amountAdapter.addData(listamount)
            amountAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                LogUtils.e("itemclick $position")
                val item = amountAdapter.getItem(position)

                for (bean in amountAdapter.data) {
                    bean.isSelected = bean == item
                }
                amountAdapter.notifyDataSetChanged()
                binding.tvGiftNum.text = listamount[position].num

                // The count comes from the preset string. For example, the "520" row sets giftNum
                // to 520 and the label to "520".
                giftNum = listamount[position].num.toInt()
                popupWindow?.dismiss()
            }

            // The width is fixed at 117dp, while the box popup uses wrap-content.
            popupWindow = PopupWindow(view, ConvertUtils.dp2px(117f), LinearLayout.LayoutParams.WRAP_CONTENT)
            popupWindow?.setClippingEnabled(true)
            // Together with outside-touchable, a background drawable lets a tap outside close the
            // popup. Older Android versions need this.
            popupWindow?.setBackgroundDrawable(
                ColorDrawable()
            )
            popupWindow?.setOutsideTouchable(true)
            popupWindow?.setFocusable(true)
        }

        for (bean in amountAdapter.data) {
            // Runs on every open, so the row that matches the current giftNum is marked. A count
            // typed by hand that is not a preset leaves no row selected.
            bean.isSelected = (bean.num.toInt() == giftNum)
        }
        amountAdapter.notifyDataSetChanged()


        // The popup is placed at the window's bottom-end corner, 12dp in from the edge and 69dp
        // up. The anchor view only supplies the window token.
        popupWindow?.showAtLocation(
            binding.llSendOk,
            Gravity.END or Gravity.BOTTOM,
            ConvertUtils.dp2px(12f),
            ConvertUtils.dp2px(69f)
        )
    }

    private fun showSelectBoxAmountView() {

        // This works like showSelectAmountView but has nine box presets and a wrap-content width.
        if (popupWindowBox == null) {
            val listamount = ArrayList<AmountBean>()
            listamount.add(AmountBean(1, "99", "长相厮守"))
            listamount.add(AmountBean(2, "66", "事事顺意"))
            listamount.add(AmountBean(3, "10", "十全十美"))

            listamount.add(AmountBean(4, "9", "天长地久"))
            listamount.add(AmountBean(5, "6", "长长久久"))
            listamount.add(AmountBean(6, "5", "五福临门"))

            listamount.add(AmountBean(7, "3", "三星高照"))
            listamount.add(AmountBean(8, "2", "好事成双"))
            listamount.add(AmountBean(9, "1", "一心一意"))

            val view = LayoutInflater.from(activity)
                .inflate(R.layout.room_live_gift_select_amount, null, false)
            val rv_amount = view.findViewById<RecyclerView>(R.id.rv_amount)
            rv_amount.layoutManager = LinearLayoutManager(activity)
            rv_amount.setHasFixedSize(true)
            rv_amount.adapter = amountAdapterBox

            amountAdapterBox.addData(listamount)
            amountAdapterBox.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                val item = amountAdapterBox.getItem(position)

                for (bean in amountAdapterBox.data) {
                    bean.isSelected = bean == item
                }
                amountAdapterBox.notifyDataSetChanged()
                binding.tvGiftNum.text = listamount[position].num

                giftNum = listamount[position].num.toInt()
                popupWindowBox?.dismiss()
            }

            popupWindowBox = PopupWindow(
                view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            popupWindowBox?.setClippingEnabled(true)
            popupWindowBox?.setBackgroundDrawable(
                ColorDrawable()
            )
            popupWindowBox?.setOutsideTouchable(true)
            popupWindowBox?.setFocusable(true)
        }

        for (bean in amountAdapterBox.data) {
            bean.isSelected = (bean.num.toInt() == giftNum)
        }
        amountAdapterBox.notifyDataSetChanged()


        popupWindowBox?.showAtLocation(
            binding.llSendOk,
            Gravity.END or Gravity.BOTTOM,
            FaceManager.dip2px(activity, 16f),
            FaceManager.dip2px(activity, 53f)
        )
    }

    /**
     * Combo state is cleared on every dismissal, however the dialog was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resetComboState()

    }

    private fun handleGuardInfo(guredEntity: RoomGuredEntity?) {
        // Nothing changes unless the dialog is showing guard gifts.
        if (isGuardGift) {
            // A null entity is handled the same as one with no guard_info: the activate view is
            // shown and any missing avatars load nothing.
            if (guredEntity?.guard_info == null) {
                binding.ivGiftGuardActivate.visibility = View.VISIBLE
                binding.ivGiftGuardView.visibility = View.GONE
                Glide.with(this).load(guredEntity?.guard_user?.headimage)
                    .into(binding.imLeftUser)
                Glide.with(this).load(guredEntity?.ward_user?.headimage)
                    .into(binding.imRightStreamer)
                binding.ivGiftGuardActivate.setOnClickListener {
                    showGuardConfigPopup()
                }
            } else {
                binding.ivGiftGuardActivate.visibility = View.GONE
                binding.ivGiftGuardView.visibility = View.VISIBLE
                binding.ivGiftGuardView.setOnClickListener {
                    ShowWebActivity.start(context, WebUrls.WEB_GUARD, false)
                }
                Glide.with(this).load(guredEntity?.guard_user?.headimage)
                    .into(binding.imLeftUserView)
                Glide.with(this).load(guredEntity?.ward_user?.headimage)
                    .into(binding.imRightStreamerView)

                // Type "1" gets the plain guard label. Any other type gets the true-love guard
                // label.
                if (guredEntity.guard_info.type.equals("1")) {
                    binding.tvNameNum.text = "守护等级：${guredEntity.guard_info.level}"
                } else {
                    binding.tvNameNum.text = "真爱守护等级：${guredEntity.guard_info.level}"
                }

                val nextExp = guredEntity.guard_info.next_exp

                // If experience is null or cannot be parsed, it counts as 0.
                val currentExp = guredEntity.guard_info.experience?.replace("", "")?.toIntOrNull() ?: 0

                // For example, next_exp 500 and experience "320" give 180 points to the next
                // level.
                val difference = nextExp - currentExp
                // A next_exp of 0 marks the top level, so the difference is not shown.
                if (guredEntity.guard_info.next_exp == 0) {
                    binding.tvNextNum.text = "当前守护等级已满级"
                } else {
                    binding.tvNextNum.text = "距离下一等级${difference}守护值"
                }
            }
        }


    }

}
