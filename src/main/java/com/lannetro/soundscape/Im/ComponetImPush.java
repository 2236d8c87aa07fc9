/*
 * Routes calls made to the "cp_push" component, by action name and the "kpm" parameter, to IM
 * login and logout, custom message sending, offline push setup, notice screens, and fragment or
 * dialog creation. Results go back through CC.sendCCResult only for the fragment request and
 * offline data actions, and onCall returns false for every action. onCallError writes local tip
 * messages into a one-to-one conversation when a call fails with code 401 or 403.
 */
package com.lannetro.soundscape.Im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.IMainThread;
import com.billy.cc.core.component.annotation.AllProcess;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.ui.fragment.message.ActivityCenterActivity;
import com.lannetro.soundscape.ui.fragment.message.ImChatFragment;
import com.lannetro.soundscape.ui.fragment.message.MessageHomeFragment;
import com.lannetro.soundscape.ui.fragment.message.NoticeListActivity;
import com.lannetro.soundscape.ui.fragment.message.SocialFragment;
import com.lannetro.soundscape.ui.fragment.message.messageutil.ChatInfo;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.ChatMessageBuilder;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

@AllProcess
public class ComponetImPush implements IComponent, IMainThread {


    /**
     * Name under which CC routes calls to this component; callers must use exactly "cp_push".
     */
    @Override
    public String getName() {
        return "cp_push";
    }


