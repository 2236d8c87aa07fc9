/*
 * Assembles the app's startup work as a StartupDAG of named nodes and returns it. Each node
 * carries a dependency list, a condition, a dispatcher and a suspending block. Basic setup runs
 * first, but only in the main process. A privacy-consent gate comes next, and device info, OAID,
 * SDK pre-init and push registration wait on it. SVGA warm-up and the lazy SDKs run only behind
 * initBasic or with no dependencies at all. Nodes coordinate through the shared AppMemContext
 * fields, mainly SURE_PRIVACY, and through the SmsgStartupFlags atomics that the OAID and push
 * nodes set. Callback-based SDKs are wrapped in suspendCancellableCoroutine so that a node
 * finishes only when its callback or fallback fires.
 */
package com.lannetro.soundscape.start

import android.app.Application
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.repository.HttpUrl
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.comm.CommUtils
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.utils.DeviceInfoHelper
import com.lannetro.soundscape.utils.MiitHelper
import com.lannetro.soundscape.utils.StatisticsUtil
import com.lannetro.soundscape.utils.TUIConfig
import com.lannetro.soundscape.utils.rx.RetrofitHelper
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.tencent.bugly.crashreport.CrashReport
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

/**
 * 启动 DAG 图工厂
 * 
 * 要点：
 * 1. OAID 有超时（1500ms），失败不阻塞
 * 2. privacyCheck 条件执行，隐私已同意则直接跳过
 */
object StartupGraphFactory {

