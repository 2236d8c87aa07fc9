/*
 * Shows a dialog centred at full width over a backdrop dimmed by half, with a transparent window
 * background. onCreate sets the content view before it configures the window and listeners,
 * because findViewById can only find the tapped view once the layout is inflated. Tapping
 * iv_daily_recharge closes this dialog and starts the screen built by
 * DailyRechargeDialog.createIntent, passing along the list given to the constructor.
 */
package com.lannetro.soundscape.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;

import java.util.List;

public class DailyRechargeEntryDialog extends Dialog {
    /**
     * Held only so it can be handed to DailyRechargeDialog.createIntent on tap; this dialog never
     * reads it.
     */
    private List<PopWindowsCommon> mData;

    public DailyRechargeEntryDialog(Context context, List<PopWindowsCommon> data) {
        super(context,R.style.dialog);
        this.mData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_recharge_entry);

        setupWindow();
        setupClickListeners();
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            window.setDimAmount(0.5f);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setWindowAnimations(R.style.dialog); // 你可以换成自己的动画样式
        }
    }

    private void setupClickListeners() {
        findViewById(R.id.iv_daily_recharge).setOnClickListener(v -> {
            dismiss();
            // The dialog is dismissed first, so the new screen opens with this entry dialog
            // already gone.
            getContext().startActivity(DailyRechargeDialog.createIntent(getContext(), mData));
        });
    }



}
