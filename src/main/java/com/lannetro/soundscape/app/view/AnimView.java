/*
 * Plays one video file on a non-opaque TextureView and runs a callback when the play ends or
 * fails. The player and the surface can appear in either order: startPlay attaches the surface if
 * it already exists, and onSurfaceTextureAvailable attaches it to a player that already exists.
 * stopPlay releases the player, and the view is made visible on each start.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.File;

/** Plays a gift animation mp4 file once on a transparent TextureView and reports its end. */
public class AnimView extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer player;
    private Runnable onCompleteListener;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setOpaque(false);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Called on the player's thread when a play ends, by completion or by error. */
    public void setOnCompleteListener(Runnable listener) {
        onCompleteListener = listener;
    }

    public void startPlay(File file) {
        // Releases any earlier player first, so two plays never run on the same surface.
        stopPlay();
        setVisibility(VISIBLE);
        player = new MediaPlayer();
        try {
            player.setDataSource(file.getAbsolutePath());
            if (surface != null) player.setSurface(surface);
            // Playback starts as soon as asynchronous preparation finishes, whether or not a
            // surface is attached yet.
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(mp -> complete());
            // Returning true marks the error as handled, so the player does not also call the
            // completion listener and complete() runs once per failure.
            player.setOnErrorListener((mp, what, extra) -> {
                complete();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad path or data source failure still reports completion, so the caller's
            // end-of-play handling runs even when nothing played.
            complete();
        }
    }

    private void complete() {
        if (onCompleteListener != null) onCompleteListener.run();
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        // The surface came after startPlay; the running player gets it here.
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        // The player is detached before the surface is released. Returning true lets the
        // TextureView release the SurfaceTexture itself.
        if (player != null) player.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }
}
