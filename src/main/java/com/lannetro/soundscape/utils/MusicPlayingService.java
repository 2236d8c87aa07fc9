/*
 * Plays background music into the shared Agora RtcEngine by audio mixing, and moves through a
 * track list when a track finishes. Bound clients drive it through MusicBinder, whose methods
 * forward to private wrappers; each wrapper that calls the engine does nothing while mRtcEngine is
 * null. onStartCommand has to run first: it fetches the engine, registers this service as the
 * AudioListener, and loads the track list and the play mode. After that, onAudioMixingStateChanged
 * reacts to the engine's state callbacks and picks the next track according to playMode. The
 * current track index is held in AppMemContext.mPlayPosition rather than in the service, and the
 * isSwitch flag makes the service skip one auto-advance.
 */
package com.lannetro.soundscape.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.agora.AudioListener;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.ui.room.source.ChatClientDataSource;

import io.agora.rtc.RtcEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicPlayingService extends Service implements AudioListener {
    private static final String TAG = "MusicPlayingService";

    public static final String UPLOAD_MUSIC = "com.lannetro.soundscape.liveroom.music.MusicPlayingService";
    /**
     * Indexed by AppMemContext.mPlayPosition. It is filled from the database in onStartCommand or
     * replaced by musicListChange, and shrinks when a local track's file is found missing.
     */
    private List<MusicEntity> mSelectMusicList;
    private RtcEngine mRtcEngine;
    /**
     * Compared with MusicContants.ORDER, RANDOM and SINGLECYCLE when a track ends; any other value
     * leaves playback stopped after the track.
     */
    private int playMode;
    private final int uploadCount = 0;
    private QiNiuUploadMusicManager.IUploadMusicListener uploadMusicListener;
    /**
     * Makes the volume-indication and mixing-volume setup run once per service instance, even
     * though onStartCommand can be called many times.
     */
    private boolean initAgoraAudio = false;
    /**
     * Set through the binder and cleared by the next 710 or 713 state callback; while it is true,
     * a 713 callback returns without starting another track.
     */
    private boolean isSwitch = false;

    public MusicPlayingService() {
        mSelectMusicList = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The engine is fetched here rather than in the constructor or onCreate, so every engine
        // wrapper stays a no-op until the first start command arrives.
        mRtcEngine = AgoraManager.getInstance().getRtcEngine();
        AgoraManager.getInstance().setAudioListener(this);
        initAgoraAudio();
        // The list is reloaded from the database on each start; clearing it first keeps repeated
        // starts from adding the same tracks twice.
        if (mSelectMusicList != null && !mSelectMusicList.isEmpty()) {
            mSelectMusicList.clear();
        }
        mSelectMusicList.addAll(RoomLiveMusicDBManager.getInstance(this).getMyMusicList());
        playMode = AppCnfSpHelper.getInstance().getVoiceBGMPlayMode();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initAgoraAudio() {
        if (mRtcEngine == null) {
            return;
        }
        if (!initAgoraAudio) {
            // Asks for volume reports every 1000 ms with smoothing factor 3, including the local
            // user, and sets the mixing volume to 35 as the starting level.
            mRtcEngine.enableAudioVolumeIndication(1000, 3, true);
            mRtcEngine.adjustAudioMixingVolume(35);
            initAgoraAudio = true;
        }
    }

    private void startAudioMixing(String url, boolean loopback, boolean replace, int cycle) {
        if (mRtcEngine == null) {
            return;
        }

        LogUtils.e("music", "播放路径====>" + url);
        // The final 0 is the start position inside the file. A return of 0 only means the engine
        // accepted the call; the actual playback state arrives later through
        // onAudioMixingStateChanged.
        if (mRtcEngine.startAudioMixing(url, loopback, replace, cycle, 0) == 0) {
            LogUtils.e("music", "成功调用播放");
        } else {
            LogUtils.e("music", "调用播放失败");
        }
    }

    private void stopAudioMixing() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.stopAudioMixing();
    }

    //暂停播放
    private void pauseAudioMixing() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.pauseAudioMixing();
    }

    //恢复播放
    private void resumeAudioMixing() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.resumeAudioMixing();
    }

    private void adjustVolumeS(int value) {
        if (mRtcEngine == null) {
            return;
        }
        LogUtils.e("music", "修改音量" + value);
        mRtcEngine.adjustAudioMixingVolume(value);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // MusicBinder is an inner class, so each binder returned here reads and writes this
        // service's own fields.
        return new MusicBinder();
    }

    public interface MusicContorler {
        void startMixing(String url, boolean loopback, boolean replace, int cycle, int position);

        void stopMixing();

        void pauseMixing();

        void resumeMixing();

        void adjustVolume(int volume);

        void setIsSwitch(boolean z);

        void setPlayMode(int mode);

        void musicListChange(List<MusicEntity> musicList);
    }

    public class MusicBinder extends Binder implements MusicContorler {

        @Override
        public void startMixing(String url, boolean loopback, boolean replace, int cycle, int position) {
            // The position is recorded before mixing starts, so the end-of-track branch later
            // advances from, or replays, this index.
            AppMemContext.setPlayPosition(position);
            startAudioMixing(url, loopback, replace, cycle);
        }

        @Override
        public void stopMixing() {
            stopAudioMixing();
        }

        @Override
        public void pauseMixing() {
            pauseAudioMixing();
        }

        @Override
        public void resumeMixing() {
            resumeAudioMixing();
        }

        @Override
        public void adjustVolume(int volume) {
            adjustVolumeS(volume);
        }

        @Override
        public void setIsSwitch(boolean z) {
            isSwitch = z;
        }

        @Override
        public void setPlayMode(int mode) {
            playMode = mode;
        }

        @Override
        public void musicListChange(List<MusicEntity> musicList) {
            // Keeps the caller's list object itself, so later removals of missing files in
            // startMusicPlay or nextMusicPlay change that same list.
            mSelectMusicList = musicList;
        }
    }

    @Override
    public void onDestroy() {
        // Stops mixing and unregisters the listener before the service goes away, so the engine no
        // longer calls back into it.
        stopAudioMixing();
        AgoraManager.getInstance().setAudioListener(null);
        super.onDestroy();
        LogUtils.e(TAG, "UploadMusicService destroy");
    }

    @Override
    public void onAudioMixingStateChanged(int state, int errorCode) {
        // Every state is posted to LiveBus before any branching, including states that no branch
        // below handles.
        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_MUSIC_PLAY_STATE_CHANGE, state);
        LogUtils.e("music", "播放回调" + state + "++++++++" + errorCode);
        // State 710 clears any pending isSwitch, marks the host as playing music locally, and
        // sends a notify message carrying the user's uid and 1.
        if (state == 710) {
            LogUtils.e("Builder", "onAudioMixingStateChanged: 开始播放");
            if (isSwitch) {
                isSwitch = false;
            }
            //如果本地播放一首音乐，发送218 音乐播放中状态给服务器，告诉它，有人在播放音乐
            MicStatusManager.getInstance().getHostStatusEntity().setSelfPlayingMusic(true);
            LogUtils.e("music", "发送长连接消息218");
            ChatClientDataSource.getInstance().sendNotifyMessage(AppMemContext.getUserEntiry().getUid(), 1);
        } else if (state == 713) {
            if (isSwitch) {
                isSwitch = false;
                return;
            }

            // An index of -1 means no track is selected, so there is nothing to continue from.
            if (AppMemContext.mPlayPosition == -1) {
                return;
            }

            //播放完成
            switch (playMode) {
                case MusicContants.ORDER:
                    nextMusicPlay();
                    isSwitch = false;
                    break;
                case MusicContants.RANDOM:
                    randomPlay();
                    isSwitch = false;
                    break;
                case MusicContants.SINGLECYCLE:
                    LogUtils.e("music", "单曲循环" + AppMemContext.mPlayPosition);
                    // Replays the same index with one cycle; this depends on mPlayPosition still
                    // being valid for the current list.
                    startAudioMixing(mSelectMusicList.get(AppMemContext.mPlayPosition).getUrl(), false, false, 1);
                    break;
            }
            LogUtils.e("Builder", "onAudioMixingStateChanged: 播放结束");
        } else if (state == 714) {
            // State 714 only shows a toast; no other track is started.
            ToastUtil.showToast("播放失败！");
        }
    }

    //开始播放
    private void startMusicPlay(int position) {
        // Returns without changing the index when no track is selected or the list is empty.
        if (position == -1 || mSelectMusicList.size() == 0) {
            return;
        }
        // Out-of-range positions are clamped: with 3 tracks, position 3 becomes 2 and position 5
        // becomes 0.
        if (mSelectMusicList.size() == position) {
            position--;
        } else if (mSelectMusicList.size() < position) {
            position = 0;
        }

        AppMemContext.setPlayPosition(position);

        if (mSelectMusicList.get(position) == null) {
            return;
        }

        String url = mSelectMusicList.get(position).getUrl();
        // Online tracks skip the file check. A missing local file is removed from both the
        // database and the list, and nothing is played in that case.
        if (!mSelectMusicList.get(position).isOnlineMusic() && !fileIsExists(url)) {
            ToastUtil.showToast("音乐文件已经删除了");
            RoomLiveMusicDBManager.getInstance(this).deleteFromMyMusicList(mSelectMusicList.get(AppMemContext.mPlayPosition));
            mSelectMusicList.remove(AppMemContext.mPlayPosition);
        } else {
            startAudioMixing(mSelectMusicList.get(position).getUrl(), false, false, 1);
        }
    }

    private void randomPlay() {
        int nexPosition = 0;
        // With one track the choice is always index 0. Otherwise nextInt gives 0 to size-1
        // uniformly, so the track that just ended can be chosen again.
        if (mSelectMusicList.size() == 1) {
            nexPosition = 0;
        } else {
            Random random = new Random();
            nexPosition = random.nextInt(mSelectMusicList.size());
        }
        LogUtils.e("music", "随机播放" + nexPosition);
        AppMemContext.setPlayPosition(nexPosition);
        startMusicPlay(nexPosition);
        // Checked because startMusicPlay may have removed the chosen track. For example, in a
        // two-track list where index 1 is removed, size becomes 1, so 1 < 1 fails and no event is
        // posted.
        if (AppMemContext.mPlayPosition < mSelectMusicList.size()) {
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_MUSIC_PLAYING_CHANGE, mSelectMusicList.get(AppMemContext.mPlayPosition));
        }
    }

    private void nextMusicPlay() {
        LogUtils.e("music", "播放下一首");
        if (mSelectMusicList == null || mSelectMusicList.isEmpty()) {
            return;
        }
        String url;

        // Wraps to the first track after the last one: with 4 tracks, index 3 becomes 0 and index
        // 1 becomes 2.
        if (AppMemContext.mPlayPosition >= mSelectMusicList.size() - 1) {
            AppMemContext.setPlayPosition(0);
            url = mSelectMusicList.get(AppMemContext.mPlayPosition).getUrl();
        } else {
            AppMemContext.setPlayPosition(AppMemContext.mPlayPosition + 1);
            url = mSelectMusicList.get(AppMemContext.mPlayPosition).getUrl();
        }

        // Missing local files are handled as in startMusicPlay, and the playing-change event is
        // posted only on the branch that starts playback.
        if (!mSelectMusicList.get(AppMemContext.mPlayPosition).isOnlineMusic() && !fileIsExists(url)) {
            ToastUtil.showToast("音乐文件已经删除了");
            RoomLiveMusicDBManager.getInstance(this).deleteFromMyMusicList(mSelectMusicList.get(AppMemContext.mPlayPosition));
            mSelectMusicList.remove(AppMemContext.mPlayPosition);
        } else {
            LogUtils.e("Builder", "nextMusicPlay: play ==" + url);
            startAudioMixing(url, false, false, 1);
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_MUSIC_PLAYING_CHANGE, mSelectMusicList.get(AppMemContext.mPlayPosition));
        }
    }

    /**
     * Any exception while building the File, such as one from a null path, is treated the same as
     * a file that does not exist.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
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
}
