/*
 * Wraps an IjkMediaPlayer in a video view API on a SurfaceView. Preparation is asynchronous, so
 * start and pause record the wanted state in targetPlaying and reach the player only once prepared
 * is set; the prepared callback then starts playback if start came first. The surface and the
 * player may arrive in either order, and each side attaches the display when the other exists.
 * setVideoPath drops any earlier player but keeps the wanted play state.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Video view on an IjkMediaPlayer: a surface plus the player, which prepares asynchronously and starts once asked to. */
public class IjkVideoView extends FrameLayout implements SurfaceHolder.Callback {
    private final SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private IjkMediaPlayer mediaPlayer;
    /**
     * Set only by the prepared callback and cleared by every release; guards each call that needs
     * a prepared player.
     */
    private boolean prepared;
    /**
     * Whether the caller wants playback. It survives setVideoPath, so calling start before or
     * after loading a path has the same effect. Completion, error, stopPlayback and release(true)
     * clear it.
     */
    private boolean targetPlaying;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoPath(String path) {
        // release(false) keeps targetPlaying, so a start requested for the previous video carries
        // over to this one.
        release(false);
        mediaPlayer = new IjkMediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (onPreparedListener != null) onPreparedListener.onPrepared(mp);
            // The outside listener runs first; playback then starts if start was called before
            // preparation ended.
            if (targetPlaying) mp.start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            targetPlaying = false;
            if (onCompletionListener != null) onCompletionListener.onCompletion(mp);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            targetPlaying = false;
            // The error counts as handled only if an outside listener is set and returns true.
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        });
        try {
            mediaPlayer.setDataSource(path);
            if (surfaceHolder != null) mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Setup failures go to the same error listener with fixed codes; targetPlaying is left
            // as it was on this path, and the unprepared player stays in place.
            if (onErrorListener != null) onErrorListener.onError(mediaPlayer, 1, 0);
        }
    }

    public void setVideoURI(Uri uri) {
        setVideoPath(uri.toString());
    }

    public IMediaPlayer getIMediaPlayer() {
        return mediaPlayer;
    }

    public void start() {
        targetPlaying = true;
        // Before preparation this only records the wish, and the prepared callback acts on it.
        if (mediaPlayer != null && prepared) mediaPlayer.start();
    }

    public void pause() {
        targetPlaying = false;
        if (mediaPlayer != null && prepared) mediaPlayer.pause();
    }

    public boolean isPlaying() {
        // Stays false until the player is prepared, so an unprepared player is never asked.
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            // Unlike release, this stops the player first and always clears the wanted state, so a
            // later setVideoPath does not autoplay until start is called.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        targetPlaying = false;
    }

    /**
     * Pass false when switching videos to keep a pending start, and true to drop it.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        if (clearTargetState) targetPlaying = false;
    }

    /** Nothing plays in the background here: drops any player left. */
    public void stopBackgroundPlay() {
        release(true);
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        // A player created before the surface gets its display here.
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        // The display is detached as the surface goes away; the player stays and is reattached on
        // the next surfaceCreated.
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
