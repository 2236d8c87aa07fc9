/*
 * Bottom-anchored choice sheet with two labelled options and a cancel row. Each tap calls
 * dismiss(int), so a callback set through BaseCommonDialog receives 1, 2 or -1.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.lannetro.soundscape.R;

public class BaseSelectDialog extends BaseCommonDialog {
    private TextView tvSelect1, tvSelect2, tvCancel;
    private String select1, select2;

    public BaseSelectDialog(Context context, String select1, String select2) {
        super(context);
        this.select1 = select1;
        this.select2 = select2;
    }

    @Override
    protected void initView() {
        super.initView();
        tvSelect1 = findViewById(R.id.tv_select_1);
        tvSelect2 = findViewById(R.id.tv_select_2);
        tvCancel = findViewById(R.id.tv_cancel);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Runs after initView in the base onCreate order, so the text views used here have already
        // been found.
        tvSelect1.setText(select1);
        tvSelect2.setText(select2);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // For example, tapping the second option stores 2 and dismisses; a registered callback
        // then gets selectResult(2) before select resets to -1.
        tvSelect1.setOnClickListener(view -> dismiss(1));
        tvSelect2.setOnClickListener(view -> dismiss(2));
        tvCancel.setOnClickListener(view -> dismiss(-1));
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_base_select;
    }
}
