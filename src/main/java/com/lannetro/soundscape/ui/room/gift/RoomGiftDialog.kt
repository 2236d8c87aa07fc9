/*
 * Shows a bottom-sheet dialog for sending gifts in a live room: an outer ViewPager of gift tabs,
 * each holding an inner ViewPager of four-column grids with eight gifts per page, above a
 * horizontal list of on-mic users who can receive them. Gift tabs come from the static info2 set
 * by newInstance and later from buildGiftContentView, which caches its list in pendingGiftContent
 * until the view exists. Wallet balance, guard status and guard config arrive through LiveBus
 * subscriptions. Picking a gift (giftClick) and recipients updates currentGifEntry, the selection
 * flags and the send button through setSendLayoutStyle. A send press is checked in
 * doSendGiftAction and handed to the injected giftSender, while a second press of the same gift
 * within one second starts combo mode, which adds up a count and sends it once when a three-second
 * countdown ends or another action interrupts it.
 */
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
import com.lannetro.soundscape.app.repository.HttpConstants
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
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.web.ShowWebActivity
import q.rorbin.badgeview.DisplayUtil
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.lannetro.soundscape.app.base.BaseDialog
import com.lannetro.soundscape.dialog.Message2Dialog
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager
import com.lannetro.soundscape.ui.room.roomentity.DiscountBodyEntity
import com.lannetro.soundscape.ui.room.roomentity.SendGiftBackEntity
import com.lannetro.soundscape.ui.room.roomentity.StockGiftMsgEntity
import com.lannetro.soundscape.utils.StatisticsUtil
import java.time.Instant
import com.bumptech.glide.Glide
import androidx.fragment.app.FragmentManager
import com.lannetro.soundscape.ui.room.RoomChatFragment
import com.lannetro.soundscape.utils.TruthRedPackArg
import android.content.DialogInterface
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lannetro.soundscape.app.web.WebUrls
import com.lannetro.soundscape.rounds.RoundTextView
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager
import com.lannetro.soundscape.ui.room.gift.AmountAdapter.AmountBean
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannetro.soundscape.ui.room.roomentity.FollowStateEntity

/**
 * 直播礼物
 */
