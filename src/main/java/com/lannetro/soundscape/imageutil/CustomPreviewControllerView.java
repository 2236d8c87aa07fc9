/*
 * Gives the picker library's preview page the picker_layout_custom_preview layout, and initView
 * makes mBackImg call the inherited onBackPressed.
 */
package com.lannetro.soundscape.imageutil;

import android.content.Context;
import android.view.View;

import com.lannetro.soundscape.R;
import com.ypx.imagepicker.views.base.PreviewControllerView;

/** Controls of the picker's preview page (picker_layout_custom_preview): the back button leaves the page. */
public class CustomPreviewControllerView extends PreviewControllerView {
    public CustomPreviewControllerView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain a view with id mBackImg, because initView looks it up and wires
        // it.
        return R.layout.picker_layout_custom_preview;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.mBackImg).setOnClickListener(v -> onBackPressed());
    }
}
