/*
 * Single no-argument click callback for a custom view.
 */
package com.lannetro.soundscape.app.listener;

public interface ClickListener {
    void onClick();
}
