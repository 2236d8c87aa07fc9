/*
 * Runs a one-tap phone-number binding screen on the JVerification SDK. preLogin warms up the SDK.
 * onekeyBind computes layout offsets from the screen size, adds custom views for a top image, a
 * phone view and a third-party login row, applies the UI config and starts loginAuth. A successful
 * result, or a tap on a third-party icon once the row's own agreement box is checked, launches
 * ThirdLoginHandlerActivity with a login type and callId. It then posts a splash_finish event on
 * LiveBus. Each call rebuilds every view, and the close view is kept only through the static weak
 * reference.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.CustomToast;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.login.ThirdLoginHandlerActivity;
import com.zhangyue.we.x2c.X2C;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONObject;

public class OneKeyBindHelper {

    /**
     * Weak, so holding it keeps neither the view nor its Context alive; each onekeyBind call
     * overwrites it.
     */
    public static WeakReference<View> finishOnkeyVv;

    public OneKeyBindHelper() {
    }

    /**
     * Prefetch with a 1500 ms timeout; the result code and message are only logged.
     */
    public static void preLogin(Context context) {
        JVerificationInterface.preLogin(context, 1500, new PreLoginListener() {
            @Override
            public void onResult(int code, String message, JSONObject json) {
                LogUtils.e(TAG, "[" + code + "]message=" + message);
            }
        });
    }


    public static void onekeyBind(Context context, String callId, boolean isCert) {
        // A null context returns before any view is built or any SDK call is made.
        if (null == context) {
            return;
        }
        ArrayList<PrivacyBean> privacyList = new ArrayList<>();
        privacyList.add(new PrivacyBean("《用户协议》", WebUrls.WEB_USER_AGREEMENT, "以及"));
        privacyList.add(new PrivacyBean("《隐私政策》", WebUrls.WEB_USER_PRIVACE, "和"));



        // Both sizes go through UiUtil.px2dip, and the fractions below are taken of those values.
        // A height of 780 gives phoneY 327 (0.42), a button offset of 374 (0.48) and a top-image
        // margin of 108 (0.139).
        int screenHeight = (UiUtil.px2dip(context, ScreenUtils.Companion.getScreenHeight(context)));
        int screenWidth = (UiUtil.px2dip(context, ScreenUtils.Companion.getScreenWidth(context)));
        int phoneY = (int) (screenHeight * 0.42);

        View finishOnkeyVv = getCloseView(context);

        OneKeyBindHelper.finishOnkeyVv = new WeakReference<>(finishOnkeyVv);

        // The privacy checkbox starts unchecked, and the hint toast comes from CustomToast. The
        // phone view gets phoneY as its top margin, the same value used for the number field
        // offset.
        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                .setNavHidden(true)
                .setStatusBarColorWithNav(false)
                .setStatusBarHidden(false)
                .setStatusBarDarkMode(false)
                .setStatusBarTransparent(false)
                //hide logo
                .setLogoHidden(true)
                .setSloganBottomOffsetY(30)
                //set number
                .setNumberColor(Color.parseColor("#333333"))

                .setNumberSize(19)
                .setNumberTextBold(true)
                .setNumFieldOffsetY(phoneY)
                //set log in button
                .setLogBtnText("用此手机号一键绑定")
                .setLogBtnTextBold(true)
                .setLogBtnTextSize(14)

                .setLogBtnTextColor(Color.parseColor("#FF000000"))
                .setLogBtnImgPath("login_btn_bg_white")
                .setLogBtnWidth(265)
                .setLogBtnHeight(59)
                .setLogBtnTextBold(true)
                .setLogBtnOffsetY((int) (screenHeight * 0.48))
                .setCheckedImgPath("ic_login_checked_new")
                .setUncheckedImgPath("ic_login_normal_new")
                //配置其他登录方式
                .addCustomView(getAnotherPhoneView(context, callId, phoneY, (int) (screenWidth * 0.688)), false, null)
                .addCustomView(getBottomView(context, callId), false, null)
                .addCustomView(getTopView(context, (int) (screenHeight * 0.139)), false, null)


                //set service text
                .setAppPrivacyOne("《用户协议》", WebUrls.WEB_USER_AGREEMENT)
                .setAppPrivacyTwo("《隐私政策》", WebUrls.WEB_USER_PRIVACE)
                .setAppPrivacyColor(Color.parseColor("#FFCCCCCC"), Color.parseColor("#FFFFFF"))
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxSize(12)
                .setPrivacyState(false)
                .setPrivacyTextWidth(220)
                .setPrivacyTextCenterGravity(false)
                .setPrivacyWithBookTitleMark(true)
                .setPrivacyTextSize(11)

                .setPrivacyText("已阅读并同意", "并使用本机号码登录")
                .setSloganHidden(true)
                .setPrivacyOffsetY(82)
                .setPrivacyCheckboxInCenter(false)
                .enableHintToast(true, CustomToast.showTextToas(context, "您还没有阅读同意《用户协议》与《隐私政策》"))
                .build();


        // Applied before loginAuth below, which opens the screen with this config.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);

        JVerificationInterface.loginAuth(context, false, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject jsonObject) {
                LogUtils.e(" onekey onResult  = " + code);
                // Code 6000 carries the token in content and goes to login type 4. Code 6002 is
                // ignored without logging, and every other code is logged.
                if (code == 6000) {
                    startThirdLoginHandlerActivity(context, 4, content, callId);
                } else if (code != 6002) {
                    LogUtils.e("jlog loginAuth msg =" + content);
                }
            }
        });


    }


    /**
     * login_type is 1 or 2 from the bottom icons and 4 from one-tap; onekey_token is null for the
     * icons. The splash-finish event is posted right after the activity is started.
     */
    private static void startThirdLoginHandlerActivity(Context context, int type, String oneKeyToken, String callId) {
        Intent intent = new Intent(context, ThirdLoginHandlerActivity.class);
        intent.putExtra("login_type", type);
        intent.putExtra("onekey_token", oneKeyToken);
        intent.putExtra("callId", callId);
        CommUtils.startActivity(context, intent);

        closeSplashActivity();
    }


    private static final String TAG = "OneKeyBindHelper";

    private static void closeSplashActivity() {
        // The payload is a random int from 0 to 9, not a fixed value.
        LiveBus.getDefault().postEvent("splash_finish", new Random().nextInt(10));
    }

    /**
     * Full-width view, 264 dp tall via ConvertUtils.dp2px, pinned to the top centre.
     */
    private static View getTopBindView(Context context) {
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(264));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.user_onekey_bind_top, null, false);

        ImageView iv_left_back = view.findViewById(R.id.iv_left_back);

        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        view.setLayoutParams(layoutParam);
        return view;
    }

    /**
     * 顶部提示视图
     */
    public static View getCloseView(Context context) {
        // Wrap-content, pinned to the top with a 1 dp top margin; each onekeyBind call inflates a
        // new one.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.user_onekey_test_tips, null, false);

        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParam.topMargin = ScreenUtils.Companion.dip2px(context, 1);
        view.setLayoutParams(layoutParam);
        return view;
    }


    /**
     * 手机号绑定
     */
    public static View getAnotherPhoneView(Context context, String callId, float marginTopDp, float widthDp) {
        // Inflated with X2C rather than LayoutInflater, then placed top-centre with marginTopDp
        // passed through ScreenUtils dip2px as its top margin.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


        View otherPhoneView = X2C.inflate(context, R.layout.user_onekey_one_key_customview_another_phone, null);
        ImageView one_key_login_bind_image = otherPhoneView.findViewById(R.id.iv_other_login);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParam.topMargin = ScreenUtils.Companion.dip2px(context, marginTopDp);

        otherPhoneView.setLayoutParams(layoutParam);

        return otherPhoneView;
    }

    /**
     * logo
     */
    public static View getTopView(Context context, float marginTopDp) {
        // Same top-centre placement as the phone view; onekeyBind passes 0.139 of screenHeight as
        // marginTopDp.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        View yoloTopView = X2C.inflate(context, R.layout.user_onekey_one_key_customview_top_img, null);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParam.topMargin = ScreenUtils.Companion.dip2px(context, marginTopDp);

        yoloTopView.setLayoutParams(layoutParam);
        return yoloTopView;
    }

    /**
     * qq微信登陆
     */
    public static View getBottomView(Context context, String callId) {
        // The row sits bottom-centre with a 90 dp bottom margin via dip2px. Both icon handlers
        // test this layout's own cb_agree, not the SDK privacy checkbox, so an icon login needs
        // this box ticked.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View otherLoginView = inflater.inflate(R.layout.common_other_login, null, false);
        CheckBox cb_agree = otherLoginView.findViewById(R.id.cb_agree);

        ImageView qqLoginImage = otherLoginView.findViewById(R.id.iv_qq);
        qqLoginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unchecked shows a toast and does not navigate; checked starts login type 1 with
                // no token.
                if (!cb_agree.isChecked()) {
                    com.lannetro.soundscape.dialog.ToastUtil.showToast("您还没有阅读同意《用户协议》与《隐私政策》");
                } else {
                    startThirdLoginHandlerActivity(context, 1, null, callId);
                }


            }
        });

        ImageView wechatLoginImage = otherLoginView.findViewById(R.id.iv_wechat);
        wechatLoginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same check as the first icon; when checked it starts login type 2.
                if (!cb_agree.isChecked()) {
                    com.lannetro.soundscape.dialog.ToastUtil.showToast("您还没有阅读同意《用户协议》与《隐私政策》");
                } else {
                    startThirdLoginHandlerActivity(context, 2, null, callId);
                }

            }
        });
        ImageView passWrodLoginImage = otherLoginView.findViewById(R.id.iv_password_or_code);
        passWrodLoginImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParam.bottomMargin = ScreenUtils.Companion.dip2px(context, 90);




        otherLoginView.setLayoutParams(layoutParam);
        return otherLoginView;
    }
}
