/*
 * Settings screen with two switches whose states persist in AppLocalContext.INSTANCE. initData
 * loads the stored values into the switches, and the click listeners write the new checked state
 * back. initView must run before initData and initEvent, because both use the switch fields that
 * initView finds.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.sp.AppLocalContext;

public class GeneralSettingActivity extends AbsLifecycleActivity<SettingViewModel> {

    private Switch integral_private_message_reminder;
    private Switch personalized_recommendation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_setting;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(view -> finish());
        // A click listener is used rather than a checked-change listener, so the setChecked calls
        // in initData do not write the loaded values back; only a user tap persists a change.
        integral_private_message_reminder.setOnClickListener(view -> {
            boolean isChecked = integral_private_message_reminder.isChecked();
            AppLocalContext.INSTANCE.setIsShowTopMessageNotificationState(isChecked);
        });
        personalized_recommendation.setOnClickListener(view -> {
            boolean isChecked = personalized_recommendation.isChecked();
            // The checked state is stored as-is under the refuse-recommendation key, so a checked
            // switch stores true.
            AppLocalContext.INSTANCE.setIsRefusePersonalizedRecommendationState(isChecked);

        });
    }

    private void initData() {
        ((TextView) findViewById(R.id.tv_fqbar_title)).setText("通用设置");
        integral_private_message_reminder.setChecked(AppLocalContext.INSTANCE.getIsShowTopMessageNotificationState());
        personalized_recommendation.setChecked(AppLocalContext.INSTANCE.getIsRefusePersonalizedRecommendationState());
    }

    private void initView() {
        integral_private_message_reminder = findViewById(R.id.integral_private_message_reminder);
        personalized_recommendation = findViewById(R.id.personalized_recommendation);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Gives this screen a white status bar with dark icons, applied after the base class
        // setup.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
