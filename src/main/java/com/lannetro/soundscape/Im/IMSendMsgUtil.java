/*
 * Builds a JSON envelope of a numeric type plus a data body through CustomMsgEntity and sends it
 * as a one-to-one custom instant message. Invitations parse the caller's JSON into an
 * InvateMsgEntity, while like and strike-text messages wrap the raw string as LikeMsgEntity
 * content and also use it as the description. The truth question and answer helpers only return
 * the envelope JSON and send nothing.
 */
package com.lannetro.soundscape.Im;

import com.lannetro.soundscape.utils.GsonHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class IMSendMsgUtil{
    private static final String TAG = "IMSendMsgWrapper";


    /**
     * Envelope type codes; the send paths here use 10, 17 and 18, and the truth helpers use 4 and
     * 5.
     */
    public static final int TYPE_AUTO_RESPONSE_GIFT_TIPS = 7;

    public static final int TYPE_SEND_DECORATION = 6;

    public static final int TYPE_PRIVACY_MSG = 8;
    public static final int TYPE_SEND_RELATION_MESSAGE = 11;

    public static final int TYPE_SEND_TRIKE_MESSAGE = 10;
    public static final int TYPE_FAN_QIE_ASSISTANT = 9;

    public static final int TYPE_TRUTH_QUESTION = 4;
    public static final int TYPE_TRUTH_ANSWER = 5;


    /** Room invitation and like: kinds outside 4 to 11, shown in the chat by their description. */
    public static final int TYPE_INVATE_MSG = 17;
    public static final int TYPE_LIKE_MSG = 18;

    public static void sendInvateMsg(String uid, String jsonInvate) {
        send(uid, getMsgJson(jsonInvate, TYPE_INVATE_MSG), "[房间邀请]");
    }



    public static void sendStrikeMsg(String uid, String jsonStrike) {
        // The strike payload is parsed as an invitation body but sent with no description.
        send(uid, getMsgJson(jsonStrike, TYPE_SEND_TRIKE_MESSAGE), null);
    }

    public static void sendStrikeTextMsg(String uid, String customTxtJosn) {
        send(uid, getLikeMsgJson(customTxtJosn, TYPE_SEND_TRIKE_MESSAGE), customTxtJosn);
    }

    public static void sendLikeMsg(String string, String jsonLike) {

        send(string, getLikeMsgJson(jsonLike, TYPE_LIKE_MSG), jsonLike);
    }

    /**
     * Sends to uid as the receiver with no group, priority 0, not online-only, and no offline push
     * info or callback, so the outcome is not observed.
     */
    private static void send(String uid, String json, String description) {
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(json.getBytes(StandardCharsets.UTF_8), description, null);
        V2TIMManager.getMessageManager().sendMessage(msg, uid, null, 0, false, null, null);
    }

    public static String getTruthMsgJson(BaseCustomMsgBodyEntity baseCustomMsgBodyEntity) {
        CustomMsgEntity sendMsgBean = new CustomMsgEntity();
        sendMsgBean.setType(TYPE_TRUTH_QUESTION);
        sendMsgBean.setData(baseCustomMsgBodyEntity);
        return GsonHelper.bean2Json(sendMsgBean);
    }

    public static String getAnswerMsgJson(BaseCustomMsgBodyEntity baseCustomMsgBodyEntity) {
        CustomMsgEntity sendMsgBean = new CustomMsgEntity();
        sendMsgBean.setType(TYPE_TRUTH_ANSWER);
        sendMsgBean.setData(baseCustomMsgBodyEntity);
        return GsonHelper.bean2Json(sendMsgBean);
    }

    private static String getMsgJson(String json, int type) {

        CustomMsgEntity sendMsgBean = new CustomMsgEntity();
        sendMsgBean.setType(type);

        // Fields in the input JSON that InvateMsgEntity lacks are dropped when it is serialized
        // again.
        InvateMsgEntity invateMsgEntity = GsonHelper.json2Bean(json, InvateMsgEntity.class);
        sendMsgBean.setData(invateMsgEntity);
        return GsonHelper.bean2Json(sendMsgBean);
    }

    private static String getLikeMsgJson(String json, int type) {
        CustomMsgEntity sendMsgBean = new CustomMsgEntity();
        sendMsgBean.setType(type);
        // The content holds the caller's whole string unparsed; for example, "hi" becomes data
        // content "hi".
        LikeMsgEntity likeMsgEntity = new LikeMsgEntity();
        likeMsgEntity.setContent(json);
        sendMsgBean.setData(likeMsgEntity);
        return GsonHelper.bean2Json(sendMsgBean);
    }
}
