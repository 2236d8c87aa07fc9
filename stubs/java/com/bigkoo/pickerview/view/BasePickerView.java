// Stand-in for com.bigkoo.pickerview (Android-PickerView): the picker is shown as a plain Dialog holding the custom layout (or a submit button).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import com.bigkoo.pickerview.listener.CustomListener;

public abstract class BasePickerView {
    protected final Context context;
    protected final Dialog dialog;
    protected final View contentView;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, String submitText, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context);
        if (layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, null);
            if (customListener != null) customListener.customLayout(contentView);
        } else {
            Button submit = new Button(context);
            submit.setText(submitText);
            submit.setOnClickListener(v -> { select(v); dismiss(); });
            contentView = submit;
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    protected abstract void select(View clickView);

    /**
     * Reports the stored selection, as there are no wheels; Android-PickerView reads the wheels'
     * current positions here.
     */
    public void returnData() { select(null); }
    public void show() { dialog.show(); }
    public void dismiss() { dialog.dismiss(); }
    public boolean isShowing() { return dialog.isShowing(); }
}
