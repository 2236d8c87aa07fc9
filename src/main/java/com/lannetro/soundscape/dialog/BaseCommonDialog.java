/*
 * Base for dialogs using the full-screen theme by default. onCreate inflates the subclass layout,
 * lets the subclass adjust the window through getWindows, sets the width, then calls initView,
 * initDatas and initEvents in that order, so views found in initView are ready for the later two.
 * A chosen option is stored in select and reported to the optional SelectCallback when the dialog
 * is dismissed.
 */
package com.lannetro.soundscape.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;

public abstract class BaseCommonDialog extends Dialog {
    public interface SelectCallback {
        void selectResult(int select);
    }

    protected int select = -1;
    protected SelectCallback callback;

    public BaseCommonDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
    }

    public BaseCommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(getContentView());

        Window window = getWindow();

        getWindows(window);

        if (window != null) {
            Display d = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            // Width is the display width times getDialogWith; for example, 1080 px × 1.0 gives
            // 1080, while a subclass returning 0.8 would get 864.
            p.width = (int) (d.getWidth() * getDialogWith());
        }

        initView();

        initDatas();

        initEvents();
    }

    protected void initView() {
    }

    protected void getWindows(Window window) {
    }

    protected void initDatas() {
    }

    protected void initEvents() {
    }

    protected void initStatusBar() {
        ImmersionBar.with(AppMemContext.currentActivity, this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The result goes out only when a callback is set, and select then returns to -1, so a
        // later plain dismiss reports -1.
        if (null != callback) {
            callback.selectResult(select);
            select = -1;
        }
    }

    protected void dismiss(int select) {
        this.select = select;
        this.dismiss();
    }

    protected abstract int getContentView();

    /**
     * 设置dialog大小占宽度的比例
     *
     * @return
     */
    protected float getDialogWith() {
        return 1.0f;
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed only for LoadingDialog, keeping it on screen; every other subclass
            // handles back as usual.
            if (this instanceof LoadingDialog) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
