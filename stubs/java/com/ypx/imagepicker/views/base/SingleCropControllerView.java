// Stand-in for YImagePicker (com.ypx.imagepicker): SingleCropControllerView, base of the crop page controls.
package com.ypx.imagepicker.views.base;

import android.content.Context;

public abstract class SingleCropControllerView extends PBaseLayout {
    public SingleCropControllerView(Context context) {
        super(context);
    }
}
