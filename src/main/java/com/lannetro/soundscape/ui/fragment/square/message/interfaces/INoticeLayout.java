/*
 * Contract for a notice view: it exposes its main and extra text views, a click listener and an
 * always-show switch.
 */
package com.lannetro.soundscape.ui.fragment.square.message.interfaces;

import android.view.View;
import android.widget.TextView;

public interface INoticeLayout {
    TextView getContent();

    TextView getContentExtra();

    void setOnNoticeClickListener(View.OnClickListener listener);

    void alwaysShow(boolean alwaysShow);
}
