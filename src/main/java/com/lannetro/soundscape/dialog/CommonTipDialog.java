/*
 * Shows an activity styled as a dimmed, screen-covering prompt telling the user that real-name
 * verification must be completed first. Callers build the launch Intent with startCommonIntent,
 * which stores the message under "messageStr". initViews reads that message back through
 * parseIntentData and falls back to a built-in prompt when it is missing or empty. The confirm
 * view calls CcProxy.startVerifiedActivity and then finishes, the cancel view only finishes, and
 * touches outside the content never close it.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.web.SubPageViewModel;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.utils.SmartTextView;

import java.util.Objects;

/**
 * 提示需先完成实名认证的弹框
 */

public class CommonTipDialog extends AbsLifecycleActivity<SubPageViewModel> {
    private TextView tv_content;
    private AppCompatTextView tvCertification;
    private SmartTextView tvCancel;
    private String messageStr;



    /**
     * FLAG_ACTIVITY_NEW_TASK lets the Intent be started from a non-activity Context. The extra key
     * must stay "messageStr" to match parseIntentData.
     */
    public static Intent startCommonIntent(Context context, final String message) {
        Objects.requireNonNull(context, "Context cannot be null");
        Intent intent = new Intent(context, CommonTipDialog.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("messageStr", message);
        return intent;
    }

    private void setWindowAttributes() {
        //点击外部弹窗 不消失
        setFinishOnTouchOutside(false);
        // 透明背景
        getWindow().getDecorView().setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // The height is the full screen height in pixels and a width of -1 is MATCH_PARENT, so the
        // window covers the screen and the 0.3 dim set below darkens everything behind the
        // content.
        p.height = getResources().getDisplayMetrics().heightPixels;
        p.width = -1; //宽度为分辨率宽度
        p.gravity = Gravity.CENTER;
        getWindow().setAttributes(p);
        //全透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setDimAmount(0.3f); //  半透明
    }


    @Override
    public int getLayoutId() {
        // The window attributes are applied as a side effect here, before the layout id is
        // returned.
        setWindowAttributes();
        return R.layout.common_tip_dialog;
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A switch to landscape is answered by requesting portrait again, which keeps the prompt
        // portrait-only.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Portrait is requested on every API level except 26 (Android 8.0), where the request is
        // skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        tv_content = findViewById(R.id.tv_content);
        tvCertification = findViewById(R.id.tv_certification);
        tvCancel = findViewById(R.id.tv_cancel);
        parseIntentData();
        if(!TextUtils.isEmpty(messageStr)){
            tv_content.setText(messageStr);
        }else{
            tv_content.setText("通过实名认证后才进行操作~");
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
        tvCertification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 CcProxy.startVerifiedActivity();
                    finish();
                }
            });
    }

    private void parseIntentData() {
        Intent intent = getIntent();
        // With no Intent, messageStr stays null and initViews shows the default text.
        if (intent == null) {
            return;
        }
        messageStr = intent.getStringExtra("messageStr");
    }
}
