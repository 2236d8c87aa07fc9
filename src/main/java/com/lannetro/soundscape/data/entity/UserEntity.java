/*
 * Holds one user's profile as parsed from JSON by Gson. objectFromData turns a JSON string into an
 * instance, filling each field from the key of the same name unless a @SerializedName gives
 * another key. The nested static classes model the sub-objects the JSON carries: tasks, photos,
 * guard records, gift medals, labels and gifts. Most members are plain get/set pairs. A few derive
 * values: getTruthDuration parses duration as a fallback, flag helpers compare int codes with 0, 1
 * or 2/3, and some getters replace null with a default. Identity for equals and hashCode is the
 * uid alone, and several differently named accessor pairs reach the same field, so a write through
 * one name shows through the other.
 */
package com.lannetro.soundscape.data.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lannetro.soundscape.app.base.BaseEntity;
import com.youth.banner.util.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gson builds instances through this class's no-arg constructor before it assigns parsed keys. So
 * the field initializers below, such as nickname "", rid -1 and os 1, are the values kept when a
 * key is absent from the JSON. A key sent as explicit JSON null still sets a reference field to
 * null.
 */
public class UserEntity extends BaseEntity {
    /**
     * uid is the only field read by equals and hashCode. Keep it fixed while the instance sits in
     * a HashSet or serves as a HashMap key, because its hash follows this value.
     */
    private String uid;
    private String phone;

    /**
     * 昵称
     */
    private String nickname = "";
    /**
     * 性别
     */
    private String sex;
    /**
     * headimage and headimage500 are two independent strings with their own JSON keys and
     * accessors. Nothing in this class fills one from the other.
     */
    private String headimage;
    private String headimage500;
    /**
     * money, tokencoin and wealth are strings, so callers that need arithmetic must parse them.
     * Gson stores the text of a JSON number here, for example 12.5 becomes "12.5".
     */
    private String money;
    private String tokencoin;
    private String wealth;
    /**
     * An absent wealth_level key leaves 0, which is also what a real level of zero looks like, so
     * the two cases cannot be told apart.
     */
    private int wealth_level;
    /**
     * 信用等级
     */
    private int credit_level;
    /**
     * 信用分
     */
    private String credit;
    /**
     * Raw int flag with no derived boolean helper. Callers compare the code themselves, and
     * toString prints it as is.
     */
    private int is_follow;

    private int back_id;

    private String back_img_extend;

    private String avatar_frame;

    private String addtime;

    /**
     * Returns the stored list itself, so a caller's edits show up in this entity. It returns null
     * when the JSON had no user_badge key.
     */
    public List<String> getUser_badge() {
        return user_badge;
    }

    /**
     * 用户勋章列表
     */
    private List<String> user_badge;
    private String distance;
    /**
     * is_anchor, is_host and is_broker are set to 0 explicitly. That equals the int default, so an
     * absent key and a sent 0 end up the same.
     */
    private int is_anchor = 0;

    private int is_host = 0;

    private int is_broker = 0;

    /**
     * Kept as text, and read by getTruthDuration only when truthDuration is 0.
     */
    private String duration; // 语音时长

    private String user_sound; // 语音对应的url

    /**
     * The value 0 means "not set". Any non-zero value takes priority over parsing duration in
     * getTruthDuration.
     */
    private int truthDuration;

    /**
     * Storing 0 here makes getTruthDuration fall back to parsing duration again.
     */
    public void setTruthDuration(int truthDuration) {
        this.truthDuration = truthDuration;
    }

    /**
     * The field is typed Object, so Gson fills it with generic structures: a LinkedTreeMap for a
     * JSON object, an ArrayList for an array, a Double for a number. Callers must cast or re-map
     * the result themselves.
     */
    public Object getTop_three_fans() {
        return top_three_fans;
    }

    /**
     * Accepts any object; nothing checks its shape against what getTop_three_fans callers expect.
     */
    public void setTop_three_fans(Object fans_entity) {
        this.top_three_fans = fans_entity;
    }

    /**
     * The annotation repeats the field name, so it maps the same key Gson would use without it.
     */
    @SerializedName("top_three_fans")
    private Object top_three_fans;

    /**
     * Changed here only through setVoicePlaying. Gson would still fill it if the JSON had a
     * voicePlaying key, and toString prints it.
     */
    private boolean voicePlaying; // 语音播放状态

    private String handsome_num; // 帅值

    private String love_top1;

    public void setLove_top1(String love_top1) {
        this.love_top1 = love_top1;
    }

    /**
     * Read by isBanned, which treats only the value 1 as blocked.
     */
    private int is_block;

    public int getIs_block() {
        return is_block;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
    }

    private String height;

    /**
     * Returns guard_infos, the GuardInfonew parsed from JSON key "guard_info". The similarly named
     * getGuard_infos returns a different field, a GuardInfos parsed from "guard_info_level".
     */
    public GuardInfonew getGuard_infoss() {
        return guard_infos;
    }

    public void setGuard_infoss(GuardInfonew guard_infos) {
        this.guard_infos = guard_infos;
    }

    /**
     * The JSON key "guard_info" feeds this GuardInfonew field, while the field literally named
     * guard_info is fed from "guard_info_level".
     */
    @SerializedName("guard_info")
    private GuardInfonew guard_infos;

    private String emotional_state;

    private String weight;

    /**
     * A list of EnterRoomMedalEntity objects, separate from user_badge (a list of strings) and
     * from user_use_brage.
     */
    private List<EnterRoomMedalEntity> user_brage;

    public List<EnterRoomMedalEntity> getUser_brage() {
        return user_brage;
    }

    /**
     * Each call writes one error-level log line through LogUtils.e before storing the list. Gson
     * assigns fields by reflection and does not call setters, so parsing JSON does not produce
     * this log line.
     */
    public void setUser_brage(List<EnterRoomMedalEntity> user_brage) {
        LogUtils.e("UserEntitysetUser_brage: 2020/8/10");
        this.user_brage = user_brage;
    }

    public String getAnnual_income() {
        return annual_income;
    }


    /**
     * The setter for this field, setAnnual_income, appears further down with a differently cased
     * parameter name; both accessors use the same field.
     */
    private String annual_income;

    private String occupation;

    private String education;

    /**
     * The three auth flags are strings, not ints. Callers compare their text rather than numbers,
     * and an absent key leaves null.
     */
    private String is_realname_auth;

    private String is_realperson_auth;

    private String is_mobile_auth;

    /**
     * Starts as "" so getOn_tv returns an empty string instead of null when the key is absent.
     */
    private String on_tv = "";

    /**
     * Null unless the JSON carries a task_list object. Callers go through getTask_list and must
     * null-check it.
     */
    private TaskList task_list;

    /**
     * Groups several TaskBean slots, each filled from its own JSON key inside task_list. Every
     * getter returns null when that key is missing. video_sign and sign_video are two distinct
     * fields with distinct keys.
     */
    public static class TaskList {
        public TaskBean getVideo_sign() {
            return video_sign;
        }

        public void setVideo_sign(TaskBean video_sign) {
            this.video_sign = video_sign;
        }

