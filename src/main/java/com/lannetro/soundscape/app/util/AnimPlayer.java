package com.lannetro.soundscape.app.util;

import android.view.MotionEvent;

/** Play state of the animation shown on an InnerTextureView; touches go to its plugin manager while it runs. */
public class AnimPlayer {
    private boolean running;
    private final PluginManager pluginManager = new PluginManager();

    public boolean isRunning() {
        return running;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Hands touches to the player's plugins; none is installed, so no touch is consumed. */
    public static class PluginManager {
        public boolean onDispatchTouchEvent(MotionEvent ev) {
            return false;
        }
    }
}
