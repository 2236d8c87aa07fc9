// Stand-in for com.ss.ugc.android.alpha_player (ByteDance AlphaPlayer): base player keeping the listeners.
package com.ss.ugc.android.alpha_player.player;

import android.content.Context;

public abstract class AbsPlayer implements IMediaPlayer {
    protected final Context context;
    protected OnCompletionListener completionListener;
    protected OnPreparedListener preparedListener;
    protected OnErrorListener errorListener;

    public AbsPlayer(Context context) { this.context = context; }
    @Override public void setOnCompletionListener(OnCompletionListener l) { completionListener = l; }
    @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
    @Override public void setOnErrorListener(OnErrorListener l) { errorListener = l; }
}
