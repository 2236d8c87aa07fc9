/*
 * Agreement step of the cancellation flow: start opens CancellationActivity3 only once the
 * agreement checkbox is ticked. Tapping the agreement label opens the cancellation agreement page,
 * and cancel or back finish the screen.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.cancelltionactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.fragment.message.WebViewActivity;

public class CancellationActivity2 extends AbstractCommonViewActivity<SettingViewModel> implements View.OnClickListener {

    /**
     * Agreement checkbox; its state is read only at the moment start is tapped.
     */
    private CheckBox cb;
    private TextView tv_agree;


    @Override
    public void initViews(Bundle bundle) {

        super.initViews(bundle);
        initView();
        initData();
    }

    private void initView() {
        cb = (CheckBox) findViewById(R.id.cb_agree);
        tv_agree = (TextView) findViewById(R.id.tv_agree);
        // Tapping the label opens the agreement page and leaves the checkbox unchanged.
        tv_agree.setOnClickListener(v -> WebViewActivity.open(this, WebUrls.WEB_CANCEL_ACCOUNT, "账号注销协议"));
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(v -> finish());

        //开始注销
        findViewById(R.id.rl_start).setOnClickListener(v -> {
            // If unchecked, a toast asks the user to tick the agreement and the screen stays open.
            // If checked, the verification step opens on top of this one.
            if (!cb.isChecked()) {
                ToastUtil.showToast("请勾选账号注销协议");
            } else {
                startActivity(new Intent(this, CancellationActivity3.class));
            }
        });
        findViewById(R.id.rl_cancel).setOnClickListener(v -> finish());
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

    private void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation2;
    }

    @Override
    public void onClick(View view) {

    }


}
