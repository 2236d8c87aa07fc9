/*
 * Dialog styled with R.style.dialog that shows the dialog_daily_recharge_rules layout; tapping
 * tv_close dismisses it.
 */
package com.lannetro.soundscape.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lannetro.soundscape.R;

/**
 * 每日充值规则说明
 */
public class DailyRechargeRulesDialog extends Dialog {

    public DailyRechargeRulesDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_daily_recharge_rules);
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
