/*
 * Base activity that builds its ViewBinding by reflection from the subclass's generic type
 * argument. It sets the binding root as the content view, then switches the window to an
 * edge-to-edge layout with a transparent status bar.
 */
package com.alvovel.soofun_android_demo

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 基础 Activity，统一沉浸式状态栏与 ViewBinding 绑定。
 */
@Suppress("UNCHECKED_CAST")
open class BaseGameActivity<T : ViewBinding> : FragmentActivity() {

    /** 通过反射获取的 ViewBinding 实例 */
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads T from the direct superclass declaration, so the concrete activity must extend
        // BaseGameActivity<SomeBinding> directly; a generic subclass in between would make this
        // cast fail.
        val type = (this::class.java.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<*>
        val inflate = type.getDeclaredMethod("inflate", LayoutInflater::class.java)
        binding = inflate.invoke(null, layoutInflater) as T

        setContentView(binding.root)

        enableImmersiveStatusBar()  // 启用沉浸式状态栏
    }

    /** 启用沉浸式状态栏 */
    protected fun enableImmersiveStatusBar(lightStatusBar: Boolean = true) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowInsetsControllerCompat(window, window.decorView)
            .isAppearanceLightStatusBars = lightStatusBar
    }
}
