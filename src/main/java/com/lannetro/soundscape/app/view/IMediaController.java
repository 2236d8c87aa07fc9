package com.lannetro.soundscape.app.view;

import android.view.View;
import android.widget.MediaController;

/**
 * A view controlling media playback.
 */
public interface IMediaController {

    /**
     * Playback control contract with the same method shapes as android.widget.MediaController.
     */
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    void show();

    /**
     * Show the controller on screen.
     */
    void show(int timeout);

    /**
     * Remove the controller from the screen.
     */
    void hide();

    /**
     * Check whether the controller is currently showing.
     */
    boolean isShowing();

    /**
     * Change the enabled state of the media controller.
     *
     * @param enabled True if the media controller should be enabled.
     */
    void setEnabled(boolean enabled);

    /**
     * Takes a view argument, unlike the other show methods.
     */
    void showOnce(View view);
}
