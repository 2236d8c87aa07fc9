/*
 * Reports a general error or a missing audio permission.
 */
package com.lannetro.soundscape.app.listener;

public interface ErrorListener {
    void onError();
    void AudioPermissionError();
}
