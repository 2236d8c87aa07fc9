/*
 * Builds, posts and cancels system notifications for push payloads and incoming IM messages
 * through one lazily created singleton. showNotification decodes a JSON payload in two passes and
 * posts only msgtype 2 under NOTIFY_KAIB0_ID. showMessageUnRead turns a V2TIMMessage into a
 * system-notice or chat notification under NOTIFY_IM_ID, unless the SP_Notification_Status
 * preference is set. Taps reach receivers as broadcasts, and getId supplies each PendingIntent's
 * request code. Because ids are fixed, a new notification replaces the last one of its kind, and
 * the cancel methods remove notifications by those same ids.
 */
package com.lannetro.soundscape.Im;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Vibrator;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.NotificationClickReceiver;
import com.lannetro.soundscape.data.entity.NotificeDetailsEntiry;
import com.lannetro.soundscape.data.entity.NotificeEntiry;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.MsgNotificationClickReceiver;
import com.lannetro.soundscape.sp.Preferences;
import com.lannetro.soundscape.sp.UserCnfSpHelper;
import com.lannetro.soundscape.ui.repository.MsgConstants;
import com.lannetro.soundscape.ui.repository.NoticeRepository;
import com.lannetro.soundscape.utils.CheckNotificeUtils;
import com.lannetro.soundscape.utils.NotificationBuilderUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;

public class PushMsgHandleManager {

    /**
     * Written into the click intent's msgType extra so MsgNotificationClickReceiver can tell a
     * chat tap from a system-notice tap.
     */
    public static final int MSG_CHAT = 1001;//聊天消息
    public static final int MSG_NOTIFY = 1002;//通知消息
    /**
     * Fixed ids passed to notify and cancel; posting again with the same id replaces the visible
     * notification instead of adding another.
     */
    private static final int NOTIFY_IM_ID = 1102;
    private static final int NOTIFY_INTERACT_ID = 1101;
    private static final int NOTIFY_APP_SYSTEM_ID = 1104;
    private static final int NOTIFY_KAIB0_ID = 1103;
    private static final int NOTIFY_FOLLOWER_POST_DYNAMIC_ID = 1105;
    private NoticeRepository mNoticeRepository;
    /**
     * Filled on first use by showMessageUnRead and reused afterwards; showNotification looks up
     * its own local manager instead.
     */
    private NotificationManager manager;
    private static final String TAG = "PushMsgHandleManager";

    /**
     * Initialization-on-demand holder: INSTANCE is created when getInstance first touches Holder,
     * and JVM class initialization runs that creation once without explicit locking.
     */
    private static class Holder {
        private static final PushMsgHandleManager INSTANCE = new PushMsgHandleManager();
    }

    private PushMsgHandleManager() {
        mNoticeRepository = new NoticeRepository();
    }

    public static PushMsgHandleManager getInstance() {
        return Holder.INSTANCE;
    }

    public NoticeRepository getNoticeRepository() {
        return mNoticeRepository;
    }

    public void showNotification(Context mContext, String ext) {
        if (!TextUtils.isEmpty(ext)) {
            LogUtils.e(TAG, ext);
        }

        // Only forwarded to the click receiver as pushAppstatus; it does not decide whether
        // anything is posted here.
        boolean spNotificationStatus = SPUtils.getInstance().getBoolean("SP_Notification_Status");
        // Skips only when both are off, so posting continues if either the system notification
        // permission or the in-app switch is on.
        if (!CheckNotificeUtils.isNotificationEnabled(mContext) && !UserCnfSpHelper.getInstance().getIsOpenNotifice()) {
            return;
        }
        NotificeEntiry notificeEntiry = GsonUtils.fromJson(ext, NotificeEntiry.class);
        // The body's custom field is itself a JSON string, hence the second decode; a null result
        // ends the method before any intent is built.
        NotificeDetailsEntiry notiifceDetailsEntity = GsonUtils.fromJson(notificeEntiry.getBody().getCustom(), NotificeDetailsEntiry.class);
        if (notiifceDetailsEntity == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(mContext, NotificationClickReceiver.class);
        intent.putExtra("pushAppstatus", spNotificationStatus);
        intent.putExtra("url", notiifceDetailsEntity.getUrl());

        int msgtype = notiifceDetailsEntity.getMsgtype();
        intent.putExtra("msgtype", msgtype);
        intent.putExtra("rid", notiifceDetailsEntity.getRid());
        intent.setAction("notification_clicked");
        // The time-based request code keeps successive PendingIntents apart, and
        // FLAG_UPDATE_CURRENT makes a matching existing one take these new extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        String ticker = notificeEntiry.getBody().getTicker();
        String title = notiifceDetailsEntity.getTitle();
        String content = notiifceDetailsEntity.getText();

        Notification notific = null;

        notific = NotificationBuilderUtil.getActBuilder(mContext, manager)
                .setTicker(ticker)
                .setSmallIcon(R.mipmap.ic_smsg_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        boolean play_vibrate = notificeEntiry.getBody().getPlay_vibrate();
        if (play_vibrate) {
            // Pattern: wait 1000 ms, vibrate 500 ms, wait 2000 ms.
            long[] vibrate = {1000, 500, 2000};
            notific.vibrate = vibrate;
        } else {
            notific.vibrate = null;
        }
        // Only msgtype 2 is posted; other types are built but never shown. This id is the one
        // cancelKaiBoNotification removes.
        if (manager != null && msgtype == 2) {
            manager.notify(NOTIFY_KAIB0_ID, notific);
        }
    }

    /***
     * 生成动态id
     * @return
     */
    public int getId() {
        // Millisecond clock modulo 1,000,000, so the result lies in 0..999999 and fits an int; for
        // example 1234567890123 gives 890123. Values repeat every 1,000 seconds and within one
        // millisecond, so two PendingIntents can share a request code.
        return (int) (System.currentTimeMillis() % 1000000);
    }

    public void vibrator(Context mContext) {
        // Vibration counts as enabled when this preference was never written.
        if (!Preferences.getBoolean("sp_en_able_msg_vibrator", true)) {
            return;
        }
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) return;
        //创建时间数组
        long[] times = new long[]{50, 200, 50, 200};
        //先等待 a 毫秒，再震动 b 毫秒，然后暂停 c 毫秒，接着再震动 d 毫秒
        //第二个参数是，重复震动时，索引的位置
        vibrator.vibrate(times, -1, new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ALARM).build());
    }

