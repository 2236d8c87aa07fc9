package com.lannetro.soundscape.imageutil;

import android.content.Context;
import android.view.View;

import com.lannetro.soundscape.R;
import com.ypx.imagepicker.views.base.PickerItemView;

/** One cell of the picker grid (picker_layout_custom_item): the image, with duration and index hidden until used. */
public class CustomPickerItem extends PickerItemView {
    public CustomPickerItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.picker_layout_custom_item;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.mTvDuration).setVisibility(GONE);
        view.findViewById(R.id.mTvIndex).setVisibility(GONE);
    }
}
