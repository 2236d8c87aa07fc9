/*
 * Runs the app's launch screen: it asks for privacy consent, then waits on an OAID lookup, the
 * EVENT_KEY_JIGUANG_INITOK event and a 3-second timer before choosing where to go next. initViews
 * reads deep-link query parameters, then either fetches the domain or shows the consent dialog.
 * Once consent exists, initData starts the SDKs, the OAID lookup and the timer, while dataObserver
 * listens on LiveBus for the finish, init-complete and ad-list events. Every path ends in
 * jumpToOther, a gate that returns early until its conditions hold and then routes only once. A
 * shown ad holds the gate shut until its countdown ends, it is skipped, or it is clicked.
 */
package com.lannetro.soundscape.start

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AbsLifecycleActivity
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.cc.ComponetKeyUtils
import com.lannetro.soundscape.data.entity.AdvertiseEntity
import com.lannetro.soundscape.databinding.ActivitySplashBinding
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.picture.ImageLoader
import com.lannetro.soundscape.sp.AppCnfSpHelper
import com.lannetro.soundscape.ui.activity.home.MainNavActivity
import com.lannetro.soundscape.ui.activity.login.UserPhoneCodeLoginActivity
import com.lannetro.soundscape.utils.BitmapUtils
import com.lannetro.soundscape.utils.DeviceInfoHelper
import com.lannetro.soundscape.utils.MiitHelper
import com.lannetro.soundscape.utils.RxTimer
import com.lannetro.soundscape.utils.StatisticsUtil
import com.youth.banner.util.LogUtils
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * Implements ISplashView so the view model can call back into it after setView in dataObserver.
 */
