/*
 * Shows the screen for the state where the youth mode is off. Its fixed labels say so, the main
 * button opens SettingYongBoyYzmActivity to turn the mode on, the statement link opens the minors
 * protection page in ShowWebActivity, and the top-bar back icon closes the screen.
 * SettingViewModel is the type parameter, though none of its methods are called here.
 */
package com.lannetro.soundscape.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.CommUrl;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.SettingYongBoyYzmActivity;

public class SettingYongBoyActivity extends AbsLifecycleActivity<SettingViewModel> {

    private TextView tv_title_top;

    private LinearLayout btn_young_boy;

    private TextView tv_young_boy;
    private TextView tv_plan_statement;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tv_title_top = findViewById(R.id.tv_title_top);
        btn_young_boy = findViewById(R.id.btn_young_boy);
        tv_young_boy = findViewById(R.id.tv_young_boy);
        tv_plan_statement = findViewById(R.id.tv_plan_statement);

        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // These labels are set unconditionally, so this screen always presents the off state
        // whenever it is built.
        tv_young_boy.setText("开启青少年模式");
        tv_title_top.setText("青少年模式未开启");
        btn_young_boy.setOnClickListener(view -> {
            // This screen stays on the back stack, so returning from the verification screen lands
            // here again with the same labels.
            startActivity(new Intent(this, SettingYongBoyYzmActivity.class));
        });

        tv_plan_statement.setOnClickListener(view -> {
            ShowWebActivity.start(this, CommUrl.PROTECTION_PROGRAM_FOR_MINORS_URL, false);
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_yong_boy;
    }
}
