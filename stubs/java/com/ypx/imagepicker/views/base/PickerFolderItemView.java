// Stand-in for YImagePicker (com.ypx.imagepicker): PickerFolderItemView, base of a folder row.
package com.ypx.imagepicker.views.base;

import android.content.Context;

public abstract class PickerFolderItemView extends PBaseLayout {
    public PickerFolderItemView(Context context) {
        super(context);
    }
}
