/*
 * Implements the alpha-player AbsPlayer over android.media.MediaPlayer. initMediaPlayer creates
 * the player and wires its callbacks to the listeners from AbsPlayer, and the other calls forward
 * to it. Before initMediaPlayer or after release the player is null, so those calls do nothing.
 */
package com.lannetro.soundscape.utils

import android.content.Context
import android.media.MediaPlayer
import com.ss.ugc.android.alpha_player.model.VideoInfo
import com.ss.ugc.android.alpha_player.player.AbsPlayer

/**
 * 透明礼物视频的播放器实现（基于 android.media.MediaPlayer）
 */
class ExoPlayerImpl(context: Context) : AbsPlayer(context) {
    private var player: MediaPlayer? = null

    override fun initMediaPlayer() {
        player = MediaPlayer().apply {
            setOnPreparedListener { preparedListener?.onPrepared() }
            setOnCompletionListener { completionListener?.onCompletion() }
            setOnErrorListener { _, what, extra ->
                errorListener?.onError(what, extra, "MediaPlayer error")
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
        }
    }

    override fun setDataSource(dataPath: String) { player?.setDataSource(dataPath) }
    override fun prepareAsync() { player?.prepareAsync() }
    override fun start() { player?.start() }
    override fun pause() { player?.pause() }
    override fun stop() { player?.stop() }
    override fun reset() { player?.reset() }
    override fun release() { player?.release(); player = null }
    override fun setLooping(looping: Boolean) { player?.isLooping = looping }
    /**
     * Without a player the size is 0 by 0.
     */
    override fun getVideoInfo() = VideoInfo(player?.videoWidth ?: 0, player?.videoHeight ?: 0)
    override fun getPlayerType() = "MediaPlayer"
}
