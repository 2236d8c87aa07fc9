/*
 * Holds server endpoint paths as string constants, each a relative path whose first segment names
 * a module such as oAuth, common, ucenter, dynamic, chara, gift, room, mobile or task. The class
 * has no methods and no state beyond these fields; other code reads a field and hands the path to
 * its own request layer. Every field is a public static final String set from a literal, so Java
 * treats it as a compile-time constant and copies the value into each class that reads it, and an
 * edited path only reaches those readers once they are recompiled. Paths are written both with and
 * without a leading slash, and several constants hold the same path, so editing one leaves its
 * twins unchanged.
 */
package com.lannetro.soundscape.app.api.usrapi;

/**
 * Plain holder of constants; it declares no constructor, so Java supplies a public no-argument
 * one, but nothing here needs an instance.
 */
public class UserUrl {

    // 注销账号
    public static final String CANCELLATION = "/oAuth/regLogin/cancellation";

    // 消息登录发送
    public static final String MSG_LOGIN_SEND = "/common/message/msgLoginSend";

    // 注销验证码发送
    public static final String CANCELLATION_SEND_MSG = "/common/message/logoutSend";


    // 密码登录验证码
    public static final String PASSWORD_VERIFICATION_CODE = "/common/message/msgPassWordSend";

    //消息绑定发送
    public static final String MSG_BIND_SEND = "/common/message/msgBindingSend";

    // 重置密码
    public static final String RESET_PASSWORD = "/oAuth/userVerify/changePassword";

    // 设置密码
    public static final String SET_PASSWORD = "/oAuth/userVerify/resetPWD";

    // 修改密码
    public static final String USER_CHANGE_PWD = "/oAuth/userVerify/changePWD";

    // 首次设置密码
    public static final String USER_SET_PWD = "/oAuth/userVerify/setPWD";

    // 手机号登录
    public static final String OAUTH_REGLOGIN_LOGIN = "/oAuth/regLogin/login";

    // 密码登录
    public static final String OAUTH_REGLOGIN_PASSWORD_LOGIN = "/oAuth/regLogin/passlogin";

    // 退出登录
    public static final String USER_LOGIN_OUT = "/oAuth/regLogin/loginOut";

    //app配置
    public static final String GET_SERVER_CONFIG = "/common/appConf/serverConfig";
    //取消注销应用

    public static final String OAUTH_REVOKEUSERCANCELAPPLY = "/oAuth/regLogin/revokeUserCancelApply";

    //第三方登录
    public static final String OAUTH_THIRDLOGIN = "/oAuth/thirdLogin/index";

    /**
     * Holds /ucenter/userAlbum/getUserPhoto, the same string as GET_USER_ALBUM further down, so a
     * change to one does not move the other.
     */
    public static final String USERPHOTO = "/ucenter/userAlbum/getUserPhoto";
    //查询资产
    public static final String GET_USER_GETBALANCE = "ucenter/user/getBalance";

    //删除图片
    public static final String GET_DEL_PHOTO = "/ucenter/userAlbum/delPhoto";

    //获取token
    public static final String GET_USER_PHOTO = "/dynamic/photo/uploadAlbumToken";

    //调整相册
    public static final String RESORTPHOTO = "/ucenter/userAlbum/resortPhoto";

    //封面
    public static final String GET_CERT_SETBACKGROUN = "/ucenter/userAlbum/setBackGround";

    //点赞头像
    public static final String GET_LIKE_HEADIMG = "ucenter/user/likeHeadimg";

    //点赞相册照片
    public static final String GET_LIKE_PHOTO = "ucenter/userAlbum/likePhoto";


    /**
     * 签名视频上传token
     */
    public static final String UPLOAD_SIGN_VIDEO_TOKEN = "chara/userVideo/getUploadUserVideoToken";
    //签名删除
    public static final String SIGN_VIDEO_DELETE = "chara/userVideo/deleteUserVideo";
    //签名视频
    public static final String SIGN_VIDEO_INFO = "chara/userVideo/getUserVideo";

    //获取声音
    public static final String GET_USER_SOUND = "chara/userSound/getUserSound";
    //用户声音上传token
    public static final String GET_UPLOAD_USER_SOUND_TOKEN = "/chara/userSound/getUploadUserSoundToken";

    //发布音乐
    public static final String GET_PUBLISH_SOUND_TOKEN = "music/uploadMusic/getUploadMusicToken";

