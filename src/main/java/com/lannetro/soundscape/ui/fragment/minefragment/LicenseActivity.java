/*
 * Displays the activity_license layout with a fixed title and sends clicks from the title-bar back
 * button and five license entries to this activity's onClick. getLayoutId supplies the layout, and
 * open is the static entry point used to start the screen.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseActivity;

public class LicenseActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(this);
        TextView tvtitle = findViewById(R.id.tv_fqbar_title);
        tvtitle.setText("相关许可证");
        findViewById(R.id.license).setOnClickListener(this);
        findViewById(R.id.wenwangwen).setOnClickListener(this);
        findViewById(R.id.icp).setOnClickListener(this);
        findViewById(R.id.license2).setOnClickListener(this);
        findViewById(R.id.license3).setOnClickListener(this);
    }

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LicenseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_license;
    }

    @Override
    public void onClick(View v) {
    }
}
