/*
 * Holds the string IDs used for statistics events, grouped by screen or service, with each meaning
 * in the comment beside it. Two schemes sit side by side: numeric codes such as 901 or 300001, and
 * readable dss names whose value matches the constant's name. Every value is a string, so callers
 * use them as text, not as numbers.
 */
package com.lannetro.soundscape.utils;

public class StatisticsEventID {
    /**
     * 统计时候ID
     */
    //---------------声漫部分-----------------------------------------------开始
    //入口
    //--1升级1 进入app
    public static final String ENTER_SPLASH = "901";//splash页 启动APP
    /**
     * This and the codes around it, 901 to 909, cover launch, login and the early first-run steps;
     * the first-run flow continues at 910 further down.
     */
    public static final String ENTER_LOGIN_AUTO_PHONE = "902";//使用本机号码登录
    public static final String ENTER_LOGIN_PHONE_NUMBER = "903";//使用其他电话号码登录
    public static final String ENTER_USER_PROFILE = "904";//用户协议
    public static final String ENTER_MAINTAB = "905";//maintab页
    public static final String ENTER_LIKE = "906";//喜欢
    public static final String ENTER_ADD_RECORD = "907";//添加录音
    public static final String ENTER_CLICK_HEAD_IMAGE = "907";//上传头像和视频
    public static final String ENTER_ROLL_SELECT = "908";//拖拽选定
    public static final String ENTER_FIRST_DATA = "909"; //第一阶段引导数据提交

    /**
     * 进入首页、聊天页面常规统计。
     */
    public static final String  dssSplash                   ="dssSplash";                   //启动app
    /**
     * Each dss value is spelled exactly like its constant, so renaming a constant leaves the ID it
     * carries unchanged unless the string is edited too.
     */
    public static final String  dssLogin_oneKey             ="dssLogin_oneKey";             //1. app无用户数据登入显示1、	使用本机号码登入
    public static final String  dssLogin_phoneCode          ="dssLogin_phoneCode";          //使用其他号码登入
    public static final String  dssUserData_start           ="dssUserData_start";           //登入选择了 使用os登入
    public static final String  dssUserData_clickConfirm    ="dssUserData_clickConfirm";    //点击页面确定按钮
    public static final String  dssMain_tabActivity         ="dssMain_tabActivity";    //进入app页
    public static final String  dssMain_home                ="dssMain_home";                //点击页面首页按钮
    public static final String  dssMain_party               ="dssMain_party";               //点击页面开黑按钮
    public static final String  dssMain_dynamic             ="dssMain_dynamic";             //点击页面动态按钮
    public static final String  dssMain_message             ="dssMain_message";             //点击页面消息Icon
    public static final String  dssMain_mine                ="dssMain_mine";                //点击页面我的按钮
    public static final String  dssMyLabelEdit_start        ="dssMyLabelEdit_start";        //标签选择页面进入页面
    public static final String  dssMyLabelEdit_clickStartApp="dssMyLabelEdit_clickStartApp";//点击页面启动app按钮
    public static final String  dssMyLabelEdit_clickJump    ="dssMyLabelEdit_clickJump";    //点击页面跳过按钮


    /**
     * 910 to 920 continue the first-run sequence: choosing sex, uploading an avatar, filling in
     * the profile, the like page, skip, start and the jump to browsing.
     */
    public static final String ENTER_FIRST_SELECT_SEX_MAN = "910";//选择性别:男生
    public static final String ENTER_FIRST_SELECT_SEX_WOMAN = "911";//选择性别:女生
    public static final String ENTER_FIRST_NEXT = "912";//下一步
    public static final String ENTER_FIRST_ONCLICK_HEAD_IMAGE = "913";//在点按拍照或者选择照片上传
    public static final String ENTER_FIRST_ONCLICK_NO_IMAGE = "914";//点击无头像完善补充
    public static final String ENTER_FIRST_FILL_IT_OUT = "915";//表示符合当前个人信息填写
    public static final String ENTER_FIRST_FILL_PAGE = "916";//上传头像和完善信息页面
    public static final String ENTER_FIRST_LIKE_PAGE = "917";//喜欢页面
    public static final String ENTER_FIRST_SKIP = "918";//跳过
    public static final String ENTER_FIRST_START = "919";//立即开启
    public static final String ENTER_GO_TO_HOME = "920";//去逛逛
    //--3聊天

    public static final String ENTER_BUILD_ROOM_AND_HOST = "300003";//创建房主
    /**
     * The 3000xx codes cover page entries; 300001 and 300002, for login and data confirmation, are
     * declared after 300011, so the order here does not follow the numbers.
     */
    public static final String ENTER_MANY_ROOM = "300004";//广场多面房
    public static final String ENTER_LIVE_ROOM = "300005";//一般直播间
    public static final String ENTER_MESSAGE = "300006";//消息
    public static final String ENTER_SQUARE = "300007";//广场
    public static final String ENTER_SELF = "300008";//我的
    public static final String ENTER_GIFT_WALL = "300009";//礼物墙
    public static final String ENTER_HOME = "300010";//首页
    public static final String ENTER_NOBLE = "300011";//贵宾
    public static final String ENTER_DATA_CONFIRMATION = "300002";//资料确认
    public static final String ENTER_LOGIN = "300001";//登录
    //---------------声漫部分-----------------------------------------------结束

    public static final String MAINTAB_ROOM = "7206";    //点击房间列表
    /**
     * Main tab clicks use 7205 to 7209 and are also listed out of numeric order.
     */
    public static final String MAINTAB_IM = "7208";    //点击消息列表
    public static final String MAINTAB_DYNAMIC = "7207";        //点击动态列表
    public static final String MAINTAB_MINE = "7209"; //点击我的按钮
    public static final String MAINTAB_FIND_FREND = "7205"; //点击找朋友


    /**
     * 聊天、直播服务事件
     * 事件：进入、错误
     */
    public static final String STATISTIC_CODE_CHAT_CONN              =   "7100"; //进入
    /**
     * Service events: 7100 is entering chat and 7200 entering the stream, and each failure code is
     * its entry code plus 4.
     */
    public static final String STATISTIC_CODE_CHAT_CONN_FAILED       =   "7104"; //失败
    public static final String STATISTIC_CODE_STREAM_CONN            =   "7200"; //进入
    public static final String STATISTIC_CODE_STREAM_CONN_FAILED     =   "7204"; //失败

    /**
     * 7108 marks a chat disconnect; the stream family declares no counterpart here.
     */
    public static final String STATISTIC_CODE_CHAT_DIS_CONN         =   "7108"; //断开
}
