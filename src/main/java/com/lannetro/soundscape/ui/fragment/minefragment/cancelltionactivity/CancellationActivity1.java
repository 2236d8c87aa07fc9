/*
 * Second step of the cancellation flow, a static screen with nothing to load. Its start button
 * opens CancellationActivity2, while cancel and the back arrow finish it and return to
 * CancellationActivity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.cancelltionactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity;
import com.lannetro.soundscape.app.vm.SettingViewModel;

public class CancellationActivity1 extends AbstractCommonViewActivity<SettingViewModel> implements View.OnClickListener {


    @Override
    public void initViews(Bundle bundle) {

        super.initViews(bundle);
        initView();
        initData();
    }

    private void initView() {
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(v -> finish());

        //开始注销
        findViewById(R.id.rl_start).setOnClickListener(v -> startActivity(new Intent(this, CancellationActivity2.class)));
        // Cancel behaves like back: finishing pops only this step, and the earlier step stays on
        // the stack.
        findViewById(R.id.rl_cancel).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // White status bar with dark text, applied after the base class's own status-bar setup.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色
                .statusBarDarkFont(true)           //状态栏文字是否为深色
                .init();
    }

    private void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation1;
    }

    @Override
    public void onClick(View view) {

    }


}
