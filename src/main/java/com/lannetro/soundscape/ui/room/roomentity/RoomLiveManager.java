/*
 * Runs one voice room's live session: the Agora voice callbacks, the chat socket link and the
 * teardown of both. Raw chat frames arrive as Handler messages on a private HandlerThread and are
 * parsed with a Gson that uses ChatMsgJsonDeserializer. While the floating window is shown, each
 * message is applied here, by message id, to MicStatusManager and AppMemContext; otherwise it is
 * posted on LiveBus for the room screen. Agora role, mute and error callbacks report their results
 * to the server through FloatNet. The room info stored by connectSocketSource or setmRoomInfo is
 * read by most paths and is cleared by destroyManager.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowGameWebActivity;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.DrawCardEntity;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.ScufflePkBodyEntity;
import com.lannetro.soundscape.data.entity.ScuffleUpdateBodyEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.ui.room.agora.AGEventHandler;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.agora.IClientRoleListener;
import com.lannetro.soundscape.ui.room.roomutil.ChatMsgUtil;
import com.lannetro.soundscape.ui.room.roomutil.LiveRoomGrabHatHelper;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomview.LiveRoomContentManager;
import com.lannetro.soundscape.ui.room.roomview.floatview.ChatMsgJsonDeserializer;
import com.lannetro.soundscape.ui.room.roomview.floatview.FloatNet;
import com.lannetro.soundscape.ui.room.roomview.floatview.FloatNetCallback;
import com.lannetro.soundscape.ui.room.source.ChatClientDataSource;
import com.lannetro.soundscape.utils.ChatClientActionUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * Constructing an instance makes it AgoraManager's event handler and starts a HandlerThread.
 * destroyManager undoes this: it stops the thread, releases the socket data source and disposes
 * FloatNet, so an instance is not meant to be used again after it.
 */
public class RoomLiveManager implements AGEventHandler {
    private static final String TAG = "RoomLiveManager";

    public static final String ACTION = "com.lannetro.soundscape.action";
    public static final String SEND_MESSAGE = "com.lannetro.soundscape.send_message";
    public static final String OP_AGORA = "com.lannetro.soundscape.op_agora";
    public static final String ARORA_JOIN = "agora_join";

    public static final String KEY_SALT = "YOUR_KEY_SALT";

    public static final String MESSAGE_TYPE = "msg_type";
    public static final String MESSAGE_ROOM_INFO = "msg_room_info";
    public static final String MESSAGE_USER = "msg_user";
    public static final String MESSAGE_CONTENT = "msg_content";
    public static final String MESSAGE_CONTENT_TWO = "msg_content2";
    public static final String MESSAGE_EMOJ = "msg_emoj";
    public static final String MESSAGE_EMOJID = "msg_emojid";
    public static final String MESSAGE_EMOJID_TWO = "msg_emojid2";

    /**
     * Current room, read by the socket message cases, the Agora callbacks, joinChannel, checkMic
     * and the heartbeat. It is set by connectSocketSource or setmRoomInfo and set to null on the
     * main thread at the end of destroyManager. Paths that can run after that check it for null
     * first.
     */
    private RoomInfoEntity mRoomInfo = null;

    private final ChatClientDataSource mChatClientDataSource;
    /**
     * Every chat frame, socket state change and reconnect request runs on this thread, so the room
     * state writes in dealNeedDataForFloatView happen here and not on the main thread.
     */
    public HandlerThread mHt;
    /**
     * The casts on sub.msgbody in dealNeedDataForFloatView depend on this deserializer producing
     * the body class that matches each message id. A body of another type makes that cast throw.
     */
    private final Gson chatMsgPaser;
    private final Handler mHandler;

    /**
     * Counts voice-engine retries made by onError. It returns to 0 only after the retry limit is
     * hit.
     */
    private int mReconnectCount = 0;
    private final DateFormat mFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    /**
     * Maps a uid to the time, in milliseconds, of that user's last recorded entry message. It is
     * read and written only on the handler thread. It gains one key per distinct uid, and the
     * shown code never removes keys.
     */
    private final HashMap<Long, Long> entryRoomMap = new HashMap<>();

    /**
     * Holds the last apply count computed by applyAndCancle. The value that is kept is the one
     * written back to the host status.
     */
    private int applyNum;

    private FloatNet floatNet;

    /**
     * These four fields are filled by reflection in initHuaweiAudioKitManagement and stay null
     * when a lookup fails. releaseHuaweiAudioKit invokes a release only when both the instance and
     * its method are set, and then nulls both.
     */
    private Object hardwareEarbackController;
    private Object huaweiHardwareEarback;
    private Method releaseEarbackMethod;
    private Method releaseHuaweiEarbackMethod;


    /**
     * Creates the HandlerThread and its handler before anything can connect, because
     * connectSocketSource passes mHandler to the data source, which delivers frames and connection
     * states through it.
     */
    public RoomLiveManager() {
        AgoraManager.getInstance().setAGEventHandler(this);
        floatNet = new FloatNet();

        mChatClientDataSource = ChatClientDataSource.getInstance();
        mHt = new HandlerThread("chatmsgpaser");
        mHt.start();
        // Builds the handler on the worker thread's looper, so ChatMessageHandlerCbk runs there
        // and not on the caller's thread.
        mHandler = new Handler(mHt.getLooper(), new ChatMessageHandlerCbk());
        chatMsgPaser = new GsonBuilder().registerTypeAdapter(ChatMsgEntity.class, new ChatMsgJsonDeserializer()).create();
    }


    /**
     * Initializes the engine first and then looks up the earback objects. A failed lookup is only
     * logged, so initialization continues without them.
     */
    public void initAgora(Context context) {
        AgoraManager.getInstance().init(context);

        // 初始化华为音频套件连接管理
        initHuaweiAudioKitManagement();
    }

    /**
     * 初始化华为音频套件连接管理
     */
    private void initHuaweiAudioKitManagement() {
        // The two lookups are in separate try blocks, so a missing HardwareEarbackController class
        // does not stop the HuaweiHardwareEarback lookup.
        try {
            LogUtils.d(TAG, "初始化华为音频套件连接管理");

            // 1. 获取 HardwareEarbackController 实例
            Class<?> hardwareEarbackControllerClass = Class.forName("io.agora.rtc.audio.HardwareEarbackController");
            Method getInstanceMethod = hardwareEarbackControllerClass.getMethod("getInstance");
            hardwareEarbackController = getInstanceMethod.invoke(null);
            releaseEarbackMethod = hardwareEarbackControllerClass.getMethod("release");
            LogUtils.d(TAG, "HardwareEarbackController 实例获取成功");

        } catch (Exception e) {
            LogUtils.e(TAG, "初始化 HardwareEarbackController 失败: " + e.getMessage());
        }

        try {
            // 2. 获取 HuaweiHardwareEarback 实例
            Class<?> huaweiEarbackClass = Class.forName("io.agora.rtc.audio.HuaweiHardwareEarback");
            // Reads a private static field. setAccessible is needed for the read, and get(null) is
            // the form for a static field.
            Field huaweiInstanceField = huaweiEarbackClass.getDeclaredField("mHuaweiHardwareEarback");
            huaweiInstanceField.setAccessible(true);
            huaweiHardwareEarback = huaweiInstanceField.get(null); // 静态字段

            // The release method is resolved only when the static instance exists. With no
            // instance, the release step later skips this object.
            if (huaweiHardwareEarback != null) {
                releaseHuaweiEarbackMethod = huaweiEarbackClass.getMethod("release");
                LogUtils.d(TAG, "HuaweiHardwareEarback 实例获取成功");
            }

        } catch (Exception e) {
            LogUtils.e(TAG, "初始化 HuaweiHardwareEarback 失败: " + e.getMessage());
        }
    }