    //用户新装扮
    public static final String GET_NEW_DRESS = "/ucenter/dress/getUserNewDress";

    //房间管理员list
    public static final String GET_ROOM_MANAGER = "room/roomManage/getManagerList";

    //搭讪
    public static final String GET_BECKONING = "ucenter/chat/beckoning";

    //房间管理员撤销
    public static final String GET_ROOMMANAGE_CANCLEROOMMANAGER = "/room/roomManage/cancleRoomManager";


    //我的装扮
    public static final String GET_MINE_DRESS = "/ucenter/dress/index";
    /**
     * Points at ucenter/useProp/newIndex, not the ucenter/dress module of the constant above it,
     * even though its name starts with GET_DRESS.
     */
    public static final String GET_DRESS_USE_PROP_INDEX = "/ucenter/useProp/newIndex";
    //背包 接口
    public static final String GET_MINE_PACKAGE = "/ucenter/userPackage/getMyPackage";
    //我的房间
    public static final String GET_MY_ROOM = "/ucenter/userRoom/getMyRoom";

    //守护所需金额
    public static final String URL_NEED_MONEY = "ucenter/guard/needMoney";


    //认证
    public static final String UP_IDCARD_FILE = "/common/uploadImage/uploadPhoto";
    // 用户相册
    public static final String GET_USER_GETUSERPHOTO = " /ucenter/userAlbum/getUserPhoto";
    // 真人认证
    public static final String REAL_PERSON_AUTH = "ucenter/auth/realPersonAuth";

    //删除相册
    public static final String GET_USER_DELPHOTO = "/ucenter/userAlbum/delPhoto";

    //查询工作
    public static final String GET_JOB_LIST = "ucenter/user/getOccupationList";

    //用户装扮类型
    public static final String GET_USER_DRESSTYPE = "ucenter/dress/getUserDressType";

    //申请关系
    public static final String GET_APPLY_RELATION = "/ucenter/userRelation/applyRelation";

    //解除守护
    public static final String GET_RELIEVEGUARD = "ucenter/guard/relieveGuard";

    /**
     * 用户声音
     */
    public static final String GET_USER_INFO_VOICE = "/chara/userSound/getUserSound";

    //网易code状态
    public static final String GET_USER_APPINFO_NETEASECODE_STATUS = "/common/appInfo/getNetEaseCodeStatus";

    //开场白和激活守护
    public static final String GET_PROLOGUE = "/ucenter/user/getPrologue";
    /**
     * Listed under the same comment as GET_PROLOGUE but lives in ucenter/userGuard, a different
     * module from the ucenter/guard paths held by URL_NEED_MONEY and GET_RELIEVEGUARD.
     */
    public static final String ACTIVATEGUARD = "/ucenter/userGuard/activateGuard";

    //礼物墙标签
    public static final String GIFT_GIFTWALL_GETALLLABEL = "gift/giftWall/getAllLabel";

    //礼物墙列表查询
    public static final String UCENTER_DRESS_GETUSERGIFTWALLNEW = "ucenter/dress/getUserGiftWallNew";

    //设置黑名单
    public static final String GET_USER_REPORTBLACK_SETBLACK = "/ucenter/reportBlack/setBlack";
    /**
     * Same value as GET_USER_REPORTBLACK_SETBLACK directly above; CANCEL_BLACKLISI further down
     * holds the same path without the leading slash, so three constants lead to setBlack.
     */
    public static final String SHINELDING = "/ucenter/reportBlack/setBlack";

    //随机用户名和头像
    public static final String GET_USER_RECOMMEND_AVATAR = "/ucenter/user/randomUsernameAndHead";

    //关系列表
    public static final String GET_RELATION_LISTS = "/ucenter/userRelation/relationLists";

    //任务列表
    public static final String GET_YB_TASKLIST = "mobileapp/taskCenter/ybTaskList";

    //实名认证
    public static final String GET_FACEID = "ucenter/auth/getFaceId";
    /**
     * Shares the ucenter/auth module with GET_FACEID and REAL_PERSON_AUTH; this class only names
     * the paths and sets no order in which they are called.
     */
    public static final String GET_CERT_CALLBACK = "ucenter/auth/syncRealnameAuth";


    //查询用户状态
    public static final String SET_USER_STATUS = "/ucenter/user/getUserStatus";


    //活动列表
    public static final String GET_ACT_LIST = "/activity/activityList/getActList";

