/*
 * Runs a third-party sign-in through the UMeng social SDK and hands the returned profile to a
 * UMLoginCallback. thirdLogIn first makes the share config require authorization when fetching
 * user info and marks the Tencent permission as granted, then asks the SDK for platform info with
 * an anonymous UMAuthListener. Its onComplete checks the auth map for each platform and calls
 * qqCallBack or wxLoginCallBack. onError and onCancel both end in the callback's onCancel with a
 * message naming the cause, so the caller receives failure and cancellation through the same
 * method.
 */
package com.lannetro.soundscape.utils

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.ui.activity.login.UMLoginCallback
import com.tencent.tauth.Tencent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Locale

class UMLoginUtil {
    companion object {

        /**
         *  社交平台的登录
         */
        fun thirdLogIn(
            umShareAPI: UMShareAPI, activity: Activity, platform: SHARE_MEDIA,
            thirdCallBack: UMLoginCallback
        ) {
            // The config is applied to the passed UMShareAPI before getPlatformInfo so that it
            // governs this request; with isNeedAuthOnGetUserInfo(true) the SDK authorizes before
            // returning user info.
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            umShareAPI.setShareConfig(config)
            Tencent.setIsPermissionGranted(true)

            umShareAPI.getPlatformInfo(activity, platform, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA?) {
                    // The start and end log lines carry millisecond timestamps formatted with
                    // Locale.CHINA, so the time spent in the SDK round trip can be read from the
                    // log.
                    LogUtils.e(
                        "ThirdLoginHandlerActivity",
                        "initViews: 2021/1/5------start------${
                            TimeUtils.getNowString(
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss:SSS",
                                    Locale.CHINA
                                )
                            )
                        }"
                    )
                    LogUtils.e(
                        "TestActivity",
                        "start " + platform
                    )
                }

                override fun onComplete(
                    platform: SHARE_MEDIA?,
                    action: Int,
                    authData: Map<String, String>?
                ) {
                    LogUtils.e(
                        "TestActivity",
                        "top onComplete " + platform
                    )
                    LogUtils.e(
                        "ThirdLoginHandlerActivity",
                        "initViews: 2021/1/5------end------${
                            TimeUtils.getNowString(
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss:SSS",
                                    Locale.CHINA
                                )
                            )
                        }"
                    )
                    // A null auth map ends here with no callback and no toast, so the caller gets
                    // no result for that attempt.
                    if (authData != null && thirdCallBack != null) {
                        when (platform) {
                            SHARE_MEDIA.QQ -> {
                                LogUtils.e(
                                    "TestActivity",
                                    "onComplete " + platform
                                )
                                // QQ requires a non-empty openid and access token; if either is
                                // missing the user sees a retry toast and no callback is made.
                                if (TextUtils.isEmpty(authData.get("openid")) || TextUtils.isEmpty(authData.get("accessToken"))) {
                                    ToastUtil.showToast("获取数据出错,请重试!")
                                    return
                                }

                                // unionid is not checked for QQ, and Kotlin's toString on a null
                                // map value yields the text null, so the callback can receive that
                                // string; the remaining fields go through as they are and may be
                                // null.
                                thirdCallBack.qqCallBack(
                                    authData.get("openid").toString(),
                                    authData.get("unionid").toString(),
                                    authData.get("accessToken"),
                                    "qq",
                                    authData.get("name"),
                                    authData.get("iconurl"),
                                    authData.get("gender")
                                )
                            }

                            SHARE_MEDIA.WEIXIN -> {
                                LogUtils.e(
                                    "TestActivity",
                                    "onComplete " + platform
                                )
                                // WeChat is keyed on unionid rather than openid, so unionid and
                                // the access token are the required fields here.
                                if (TextUtils.isEmpty(authData.get("unionid")) || TextUtils.isEmpty(
                                        authData.get("accessToken")
                                    )) {
                                    ToastUtil.showToast("获取数据出错,请重试!")
                                    return
                                }

                                // Unlike the QQ branch, no openid is passed, and the platform tag
                                // is the literal weixin.
                                thirdCallBack.wxLoginCallBack(
                                    authData.get("unionid").toString(), authData.get("accessToken"),
                                    "weixin",
                                    authData.get("name"),
                                    authData.get("iconurl"),
                                    authData.get("gender")
                                )
                            }
                            else -> {
                                // Any other platform is logged and refused with a toast, and the
                                // callback is not called.
                                LogUtils.e(
                                    "TestActivity",
                                    "Unsupported platform: " + platform
                                )
                                ToastUtil.showToast("暂不支持该登录方式")
                            }
                        }

                    }
                }

                // Errors are reported through onCancel with a platform-specific message; the
                // throwable and action code are not passed on.
                override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                    when (platform) {

                        SHARE_MEDIA.WEIXIN -> {
                            thirdCallBack.onCancel("微信登录出现异常")
                        }
                        SHARE_MEDIA.QQ -> {
                            thirdCallBack.onCancel("QQ登录出现异常")
                        }
                        else -> {
                            thirdCallBack.onCancel("出现异常")
                        }
                    }
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    // A user cancellation goes to the same callback method with its own message.
                    thirdCallBack.onCancel("操作已取消")

                }
            })
        }

    }
}
