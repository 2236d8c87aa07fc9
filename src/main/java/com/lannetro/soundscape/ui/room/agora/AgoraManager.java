/*
 * Wraps a single shared RTC engine for voice rooms: init creates it and destroy releases it, and
 * most other methods pass calls straight to it, several skipping the call when no engine exists.
 * Engine events reach one handler object, which relays them to whichever AGEventHandler,
 * AudioListener or role listeners are registered when each event arrives. The manager's own
 * failures go to that same handler's onError as small fixed codes. Role switches are checked
 * against the role saved in AppCnfSpHelper, and that saved role is rewritten only when the engine
 * accepts a switch. destroy tears the engine down on a background thread, and the next init waits
 * for that to finish before creating a new engine.
 */
package com.lannetro.soundscape.ui.room.agora;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.utils.StatisticsUtil;

import io.agora.rtc.IAudioEffectManager;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;
import io.agora.rtc.RtcEngineEx;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * 功能描述：声网引擎管理器
 **/
public class AgoraManager {
    /**
     * Lazily created shared instance returned by getInstance, so all the state below is
     * process-wide.
     */
    private static AgoraManager instance;
    /**
     * Receives relayed engine events and the manager's own error codes; destroy sets it to null.
     */
    private AGEventHandler mHandlerListener;
    private RtcEngineEx mRtcEngine;
    private String mPublishUrl;
    /**
     * Set only by getAudioEffectManager; preloadEffect, playEffect and pauseEffect use it and so
     * need that call to have run first.
     */
    private IAudioEffectManager audioEffectManager;
    /**
     * Fixed effect id shared by preload, play and stop, so those three calls always address the
     * same single effect slot.
     */
    private int soundId = 1234;
    /**
     * Set from network type changes in the event handler: true after a type of zero or below,
     * false once a positive type arrives.
     */
    private boolean reConnection = false;
    private AudioListener mAudioListener;
    /**
     * Direct role listener from the latest setClientRole call that passed the saved-role check;
     * when non-null it takes role-change events ahead of the queue.
     */
    private IClientRoleListener mClientRoleListener;
    /**
     * Pending role listeners, guarded by synchronizing on the list itself; setClientRole keeps at
     * most one here, and the list is emptied once notified or on leaveChannel.
     */
    private final ArrayList<IClientRoleListener> roleListenerList = new ArrayList<>();
    /**
     * Transcoding users appended by setUser; nothing in this class removes them, and getUserList
     * hands out this same list.
     */
    private final ArrayList<LiveTranscoding.TranscodingUser> mUserList = new ArrayList<>(1);
    /**
     * True after leaveChannel and false after a joinChannel the engine accepted.
     */
    private boolean isLeaveChannel = false;
    /**
     * Pending engine teardown from destroy; volatile so that init on another thread sees the
     * latest task before waiting on it.
     */
    private volatile Future<?> mDestroyTask;


    /**
     * 获得实例
     **/
    public static AgoraManager getInstance() {
        // The outer test skips locking once an instance exists; the inner test stops two threads
        // that both saw null from creating two managers.
        if (instance == null) {
            synchronized (AgoraManager.class) {
                if (instance == null) {
                    instance = new AgoraManager();
                }
            }
        }
        return instance;
    }

    /**
     * 设置事件回调接口
     **/
    public void setAGEventHandler(AGEventHandler handler) {
        this.mHandlerListener = handler;
    }

    /**
     * 设置音频回调接口
     **/
    public void setAudioListener(AudioListener listener) {
        this.mAudioListener = listener;
    }


