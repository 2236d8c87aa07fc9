// Stand-in for com.bigkoo.pickerview (Android-PickerView): time picker keeping the selected date inside the range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start, end, date = Calendar.getInstance();

    public TimePickerView(Context context, int layoutRes, CustomListener cl, String submitText, boolean cancelable,
                          OnTimeSelectListener listener, Calendar date, Calendar start, Calendar end) {
        super(context, layoutRes, cl, submitText, cancelable);
        this.listener = listener;
        this.start = start;
        this.end = end;
        setDate(date);
    }

    public void setDate(Calendar c) {
        if (c != null) date.setTimeInMillis(c.getTimeInMillis());
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
    }

    /**
     * Hands back the stored date, as there are no wheels; Android-PickerView reads the chosen date
     * from its wheels.
     */
    @Override protected void select(View clickView) {
        if (listener != null) listener.onTimeSelect(date.getTime(), clickView);
    }
}
