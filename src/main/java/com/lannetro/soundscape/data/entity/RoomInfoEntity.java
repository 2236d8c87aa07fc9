/*
 * Holds the details of one live room, and objectFromData builds an instance from a JSON string
 * through Gson. Gson fills the fields by reflection, using the @SerializedName key where one is
 * given and the field name otherwise. Most members are plain accessor pairs over those fields. A
 * few getters add fallbacks: an empty string for a missing room owner uid, 0 for a missing role
 * identity, and an empty list or null for the nested game list. The true-love accessors and
 * isIs_host2 do not touch this object's fields; they go to the shared host status held by
 * MicStatusManager's singleton, so every instance sees the same values there.
 */
package com.lannetro.soundscape.data.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.utils.BannerBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

 /**
  * The class declares no constructor, so Gson can use the implicit no-arg one; the field
  * initializers (roomType 1, red_pack_background 1, gift_bag_time -2, gameId 0, isRoomSwitch
  * false) therefore stay in place for any key the JSON leaves out.
  */
 public class RoomInfoEntity extends BaseEntity {
     /**
      * Boxed, so an absent role_identity key leaves it null; read it through getRoleIdentity,
      * which turns that null into 0, rather than through the public field.
      */
     @SerializedName("role_identity")
     public Integer roleIdentity;

    public boolean isRoomSwitch = false;
    /**
     * 主播号 (使用主播号才是唯一的)
     */
    private int uid;
    /**
     * 直播间补充人数
     */
    private int user_count;
    /**
     * 人气
     */
    private int fans_count;
    /**
     * 主播用户  uid  是一个0 -2147483647
     */
    private int artist_uid;
    /**
     * 房间等级
     */
    private int credit_level;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 头像
     */
    private String headimage;
    /**
     * 房间id
     */
    private int rid;

    /**
     * 短房间id
     */
    private int short_rid;
    /**
     * 房间状态，0-未开播，1开播，2关闭，3黑屏(直播中断)， 4.回放
     */
    private int status;
    /**
     * 贵宾身份
     */
    private int user_iden;
    /**
     * 直播间类型，1.普通直播间， 2. miniVIP直播间，3.正VIP直播间,4.游戏直播间,5.曲库直播间,6:摇铃直播间
     * 直播间附属直播间，1.无附属场次，2.有附属场次
     */
    @SerializedName("room_type")
    public int roomType = 1;
    /**
     * 现在的热度
     */
    private long hot_price;
    /**
     * 开场时间
     */
    private String open_time;
    /**
     * 是否已经关注
     */
    private boolean is_follow;
    /**
     * 是否已经拉黑
     */
    private int is_black;
    /**
     * 是否禁言
     */
    private boolean is_banspeek;
    /**
     * 是否是管理员
     */
    private int is_manager;
    /**
     * 是否是自己
     * 服务端返回的
     */
    private boolean is_host;
    /**
     * 融云token
     */
    private String room_token;
    /**
     * gift 服务器连接
     */
    private String g_ip;
    /**
     * Port that goes with g_ip; it stays 0 when the JSON omits the key.
     */
    private int g_port;
    /**
     * 直播流线路提示
     */
    private String video_line;
    /**
     * 直播流域名
     */
    private String video_domain;
    /**
     * 直播流编码格式
     */
    private String video_flow;
    /**
     * 直播流端口
     */
    private String video_port;
    /**
     * 直播间话题（新增用户名提示标题）
     */
    private String topic_title;
    /**
     * 直播间话题（新增用户名提示消息内容）
     */
    private String topic_content;
    /**
     * 用于视频出门
     */
    private String agoia_token;
    /**
     * 分享实体类
     */
    private ShareEntity share;
    /**
     * 麦序状态
     * 是否显示6麦   0.无限制麦  1.限制6麦显示6麦   2.限制6麦不显示6麦
     */
    private String m_s;
    /**
     * 房间ownner uid
     * get 时候进行转换
     */
    private String roomowner_uid;

    /**
     * 是否为盲盒爆点用户
     */
    private int is_truelove;

    /**
     * Returns a new ArrayList on each call, so callers can add or remove entries without changing
     * sofun_game_info. When the key was absent the list is null, and this returns an empty list
     * rather than null. Only the list is copied; the Sofungameinfo elements are shared with this
     * entity.
     */
    public List<Sofungameinfo> getSofungameinfoList() {
        if (sofun_game_info == null) {
            return new ArrayList<>();
        }else {
            return new ArrayList<>(sofun_game_info);
        }
    }

    /**
     * 真爱榜头像
     */
    private String truelove_brage;
    /**
     * 真爱榜等级
     */
    private int truelove_level;
    /**
     * 当前是否属于用户被守护者
     */
    private int is_guard;
    /**
     * 守护的级别 1初级 2中级 3高级
     */
    private int guard_level;
    /**
     * 产品给的id
     */
    private int guard_gid;
    /**
     * 是否为开启麦位模式
     * 0:表示关闭 默认
     * 1:表示开启
     * 2：当前用户升到12级以后会显示开启麦位模式，但默认关闭，需手动开启
     */
    private int allow_mic;
    /**
     * 原生ai 聊天页面开启
     */
    private int chat_type;

    public int getChat_type() {
        return chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getAllow_mic() {
        return allow_mic;
    }

    public void setAllow_mic(int allow_mic) {
        this.allow_mic = allow_mic;
    }

    /**
     * 是否需要幸运云游戏   1:需要 0:不需要
     */
    private int luckGame;
    /**
     * 用户距离降低锁麦时间(秒),返回value == 0 请求权限接口可以上麦,否则显示倒计时,显示锁麦标识,不可上麦
     * 房间奖池结束时间时间戳
     */
    private long lucktime;
    private int isLock;
    /**
     * 红包互动结束时间
     */
    private long endtime;
    /**
     *  0没出现出现 1出现 2如若出现，不可点击。 3完结锦囊
     */
    private long gameType;

    private int isLock2; // 0.没权限, 1.锦囊结束时间
    /**
     * 是否开启游戏   1开启  2:开启
     */
    private int game_switch;
    /**
     * 开启并获取游戏等级     10-18
     */
    private int game_switch_level;
    /**
     * 是否显示红包入口       0没有 1显示
     */
    private boolean is_have_redpack;
    /**
     * 是否需要显示乱斗PK入口（0: 不显示, 1:显示)
     */
    private int chaosBattleIsShow;
    /**
     * 是否有新红包
     */
    private boolean new_red_pack;
    /**
     * 是否有红包
     */
    private boolean have_red;
    /**
     * 活动列表
     */
    private List<BannerBean> activity;
    /**
     * 礼物榜单信息
     */
    private List<GiftRankEntity> ct_sg_rank;
    /**
     *  该版本号没有红包背景皮肤
     */
    private int red_pack_background = 1;
    /**
     * 礼包倒计时
     */
    private int gift_bag_time = -2;
    /**
     * 房间跟踪的rid
     */
    private int user_track_rid;
    /**
     * 房间跟踪短pid
     */
    private String user_track_show_rid;
    /**
     * 抢帽子游戏数据实体
     */
    private GrabHatInfoBodyEntity gameInfo;
    /**
     * 乱斗PK数据实体
     */
    private ScufflePkBodyEntity chaosBattleInfo;
    /**
     * 抽卡数据实体
     */
    private DrawCardEntity drawCardEntity;
    /**
     * The explicit 0 matches the int default, so a payload without gameId reads back as 0.
     */
    private int gameId = 0;
    /**
     * 是否已创建房间
     */
    private boolean isBuildRoom;
    /**
     * 当前游戏是否开始
     */
    private boolean isStartGame;
    /**
     * 首页房间签约身份 0-为签约 1-已签约
     */
    private int isSigned;
    /**
     * 房间公会身份
     */
    private String identity;
    /**
     * 黑屏的提示文字
     */
    private String mobile_live_title;
    /**
     *   房间背景图
     */
    private String phone_hall_poster;

    /**
     * Hands back only the first element of sofun_game_info, or null when the list is null or
     * empty, so callers must null-check. Unlike getSofungameinfoList, it returns the element
     * itself and not a copy of the list.
     */
    public Sofungameinfo getSofungameinfo() {
        if (sofun_game_info != null && !sofun_game_info.isEmpty()) {
            return sofun_game_info.get(0);
        }
        return null;
    }

    /**
     * Stores the caller's list reference without copying it, so later edits the caller makes to
     * that list show through both getters. Passing null makes getSofungameinfo return null and
     * getSofungameinfoList return an empty list.
     */
    public void setSofungameinfo(List<Sofungameinfo> sofungameinfo) {
        this.sofun_game_info = sofungameinfo;
    }

    public int getArtist_stealth() {
        return artist_stealth;
    }

    public void setArtist_stealth(int artist_stealth) {
        this.artist_stealth = artist_stealth;
    }

    /**
     * 厅外 是否隐藏主播id 0显示  1 隐藏
     */
    private int artist_stealth;

    public ActiveBoxEntity getActive_temp_box() {
        return active_temp_box;
    }

    public void setActive_temp_box(ActiveBoxEntity active_temp_box) {
        this.active_temp_box = active_temp_box;
    }

    /**
     * Filled by Gson from the key active_temp_box, and null when the payload lacks it.
     */
    private ActiveBoxEntity active_temp_box;

    public ActiveBoxEntity getActive_box() {
        return active_box;
    }

    public void setActive_box(ActiveBoxEntity active_box) {
        this.active_box = active_box;
    }

    /**
     * Separate from active_temp_box although it has the same type; each maps from its own key.
     */
    private ActiveBoxEntity active_box;


    /**
     * Reads 1 unless the payload or the setter supplies another value, because of the field
     * initializer.
     */
    public int getRed_pack_background() {
        return red_pack_background;
    }

    public void setRed_pack_background(int red_pack_background) {
        this.red_pack_background = red_pack_background;
    }

    /**
     * Reads -2 when the payload has no gift_bag_time. That default differs from 0, so an absent
     * countdown can be told apart from one the server sent as 0.
     */
    public int getGift_bag_time() {
        return gift_bag_time;
    }

    public void setGift_bag_time(int gift_bag_time) {
        this.gift_bag_time = gift_bag_time;
    }

    /**
     * Has the same name as the public field, which Java allows; both refer to one stored boolean.
     */
    public boolean isRoomSwitch() {
        return isRoomSwitch;
    }

    public void setRoomSwitch(boolean roomSwitch) {
        isRoomSwitch = roomSwitch;
    }

    public int getUser_track_rid() {
        return user_track_rid;
    }

    public void setUser_track_rid(int user_track_rid) {
        this.user_track_rid = user_track_rid;
    }

    public String getUser_track_show_rid() {
        return user_track_show_rid;
    }

    public void setUser_track_show_rid(String user_track_show_rid) {
        this.user_track_show_rid = user_track_show_rid;
    }

    public boolean isNew_red_pack() {
        return new_red_pack;
    }

    public void setNew_red_pack(boolean new_red_pack) {
        this.new_red_pack = new_red_pack;
    }

    public int getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public boolean isHave_red() {
        return have_red;
    }

    public void setHave_red(boolean have_red) {
        this.have_red = have_red;
    }

    public int getGame_switch() {
        return game_switch;
    }

    public void setGame_switch(int game_switch) {
        this.game_switch = game_switch;
    }

    public int getGame_switch_level() {
        return game_switch_level;
    }

    public void setGame_switch_level(int game_switch_level) {
        this.game_switch_level = game_switch_level;
    }

    public int getChaosBattleIsShow() {
        return chaosBattleIsShow;
    }

    public void setChaosBattleIsShow(int chaosBattleIsShow) {
        this.chaosBattleIsShow = chaosBattleIsShow;
    }

    public boolean isIs_have_redpack() {
        return is_have_redpack;
    }

    public void setIs_have_redpack(boolean is_have_redpack) {
        this.is_have_redpack = is_have_redpack;
    }

    public int getIsLock2() {
        return isLock2;
    }

    public void setIsLock2(int isLock2) {
        this.isLock2 = isLock2;
    }

    /**
     * gameType is a long, while most other flags in this class are int.
     */
    public long getGameType() {
        return gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public List<GiftRankEntity> getCt_sg_rank() {
        return ct_sg_rank;
    }

    public void setCt_sg_rank(List<GiftRankEntity> ct_sg_rank) {
        this.ct_sg_rank = ct_sg_rank;
    }

    public long getEndtime() {
        return endtime;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public long getLucktime() {
        return lucktime;
    }

    public void setLucktime(long lucktime) {
        this.lucktime = lucktime;
    }

    public int getLuckGame() {
        return luckGame;
    }

    public void setLuckGame(int luckGame) {
        this.luckGame = luckGame;
    }

    public ScufflePkBodyEntity getChaosBattleInfo() {
        return chaosBattleInfo;
    }

    public void setChaosBattleInfo(ScufflePkBodyEntity chaosBattleInfo) {
        this.chaosBattleInfo = chaosBattleInfo;
    }

    public DrawCardEntity getDrawCardEntity() {
        return drawCardEntity;
    }

    public void setDrawCardEntity(DrawCardEntity drawCardEntity) {
        this.drawCardEntity = drawCardEntity;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    /**
     * True only when isSigned is exactly 1. A value of 0, any other number, or a missing key (left
     * at 0) gives false.
     */
    public boolean isSingedHost() {
        return this.isSigned == 1;
    }

    public boolean isStartGame() {
        return isStartGame;
    }

    public void setStartGame(boolean startGame) {
        isStartGame = startGame;
    }

    public boolean isBuildRoom() {
        return isBuildRoom;
    }

    public void setBuildRoom(boolean buildRoom) {
        isBuildRoom = buildRoom;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getShort_rid() {
        return short_rid;
    }

    public void setShort_rid(int short_rid) {
        this.short_rid = short_rid;
    }

    public GrabHatInfoBodyEntity getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GrabHatInfoBodyEntity gameInfo) {
        this.gameInfo = gameInfo;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * Ignores the is_truelove field and reports the shared host status from MicStatusManager's
     * singleton: 1 when it is marked true love, else 0. All RoomInfoEntity instances therefore
     * return the same value here, whatever Gson parsed into is_truelove.
     */
    public int getIs_truelove() {
        return MicStatusManager.getInstance().getHostStatusEntity().isTrueLove() ? 1 : 0;
    }

    /**
     * Writes to the shared host status and not to this object. Only 1 sets it true; any other
     * value, for example 2, stores false. The is_truelove field keeps whatever Gson parsed, and
     * toString prints that field.
     */
    public void setIs_truelove(int is_truelove) {
        MicStatusManager.getInstance().getHostStatusEntity().setTrueLove(is_truelove == 1);
    }

    public String getTruelove_brage() {
        return truelove_brage;
    }

    public void setTruelove_brage(String truelove_brage) {
        this.truelove_brage = truelove_brage;
    }

    public int getTruelove_level() {
        return truelove_level;
    }

    public void setTruelove_level(int truelove_level) {
        this.truelove_level = truelove_level;
    }

    public int getIs_guard() {
        return is_guard;
    }

    public void setIs_guard(int is_guard) {
        this.is_guard = is_guard;
    }

    public int getGuard_level() {
        return guard_level;
    }

    public void setGuard_level(int guard_level) {
        this.guard_level = guard_level;
    }

    public int getGuard_gid() {
        return guard_gid;
    }

    public void setGuard_gid(int guard_gid) {
        this.guard_gid = guard_gid;
    }

    /**
     * Never returns null: a missing or null roomowner_uid comes back as "", so callers can use
     * String methods without a null check. The stored field itself stays null.
     */
    public String getRoomowner_uid() {
        return roomowner_uid == null ? "" : roomowner_uid;
    }

    /**
     * Accepts null, which getRoomowner_uid later reads back as "".
     */
    public void setRoomowner_uid(String room_owner_id) {
        this.roomowner_uid = room_owner_id;
    }

    public String getM_s() {
        return m_s;
    }

    public void setM_s(String m_s) {
        this.m_s = m_s;
    }

    public String getPhone_hall_poster() {
        return phone_hall_poster;
    }

    public void setPhone_hall_poster(String phone_hall_poster) {
        this.phone_hall_poster = phone_hall_poster;
    }

    public String getMobile_live_title() {
        return mobile_live_title;
    }

    public void setMobile_live_title(String mobile_live_title) {
        this.mobile_live_title = mobile_live_title;
    }

    /**
     * The annotation names the same key as the field, so it does not change the mapping. The field
     * is declared here but is read by the list getters near the top of the class.
     */
    @SerializedName("sofun_game_info")
    private List<Sofungameinfo> sofun_game_info;

    public String getAgoia_token() {
        return agoia_token;
    }

    public void setAgoia_token(String agoia_token) {
        this.agoia_token = agoia_token;
    }

    /**
     * Creates a new Gson instance on each call. Gson returns null for null or empty input and
     * throws JsonSyntaxException for malformed JSON. Nothing here catches the exception, so
     * callers must handle both the null result and the exception.
     */
    public static RoomInfoEntity objectFromData(String str) {
        return new Gson().fromJson(str, RoomInfoEntity.class);
    }

    /**
     * 主播用户  uid
     */
    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getArtist_uid() {
        return artist_uid;
    }

    public void setArtist_uid(int artist_uid) {
        this.artist_uid = artist_uid;
    }

    public int getCredit_level() {
        return credit_level;
    }

    public void setCredit_level(int credit_level) {
        this.credit_level = credit_level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Gson fills this from room_type; it reads 1 when the key is missing, because of the
     * initializer.
     */
    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public long getHot_price() {
        return hot_price;
    }

    public void setHot_price(long hot_price) {
        this.hot_price = hot_price;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public boolean isIs_banspeek() {
        return is_banspeek;
    }

    public void setIs_banspeek(boolean is_banspeek) {
        this.is_banspeek = is_banspeek;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public String getRoom_token() {
        return room_token;
    }

    public void setRoom_token(String room_token) {
        this.room_token = room_token;
    }

    public String getG_ip() {
        return g_ip;
    }

    public void setG_ip(String g_ip) {
        this.g_ip = g_ip;
    }

    public int getG_port() {
        return g_port;
    }

    public void setG_port(int g_port) {
        this.g_port = g_port;
    }

    public String getVideo_line() {
        return video_line;
    }

    public void setVideo_line(String video_line) {
        this.video_line = video_line;
    }

    public String getVideo_domain() {
        return video_domain;
    }

    public void setVideo_domain(String video_domain) {
        this.video_domain = video_domain;
    }

    public String getVideo_flow() {
        return video_flow;
    }

    public void setVideo_flow(String video_flow) {
        this.video_flow = video_flow;
    }

    public String getVideo_port() {
        return video_port;
    }

    public void setVideo_port(String video_port) {
        this.video_port = video_port;
    }

    public ShareEntity getShare() {
        return share;
    }

    public void setShare(ShareEntity share) {
        this.share = share;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getTopic_content() {
        return topic_content;
    }

    public void setTopic_content(String topic_content) {
        this.topic_content = topic_content;
    }



    /**
     * Builds a debug string from most fields. It leaves out roleIdentity, user_track_rid,
     * user_track_show_rid, artist_stealth, active_box, active_temp_box and sofun_game_info. It
     * prints the raw is_truelove field rather than getIs_truelove().
     */
    @Override
    public String toString() {
        // roomType is printed under the label room_type, which matches its JSON key. roomowner_uid
        // is printed raw, so a missing owner shows as null here and not as the getter's "".
        return "RoomInfoEntity{" +
                "isRoomSwitch=" + isRoomSwitch +
                ", uid=" + uid +
                ", user_count=" + user_count +
                ", fans_count=" + fans_count +
                ", artist_uid=" + artist_uid +
                ", credit_level=" + credit_level +
                ", nickname='" + nickname + '\'' +
                ", headimage='" + headimage + '\'' +
                ", rid=" + rid +
                ", red_pack_background=" + red_pack_background +
                ", gift_bag_time=" + gift_bag_time +
                ", status=" + status +
                ", user_iden=" + user_iden +
                ", room_type=" + roomType +
                ", hot_price=" + hot_price +
                ", open_time='" + open_time + '\'' +
                ", is_follow=" + is_follow +
                ", is_black=" + is_black +
                ", is_banspeek=" + is_banspeek +
                ", is_manager=" + is_manager +
                ", is_host=" + is_host +
                ", room_token='" + room_token + '\'' +
                ", g_ip='" + g_ip + '\'' +
                ", g_port=" + g_port +
                ", video_line='" + video_line + '\'' +
                ", video_domain='" + video_domain + '\'' +
                ", video_flow='" + video_flow + '\'' +
                ", video_port='" + video_port + '\'' +
                ", topic_title='" + topic_title + '\'' +
                ", topic_content='" + topic_content + '\'' +
                ", agoia_token='" + agoia_token + '\'' +
                ", share=" + share +
                ", m_s='" + m_s + '\'' +
                ", roomowner_uid='" + roomowner_uid + '\'' +
                ", is_truelove=" + is_truelove +
                ", truelove_brage='" + truelove_brage + '\'' +
                ", truelove_level=" + truelove_level +
                ", is_guard=" + is_guard +
                ", guard_level=" + guard_level +
                ", guard_gid=" + guard_gid +
                ", allow_mic=" + allow_mic +
                ", chat_type=" + chat_type +
                ", luckGame=" + luckGame +
                ", lucktime=" + lucktime +
                ", isLock=" + isLock +
                ", endtime=" + endtime +
                ", gameType=" + gameType +
                ", isLock2=" + isLock2 +
                ", game_switch=" + game_switch +
                ", game_switch_level=" + game_switch_level +
                ", is_have_redpack=" + is_have_redpack +
                ", chaosBattleIsShow=" + chaosBattleIsShow +
                ", new_red_pack=" + new_red_pack +
                ", have_red=" + have_red +
                ", activity=" + activity +
                ", ct_sg_rank=" + ct_sg_rank +
                ", gameInfo=" + gameInfo +
                ", chaosBattleInfo=" + chaosBattleInfo +
                ", drawCardEntity=" + drawCardEntity +
                ", gameId=" + gameId +
                ", isBuildRoom=" + isBuildRoom +
                ", isStartGame=" + isStartGame +
                ", isSigned=" + isSigned +
                ", identity='" + identity + '\'' +
                ", short_rid=" + short_rid +
                ", mobile_live_title='" + mobile_live_title + '\'' +
                ", phone_hall_poster='" + phone_hall_poster + '\'' +
                '}';
    }


    /**
     * Answers from MicStatusManager's shared host status instead of the is_host value parsed into
     * this object, so it can differ from isIs_host() on the same instance.
     */
    public boolean isIs_host2() {
        return MicStatusManager.getInstance().getHostStatusEntity().isRoomOwnerOrHost();
    }

    /**
     * Returns the value parsed from the payload, or set through setIs_host; it is independent of
     * isIs_host2.
     */
    public boolean isIs_host() {
        return is_host;
    }

    public void setIs_host(boolean is_host) {
        this.is_host = is_host;
    }

    public int getUser_iden() {
        return user_iden;
    }

    public void setUser_iden(int user_iden) {
        this.user_iden = user_iden;
    }


    /**
     * Describes one entry of sofun_game_info and implements Serializable, so instances can go
     * through Java serialization. Every field is a String, including status and game_version, so
     * any numeric use needs parsing by the caller.
     */
    public static class Sofungameinfo implements Serializable {
        private String id;
        private String game_id;
        private String name;
        private String show_name;

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }



        public String getGame_id() {
            return game_id;
        }
        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }



        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }



        public String getShow_name() {
            return show_name;
        }
        public void setShow_name(String show_name) {
            this.show_name = show_name;
        }



        /**
         * The field behind this accessor, and those behind the accessors that follow, are declared
         * at the end of the nested class; Gson maps them by name, whatever their position.
         */
        public String getPreview_url() {
            return preview_url;
        }
        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
        }



        public String getGame_version() {
            return game_version;
        }
        public void setGame_version(String game_version) {
            this.game_version = game_version;
        }



        public String getDownload_url() {
            return download_url;
        }
        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }



        public String getGame_orientation() {
            return game_orientation;
        }
        public void setGame_orientation(String game_orientation) {
            this.game_orientation = game_orientation;
        }



        public String getSafe_height() {
            return safe_height;
        }
        public void setSafe_height(String safe_height) {
            this.safe_height = safe_height;
        }



        /**
         * A String here, unlike the outer class's int status, so the two cannot be compared
         * without conversion.
         */
        public String getStatus() {
            return status;
        }
        public void setStatus(String status) {
            this.status = status;
        }



        public String getUpdate_time() {
            return update_time;
        }
        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        private String preview_url;
        private String game_version;
        private String download_url;
        private String game_orientation;
        private String safe_height;
        private String status;
        private String update_time;

    }

    /**
     * Returns the stored list itself, unlike getSofungameinfoList, so edits made through it change
     * this entity; it is null when the payload has no activity key.
     */
    public List<BannerBean> getActivity() {
        return activity;
    }

    public void setActivity(List<BannerBean> activity) {
        this.activity = activity;
    }


    /**
     * Falls back to 0 when role_identity was absent or set to null. For example, JSON without the
     * key gives 0, and "role_identity": 3 gives 3. The return type stays Integer although this
     * never returns null.
     */
    public Integer getRoleIdentity() {
        if (roleIdentity == null) {
            return 0;
        }
        return roleIdentity;
    }

    /**
     * Accepts null, which getRoleIdentity then reads back as 0.
     */
    public void setRoleIdentity(Integer roleIdentity) {
        this.roleIdentity = roleIdentity;
    }
}