class SmsgSplashActivity : AbsLifecycleActivity<SplashViewModel>(),
    View.OnClickListener,ISplashView {

    private lateinit var binding:ActivitySplashBinding
    /**
     * Timer for the one-shot 3-second timeout; cancelTimer clears it before each new schedule.
     */
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    /**
     * Makes sure goLoginActivity is reached at most once from jumpToOther.
     */
    private var isGoLogin = false

    /**
     * 广告倒计时是否结束
     */
    private var adCountdownFinished = false
    /**
     * Set by handlerAdData and cleared by cancelAdTimer. While it is true, and the countdown has
     * not finished and the ad was not clicked, jumpToOther refuses to route.
     */
    private var isAdShowing = false

    /**
     * 點擊跳轉廣告
     */
    private var isAdOnClick = false

    /**
     * uid through room_type come from the launch URI query and are passed on by goMainTab as the
     * *_tpns extras; each stays null if its parameter is absent.
     */
    private var uid:String? = null
    private var nickname:String? = null
    private var msgtype:String? = null
    private var rid:String? = null
    private var room_type:String? = null

    /**
     * The ad picked at random from the EVENT_SPLASH_AD list; adJumpHandle reads its type and
     * targets from here.
     */
    private var mAdvertiseEntity: AdvertiseEntity? = null

    /**
     * 第一次打开app展示用户协议弹框
     */
    private var mPrivacyStatementDialog: Dialog? = null

    /**
     * 第一次打开app展示用户协议确认弹框
     */
    private var mPrivacyStatementDialog2: Dialog? = null

    /**
     * 是否获取到广告数据
     */
    private var isGetAdData = false

    /**
     * Set by the timer task or by an empty ad list. It lets jumpToOther skip its OAID and
     * JIGUANG_INIT checks.
     */
    private var isTimeOut = false
    /**
     * Once set, it is never cleared in this class, so every later jumpToOther call returns at the
     * duplicate check.
     */
    private var isJumpToOtherDoing = false
    /**
     * True after an H5 ad click; it makes a logged-in user go to the main tab at once instead of
     * after the 800 ms delay.
     */
    private var hasJumpedToH5 = false
    /**
     * Keeps goMainTab from starting MainNavActivity twice when both the handler message and a
     * direct call reach it.
     */
    private var hasJumpToMain = false

    private var appIdsUpdater: MiitHelper.AppIdsUpdater? = null

    private val mHandler = SplashHandler(this)

    /**
     * Lets the ad countdown start only once. handlerAdData clears it, so a repeated ad event shows
     * the image but does not restart the timer.
     */
    private var isStartCount = true

    /**
     * Activity 已结束或已销毁时不执行跳转
     */
    private fun safeJump(action: () -> Unit) {
        // Callbacks from timers, the Handler and LiveBus can arrive after finish(), so routing and
        // finishing are skipped at that point.
        if (isFinishing || isDestroyed) return
        action()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    private var rxAdTimer: RxTimer? = null


    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_splash -> {
                isAdOnClick = true
                // Marks the click first, because adJumpHandle acts on room ads only when
                // isAdOnClick is set, and jumpToOther lets clicked ads through its ad gate.
                adJumpHandle()
            }
            R.id.tv_skip -> {
                // Cancelling clears isAdShowing, which opens jumpToOther's ad gate for the skip.
                cancelAdTimer()
                safeJump {
                    jumpToOther()
                }
            }
        }
    }


    /**
     * 获取广告的信息
     */
    private fun getAdvertiseInfo() {
        mViewModel?.getAdvertiseInfo()
    }

    /**
     * Starts the ad countdown; its label shows the remaining value on every tick. When the value
     * reaches 0 and the ad was not clicked, it marks the countdown finished and tries to route.
     */
    private fun handlerAdData() {
        isStartCount = false
        isAdShowing = true
        adCountdownFinished = false
        mAdvertiseEntity?.let { entity ->
            val down_time = entity.down_time
            // rxAdTimer is null after cancelAdTimer, so once the ad has been skipped or clicked
            // this safe call starts nothing. down_time is first truncated to an Int.
            rxAdTimer?.rxCountdown(
                down_time.toInt().toLong()
            ) { millisUntilFinished ->
                binding.tvSkip.setText("跳过广告 $millisUntilFinished")
                if (millisUntilFinished == 0L) {
                    if (!isAdOnClick) {
                        adCountdownFinished = true
                        safeJump {
                            jumpToOther()
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts on the chosen ad by its type. "1" stores link_url for later use and routes at once. "2"
     * stores the room target only when the ad was clicked. Any other type does nothing, and the
     * countdown keeps running.
     */
    private fun adJumpHandle() {
        if (mAdvertiseEntity != null) {
            val ad_type: String? = mAdvertiseEntity?.ad_type
            if (AD_JUMP_H5 == ad_type) {
                hasJumpedToH5 = true
                cancelAdTimer()
                AppMemContext.adUrl = mAdvertiseEntity?.link_url
                safeJump { jumpToOther() }
            } else if (AD_JUMP_ROOM == ad_type) {
                if (isAdOnClick) {
                    //进入房间
                    AppMemContext.room_id_cli = mAdvertiseEntity?.rid
                    AppMemContext.room_type_cil = mAdvertiseEntity?.room_type
                    // Routing before cancelAdTimer still passes the ad gate, because isAdOnClick
                    // is already true.
                    safeJump { jumpToOther() }
                    cancelAdTimer()
                }
            }
        }
    }

    /**
     * Also clears isAdShowing, so jumpToOther is no longer held back by the ad.
     */
    private fun cancelAdTimer() {
        if (rxAdTimer != null) {
            rxAdTimer?.cancel()
        }
        rxAdTimer = null
        isAdShowing = false
    }

    /**
     * Runs before any ad or init event can call jumpToOther, because the click listeners and
     * rxAdTimer must exist by then.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AppMemContext.isShowFloatView = false
        if(AppMemContext.SURE_PRIVACY) {
            CcProxy.dismissFloatView()
        }
        val data = intent.data
        if (data != null) {
            uid = data.getQueryParameter("uid")
            nickname = data.getQueryParameter("nickname")
            msgtype = data.getQueryParameter("msgtype")
            rid = data.getQueryParameter("rid")
            room_type = data.getQueryParameter("room_type")
            // Clearing the data makes later reads of intent.data return null, so the parameters
            // are captured only here.
            intent.setData(null)
        }
        binding.ivSplash.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
        rxAdTimer = RxTimer()
        // Without consent, both this method and initData ask for the dialog;
        // showPrivacyStatementDialog returns early if it is already showing.
        if(AppMemContext.SURE_PRIVACY) {
            mViewModel?.getDomain()
        }else{
            showPrivacyStatementDialog()
        }
    }

    /**
     * Fills in the OAID and then sets oaidOk, which jumpToOther waits for unless the timeout
     * fired. The flag is set on every path (old API level, callback with or without ids,
     * exception), so the gate cannot stay closed.
     */
    private fun getOaId() {
        // O 以下版本不获取 OAID，直接标记完成
        if (Build.VERSION.SDK_INT < 26) {
            SmsgStartupFlags.oaidOk.set(true)
            return
        }
        try {
            appIdsUpdater = MiitHelper.AppIdsUpdater { isSupport, ids ->
                if (isSupport && ids.isNotEmpty()) {
                    // OAID獲取成功
                    val instance = DeviceInfoHelper.getInstance()
                    instance.sDeviceInfo.oaid = ids
                    instance.updateMid()
                }
                // 無論成功或失敗都標記為完成，避免無限等待
                SmsgStartupFlags.oaidOk.set(true)
                // Logged-in users are routed by the init-complete and ad events instead, so this
                // retry is only for users who are not logged in.
                if (!AppMemContext.isLogin()) {
                    safeJump { jumpToOther() }
                }
            }
            val helper = MiitHelper.getInstance()
            helper.setOaidListener(appIdsUpdater)
            helper.getDeviceIds(application)
        } catch (e: Throwable) {
            LogUtils.e("Mdid/OAIDgetDeviceIds failed: ${e.message}")
            SmsgStartupFlags.oaidOk.set(true)
        }
    }


    /**
     * 用户同意隐私协议：保存状态、获取域名并初始化 BDConvert
     */
    private fun onPrivacyGranted() {
        AppCnfSpHelper.getInstance().setSurePrivacy(true)
        AppMemContext.SURE_PRIVACY = true
        mViewModel?.getDomain()
        PrivacyManager.setPrivacyGranted(true)
        val config = BDConvertConfig()
        config.setAutoSendLaunchEvent(true)
        config.setEnableOAID(true)
        config.setEnableLog(true)
        config.setPlaySessionEnable(true)
        BDConvert.init(AppMemContext.mApp, config)
    }

    /**
     * Needs consent; otherwise it only shows the dialog. IS_GET_DOMAIN is set here because
     * goMainTab refuses to run without it.
     */
    override fun initData() {
        if (!AppMemContext.SURE_PRIVACY) {
            showPrivacyStatementDialog()
            return
        }
        AppMemContext.IS_GET_DOMAIN = true
        ThirdSdkInitHelper.needPreInitNoPer(application)
        ThirdSdkInitHelper.init(application)
        mViewModel?.preCheckJgVerifyEnable()
        getOaId()
        CcProxy.updateUserInfo()
        cancelTimer()
        mTimer = Timer()
        val task = MyTimerTask()
        mTimerTask = task
        // java.util.Timer throws IllegalStateException when scheduled after it was cancelled, so
        // the retry uses a fresh Timer and task.
        try {
            mTimer?.schedule(task, 3000)
        } catch (e: IllegalStateException) {
            cancelTimer()
            mTimer = Timer()
            val retryTask = MyTimerTask()
            mTimerTask = retryTask
            mTimer?.schedule(retryTask, 3000)
        }
        mViewModel?.getAppConfig()

        StatisticsUtil.onEvent("901")
    }


    /**
     * Cancels and nulls both the timer and its task so a later initData starts clean and no stale
     * task fires.
     */
    private fun cancelTimer() {
        if (mTimer != null) {
            mTimer?.cancel()
        }
        if (mTimer != null) {
            mTimer?.purge()
        }
        mTimer = null
        if (mTimerTask != null) {
            mTimerTask?.cancel()
        }
        mTimerTask = null
    }

    override fun dataObserver() {
        super.dataObserver()
        // Registers this activity as the view before the subscriptions, so view-model callbacks
        // have a target.
        mViewModel?.setView(this)

        LiveBus.getDefault().run {
            // 结束当前界面
            absSubscribe("splash_activity", String::class.java).observe(this@SmsgSplashActivity, {
                safeJump { finish() }
            })

            // 极光初始化完毕-回掉
            absSubscribe(
                CommEventUtil.EVENT_KEY_JIGUANG_INITOK,
                Int::class.java
            ).observe(this@SmsgSplashActivity, {
                // Logged-in users check their token and fetch ads, and the ad event then drives
                // routing; others route right away.
                if (AppMemContext.isLogin()) {
                    mViewModel?.checkToken()
                    // 获取广告的信息
                    getAdvertiseInfo()
                } else {
                    safeJump { jumpToOther() }
                }
            })
            absSubscribe(CommEventUtil.EVENT_SPLASH_AD, List::class.java).observe(
                this@SmsgSplashActivity
            ) {
                var shown = false
                // An empty or missing list sets isTimeOut, so this jump passes the OAID and init
                // gates immediately.
                if (it == null || it.isEmpty()) {
                    isTimeOut = true
                    safeJump { jumpToOther() }
                    return@observe
                }
                // With three ads in the list, each launch shows one of them. An element that is
                // not an AdvertiseEntity gives null, shown stays false, and the code falls through
                // to the jump below.
                mAdvertiseEntity = it.random() as? AdvertiseEntity
                mAdvertiseEntity?.let {result ->
                    val picUrl = result.pic_url
                    if (!TextUtils.isEmpty(picUrl)) {
                        // 图片加载
                        val imgUrl = BitmapUtils.getImgUrl(
                            picUrl,
                            0,
                            ScreenUtils.getScreenWidth(),
                            "?imageView2/0/h/"
                        )
                        // 加载图片
                        ImageLoader.getInstance()
                            .loadImgWithoutDefault(
                                this@SmsgSplashActivity,
                                imgUrl,
                                binding.ivSplash
                            )
                        // 显示跳过按钮和图片
                        binding.tvSkip.visibility = View.VISIBLE
                        binding.ivSplash.visibility = View.VISIBLE
                        // The countdown starts only on the first ad event; after that isAdShowing
                        // keeps jumpToOther waiting.
                        if (isStartCount) {
                            // 处理实际数据
                            handlerAdData()
                        }
                        shown = true
                    }
                }
                if (!shown) {
                    safeJump { jumpToOther() }
                }
            }
        }
    }

    /**
     * Central router, called from the timer, the OAID callback, events, clicks, the countdown and
     * onResume. The checks run in this order: OAID done, JIGUANG_INIT done (both skipped on
     * timeout), not already routing, no ad holding the screen. Example: a logged-in user with no
     * ad and no early events is timed out at 3000 ms, and the Handler runs goMainTab 800 ms later.
     */
    fun jumpToOther() {
        // 未超时时需等待 OAID 回调完成
        if (!isTimeOut && !SmsgStartupFlags.oaidOk.get()) {
            return
        }
        if (!AppMemContext.JIGUANG_INIT && !isTimeOut) {
            return
        }
        //防止重复进入
        if (isJumpToOtherDoing) return
        //广告展示中且倒计时未结束、未点击时不跳转
        if (isAdShowing && !adCountdownFinished && !isAdOnClick) return
        isJumpToOtherDoing = true

        val userEntiry = AppMemContext.getUserEntiry()
        // A user with is_perfect equal to 0 goes to the phone-code login screen even if logged in;
        // this branch does not finish the splash.
        if (userEntiry != null && userEntiry.is_perfect == 0) {
            startActivity(
                Intent(this@SmsgSplashActivity, UserPhoneCodeLoginActivity::class.java)
            )
            Log.e("taga","11111111")
        }else if (mViewModel != null && mViewModel!!.isLogin()) {
            if (hasJumpedToH5) {
                Log.e("taga","2222222")
                goMainTab()
            } else {
                Log.e("taga","4444444444")
                // The delayed message reaches goMainTab through SplashHandler. onDestroy removes
                // it if the screen closes first.
                mHandler.sendEmptyMessageDelayed(ENTER_MAIN_TAB_NO_AD, WAIT_AD_TIME.toLong())
            }
        } else if (!isGoLogin) {
            Log.e("taga","33333333")
            isGoLogin = true
            goLoginActivity()
        }
    }

    /**
     * Needs IS_GET_DOMAIN and runs only once. An incoming offline push tagged TYPE_UMENG_OFFLINE
     * wins; otherwise any IM message info from CcProxy is forwarded as TYPE_IM_OFFLINE.
     */
    private fun goMainTab() {
        if (!AppMemContext.IS_GET_DOMAIN || hasJumpToMain) return
        hasJumpToMain = true
        val intent = Intent(this@SmsgSplashActivity, MainNavActivity::class.java)
        val startIntent = this@SmsgSplashActivity.intent
        if (startIntent != null) {
            // 优先判断APP在后台收到远程通知情况
            val activeType = startIntent.getIntExtra("offlineType", -1)
            if (activeType == ComponetKeyUtils.TYPE_UMENG_OFFLINE) {
                intent.putExtra("offlineType", ComponetKeyUtils.TYPE_UMENG_OFFLINE)
                intent.putExtra("notify_json", startIntent.getStringExtra("notify_json"))
            } else {
                // 否则取 IM 消息信息
                val msgImInfo = CcProxy.getMsgImInfo(startIntent)
                if (!msgImInfo.isNullOrEmpty()) {
                    intent.putExtra("offlineType", ComponetKeyUtils.TYPE_IM_OFFLINE)
                    intent.putExtra("notify_json", msgImInfo)
                }
            }
        }
        intent.putExtra("uid_tpns", uid)
        intent.putExtra("nickname_tpns", nickname)
        intent.putExtra("msgtype_tpns", msgtype)
        intent.putExtra("rid_tpns", rid)
        intent.putExtra("room_type_tpns", room_type)
        startActivity(intent)
        finish()
    }

    /**
     * Checks AppMemContext.isLogin here, not the view model's isLogin used in jumpToOther, so a
     * user can still land on MainNavActivity.
     */
    private fun goLoginActivity() {
        if (AppMemContext.isLogin()) {
            startActivity(Intent(this@SmsgSplashActivity, MainNavActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this@SmsgSplashActivity, UserPhoneCodeLoginActivity::class.java))
            finish()
        }
    }

    private fun showPrivacyStatementDialog() {
        // Keeps a second dialog from opening when initViews and initData both ask for one.
        if (mPrivacyStatementDialog?.isShowing == true) return

        val builder = PrivacyStatementDialog.Builder(this@SmsgSplashActivity, object :
            PrivacyStatementDialog.DialogCallBack {
            override fun sure() {
                if (mPrivacyStatementDialog != null) {
                    mPrivacyStatementDialog?.dismiss()
                }
                onPrivacyGranted()
            }

            override fun deny() {
                if (mPrivacyStatementDialog != null) {
                    mPrivacyStatementDialog?.dismiss()
                }
                // Refusing consent closes the splash without starting any SDK.
                finish()
            }
        })
        mPrivacyStatementDialog = builder.create()
        mPrivacyStatementDialog?.show()
    }


    /**
     * Runs on the Timer's own thread: updateMid happens there, and the flag change and routing are
     * posted to the UI thread.
     */
    private inner class MyTimerTask : TimerTask() {
        override fun run() {
            if (isFinishing || isDestroyed) return
            LogUtils.e("SplashActivity-----mTimerTask-----")
            DeviceInfoHelper.getInstance().updateMid()
            runOnUiThread {
                isTimeOut = true
                safeJump { jumpToOther() }
            }
        }
    }

    override fun initStatusBar() {
        // 状态栏深色字体
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(false)
            .init()
    }

    override fun onResume() {
        super.onResume()
        // After returning from a clicked ad, routing is tried again, because the earlier call may
        // have stopped at the OAID or init gates.
        if (isAdOnClick) {
            safeJump {
                jumpToOther()
            }
            cancelAdTimer()
        }
    }


    /**
     * 静态Handler内部类，否则可能会导致内存泄漏
     */
    class SplashHandler(smsgSplashActivity: SmsgSplashActivity) : Handler() {
        /**
         * 使用弱引用持有Activity实例
         */
        private val activityReference: WeakReference<SmsgSplashActivity?> =
            WeakReference<SmsgSplashActivity?>(smsgSplashActivity)

        /**
         * Holds the activity weakly and does nothing if the activity was collected, destroyed or
         * finishing.
         */
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ENTER_MAIN_TAB_NO_AD -> {
                    val activity: SmsgSplashActivity? = activityReference.get()
                    if (activity != null) {
                        //页面结束时，不执行后续操作
                        if (activity.isDestroyed || activity.isFinishing) {
                            return
                        }
                        if (activity.isGetAdData) {
                            return
                        }
                        activity.goMainTab()
                    }
                }

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending ENTER_MAIN_TAB_NO_AD so goMainTab cannot fire after destruction; the
        // timers and the OAID listener are released too.
        mHandler.removeCallbacksAndMessages(null)
        cancelTimer()
        cancelAdTimer()

        appIdsUpdater = null
        MiitHelper.getInstance().onDestroy()
        if (intent != null) {
            intent.setData(null)
        }
    }


    companion object {
        private const val ENTER_MAIN_TAB_NO_AD: Int = 4
        /**
         * Delay in milliseconds before a logged-in user is sent to the main tab.
         */
        private const val WAIT_AD_TIME = 800
        /**
         * Compared with AdvertiseEntity.ad_type in adJumpHandle.
         */
        const val AD_JUMP_ROOM: String = "2"

        const val AD_JUMP_H5: String = "1"


    }
}
