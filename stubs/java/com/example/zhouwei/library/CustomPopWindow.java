// Stand-in for com.example.zhouwei.library.CustomPopWindow (CustomPopwindow): wraps a PopupWindow (the code only dismisses it).
package com.example.zhouwei.library;

import android.widget.PopupWindow;

public class CustomPopWindow {
    private final PopupWindow popupWindow;

    public CustomPopWindow(PopupWindow popupWindow) { this.popupWindow = popupWindow; }

    public void dissmiss() { popupWindow.dismiss(); }
}
