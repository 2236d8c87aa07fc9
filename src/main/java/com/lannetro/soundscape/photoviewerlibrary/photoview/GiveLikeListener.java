/*
 * Single-method callback interface that receives the View involved in the event.
 */
package com.lannetro.soundscape.photoviewerlibrary.photoview;

import android.view.View;

public interface GiveLikeListener {
    void GiveLikeListener(View v);
}
