/*
 * Keeps one TCP chat connection per process to a room's chat server and turns the app's chat
 * actions into JSON messages. connectServer makes a ChatClient and posts a ConnSocketTask on the
 * caller's Handler; that task uses the shared Netty Bootstrap, whose pipeline frames and decodes
 * incoming bytes and hands them to a ChatClientHandler that reports to the same Handler. After
 * connecting, joinRoom sends the join message and starts a Timer heartbeat. The send methods build
 * a head and body, serialize them with Gson and write them ending in CRLF. Some messages, such as
 * the sender's own chat in certain types and game notices, also or only go to the Handler as
 * CHAT_MESSAGE, and release tears everything down and clears the singleton.
 */
package com.lannetro.soundscape.ui.room.source;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.ui.room.roomentity.ChatClient;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.EnterMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgEmojEntity;
import com.lannetro.soundscape.ui.room.roomentity.MsgHeadEntiry;
import com.lannetro.soundscape.ui.room.roomentity.NotifyMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.NotifyMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.SpeakMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;
import com.lannetro.soundscape.ui.room.roomutil.channel.CommonExclusionStrategy;
import com.lannetro.soundscape.ui.room.roomutil.inter.ChatClientHandler;
import com.lannetro.soundscape.ui.room.roomutil.inter.ConnSocketTask;
import com.lannetro.soundscape.ui.room.roomutil.inter.MessageBinaryDecoder;
import com.lannetro.soundscape.ui.room.roomutil.inter.MessageEncoder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lazily created singleton, so room info, handler, client and timer are shared by all callers; a
 * second connectServer replaces the handler and room of the first.
 */
public class ChatClientDataSource {
    /**
     * Receives connection events and local chat messages. It is null at construction and set by
     * connectServer; the pipeline reads it only when a channel is initialized, so
     * ChatClientHandler gets the handler current at connect time.
     */
    private Handler mHandler;
    /**
     * Room address, port, token and ids from the last connectServer; updateRoomtoken edits it in
     * place and reConnectServer reuses it.
     */
    private RoomInfoEntity mRoomInfo;
    private static final String TAG = "ChatClientDataSource";
    private static ChatClientDataSource instance = null;

    private ChatClient mChatClient;
    /**
     * Heartbeat timing: the first beat goes 3000 ms after startkeepAlive, then one every 20000 ms.
     */
    private final long DELAY = 3 * 1000;
    private final long PERIOD = 20 * 1000;
    private Timer mTimer;
    private TimerTask mTimerTask;
    public static final String CHAT_EXCLUSION_KEY = "chat_exclusion_key";

    /**
     * Fallback port used when the room info has no positive g_port.
     */
    private final int SERVER_PORT = 8081;
    private final EventLoopGroup group;
    private final Bootstrap bootstrap;
    private final long lastDisConnectTime = 0;
    private final Map<String, CommonExclusionStrategy> exclusionStrategyCacheMap;
    /**
     * Source of negative server ids for messages made on the device: the first call yields -1,
     * then -2, -3 and so on, shared by both local dispatch methods so each such message gets a
     * distinct id.
     */
    private static final AtomicInteger GAME_CHAT_LOCAL_ID = new AtomicInteger(-1);
    private UserEntity.GuardInfonew guardInfos;
    private int guardType;
    private int guardLevel;
    private UserEntity.Topthreefans topthreefans;
    private UserEntity.Gifancy fancyInfo;

