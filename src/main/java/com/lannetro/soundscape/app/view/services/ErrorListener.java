/*
 * Callback for reporting a general error and an audio permission error.
 */
package com.lannetro.soundscape.app.view.services;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();

}
