/*
 * Holds the in-memory privacy consent flag, mirrors it into AppMemContext.SURE_PRIVACY, and lets
 * one caller defer work until consent is given. Only one listener is kept, so a second
 * registration made before consent replaces the first.
 */
package com.lannetro.soundscape.start

import com.blankj.utilcode.util.LogUtils
import com.lannetro.soundscape.app.base.AppMemContext

/**
 * 隐私状态管理器
 * 单例模式，用于在组件间共享隐私授权状态
 */
object PrivacyManager {
    private var privacyGranted = false
    private var privacyGrantedListener: (() -> Unit)? = null

    /**
     * 设置隐私已授权状态
     * 授权时通知监听器，并同步到 AppMemContext
     */
    fun setPrivacyGranted(granted: Boolean) {
        privacyGranted = granted
        AppMemContext.SURE_PRIVACY = granted

        if (granted) {
            privacyGrantedListener?.invoke()
            // Cleared after running, so a later setPrivacyGranted(true) does not run the same work
            // again.
            privacyGrantedListener = null
            LogUtils.d("PrivacyManager", "Privacy granted, notifying listeners")
        }
    }

    /**
     * 设置隐私授权监听器
     * 如果已经授权，立即调用；否则等待授权后调用
     */
    fun setPrivacyGrantedListener(listener: () -> Unit) {
        if (privacyGranted) {
            listener.invoke()
        } else {
            privacyGrantedListener = listener
        }
    }

    /**
     * 检查是否已授权
     */
    fun isPrivacyGranted(): Boolean {
        return privacyGranted
    }
}