    //充值幸运奖励
    public static final String RECHARGE_LUCK_AWARD = "mobile/pay/rechargeLuckAward";
    //用户已穿戴装扮
    public static final String GET_MINE_DRESSED = "/ucenter/dress/getUserDress";


    //用户动态

    public static final String GET_DYNAMIC_PHOTO_UPLOADTOKEN = "/dynamic/photo/getUploadToken";
    /**
     * Differs from the photo token path above only in the dynamic/video segment; both end in
     * getUploadToken, unlike the album token path /dynamic/photo/uploadAlbumToken held by
     * GET_USER_PHOTO.
     */
    public static final String GET_DYNAMIC_VIDEO_UPLOADTOKEN = "/dynamic/video/getUploadToken";

    /**
     * Written without a leading slash, unlike the upload-token paths just above it in the same
     * dynamic module.
     */
    public static final String ADD_DYNAMIC = "dynamic/dynamicAction/addDynamic";
    public static final String GET_RECOMMEND_TOPIC_LIST = "/dynamic/topic/getRecommendTopicList";
    /**
     * This and the next path both sit in dynamic/dynamicList, the module that also holds
     * getUserDynamicList and getRecommendDynamicList further down.
     */
    public static final String GET_FIND_DYNAMIC = "/dynamic/dynamicList/dynamicIndex";
    public static final String GET_FOLLOW_DYNAMIC = "/dynamic/dynamicList/dynamicFollow";
    /**
     * The one path in this class under dynamic/notice.
     */
    public static final String GET_NEW_NOTICECOUNT = "/dynamic/notice/getNewNoticeCount";

    /**
     * Same path as EVENT_GET_USER_DYNAMIC lower down, which adds the leading slash.
     */
    public static final String GET_USER_DYNAMICLIST = "dynamic/dynamicList/getUserDynamicList";
    /**
     * Same path as GET_DYNAMIC_COMM_LIST at the end of the class, which adds the leading slash.
     */
    public static final String GET_DYNAMIC_COMMENT_LIST = "dynamic/comment/getDynamicCommentList";
    /**
     * Same path as EVENT_DYNAMIC_PRAISE, which adds the leading slash; CANCEL_PRAISE on the next
     * line pairs with EVENT_DYNAMIC_CANCLE_PRAISE in the same way.
     */
    public static final String ADD_PRAISE = "dynamic/praise/addPraise";
    public static final String CANCEL_PRAISE = "dynamic/praise/cancelPraise";

    /**
     * Dynamics and comments are reported through the dynamic module, while GET_RORT_USER two lines
     * down goes to ucenter/reportBlack, the module that also holds setBlack, getUserBlackList and
     * userFeedBack.
     */
    public static final String GET_RORT_DYNAMIC = "dynamic/dynamicAction/reportDynamic";
    public static final String GET_RORT_COMMENT = "dynamic/comment/reportComment";
    public static final String GET_RORT_USER = "ucenter/reportBlack/reportUser";

    /**
     * Both access paths sit in dynamic/access, a different module from ucenter/userVisit used by
     * GET_USER_VISIT_NEW.
     */
    public static final String ADD_ACCESS_USEER = "/dynamic/access/accessUser";
    public static final String GET_ACCESS_USEER_LIST = "/dynamic/access/getAccessUserList";

    /**
     * Same path as UC_ADD_FOLLOW further down; CANCLE_FOLLOW on the next line matches
     * UC_CANCLE_FOLLOW the same way, and the path segment keeps the cancle spelling.
     */
    public static final String ADD_FOLLOW = "/ucenter/follow/addFollow";
    public static final String CANCLE_FOLLOW = "/ucenter/follow/cancleFollow";
    public static final String GET_ADD_FOLLOW = " ucenter/follow/addFollow";
    public static final String GET_CANCLE_FOLLOW = " ucenter/follow/cancleFollow";

    /**
     * Listing path in dynamic/praise, the module of addPraise and cancelPraise.
     */
    public static final String GET_PRAISE_LIST = "dynamic/praise/praiseList";


    //收藏列表
    public static final String COLLECT_LIST = "/ucenter/collect/collectList";

