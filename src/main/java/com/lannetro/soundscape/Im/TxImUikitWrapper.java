package com.lannetro.soundscape.Im;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;
import com.lannetro.soundscape.data.entity.TaskFinishBean;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.DailyRechargeEntryDialog;
import com.lannetro.soundscape.dialog.GuardActivateDialog;
import com.lannetro.soundscape.dialog.PopWindowCommonDialog;
import com.lannetro.soundscape.dialog.RedPackCloseDialog;
import com.lannetro.soundscape.dialog.YongBoyCommonDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.face.CustomFaceConfig;
import com.lannetro.soundscape.sp.AppLocalContext;
import com.lannetro.soundscape.ui.fragment.message.messageutil.FlowInfoBean;
import com.lannetro.soundscape.ui.fragment.message.messageutil.GeneralConfig;
import com.lannetro.soundscape.ui.fragment.message.messageutil.IMUserIntimacyInfo;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ShowGiftInfoBean;
import com.lannetro.soundscape.ui.fragment.message.messageutil.TUIKitConfigs;
import com.lannetro.soundscape.ui.fragment.message.messageutil.UpdateAssisantBean;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomAideMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomFocusMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomGiftMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomHeartBeatMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomImageBurnMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomVideoCallMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomVoiceCallMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomYuelaoTextMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.ImageMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.SoundMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TextMessageBean;
import com.lannetro.soundscape.ui.repository.MsgConstants;
import com.lannetro.soundscape.ui.repository.MsgRepository;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;
import com.lannetro.soundscape.ui.room.source.ChatClientDataSource;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.BackgroundTasks;
import com.lannetro.soundscape.utils.ChatMessageParser;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.NotificationOnlinManager;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TUILogin;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TxImUikitWrapper {
    private static final String TAG = "TxImUikitWrapper";
    // 腾讯云 IM SDKAppID
    private static final int IM_SDK_APP_ID = 0;
    private static TxImUikitWrapper mTxImUikitWrapper;
    public static ArrayList<String> uidList = new ArrayList<>();
    private static ArrayList<String> uidLists = new ArrayList<>();
    private  final Handler mHandler = new Handler();
    public  String callType = "";
    private final static int MAX_AUTO_REQ_COUNT = 6;
    private final HashSet<String> receivedIds = new HashSet<>();

    private static SharedPreferences getSharedPreferences() {
        return AppMemContext.mAppContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static TxImUikitWrapper getInstance() {
        if (mTxImUikitWrapper == null) {
            mTxImUikitWrapper = new TxImUikitWrapper();
        }
        return mTxImUikitWrapper;
    }

    private  boolean handlerErr6208 = false;

    private int reqCount = 0;

    private TxImUikitWrapper() {
        initTuiKit();
    }

    private static void notifyMsg(Context context, TUIMessageBean tuiMessageBean, String from_image) {
        String userid = tuiMessageBean.getUserId();
        int includeNum = 0;
        if (uidList != null && uidList.size() > 0) {
            for (int i = 0; i < uidList.size(); i++) {
                if (TextUtils.equals(userid, uidList.get(i))) {
                    includeNum++;
                }
            }
        }
        int finalIdNum = includeNum;
        ArrayList<String> uidArray = new ArrayList<>();
        uidArray.add(userid);
        V2TIMManager.getInstance().getUsersInfo(uidArray, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                    V2TIMUserFullInfo v2TIMUserFullInfo = v2TIMUserFullInfos.get(0);
                    String nickname = v2TIMUserFullInfo.getNickName();
                    String avatar = v2TIMUserFullInfo.getFaceUrl();
                    NotificationOnlinManager notificationOnlinManager = new NotificationOnlinManager();
                    PackageManager packageManager = null;
                    ApplicationInfo applicationInfo = null;
                    try {
                        packageManager = context.getApplicationContext().getPackageManager();
                        applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    String appName = (String) packageManager.getApplicationLabel(applicationInfo);
                    if (tuiMessageBean instanceof TextMessageBean && !tuiMessageBean.isSelf()) {
                        notificationOnlinManager.send(context, nickname, "[" + finalIdNum + "条]" + ((TextMessageBean) tuiMessageBean).getText(), "1", userid,
                                tuiMessageBean.getNickName(),
                                tuiMessageBean.getFaceUrl(), userid);
                    }

                    if (tuiMessageBean instanceof CustomYuelaoTextMessageBean && !tuiMessageBean.isSelf()) {
                        notificationOnlinManager.send(context, nickname, "[" + finalIdNum + "条]" + ((CustomYuelaoTextMessageBean) tuiMessageBean).getExtra(), "1", userid,
                                tuiMessageBean.getNickName(),
                                tuiMessageBean.getFaceUrl(), userid);
                    }


                    if (tuiMessageBean instanceof ImageMessageBean && !tuiMessageBean.isSelf()) {
                        notificationOnlinManager.send(context, nickname, "[" + finalIdNum + "条]发来一张[图片]", "1", userid,
                                nickname,
                                avatar, userid);
                    }

                    if (tuiMessageBean instanceof SoundMessageBean && !tuiMessageBean.isSelf()) {
                        notificationOnlinManager.send(context, nickname, "[" + finalIdNum + "条]发来一段[语音]", "1", userid,
                                nickname,
                                avatar, userid);
                    }

                    if (tuiMessageBean instanceof CustomGiftMessageBean && !tuiMessageBean.isSelf()) {
                        if (!TextUtils.isEmpty(avatar)) {
                            notificationOnlinManager.send(context, nickname, "[" + finalIdNum + "条]发来一个[礼物]", "1", userid,
                                    nickname, avatar, userid);
                        } else {
                            notificationOnlinManager.send(context, nickname, "[" + finalIdNum + "条]发来一个[礼物]", "1", userid, nickname,
                                    null, userid);
                        }
                    }
                    if (tuiMessageBean instanceof CustomHeartBeatMessageBean && !tuiMessageBean.isSelf())
                        notificationOnlinManager.send(context, appName, "[" + finalIdNum + "条]" + nickname + "对你心动了", "1", userid, nickname,
                                avatar, userid);

                    if (tuiMessageBean instanceof CustomAideMessageBean && !tuiMessageBean.isSelf()) {
                        if (((CustomAideMessageBean) tuiMessageBean).getData().getSub_type() == 12) {

                            int roomid = ((CustomAideMessageBean) tuiMessageBean).getData().getRoom_id();
                            notificationOnlinManager.send2(context, "声漫时秘书", "[" + finalIdNum + "条]" + tuiMessageBean.getExtra(), "1", userid, nickname,
                                    from_image, userid, roomid);

                        } else {
                            notificationOnlinManager.send(context, "声漫时秘书", "[" + finalIdNum + "条]" + tuiMessageBean.getExtra(), "1", userid, nickname,
                                    from_image, userid);
                        }

                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private void initTuiKit() {
        LogUtils.e(TAG, "initTuiKit");

        final TUIKitConfigs configs = TUIKitConfigs.getConfigs();
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());

        if (configs.getGeneralConfig() == null) {
            configs.setGeneralConfig(new GeneralConfig());
        }

        String appCacheDir = configs.getGeneralConfig().getAppCacheDir();

        if (TextUtils.isEmpty(appCacheDir)) {
            LogUtils.e(TAG, "appCacheDir is empty, use default dir");
            configs.getGeneralConfig().setAppCacheDir(AppMemContext.mAppContext.getFilesDir().getPath());
        } else {
            File cacheFile = new File(appCacheDir);
            if (cacheFile.exists()) {
                if (cacheFile.isFile()) {
                    LogUtils.e(TAG, "appCacheDir is a file, use default dir");
                    configs.getGeneralConfig().setAppCacheDir(AppMemContext.mAppContext.getFilesDir().getPath());
                } else if (!cacheFile.canWrite()) {
                    LogUtils.e(TAG, "appCacheDir can not write, use default dir");
                    configs.getGeneralConfig().setAppCacheDir(AppMemContext.mAppContext.getFilesDir().getPath());
                }
            } else {
                if (!cacheFile.mkdirs()) {
                    LogUtils.e(TAG, "appCacheDir is invalid, use default dir");
                    configs.getGeneralConfig().setAppCacheDir(AppMemContext.mAppContext.getFilesDir().getPath());
                }
            }
        }

        BackgroundTasks.initInstance();
        FaceManager.loadFaceFiles();

        V2TIMSDKConfig timSdkConfig = new V2TIMSDKConfig();
        timSdkConfig.setLogLevel(3);  //日志级别
        timSdkConfig.setLogListener(new V2TIMLogListener() {
            @Override
            public void onLog(int logLevel, String logContent) {
                LogUtils.e(TAG, logContent);
            }
        });

        TUILogin.init(AppMemContext.mAppContext, IM_SDK_APP_ID, timSdkConfig, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                super.onConnecting();
                LogUtils.e(TAG, "recv onConnecting");
            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                LogUtils.e(TAG, "recv onConnectSuccess");
                if (!initSdk) {
                    addAdvancedMsgListener();
                    initSdk = true;
                    UserEntity user = AppMemContext.mLoginAccount;
                    if (user != null) {
                        if (TextUtils.isEmpty(user.getTxImSign())
                                && reqCount <= MAX_AUTO_REQ_COUNT) {
                            LogUtils.e("---loginUser2TuiKit----- retry");
                            reqCount += 1;
                            new MsgRepository().getTimUserSign(true);
                        } else {
                            initConverListener();
                            doLoginTuiKit(user);
                            LogUtils.e("---loginUser2TuiKit----- id = " + user.getUid());
                        }
                    }
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                super.onConnectFailed(code, error);
                LogUtils.e(TAG, "recv onConnectFailed");
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                LogUtils.e(TAG, "recv onForceOffline");
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_REMOTE_LOGIN, 0);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                new MsgRepository().getTimUserSign(true);
                LogUtils.e(TAG, "recv onUserSigExpired");
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
            }
        });
    }




    public String ASSISTANT_ID = "";
    public String ACTIVITY_CENTER_UID = "";

    /**
     * 添加新消息Listener
     */
    private void addAdvancedMsgListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            private String from_image;

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                super.onRecvC2CReadReceipt(receiptList);
            }

            @Override
            public void onRecvNewMessage(V2TIMMessage message) {
                super.onRecvNewMessage(message);

                //消息内容
                V2TIMCustomElem customElem = message.getCustomElem();
                if (customElem != null && message.getCustomElem().getData() != null) {
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_IM_MONEY_SHENHE, true);
                    LogUtils.e("NewMessage:" + new String(message.getCustomElem().getData()));
                } else {
                    LogUtils.e("NewMessage:--no custom elem");
                }

                TUIMessageBean tuiMsg = ChatMessageParser.parseMessage(message);
                if (tuiMsg == null) {

                    if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        V2TIMCustomElem customElem1 = message.getCustomElem();
                        if (customElem1.getData() == null) {
                            return;
                        }
                        String userInfoStr = new String(customElem1.getData());
                        try {
                            JSONObject jsonObject = new JSONObject(userInfoStr);
                            Object type = jsonObject.get("type");
                            //处理系统的消息
                            int type_int = type instanceof Number ? ((Number) type).intValue() : StringUtil.parseInt((String) type);
                            if (type_int == 10) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                Object subType = object.get("sub_type");
                                int sub_type_int = subType instanceof Number ? ((Number) subType).intValue() : StringUtil.parseInt((String) subType);
                                parseSystemMsgNew(sub_type_int, object);
                                Object date = object.get("date");

                                if (sub_type_int == 0) {
                                    HashMap<String, String> maps = new HashMap<>();
                                    maps.put("is_typing", object.getInt("isTyping") + "");
                                    maps.put("uid", message.getUserID());
                                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_ON_TYPING, maps);
                                }

                                if (sub_type_int == 10988) {
                                    // 阅后即焚消息，刚阅读过的人是需要消息列表实时显示已焚毁的
                                    String imgUrl = object.getString("url");
                                    LiveBus.getDefault().postEvent(CommEventUtil.EVENT_BURN_READING, imgUrl);
                                    LiveBus.getDefault().postEvent(CommEventUtil.EVENT_BURN_READING2, imgUrl);
                                    LiveBus.getDefault().absPostEvent(MsgConstants.EVENT_KEY_NEWMESSAFE, new ArrayList<>());
                                    return;
                                }
                                if (sub_type_int == 6) {
                                    FlowInfoBean flowInfoBean = new Gson().fromJson(object.getJSONObject("data").toString(), FlowInfoBean.class);
                                }
                                if (sub_type_int == 7) {
                                    FlowInfoBean.PackageListDTO.GoodsInfoDTO goodsInfoDTO = new Gson().fromJson(
                                            object.getJSONObject("data").toString(),
                                            FlowInfoBean.PackageListDTO.GoodsInfoDTO.class);
                                }
                                if (sub_type_int == 9) {
                                    LiveBus.getDefault().postEvent(CommEventUtil.EVENT_KEY_SHOW_UNLOCK_WX,new Object());
                                }
                                parseSystemMsg(sub_type_int, object,date);

                            }
                        } catch (Exception ex) {
                        }


                    }

                    return;
                }
                if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    V2TIMCustomElem customElem1 = message.getCustomElem();
                    String userInfoStr = new String(customElem1.getData());
                    try {
                        JSONObject jsonObject = new JSONObject(userInfoStr);
                        Object type = jsonObject.get("type");
                        JSONObject object = jsonObject.getJSONObject("data");
                        from_image = (String) object.get("from_image");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (tuiMsg instanceof CustomImageBurnMessageBean) {
                    // 保存阅后即焚看过的图片
                    UserEntity currentUser = AppMemContext.getUserEntiry();
                    if (currentUser != null) {
                        SPUtils spUtils = SPUtils.getInstance(currentUser.getUid());
                        Set<String> sets = spUtils.getStringSet("read_after_burn", new HashSet<String>());

                        sets.add(((CustomImageBurnMessageBean) tuiMsg).getImageUrl());
                        spUtils.put("read_after_burn", sets);

                    }

                }

                if (tuiMsg instanceof CustomVideoCallMessageBean) {
                    CustomVideoCallMessageBean b = (CustomVideoCallMessageBean) tuiMsg;
                    if (TextUtils.equals(b.getData().getSub_type() + "", "2")) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CHANGE_CLOSS_MO, false);
                    } else if (TextUtils.equals(b.getData().getSub_type() + "", "3")) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CHANGE_CLOSS_MO, false);
                    }

                }

                if (tuiMsg instanceof CustomVoiceCallMessageBean) {
                    CustomVoiceCallMessageBean b = (CustomVoiceCallMessageBean) tuiMsg;
                    if (TextUtils.equals(b.getData().getSub_type() + "", "2")) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CHANGE_CLOSS_MO, true);
                    } else if (TextUtils.equals(b.getData().getSub_type() + "", "3")) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CHANGE_CLOSS_MO, true);
                    }
                }

                if (tuiMsg instanceof CustomVoiceCallMessageBean) {
                    CustomVoiceCallMessageBean b = (CustomVoiceCallMessageBean) tuiMsg;
                    if (TextUtils.equals(b.getData().getSub_type() + "", "2")) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CHANGE_CLOSS_MO, true);
                    } else if (TextUtils.equals(b.getData().getSub_type() + "", "3")) {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CHANGE_CLOSS_MO, true);
                    }
                }

                if (tuiMsg instanceof CustomGiftMessageBean && !tuiMsg.isSelf()) {
                    CustomGiftMessageBean customGiftMessageBean = (CustomGiftMessageBean) tuiMsg;
                    int giftImg = customGiftMessageBean.getType();
                    String giftNum = customGiftMessageBean.getGid();
                    String uid = customGiftMessageBean.getUserId();

                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_SHOW_GIFT_NEWMSG, new ShowGiftInfoBean(giftNum, uid, giftImg));
                }

                //应用不在前台时发系统通知
                if (!CommUtils.isAppForeground()) {
                    String userid = tuiMsg.getUserId();
                    uidList.add(userid);
                    if (!uidLists.contains(userid)) {
                        uidLists.add(userid);
                    }
                    notifyMsg(AppMemContext.mAppContext, tuiMsg, from_image);
                } else {
                    if (AppLocalContext.INSTANCE.getIsShowTopMessageNotificationState()) {
                        String assistant_uid = SPUtils.getInstance().getString("anchor_assistant_uid", "");
                        boolean isAssistant = !tuiMsg.isSelf() && !TextUtils.isEmpty(assistant_uid) && TextUtils.equals(tuiMsg.getUserId(), assistant_uid);
                        if (isAssistant) {
                            if (getSharedPreferences().getBoolean("room_followed_Allow", true)) {
                                TitleTextWindow toast = new TitleTextWindow(AppMemContext.showAct, assistant_uid, "主播助手", tuiMsg.onGetDisplayString(), 101);
                                toast.show();
                            }
                        }

                        boolean t = tuiMsg instanceof CustomFocusMessageBean;

                        if (t && !tuiMsg.isSelf()) {
                            TitleTextWindow toast = new TitleTextWindow(AppMemContext.showAct, tuiMsg.getUserId() + "", tuiMsg.getNickName() + "", tuiMsg.getFaceUrl() + "", tuiMsg.onGetDisplayString(), 7);
                            toast.show();
                        }

                        boolean b = tuiMsg instanceof CustomAideMessageBean;
                        if (b) {
                            CustomAideMessageBean aideMessageBean = (CustomAideMessageBean) tuiMsg;
                            if (aideMessageBean.getSub_type() == 8) {
                                TitleTextWindow toast = new TitleTextWindow(AppMemContext.showAct, SPUtils.getInstance().getString("activity_center_uid"), aideMessageBean.getActivityTitle(), aideMessageBean.getActivityBody(), 9);
                                toast.show();

                            }
                        }

                        if (!tuiMsg.isSelf() && !t && !b) {

                            // 检查是否在私聊页面
                            boolean isInPrivateChat = isInPrivateChatPage();

                            // 如果不在私聊页面，才显示浮窗
                            if (getSharedPreferences().getBoolean("room_followed_Allow", true) && !isInPrivateChat) {
                                TitleTextWindow toast = new TitleTextWindow(AppMemContext.showAct, tuiMsg.getUserId() + "", tuiMsg.getNickName() + "", tuiMsg.getFaceUrl() + "", tuiMsg.onGetDisplayString());
                                toast.show();
                            }
                        }

                    }
                }
            }

        });

    }

    /**
     * 解析IM系统消息
     */
    private void parseSystemMsgNew(int type, JSONObject object) throws Exception {
        Gson gson = new Gson();
        if (type == 10001) {
            Object info = object.get("info");
            if (info != null) {
                try {
                    JSONObject infoJO = new JSONObject(info.toString());
                    String fmUid = infoJO.optString("uid");
                    Object badge_info = infoJO.get("badge_info");
                    if (badge_info != null && !badge_info.toString().isEmpty() && !"null".equals(badge_info.toString()) && !(badge_info instanceof JSONArray)) {
                        BaseMsgBodyEntity.BadgeInfo badgeInfo = gson.fromJson(badge_info.toString(), BaseMsgBodyEntity.BadgeInfo.class);
                        if (badgeInfo != null && badgeInfo.getFansGroupBadgeName() != null) {
                            UserEntity.Topthreefans topthreefans = new UserEntity.Topthreefans();
                            topthreefans.setUid(fmUid);
                            topthreefans.setFans_group_badge_name(badgeInfo.getFansGroupBadgeName());
                            topthreefans.setFans_group_name(badgeInfo.getFansGroupName());
                            topthreefans.setNickname(badgeInfo.getFansGroupName());
                            topthreefans.setFans_group_level(badgeInfo.getFansGroupLevel() != null ? badgeInfo.getFansGroupLevel() : 0);
                            topthreefans.setFans_group_star(badgeInfo.getFansGroupStar() != null ? badgeInfo.getFansGroupStar() : 0);
                            topthreefans.setFans_group_state(badgeInfo.getFansGroupState());
                            topthreefans.setFans_group_badge_url(badgeInfo.getFansGroupBadgeUrl());
                            topthreefans.setFans_group_exper(badgeInfo.getFansGroupExper() != null ? badgeInfo.getFansGroupExper().toString() : null);
                            topthreefans.setFans_group_anchor_id(badgeInfo.getFansGroupAnchorId() != null ? badgeInfo.getFansGroupAnchorId().toString() : null);
                            AppMemContext.topthreefans = topthreefans;
                            ChatClientDataSource.getInstance().setTopthreefans(topthreefans);
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_UPDATE_FANS_GROUP,topthreefans);
                        } else {
                            Log.e("TxImUikitWrapper", "parseSystemMsg:取消 ");
                            AppMemContext.topthreefans = null;
                            ChatClientDataSource.getInstance().setTopthreefans(null);
                            LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_UPDATE_FANS_GROUP,null);
                        }
                    } else {
                        Log.e("TxImUikitWrapper", "parseSystemMsg:取消 ");
                        AppMemContext.topthreefans = null;
                        ChatClientDataSource.getInstance().setTopthreefans(null);
                        LiveBus.getDefault().absPostEvent(RoomEventUtil.CHAT_ITEM_UPDATE_FANS_GROUP,null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 解析IM系统消息
     */
    private void parseSystemMsg(int type, JSONObject object, Object date) throws Exception {
        Log.e("TagAaa","parseSystemMsg: "+ type);
        Gson gson = new Gson();
        if (type == 1) {
            UpdateAssisantBean flowInfoBean = gson.fromJson(object.get("user_asset").toString(), UpdateAssisantBean.class);
            AppMemContext.getUserEntiry().setMoney(flowInfoBean.getMoney());
            AppMemContext.getUserEntiry().setTokencoin(flowInfoBean.getTokencoin());
            AppMemContext.getUserEntiry().setWealth(flowInfoBean.getWealth());
            AppMemContext.getUserEntiry().setCredit(flowInfoBean.getCharm());
        }
        if (type == 2) {
            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_IM_ONTV, object.toString());
        }
        if (type == 3) {  // 任务
            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_TASKFINISH, 0);
            taskFinishBean = gson.fromJson(object.toString(), TaskFinishBean.class);
            mHandler.post(showRedPack);
        }
        if (type == 4) {
            IMUserIntimacyInfo intimacyInfo = gson.fromJson(object.get("intimacy_info").toString(), IMUserIntimacyInfo.class);
            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_IM_INTIMACY_INFO, intimacyInfo);
        }
        if (type == 8) {  //余额不足
            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_IM_MONEY_NO_MATCH, true);
        }

        // 通用弹窗指令
        if (type == 10) {
            List<PopWindowsCommon> popWindowsCommon = new ArrayList<>();
            Object info = object.get("info");
            if (info != null) {
                String info_str = info.toString();
                if (!info_str.trim().isEmpty()) {
                    try {
                        popWindowsCommon = gson.fromJson(info_str, new TypeToken<List<PopWindowsCommon>>() {
                        }.getType());

                        long time = 0;
                        if (date != null && date instanceof Number) {
                            time = ((Number) date).longValue() * 1000;
                        }

                        if (popWindowsCommon != null && popWindowsCommon.size() > 0) {
                            int pop_sub_type = popWindowsCommon.get(0).getPop_sub_type();
                            String window_type = popWindowsCommon.get(0).getWindow_type();


                            if (!AppUtils.isToday(time)) {

                                return;
                            }

                            if (window_type.equals("young_mode") && pop_sub_type == 1) {
                                ActivityUtils.startActivity(YongBoyCommonDialog.startDialogIntent(AppMemContext.mAppContext, popWindowsCommon, window_type));
                            } else if (pop_sub_type == 20260116) {
                                ActivityUtils.startActivity(PopWindowCommonDialog.createDialogIntent(AppMemContext.mAppContext, popWindowsCommon, window_type));
                            } else if (window_type.equals("2026_spring_festival") && pop_sub_type == 20260127) {
                                ActivityUtils.startActivity(PopWindowCommonDialog.createDialogIntent(AppMemContext.mAppContext, popWindowsCommon, window_type));

                            } else if (window_type.equals("register_jump_room") && pop_sub_type == 2) {
                                String id = popWindowsCommon.get(0).getData().getId();
                                EnterRoomHelper.enterRoom(UMSLEnvelopeBuild.mContext, String.valueOf(id), 1);
                            }else if (window_type.equals("user_activate_guard") && pop_sub_type == 20260528) {
                                if (AppMemContext.showAct != null && !AppMemContext.showAct.isFinishing()) {
                                    PopWindowsCommon pw = popWindowsCommon.get(0);
                                    if (pw != null && pw.getData() != null) {
                                        GuardActivateDialog dialog = new GuardActivateDialog(
                                                AppMemContext.showAct,
                                                pw.getData()
                                        );
                                        dialog.show();
                                        Log.e(TAG, "守护弹窗已显示");
                                    } else {
                                        Log.e(TAG, "popWindow 或 data 为 null");
                                    }
                                } else {
                                    Log.e(TAG, "AppMemContext.showAct 为 null 或正在销毁");
                                }
                            }else if (window_type.equals("daily_sign") && pop_sub_type ==20261013) {
                                ActivityUtils.startActivity(PopWindowCommonDialog.createDialogIntent(AppMemContext.mAppContext, popWindowsCommon, window_type));
                            }
                        }
                    } catch (
                            JsonSyntaxException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        //每日充值指令
        if (type == 20260526) {
            List<PopWindowsCommon> popWindowsCommon = new ArrayList<>();
            Object info = object.get("info");
            if (info != null) {
                String info_str = info.toString();
                if (!info_str.trim().isEmpty()) {
                    try {
                        JSONArray jsonArray = new JSONArray(info_str);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            String windowType = item.optString("window_type", "");
                            if ("daily_recharge".equals(windowType)) {
                                PopWindowsCommon common = new PopWindowsCommon();
                                common.setPop_sub_type(item.optInt("pop_sub_type", 0));
                                common.setWindow_type(windowType);
                                common.setDate(item.optLong("date", 0));
                                JSONArray dataArray = item.optJSONArray("data");
                                if (dataArray != null) {
                                    Type dataType = new com.google.gson.reflect.TypeToken<List<PopWindowsCommon.DailyRechargeData>>() {
                                    }.getType();
                                    common.setDaily_recharge_data(gson.fromJson(dataArray.toString(), dataType));
                                }
                                popWindowsCommon.add(common);
                            } else {
                                popWindowsCommon = gson.fromJson(info_str, new com.google.gson.reflect.TypeToken<List<PopWindowsCommon>>() {
                                }.getType());
                                break;
                            }
                        }
                        if (popWindowsCommon != null && popWindowsCommon.size() > 0
                                && "daily_recharge".equals(popWindowsCommon.get(0).getWindow_type())) {
                            DailyRechargeEntryDialog dialog =
                                    new DailyRechargeEntryDialog(AppMemContext.showAct, popWindowsCommon);
                            dialog.show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

    }

    //--------------------------红包任务开始---------------------------

    private TaskFinishBean taskFinishBean = null;

    private final Runnable showRedPack = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(showRedPack);
            if (taskFinishBean == null) {
                return;
            }

            // 当前页面不可用时稍后重试
            if (AppMemContext.showAct == null
                    || AppMemContext.showAct.isFinishing()
                    || TextUtils.equals(AppMemContext.showAct.getClass().getSimpleName(), "SplashActivity")
                    || TextUtils.equals(AppMemContext.showAct.getClass().getSimpleName(), "SubPageActivity")
    ) {
                mHandler.postDelayed(showRedPack, 300);
                return;
            }

            try {
                RedPackCloseDialog redPackCloseDialog = new RedPackCloseDialog(AppMemContext.showAct, taskFinishBean);
                redPackCloseDialog.show();
                taskFinishBean = null;
            } catch (Exception ignore) {
                mHandler.postDelayed(showRedPack, 300);
            }
        }
    };


    private boolean initSdk = false;

    public void loginUser2TuiKit() {
        if (!initSdk) {
            mTxImUikitWrapper.initTuiKit();
        } else {
            UserEntity user = AppMemContext.mLoginAccount;
            if (user != null) {
                if (TextUtils.isEmpty(user.getTxImSign())
                        && reqCount <= MAX_AUTO_REQ_COUNT) {
                    LogUtils.e("---loginUser2TuiKit----- retry");
                    reqCount += 1;
                    new MsgRepository().getTimUserSign(true);
                } else {
                    initConverListener();
                    doLoginTuiKit(user);
                    LogUtils.e("---loginUser2TuiKit----- id = " + user.getUid());
                }
            }
        }
    }

    private void initConverListener() {
        V2TIMManager.getConversationManager().addConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();

            }

            @Override
            public void onSyncServerFailed() {
                super. onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                mHandler.post(() -> LiveBus.getDefault().absPostEvent(MsgConstants.EVENT_KEY_NEWMESSAFE, conversationList));

            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                if (conversationList != null && !conversationList.isEmpty()) {
                    mHandler.post(() -> LiveBus.getDefault().absPostEvent(MsgConstants.EVENT_KEY_CONVERSATION_CHANGED, conversationList));

                }
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                //数字转整数返回个数

                int unreadNum = Integer.parseInt(totalUnreadCount + "");
                mHandler.post(() -> LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_UI_SHOW_MESSAGE_NUM, unreadNum));
                getAssistantUnread(unreadNum);
            }
        });
    }


    /**
     * 清除全部缓存ID
     */
    public void clearAllCachedIds() {
        receivedIds.clear();
    }
    private void doLoginTuiKit(UserEntity user) {
        TUILogin.login(user.getUid(), user.getTxImSign(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("loginUser2TuiKit", "--------onSuccess");
                reqCount = 0; // 成功立刻清零
            }

            @Override
            public void onError(int code, String error) {
                if (code == -1 || code == 6206 || code == 70001 || code == 70002 || code == 70003) {
                    new MsgRepository().getTimUserSign(true);
                }
                if (code == 6208 && !handlerErr6208) {
                    handlerErr6208 = true;
                    doLoginTuiKit(user);
                }

                LogUtils.e("loginUser2TuiKit", "imLogin errorCode = " + code + ", errorInfo = " + error);
            }
        });

    }

    /**
     * 退出TUIKit
     */
    public void logout4TuiKit() {

        TUILogin.logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_IM_LOGIN_LOGOUT, false);
                LogUtils.e("--------logout4TuiKit  ---- onError:code" + code + ",msg:" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e("--------logout4TuiKit  ---- onSuccess");
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_IM_LOGIN_LOGOUT, true);
            }
        });
    }

    // 查询未读记录刷新UI
    public void updateUnreadNum() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                mHandler.post(() -> LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_UI_SHOW_MESSAGE_NUM, aLong.intValue()));
                getAssistantUnread(aLong.intValue());

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    // 查询助手未读
    public void getAssistantUnread(int all) {
        if (ASSISTANT_ID.isEmpty()) {
            ASSISTANT_ID = "c2c_" + SPUtils.getInstance().getString("assistant_uid");
        }
        V2TIMManager.getConversationManager().getConversation(ASSISTANT_ID, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if (TextUtils.equals(v2TIMConversation.getConversationID(), ASSISTANT_ID)) {
                    mHandler.post(() -> {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_UI_SHOW_MESSAGE_ASSISTANT_UNREAD_COUNT, v2TIMConversation);
                        // 获取助手未读，计算活动未读数量
                        int assistantUnread = all - v2TIMConversation.getUnreadCount();
                        getActivityCenterUnread(assistantUnread);
                    });
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e(TAG, "getAssistantUnread onError---" + i + ":" + s);
                mHandler.post(() -> LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_UI_SHOW_MESSAGE_NUM1, all));
            }
        });

    }

    // 查询活动未读
    public void getActivityCenterUnread(int all) {
        if (ACTIVITY_CENTER_UID.isEmpty()) {
            ACTIVITY_CENTER_UID = "c2c_" + SPUtils.getInstance().getString("activity_center_uid");
        }
        V2TIMManager.getConversationManager().getConversation(ACTIVITY_CENTER_UID, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                if (TextUtils.equals(v2TIMConversation.getConversationID(), ACTIVITY_CENTER_UID)) {
                    mHandler.post(() -> {
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_UI_SHOW_MESSAGE_ACTIVITY_CENTER_UNREAD_COUNT, v2TIMConversation.getUnreadCount());
                        // 计算不包含活动的总数
                        int restUnread = all - v2TIMConversation.getUnreadCount();
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_UI_SHOW_MESSAGE_NUM1, restUnread);
                    });
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e(TAG, "getActivityCenterUnread onError---" + i + ":" + s);
                mHandler.post(() -> LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_UI_SHOW_MESSAGE_NUM1, all));
            }
        });

    }


    /**
     * 检查当前是否在私聊聊天页面
     *
     * @return true-在私聊页面，false-不在私聊页面
     */
    private boolean isInPrivateChatPage() {
        Activity currentActivity = AppMemContext.currentActivity;
        if (currentActivity == null) {
            return false;
        }

        // 检查是否是FragmentActivity
        if (currentActivity instanceof androidx.fragment.app.FragmentActivity) {
            androidx.fragment.app.FragmentManager fragmentManager =
                    ((androidx.fragment.app.FragmentActivity) currentActivity).getSupportFragmentManager();

            // 检查是否有ChatMsgDialog或ImChatFragment（私聊页面）
            if (findPrivateChatFragment(fragmentManager)) {
                return true;
            }

            // 检查SubPageActivity中的Fragment（动态Fragment）
            if ("SubPageActivity".equals(currentActivity.getClass().getSimpleName())) {
                androidx.fragment.app.Fragment currentFragment = fragmentManager.findFragmentById(android.R.id.content);
                if (currentFragment != null) {
                    String fragmentClassName = currentFragment.getClass().getSimpleName();
                    if ("ImChatFragment".equals(fragmentClassName)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 递归查找私聊相关的Fragment
     *
     * @param fragmentManager FragmentManager
     * @return true-找到私聊Fragment，false-未找到
     */
    private boolean findPrivateChatFragment(androidx.fragment.app.FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }

        // 1. 检查当前FragmentManager中是否有ChatMsgDialog
        androidx.fragment.app.Fragment chatDialog = fragmentManager.findFragmentByTag("ChatMsgDialog");
        if (chatDialog != null) {
            return true;
        }

        // 2. 遍历所有Fragment
        List<androidx.fragment.app.Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (androidx.fragment.app.Fragment fragment : fragments) {
                if (fragment == null) {
                    continue;
                }

                String fragmentClassName = fragment.getClass().getSimpleName();

                // 检查是否是ImChatFragment或ChatMsgDialog
                if ("ImChatFragment".equals(fragmentClassName) ||
                        "ChatMsgDialog".equals(fragmentClassName)) {
                    if (fragment.isAdded() && !fragment.isRemoving()) {
                        return true;
                    }
                }

                // 递归检查子Fragment
                androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if (childFragmentManager != null && findPrivateChatFragment(childFragmentManager)) {
                    return true;
                }
            }
        }

        return false;
    }
}
