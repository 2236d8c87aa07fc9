/*
 * Holds string and int constants that serve as shared identifiers: component names, action and
 * task names, keys for values passed along with them, and a few small numeric codes. The class has
 * no methods and no state beyond these public static final fields, so nothing here requires an
 * order of calls. Every field is set from a literal, which makes each one a compile-time constant
 * that the Java compiler copies into any class reading it. After changing a value, every module
 * that uses it must be recompiled, or it keeps the old text. Wherever these keys are compared with
 * equals or used as map keys, matching is exact and case-sensitive.
 */
package com.lannetro.soundscape.cc;

/**
 * 各个业务线keys
 */
public class ComponetKeyUtils {

    // 组件名称
    public static final String CP_NAME_FQ = "cp_fq";
    /**
     * The six component names share the "cp_" prefix and are all different, so plain string
     * equality tells each one apart. A new component name keeps that property only if it reuses
     * none of these values.
     */
    public static final String CP_NAME_FRIEND = "cp_friend";
    public static final String CP_NAME_HALL = "cp_hall";
    public static final String CP_NAME_LIVE_ROOM = "cp_lroom";
    public static final String CP_NAME_PUSH = "cp_push";
    public static final String CP_NAME_USER = "cp_user";

    //==========动态============/
    public static final String DT_KEY_MINE_FRAGMENT = "dt_mine_fg";
    /**
     * Each of these nine keys is "dt_" plus a name plus "_fg". The GET_ values below hold the bare
     * names, so the two groups never hold equal strings.
     */
    public static final String DT_KEY_FOLLOW_FRAGMENT = "dt_follow_fg";
    public static final String DT_KEY_FRIEND_FRAGMENT = "dt_friend_fg";
    public static final String DT_KEY_MSG_FRAGMENT = "dt_msg_fg";
    public static final String DT_KEY_FENS_FRAGMENT = "dt_fens_fg";
    public static final String DT_KEY_PARTY_FRAGMENT = "dt_party_fg";
    public static final String DT_KEY_SQUARE_FRAGMENT = "dt_square_fg";
    public static final String DT_KEY_SOCIAL_FRAGMENT = "dt_social_fg";
    public static final String DT_KEY_ROOM_LIST_FRAGMENT = "dt_room_list_fg";

    /**
     * Matching needs the whole string. "msg" and "msg_center" share a prefix, so a
     * startsWith("msg") test would accept both, while equals keeps them apart.
     */
    public static final String GET_MINE_FRAGMENT = "mine";
    public static final String GET_MSG_FRAGMENT = "msg";
    public static final String GET_MSG_CENTER_FRAGMENT = "msg_center";
    public static final String GET_FRIEND_FRAGMENT = "friend";
    public static final String GET_FOLLOW_FRAGMENT = "follow";
    public static final String GET_FENS_FRAGMENT = "fens";
    public static final String GET_PARTY_FRAGMENT = "party";
    public static final String GET_SQUARE_FRAGMENT = "square";
    public static final String GET_ROOM_LIST_FRAGMENT = "room_list";
    // 获取视频匹配页面是否正在服务中.
    public static final String GET_VIDEO_MATCHING_SERVICE_STATUS = "get_video_matching_service_status";
    // 获取语音匹配页面是否正在服务中.
    public static final String GET_VOICE_MATCHING_SERVICE_STATUS = "get_voice_matching_service_status";
    // 获取IM离线数据.
    public static final String GET_IM_OFFLINE_DATA = "get_im_offline_data";
    // 杀掉视频匹配进程.
    public static final String KILL_VIDEO_MATCHING_SERVICE = "kill_video_matching_service";
    // 杀掉语音匹配进程.
    public static final String KILL_VOICE_MATCHING_SERVICE = "kill_voice_matching_service";
    // 杀掉房间进程.
    public static final String KILL_ROOM_SERVICE = "kill_room_service";

