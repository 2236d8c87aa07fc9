/*
 * Base activity that locks the screen to portrait, drops any fragments the fragment manager
 * already holds, reads status bar metrics and styles the bar with ImmersionBar, and pins the font
 * scale to the default. onCreate then sets the content from getContentView or getLayoutId and
 * calls the subclass hooks in a fixed order: bundle data, views, toolbar, listeners.
 */
package com.lannetro.soundscape.app.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.lannetro.soundscape.R
import kotlin.math.max

abstract class BaseActivity : AppCompatActivity() {
    companion object {

        private val TAG = "BaseActivity"

        fun getTAG() = TAG
    }

    protected var startTime: Long = 0

    protected var resultTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        try {
            // Removes every fragment already attached, such as ones restored from saved state, so
            // only fragments the subclass adds remain; commitAllowingStateLoss avoids an exception
            // if state was already saved, and any other failure is only logged.
            val fragments = supportFragmentManager.fragments
            val ft = supportFragmentManager.beginTransaction()
            for (fragment in fragments) {
                ft.remove(fragment)
            }
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            Log.d(TAG, "onCreate: ${e.message}")
        }
        initStatusHeight()
        initStatusBar()
        //防护屏幕攻击
        if (isScreenCapture()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        // A non-null getContentView takes precedence over getLayoutId; if neither is overridden,
        // no content view is set.
        if (getContentView() != null) {
            setContentView(getContentView())
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId())
        }

        // The hooks run after the content view is set, so initViews can look up views.
        initBundleData()
        initViews(savedInstanceState)
        initToolBar()
        initListener()
    }



    override fun onDestroy() {
        super.onDestroy()
        resultTime = System.currentTimeMillis() - startTime
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // toInt truncates, so a scale of 1.3 gives 1 and skips this branch, while 2.0 or 0.85
        // reads resources, whose override resets the scale.
        if (newConfig.fontScale.toInt() != 1) {//非默认值
            resources
        }
        super.onConfigurationChanged(newConfig);
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // Any non-default font scale is replaced by a default configuration on every resources
        // lookup, so text size ignores the system font setting.
        if (res.configuration.fontScale != 1.0f) {//非默认值
            val newConfig = Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res;
    }


    protected open fun getContentView(): ViewGroup? = null


    /**
     * 动态获取布局文件
     *
     * @return 布局文件资源id
     */
    protected open fun getLayoutId(): Int = 0


    /**
     * 初始化相关数据
     */
    protected open fun initBundleData() {

    }

    /**
     * 初始化view相关
     *
     * @param savedInstanceState : 用于数据的存储与恢复
     */
    protected open fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * toolbar
     */
    protected open fun initToolBar() {
    }

    /**
     * 初始化listener相关
     */
    protected open fun initListener() {

    }

    protected var hasNotchScreen /*刘海屏*/ = false

    protected var notchScreenHeight /*刘海高度*/ = 0

    protected var statusHeight /*状态栏高度*/ = 0

    fun initStatusHeight() {
        hasNotchScreen = ImmersionBar.hasNotchScreen(this)
        notchScreenHeight = ImmersionBar.getNotchHeight(this)
        statusHeight = ImmersionBar.getStatusBarHeight(this)
        // The notch height is raised to at least the status bar height; for example, a notch of 0
        // and a status bar of 72 give 72.
        notchScreenHeight = max(notchScreenHeight, statusHeight)
    }

    protected open fun initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true) //解决软键盘与底部输入框冲突问题
                .statusBarColor(R.color.bgEBEEF5)
                .init()
    }

    /*是否禁止截屏*/
    protected fun isScreenCapture(): Boolean = false

}
