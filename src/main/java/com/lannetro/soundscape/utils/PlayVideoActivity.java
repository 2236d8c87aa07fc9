/*
 * Plays one post's video full screen in an endless loop and lets the viewer like the post, send a
 * heartbeat to its author, or report it. initViews reads the stream URL and the post entity from
 * the intent, wires the buttons to the SquareViewModel and starts playback. Results come back
 * through the LiveBus subscriptions registered in dataObserver. The isLike flag is shared between
 * the like button and those subscriptions so that no second praise is sent while one is pending or
 * has succeeded. Playback follows the lifecycle: it pauses in onPause, resumes in onResume and is
 * released in onDestroy.
 */
package com.lannetro.soundscape.utils;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbstractCommonViewActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.dialog.BottomOtherJubaoDialog;
import com.lannetro.soundscape.dialog.ReportDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.ui.model.SquareViewModel;

public class PlayVideoActivity extends AbstractCommonViewActivity<SquareViewModel> {


    private VideoViewPlayerUtils videoView;
    private ImageView iv_loads;
    private ObjectAnimator objectAnimator;
    /**
     * Full-screen overlay: a tap closes the activity and a long press opens the report menu, the
     * same as on the video view.
     */
    private View onClickView;
    /**
     * Set once a praise request is sent or confirmed, and cleared when the server reports failure;
     * the like button checks it to block a repeat request.
     */
    private Boolean isLike = false;
    /**
     * Post shown on this screen, read from the intent extra "DynamicNewEntity"; its uid, dynamic
     * id, praise state, up count and first video entry all feed the UI.
     */
    private DynamicNewEntity dynamicNewEntity;

