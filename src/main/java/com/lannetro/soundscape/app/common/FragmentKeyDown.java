/*
 * Lets a fragment handle a key press that its host passes along.
 */
package com.lannetro.soundscape.app.common;

import android.view.KeyEvent;

public interface FragmentKeyDown {

    boolean onFragmentKeyDown(int keyCode, KeyEvent event);


}
