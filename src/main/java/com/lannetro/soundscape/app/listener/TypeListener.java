/*
 * Two-way callback for a cancel or confirm choice.
 */
package com.lannetro.soundscape.app.listener;

public interface TypeListener {
    void cancel();

    void confirm();
}
