// Stand-in for YImagePicker (com.ypx.imagepicker): PreviewControllerView, base of the preview page controls.
package com.ypx.imagepicker.views.base;

import android.content.Context;

public abstract class PreviewControllerView extends PBaseLayout {
    public PreviewControllerView(Context context) {
        super(context);
    }
}