    //话题
    public static final String GET_TOPIC_SEARCH_RESULT = "/dynamic/topic/search";
    /**
     * Topic info and topic dynamic lists stay in dynamic/topic, while following, unfollowing and
     * the followed-topic list go to dynamic/topicFollow.
     */
    public static final String GET_TOPIC_DETAIL_INFO = "/dynamic/topic/getTopicInfo";
    public static final String SEND_FOLLOW_TOPIC = "/dynamic/topicFollow/sendFollowTopic";
    public static final String SEND_CANCEL_FOLLOW_TOPIC = "/dynamic/topicFollow/cancleFollowTopic";
    public static final String GET_TOPIC_DYNAMIC_LIST = "/dynamic/topic/getTopicDynamicList";
    public static final String GET_DYNAMIC_FOLLOW_TOPIC_LIST = "/dynamic/topicFollow/getFollowTopicList";
    /**
     * Lives in dynamic/dynamicList, not the dynamic/topic or dynamic/topicFollow modules of the
     * constants just above it.
     */
    public static final String GET_RECOMMEND_DYNAMIC_LIST = "/dynamic/dynamicList/getRecommendDynamicList";

    //礼物墙
    public static final String UEL_GET_USER_GIFT_WALL = "/ucenter/dress/getUserGiftWall";


    //个人动态页面
    public static final String GET_USER_TOPIC_ADD_HISTORY = "/dynamic/topic/getUserNewAddList";
    public static final String GET_RECOMMEND_TOPIC_PREVIEW_LIST = "/dynamic/topic/getRecommendTopicPreviewList";
    /**
     * Uses the same dynamic/topic module as GET_USER_TOPIC_ADD_HISTORY, with del in place of get
     * in the final segment.
     */
    public static final String DEL_USER_HISTORY_TOPIC = "/dynamic/topic/delUserNewAddList";
    /**
     * Third constant holding /ucenter/userAlbum/delPhoto, alongside GET_DEL_PHOTO and
     * GET_USER_DELPHOTO.
     */
    public static final String DEL_USER_ALBUM = "/ucenter/userAlbum/delPhoto";
    //任务列表
    public static final String GET_TASK_LIST_URL = "/task/taskCenter/getTaskList";


    //道具信息
    public static final String GET_PROP_PROPINFO = "/gift/useProp/getPropInfo";

    //礼物大厅
    public static final String GIFT_GIFTHALL_INDEX = "/gift/giftHall/index";


    //青少年模式
    public static final String YOUNG_STER_INDEX = "/ucenter/userconf/youngsterIndex";

    //用户通用配置
    public static final String UCENTER_USERCONF_COMMONCONFS = "/ucenter/userconf/commonConfs";
    /**
     * Shares ucenter/userconf with the commonConfs path above and with YOUNG_STER_INDEX.
     */
    public static final String UCENTER_USERCONF_UPDATECOMMON = "/ucenter/userconf/updateCommon";


    // 用户反馈
    public static final String GET_USER_FEED_BACK = "/ucenter/reportBlack/userFeedBack";
    // 新版关注列表
    public static final String GET_USER_FOCUS_NEW = "/ucenter/follow/followList";

    // 新版亲友列表
    public static final String GET_USER_FRIEND_NEW = "/ucenter/follow/mutualFollowList";

    // 新版来访列表
    public static final String GET_USER_VISIT_NEW = "/ucenter/userVisit/getUserVisitList";
    // 新版粉丝
    public static final String UC_FENS_LIST = "/ucenter/follow/fansList";

    //关注列表
    public static final String UC_FOLLOW_LIST = "/ucenter/follow/followList";
    /**
     * Reads from ucenter/reportBlack, the same module as setBlack, reportUser and userFeedBack.
     */
    public static final String GET_USER_UCENTER_REPORTBLACK = "/ucenter/reportBlack/getUserBlackList";

    /**
     * Same path as GET_USER_REPORTBLACK_SETBLACK and SHINELDING, written without the leading
     * slash.
     */
    public static final String CANCEL_BLACKLISI = "ucenter/reportBlack/setBlack";
    /**
     * Duplicates ADD_FOLLOW; UC_CANCLE_FOLLOW on the next line duplicates CANCLE_FOLLOW.
     */
    public static final String UC_ADD_FOLLOW = "/ucenter/follow/addFollow";
    public static final String UC_CANCLE_FOLLOW = "/ucenter/follow/cancleFollow";

    /**
     * Another list path in ucenter/follow beside followList, mutualFollowList and fansList;
     * removeIntimacy, held by GET_REMOVE_INTIMACY, sits in the same module.
     */
    public static final String GET_USER_CLOSE_NEW = "/ucenter/follow/intimacyList";


