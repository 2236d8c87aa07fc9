/*
 * Holds server endpoint paths as string constants, plus a few full URLs built from HttpConstants.
 * Most paths start with a slash and some do not. When resolved against a base URL that has a path,
 * the slashed form replaces that path while the other is appended under it. Plain literals are
 * compile-time constants copied into calling code. Values built from HttpConstants are computed
 * when this class is initialized.
 */
package com.lannetro.soundscape.app.api;

import com.lannetro.soundscape.app.repository.HttpConstants;

public class CommUrl {

    //充值余额不足
    public static final String BALANCE = "/ucenter/user/rechargeForBalanceInsufficient";

    //获取七牛Token
    public static final String GET_QI_NIU_TOKEN = "/common/uploadImage/getImageUploadToken";

    //获取音乐上传TOKEN
    public static final String UPLOAD_MUSIC = "/music/uploadMusic/getUploadMusicToken";
    //获取日志上传TOKEN
    public static final String GET_UPLOAD_LOG_TOKEN = "/app/deviceLog/getLogToken";

    /**
     * Upload token for a user's voice introduction; GET_USER_INFO_VOICE reads that introduction
     * back.
     */
    public static final String GET_UPLOAD_USER_SOUND_TOKEN = "/chara/userSound/getUploadUserSoundToken";

    //获取用户声音信息
    public static final String GET_USER_INFO_VOICE = "chara/userSound/getUserSound";

    //上传用户日志
    public static final String POST_APP_DEVICE_LOG_UPLOAD = "/app/deviceLog/uploadUserLog";

    /**
     * Profile lookup; USER_OTHERINFO and GET_USERCON_INFO are separate endpoints under the same
     * ucenter/user prefix.
     */
    public static final String GET_USER_INFO = "/ucenter/user/newGetUserInfo";

    /**
     * Token for a user log upload, a different endpoint from GET_UPLOAD_LOG_TOKEN above.
     */
    public static final String GET_DEVICE_LOG_USER_LOG_TOKEN = "/app/deviceLog/getUserLogToken";

    // 房间自定义背景图
    public static final String GET_DEVICE_LOG_GET_UPLOAD_ROOM_BACK_IMG = " /room/roomBackImg/uploadCustomizeRoomBackImg";
    // 获取礼物列表
    public static final String GET_GIFT_LIST = "/gift/giftList/getNewGiftTList";
    // 对面信息
    public static final String GET_FRIEND_ROOM_INFO = "ucenter/user/getFriendRoomInfo";

    // 活动入口
    public static final String IS_SHOW_ENTRANCE = "/activity/activityList/isShowEntrance";

    //  活动入口banner
    public static final String ACTIVITY_LIST_BANNER = "activity/activityList/banner";

    //粉丝团列表
    public static final String GET_USER_FANS_GROUP_LIST = "room/fansGroup/getUserFansGroupList";
    public static final String GET_POPULARANCHOR_LISTS = "/room/roomList/popularAnchor";
    /**
     * Same roomList prefix as GET_POPULARANCHOR_LISTS, but it names the newPopularAnchor endpoint.
     */
    public static final String GET_POPULARANCHOR_LISTS_New = "/room/roomList/newPopularAnchor";
    //    佩戴粉丝
    public static final String POST_SET_WEAR_FANS_BRAND = "room/fansGroup/wearFansBrand";

    public static final String GET_CHECK_UPDATE = "/common/appInfo/appVersion";

    public static final String GET_RECHARGE_LIST = "/ucenter/user/rechargeList";
    // 获取关注状态
    public static final String GET_IS_FOLLOW = "/ucenter/follow/getFollowStatus";