        private TaskBean video_sign;
        private TaskBean head_image;

        public TaskBean getHead_image() {
            return head_image;
        }

        public void setHead_image(TaskBean head_image) {
            this.head_image = head_image;
        }

        private TaskBean complete_info;

        private TaskBean sign_video;

        private TaskBean complete_label;

        public TaskBean getComplete_info() {
            return complete_info;
        }

        public void setComplete_info(TaskBean complete_info) {
            this.complete_info = complete_info;
        }

        public TaskBean getSign_video() {
            return sign_video;
        }

        public void setSign_video(TaskBean sign_video) {
            this.sign_video = sign_video;
        }

        public TaskBean getComplete_label() {
            return complete_label;
        }

        public void setComplete_label(TaskBean complete_label) {
            this.complete_label = complete_label;
        }
    }

    /**
     * One task entry, holding an id string and a description string exactly as sent.
     */
    public static class TaskBean {
        private String task_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        private String desc;
    }

    /**
     * message_price, voice_price and video_price are ints. They are separate from the voice and
     * video flag ints declared further down.
     */
    public int getMessage_price() {
        return message_price;
    }

    public void setMessage_price(int message_price) {
        this.message_price = message_price;
    }

    public int getVoice_price() {
        return voice_price;
    }

    public void setVoice_price(int voice_price) {
        this.voice_price = voice_price;
    }

    public int getVideo_price() {
        return video_price;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }

    /**
     * 发消息价格
     */
    private int message_price;

    /**
     * 语音视频价格
     */
    private int voice_price, video_price;

    /**
     * follow_num and friend_count are independent counters. Nothing here derives one from another
     * or from list sizes.
     */
    private int follow_num;

    private int friend_count;

    public int getFriend_count() {
        return friend_count;
    }

    public void setFriend_count(int friend_count) {
        this.friend_count = friend_count;
    }

    /**
     * backimg, back_img and back_img_extend are three unrelated fields with their own JSON keys.
     * Setting one leaves the others unchanged.
     */
    private String backimg;

    private UserPhotosData user_photos;

    public int getGift_total() {
        return gift_total;
    }

    public void setGift_total(int gift_total) {
        this.gift_total = gift_total;
    }

    /**
     * A top-level counter, distinct from GiftlDTO.giftTotal inside gift_medal_info.
     */
    private int gift_total;

    public int getUser_apply_status() {
        return user_apply_status;
    }

    public void setUser_apply_status(int user_apply_status) {
        this.user_apply_status = user_apply_status;
    }

    public int getGet_gift() {
        return get_gift;
    }

    public void setGet_gift(int get_gift) {
        this.get_gift = get_gift;
    }

    private int get_gift;

    /**
     * getGuardInfo and getGuardinfo return the same guardinfo field, and their setters write it
     * too. Gson fills it from the key "guardinfo".
     */
    public GuardInfo getGuardInfo() {
        return guardinfo;
    }

    /**
     * 守护ID
     */
    private String guard_gid;

    public void setGuardInfo(GuardInfo guardInfo) {
        this.guardinfo = guardInfo;
    }

    public GuardInfo getGuardinfo() {
        return guardinfo;
    }

    public void setGuardinfo(GuardInfo guardinfo) {
        this.guardinfo = guardinfo;
    }

    /**
     * user_apply_status is a plain code with no derived helper in this class.
     */
    private int user_apply_status;

    private int is_show_profit;

    private String integral;

    private int answer_video;

    private int answer_voice;

    private int fate;

    private int matchmaker;

    /**
     * Read by isInRoom, which counts only the values 2 and 3.
     */
    private int status;

    /**
     * user_status is separate from status. isInRoom does not look at it.
     */
    private int user_status;

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    /**
     * The -1 default stays when the key is absent, so an absent room differs from a sent 0.
     */
    private int rid = -1; // 房间ID


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * token
     */
    private String token;


    public int getIs_perfect() {
        return is_perfect;
    }

    public void setIs_perfect(int is_perfect) {
        this.is_perfect = is_perfect;
    }

    /**
     * Raw int code, 0 when absent.
     */
    private int is_perfect;


    public String getIdentity() {
        return identity;
    }

    /**
     * 用户角色
     */
    private String identity;

    /**
     * Kept as a string although it is named like a flag. Callers compare text.
     */
    private String is_fans_group_open;

    public String getIs_fans_group_open() {
        return is_fans_group_open;
    }

    public void setIs_fans_group_open(String is_fans_group_open) {
        this.is_fans_group_open = is_fans_group_open;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Defaults to 1 rather than 0 when the JSON has no os key.
     */
    private int os = 1;

    /**
     * 守护等级
     */
    private int guardLevel;

    /**
     * 守护信息
     */
    private GuardInfo guardinfo;
    /**
     * Returns guard_info, the GuardInfos parsed from the key "guard_info_level", not from
     * "guard_info".
     */
    public GuardInfos getGuard_infos() {
        return guard_info;
    }

    public void setGuard_infos(GuardInfos guard_info) {
        this.guard_info = guard_info;
    }

    @SerializedName("guard_info_level")
    private GuardInfos guard_info;


    /**
     * guardLevel is its own field, filled from the key "guardLevel". It is distinct from
     * guard_level (key "guard_level") and from the level inside either guard record.
     */
    public int getGuardLevel() {
        return guardLevel;
    }

    public void setGuardLevel(int guardLevel) {
        this.guardLevel = guardLevel;
    }

    public String getTxImSign() {
        return txImSign;
    }

    public void setTxImSign(String txImSign) {
        this.txImSign = txImSign;
    }

    /**
     * 腾讯IM的SIGN
     */
    private String txImSign;

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    private String city;
    private String province;
    /**
     * Stored as int but exposed by getFanscount as long, so the value only widens; its range stays
     * that of int.
     */
    private int fanscount;
    private String constellation;
    private int age;
    private String signature;

    /**
     * birthday and birthday_s are two independent strings. Neither is derived from the other here.
     */
    private String birthday;
    private String birthday_s;

    private int dynamic_count;

    /**
     * true_love_brage and truelove_brage differ only by an underscore. They are separate fields
     * fed by separate keys.
     */
    private String true_love_brage;


    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    private String params;

    private String is_truelove;

    private int truelove_level;

    private String truelove_brage;

    /**
     * The annotation repeats the field name and changes nothing about the key.
     */
    @SerializedName("is_guard")
    private String is_guard;

    /**
     * An int here, while GuardInfo.guard_level is a String, so the two cannot be assigned to each
     * other directly.
     */
    @SerializedName("guard_level")
    private int guard_level;

    private int love_level;

    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    private int is_charge;

    private int is_one_bag;

    public int getIs_one_bag() {
        return is_one_bag;
    }

    public void setIs_one_bag(int is_one_bag) {
        this.is_one_bag = is_one_bag;
    }

    /**
     * Exposed only as the raw int through getIs_black. There is no boolean helper for it.
     */
    private int is_black;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 是否房管
     */
    private int is_manager;
    /**
     * 是否是新用户
     */
    private int is_new_user;

    public int getIs_new_user() {
        return is_new_user;
    }

    public void setIs_new_user(int is_new_user) {
        this.is_new_user = is_new_user;
    }
    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }


