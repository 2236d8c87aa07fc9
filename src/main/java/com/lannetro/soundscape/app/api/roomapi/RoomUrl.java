/*
 * Holds the server endpoint paths that the room screens use, grouped by area: team-war and
 * hat-grabbing games, microphone seats, charm and hot ranks, music, room management, backgrounds,
 * red packets, room lists, search, follows, favourites and gifts. Nearly every member is a
 * compile-time String constant that callers read directly, and nothing in the class sends a
 * request. Two constants are computed from HttpConstants methods, and seven mutable fields each
 * take a key from EventKeyUtil.getEventKey(). All of these run once, in declaration order, when
 * the class is first initialised. Some distinct constants hold the same path, so a route change
 * has to be made on each of them.
 */
package com.lannetro.soundscape.app.api.roomapi;

import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.event.EventKeyUtil;

/**
 * Has only static members and no methods, so every value is read as RoomUrl.NAME without creating
 * an instance.
 */
public class RoomUrl {

    //*************************************↓↓↓ Game游戏 ↓↓↓*********************************

    public static final String GET_PK_INFO = "/game/teamWarGame/getPkInfo";//PK界面信息

    /**
     * The name has a GET_ prefix, but the path is setRoomWarStatus on the same teamWarGame
     * controller as the PK info and switch routes around it.
     */
    public static final String GET_ROOM_WAR_STATUS = "/game/teamWarGame/setRoomWarStatus";//开启公会战

    /**
     * The switch is written through setSwitch and read through getPkSwitch on the next constant,
     * so the two route names are not symmetric and should be searched by path rather than by
     * suffix.
     */
    public static final String SET_PK_OPEN_STATUS = "/game/teamWarGame/setSwitch";//开启PK游戏

    public static final String GET_PK_OPEN_STATUS = "/game/teamWarGame/getPkSwitch";// 获取玩法开关状态

    public static final String GET_SEND_GAUNT_LET = "/game/teamWarGame/sendGauntlet";// 对战邀请

    public static final String GET_ROOM_OVER_GAME = "/game/teamWarGame/overGame";//结束游戏

    /**
     * The doubled GET_ is part of the identifier, and the path reads the team-fight countdown
     * under teamWarGame.
     */
    public static final String GET_GET_PK_LEFT_TIME = "/game/teamWarGame/getTeamfightDown"; //获取pk剩余时间

    public static final String GET_ROOM_NAME = "/game/teamWarGame/getRoomName";//获取对方房间号

    public static final String GAME_GRAPHATGAME_SETHEARTBEAT_GUEST = "/game/grapHatGame/setHeartBeatGuest";//抢帽子游戏嘉宾心跳

    public static final String GAME_GRAPHATGAME_SETGAME_STATUS = "/game/grapHatGame/setGameStatus";//开启游戏

    /**
     * Unlike its game neighbours, this path sits under the shared /common/appResource prefix
     * rather than under /game.
     */
    public static final String GAME_GRAPHATGAME_RESULT_SVGA = "/common/appResource/getAnimation";//游戏结果动画

    public static final String GET_ROOM_GET_GETGAME_USER_RANKLIST = "/game/grapHatGame/getGameUserRankList";//中奖信息

    public static final String GAME_TEAMWARGAME_SETGAME_STATUS = "/game/teamWarGame/setGameStatus";//团战游戏状态

    /**
     * The name speaks of a status URL, but the path is getDartsData on the /game/common
     * controller.
     */
    public static final String GAME_STATUS_URL = "/game/common/getDartsData";// 飞镖游戏数据
    //*****************************↓↓↓ VoiceMic ******************************************************************

    // 上麦
    public static final String GET_HOST_UP_MICK = "/usermic/voiceMic/upmic";

    // 麦位锁定 ok
    public static final String SET_ROOM_VOICE_MIC_LOCK_MIC = "/usermic/voiceMic/lockMic";


    // 麦位同步
    public static final String MIC_SYNC = "/usermic/voiceMic/micSync";


    // 	一键麦位锁定 ok
    public static final String SET_ROOM_VOICE_ALL_MIC = "/usermic/voiceMic/lockAllMic";

    // 一键麦位解锁 ok
    public static final String SET_ROOM_VOICE_ALL_UN_MIC = "/usermic/voiceMic/unlockAllMic";

