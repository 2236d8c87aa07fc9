/*
 * Callbacks reporting web page load start, error, finish and progress.
 */
package com.lannetro.soundscape.app.web;

public interface WebLoadingListener {
    void onLoadStart();

    void onLoadError();

    void onLoadFinish();

    void startProgress(int newProgress);

    void hindProgressBar();
}
