/*
 * Holds the app's shared event keys as public static final String fields, each filled by a call to
 * EventKeyUtil when the class initializes, followed by three int item-type codes. A sender and a
 * receiver that read the same field get the same String reference. The calls run once, top to
 * bottom, in declaration order. Since the keys come from method calls, they are not compile-time
 * constants: they are not inlined into other classes and cannot be switch case labels. Four call
 * forms appear: getShortEventKey and getEventKey, each with or without an argument.
 */
package com.lannetro.soundscape.app.web;

import com.lannetro.soundscape.event.EventKeyUtil;

/**
 * 一些App公共的事件常量
 */
public class CommEventUtil {

    /**
     * Both fields here make the identical call getShortEventKey("ui"). Nothing in this class sets
     * them apart, so any difference between their values must come from EventKeyUtil. Code that
     * posts or listens should reference the field itself, never a copy of whatever string it
     * happens to hold.
     */
    public final static String EVENT_LIVE_SHARE_LIVE_ROOM_RESULT = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_LIVE_CLOSE_H5_GAME = EventKeyUtil.getShortEventKey("ui");


    /**
     * This is the only field in this group that passes "task" where its neighbours pass "ui".
     * Posting and subscribing through this one field keeps both sides on the same key, whatever
     * that argument yields.
     */
    public final static String GET_USER_INFO = EventKeyUtil.getShortEventKey("task");
    public final static String EVENT_UI_SHOW_MESSAGE_NUM = EventKeyUtil.getShortEventKey("ui");
    /**
     * Its initializer is the same as the field above; only the trailing digit in the name tells
     * them apart here. Check which of the two the receiving code reads before changing either.
     */
    public final static String EVENT_UI_SHOW_MESSAGE_NUM1 = EventKeyUtil.getShortEventKey("ui");

    //首页通讯官，活动中心，主播小助手的未读消息数量
    public final static String EVENT_UI_SHOW_MESSAGE_ASSISTANT = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_UI_SHOW_MESSAGE_ACTIVITY_CENTER = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_UI_SHOW_MESSAGE_ANCHOR_ASSISTANT = EventKeyUtil.getShortEventKey("ui");

    //显示通讯官，活动中心，主播小助手的时间
    public final static String EVENT_UI_SHOW_MESSAGE_ASSISTANT_TIME = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_UI_SHOW_MESSAGE_ACTIVITY_CENTER_TIME = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_UI_SHOW_MESSAGE_ANCHOR_ASSISTANT_TIME = EventKeyUtil.getShortEventKey("ui");

    //房间消息列表未读消息数量
    public final static String EVENT_UI_SHOW_MESSAGE_NUM_ROOM = EventKeyUtil.getShortEventKey("ui");

    //首页通讯官，活动中心，主播小助手的未读消息个数
    public final static String EVENT_UI_SHOW_MESSAGE_ASSISTANT_UNREAD_COUNT = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_UI_SHOW_MESSAGE_ACTIVITY_CENTER_UNREAD_COUNT = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_UI_SHOW_MESSAGE_ANCHOR_ASSISTANT_UNREAD_COUNT = EventKeyUtil.getShortEventKey("ui");

    public final static String EVENT_UI_CLOSE_ACTIVITY = EventKeyUtil.getShortEventKey("ui");

    /**
     * These two use the no-argument getShortEventKey overload, a different method from the
     * prefixed form used above. Later sections mix both forms, so look at a neighbour's
     * initializer before copying its pattern for a new key.
     */
    public final static String EVENT_ADD_FOLLOW = EventKeyUtil.getShortEventKey();
    public final static String EVENT_CANCEL_FOLLOW = EventKeyUtil.getShortEventKey();

    /**
     * The unread-number keys below are set one after another in declaration order. They run once,
     * on the thread that triggers class initialization, and any other thread touching the class
     * waits until they finish.
     */
    public final static String EVENT_UI_NOTICE_UNREADNUM = EventKeyUtil.getShortEventKey("ui");

    public final static String EVENT_UI_HELPER_UNREADNUM = EventKeyUtil.getShortEventKey("ui");

