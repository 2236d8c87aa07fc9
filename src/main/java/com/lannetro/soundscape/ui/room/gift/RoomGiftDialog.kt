package com.lannetro.soundscape.ui.room.gift

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.BaseResponse
import com.lannetro.soundscape.app.base.NoLeakDialogFragment
import com.lannetro.soundscape.app.vm.SettingViewModel
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.data.entity.OnlineMicEntity
import com.lannetro.soundscape.data.entity.RoomInfoEntity
import com.lannetro.soundscape.databinding.DialogRoomGiftBinding
import com.lannetro.soundscape.databinding.RoomLiveGiftPagerNewBinding
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardEntity
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter
import com.lannetro.soundscape.ui.room.roomentity.GiftDTO
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity
import com.lannetro.soundscape.ui.room.roomentity.RoomGuredEntity

import java.util.ArrayList

/**
 * 直播礼物
 */
class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener,
        GiftNewAdapter.GiftClickListener {

    companion object {
        const val FLOWER_FREE = "2"
        const val GIFT_ALL_SAINTS_ID = 3000262
        const val GIFT_FIVE_BLIND_BOX_ID = 3000129
        const val GIFT_QIXI_BLIND_BOX_ID = 3000584
        const val GIFT_TEN_BLIND_BOX_ID = 3000658
        const val GIFT_VALENTINE_ID = 3000345
        const val GIFT_VALENTINE_ID2 = 3000346
        const val GIFT_VALENTINE_ID3 = 3000347
        const val GIFT_VALENTINE_ID4 = 3000348
        const val GIFT_VALENTINE_ID5 = 3000349
        const val GIFT_VALENTINE_ID6 = 3000350
        const val GIFT_VALENTINE_ID7 = 3000352
        const val KEY_ROOM_INFO = "key_room_info"
        const val PAGE_GIFT = 0
        const val STOCK_GIFT_RED_PACK_ID = 3000263
        const val TAG = "RoomGiftDialog"

        /**
         * Shared by every instance of this dialog and read in onViewCreated, so it has to be set
         * before the dialog is shown.
         */
        lateinit var info2: List<GiftDTO.DataDTO>

        private var PAGE_STOCK = 1
        private var PAGE_STOCK2 = 1

        // 盲盒礼物ID
        private val LIST_GIFT_BLIND_BOX_ID = listOf(
            GIFT_QIXI_BLIND_BOX_ID,
            GIFT_FIVE_BLIND_BOX_ID,
            GIFT_TEN_BLIND_BOX_ID,
            GIFT_ALL_SAINTS_ID,
            3000659,
            3000660
        )
    }

    private lateinit var binding: DialogRoomGiftBinding
    private lateinit var mViewModel: RoomViewModel

    //连击相关
    private var comboCount = 0
    private var comboGiftId: String? = null
    private var comboTimer: CountDownTimer? = null
    private var isComboMode = false
    private var lastSendTime = 0L
    private val COMBO_INTERVAL_MS = 1000L
    private val COMBO_COUNTDOWN_MS = 3000L
    private val COMBO_MAX_COUNT = 999
    private val COMBO_MAX_COUNT_BOX = 99

    // 盲盒礼物相关
    private var isGuardGift = false // 是否是守护礼物
    private var selectedGuardUserId: String? = null // 选中的守护用户ID
    private var selectedGuardUser: OnlineMicEntity? = null // 选中的守护用户

    //点击的当前礼物相关
    private var currentGifEntry: GiftEntity? = null // 当前选中的礼物
    private var currentGiftType = 0 // 当前礼物类型

    private var enableFirstChargeClick = false
    private var enableOneBagClick = false
    var giftLoader: GiftLoader? = null
    private var giftPagerAdapter: GiftPagerAdapter? = null
    var giftSender: GiftSender? = null
    private var hasLoadStockGift = false
    private var hasLoadStockGift1 = false
    private var initView = false
    private var isChecked = false
    private var isSendRedPack = false
    private var lastSelectedInnerPage = 0
    private var lastSelectedPage = 0
    private var mGuardEntity: GuardEntity? = null
    private var mGuardPopupView: View? = null
    private var mGuardPopupWindow: PopupWindow? = null

    private var mSettingViewModel: SettingViewModel? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var pendingGiftContent: List<GiftDTO.DataDTO>? = null
    private var popupWindow: PopupWindow? = null
    private var popupWindowBox: PopupWindow? = null
    private var preCategory = 0
    private var prePageInCategory = 0
    private var roomInfoEntity: RoomInfoEntity? = null
    private var sendTruthRedPack = false
    private var sendWelfareRedPack = false
    var showSingle = false
    var singleOnMicEntity: OnlineMicEntity? = null
    private var timer: MyCountDownTimer? = null
    private var userListAdapter: GiftMicUserAdapter? = null
    private var pagerBindings: MutableList<RoomLiveGiftPagerNewBinding> = ArrayList()
    private var giftPagerViews: MutableList<View> = ArrayList()
    private var onlineMicUserList: MutableList<OnlineMicEntity> = ArrayList()
    private var isStock = 2
    private var giftNum = 1
    private val amountAdapter by lazy { GiftAmountAdapter() }
    private val amountAdapterBox by lazy { GiftAmountAdapter() }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        if (params != null) {
            // Zero means the content behind the dialog is not dimmed.
            params.dimAmount = 0f // 设置阴影度
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // The dialog takes two thirds of the screen height. For example, 2400 px tall gives
            // 2400 * 2 / 3 = 1600 px. Integer division drops any remainder.
            params.height = getScreenHeight(requireContext()) * 2 / 3
        }
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setWindowAnimations(R.style.BottomAnimStyle) // 添加动画
        window?.setGravity(Gravity.BOTTOM) // 弹出位置
    }

    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? turns a missing or wrongly typed argument into null instead of a ClassCastException,
        // so roomInfoEntity may be null.
        roomInfoEntity = arguments?.getSerializable(KEY_ROOM_INFO) as? RoomInfoEntity //房间信息
        // Scoped to the activity, so this dialog shares the RoomViewModel instance the activity
        // holds.
        mViewModel = ViewModelProvider(requireActivity()).get(RoomViewModel::class.java)
        // Built directly rather than through ViewModelProvider, so each dialog gets its own
        // SettingViewModel that is not shared or retained.
        mSettingViewModel = SettingViewModel(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRoomGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered first so the wallet balance requested further down lands in the
        // GET_MY_WALLET subscriber.
        initObserver()
        // info2 is a lateinit companion property, so it must be assigned before this dialog's view
        // is created. Otherwise reading it throws UninitializedPropertyAccessException.
        initGiftPager(info2)
        initMicUser()
        initDataIfNeed()
        initOtherView()
        initListener()
        CcProxy.getWalletBalance()
        initView = true
        // Gift content that arrived before the view existed is parked in pendingGiftContent. It is
        // cleared before building so it is built once, and initView is already true by then.
        val pending = pendingGiftContent
        if (pending != null) {
            pendingGiftContent = null
            buildGiftContentView(pending)
        }
    }


    /**
     * 初始化观察者
     */
    private fun initObserver() {
        LiveBus.getDefault().absSubscribe(CommEventUtil.GET_MY_WALLET, String::class.java)
            .observe(this, Observer { balance ->
                if (binding.tvBalance != null) {
                    // A null or empty balance is shown as "0".
                    val balanceValue = if (TextUtils.isEmpty(balance)) "0" else balance
                    updateAccount(balanceValue)
                }
            })

        // 订阅 房间用户守护状态
        LiveBus.getDefault().absSubscribe(mViewModel.TwoUserGuardInfokey, RoomGuredEntity::class.java)
            .observe(this, Observer {
                handleGuardInfo(it)
            })

        // mSettingViewModel is nullable here, so the key passed may be null.
        LiveBus.getDefault().absSubscribe(mSettingViewModel?.Guardkey, GuardEntity::class.java)
            .observe(this, Observer {
                mGuardEntity = it
                // 如果弹窗已打开，直接更新UI
                if (mGuardPopupWindow != null && mGuardPopupWindow!!.isShowing) {
                    updateGuardPopupContent()
                }
            })

        LiveBus.getDefault().absSubscribe(mSettingViewModel?.PostGuardkey, BaseResponse::class.java)
            .observe(this, Observer {
                // Only code 200 closes the guard popup. The server message is toasted on success
                // and failure alike.
                if (it.code==200){
                    ToastUtil.showToast(it.message)
                    if (mGuardPopupWindow != null && mGuardPopupWindow!!.isShowing) {
                        mGuardPopupWindow!!.dismiss()
                    }
                }else{
                    ToastUtil.showToast(it.message)
                }
            })
    }

}
