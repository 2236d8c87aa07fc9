/*
 * Shows a bottom-sheet dialog that lists the user's saved songs, read from RoomLiveMusicDBManager,
 * and drives their playback through a bound MusicPlayingService. Clicks on rows and on the control
 * buttons set mMusicPlayState, which selectPlayMode dispatches to start, pause, resume, next,
 * previous or volume calls on the binder. isPlaying (0 stopped, 1 playing, 2 paused) and
 * startPosition are the local playback state. They are mirrored into AppMemContext so a reopened
 * dialog can restore them, and LiveBus events from elsewhere update them when the list or the
 * service's playing song changes. A handler-triggered background scan walks storage for .mp3 files
 * and reads their metadata.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.cc.ActivityHelper;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.room.roomadapter.MusicSelectAdapter;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.ui.room.roomutil.IndicatorSeekBarNew;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.MusicPlayingService;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RoomLiveMusicDBManager;
import com.lannetro.soundscape.utils.ThreadPoolWrap;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.RejectedExecutionException;

public class MusicDialog {
    /**
     * Message codes for MyMusicHandle; STOP_SCAN_MUSIC has the same value as ADJUSTVOLUME, but the
     * two live in different fields, so they never meet.
     */
    public static final int SCAN_MUSIC = 1001;
    public static final int STOP_SCAN_MUSIC = 1002;

    public static final class Builder extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        /**
         * Values of mMusicPlayState that selectPlayMode switches on; ONMUSICPLAY and NEXTMUSICPLAY
         * below belong to the same set.
         */
        public static final int STARTMUSICPLAY = 101;//开始播放
        public static final int STOPMUSICPLAY = 102;//停止播放
        public static final int PAUSEMUSICPLAY = 103;//暂停播放
        public static final int RESUMEMUSICPLAY = 104;//重新播放

        public static final int ONMUSICPLAY = 201;//上一首
        public static final int NEXTMUSICPLAY = 202;// 下一首

        public static final int ADJUSTVOLUME = 1002;//调整音量
        /**
         * Root directory that scanMusic starts its recursive walk from.
         */
        private final String musicScanPath = "/storage/emulated/0";
        /**
         * 256 * 1024 = 262144 bytes, the length that scanMusic compares each found file against.
         */
        int miniLenth = 256 * 1024;
        /**
         * Checked at the start of each scanMusic call, including recursive ones, so setting it
         * ends the walk at the next directory entered; SCAN_MUSIC resets it to false.
         */
        private boolean isStopScan = false;
        /**
         * Absolute paths of every file passed to getMusicMessage during a scan.
         */
        private final ArrayList<String> currentMusciList = new ArrayList<>();
        private final ArrayList<MusicEntity> tMusics = new ArrayList<>();

        private TextView mTvTitle;
        private ViewStub mVsAddMusic;
        private MusicSelectAdapter mAdapter;
        private RecyclerView mRvList;// 列表
        private TextView mIvAddMusic;
        private View nConsoleView;

        private TextView mTvVsAddMusic;
        private View mViewAddMusic;// 添加音乐

        private ImageView ivMusicSingleCycle;//播放模式按钮 0.顺序播放 1.随机播放 2.单曲循环
        private ImageView ivPlayLastBt;//上一首
        private ImageView ivPlayMiddleBt;//播放
        private ImageView ivPlayNextBt;//下一首
        private RelativeLayout ivControlTheVolume;//控制音量
        private RelativeLayout rlVolumeControl;//音量控制指示
        private IndicatorSeekBarNew beautyProgress; // 调整音量的进度条
        /**
         * Backing list for the adapter; positions in it are the positions used by startPosition,
         * AppMemContext and the binder.
         */
        private final List<MusicEntity> mSelectMusicList = new ArrayList<>(); // 音乐列表
        private String mMusicName; // 音乐名称
        /**
         * Null until onServiceConnected runs, which happens after the constructor returns.
         */
        private MusicPlayingService.MusicBinder musicBinder;// 服务连接
        private MusicPlayConn musicPlayConn;// 服务连接绑定
        private Random mRandom;
        /**
         * Set to true and pushed to the binder whenever the user moves to a different song, so
         * startMusicPlay restarts playback instead of toggling pause.
         */
        private boolean isSwitch = false;//切换音乐标记
        private final boolean isFirstError = true;
        /**
         * Read from preferences in the constructor and cycled by settingPlayPattern; values are 0,
         * 1 and 2.
         */
        private int PlayMode = 0;// 音乐播放模式 0是顺序播放，1是随机播放 2是单曲循环
        /**
         * Holds one of the STARTMUSICPLAY…ADJUSTVOLUME codes and is read by selectPlayMode and
         * updateStatus.
         */
        private int mMusicPlayState; // 播放状态
        /**
         * Index of the current song in mSelectMusicList; -1 means no row is current.
         */
        private int startPosition = 0; // 开始播放位置
        private int isPlaying = 0;// 是否正在播放中 1、播放中 2、暂停播放 0、处于停止状态
        private MyMusicHandle musicHandle;
        //调节音量
        private int mAdjustvolume = 20;
        /**
         * Set when a smooth scroll had to stop at a row below the viewport, so the scroll listener
         * can run a second, aligning scroll.
         */
        private boolean mShouldScroll;
        private boolean initAgoraAudio;


        private MediaMetadataRetriever mmr;

        /**
         * Builds the views, starts and binds the playback service, loads the saved list and wires
         * the listeners. mAdapter must exist before initData, because initData hands the list to
         * it.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setAnimStyle(R.style.BottomAnimStyle); // 底部位置 底部动画样式
            setContentView(R.layout.dialog_live_room_music);
            mTvTitle = findViewById(R.id.tv_title);
            mVsAddMusic = findViewById(R.id.vs_add_music);
            mRvList = findViewById(R.id.rv_list);
            mIvAddMusic = findViewById(R.id.iv_add_music);
            nConsoleView = findViewById(R.id.live_play_console);
            // Runs before mAdapter is created, so anything it triggers must tolerate a null
            // adapter, which updateStatus does.
            initControlView();

            //音乐列表播放
            Intent intent = new Intent(getContext(), MusicPlayingService.class);
            musicPlayConn = new MusicPlayConn();
            // Binding is asynchronous, so musicBinder is only available once
            // MusicPlayConn.onServiceConnected has run.
            getContext().bindService(intent, musicPlayConn, Context.BIND_AUTO_CREATE);
            // Also starting the service keeps it running after release unbinds, so playback can
            // outlive the dialog.
            getContext().startService(intent);


            // The handler keeps a reference to this builder and dispatches SCAN_MUSIC messages to
            // scanMusic.
            musicHandle = new MyMusicHandle(this);

            mAdapter = new MusicSelectAdapter(getContext());
            mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvList.setAdapter(mAdapter);
            mIvAddMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityHelper.doJumpMusicActivity(getContext());
                }
            });

            initData();
            mRandom = new Random();
            // An empty saved list shows the add-music stub in place of the list, the playback
            // console and the add button.
            if (mSelectMusicList.isEmpty()) {
                showAddMusicView();
                mRvList.setVisibility(View.GONE);
                nConsoleView.setVisibility(View.GONE);
                mIvAddMusic.setVisibility(View.GONE);
            } else {
                mRvList.setVisibility(View.VISIBLE);
                nConsoleView.setVisibility(View.VISIBLE);
                mIvAddMusic.setVisibility(View.VISIBLE);
            }
            //初始化播放模式
            PlayMode = AppCnfSpHelper.getInstance().getVoiceBGMPlayMode();

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Delete works in three steps: remember the entity playing at startPosition,
                    // remove the tapped row, then find that entity again by indexOf because
                    // removal shifts later indices. For example, if song 3 is playing and row 1 is
                    // deleted, the song moves to index 2 and startPosition becomes 2.
                    if (view.getId() == R.id.iv_delete) {
                        //不是第一次播放 正在播放
                        MusicEntity currentPlayMusic = null;
                        if (isPlaying != 0) {
                            // Deleting the row that is playing stops the mix and clears the shared
                            // position and status, so no entity is remembered and the else branch
                            // below clears the highlight.
                            if (startPosition == position) {//当前播放的
                                isPlaying = 0;
                                AppMemContext.setPlayPosition(-1);
                                AppMemContext.setPlayMusicStatus(0);
                                musicBinder.stopMixing();
                                ivPlayMiddleBt.setImageResource(R.mipmap.play_music_btn_middle);
                            } else if (startPosition >= 0) {
                                currentPlayMusic = mAdapter.getData().get(startPosition);
                            }
                        }
                        // The row is removed from the database before the list, because the call
                        // needs the entity that the following remove drops.
                        RoomLiveMusicDBManager.getInstance(getContext()).deleteFromMyMusicList(mSelectMusicList.get(position));
                        mSelectMusicList.remove(position);
                        // Keeps the service's copy of the list in step with the indices used here.
                        musicBinder.musicListChange(mSelectMusicList);

                        if (isPlaying != 0 && currentPlayMusic != null) {
                            startPosition = mSelectMusicList.indexOf(currentPlayMusic);
                            AppMemContext.setPlayPosition(startPosition);
                            mAdapter.inThePlay(startPosition);
                            if (mRvList.isAttachedToWindow() && startPosition >= 0)
                                smoothMoveToPosition();
                        } else {
                            mAdapter.inThePlay(-1);
                        }

                        // If the last row was deleted, the empty-state view is shown again.
                        if (mSelectMusicList.isEmpty()) {
                            showAddMusicView();
                            mRvList.setVisibility(View.GONE);
                            nConsoleView.setVisibility(View.GONE);
                        }
                    }
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // settingMusicPlay decides between start, pause and resume from the previous
                    // state. updatePlayStatus then redraws the middle button and the row flag from
                    // the resulting isPlaying.
                    settingMusicPlay(position);
                    updatePlayStatus(isPlaying);
                }
            });
            mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The flag is cleared before calling smoothMoveToPosition so the second pass,
                    // which should hit the in-view case, does not loop.
                    if (mShouldScroll) {
                        mShouldScroll = false;
                        smoothMoveToPosition();
                    }
                }
            });
            // Sets the mode icon from the PlayMode value just read from preferences.
            initPlayPattern();
            // Subscribes to list and playback events for as long as the activity's lifecycle owner
            // lives.
            dataObserver(activity);
        }


        /**
         * Restores the button icon, row highlight and startPosition from the status and position
         * saved in AppMemContext, for example when the dialog is shown again.
         */
        public void updatePlayStatusFromLocal() {
            LogUtils.e("Builder", "updatePlayStatus11111: 2020/4/23-------------===" + AppMemContext.mPlayMusicStatus);
            //恢复用户当前的播放动画状态
            LogUtils.e("Builder", "updatePlayStatus22222: 2020/4/23--------------===" + AppMemContext.mPlayPosition);
            // A saved position past the end of the current list is dropped. For example, with 3
            // songs and a stored position of 5, both values reset to -1 and 0 and nothing is
            // restored.
            if (AppMemContext.mPlayPosition > mSelectMusicList.size() - 1) {//容错 与歌曲列表同步 防止越界死
                AppMemContext.mPlayPosition = -1;
                AppMemContext.mPlayMusicStatus = 0;
            } else {
                // A status of -1 means none was stored, so the button and isPlaying stay as they
                // are.
                if (AppMemContext.mPlayMusicStatus != -1) {
                    updatePlayStatus(AppMemContext.mPlayMusicStatus);
                    isPlaying = AppMemContext.mPlayMusicStatus;
                }
                if (AppMemContext.mPlayPosition != -1) {
                    // The adapter data is indexed here with the position that the check above kept
                    // within the list size.
                    mAdapter.getData().get(AppMemContext.mPlayPosition).setPlayStatus(AppMemContext.mPlayMusicStatus == 1);
                    mAdapter.inThePlay(AppMemContext.mPlayPosition);
                    if (mRvList.isAttachedToWindow() && AppMemContext.mPlayPosition >= 0)
                        smoothMoveToPosition();
                    startPosition = AppMemContext.mPlayPosition;
                }
            }
        }

        /**
         * Jumps without animation so the current row sits at the top (offset 0); nothing happens
         * when startPosition is -1.
         */
        public void scrollToPlayingPosition() {
            LogUtils.e("music", startPosition + "_________________________" + AppMemContext.mPlayPosition);
            if (startPosition >= 0)
                ((LinearLayoutManager) mRvList.getLayoutManager()).scrollToPositionWithOffset(startPosition, 0);
        }

        /**
         * Scrolls so that startPosition ends up at the top of the list, using the first and last
         * rows currently laid out as children.
         */
        private void smoothMoveToPosition() {
            LogUtils.e("music", startPosition + "_________________________" + AppMemContext.mPlayPosition);
            int firstItem = mRvList.getChildLayoutPosition(mRvList.getChildAt(0));
            int lastItem = mRvList.getChildLayoutPosition(mRvList.getChildAt(mRvList.getChildCount() - 1));
            // A target above the viewport scrolls up until it becomes visible, which leaves it at
            // the top edge.
            if (startPosition < firstItem) {
                LogUtils.e("music", "第一种可能:跳转位置在第一个可见位置之前");
                mRvList.smoothScrollToPosition(startPosition);
            } else if (startPosition <= lastItem) {
                LogUtils.e("music", "第二种可能:跳转位置在第一个可见位置之后");
                // For a visible target, its offset among the children gives its top edge.
                // Scrolling by that many pixels moves it to the top; for example, with rows 5–9
                // visible and target 7, child 2's top is used.
                int movePosition = startPosition - firstItem;
                if (movePosition >= 0 && movePosition < mRvList.getChildCount()) {
                    int top = mRvList.getChildAt(movePosition).getTop();
                    mRvList.smoothScrollBy(0, top);
                }
            } else {
                // smoothScrollToPosition stops once a lower row just appears at the bottom edge,
                // so mShouldScroll makes the scroll listener repeat the move. The second pass then
                // takes the in-view branch and aligns the row to the top.
                LogUtils.e("music", "第三种可能:跳转位置在最后可见项之后");
                //最后的移动
                mRvList.smoothScrollToPosition(startPosition);
                //记录需要在接下里手动滚动
                mShouldScroll = true;
            }
        }

        /**
         * Registers three LiveBus observers tied to the activity's lifecycle. If no lifecycle
         * owner is found, the method returns early and the dialog receives no external updates.
         */
        private void dataObserver(FragmentActivity activity) {
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(activity);
            if (lifecycleOwner == null) {
                return;
            }

            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_MUSIC_LIST_CHANGE, Boolean.class)
                    .observe(lifecycleOwner, new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean aBoolean) {
                            MusicEntity currentPlayMusic = null;
                            // The playing entity is captured before the reload so its new index
                            // can be found afterwards with indexOf, which depends on MusicEntity
                            // equality.
                            if (isPlaying > 0 && startPosition >= 0) {
                                currentPlayMusic = mAdapter.getData().get(startPosition);
                            }
                            // The same list object is cleared and refilled rather than replaced,
                            // so the adapter and the binder keep working on one instance.
                            mSelectMusicList.clear();
                            mSelectMusicList.addAll(RoomLiveMusicDBManager.getInstance(getContext()).getMyMusicList());
                            if (isPlaying > 0 && currentPlayMusic != null) {
                                startPosition = mSelectMusicList.indexOf(currentPlayMusic);
                                mAdapter.inThePlay(startPosition);
                                if (mRvList.isAttachedToWindow() && startPosition >= 0)
                                    smoothMoveToPosition();
                            }
                            mAdapter.setNewData(mSelectMusicList);
                            if (mViewAddMusic != null) mViewAddMusic.setVisibility(View.GONE);
                            mIvAddMusic.setVisibility(View.VISIBLE);
                            if (mSelectMusicList.isEmpty()) {
                                showAddMusicView();
                                mRvList.setVisibility(View.GONE);
                                nConsoleView.setVisibility(View.GONE);
                            } else {
                                mRvList.setVisibility(View.VISIBLE);
                                nConsoleView.setVisibility(View.VISIBLE);
                            }
                            // Saved even when nothing is playing, so the shared position follows
                            // the reloaded list.
                            AppMemContext.setPlayPosition(startPosition);
                            musicBinder.musicListChange(mSelectMusicList);
                        }
                    });
            LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_MUSIC_PLAY_STATE_CHANGE, Integer.class)
                    .observe(lifecycleOwner, new Observer<Integer>() {
                        @Override
                        public void onChanged(Integer intent) {
                            // Service status codes: 710 marks playing, while 713 and 714 mark
                            // stopped, and 714 also shows a failure toast. Codes outside these
                            // three only redraw from the existing isPlaying.
                            if (intent == 710) {
                                setPlayStatus(1);
                            } else if (intent == 713) {
                                setPlayStatus(0);
                            } else if (intent == 714) {
                                setPlayStatus(0);
                                ToastUtil.showToast("播放失败！");
                            }
                            updatePlayStatus(isPlaying);
                        }
                    });
            LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_MUSIC_PLAYING_CHANGE, MusicEntity.class)
                    .observe(lifecycleOwner, new Observer<MusicEntity>() {
                        @Override
                        public void onChanged(MusicEntity entity) {
                            // The service reports which entity it moved to. An entity no longer in
                            // the list gives -1, which clears the highlight and the shared
                            // position.
                            startPosition = mSelectMusicList.indexOf(entity);
                            if (startPosition >= 0)
                                mAdapter.getData().get(startPosition).setPlayStatus(true);
                            mAdapter.inThePlay(startPosition);
                            if (mRvList.isAttachedToWindow() && startPosition >= 0)
                                smoothMoveToPosition();
                            AppMemContext.setPlayPosition(startPosition);
                        }
                    });
        }

        //操作播放列表
        private void settingMusicPlay(int position) {
            // Tapping a different row always starts that song. Tapping the current row toggles by
            // state: stopped starts, playing pauses and paused resumes.
            if (startPosition != position) {//初次播放 或者 自动播放完成 主动选择下一首
                mMusicPlayState = STARTMUSICPLAY;
                startPosition = position;
                mMusicName = mSelectMusicList.get(position).getTitle();
                mSelectMusicList.get(startPosition).setPlayStatus(true);
                mAdapter.inThePlay(startPosition);
                if (mRvList.isAttachedToWindow() && startPosition >= 0)
                    smoothMoveToPosition();
                // isSwitch and isPlaying = 1 are set before selectPlayMode so that startMusicPlay
                // takes its playing-and-switched branch and calls startMixing for the new song.
                isSwitch = true;
                musicBinder.setIsSwitch(isSwitch);
                isPlaying = 1;
                selectPlayMode();
            } else {//当前播放
                if (isPlaying == 0) {//上一次为停止状态  重新播放
                    mMusicPlayState = STARTMUSICPLAY;
                    selectPlayMode();
                } else if (isPlaying == 1) {//上一次为播放状态 当前选中 点击暂停
                    mMusicPlayState = PAUSEMUSICPLAY;
                    startPosition = position;
                    selectPlayMode();
                } else {//上一次为暂停状态
                    mMusicPlayState = RESUMEMUSICPLAY;
                    startPosition = position;
                    selectPlayMode();
                }
            }
        }


        /**
         * Runs the action for mMusicPlayState, then refreshes the row highlight through
         * updateStatus for every action, volume changes included.
         */
        private void selectPlayMode() {

            switch (mMusicPlayState) {
                case STARTMUSICPLAY://开始/重新播放 (重新播放 开始播放 通用)
                    startMusicPlay(startPosition);
                    break;
                case PAUSEMUSICPLAY://暂停
                    isPlaying = 2;
                    musicBinder.pauseMixing();
                    break;
                case RESUMEMUSICPLAY://重新播放
                    isPlaying = 1;
                    musicBinder.resumeMixing();
                    break;
                case NEXTMUSICPLAY://下一首
                    nextMusicPlay();
                    break;
                case ONMUSICPLAY://上一首
                    OnMusicPlay();
                    break;
                case ADJUSTVOLUME://调整音量
                    if (musicBinder != null)
                        musicBinder.adjustVolume(mAdjustvolume);
                    break;
                // Picks a random row and plays it; the value 1 differs from every named state
                // constant.
                case 1://随机播放
                    randomPlay();
                    break;
            }
            //更新adapter的播放状态
            updateStatus();
        }

        /**
         * 随机播放
         */
        private void randomPlay() {
            // With one song the index is 0; otherwise nextInt(size) gives 0…size-1, which can
            // repeat the current song.
            int position;
            if (mSelectMusicList.size() == 1) {
                position = 0;
            } else {
                position = mRandom.nextInt(mSelectMusicList.size());
            }
            startPosition = position;
            updateStatus();
            startMusicPlay(position);
        }

        /**
         * 下一首播放
         */
        private void nextMusicPlay() {
            // Advances with wrap-around. For example, with 4 songs, index 3 goes to 0 and index 1
            // goes to 2; a startPosition of -1 goes to 0 through the pre-increment.
            if (mSelectMusicList == null || mSelectMusicList.isEmpty()) return;
            String url;
            if (startPosition >= mSelectMusicList.size() - 1) {
                startPosition = 0;
                url = mSelectMusicList.get(startPosition).getUrl();
            } else {
                url = mSelectMusicList.get(++startPosition).getUrl();
            }
            // 当前的音乐文件不存在，从列表中删除
            if (!mAdapter.getData().get(startPosition).isOnlineMusic() && !fileIsExists(url)) {
                // A local file that no longer exists is removed from the database, the list and
                // the service's list instead of being played.
                ToastUtil.showToast("音乐文件已经删除了");
                RoomLiveMusicDBManager.getInstance(getContext()).deleteFromMyMusicList(mSelectMusicList.get(startPosition));
                mSelectMusicList.remove(startPosition);
                mAdapter.notifyDataSetChanged();
                musicBinder.musicListChange(mSelectMusicList);
                // Clamps the index after removal; for example, removing index 3 from 4 songs
                // leaves 3 songs and moves startPosition to 2.
                if (startPosition >= mSelectMusicList.size())
                    startPosition = mSelectMusicList.size() - 1;
            } else {
                LogUtils.e("Builder", "nextMusicPlay: play ==" + url);
                // A playing mix is stopped before the new one starts.
                if (isPlaying == 1) {
                    isPlaying = 0;
                    musicBinder.stopMixing();
                }
                mAdapter.inThePlay(startPosition);
                if (mRvList.isAttachedToWindow() && startPosition >= 0)
                    smoothMoveToPosition();
                mAdapter.getData().get(startPosition).setPlayStatus(true);
                isPlaying = 1;
                musicBinder.startMixing(url, false, false, 1, startPosition);
            }
            // The shared position is updated on both the play path and the removal path.
            AppMemContext.setPlayPosition(startPosition);
        }

        /**
         * 上一首位置播放
         */
        private void OnMusicPlay() {
            // Previous does not wrap. At index 0, or with no current row (-1), it only shows a toast.
            if (startPosition <= 0) {
                ToastUtil.showToast("已经是第一首");
                return;
            }
            // The URL is taken from the previous row before startPosition is decremented, so the
            // existence check and any removal apply to that previous row.
            String url = mSelectMusicList.get(startPosition - 1).getUrl();
            startPosition--;
            if (!mAdapter.getData().get(startPosition).isOnlineMusic() && !fileIsExists(url)) {
                ToastUtil.showToast("音乐文件已经删除了");
                RoomLiveMusicDBManager.getInstance(getContext()).deleteFromMyMusicList(mSelectMusicList.get(startPosition));
                mSelectMusicList.remove(startPosition);
                mAdapter.notifyDataSetChanged();
            } else {
                isPlaying = 0;
                musicBinder.stopMixing();
                isPlaying = 1;
                musicBinder.startMixing(url, false, false, 1, startPosition);
                mAdapter.getData().get(startPosition).setPlayStatus(true);
            }
            AppMemContext.setPlayPosition(startPosition);
        }

        /**
         * 停止播放
         */
        public void stopMusicPlayAlways() {
            // Fully resets local state, shared AppMemContext state, the binder, the middle button
            // and the row highlight to stopped.
            isPlaying = 0;
            AppMemContext.setPlayMusicStatus(0);
            AppMemContext.setPlayPosition(-1);
            musicBinder.stopMixing();
            updatePlayStatus(0);
            isSwitch = true;
            musicBinder.setIsSwitch(isSwitch);
            mAdapter.inThePlay(-1);
        }

        /***
         * 更新adapter播放动画状态
         *
         */
        public void updateStatus() {
            // mAdapter is null until the constructor creates it after initControlView, so this
            // guard covers calls made during setup.
            if (mAdapter != null) {
                // A pause clears every row highlight; any other state highlights startPosition and
                // scrolls to it.
                if (mMusicPlayState == PAUSEMUSICPLAY) {
                    mAdapter.inThePlay(-1);
                } else {
                    mAdapter.inThePlay(startPosition);
                    if (mRvList.isAttachedToWindow() && startPosition >= 0)
                        smoothMoveToPosition();
                }
            }
        }

        /**
         * 开始播放音乐
         */
        private void startMusicPlay(int position) {
            // A -1 position or an empty list does nothing.
            if (position == -1 || mSelectMusicList.size() == 0) {
                return;
            }
            // Out-of-range positions are pulled back into the list. For example, with 3 songs,
            // position 3 becomes 2 and position 5 becomes 0.
            if (mSelectMusicList.size() == position)
                position = position - 1;
            else if (mSelectMusicList.size() < position) position = 0;
            startPosition = position;
            if (mSelectMusicList.get(position) == null) return;
            String url = mSelectMusicList.get(startPosition).getUrl();
            // 当前的音乐文件不存在，从列表中删除
            if (!mAdapter.getData().get(startPosition).isOnlineMusic() && !fileIsExists(url)) {
                ToastUtil.showToast("音乐文件已经删除了");
                RoomLiveMusicDBManager.getInstance(getContext()).deleteFromMyMusicList(mSelectMusicList.get(startPosition));
                mSelectMusicList.remove(startPosition);
                mAdapter.notifyDataSetChanged();
            } else {
                // If the service is not bound, the state falls back to stopped instead of calling
                // the binder.
                if (musicBinder == null) {//防止被系统回收了 导致播放不了
                    isPlaying = 0;
                    return;
                }
                // Three-way state machine: stopped starts the song, playing either restarts on a
                // switch or pauses, and paused resumes.
                if (isPlaying == 0) {
                    //初始播放
                    isPlaying = 1;
                    musicBinder.startMixing(mSelectMusicList.get(position).getUrl(), false, false, 1, position);
                } else if (isPlaying == 1) {
                    //播放中
                    if (isSwitch) {//点中了不同的音乐
                        isPlaying = 1;
                        musicBinder.startMixing(mSelectMusicList.get(position).getUrl(), false, false, 1, position);
                    } else {
                        isPlaying = 2;
                        musicBinder.pauseMixing();
                    }
                } else if (isPlaying == 2) {
                    //暂停中
                    isPlaying = 1;
                    musicBinder.resumeMixing();
                }
                // Saved only on the play path; the removal branch leaves the shared position
                // unchanged.
                AppMemContext.setPlayPosition(startPosition);

            }
        }

        /**
         * 判断音乐文件是否存在
         */
        public boolean fileIsExists(String path) {
            // Returns false both when the file is missing and when building or checking the File
            // throws, for example because new File(null) throws a NullPointerException.
            try {
                File f = new File(path);
                if (!f.exists()) {
                    LogUtils.e("音乐文件已经不存在！");
                    return false;
                }
            } catch (Exception e) {
                LogUtils.e("音乐文件已经不存在！");
                return false;
            }
            return true;
        }

        /***
         *
         *  控制播放器UI 和点击事件
         *
         */
        private void initControlView() {
            // Binds the playback console views and routes their clicks to onClick.
            ivMusicSingleCycle = findViewById(R.id.iv_music_single_cycle);
            ivPlayLastBt = findViewById(R.id.iv_play_last_bt);
            ivPlayMiddleBt = findViewById(R.id.iv_play_middle_bt);
            ivPlayNextBt = findViewById(R.id.iv_play_next_bt);
            ivControlTheVolume = findViewById(R.id.iv_control_the_volume);
            rlVolumeControl = findViewById(R.id.rl_volume_control);
            beautyProgress = findViewById(R.id.beauty_progress);
            ivMusicSingleCycle.setOnClickListener(this);
            ivPlayLastBt.setOnClickListener(this);
            ivPlayNextBt.setOnClickListener(this);
            ivPlayMiddleBt.setOnClickListener(this);
            ivControlTheVolume.setOnClickListener(this);
            // Each progress change stores the value and goes through selectPlayMode as
            // ADJUSTVOLUME; the binder null check there covers changes made before the service
            // connects.
            beautyProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    LogUtils.e("Builder", "onProgressChanged: 2019/11/26" + progress);
                    mMusicPlayState = ADJUSTVOLUME;
                    mAdjustvolume = progress;
                    selectPlayMode();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // The volume range is 0–100 and starts at mAdjustvolume (20); onServiceConnected sends
            // the same value to the service.
            beautyProgress.getSeekBar().setMax(100);
            beautyProgress.getSeekBar().setProgress(mAdjustvolume);
        }

        private void initData() {
            // Replaces the list contents from the database, then hands the list to the adapter.
            if (mSelectMusicList != null && !mSelectMusicList.isEmpty())
                mSelectMusicList.clear();
            mSelectMusicList.addAll(RoomLiveMusicDBManager.getInstance(getContext()).getMyMusicList());
            mAdapter.setNewData(mSelectMusicList);
        }

        private void showAddMusicView() {
            // A ViewStub loses its parent once inflated, so it is inflated only on the first call.
            // Later calls find the already inflated view by its id.
            if (mVsAddMusic.getParent() != null)
                mVsAddMusic.inflate();

            mViewAddMusic = findViewById(R.id.add_music_content_stub);
            mViewAddMusic.setVisibility(View.VISIBLE);
            mIvAddMusic.setVisibility(View.GONE);
            mTvVsAddMusic = findViewById(R.id.tv_add_music);
            mTvVsAddMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityHelper.doJumpMusicActivity(getContext());
                }
            });
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }

        /**
         * 扫描音乐
         *
         * @param file 从指定目录扫描下有多少音乐
         */
        private void scanMusic(File file) {
            // Recursively walks directories depth-first, passing every .mp3 file it finds to
            // getMusicMessage. It runs on a pool thread when started through SCAN_MUSIC.
            if (isStopScan) {
                return;
            }

            // The filter keeps subdirectories so they can be recursed into, and files whose name
            // ends exactly in ".mp3", which is case-sensitive.
            File[] files = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    if (file.isDirectory()) {
                        return true;
                    }
                    return file.getName().endsWith(".mp3");
                }
            });
            if (files != null) {
                for (File childFile : files) {
                    if (childFile.isFile()) {
                        // Files already seen or no longer than miniLenth skip the size log, but
                        // every file still goes to getMusicMessage.
                        if (!currentMusciList.contains(childFile.getAbsolutePath()) && childFile.length() > miniLenth) {
                            LogUtils.e("打印大小-" + childFile.length());
                        }
                        getMusicMessage(childFile.toString());
                    } else {
                        scanMusic(childFile);
                    }
                    LogUtils.e("循环扫描------");
                }
                // Removing and reposting the message debounces it, so STOP_SCAN_MUSIC fires 2
                // seconds after the last directory finished listing, not once per directory.
                musicHandle.removeMessages(STOP_SCAN_MUSIC);
                musicHandle.sendEmptyMessageDelayed(STOP_SCAN_MUSIC, 2000);
            }

        }

        @Override
        public void onClick(View v) {
            // Dispatches the console buttons. For every button, including the mode and volume
            // toggles, the final line copies isPlaying into AppMemContext.
            if (v.getId() == R.id.iv_music_single_cycle) {
                settingPlayPattern();
            } else if (v.getId() == R.id.iv_play_last_bt) {
                //上一首
                mMusicPlayState = ONMUSICPLAY;
                // selectPlayMode runs OnMusicPlay before the switch flag is set here, so the flag
                // only affects later calls.
                selectPlayMode();
                isSwitch = true;
                musicBinder.setIsSwitch(isSwitch);
                ivPlayMiddleBt.setImageResource(R.mipmap.miusic_stop_paly);
            } else if (v.getId() == R.id.iv_play_middle_bt) {
                //开始播放
                if (mSelectMusicList == null || mSelectMusicList.size() <= 0) {
                    ToastUtil.showToast("当前播放列表为空");
                    return;
                }
                // The middle button shows the icon for the state it is moving to: stop while
                // playing, play while paused or stopped.
                ivPlayMiddleBt.setImageResource(R.mipmap.miusic_stop_paly);
                if (isPlaying == 0) {
                    //1 初始为停止状态  开始播放
                    ivPlayMiddleBt.setImageResource(R.mipmap.miusic_stop_paly);
                    mMusicPlayState = STARTMUSICPLAY;
                    // startPosition is range-checked here because, after deletes, it can be -1 or
                    // past the end.
                    if (startPosition >= 0 && startPosition < mAdapter.getData().size())
                        mAdapter.getData().get(startPosition).setPlayStatus(true);
                    selectPlayMode();
                } else if (isPlaying == 1) {
                    //2 初始为播放状态  暂停播放
                    ivPlayMiddleBt.setImageResource(R.mipmap.play_music_btn_middle);
                    mMusicPlayState = PAUSEMUSICPLAY;
                    if (startPosition >= 0)
                        mAdapter.getData().get(startPosition).setPlayStatus(false);
                    selectPlayMode();
                } else {
                    //3 初始为暂停状态  重新播放
                    mMusicPlayState = RESUMEMUSICPLAY;
                    ivPlayMiddleBt.setImageResource(R.mipmap.miusic_stop_paly);
                    if (startPosition >= 0)
                        mAdapter.getData().get(startPosition).setPlayStatus(true);
                    selectPlayMode();
                }

            } else if (v.getId() == R.id.iv_play_next_bt) {
                //下一首
                ivPlayMiddleBt.setImageResource(R.mipmap.miusic_stop_paly);
                isSwitch = true;
                musicBinder.setIsSwitch(isSwitch);
                mMusicPlayState = NEXTMUSICPLAY;
                selectPlayMode();
            } else if (v.getId() == R.id.iv_control_the_volume) {
                // Only toggles the volume panel's visibility; playback is not touched.
                if (rlVolumeControl.getVisibility() == View.VISIBLE) {
                    rlVolumeControl.setVisibility(View.GONE);
                } else {
                    rlVolumeControl.setVisibility(View.VISIBLE);
                }
            }
            // Called on every path that does not return early, so the shared status always matches
            // the last click.
            AppMemContext.setPlayMusicStatus(isPlaying);
        }

        /**
         * Redraws the middle button and the current row's flag for a status value: 1 shows the
         * stop icon, 0 or 2 show the play icon. It returns early when the list is empty or
         * startPosition is outside it; other status values are only stored in AppMemContext.
         */
        private void updatePlayStatus(int status) {
            //恢复用户当前的播放动画状态
            if (ivPlayMiddleBt == null || mSelectMusicList.isEmpty() || mSelectMusicList.size() <= startPosition || startPosition < 0)
                return;
            if (status == 1) {
                ivPlayMiddleBt.setImageResource(R.mipmap.miusic_stop_paly);
                mAdapter.getData().get(startPosition).setPlayStatus(true);
            } else if (status == 0 || status == 2) {
                ivPlayMiddleBt.setImageResource(R.mipmap.play_music_btn_middle);
                mAdapter.getData().get(startPosition).setPlayStatus(false);
            }
            AppMemContext.setPlayMusicStatus(status);
        }

        /**
         * Receives the binder once the service is bound.
         */
        private class MusicPlayConn implements ServiceConnection {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                musicBinder = (MusicPlayingService.MusicBinder) service;
                // Applies the current slider volume as soon as the binder is available, since
                // changes made before the connection could not reach it.
                musicBinder.adjustVolume(mAdjustvolume);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }

        /**
         * 设置播放模式
         */
        private void initPlayPattern() {
            // Picks the icon for the mode loaded from preferences. Values outside 0–2 leave the
            // icon from the layout and keep the stored value.
            switch (PlayMode) {
                case 0:
                    ivMusicSingleCycle.setImageResource(R.mipmap.music_play_order);
                    PlayMode = 0;
                    break;
                case 1:
                    ivMusicSingleCycle.setImageResource(R.mipmap.music_shuffle_play);
                    PlayMode = 1;
                    break;
                case 2:
                    ivMusicSingleCycle.setImageResource(R.mipmap.music_single_cycle);
                    PlayMode = 2;
                    break;
            }
        }

        /**
         * 设置播放模式
         */
        private void settingPlayPattern() {
            // Cycles 0 → 1 → 2 → 0, updating the icon and the service, then saves the new mode so
            // it is restored next time.
            switch (PlayMode) {
                case 0:
                    ivMusicSingleCycle.setImageResource(R.mipmap.music_shuffle_play);
                    PlayMode = 1;
                    musicBinder.setPlayMode(1);
                    break;
                case 1:
                    ivMusicSingleCycle.setImageResource(R.mipmap.music_single_cycle);
                    PlayMode = 2;
                    musicBinder.setPlayMode(2);
                    break;
                case 2:
                    ivMusicSingleCycle.setImageResource(R.mipmap.music_play_order);
                    PlayMode = 0;
                    musicBinder.setPlayMode(0);
                    break;
            }
            //保存聊天室的播放模式
            AppCnfSpHelper.getInstance().setVoiceBGMPlayMode(PlayMode);
        }

        /**
         * Undoes the bindService from the constructor. Because the service was also started,
         * unbinding does not stop it.
         */
        public void release() {
            if (getContext() != null && musicPlayConn != null) {
                getContext().unbindService(musicPlayConn);
            }
        }

        /**
         * 获取音乐
         *
         * @param path 根据路径获取音乐的名称和歌手
         */
        private void getMusicMessage(String path) {
            // Defaults in case the retriever cannot read the file.
            String artis = "未知艺术家";
            String musicName = "未知歌曲";
            // Every path passed in is recorded here, including files whose metadata cannot be
            // read.
            currentMusciList.add(path);
            // One retriever is created lazily and reused across all files of a scan.
            if (mmr == null) {
                mmr = new MediaMetadataRetriever();
            }
            try {
                // Unreadable or unsupported files throw here; the exception is logged and the
                // defaults remain.
                mmr.setDataSource(path);
                //音乐标题
                musicName = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                //音乐所属歌手
                artis = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
            // extractMetadata can return null, which isEmpty treats as empty, so a missing title
            // falls back to the file name.
            if (TextUtils.isEmpty(musicName)) {
                File file = new File(path);
                musicName = file.getName();
                // Cuts the name at the first ".mp3"; for example, "a.mp3" gives "a" and
                // "a.mp3.mp3" also gives "a". scanMusic passes only names ending in ".mp3", so the
                // index is found.
                musicName = musicName.substring(0, musicName.indexOf(".mp3"));
            }

            if (TextUtils.isEmpty(artis)) {
                artis = "未知艺术家";
            }

            // Builds an entity from the path and the resolved title and artist.
            MusicEntity tMusic = new MusicEntity();
            tMusic.setUrl(path);
            tMusic.setTitle(musicName);
            tMusic.setArtist(artis);

        }

        /**
         * Called by the play-state observer to set isPlaying from a service status code.
         */
        public void setPlayStatus(int playStatus) {
            this.isPlaying = playStatus;
        }

        /**
         * Runs scan requests for a Builder taken from UiHandler through getRef.
         */
        private static class MyMusicHandle extends UiHandler<Builder> {
            public MyMusicHandle(Builder builder) {
                super(builder);
            }

            @Override
            public void handleMessage(@NonNull Message message) {
                super.handleMessage(message);
                Builder builder = getRef();
                // Drops the message if no builder is available or its activity is finishing.
                if (builder == null) return;
                if (builder.getActivity().isFinishing()) {
                    return;
                }
                if (message.what == SCAN_MUSIC) {
                    // Clears the stop flag first so a scan that was stopped earlier can run again.
                    builder.isStopScan = false;
                    try {
                        // The scan does disk I/O and metadata reads, so it is sent to the thread
                        // pool instead of the UI thread.
                        ThreadPoolWrap.getThreadPool().executeTask(new Runnable() {
                            @Override
                            public void run() {
                                builder.scanMusic(new File(builder.musicScanPath));
                            }
                        });
                    } catch (RejectedExecutionException e) {// 线程池拒绝执行时 延迟在主线程中执行一次
                        // When the pool rejects the task, the scan runs once on the main looper
                        // after 500 ms.
                        new Handler(Looper.getMainLooper()).postDelayed(() ->
                                builder.scanMusic(new File(builder.musicScanPath)), 500);
                    }
                }
            }

        }

    }
}