    //聊天人数
    public static final String GET_CHAT_NUM = "/ucenter/user/chatUserNum";
    public static final String GET_SEARCH_USER_LIST = "/common/search/newsearch";

    //    聊天价格表
    public static final String CHAT_PRICE_LIST = "/ucenter/user/chatPriceList";
    //    商城礼物里面的使用入口
    public static final String GET_USE_PROPSHOP = "/gift/useProp/usePropShop";
    //    商城购买道具
    public static final String BUY_PROP_MALL = "/gift/useProp/buyUseProp";
    //    礼物道具使用
    public static final String BUY_PROP_GIFT_USE_PROP = "/ucenter/useProp/giftUseProp";
    //    使用改名卡
    public static final String BUY_PROP_GIFT_USE_CHANGENAMWPROP = "/ucenter/useProp/useChangeNameProp";


    //    货币兑换钻石
    public static final String CONVERT_DIAMOND = "/ucenter/currencyConversion/convertDiamond";

    //粉丝列表
    public static final String GET_FANS_LIST = "/ucenter/follow/fansList";
    // 直播间举报
    public static final String POST_REPORT_ROOM = "room/roomLive/reportRoom";
    //    分享信息

    public static final String SHARE_INFO = "/ucenter/user/getShareInfo";
    // 获取官方数据
    public static final String GET_OFFICIAL_DATA = "common/appConf/getOfficialData";

    // 手机号认证状态
    public static final String GET_MOBILE_VERIFY_GET_MOBILE_STATUS = "ucenter/mobileVerify/getMobileStatus";

    // 绑定手机号
    public static final String GET_MOBILE_VERIFY_BINDING_MOBILE = "/ucenter/mobileVerify/bindingMobile";

    // 第三方登录手机号状态及绑定
    public static final String GET_MOBILE_STATUS_THIRD = "/ucenter/mobileVerify/getMobileStatusThird";
    public static final String GET_BINDING_MOBILE_THIRD = "/ucenter/mobileVerify/bindingMobileThird";
    /**
     * Ends in bindingMobile like GET_MOBILE_VERIFY_BINDING_MOBILE, but sits under ucenter/user
     * rather than ucenter/mobileVerify, so the two name different paths; the third-party variants
     * above end in Third.
     */
    public static final String GET_BINDING_MOBILE = "/ucenter/user/bindingMobile";

    // 用户相册
    public static final String GET_USER_ALBUM = "/ucenter/userAlbum/getUserPhoto";
    public static final String GET_RECHARGE_LIST = "/ucenter/user/rechargeList";
    //用户收到的礼物
    public static final String GET_USER_DETAIL_GIFT_LIST = "ucenter/dress/getUserGift";
    /**
     * Same path as GET_USER_FRIEND_NEW.
     */
    public static final String GET_MUTUAL_FOLLOW_LIST = "/ucenter/follow/mutualFollowList";

    //    用户钱包
    public static final String GET_USER_WALLET = "ucenter/asset/wallet";

    //    用户守护
    public static final String GET_USER_GUARDINFO = "ucenter/guard/guardInfo";
    /**
     * Same path as URL_NEED_MONEY; both sit in ucenter/guard without the leading slash.
     */
    public static final String GET_NEED_MONEY = "ucenter/guard/needMoney";
    /**
     * In ucenter/dress beside getUserDress, getUserNewDress and getUserDressType.
     */
    public static final String GET_USER_DRESSED_INFO = "/ucenter/dress/getDressIntro";

    /**
     * Adds and deletes comments in dynamic/comment; the two praise paths that follow repeat
     * ADD_PRAISE and CANCEL_PRAISE with a leading slash.
     */
    public static final String EVENT_SEND_COMMON = "/dynamic/comment/addComment";
    public static final String EVENT_DELETE_MY_COMM = "/dynamic/comment/delComment";
    public static final String EVENT_DYNAMIC_PRAISE = "/dynamic/praise/addPraise";
    public static final String EVENT_DYNAMIC_CANCLE_PRAISE = "/dynamic/praise/cancelPraise";
    /**
     * Label paths in chara/userLabel: this one updates, and the next two read label lists.
     */
    public static final String EVENT_SAVE_USER_LABEL = "/chara/userLabel/updateUserLabel";
    public static final String EVENT_GET_USER_LABEL_LIST = "/chara/userLabel/getUserLabelList";
    public static final String EVENT_GET_NEW_LABEL_LIST = "/chara/userLabel/getNewLabelList";