    public final static String EVENT_UI_ACTIVITY_UNREADNUM = EventKeyUtil.getShortEventKey("ui");

    //通知退出房间
    public final static String EVENT_INFORM_KILL_LIVE_ROOM = EventKeyUtil.getShortEventKey("ui");

    public final static String EVENT_MESSAGE_DOUBLE_CLICK = EventKeyUtil.getShortEventKey("ui");

    public final static String EVENT_MESSAGE_LOAD = EventKeyUtil.getShortEventKey("ui");

    public static final String EVENT_SET_BLACK_RESULT = EventKeyUtil.getShortEventKey("ui");
    /**
     * The COMMON_EVENT_ names start here, but the call is the same as for the EVENT_ fields above;
     * the name prefix plays no part in the value.
     */
    public static final String COMMON_EVENT_FOLLOW_RESULT = EventKeyUtil.getShortEventKey("ui");
    public static final String COMMON_EVENT_FOLLOW_RESULT_DIALOG = EventKeyUtil.getShortEventKey("ui");
    public static final String COMMON_EVENT_FOLLOW_RESULT_IM = EventKeyUtil.getShortEventKey("ui");
    public static final String COMMON_EVENT_BLACK_RESULT = EventKeyUtil.getShortEventKey("ui");


    /**
     * This field and the next pass "chat" instead of "ui". At this call site the argument is the
     * only visible input, so a listener must use this exact field and not a look-alike declared
     * with another argument.
     */
    public static final String EVENT_USER_SOUND= EventKeyUtil.getShortEventKey("chat");

    public final static String EVENT_INFORM_ONE_BAG_RESULE = EventKeyUtil.getShortEventKey("chat");

    public final static String  EVENT_INFORM_REFRESH_DYNAMIC = EventKeyUtil.getShortEventKey("ui");

    public final static String  EVENT_INFORM_REFRESH_HOME = EventKeyUtil.getShortEventKey("ui");

    public final static String  EVENT_LIST_PART = EventKeyUtil.getShortEventKey("ui");

    public final static String EVENT_INFORM_EXIT_LOGIN = EventKeyUtil.getShortEventKey("ui");

    /**
     * 换绑手机
     */
    public final static String  EVENT_BIND_CLOSE = EventKeyUtil.getShortEventKey("ui");

    public final static String  EVENT_BIND_CLOSE1 = EventKeyUtil.getShortEventKey("ui");

    /**
     * 绑定手机弹窗
     */
    public final static String  EVENT_BIND_DIALOG = EventKeyUtil.getShortEventKey("ui");

    /**
     * 拉黑聊天页拉黑某人
     */
    public static final String EVENT_SET_BLACK_RESULT_DIALOG = EventKeyUtil.getShortEventKey("ui");

    /**
     * 拉黑列表拉黑某人
     */
    public static final String EVENT_SET_BLACK_RESULT_PERSON = EventKeyUtil.getShortEventKey("ui");

    /**
     * 皮肤切换
     * */
    public final static String  EVENT_THEME_CONFIG_UPDATED = EventKeyUtil.getShortEventKey("ui");

    /**
     * 会话列表拉黑列表拉黑或取消拉黑 eventbus
     */
    public static final String EVENT_SET_BLACK_RESULT_DIALOG_SYN = EventKeyUtil.getShortEventKey("ui");
    /**
     * 常用语设置
     * */
    public final static String  EVENT_KEY_COMMONWORDS_NEW = EventKeyUtil.getShortEventKey("ui");

    /**
     * 拉黑列表拉黑或取消拉黑 eventbus
     */
    public static final String EVENT_SET_BLACK_RESULT_PERSON_SYN = EventKeyUtil.getShortEventKey("ui");

    /**
     * 会话列表拉黑列表拉黑或取消拉黑同步到小窗  eventbus
     */
    public static final String EVENT_SET_BLACK_RESULT_MI_SYN = EventKeyUtil.getShortEventKey("ui");

    /**
     * 弹跳进入房间
     */
    public static final String EVENT_BUILD_ROOM_ENTER = EventKeyUtil.getShortEventKey("ui");