    //   打赏礼物
    public static final String YBSEND = "/gift/sendGift/ybsend";
    public static final String GETUSERFLOWINFO = "/ucenter/messagePackage/getUserFlowInfo";
    //获取流量包列表
    public static final String GETUSERPACKAGELIST = "/ucenter/messagePackage/getUserPackageList";
    public static final String GET_ADDUSRQUICKWORDS = "/ucenter/chat/addUserQuickWords";
    public static final String GET_WIPE_FANS_GROUP = "/room/fansGroup/wipeFansGroup";
    public static final String GET_JOINANCHOR_FANSGROUP = "/room/fansGroup/joinAnchorFansGroup";
    public static final String POST_OUT_FANS_GROUP = "/room/fansGroup/outFansGroup";
    //用户粉丝团列表
    public static final String POST_USER_HOST_FANS_LIST = "room/fansGroup/getFansGroupList";
    /**
     * Same endpoint as POST_SET_WEAR_FANS_BRAND except for the leading slash, so the two resolve
     * alike only when the base URL has no path.
     */
    public static final String POST_SET_WEAR_FANS_BRAND_NEW = "/room/fansGroup/wearFansBrand";
    public static final String GET_ANCHORFANS_GROUPINFO = "/room/fansGroup/getAnchorFansGroupInfo";
    public static final String POST_SET_SAVE_FANS_GROUP_TITLE = "room/fansGroup/saveFansGroupTitle";
    public static final String GET_USERCON_INFO = "ucenter/user/getUserConInfo";
    //        崩溃日志上传
    public static final String COLLAPSELOG = "app/deviceLog/iosCollapseLog";
    //  创建订单2
    public static final String CREATE_ORDER2 = "/mobile/limitpay/createOrder";
    /**
     * CREATE_ORDER and CREATE_ORDER3 hold the identical path, while CREATE_ORDER2 points at the
     * limitpay service instead of pay.
     */
    public static final String CREATE_ORDER = "/mobile/pay/createOrder";
    public static final String CREATE_ORDER3 = "/mobile/pay/createOrder";
    //  查单
    public static final String CHECK_ORDER = "/mobile/pay/checkOrder";
    //        获取快捷用语
    public static final String GET_USERQUICKWORDS = "/ucenter/chat/getUserQuickWords";
    /**
     * Resolves against the configured base host, like GET_USERQUICKWORDS.
     */
    public static final String GET_UPDATEUSERQUICKWORDS = "/ucenter/chat/updateUserQuickWords";
    // 绑定账号
    public static final String GET_BIND_ACCOUNT = "/ucenter/tpns/bindAccount";
    //        图片鉴黄上报
    public static final String IMGSCANREPORT = "/ucenter/chat/imgScanReport";
    //用户通用配置
    public static final String UCENTER_USERCONF_COMMONCONFS = "/ucenter/userconf/commonConfs";

    //用户通用配置更新
    public static final String UCENTER_USERCONF_UPDATECOMMON = "/ucenter/userconf/updateCommon";
    //        阅后即焚图片上传
    public static final String UPLOADREADDESTROYIMG = "/common/uploadImage/uploadReadDestroyImg";
    /**
     * Read-list check for chat; CHATFLOWCHECK and IS_AUDIO_TOKEN name two other chat checks.
     */
    public static final String CHATREADLISTCHECK = "/ucenter/chat/chatReadListCheck";
    public static final String CHATFLOWCHECK = "/ucenter/chat/chatflowcheck";
    public static final String IS_WECHAT_UNLOCK = "ucenter/user/isWechatUnlock";
    public static final String USER_OTHERINFO = "/ucenter/user/getUserOtherInfo";
    /**
     * Same path as updateUserInfo in CommServiceApi, with no leading slash in either.
     */
    public static final String UPDATE_USERINFO = "ucenter/user/updateUserInfo";
    public static final String ISALERTFOLLOW = "ucenter/follow/isAlertFollow";
    public static final String CLOSEALERTFOLLOW = "ucenter/follow/closeAlertFollow";
    public static final String GET_FATE_CONFIG = "/ucenter/chat/fateConfig";
    public static final String GET_CHAT_COMMON_PHRASE = "/chara/userLabel/getCommonPhrase";
    public static final String GET_CHAT_TRUTH_PHRASE = "/chara/userLabel/getTruthPhrase";
    public static final String GET_FREEZEUSERGUARD = "/ucenter/userGuard/freezeUserGuard";
    public static final String GET_USERFUARDCONFIG = "/ucenter/userGuard/getGuardConfig";
    public static final String AUDIO_TOKEN = "/ucenter/chat/getAudioToken";
    /**
     * GET_ANCHORGUARDLIST and GET_GETUSERGUARDLIST live under userGuard, while GUARDMELIST and
     * MYGUARDS live under a separate guard prefix.
     */
    public static final String GET_ANCHORGUARDLIST = "/ucenter/userGuard/getAnchorGuardList";
    public static final String GUARDMELIST = "/ucenter/guard/guardMeList";
    public static final String MYGUARDS = "/ucenter/guard/myGuards";
    public static final String GET_GETUSERGUARDLIST = "/ucenter/userGuard/getUserGuardList";