    /**
     * Builds the event loop group and Bootstrap once per instance; every connection reuses this
     * Bootstrap until release shuts the group down.
     */
    private ChatClientDataSource() {
        group = new NioEventLoopGroup();
        bootstrap = new Bootstrap();
        bootstrap.channel(NioSocketChannel.class);
        // Options for each outgoing channel: 15 s connect timeout, 8192-byte send and receive
        // buffers, Nagle off, and linger 0 so a close drops unsent data at once instead of
        // waiting.
        bootstrap.option(ChannelOption.SO_KEEPALIVE, true).
                option(ChannelOption.SO_BACKLOG, 10000).
                option(ChannelOption.SO_REUSEADDR, true).
                option(ChannelOption.TCP_NODELAY, true).
                option(ChannelOption.SO_LINGER, 0).
                option(ChannelOption.SO_KEEPALIVE, true).
                option(ChannelOption.SO_RCVBUF, 8192).
                option(ChannelOption.SO_SNDBUF, 8192).
                option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 15000).
                option(ChannelOption.SO_TIMEOUT, 5 * 1000);
                bootstrap.group(group);
                // Runs once per new channel; the order of addLast matters, so inbound bytes are
                // framed, then decoded, then passed to ChatClientHandler, while outbound messages
                // go through MessageEncoder.
                bootstrap.handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    public void initChannel(SocketChannel ch) throws Exception {
                        ChannelPipeline pipeline = ch.pipeline();
                        // 2-byte length field that counts itself; stripped before decoding
                        pipeline.addLast(new LengthFieldBasedFrameDecoder(Integer.MAX_VALUE, 0, 2, -2, 2));
                        pipeline.addLast(new MessageBinaryDecoder());
                        pipeline.addLast(new MessageEncoder());
                        // Reads mHandler at this moment, so the handler has to be set before the
                        // connection task runs, which connectServer does before posting it.
                        pipeline.addLast(new ChatClientHandler(mHandler));
                    }
                });

        exclusionStrategyCacheMap = new HashMap<>();
    }


    /**
     * Double-checked creation; after release sets instance to null, the next call builds a fresh
     * instance with a new event loop group.
     */
    public static ChatClientDataSource getInstance() {
        if (instance == null) {
            synchronized (ChatClientDataSource.class) {
                if (instance == null) {
                    instance = new ChatClientDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the room and handler, drops any connected client, and when the room has an ip starts
     * a connection asynchronously by posting a ConnSocketTask to the handler's thread. It returns
     * before the socket is up, and isReconnect only changes logging.
     */
    public void connectServer(RoomInfoEntity roomInfo, Handler handler, boolean isReconnect) {
        mRoomInfo = roomInfo;
        mHandler = handler;
        // A client that exists but is not connected stays in the field here and is overwritten
        // below only when an ip is present.
        if (mChatClient != null && mChatClient.isConnect()) {

            LogUtils.e(TAG, "-----mChatClient.isConnect----");


            mChatClient.disconnect();
            mChatClient = null;
        }
        try {
            // With an empty ip nothing is posted, so the handler gets neither a connecting event
            // nor an error.
            if (!TextUtils.isEmpty(roomInfo.getG_ip())) {
                mChatClient = new ChatClient();
                int port = SERVER_PORT;
                // CHAT_SERVER_CONNECTING is posted only when the room gives its own port; with the
                // 8081 fallback no such event is sent.
                if (roomInfo.getG_port() > 0) {
                    port = roomInfo.getG_port();
                    mHandler.sendEmptyMessage(ChatClient.CHAT_SERVER_CONNECTING);
                }
                if (isReconnect) {

                    LogUtils.e(TAG, "connectServer: 2021/8/3=====>重连发送同步请求");
                }

                LogUtils.e(TAG, "connectServer : 连接服务器地址" + roomInfo.getG_ip());

                LogUtils.e(TAG, "connectServer : 连接服务器端口号" + port);

                LogUtils.e(TAG, "connectServer : 连接服务器端口号 roomInfo.getG_port() " + roomInfo.getG_port());


                ConnSocketTask connTask = new ConnSocketTask(mChatClient, bootstrap, roomInfo.getG_ip(), port);
                mHandler.post(connTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "connectServer error = " + e.toString());
        }
    }


    /**
     * Sends the join message, msgid 1 in both head and body, carrying the room token, then starts
     * the heartbeat. It expects connectServer to have set mRoomInfo and a connected mChatClient.
     * Without a login account the user joins as a guest under the room's uid, e.g. uid 42 gives
     * the nickname 游客42.
     */
    public void joinRoom() {
        try {
            long uid = 0;
            String nickname = "";
            if (AppMemContext.mLoginAccount == null) {
                uid = mRoomInfo.getUid();
                nickname = "游客" + uid;
            } else {
                uid = Long.parseLong(AppMemContext.mLoginAccount.getUid());
                nickname = AppMemContext.mLoginAccount.getNickname();
            }
            JSONObject jsonObject = new JSONObject();

            JSONObject msghead = getChatHeadJson(1);
            jsonObject.put("msghead", msghead);

            JSONObject msgbody = new JSONObject();
            msgbody.put("token", mRoomInfo.getRoom_token());
            msgbody.put("uid", uid);
            msgbody.put("msgid", 1);
            msgbody.put("nickname", nickname);
            msgbody.put("os", 1);
            jsonObject.put("msgbody", msgbody);
            writeMsgToServer(jsonObject.toString());
            // The heartbeat starts after the join write has been attempted, whether or not that
            // write succeeded.
            startkeepAlive();
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(e.toString());
        }
    }


    /**
     * Copies the new ip, port and token into the stored room so the next reConnectServer uses
     * them; does nothing if connectServer was never called.
     */
    public void updateRoomtoken(RoomInfoEntity roomInfo) {
        if (mRoomInfo != null) {
            mRoomInfo.setG_ip(roomInfo.getG_ip());
            mRoomInfo.setG_port(roomInfo.getG_port());
            mRoomInfo.setRoom_token(roomInfo.getRoom_token());
        }

    }



    /**
     * Repeats connectServer with the stored room and handler; without a prior connectServer the
     * room is null and the call only logs an error.
     */
    public void reConnectServer() {
        connectServer(mRoomInfo, mHandler, true);
    }


    /**
     * A cancelled java.util.Timer can't accept new tasks, and a cancelled TimerTask can't be
     * rescheduled, so a new Timer and a new task are created on every start.
     */
    public void startkeepAlive() {

        //开启心跳之前先关闭之前的TimerTask  不然会定时多次心跳
        stopkeepAlive();
        LogUtils.e(TAG, "----------startkeepAlive------------");

        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = new HeartTimeTask();
        mTimer = new Timer();
        if (mTimerTask != null) {
            mTimer.schedule(mTimerTask, DELAY, PERIOD);
        }
    }

    /**
     * Cancels the timer thread and its task and clears both fields; both are null-checked, so it
     * also works when no heartbeat is running.
     */
    public void stopkeepAlive() {
        LogUtils.e(TAG, "----------TimerTask-----stopMicHeart-------");

        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimer = null;
        mTimerTask = null;
    }

    /**
     * Runs on the Timer's own thread, not the handler's, sending msgid 7 with an empty body each
     * period; a JSON error is printed and the timer keeps running.
     */
    private class HeartTimeTask extends TimerTask {
        @Override
        public void run() {
            LogUtils.i(TAG, "----------TimerTask------------");
            try {
                sendMessageEmpty(7, true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Builds the JSON head used by joinRoom and heartbeats: msgid, rid from the stored room, and
     * the uid of the login account, or of the room for guests. transmode is 1 only for msgid 3,
     * otherwise 0, and an empty object comes back when no room is stored.
     */
    private JSONObject getChatHeadJson(int msgid) throws JSONException {
        if (mRoomInfo == null) {
            return new JSONObject();
        }
        long uid = 0;
        if (AppMemContext.mLoginAccount == null) {
            uid = mRoomInfo.getUid();
        } else {
            uid = Long.parseLong(AppMemContext.mLoginAccount.getUid());
        }
        JSONObject head = new JSONObject();
        head.put("msgid", msgid);
        head.put("rid", mRoomInfo.getRid());
        head.put("uid", uid);

        if (msgid == 3) {
            head.put("transmode", 1);
        } else {
            head.put("transmode", 0);
        }
        return head;
    }


    /**
     * Object form of getChatHeadJson used by the Gson-based senders. The rid comes from
     * AppMemContext.rid rather than the stored room, and the caller's type becomes the msgid, so 3
     * gives transmode 1 while 10003, 218 or -333 give 0.
     */
    private MsgHeadEntiry getMsgHead(int msgid) {
        LogUtils.e(TAG, "getMsgHead: msgType " + msgid);


        MsgHeadEntiry head = new MsgHeadEntiry();
        long uid = 0;
        if (AppMemContext.mLoginAccount == null) {
            uid = mRoomInfo.getUid();
        } else {
            uid = Long.parseLong(AppMemContext.mLoginAccount.getUid());
        }
        head.setUid(uid);
        head.setMsgid(msgid);
        head.setRid(AppMemContext.rid);

        if (msgid == 3) {
            head.setTransmode(1);
        } else {
            head.setTransmode(0);
        }
        return head;
    }


    private JSONObject formatSrcObject() {
        return formatUserInfo2Json(AppMemContext.mLoginAccount);
    }

    private JSONObject formatdstObject(UserEntity dstUserInfo) {
        if (dstUserInfo != null) {
            return formatUserInfo2Json(dstUserInfo);
        } else {
            return null;
        }
    }

    /**
     * Copies only wealth, credit and identity of the given user; if a put fails, the fields added
     * so far are returned.
     */
    private JSONObject formatUserInfo2Json(UserEntity userEntity) {
        JSONObject object = new JSONObject();
        try {
            object.put("wealth", userEntity.getWealth());
            object.put("credit", userEntity.getCredit());
            object.put("identity", userEntity.getIdentity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * Sends a head-only message: the given msgid with an empty msgbody.
     */
    private void sendMessageEmpty(int msgType, boolean isHearBeat) throws JSONException {
        JSONObject jsonObject = new JSONObject();

        JSONObject msghead = getChatHeadJson(msgType);
        jsonObject.put("msghead", msghead);

        JSONObject msgbody = new JSONObject();
        jsonObject.put("msgbody", msgbody);

        writeMsgToServer(jsonObject.toString(), isHearBeat);
    }


    /**
     * Every message is ended with CRLF. A false return from sendmsg posts CHAT_SERVER_WRITE_ERR to
     * the handler; thrown exceptions, such as when no client exists yet, are only printed.
     */
    private void writeMsgToServer(String message, boolean isHearBeat) {
        LogUtils.d(TAG, "post json msg =" + message);
        try {
            if (!mChatClient.sendmsg(message + "\r\n")) {
                LogUtils.e("发送失败");
                mHandler.sendEmptyMessage(ChatClient.CHAT_SERVER_WRITE_ERR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void writeMsgToServer(String msgJson) {
        LogUtils.e(TAG, "writeMsgToServer : " + msgJson);
        writeMsgToServer(msgJson, false);
    }

    /**
     * Posts the JSON as CHAT_MESSAGE to the handler without using the network; the message is
     * dropped once release has cleared the handler.
     */
    private void sendMyChatMsg2Local(String json) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = ChatClient.CHAT_MESSAGE;
            msg.obj = json;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Delivers a game chat line locally as a speak message with msgid -33, never sending it to the
     * server. Empty content is ignored, an empty uid becomes "0", an empty nickname becomes 游戏消息,
     * and a uid that isn't an int, e.g. "abc", gives srcuid 0.
     */
    public void dispatchGameChatToLocal(String uid, String nickname, String headimage, String content) {
        if (TextUtils.isEmpty(content)) return;
        UserEntity userEntity = new UserEntity();
        userEntity.setUid(TextUtils.isEmpty(uid) ? "0" : uid);
        userEntity.setNickname(TextUtils.isEmpty(nickname) ? "游戏消息" : nickname);
        userEntity.setHeadimage(headimage);
        SpeakMsgBodyEntity em = new SpeakMsgBodyEntity();
        em.setContent(content);
        em.setSender(userEntity);
        em.setSrcnickname(userEntity.getNickname());
        try {
            em.setSrcuid(Integer.parseInt(userEntity.getUid()));
        } catch (NumberFormatException nfe) {
            em.setSrcuid(0);
        }

        MsgHeadEntiry mh = new MsgHeadEntiry();
        mh.setMsgid(-33);
        mh.setRid(AppMemContext.rid);
        mh.setUid(em.getSrcuid());
        // Each call takes the next negative id, e.g. -1 on the first call and -2 on the second.
        mh.setServerid(GAME_CHAT_LOCAL_ID.getAndDecrement());
        ChatMsgEntity cmb = new ChatMsgEntity();
        cmb.setMsghead(mh);
        cmb.setMsgbody(em);
        String cmbJson = msgBean2Json(cmb);

        sendMyChatMsg2Local(cmbJson);
    }

    /**
     * Same local-only path for game system notices, with msgid 34 and a body holding the content
     * and the current rid; it draws from the same negative id counter as game chat.
     */
    public void dispatchGameSystemChatToLocal( String content) {
        if (TextUtils.isEmpty(content)) return;

        SystemMsgBodyEntity em = new SystemMsgBodyEntity();
        em.setContent(content);
        em.setRid(String.valueOf(AppMemContext.rid));

        MsgHeadEntiry mh = new MsgHeadEntiry();
        mh.setMsgid(34);
        mh.setRid(AppMemContext.rid);
        mh.setServerid(GAME_CHAT_LOCAL_ID.getAndDecrement());
        ChatMsgEntity cmb = new ChatMsgEntity();
        cmb.setMsghead(mh);
        cmb.setMsgbody(em);
        String cmbJson = msgBean2Json(cmb);
        sendMyChatMsg2Local(cmbJson);
    }

    /**
     * roomType becomes the head msgid. The message is sent when either the text or classifyType is
     * non-empty; otherwise a toast asks for content. The sender is the host object itself, because
     * getUserStatusForRoom returns its argument, so the bubble, fans, badge, guard, fancy and
     * top-fan values set below stay on that UserEntity after the call.
     */
    public void sendSpeakMessage(int roomType, UserEntity host, UserEntity flyWhiteGuestUser,
                                 String speakMsg, String classifyType) {
        if (host == null || AppMemContext.mLoginAccount == null) {
            ToastUtil.showToast("聊天发送对象为空，请重新登录");
            return;
        }

        if (!TextUtils.isEmpty(speakMsg) || !TextUtils.isEmpty(classifyType)) {
            ChatMsgEntity chatMsgBody = new ChatMsgEntity();
            MsgHeadEntiry head = getMsgHead(roomType);
            chatMsgBody.msghead = head;

            SpeakMsgBodyEntity body = new SpeakMsgBodyEntity();
            UserEntity userEntity = new UserEntity();

            body.content = speakMsg;
            body.extendContent = classifyType;
            // The host uid must parse as an int; otherwise NumberFormatException propagates to the
            // caller.
            body.srcuid = Integer.parseInt(host.getUid());
            body.srcnickname = host.getNickname();
            body.srcos = Integer.parseInt("1");
            userEntity = getUserStatusForRoom(host);
            body.sender = userEntity;

            // Optional recipient: when it is null the getter and other reference fields stay null,
            // and Gson by default leaves them out of the JSON.
            if (flyWhiteGuestUser != null) {
                body.dstuid = Integer.parseInt(flyWhiteGuestUser.getUid());
                body.dstnickname = flyWhiteGuestUser.getNickname();
                body.dstos = flyWhiteGuestUser.getOs();
                body.getter = flyWhiteGuestUser;
            }

            body.sender.setIs_new_user(host.getIs_new_user());
            body.sender.setBubble_id(AppMemContext.bubble_id);
            body.sender.setBubble_img(AppMemContext.bubble_img_backage);
            body.sender.setBubble_text_color(AppMemContext.bubble_text_color);
            body.sender.setBubble_img_rd(AppMemContext.bubble_img_rd);
            body.sender.setBubble_img_ld(AppMemContext.bubble_img_ld);
            body.sender.setBubble_img_ru(AppMemContext.bubble_img_ro);
            body.sender.setBubble_img_lu(AppMemContext.bubble_img_lo);
            body.sender.setFans_level(AppMemContext.fans_level);
            body.sender.setFans_title(AppMemContext.fans_title);



            body.sender.setUser_use_brage(AppMemContext.userUseBadgeList);
            body.sender.setGuard_infoss(AppMemContext.guardInfos);


            body.sender.setFancyinfo(AppMemContext.fancy_info);
            body.sender.setTop_three_fans(AppMemContext.topthreefans);


            chatMsgBody.msgbody = body;
            // Serialized before the msgid is changed below, so the server still receives the
            // original type.
            writeMsgToServer(msgBean2Json(chatMsgBody));
            // For type 3 sent by the logged-in user, the same message is also posted to the
            // handler as a local message with msgid -33.
            if (roomType == 3 &&
                    TextUtils.equals(host.getUid(), AppMemContext.mLoginAccount.getUid())) {
                chatMsgBody.msghead.setMsgid(-33);
                sendMyChatMsg2Local(msgBean2Json(chatMsgBody));
            }
        } else {
            ToastUtil.showToast("请输入聊内容");
        }
    }


    /**
     * Variant used for type 10003. Here classifyType only counts toward the non-empty check and is
     * not put in the body, the bubble and fans values come from the host object itself, and guard
     * data is sent as a level plus guard_type as a string, e.g. 2 becomes "2".
     */
    public void sendSpeakMessage2(int roomType, UserEntity host, UserEntity flyWhiteGuestUser,
                                  String speakMsg, String classifyType) {
        if (host == null || AppMemContext.mLoginAccount == null) {
            ToastUtil.showToast("聊天发送对象为空，请重新登录");
            return;
        }

        if (!TextUtils.isEmpty(speakMsg) || !TextUtils.isEmpty(classifyType)) {
            ChatMsgEntity chatMsgBody = new ChatMsgEntity();
            MsgHeadEntiry head = getMsgHead(roomType);
            chatMsgBody.msghead = head;

            SpeakMsgBodyEntity body = new SpeakMsgBodyEntity();
            UserEntity userEntity = new UserEntity();

            body.content = speakMsg;

            body.srcuid = Integer.parseInt(host.getUid());
            body.srcnickname = host.getNickname();
            body.srcos = Integer.parseInt("1");
            userEntity = getUserStatusForRoom(host);
            body.sender = userEntity;

            if (flyWhiteGuestUser != null) {
                body.dstuid = Integer.parseInt(flyWhiteGuestUser.getUid());
                body.dstnickname = flyWhiteGuestUser.getNickname();
                body.dstos = flyWhiteGuestUser.getOs();
                body.getter = flyWhiteGuestUser;
            }


            body.sender.setIs_new_user(host.getIs_new_user());
            body.sender.setBubble_id(host.getBubble_id());
            body.sender.setBubble_img(host.getBubble_img());
            body.sender.setBubble_text_color(host.getBubble_text_color());
            body.sender.setBubble_img_rd(host.getBubble_img_rd());
            body.sender.setBubble_img_ld(host.getBubble_img_ld());
            body.sender.setBubble_img_ru(host.getBubble_img_ru());
            body.sender.setBubble_img_lu(host.getBubble_img_lu());
            body.sender.setFans_level(host.getFans_level());
            body.sender.setFans_title(host.getFans_title());


            body.sender.setUser_use_brage(AppMemContext.userUseBadgeList);
            body.sender.setGuard_level(AppMemContext.guard_level);
            body.sender.setIs_guard(AppMemContext.guard_type+"");
            body.sender.setFancyinfo(AppMemContext.fancy_info);


            body.sender.setTop_three_fans(AppMemContext.topthreefans);


            chatMsgBody.msgbody = body;
             String msgJson = msgBean2Json(chatMsgBody);
              LogUtils.e("pre send",msgJson);
            writeMsgToServer(msgJson);
            // The local echo here applies to type 10003 rather than 3.
            if (roomType == 10003 &&
                    TextUtils.equals(host.getUid(), AppMemContext.mLoginAccount.getUid())) {
                chatMsgBody.msghead.setMsgid(-33);

                sendMyChatMsg2Local(msgBean2Json(chatMsgBody));
            }
        } else {
            ToastUtil.showToast("请输入聊内容");
        }
    }

    /**
     * Sends an expression as a speak body with an emoj part; the emoj result is copied only when
     * its type is 1. As with text, the host object is changed in place, and a message from the
     * logged-in user is echoed locally with msgid -33 for both type 3 and 10003.
     */
    public void sendEmojMessage(int roomType, UserEntity host, ExpressionEntity emoj) {
        if (host == null || AppMemContext.mLoginAccount == null) {
            ToastUtil.showToast("聊天发送对象为空，请重新登录");
            return;
        }
        ChatMsgEntity chatMsgBody = new ChatMsgEntity();
        MsgHeadEntiry head = getMsgHead(roomType);
        chatMsgBody.msghead = head;

        SpeakMsgBodyEntity body = new SpeakMsgBodyEntity();
        body.srcuid = Integer.parseInt(host.getUid());
        body.srcnickname = host.getNickname();
        body.srcos = Integer.parseInt("1");
        UserEntity userEntity = getUserStatusForRoom(host);
        body.sender = userEntity;

        body.content = emoj.getContent();


        MsgEmojEntity msgEmojBody = new MsgEmojEntity();
        msgEmojBody.setId(emoj.getId());
        msgEmojBody.setSource_url(emoj.getSource_url());
        msgEmojBody.setType(emoj.getType());
        if (emoj.getType() == 1) {
            msgEmojBody.setResult(emoj.getResult());
        }

        body.sender.setIs_new_user(host.getIs_new_user());
        body.sender.setBubble_id(host.getBubble_id());
        body.sender.setBubble_img(host.getBubble_img());
        body.sender.setBubble_text_color(host.getBubble_text_color());
        body.sender.setBubble_img_rd(host.getBubble_img_rd());
        body.sender.setBubble_img_ld(host.getBubble_img_ld());
        body.sender.setBubble_img_ru(host.getBubble_img_ru());
        body.sender.setBubble_img_lu(host.getBubble_img_lu());
        body.sender.setFans_level(host.getFans_level());
        body.sender.setFans_title(host.getFans_title());
        body.sender.setTop_three_fans(AppMemContext.topthreefans);

        body.emoj = msgEmojBody;
        chatMsgBody.msgbody = body;
        writeMsgToServer(msgBean2Json(chatMsgBody));
        if (roomType == 3 &&
                TextUtils.equals(host.getUid(), AppMemContext.mLoginAccount.getUid())) {
            chatMsgBody.msghead.setMsgid(-33);
            sendMyChatMsg2Local(msgBean2Json(chatMsgBody));
        } else if (roomType == 10003 &&
                TextUtils.equals(host.getUid(), AppMemContext.mLoginAccount.getUid())) {//GIF类型的聊天也转成本地消息，显示在公聊区
            chatMsgBody.msghead.setMsgid(-33);
            sendMyChatMsg2Local(msgBean2Json(chatMsgBody));
        }
    }

    /**
     * Local only: for type -333 it posts the enter body with the host's current collection flag
     * and msgid -333 to the handler. Any other type does nothing, and nothing reaches the server.
     */
    public void sendCollection(int roomType, EnterMsgBodyEntity enterMsg) {
        ChatMsgEntity chatMsgBody = new ChatMsgEntity();
        chatMsgBody.msgbody = enterMsg;
        if (roomType == -333) {
            MsgHeadEntiry head = getMsgHead(roomType);
            chatMsgBody.msghead = head;
            chatMsgBody.setCollection(MicStatusManager.getInstance().getHostStatusEntity().isCollection());
            chatMsgBody.msghead.setMsgid(-333);
            sendMyChatMsg2Local(msgBean2Json(chatMsgBody));
        }
    }

    public void setGuardInfos(UserEntity.GuardInfonew guardInfo) {
        this.guardInfos = guardInfo;
    }

    public UserEntity.GuardInfonew getGuardInfos() {
        return guardInfos;
    }

    public void setFancyInfo(UserEntity.Gifancy fancy_info) {
        this.fancyInfo = fancy_info;
    }

    public UserEntity.Gifancy getFancyInfo() {
        return fancyInfo;
    }

    public void setTopthreefans(UserEntity.Topthreefans topthreefans) {
        this.topthreefans = topthreefans;
    }

    /**
     * Sends text from the logged-in account with type 3 and no recipient; the null checks happen
     * in sendSpeakMessage.
     */
    public void sendSingleSpeakMessage(String speakMsg, String classifyType) throws JSONException {
        sendSpeakMessage(3, AppMemContext.mLoginAccount, null, speakMsg, classifyType);
    }

    /**
     * Sends type 3 text from the logged-in account with whichGuestUser as the recipient.
     */
    public void send2OtherSpeakMessage(UserEntity whichGuestUser, int roomType, String speakMsg, String classifyType)
            throws JSONException {
        sendSpeakMessage(3, AppMemContext.mLoginAccount, whichGuestUser, speakMsg, classifyType);
    }

    /**
     * The Gif variants go through sendSpeakMessage2 with type 10003.
     */
    public void sendSingleSpeakMessageGif(String speakMsg, String classifyType) throws JSONException {
        sendSpeakMessage2(10003, AppMemContext.mLoginAccount, null, speakMsg, classifyType);
    }

    public void send2OtherSpeakMessageGif(UserEntity whichGuestUser, int roomType, String speakMsg, String classifyType)
            throws JSONException {
        sendSpeakMessage2(10003, AppMemContext.mLoginAccount, whichGuestUser, speakMsg, classifyType);
    }

    /**
     * Expression sent as type 3; sendEmojMessage2 below sends it as 10003.
     */
    public void sendEmojMessage(ExpressionEntity entity) throws JSONException {
        sendEmojMessage(3, AppMemContext.mLoginAccount, entity);
    }

    public void sendCollection(EnterMsgBodyEntity enterMsg) throws JSONException {
        sendCollection(-333, enterMsg);
    }

    public void sendEmojMessage2(ExpressionEntity entity) throws JSONException {
        sendEmojMessage(10003, AppMemContext.mLoginAccount, entity);
    }

    /**
     * Tears down in order: stops the heartbeat so no more writes are scheduled, disconnects, drops
     * queued handler messages and callbacks including a pending ConnSocketTask, shuts the event
     * loop group, and clears the singleton. This instance's Bootstrap can't connect afterwards, so
     * callers must take a new instance from getInstance.
     */
    public void release() {
        LogUtils.e(TAG, "music_log", "------- release -----");
        stopkeepAlive();
        if (mChatClient != null) {
            mChatClient.disconnect();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        group.shutdownGracefully();
        instance = null;
    }

    /**
     * Creates a default Gson on each call; default Gson skips null fields, so unset parts such as
     * getter or emoj are absent from the JSON.
     */
    public String msgBean2Json(ChatMsgEntity tms) {
        String response = "";
        Gson gson = new GsonBuilder().create();
        response = gson.toJson(tms);
        return response;
    }

    public String bean2Json(BaseEntity tms) {
        String response = "";
        Gson gson = new GsonBuilder().create();
        response = gson.toJson(tms);
        return response;
    }

    /**
     * 发送房间通知消息
     *
     * @param uid        uid
     * @param notifyType notifyType
     */
    public void sendNotifyMessage(String uid, int notifyType) {
        // Head msgid 218 with transmode 0; the body carries the target uid and notify type.
        NotifyMsgEntity entity = new NotifyMsgEntity();
        MsgHeadEntiry head = getMsgHead(218);
        entity.msghead = head;
        NotifyMsgBodyEntity body = new NotifyMsgBodyEntity();
        body.uid = uid;
        body.notifyType = notifyType;
        entity.msgbody = body;
        writeMsgToServer(bean2Json(entity));
    }

    /**
     * Returns the same object, not a copy, so callers that set fields on the result change the
     * UserEntity that was passed in.
     */
    public UserEntity getUserStatusForRoom(UserEntity userinfo) {
        return userinfo;
    }
}