    // 下麦
    public static final String GET_HOST_OR_USER_MICK = "/usermic/voiceMic/downMic";

    // 申请上麦
    public static final String GET_ROOM_USER_APPLY_MIC = "/usermic/voiceMic/applyMic";

    // 取消申请上麦，麦位响应
    public static final String GET_CANCLE_APPLY_UP_MIC = "/usermic/voiceMic/calcleMic";

    // 申请上麦列表
    public static final String GET_APPLY_MIC_LIST = "/usermic/voiceMic/applyList";

    // 用户按钮下麦
    public static final String GET_DOWN_MIC_PRE = "/usermic/voiceMic/applyDownMic";

    // 主播上下麦
    public static final String GET_ANCHOR_UP_AND_DOWN_WHEAT = "/usermic/liveMic/live";

    // 主播上下麦心跳
    public static final String GET_LIVE_MIC_HEART_LIVE = "/usermic/liveMic/heartLive";

    // 修改麦位音色
    public static final String GET_CHANGE_MIC_VOICE = "/usermic/voiceMic/changeMicVoice";

    // 允许上麦
    public static final String GET_VOICE_MIC_ALLOW_UP_MIC = "/usermic/voiceMic/allowUpMic";

    // 切换麦位
    public static final String GET_ROOM_USER_CHANGE_MIC = "/usermic/voiceMic/changeMicSite";

    // 邀请上麦
    public static final String USERMIC_VOICEMIC_INVITE_UPMIC = "/usermic/voiceMic/inviteUpMic";

    // 获取房间用户
    public static final String USERMIC_VOICEMIC_GETROOMUSER = "/usermic/voiceMic/getRoomUser";

    /**
     * Holds the same addFollow path as UC_ADD_FOLLOW further down; the two constants are
     * independent, so editing one leaves the other unchanged.
     */
    public static final String GET_FOLLOW_ANCHOR = "/ucenter/follow/addFollow";

    /**
     * Not a route, since the value has no slash or controller segment and reads as an entity name.
     * It sits among the mic paths only by placement, and nothing in this class reads it.
     */
    public static final String BECKONINGROOMLIST = "RoomRightRecommendedEntity";

    // 设置麦位静音
    public static final String GET_SET_MIC_MUTE = "/usermic/voiceMic/setMicMute";

    // 获取用户房间内信息
    public static final String GET_USER_INFO_IN_ROOM = "/ucenter/user/getUserInfoInRoom";

    // 麦位房主操作
    public static final String GET_OPERATE_USER_MIC = "/usermic/voiceMic/operateUserMic";

    // 禁麦|解禁成员
    public static final String GET_VOICE_MIC_SET_USER_MUTE = "/usermic/voiceMic/setUserMute";

    //响应禁麦
    public static final String GET_VOICE_MIC_RESPONSE_MUTE = "/usermic/voiceMic/reaponseMute";

    //房主踢下麦不踢出房
    public static final String GET_VOICE_MIC_APPLYKICKMIC = "/usermic/voiceMic/applyKickMic";


    /**
     * The three _ALL variants end in All, WeekAll and MonthAll on the RoomCharmRank controller.
     * The plain variants a few lines below drop the All suffix, and the plain day path has no
     * period suffix at all.
     */
    public static final String GET_ROOM_GET_DAY_CHARM_LIST_ALL = "/room/RoomCharmRank/getRoomCharmRankAll";
    public static final String GET_ROOM_GET_WEEK_CHARM_LIST_ALL = "/room/RoomCharmRank/getRoomCharmRankWeekAll";
    public static final String GET_ROOM_GET_MON_CHARM_LIST_ALL = "/room/RoomCharmRank/getRoomCharmRankMonthAll";
    // 	获取日、周、月魅力榜
    public static final String GET_ROOM_GET_DAY_CHARM_LIST = "/room/RoomCharmRank/getRoomCharmRank";
    /**
     * The week and month paths differ from the day path only by the Week and Month suffixes on the
     * same controller.
     */
    public static final String GET_ROOM_GET_WEEK_CHARM_LIST = "/room/RoomCharmRank/getRoomCharmRankWeek";
    public static final String GET_ROOM_GET_MON_CHARM_LIST = "/room/RoomCharmRank/getRoomCharmRankMonth";
    // 获取小时榜信息
    public static final String GET_ROOM_HOURRANKINFO = "/room/roomLive/hourrankinfo";