    /**
     * Sets the fullscreen flag first so the window covers the status bar area, then applies
     * StatusBarUtil's transparent and dark-mode settings.
     */
    @Override
    protected void initStatusBar() {
        //如果不想Activity填充到状态栏，就不要调用这个方法
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setTransparentStatusBar(this, false);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");

        dynamicNewEntity = (DynamicNewEntity) intent.getSerializableExtra("DynamicNewEntity");
        // Without a URL or a post the screen closes at once and videoView is never assigned, which
        // is why the lifecycle methods test it for null.
        if (TextUtils.isEmpty(url) || dynamicNewEntity == null) {
            ToastUtil.showToast("加载异常");
            finish();
        } else {
            onClickView = findViewById(R.id.viewOnClick);
            LinearLayout rll_play_voide_heartbeat = findViewById(R.id.rll_play_voide_heartbeat);
            ImageButton iv_fqbar_right_btn_new = findViewById(R.id.iv_fqbar_right_btn_new);
            RoundLinearLayout rll_give_like = findViewById(R.id.rll_give_like);
            TextView tv_give_like = findViewById(R.id.tv_give_like);
            onClickView.setOnClickListener(view -> {
                finish();
            });

            onClickView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
            // Heartbeat and report are offered only on someone else's post: the author's uid is
            // compared with the logged-in user's, and on a match both controls are hidden instead.
            if (!TextUtils.equals(dynamicNewEntity.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                // Sends a heartbeat to the author for this post, with the dynamic id string turned
                // into an int by StringUtil.parseInt; the success toast comes from the beckoning
                // subscription in dataObserver.
                rll_play_voide_heartbeat.setOnClickListener(view -> {
                    //心动
                    mViewModel.beckoning(dynamicNewEntity.getInfo().getUid(), StringUtil.parseInt(dynamicNewEntity.getDynamicid()));
                });
                iv_fqbar_right_btn_new.setVisibility(View.VISIBLE);
                iv_fqbar_right_btn_new.setOnClickListener(view -> {
                    // The report menu acts only on its report choice, which opens
                    // BottomOtherJubaoDialog for this post's dynamic id; both focus callbacks do
                    // nothing. The same menu is built again for long presses on the overlay and on
                    // the video.
                    ReportDialog reportDialog = new ReportDialog(this, true);
                    reportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                        @Override
                        public void onFocusOnClick() {

                        }

                        @Override
                        public void onReportClick() {
                            BottomOtherJubaoDialog customDialog = new BottomOtherJubaoDialog(PlayVideoActivity.this, dynamicNewEntity.getDynamicid(), "");
                            // Clearing the decor padding and setting MATCH_PARENT width with
                            // bottom gravity makes the sheet span the screen edge to edge at the
                            // bottom.
                            customDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            customDialog.getWindow().setAttributes(lp);
                            customDialog.getWindow().setGravity(Gravity.BOTTOM);
                            customDialog.show();
                        }

                        @Override
                        public void onCancelFocusOnClick() {

                        }
                    });
                    reportDialog.show();

                });
            } else {
                rll_play_voide_heartbeat.setVisibility(View.GONE);
                iv_fqbar_right_btn_new.setVisibility(View.GONE);
            }
            // Initial label: "已赞" plus the count when the post is already praised, otherwise "点赞"
            // plus the count.
            if (dynamicNewEntity.getIs_praise() == 1) {
                StringUtil.setText(tv_give_like, "已赞 " + dynamicNewEntity.getUpnum());
            } else {
                if (!TextUtils.equals("0", dynamicNewEntity.getUpnum()) && !TextUtils.isEmpty(dynamicNewEntity.getUpnum())) {
                    StringUtil.setText(tv_give_like, "点赞 " + dynamicNewEntity.getUpnum());
                } else {
                    StringUtil.setText(tv_give_like, "点赞 " + dynamicNewEntity.getUpnum());
                }
            }
            // The count shown is raised locally before the server answers, e.g. upnum "5" shows
            // "已赞 6". isLike turns true as soon as the praise request is sent, so a second tap
            // sends no second request.
            rll_give_like.setOnClickListener(view -> {
                // A post already praised on the server only has its label refreshed, and no
                // request is sent.
                if (dynamicNewEntity.getIs_praise() == 1) {
                    StringUtil.setText(tv_give_like, "已赞 " + dynamicNewEntity.getUpnum());
                } else {
                    // isLike covers a praise made on this screen, because is_praise on the entity
                    // is not changed here.
                    if (isLike) {
                        ToastUtil.showToast("您已经点过赞了");
                    } else {
                        StringUtil.setText(tv_give_like, "已赞 " + (StringUtil.parseInt(dynamicNewEntity.getUpnum()) + 1));
                        isLike = true;
                        // The outcome arrives through the two addPraise subscriptions in
                        // dataObserver, which may reset isLike.
                        mViewModel.addPraise(0, dynamicNewEntity.getDynamicid(), 3);
                    }
                }
            });
            ImageView defaultImage = findViewById(R.id.iv_default);
            defaultImage.setVisibility(View.VISIBLE);
            iv_loads = findViewById(R.id.iv_loads);
            // Loading spinner: iv_loads rotates to 360 degrees over 3000 ms, linear and repeating
            // forever, until onPrepared cancels it.
            objectAnimator = ObjectAnimator.ofFloat(iv_loads, "rotation", 360);
            objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.setDuration(3000);
            objectAnimator.start();
            // Cover image from the first video entry, so getVideo() must hold at least one item;
            // Glide loads it unless the image URL equals the empty string.
            if (!TextUtils.equals(dynamicNewEntity.getVideo().get(0).getImageurl(), "")) {
                Glide.with(this).load(dynamicNewEntity.getVideo().get(0).getImageurl()).centerInside().into(defaultImage);
            }


            // Replaces the long-click listener set earlier, so a long press on the overlay opens
            // the report menu and consumes the event by returning true.
            onClickView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ReportDialog reportDialog = new ReportDialog(PlayVideoActivity.this, true);
                    reportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                        @Override

                        public void onFocusOnClick() {

                        }

                        @Override
                        public void onReportClick() {
                            BottomOtherJubaoDialog customDialog = new BottomOtherJubaoDialog(PlayVideoActivity.this, dynamicNewEntity.getDynamicid(), "");
                            customDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            customDialog.getWindow().setAttributes(lp);
                            customDialog.getWindow().setGravity(Gravity.BOTTOM);
                            customDialog.show();
                        }

                        @Override
                        public void onCancelFocusOnClick() {

                        }
                    });
                    reportDialog.show();
                    return true;
                }
            });
            videoView = findViewById(R.id.videoView);
            // The cast assumes the video view sits in a FrameLayout; its size is forced to fill
            // the parent.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;

            videoView.setLayoutParams(lp);
            //disbale controller
            videoView.disableDefaultMediaController();
            // If the view is already playing, that playback is released before the new URI is set.
            if (videoView.isPlaying()) {
                releaseIjk();
            }
            videoView.setVideoURI(Uri.parse(url));
            videoView.setOnClickListener(view -> {
                finish();
            });

            // A long press on the video opens the same report menu as the overlay.
            videoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ReportDialog reportDialog = new ReportDialog(PlayVideoActivity.this, true);
                    reportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                        @Override
                        public void onFocusOnClick() {

                        }

                        @Override
                        public void onReportClick() {
                            BottomOtherJubaoDialog customDialog = new BottomOtherJubaoDialog(PlayVideoActivity.this, dynamicNewEntity.getDynamicid(), "");
                            customDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            customDialog.getWindow().setAttributes(lp);
                            customDialog.getWindow().setGravity(Gravity.BOTTOM);
                            customDialog.show();
                        }

                        @Override
                        public void onCancelFocusOnClick() {
                        }
                    });
                    reportDialog.show();
                    return true;
                }
            });

            // Restarting on completion makes the video loop endlessly.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    videoView.start();
                }

            });
            // Once the player is ready, the cover and spinner are hidden and the animator is
            // stopped, so neither shows over the playing video.
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoView.setVisibility(View.VISIBLE);
                    defaultImage.setVisibility(View.GONE);
                    iv_loads.setVisibility(View.GONE);
                    objectAnimator.cancel();
                }
            });
            videoView.requestFocus();

            // start() is called right after setting the URI; the prepared listener above handles
            // the switch from cover to video.
            videoView.start();
        }
    }

    /**
     * Resumes playback on return if it is not playing; this is skipped when initViews closed the
     * screen early or after onDestroy cleared the view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            if (!videoView.isPlaying()) {
                videoView.start();

            }
        }
    }

    /**
     * Pauses rather than releases, so onResume can continue with the same player.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (videoView != null) {
            videoView.pause();
        }

    }

    /**
     * Releases the player and drops the reference, so any later callback that checks videoView,
     * such as the report event observer, does nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            releaseIjk();
            videoView = null;

        }

    }

    /**
     * Stops and releases the player through VideoViewPlayerUtils; it needs a non-null videoView,
     * and callers only reach it with the view assigned.
     */
    private void releaseIjk() {
        videoView.stopPlayback();
        videoView.release();
        videoView.stopPlay();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_play_view;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Heartbeat result: only success gives feedback; a false result is ignored.
        LiveBus.getDefault().absSubscribe(mViewModel.beckoning, Boolean.class).observe(this, integer -> {
            if (integer) {
                ToastUtil.showToast("心动成功");
            }
        });
        // A false Boolean result of addPraise clears isLike so the viewer can tap like again; true
        // changes nothing here.
        LiveBus.getDefault().absSubscribe(mViewModel.addPraise, Boolean.class).observe(this, integer -> {
            if (integer) {

            } else {
                isLike = false;
            }
        });
        // addPraise is observed a second time as String. A non-empty trend id marks the post liked
        // here and is re-posted under PLAY_VIDEO_ACTIVITY; a failed praise allows another tap.
        LiveBus.getDefault().absSubscribe(mViewModel.addPraise, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String trendsId) {
                if (!TextUtils.isEmpty(trendsId)) {
                    ToastUtil.showLongToast("点赞成功");
                    isLike = true;
                    LiveBus.getDefault().absPostEvent(CommEventUtil.PLAY_VIDEO_ACTIVITY, trendsId);
                    LogUtils.e("qeqwi", "fs+sp");
                } else {
                    isLike = false;
                }
            }
        });
        // An event on PLAY_VIDEO_ACTIVITY_JUBAO carrying true restarts the video, provided the
        // activity has not been destroyed.
        LiveBus.getDefault().absSubscribe(CommEventUtil.PLAY_VIDEO_ACTIVITY_JUBAO, Boolean.class).observe(this, integer -> {
            if (integer) {
                if (videoView != null)
                    videoView.start();
            }
        });
    }
}