    /**
     * getUser_track_rid and getUser_track_id both read user_track_rid, and both setters write it.
     * The JSON key is "user_track_rid".
     */
    public int getUser_track_rid() {
        return user_track_rid;
    }

    public void setUser_track_rid(int user_track_rid) {
        this.user_track_rid = user_track_rid;
    }

    public int getUser_track_id() {
        return user_track_rid;
    }

    public void setUser_track_id(int user_track_rid) {
        this.user_track_rid = user_track_rid;
    }

    private int user_track_rid;

    /**
     * istrackroom feeds isShowRoomState. issetpass has only raw accessors.
     */
    private int istrackroom;
    private int issetpass;

    /**
     * Defaults to "", so getRealphone never returns null for a missing key; phone has no such
     * default.
     */
    private String realphone = "";


    public String getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(String chatMsg) {
        this.chatMsg = chatMsg;
    }

    /**
     * 消息红点
     */
    private String chatMsg;

    /**
     * isslide and isnotdisturb each have a raw getter and a boolean helper that tests for 0.
     */
    private int isslide;

    private int isnotdisturb;

    /**
     * gold is an int counter, unrelated to the Long goldcoin field.
     */
    private int gold;

    public float getFrame_ratio() {
        return frame_ratio;
    }

    public void setFrame_ratio(float frame_ratio) {
        this.frame_ratio = frame_ratio;
    }

    /**
     * Defaults to 1, not 0, when the key is absent.
     */
    private float frame_ratio = 1;

    private int noble_id;

    public int getStealth() {
        return stealth;
    }

    public int getAnchor_type() {
        return anchor_type;
    }

    public void setAnchor_type(int anchor_type) {
        this.anchor_type = anchor_type;
    }

    private int anchor_type;

    /**
     * These two defaults, 0 and "", keep the getters free of null before a caller sets them.
     */
    private int toImselectType = 0;

    private String toImselectMsg = "";

    public String getToImselectMsg() {
        return toImselectMsg;
    }

    public void setToImselectMsg(String toImselectMsg) {
        this.toImselectMsg = toImselectMsg;
    }

    public int getToImselectType() {
        return toImselectType;
    }

    public void setToImselectType(int toImselectType) {
        this.toImselectType = toImselectType;
    }


    /**
     * Gson reads this from the key "bubble_img_backage". The accessors are named getBubble_img and
     * setBubble_img.
     */
    private String bubble_img_backage = "";

    public String getBubble_img() {
        return bubble_img_backage;
    }

    public void setBubble_img(String bubble_img) {
        this.bubble_img_backage = bubble_img;
    }

    /**
     * A string defaulting to "0", so an entity without bubble data reports "0" rather than null.
     */
    private String bubble_id = "0";


    public String getBubble_id() {
        return bubble_id;
    }

    public void setBubble_id(String bubble_id) {
        this.bubble_id = bubble_id;
    }

    /**
     * 字体颜色
     */
    private String font_color = "";


    /**
     * 左上图片
     */
    private String bubble_img_lo = "";
    /**
     * 右上图片
     */
    private String bubble_img_ro = "";
    /**
     * 左下图片
     */
    private String bubble_img_ld = "";
    /**
     * 右下图片
     */
    private String bubble_img_rd = "";

    /**
     * Returns bubble_img_lo, whose JSON key is "bubble_img_lo". The _lu and _ru accessors read the
     * _lo and _ro fields, while _ld and _rd match their fields by name.
     */
    public String getBubble_img_lu() {
        return bubble_img_lo;
    }

    public void setBubble_img_lu(String bubble_img_lu) {
        this.bubble_img_lo = bubble_img_lu;
    }

    /**
     * Returns font_color, filled from the key "font_color". The accessor name does not match the
     * key.
     */
    public String getBubble_text_color() {
        return font_color;
    }

    public void setBubble_text_color(String bubble_text_color) {
        this.font_color = bubble_text_color;
    }

    public String getBubble_img_ru() {
        return bubble_img_ro;
    }

    public void setBubble_img_ru(String bubble_img_ru) {
        this.bubble_img_ro = bubble_img_ru;
    }

    public String getBubble_img_rd() {
        return bubble_img_rd;
    }

    public void setBubble_img_rd(String bubble_img_rd) {
        this.bubble_img_rd = bubble_img_rd;
    }

    public String getBubble_img_ld() {
        return bubble_img_ld;
    }

    public void setBubble_img_ld(String bubble_img_ld) {
        this.bubble_img_ld = bubble_img_ld;
    }

    public void setStealth(int stealth) {
        this.stealth = stealth;
    }

    private int stealth;

    public int getNoble_id() {
        return noble_id;
    }

    public void setNoble_id(int noble_id) {
        this.noble_id = noble_id;
    }

    /**
     * Null when the JSON has no label_list. Items are Label objects.
     */
    private List<Label> label_list;

    public List<Label> getLabel_list() {
        return label_list;
    }

    public void setLabel_list(List<Label> label_list) {
        this.label_list = label_list;
    }

