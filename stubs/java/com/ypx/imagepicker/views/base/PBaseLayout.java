// Stand-in for YImagePicker (com.ypx.imagepicker): PBaseLayout, base of the picker's views: inflates getLayoutId() and calls initView.
package com.ypx.imagepicker.views.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PBaseLayout extends FrameLayout {
    public PBaseLayout(Context context) {
        super(context);
        int layoutId = getLayoutId();
        initView(layoutId == 0 ? this : LayoutInflater.from(context).inflate(layoutId, this, true));
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    public int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fixed colour in this stub, so any theme colour passed to PickerUiConfig is dropped.
     */
    public int getThemeColor() {
        return Color.parseColor("#0ADCDF");
    }

    public void onBackPressed() {
        if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
    }
}