    /**
     * 开启关闭房管理员
     */
    public static final String EVENT_UPDATE_ROOM_MANAGER = EventKeyUtil.getShortEventKey("ui");

    /**
     * 房间锁的控制
     */
    public static final String EVENT_IS_LOCK_STATUS = EventKeyUtil.getShortEventKey("ui");

    /**
     * 进入房间手动输入密码
     */
    public static final String EVENT_VERIFY_CODE_STATUS = EventKeyUtil.getShortEventKey("ui");

    /**
     * 获取关注中的用户声音首页显示
     */
    public final static String  EVENT_GET_FOLLOWER_DYNAMIC_COUNT = EventKeyUtil.getShortEventKey("ui");

    /**
     * 关注列表声音-刷新动态EVENT事件
     */
    public static final String EVENT_REFRESH_FOLLOWER_DYNAMIC = EventKeyUtil.getShortEventKey();
    /**
     * The room-background keys switch to getShortEventKey with no argument, so unlike the "ui"
     * fields above they pass no prefix at all.
     */
    public static final String EVENT_ROOM_BACKGROUND = EventKeyUtil.getShortEventKey();
    public static final String EVENT_ROOM_BACKGROUND_NEW = EventKeyUtil.getShortEventKey();
    public static final String EVENT_ROOM_BACKGROUND2 = EventKeyUtil.getShortEventKey();

    public static final String EVENT_USER_MONEY_CHANGE = EventKeyUtil.getShortEventKey();

    // 开屏广告
    public static final String EVENT_SPLASH_AD = EventKeyUtil.getShortEventKey();

    // 跳转到指定tab
    public static final String EVENT_JUMP_TAB = EventKeyUtil.getShortEventKey();

    public final static String  GET_TPNS_TOKEN = EventKeyUtil.getShortEventKey();

    public static final String GET_FATE_CONFIG= EventKeyUtil.getShortEventKey();


    public static final String GET_KEY_MAIN_FIREST= EventKeyUtil.getShortEventKey();

    public static final String GET_KEY_MAIN_FIREST_ID= EventKeyUtil.getShortEventKey();

    public static final String EVENT_USER_INFO_CHANGE = EventKeyUtil.getShortEventKey();


    /**
     * It goes back to getShortEventKey("ui") after a run of no-argument calls. The overload is
     * chosen field by field, not section by section.
     */
    public final static String EVENT_KEY_UPDATE_GOLD_COIN = EventKeyUtil.getShortEventKey("ui");


    /**
     * 关闭首页之前的页面 包括登录页面
     */
    public final static String EVENT_UPDATE_CLOSE_MAINTABACTIVITY = EventKeyUtil.getShortEventKey();

    /**
     * 进入房间锁的控制
     */
    public static final String EVENT_COMMON_ENTER_ROOM_IS_LOCK = EventKeyUtil.getShortEventKey("ui");
    /**
     * 进入房间手动输入密码字段判断
     */
    public static final String EVENT_COMMON_VERIFICATION_ENTER_ROOM_PAW = EventKeyUtil.getShortEventKey("ui");

    public final static String EVENT_UI_SHOW_INFORM_SHARE = EventKeyUtil.getShortEventKey("ui");

    /**
     * 弹幕控制
     */
    public final static String EVENT_KEY_SCREEN_UI = EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_KEY_SCREEN_UI_SHOW = EventKeyUtil.getShortEventKey("ui");

    /**
     * 同步关注列表
     * */
    public final static String EVENT_KEY_SYNC_LIST_NOW = EventKeyUtil.getShortEventKey("ui");

    /**
     * 极光推送初始化完成
     */
    public final static String EVENT_KEY_JIGUANG_INITOK = EventKeyUtil.getShortEventKey();

    /**
     * 更新身份
     */
    public final static String EVENT_KEY_UPDATE_RELATION = EventKeyUtil.getShortEventKey("ui");

    /**
     * 禁止点击关闭
     */
    public final static String EVENT_KEY_RELATION_FINISH_ACTIVITY = EventKeyUtil.getShortEventKey("ui");

