// Stand-in for com.bigkoo.pickerview (Android-PickerView): custom layout hook.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