    @Override
    public boolean onCall(CC cc) {
        String TAG = "TagA";
        Log.d(TAG, "call id = " + cc.getCallId() + " - act name = " + cc.getActionName() + "cp name = " + cc.getComponentName());
        // kpm selects the sub-task inside each action; when it is null, TextUtils.equals matches
        // none of the cases.
        String kpm = cc.getParamItem("kpm");
        String actionName = cc.getActionName();
        switch (actionName) {
            case "a_init":
                LogUtils.e("ComponetImPush", "--------init----ComponetImPush---");
                // Starts loading the truth question list in the background; the call returns right
                // away.
                ChatTruthManager.getInstance().init(cc.getContext());
                break;
            case "a_task":
                Log.d(TAG, "success 11111");
                // Each branch compares kpm in turn, and a value that matches none leaves a_task
                // doing nothing.
                if (TextUtils.equals(kpm, "login_im")) {
                    Log.e(TAG, "-FLAG_LOGIN_IM-");
                    TxImUikitWrapper.getInstance().loginUser2TuiKit();
                } else if (TextUtils.equals(kpm, "logout_im")) {
                    Log.e(TAG, "-FLAG_LOGOUT_IM-");
                    TxImUikitWrapper.getInstance().logout4TuiKit();
                } else if (TextUtils.equals(kpm, "um_start_push")) {
                    // Only logs; no work is done for this task.
                    LogUtils.e("---FLAG_UM_STAR_PUSH_TASK---");
                } else if (TextUtils.equals(kpm, "on_enter_main_tab")) {
                    LogUtils.e("---FLAG_ON_ENTER_MIAN_TAB_TASK---");
                    LogUtils.e("MessageCenterFragment","FLAG_ON_ENTER_MIAN_TAB_TASK --------------- " );
                    TxImUikitWrapper.getInstance().updateUnreadNum();
                } else if (TextUtils.equals(kpm, "send_invate_msg")) {
                    // kpm2 is the receiving user id and custom_invate_json the payload; the like
                    // and strike branches read the same two keys.
                    IMSendMsgUtil.sendInvateMsg((String) cc.getParamItem("kpm2"), (String) cc.getParamItem("custom_invate_json"));
                } else if (TextUtils.equals(kpm, "send_like_msg")) {
                    IMSendMsgUtil.sendLikeMsg((String) cc.getParamItem("kpm2"), (String) cc.getParamItem("custom_invate_json"));
                } else if (TextUtils.equals(kpm, "send_trike_msg")) {
                    IMSendMsgUtil.sendStrikeTextMsg((String) cc.getParamItem("kpm2"), (String) cc.getParamItem("custom_invate_json"));
                } else if (TextUtils.equals(kpm, "task_call_error")) {
                    onCallError(cc);
                } else if(TextUtils.equals(kpm,"v2TIMOfflinePushConfig")){
                    v2TIMOfflinePushConfig(cc);
                }


                break;
            case "a_get_fg":
                Log.e(TAG, "ACTION_GET_FRAGMENT: ");
                if (TextUtils.equals(kpm, "msg")) {
                    // Both "msg" and "msg_center" answer under the key dt_msg_fg, so callers read
                    // the same key for either fragment.
                    CC.sendCCResult(cc.getCallId(), CCResult.success("dt_msg_fg", new MessageHomeFragment()));
                }
                else if (TextUtils.equals(kpm, "msg_center")) {
                    CC.sendCCResult(cc.getCallId(), CCResult.success("dt_msg_fg", new SocialFragment()));
                }
                else if (TextUtils.equals(kpm, "flag_conversation_list")) {
                    // Dialogs are returned as new instances without arguments; ChatMsgDialog adds
                    // no chat fragment unless the caller sets its arguments before showing it.
                    CC.sendCCResult(cc.getCallId(), CCResult.success("flag_conversation_list", new ConversationDialog()));
                } else if (TextUtils.equals(kpm, "flag_msg_list")) {
                    CC.sendCCResult(cc.getCallId(), CCResult.success("flag_msg_list", new ChatMsgDialog()));
                }
                break;
            case "a_start_act":
                if (TextUtils.equals(kpm, "chat_with")) {
                    // key_chat_user must hold a UserEntity; its status is forwarded as UserStatus.
                    UserEntity userEntity = cc.getParamItem("key_chat_user");
                    int type = userEntity.getStatus();
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setId(userEntity.getUid());
                    chatInfo.setChatName(userEntity.getNickname());
                    // Chat type is fixed at 1, the same value ChatMsgDialog uses.
                    chatInfo.setType(1);

                    // A pending preselected message (select type 1) is carried into ChatInfo once,
                    // and the type is then reset to 0 on the passed entity, so the next chat opens
                    // without it.
                    if(userEntity.getToImselectType() == 1){
                        chatInfo.setToSelectMsg(true);
                        chatInfo.setToSelectMsgString(userEntity.getToImselectMsg());

                        userEntity.setToImselectType(0);

                    }else {
                        chatInfo.setToSelectMsg(false);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("chatInfo", chatInfo);
                    bundle.putInt("UserStatus", type);
                    // Opens ImChatFragment in a sub-page activity under the chatInfo and
                    // UserStatus keys, the same keys ChatMsgDialog gives its child.
                    SubPageActivity.startSubPageActivity(cc.getContext(), ImChatFragment.class, bundle);
                    AppMemContext.isShowChargeWindow = true;
                    break;
                } else if (TextUtils.equals(kpm, "notice_list")) {
                    startNoticeListActivity(cc);
                    break;
                } else if (TextUtils.equals(kpm, "key_to_activity_center")) {
                    start2ActivityCenterActivity(cc);
                    break;
                }
                break;
            case "get_im_offline_data":
                // 处理离线推送的intent
                Intent intent = cc.getParamItem("key_im_offline_intent");
                // No result is sent when parsing yields null.
                String data = OfflineMessageDispatcher.parseOfflineMessage(intent);
                if (data != null) {
                    LogUtils.e("offline", data);
                    CC.sendCCResult(cc.getCallId(), CCResult.success("key_im_offline_data", data));
                }

                break;
            case "action_get_dialog":
                // Accepted, but nothing is done.
                break;
            case "action_cancel_zhibo_notify":
                // There is no break here, so control falls into default, which only breaks.
                PushMsgHandleManager.getInstance().cancelKaiBoNotification(cc.getContext());
            default:
                break;
        }
        return false;

    }

    /**
     * Turns a failed call into tip messages stored locally in the conversation with uid, with the
     * current user as sender, and never sends them. Code 403 adds one tip (sub_type 7), 401 adds
     * two (sub_type 8 plus a gift prompt), and any other code adds none.
     */
    private void onCallError(CC cc) {
        String uid = cc.getParamItem("key_callerror_uid");
        // type and code are read as ints; type becomes the envelope type of the first tip.
        int type = cc.getParamItem("key_callerror_type");
        int code = cc.getParamItem("key_callerror_code");
        switch (code) {
            case 403:
                try {
                    JSONObject messageJson = new JSONObject();
                    messageJson.put("type", type);
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("sub_type", 7);
                    dataJson.put("duration", "");
                    messageJson.put("data", dataJson);

                    // With type 3 this reads {"type":3,"data":{"sub_type":7,"duration":""}}.
                    String nowCustomMes = messageJson.toString();
                    TUIMessageBean messageInfo = ChatMessageBuilder.buildCustomMessage(nowCustomMes,"[对方已离线]",   "[对方已离线]".getBytes(StandardCharsets.UTF_8));
                    // Both callbacks are empty, so the insert outcome is not used.
                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(messageInfo.getV2TIMMessage(), uid, AppMemContext.getUserEntiry().getUid(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                        }

                        @Override
                        public void onError(int i, String s) {
                        }
                    });
                } catch (Exception e) {
                }
                break;
            case 401:
                // One try wraps both tips, so an exception at any step skips whatever of this case
                // remains.
                try {
                    JSONObject messageJson = new JSONObject();
                    messageJson.put("type", type);
                    JSONObject dataJson = new JSONObject();
                    dataJson.put("sub_type", 8);
                    dataJson.put("duration", "");
                    messageJson.put("data", dataJson);

                    String nowCustomMes = messageJson.toString();
                    TUIMessageBean messageInfo = ChatMessageBuilder.buildCustomMessage(nowCustomMes,"[对方开启了免打扰]",   "[对方开启了免打扰]".getBytes(StandardCharsets.UTF_8));
                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(messageInfo.getV2TIMMessage(), uid, AppMemContext.getUserEntiry().getUid(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                        }

                        @Override
                        public void onError(int i, String s) {
                        }
                    });


                    // The second 401 tip uses fixed envelope type 8 rather than the caller's type,
                    // with sub_type 2 and a content_list holding a text entry (jump_type 0)
                    // followed by a gift entry (jump_type -1).
                    JSONObject giftTipJson = new JSONObject();
                    giftTipJson.put("type", 8);
                    JSONObject giftTipDataJson = new JSONObject();
                    giftTipDataJson.put("sub_type", 2);
                    giftTipDataJson.put("duration", "");
                    JSONArray jsonArray = new JSONArray();


                    JSONObject textEntryJson = new JSONObject();
                    textEntryJson.put("jump_type", 0);
                    textEntryJson.put("text", "对方设置了不接受呼叫，先送个礼物逗逗TA吧~");
                    jsonArray.put(textEntryJson);

                    JSONObject giftEntryJson = new JSONObject();
                    giftEntryJson.put("jump_type", -1);
                    giftEntryJson.put("text", "送礼物");
                    jsonArray.put(giftEntryJson);

                    giftTipDataJson.put("content_list", jsonArray);
                    giftTipJson.put("data", giftTipDataJson);

                    // Serialized as
                    // {"type":8,"data":{"sub_type":2,"duration":"","content_list":[text entry,
                    // gift entry]}}, in the order the entries were put.
                    String nowCustomMes2 = giftTipJson.toString();

                    TUIMessageBean messageInfo2 = ChatMessageBuilder.buildCustomMessage(nowCustomMes2,"[对方开启了免打扰]",   "[对方开启了免打扰]".getBytes(StandardCharsets.UTF_8));
                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(messageInfo2.getV2TIMMessage(), uid, AppMemContext.getUserEntiry().getUid(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                        }

                        @Override
                        public void onError(int i, String s) {
                        }
                    });



                } catch (Exception e) {
                }

                break;
            default:
                break;
        }
    }

    private void startNoticeListActivity(CC cc) {
        Intent intent = new Intent(cc.getContext(), NoticeListActivity.class);
        CommUtils.startActivity(cc.getContext(), intent);
    }


    private void start2ActivityCenterActivity(CC cc) {
        ActivityCenterActivity.Companion.startAct(cc.getContext());
    }

   private void v2TIMOfflinePushConfig(CC cc){
       // The push token from k_tpns_token is registered with business id 0; success and failure
       // are both ignored.
       String tpns_token = cc.getParamItem("k_tpns_token");
       //设置离线推送配置
       V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(0,tpns_token);

       V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
           @Override
           public void onSuccess() {

           }

           @Override
           public void onError(int code, String desc) {

           }
       });
   }

    @Override
    public Boolean shouldActionRunOnMainThread(String actionName, CC cc) {
        // Returns null for every action name.
        return null;
    }
}
