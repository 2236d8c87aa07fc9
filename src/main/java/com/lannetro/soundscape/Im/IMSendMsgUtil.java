package com.lannetro.soundscape.Im;

import com.lannetro.soundscape.utils.GsonHelper;

/**
 * Builds custom message JSON of the form {type, data}; the constants below are the values written
 * into the type field.
 */
public class IMSendMsgUtil{
    private static final String TAG = "IMSendMsgWrapper";


    /**
     * The values 4 to 11 are all distinct, so a new message kind needs an unused number.
     */
    public static final int TYPE_AUTO_RESPONSE_GIFT_TIPS = 7;

    public static final int TYPE_SEND_DECORATION = 6;

    public static final int TYPE_PRIVACY_MSG = 8;
    public static final int TYPE_SEND_RELATION_MESSAGE = 11;

    public static final int TYPE_SEND_TRIKE_MESSAGE = 10;
    public static final int TYPE_FAN_QIE_ASSISTANT = 9;

    public static final int TYPE_TRUTH_QUESTION = 4;
    public static final int TYPE_TRUTH_ANSWER = 5;


    public static void sendInvateMsg(String uid, String jsonInvate) {
    }



    public static void sendStrikeMsg(String uid, String jsonStrike) {
    }

    public static void sendStrikeTextMsg(String uid, String customTxtJosn) {
    }

    public static void sendLikeMsg(String string, String jsonLike) {

    }

    /**
     * Wraps a body as a truth question (type 4); getAnswerMsgJson differs only in using type 5.
     */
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

    /**
     * json must parse as an InvateMsgEntity, and the parsed object becomes the data field.
     */
    private static String getMsgJson(String json, int type) {

        CustomMsgEntity sendMsgBean = new CustomMsgEntity();
        sendMsgBean.setType(type);

        InvateMsgEntity invateMsgEntity = (InvateMsgEntity) GsonHelper.json2Bean(json, InvateMsgEntity.class);
        sendMsgBean.setData(invateMsgEntity);
        String nowCustomMes = GsonHelper.bean2Json(sendMsgBean);
        return nowCustomMes;
    }

    /**
     * Unlike getMsgJson, the text is not parsed but stored as the content string, so it ends up
     * escaped inside the outer JSON.
     */
    private static String getLikeMsgJson(String json, int type) {
        CustomMsgEntity sendMsgBean = new CustomMsgEntity();
        sendMsgBean.setType(type);
        LikeMsgEntity likeMsgEntity = new LikeMsgEntity();
        likeMsgEntity.setContent(json);
        sendMsgBean.setData(likeMsgEntity);
        String nowCustomMes = GsonHelper.bean2Json(sendMsgBean);
        return nowCustomMes;
    }
}