    // 当前礼物榜
    public static final String GET_CURR_GIFT_RANKS = "/room/roomLive/getCurrGiftRanks";

    /**
     * A music upload is sent to applyRecommendMusic on the uploadMusic controller, so the upload
     * goes through the recommendation route.
     */
    public static final String MUSIC_UPLOAD_MESSAGE = "/music/uploadMusic/applyRecommendMusic"; //上传音乐信息

    public static final String SEARCH_MUSIC = "/music/musicList/search";   //搜索音乐

    public static final String GET_RECOMMEND_MUSIC = "/music/musicList/recommendMusicList";   //获取推荐音乐列表

    public static final String REPORT_MUSIC = "/music/reportMusic/addReportMusic";   //举报音乐

    // 获取房间管理信息
    public static final String GET_ROOM_MANAGE_INFO = "/room/roomManage/getRoomManageInfo";

    // 房间管理员
    public static final String GET_ROOM_ROOMMANAGER_ADDROOMMANAGER = "/room/roomManage/addRoomManager";
    /**
     * Holds the same cancleRoomManager path as EVENT_CANCLE_MANAGER on the next line, so each must
     * be edited separately if the route changes.
     */
    public static final String GET_ROOMMANAGE_CANCLEROOMMANAGER = "/room/roomManage/cancleRoomManager";
    public static final String EVENT_CANCLE_MANAGER = "/room/roomManage/cancleRoomManager";
    /**
     * The manager list is read from getManagerList on the same roomManage controller as the add
     * and cancel routes.
     */
    public static final String GET_MY_MANAGER_LIST = "/room/roomManage/getManagerList";

    //获取用户背景图
    public static final String GET_USER_ROOM_BACK_IMG = "/room/roomBackImg/getUserBackImg";

    //更新房间话题
    public static final String GET_UPDATE_TOPIC = "/room/roomTopic/updateRoomTopic";

    //获取房间话题
    public static final String GET_ROOM_TOPIC = "/room/roomTopic/getRoomTopic";

    //直播间踢用户接口
    public static final String GET_ROOMRIGHT_KICKUSER = "room/roomRight/kickUser";

    //切换背景图
    public static final String GET_ROOM_BACK_IMG = "/room/roomBackImg/getBackImg";//获取背景图
    /**
     * delUserBack is a separate route from deleteBackImg, which GET_DELETEBACKIMG_ROOM uses
     * further down, although both are on roomBackImg.
     */
    public static final String GET_ROOM_BACK_DELETE_IMG = "/room/roomBackImg/delUserBack";   //删除背景
    public static final String GET_ROOM_BACK_SEETING_IMG = "/room/roomBackImg/setRoomBackImg"; ///设置背景
    /**
     * Custom backgrounds have their own setter, setCustomRoomBackImg, which is a separate route
     * from setRoomBackImg on the previous line.
     */
    public static final String GET_ROOM_CUSTOM_BACK_SEETING_IMG = "/room/roomBackImg/setCustomRoomBackImg"; //设置自定义背景
    public static final String GET_ROOM_BACK_BUY_IMG = "/room/roomBackImg/bugBackImg";  ///购买背景
    /**
     * The upload-token route is on the roomBackImg controller and is separate from the generic
     * photo upload path UP_IDCARD_FILE.
     */
    public static final String GET_UPLOAD_ROOM_BACK_IMG_TOKEN = "/room/roomBackImg/getUploadRoomBackImgToken";  ///获取上传图片token
    public static final String GET_ROOM_GET_BACK_ING_APPLY = "/room/roomBackImg/getBackImgApply"; //背景图申请
    /**
     * getRoomBack is one of three background readers on this controller, alongside getBackImg and
     * getUserBackImg.
     */
    public static final String GET_ROOM_BG_IMG = "/room/roomBackImg/getRoomBack"; //获取房间背景