    public int getGold() {

        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    /**
     * Returns the raw int. isIsslide gives the derived boolean.
     */
    public int getIsslide() {
        return isslide;
    }

    public int getIsnotdisturb() {
        return isnotdisturb;
    }

    public void setIsnotdisturb(int isnotdisturb) {
        this.isnotdisturb = isnotdisturb;
    }

    /**
     * 不允许打扰
     */
    public boolean isNotdisturb() {
        // True exactly when isnotdisturb is 0, so the default from a missing key also gives true.
        // For example, 1 gives false.
        return isnotdisturb == 0;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public String getRealphone() {
        return realphone;
    }

    public void setRealphone(String realphone) {
        this.realphone = realphone;
    }

    public int getIssetpass() {
        return issetpass;
    }

    public void setIssetpass(int issetpass) {
        this.issetpass = issetpass;
    }

    /**
     * Reads room_type_track, the same field getRoom_type_track returns. There is no setter under
     * this name.
     */
    public int getRoom_type() {
        return room_type_track;
    }

    public int getIstrackroom() {
        return istrackroom;
    }

    public void setIstrackroom(int istrackroom) {
        this.istrackroom = istrackroom;
    }

    /**
     * 用户是否在房间
     *
     * @return true 在房间 false 不再房间
     */
    public boolean isInRoom() {
        // For example, status 2 or 3 gives true, while the default 0, or 1 or 4, gives false.
        return status == 2 || status == 3;
    }

    /**
     * 是否显示用户在那个房间
     */
    public boolean isShowRoomState() {
        // True only for istrackroom 0, the default. Any other code, such as 1, gives false.
        return istrackroom == 0;
    }

    /**
     * True when isslide is 0. getIsslide returns the raw int instead.
     */
    public boolean isIsslide() {
        return isslide == 0;
    }

    public void setIsslide(int isslide) {
        this.isslide = isslide;
    }

    /**
     * 是否拉黑
     */
    public int getIs_black() {
        return is_black;
    }

    /**
     * The identity used by equals and hashCode.
     */
    public String getUid() {
        return uid;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }


    public int getLove_level() {
        return love_level;
    }

    public void setLove_level(int love_level) {
        this.love_level = love_level;
    }

    public String getIs_truelove() {
        return is_truelove;
    }

    public void setIs_truelove(String is_truelove) {
        this.is_truelove = is_truelove;
    }

    public int getTruelove_level() {
        return truelove_level;
    }

    public void setTruelove_level(int truelove_level) {
        this.truelove_level = truelove_level;
    }

    public String getIs_guard() {
        return is_guard;
    }

    public void setIs_guard(String is_guard) {
        this.is_guard = is_guard;
    }

    public int getGuard_level() {
        return guard_level;
    }

    public void setGuard_level(int guard_level) {
        this.guard_level = guard_level;
    }

    public String getGuard_gid() {
        return guard_gid;
    }

    public void setGuard_gid(String guard_gid) {
        this.guard_gid = guard_gid;
    }

    public String getTrue_love_brage() {
        return true_love_brage;
    }

    public void setTrue_love_brage(String true_love_brage) {
        this.true_love_brage = true_love_brage;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday_s() {
        return birthday_s;
    }

    public void setBirthday_s(String birthday_s) {
        this.birthday_s = birthday_s;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Widens the int field, so a stored 5 comes back as 5L.
     */
    public long getFanscount() {
        return fanscount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * 在线权重
     */
    private int onlineWeight;

    public int getOnlineWeight() {
        return onlineWeight;
    }

    public void setOnlineWeight(int onlineWeight) {
        this.onlineWeight = onlineWeight;
    }

    private int is_ribbon;

    /**
     * getIs_ribbon/setIs_ribbon and getIsRibbon/setIsRibbon all act on the one is_ribbon field.
     */
    public int getIs_ribbon() {
        return is_ribbon;
    }

    public void setIs_ribbon(int is_ribbon) {
        this.is_ribbon = is_ribbon;
    }

    public int getIsRibbon() {
        return is_ribbon;
    }

    public void setIsRibbon(int is_ribbon) {
        this.is_ribbon = is_ribbon;
    }

    /**
     * getRoomBgUrl/setRoomBgUrl and getBg_url/setBg_url share bg_url. Gson fills it from the key
     * "bg_url".
     */
    public String getRoomBgUrl() {
        return bg_url;
    }

    public void setRoomBgUrl(String bg_url) {
        this.bg_url = bg_url;
    }

    /**
     * Gson maps this boolean from the key "isCService". The setter drops the "is" prefix in its
     * name.
     */
    public boolean isCService() {
        return isCService;
    }

    public void setCService(boolean CService) {
        isCService = CService;
    }

    /**
     * 是否是客服
     */
    private boolean isCService;

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public String getCar_resource_type() {
        return car_resource_type;
    }

    public void setCar_resource_type(String car_resource_type) {
        this.car_resource_type = car_resource_type;
    }

    private int car_id;

    private String car_resource_type;


    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTokencoin() {
        return tokencoin;
    }

    public void setTokencoin(String tokencoin) {
        this.tokencoin = tokencoin;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getCredit_level() {
        return credit_level;
    }

    public void setCredit_level(int credit_level) {
        this.credit_level = credit_level;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public int getIs_anchor() {
        return is_anchor;
    }

    public void setIs_anchor(int is_anchor) {
        this.is_anchor = is_anchor;
    }


    /**
     * Only the value 1 counts as banned. For example, 0 or 2 both give false.
     */
    public boolean isBanned() {
        return is_block == 1;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    /**
     * 是否是新用户
     */
    private int is_new;

    private String user_video;
    private String user_video_status;

    public String getUser_video() {
        return user_video;
    }

    public void setUser_video(String user_video) {
        this.user_video = user_video;
    }

    public String getUser_video_status() {
        return user_video_status;
    }

    public void setUser_video_status(String user_video_status) {
        this.user_video_status = user_video_status;
    }

    /**
     * 是否特惠
     */
    private boolean tehui;

    /**
     * A JSON boolean fills this; an absent key leaves false.
     */
    public boolean isTehui() {
        return tehui;
    }

    public void setTehui(boolean tehui) {
        this.tehui = tehui;
    }

    public String getFatematching_old() {
        return fatematching_old;
    }

    public void setFatematching_old(String fatematching_old) {
        this.fatematching_old = fatematching_old;
    }

    public String getFatematching() {
        return fatematching;
    }

    public void setFatematching(String fatematching) {
        this.fatematching = fatematching;
    }

    /**
     * fatematching_old and fatematching are separate strings. Setting one leaves the other as it
     * was.
     */
    private String fatematching_old;

    private String fatematching;

    private String real_person_image;
    public String getReal_person_reason() {
        return real_person_reason;
    }

    public void setReal_person_reason(String real_person_reason) {
        this.real_person_reason = real_person_reason;
    }

    public String getReal_person_image() {
        return real_person_image;
    }

    public void setReal_person_image(String real_person_image) {
        this.real_person_image = real_person_image;
    }

    /**
     * 真人审核失败原因
     */
    private String real_person_reason;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;


    public String getWechat_auth() {
        return wechat_auth;
    }

    public void setWechat_auth(String wechat_auth) {
        this.wechat_auth = wechat_auth;
    }

    /**
     * 微信审核状态
     */

    private String wechat_auth;

    public String getWechat_reason() {
        return wechat_reason;
    }

    public void setWechat_reason(String wechat_reason) {
        this.wechat_reason = wechat_reason;
    }

    /**
     * 微信驳回原因
     */

    private String wechat_reason;
    /**
     * 微信号码
     */
    private String wechat;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * voice and video are flag ints, separate from voice_price and video_price.
     */
    public int getVoice() {
        return voice;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    /**
     * 是否新语音价格
     */
    private int voice;

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    /**
     * 是否新视频价格
     */
    private int video;

    public WechatUnlockInfo getWechat_unlock_info() {
        return wechat_unlock_info;
    }

    public void setWechat_unlock_info(WechatUnlockInfo wechat_unlock_info) {
        this.wechat_unlock_info = wechat_unlock_info;
    }

    /**
     * 微信解锁详情
     */
    private WechatUnlockInfo wechat_unlock_info;

    public String getImei_used() {
        return imei_used;
    }

    public void setImei_used(String imei_used) {
        this.imei_used = imei_used;
    }

    /**
     * 设备id是否已使用
     */
    private String imei_used;

    /**
     * A string, unlike the int is_follow, so the two flags are compared differently.
     */
    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    private String is_friend;

    public String getUser_sound_status() {
        return user_sound_status;
    }

    public void setUser_sound_status(String user_sound_status) {
        this.user_sound_status = user_sound_status;
    }

    private String user_sound_status;

    /**
     * A new Gson parses the string into a fresh UserEntity. A null or empty input returns null,
     * and malformed JSON throws an unchecked JsonSyntaxException to the caller. Keys with no
     * matching field are skipped.
     */
    public static UserEntity objectFromData(String str) {

        return new Gson().fromJson(str, UserEntity.class);
    }

    /**
     * The JSON key is the field name exactly as spelled, "is_real_peoson_headimg".
     */
    public String getIs_real_peoson_headimg() {
        return is_real_peoson_headimg;
    }

    public void setIs_real_peoson_headimg(String is_real_peoson_headimg) {
        this.is_real_peoson_headimg = is_real_peoson_headimg;
    }

    private String is_real_peoson_headimg;

    public List<AuthTask> getAuth_tasks() {
        return auth_tasks;
    }

    public void setAuth_tasks(List<AuthTask> auth_tasks) {
        this.auth_tasks = auth_tasks;
    }

    private List<AuthTask> auth_tasks;

    /**
     * One auth task entry. Its give_num getter normalizes the number text on read.
     */
    public static class AuthTask {
        private int task_id;
        private String title;
        private int sub_type;
        private String give_num;

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSub_type() {
            return sub_type;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public String getGive_num() {
            // give_num must be non-null here, or the endsWith call throws. For example, "10.0"
            // ends with ".0" and becomes "10", while "10.5" stays as is. replace removes every
            // ".0" in the string, not only the suffix.
            if (give_num.endsWith(".0")) {
                // Writes the stripped text back into the field, so later reads return it without
                // the ".0".
                give_num = give_num.replace(".0", "");
            }
            return give_num;
        }

        public void setGive_num(String give_num) {
            this.give_num = give_num;
        }
    }

    public int getAnswer_video() {
        return answer_video;
    }

    public void setAnswer_video(int answer_video) {
        this.answer_video = answer_video;
    }

    public int getAnswer_voice() {
        return answer_voice;
    }

    public void setAnswer_voice(int answer_voice) {
        this.answer_voice = answer_voice;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getOn_tv() {
        return on_tv;
    }

    public void setOn_tv(String on_tv) {
        this.on_tv = on_tv;
    }


    public int getIs_show_profit() {
        return is_show_profit;
    }

    public void setIs_show_profit(int is_show_profit) {
        this.is_show_profit = is_show_profit;
    }


    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public String getBackimg() {
        return backimg;
    }

    public void setBackimg(String backimg) {
        this.backimg = backimg;
    }


    public UserPhotosData getUser_photos() {
        return user_photos;
    }

    public void setUser_photos(UserPhotosData user_photos) {
        this.user_photos = user_photos;
    }

    public int getFate() {
        return fate;
    }

    public void setFate(int fate) {
        this.fate = fate;
    }


    public int getMatchmaker() {
        return matchmaker;
    }

    public void setMatchmaker(int matchmaker) {
        this.matchmaker = matchmaker;
    }


    /**
     * Holds a count string and a photo list as sent. num is not computed from list.size(), so the
     * two can differ.
     */
    public static class UserPhotosData {

        private String num;
        /**
         * Items are UserPhotosBeanXX. The list is null when the JSON omits it.
         */
        private List<UserPhotosBeanXX> list;

        public List<UserPhotosBeanXX> getList() {
            return list;
        }

        public void setList(List<UserPhotosBeanXX> list) {
            this.list = list;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }


    }


    /**
     * Null unless the JSON had a task_list object.
     */
    public TaskList getTask_list() {
        return task_list;
    }

    public void setTask_list(TaskList task_list) {
        this.task_list = task_list;
    }

    public String getIs_realname_auth() {
        return is_realname_auth;
    }

    public void setIs_realname_auth(String is_realname_auth) {
        this.is_realname_auth = is_realname_auth;
    }

    public String getIs_realperson_auth() {
        return is_realperson_auth;
    }

    public void setIs_realperson_auth(String is_realperson_auth) {
        this.is_realperson_auth = is_realperson_auth;
    }

    public String getIs_mobile_auth() {
        return is_mobile_auth;
    }

    public void setIs_mobile_auth(String is_mobile_auth) {
        this.is_mobile_auth = is_mobile_auth;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getEmotional_state() {
        return emotional_state;
    }

    public void setEmotional_state(String emotional_state) {
        this.emotional_state = emotional_state;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Writes annual_income. The capitalized parameter name does not change the JSON key.
     */
    public void setAnnual_income(String Annual_Income) {
        this.annual_income = Annual_Income;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }


    public String getHeadimage500() {
        return headimage500;
    }

    public void setHeadimage500(String headimage500) {
        this.headimage500 = headimage500;
    }

    public int getDynamic_count() {
        return dynamic_count;
    }

    public void setDynamic_count(int dynamic_count) {
        this.dynamic_count = dynamic_count;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getBack_id() {
        return back_id;
    }

    public void setBack_id(int back_id) {
        this.back_id = back_id;
    }


    public int getIs_host() {
        return is_host;
    }

    public void setIs_host(int is_host) {

        this.is_host = is_host;
    }

    public String getLove_top1() {
        return love_top1;
    }

    public String getHandsome_num() {
        return handsome_num;
    }

    public void setHandsome_num(String handsome_num) {
        this.handsome_num = handsome_num;
    }

    public String getUser_sound() {
        // Turns null into "", so callers can use the result directly in string calls. Storing null
        // through setUser_sound still reads back as "".
        if (user_sound == null) {
            return "";
        }
        return user_sound;
    }

    public void setUser_sound(String user_sound) {
        this.user_sound = user_sound;
    }

    public int getTruthDuration() {

        // A non-zero truthDuration wins, including negative values. duration is parsed only when
        // it is 0.
        if (truthDuration != 0) {
            return truthDuration;
        } else {
            // 取时长字符串的整数部分
            if (TextUtils.isEmpty(duration)) {
                // TextUtils.isEmpty covers both null and "", and both give 0.
                return 0;
            }
            // Splits on a literal dot. For example, "12.7" gives ["12","7"], and "-3.2" gives
            // ["-3","2"].
            String[] split = duration.split("\\.");
            // A lone "." splits into an empty array, because trailing empty parts are dropped, so
            // this check sends it to return 0.
            if (split.length > 0) {
                try {
                    // Parses only the whole part: "12.7" gives 12. ".5" gives an empty first part,
                    // which throws and gives 0.
                    return Integer.parseInt(split[0]);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            return 0;

        }
    }

    public boolean isVoicePlaying() {
        return voicePlaying;
    }

    public void setVoicePlaying(boolean voicePlaying) {
        this.voicePlaying = voicePlaying;
    }

    public String getBack_img_extend() {
        return back_img_extend;
    }

    public void setBack_img_extend(String back_img_extend) {
        this.back_img_extend = back_img_extend;
    }

    public int getIs_broker() {
        return is_broker;
    }

    public void setIs_broker(int is_broker) {
        this.is_broker = is_broker;
    }

    public String getTruelove_brage() {
        return truelove_brage;
    }

    public void setTruelove_brage(String truelove_brage) {
        this.truelove_brage = truelove_brage;
    }

    /**
     * Has the same field set as GuardInfonew, but the two types are distinct, so an instance of
     * one cannot be assigned where the other is expected. level and type are ints; the rest are
     * strings.
     */
    public static class GuardInfos {
        private String activate_time;
        private String apply_freeze_time;
        private String end_time;
        private String experience;
        private String guard_uid;
        private String id;
        private int level;
        private String nickname;
        private String renew_time;
        private String start_time;
        private String status;
        private int type;
        private String ward_uid;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApply_freeze_time() {
            return apply_freeze_time;
        }

        public void setApply_freeze_time(String apply_freeze_time) {
            this.apply_freeze_time = apply_freeze_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWard_uid() {
            return ward_uid;
        }

        public void setWard_uid(String ward_uid) {
            this.ward_uid = ward_uid;
        }

        public String getGuard_uid() {
            return guard_uid;
        }

        public void setGuard_uid(String guard_uid) {
            this.guard_uid = guard_uid;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getActivate_time() {
            return activate_time;
        }

        public void setActivate_time(String activate_time) {
            this.activate_time = activate_time;
        }

        public String getRenew_time() {
            return renew_time;
        }

        public void setRenew_time(String renew_time) {
            this.renew_time = renew_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }

    /**
     * Parsed from the JSON key "guard_info" into guard_infos. Its fields match GuardInfos, which
     * holds the "guard_info_level" object.
     */
    public static class GuardInfonew {
        private String activate_time;
        private String apply_freeze_time;
        private String end_time;
        private String experience;
        private String guard_uid;
        private String id;
        private int level;
        private String nickname;
        private String renew_time;
        private String start_time;
        private String status;
        private int type;
        private String ward_uid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWard_uid() {
            return ward_uid;
        }

        public void setWard_uid(String ward_uid) {
            this.ward_uid = ward_uid;
        }

        public String getGuard_uid() {
            return guard_uid;
        }

        public void setGuard_uid(String guard_uid) {
            this.guard_uid = guard_uid;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getActivate_time() {
            return activate_time;
        }

        public void setActivate_time(String activate_time) {
            this.activate_time = activate_time;
        }

        public String getRenew_time() {
            return renew_time;
        }

        public void setRenew_time(String renew_time) {
            this.renew_time = renew_time;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApply_freeze_time() {
            return apply_freeze_time;
        }

        public void setApply_freeze_time(String apply_freeze_time) {
            this.apply_freeze_time = apply_freeze_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * All fields are Strings, so Java serialization can write it without more work. guard_level
     * here is text, unlike the int guard_level on the outer class.
     */
    public static class GuardInfo implements Serializable {
        private String guard_days;
        private String active_uid; // 守护ID
        private String nickname; //守护名称
        private String headimage; // 守护头像
        private String guard_level; // 守护等级
        private String guard_name; // 守护名称
        private String intimacy; // 亲密度


        public String getGuard_days() {
            return guard_days;
        }

        public void setGuard_days(String guard_days) {
            this.guard_days = guard_days;
        }

        public String getActive_uid() {
            return active_uid;
        }

        public void setActive_uid(String active_uid) {
            this.active_uid = active_uid;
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

        public String getGuard_level() {
            return guard_level;
        }

        public void setGuard_level(String guard_level) {
            this.guard_level = guard_level;
        }

        public String getGuard_name() {
            return guard_name;
        }

        public void setGuard_name(String guard_name) {
            this.guard_name = guard_name;
        }

        public String getIntimacy() {
            return intimacy;
        }

        public void setIntimacy(String intimacy) {
            this.intimacy = intimacy;
        }
    }


    public Integer getGiftMedalLevel() {
        // A missing key or explicit null gives 0, so callers can unbox the result. For example, a
        // stored 3 returns 3.
        return giftMedalLevel == null ? 0 : giftMedalLevel;
    }

    public void setGiftMedalLevel(Integer giftMedalLevel) {
        this.giftMedalLevel = giftMedalLevel;
    }

    /**
     * Public and filled from the key "gift_medal_level1". Code that reads the field directly
     * bypasses the getter and can see null.
     */
    @SerializedName("gift_medal_level1")
    public Integer giftMedalLevel;

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    private String back_img;


    public int getCharm_level() {
        return charm_level;
    }

    public void setCharm_level(int charm_level) {
        this.charm_level = charm_level;
    }

    /**
     * 魅力等级
     */
    private int charm_level;


    public String getFans_level() {
        return fans_level;
    }

    public void setFans_level(String fans_level) {
        this.fans_level = fans_level;
    }

    public String getFans_title() {
        return fans_title;
    }

    public void setFans_title(String fans_title) {
        this.fans_title = fans_title;
    }

    /**
     * 粉丝等级
     */
    private String fans_level;

    private String fans_title;


    /**
     * The initializer gives 0L, but an explicit JSON null stores null. Unboxing this result
     * without a check can then throw.
     */
    public Long getGoldcoin() {
        return goldcoin;
    }

    public void setGoldcoin(Long goldcoin) {
        this.goldcoin = goldcoin;
    }

    private Long goldcoin=0l;

    public ArrayList<UserUseBadgeEntity> getUser_use_brage() {
        return user_use_brage;
    }

    public void setUser_use_brage(ArrayList<UserUseBadgeEntity> user_use_brage) {
        this.user_use_brage = user_use_brage;
    }

    /**
     * Starts as an empty list, so the getter is non-null unless the JSON sends an explicit null.
     * The getter returns this same list object.
     */
    private ArrayList<UserUseBadgeEntity> user_use_brage = new ArrayList<>();

    /**
     * Filled from the nested JSON key "data". Its contents stay separate from the outer uid,
     * nickname and addtime.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A small nested record. Nothing copies its values into the outer entity or back.
     */
    public static class Data {
        @SerializedName("uid")
        public String uid;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("addtime")
        public String addtime;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getMicnum() {
        return micnum;
    }

    public void setMicnum(int micnum) {
        this.micnum = micnum;
    }

    /**
     * Defaults to -1, not 0, when the key is absent.
     */
    private int micnum = -1;


    @Override
    public String toString() {
        // Prints most top-level fields in a fixed order. Nested objects such as task_list and
        // user_photos use their own toString, and TaskList and UserPhotosData do not override it,
        // so they print as class name and hash.
        return "UserEntity{" +
                "uid='" + uid + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", headimage='" + headimage + '\'' +
                ", headimage500='" + headimage500 + '\'' +
                ", money='" + money + '\'' +
                ", tokencoin='" + tokencoin + '\'' +
                ", wealth='" + wealth + '\'' +
                ", wealth_level=" + wealth_level +
                ", credit_level=" + credit_level +
                ", credit='" + credit + '\'' +
                ", is_follow=" + is_follow +
                ", back_id=" + back_id +
                ", back_img_extend='" + back_img_extend + '\'' +
                ", avatar_frame='" + avatar_frame + '\'' +
                ", user_badge=" + user_badge +
                ", distance='" + distance + '\'' +
                ", is_anchor=" + is_anchor +
                ", is_host=" + is_host +
                ", is_broker=" + is_broker +
                ", duration='" + duration + '\'' +
                ", user_sound='" + user_sound + '\'' +
                ", truthDuration=" + truthDuration +
                ", voicePlaying=" + voicePlaying +
                ", handsome_num='" + handsome_num + '\'' +
                ", love_top1='" + love_top1 + '\'' +
                ", is_block=" + is_block +
                ", height='" + height + '\'' +
                ", emotional_state='" + emotional_state + '\'' +
                ", weight='" + weight + '\'' +
                ", annual_income='" + annual_income + '\'' +
                ", occupation='" + occupation + '\'' +
                ", education='" + education + '\'' +
                ", is_realname_auth='" + is_realname_auth + '\'' +
                ", is_realperson_auth='" + is_realperson_auth + '\'' +
                ", is_mobile_auth='" + is_mobile_auth + '\'' +
                ", on_tv='" + on_tv + '\'' +
                ", task_list=" + task_list +
                ", message_price=" + message_price +
                ", voice_price=" + voice_price +
                ", video_price=" + video_price +
                ", follow_num=" + follow_num +
                ", friend_count=" + friend_count +
                ", backimg='" + backimg + '\'' +
                ", user_photos=" + user_photos +
                ", gift_total=" + gift_total +
                ", get_gift=" + get_gift +
                ", is_show_profit=" + is_show_profit +
                ", integral='" + integral + '\'' +
                ", answer_video=" + answer_video +
                ", answer_voice=" + answer_voice +
                ", fate=" + fate +
                ", matchmaker=" + matchmaker +
                ", rid=" + rid +
                ", token='" + token + '\'' +
                ", is_perfect=" + is_perfect +
                ", os=" + os +
                ", identity='" + identity + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", fanscount=" + fanscount +
                ", constellation='" + constellation + '\'' +
                ", age=" + age +
                ", signature='" + signature + '\'' +
                ", birthday='" + birthday + '\'' +
                ", birthday_s='" + birthday_s + '\'' +
                ", dynamic_count=" + dynamic_count +
                ", true_love_brage='" + true_love_brage + '\'' +
                ", params='" + params + '\'' +
                ", is_truelove='" + is_truelove + '\'' +
                ", truelove_level=" + truelove_level +
                ", truelove_brage='" + truelove_brage + '\'' +
                ", is_guard='" + is_guard + '\'' +
                ", guard_level=" + guard_level +
                ", guard_gid='" + guard_gid + '\'' +
                ", love_level=" + love_level +
                ", is_charge=" + is_charge +
                ", is_one_bag=" + is_one_bag +
                ", is_black=" + is_black +
                ", status=" + status +
                ", user_track_rid=" + user_track_rid +
                ", istrackroom=" + istrackroom +
                ", issetpass=" + issetpass +
                ", realphone='" + realphone + '\'' +
                ", chatMsg='" + chatMsg + '\'' +
                ", isslide=" + isslide +
                ", isnotdisturb=" + isnotdisturb +
                ", gold=" + gold +
                ", frame_ratio=" + frame_ratio +
                ", noble_id=" + noble_id +
                ", stealth=" + stealth +
                ", micnum=" + micnum +
                ", room_type_track=" + room_type_track +
                ", guardLevel=" + guardLevel +
                ", is_manager=" + is_manager +
                ", is_new_user=" + is_new_user +
                ", onlineWeight=" + onlineWeight +
                ", txImSign='" + txImSign + '\'' +
                ", isCService=" + isCService +
                ", is_ribbon=" + is_ribbon +
                ", bg_url='" + bg_url + '\'' +
                ", user_brage=" + user_brage +
                ", gift_badge=" + gift_badge +
                ", car_id=" + car_id +
                ", label_list=" + label_list +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference returns true at once, before the uid comparison.
        if (this == obj) return true;
        // Needs the exact same runtime class, so a subclass instance never equals a plain
        // UserEntity.
        if (obj == null || getClass() != obj.getClass()) return false;
        UserEntity that = (UserEntity) obj;
        // TextUtils.equals treats two null uids as equal. Two entities without a uid are therefore
        // the same key in any collection.
        return TextUtils.equals(uid, that.uid);
    }

    @Override
    public int hashCode() {
        // Objects.hash over the uid alone matches equals. A null uid hashes to 31, the same for
        // every such entity.
        return Objects.hash(uid);
    }


    private List<GiftBadgeEntity> gift_badge;


    /**
     * Returns gift_medal_info, the GiftlDTO parsed from the key "gift_medal_info".
     */
    public GiftlDTO getGiftmedalinfo() {
        return gift_medal_info;
    }

    public void setGiftmedalinfo(GiftlDTO gift_medal_info) {
        this.gift_medal_info = gift_medal_info;
    }

    public Gifancy getFancyinfo() {
        return fancy_info;
    }

    /**
     * Assigns fancy_info, although the parameter is named gift_medal_info.
     */
    public void setFancyinfo(Gifancy gift_medal_info) {
        this.fancy_info = gift_medal_info;
    }

    /**
     * Mixes String and Integer fields. The Integer ones stay null when their keys are absent, so
     * callers must null-check before unboxing them.
     */
    public static class GiftlDTO {
        @SerializedName("title")
        public String title;
        @SerializedName("level")
        public String level;
        @SerializedName("next_level_title")
        public String nextLevelTitle;
        /**
         * Filled from "next_min_experience" and kept as text, while totalExperience is an Integer.
         */
        @SerializedName("next_min_experience")
        public String nextLevelNeed;
        @SerializedName("total_experience")
        public Integer totalExperience;
        @SerializedName("gift_total")
        public Integer giftTotal;
        @SerializedName("light_num")
        public String lightNum;
        @SerializedName("gift_lists")
        public List<GiftListDTO> giftLists;

        public List<GiftListDTO> getGiftLists() {
            return giftLists;
        }

        public void setGiftLists(List<GiftListDTO> giftLists) {
            this.giftLists = giftLists;
        }

        public String getNextLevelTitle() {
            return nextLevelTitle;
        }

        public void setNextLevelTitle(String nextLevelTitle) {
            this.nextLevelTitle = nextLevelTitle;
        }

        public String getNextLevelNeed() {
            return nextLevelNeed;
        }

        public void setNextLevelNeed(String nextLevelNeed) {
            this.nextLevelNeed = nextLevelNeed;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getTotalExperience() {
            return totalExperience;
        }

        public void setTotalExperience(Integer totalExperience) {
            this.totalExperience = totalExperience;
        }

        public String getLightNum() {
            return lightNum;
        }

        public void setLightNum(String lightNum) {
            this.lightNum = lightNum;
        }

        public Integer getGiftTotal() {
            return giftTotal;
        }

        public void setGiftTotal(Integer giftTotal) {
            this.giftTotal = giftTotal;
        }


        /**
         * isLight and num are primitive ints, so an absent key leaves 0 rather than null.
         */
        public static class GiftListDTO {
            @SerializedName("gid")
            public String gid;
            @SerializedName("sort")
            public String sort;
            @SerializedName("is_light")
            public int isLight;
            @SerializedName("num")
            public int num;
            @SerializedName("name")
            public String name;
            @SerializedName("price")
            public String price;
            @SerializedName("label_name")
            public String labelName;
            @SerializedName("img_url")
            public String imgUrl;

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public int getIsLight() {
                return isLight;
            }

            public void setIsLight(int isLight) {
                this.isLight = isLight;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }

    @SerializedName("gift_medal_info")
    private GiftlDTO gift_medal_info;


    @SerializedName("fancy_info")
    private Gifancy fancy_info;

    /**
     * Filled from "fancy_info". source_type is an Integer that can be null, and img_url is
     * declared further down but is mapped the same way.
     */
    public static class Gifancy {
        @SerializedName("fancy_id")
        public String fancy_id;
        @SerializedName("fancy_path")
        public String fancy_path;
        @SerializedName("uid")
        public String uid;
        @SerializedName("source_type")
        public Integer source_type;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFancy_id() {
            return fancy_id;
        }

        public void setFancy_id(String fancy_id) {
            this.fancy_id = fancy_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        @SerializedName("img_url")
        public String img_url;

        public String getFancy_path() {
            return fancy_path;
        }

        public void setFancy_path(String fancy_path) {
            this.fancy_path = fancy_path;
        }

        public Integer getSource_type() {
            return source_type;
        }

        public void setSource_type(Integer source_type) {
            this.source_type = source_type;
        }


    }

    /**
     * A label row whose fields are all strings. It extends BaseEntity like the outer class.
     */
    public static class Label extends BaseEntity {
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        private String id;
        private String uid;
        private String label_id;
        private String add_time;
        private String label_name;
        private String pid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * One gift entry of gift_lists. type and num are ints defaulting to 0.
     */
    public static class GiftBean {
        private String gid;
        private String img_url;
        private String name;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        private int type;
        private int num;
    }

    /**
     * A fans-group member record. Its two ints default to 0, and the other fields are strings.
     */
    public static class Topthreefans {
        private String fans_group_anchor_id;
        private String fans_group_badge_name;
        private String fans_group_badge_url;
        private String fans_group_exper;
        private int fans_group_level;
        private String fans_group_name;
        private int fans_group_star;
        private String fans_group_state;
        private String headimage;
        private String nickname;
        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getFans_group_level() {
            return fans_group_level;
        }

        public void setFans_group_level(int fans_group_level) {
            this.fans_group_level = fans_group_level;
        }

        public int getFans_group_star() {
            return fans_group_star;
        }

        public void setFans_group_star(int fans_group_star) {
            this.fans_group_star = fans_group_star;
        }

        public String getFans_group_state() {
            return fans_group_state;
        }

        public void setFans_group_state(String fans_group_state) {
            this.fans_group_state = fans_group_state;
        }

        public String getFans_group_badge_url() {
            return fans_group_badge_url;
        }

        public void setFans_group_badge_url(String fans_group_badge_url) {
            this.fans_group_badge_url = fans_group_badge_url;
        }

        public String getFans_group_name() {
            return fans_group_name;
        }

        public void setFans_group_name(String fans_group_name) {
            this.fans_group_name = fans_group_name;
        }

        public String getFans_group_exper() {
            return fans_group_exper;
        }

        public void setFans_group_exper(String fans_group_exper) {
            this.fans_group_exper = fans_group_exper;
        }

        public String getFans_group_anchor_id() {
            return fans_group_anchor_id;
        }

        public void setFans_group_anchor_id(String fans_group_anchor_id) {
            this.fans_group_anchor_id = fans_group_anchor_id;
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

        public String getFans_group_badge_name() {
            return fans_group_badge_name;
        }

        public void setFans_group_badge_name(String fans_group_badge_name) {
            this.fans_group_badge_name = fans_group_badge_name;
        }
    }

    /**
     * The lower-case accessor names do not affect parsing; Gson uses the field name,
     * total_check_visit_num.
     */
    public int gettotalcheckvisitnum() {
        return total_check_visit_num;
    }

    public void settotalcheckvisitnum(int total_check_visit_num) {
        this.total_check_visit_num = total_check_visit_num;
    }

    //总审核访问数
    private int total_check_visit_num;

    public int getnocheckvisitnum() {
        return no_check_visit_num;
    }

    public void setnocheckvisitnum(int no_check_visit_num) {
        this.no_check_visit_num = no_check_visit_num;
    }

    //未审核访问数
    private int no_check_visit_num;

    /**
     * The accessor is named for noble change-name props, but it reads change_name_prop_num, which
     * is filled from that exact key.
     */
    public int getNoblechangenamepropnum() {
        return change_name_prop_num;
    }

    public void setNoblechangenamepropnum(int change_name_prop_num) {
        this.change_name_prop_num = change_name_prop_num;
    }

    //改名卡数量
    private int change_name_prop_num;


    private String gift_txt;

    public String getGift_txt() {
        return gift_txt;
    }

    public void setGift_txt(String gift_txt) {
        this.gift_txt = gift_txt;
    }

    /**
     * 送礼礼物
     */
    private int gift_dl_num;
    /**
     * gift_dl_num, gift_all_num and gift_lists are independent. gift_all_num is not computed from
     * the list size.
     */
    private int gift_all_num;
    private List<GiftBean> gift_lists;

    public int getGift_dl_num() {
        return gift_dl_num;
    }

    public void setGift_dl_num(int gift_dl_num) {
        this.gift_dl_num = gift_dl_num;
    }

    public int getGift_all_num() {
        return gift_all_num;
    }

    public void setGift_all_num(int gift_all_num) {
        this.gift_all_num = gift_all_num;
    }

    public List<GiftBean> getGift_lists() {
        return gift_lists;
    }

    public void setGift_lists(List<GiftBean> gift_lists) {
        this.gift_lists = gift_lists;
    }

    public int getRoom_type_track() {
        return room_type_track;
    }

    public void setRoom_type_track(int room_type_track) {
        this.room_type_track = room_type_track;
    }

    /**
     * Also read by getRoom_type, so both getters return this value.
     */
    private int room_type_track;

    /**
     * Returns the raw text. getTruthDuration gives the parsed whole number.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getRoom_owner() {
        return room_owner;
    }

    public void setRoom_owner(String room_owner) {
        this.room_owner = room_owner;
    }

    public String getBg_url() {
        return bg_url;
    }

    public void setBg_url(String bg_url) {
        this.bg_url = bg_url;
    }

    private String room_owner;
    private String bg_url;


    public int getFirst_video_free() {
        return first_video_free;
    }

    public void setFirst_video_free(int first_video_free) {
        this.first_video_free = first_video_free;
    }

    public int getFirst_voice_free() {
        return first_voice_free;
    }

    public void setFirst_voice_free(int first_voice_free) {
        this.first_voice_free = first_voice_free;
    }

    /**
     * first_video_free and first_voice_free are int codes defaulting to 0.
     */
    private int first_video_free;
    private int first_voice_free;

    /**
     * Stores the list as given; getUser_user_badge returns that same list to later callers.
     */
    public void setUser_badge(List<String> user_badge) {
        this.user_badge = user_badge;
    }

    /**
     * Null when the JSON has no gift_badge key. toString prints this list.
     */
    public List<GiftBadgeEntity> getGift_badge() {
        return gift_badge;
    }

    public void setGift_badge(List<GiftBadgeEntity> gift_badge) {
        this.gift_badge = gift_badge;
    }

}
