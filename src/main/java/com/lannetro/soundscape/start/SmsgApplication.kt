/*
 * Serves as the application entry point. It registers the CC components, loads the stored privacy
 * consent, and initialises the shared utilities. Only when consent was already given does it start
 * DeviceInfoHelper and the BDConvert SDK. It then picks the Retrofit base URL from the
 * BaseUrlCount counter, configures AutoSize, builds the startup DAG and runs it on an
 * application-wide coroutine scope. Font scaling is held at the default by the getResources
 * override.
 */
package com.lannetro.soundscape.start

import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources

import com.billy.cc.core.component.CC
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lannetro.soundscape.Im.ComponetImPush
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.repository.HttpUrl
import com.lannetro.soundscape.app.util.LogManager
import com.lannetro.soundscape.cc.ComponetFq
import com.lannetro.soundscape.cc.ComponetFriend
import com.lannetro.soundscape.cc.ComponetRoom
import com.lannetro.soundscape.cc.ComponetUser
import com.lannetro.soundscape.comm.CommUtils
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.sp.AppCnfSpHelper
import com.lannetro.soundscape.utils.DeviceInfoHelper
import com.lannetro.soundscape.utils.rx.RetrofitHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig

class SmsgApplication : Application() {
    // 全局异步任务作用域（Application级，随进程销毁自动终止）
    // SupervisorJob: 子协程失败不影响 Scope 本身与其他子协程
    // Dispatchers.Default: CPU密集/后台任务的协程调度器
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        listOf(ComponetUser(), ComponetRoom(), ComponetFq(), ComponetImPush(), ComponetFriend()).forEach { CC.registerComponent(it) }
        // Set here so the consent-gated SDK block below sees the persisted choice.
        AppMemContext.SURE_PRIVACY = AppCnfSpHelper.getInstance().isSurePrivacy()

        Utils.init(this)
        LogManager.init()
        //全局使用生命周期感知
        LiveEventBus.config().autoClear(true)

        CommUtils.init(this)
        AppMemContext.init(this)

        if (AppMemContext.SURE_PRIVACY) {
            DeviceInfoHelper.getInstance().ensureInit(this)

            val config = BDConvertConfig()
            config.setAutoSendLaunchEvent(true) // 是否启动自动上报
            config.setEnableOAID(true) // 是否启用OAID
            config.setEnableLog(true) // 是否启用日志
            config.setPlaySessionEnable(true) // 是否启用PlaySession
            BDConvert.init(this, config)
        }

        val baseUrlCount =
            SPUtils.getInstance().getInt("BaseUrlCount", 0) //依次切换顺序：BASE_URL,BASE_URL1,BASE_URL2
        // Because 3 already matches this range, the branches resolve to: 0..3 gives BASE_URL, 4..6
        // gives BASE_URL1 and 7..9 gives BASE_URL2. For example, 7 selects BASE_URL2. A negative
        // value or 10 and above only shows the toast, and RetrofitHelper is not initialised.
        if (baseUrlCount in 0..3) {
            RetrofitHelper.init(this, HttpUrl.BASE_URL)
        } else if (3 <= baseUrlCount && baseUrlCount < 7) {
            RetrofitHelper.init(this, HttpUrl.BASE_URL1)
        } else if (6 <= baseUrlCount && baseUrlCount < 10) {
            RetrofitHelper.init(this, HttpUrl.BASE_URL2)
        } else ToastUtil.showToast("启动失败")

        // An IllegalArgumentException from the AutoSize setup is swallowed so that startup
        // continues.
        try {
            AutoSize.initCompatMultiProcess(this)
            AutoSizeConfig.getInstance()
                .setLog(true)
                .setUseDeviceSize(false) //屏幕适配
        } catch (ignored: IllegalArgumentException) {
        }

        // 启动 DAG：统一调度所有启动任务
        val dag = StartupGraphFactory.build(this, appScope)
        // runAll runs on Dispatchers.Default, so onCreate returns without waiting for the DAG. A
        // failing child does not cancel appScope because of its SupervisorJob.
        appScope.launch {//使用Application级协程作用域，避免依赖Activity/Fragment生命周期
            dag.runAll()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        appScope.cancel()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            // Reading resources calls the getResources override below, which resets the scaled
            // configuration.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // For example, a fontScale of 1.3 causes the configuration to be replaced with defaults,
        // so text renders at 1.0.
        if (resources.configuration.fontScale != 1.0f) {
            val newConfig = Configuration()
            newConfig.setToDefaults()
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

}