    /**
     * Room sharing uses /room/share/shareRoom, which is separate from the shareSock route that
     * GET_ROOM_LIVE_SHARE_SOCK holds under roomLive.
     */
    public static final String ROOM_FANS_GROUP_SHARE_ROOM = "/room/share/shareRoom";

    /**
     * The backpack is read from the giftBag controller, apart from the giftList and sendGift
     * routes in the gift block near the end.
     */
    public static final String GET_GIFT_BAG = "/gift/giftBag/getGiftBag"; //包裹
    public static final String GET_GIFT_RESOURCE = "common/appResource/getGiftResource"; //获取静态资源地址

    /**
     * setMicMuteAll is a separate route from setMicMute, which GET_SET_MIC_MUTE holds in the
     * voiceMic block above.
     */
    public static final String GET_CLEAR_SET_MIC_MUTE_ALL = "/usermic/voiceMic/setMicMuteAll";//获取清空麦位禁言

    public static final String GET_CLEAR_SET_MIC_CLEAR_APPLY = "/usermic/voiceMic/clearMicApply";//清空所有麦位上/下麦申请

    /**
     * Room-entry configuration for mobile comes from appConf, the same controller as the server
     * configuration path at the end of the class.
     */
    public static final String GET_APP_ENTER_ROOM = "/common/appConf/enterRoomConf";//进入房间的移动端配置数据
    public static final String ROOM_SET_ROOM_CHAT_TYPE = "/room/roomSet/setRoomChatType";//设置房间聊天类型
    /**
     * Both guessing routes share the guessriddle controller, and setstatus is all lower case in
     * the path.
     */
    public static final String GET_GUESS = "/game/guessriddle/setstatus";   //设置竞猜开关状态
    public static final String GET_GUESS_DATA = "/game/guessriddle/getGuessData";   //获取竞猜信息

    public static final String NEW_SEND_RED_PACK_LOG = "/gift/redPack/sendRedPackLog";   //红包发送记录
    public static final String NEW_USER_RED_PACK_LOG = "/gift/redPack/userGrabRedPackLog"; //获取我的红包领取记录
    /**
     * Holds the same grabRedPack path as GRAB_RED_PACK on the next line.
     */
    public static final String NEW_ROOM_ROB_ROOM_RED_PACK = "/gift/redPack/grabRedPack";   //领取红包
    public static final String GRAB_RED_PACK = "/gift/redPack/grabRedPack";   //领取红包
    public static final String NEW_ROOM_GET_ROOM_RED_PACK_LIST = "/gift/redPack/getRoomRedPackList";   //用户进入房间之后获取房间红包列表
    public static final String NEW_ROOM_CHECK_RED_PACK_IS_ROB = "/gift/redPack/checkRedPack";   //检查红包是否已领取
    /**
     * grabRedPackLog is the per-packet grab detail, while userGrabRedPackLog, four lines up, is
     * the current user's own grab history.
     */
    public static final String NEW_ROOM_ROB_ROOM_RED_PACK_DETAIL = "/gift/redPack/grabRedPackLog"; //红包领取明细
    public static final String NEW_ROOM_SEND_STOCK_GIFT_RED_PACK = "/gift/redPack/sendBackpackRedPack";   //发送背包礼物红包
    public static final String NEW_SEND_RED_PACK = "/gift/redPack/sendRedPack";
    public static final String NEW_RED_PACK_CONFIG = "/gift/redPack/redPackConfig";
    public static final String NEW_FANS_RED_PACK_ANCHOR = "/gift/redPack/fansRedPackAnchor";

    //新年红包
    public static final String GET_NEW_YEAR_RED_PACK = "/gift/redPack/getActPackage";//获取房间新年红包列表
    /**
     * New-year packets use getActPackage and grabActPackage, which are separate from the ordinary
     * getRoomRedPackList and grabRedPack routes.
     */
    public static final String GRAB_NEW_YEAR_RED_PACK = "/gift/redPack/grabActPackage";//领取新年红包

    //退出房间
    public static final String GET_ROOM_LIVE_LEAVEROOM = "/room/roomLive/leaveRoom";
    //小火箭接口
    public static final String SHOUT_ALL_CHANNEL = "/room/roomLive/shoutAllChannel";
    //分享接口 *
    public static final String GET_ROOM_LIVE_SHARE_SOCK = "/room/roomLive/shareSock";
    //获取系统红包雨
    public static final String REDPACK_GETSYSREDPACKRAIN = "/gift/redPack/getSysRedPackRain";
    //领取服务红包
    public static final String REDPACK_GRABSERVICEREDPACKPACKAGE = "/gift/redPack/grabServiceRedPackPackage";

