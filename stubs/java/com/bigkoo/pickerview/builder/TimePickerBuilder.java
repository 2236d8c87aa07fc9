// Stand-in for com.bigkoo.pickerview (Android-PickerView): time picker builder (looks-only settings are accepted and ignored).
package com.bigkoo.pickerview.builder;

import android.content.Context;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import java.util.Calendar;

/**
 * setType, setCancelText and setLabel are dropped, so there are no field wheels, cancel button or
 * unit labels, and the listener gets the whole stored date. Android-PickerView shows only the
 * wheels that setType picks.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean cancelable = true;
    private String submitText = "OK";
    private Calendar date, start, end;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) { this.context = context; this.listener = listener; }

    public TimePickerBuilder setLayoutRes(int res, CustomListener l) { layoutRes = res; customListener = l; return this; }
    public TimePickerBuilder setDate(Calendar c) { date = c; return this; }
    public TimePickerBuilder setRangDate(Calendar s, Calendar e) { start = s; end = e; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean b) { cancelable = b; return this; }
    public TimePickerBuilder setSubmitText(String s) { submitText = s; return this; }
    public TimePickerBuilder setType(boolean[] type) { return this; }
    public TimePickerBuilder setCancelText(String s) { return this; }
    public TimePickerBuilder setTitleText(String s) { return this; }
    public TimePickerBuilder setTitleSize(int s) { return this; }
    public TimePickerBuilder setContentTextSize(int s) { return this; }
    public TimePickerBuilder setDividerColor(int c) { return this; }
    public TimePickerBuilder setTitleBgColor(int c) { return this; }
    public TimePickerBuilder setTextColorCenter(int c) { return this; }
    public TimePickerBuilder setLabel(String y, String mo, String d, String h, String mi, String s) { return this; }
    public TimePickerBuilder isCyclic(boolean b) { return this; }
    public TimePickerBuilder setSubmitColor(int c) { return this; }
    public TimePickerBuilder setCancelColor(int c) { return this; }
    public TimePickerBuilder setTitleColor(int c) { return this; }
    public TimePickerBuilder setBgColor(int c) { return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float f) { return this; }
    public TimePickerBuilder isCenterLabel(boolean b) { return this; }
    public TimePickerBuilder isDialog(boolean b) { return this; }

    public TimePickerView build() {
        return new TimePickerView(context, layoutRes, customListener, submitText, cancelable, listener, date, start, end);
    }
}
