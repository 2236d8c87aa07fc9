/*
 * Base activity whose onCreate creates the view model, inflates the view binding by reflection and
 * sets it as content. It then calls the subclass hooks in a fixed order: initViews, initData,
 * initListener, initObser. It also keeps the font scale at the default by resetting the
 * configuration whenever getResources finds another value.
 */
package com.lannetro.soundscape.app.bases

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType

/**
 * Activity基类
 */
abstract class BaseActivity2<VB : ViewBinding, T : BaseViewModel> : AppCompatActivity() {
    lateinit var mContext: Context
    lateinit var mBinding: VB

    /**
     * 获取当前视图对象
     */
    protected open fun getContentView(): ViewGroup? {
        return null
    }

    /**
     * ViewModel的变量名
     */
    lateinit var mViewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = createViewModel()
        mBinding = inflateBinding(layoutInflater)
        // mContext is the base context, not the activity itself.
        mContext = baseContext
        setContentView(mBinding.root)
        initStatusBar()
        initViews(savedInstanceState)
        initData()
        initListener()
        initObser()
    }

    /**
     * 重新定义缩放规则
     * @param newConfig Configuration
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale.toInt() != 1) {
            // Read only for its side effect, since the getResources override resets the font
            // scale. Example: a scale of 1.3 truncates to 1, so this branch runs only below 1 or
            // at 2 and above.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 字体缩放固定为默认值
     * @return Resources
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) {
            //非默认值
            val newConfig = Configuration()
            // setToDefaults puts fontScale back at 1, so the check passes on later calls until the
            // configuration changes again.
            newConfig.setToDefaults()
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

    /**
     * 通过反射调用 ViewBinding 的 inflate 创建实例
     */
    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(layoutInflater: LayoutInflater): VB =
        (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0].let {
            it as Class<VB>
        }.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB


    /**
     * 设置状态栏等相关属性
     */
    protected open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .keyboardEnable(false)
            .init()
    }

    /**
     * Activity创建时调用
     * @param savedInstanceState Bundle?
     */
    protected abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * Activity创建时调用
     */
    protected abstract fun createViewModel(): T

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    /**
     * 设置一些监听
     */
    protected abstract fun initListener()

    /**
     * 监听一些观察者
     */
    protected abstract fun initObser()
}