    //清屏接口
    public static final String POST_CLEAR_ROOM_CHAT = "/room/roomLive/clearRoomPublicScreenMessage";
    //一键清房
    public static final String CLEAR_ROOM = "/room/roomLock/roomClear";

    /**********************ROOM*****************************************/

    public static final String GET_USER_PREVIEW_LIST = "/dynamic/dynamicList/getUserPreviewList";   //获取照片墙列表
    public static final String GET_CHAT_NUM = "/ucenter/user/chatUserNum";   //获取聊天人数
    public static final String GET_NEW_PARTY_LIST = "room/roomList/getNewPartyList";//新版首页
    /**
     * Holds the same getRecommendLists path as GET_RECOMMEND_LISTS three lines below.
     */
    public static final String GET_NEW_PARTY_LIST_NEW = "/room/roomList/getRecommendLists";//新版首页
    public static final String GET_SEARCHROOMRECOMMED = "/room/roomList/searchRoomRecommend";//随机搜索房间数据
    public static final String GET_POPULARANCHOR_LISTS = "/room/roomList/popularAnchor";//人气主播
    public static final String GET_RECOMMEND_LISTS = "/room/roomList/getRecommendLists";//房间列表 *
    public static final String GET_RECOMMEND_LISTS_NEW = "/room/roomList/getHomeHotRoomList";//首页热门房间
    public static final String HOME_ROOM_ROLL_RANK_DATA = "/room/roomList/getHomeRollRankData";//首页滚动榜单数据
    public static final String RANDOM_LIVE_ROOM_INFO = "/room/roomList/randomLiveRoomInfo";//主播动态随机房间列表信息
    public static final String ROOM_LIST_HOME_ROOM_LIST = "/room/roomList/getHomeRoomList";//首页房间列表

    /**
     * This is the roomRightRecommended route, which differs from BECKONINGROOMLIST in the mic
     * block because that constant holds a name, not a path.
     */
    public static final String ROOMRIGHT_RECOEMDED = "/room/roomList/roomRightRecommended";
    /**
     * The user's own rooms are read under /ucenter/userRoom rather than from the roomList
     * controller.
     */
    public static final String ROOM_LIST_MY = "/ucenter/userRoom/getMyroom";
    /********************************************房间***********************************/
    public static final String UP_IDCARD_FILE = "/common/uploadImage/uploadPhoto";//上传
    public static final String GET_SEARCH_ROOM_LISTS = "/common/search/index";//房间搜索
    public static final String GET_SEARCH_USER_LISTS = "/common/search/searchUser";//用户搜索
    public static final String GET_SEARCH_ROOM_USER_LISTS = "/common/search/newsearch";//房间马甲号搜索
    /**
     * createOrder under /mobile/pay is the only payment route in this class.
     */
    public static final String CREATE_ORDER = "/mobile/pay/createOrder";//创建订单
    // 是否可以发送、接收socket
    public static final String GET_IS_FRIENDS_SEND_SOCKET = "/usermic/voiceMic/getIsFriendsSendSocket";

    // 进入房间
    public static final String ENTER_ROOM = "/room/roomLive/enterRoom";

    // 获取房间Token
    public static final String GET_ROOMC = "/room/roomLive/getRoomToken";

    // 获取在线用户列表
    public static final String GET_USER_LIST = "/room/roomLive/getUserList";

    // 互相关注列表
    public static final String GET_MUTUAL_FOLLOW_LIST = "/ucenter/follow/mutualFollowList";

    // 关注/取消关注
    public static final String UC_ADD_FOLLOW = "/ucenter/follow/addFollow";
    /**
     * The path keeps the spelling cancleFollow, and the route string is matched exactly as
     * written.
     */
    public static final String UC_CANCEL_FOLLOW = "/ucenter/follow/cancleFollow";

    // 获取两个用户的守护信息
    public static final String GET_TOW_USER_GUARD_INFO = "/ucenter/userGuard/getTwoUserGuardInfo";

