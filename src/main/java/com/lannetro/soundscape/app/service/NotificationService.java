/*
 * Runs a foreground service that owns the room's RoomLiveManager and drives it from in-app local
 * broadcasts. onCreate requests voice-call audio focus, posts the ongoing notification, creates
 * the manager, calls initAgora on it, and registers a receiver for three actions. Other components
 * send broadcasts whose action and msg_type extra select a manager call, such as joining a
 * channel, connecting the socket, sending chat or starting the heartbeat. closeRoomService is
 * reached from an exit_room broadcast, from task removal and from onDestroy. It releases focus,
 * the receiver, the manager and the Agora engine, then stops the service.
 */
package com.lannetro.soundscape.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomLiveManager;

import io.agora.rtc.RtcEngine;

public class NotificationService extends Service {
    public static final String NOTIFICATION_TAG = "com.lannetro.soundscape.liveroom.service.UploadMusicService";

    private static final String TAG = "NotificationService";

    /**
     * This notification ID is passed to every startForeground call, so later calls replace the
     * same notification instead of adding another one.
     */
    private final int NOTIFICATION = 1001;

    /**
     * It is created in onCreate and set to null by closeRoomService. Every receiver branch checks
     * it for null, so a broadcast handled after teardown does nothing.
     */
    private RoomLiveManager roomLiveManager;

    private AudioManager audioManager;
    /**
     * True only while a granted request, or a release that did not succeed, leaves focus held.
     * abandonAudioFocus skips the system call when it is false.
     */
    private boolean hasAudioFocus = false;

    /**
     * 监听应用内广播
     */
    private ServiceLocalReceiver localReceiver;
    /**
     * Kept as a field so closeRoomService can unregister the receiver and then null both fields. A
     * second teardown therefore skips this step.
     */
    private LocalBroadcastManager localBroadcastManager;


    public NotificationService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e(TAG, "---------------service onCreate---------------");

        LogUtils.e("connectSocket", "service  -----  onCreate");

        // 初始化音频管理器  焦点监听

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // audioManager must be assigned on the line above first, otherwise requestAudioFocus does
        // nothing because of its null check.
        requestAudioFocus();

        showNotification();

