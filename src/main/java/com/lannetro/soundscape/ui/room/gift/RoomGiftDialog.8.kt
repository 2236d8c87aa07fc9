package com.lannetro.soundscape.ui.room.gift

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.app.vm.SettingViewModel
import com.lannetro.soundscape.app.web.ShowWebActivity
import com.lannetro.soundscape.app.web.WebUrls
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.data.entity.RoomInfoEntity
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardEntity
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter
import com.lannetro.soundscape.ui.room.roomentity.FollowStateEntity
import com.lannetro.soundscape.ui.room.roomentity.GiftDTO

/**
 * Gift dialog that also hosts the knight/true-love privilege popup shown above it.
 */
class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener, GiftNewAdapter.GiftClickListener {
    private var roomInfoEntity: RoomInfoEntity? = null      // 房间信息

    // 骑士特权
    private var mGuardPopupWindow: PopupWindow? = null
    private var mGuardPopupView: View? = null
    private var mGuardEntity: GuardEntity? = null

    private var selectedGuardUser: OnlineMicEntity? = null
    private var mSettingViewModel: SettingViewModel? = null

    // ====== 骑士特权弹窗 ======
    private fun showGuardConfigPopup() {
        // 查询接口
        if (mSettingViewModel == null) {
            // Created lazily once, then reused each time the popup opens.
            mSettingViewModel = SettingViewModel(
                requireActivity().application
            )
        }
        // The request is sent before the popup is built. updateGuardPopupContent returns early
        // until both the view and mGuardEntity exist.
        mSettingViewModel?.getGuardGonfig(selectedGuardUser?.uid)

        // Inflating with a null parent drops the root's layout params. The size is therefore
        // measured here and passed to the PopupWindow explicitly.
        val contentView = layoutInflater.inflate(R.layout.popup_guard_config, null)
        mGuardPopupView = contentView
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Full width, content height, focusable. A 0 height is used if the view is unexpectedly
        // null.
        mGuardPopupWindow = PopupWindow(mGuardPopupView, ViewGroup.LayoutParams.MATCH_PARENT, mGuardPopupView?.measuredHeight?:0, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initGuardPopupListener()
        // Anchored to the dialog's decor view. requireDialog throws if the fragment has no dialog.
        mGuardPopupWindow?.showAtLocation(requireDialog().window?.decorView, Gravity.BOTTOM, 0, 0)
    }

    private fun initGuardPopupListener() {
        val tvGuard = mGuardPopupView?.findViewById<ImageView>(R.id.tv_guard)
        val tvTrueLoveGuard = mGuardPopupView?.findViewById<ImageView>(R.id.tv_true_love_guard)
        val btnExplain = mGuardPopupView?.findViewById<ImageView>(R.id.im_guard_sm)
        tvGuard?.setOnClickListener { switchGuardPage(0) }
        tvTrueLoveGuard?.setOnClickListener { switchGuardPage(1) }
        // 解释说明
        btnExplain?.setOnClickListener { ShowWebActivity.start(context, WebUrls.WEB_GUARD, false)  }

        // 骑士
        val btnGuard30 = mGuardPopupView?.findViewById<ConstraintLayout>(R.id.btn_guard_30) // 骑士1个月
        val btnGuard90 = mGuardPopupView?.findViewById<ConstraintLayout>(R.id.btn_guard_90) // 骑士3个月
        // 真爱
        val btnTrueLove30 = mGuardPopupView?.findViewById<ConstraintLayout>(R.id.btn_true_love_30) // 真爱1个月
        val btnTrueLove90 = mGuardPopupView?.findViewById<ConstraintLayout>(R.id.btn_true_love_90) // 真爱3个月

        // 骑士1个月
        btnGuard30?.setOnClickListener { selectedGuardUser?.uid?.let { mSettingViewModel?.getcertSuccessReport(it, "1", "1", roomInfoEntity!!.rid, 0) } }
        // 骑士3个月
        btnGuard90?.setOnClickListener { selectedGuardUser?.uid?.let { mSettingViewModel?.getcertSuccessReport(it, "1", "2", roomInfoEntity!!.rid, 0) } }

        // 真爱1个月
        btnTrueLove30?.setOnClickListener { selectedGuardUser?.uid?.let { mSettingViewModel?.getcertSuccessReport(it, "2", "1", roomInfoEntity!!.rid, 0) } }
        // 真爱3个月
        btnTrueLove90?.setOnClickListener { selectedGuardUser?.uid?.let { mSettingViewModel?.getcertSuccessReport(it, "2", "2", roomInfoEntity!!.rid, 0) } }
    }

    /**
     * Index 0 shows the knight page; any other value shows the true-love page.
     */
    private fun switchGuardPage(pageIndex: Int) {
        val bgContainer = mGuardPopupView?.findViewById<LinearLayout>(R.id.ll_bg)
        val tvGuard = mGuardPopupView?.findViewById<ImageView>(R.id.tv_guard)
        val tvTrueLoveGuard = mGuardPopupView?.findViewById<ImageView>(R.id.tv_true_love_guard)
        val pageGuard = mGuardPopupView?.findViewById<LinearLayout>(R.id.ll_guard_page)
        val pageTrueLove = mGuardPopupView?.findViewById<LinearLayout>(R.id.ll_true_love_page)
        // These lookups assert that the popup view exists. The method is only reached from
        // listeners set after inflation.
        val tvGuard9 = mGuardPopupView!!.findViewById<TextView>(R.id.tv_guard_live2)
        val tvGuard3 = mGuardPopupView!!.findViewById<TextView>(R.id.tv_guard_live)
        val tvTrueLove9 = mGuardPopupView!!.findViewById<TextView>(R.id.tv_guard2)
        val tvTrueLove3 = mGuardPopupView!!.findViewById<TextView>(R.id.tv_guard1)

        if (pageIndex == 0) {
            bgContainer!!.setBackgroundResource(R.mipmap.bg_guared)
            tvTrueLove9.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life, 0, R.mipmap.ic_guared_right, 0)
            context?.let { ctx -> tvTrueLove9.setTextColor(ctx.getColor(R.color.duard_color)) }
            tvTrueLove3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life, 0, R.mipmap.ic_guared_right, 0)
            context?.let { ctx -> tvTrueLove3.setTextColor(ctx.getColor(R.color.duard_color)) }
            Glide.with(this).load(R.mipmap.icon_guared).into(tvGuard!!)
            Glide.with(this).load(R.mipmap.icon_guared_live).into(tvTrueLoveGuard!!)
            pageGuard!!.visibility = View.VISIBLE
            pageTrueLove!!.visibility = View.GONE
        } else {
            tvGuard3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life1, 0, R.mipmap.ic_guared_righ2, 0)
            context?.let { ctx -> tvGuard3.setTextColor(ctx.getColor(R.color.duard_color1)) }
            tvGuard9.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life1, 0, R.mipmap.ic_guared_righ2, 0)
            context?.let { ctx -> tvGuard9.setTextColor(ctx.getColor(R.color.duard_color1)) }
            bgContainer!!.setBackgroundResource(R.mipmap.bg_guared_live)
            Glide.with(this).load(R.mipmap.icon_guared_1).into(tvGuard!!)
            Glide.with(this).load(R.mipmap.icon_guared_live_1).into(tvTrueLoveGuard!!)
            pageGuard!!.visibility = View.GONE
            pageTrueLove!!.visibility = View.VISIBLE
        }
    }

    /**
     * Each section is filled only when reward.car is present. Otherwise that section keeps its
     * existing content.
     */
    private fun updateGuardPopupContent() {
        if (mGuardPopupView == null || mGuardEntity == null) {
            return
        }
        // 骑士
        val data1 = mGuardEntity?.x1?.x1
        if (data1 != null && data1.reward != null && data1.reward?.car != null) {
            val ivGuardCar = mGuardPopupView?.findViewById<ImageView>(R.id.iv_guard_car)
            val ivGuardTv = mGuardPopupView?.findViewById<TextView>(R.id.iv_guard_tv)
            ivGuardTv?.text = data1.reward?.car?.name
            ivGuardCar?.let { Glide.with(this).load(data1.reward?.car?.image).into(it) }
        }

        // 真爱
        val data2 = mGuardEntity?.x2?.x1
        if (data2 != null && data2.reward != null && data2.reward?.car != null) {
            val ivGuardCar = mGuardPopupView?.findViewById<ImageView>(R.id.iv_true_love_car)
            val ivGuardTv = mGuardPopupView?.findViewById<TextView>(R.id.iv_true_love_car_tv)
            ivGuardTv?.text = data2.reward?.car?.name
            ivGuardCar?.let { Glide.with(this).load(data2.reward?.car?.image).into(it) }
        }
    }

    fun updateFirstPayGift() {
    }

    fun updateFollowState(followStateEntity: FollowStateEntity?) {

    }


    fun updateFollowResult(result: Boolean?) {

    }




    companion object {

        /**
         * Set only by newInstance. Reading it before any newInstance call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var info2: List<GiftDTO.DataDTO>
        var PAGE_STOCK = 1
        var PAGE_STOCK2 = 1

        val LIST_GIFT_BLIND_BOX_ID: List<Int> = listOf(
            3000584,
            3000129,
            3000658,
            3000262,
            3000659,
            3000660,
        )

        /**
         * Tab state lives in static fields, not the bundle. PAGE_STOCK2 is the tab count and
         * PAGE_STOCK is the index of the first tab titled "背包". Example: titles [A, 背包, B] give
         * PAGE_STOCK = 1 and PAGE_STOCK2 = 3. With no such tab, PAGE_STOCK keeps whatever an
         * earlier call left.
         */
        fun newInstance(roomInfoEntity: RoomInfoEntity, info: List<GiftDTO.DataDTO>): RoomGiftDialog {
            val bundle = Bundle()
            PAGE_STOCK2 = info.size
            for (i in info.indices) {
                val Tag = info[i].title

                if ("背包" == Tag) {
                    PAGE_STOCK = i
                    break
                }
            }
            bundle.putSerializable("key_room_info", roomInfoEntity)
            info2 = info
            val fragment = RoomGiftDialog()
            fragment.arguments = bundle
            return fragment
        }

    }
}
