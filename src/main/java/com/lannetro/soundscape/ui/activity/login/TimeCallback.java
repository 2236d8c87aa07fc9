/*
 * Single-method callback that hands back a selected Date with a View.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.view.View;

import java.util.Date;

public interface TimeCallback {
    void onTimeSelected(Date date, View v);
}