    // 通用配置
    public static final String UCENTER_USERCONF_COMMONCONFS = "/ucenter/userconf/commonConfs";

    // 删除背景
    public static final String GET_DELETEBACKIMG_ROOM = "/room/roomBackImg/deleteBackImg";

    // 获取月榜
    public static final String GET_ROOM_GET_MONTH_FENS_LIST = "/room/roomHotrank/getRoomHotRankMonth";

    // 获取周榜
    public static final String GET_ROOM_GET_WEEK_FENS_LIST = "/room/roomHotrank/getRoomHotRankWeek";

    // 获取热度榜
    public static final String GET_ROOM_GET_SITE_FENS_LIST = "/room/roomHotrank/getRoomHotRank";

    // 获取聊天室表情
    public static final String GET_ROOM_EXPRESSION = "/room/roomTalk/getTalkImages";

    // 设置VIP座位
    public static final String GET_ROOM_SET_VIP_SEAT = "/room/roomVipSeat/setVipSeat";

    // 获取VIP座位
    public static final String GET_ROOM_VIP_SEAT_DATA = "/room/roomVipSeat/getVipSeat";


    // 验证房间锁密码
    public static final String GET_ROOMLOCK_VERIFY_ROOM_LOCK_D = "/room/roomLock/verifyRoomLock_d";

    // 设置房间锁
    public static final String GET_SET_ROOM_LOCK = "/room/roomLock/setRoomLock";

    /**
     * Both this constant and GET_CLEAR_ROOM_ALL_MIC_MONEY, two lines down, name the
     * clearRoomAllMicMoney route, but only the second starts with a slash.
     */
    public static final String CLEAR_ROOM_ALL_MIC_MONEY = "usermic/voiceMic/clearRoomAllMicMoney";
    // 清空房间所有麦位钱数
    public static final String GET_CLEAR_ROOM_ALL_MIC_MONEY = "/usermic/voiceMic/clearRoomAllMicMoney";
    // 取消房间锁
    public static final String GET_ROOMLOCK_UNSET_ROOMLOCK = "/room/roomLock/unsetRoomLock";

    /**
     * 私信快捷回复
     */

    public static final String ADD_USER_QUICK_WORDS = "/ucenter/chat/addUserQuickWords"; //新增常用语
    /**
     * The list of quick words comes from getUserQuickWords, and a single updateUserQuickWords
     * route serves both editing and deleting.
     */
    public static final String USER_QUICK_WORDS = "/ucenter/chat/getUserQuickWords"; //常用语列表
    public static final String UPDATE_USER_QUICK_WORDS = "/ucenter/chat/updateUserQuickWords"; //更新/删除常用语列表

    // 活动横幅
    public static final String ACTIVITY_LIST_BANNER = "activity/activityList/banner";
    // 新年活动
    public static final String ACTIVITY_NEWYEARS_TALKLOVE = "/activity/newYears/talkLove";
    // 获取用户首次充值数据
    public static final String USER_FIRST_CHARGE_DATA = "/activity/activityList/getUserFirstChargeData";

    //设置房间自动上麦
    public static final String SET_ROOM_AUTO_MIC = "/usermic/voiceMic/setRoomAutoMic";

    /**
     * The monthly-card countdown reward is claimed through ucenter rather than through a room
     * controller.
     */
    public static final String ROOM_COUNT_DOWE_REWARE = "/ucenter/userMonthlyCard/receiveRoomCountdownReward";

    //收藏
    public static final String ADD_COLLECT = "/ucenter/collect/addCollect";//添加收藏
    /**
     * The collect controller holds four routes: addCollect and cancleCollect change a favourite,
     * isCollect reads its state and collectList lists them.
     */
    public static final String CANCEL_COLLECT = "/ucenter/collect/cancleCollect";//取消收藏
    public static final String IS_COLLECT = "/ucenter/collect/isCollect";//是否收藏
    public static final String COLLECT_LIST = "/ucenter/collect/collectList";   //收藏列表

