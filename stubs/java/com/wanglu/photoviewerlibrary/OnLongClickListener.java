// Stand-in for com.wanglu.photoviewerlibrary (PhotoViewer): long-press listener.
package com.wanglu.photoviewerlibrary;

import android.view.View;

public interface OnLongClickListener {
    void onLongClick(View view);
}