    /**
     * 释放华为音频套件连接
     */
    private void releaseHuaweiAudioKit() {
        // Each release is wrapped in its own try with a finally that nulls the stored references,
        // even when invoke throws. A second call therefore finds nulls and skips both invokes.
        LogUtils.d(TAG, "开始释放华为音频套件连接");

        // 1. 释放 HardwareEarbackController
        try {
            if (hardwareEarbackController != null && releaseEarbackMethod != null) {
                releaseEarbackMethod.invoke(hardwareEarbackController);
                LogUtils.d(TAG, "HardwareEarbackController 已释放");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "释放 HardwareEarbackController 异常: " + e.getMessage());
        } finally {
            hardwareEarbackController = null;
            releaseEarbackMethod = null;
        }

        // 2. 释放 HuaweiHardwareEarback
        try {
            if (huaweiHardwareEarback != null && releaseHuaweiEarbackMethod != null) {
                releaseHuaweiEarbackMethod.invoke(huaweiHardwareEarback);
                LogUtils.d(TAG, "HuaweiHardwareEarback 已释放");
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "释放 HuaweiHardwareEarback 异常: " + e.getMessage());
        } finally {
            huaweiHardwareEarback = null;
            releaseHuaweiEarbackMethod = null;
        }

        // 3. 释放 Agora AudioManagerAndroid
        cleanupAgoraAudioManager();

        LogUtils.d(TAG, "华为音频套件连接释放完成");
    }

    /**
     * 清理Agora AudioManagerAndroid
     */
    private void cleanupAgoraAudioManager() {
        // Calls the private cleanup method on the static mAudioManager instance, and only when
        // that instance is non-null. Any reflection failure (class, method or field not found,
        // access denied) is caught and logged.
        try {
            Class<?> audioManagerClass = Class.forName("io.agora.rtc.audio.AudioManagerAndroid");
            Method cleanupMethod = audioManagerClass.getDeclaredMethod("cleanup");
            cleanupMethod.setAccessible(true);

            Field mAudioManagerField = audioManagerClass.getDeclaredField("mAudioManager");
            mAudioManagerField.setAccessible(true);
            Object mAudioManager = mAudioManagerField.get(null); // 静态字段

            if (mAudioManager != null) {
                cleanupMethod.invoke(mAudioManager);
                LogUtils.d(TAG, "Agora AudioManagerAndroid 已清理");
            }

        } catch (Exception e) {
            LogUtils.e(TAG, "清理 Agora AudioManagerAndroid 异常: " + e.getMessage());
        }
    }

