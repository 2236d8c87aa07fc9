// Stand-in for YImagePicker (com.ypx.imagepicker): WXFolderItemView, the default folder row with a selection indicator.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.ypx.imagepicker.views.base.PickerFolderItemView;

public class WXFolderItemView extends PickerFolderItemView {
    private View indicator;

    public WXFolderItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Only an 8 dp indicator here, while YImagePicker's row also shows a cover and the folder
        // name.
        return 0;
    }

    @Override
    protected void initView(View view) {
        indicator = new View(getContext());
        addView(indicator, new LayoutParams(dp(8), dp(8), Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setIndicatorColor(int color) {
        indicator.setBackgroundColor(color);
    }
}
