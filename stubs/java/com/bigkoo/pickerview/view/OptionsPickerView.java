// Stand-in for com.bigkoo.pickerview (Android-PickerView): options picker keeping the lists and the selected indices.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private int o1, o2, o3;

    public OptionsPickerView(Context context, int layoutRes, CustomListener cl, String submitText, boolean cancelable,
                             OnOptionsSelectListener listener, int o1, int o2, int o3) {
        super(context, layoutRes, cl, submitText, cancelable);
        this.listener = listener;
        setSelectOptions(o1, o2, o3);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setSelectOptions(int option1, int option2, int option3) { o1 = option1; o2 = option2; o3 = option3; }

    private static int clamp(int i, List<?> l) { return l == null || l.isEmpty() ? 0 : Math.max(0, Math.min(i, l.size() - 1)); }

    /**
     * Reports the stored indices clamped into each list, where Android-PickerView reports the
     * wheels' positions. For example, o1=5 with 3 first-level items gives 2, and a null or empty
     * list gives 0.
     */
    @Override protected void select(View clickView) {
        int a = clamp(o1, options1);
        int b = options2 == null || options2.size() <= a ? 0 : clamp(o2, options2.get(a));
        int c = options3 == null || options3.size() <= a || options3.get(a).size() <= b ? 0 : clamp(o3, options3.get(a).get(b));
        if (listener != null) listener.onOptionsSelect(a, b, c, clickView);
    }
}
