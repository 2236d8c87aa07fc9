/*
 * Sets up the JVerification one-tap login page and sends each outcome to another login screen.
 * onekeyInitPreLogin initialises the SDK and broadcasts over LiveBus when it finishes. onekeyLogin
 * styles the auth page, attaches custom views built by the get*View helpers, then starts
 * loginAuth. The static isChecked flag is shared state: onekeyLogin resets it, the auth page event
 * listener updates it, and the click handlers and startPhoneActivity refuse to navigate while it
 * is false. Results leave through startThirdLoginHandlerActivity, startPhoneActivity or
 * startPhonePasswordLoginActivity, and each passes callId on in the Intent.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.util.CustomToast;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.UiUtil;
import com.zhangyue.we.x2c.X2C;

import java.util.ArrayList;

import org.json.JSONObject;

public class OnekeyLoginHelper {

    private static final String TAG = "OnekeyLoginHelper";

    /**
     * Mirrors the privacy checkbox on the auth page. Only the listener in onekeyLogin writes it,
     * and onekeyLogin resets it before each loginAuth. Because it is static, every view built here
     * reads the same value, and it keeps its value between calls.
     */
    private static boolean isChecked;

    /**
     * Turns SDK debug mode off, then initialises the SDK with a 5000 ms timeout. Success is
     * reported asynchronously through the callback.
     */
    public static void onekeyInitPreLogin(final Context context) {
/*JVerificationInterface.init接口初始化.

入参: context-上下文 ; int - 超时时间(ms) ; RequestCallback - 回调*/
        JVerificationInterface.setDebugMode(false);
        int timeOut = 5000;
        JVerificationInterface.init(context, timeOut, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {
//                code	返回码，8000代表SDK初始化成功
                if (code == 8000) {
                    LogUtils.e(TAG, "极光认证初始化成功。");
                }
                LogUtils.e(TAG, "onekeyInitPreLogin:code=" + code + ",msg=" + content);

                // Set and broadcast for every result code, not only 8000, so subscribers learn
                // that init has finished, not that it succeeded.
                AppMemContext.JIGUANG_INIT = true;
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_JIGUANG_INITOK, 0);
            }
        });

    }

    /**
     * Styles and installs the auth page, resets isChecked, then opens the SDK login page. The
     * verify callback handles codes as follows: 6000 carries the token in content and goes to the
     * third-party handler as login type 3; 6002 and 6004 are ignored; 6006 clears the pre-login
     * cache; every other code goes to the phone-code screen, which startPhoneActivity still blocks
     * unless the checkbox was ticked.
     */
    public static void onekeyLogin(final UserPhoneCodeLoginActivity context, final String callId) {
        LogUtils.e("onekeyLogin");
        StatisticsUtil.onEvent("dssLogin_oneKey");

        // Two entries, in display order, that become the agreement and privacy links in the
        // privacy bar.
        final ArrayList<PrivacyBean> privacyList = new ArrayList<>();
        PrivacyBean serviceProtocol = new PrivacyBean("用户协议", WebUrls.WEB_USER_AGREEMENT, "");
        PrivacyBean userPrivacy = new PrivacyBean("隐私政策", WebUrls.WEB_USER_PRIVACE, "");
        privacyList.add(serviceProtocol);
        privacyList.add(userPrivacy);
        // Writes bind_choose = false into the bind_yzm preferences before the page opens. commit
        // writes synchronously on the calling thread.
        context.getSharedPreferences("bind_yzm",
                Context.MODE_PRIVATE).edit().putBoolean("bind_choose",
                false).commit();

        // 屏幕宽度(dp)的0.688，作为左边距
        int anotherPhone = (int) (UiUtil.px2dip(context, ScreenUtils.Companion.getScreenWidth(context)) * 0.688);

        /**
         * X轴是从屏幕左边到右边
         * Y轴是从屏幕顶部到底部
         */

        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setNeedStartAnim(false)//进入授权页时，是否需要activity跳转动画
                .setNeedCloseAnim(false)//关闭授权页时，是否需要activity跳转动画
                .setAuthBGImgPath("ic_user_phone_login_bg")//授权页背景图
                //导航栏
                .setNavHidden(true)
                .setStatusBarColorWithNav(false)
                .setIsPrivacyViewDarkMode(true) //隐私协议界面是否采用深色模式
                .setStatusBarHidden(false)//授权页状态栏是否隐藏
                .setStatusBarDarkMode(false) //状态栏是否采用深色模式
                .setStatusBarTransparent(true)//授权页状态栏是否透明

                //logo图标
                .setLogoHidden(true)//授权页logo隐藏


                //极光logo相关
                .setSloganBottomOffsetY(30)//底部slogan相对于底部偏移量


                //号码栏
                .setNumberColor(Color.parseColor("#111111"))//授权页号码栏字体颜色
                .setNumberSize(26)//授权页号码栏字体大小sp
                .setNumberTextBold(true)
                .setNumFieldOffsetY(360)//授权页号码栏y偏移

                //登录按钮
                .setLogBtnText("本机号码一键登录")//授权页登录按钮文字
                .setLogBtnTextColor(Color.parseColor("#111111"))
                .setLogBtnTextBold(true)//登录按钮字体加粗
                .setLogBtnTextSize(15)//登录按钮字体大小sp
                .setLogBtnTextColor(Color.parseColor("#111111"))//授权页登录按钮字体颜色
                .setLogBtnImgPath("shape_solid_0adcdf_r27")//授权页登录按钮背景图
                .setLogBtnWidth(303)
                .setLogBtnHeight(54)
                .setLogBtnOffsetY(450)//授权页登录按钮y偏移

                //自定义xml实现其他登录方式
                .addCustomView(getOtherPhoneButtonView(context), false, null)
                .addCustomView(getAnotherPhoneView(context, anotherPhone), false, null)


                //隐私页面
                .setPrivacyNameAndUrlBeanList(privacyList)
                .setAppPrivacyColor(Color.parseColor("#8C9494"), Color.parseColor("#FFB700"))//协议文字颜色
                .setPrivacyCheckboxSize(15)//授权页协议栏checkbox大小
                .setPrivacyTextCenterGravity(true)//显示居中
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyCheckboxInCenter(false)//checkbox和协议内容是否居中
                .setPrivacyCheckboxHidden(false)//是否隐藏协议栏的checkbox
                .setPrivacyTextSize(11)//协议文字大小sp
                .setPrivacyText("我已阅读并同意", "并使用本机号码登录中国移动提供认证服务")//第一个是条款的前缀，第二个是条款的后缀
                .setSloganHidden(true)//隐藏标语
                .setPrivacyStatusBarColorWithNav(true)//授权页协议栏状态栏颜色是否跟导航栏颜色一致
                .setPrivacyStatusBarTransparent(true)
                .enablePrivacyCheckDialog(false)//是否显示隐私协议页面的checkbox提示框
                .setPrivacyMarginB(185)//协议文字相对于底部y偏移
                .setPrivacyMarginL(37)//设置协议栏左边缘边距
                .setPrivacyMarginR(36)//设置协议栏右边缘边距
                .setCheckedImgPath("ic_login_checked_new")
                .setUncheckedImgPath("ic_login_normal_new")
                .enableHintToast(true, CustomToast.showNoSelectToast(context,
                        "您还没有阅读同意《用户协议》与《隐私政策》"))

                .build();

        // Installs the config built above, so it has to run before loginAuth. That config includes
        // both custom views; the second one's left margin, anotherPhone, is 0.688 of the screen
        // width in dp, so a 360 dp screen gives (int) 247.68 = 247.
        JVerificationInterface.setCustomUIWithConfig(uiConfig, uiConfig);

        // Reset before each page opens so that a tick left over from an earlier page does not
        // unlock the button handlers of the new one.
        isChecked = false;

        LoginSettings loginSettings = new LoginSettings();
        // With auto-finish off, the auth page stays open after a result. The custom-view handlers
        // close it explicitly through dismissLoginAuthActivity.
        loginSettings.setAutoFinish(false);
        // 15 * 1000 = 15000 ms timeout for the login request.
        loginSettings.setTimeout(15 * 1000);
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogUtils.d(TAG, "JVerificationInterface.loginAuth type == " + cmd);
                // Following the inline notes, event 6 means the checkbox was ticked and 7 means it
                // was unticked. Any other event is only logged.
                if (cmd == 6) {//勾选
                    isChecked = true;
                }
                if (cmd == 7) {//取消勾选
                    isChecked = false;
                }
            }
        });


        JVerificationInterface.loginAuth(context, loginSettings, new VerifyListener() {
            @Override
            public void onResult(final int code, final String content, final String operator,
                                 JSONObject o) {
//                code	    返回码，6000为获取loginToken成功
//                content	code=6000时为loginToken，code非6000时为错误信息
//                operator	运营商类型

                LogUtils.d(TAG, "JVerificationInterface.loginAuth code == " + code);
                LogUtils.d(TAG, "JVerificationInterface.loginAuth content == " + content);
                LogUtils.d(TAG, "JVerificationInterface.loginAuth operator == " + operator);
                if (code != 6000) {
                    if (code == 6002 || code == 6004) {//不处理

                    } else if (code == 6006) {
                        // Drops the cached pre-login result; no screen is opened for this code.
                        JVerificationInterface.clearPreLoginCache();
                    } else {
                        // Any other failure falls back to the phone-code screen. If isChecked is
                        // false, only the agreement toast appears.
                        startPhoneActivity(context, callId);
                    }
                } else {
                    // 3: 一键登录
                    startThirdLoginHandlerActivity(context, 3, content, callId);
                }
            }
        });

    }

    /**
     * Inflates user_onekey_one_bg_video as a wrap-content view pinned to the top of its
     * RelativeLayout parent.
     */
    public static View getBgVideo(Context context) {
        RelativeLayout.LayoutParams linearLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View view = X2C.inflate(context, R.layout.user_onekey_one_bg_video, null);
        linearLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        view.setLayoutParams(linearLp);
        return view;
    }

    /**
     * Builds the other-number button, centred horizontally 520 dp from the top. Tapping it closes
     * the auth page, then opens the phone-code screen with an empty callId, still gated by
     * isChecked.
     */
    public static View getOtherPhoneButtonView(final Context context) {
        RelativeLayout.LayoutParams linearLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        final View view = X2C.inflate(context, R.layout.user_onekey_other_phone_button,
                null);


        TextView tvOtherPhoneLogin = view.findViewById(R.id.tv_other_phone_login);
        // The new screen starts only inside the dismiss callback, so the auth page closes first.
        // The callback's code is not checked.
        tvOtherPhoneLogin.setOnClickListener(v -> JVerificationInterface.dismissLoginAuthActivity(false, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String result) {
                startPhoneActivity(context, "");

            }
        }));

        linearLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        linearLp.topMargin = ScreenUtils.Companion.dip2px(context, 520.0F);
        view.setLayoutParams(linearLp);
        return view;

    }

    /**
     * Builds the image button 420 dp from the top, with leftMargin dp from the left; onekeyLogin
     * passes 0.688 of the screen width in dp. Tapping it only closes the auth page and opens no
     * other screen.
     */
    public static View getAnotherPhoneView(final Context context, float leftMargin) {
        RelativeLayout.LayoutParams linearLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        final View view = X2C.inflate(context, R.layout.user_onekey_one_key_customview_another_phone, null);


        ImageView iv_other_login = view.findViewById(R.id.iv_other_login);
        iv_other_login.setOnClickListener(v -> JVerificationInterface.dismissLoginAuthActivity());


        linearLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        linearLp.topMargin = ScreenUtils.Companion.dip2px(context, 420.0F);
        // leftMargin arrives in dp, the same unit anotherPhone was computed in via px2dip, and is
        // converted here.
        linearLp.leftMargin = ScreenUtils.Companion.dip2px(context, leftMargin);
        view.setLayoutParams(linearLp);
        return view;

    }

    /**
     * Returns true when the manufacturer contains "huawei" and the model contains "p20" or "eml",
     * compared in lower case. Any exception leaves the result false.
     */
    private static boolean isHuaweiP20(Context context) {
        boolean rs = false;
        try {
            String mBrand = Build.MANUFACTURER.toLowerCase();
            String mModel = Build.MODEL.toLowerCase();
            if (mBrand.contains("huawei")) {
                if (mModel.contains("p20") || mModel.contains("eml")) {
                    rs = true;
                }
            }
        } catch (Exception e) {
        }
        return rs;
    }


    /**
     * Builds a full-width bar pinned to the parent's bottom with QQ, WeChat and password-or-code
     * buttons. Every button shows the agreement toast and stops while isChecked is false.
     * Otherwise QQ and WeChat open the third-party handler as types 1 and 2 with no token, and the
     * third button closes the auth page and then opens the password screen with the back control
     * shown.
     */
    public static View getBottomView(final Context context, final
    String callId) {

        RelativeLayout.LayoutParams linearLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        final View view = X2C.inflate(context, R.layout.common_other_login, null);

        ImageView iv_qq = view.findViewById(R.id.iv_qq);
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChecked) {
                    ToastUtil.showToast("您还没有阅读同意《用户协议》与《隐私政策》");
                    return;
                } else {
                    // 1: QQ登录
                    startThirdLoginHandlerActivity(context, 1, null, callId);

                }
            }
        });


        ImageView iv_wechat = view.findViewById(R.id.iv_wechat);
        iv_wechat.setOnClickListener(v -> {
            if (!isChecked) {
                ToastUtil.showToast("您还没有阅读同意《用户协议》与《隐私政策》");
                return;
            } else {
                // 2: 微信登录
                startThirdLoginHandlerActivity(context, 2, null, callId);

            }
        });

        ImageView iv_password_or_code = view.findViewById(R.id.iv_password_or_code);
        iv_password_or_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isChecked) {
                    ToastUtil.showToast("您还没有阅读同意《用户协议》与《隐私政策》");
                    return;
                } else {
                    // Waits for the auth page to close before starting the password screen, so the
                    // two pages never overlap.
                    JVerificationInterface.dismissLoginAuthActivity(false, new RequestCallback<String>() {
                        @Override
                        public void onResult(int code, String result) {
                            startPhonePasswordLoginActivity(context, callId, true);

                        }
                    });
                }
            }
        });

        linearLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        view.setLayoutParams(linearLp);
        return view;

    }


    /**
     * Builds the top image, centred horizontally and topMarginNumber dp below the parent's top.
     */
    public static View getTopView(Context context, float topMarginNumber) {
        RelativeLayout.LayoutParams linearLp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        View view = X2C.inflate(context, R.layout.user_onekey_one_key_customview_top_img, null);

        linearLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        linearLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        linearLp.topMargin = ScreenUtils.Companion.dip2px(context, topMarginNumber);

        view.setLayoutParams(linearLp);
        return view;
    }


    /**
     * Opens the phone-code screen with callId, or only shows a toast when the privacy box is
     * unticked. This gate covers both the verify-failure fallback and the other-number button.
     */
    private static void startPhoneActivity(final Context context, final
    String callId) {
        if (!isChecked) {
            ToastUtil.showToast("您还没有阅读同意《用户协议》与《隐私政策》");
            return;
        }
        Intent intent = new Intent(context, UserPhoneCodeLoginActivity.class);
        intent.putExtra("callId", callId);
        CommUtils.startActivity(context, intent);
    }

    /**
     * Opens the same screen as startPhoneActivity but skips the isChecked check. It also adds type
     * "PhoneCode" and isshowback true.
     */
    private static void jumpPhoneCodeLoginActivity(final Context context, final
    String callId) {
        Intent intent = new Intent(context, UserPhoneCodeLoginActivity.class);
        intent.putExtra("callId", callId);
        intent.putExtra("type", "PhoneCode");
        intent.putExtra("isshowback", true);
        CommUtils.startActivity(context, intent);
    }

    /**
     * Opens the password screen, passing callId and whether a back control should be shown.
     */
    private static void startPhonePasswordLoginActivity(final Context context, String callId,
                                                        boolean isshowback) {
        Intent intent = new Intent(context, UserPhonePasswordLoginActivity.class);
        intent.putExtra("callId", callId);
        intent.putExtra("isshowback", isshowback);
        CommUtils.startActivity(context, intent);
    }

    /**
     * Single exit to ThirdLoginHandlerActivity. login_type is 1 for QQ, 2 for WeChat and 3 for
     * one-tap; callers here pass a non-null onekey_token only for type 3. from is always 1 from
     * this class.
     */
    private static void startThirdLoginHandlerActivity(final Context context, int loginType, final String
            oneKeyToken, final String callId) {
        Intent intent = new Intent(context, ThirdLoginHandlerActivity.class);
        intent.putExtra("login_type", loginType);
        intent.putExtra("onekey_token", oneKeyToken);
        intent.putExtra("callId", callId);
        intent.putExtra("from", 1);
        CommUtils.startActivity(context, intent);
    }

}
