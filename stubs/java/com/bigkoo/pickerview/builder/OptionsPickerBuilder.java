// Stand-in for com.bigkoo.pickerview (Android-PickerView): options picker builder (looks-only settings are accepted and ignored).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * The change listener is dropped, so onOptionsSelectChanged is never called, unlike
 * Android-PickerView, which calls it as the wheels move. The default submit button always reads
 * "OK".
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int layoutRes, o1, o2, o3;
    private CustomListener customListener;
    private boolean cancelable = true;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) { this.context = context; this.listener = listener; }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener l) { layoutRes = res; customListener = l; return this; }
    public OptionsPickerBuilder setSelectOptions(int a, int b, int c) { o1 = a; o2 = b; o3 = c; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean b) { cancelable = b; return this; }
    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener l) { return this; }
    public OptionsPickerBuilder setTitleText(String s) { return this; }
    public OptionsPickerBuilder setDividerColor(int c) { return this; }
    public OptionsPickerBuilder setTitleSize(int s) { return this; }
    public OptionsPickerBuilder setContentTextSize(int s) { return this; }
    public OptionsPickerBuilder setBgColor(int c) { return this; }
    public OptionsPickerBuilder setTitleBgColor(int c) { return this; }
    public OptionsPickerBuilder setSubmitColor(int c) { return this; }
    public OptionsPickerBuilder setCancelColor(int c) { return this; }
    public OptionsPickerBuilder setTitleColor(int c) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int c) { return this; }
    public OptionsPickerBuilder setOutSideColor(int c) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float f) { return this; }
    public OptionsPickerBuilder isDialog(boolean b) { return this; }
    public OptionsPickerBuilder isRestoreItem(boolean b) { return this; }
    public OptionsPickerBuilder isCenterLabel(boolean b) { return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, layoutRes, customListener, "OK", cancelable, listener, o1, o2, o3);
    }
}