    /***
     * 新消息通知
     *
     * @param mContext
     */
    public void showMessageUnRead(Context mContext, V2TIMMessage message) {
        if (message == null) return;
        boolean spNotificationStatus = SPUtils.getInstance().getBoolean("SP_Notification_Status");
        LogUtils.d("dddddddddddd", "spNotificationStatus:"+spNotificationStatus);
        // When set, no notification is posted, but a message from sender 10000001 still fires the
        // notice-number event so its subscribers stay current.
        if(spNotificationStatus){
            if (TextUtils.equals(message.getSender() , "10000001")){
                LiveBus.getDefault().absPostEvent(MsgConstants.EVENT_KEY_UPDATE_NOTICE_NUM,true);
            }
            return;
        }
        if (manager == null) {
            manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        //系统信息
        String title;
        String content;
        Intent clickIntent;
        if (TextUtils.equals(message.getSender() , "10000001")){
            LiveBus.getDefault().absPostEvent(MsgConstants.EVENT_KEY_UPDATE_NOTICE_NUM,true);
            V2TIMOfflinePushInfo offlinePushInfo = message.getOfflinePushInfo();
            // The system sender carries its notice as JSON in the offline push ext bytes, decoded
            // with the platform default charset. An empty payload returns after the event but
            // before any notification.
            byte[] ext = offlinePushInfo.getExt();
            String extJson = new String(ext);
            if (TextUtils.isEmpty(extJson)) return;
            NotificeDetailsEntiry notificeDetailsEntiry = GsonUtils.fromJson(extJson, NotificeDetailsEntiry.class);
            LogUtils.d("dddddddddddd","enotificeDetailsEntiryxt:"+notificeDetailsEntiry.toString());
            title = offlinePushInfo.getTitle();
            content = offlinePushInfo.getDesc();
            clickIntent = new Intent(mContext, MsgNotificationClickReceiver.class);
            // The whole parsed entity travels in the data extra, so the receiver gets notice
            // fields rather than a sender id.
            clickIntent.putExtra("data", notificeDetailsEntiry);
            clickIntent.putExtra("msgType", MSG_NOTIFY);
        }else{
            // The raw sender id serves as the title and as both id and nickname extras; text
            // messages show their text, images a fixed image label, and other types a generic
            // line.
            title = message.getSender();
            int elemType = message.getElemType();
            if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                content = message.getTextElem().getText();
            } else if (elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                content = "[图片]";
            }else{
                content = "您有一条新消息";
            }
            clickIntent = new Intent(mContext, MsgNotificationClickReceiver.class);
            clickIntent.putExtra("id", message.getSender());
            clickIntent.putExtra("nickname", message.getSender());
            clickIntent.putExtra("msgType", MSG_CHAT);
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, getId(), clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notific = NotificationBuilderUtil.getActBuilder(mContext, manager)
                .setSmallIcon(R.mipmap.ic_smsg_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX)
                .build();
        if (manager != null) {
            // Both branches post under NOTIFY_IM_ID, so only the latest system notice or chat
            // stays visible, and cancelImNotification removes it.
            manager.notify(NOTIFY_IM_ID, notific);
        }
    }

    private int getMessageId(String sender) {
        return Integer.parseInt(sender);
    }


    /***
     * 关闭私聊消息
     */
    public void cancelImNotification(Context context) {
        NotificationManager systemNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemNotificationManager != null) {
            systemNotificationManager.cancel(NOTIFY_IM_ID);
        }
    }

    public void cancelAllNotification(Context context){
        NotificationManager systemNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemNotificationManager != null) {
            systemNotificationManager.cancelAll();
        }
    }

    /***
     * 关闭开播消息
     */
    public void cancelKaiBoNotification(Context context) {
        NotificationManager systemNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemNotificationManager != null) {
            systemNotificationManager.cancel(NOTIFY_KAIB0_ID);
        }
    }


    /***
     * 关闭私聊消息和关注人动态消息
     */
    public void cancelInteractNotification(Context context) {
        NotificationManager systemNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (systemNotificationManager != null) {
            // Cancelling an id that is not showing does nothing, so both ids can be cleared
            // unconditionally.
            systemNotificationManager.cancel(NOTIFY_IM_ID);
            systemNotificationManager.cancel(NOTIFY_FOLLOWER_POST_DYNAMIC_ID);
        }
    }

}