    /**
     * Sticky pair in dynamic/dynamicAction; the cancel path keeps the cancle spelling found in
     * other paths of this class.
     */
    public static final String EVENT_SET_DYNAMIC_STICKY = "/dynamic/dynamicAction/setDynamicSticky";
    public static final String EVENT_CANCLE_DYNAMIC_STICKY = "/dynamic/dynamicAction/cancleDynamicSticky";
    public static final String EVENT_GET_USER_DYNAMIC = "/dynamic/dynamicList/getUserDynamicList";

    /**
     * In dynamic/dynamicAction, the module that also holds addDynamic, reportDynamic,
     * dynamicDetail and the sticky pair.
     */
    public static final String EVENT_DEL_DYNAMIC = "/dynamic/dynamicAction/delDynamic";

    //    装扮商城全部列表
    public static final String GET_DRESS_ALL = "/gift/dressupShop/getAllList";
    /**
     * The noble paths here and below sit in ucenter/userNoble, while getCenterInfo on the next
     * line sits in ucenter/user.
     */
    public static final String GET_NOBLE_SCORE_PROTECT = "/ucenter/userNoble/scoreProtect";
    public static final String GET_ROOM_GET_CNETER = "/ucenter/user/getCenterInfo";
    public static final String GET_USER_NOBLE_INFO = "/ucenter/userNoble/getUserNobleList";
    public static final String GET_NOBLE_SET_STEALTH = "/ucenter/userNoble/setStealth";
    /**
     * Comes from common/appConf, the same module as serverConfig and getOfficialData.
     */
    public static final String GET_APP_CONF_GET_CUSTOMER_SERVICE = "/common/appConf/getCustomerService";

    public static final String GET_NOBLE_PRICE = "/ucenter/userNoble/noblePrice";
    public static final String GET_NOBLE_PAY_FAIL = "/ucenter/userNoble/payFail";
    //    道具信息及订单
    public static final String GET_PROP_INFO = "/gift/dressupShop/getPropInfo";
    /**
     * checkOrder and createOrder both sit in mobile/pay beside rechargeLuckAward; this class only
     * names the paths and sets no order in which they are called.
     */
    public static final String CHECK_ORDER = "/mobile/pay/checkOrder";
    public static final String CREATE_ORDER = "/mobile/pay/createOrder";
    /**
     * Sits in ucenter/userNoble with noblePrice and payFail, not in mobile/pay with the order
     * paths above it.
     */
    public static final String GET_ACTIVE_NOBLE = "/ucenter/userNoble/activeNoble";

    //    用户自动回复信息
    public static final String GET_AUTO_RESPONSE_QINIU_TOKEN = "/ucenter/autoResponse/getAutoResponseUploadToken";
    /**
     * Shares ucenter/autoResponse with the upload-token path above and the modify path below.
     */
    public static final String GET_DEFAULT_AUTO_RESPONSE = "/ucenter/autoResponse/getAutoResponseInfo";
    public static final String GET_AUTO_RESPONSE_MODIFY_INFO = "/ucenter/autoResponse/modifyAutoResponseInfo";
    //设置开场白
    public static final String SET_PROLOGUE = "/ucenter/user/setPrologue";

    //  绑定邀请码
    public static final String BIND_INVITE_CODE = "/task/taskCenter/bindCode";
    /**
     * Shares the final segment bindCode with BIND_INVITE_CODE but lives in ucenter/userInvitation
     * rather than task/taskCenter and has no leading slash, so the two constants name different
     * paths.
     */
    public static final String GET_BINDCODE = "ucenter/userInvitation/bindCode";

    //  激活气泡
    public static final String ACTIVE_QP = "/ucenter/dress/activeBubble";

    //我的装扮类型
    public static final String GET_MINE_DRESS_TYPE = "/ucenter/dress/getUserDressType";

    // 获取亲友类型列表
    public static final String GET_RELATION_TYPE = "/ucenter/userRelation/relationType";

    /**
     * Buying a badge goes to gift/dressupShop, while ACTIVE_BADGE goes to
     * ucenter/dress/activeBadge, so buying and activating use different modules.
     */
    public static final String SEND_OR_BUY_BADGE = "/gift/dressupShop/buyBadge";