    //房间内界面轮询消息推送
    public final static String EVENT_CLOSE_ROOM_MESSAGE = EventKeyUtil.getShortEventKey("ui");

    //房间内界面轮询消息推送
    public final static String EVENT_CLOSE_ROOM_MESSAGE_1 = EventKeyUtil.getShortEventKey("ui");

    //房间内界面轮询房间弹窗消息提示
    public final static String EVENT_EXIT_ROOM_MESSAGE = EventKeyUtil.getShortEventKey("exit");

    /**
     * It shares the "exit" argument with the field just above; they are the only two fields in
     * this class that pass it.
     */
    public final static String EVENT_EXIT_ROOM = EventKeyUtil.getShortEventKey("exit");

    // 跳转直播间
    public static final String GET_SEND_JUMP_ROOM = EventKeyUtil.getShortEventKey("ui");
    public static final String GET_SEND_JUMP_ROOM_NEW = EventKeyUtil.getShortEventKey("ui");

    /**
     * From here the fields call getEventKey rather than getShortEventKey. All initializers in this
     * class run in one static initializer, so an exception thrown by any single call makes the
     * whole class fail to initialize. Every later access to any of its fields then fails as well.
     */
    public static final String EVENT_KEY_REVIEW_TEXT = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_SHOWIM_DIALOG = EventKeyUtil.getEventKey();
    //邂逅
    public static final String EVENT_KEY_SHOWIM_DIALOG_MEAL = EventKeyUtil.getEventKey();


    public static final String UPDAT_USER = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_CONVERSATION_DEL = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_DELETECONVERS = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_REMOVE_UNREAD = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_CALLERROR = EventKeyUtil.getEventKey();

    public static final String SEARCHROOMRECOMMEND = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_GET_USER_INFO_GIFT = EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_CAR_LOOK = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_USER_INFO_SETTING=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_GET_USER_NO_DISTURB_SETTING=EventKeyUtil.getEventKey();
    /**
     * These two, and the scene-specific fields after them, share the same getEventKey()
     * initializer. Each scene has its own field, so a receiver only matches a sender that names
     * that same field.
     */
    public static final String EVENT_KEY_GET_OTHER_NO_DISTURB_SETTING=EventKeyUtil.getEventKey();

    //房间聊天页
    public static final String EVENT_KEY_ROOM_CHAT_GET_OTHER_NO_DISTURB_SETTING=EventKeyUtil.getEventKey();
    //首页招呼啦
    public static final String EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING=EventKeyUtil.getEventKey();
    //首页招呼啦动态
    public static final String EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_DT=EventKeyUtil.getEventKey();
    //首页招呼啦关注
    public static final String EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_FOLLOW=EventKeyUtil.getEventKey();

    //首页招呼啦全部
    public static final String EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_ALL=EventKeyUtil.getEventKey();
    //搜索招呼啦
    public static final String EVENT_KEY_SEARCH_HELLO_GET_OTHER_NO_DISTURB_SETTING=EventKeyUtil.getEventKey();
    //消息页聊天
    public static final String EVENT_KEY_MSG_LIST_GET_OTHER_NO_DISTURB_SETTING=EventKeyUtil.getEventKey();
    //消息页设置--我的消息接收
    public static final String EVENT_KEY_MSG_MY_NO_DISTURB_SETTING=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_MSG_SHOW_MESSAGE_HOME_FRAGMENT=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_SET_USER_NO_DISTURB_SETTING=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_FOLDED_MESSAGE=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_GET_GIFT_ALL_LABEL=EventKeyUtil.getEventKey();


    public final static String EVENT_KEY_DAILYTASK_MAIN=EventKeyUtil.getEventKey();
    public final static String ADD_DYNAMIC_DEATIL=EventKeyUtil.getEventKey();
    public final static String DEL_DYNAMIC_DEATIL=EventKeyUtil.getEventKey(); //动态删除