class RoomGiftDialog : NoLeakDialogFragment(), View.OnClickListener,
        GiftNewAdapter.GiftClickListener {

    companion object {
        const val FLOWER_FREE = "2"
        /**
         * Of these IDs, only the blind box ones (through LIST_GIFT_BLIND_BOX_ID) are read in the
         * code shown. doSendGiftAction compares against the literal 3000263, which has the same
         * value as STOCK_GIFT_RED_PACK_ID.
         */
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
         * Shared by every instance of this dialog and read in onViewCreated; newInstance sets it.
         * A dialog the system recreates after the process died finds it empty and shows no pages.
         */
        var info2: List<GiftDTO.DataDTO> = emptyList()

        /**
         * Index of the backpack tab, written by newInstance. Because it is static and only changes
         * when a tab titled 背包 is found, a list without that tab keeps the index from the previous
         * call, or 1 if no call found one. updateGiftPageContent, onPageSelected, giftClick and
         * the combo checks all compare against it.
         */
        private var PAGE_STOCK = 1
        /**
         * Set by newInstance to the number of tabs in the last list it received.
         */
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

        /**
         * Finds the first tab whose title is 背包 and stores its index in PAGE_STOCK. The break
         * keeps the first match, so for titles [热门, 背包, 背包] PAGE_STOCK becomes 1. The room goes
         * into the arguments bundle as a Serializable, so it survives recreation. The gift list
         * only goes into the static info2, which the next newInstance call overwrites for every
         * instance.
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

    private lateinit var binding: DialogRoomGiftBinding
    private lateinit var mViewModel: RoomViewModel

    //连击相关
    private var comboCount = 0
    /**
     * gid recorded on the last normal send press. The next press compares against it to decide
     * whether a combo starts.
     */
    private var comboGiftId: String? = null
    private var comboTimer: CountDownTimer? = null
    private var isComboMode = false
    /**
     * Time in ms of the last normal send press. A value of 0 means no press is pending, and the
     * lastSendTime > 0 check in onClick then blocks a combo.
     */
    private var lastSendTime = 0L
    /**
     * Maximum gap between two presses of the same gift that still starts a combo. For example,
     * presses at t=0 and t=800 qualify, but t=0 and t=1200 do not.
     */
    private val COMBO_INTERVAL_MS = 1000L
    /**
     * Length of the combo countdown. Every accepted combo tap restarts it, and when it runs out
     * the collected count is sent.
     */
    private val COMBO_COUNTDOWN_MS = 3000L
    /**
     * Cap on comboCount for normal gifts. Going over it is refused with a toast instead of being
     * clipped.
     */
    private val COMBO_MAX_COUNT = 999
    /**
     * Cap for blind box gifts. Reaching it sends the combo at once instead of waiting for the
     * countdown.
     */
    private val COMBO_MAX_COUNT_BOX = 99

    // 盲盒礼物相关
    private var isGuardGift = false // 是否是守护礼物
    /**
     * Kept across tab switches so that coming back to a type 11 tab can select the same user again
     * (see onPageSelected).
     */
    private var selectedGuardUserId: String? = null // 选中的守护用户ID
    private var selectedGuardUser: OnlineMicEntity? = null // 选中的守护用户

    //点击的当前礼物相关
    private var currentGifEntry: GiftEntity? = null // 当前选中的礼物
    /**
     * Type of the selected outer tab, set in onPageSelected from the tab's DataDTO, not from the
     * gift. Types 9 and 11 make isGuardGift true, and type 9 also rules out combos.
     */
    private var currentGiftType = 0 // 当前礼物类型

    private var enableFirstChargeClick = false
    private var enableOneBagClick = false
    /**
     * Injected by the host. initDataIfNeed calls it when the view is created, and a null loader
     * just means nothing is requested.
     */
    var giftLoader: GiftLoader? = null
    private lateinit var giftPagerAdapter: GiftPagerAdapter
    /**
     * Injected by the host. Every normal and multi-user send goes through it with safe calls, so a
     * null sender turns sends into no-ops.
     */
    var giftSender: GiftSender? = null
    private var hasLoadStockGift = false
    private var hasLoadStockGift1 = false
    /**
     * Becomes true in show and in onViewCreated, and false in onDestroyView. setMicListData uses
     * it to decide whether to push data into userListAdapter or only store it.
     */
    private var initView = false
    /**
     * State of the all-select toggle, recomputed from userListAdapter.isAllSelect by
     * setAllSelectedState. It is also passed as the last flag (1 or 0) to every giftSender call.
     */
    private var isChecked = false
    /**
     * These red pack flags steer singleSendGift and sendMoreMicGift into their red pack branches
     * and block combos. giftClick and onDestroyView reset them to false.
     */
    private var isSendRedPack = false
    /**
     * Inner page of the outer tab that was current when it changed. buildGiftContentView restores
     * it after rebuilding the pages.
     */
    private var lastSelectedInnerPage = 0
    /**
     * Outer tab restored by buildGiftContentView, clamped to the new tab count.
     */
    private var lastSelectedPage = 0
    private var mGuardEntity: GuardEntity? = null
    private var mGuardPopupView: View? = null
    private var mGuardPopupWindow: PopupWindow? = null

    private var mSettingViewModel: SettingViewModel? = null
    /**
     * Kept so that a rebuild in initGiftPager can remove the old listener, which holds the
     * previous list, before adding a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Gift list received before the view existed. onViewCreated replays it through
     * buildGiftContentView as its last step.
     */
    private var pendingGiftContent: List<GiftDTO.DataDTO>? = null
    private var popupWindow: PopupWindow? = null
    private var popupWindowBox: PopupWindow? = null
    /**
     * Outer tab and inner page of the previously clicked gift. giftClick uses them to clear the
     * selection left in that grid when the new gift lives elsewhere.
     */
    private var preCategory = 0
    private var prePageInCategory = 0
    private var roomInfoEntity: RoomInfoEntity? = null
    private var sendTruthRedPack = false
    private var sendWelfareRedPack = false
    var showSingle = false
    var singleOnMicEntity: OnlineMicEntity? = null
    private var timer: MyCountDownTimer? = null
    private lateinit var userListAdapter: GiftMicUserAdapter
    /**
     * Parallel to giftPagerViews, with one entry per outer tab and the same index. initGiftPager
     * clears and refills both together.
     */
    private var pagerBindings: MutableList<RoomLiveGiftPagerNewBinding> = ArrayList()
    private var giftPagerViews: MutableList<View> = ArrayList()
    /**
     * This same list instance is handed to userListAdapter.setNewData, so setMicListData refreshes
     * the adapter by clearing and refilling it in place.
     */
    private var onlineMicUserList: MutableList<OnlineMicEntity> = ArrayList()
    /**
     * 1 when the gift was picked while the backpack tab was current, 2 otherwise. It is set in
     * giftClick and passed unchanged as the fifth argument to sendGift and sendGiftMore.
     */
    private var isStock = 2
    /**
     * Gifts per send, chosen in the amount popups or the custom input dialog. It goes back to 1 on
     * every gift click and whenever the selection is cleared.
     */
    private var giftNum = 1
    /**
     * Both adapters are created lazily on first use and then reused by their popup for the life of
     * the dialog. The box adapter uses its own item layout.
     */
    private val amountAdapter by lazy { AmountAdapter() }
    private val amountAdapterBox by lazy { AmountAdapter(R.layout.room_live_gift_amount_item) }

    /**
     * Styles the window as a bottom sheet: no padding, no dim, a transparent background, full
     * width and two thirds of the screen height. For example, a 2400 px tall display gives a 1600
     * px dialog. The attributes are written back after editing so the window applies them.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        val params = window?.attributes
        if (params != null) {
            params.dimAmount = 0f // 设置阴影度
            params.width = WindowManager.LayoutParams.MATCH_PARENT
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

    /**
     * RoomViewModel comes from the activity's ViewModelProvider, so it is shared with the room
     * screen that observes the same keys. SettingViewModel is constructed directly, so this dialog
     * owns that instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomInfoEntity = arguments?.getSerializable(KEY_ROOM_INFO) as? RoomInfoEntity //房间信息
        mViewModel = ViewModelProvider(requireActivity()).get(RoomViewModel::class.java)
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

    /**
     * Order matters here. The observers are registered first, and the page listener that
     * initGiftPager installs reads userListAdapter, which initMicUser creates right after.
     * initView is set before the cached gift list is replayed, and pendingGiftContent is cleared
     * before the replay so that buildGiftContentView can store a new list if it needs to.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initGiftPager(info2)
        initMicUser()
        initDataIfNeed()
        initOtherView()
        initListener()
        CcProxy.getWalletBalance()
        initView = true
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
        // An empty balance from the wallet event is shown as "0". Otherwise the text replaces the
        // cached value that initOtherView set.
        LiveBus.getDefault().absSubscribe(CommEventUtil.GET_MY_WALLET, String::class.java)
            .observe(this, Observer { balance ->
                if (binding.tvBalance != null) {
                    val balanceValue = if (TextUtils.isEmpty(balance)) "0" else balance
                    updateAccount(balanceValue)
                }
            })

        // 订阅 房间用户守护状态
        LiveBus.getDefault().absSubscribe(mViewModel.TwoUserGuardInfokey, RoomGuredEntity::class.java)
            .observe(this, Observer {
                handleGuardInfo(it)
            })

        // Stores the guard config fetched by showGuardConfigPopup. The popup content is only
        // refreshed when the popup is open at the moment the event arrives.
        LiveBus.getDefault().absSubscribe(mSettingViewModel?.Guardkey, GuardEntity::class.java)
            .observe(this, Observer {
                mGuardEntity = it
                // 如果弹窗已打开，直接更新UI
                if (mGuardPopupWindow != null && mGuardPopupWindow!!.isShowing) {
                    updateGuardPopupContent()
                }
            })

        // Result of a guard purchase from the popup buttons. Success shows the server message and
        // closes the popup, while failure only shows the message.
        LiveBus.getDefault().absSubscribe(mSettingViewModel?.PostGuardkey, BaseResponse::class.java)
            .observe(this, Observer {
                if (it.code==HttpConstants.RESP_OK_CODE){
                    ToastUtil.showToast(it.message)
                    if (mGuardPopupWindow != null && mGuardPopupWindow!!.isShowing) {
                        mGuardPopupWindow!!.dismiss()
                    }
                }else{
                    ToastUtil.showToast(it.message)
                }
            })
    }



    /**
     * Rebuilds the outer pages from scratch, inflating one RoomLiveGiftPagerNewBinding per tab and
     * collecting the titles for the TabLayout. The inner gift grids are filled afterwards by
     * updateGiftPageContent. If the binding or view does not exist yet, a copy of the list is
     * cached and nothing is built.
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
        if (pageChangeListener != null) {
            binding.viewPager.removeOnPageChangeListener(pageChangeListener!!)
        }
        pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {

            // This listener captures the list from this build, so its type and totalPrice lookups
            // always match the pages currently shown.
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
                        // On the backpack tab, the pack label shows that tab's totalPrice through
                        // updateBackPackNum.
                        updateBackPackNum(list[position].totalPrice.toString())
                    } else {
                        binding.llDialogRoomGiftPack.visibility = View.GONE
                    }
                    currentGiftType = list[position].type
                    // Tabs of type 9 or 11 are guard tabs. They allow exactly one recipient, and
                    // sending is blocked until one is chosen (see setSendLayoutStyle).
                    isGuardGift = currentGiftType == 9 ||
                        currentGiftType == 11
                } else {
                    binding.llDialogRoomGiftPack.visibility = View.GONE
                    isGuardGift = false
                }
                if (isGuardGift) {
                    // 维保礼物清空选中对象, 并隐藏全选开关
                    binding.allMicSwitch.visibility = View.GONE
                    // A guard tab always starts with no recipient selected. Type 11 then selects
                    // the remembered user again if that user is still in the list. Otherwise the
                    // remembered user is forgotten.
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
                // Switching tabs drops the selected gift, resets giftNum and cancels any combo
                // without sending it.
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
                            if (binding.viewPager.currentItem == index) {
                                lastSelectedInnerPage = position
                            }
                        }
                    }
                )
            }
        }
        // The tab titles come from giftPagerAdapter.titles, so the adapter has to be set before
        // this call.
        binding.tlMenu.setupWithViewPager(binding.viewPager)
        // 刷新当前页的倒计时显示
        val currentPage = binding.viewPager.currentItem
        if (currentPage in list.indices) {
            updateCountDownVisibility(currentPage, list)
        }
    }

    /**
     * Shows the cached user money, or "0" when there is none, until the GET_MY_WALLET event
     * supplies a fresh balance. The send layout then starts in its no-gift state.
     */
    private fun initOtherView() {
        val userEntiry = AppMemContext.getUserEntiry()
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
                ShowWebActivity.startDialogWithTopMargin(context, it.jumpLink, DisplayUtil.dp2px(context, 260f))
            }
        }
        // 全选按钮切换
        binding.allMicSwitch.setOnClickListener {
            // A running combo is sent first, so its count goes to the recipients who were selected
            // when it started. The toggle then selects or clears every user and restyles the
            // button to match.
            if (isComboMode) finishComboAndSend()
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
        binding.llMain.setOnClickListener { dismissInternal() }
    }

    // 加载礼物数据
    private fun initDataIfNeed() {
        giftLoader?.loadGift(1)
        giftLoader?.loadStockGift(AppMemContext.getAccountToken())
        giftLoader?.loadStockGiftSpecial()
    }

    /**
     * Creates the recipient list. Its click callback handles two modes: guard tabs allow exactly
     * one recipient and clear any gift selection, while other tabs toggle users freely.
     */
    private fun initMicUser() {
        userListAdapter =
            GiftMicUserAdapter(activity) { data: OnlineMicEntity, position: Int ->
                if (isComboMode) {
                    finishComboAndSend()
                }
                // Picking a guard recipient clears the selected gift and unmarks gifts in every
                // grid, so a gift has to be chosen again for that user.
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
                    // A user with stealth == 1 cannot receive a guard gift. The selection is
                    // cleared instead, and sending stays blocked.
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
                        // Type 9 asks for the guard relation with this user, which comes back
                        // through TwoUserGuardInfokey to handleGuardInfo. Type 11 asks for that
                        // user's gift list.
                        if (currentGiftType == 9) {
                            mViewModel.getTwoUserGuardInfo(data.uid)
                        } else if (currentGiftType == 11) {
                            mViewModel.getGiftList(data.uid)
                        }
                    }
                } else {
                    // With all-select on, any user can be toggled. Otherwise a stealth user is
                    // refused only while a truth red pack is being sent. Either way,
                    // setAllSelectedState below syncs the toggle with the new selection.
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
                setAllSelectedState()
            }
        binding.micUserList.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.micUserList.setHasFixedSize(true)
        binding.micUserList.adapter = userListAdapter
        // Gives the adapter the onlineMicUserList instance itself, which setMicListData filled
        // earlier when it arrived before the view existed.
        userListAdapter.setNewData(onlineMicUserList)
        // showSingle with singleOnMicEntity preselects just that user. Without it, the empty-list
        // UI or the normal list is shown.
        if (showSingle) {
            binding.allMicSwitch.visibility = if (isGuardGift) View.GONE else View.VISIBLE
            binding.tvNoMan.visibility = View.GONE
            binding.micUserList.visibility = View.VISIBLE
            showSingleMic(singleOnMicEntity)
        } else {
            showMicNoBodyUI()
        }
        setAllSelectedState()
    }

    /**
     * An empty recipient list hides the list, the all-select toggle and swSet, and shows the
     * no-one label. A non-empty list shows the toggle except on guard tabs.
     */
    private fun showMicNoBodyUI() {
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

    /**
     * Selects only the user with the same uid as entity and deselects everyone else. A null entity
     * leaves the selection unchanged.
     */
    private fun showSingleMic(entity: OnlineMicEntity?) {
        if (entity == null) return
        for (item in userListAdapter.data) {
            item.isSelect = entity.uid == item.uid
        }
        userListAdapter.notifyDataSetChanged()
    }

    /**
     * Drops entries with a null uid and sorts by micPosition, with 99 mapped to -2 so it comes
     * first. For example, positions [3, 99, 1] become [99, 1, 3]. Once the view exists, each new
     * entry inherits isSelect from the old entry with the same uid, so a refresh keeps the current
     * selection.
     */
    fun setMicListData(micList: List<OnlineMicEntity>) {
        val newDataList = micList.filter { item ->
            item.uid != null
        }.sortedBy { item -> if (item.micPosition == 99) -2 else item.micPosition }
        if (initView) { // 更新麦上数据
            for (entity in newDataList) {
                for (oldMicUser in onlineMicUserList) {
                    if (entity.uid == oldMicUser.uid) {
                        entity.isSelect = oldMicUser.isSelect
                    }
                }
            }
            onlineMicUserList.clear()
            onlineMicUserList.addAll(newDataList)
            // Between show and onViewCreated, initView is already true but userListAdapter may not
            // exist yet. The exception from that is logged here, and the list stored above is
            // still used later by initMicUser.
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
        isChecked = userListAdapter.isAllSelect()
        if (isChecked) {
            binding.allMicSwitch.setBackgroundResource(R.drawable.shape_gradient_start_b3691bda_e_999527fa_r9)
            binding.allMicSwitch.setTextColor(Color.parseColor("#8c1E1A40"))
        } else {
            binding.allMicSwitch.setTextColor(Color.parseColor("#00FFBB"))
            binding.allMicSwitch.setBackgroundResource(R.drawable.shape_gradient_start_b3691bda_e_999527fa_r8)
        }
        setSendLayoutStyle()
    }

    /**
     * Public entry for new gift data. If the dialog is not attached or has no view, a copy is
     * cached and replayed in onViewCreated. Otherwise the pages are rebuilt and filled, and the
     * last outer page, inner page and gift selection are restored. For an empty list, the pager is
     * cleared and nothing else is done.
     */
    fun buildGiftContentView(list: List<GiftDTO.DataDTO>) {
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
            // Clamps the remembered page to the new tab count. For example, lastSelectedPage 4
            // with 3 tabs opens page 2.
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

    /**
     * Splits a tab's gifts into inner pages of eight, shown as four columns and two rows. For
     * example, 19 gifts give 3 pages holding 8, 8 and 3. Each GiftEntity is stamped with its tab
     * index and inner page index, which giftClick, resetDifferentPageSelect and the backpack
     * checks rely on. A tab with null data is left without an inner adapter.
     */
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
                    gift.giftCategory = pageIndex
                    gift.giftPageIndex = page
                    pageData.add(gift)
                }
            }
            val recyclerView = View.inflate(activity, R.layout.room_live_gift_recycler, null) as RecyclerView
            recyclerView.layoutManager = GridLayoutManager(activity, 4)
            val adapter = GiftNewAdapter(pageData)
            adapter.giftClickListener = this
            recyclerView.adapter = adapter
            recyclerViews.add(recyclerView)
        }
        pagerBinding.innerViewPager.adapter = LiveGiftPagerAdapter(recyclerViews)
        pagerBinding.indicator.setViewPager(pagerBinding.innerViewPager)
        // An empty backpack shows its hint text, while a non-empty one hides the hint.
        if (pageIndex == PAGE_STOCK) {
            val tvHint = pagerBinding.root.findViewById<TextView>(R.id.tv_hint)
            tvHint.visibility = if (data.data.isEmpty()) View.VISIBLE else View.GONE
            if (data.data.isEmpty()) tvHint.text = "背包为空哦～"
        }
        if (binding.viewPager.currentItem == PAGE_STOCK) {
            binding.llDialogRoomGiftPack.visibility = View.VISIBLE
        } else {
            binding.llDialogRoomGiftPack.visibility = View.GONE
        }
    }

    /**
     * Marks currentGifEntry again, matched by gid, but only on the current inner page of the
     * current tab. setPrePos keeps the adapter's own tracking of the previous selection in step.
     * Nothing changes if no gift is selected or any index is out of range.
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
        for (i in 0 until adapter.data.size) {
            if (adapter.data[i].gid == currentGifEntry?.gid) {
                adapter.data[i].isSelected = true
                adapter.notifyItemChanged(i)
                adapter.setPrePos(i)
                break
            }
        }
    }

    /**
     * Clears the selected gift in every grid and resets giftNum to 1. It also cancels any combo
     * without sending it. setPrePos(-1) means the adapters keep no previous selection to clear on
     * their next click.
     */
    private fun clearGiftSelectionState() {
        currentGifEntry = null
        giftNum = 1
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
                    adapter.notifyDataSetChanged()
                }
                adapter.setPrePos(-1)
            }
        }
        setSendLayoutStyle()
    }

    /**
     * Resets the per-view state, because the fragment instance and onlineMicUserList outlive the
     * view. The isSelect flags are cleared so a new view starts with nobody selected.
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
    /**
     * Empties the retained lists and drops the room reference once the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        onlineMicUserList.clear()
        giftPagerViews.clear()
        roomInfoEntity = null
    }

    /**
     * Codes 4202 and 4602 open a prompt whose confirm button opens recharge and closes this
     * dialog. Any other non-OK code shows the server message. Success does nothing here.
     */
    fun updateSendResult(baseResponse: BaseResponse<SendGiftBackEntity>) {
        if (baseResponse.code == 4202 || baseResponse.code == 4602) {
            StatisticsUtil.tomataEevent("E14")
            Message2Dialog.Builder(activity)
                .setTitle(null)
                .setMessage(requireActivity().getString(R.string.room_live_diamond_empty_go_charge))
                .setCancel("取消")
                .setAutoDismiss(true)
                .setConfirm(requireActivity().getString(R.string.room_live_charge))
                .setListener(object : Message2Dialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        // 确认
                        RoomDialogManager.getInstance().showRecharge(parentFragmentManager, 1)
                        dismissInternal()
                    }

                    override fun onCancel(dialog: BaseDialog) {}
                }).show()
        } else if (baseResponse.code != HttpConstants.RESP_OK_CODE) {
            ToastUtil.showToast(baseResponse.message)
        }
    }

    /**
     * 更新背包礼物的数量
     */
    fun updateStockGiftCount(stockGiftMsgEntity: StockGiftMsgEntity) {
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
                    if (stockGiftMsgEntity.nums == 0) {
                        //delete
                        val index: MutableList<GiftEntity> = adapter.data
                        index.removeAt(i)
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
                    // Returning right after the first change keeps removeAt from shifting items
                    // under the loop, whose length was read before it started.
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

    /**
     * Only writes the text while tvBackPackNum is visible, so a hidden label keeps its old value.
     */
    fun updateBackPackNum(money: String) {
        if (binding.tvBackPackNum.visibility == View.VISIBLE) {
            binding.tvBackPackNum.text = money
        }
    }

    /**
     * Compares the tab's startTime and endTime, in epoch seconds, with the current time, and shows
     * the countdown only inside that window. For example, endTime = now + 3600 starts a 3600
     * second countdown. The timer runs in the view lifecycle scope, and when it finishes it hides
     * the label and closes the dialog.
     */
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
        val diffSecond = list[position].endTime.toLong() - Instant.now().epochSecond

        timer = MyCountDownTimer(diffSecond, viewLifecycleOwner.lifecycleScope)
        timer?.start(onTick = {
            binding.tvCountDown.text = it
        }, onFinish = {
            binding.tvCountDown.isGone = true
            dismissInternal()
        }, onError = { })
    }

    /**
     * Swaps the send button for the combo button, shows the current count and starts a full
     * countdown ring.
     */
    private fun showComboButton() {
        LogUtils.e("Tagaaa", "showComboButton: 隐藏llSendOk, 显示tvGiftComboNum, comboCount=$comboCount")
        binding.llSendOk.isGone = true
        binding.flGiftCombo.isVisible = true
        binding.ringComboCountdown.setProgress(1f)
        updateComboText()
        startComboCountdown()
    }

    /**
     * Restores the send button and cancels the countdown without sending. finishComboAndSend and
     * resetComboState both end here.
     */
    private fun hideComboButton() {
        binding.flGiftCombo.isGone = true
        binding.llSendOk.isVisible = true
        binding.ringComboCountdown.setProgress(1f)
        comboTimer?.cancel()
        comboTimer = null
    }

    private fun updateComboText() {
        binding.tvGiftComboNum.text = "连击\nx$comboCount"
    }

    /**
     * Ticks every 30 ms and sets the ring to the remaining fraction. For example, 1500 ms left out
     * of 3000 gives 0.5. Each accepted combo tap calls this again, which cancels the old timer, so
     * taps keep the combo alive. When the time runs out, the combo is sent.
     */
    private fun startComboCountdown() {
        comboTimer?.cancel()
        binding.ringComboCountdown.setProgress(1f)
        comboTimer = object : CountDownTimer(COMBO_COUNTDOWN_MS, 30) {
            override fun onTick(millisUntilFinished: Long) {
                val p = millisUntilFinished.toFloat() / COMBO_COUNTDOWN_MS.toFloat()
                binding.ringComboCountdown.setProgress(p)
            }

            override fun onFinish() {
                binding.ringComboCountdown.setProgress(0f)
                finishComboAndSend()
            }
        }.start()
    }

    /**
     * Parses the selected gid to Int and looks it up in LIST_GIFT_BLIND_BOX_ID. A missing gift or
     * a non-numeric gid counts as not a blind box.
     */
    private fun isBlindBoxGift(): Boolean {
        return currentGifEntry?.gid?.toIntOrNull()?.let { LIST_GIFT_BLIND_BOX_ID.contains(it) }
            ?: false
    }

    private fun currentComboMax() = if (isBlindBoxGift()) COMBO_MAX_COUNT_BOX else COMBO_MAX_COUNT

    /**
     * Each tap adds giftNum to the count. For a normal gift, going over 999 is refused with a
     * toast and the countdown is not restarted. For a blind box, going over 99 sends the most the
     * user can afford, up to 99. For example, money 500 and price 10 send 50.
     */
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
        val money = AppMemContext.getUserEntiry()?.money?.toDoubleOrNull() ?: 0.0
        val price = entity.price.toDoubleOrNull() ?: 0.0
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
            entity.count.coerceIn(0, maxCount)
        } else {
            val money = AppMemContext.getUserEntiry()?.money?.toDoubleOrNull() ?: 0.0
            val price = entity.price.toDoubleOrNull() ?: 0.0
            if (price <= 0) maxCount else (money / price).toInt().coerceIn(0, maxCount)
        }
    }

    /**
     * Sends the combo once and leaves combo mode. Blind box counts are clipped again to what is
     * affordable. Recipients are the selected users joined by commas, or else singleOnMicEntity.
     * More than one selected user uses sendGiftMore. The giftSender calls here are direct, so the
     * checks in doSendGiftAction are not repeated. With no count, no gift or no room, it only
     * resets.
     */
    private fun finishComboAndSend() {
        if (!isComboMode || comboCount == 0) {
            resetComboState()
            return
        }
        isComboMode = false
        comboTimer?.cancel()
        comboTimer = null
        val sendCount = if (isBlindBoxGift()) comboCount.coerceAtMost(affordableGiftCount(COMBO_MAX_COUNT_BOX)) else comboCount
        val entity = currentGifEntry
        if (sendCount > 0 && entity != null && roomInfoEntity != null) {
            val selectedUsers = userListAdapter.selectUserList()
            val toUids = if (selectedUsers.isNotEmpty()) selectedUsers.joinToString(",") {
                it.uid
            } else {
                singleOnMicEntity?.uid ?: ""
            }
            if (toUids.isNotEmpty()) {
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

    /**
     * Ends combo mode without sending anything. The button is only restored when the binding
     * exists, because clearGiftSelectionState and onDismiss can run before or after the view.
     */
    private fun resetComboState() {
        isComboMode = false
        comboCount = 0
        comboGiftId = null
        lastSendTime = 0
        comboTimer?.cancel()
        comboTimer = null
        if (::binding.isInitialized) {
            hideComboButton()
        }
    }

    /**
     * True only when the sole recipient is the current user: either exactly one selected user with
     * that uid or, with nobody selected, singleOnMicEntity. An unknown own uid gives false, which
     * still allows combos.
     */
    private fun isSendToSelfOnly(): Boolean {
        val myUid = AppMemContext.getUserEntiry()?.uid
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
            // Opens the amount picker for the selected gift. A hidden tvGiftNum means showGiveUI
            // disabled sending, so the picker stays closed.
            R.id.ll_send_ok -> {
                if (binding.tvGiftNum.visibility == View.GONE) {
                    return
                }
                val entity = currentGifEntry
                if (entity == null) {
                    ToastUtil.showToast("请选择礼物")
                    return
                }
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

            // Send press. Gifts with is_unlock == 0 are refused. A press starts a combo only when
            // it repeats the gift of the previous press within COMBO_INTERVAL_MS. Otherwise it
            // records itself and sends normally through doSendGiftAction.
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

                // Type 9 tabs, red packs, a missing or locked gift, and sending only to oneself
                // never combo. These presses cancel any pending combo state and send normally.
                if (currentGiftType == 9 || isSendRedPack || currentGifEntry == null || currentGifEntry?.isLock == "1" || isSendToSelfOnly()) {
                    LogUtils.e("RoomGiftDialog", "不满足连击前置条件,重置连击状态")
                    resetComboState()
                } else {
                    val sameGift = comboGiftId == currentGifEntry?.gid
                    val withinInterval = now - lastSendTime <= COMBO_INTERVAL_MS
                    LogUtils.e("Tagaaa", "连击条件: sameGift=$sameGift, withinInterval=$withinInterval, lastSendTime>0=${lastSendTime > 0}")
                    // Example: a press at t=0 sends normally and records the gid and time, and the
                    // same gift pressed at t=700 enters combo mode with comboCount = giftNum. This
                    // second press sends nothing itself. Its count goes out when the combo
                    // finishes.
                    if (sameGift && withinInterval && lastSendTime > 0) {
                        LogUtils.e("RoomGiftDialog", "触发连击! giftNum=$giftNum")
                        val selectedUsers = userListAdapter.selectUserList()
                        if (selectedUsers.isEmpty() && singleOnMicEntity == null) {
                            ToastUtil.showToast("请先选择要赠送的人")
                            return
                        }
                        isComboMode = true
                        comboCount = if (isBlindBoxGift()) giftNum.coerceAtMost(COMBO_MAX_COUNT_BOX) else giftNum
                        comboGiftId = currentGifEntry?.gid
                        showComboButton()
                        if (isBlindBoxGift() && comboCount >= COMBO_MAX_COUNT_BOX) {
                            finishComboAndSend()
                        }
                        return
                    }
                    // Only a press that did not start a combo records the time and gid, so the
                    // next press is compared against this one.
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
            showGiveUI(isGuardGift && selectedGuardUser != null)
            binding.swSet.visibility = View.GONE
            binding.ivGiftTips.visibility = View.GONE
        }
    }
    /**
     * Disabling sending also hides tvGiftNum. onClick reads that visibility to keep the amount
     * picker closed.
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
        if (currentGifEntry!!.isLock == "1") {
            return
        }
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
        if (currentGifEntry!!.giftCategory == PAGE_STOCK) {
            if (currentGifEntry!!.count < giftNum) {
                ToastUtil.showToast("当前礼物数量不足，无法送礼")
                return
            }
        }
        multiSendPreHandle()
    }

    /**
     * Joins the selected uids with commas and strips the trailing one, so users a and b give
     * "a,b". Welfare red packs pass the price as Int. Other gifts go to sendGiftMore with the same
     * isStock, swSet and all-select flags as a single send.
     */
    private fun sendMoreMicGift() {
        LogUtils.d("RoomGiftDialog", "送礼：多人送礼")
        val uidList = StringBuilder()
        for (entity in userListAdapter.selectUserList()) {
            uidList.append(entity.uid).append(",")
        }
        if (uidList.isNotEmpty()) {
            uidList.replace(uidList.length - 1, uidList.length, "")
        }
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

    /**
     * Handles a gift tap in any grid. A running combo is sent first, and isStock follows the
     * current outer tab. When the new gift is in a different tab or inner page, that earlier
     * grid's selection is cleared through resetDifferentPageSelect. The red pack flags and giftNum
     * then go back to their defaults before the send layout is restyled.
     */
    override fun giftClick(adapter: GiftNewAdapter, position: Int, giftEntry: GiftEntity) {
        if (isComboMode) {
            finishComboAndSend()
        }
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
        giftNum = 1
        binding.tvGiftNum.text = "1"
        setSendLayoutStyle()
    }

    /**
     * initView becomes true here, before onViewCreated runs, so setMicListData takes its update
     * branch from this point on.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        initView = true
    }

    /**
     * Asks the grid at the given tab and inner page to refresh its gift selection through
     * updateGift. Indexes outside the built pages are ignored.
     */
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


    /**
     * Builds the normal amount popup once and reuses it afterwards. Its header opens a custom
     * number dialog, which accepts only positive integers and hides llMain while open. Every time
     * the popup is shown, the preset equal to giftNum is marked. Picking a preset sets giftNum and
     * the label and closes the popup.
     */
    private fun showSelectAmountView() {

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
                binding.llMain?.visibility = View.INVISIBLE
                activity?.let {
                    GiftNumInputDialog.Builder(it)
                        .setMsgOkListener { content ->
                            try {
                                val number = content.toInt()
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

                giftNum = listamount[position].num.toInt()
                popupWindow?.dismiss()
            }

            // The popup is 117 dp wide and shown at the window's bottom end, offset 12 dp and 69
            // dp from the edges. With outside touch and focus enabled, a tap outside closes it.
            popupWindow = PopupWindow(view, ConvertUtils.dp2px(117f), LinearLayout.LayoutParams.WRAP_CONTENT)
            popupWindow?.setClippingEnabled(true)
            popupWindow?.setBackgroundDrawable(
                ColorDrawable()
            )
            popupWindow?.setOutsideTouchable(true)
            popupWindow?.setFocusable(true)
        }

        for (bean in amountAdapter.data) {
            bean.isSelected = (bean.num.toInt() == giftNum)
        }
        amountAdapter.notifyDataSetChanged()


        popupWindow?.showAtLocation(
            binding.llSendOk,
            Gravity.END or Gravity.BOTTOM,
            ConvertUtils.dp2px(12f),
            ConvertUtils.dp2px(69f)
        )
    }

    /**
     * Same pattern for blind boxes, with presets only and no custom input. The largest preset, 99,
     * equals COMBO_MAX_COUNT_BOX.
     */
    private fun showSelectBoxAmountView() {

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
     * Closing the dialog cancels any combo without sending it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resetComboState()

    }

    /**
     * Only acts on a guard tab. Without guard_info, it shows the activate entry with both avatars,
     * which opens the purchase popup. With guard_info, it shows the level (type "1" uses the first
     * label) and the guard value still needed, for example next_exp 500 and experience 320 give
     * 180. A next_exp of 0 shows the max-level text.
     */
    private fun handleGuardInfo(guredEntity: RoomGuredEntity?) {
        if (isGuardGift) {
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

                if (guredEntity.guard_info.type.equals("1")) {
                    binding.tvNameNum.text = "守护等级：${guredEntity.guard_info.level}"
                } else {
                    binding.tvNameNum.text = "真爱守护等级：${guredEntity.guard_info.level}"
                }

                val nextExp = guredEntity.guard_info.next_exp

                val currentExp = guredEntity.guard_info.experience?.replace("", "")?.toIntOrNull() ?: 0

                val difference = nextExp - currentExp
                if (guredEntity.guard_info.next_exp == 0) {
                    binding.tvNextNum.text = "当前守护等级已满级"
                } else {
                    binding.tvNextNum.text = "距离下一等级${difference}守护值"
                }
            }
        }


    }


    // ====== 骑士特权弹窗 ======
    private fun showGuardConfigPopup() {
        // 查询接口
        if (mSettingViewModel == null) {
            mSettingViewModel = SettingViewModel(
                requireActivity().application
            )
        }
        mSettingViewModel?.getGuardGonfig(selectedGuardUser?.uid)

        val contentView = layoutInflater.inflate(R.layout.popup_guard_config, null)
        mGuardPopupView = contentView
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        mGuardPopupWindow = PopupWindow(mGuardPopupView, ViewGroup.LayoutParams.MATCH_PARENT, mGuardPopupView?.measuredHeight?:0, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initGuardPopupListener()
        mGuardPopupWindow?.showAtLocation(requireDialog().window?.decorView, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Wires the tab images, the explanation link and four purchase buttons. The second argument of
     * each report call tells the two guard kinds apart and the third the two terms, as the
     * comments label them. Buttons do nothing when no recipient is selected.
     */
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
     * Index 0 shows the first guard page and any other value shows the true-love page. Each branch
     * sets the background, the tab images, which page is visible, and the drawables and colours of
     * that branch's labels.
     */
    private fun switchGuardPage(pageIndex: Int) {
        val bgContainer = mGuardPopupView?.findViewById<LinearLayout>(R.id.ll_bg)
        val tvGuard = mGuardPopupView?.findViewById<ImageView>(R.id.tv_guard)
        val tvTrueLoveGuard = mGuardPopupView?.findViewById<ImageView>(R.id.tv_true_love_guard)
        val pageGuard = mGuardPopupView?.findViewById<LinearLayout>(R.id.ll_guard_page)
        val pageTrueLove = mGuardPopupView?.findViewById<LinearLayout>(R.id.ll_true_love_page)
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
     * Fills the car name and image for both guard kinds from mGuardEntity when their reward car
     * exists. Without a popup view or config, nothing changes.
     */
    private fun updateGuardPopupContent() {
        if (mGuardPopupView == null || mGuardEntity == null) {
            return
        }
        // 骑士
        val knightLevel = mGuardEntity?.x1?.x1
        if (knightLevel != null && knightLevel.reward != null && knightLevel.reward?.car != null) {
            val ivGuardCar = mGuardPopupView?.findViewById<ImageView>(R.id.iv_guard_car)
            val ivGuardTv = mGuardPopupView?.findViewById<TextView>(R.id.iv_guard_tv)
            ivGuardTv?.text = knightLevel.reward?.car?.name
            ivGuardCar?.let { Glide.with(this).load(knightLevel.reward?.car?.image).into(it) }
        }

        // 真爱
        val trueLoveLevel = mGuardEntity?.x2?.x1
        if (trueLoveLevel != null && trueLoveLevel.reward != null && trueLoveLevel.reward?.car != null) {
            val ivGuardCar = mGuardPopupView?.findViewById<ImageView>(R.id.iv_true_love_car)
            val ivGuardTv = mGuardPopupView?.findViewById<TextView>(R.id.iv_true_love_car_tv)
            ivGuardTv?.text = trueLoveLevel.reward?.car?.name
            ivGuardCar?.let { Glide.with(this).load(trueLoveLevel.reward?.car?.image).into(it) }
        }
    }

    fun updateFirstPayGift() {
    }

    fun updateFollowState(followStateEntity: FollowStateEntity?) {

    }


    fun updateFollowResult(result: Boolean?) {

    }
}
