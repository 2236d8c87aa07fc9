/*
 * Settings screen shown while youth mode is on. The back arrow finishes it, and the close button
 * opens CloseYongBoyYzmActivity to continue turning the mode off. The statement link opens the
 * minors-protection page in ShowWebActivity. All views and listeners are set up in initViews on
 * the layout returned by getLayoutId.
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
import com.lannetro.soundscape.ui.fragment.minefragment.CloseYongBoyYzmActivity;

public class CloseYongBoyActivity extends AbsLifecycleActivity<SettingViewModel> {

    private TextView tv_title_top;
    private LinearLayout btn_young_boy;
    private TextView tv_young_boy;
    private TextView tv_plan_statement;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        tv_title_top = findViewById(R.id.tv_title_top);
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_young_boy = findViewById(R.id.btn_young_boy);
        tv_young_boy = findViewById(R.id.tv_young_boy);
        // Both texts are fixed here, so this layout always offers closing the mode rather than
        // opening it.
        tv_young_boy.setText("关闭青少年模式");
        tv_title_top.setText("青少年模式已开启");

        // 防治未成年人沉迷网络保护方案
        tv_plan_statement = findViewById(R.id.tv_plan_statement);

        // The next step is started without finishing this screen, so going back from it returns
        // here.
        btn_young_boy.setOnClickListener(view -> {
            startActivity(new Intent(CloseYongBoyActivity.this, CloseYongBoyYzmActivity.class));
        });

        tv_plan_statement.setOnClickListener(view -> {
            ShowWebActivity.start(CloseYongBoyActivity.this, CommUrl.PROTECTION_PROGRAM_FOR_MINORS_URL, false);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_yong_boy;
    }
}