    /**
     * Not a compile-time constant, because HttpConstants.GIFT_IMG() runs once during class
     * initialisation. Since the field is final, the value stays whatever that call returned at
     * that moment.
     */
    public static final String GIFT_IMG = HttpConstants.GIFT_IMG();
    /**
     * Computed the same way from GIFT_SVGA, right after GIFT_IMG in declaration order.
     */
    public static final String SVGA_IMG = HttpConstants.GIFT_SVGA();

    /**
     * Public, static and not final. Each field gets its own EventKeyUtil.getEventKey() call during
     * class initialisation, in the listed order, and any code can reassign it afterwards.
     */
    public static String getIsLock = EventKeyUtil.getEventKey();
    public static String setMicMuteAll = EventKeyUtil.getEventKey();
    public static String clearHotKey = EventKeyUtil.getEventKey();
    /**
     * These fields hold event keys rather than routes, even though they sit among the URL
     * constants.
     */
    public static String aARedEnvelopeRobDetailDialogKey = EventKeyUtil.getEventKey();
    public static String getHostFansListKey = EventKeyUtil.getEventKey();
    public static String aRedEnvelopeDialogRobRoomRedEnvelopKey = EventKeyUtil.getEventKey();
    public static String aRedEnvelopeDialogSendRoomRedEnvelopKey = EventKeyUtil.getEventKey();


    /**
     * 房间信息审核
     */
    public static final String GET_CHECK_ROOM_INFO = "/room/roomInfoCheck/getCheckRoomInfo";//获取房间审核信息
    /**
     * Room information is changed through updateRoomInfo on roomInfoCheck, the same controller
     * whose getCheckRoomInfo reads the review state.
     */
    public static final String UPDATE_ROOM_INFO = "/room/roomInfoCheck/updateRoomInfo";//更新房间信息

    /**
     * 红包信息
     */
    public static final String GET_RED_PACK_INFO = "/gift/redPack/getRedPackInfo";


    /**
     * Host routes live on the roomHost controller (setRoomHost, removeRoomHost and
     * getRoomHostList), which is separate from the roomManage manager routes above.
     */
    public static final String GET_ROOM_ROOM_HOST_ADD_ROOM_HOST = "/room/roomHost/setRoomHost";   //主播设置房管
    public static final String GET_ROOM_ROOM_HOST_CANCEL_ROOM_HOST = "/room/roomHost/removeRoomHost";    //取消房管
    public static final String GET_MY_HOST_LIST = "/room/roomHost/getRoomHostList";               //我设置的房管列表


    //游戏列表
    public static final String SET_ROOM_SOFUNGAME_GAMELIST = "/room/soFunGame/gameList";
    /**
     * getCode is on the soFunGame controller, next to gameList.
     */
    public static final String SET_ROOM_SOFUNGAME_GETCODE = "/room/soFunGame/getCode";

    /**
     * getMicList is on voiceMic, the same controller as MIC_SYNC and the other seat routes.
     */
    public static final String GET_ROOM_GETMIC_LIST = "/usermic/voiceMic/getMicList";

    /**
     * 礼物
     */
    public static final String GET_ROOM_GET_FREE_FLOWER = "/gift/giftList/getFreeList";    //获取免费礼物列表
    /**
     * banSpeak is on the roomRight controller, like kickUser, even though it is listed in the gift
     * block.
     */
    public static final String GET_ROOMRIGHT_BANSPEAK = "/room/roomRight/banSpeak"; //直播间禁言接口
    public static final String GET_SEND_GIFT = "/gift/sendGift/send"; //送礼
    /**
     * sendMore sends a batch through the same sendGift controller as send and ybsend.
     */
    public static final String GET_SEND_GIFT_MORE = "/gift/sendGift/sendMore"; //批量发送


    /**
     * Barrage messages have their own sendBarrage controller under /gift.
     */
    public static final String GET_SEND_BARRAGE = "/gift/sendBarrage/send";   //弹幕
    public static final String YBSEND = "/gift/sendGift/ybsend";

    /**
     * The gift wall comes from getUserViewList on giftWall, while GET_USER_PREVIEW_LIST reads the
     * photo wall from /dynamic.
     */
    public static final String GET_USER_GIFT_PREVIEW_LIST = "/gift/giftWall/getUserViewList";  //礼物墙


    // 服务端配置
    public static final String GET_SERVER_CONFIG_ROOM = "/common/appConf/serverConfig";
}
