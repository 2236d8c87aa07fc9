/*
 * Two-choice dialog built from dialog_down_back. The save row dismisses the dialog and then
 * reports position 0; the cancel row only dismisses it. With no callback set, save just closes the
 * dialog.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lannetro.soundscape.R;

/**
 * 保存图片 / 取消
 */
public class DownOrBackDialog extends Dialog {

    private SelectCallback callback;

    public DownOrBackDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_down_back);
        findViewById(R.id.ll_down).setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.call(0);
        });
        findViewById(R.id.ll_back).setOnClickListener(v -> dismiss());
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public interface SelectCallback {
        void call(int position);
    }
}
