// Stand-in for YImagePicker (com.ypx.imagepicker): PickerItemView, base of a grid item.
package com.ypx.imagepicker.views.base;

import android.content.Context;

public abstract class PickerItemView extends PBaseLayout {
    public PickerItemView(Context context) {
        super(context);
    }
}
