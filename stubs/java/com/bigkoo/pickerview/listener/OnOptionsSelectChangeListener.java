// Stand-in for com.bigkoo.pickerview (Android-PickerView): options change listener.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