    /**
     * 动态进组件相关key
     */
    public static final String ACTION_GET_FRAGMENT = "a_get_fg";
    /**
     * Field names and their text do not always match. KEY_BIND_ID holds "k_bind_uid", so a search
     * of stored or logged data must look for the value, not the field name.
     */
    public static final String KEY_BIND_ID = "k_bind_uid";
    public static final String KEY_TPNS_TOKEN = "k_tpns_token";
    //开启个人信息
    public static final String ACTION_START_ACTIVITY = "a_start_act";
    /**
     * This key uses the "key_" prefix while the key above uses "k_". Only the text matters to any
     * comparison.
     */
    public static final String KEY_START_ACTIVITY_USER = "key_user_s";

    public static final String ACTION_LOGOUT = "a_logout";
    public static final String ACTION_INIT = "a_init";
    public static final String ACTION_TASK = "a_task";
    public static final String ACTION_EXIT_LOGIN = "go_exit_login";
    public static final String ACTION_ACCOUNT_LOGOUT = "action_account_logout";
    /**
     * ACTION_SHOW_DIALOG holds "action_get_dialog", so here too the text differs from the field
     * name.
     */
    public static final String ACTION_SHOW_DIALOG = "action_get_dialog";
    public static final String ACTION_RELOAD_CAR = "action_reload_car";
    public static final String ACTION_GET_WALLET = "action_get_wallet";

    /**
     * The two room-lock actions here and the verification action below are separate strings. None
     * is a prefix of another, so even a prefix test keeps them apart.
     */
    public static final String ACTION_SET_PASSWORD = "action_set_password"; // 设置房间密码.
    public static final String ACTION_ROOM_LOCK_STATUS = "action_room_lock_status"; // 设置房间锁状态.

    public static final String ACTION_VERIFICATION_ROOM_PASSWORD = "action_verification_room_password"; // 校验房间密码.

    //进入充值页面
    public static final String ACTION_START_ACTIVITY_RECHARGE = "activity_recharge";
    /**
     * This value contains an upper-case "U" in "convertUid". Java string equality and hash lookups
     * are case-sensitive, so "key_userrechange_convertuid" would not match it.
     */
    public static final String KEY_USERRECHANGE_CONVERTUID = "key_userrechange_convertUid";
    public static final String KEY_USERRECHANGE_TIGGER_TYPE = "key_userrechange_type";
    public static final String KEY_RECHARGE_NEED_COUNT = "key_recharge_need_count";
    //充值来源,1.礼物，2.消息.3，语音呼叫.4，视频呼叫.5、语音匹配 ，6.视频匹配, 7.心动拨打
    public static final int PARAM_TIGGERTYPE_GIFT = 1;
    /**
     * The recharge trigger codes run without gaps from 1 (GIFT) to 7 (HEARTBEAT), and each value
     * is used once. A trigger of 5 equals only PARAM_TIGGERTYPE_VOICEMATCH, and 0 or 8 matches
     * none of them. A new source would need 8 to stay unique.
     */
    public static final int PARAM_TIGGERTYPE_MSG = 2;
    public static final int PARAM_TIGGERTYPE_VOICECALL = 3;
    public static final int PARAM_TIGGERTYPE_VIDEOCALL = 4;
    public static final int PARAM_TIGGERTYPE_VOICEMATCH = 5;
    public static final int PARAM_TIGGERTYPE_VIDEOMATCH = 6;
    public static final int PARAM_TIGGERTYPE_HEARTBEAT = 7;
    public static final String ACTION_START_ACTIVITY_CERIFIED = "activity_cerified"; // 个人认证.
    /**
     * The two certification actions differ only by the trailing "_t". A prefix test on the first
     * would also accept the second, so only an exact comparison tells them apart.
     */
    public static final String ACTION_START_ACTIVITY_CERIFIED_T = "activity_cerified_t"; // 个人认证.
    public static final String ACTION_START_ACTIVITY_VOICE = "activity_voice"; // 语音页面

    public static final String ACTION_START_WECHATCERT_ACTIVITY = "action_start_wechat_cert_activity"; // 微信认证
    public static final String ACTION_START_SPLASH_ACTIVITY = "action_start_splash_activity"; // 启动splash界面