    //动态发布
    public static final String EVENT_KEY_PUBLISH = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_IM_ONTV = EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_REMOTE_LOGIN = EventKeyUtil.getEventKey();//账号在异地登录
    public static final String EVENT_KEY_SENDGIFT=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_PHONE_CLICK=EventKeyUtil.getEventKey();
    public static final String EVENT_CHANGE_DIALOG=EventKeyUtil.getEventKey();
    public static final String EVENT_CHANGE_DIALOG2=EventKeyUtil.getEventKey();
    public static final String EVENT_CHANGE_CHOOSE_AGAIN_VIDEO_TRUE=EventKeyUtil.getEventKey();
    public static final String EVENT_CHANGE_CHOOSE_AGAIN_VIDEO_FALSE=EventKeyUtil.getEventKey();

    public static final String EVENT_CHANGE_TYPE=EventKeyUtil.getEventKey();
    public static final String EVENT_CHANGE_TYPE_CHAN_NAME=EventKeyUtil.getEventKey();
    public static final String EVENT_CHANGE_CLOSS_MO=EventKeyUtil.getEventKey();
    public static final String EVENT_CHANGE_CLOSS=EventKeyUtil.getEventKey();
    public static final String EVENT_CHANGE_CLOSS_TOFATE=EventKeyUtil.getEventKey();//匹配里的视频电话
    public static final String EVENT_CHANGE_CLOSS_T=EventKeyUtil.getEventKey();

    public static final String PLAY_VIDEO_ACTIVITY=EventKeyUtil.getEventKey();//视频播放

    public static final String PLAY_VIDEO_ACTIVITY_JUBAO=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_TASKFINISH=EventKeyUtil.getEventKey();//任务完成

    public static final String EVENT_KEY_PINLUN=EventKeyUtil.getEventKey();
    public static final String NEW_MESSAGE=EventKeyUtil.getEventKey();

    /**
     * These eight fields lack an EVENT_ prefix but are set exactly like the EVENT_KEY_ fields
     * around them; the naming difference has no effect on the value.
     */
    public static final String SHOW_NEXT_DIALOG=EventKeyUtil.getEventKey();
    public static final String GET_TOKEN_MSG=EventKeyUtil.getEventKey();
    public static final String IS_TOKEN_MSG=EventKeyUtil.getEventKey();
    public static final String IS_TOKEN_MSG_USER_DETIAL=EventKeyUtil.getEventKey();
    public static final String IS_TOKEN_MSG_HALL=EventKeyUtil.getEventKey();
    public static final String SHUOMMING_FANS_JOIN=EventKeyUtil.getEventKey();
    public static final String GET_RECORDING_RED_ENVELOPE=EventKeyUtil.getEventKey();
    public static final String STOP_PLAY=EventKeyUtil.getEventKey();

    public static final String VOICE_CALLMESSAGE=EventKeyUtil.getEventKey();
    public static final String VIDEO_CALLMESSAGE=EventKeyUtil.getEventKey();

    public static final String EVENT_SHOW_GIFT_RES_LINSENER=EventKeyUtil.getEventKey();
    public static final String EVENT_SHOW_GIFT_RES=EventKeyUtil.getEventKey();
    public static final String EVENT_SHOW_GIFT_NEWMSG=EventKeyUtil.getEventKey();
    public static final String EVENT_ADDRESS=EventKeyUtil.getEventKey();
    public static final String EVENT_POSITION=EventKeyUtil.getEventKey();

    public static final String GOTO_IMCHART=EventKeyUtil.getEventKey();
    public static final String SELECT_GOTO_IMCHART=EventKeyUtil.getEventKey();

    public static final String EVENT_VIDEO_AND_VOICE=EventKeyUtil.getEventKey();
    public static final String EVENT_GIFT_CLOSE=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_DIALOG_WECHAT=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_ON_TYPING=EventKeyUtil.getEventKey();
    public static final String EVENT_BURN_READING=EventKeyUtil.getEventKey();
    public static final String EVENT_BURN_READING2=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_IM_INTIMACY_INFO=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_IM_MONEY_NO_MATCH=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_IM_MONEY_SHENHE=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_IM_MATCH_TOFATE=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_IM_LOGIN_LOGOUT=EventKeyUtil.getEventKey();//登录登出