    //激活座驾
    public static final String ACTIVE_CAR = "/ucenter/dress/activeCar";

    //    更新背包展示状态
    public static final String UPDATEUSERPACKAGESHOWSTATUS = "/ucenter/messagePackage/updateUserPackageShowStatus";
    //    背包列表
    public static final String GETUSERPACKAGELIST = "/ucenter/messagePackage/getUserPackageList";
    //    激活用户边框
    public static final String ACTIVE_USER_BORDER = "/ucenter/dress/activeUserBorder";

    //    解除亲密度
    public static final String GET_REMOVE_INTIMACY = "/ucenter/follow/removeIntimacy";

    //    解除关系
    public static final String GET_UNBIND_RELATION = "/ucenter/userRelation/unBindRelation";
    //    激活靓号
    public static final String ACTIVE_FANCY_NUMBER = "/ucenter/dress/activeFancy";

    //    动态详情
    public static final String GET_DYNAMIC_DETAIL = "/dynamic/dynamicAction/dynamicDetail";

//    头像框类型
    public static final String GET_AVATAR_TYPE = "/ucenter/userRelation/getAvatarType";

    /**
     * 查询好友关系信息
     */
    public static final String GET_RELATION_WITH = "/ucenter/userRelation/relationWith";
    /**
     * 关系特权类型
     */
    public static final String GET_RELATION_PRIVILEGE_TYPE = "/ucenter/userRelation/privilegeType";


    /**
     * Sits in ucenter/userRelation beside the privilegeType path above.
     */
    public static final String GET_RELATION_PRIVILEGE = "/ucenter/userRelation/relationPrivilege";
    /**
     * 相册上传token
     */
    public static final String CM_GET_ALBUM_EUP_TOKEN = "/dynamic/photo/uploadAlbumToken";
//    激活徽章
    public static final String ACTIVE_BADGE = "/ucenter/dress/activeBadge";
    //    激活头像框
    public static final String ACTIVE_FRAME = "/ucenter/dress/activeFrame";
    //    购买和赠送头像框
    public static final String SEND_OR_BUY_FRAME = "/gift/dressupShop/buyFrame";
    //    购买和赠送坐骑
    public static final String SEND_OR_BUY_CAR = "/gift/dressupShop/buyCar";

    /**
     * In ucenter/userRelation, a different module from the task/taskCenter paths held by
     * GET_TASK_LIST_URL and BIND_INVITE_CODE.
     */
    public static final String GET_RELATION_TASK = "/ucenter/userRelation/getRelationTask";
    //   设置头像框
    public static final String SET_AVATAR_FRAME = "/ucenter/userRelation/setAvatarFrame";

    /**
     * Stock, new and available lists plus buyProp all sit in gift/dressupShop, beside buyBadge,
     * buyFrame and buyCar.
     */
    public static final String GET_DRESS_LIST = "/gift/dressupShop/getStockList";
    public static final String GET_DRESS_NEW = "/gift/dressupShop/getNew";
    public static final String GET_DRESS_CAN_OBTAINE = "/gift/dressupShop/getAvailableList";
    /**
     * Shares gift/dressupShop with the buyBadge, buyFrame and buyCar paths above.
     */
    public static final String BUY_PROP = "/gift/dressupShop/buyProp";


    //装扮商城推荐列表

    public static final String GET_CATEGORY_DRESS_UP_LIST = "/gift/dressupShop/getCategoryDressUpList";
    /**
     * Recommendation path in gift/dressupShop; the segment is spelled getDressUpRecommondList.
     */
    public static final String GET_DRESS_UP_RECOMMONDLIST = "/gift/dressupShop/getDressUpRecommondList";
    public static final String GET_DRESS_SHOP_INDEX = "/gift/dressupShop/index";
    public static final String GET_DRESS_RECOMMEND = "/gift/dressupShop/getRecommond";
    /**
     * Uses getDressStockList, a different final segment from getStockList held by GET_DRESS_LIST,
     * so the two constants are separate paths.
     */
    public static final String GET_DRESS_STOCK_LIST = "/gift/dressupShop/getDressStockList";

    /**
     * Same path as GET_DYNAMIC_COMMENT_LIST, which omits the leading slash.
     */
    public static final String GET_DYNAMIC_COMM_LIST = "/dynamic/comment/getDynamicCommentList";


}
