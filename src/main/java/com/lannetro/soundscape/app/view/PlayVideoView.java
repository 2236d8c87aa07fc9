/*
 * Plays a muted video in an IjkVideoView, with a spinning image and a cover image shown until the
 * first frame renders. startPlay shows the overlays and registers the prepare, info, completion
 * and error listeners before setting the path. Completion restarts the video, so it loops.
 * stopPlay undoes startPlay: it clears currentUrl, restores the cover, releases the player and
 * hides the video view. currentUrl holds the URL passed to startPlay, or "" after stopPlay.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频播放
 */
public class PlayVideoView extends RelativeLayout {
    private ImageView ivAnim;
    private IjkVideoView videoView;
    private Handler mHandler = new Handler();
    private ImageView ivCover;
    private MediaPlayer mediaPlayer;
    private Context mContext;
    public String currentUrl = "";

    public PlayVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public PlayVideoView(Context context) {
        this(context, null);
    }

    public PlayVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.vv_user_view_play_video, this);
        ivAnim = (ImageView) findViewById(R.id.iv_anim);
        videoView = (IjkVideoView) findViewById(R.id.videoView);
        ivCover = (ImageView) findViewById(R.id.iv_cover);
    }

    public void startPlay(String url, String title, Drawable drawable) {
        currentUrl = url;
        LogUtils.e("zhongp", "22222222222222222");

        ivAnim.setVisibility(VISIBLE);
        ivCover.setVisibility(VISIBLE);
        videoView.setVisibility(VISIBLE);
        videoView.setBackgroundColor(Color.WHITE);
        // Turns 0 to 359 degrees around the image centre every 1800 ms and repeats until
        // clearAnimation is called.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        ivAnim.startAnimation(rotateAnimation);
        ivCover.setImageDrawable(drawable);
        // Any player error tears playback down through stopPlay.
        videoView.setOnErrorListener((mp, what, extra) -> {
            LogUtils.e("zhongp", "333333333333");
            stopPlay();
            return false;
        });

        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                // Playback always starts silent; setVoide can turn the sound on.
                videoView.getIMediaPlayer().setVolume(0, 0);
                videoView.getIMediaPlayer().setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                        // When the first video frame renders, the spinner and cover are removed
                        // and the white background turns transparent, so the video shows.
                        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            ivAnim.clearAnimation();
                            ivAnim.setVisibility(View.GONE);
                            ivCover.setVisibility(View.GONE);
                            videoView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
                mp.start();
            }
        });

        // Restarting on completion makes playback loop until stopPlay.
        videoView.setOnCompletionListener(mp -> {
            if (videoView != null) {
                videoView.start();
            }
        });
        // Every listener is already registered when the path is set.
        videoView.setVideoPath(url);
    }


    /**
     * mute true sets both channels to 0. mute false sets both to 1.
     */
    public void setVoide(boolean mute) {
        videoView.getIMediaPlayer().setVolume(mute ? 0 : 1, !mute ? 1 : 0);
    }

    /**
     * Also returns true while the spinner is visible, so a video still loading after startPlay
     * counts as playing.
     */
    public boolean isPlaying() {
        boolean play = false;
        if (videoView != null && videoView.isPlaying()) {
            play = true;
        }
        if (ivAnim != null && ivAnim.getVisibility() == View.VISIBLE) {
            play = true;
        }
        return play;
    }

    public void stopPlay() {
        currentUrl = "";
        ivAnim.clearAnimation();
        ivAnim.setVisibility(View.GONE);
        videoView.setBackgroundColor(Color.WHITE);
        ivCover.setVisibility(View.VISIBLE);

        // An exception from stopping is printed, and the release below still runs.
        try {
            videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseIjk();
        // The view is hidden here, and startPlay makes it visible again.
        videoView.setVisibility(View.GONE);

    }

    private void releaseIjk() {
        videoView.stopPlayback();
        videoView.release(true);
        videoView.stopBackgroundPlay();
    }

    public void addSoftKeyboardStateListener(final OnChooseListener onChooseListener) {

    }

    public interface OnChooseListener {
        void onSoftKeyboardClosed();
    }
}