    public static final String EVENT_KEY_UPDATE_DY_INFO=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_FATE_ANIM=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_UPDATE_FLOW_INFO=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_UPDATE_MEAL_INFO=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_SHOWIM_DIALOG_BURN=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_SHOWGUANZHU_YD=EventKeyUtil.getEventKey();

    /**
     * The two pay-success keys differ only by the _ROOM suffix. They are separate fields with
     * separate initializer calls, so a sender and a receiver have to name the same one of the
     * pair.
     */
    public static final String EVENT_KEY_PAY_SUCESS=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_PAY_SUCESS_ROOM=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_CLOSE_SHOW_WEB=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_SIGN_IN_MAIN=EventKeyUtil.getEventKey();

    public static final String EVENT_KEY_UNFOLLOW=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_FOLLOW=EventKeyUtil.getEventKey();
    public static final String EVENT_REFRESH_DYNAMIC=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_SPEED_DATING_OPEN=EventKeyUtil.getEventKey();
    public static final String EVENT_KEY_SHOW_UNLOCK_WX=EventKeyUtil.getEventKey();
    public static final String EVENT_ONE_RES_DOWNLOAD_SUCCESS=EventKeyUtil.getEventKey();
    public static final String EVENT_ONE_RES_DOWNLOAD_SUCCESS1=EventKeyUtil.getEventKey();


    public static final String EVENT_CLOSE_YOUNG_BOY_SUCCESS=EventKeyUtil.getEventKey();//一键关闭青少年模式
    public static final String EVENT_OPEN_YOUNG_BOY_SUCCESS=EventKeyUtil.getEventKey();//一键开启青少年模式
    public static final String EVENT_CHECK_YOUNG_BOY_SUCCESS=EventKeyUtil.getEventKey();//申请开启青少年模式
    public static final String EVENT_CHOOSE_YOUNG_BOY_SUCCESS=EventKeyUtil.getEventKey();//青少年接口选择模式页面

    public static final String EVENT_CHOOSE_REMMENDROOM_SUCCESS=EventKeyUtil.getEventKey();

    public static final String EVENT_CONFIG_SEVICE_MAIN_SUCCESS=EventKeyUtil.getEventKey();


    //装扮商店相关
    public static final String EVENT_DRESS_STOCK_LIST_SUCCESS=EventKeyUtil.getEventKey();
    /**
     * Each dress-shop key below is its own getEventKey() call, including the two prop-info fields
     * whose trailing comments read the same. A screen has to use the exact field its counterpart
     * reads.
     */
    public static final String EVENT_DRESS_STOCK_LIST_SUCCESS_CHILD=EventKeyUtil.getEventKey();
    public static final String EVENT_DRESS_STOCK_LIST_SUCCESS_CHILDS=EventKeyUtil.getEventKey();
    public static final String EVENT_DRESS_STOCK_GET_PROP_INFO=EventKeyUtil.getEventKey();//装扮详情-》动画预览
    public static final String EVENT_DRESS_STOCK_GET_PROP_INFO_ACT=EventKeyUtil.getEventKey();//装扮详情-》动画预览
    public static final String EVENT_DRESS_STOCK_BUY_PROP=EventKeyUtil.getEventKey();//购买成功
    public static final String EVENT_DRESS_STOCK_CLOSE_ACTIVITY_PROP=EventKeyUtil.getEventKey();
    public static final String EVENT_DRESS_RECOMMEND_LIST_SUCCESS=EventKeyUtil.getEventKey();//推荐装扮
    public static final String EVENT_DRESS_USE_PROP_SHOP=EventKeyUtil.getEventKey();//使用
    public static final String EVENT_DRESS_STORE_DIA_CLOSE=EventKeyUtil.getEventKey();//关闭

    /**
     * Unlike the no-argument getEventKey() calls above, these two pass "UI" in capitals. Java
     * strings are case-sensitive, so "UI" is a different argument from the lowercase "ui" given to
     * getShortEventKey elsewhere.
     */
    public final static String GET_MY_WALLET = EventKeyUtil.getEventKey("UI");
    public final static String GET_MY_WALLET_GOLD = EventKeyUtil.getEventKey("UI");