    /**
     * The application and the coroutine scope go straight into the StartupDAG constructor, and
     * nothing here starts a node; the nodes below just declare how their blocks relate.
     */
    fun build(app: Application, scope: CoroutineScope): StartupDAG {
        // An anonymous subclass with no overrides, so the DAG gets the default reporting behaviour
        // of DefaultStartupReporter.
        val reporter: StartupReporter = object : DefaultStartupReporter() {}
        // Every dag.add call below registers onto this single instance, and dependency names in
        // deps must match the name strings given to the other nodes.
        val dag = StartupDAG(app, reporter, scope)

        // ========== 节点 A: initBasic（仅主进程执行）==========
        dag.add(
            StartupNode(
                name = "initBasic",
                deps = emptyList(),
                dispatcher = Dispatchers.Default,
                condition = {
                    // 仅当前进程为主进程时执行
                    TextUtils.equals(
                        CommUtils.getCurProcessName(app),
                        app.packageName
                    )
                },
                block = { ctx ->
                    CC.enableVerboseLog(false)
                    CC.enableDebug(false)
                    CC.enableRemoteCC(false)
                    AppMemContext.init(app)

                    // 设备信息（未授权前使用临时 ID）
                    DeviceInfoHelper.getInstance().ensureInit(app)

                    // BaseUrl 动态切换
                    val count = SPUtils.getInstance().getInt("BaseUrlCount", 0)
                    if (count in 0..3) {
                        // The ranges are tested in order and their ends overlap, so a stored count
                        // of 3 picks BASE_URL, 6 picks BASE_URL1 and 9 picks BASE_URL2.
                        RetrofitHelper.init(ctx.application, HttpUrl.BASE_URL)
                    } else if (count in 3..6) {
                        // Reached only for counts 4 through 6, because 3 is already taken by the
                        // first range.
                        RetrofitHelper.init(ctx.application, HttpUrl.BASE_URL1)
                    } else if (count in 6..9) {
                        // Reached only for counts 7 through 9.
                        RetrofitHelper.init(ctx.application, HttpUrl.BASE_URL2)
                    } else {
                        // A negative count or one above 9 lands here, so RetrofitHelper.init is
                        // not called in this run and the node just shows a toast.
                        ToastUtil.showToast("启动失败")
                    }

                    // ActivityManager
                    ActivityManager.getInstance().init(app)

                    // AutoSize（兼容多进程）
                    try {
                        // Only IllegalArgumentException is caught here, so any other exception
                        // from AutoSize still leaves this block.
                        AutoSize.initCompatMultiProcess(ctx.application)
                        // The configuration is chained on the singleton, and it runs only if
                        // initCompatMultiProcess returned normally.
                        AutoSizeConfig.getInstance()
                            .setLog(true)
                            .setUseDeviceSize(false)
                    } catch (e: IllegalArgumentException) {
                        // 忽略
                    }
                }
            )
        )

        // ========== 节点 H: privacyCheck（条件执行，隐私未同意时等待）==========
        // 仅在隐私未同意时执行，已同意则自动跳过
        dag.add(
            StartupNode(
                name = "privacyCheck",
                deps = listOf("initBasic"),
                condition = { !AppMemContext.SURE_PRIVACY },  // 隐私未同意才执行
                dispatcher = Dispatchers.Main.immediate,
                block = { _ ->
                    // 隐私未同意时，等待用户确认
                    suspendCancellableCoroutine<Unit> { cont ->
                        // 请求设置隐私授权 Listener
                        LogUtils.d("Startup", "Waiting for privacy agreement...")
                        
                        // The listener is registered before the timeout is posted; whichever fires
                        // first resumes the node, and both go through the same isActive guard.
                        PrivacyManager.setPrivacyGrantedListener {
                            LogUtils.d("Startup", "Privacy granted, continuing startup...")
                            // Calling resume on a continuation that has already been resumed
                            // throws, so this check keeps the listener from failing after the
                            // timeout has won or after the scope has cancelled the node.
                            if (cont.isActive) {
                                cont.resume(Unit)
                            }
                        }
                        
                        // 超时保护，防止用户永远不点击
                        Handler(Looper.getMainLooper()).postDelayed({
                            // After 30 seconds the node completes even without consent, so
                            // SURE_PRIVACY can still be false downstream, and deviceInfo then
                            // takes its temporary-ID branch.
                            if (cont.isActive) {
                                LogUtils.w("Startup", "Privacy check timeout, continuing anyway")
                                cont.resume(Unit)
                            }
                        }, 30_000L)  // 30秒超时
                    }
                }
            )
        )

        
        // ========== 节点 B: svgaInit（后台预初始化）==========
        dag.add(
            StartupNode(
                name = "svgaInit",
                deps = emptyList(),  // 并行执行
                condition = { true },
                dispatcher = Dispatchers.Default,
                block = { ctx ->
                    SVGAInitializer.init(ctx.application)
                }
            )
        )


        // ========== deviceInfo 收敛为单入口（在 privacyCheck 之后）==========
        dag.add(
            StartupNode(
                name = "deviceInfo",
                deps = listOf("privacyCheck"),
                condition = { true },
                dispatcher = Dispatchers.Default,
                block = { ctx ->
                    if (AppMemContext.SURE_PRIVACY) {
                        // 已授权，获取完整设备信息
                        DeviceInfoHelper.getInstance().ensureInit(ctx.application)
                        DeviceInfoHelper.getInstance().fillAfterPrivacyGranted(ctx.application)
                        DeviceInfoHelper.getInstance().updatePerDeviceInfo()
                        DeviceInfoHelper.getInstance().updateMid()
                        LogUtils.d("Startup", "Device info initialized with privacy granted")
                    } else {
                        // 未授权，只初始化临时 ID
                        DeviceInfoHelper.getInstance().ensureInit(ctx.application)
                        LogUtils.d("Startup", "Device info initialized with temporary ID")
                    }
                }
            )
        )

        // ========== oaidFetch 超时与旁路 ==========
        dag.add(
            StartupNode(
                name = "oaidBypassBelowO",
                deps = listOf("privacyCheck"),
                condition = { Build.VERSION.SDK_INT < Build.VERSION_CODES.O && AppMemContext.SURE_PRIVACY },
                dispatcher = Dispatchers.Default,
                block = {
                    // SDK < 26 直接标记完成
                    SmsgStartupFlags.oaidOk.set(true)
                }
            )
        )

        // Both OAID nodes need consent, and the SDK level splits them: on API 25 only
        // oaidBypassBelowO applies, and on API 26 only oaidFetch does. Without consent neither
        // sets oaidOk. The 1500 ms timeoutMs is passed to the DAG as the limit for this
        // callback-driven block.
        dag.add(
            StartupNode(
                name = "oaidFetch",
                deps = listOf("privacyCheck"),
                condition = { Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppMemContext.SURE_PRIVACY },
                dispatcher = Dispatchers.Default,
                timeoutMs = 1500L,
                block = { ctx ->
                    // MiitHelper 是回调模式，需要用 suspendCancellableCoroutine 包装
                    suspendCancellableCoroutine<Unit> { cont ->
                        val idSupplier = object : MiitHelper.AppIdsUpdater {
                            // The helper calls this back, possibly on its own thread, and it is
                            // the normal way this node's continuation is resumed.
                            override fun OnIdsAvalid(supported: Boolean, ids: String) {
                                // An unsupported device and an empty id string are handled the
                                // same way: the stored oaid stays unchanged.
                                if (supported && ids.isNotEmpty()) {
                                    // The oaid is written before updateMid is called, so updateMid
                                    // runs with the fetched value already in sDeviceInfo.
                                    DeviceInfoHelper.getInstance().sDeviceInfo.oaid = ids
                                    DeviceInfoHelper.getInstance().updateMid()
                                    // Only the first 10 characters reach the log.
                                    LogUtils.d("OAID", "OAID fetched successfully: ${ids.take(10)}...")
                                } else {
                                    LogUtils.w("OAID", "OAID not supported or empty")
                                }
                                // The flag is set whether or not an id came back, because it
                                // records that the fetch finished, not that it succeeded.
                                SmsgStartupFlags.oaidOk.set(true)
                                // If the continuation has already been cancelled, a late callback
                                // still updates the flag and the oaid but does not resume.
                                if (cont.isActive) {
                                    cont.resume(Unit)
                                }
                            }
                        }
                        // The listener is set before getDeviceIds so that a callback delivered
                        // during that call still finds it.
                        try {
                            val helper = MiitHelper.getInstance()
                            helper.setOaidListener(idSupplier)
                            // If this returns without throwing, the node stays suspended until
                            // OnIdsAvalid fires or the node's timeout applies.
                            helper.getDeviceIds(ctx.application)
                        } catch (t: Throwable) {
                            // Throwable is caught, so errors as well as exceptions from the helper
                            // end up in this fallback.
                            LogUtils.e("Mdid/OAID", "getDeviceIds failed: ${t.message}")
                            SmsgStartupFlags.oaidOk.set(true)  // 失败也标记完成，避免阻塞
                            if (cont.isActive) {
                                cont.resume(Unit)
                            }
                        }
                    }
                }
            )
        )

        // ========== 节点 D: needPreInitNoPer（免权限预初始化）==========
        // 然后执行 SDK 预初始化
        // CcProxy、Bugly 只初始化一次
        // ========== needPreInitNoPer 依赖 deviceInfo + privacyCheck ==========
        dag.add(
            StartupNode(
                name = "needPreInitNoPer",
                deps = listOf("privacyCheck", "deviceInfo"),
                condition = { AppMemContext.SURE_PRIVACY && !AppMemContext.IS_INIT_NEED_PRE_NO_PER },
                dispatcher = Dispatchers.Default,
                block = { ctx ->
                    AppMemContext.IS_INIT_NEED_PRE_NO_PER = true

                    // 统计渠道初始化
                    StatisticsUtil.getInstance().initChannel(AppMemContext.UM_CHANNEL)

                    // 初始化 IM 推送组件
                    CcProxy.initImpushComponet(ctx.application)
                    
                    // 初始化数美 SDK（免权限）
                    AppMemContext.initShuMeiSdk()
                    
                    // 一键登录预取号
                    CcProxy.onekeyInitPreLogin()
                    
                    CcProxy.initUserComponet(ctx.application)
                    
                    // Bugly 初始化（仅主进程）
                    if (com.lannetro.soundscape.comm.CommUtils.isMainProcess(ctx.application)) {
                        // The IS_INIT_NEED_PRE_NO_PER flag set at the top of this block makes the
                        // node's condition false on any later evaluation. The Bugly call is
                        // wrapped so that a failure is logged and the rest of pre-init still
                        // counts as done.
                        try {
                            CrashReport.initCrashReport(
                                ctx.application,
                                "YOUR_BUGLY_APP_ID",       //APPID
                                false                      //调试模式
                            )
                            
                            // Logged only when initCrashReport returns normally.
                            LogUtils.d("Startup", "Bugly initialized")
                        } catch (e: Throwable) {
                            // The block keeps going after this, so the "Pre-init completed" log
                            // still follows.
                            LogUtils.e("Startup", "Bugly init failed: ${e.message}")
                        }
                    }
                    
                    LogUtils.d("Startup", "Pre-init completed")
                }
            )
        )

        // ========== 节点 F: initLazySdk（首页非关键 SDK）==========
        dag.add(
            StartupNode(
                name = "initLazySdk",
                deps = listOf("initBasic"),
                condition = { true },
                dispatcher = Dispatchers.Default,
                block = {
                    // 统计 SDK 预初始化
                    StatisticsUtil.getInstance().preInit()

                    // TUI 相关路径初始化
                    TUIConfig.initPath()
                    
                    LogUtils.d("Startup", "Lazy SDK initialized")
                }
            )
        )

        // ========== pushSetup（需要设备/隐私就绪）==========
        dag.add(
            StartupNode(
                name = "pushSetup",
                deps = listOf("privacyCheck", "deviceInfo", "needPreInitNoPer"),
                condition = { AppMemContext.SURE_PRIVACY },
                dispatcher = Dispatchers.Main.immediate,
                block = { ctx ->
                    val app = ctx.application
                    // 关闭调试日志
                    XGPushConfig.enableDebug(app, false)

                    // 配置小米离线通道的appkey和appid
                    XGPushConfig.setMiPushAppId(
                        app,
                        "YOUR_MIPUSH_APP_ID"
                    )
                    XGPushConfig.setMiPushAppKey(app, "YOUR_MIPUSH_APP_KEY")
                    XGPushConfig.enableOtherPush(app, true)
                    // 配置魅族离线通道的appkey和appid
                    XGPushConfig.setMzPushAppId(
                        app,
                        "YOUR_MZPUSH_APP_ID"
                    )
                    XGPushConfig.setMzPushAppKey(app, "YOUR_MZPUSH_APP_KEY")
                    // 配置OPPO离线通道的appkey和appid
                    XGPushConfig.setOppoPushAppId(
                        app,
                        "YOUR_OPPOPUSH_APP_ID"
                    )
                    XGPushConfig.setOppoPushAppKey(app, "YOUR_OPPOPUSH_APP_KEY")

                    // 创建通知渠道
                    XGPushManager.createNotificationChannel(
                        app,
                        "default_message",
                        "默认通知",
                        true,
                        true,
                        true,
                        Uri.parse("android.resource://" + app.packageName + "/" + R.raw.qt_notice1)
                    )

                    suspendCancellableCoroutine<Unit> { cont ->
                        XGPushManager.registerPush(
                            app,
                            object : XGIOperateCallback {
                                // Runs once XGPushManager registers. It is the only path that
                                // marks push as initialised and notifies listeners.
                                override fun onSuccess(data: Any, flag: Int) {
                                    // A safe cast: data that is not a String gives a null token,
                                    // and the token steps below are skipped.
                                    val token = data as? String
                                    LogUtils.d("TPush", "注册成功，设备token为：${token?.take(10)}...")
                                    // A null, empty or whitespace-only token skips the
                                    // offline-push config and the binding, but the flags below are
                                    // still set.
                                    if (!token.isNullOrBlank()) {
                                        CcProxy.v2TIMOfflinePushConfig(token)
                                        // The token is stored in bindTokens only when a user
                                        // entity is already present.
                                        if (AppMemContext.getUserEntiry() != null) {
                                            AppMemContext.bindTokens = token
                                        }
                                    }
                                    // Both the AppMemContext flag and the atomic flag are set, so
                                    // code reading either one sees push as initialised.
                                    AppMemContext.JIGUANG_INIT = true
                                    SmsgStartupFlags.jiguangInited.set(true)
                                    // Subscribers on EVENT_KEY_JIGUANG_INITOK get the value 1 once
                                    // registration succeeds.
                                    LiveBus.getDefault()
                                        .absPostEvent(CommEventUtil.EVENT_KEY_JIGUANG_INITOK, 1)
                                    // The guard matters here too, since a callback after
                                    // cancellation must not resume.
                                    if (cont.isActive) cont.resume(Unit)
                                }

                                // Failure resumes the node but leaves JIGUANG_INIT and
                                // jiguangInited unset, and no init event is posted.
                                override fun onFail(data: Any, errCode: Int, msg: String) {
                                    LogUtils.e("TPush", "注册失败，错误码：$errCode, 错误信息：$msg")
                                    // 失败也继续，避免阻塞
                                    if (cont.isActive) cont.resume(Unit)
                                }
                            }
                        )
                    }
                }
            )
        )

        return dag
    }
}
