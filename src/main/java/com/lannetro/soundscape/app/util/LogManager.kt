/*
 * Sets up console and file logging through LogUtils and crash logging through CrashUtils, with
 * every folder under one root picked from app storage. The directory fields are built on first
 * access to the object, which needs ApplicationUtil's context ready, and init() must run before
 * logs reach those folders.
 */
package com.lannetro.soundscape.app.util

import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LogUtils
import com.lannetro.soundscape.utils.ApplicationUtil

object LogManager {
    @JvmStatic
    fun init() {
        LogUtils.getConfig()
            .setLogSwitch(true)// 设置 log 总开关，包括输出到控制台和文件
            .setGlobalTag(APP_TAG)// 设置 log 全局标签
            .setLog2FileSwitch(true) // 打印 log 时是否存到文件的开关
            .setConsoleSwitch(IS_DEBUG_LOG) // 设置 log 是否输出到控制台
            .setDir(APP_LOGS_DIR) // 设置 log 文件存储目录

            .setFilePrefix("syu_app_log") // 设置 log 文件名前缀
            .setSaveDays(1); // 设置 log 文件保留天数


        //程序崩溃日志输出到crashLogs文件夹中
        CrashUtils.init(APP_CRASH_LOGS_DIR)

    }

    /**
     * Prefers the app-specific external "app_logs" folder; when getExternalFilesDir returns null,
     * such as with no external storage, it falls back to files/app_logs in internal storage.
     */
    private fun getExternalFilesDirPath(): String {
        val externalFilesDir = ApplicationUtil.getAppContext().getExternalFilesDir("app_logs")
        return if (externalFilesDir == null) {
            ApplicationUtil.getAppContext().filesDir.absolutePath + "/app_logs"
        } else {
            externalFilesDir.absolutePath
        }
    }

    /**
     * Same fallback for the cache: the external cache dir, else the internal cacheDir; it gives
     * the zip output root.
     */
    private fun getExternalCacheDirPath(): String {
        val externalCacheDir = ApplicationUtil.getAppContext().externalCacheDir
        return if (externalCacheDir == null) {
            ApplicationUtil.getAppContext().cacheDir.absolutePath
        } else {
            externalCacheDir.absolutePath
        }
    }

    private const val APP_TAG = "SYU-App"

    //是否输出日志到控制台
    private const val IS_DEBUG_LOG = true

    //外部存储日志目录
    private val APP_LOGS_DEBUG_DIR = getExternalFilesDirPath()

    //内部存储路径:/data/data/packageName/files/app_logs
    private val APP_LOGS_RELEASE_DIR = ApplicationUtil.getAppContext().filesDir.absolutePath + "/app_logs"

    //所有app日志内容根目录
    @JvmField
    val APP_ALL_LOGS_DIR = if (IS_DEBUG_LOG) APP_LOGS_DEBUG_DIR else APP_LOGS_RELEASE_DIR

    //app日志内容目录
    private val APP_LOGS_DIR = "$APP_ALL_LOGS_DIR/appLogs/"

    //crash程序崩溃日志内容目录
    private val APP_CRASH_LOGS_DIR = "$APP_ALL_LOGS_DIR/crashLogs/"

    //error捕获错误日志内容目录
    @JvmField
    val APP_ERROR_LOGS_DIR = "$APP_ALL_LOGS_DIR/errorLogs/"

    //日志生成zip文件目录
    @JvmField
    val APP_LOGS_ZIP_DIR = "${getExternalCacheDirPath()}/"
}