    /**
     * Tears the room down. The earback release runs on the calling thread. Music stop and then
     * leave/destroy run in that order on one new thread. The final log line runs before that
     * thread has finished.
     */
    public void destroyManager() {
        LogUtils.d(TAG, "开始销毁 RoomLiveManager");

        // 首先释放华为音频套件连接
        releaseHuaweiAudioKit();

        // Runs the teardown steps off the calling thread in a fixed order: stop music, tell the
        // server the user is leaving, clear the floating-window fields, then leave and destroy the
        // engine. checkMic runs before the main-thread post below, so it still sees mRoomInfo and
        // floatNet set.
        new Thread(() -> {
            stopMusicPlay();
            checkMic();
            destroyFloatView();
            AgoraManager.getInstance().leaveChannel();
            AgoraManager.getInstance().destroy();

            // The remaining cleanup is posted to the main looper after the engine is destroyed. It
            // clears queued socket messages and quits the worker thread, then nulls mRoomInfo and
            // disposes FloatNet. When destroyManager is called from a socket message, the message
            // being handled finishes before this runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                MicStatusManager.getInstance().destroyRoom();
                mChatClientDataSource.release();
                mHandler.removeCallbacksAndMessages(null);
                mHt.quitSafely();
                mRoomInfo = null;

                if (floatNet != null) {
                    floatNet.unDisposable();
                    floatNet=null;
                }
            });
        }).start();

        LogUtils.d(TAG, "RoomLiveManager 销毁完成");
    }


    /**
     * Resets the local music state to the same values used by the room-close and stop-music socket
     * cases: not playing, status 0, position -1. Audio mixing is stopped only when an engine
     * exists.
     */
    private void stopMusicPlay() {
        MicStatusManager.getInstance().getHostStatusEntity().setSelfPlayingMusic(false);
        if (AgoraManager.getInstance().getRtcEngine() != null) {
            AgoraManager.getInstance().getRtcEngine().stopAudioMixing();
        }
        AppMemContext.setPlayMusicStatus(0);
        AppMemContext.setPlayPosition(-1);
    }



    private void destroyAgoraAsync() {
        // 在后台线程中异步销毁Agora
        new Thread(() -> {
            try {
                LogUtils.d(TAG, "开始异步销毁Agora引擎");

                if (AgoraManager.getInstance().getRtcEngine() != null) {
                    AgoraManager.getInstance().leaveChannel();
                    // 给leaveChannel一些时间处理
                    Thread.sleep(100);
                    AgoraManager.getInstance().destroy();
                    LogUtils.d(TAG, "Agora引擎异步销毁完成");
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "异步销毁Agora引擎异常: " + e.getMessage());
            }
        }).start();
    }

    /**
     * Builds a status message and posts it only on the local LiveBus chat event. Nothing is sent
     * to the chat server. Its behavior is the same as the static postChatStatusMsg.
     */
    public void sendLocalSaftySystemMsg(String msg) {
        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CHAT_MSG,
                ChatMsgUtil.buildChatStatusMsg(1000, msg));
    }

    /**
     * Stores the room before connecting, so later socket messages and Agora callbacks can read it.
     * Socket frames and connection states come back through mHandler.
     */
    public void connectSocketSource(RoomInfoEntity info) {
        mRoomInfo = info;
        mChatClientDataSource.connectServer(info, mHandler, false);
    }

    /**
     * Connects the same way as connectSocketSource but leaves mRoomInfo unchanged, so callbacks
     * keep using whatever room was stored before.
     */
    public void setRadioPushSocketSource(RoomInfoEntity info){
        mChatClientDataSource.connectServer(info, mHandler, false);
    }

    /**
     * The token must be updated before reconnecting so that the new connection uses it. The
     * CHAT_SERVER_RE_CONNECT handler calls this with freshly fetched room info.
     */
    public void reConnectSocketSource(RoomInfoEntity acInfo) {
        mChatClientDataSource.updateRoomtoken(acInfo);
        mChatClientDataSource.reConnectServer();
    }

    public static void postChatStatusMsg(String msg) {
        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CHAT_MSG,
                ChatMsgUtil.buildChatStatusMsg(1000, msg));
    }

    //发聊天消息
    public void sendSingleSpeak(String msg, String grp) {
        // The send wrappers below follow the same pattern: a JSONException from the data source is
        // printed and swallowed, so the caller gets no signal that the message was not sent.
        if (mChatClientDataSource != null) {
            try {
                mChatClientDataSource.sendSingleSpeakMessage(msg, grp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public void sendSingleSpeakGif(String msg, String grp) {
        if (mChatClientDataSource != null) {
            try {
                mChatClientDataSource.sendSingleSpeakMessageGif(msg, grp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //发送表情
    public void sendEmogMessage(ExpressionEntity entity) {
        if (mChatClientDataSource != null) {
            try {
                mChatClientDataSource.sendEmojMessage(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    //发送收藏
    public void sendCollection(EnterMsgBodyEntity recv_info) {
        if (mChatClientDataSource != null) {
            try {
                mChatClientDataSource.sendCollection(recv_info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //发送2级表情
    public void sendEmojMessage2(ExpressionEntity entity) {
        if (mChatClientDataSource != null) {
            try {
                mChatClientDataSource.sendEmojMessage2(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //发送私聊消息
    public void sendSpeak2Other(String content, String touids, UserEntity userEntity) {
        if (mChatClientDataSource != null) {
            try {
                LogUtils.d(TAG, "sendSpeak2Other ------" + content);
                // userEntity must be non-null, because its getOs value is read before the send.
                mChatClientDataSource.send2OtherSpeakMessage(userEntity, userEntity.getOs(), content, touids);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void sendSpeak2OtherGif(String content, String touids, UserEntity userEntity) {
        if (mChatClientDataSource != null) {
            try {
                LogUtils.d(TAG, "sendSpeak2OtherGif ------" + content);
                mChatClientDataSource.send2OtherSpeakMessageGif(userEntity, userEntity.getOs(), content, touids);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Posts the parsed message on LiveBus under the given key. This is the path every socket
     * message takes while the floating window is hidden.
     */
    public void postAbsData(String key, ChatMsgEntity sub) {
        LiveBus.getDefault().absPostEvent(key, sub);
    }


    /**
     * Applies one socket message to the shared room and user state while the room screen is
     * replaced by the floating window. It switches on the message head id and casts msgbody to the
     * class expected for that id. A null message or head is ignored, and ids not listed fall
     * through to default and do nothing.
     */
    private void dealNeedDataForFloatView(ChatMsgEntity sub) {
        if (sub == null || sub.getMsghead() == null) {
            return;
        }
        // These lists are live references from the host status, so the clear, add and set calls
        // below change the shared state in place.
        List<OnlineMicEntity> mMicList = MicStatusManager.getInstance().getHostStatusEntity().getmMicList();
        List<MicLockStatusEntity> lockList = MicStatusManager.getInstance().getHostStatusEntity().getLockMicList();
        List<MicMuteStatusEntity> muteList = MicStatusManager.getInstance().getHostStatusEntity().getMuteMicList();
        int msgid = sub.getMsghead().getMsgid();
        switch (msgid) {
            case 3:
                SpeakMsgBodyEntity msgbody = (SpeakMsgBodyEntity) sub.msgbody;
                LogUtils.d(TAG, msgbody.content);
                // A speak message whose content is empty after trimming is logged but not stored.
                // Otherwise it is stamped with the local receive time before being appended to the
                // chat list.
                if (!TextUtils.isEmpty(msgbody.content.trim())) {
                    sub.setTime(String.valueOf(System.currentTimeMillis()));
                    MicStatusManager.getInstance().getHostStatusEntity().getChatDatas().add(sub);
                }
                break;
            case 1001: {
                // 同一用户2秒内重复的进房消息只记录一次
                long uid = sub.getMsghead().getUid();
                // For example, entries from uid 42 at 10000 ms and 11500 ms are 1500 ms apart, so
                // the second is dropped. An entry at 12100 ms is 2100 ms after the recorded one,
                // so it is stored and becomes the new reference time. A dropped entry does not
                // move the reference time.
                Long send_time = entryRoomMap.get(uid);
                long l = TimeUtils.getNowMills();
                if (send_time != null && (l - send_time) <= 2000) {
                    return;
                }
                entryRoomMap.put(uid, l);

                sub.setTime(String.valueOf(System.currentTimeMillis()));

                MicStatusManager.getInstance().getHostStatusEntity().getChatDatas().add(sub);
                break;
            }
            case 11:
                // The three gift-style cases (11, 131 and 8) each stamp the receive time, append
                // the message to the chat list and copy the gift's hot price into the host status.
                // They differ only in body class and step order.
                GiftMsgBodyEntity giftMsgBody = (GiftMsgBodyEntity) sub.msgbody;
                sub.setTime(String.valueOf(System.currentTimeMillis()));
                MicStatusManager.getInstance().getHostStatusEntity().getChatDatas().add(sub);
                MicStatusManager.getInstance().getHostStatusEntity().setHotPrice(giftMsgBody.getGift().getHotprice());
                break;
            case 131: {
                GiftMsgMoreBodyEntity giftMsgMoreBodyEntity = (GiftMsgMoreBodyEntity) sub.msgbody;
                MicStatusManager.getInstance().getHostStatusEntity().setHotPrice(giftMsgMoreBodyEntity.getGift().getHotprice());
                sub.setTime(String.valueOf(System.currentTimeMillis()));
                MicStatusManager.getInstance().getHostStatusEntity().getChatDatas().add(sub);
                break;
            }
            case 8:
                GiftMsgBodyEntity msgStart = (GiftMsgBodyEntity) sub.msgbody;
                MicStatusManager.getInstance().getHostStatusEntity().setHotPrice(msgStart.getGift().getHotprice());
                sub.setTime(String.valueOf(System.currentTimeMillis()));
                MicStatusManager.getInstance().getHostStatusEntity().getChatDatas().add(sub);

                break;
            // 存入游戏聊天记录
            case 26:
            case 42:
            case 75:
            case 78:
            case 79:
            case 90:
            case 100:
            case 154:
                // Ids 26, 42, 75, 78, 79, 90, 100 and 154 go to the separate game chat list
                // instead of the main chat list, with the same receive-time stamp.
                sub.setTime(String.valueOf(System.currentTimeMillis()));
                MicStatusManager.getInstance().getHostStatusEntity().getGameChatDatas().add(sub);
                break;
            // 设置管理员
            case 14:
                // Cases 14 to 17 act only when the target uid equals the current user's uid parsed
                // as an int. Integer.parseInt throws NumberFormatException when the stored uid is
                // not numeric.
                if (((SpeakMsgBodyEntity) sub.msgbody).getDstuid() == Integer.parseInt(AppMemContext.getUserEntiry().getUid())) {
                    MicStatusManager.getInstance().getHostStatusEntity().setManager(true);
                }
                break;
            // 取消管理员
            case 15:
                if (((SpeakMsgBodyEntity) sub.msgbody).getDstuid() == Integer.parseInt(AppMemContext.getUserEntiry().getUid())) {
                    MicStatusManager.getInstance().getHostStatusEntity().setManager(false);
                }
                break;
            // 禁言
            case 16:
                if (((SpeakMsgBodyEntity) sub.msgbody).getDstuid() == Integer.parseInt(AppMemContext.getUserEntiry().getUid())) {
                    MicStatusManager.getInstance().getHostStatusEntity().setForbidden(true);
                }
                break;
            // 解除禁言
            case 17:
                if (((SpeakMsgBodyEntity) sub.msgbody).getDstuid() == Integer.parseInt(AppMemContext.getUserEntiry().getUid())) {
                    MicStatusManager.getInstance().getHostStatusEntity().setForbidden(false);
                }
                break;
            // 用户被踢出房间
            case 18: {
                // The full teardown below runs only when the kicked uid is the current user. Other
                // users' kicks change nothing here.
                P2PMsgBodyEntity msgbody_kick = (P2PMsgBodyEntity) sub.msgbody;
                LogUtils.d(TAG, "用户被踢出房间" + sub.toString());
                if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), String.valueOf(msgbody_kick.getDstuid()))) {
                    LogUtils.d(TAG, "当前用户被踢出房间" + sub.toString());
                    // Only a non-host sends the down-mic request. The floating-window dismissal,
                    // exitLogin and destroyManager run for host and non-host alike.
                    if (!isHost()) {
                        kickOutRoom();
                    }
                    CcProxy.dismissFloatView();
                    AppMemContext.setIsShowFloatView(false);
                    CcProxy.exitLogin();
                    destroyManager();
                }
                break;
            }
            case 112://房间关闭
                ToastUtil.showToast("房间已关闭");
                LogUtils.d(TAG, "房间已关闭" + sub.toString());

                P2RoomMsgBodyEntity msgbody_room_close = (P2RoomMsgBodyEntity) sub.msgbody;
                // Room close resets the room to status 0 with a hot price of 0, rebuilds the seat
                // list and clears the music state before the same teardown used for a kick.
                MicStatusManager.getInstance().closeRoom();
                mRoomInfo.setStatus(0);
                mRoomInfo.setHot_price(0);
                MicStatusManager.getInstance().getHostStatusEntity().setHotPrice("0");
                mMicList.clear();
                // The seat list is cleared and refilled with 8 empty OnlineMicEntity objects, so
                // positions still exist after the close.
                for (int i = 0; i < 8; i++) {
                    mMicList.add(new OnlineMicEntity());
                }
                CcProxy.dismissFloatView();
                AppMemContext.setIsShowFloatView(false);
                AppMemContext.setPlayMusicStatus(0);
                AppMemContext.setPlayPosition(-1);
                CcProxy.exitLogin();
                destroyManager();
                break;

            case 2://直播结束
                LogUtils.d(TAG, "直播已结束" + sub.toString());
                MsgHeadEntiry head = sub.getMsghead();
                // The toast needs all four conditions: a radio room, a non-zero artist uid, that
                // uid equal to the sender's uid, and a host status of LIVE.
                if (RoomUtils.isRadioRoom(mRoomInfo.getRoomType())
                        && mRoomInfo.getArtist_uid() != 0
                        && mRoomInfo.getArtist_uid() == head.getUid()
                        && MicStatusManager.getInstance().getHostStatusEntity().getStatusEnum() == LiveStatusEnum.LIVE) {
                    ToastUtil.showToast("直播已结束");
                }
                break;
            case 120:
                // socket更新房间背景
                if (sub.msgbody instanceof ChangeBgMsgBody){
                    ChangeBgMsgBody msgbody_upbg = (ChangeBgMsgBody) sub.msgbody;
                    MicStatusManager.getInstance().getHostStatusEntity().setBackId(msgbody_upbg.getBack_id());
                    MicStatusManager.getInstance().getHostStatusEntity().setImg_extend(msgbody_upbg.getImg_extend());
                }
                break;
            case 135:
                ChangeRoomChatBodyEntity msgbody_change_chat = (ChangeRoomChatBodyEntity) sub.msgbody;
                // Writes the new chat type into the host status room info, not into mRoomInfo.
                MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setChat_type(msgbody_change_chat.getChat_type());
                break;
            case 115:
                LogUtils.d(TAG, "踢主持人出房间" + sub.toString());
                // Unlike case 18, there is no uid or host check here: the down-mic request and the
                // full teardown run whenever this id arrives.
                kickOutRoom();
                CcProxy.dismissFloatView();
                AppMemContext.setIsShowFloatView(false);
                CcProxy.exitLogin();
                destroyManager();
                break;
            case 113:
                ToastUtil.showToast("主持人给您闭麦啦");
                //闭麦
                AgoraManager.getInstance().setMuteLocalAudioStream(true);
                break;
            case 114:
                P2PMsgBodyEntity msgbody_open = (P2PMsgBodyEntity) sub.msgbody;
                // Local audio is unmuted only when isAnchorMute is 0 and isMute is 1. Any other
                // pair leaves the mute state unchanged.
                if (msgbody_open.getIsAnchorMute() == 0 && msgbody_open.getIsMute() == 1) {

                    AgoraManager.getInstance().setMuteLocalAudioStream(false);
                }
                break;
            // 更新用户金币与账户余额
            case 24:

                AccountChangeMsgBodyEntity accountChangeMsgBodyEntity = (AccountChangeMsgBodyEntity) sub.msgbody;
                // Copies the gold coin count into the cached user, passes money and token coin to
                // AppMemContext, and then posts EVENT_USER_MONEY_CHANGE so listeners reread the
                // balances.
                AppMemContext.getUserEntiry().setGoldcoin(accountChangeMsgBodyEntity.getGoldcoin());

                AppMemContext.updateAccountMoney(accountChangeMsgBodyEntity.getMoney(), accountChangeMsgBodyEntity
                        .getTokencoin());

                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_USER_MONEY_CHANGE, true);
                break;

            //红包到账消息
            case 137:
                RedPackMsgEntity redPackMsgEntity = (RedPackMsgEntity) sub.msgbody;
                break;
            case 157:
                //禁言通知
                LogUtils.d(TAG, "Socket Message  服务器禁言聊天通知");
                BannedSpeakEntity bannedSpeakEntity = (BannedSpeakEntity) sub.msgbody;
                // Stores the server's chat permission flag globally in AppMemContext.is_chat.
                AppMemContext.is_chat = bannedSpeakEntity.getIs_chat();
                break;
            // 新福袋提醒
            case 15137:
                LogUtils.d(TAG, "Socket Message  新福袋提醒");
                NewRedPackBodyEntity newRedPackBodyEntity = (NewRedPackBodyEntity) sub.msgbody;
                AppMemContext.is_chat_new_red_pack = newRedPackBodyEntity.getHave_red();
                break;
            case 160:
                //福袋雨通知
                ShowRedPackBodyEntity showRedPackBodyEntity = (ShowRedPackBodyEntity) sub.msgbody;
                LogUtils.d(TAG, "Socket Message  福袋雨通知\n" + showRedPackBodyEntity.toString());
                // The end time is the current time plus the show time in seconds. For example, a
                // show time of 15 received at 1,000,000 ms gives 1,015,000 ms.
                AppMemContext.show_red_packed_rain_end_time = TimeUtils.getNowMills() + showRedPackBodyEntity.getShow_time() * 1000;
                break;
            // 更新用户装扮
            case 20160:
                LogUtils.d(TAG, "Socket Message  更新用户装扮");
                MineDressedBodyEntity mineDressedBodyEntity = (MineDressedBodyEntity) sub.msgbody;
                // Only the first badge in the list is kept, and it replaces the current badges. An
                // empty or null list leaves the badges as they are. The bubble fields are
                // overwritten in every case.
                if(mineDressedBodyEntity.getBadge_list()!=null&&mineDressedBodyEntity.getBadge_list().size()>0){
                    AppMemContext.userUseBadgeList.clear();
                    AppMemContext.userUseBadgeList.add(mineDressedBodyEntity.getBadge_list().get(0));
                }

                AppMemContext.bubble_img_backage = mineDressedBodyEntity.getBubble_img_backage();
                AppMemContext.bubble_id = mineDressedBodyEntity.getBubble_id() + "";
                AppMemContext.bubble_img_lo = mineDressedBodyEntity.getBubble_img_lo();
                AppMemContext.bubble_img_ld = mineDressedBodyEntity.getBubble_img_ld();
                AppMemContext.bubble_img_rd = mineDressedBodyEntity.getBubble_img_rd();
                AppMemContext.bubble_img_ro = mineDressedBodyEntity.getBubble_img_ro();

                break;
            case 20119:
                //获取团战信息
                GrabHatInfoBodyEntity teamPkInfo = (GrabHatInfoBodyEntity) sub.msgbody;
                if (null == teamPkInfo) break;
                // Messages flagged isUpdatePkTime are ignored entirely. Type 1 updates game
                // status, and type 2 updates the clown and MVP info, each field only when it is
                // non-null.
                if (!teamPkInfo.isUpdatePkTime()) {
                    if (teamPkInfo.getType() == 1) {//拉取状态
                        MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setGameStatus(teamPkInfo.getGameStatus());
                        TeamPkHelper.setOverTime(teamPkInfo.getOverTime());
                        // Status 3 stores the result and closes the timer. Status 1 replaces the
                        // whole game info object with this message. Status 2 updates only the over
                        // time.
                        if (teamPkInfo.getGameStatus() == 3) {//表示已结束
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setPkResult(teamPkInfo.getPkResult());

                            TeamPkHelper.setPkResult(teamPkInfo.getPkResult());
                            TeamPkHelper.closeTeamTimer();
                        } else if (teamPkInfo.getGameStatus() == 1) {
                            //加载房间信息
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setGameInfo(teamPkInfo);
                        } else if (teamPkInfo.getGameStatus() == 2) {
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setOverTime(teamPkInfo.getOverTime());
                        }
                    } else if (teamPkInfo.getType() == 2) {//更新小丑魔术师
                        if (teamPkInfo.getClownInfo() != null)
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setClownInfo(teamPkInfo.getClownInfo());
                        if (teamPkInfo.getMvpInfo() != null)
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setMvpInfo(teamPkInfo.getMvpInfo());
                    }
                    // Game id 2 marks this game as running whenever the reported status is
                    // non-zero, whatever the message type.
                    if (teamPkInfo.getGameStatus() != 0) {
                        MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setGameId(2);
                    } else {
                        MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setGameId(0);
                    }
                    // The scores are written after the status-1 replacement above, so they land on
                    // the game info object that is current at this point.
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setBlueScore(teamPkInfo.getBlueScore());
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setRedScore(teamPkInfo.getRedScore());

                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setBlueScore_new(teamPkInfo.getBlueScore_new());
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setRedScore_new(teamPkInfo.getRedScore_new());

                }

                break;
            case 10117:
                GrabHatInfoBodyEntity grabHatInfoBodyEntity = (GrabHatInfoBodyEntity) sub.msgbody;
                // Type 1 sets the status, type 2 updates the up or down holder through
                // saveHatInfo, and type 3 stores the heart result. The game id is set to 1 or 0
                // from the status for every type.
                if (grabHatInfoBodyEntity.getType() == 1) {//拉取状态
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setGameStatus(grabHatInfoBodyEntity.getGameStatus());
                } else if (grabHatInfoBodyEntity.getType() == 2) {//更新皇帝
                    saveHatInfo(grabHatInfoBodyEntity, mMicList);
                } else if (grabHatInfoBodyEntity.getType() == 3) {
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setHeartResult(grabHatInfoBodyEntity.getHeartResult());
                }

                if (grabHatInfoBodyEntity.getGameStatus() != 0) {
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setGameId(1);
                } else {
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setGameId(0);
                }
                break;
            case 20147: {
                GrabHatInfoBodyEntity hatInfoBodyEntity = (GrabHatInfoBodyEntity) sub.msgbody;
                if (null == hatInfoBodyEntity) break;
                if (!hatInfoBodyEntity.isUpdatePkTime()) {
                    if (hatInfoBodyEntity.getType() == 1) {//拉取状态
                        MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setGameStatus(hatInfoBodyEntity.getGameStatus());
                        TeamPkHelper.setOverTime(hatInfoBodyEntity.getOverTime());
                        // Status 3 first writes 3 and then overwrites the stored status with 0,
                        // and closes the team timer. Status 1 replaces the game info object with
                        // this message.
                        if (hatInfoBodyEntity.getGameStatus() == 3) {
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setGameStatus(0);
                            TeamPkHelper.closeTeamTimer();
                        } else if (hatInfoBodyEntity.getGameStatus() == 1) {
                            LogUtils.d(TAG, "dealNeedDataForFloatView: 2021/5/18更新团战信息");
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setGameInfo(hatInfoBodyEntity);
                        }
                    }

                    // Game id 3 is set only for a status other than 0 or 3. For example, status 2
                    // gives 3, while status 3 gives 0.
                    if (hatInfoBodyEntity.getGameStatus() != 0 && hatInfoBodyEntity.getGameStatus() != 3) {
                        MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setGameId(3);
                    } else {
                        MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setGameId(0);
                    }

                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setBlueScore(hatInfoBodyEntity.getBlueScore());
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setRedScore(hatInfoBodyEntity.getRedScore());

                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setBlueScore_new(hatInfoBodyEntity.getBlueScore_new());
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setRedScore_new(hatInfoBodyEntity.getRedScore_new());
                }

            }
            break;
            case 20148: {
                ScufflePkBodyEntity scufflePkBodyEntity = (ScufflePkBodyEntity) sub.msgbody;
                // The whole battle info is replaced by this message. Case 20149 then updates
                // scores and rank on that stored object, so it expects an earlier 20148 to have
                // set one.
                MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setChaosBattleInfo(scufflePkBodyEntity);
                break;
            }
            case 20149: {
                ScuffleUpdateBodyEntity scufflePkBodyEntity = (ScuffleUpdateBodyEntity) sub.msgbody;
                MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getChaosBattleInfo().setRedScore(scufflePkBodyEntity.getRedScore());
                MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getChaosBattleInfo().setBlueScore(scufflePkBodyEntity.getBlueScore());
                MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getChaosBattleInfo().setRedScore_new(scufflePkBodyEntity.getRedScore_new());
                MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getChaosBattleInfo().setBlueScore_new(scufflePkBodyEntity.getBlueScore_new());
                MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getChaosBattleInfo().setUserRank(scufflePkBodyEntity.getUserRank());
                break;
            }
            case 118:

                if (sub.msgbody instanceof ClearScoreBodyEntity) {
                    ClearScoreBodyEntity clearScoreBodyEntity = (ClearScoreBodyEntity) sub.msgbody;
                    if (clearScoreBodyEntity.getIsclear() == 1) {
                        // As in the room: no clear uid (or 0) clears every seat, else the seats
                        // of that user.
                        Integer clearUid = clearScoreBodyEntity.getClearUid();
                        // Resets the hot price of matching seats to 0 and "0". Only
                        // OnlineMicEntity items are touched.
                        for (Object item : mMicList) {
                            if (item instanceof OnlineMicEntity) {
                                OnlineMicEntity micEntity = (OnlineMicEntity) item;
                                // The null check comes first, so a missing clear uid never reaches
                                // the unboxing in the comparison with 0. For example, a clear uid
                                // of 57 resets only seats whose uid string equals "57".
                                if (clearUid == null || clearUid == 0 || TextUtils.equals(micEntity.getUid(), clearUid + "")) {
                                    micEntity.setHotprice(0);
                                    micEntity.setHotprice_new("0");
                                }
                            }
                        }
                    }
                } else {
                    LogUtils.eTag("ClearScoreBodyEntity 消息传递异常");
                }

                break;
            case 86:
                GameStatusMsgBodyEntity gameStatusMsgBodyEntity = (GameStatusMsgBodyEntity) sub.msgbody;
                if (null != MicStatusManager.getInstance().getHostStatusEntity()) {
                    if (null != MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo()) {
                        // An end time of 0 is treated as absent and does not overwrite the stored
                        // one. Type 1 updates the first lock flag, type 2 the second, and other
                        // types change neither.
                        if (gameStatusMsgBodyEntity.getEndtime() != 0) {
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setEndtime(gameStatusMsgBodyEntity.getEndtime());
                        }
                        if (gameStatusMsgBodyEntity.getType() == 1) {
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setIsLock(gameStatusMsgBodyEntity.getIsluck());
                        } else if (gameStatusMsgBodyEntity.getType() == 2) {
                            MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setIsLock2(gameStatusMsgBodyEntity.getIsluck());
                        }
                    }

                }
                break;
            case 44:
                TopicMsgBodyEntity topicMsgBodyEntity = (TopicMsgBodyEntity) sub.msgbody;
                MicStatusManager.getInstance().getHostStatusEntity().setTopicTilte(topicMsgBodyEntity.getContent());
                break;
            // 财富榜更新
            case 140: {
                WealthRankMsgBodyEntity wealthRankMsgBodyEntity = (WealthRankMsgBodyEntity) sub.msgbody;
                // The rank list is replaced only by a non-empty list. A null or empty list keeps
                // the previous ranking.
                if (wealthRankMsgBodyEntity != null && wealthRankMsgBodyEntity.getCt_sg_rank() != null
                        && !wealthRankMsgBodyEntity.getCt_sg_rank().isEmpty()) {
                    MicStatusManager.getInstance().getHostStatusEntity().setmList(wealthRankMsgBodyEntity.getCt_sg_rank());
                }
                break;
            }
            case 142: {
                DrawCardEntity drawCardEntity = (DrawCardEntity) sub.msgbody;
                if (drawCardEntity != null) {
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setMaterial_icon_url(drawCardEntity.getMaterial_url());
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setTwp_odd_time(drawCardEntity.getDisplay_time());
                    MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo().setMaterial_icon_url(drawCardEntity.getMaterial_icon_url());
                }
                break;
            }
            case 102:
                LogUtils.d(TAG, "通知上麦" + sub.toString());
                // Marks both the stored room and the MicStatusManager room state as 1 before and
                // after placing the user on a seat.
                mRoomInfo.setStatus(1);
                RoomUtils.userUpMIc(sub, mMicList, mRoomInfo);
                MicStatusManager.getInstance().updateRoomState(1);
                break;
            case 103:
                LogUtils.d(TAG, "通知下麦：" + sub.toString());
                P2RoomMsgBodyEntity msgbody_down = (P2RoomMsgBodyEntity) sub.msgbody;
                RoomUtils.userDownMic(msgbody_down, mMicList);
                // Besides removing the user from the seat list, the mic heartbeat is stopped when
                // the user leaving the seat is the current user.
                if (TextUtils.equals(msgbody_down.getUid(), AppMemContext.getUserEntiry().getUid())) {
                    floatNet.stopMicHeart();
                }
                break;
            case 106:
                // 106 adds one pending apply and 110 removes one. See applyAndCancle for the
                // arithmetic.
                applyAndCancle(sub,true);
                break;
            case 107:

                // Only the engine role changes here. The resulting onClientRoleChanged callback is
                // what reports the seat change to the server.
                AgoraManager.getInstance().setClientRole(true);
                break;
            case 108:
                AgoraManager.getInstance().setClientRole(false);
                break;
            case 109:
                RoomUtils.userChangeMIcSite((P2RoomMsgBodyEntity) sub.msgbody, mMicList);
                break;
            case 110:
                applyAndCancle(sub,false);
                break;
            case 105:
                RoomUtils.userOpenMic(sub, mMicList);
                break;
            case 104:
                RoomUtils.userCloseMic(sub, mMicList);
                break;
            case 111: {
                P2RoomMsgBodyEntity entity = (P2RoomMsgBodyEntity) sub.msgbody;
                // Mic site "0" updates the host's online entry, and only if the host entry exists.
                // Any other site updates the first seat whose uid matches the message uid.
                if(TextUtils.equals(entity.getMicSite(),"0")){
                    if(MicStatusManager.getInstance().getHostStatusEntity().getHostOnline()!=null){
                        MicStatusManager.getInstance().getHostStatusEntity().getHostOnline().setHotprice(entity.getHotprice());
                        MicStatusManager.getInstance().getHostStatusEntity().getHostOnline().setHotprice_new(entity.getHotprice_new());
                    }
                    break;
                }else {
                    for (Object item : mMicList) {
                        if (item instanceof OnlineMicEntity) {
                            OnlineMicEntity micEntity = (OnlineMicEntity) item;
                            if (TextUtils.equals(micEntity.getUid(), entity.getUid())) {
                                micEntity.setHotprice(entity.getHotprice());
                                micEntity.setHotprice_new(entity.getHotprice_new());
                                // Stops at the first matching seat, so a uid on two seats updates
                                // only the earlier one.
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 132: {
                AllowMicMsgBodyEntity allowentity = (AllowMicMsgBodyEntity) sub.msgbody;
                MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().setAllow_mic(allowentity.getAllow_mic());
                break;
            }
            case 133: {
                MicLockBodyEntity mMicLockBodyEntity = (MicLockBodyEntity) sub.msgbody;
                // The lock list is replaced as a whole, not merged.
                lockList.clear();
                lockList.addAll(mMicLockBodyEntity.getLocklist());
                break;
            }
            case 134:
                MicStatusManager.getInstance().getHostStatusEntity().setBaoMic(true);
                // Sets the flag first, then asks CcProxy to reopen the room activity from the
                // floating window.
                CcProxy.floatWindowStartRoomActivity();
                break;
            case 153: {

                MicMuteBodyEntity mMicMuteBodyEntity = (MicMuteBodyEntity) sub.msgbody;
                if (!TextUtils.isEmpty(mMicMuteBodyEntity.getUid())) {
                    LogUtils.d(TAG, "ChatProtocol.MESSAGE_MIC_MUTE_STATUS ====" + mMicMuteBodyEntity.getUid());
                    if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), mMicMuteBodyEntity.getUid())) {
                        // Local audio is unmuted only when both the anchor and user mute values
                        // are 0. Any other combination mutes it.
                        if (mMicMuteBodyEntity.getIsAnchorMute() == 0 && mMicMuteBodyEntity.getIsUserMute() == 0) {
                            //正常
                            AgoraManager.getInstance().setMuteLocalAudioStream(false);
                        } else {
                            //主播闭麦
                            AgoraManager.getInstance().setMuteLocalAudioStream(true);
                        }
                    }
                }
                // The mute list is replaced whether or not the message named the current user or
                // any uid.
                muteList.clear();
                muteList.addAll(mMicMuteBodyEntity.getMiclist());
                break;
            }
            case 218: {
                NotifyMsgBodyEntity notifyMsgBody = (NotifyMsgBodyEntity) sub.msgbody;
                LogUtils.d(TAG, "播放音乐的uid"+notifyMsgBody.getUid());
                // MicStatusManager decides whether this notification means the local music must
                // stop. When it does, the same reset as stopMusicPlay is applied.
                if(MicStatusManager.getInstance().needStopPlayMusic(notifyMsgBody)){
                    MicStatusManager.getInstance().getHostStatusEntity().setSelfPlayingMusic(false);
                    AgoraManager.getInstance().getRtcEngine().stopAudioMixing();
                    AppMemContext.setPlayMusicStatus(0);
                    AppMemContext.setPlayPosition(-1);
                }
                break;
            }
            case 10:
            case 27: {
                UserUpLevelMsgBodyEntity mUserUpLevelBody = (UserUpLevelMsgBodyEntity) sub.msgbody;
                if (TextUtils.equals(mUserUpLevelBody.getUid(), AppMemContext.getUserEntiry().getUid())) {
                    // Identity 0 updates the wealth level and identity 1 the credit level. Other
                    // identity values, or another user's uid, change nothing.
                    if (mUserUpLevelBody.getIdentity() == 0)
                        AppMemContext.getUserEntiry().setWealth_level(mUserUpLevelBody.getLevel());
                    if (mUserUpLevelBody.getIdentity() == 1)

                        AppMemContext.getUserEntiry().setCredit_level(mUserUpLevelBody.getLevel());
                }
                break;
            }
            // 玫瑰倒计时
            case 55000: {
                GameExitMsgBodyEntity gameExitBody = sub.gameExitBody;
                // This case reads sub.gameExitBody instead of msgbody, and acts only on sub type
                // "55200" with receive info present. The receive time and original seconds are
                // stored so the countdown can be recomputed later.
                if (gameExitBody != null && "55200".equals(gameExitBody.getSub_type())
                        && gameExitBody.getReceive_info() != null) {
                    GameExitMsgBodyEntity.ReceiveInfo receive_info = gameExitBody.getReceive_info();
                    MicStatusManager.getInstance().getHostStatusEntity().setRoseCountdownTargetUid(receive_info.getUid());
                    MicStatusManager.getInstance().getHostStatusEntity().setRoseCountdownAction(receive_info.getAction());
                    MicStatusManager.getInstance().getHostStatusEntity().setRoseCountdownSeconds(receive_info.getCountdown());
                    MicStatusManager.getInstance().getHostStatusEntity().setRoseCountdownReceivedAtMs(System.currentTimeMillis());
                    MicStatusManager.getInstance().getHostStatusEntity().setRoseCountdownOriginSeconds(receive_info.getCountdown());
                    // Action 2 stores the values and then clears the countdown cache at once.
                    if (receive_info.getAction() == 2) {
                        MicStatusManager.getInstance().getHostStatusEntity().clearRoseCountdownCache();
                    }
                }
                break;
            }

            default:
                break;
        }

    }

    private boolean isHost() {
        // Compares as strings, so the artist uid is turned into text first. Needs mRoomInfo to be
        // non-null.
        return TextUtils.equals(AppMemContext.getUserEntiry().getUid(), mRoomInfo.getArtist_uid() + "");
    }

    /**
     * Sends the down-mic request for the current room. Once it returns data, the engine role is
     * switched to audience. The role-change result is reported with status 2, and the kicked toast
     * is shown when the role changes.
     */
    private void kickOutRoom() {
        //申请下麦
        floatNet.preDownMic(mRoomInfo.getRid(), new FloatNetCallback() {
            @Override
            public void callback(Object data) {
                if (data != null) {
                    LogUtils.d("申请下麦成功");
                    AgoraManager.getInstance().setClientRole(false, new IClientRoleListener() {
                        @Override
                        public void onClientRoleChanged(int oldRole, int newRole) {
                            ToastUtil.showToast("您已被踢出房间");
                        }

                        @Override
                        public void onCallResult(int status) {
                            floatNet.downResponseMic(RoomEventUtil.EVENT_DOWN_MIC, mRoomInfo.getRid(), 2);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the count from the host status, adds or subtracts one and writes it back. For example,
     * 3 becomes 4 on join and 2 on cancel. Nothing clamps the result, so a cancel seen at 0 stores
     * -1.
     */
    private void applyAndCancle(ChatMsgEntity sub,boolean join){
        if(join){
            applyNum = MicStatusManager.getInstance().getHostStatusEntity().getApplyNum() + 1;
        }else {
            applyNum = MicStatusManager.getInstance().getHostStatusEntity().getApplyNum() -1;
        }
        MicStatusManager.getInstance().getHostStatusEntity().setApplyNum(applyNum);
    }
    /** Event handler begin */
    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {

    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Passes the uid assigned by the engine to AgoraManager.
        AgoraManager.getInstance().setUser(uid);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
    }

    @Override
    public void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        // Volume reports are enabled in joinChannel. Each report goes straight to the room content
        // manager so it can mark the speaking seats.
        LiveRoomContentManager.getInstance().updateMicSpeaker(speakers);
    }


    @Override
    public void onExtraCallback(int type, Object... e) {

    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {

    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        LogUtils.d(TAG, "One person has leave the channel!!!!!!");
    }

    @Override
    public void onClientRoleChanged(int oldRole, int newRole) {
        LogUtils.d(TAG, "onClientRoleChanged :切换角色回调");
        // Becoming audience reports the down-mic result with status 1. Becoming broadcaster
        // reports the up-mic result with status 1 and then a mute state, per the log text muted by
        // default.
        if (newRole == io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE) {

            LogUtils.d(TAG, "onClientRoleChanged :下麦");
            floatNet.downResponseMic(RoomEventUtil.EVENT_DOWN_MIC, mRoomInfo.getRid(), 1);
        }
        if (newRole == io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER) {

            LogUtils.d(TAG, "onClientRoleChanged :上麦");
            floatNet.upResponseMic(mRoomInfo.getRid(), 1);
            LogUtils.d(TAG, "onClientRoleChanged :上麦成功，默认闭麦");
            floatNet.geResponseMute(mRoomInfo.getRid(), 1, 1, 1);
        }

    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {

    }

    @Override
    public void onUserEnableVideo(int uid, boolean enabled) {

    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        LogUtils.e(TAG, "onUserMuteAudio : uid " + uid);
        LogUtils.e(TAG, "onUserMuteAudio : muted " + muted);

    }

    @Override
    public void onUserMuteAudio(boolean show, boolean muted) {
        // Ignored when there is no room, because the report needs the room id.
        if (mRoomInfo == null) {
            return;
        }
        // Each flag is sent as 1 for true and 2 for false. AppMemContext.isSelfMute is read for
        // this report and then reset to false, so it applies to one report only.
        floatNet.geResponseMute(mRoomInfo.getRid(), muted ? 1 : 2, AppMemContext.isSelfMute ? 1 : 2, (!show) ? 2 : 1);
        AppMemContext.isSelfMute = false;
        if (!muted) {
            ToastUtil.showToast("开闭麦失败");
        }

    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
    }

    @Override
    public void onError(int error) {

        LogUtils.e(TAG, "错误码=" + error + "==== 查看声网onError文档");


        switch (error) {
            case 1:
                ToastUtil.showToast("房间错误");
                break;
            case 3:
                // 切换角色失败
                if (mRoomInfo == null) {
                    return;
                }
                // The stored client role chooses which seat result to report with status 2, where
                // onClientRoleChanged reports 1.
                boolean clientRole = AppCnfSpHelper.getInstance().getClientRole();
                if (clientRole) {
                    LogUtils.e(TAG, "AGORA_EVENT_SET_CLIENT_ROLE_ERROR");
                    floatNet.upResponseMic(mRoomInfo.getRid(), 2);
                } else {
                    floatNet.downResponseMic(RoomEventUtil.EVENT_DOWN_MIC, mRoomInfo.getRid(), 2);
                }
                break;
            case 2:
                // Rejoins up to three times. With the counter at 0, 1 and 2 the error triggers a
                // rejoin; the fourth error resets it to 0 and shows the timeout toast instead.
                if (mReconnectCount < 3) {
                    mReconnectCount++;
                    boolean broadcaster = false;
                    // The rejoin uses the broadcaster role only when the stored room marks the
                    // user with user_iden 1. Without a room it rejoins as audience, and
                    // joinChannel then returns at once.
                    if (mRoomInfo != null && mRoomInfo.getUser_iden() == 1) {
                        broadcaster = true;
                    }
                    joinChannel(broadcaster);
                } else {
                    mReconnectCount = 0;
                    ToastUtil.showToast("语音连接超时，请重新进入房间");
                }
                break;
        }
    }

    @Override
    public void onNetConnectChange(int connect) {
        // Hands the reconnect to the handler thread, where the game-scene check and token refresh
        // happen.
        if (connect > 0 && ChatClientActionUtils.needReConnect) {
            LogUtils.d(TAG, "满足重连，尝试重连");
            mHandler.sendEmptyMessage(ChatClient.CHAT_SERVER_RE_CONNECT);
        }

    }

    /**
     * Either the state or the reason alone posts the join-failed event.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {
        //频道连接状态改变
        //状态：连接失败且不会自动重连；网络断开原因：join频道失败
        if (state == 5 || reason == 4) {
            LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_CONNECTION_CHANGED_JOIN_FAILED, true);
        }
    }


    /**********************************Agora***************************************/

    public void joinChannel(boolean client) {
        if (mRoomInfo == null) {
            return;
        }

        // Leaves any current channel and sets profiles, volume reports and role before joining, so
        // the new channel starts with that setup.
        AgoraManager.getInstance().leaveChannel();
        AgoraManager.getInstance().setAudioProfile();
        AgoraManager.getInstance().setChannelProfile();
        AgoraManager.getInstance().enableAudioVolumeIndication();
        AgoraManager.getInstance().setClientRole(client);

        // A room flagged for switching uses switchChannel; otherwise it does a plain join. Both
        // use the room's token, the room id as text and the stored uid.
        if (mRoomInfo.isRoomSwitch) {
            LogUtils.d(TAG, "switchChannel:" + mRoomInfo.getRid());
            AgoraManager.getInstance().switchChannel(mRoomInfo.getAgoia_token(),
                    mRoomInfo.getRid() + "", mRoomInfo.getUid());
        } else {
            LogUtils.d(TAG, "joinChannel:" + mRoomInfo.getRid());
            AgoraManager.getInstance().joinChannel(mRoomInfo.getAgoia_token(),
                    mRoomInfo.getRid() + "", mRoomInfo.getUid());
        }
    }

    public void checkMic() {
        if (mRoomInfo == null || floatNet == null) {
            return;
        }
        LogUtils.d(TAG, "--float--checkMic----");

        // Both branches tell the server the user is leaving the room. Only a user with user_iden 1
        // also stops the mic heartbeat.
        if (mRoomInfo.getUser_iden() == 1) {
            floatNet.getLeaveRoom(mRoomInfo.getRid() + "");
            //停止心跳
            floatNet.stopMicHeart();
        } else {
            floatNet.getLeaveRoom(mRoomInfo.getRid() + "");
        }
    }


    /**
     * Leaves, removes the publish stream URL and destroys the engine synchronously on the calling
     * thread.
     */
    public void destroyAgora() {
        AgoraManager.getInstance().isLeaveChannel();
        AgoraManager.getInstance().removePublishStreamUrl();
        AgoraManager.getInstance().destroy();
    }


    /**
     * Clears the room title, host image and room id kept for the floating window.
     */
    private void destroyFloatView() {
        AppMemContext.setRoomTitle("");
        AppMemContext.setHostHeadImg("");
        AppMemContext.setRid(0);
    }

    /**
     * Sets the room without reconnecting the socket. Later callbacks and joinChannel use this
     * value.
     */
    public void setmRoomInfo(RoomInfoEntity mRoomInfo) {
        this.mRoomInfo = mRoomInfo;
    }

    /*********************************************** 心跳相关 ************************************************/

    /**
     * 开启心跳
     */

    public void startHeart() {
        if (mRoomInfo == null) {
            return;
        }

        // The uid is parsed from the cached user, so a non-numeric uid throws
        // NumberFormatException before the heartbeat starts.
        int uid = Integer.parseInt(AppMemContext.getUserEntiry().getUid());
        floatNet.startMicHeartBeat(mRoomInfo.getRid(), uid);
    }

    /**
     * 停止心跳
     */
    public void stopHeart() {
        floatNet.stopMicHeart();
    }

    /*********************************************** 抢皇帝相关 ************************************************/


    /**
     * 保存抢皇帝信息
     */
    private void saveHatInfo(final GrabHatInfoBodyEntity entity, List list) {
        GrabHatInfoBodyEntity gameInfo = MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo().getGameInfo();
        // A mic number below 5 updates the up holder fields and anything else updates the down
        // holder fields. For example, seat 3 goes to up, while seats 5 and 6 go to down. Each
        // branch then refreshes that side's seat prices in the list.
        if (entity.getMaxMicNum() < 5) {//上麦位
            if (gameInfo.getDownMaxUid() != 0 && entity.getMaxUid() == gameInfo.getDownMaxUid()) {
                gameInfo.setUpMaxUid(0);
                gameInfo.setUpMaxMicNum(0);
            }
            gameInfo.setGameStatus(entity.getGameStatus());
            gameInfo.setType(entity.getType());
            gameInfo.setUpMaxHatLevel(entity.getMaxHatLevel());
            gameInfo.setUpMaxHatGrade(entity.getMaxHatGrade());
            gameInfo.setUpMaxUid(entity.getMaxUid());
            gameInfo.setUpMaxMicNum(entity.getMaxMicNum());
            gameInfo.setUpMaxNickname(entity.getMaxNickname());
            gameInfo.setUpMaxHeadImage(entity.getMaxHeadimage());
            LiveRoomGrabHatHelper.setUpPrice(entity.getMaxUid() + "", list);//处理麦位跳动

        } else {//下麦位
            if (gameInfo.getUpMaxUid() != 0 && entity.getMaxUid() == gameInfo.getUpMaxUid()) {
                gameInfo.setDownMaxUid(0);
                gameInfo.setDownMaxMicNum(0);
            }
            gameInfo.setGameStatus(entity.getGameStatus());
            gameInfo.setType(entity.getType());
            gameInfo.setDownMaxHatLevel(entity.getMaxHatLevel());
            gameInfo.setDownMaxHatGrade(entity.getMaxHatGrade());
            gameInfo.setDownMaxUid(entity.getMaxUid());
            gameInfo.setDownMaxNickname(entity.getMaxNickname());
            gameInfo.setDownMaxHeadImage(entity.getMaxHeadimage());
            gameInfo.setDownMaxMicNum(entity.getMaxMicNum());
            LiveRoomGrabHatHelper.setDownPrice(entity.getMaxUid() + "", list);//处理麦位跳动
        }
        // The updated game info is written into mRoomInfo, and that room object is stored back in
        // the host status, so both refer to the same instance.
        mRoomInfo.setGameInfo(gameInfo);
        MicStatusManager.getInstance().getHostStatusEntity().setmRoomInfo(mRoomInfo);
    }

    /**
     * Handles every message the socket data source sends through mHandler, on the worker thread.
     * Each case returns true, so no other handler sees the message.
     */
    private class ChatMessageHandlerCbk implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case ChatClient.CHAT_MESSAGE: {
                    String content = (String) msg.obj;

                    LogUtils.d(TAG, "handleMessage===" + JsonUtils.formatJson(content));


                    // An empty frame is dropped after logging. A null frame is not caught here,
                    // but Gson returns null for it, and dealNeedDataForFloatView ignores null.
                    if (TextUtils.equals("", content)) {
                        return true;
                    }
                    ChatMsgEntity sub = chatMsgPaser.fromJson(content, ChatMsgEntity.class);

                    LogUtils.d(GsonUtils.toJson(sub));

                    // The two paths exclude each other. While the floating window shows, the state
                    // is updated here; otherwise only subscribers of EVENT_CHAT_MSG see the
                    // message.
                    if (AppMemContext.isShowFloatView) {
                        dealNeedDataForFloatView(sub);
                    } else {
                        postAbsData(RoomEventUtil.EVENT_CHAT_MSG, sub);
                    }
                    break;
                }
                case ChatClient.CHAT_SERVER_RE_CONNECT:
                    LogUtils.e("NONet", "NONet CHAT_SERVER_RE_CONNECT = " + ChatClientActionUtils.needReConnect);
                    // Reconnect requests are dropped when the flag says no reconnect is needed, or
                    // while a game screen or the game float window is active.
                    if (!ChatClientActionUtils.needReConnect) {
                        return true;
                    }
                    if (isGameSceneActive()) {
                        LogUtils.e("RoomLiveManager", "NONet 游戏场景下聊天频道异常，跳过重连与重新进房");
                        return true;
                    }
                    if (mRoomInfo != null) {
                        // The token is fetched asynchronously. Reconnecting and the enter-room
                        // event happen only when the fetch returns data, so a failed fetch does
                        // nothing further.
                        floatNet.getRoomToken(mRoomInfo.getRid() + "", new FloatNetCallback() {
                            @Override
                            public void callback(Object data) {
                                if (data != null) {
                                    LogUtils.e(TAG, "NONet getRoomToken ");
                                    RoomInfoEntity infoEntity = (RoomInfoEntity) data;
                                    reConnectSocketSource(infoEntity);
                                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LIVE_ENTER_ROOM, true);
                                }
                            }
                        });
                    } else {
                        // No room info to refresh the token with: reconnect with what the data
                        // source holds.
                        mChatClientDataSource.reConnectServer();
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_LIVE_ENTER_ROOM, true);
                    }
                    break;
                case ChatClient.CHAT_SERVER_CONNECT:
                    // Joins the room as soon as the connection is up, and records that a first
                    // connect has succeeded.
                    ChatClientActionUtils.isFirstConnectSuccess = true;
                    mChatClientDataSource.joinRoom();
                    LogUtils.d(TAG, "msg: " + "聊天服务器连接成功");
                    postChatStatusMsg("聊天服务器连接成功");

                    break;
                case ChatClient.CHAT_SERVER_CONNECTING:
                    postChatStatusMsg("正在连接聊天服务器...");
                    LogUtils.e(TAG, "handleMessage : 正在连接聊天服务器...");
                    break;
                case ChatClient.CHAT_SERVER_DIS_CONNECT:
                    postChatStatusMsg("聊天服务器断开，重新连接中...");
                    LogUtils.e(TAG, "网络异常，聊天服务器连接断开 NONet CHAT_SERVER_DIS_CONNECT ");
                    break;
                case ChatClient.CHAT_SERVER_WRITE_ERR: {
                    if (isGameSceneActive()) {
                        LogUtils.e(TAG, "NONet 游戏场景下聊天频道异常，忽略本次提示与重连");
                        return true;
                    }
                    postChatStatusMsg("聊天通道异常！请检查网络~");
                    // Removing any pending reconnect before scheduling a new one folds a burst of
                    // write errors into one attempt. For example, errors at 0, 300 and 600 ms lead
                    // to a single reconnect about 1600 ms after the first.
                    mHandler.removeMessages(ChatClient.CHAT_SERVER_RE_CONNECT);
                    mHandler.sendEmptyMessageDelayed(ChatClient.CHAT_SERVER_RE_CONNECT, 1000);

                    break;
                }

                default:
                    break;


            }

            return true;
        }

    }

    /**
     * True when either the game web screen is active or the game float window is showing. Both
     * reconnect paths above use this check.
     */
    private boolean isGameSceneActive() {
        return ShowGameWebActivity.isGameScreenActive() || GameFloatWindow.getInstance().isShowing();
    }

}
