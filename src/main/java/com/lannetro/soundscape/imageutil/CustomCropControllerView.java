package com.lannetro.soundscape.imageutil;

import android.content.Context;
import android.view.View;

import com.lannetro.soundscape.R;
import com.ypx.imagepicker.views.base.SingleCropControllerView;

/** Controls of the picker's crop page (pciker_layout_custom_crop): the close button leaves the page. */
public class CustomCropControllerView extends SingleCropControllerView {
    public CustomCropControllerView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pciker_layout_custom_crop;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.mCloseImg).setOnClickListener(v -> onBackPressed());
    }
}
