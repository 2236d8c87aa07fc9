/*
 * Base class for dialogs. onCreate inflates the layout from getContentView, hands the window to
 * getWindows, sets the width as a fraction of the display from getDialogWith, and then calls
 * initView, initDatas and initEvents in that order. Closing through dismiss(int) records a choice,
 * and dismiss then reports that choice to the SelectCallback.
 */
package com.lannetro.soundscape.app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;

public abstract class BaseCommonDialog extends Dialog {

    protected SelectCallback callback; // 页面基本操作监听
    /**
     * A value of -1 means no choice was made. After the callback runs, the value is reset to -1,
     * but only when a callback is set.
     */
    protected int select = -1; // 选择状态，仅在dismiss时有效

    public BaseCommonDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    public BaseCommonDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        Window window = getWindow();
        getWindows(window);
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // The display width is multiplied by the fraction. For example, 0.8 on a 1080-pixel
            // display gives 864, and the default of 1 gives the full width.
            lp.width = (int) (display.getWidth() * getDialogWith());
        }
        initView();
        initDatas();
        initEvents();

    }

    /**
     * 状态栏使用深色字体
     */
    protected void initStatusBar() {
        // Reads AppMemContext.currentActivity, so it relies on AppMemContext.init having recorded
        // a resumed Activity.
        ImmersionBar.with(AppMemContext.currentActivity, this).statusBarDarkFont(true).init();
    }

    @Override
    public void dismiss() {
        // The callback fires after the dialog is dismissed. It receives -1 when the dialog was
        // closed without dismiss(int).
        super.dismiss();
        if (callback != null) {
            callback.selectResult(select);
            select = -1;
        }
    }

    protected void dismiss(int select) {
        this.select = select;
        dismiss();
    }


    protected void getWindows(Window window) {

    }

    /**
     * 返回对话框的布局id
     */
    protected abstract int getContentView();


    /**
     * 初始化
     */
    protected void initView() {
    }

    /**
     * 初始化数据
     */
    protected void initDatas() {
    }

    /**
     * 初始化事件监听
     */
    protected void initEvents() {
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    /**
     * 对话框宽度占屏幕宽度的比例0-1
     */
    protected float getDialogWith() {
        return 1f;
    }

    public interface SelectCallback {
        void selectResult(int select);
    }

    /**
     * 加载对话框禁用返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed only for LoadingDialog instances. Every other dialog falls
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this instanceof LoadingDialog) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
