/*
 * Single callback fired when the user chooses to go back.
 */
package com.lannetro.soundscape.app.listener;

public interface ReturnListener {
    void onReturn();
}
