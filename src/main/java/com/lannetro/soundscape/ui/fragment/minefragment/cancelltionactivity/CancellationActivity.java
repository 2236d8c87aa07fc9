/*
 * First screen of the account-cancellation flow. It colors the wait notice by appending the
 * official QQ contact and giving the layout's own text and the appended part separate colors. It
 * also wires the buttons: start opens CancellationActivity1, cancel and the title-bar back arrow
 * close the screen, and the agreement icon opens the cancellation agreement in WebViewActivity.
 * initViews runs the base setup, then initView, then initData.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.cancelltionactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.ui.fragment.message.WebViewActivity;

public class CancellationActivity extends AbstractCommonViewActivity<SettingViewModel> implements View.OnClickListener {


    @Override
    public void initViews(Bundle bundle) {

        super.initViews(bundle);
        initView();
        initData();
    }

    private void initData() {

        TextView tv_wait = (TextView) findViewById(R.id.tv_wait);
        String string = tv_wait.getText().toString();
        // Length of the layout's own text, taken before the append; it marks where the first color
        // span ends and the second begins.
        int length = string.length();
        tv_wait.append("QQ" + AppMemContext.officialQQ + "）");
        String fullText = tv_wait.getText().toString();
        int fullLength = fullText.length();
        // The text after the append is copied into a SpannableString so spans can be attached,
        // then set back on the view.
        SpannableString waitSpan = new SpannableString(fullText);
        // With a 10-character notice and an 8-character suffix, the first span covers 0–10 and the
        // second covers 10–18.
        waitSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#606666")), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        waitSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#0ADCDF")), length, fullLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_wait.setText(waitSpan);

    }

    private void initView() {
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(v -> finish());

        //开始注销
        findViewById(R.id.rl_start).setOnClickListener(v -> startActivity(new Intent(this, CancellationActivity1.class)));
        findViewById(R.id.rl_cancel).setOnClickListener(v -> finish());
        // Opens the same agreement page that CancellationActivity2 asks the user to accept.
        findViewById(R.id.iv_cancel_account).setOnClickListener(v -> WebViewActivity.open(this, WebUrls.WEB_CANCEL_ACCOUNT, "账号注销协议"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true)           //状态栏文字是否为深色
                .init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    public void onClick(View view) {

    }


}
