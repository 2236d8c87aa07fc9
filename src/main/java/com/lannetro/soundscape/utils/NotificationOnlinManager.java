/*
 * Builds and posts message and call notifications on one high-importance channel "1", and plays a
 * short vibration and sound cue. send and send2 each start a background download of the sender's
 * avatar into the instance field bitmap. They then register the channel on Android O and later,
 * prune idle channels, and post an auto-cancelling notification whose id is the sender uid parsed
 * as an int. removeNoty cancels through the static NotificationManager saved by the last send or
 * send2, so it does nothing until one of them has run. vibrateAndPlayTone works on its own and is
 * rate-limited by a static timestamp.
 */
package com.lannetro.soundscape.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class NotificationOnlinManager {

    /**
     * Set by every send and send2 call and shared by all instances and by removeNoty; null until
     * one of those has run.
     */
    static NotificationManager mNotificationManager;
    private static Ringtone ringtone;

    /**
     * Static and incremented on each PendingIntent, so every notification gets a new request code.
     * With FLAG_UPDATE_CURRENT, reusing a code for an equal intent would replace the extras of the
     * earlier pending intent.
     */
    private static int requestCode = 1;

    private String id = "001";

    private String name = "name";

    /**
     * Set in send's type "1" branch and read later by the delayed handler in that branch.
     */
    private Intent intent;

    /**
     * Sender uid from the last send or send2; send2 parses this field as the notification id.
     */
    private String user_uid;

    /**
     * Written by the avatar download thread and read when the builder is filled; it stays null if
     * the download fails, and the notification then has no large icon.
     */
    private Bitmap bitmap;

    /**
     * The id must be the same integer send used, so uid must parse as an int or parseInt throws
     * NumberFormatException; with no saved manager this is a no-op.
     */
    public static void removeNoty(String uid) {
        if (mNotificationManager != null)
            mNotificationManager.cancel(Integer.parseInt(uid));
    }

    /**
     * Blocking HTTP download and decode. It returns null on any IOException, including a malformed
     * URL, and when the bytes are not a decodable image. Android forbids network calls on the main
     * thread, so send and send2 run it on a new thread.
     */
    public static Bitmap returnBitmap(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;

        try {
            fileUrl = new URL(url);
            conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    /**
     * 渠道数达到5个时，删除当前渠道以外没有通知的渠道
     */
    private static void deleteNoNumberNotification(NotificationManager nm,
                                                   String currentChannelId) {
        List<NotificationChannel> notificationChannels = nm
                .getNotificationChannels();
        // Below five channels nothing is pruned. With channels 1 to 5 where only 2 shows a
        // notification, 3, 4 and 5 are deleted, 1 is kept as the current channel and 2 because it
        // is in use.
        if (notificationChannels == null || notificationChannels.size() < 5) {
            return;
        }

        for (NotificationChannel channel : notificationChannels) {
            if (channel.getId() == null) {
                continue;
            }

            // getNotificationNumbers returns -1 for an empty id, and -1 is not 0, so such a
            // channel is never deleted.
            if(!TextUtils.equals(channel.getId(), currentChannelId) && getNotificationNumbers(nm, channel.getId()) == 0) {
                // A failure on one channel is logged, and the loop goes on to the others.
                try {
                    nm.deleteNotificationChannel(channel.getId());
                } catch (Exception e) {
                    LogUtils.e("hahaha", e.getLocalizedMessage());
                }

            }
        }
    }

    /**
     * Counts this app's active notifications whose channel id equals channelId, or returns -1 when
     * nm is null or the id is empty. The do/while(false) exists only so that break can jump
     * straight to the return.
     */
    private static int getNotificationNumbers(NotificationManager nm, String channelId) {
        int numbers = 0;
        StatusBarNotification[] activeNotifications = null;
        do {
            if (nm == null || TextUtils.isEmpty(channelId)) {
                numbers = -1;
                break;
            }
            activeNotifications = nm.getActiveNotifications();

            for (StatusBarNotification sbn : activeNotifications) {
                Notification not = sbn.getNotification();
                if (not == null) {
                    continue;
                }

                String cid = not.getChannelId();
                if (TextUtils.equals(channelId, cid)) {
                    numbers++;
                }
            }

        } while (false);

        return numbers;
    }

    /**
     * Posts a message notification for fromUid, and only while AppMemContext.youngboy_type is 0.
     * Type "1" opens the chat screen for roomId; any other type opens MainNavActivity.
     */
    public void send(final Context context, final String title, final String comment, String type, String roomId, String pushDescribe, final String faceUrl, String fromUid) {
        if (AppMemContext.youngboy_type != 0) {
            return;
        }

        // The download runs at the same time as the code below; the builder uses whatever bitmap
        // holds when it builds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = returnBitmap(faceUrl);
            }
        }).start();

        user_uid = fromUid;
        // Saved statically so removeNoty can cancel by uid later.
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // android.resource URI for the app's bundled raw sound, used as the channel sound.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alert_push);

        // Channels exist only from Android O; below it the builder posts without one. Creating a
        // channel whose id already exists updates its name but keeps its sound, lights and
        // vibration, so changing those settings needs a new channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("1", "channel_name", NotificationManager.IMPORTANCE_HIGH);// 如果使用中的设备支持通知，发出警报或显示为抬头通知
            mChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mChannel.enableLights(true);// 设置提示灯
            mChannel.enableVibration(false);// 设置震动
            mChannel.setVibrationPattern(new long[]{0});// 设置震动模式
            mNotificationManager.createNotificationChannel(mChannel);
            // Prunes after "1" is created, so "1" counts toward the five but is always excluded
            // from deletion.
            deleteNoNumberNotification(mNotificationManager, "1");
        }

        final Notification.Builder mBuilder = new Notification.Builder(context);
        if (TextUtils.equals(type, "1")) {
            // The intent carries the class name of the fragment to show and a ChatInfo for roomId,
            // with pushDescribe as the chat name and chat type 1.
            intent = new Intent(context, SubPageActivity.class);
            ChatInfo mChatInfo = new ChatInfo();
            mChatInfo.setId(roomId);
            mChatInfo.setChatName(pushDescribe);
            mChatInfo.setType(1);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("chatInfo", mChatInfo);
            intent.putExtra("CLASSFRAMENT_C", "com.lannetro.soundscape.ui.fragment.message.ImChatFragment");
            intent.putExtra("bundle", mBundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Posts from a new thread that prepares its own Looper, queues message 0 with a 1000
            // ms delay, and loops until the handler quits that Looper. The notification therefore
            // appears about one second after send returns.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 0;
                    // prepare must come before the Handler is created, because the Handler binds
                    // to the current thread's Looper.
                    Looper.prepare();
                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {

                            if (msg.what == 0) {
                                try {
                                    // requestCode is shared with the direct path below; each post
                                    // takes the next value.
                                    PendingIntent pintent = PendingIntent.getActivity(context, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                    mBuilder.setContentTitle(title).setContentText(comment).setContentIntent(pintent).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
                                            .setOngoing(false).setLargeIcon(bitmap)
                                            .setSmallIcon(R.mipmap.ic_smsg_icon);

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        mBuilder.setChannelId("1");
                                    }

                                    Notification notification = mBuilder.build();
                                    // Overwrites flags with FLAG_AUTO_CANCEL alone, so tapping the
                                    // notification dismisses it.
                                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                                    // A newer message from the same sender replaces the earlier
                                    // notification, and removeNoty(fromUid) cancels it. A
                                    // non-numeric uid throws here, is caught below, and nothing is
                                    // posted.
                                    mNotificationManager.notify(Integer.parseInt(fromUid), notification);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Quitting ends Looper.loop, so the thread finishes after this single
                            // message.
                            Looper myLooper = Looper.myLooper();
                            if (myLooper != null) {
                                myLooper.quit();
                            }
                            return false;
                        }
                    }).sendMessageDelayed(message, 1000);

                    Looper.loop();
                }
            }).start();
        } else {


            // This local shadows the field. If the class lookup fails, intent stays null.
            Intent intent = null;
            try {
                Class<?> mainNavClass = Class.forName("com.lannetro.soundscape.ui.activity.home.MainNavActivity");
                intent = new Intent(context, mainNavClass);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // Posts at once on the calling thread, unlike the delayed type "1" branch.
                PendingIntent pintent = PendingIntent.getActivity(context, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                mBuilder.setContentTitle(title).setContentText(comment).setContentIntent(pintent).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
                        .setOngoing(false).setLargeIcon(bitmap).setDefaults(8)
                        .setSmallIcon(R.mipmap.ic_smsg_icon);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mBuilder.setChannelId("1");
                }

                Notification notification = mBuilder.build();
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                mNotificationManager.notify(Integer.parseInt(fromUid), notification);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Call variant of send(). It always opens MainNavActivity with type "3" and callType as the
     * room_id string, and posts without delay.
     */
    public void send2(final Context context, final String title, final String comment, String type, String roomId, String pushDescribe, final String faceUrl, String fromUid, int callType) {
        if (AppMemContext.youngboy_type != 0) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                bitmap = returnBitmap(faceUrl);
            }
        }).start();

        user_uid = fromUid;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alert_push);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("1", "channel_name", NotificationManager.IMPORTANCE_HIGH);// 如果使用中的设备支持通知，发出警报或显示为抬头通知
            mChannel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            mChannel.enableLights(true);// 设置提示灯
            mChannel.enableVibration(false);// 设置震动
            mChannel.setVibrationPattern(new long[]{0});// 设置震动模式
            mNotificationManager.createNotificationChannel(mChannel);
            deleteNoNumberNotification(mNotificationManager, "1");
        }

        // Same channel setup and builder as send. The posting below always runs on the calling
        // thread with no delay.
        final Notification.Builder mBuilder = new Notification.Builder(context);

                Intent intent = null;
                try {
                    Class<?> mainNavClass = Class.forName("com.lannetro.soundscape.ui.activity.home.MainNavActivity");
                    intent = new Intent(context, mainNavClass);
                    intent.putExtra("room_id", callType + "");
                    intent.putExtra("type", "3");
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    PendingIntent pintent = PendingIntent.getActivity(context, requestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    mBuilder.setContentTitle(title).setContentText(comment).setContentIntent(pintent).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
                            .setOngoing(false).setLargeIcon(bitmap).setDefaults(8)
                            .setSmallIcon(R.mipmap.ic_smsg_icon);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mBuilder.setChannelId("1");
                    }

                    Notification notification = mBuilder.build();
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                    // Uses the user_uid field, set from fromUid above, so a call from the same
                    // sender shares send's id and replaces its notification.
                    mNotificationManager.notify(Integer.parseInt(user_uid), notification);

                } catch (Exception e) {
                    e.printStackTrace();
                }

    }

    /**
     * Timings in ms: no delay, vibrate 180, pause 80, vibrate 120, for 380 ms in all.
     */
    private static final long[] VIBRATION_PATTERN = new long[]{
            0, 180, 80, 120
    };
    /**
     * Time of the last call that passed the rate limit; static, so all callers share one window.
     */
    private static long lastNotifyTime;

    /**
     * Builds a new Ringtone for the bundled sound on each call and plays it without keeping a
     * reference.
     */
    public void notificationPlayVideo(Context mContext){
        String path = "android.resource://" + mContext.getPackageName() + "/" + R.raw.alert_push;
        Uri notification = Uri.parse(path);
        Ringtone r = RingtoneManager.getRingtone(mContext, notification);
        r.play();
    }

    public static void vibrateAndPlayTone(Context context) {
        // Calls within 1000 ms of the last accepted one return at once. For calls at t=0, 400 and
        // 1100 ms, only those at 0 and 1100 go on.
        if(System.currentTimeMillis() - lastNotifyTime < 1000)
            return;
        try {
            // The timestamp is set before the silent-mode check, so a call dropped in silent mode
            // still starts a new 1000 ms window.
            lastNotifyTime = System.currentTimeMillis();
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Only silent mode returns early; any other ringer mode goes on to vibrate and play.
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return;
            }
            // A repeat index of -1 plays the pattern once.
            vibrator.vibrate(VIBRATION_PATTERN, -1);
            // Created once and cached statically, so later calls reuse it and isPlaying can tell
            // whether a tone is still sounding.
            if (ringtone == null) {
                String path = "android.resource://" + context.getPackageName() + "/" + R.raw.alert_push;
                Uri notification = Uri.parse(path);
                ringtone = RingtoneManager.getRingtone(context, notification);
                if(ringtone == null)
                    return;
            }

            // A tone that is still playing is not restarted or played twice.
            if (!ringtone.isPlaying()) {
                String vendor = Build.MANUFACTURER;
                ringtone.play();
                // 三星设备上3秒后停止铃声
                if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                    // The stop runs on a plain thread that sleeps 3000 ms and then checks the
                    // cached ringtone; exceptions there are swallowed.
                    Thread ctlThread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                if (ringtone.isPlaying()) {
                                    ringtone.stop();
                                }
                            } catch (Exception e) {
                            }
                        }
                    };
                    ctlThread.start();
                }
            }
        }catch (Exception r) {
            r.printStackTrace();
        }

    }
}