    /**
     * Full page URL rather than a path: the H5 base plus a hash route and a channel query. The
     * part after # stays on the client and is not sent in the HTTP request.
     */
    public static final String PROTECTION_PROGRAM_FOR_MINORS_URL = HttpConstants.BASE_H5_API + "/#/juveniletext?channel=hb";
    public static final String CHECK_YOUNG_BOY_PWD = "/ucenter/userconf/checkYoungPwd";
    public static final String CHOOSE_YOUNG_BOY = "/ucenter/userconf/getYoungsters";
    public static final String OPEN_OR_CHOOSE_YOUNG_BOY = "/ucenter/userconf/openOrCloseYoungsters";
    /**
     * CLOSE_YOUNG_BOY and OPEN_YOUNG_BOY both reuse the getYoungsters path of CHOOSE_YOUNG_BOY;
     * the openOrCloseYoungsters path is held in OPEN_OR_CHOOSE_YOUNG_BOY.
     */
    public static final String CLOSE_YOUNG_BOY = CHOOSE_YOUNG_BOY;
    public static final String OPEN_YOUNG_BOY = CHOOSE_YOUNG_BOY;
    public static final String CHOOSE_RECOMMENDROOM = "/room/roomList/getRecommendPraty";
    public static final String IS_AUDIO_TOKEN = "/ucenter/chat/chatcheck";

    public static final String MONRHLY_CARDINFO = "/ucenter/userMonthlyCard/getMonthlyCardInfo";

    public static final String SET_APP_POP_WINDOW_STATUS = "/common/mobileartist/setAppPopWindowStatus";

    public static final String GET_SOUND_COPYWRITING = "/chara/userSound/getSoundCopywriting";

    /**
     * Built by method calls, so these are not compile-time constants. Their values are fixed once,
     * when CommUrl is first initialized.
     */
    public static final String GIFT_IMG_URL = HttpConstants.GIFT_IMG();
    public static final String SVGA_IMG_URL = HttpConstants.GIFT_SVGA();

    public static final String GET_NEW_NOTICECOUNT = "/dynamic/notice/getNewNoticeCount";

    /**
     * Matches the path of getIsLock in CommServiceApi, as the next two constants match
     * getVerifyRoomLock and getGameList.
     */
    public static final String GET_GETISLOCK = "/room/roomLock/getIsLock";

    public static final String GET_ROOMLOCK_VERIFY_ROOM_LOCK = "/room/roomLock/verifyRoomLock";

    public static final String GET_GAME_LIST = "/game/common/gameList";

    /**
     * Versioned variant of GET_USER_FANS_GROUP_LIST, which has no leading slash.
     */
    public static final String GET_USER_FANS_GROUP_LIST_NEW = "/room/fansGroup/getUserFansGroupListNewVersion";

    // 获取用户库存的礼物
    public static final String GET_USER_STOCK_GIFT = "/gift/giftList/getUserSotckGift";
}