    /**
     * The three scene codes are Strings, not ints. In Java, "1".equals(1) is false because the
     * boxed Integer is not a String, so a numeric scene has to be converted with String.valueOf
     * before it can match.
     */
    public static final String COMMUNICATION_SCENE_IM_TYPE = "0";//通讯场景 文字聊天

    public static final String COMMUNICATION_SCENE_MATCH_TYPE = "1";//通讯场景 语音 视频 匹配

    public static final String COMMUNICATION_SCENE_FATE_TYPE = "2";//通讯场景 缘分值

    public static final String KEY_ONE_BAG_MONEY = "one_bag_money";

    /**
     * The value "uid" is also held by TASK_UPDATE_USER_INFO_NEW_MID further down. The two are
     * equal strings, so as keys in one map the later put replaces the earlier one.
     */
    public static final String KEY_GIFT_UID = "uid";

    /**
     * Unlike its neighbours, this key's value is the upper-case field name itself. Because lookups
     * are case-sensitive, the lower-case spelling is a different key.
     */
    public static final String KEY_GIFT_RES_BASE_URL = "KEY_GIFT_RES_BASE_URL";
    /**
     * 用户金币数量
     */
    public static final String KEY_USER_GOLD_COUNT = "key_user_gold_count";

    public static final String KEY_GIFT_RES_TYPE = "gift_res_type";

    /**
     * 个性化装扮
     */

    public static final String KEY_JUMP_DRESS_STORE_ACTIVITY = "key_jump_dress_store_activity";

    /*
     * 我的工具界面
     */

    public static final String KEY_JUMP_MY_TOOLS_FRAGMENT = "key_jump_my_tools_fragment";
    /*
     * 贵族商店界面
     */

    public static final String KEY_JUMP_NOBLE_STORE_FRAGMENT = "key_jump_noble_store_fragment";

    /*
     * 贵族商店界面到用户个人资料
     */

    public static final String KEY_JUMP_NOBLE_STORE_FRAGMENT_UID = "key_jump_noble_store_fragment_uid";

    /**
     * 我的收藏界面
     */

    public static final String KEY_JUMP_COLLECTION_LIST_ACTIVITY = "key_jump_my_collectionlist_activity";
    /**
     * 游戏界面
     */

    public static final String KEY_JUMP_GAME_ACTIVITY = "key_jump_game_activity";

    /**
     * 我的房间列表
     */

    public static final String KEY_JUMP_ROOM_LIST_ACTIVITY = "key_jump_my_roomlist_activity";
    /**
     * 微信一键登录
     */

    public static final String FLAG_ONE_KEY_WX = "flag_one_key_wx";
    public static final String FLAG_SHOW_WX_CODE = "flag_show_wx_code";
    /**
     * PRE_ONEKEYLOGINKEY holds text beginning with "action_", even though its field name has no
     * ACTION_ prefix.
     */
    public static final String PRE_ONEKEYLOGINKEY = "action_pre_onekeyloginkey";


