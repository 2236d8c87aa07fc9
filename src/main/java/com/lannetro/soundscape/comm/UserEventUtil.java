/*
 * Holds a set of event key strings as static fields, each filled by a call into EventKeyUtil when
 * the class is initialised, in declaration order. Most come from getShortEventKey();
 * EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT passes "chat" to it, and the final five use
 * getEventKey() instead. Because the values are computed at run time rather than written as
 * literals, they are not compile-time constants, so other classes read them from this class at run
 * time and cannot use them as switch case labels.
 */
package com.lannetro.soundscape.comm;

import com.lannetro.soundscape.event.EventKeyUtil;

/**
 * Has only static fields and no methods; callers should refer to a key by its field name, since
 * its value is whatever EventKeyUtil returns during initialisation.
 */
public class UserEventUtil {

    /**
     * The three third-login keys are separate calls, so each holds its own result from
     * getShortEventKey; whether those results differ is up to EventKeyUtil.
     */
    public static final String EVENT_THIRD_LOGIN_SUCCESS = EventKeyUtil.getShortEventKey();
    public static final String EVENT_THIRD_LOGIN_FAIL = EventKeyUtil.getShortEventKey();
    public static final String  EVENT_THIRD_LOGIN_FAIL_DIA =  EventKeyUtil.getShortEventKey();
    /*****************************************    关注动态页、发现页    *****************************************/
    public static final String EVENT_GET_FOLLOW_DYNAMIC = EventKeyUtil.getShortEventKey();
    public static final String EVENT_GET_FIND_DYNAMIC = EventKeyUtil.getShortEventKey();
    public static final String EVENT_GET_DYNAMIC_DETAIL = EventKeyUtil.getShortEventKey();

    public static final String EVENT_GET_RECOMMEND_DYNAMIC = EventKeyUtil.getShortEventKey();

    //上传图片\视频\音频
    public static final String UPLOAD_MEDIA_FILE = EventKeyUtil.getShortEventKey();

    //动态评论列表
    public static final String EVENT_DYNAMIC_COMM_LIST = EventKeyUtil.getShortEventKey();

    //新增动态评论
    public static final String EVENT_ADD_DYNAMIC_COMMON = EventKeyUtil.getShortEventKey();
    //新增动态选择媒体资源文件
    public static final String EVENT_SELECT_MEDIA_TYPE = EventKeyUtil.getShortEventKey();
    //房间页面观众
    public static final String EVENT_GET_HOME_VIEWER_LIST = EventKeyUtil.getShortEventKey();
    //切换主页和关注
    public static final String EVENT_INFORM_CHANGE_TAB_FOLLOW = EventKeyUtil.getShortEventKey();
    //关注、取关用户刷新列表
    public static final String EVENT_INFORM_FOLLOW_FRESH = EventKeyUtil.getShortEventKey();
    //关注新用户成功
    public static final String EVENT_INFORM_FOLLOW_USER = EventKeyUtil.getShortEventKey();
    //点赞动态
    public static final String EVENT_INFORM_PRAISE_DYNAMIC = EventKeyUtil.getShortEventKey();
    public static final String EVENT_INFORM_SHOW_VIEW = EventKeyUtil.getShortEventKey();

    //删除已经评论
    public static final String EVENT_DELETE_USER_COMM = EventKeyUtil.getShortEventKey();

    public static final String EVENT_SOUCE_PALY_ANMATION = EventKeyUtil.getShortEventKey();


    //用户个人中心
    public static final String EVENT_USER_FRAME_CHANGE = EventKeyUtil.getShortEventKey();
    /**
     * Each of these keys is an independent getShortEventKey call, and moving a declaration changes
     * the order in which those calls run.
     */
    public static final String EVENT_USER_CAR_CHANGE = EventKeyUtil.getShortEventKey();
    public static final String EVENT_USER_BADGE_CHANGE = EventKeyUtil.getShortEventKey();
    public static final String EVENT_USER_BUBBLE_CHANGE = EventKeyUtil.getShortEventKey();
    public static final String EVENT_DELETE_DYNAMIC = EventKeyUtil.getShortEventKey();
    //修改用户信息
    public static final String EVENT_USER_INFO_CHANGE = EventKeyUtil.getShortEventKey();
    public static final String EVENT_USER_TAG_CHANGE = EventKeyUtil.getShortEventKey();

    public static final String EVENT_USER_WITH_DRAW_CACHE = EventKeyUtil.getShortEventKey();