        if (roomLiveManager == null) {
            LogUtils.e(TAG, "---------------创建manager---------------");
            roomLiveManager = new RoomLiveManager();
        }
        roomLiveManager.initAgora(this);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        // The receiver hears exactly these three actions. A new action must be added here as well
        // as to the switch in ServiceLocalReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lannetro.soundscape.send_message");
        intentFilter.addAction("com.lannetro.soundscape.op_agora");
        intentFilter.addAction("com.lannetro.soundscape.action");
        localReceiver = new ServiceLocalReceiver();
        localBroadcastManager.registerReceiver(localReceiver, intentFilter);


    }

    /**
     * Only a permanent loss clears hasAudioFocus. Gain and transient losses are only logged and
     * leave the flag as it is, so after a permanent loss abandonAudioFocus no longer calls the
     * system.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            LogUtils.d(TAG, "音频焦点变化: " + focusChange);
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // 重新获得焦点
                    LogUtils.d(TAG, "重新获得音频焦点");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    // 永久失去焦点
                    LogUtils.w(TAG, "永久失去音频焦点");
                    hasAudioFocus = false;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // 暂时失去焦点
                    LogUtils.w(TAG, "暂时失去音频焦点");
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // 可以降低音量
                    LogUtils.d(TAG, "音频焦点变化：可以降低音量");
                    break;
            }
        }
    };
    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        try {
            if (audioManager != null) {
                // Asks for long-term focus on the voice-call stream. The same listener object must
                // be passed to abandonAudioFocus so the release matches this request.
                int result = audioManager.requestAudioFocus(
                        audioFocusChangeListener,
                        AudioManager.STREAM_VOICE_CALL,
                        AudioManager.AUDIOFOCUS_GAIN
                );
                // The flag is true only for a granted result. Any other result leaves it false,
                // and the later release is then skipped.
                hasAudioFocus = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
                LogUtils.d(TAG, "音频焦点请求结果: " + (hasAudioFocus ? "成功" : "失败"));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "请求音频焦点异常: " + e.getMessage());
        }
    }

    /**
     * 释放音频焦点
     */
    private void abandonAudioFocus() {
        try {
            if (audioManager != null && hasAudioFocus) {
                int result = audioManager.abandonAudioFocus(audioFocusChangeListener);
                // The test here is inverted compared with the request. A granted release sets the
                // flag to false, while any other result keeps it true, so a later call tries to
                // release again.
                hasAudioFocus = (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
                LogUtils.d(TAG, "音频焦点释放结果: " + (hasAudioFocus ? "失败" : "成功"));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "释放音频焦点异常: " + e.getMessage());
        }
    }

    /**
     * This is an instance field, so each new service instance creates the channel once, on its
     * first notification build.
     */
    boolean isCreateChannel = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.e("服务启动");
        showNotification();
        // With START_NOT_STICKY the system does not recreate the service after killing it unless
        // start intents are pending. This method only refreshes the foreground notification.
        return START_NOT_STICKY;

    }


    private void showNotification() {
        LogUtils.e(TAG, "---------------showNotification---------------");
        // This is called from both onCreate and onStartCommand, and each call builds a fresh
        // notification under the same ID.
        startForeground(NOTIFICATION, buildNotification());
    }

    /**
     * 构建通知Notification
     */
    private Notification buildNotification() {
        LogUtils.e(TAG, "---------------buildNotification---------------");

        Notification.Builder builder;
        // From Android 8.0 the builder needs a channel ID, and the package name serves as that ID.
        // The channel has low importance and no sound, so the persistent notification stays quiet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel =
                        new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME,
                                NotificationManager.IMPORTANCE_LOW);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                notificationChannel.setSound(null, null);      //设置静音
                mNotificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }

        // Ongoing is set on the builder and again through flags on the built notification.
        // FLAG_NO_CLEAR also keeps a clear-all action from removing it.
        builder.setOngoing(true);
        // Tapping the notification opens the system app-details settings page for this package,
        // built by createAppDetailsIntent, rather than an app screen.
        builder.setSmallIcon(R.mipmap.ic_smsg_icon)
                .setContentTitle("“声漫时光”正在运行")
                .setContentText("点击按钮即可了解详情或停止应用")
                .setOnlyAlertOnce(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(createAppDetailsIntent());

        Notification notification = builder.build();
        notification.flags |= Notification.FLAG_NO_CLEAR; //设置常驻 不能被手动清除
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        return notification;
    }

    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundAudio";

    /**
     * Teardown runs in this order: release focus, unregister the receiver, destroy the manager,
     * destroy the Agora engine, leave foreground, then stop. Each field is nulled after use. When
     * stopSelf leads to onDestroy calling this method again, only the focus check,
     * RtcEngine.destroy and the stop calls run a second time.
     */
    public void closeRoomService() {
        LogUtils.d(TAG, "关闭房间服务");
        abandonAudioFocus();

        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(localReceiver);
            localBroadcastManager = null;
            localReceiver = null;
        }

        if (roomLiveManager != null) {
            LogUtils.e("RoomLiveManager", "销毁管理器");
            roomLiveManager.destroyManager();
            roomLiveManager = null;
        }
        try {
            // The destroy call is wrapped in try so that an exception from the engine still lets
            // stopForeground and stopSelf run.
            RtcEngine.destroy();
        } catch (Exception e) {
            LogUtils.e(TAG, "RtcEngine.destroy() 异常: " + e.getMessage());
        }
        // Passing true removes the notification as well as leaving the foreground state.
        stopForeground(true);
        stopSelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app's task, for example by swiping it from recents, tears the room down
        // instead of leaving the service running.
        super.onTaskRemoved(rootIntent);
        LogUtils.e(TAG, "---------------service onTaskRemoved---------------");
        closeRoomService();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "service destroy");
        closeRoomService();

    }

    /**
     * 创建跳转到APP详情的PendingIntent
     */
    private PendingIntent createAppDetailsIntent() {
        final Intent intent;
        intent = new Intent();

        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI tells the settings action which app's details page to show.
        intent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null));
        int requestCode = 0;
        int flags;
        // FLAG_IMMUTABLE exists only from API 23, hence the version check. FLAG_CANCEL_CURRENT
        // cancels any earlier matching PendingIntent with request code 0 each time the
        // notification is rebuilt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }

        return PendingIntent.getActivity(this, requestCode, intent, flags);
    }

    private class ServiceLocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String msgType = intent.getStringExtra("msg_type");
            LogUtils.e("NotificationService", "---------------onReceive---------------"
                    + "action：" + action + "   type：" + msgType);

            if (intent == null || action == null) {
                return;
            }

            // Each action groups several msg_type values, each tested in its own if block. Because
            // msgType is a single string, at most one block runs, and an unknown type is ignored.
            switch (action)
            {
                case "com.lannetro.soundscape.op_agora":

                    // agora_join defaults to false when the extra is absent, and the value is
                    // passed straight to joinChannel.
                    if (TextUtils.equals(msgType, "joinchannel")) {
                        boolean agoraJoinMode = intent.getBooleanExtra("agora_join", false);
                        if (roomLiveManager != null) {
                            roomLiveManager.joinChannel(agoraJoinMode);
                        }
                    }

                    break;
                case "com.lannetro.soundscape.send_message":
                    if (TextUtils.equals(msgType, "connectSocket")) {
                        // 连接socket source
                        RoomInfoEntity roomInfoEntity = (RoomInfoEntity) intent.getSerializableExtra("msg_room_info");
                        if (roomInfoEntity != null && roomLiveManager != null) {
                            roomLiveManager.connectSocketSource(roomInfoEntity);
                        }
                    }
                    /* 是否为单类型消息 */
                    if (TextUtils.equals(msgType, "sendSingleSpeak")) {
                        // Content and emoji id may be null here and are passed on without checks.
                        String content = intent.getStringExtra("msg_content");
                        String emojid = intent.getStringExtra("msg_emojid");

                        if (roomLiveManager != null) {
                            roomLiveManager.sendSingleSpeak(content, emojid);
                        }
                    }
                    if (TextUtils.equals(msgType, "sendSpeakGifther")) {
                        LogUtils.e("say2b", "say2b---");
                        // The gif variants read msg_content2 and msg_emojid2 instead of
                        // msg_content and msg_emojid, so senders must use the matching keys.
                        String content = intent.getStringExtra("msg_content2");
                        String emojid = intent.getStringExtra("msg_emojid2");
                        // A directed message needs a target user. Without msg_user the message is
                        // dropped without any log.
                        UserEntity targetUserInfo = (UserEntity) intent.getSerializableExtra("msg_user");
                        if (roomLiveManager != null && targetUserInfo != null) {
                            roomLiveManager.sendSpeak2OtherGif(content, emojid, targetUserInfo);
                        }
                    }
                    if (TextUtils.equals(msgType, "sendSingleGifSpeak")) {
                        String content = intent.getStringExtra("msg_content2");
                        String emojid = intent.getStringExtra("msg_emojid2");

                        if (roomLiveManager != null) {
                            roomLiveManager.sendSingleSpeakGif(content, emojid);
                        }
                    }

                    if (TextUtils.equals(msgType, "sendSpeak2Other")) {
                        LogUtils.e("say2b", "say2b---");
                        String content = intent.getStringExtra("msg_content");
                        String emojid = intent.getStringExtra("msg_emojid");
                        UserEntity targetUserInfo = (UserEntity) intent.getSerializableExtra("msg_user");
                        if (roomLiveManager != null && targetUserInfo != null) {
                            roomLiveManager.sendSpeak2Other(content, emojid, targetUserInfo);
                        }
                    }

                    if (TextUtils.equals(msgType, "send_emoj")) {
                        ExpressionEntity emojInfo = (ExpressionEntity) intent.getSerializableExtra("msg_emoj");
                        if (roomLiveManager != null && emojInfo != null) {
                            roomLiveManager.sendEmogMessage(emojInfo);
                        }
                    }


                    if (TextUtils.equals(msgType, "sendCollection")) {
                        // Here msg_content carries a serializable EnterMsgBodyEntity, whereas the
                        // speak branches read the same key as a String.
                        EnterMsgBodyEntity entity = (EnterMsgBodyEntity) intent.getSerializableExtra("msg_content");
                        if (roomLiveManager != null && entity != null) {
                            roomLiveManager.sendCollection(entity);
                        }
                    }


                    break;
                case "com.lannetro.soundscape.action":

                    // This runs teardown from inside onReceive, so the receiver is unregistered
                    // during its own call. roomLiveManager is null afterwards, so the heartbeat
                    // checks below have no effect.
                    if (TextUtils.equals(msgType, "exit_room")) {
                        LogUtils.e(TAG, "---stopService------");
                        closeRoomService();
                    }

                    // Heartbeat start and stop are forwarded only while a manager exists.
                    if (TextUtils.equals(msgType, "startHeart")) {
                        if (roomLiveManager != null) {
                            roomLiveManager.startHeart();
                        }
                    }
                    if (TextUtils.equals(msgType, "stopHeart")) {
                        if (roomLiveManager != null) {
                            roomLiveManager.stopHeart();
                        }
                    }

                    break;

            }

        }
    }
}
