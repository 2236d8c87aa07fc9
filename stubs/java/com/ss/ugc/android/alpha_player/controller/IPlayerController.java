// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): controller interface.
package com.ss.ugc.android.alpha_player.controller;

import android.view.ViewGroup;
import com.ss.ugc.android.alpha_player.IMonitor;
import com.ss.ugc.android.alpha_player.IPlayerAction;
import com.ss.ugc.android.alpha_player.model.DataSource;

public interface IPlayerController {
    void start(DataSource dataSource);
    void stop();
    void reset();
    void release();
    void setPlayerAction(IPlayerAction playerAction);
    void setMonitor(IMonitor monitor);
    void attachAlphaView(ViewGroup parentView);
    void detachAlphaView(ViewGroup parentView);
}
