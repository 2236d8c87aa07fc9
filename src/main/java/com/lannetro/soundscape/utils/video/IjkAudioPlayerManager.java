/*
 * Lazily creates one shared IjkMediaPlayer for audio and wraps its calls. Most methods quietly do
 * nothing once release() has nulled the player; getPlayer() rebuilds it through init(), so after a
 * release it must be called before setPathAndPrepare or start. Playback needs setPathAndPrepare,
 * then start once the player is prepared, and the prepared listener can be set through
 * getPlayer().
 */
package com.lannetro.soundscape.utils.video;

import android.media.AudioManager;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkAudioPlayerManager {

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static IjkAudioPlayerManager sInstance;

    private IjkMediaPlayer ijkMediaPlayer;

    public static IjkAudioPlayerManager getInstance() {
        if (sInstance == null) {
            synchronized (IjkAudioPlayerManager.class) {
                if (sInstance == null) {
                    sInstance = new IjkAudioPlayerManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 私有化构造器
     */
    private IjkAudioPlayerManager() {
        init();
    }

    /**
     * Builds and configures the player only when none exists, but sets the music stream type on
     * every call, including each getPlayer().
     */
    private void init() {
        if (ijkMediaPlayer == null) {
            ijkMediaPlayer = new IjkMediaPlayer();
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 0);
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 50L);
        }
        //要播放的流类型
        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    public IjkMediaPlayer getPlayer() {
        init();
        return ijkMediaPlayer;
    }


    public void setPathAndPrepare(String path){
        if(ijkMediaPlayer==null){
            return;
        }
        try {
            //设置播放路经
            ijkMediaPlayer.setDataSource(path);
            //开始加载要播放的路径
            ijkMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.start();
        }
    }

    public void pause() {
        if (ijkMediaPlayer != null && ijkMediaPlayer.isPlaying()) {
            ijkMediaPlayer.pause();
        }
    }

    public void stop() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.stop();
        }
    }

    public boolean isPlaying(){
        return ijkMediaPlayer != null && ijkMediaPlayer.isPlaying();
    }

    public void reset() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.reset();
        }
    }

    /**
     * 停止并释放
     */
    public void release() {
        // Stops and resets before the native release, then drops the reference so the next
        // getPlayer() creates a new player.
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.stop();
            ijkMediaPlayer.reset();
            ijkMediaPlayer.release();
            ijkMediaPlayer = null;
        }
    }

}