    /**
     * 初始化引擎
     **/
    public void init(Context context) {
        try {
            // Blocks until a teardown submitted by destroy has finished, so a new engine is not
            // created while the old one is still being destroyed; an exception from that task
            // lands in the catch below.
            if (mDestroyTask != null) mDestroyTask.get();
            RtcEngineConfig config = new RtcEngineConfig();
            config.mAppId = context.getResources().getString(R.string.private_app_id);
            config.mEventHandler = mRtcEventHandler;
            config.mContext = context;
            // Events from this engine go to mRtcEventHandler, which relays them to whatever
            // listeners are registered at the moment they arrive.
            mRtcEngine = (RtcEngineEx) RtcEngineEx.create(config);
            String logPath = FileUtil.initializeLogFile(context);
            LogUtils.e("Agora logFilePath  = " + logPath);
            // FileUtil returns an empty path when the log folder cannot be created, and that value
            // is passed on as is.
            mRtcEngine.setLogFile(logPath);
            mRtcEngine.setParameters("{\"che.audio.opensl\":false}");
            // The engine starts audio-only; enableVideo has to be called before any video preview
            // or rendering.
            mRtcEngine.disableVideo();
            LogUtils.e("Agora init success");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e("Agora init fail " + e.getMessage());
            // Any failure, including one from waiting on the destroy task, reports code 1 to the
            // handler and then rethrows as an unchecked exception carrying the full stack trace,
            // so the caller cannot go on with a half-built engine.
            if (mHandlerListener != null)
                mHandlerListener.onError(1);
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));

        }
    }


    /**
     * 开启本地视频流或者停止
     * false为开启，true为停止
     **/
    public void muteLocalVideoStream(boolean flag) {
        // Has no engine check, so init must have run before this is called.
        mRtcEngine.muteLocalVideoStream(flag);
    }

    /**
     * 开启本地视频预览或者关闭本地视频采集
     * Enables/Disables the local video preview.
     **/
    public void enableLocalVideo(boolean flag) {
        mRtcEngine.enableLocalVideo(flag);
    }

    /**
     * 获得音效播放接口对象
     **/
    public void getAudioEffectManager() {
        audioEffectManager = mRtcEngine.getAudioEffectManager();
    }

    /**
     * preload 某个音效到内存中
     * @param filePath 音效文件的绝对路径或者 URL 地址.
     **/
    public void preloadEffect(String filePath) {
        // Needs getAudioEffectManager to have run; the file is registered under the fixed soundId.
        audioEffectManager.preloadEffect(soundId, filePath);
    }

    /**
     * 循环播放音效
     * @param filePath 音效文件的绝对路径或者 URL 地址
     **/
    public void playEffect(String filePath) {
        // A loop count of -1 repeats the effect until it is stopped; pitch 1, pan 0 and gain 100
        // play it unchanged, and publish false keeps it out of the channel.
        audioEffectManager.playEffect(soundId, filePath, -1, 1d, 0d, 100d, false, 0);
    }

    /**
     * 停止播放音效
     **/
    public void pauseEffect() {
        // Stops rather than pauses the effect under soundId, so a later playEffect starts it again
        // from the beginning.
        audioEffectManager.stopEffect(soundId);
    }

    /**
     * rtc引擎对象
     **/
    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * 加入语音频道
     **/
    public void joinChannel(String token, String rid, int optionalUid) {
        // Does nothing when init has not run or destroy has cleared the engine.
        if (null == mRtcEngine) return;
        // Only whether a token exists is logged, never its text.
        LogUtils.d("Agora JoinChannel Token = " + (TextUtils.isEmpty(token) ? "" : "***"));
        LogUtils.d("Agora JoinChannel rid = "+rid);
        LogUtils.d("Agora JoinChannel optionalUid = "+optionalUid);
        int error = mRtcEngine.joinChannel(token, rid, "agorn", optionalUid);
        LogUtils.d("joinChannel:error= " + error);
        // A negative engine result leaves isLeaveChannel unchanged and reports code 2 to the
        // handler; the outcome of an accepted join arrives later through onJoinChannelSuccess or
        // onConnectionStateChanged.
        if (error >= 0) isLeaveChannel = false;
        if (error < 0 && mHandlerListener != null)
            mHandlerListener.onError(2);
    }

    /**
     * 切换语音频道
     **/
    public void switchChannel(String token, String rid, int optionalUid) {
        if (null == mRtcEngine) return;
        // This calls the engine directly, so unlike leaveChannel() it keeps queued role listeners
        // and does not set isLeaveChannel.
        mRtcEngine.leaveChannel();
        // The join follows the leave request at once, and its result is handled exactly as in
        // joinChannel.
        joinChannel(token, rid, optionalUid);
    }

    /**
     * 开启视频预览
     **/
    public void startPreview() {
        mRtcEngine.startPreview();
    }

    /**
     * 关闭视频（视频预览）
     **/
    public void stopPreview() {
        mRtcEngine.stopPreview();
    }

    /**
     * 配置本地视频显示参数
     **/
    public void setupLocalVideo(SurfaceView surfaceView) {
        // Uid 0 marks this canvas as the local user's; render mode 1 is the same one
        // setupRemoteVideo uses.
        VideoCanvas video = new VideoCanvas(surfaceView, 1, 0);
        mRtcEngine.setupLocalVideo(video);
    }

    /**
     * 开启视频
     **/
    public void enableVideo() {
        if (null == mRtcEngine) return;
        mRtcEngine.enableVideo();
    }

    /**
     * 配置远程视频显示参数
     **/
    public void setupRemoteVideo(SurfaceView surfaceView, int rid) {
        if (null == mRtcEngine) return;
        // The rid argument is used as the remote user's uid for this canvas.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, rid));

    }

    /**
     * 设置频道策略，直播模式
     **/
    public void setChannelProfile() {
        if (null == mRtcEngine) return;
        mRtcEngine.setChannelProfile(1);

    }

    /**
     * 设置频道策略，通信模式
     **/
    public void setChannelProfile2() {
        if (null == mRtcEngine) return;
        mRtcEngine.setChannelProfile(0);
    }

    /**
     * 设置语音角色
     * @param bo true: 是主播, false: 是观众
     **/
    public void setClientRole(boolean bo) {
        // Passes no listener, so mClientRoleListener is cleared and the next role-change event
        // goes to the queue or to the handler.
        setClientRole(bo, null);
    }

    /**
     * 转换摄像头
     **/
    public void onSwitchCameraClicked() {
        if (null == mRtcEngine) return;
        mRtcEngine.switchCamera();
    }

    /**
     * 设置语音角色，设置成功后会有回调
     * @param bo true: 是主播, false: 是观众
     **/
    public void setClientRole(boolean bo, IClientRoleListener roleListener) {
        // A saved value of true means broadcaster. A request that matches the saved role returns
        // before touching the engine or any listener; for example, setClientRole(true) while true
        // is saved does nothing.
        boolean role = AppCnfSpHelper.getInstance().getClientRole();
        if (bo && role) {
            return;
        }
        if (!bo && !role) {
            return;
        }
        LogUtils.d("设置聊天角色 : bo======" + bo);
        // A non-null listener replaces whatever was queued, so only the latest request hears about
        // a failure or a role change.
        if (roleListener != null) synchronized (roleListenerList) {
            roleListenerList.clear();
            roleListenerList.add(roleListener);
        }
        // Stored even when null, which sends the next onClientRoleChanged to the queue or to the
        // handler instead.
        mClientRoleListener = roleListener;
        if (bo) {
            setClientRoleBroadcaster(roleListener);//设置为主播
        } else {
            setClientRoleAudience(roleListener);//设置为观众
        }
    }

    /**
     * 设置语音角色为观众，设置成功不会有回调
     **/
    public void setClientRoleAudience() {
        // Switches to audience with no listener and no null check. The saved role changes only when
        // the engine accepts the call, as in setClientRoleAudience(listener).
        if (mRtcEngine.setClientRole(2) >= 0) AppCnfSpHelper.getInstance().setClientRole(false);
    }

    /**
     * 设置音频配置
     **/
    public void setAudioProfile() {
        mRtcEngine.setAudioProfile(3, 3);
    }

    /**
     * 设置语音角色为主播
     * @param callResultImp 回调接口
     **/
    private void setClientRoleBroadcaster(IClientRoleListener callResultImp) {
        if (null == mRtcEngine) return;
        // Role 1 is the broadcaster role named in the comment; the return value decides every
        // branch below.
        int error = mRtcEngine.setClientRole(1);//设置为主播
        // The passed listener hears a successful return value at once; a failure reaches it through
        // the queue.
        if (null != callResultImp && error >= 0) callResultImp.onCallResult(error);//回调
        // On failure each queued listener gets the error code once and the queue is emptied; with
        // nothing queued, the handler gets code 3 instead. The saved role is left as it was, so
        // the same request is tried again next time.
        if (error < 0) synchronized (roleListenerList) {
            if (!roleListenerList.isEmpty()) {
                for (IClientRoleListener roleListener : roleListenerList) {
                    roleListener.onCallResult(error);
                }
                roleListenerList.clear();
            } else if (mHandlerListener != null) {//通知外部角色设置失败
                mHandlerListener.onError(3);
            }
        } else {
            // Saving the role only after success keeps the check in setClientRole matched to what
            // the engine accepted; playback volume is then set to 100.
            AppCnfSpHelper.getInstance().setClientRole(true);
            mRtcEngine.adjustPlaybackSignalVolume(100);
        }
    }

    /**
     * 设置语音角色为观众
     * @param callResultImp 回调接口
     **/
    private void setClientRoleAudience(IClientRoleListener callResultImp) {
        if (null == mRtcEngine) return;
        // Unlike the broadcaster path, success brings no immediate onCallResult; the listener
        // hears only through onClientRoleChanged.
        int error = mRtcEngine.setClientRole(2);
        if (error < 0) synchronized (roleListenerList) {
            if (!roleListenerList.isEmpty()) {
                for (IClientRoleListener roleListener : roleListenerList) {
                    roleListener.onCallResult(error);
                }
                roleListenerList.clear();
            } else if (mHandlerListener != null) {
                mHandlerListener.onError(3);
            }
        } else {
            AppCnfSpHelper.getInstance().setClientRole(false);
        }
    }

    /**
     * 配置美颜效果
     * @param lighteningContrastLevel 对比度参数
     * @param lighteningLevel         亮度
     * @param smoothnessLevel         磨皮
     * @param rednessLevel            红润
     **/
    public void setBeautyEffectOptions(boolean enabled,
                                       int lighteningContrastLevel, float lighteningLevel,
                                       float smoothnessLevel, float rednessLevel, float sharpnessLevel) {
        // Without an engine the options are dropped with no error.
        if (mRtcEngine != null) {
            //sharpnessLevel 锐化调整
            mRtcEngine.setBeautyEffectOptions(enabled, new BeautyOptions(lighteningContrastLevel, lighteningLevel, smoothnessLevel, rednessLevel, sharpnessLevel));
        }
    }

    /**
     * 离开语音频道
     **/
    public void leaveChannel() {
        // Emptied first, even when there is no engine, so listeners queued before the leave get no
        // later failure or role result.
        synchronized (roleListenerList) { roleListenerList.clear(); }
        if (null != mRtcEngine) {
            mRtcEngine.leaveChannel();
            // Set back to false once joinChannel is accepted by the engine.
            isLeaveChannel = true;
        }
    }

    /**
     * 获得旁路推流地址
     **/
    public String getPublishUrl() {
        return mPublishUrl;
    }

    /**
     * 设置旁路推流地址
     **/
    public void setPublishUrl(String mPublishUrl) {
        this.mPublishUrl = mPublishUrl;
        // Only stores the URL; nothing here starts the RTMP stream.
        LogUtils.e("startPush", mPublishUrl);

    }

    /**
     * 移除旁路推流
     **/
    public void removePublishStreamUrl() {
        if (mRtcEngine == null) return;
        // Skips the engine when no URL is stored; the stored URL is kept afterwards.
        if (!TextUtils.isEmpty(mPublishUrl)) {
            mRtcEngine.stopRtmpStream(mPublishUrl);
        }
    }

    /**
     * 设置音量大小指示回调间隔
     **/
    public void enableAudioVolumeIndication() {
        if (mRtcEngine == null) return;
        // Speaker volumes then arrive every 600 ms through onAudioVolumeIndication, which is
        // relayed to the handler.
        mRtcEngine.enableAudioVolumeIndication(600, 3, true);
    }

    /**
     * 开启语音模块
     **/
    public void enableAudio() {
        if (mRtcEngine == null) return;
        mRtcEngine.enableAudio();
    }

    /**
     * 禁用语音模块
     **/
    public void disableAudio() {
        if (mRtcEngine == null) return;
        mRtcEngine.disableAudio();
    }

    /**
     * 设置用户显示的视频的测试使用
     **/
    public void setUser(int uid) {
        // Each call appends one more user, so calling twice with the same uid gives two entries.
        LiveTranscoding.TranscodingUser mUser = new LiveTranscoding.TranscodingUser();
        mUser.uid = uid;
        // 10 / 10.f gives 1.0, full opacity; the user sits at the origin in a 16 by 16 box.
        mUser.alpha = 10 / 10.f;
        mUser.zOrder = 0;
        mUser.audioChannel = 0;
        mUser.x = 0;
        mUser.y = 0;
        mUser.width = 16;
        mUser.height = 16;
        mUserList.add(mUser);
    }

    public ArrayList<LiveTranscoding.TranscodingUser> getUserList() {
        return mUserList;
    }

    /**
     * 开启或者关闭本地麦克风采集
     * @param isMute：true:关闭采集，false：开启采集
     **/
    public int setMuteLocalAudioStream(boolean isMute) {
        // Returns -1 when there is no engine, and the handler is not told in that case.
        if (mRtcEngine == null) return -1;
        LogUtils.e("setMuteLocalAudioStream : " + isMute);
        int result;
        //关闭或者开启麦克风采集
        if (isMute) {
            LogUtils.e("setMuteLocalAudioStream", "闭麦===》");
            // Muting sets the recording volume to 0 and unmuting sets it back to 100, so the
            // stream itself is not stopped.
            result = mRtcEngine.adjustRecordingSignalVolume(0);
        } else {
            LogUtils.e("setMuteLocalAudioStream", "开麦===》");
            result = mRtcEngine.adjustRecordingSignalVolume(100);
        }

        // The handler learns the requested state and whether it took effect; a negative result
        // also sends code 4.
        if (mHandlerListener != null) {
            if (result < 0) {
                mHandlerListener.onUserMuteAudio(isMute, false);
                mHandlerListener.onError(4);
            } else {
                mHandlerListener.onUserMuteAudio(isMute, true);
            }
        }
        return result;
    }

    /**
     * 设置将播放设备路由到外放
     **/
    public void setEnableSpeakerphone(boolean speake) {
        if (mRtcEngine == null) return;
        mRtcEngine.setEnableSpeakerphone(speake);
    }

    public boolean isLeaveChannel() {
        return isLeaveChannel;
    }

    /**
     * 引擎销毁
     **/
    public void destroy() {
        if (mRtcEngine != null) {
            // References are dropped first, so callbacks that arrive during teardown find no
            // handler and the null-checked methods return early.
            mRtcEngine = null;
        }
        if (mHandlerListener != null) {
            mHandlerListener = null;
        }
        // RtcEngine.destroy runs on a single background thread so the caller is not blocked, and
        // the stored Future lets the next init wait for it.
        mDestroyTask = ThreadUtils.getSinglePool().submit(new Runnable() {
            @Override
            public void run() {
                RtcEngine.destroy();
            }
        });
    }

    /**
     * rtc事件回调
     **/
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        // Each callback below reads the listener fields when the event arrives, so events that
        // come after destroy are not relayed to the handler.
        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            LogUtils.e("onUserJoined: ");
            if (mHandlerListener != null)
                mHandlerListener.onUserJoined(uid, elapsed);
        }

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            LogUtils.e("onRemoteVideoStateChanged: ");
            if (mHandlerListener != null)
                mHandlerListener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            LogUtils.d("OnConnectionStateChanged:state = " + state + "  reason = " + reason);
            if (reason == 2) {//加入频道失败
                ToastUtil.showToast("网络连接中断");
            }
            // State 3 is reported through onNetConnectChange before the general forward below, so
            // the handler hears about it through two methods.
            if (state == 3 && mHandlerListener != null) {
                mHandlerListener.onNetConnectChange(3);

            }
            if (reason == 10) {//连接已被服务器拒绝。
                //被禁止进入房间
                if (mHandlerListener != null)
                    mHandlerListener.onError(10);
                ToastUtil.showToast("操作失败,用户被禁止");
            }
            // Forwarded for every state and reason, after any toast or error above.
            if (mHandlerListener != null)
                mHandlerListener.onConnectionStateChanged(state, reason);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
            LogUtils.e("onJoinChannelSuccess: ");
            if (mHandlerListener != null) {
                mHandlerListener.onJoinChannelSuccess(channel, uid, elapsed);
                // The statistics event is recorded only while a handler is registered.
                StatisticsUtil.tomataEevent("Agora_onJoinChannelSuccess", "加入频道uid", uid + "");
            }


        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            super.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            LogUtils.e("onFirstRemoteVideoDecoded: ");
            if (mHandlerListener != null)
                mHandlerListener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onRejoinChannelSuccess(channel, uid, elapsed);
            //断网重新连接情况
            LogUtils.e("SSSSSSSSSS","connectServer: 2021/8/3"+"=====>重连发送同步请求");
            // After a rejoin, a sync request is posted on LiveBus whether or not a handler is
            // registered.
            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_SYNC_LIST_NOW,true);
            LogUtils.e("onRejoinChannelSuccess: ");
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            super.onNetworkTypeChanged(type);
            LogUtils.e("NONet type = " + type);
            // A type of 0 and any negative type both count as no network.
            if (type > 0) {
                reConnection = false;
            } else {//无网络
                reConnection = true;
                LogUtils.d("网络已断开，需要重新连接");
            }
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            super.onAudioRouteChanged(routing);
            LogUtils.e("onAudioRouteChanged: ");
            if (mHandlerListener != null) {
                // Route changes go through the generic extra callback under the fixed key 18.
                mHandlerListener.onExtraCallback(18, routing);
            }
        }

        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            super.onClientRoleChanged(oldRole, newRole);
            LogUtils.d("SSSSSSSSSSSSSS", "声网角色切换回调接口回调 onClientRoleChanged  oldRole" + oldRole + "newRole==" + newRole);
            // A direct listener takes the event alone and leaves the queue untouched; otherwise
            // queued listeners are told once and cleared, and the handler gets the event only when
            // the queue is empty.
            if (mClientRoleListener != null) {
                mClientRoleListener.onClientRoleChanged(oldRole, newRole);
            } else synchronized (roleListenerList) {
                if (!roleListenerList.isEmpty()) {
                    for (IClientRoleListener roleListener : roleListenerList) {
                        roleListener.onClientRoleChanged(oldRole, newRole);
                    }
                    roleListenerList.clear();
                } else if (mHandlerListener != null) {
                    mHandlerListener.onClientRoleChanged(oldRole, newRole);
                }
            }
        }

        @Override
        public void onUserEnableVideo(int uid, boolean enabled) {
            super.onUserEnableVideo(uid, enabled);
            LogUtils.e("onUserEnableVideo: ");
            if (mHandlerListener != null)
                mHandlerListener.onUserEnableVideo(uid, enabled);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            super.onUserOffline(uid, reason);
            if (mHandlerListener != null) {
                // Reason 1 and every other reason go to different statistics events; both are then
                // forwarded.
                if (reason == 1) {
                    StatisticsUtil.tomataEevent("Agora_onUserOffline_1", "用户异常离线下麦uid", uid + "");
                } else {
                    StatisticsUtil.tomataEevent("Agora_onUserOffline_0", "用户正常离线下麦uid", uid + "");
                }
                mHandlerListener.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            super.onUserMuteVideo(uid, muted);
            if (mHandlerListener != null)
                mHandlerListener.onUserMuteVideo(uid, muted);
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            LogUtils.e("onLeaveChannel:");
            // Statistics are recorded only when a handler is registered.
            if (mHandlerListener != null) {
                mHandlerListener.onLeaveChannel(stats);
                StatisticsUtil.tomataEevent("Agora_onLeaveChannel");
            }

        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {   //其它人的麦克风静音状态发生改变回调
            super.onUserMuteAudio(uid, muted);
            LogUtils.e("onUserMuteAudio" + muted);
            if (mHandlerListener != null) {
                // This form carries a remote uid, unlike the boolean form setMuteLocalAudioStream
                // uses for the local user.
                mHandlerListener.onUserMuteAudio(uid, muted);
            }
        }

        @Override
        public void onTranscodingUpdated() {
            super.onTranscodingUpdated();

            LogUtils.e("onTranscodingUpdated");
        }

        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            super.onRtmpStreamingStateChanged(url, state, errCode);
            LogUtils.e("onRtmpStreamingStateChanged===state===" + state);

        }

        @Override
        public void onRequestToken() {
            super.onRequestToken();
            LogUtils.d("OnRequestToken Token 已过期回调");
        }


        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            super.onAudioVolumeIndication(speakers, totalVolume);
            if (mHandlerListener != null) {
                mHandlerListener.onAudioVolumeIndication(speakers, totalVolume);
            }

        }


        @Override
        public void onActiveSpeaker(int uid) {
            super.onActiveSpeaker(uid);
            LogUtils.e("devuser", "onActiveSpeaker: ====>" + uid);

        }

        @Override
        public void onError(int err) {
            super.onError(err);
            // Engine error codes share the handler's onError with the manager's own codes 1 to 4
            // and 10.
            if (mHandlerListener != null) {
                mHandlerListener.onError(err);
            }
            LogUtils.e("onError: =====>" + err);
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            super.onAudioMixingStateChanged(state, errorCode);
            // Audio mixing state goes only to the AudioListener, not to the event handler.
            if (mAudioListener != null) {
                mAudioListener.onAudioMixingStateChanged(state, errorCode);
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            super.onTokenPrivilegeWillExpire(token);
            LogUtils.d("Token 服务即将过期回调。OnTokenPrivilegeWillExpire");
        }

        @Override
        public void onRtcStats(RtcStats stats) {

        }
    };


}