    /**
     * 从其他列表中跳转去私聊
     */
    public static final String EVENT_UI_PRIVATE_CHAT = EventKeyUtil.getShortEventKey("ui");

    /**
     * 萌宠小游戏
     */
    public static final String ROOM_CLICK_MENGCHONG_GAME_RESULT = EventKeyUtil.getShortEventKey("room");

    /**
     * 跳转到派对链接页面
     */
    public final static String EVENT_KEY_JUMP_ROOM_WEB_PAGE = EventKeyUtil.getEventKey("jump_room_web_page");

    // 聊天界面，请输入验证码
    public final static String EVENT_AUTHENTICATION_CODE = EventKeyUtil.getShortEventKey("ui");
    /**
     * A lone getEventKey() call sits among getShortEventKey("ui") fields. Read the initializer on
     * the line itself, not the one on the line before, when reusing a nearby key's form.
     */
    public static final String EVENT_ON_USER_MUTE_AUDIO = EventKeyUtil.getEventKey();

    // 青少年模式弹窗
    public final static String EVENT_YOUNG_COMMON_DIALOG = EventKeyUtil.getShortEventKey("ui");

    /**
     * 接口返回-提醒弹窗
     */
    public final static String EVENT_COMMON_DIALOG = EventKeyUtil.getShortEventKey("ui");

    /**
     * 首页-分类查找，点击查看全部，查看某一分类的房间列表
     */
    public static final String EVENT_HOME_ROOM_LIST = EventKeyUtil.getShortEventKey("ui");

    /**
     * 首页-分类列表，点击分类的标题签，显示默认的房间列表
     */
    public static final String EVENT_HOME_ROOM_TYPE_LIST = EventKeyUtil.getShortEventKey("ui");

    /**
     * Both roll-rank keys use getShortEventKey("ui"), like the home room list fields above. Within
     * this class, only their names tell the home-screen field from the other.
     */
    public static final String EVENT_ROOM_ROLL_RANK_HOME = EventKeyUtil.getShortEventKey("ui");
    public static final String EVENT_ROOM_ROLL_RANK = EventKeyUtil.getShortEventKey("ui");

    public static final String EVENT_REFRESH_RECHARGE = EventKeyUtil.getShortEventKey("ui");

    // 修改昵称
    public static final String EVENT_REFRESH_NICE_NAME = EventKeyUtil.getShortEventKey("ui");


    /**
     * These four split two and two: the first pair calls getEventKey(), the second
     * getShortEventKey("ui"), so consecutive lines here do not share one form.
     */
    public final static String EVENT_KEY_HOME_HELLO_DETAILS=EventKeyUtil.getEventKey();
    public final static String EVENT_KEY_GET_USER_GIFT_WALL_NEW=EventKeyUtil.getEventKey();
    public final static String EVENT_HOME_ROOM_FAVORITES_LIST=EventKeyUtil.getShortEventKey("ui");
    public final static String EVENT_HOME_RANDOM_LIVE_ROOM_INFO=EventKeyUtil.getShortEventKey("ui");

    public final static String EVENT_KEY_ROOM_CONFING = EventKeyUtil.getEventKey();  //给房间礼物,轮播,背景 等的值赋值

    public static final String EVENT_USER_VIDEO = EventKeyUtil.getShortEventKey("ui");  //查看录制视频

    /**
     * Unlike the String keys above, these ints are compile-time constants, so javac copies 0, 1
     * and 2 into every class that uses them. Reading one does not trigger this class's
     * initialization, and any class that uses them must be recompiled after a value changes.
     */
    public static final int ITEM_TYPE_SYSTEM = 0;   //系统消息
    public static final int ITEM_TYPE_CAHT = 1; //在线聊天
    /**
     * The three codes are 0, 1 and 2. They are distinct, so a switch over an item type can list
     * all of them as case labels; a new code has to avoid these values, since a duplicate case
     * label does not compile.
     */
    public static final int ITEM_TYPE_ENTER_ROOM = 2;   //进入房间

}
