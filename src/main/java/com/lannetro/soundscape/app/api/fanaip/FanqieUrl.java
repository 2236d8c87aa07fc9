/*
 * Holds endpoint paths as compile-time String constants, which lets them be used inside Retrofit
 * method annotations such as those on FanqieServiceApi; the class has no state or behaviour beyond
 * these values.
 */
package com.lannetro.soundscape.app.api.fanaip;

/**
 * Some paths start with a slash and some do not. Retrofit resolves the slashed ones from the host
 * root and the others relative to the base URL path, so adding or dropping a leading slash changes
 * the address a request reaches.
 */
public class FanqieUrl {

    /**
     * 获取服务接口
     */
    public static final String GET_DOMAIN = "/common/appConf/getAppRequestUrl";

    /**
     * 检查AccessToken
     */
    public static final String CHECK_TOKEN = "oAuth/regLogin/checkToken";

    /**
     * 获取服务器配置
     */
    public static final String GET_SERVER_CONFIG = "/common/appConf/serverConfig";


    /**
     * 获取服务器配置
     */
    public static final String GET_SERVER_CONFIG_SIMPLE = "/common/appConf/serverConfigSimple";

    /**
     * 根据rid获取房间状态
     */
    public static final String GET_ROOM_STATUS_BY_RID = "/room/roomList/getRoomStatusByRid";

    /**
     * 获取用户滑动列表
     */
    public static final String GET_USER_SLIDE_LIST = "/chara/userSlide/getUserSlideList";

    /**
     * 切换麦位声音
     */
    public static final String GET_CHANGE_MIC_VOICE = "/usermic/voiceMic/changeMicVoice";

    /**
     *上传应用配置(TPNS Token,获取推送消息)
     */
    public static final String GET_BIND_ACCOUNT = "/ucenter/tpns/bindAccount";

    /**
     * 推荐进入房间
     */
    public static final String GET_RECOMMEND_INTO_ROOM = "/room/roomList/getRecommendIntoRoom";

    /**
     * 获取返回指定rid的房间信息
     */
    public static final String GET_ROOM_INFO = "/room/roomLive/getPasteIsRoom";

    /**
     * 获取关注动态数量
     */
    public static final String GET_FOLLOW_DYNAMIC_COUNT = "/dynamic/dynamicList/getFollowListCount";

    /**
     * 获取开启广告
     */
    public static final String GET_MOBILE_ARTIST_OPEN_APP_AD = "common/mobileartist/openappad";

    /**
     * 获取礼物资源地址(下载地址, 版本号)
     */
    public static final String GET_GIFT_RESOURCE = "common/appResource/getGiftResource";

    // 设备激活
    public static final String DEVICE_ACTIVE = "/app/active/device";

    // 房间分类标签列表
    public static final String GET_ROOM_TAB_CLASS = "/room/roomList/getTabList";

    /**
     * 房间分类
     */
    public static final String GET_ROOM_CLASS = "/room/roomList/getRoomClass";

    /**
     * 获取官方信息配置
     */
    public static final String GET_OFFICIAL_DATA = "common/appConf/getOfficialData";
}