    //钱包币更新
    public static final String EVENT_USER_WALLET_COIN = EventKeyUtil.getShortEventKey();
    /**
     * Declared next to the wallet key but drawn by its own call, so it is not derived from
     * EVENT_USER_WALLET_COIN.
     */
    public static final String EVENT_USER_MONEY_NOT_ENOUGH = EventKeyUtil.getShortEventKey();

    //上传动来的用户音频文件
    public static final String EVENT_CHAT_GET_UPLOAD_USER_SOUND_RESULT = EventKeyUtil.getShortEventKey("chat");


    //绑定邀请码
    public static final String EVENT_BIND_INVITE_CODE = EventKeyUtil.getShortEventKey();
    //获取用户信息
    public static final String EVENT_GET_USER_INFO = EventKeyUtil.getShortEventKey();
    //获取用户相册
    public static final String EVENT_GET_USER_ALBUM = EventKeyUtil.getShortEventKey();
    //获取用户装饰框相册
    public static final String EVENT_GET_USER_DRESS_ALBUM = EventKeyUtil.getShortEventKey();
    //用户关注某个用户
    public static final String EVENT_FOLLOW_USER_RESULT =  EventKeyUtil.getShortEventKey();
    /**
     * These three keys sit beside EVENT_FOLLOW_USER_RESULT but are drawn by separate calls, so
     * none is derived from it or from each other.
     */
    public static final String EVENT_FOLLOW_USER_RESULT_AK =  EventKeyUtil.getShortEventKey();
    public static final String EVENT_FOLLOW_USER_RESULT_AK_NO =  EventKeyUtil.getShortEventKey();
    public static final String EVENT_FOLLOW_USER_RESULT_AK_YES =  EventKeyUtil.getShortEventKey();
    //用户取消关注某个用户
    public static final String EVENT_CANCEL_FOLLOW_USER_RESULT = EventKeyUtil.getShortEventKey();

    //礼物兑换钻石
    public static final String EVENT_CONVERT_DIAMOND_RESULT = EventKeyUtil.getShortEventKey();

    //用户关注
    public static final String EVENT_FENS_FOLLOW = EventKeyUtil.getShortEventKey();
    //用户取关
    public static final String EVENT_FENS_CANCEL_FOLLOW  = EventKeyUtil.getShortEventKey();
    //用户-关注
    public static final String EVENT_FOLLOWED_FOLLOW = EventKeyUtil.getShortEventKey();
    //用户-取关
    public static final String EVENT_FOLLOWED_CANCEL_FOLLOW  = EventKeyUtil.getShortEventKey();
    //获取用户与某人的关系
    public static final String EVENT_RELATION_WITH = EventKeyUtil.getShortEventKey();
    //获取当前关系的任务
    public static final String EVENT_RELATION_TASK = EventKeyUtil.getShortEventKey();
    //获取关系人榜单列表
    public static final String EVENT_RELATION_LIST = EventKeyUtil.getShortEventKey();
    //获取关系特权列表
    public static final String EVENT_RELATION_PRIVILEGE = EventKeyUtil.getShortEventKey();
    //获取对于关系的特权
    public static final String EVENT_RELATION_PRIVILEGE_TYPE = EventKeyUtil.getShortEventKey();
    //获取关系的里程碑
    public static final String EVENT_RELATION_TYPE = EventKeyUtil.getShortEventKey();
    //申请关系
    public static final String EVENT_RELATION_APPLY = EventKeyUtil.getShortEventKey();
    //解除关系
    public static final String EVENT_RELATION_UN_BIND = EventKeyUtil.getShortEventKey();

    //获取人像模型
    public static final String EVENT_GET_AVATAR_TYPE = EventKeyUtil.getShortEventKey();
    //获取人像模型设置
    public static final String EVENT_GET_AVATAR_SETTING = EventKeyUtil.getShortEventKey();

    //获取房间内用户最新信息
    public static final String EVENT_GET_USER_IN_ROOM_INFO = EventKeyUtil.getShortEventKey();

    /**
     * From here on keys come from getEventKey() instead of getShortEventKey(), so their form
     * follows that method rather than the short variant used above.
     */
    public static final String EVENT_DETAIL_REPLAY = EventKeyUtil.getEventKey();
    public static final String EVENT_DETAIL_REFRESH = EventKeyUtil.getEventKey();

    public static final String EVENT_CHANGE = EventKeyUtil.getEventKey();

    /**
     * The last two keys also use getEventKey(); adding a new key means adding another field
     * initialised from EventKeyUtil in the same way.
     */
    public static final String EVENT_SHARE_INFO = EventKeyUtil.getEventKey();
    public static final String EVENT_PAY_INFO = EventKeyUtil.getEventKey();
}
