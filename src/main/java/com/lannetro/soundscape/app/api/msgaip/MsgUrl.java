/*
 * Relative request paths for the ucenter, dynamic and anchorExcitation services. Interface fields
 * are implicitly public static final, so MsgApiService can use them inside annotations.
 */
package com.lannetro.soundscape.app.api.msgaip;

public interface MsgUrl {
    String USER_QUICK_WORDS = "/ucenter/chat/getUserQuickWords";
    String UPDATE_USER_QUICK_WORDS = "/ucenter/chat/updateUserQuickWords";
    String ADD_USER_QUICK_WORDS = "/ucenter/chat/addUserQuickWords";
    String GET_HANDLE_CHANGE_RELATION = "/ucenter/userRelation/handleChangeRelation";
    String GET_RELATION_WITH = "/ucenter/userRelation/relationWith";
    String GET_USER_SIGN = "/ucenter/user/getUserSign";
    /**
     * This path and GET_USER_ADDFOLLOW have no leading slash, so Retrofit resolves them against
     * the base URL's path, while the slashed paths resolve from the host root.
     */
    String GET_USERCON_INFO = "ucenter/user/getUserConInfo";
    String GET_USER_ADDFOLLOW = "ucenter/follow/addFollow";
    String GET_NEW_NOTICECOUNT = "/dynamic/notice/getNewNoticeCount";
    String GET_FOLLOW_DYNAMIC_COUNT = "/dynamic/dynamicList/getFollowListCount";

    /**
     * 获取陪聊话术
     */
    String GET_MATCH_CHAT_TEASE = "/anchorExcitation/matchChat/getTease";


    /**
     * 获取匹配类型的话术
     */
    String GET_MATCH_CHAT_CHOOSE_TOPIC = "/anchorExcitation/matchChat/chooseTopic";


    /**
     * 获取通知列表
     */
    String GET_NOTICE_LIST = "/dynamic/notice/getNoticeListByType";
    /**
     * 话术过滤敏感词库
     */
    String COMMON_WORDS = "/ucenter/chat/commonWords";

    String GETINTIMACYBYTWOUSER = "/ucenter/user/getIntimacyByTwoUser";
    String BINDGUARD = "/ucenter/guard/bindGuard";
    String NEED_MONEY = "/ucenter/guard/needMoney";
    String GET_USER_GUARDIAN_INFO = "/ucenter/user/getUserGuardianInfo";

}