    /**
     * 跳转到他人信息
     */
    public static final String KEY_JUMP_OTHER_INFO = "key_jump_other_info";
    public static final String KEY_MSG_ID = "key_msg_id";
    public static final String KEY_MSG_TYPE = "key_msg_type";
    public static final String KEY_MSG_NICK_NAME = "key_msg_nick_name";
    /**
     * These four message keys use the long "key_" form. They are all different from the shorter
     * "k_" keys declared later, such as KEY_USER_UID with "k_u_uid".
     */
    public static final String KEY_CHAT_USER = "key_chat_user";
/**
 * 通用设置
 */

public static final String KEY_JUMP_GENERAL_SETTINGS = "key_jump_general_settings";

/**
 * 用户反馈界面
 */

public static final String KEY_JUMP_USER_FEEDBACK_ACTIVITY = "key_jump_user_feedback_activity";

public static final String KEY_PM_COMMON_TO_UID = "to_uid";
public static final String KEY_PM_COMMON_TO_USER = "user";
/**
 * KEY_PM_COMMON_TO_Key holds "call_type", while KEY_CALL_TYPE further down holds "key_call_type".
 * The texts differ, so data stored under one is not found under the other.
 */
public static final String KEY_PM_COMMON_TO_Key = "call_type";
public static final String KEY_PM_COMMON_TO_CHANNEL = "channel_name";
public static final String KEY_PM_COMMON_TO_SPEED = "speed";
// 邀请通用key
public static final String KEY_PM_COMMON = "kpm";
/**
 * KEY_PM_COMMON_2 differs from KEY_PM_COMMON only by the trailing "2", so the two name separate
 * entries.
 */
public static final String KEY_PM_COMMON_2 = "kpm2";
public static final String KEY_ROOM_INFO = "k_room";
public static final String KEY_ROOM_ID = "k_room_id";
public static final String KEY_CURR_POSITION = "k_curr_position";
public static final String KEY_USER_UID = "k_u_uid";
public static final String KEY_USER_NAME = "k_u_c_name";
public static final String KEY_USER_AVATAR = "k_u_avatar";
public static final String KEY_ROOMID_TOFQ = "key_fq_rid";
public static final String KEY_TO_MINE_DRESS = "key_to_mine_dress";
public static final String KEY_TO_DYNAMIC_FOLLOW = "key_to_dynamic_follow";
public static final String KEY_TO_ACTIVITY_CENTER = "key_to_activity_center";
// 自定义邀请json
public static final String KEY_CUSTOM_INVATE_JSON = "custom_invate_json";
// 关注直播
public static final String KEY_FOLLOW_LIVE_BUS = "follow_live_bus";

// 礼物和通话合并功能
public static final String KEY_IS_GIFT_CALLS = "is_gift_calls";
public static final String KEY_GIFT_FM = "gift_fm";
public static final String KEY_JUMP_MAIN_TAB_PARTY = "key_jump_main_tab_party";
//消息振动开关
public static final String SP_EN_ABLE_VIBRATOR = "sp_en_able_msg_vibrator";
public static final String FLAG_AD_TITLE = "ad_title";

// 进入个人信息页面
public static final String TASK_OPEN_USER_INFO_NEW_MAP = "map";
public static final String TASK_UPDATE_USER_INFO_NEW = "updateUserInfoNew";
/**
 * TASK_OPEN_USER_INFO_NEW_MAP and this field both hold "map". Since the strings are equal, code
 * that reads one accepts a value stored under the other just the same.
 */
public static final String TASK_UPDATE_USER_INFO_NEW_MAP = "map";
/**
 * This field holds "uid", the same text as KEY_GIFT_UID. The names differ, but the keys are
 * identical.
 */
public static final String TASK_UPDATE_USER_INFO_NEW_MID = "uid";

/*im push 绑定别名*/
public static final String TASK_BIND_UID = "bindUserID";
public static final String TASK_UNBIND_UID = "unBindUserID";
/**
 * This task name is mixed-case ("v2TIMOfflinePushConfig") rather than snake_case like the values
 * around it, and it only matches with that exact casing.
 */
public static final String TASK_IM_OFFPUSHCG = "v2TIMOfflinePushConfig";

// 充值界面更新套餐
public static final String TASK_UPDATE_MEAL = "action_update_meal"; // 更新套程.
public static final String TASK_SHOW_GIFTDIALOG = "task_show_giftdialog"; // 更新套餐充值成功，直接开启礼物弹窗.
public static final String TASK_DOWN_PIC_PHO = "down_pic_pho"; // 下载图片
public static final String ACTION_DOWN_PIC_URL = "down_pic_url"; // 图片地址

/**
 * 首充返礼活动ID
 */
public static final String OPEN_FIRST_FILL_GIFT_DIA_SELECT = "open_first_fill_gift_dia_select";
/**
 * Each of the four keys below is the OPEN_FIRST_FILL_GIFT_DIA_SELECT text plus a suffix. A
 * startsWith check on the base text would therefore match all five, and exact comparison keeps the
 * action apart from its parameters.
 */
public static final String OPEN_FIRST_FILL_GIFT_DIA_SELECT_ACT = "open_first_fill_gift_dia_select_act"; // act_id
public static final String OPEN_FIRST_FILL_GIFT_DIA_SELECT_UID = "open_first_fill_gift_dia_select_uid"; // 主播ID
public static final String OPEN_FIRST_FILL_GIFT_DIA_SELECT_MANAGER = "open_first_fill_gift_dia_select_manager"; // 是否是管理员
public static final String OPEN_FIRST_FILL_GIFT_DIA_SELECT_ACCOUNT = "open_first_fill_gift_dia_select_account"; // 是否是首充用户

public static final String TASK_UPDATE_FLOW_INFO_KEY = "action_update_flow_info_key";
/**
 * TASK_UPDATE_FLOW_INFO_KEY, just above, is this value plus "_key". Only an exact comparison
 * separates the key from the task name.
 */
public static final String TASK_UPDATE_FLOW_INFO = "action_update_flow_info";
public static final String ACTION_LOAD_ALL_BADGE = "action_load_all_badge";
public static final String ACTION_RELOAD_BADGE = "action_reload_badge";
public static final String ACTION_LOAD_ALL_CAR = "action_load_all_car";
public static final String ACTION_RELOAD_VIDEO_GIFT = "action_reload_video_gift";

/**
 * 更新房间信息
 */
public static final String UPDATE_ROOM_INFO = "update_room_info";

/**
 * 个人中心用到的通用key
 */
public static final String FLAG_START_ACT_CHARGE = "start_act_charge";
public static final String KEY_CHARGE_TYPE = "charge_type";


/**
 * 我的界面用到的通用key
 */
//隐私声明界面
public static final String FLAG_GO_PRIVACY_STATEMENT = "go_pri_stat";

/**
 * 跳转到异常反馈界面
 */
public static final String FLAG_GO_TO_ABNORMAL_FREED_BACK_ACTIVITY = "go_to_abnormal_freed_back_activity";

/**
 * 跳转通知列表
 */
public static final String FLAG_CONVERSATION_LIST = "flag_conversation_list";
/**
 * FLAG_NOTICE_LIST holds "notice_list" without the "flag_" prefix that its neighbours on either
 * side carry.
 */
public static final String FLAG_NOTICE_LIST = "notice_list";
public static final String FLAG_MSG_LIST = "flag_msg_list";//跳转消息列表
public static final String FLAG_GO_PHOTO_VIEW_ACTIVITY = "photoview";
public static final String FLAG_NOTIFY_2_MAINTAB = "notify_2_maintab";
public static final String FLAG_CHAT_WITH = "chat_with";

public static final String FLAG_LOGIN_IM = "login_im";
public static final String FLAG_LOGOUT_IM = "logout_im";
public static final String FLAG_REPORT = "go_report";
/**
 * FLAG_REPORT and FLAG_GO_TO_REPORT hold "go_report" and "go_to_report". These are two different
 * keys, not two spellings of one.
 */
public static final String FLAG_GO_TO_REPORT = "go_to_report";
/**
 * 个人中心点主页 跳到关注列表
 **/
public static final String FLAG_GO_FOLLOW_FRAGMENT = "go_follow_fragment";

/**
 * 关闭聊天
 */
public static final String ACTION_CLOSE_CHAT = "action_close_chat";

/**
 * 设置静音
 */
public static final String ACTION_ENABLE_AUDIO = "enable_audio";
public static final String ACTION_DISABLE_AUDIO = "disable_audio";

/**
 * 我的界面到动态界面开启动态详情
 **/
public static final String ACTION_GO_USER_DYNAMIC = "go_user_dynamic";
public static final String ACTION_GO_DYNAMIC_DETAIL = "go_user_dynamic_detail";
public static final String KEY_GO_USER_DYNAMIC_UID = "key_dynamic_uid";
public static final String KEY_GO_DYNAMIC_ID = "key_dynamic_id";
public static final String KEY_GO_DYNAMIC_TYPE = "key_dynamic_go_type";
public static final String KEY_GO_DYNAMIC_REPYAY_UID = "key_dynamic_replay_uid";
public static final String KEY_GO_DYNAMIC_SHOWPOI = "key_dynamic_show_poi";
/**
 * KEY_GO_USER_IN_ROOM holds "key_dynamic_in_room". Its text belongs to the "key_dynamic_" family
 * even though its field name does not show that.
 */
public static final String KEY_GO_USER_IN_ROOM = "key_dynamic_in_room";

/**
 * 分享图片
 */

public static final String ACTION_SHARE_PIC = "share_pic";
public static final String ACTION_SHARE_LINK = "share_link";
public static final String TASK_UPDATE_SHARE_URL = "share_url";
public static final String TASK_UPDATE_SHARE_NEWSID = "share_news_id";

/**
 * 用户资料相关
 */
public static final String FLAG_GO_USER_EDIT = "flag_go_user_edit";
public static final String FLAG_GO_USER_INFOMATION = "flag_go_user_infomation";
public static final String FLAG_USER_MORE = "flag_user_more";
public static final String FLAG_GO_MY_LABEL = "go_my_label";
public static final String FLAG_GO_ADVERTISE = "go_adver";
/**
 * FLAG_GO_USERDATA holds "with_user_data". It shares the "with_" form of the two FLAG_GO_MAINTAB
 * values below, not the "go_" form of its neighbours.
 */
public static final String FLAG_GO_USERDATA = "with_user_data";
public static final String FLAG_GO_TO_USER_DETAILS_ACTIVITY = "go_to_user_details_activity";

//登录界面
public static final String FLAG_GO_LOGIN_WITH_LOGIN = "go_yzm";
// 进入主页
public static final String FLAG_GO_MAINTAB_WITH_BIND = "with_bind";
public static final String FLAG_GO_MAINTAB_WITH_LOGIN = "with_login";

/**
 * IM 发送消息
 **/
public static final String ACTION_IM_SEND_LIKE_MSG = "send_like_msg";
public static final String ACTION_IM_SEND_INVATE_MSG = "send_invate_msg";
public static final String ACTION_IM_SEND_TRIKE_MSG = "send_trike_msg";

/**
 * 启动各页面
 */
public static final String ACTION_START_FRIENDS_ACTIVITY = "action_start_friends_activity";
public static final String ACTION_START_MY_PIC = "action_start_my_pic";
public static final String ACTION_START_USERWALLET = "action_start_userwallet";
public static final String ACTION_START_PICBANNER_ACT = "action_start_pic_act";
public static final String ACTION_START_OTHER_USERINFO = "action_start_other_userinfo";
// 图片浏览参数
public static final String KEY_STRING_LIST_PIC_BANNER = "key_string_list_pic_banner";
public static final String KEY_STRING_LIST_PIC_BANNER_NAME = "key_string_list_pic_banner_name";
public static final String KEY_STRING_LIST_PIC_BANNER_POSITION = "key_string_list_pic_banner_position";
public static final String KEY_STRING_LIST_PIC_BANNER_UID = "key_string_list_pic_banner_uid";
/**
 * The young-mode flags spell "yong" in their text. Matching sees the text, so that spelling is the
 * one that must appear on both sides.
 */
public static final String FLAG_START_2_YOUNG_PIC_ACT = "start_2_yong_boy_pic";
public static final String FLAG_START_2_SETTING_YOUNG_ACT = "start_2_setting_yong_boy";
public static final String FLAG_START_2_CLOSE_YOUNG_ACT = "start_2_close_yong_boy";
public static final String FLAG_START_2_MAINTAB = "start_2_maintab";

public static final String ACTION_START_GIFT_SHOP_ACTIVITY = "action_start_gift_shop_activity";
//点击隐私设置
public static final String ACTION_START_PRIVACY_SETTING = "action_start_privacy_setting";

public static final String ACTION_START_CHARGE_SETTING = "action_start_charge_setting";

public static final String FLAG_UM_STAR_PUSH_TASK = "um_start_push";
public static final String FLAG_ON_ENTER_MIAN_TAB_TASK = "on_enter_main_tab"; //进入主页
/**
 * USER_RECHARGE_FRAGMENT is written in UpperCamelCase rather than snake_case. Matches succeed only
 * with its exact casing.
 */
public static final String USER_RECHARGE_FRAGMENT = "UserRechargeFragment";
public static final String TAB_HALL = "tb_hall"; // 大厅tab ID

public static final String FLAG_NOTIFICATION_ULRTITLE = "open_notification_ulrtitle";

//座驾
public static final String KEY_RELOAD_CAR_TYPE = "key_reload_car_type";

//关闭悬浮窗
public static final String ACTION_DISMISS_FLOAT_VIEW = "go_dismiss_float";

//缘分值
public static final String TASK_FATE_VALUE_UID = "task_fate_value_uid";
public static final String TASK_FATE_VALUE_CHANNLE = "task_fate_value_channle";
public static final String TASK_FATE_VALUE_TOKEN = "task_fate_value_token";
//登录信息补充
public static final String FLAG_GO_TO_COMPLETE_INFORMATION = "flag_go_to_complete_information";
public static final String FLAG_UP_INTIMACY = "flag_up_intimacy";

/**
 * 通话类型
 */
public static final String KEY_CALL_TYPE = "key_call_type";
/**
 * CALLTYPE_AUDIO and CALLTYPE_VIDEO are the ints 1 and 2. They are the only call types defined, so
 * any other number, including 0, matches neither.
 */
public static final int CALLTYPE_AUDIO = 1;//音频
public static final int CALLTYPE_VIDEO = 2;//视频
// 通话发起方和接收方
public static final String CAll_INITIATOR = "1";
/**
 * These are the Strings "1" and "2". That is the same text as MAN and WO_MAN and as two of the
 * scene codes above, so a bare value cannot show which of these it is; the key it is stored under
 * decides.
 */
public static final String CAll_RECEIVER = "2";
/**
 * 房间类型
 */
public static final String KEY_ROOM_TYPE = "room_type";
/**
 * 到直播房间去
 */
public static final String KEY_ROOM_INFO_BUNDLE = "k_room_bundle";
public static final String FLAG_GO_LIVE_ROOM_BY_BUNDLE = "live_room_whith_bd";
// 语音播放与录制
public static final String KEY_RE_PLAY_VOICE = "re_play_voice";
public static final String KEY_GO_RECORD_VOICE = "go_record_voice";
public static final String KEY_PAUSE_VOICE = "pause_voice";
public static final String KEY_CLOSE_VOICE = "close_voice";
/**
 * ACTION_PLAY_VOICE holds "play_voice", and KEY_RE_PLAY_VOICE holds that same text with "re_" in
 * front. An endsWith test would therefore accept both.
 */
public static final String ACTION_PLAY_VOICE = "play_voice";


/**
 * 通话错误上报
 */
public static final String TASK_CALL_ERROR = "task_call_error";
/**
 * TASK_CALL_ERROR begins with "task_", but TASK_DEVICE_ACTIVE begins with "action_" despite its
 * name. The three KEY_CALLERROR_ keys that follow are separate entries for uid, type and code.
 */
public static final String TASK_DEVICE_ACTIVE = "action_device_active";
public static final String KEY_CALLERROR_UID = "key_callerror_uid";
public static final String KEY_CALLERROR_TYPE = "key_callerror_type";
public static final String KEY_CALLERROR_CODE = "key_callerror_code";


public static final String KEY_OFFLINE_TYPE = "key_offline_type";
public static final String KEY_IM_OFFLINE_INTENT = "key_im_offline_intent";
public static final String KEY_IM_OFFLINE_DATA = "key_im_offline_data";
// 离线消息来源类型
public static final int TYPE_UMENG_OFFLINE = 1;
/**
 * Offline source types are the ints 1 to 4 without gaps, each used once, with no value for 0. For
 * example, 3 equals only TYPE_UMENG_BACKGROUND. KEY_OFFLINE_TYPE above is the String key, not one
 * of these codes.
 */
public static final int TYPE_IM_OFFLINE = 2;
public static final int TYPE_UMENG_BACKGROUND = 3;
public static final int TYPE_IM_BACKGROUND = 4;

public static final String KEY_CALL_CHOOSE = "key_call_choose";//判断语音、视频

public static final String KEY_CALL_SPEED = "key_call_speed";//判断 挂断 接听

public static final String FLAG_UPDATE_USERINFO = "update_user_info";

/**
 * 发布动态
 */
public static final String START_TO_PUBLISH_DYNAMIC = "start_to_publish_dynamic";
public static final String START_TO_PUBLISH_DYNAMIC_DATA = "start_to_publish_dynamic_data";
/**
 * START_TO_PUBLISH_DYNAMIC is a prefix of both this value and the _DATA value. All three therefore
 * need exact comparison.
 */
public static final String START_TO_PUBLISH_DYNAMIC_ACT = "start_to_publish_dynamic_act";

//图片地址
public static final String KEY_PHOTO_URL = "photo_url";

public static final String KEY_JSON_DATA = "key_json_dt";

//房间密码
public static final String KEY_ROOM_PASSWORD= "key_room_password";
public static final String KEY_ROOM_PASSWORD_EVENT= "key_room_password_event";

// - 音乐播放相关key
public static final String KEY_AUDIO_PLAY_EVENT= "key_play_event";
/**
 * The word "audio" in these field names does not appear in their text, "key_play_event" and
 * "key_play_url".
 */
public static final String KEY_AUDIO_PLAY_URL= "key_play_url";


/** ====================跳转房间===================*/
public static final String ACTION_ROOM_GET_SEND_JUMP_ROOM = "action_room_jump_room";
public static final String KEY_ROOM_GET_SEND_JUMP_ROOM = "key_room_jump_room";
public static final String ACTION_CANCEL_ZHIBO_NOTIFY = "action_cancel_zhibo_notify";


/**
 * The field name says UPDATE, but the text says "key_upload_result". Any search for the key has to
 * use the text.
 */
public static final String KEY_UPDATE_EVENT_RESULT= "key_upload_result";
public static final String KEY_LOCK_STATUS_EVENT = "key_status_event";
public static final String KEY_CAR_IS_AUTO_PLAY = "key_car_is_auto_play";


public static final String KEY_SET_BLACK_TYPE= "key_set_black_type";
/**
 * KEY_SET_BLACK_TYPE and this field both end in "set_black_type" and differ only in the leading
 * word.
 */
public static final String EVENT_SET_BLACK_KEY= "event_set_black_type";

/** 设置取消拉黑 ************/
public static final String ACTION_SET_BLACK= "set_black";
public static final String ACTION_CANCEL_FOLLOW= "cancel_follow";
/**
 * These three follow actions carry no prefix at all, unlike the "action_" values elsewhere in the
 * class.
 */
public static final String ACTION_ADD_FOLLOW= "add_follow";

// 关系绑定与礼物任务
public static final String KEY_TASK_BINDING_RELATION_SHIP_ACTIVITY = "key_task_binding_relation_ship_activity";
public static final String KEY_TASK_NO_BINDING_RELATION_SHIP_ACTIVITY = "key_task_no_binding_relation_ship_activity";
public static final String KEY_TASK_ENQUEUE_VIDEO_GIFT_WORK = "key_task_enqueue_video_gift_work";

// 性别
public static final String MAN = "1";
/**
 * MAN and WO_MAN are the Strings "1" and "2", not ints, and no other gender value is defined.
 * MAN.equals(x) with a null x returns false rather than throwing.
 */
public static final String WO_MAN = "2";
}
