/*
 * Holds one user's profile as Gson turns it from JSON into Java objects, and carries it back out
 * through plain getters and setters with no other logic. The outer class keeps the flat profile
 * values, and nested classes hold the sub-objects: guard record, photo list, avatar border,
 * dress-up item, gift medal with its gift list, label list, top fans and unlock info. Fields
 * without @SerializedName bind to the JSON key spelled like the field under Gson's default naming.
 * Fields with it bind to the key in the annotation, so the field can be renamed without changing
 * the wire format. No field depends on another, so accessors may be called in any order.
 */
package com.lannetro.soundscape.data.entity;

import com.google.gson.annotations.SerializedName;
import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor and then writes fields
 * directly. Any key missing from the payload leaves its field at the Java default: 0 for numbers,
 * false for the boolean, null for strings, lists and nested objects.
 */
public class UserInfoBean extends BaseEntity {

    /**
     * The user id is a String here, but the same concept is a long in FansItem.uid and an int in
     * FancyInfo.uid. Comparing them means converting first, for example
     * String.valueOf(fan.getUid()).equals(getUid()).
     */
    private String uid;
    private String nickname;
    /**
     * Kept as a String even though it is numeric. Arithmetic needs Integer.parseInt, which throws
     * NumberFormatException on null or on text such as "" or "18y".
     */
    private String age;
    private String headimage;
    private String headimage500;
    private String birthday;
    private String province;
    private String city;
    private String constellation;
    private String sex;
    private String token;
    /**
     * Like money, goldcoin, credit and the wealth strings, this is a numeric-looking value stored
     * as text. Gson's String adapter also accepts a bare JSON number, turning 120 into "120".
     */
    private String integral;
    /**
     * This total and no_check_visit_num are set independently. The bean does not keep
     * no_check_visit_num at or below this value; it holds whatever the payload sends.
     */
    private int total_check_visit_num;
    private int no_check_visit_num;
    /**
     * A nested object, so it is null when the key is absent. Check it before calling getNum or
     * getList.
     */
    private UserPhotos user_photos;
    private String user_sound;
    /**
     * Status for the sound clip is a String, while the matching video status on user_video_status
     * is an int. Compare this one with equals on text such as "1", and compare the other with ==.
     */
    private String user_sound_status;
    private int dynamic_count;
    private String user_video;
    private int user_video_status;
    private String phone;
    private String realphone;
    /**
     * The credit amount is text, while credit_level is an int and credit_title and
     * credit_next_min_exp are text again. Progress math has to parse the strings first.
     */
    private String credit;
    private int status;
    private int user_status;
    /**
     * This is the only boolean among the outer fields, and every other yes/no flag here is an int.
     * Gson fills it from JSON true/false or from a string such as "true", and leaves it false when
     * the key is missing.
     */
    private boolean is_president;
    private String money;
    private String annual_income;
    /**
     * This flag and is_realperson_auth are Strings, while is_mobile_auth and wechat_auth are ints.
     * A check must use equals on text for the first two and == for the last two.
     */
    private String is_realname_auth;
    private String is_realperson_auth;
    private String signature;
    private String chat_rag;
    private String chat_rag_num;
    private String chat_rag_num_day;
    private String birthday_s;
    private String goldcoin;
    private String weight;
    private String height;
    private int anchor_type;
    private int issetpass;
    /**
     * This, fancy_info and the avatar_frame string are three separate decoration fields. The bean
     * never picks one over another, so that choice belongs to whoever reads it.
     */
    private User_border user_border;
    /**
     * Declared with element type Object, so Gson fills it with generic structures under default
     * settings. That means maps for JSON objects, lists for arrays, Strings, Booleans, and Doubles
     * for numbers, not typed beans.
     */
    private List<Object> user_dynamics;
    /**
     * The only float in the outer class. A JSON integer such as 1 is read as 1.0f.
     */
    private float frame_ratio;
    /**
     * An int flag, like is_black, is_charge and the other is_ ints. A JSON null or a missing key
     * leaves it 0, so 0 cannot tell absence apart from an explicit 0.
     */
    private int is_follow;
    private int is_black;
    private int follow_num;
    private int fanscount;
    private int totalIntimacy;
    private String emotional_state;
    private int is_charge;
    private int answer_voice;
    private String answer_video;
    /**
     * The annotation maps the snake_case key love_guard onto this camelCase field. Renaming the
     * field keeps the binding, but changing the string breaks it.
     */
    @SerializedName("love_guard")
    private LoveGuard loveGuard;
    private int can_activate_guard;
    /**
     * The annotation repeats the field name, so renaming the field does not change the key.
     * Nothing here limits the list to three items; its size is whatever the array holds.
     */
    @SerializedName("top_three_fans")
    private List<FansItem> top_three_fans;
    private FancyInfo fancy_info;
    /**
     * The only long in the outer class, so values past Integer.MAX_VALUE (2147483647) fit here and
     * in no other counter of this bean.
     */
    private long room_hot_value;
    private int user_track_rid;
    /**
     * Holds text, while the sibling user_track_rid is an int. A numeric payload value of 42
     * becomes "42" here but 42 there.
     */
    private String user_track_show_rid;
    private int user_track_show_room_type;
    private int is_show_profit;
    private int friend_count;
    /**
     * Message, voice and video prices are ints, while money and goldcoin are Strings. Comparing a
     * price to a balance needs parsing, for example Integer.parseInt(getGoldcoin()) >=
     * getVideo_price().
     */
    private int message_price;
    private int voice_price;
    private int video_price;
    /**
     * The like count is text, but the companion headimage_is_like flag is an int.
     */
    private String headimage_like_num;
    private int headimage_is_like;
    private GiftMedalInfo gift_medal_info;
    private String is_guild_anchor;
    private int is_real_peoson_headimg;
    private int is_block;
    private String wealth;
    /**
     * The level is an int, while its title and experience bounds are Strings. A progress bar must
     * parse wealth_now_exp and wealth_next_min_exp: for "30" and "100" it shows 30 of 100.
     */
    private int wealth_level;
    private String wealth_title;
    private String wealth_now_exp;
    private String wealth_next_min_exp;
    private String credit_title;
    private int credit_level;
    private String credit_next_min_exp;
    private int user_apply_status;
    private String identity;
    private int imei_used;
    /**
     * The list elements are GiftListDTOS, which bind the same eight keys as
     * GiftMedalInfo.GiftLists but through annotations.
     */
    private List<GiftListDTOS> label_list;
    private int fatematching;
    private int fatematching_old;
    private int fate;
    /**
     * The top-level wechat string is set separately from WechatUnlockInfo.wechat. Updating one
     * does not touch the other.
     */
    private String wechat;
    private int wechat_auth;
    private String wechat_reason;//reason有值时显示用户上传微信照片未通过，并显示原因；reason为空则正常显示未认证状态


    private int change_name_prop_num;//改名卡道具的数量，0时显示蓝色改名卡，显示无限期识别,1显示红色改名卡显示已拥有
    /**
     * A nested object that is null when the key is absent. Its state field then cannot be read
     * without a null check.
     */
    private WechatUnlockInfo wechat_unlock_info; //  微信解锁信息


    /**
     * An absent key leaves 0, which by the convention noted here reads as not free.
     */
    private int first_video_free;// 是否首次视频聊天免费，0为不免费，1为免费',
    private int first_voice_free;// 是否首次语音聊天免费，0为不免费，1为免费',


    private int is_banspeek;// 是否被禁言

    private String avatar_frame;//这个是主播自定义的xml头像框字符串

    private int be_beckon_num;  //被点击次数
    private int is_mobile_auth;
    private int is_fans_group_open; //是否开通粉丝聊天群
    private int is_perfect;//资料完善度  是否大于80

    /**
     * An int, so a missing key reads as 0.
     */
    private int matchmaker; //  递货员 是否免费送礼提成
    private String room_mobile_live_title;
    private String room_phone_hall_poster;

    /**
     * Returns the stored reference and never creates a default. Callers get null when the payload
     * had no user_border.
     */
    public User_border getUser_border() {
        return user_border;
    }

    public void setUser_border(User_border user_border) {
        this.user_border = user_border;
    }

    public String getIs_guild_anchor() {
        return is_guild_anchor;
    }

    public void setIs_guild_anchor(String is_guild_anchor) {
        this.is_guild_anchor = is_guild_anchor;
    }

    public String getWealth_next_min_exp() {
        return wealth_next_min_exp;
    }

    public void setWealth_next_min_exp(String wealth_next_min_exp) {
        this.wealth_next_min_exp = wealth_next_min_exp;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from it changes this
     * bean's state.
     */
    public List<FansItem> getTop_three_fans() {
        return top_three_fans;
    }

    /**
     * Stores the given list reference, so later changes the caller makes to that list show through
     * this bean.
     */
    public void setTop_three_fans(List<FansItem> top_three_fans) {
        this.top_three_fans = top_three_fans;
    }

    /**
     * 微信解锁信息
     */
    public static class WechatUnlockInfo {
        /**
         * Both amounts are ints set independently; the class does not compute or check one from
         * the other.
         */
        private int get_gold;//需要获得的钻石数量
        private int account;//需要消耗的钻石数量
        private String wechat;//用户的微信号
        /**
         * A missing key leaves 0, which this field's own codes read as unbound.
         */
        private int state;//0 未绑定,1 绑定,2 已解锁

        public int getAccount() {
            return account;
        }

        public void setAccount(int account) {
            this.account = account;
        }

        public int getGet_gold() {
            return get_gold;
        }

        public void setGet_gold(int get_gold) {
            this.get_gold = get_gold;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }


    /**
     * 头像框装扮
     */
    public static class User_border {
        /**
         * Two image URL fields are kept side by side, and the class does not derive either from
         * the other.
         */
        private String image_main_url;
        /**
         * A String id, matching the outer uid type but not FansItem.uid.
         */
        private String uid;
        private String img_url;


        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getImage_main_url() {
            return image_main_url;
        }

        public void setImage_main_url(String image_main_url) {
            this.image_main_url = image_main_url;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

    }

    public static class GiftListDTOS {
        /**
         * The fields are public and also have getters and setters. Both paths read and write the
         * same storage, so a direct field write shows up in the getter.
         */
        @SerializedName("gid")
        public String gid;
        @SerializedName("sort")
        public String sort;
        /**
         * The annotation maps is_light onto isLight. Dropping it would make Gson look for a key
         * named isLight and leave this at 0.
         */
        @SerializedName("is_light")
        public int isLight;
        @SerializedName("num")
        public int num;
        @SerializedName("name")
        public String name;
        /**
         * Price is text here, while num is an int. A total such as 3 × "10" needs
         * Integer.parseInt(price) * num.
         */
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


    /**
     * Declared without static, so each instance is tied to an enclosing UserInfoBean. Java code
     * can only create one through an outer instance, as in bean.new FansItem().
     */
    public class FansItem {
        /**
         * A long, unlike the outer String uid.
         */
        private long uid;
        private String nickname;
        private String headimage;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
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

    }

    /**
     * An int, so a missing key reads as 0.
     */
    public int getCan_activate_guard() {
        return can_activate_guard;
    }

    public String getWealth_now_exp() {
        return wealth_now_exp;
    }

    public String getCredit_next_min_exp() {
        return credit_next_min_exp;
    }

    public void setCredit_next_min_exp(String credit_next_min_exp) {
        this.credit_next_min_exp = credit_next_min_exp;
    }

    public void setWealth_now_exp(String wealth_now_exp) {
        this.wealth_now_exp = wealth_now_exp;
    }

    public void setCan_activate_guard(int can_activate_guard) {
        this.can_activate_guard = can_activate_guard;
    }

    /**
     * Null when the payload had no love_guard object. Any call into the returned LoveGuard needs a
     * null check.
     */
    public LoveGuard getLoveGuard() {
        return loveGuard;
    }

    public void setLoveGuard(LoveGuard loveGuard) {
        this.loveGuard = loveGuard;
    }

    /**
     * Returns the raw int; the bean attaches no meaning to particular values.
     */
    public int getIs_banspeek() {
        return is_banspeek;
    }

    public void setIs_banspeek(int is_banspeek) {
        this.is_banspeek = is_banspeek;
    }

    /**
     * 等级图标信息
     */
    public static class GiftMedalInfo {
        /**
         * Level and title are both Strings with no link enforced between them.
         */
        private String level;//礼包等级
        private String title;//礼包等级
        /**
         * The gift total is an int but light_num is a String. A lit-count ratio must parse first:
         * light_num "3" with gift_total 10 gives 3 of 10.
         */
        private int gift_total; //礼物总数量
        private String light_num;  //点亮礼物数量
        /**
         * All experience values in this class are Strings. Comparing min_experience,
         * total_experience and next_min_experience needs Long.parseLong or Integer.parseInt on
         * each.
         */
        private String min_experience; //当前等级经验
        private String total_experience; //总共经验
        /**
         * Null when absent. Nothing ties its size to gift_total or light_num.
         */
        private List<GiftLists> gift_lists;
        private String next_min_experience; //下个等级经验
        private String next_level_title; //下个等级

        public List<GiftLists> getGift_lists() {
            return gift_lists;
        }

        public void setGift_lists(List<GiftLists> gift_lists) {
            this.gift_lists = gift_lists;
        }

        public int getGift_total() {
            return gift_total;
        }

        public void setGift_total(int gift_total) {
            this.gift_total = gift_total;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLight_num() {
            return light_num;
        }

        public void setLight_num(String light_num) {
            this.light_num = light_num;
        }

        public String getMin_experience() {
            return min_experience;
        }

        public void setMin_experience(String min_experience) {
            this.min_experience = min_experience;
        }

        public String getNext_level_title() {
            return next_level_title;
        }

        public void setNext_level_title(String next_level_title) {
            this.next_level_title = next_level_title;
        }

        public String getNext_min_experience() {
            return next_min_experience;
        }

        public void setNext_min_experience(String next_min_experience) {
            this.next_min_experience = next_min_experience;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_experience() {
            return total_experience;
        }

        public void setTotal_experience(String total_experience) {
            this.total_experience = total_experience;
        }

        /**
         * Binds the same keys as GiftListDTOS, but without annotations, so each snake_case field
         * name is itself the JSON key. Renaming a field here silently stops it being filled.
         */
        public static class GiftLists {
            private String gid;//礼物主键ID
            private String sort;
            private int is_light; //是否点亮
            private int num;//数量
            private String name;//礼物名
            private String img_url;//礼物图标
            private String price;//价格
            private String label_name;//礼物标签名称
            /**
             * Plain getters and setters over private fields. Unlike GiftListDTOS, callers can only
             * go through these.
             */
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

            public int getIs_light() {
                return is_light;
            }

            public void setIs_light(int is_light) {
                this.is_light = is_light;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }
        }
    }

    /**
     * 新 装扮列表
     */
    public static class FancyInfo {

        /**
         * An int user id, unlike the outer String uid and FansItem's long.
         */
        private int uid;
        private String fancy_path;
        private String img_url;
        /**
         * Both of these are ints, so a missing key leaves 0.
         */
        private int source_type;
        private int fancy_id;

        public int getFancy_id() {
            return fancy_id;
        }

        public void setFancy_id(int fancy_id) {
            this.fancy_id = fancy_id;
        }

        public String getFancy_path() {
            return fancy_path;
        }

        public void setFancy_path(String fancy_path) {
            this.fancy_path = fancy_path;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }


    /**
     * Returns the raw String, which may be null if the payload omitted age.
     */
    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getAnchor_type() {
        return anchor_type;
    }

    public void setAnchor_type(int anchor_type) {
        this.anchor_type = anchor_type;
    }

    public String getAnnual_income() {
        return annual_income;
    }

    public void setAnnual_income(String annual_income) {
        this.annual_income = annual_income;
    }

    public String getAnswer_video() {
        return answer_video;
    }

    public void setAnswer_video(String answer_video) {
        this.answer_video = answer_video;
    }

    public int getAnswer_voice() {
        return answer_voice;
    }

    public void setAnswer_voice(int answer_voice) {
        this.answer_voice = answer_voice;
    }

    /**
     * Returns the string exactly as received; no parsing of its contents happens here.
     */
    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public int getBe_beckon_num() {
        return be_beckon_num;
    }

    public void setBe_beckon_num(int be_beckon_num) {
        this.be_beckon_num = be_beckon_num;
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

    /**
     * Returns the raw count, 0 when absent.
     */
    public int getChange_name_prop_num() {
        return change_name_prop_num;
    }

    public void setChange_name_prop_num(int change_name_prop_num) {
        this.change_name_prop_num = change_name_prop_num;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public int getCredit_level() {
        return credit_level;
    }

    public void setCredit_level(int credit_level) {
        this.credit_level = credit_level;
    }

    public String getCredit_title() {
        return credit_title;
    }

    public void setCredit_title(String credit_title) {
        this.credit_title = credit_title;
    }

    public int getDynamic_count() {
        return dynamic_count;
    }

    public void setDynamic_count(int dynamic_count) {
        this.dynamic_count = dynamic_count;
    }

    public String getEmotional_state() {
        return emotional_state;
    }

    public void setEmotional_state(String emotional_state) {
        this.emotional_state = emotional_state;
    }

    public FancyInfo getFancy_info() {
        return fancy_info;
    }

    public void setFancy_info(FancyInfo fancy_info) {
        this.fancy_info = fancy_info;
    }

    public int getFanscount() {
        return fanscount;
    }

    public void setFanscount(int fanscount) {
        this.fanscount = fanscount;
    }

    public int getFate() {
        return fate;
    }

    public void setFate(int fate) {
        this.fate = fate;
    }

    public int getFatematching() {
        return fatematching;
    }

    public void setFatematching(int fatematching) {
        this.fatematching = fatematching;
    }

    public int getFatematching_old() {
        return fatematching_old;
    }

    public void setFatematching_old(int fatematching_old) {
        this.fatematching_old = fatematching_old;
    }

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

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    /**
     * A float, read from JSON numbers with or without a fraction.
     */
    public float getFrame_ratio() {
        return frame_ratio;
    }

    public void setFrame_ratio(float frame_ratio) {
        this.frame_ratio = frame_ratio;
    }

    public int getFriend_count() {
        return friend_count;
    }

    public void setFriend_count(int friend_count) {
        this.friend_count = friend_count;
    }

    public GiftMedalInfo getGift_medal_info() {
        return gift_medal_info;
    }

    public void setGift_medal_info(GiftMedalInfo gift_medal_info) {
        this.gift_medal_info = gift_medal_info;
    }

    public String getGoldcoin() {
        return goldcoin;
    }

    public void setGoldcoin(String goldcoin) {
        this.goldcoin = goldcoin;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getHeadimage_like_num() {
        return headimage_like_num;
    }

    public void setHeadimage_like_num(String headimage_like_num) {
        this.headimage_like_num = headimage_like_num;
    }

    public int getHeadimage_is_like() {
        return headimage_is_like;
    }

    public void setHeadimage_is_like(int headimage_is_like) {
        this.headimage_is_like = headimage_is_like;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getImei_used() {
        return imei_used;
    }

    public void setImei_used(int imei_used) {
        this.imei_used = imei_used;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getIs_block() {
        return is_block;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public int getIs_fans_group_open() {
        return is_fans_group_open;
    }

    public void setIs_fans_group_open(int is_fans_group_open) {
        this.is_fans_group_open = is_fans_group_open;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_mobile_auth() {
        return is_mobile_auth;
    }

    public void setIs_mobile_auth(int is_mobile_auth) {
        this.is_mobile_auth = is_mobile_auth;
    }

    public int getIs_perfect() {
        return is_perfect;
    }

    public void setIs_perfect(int is_perfect) {
        this.is_perfect = is_perfect;
    }

    public int getIs_real_peoson_headimg() {
        return is_real_peoson_headimg;
    }

    public void setIs_real_peoson_headimg(int is_real_peoson_headimg) {
        this.is_real_peoson_headimg = is_real_peoson_headimg;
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

    public int getIs_show_profit() {
        return is_show_profit;
    }

    public void setIs_show_profit(int is_show_profit) {
        this.is_show_profit = is_show_profit;
    }

    public int getIssetpass() {
        return issetpass;
    }

    public void setIssetpass(int issetpass) {
        this.issetpass = issetpass;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<GiftListDTOS> getLabel_list() {
        return label_list;
    }

    public void setLabel_list(List<GiftListDTOS> label_list) {
        this.label_list = label_list;
    }

    public int getMatchmaker() {
        return matchmaker;
    }

    public void setMatchmaker(int matchmaker) {
        this.matchmaker = matchmaker;
    }

    public int getMessage_price() {
        return message_price;
    }

    public void setMessage_price(int message_price) {
        this.message_price = message_price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getNo_check_visit_num() {
        return no_check_visit_num;
    }

    public void setNo_check_visit_num(int no_check_visit_num) {
        this.no_check_visit_num = no_check_visit_num;
    }

    /**
     * The field it returns is declared lower in the class. Java resolves fields across the whole
     * class body, so position does not matter.
     */
    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Reads on_tv, also declared further down with backimg, duration, education and occupation.
     */
    public String getOn_tv() {
        return on_tv;
    }

    public void setOn_tv(String on_tv) {
        this.on_tv = on_tv;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRealphone() {
        return realphone;
    }

    public void setRealphone(String realphone) {
        this.realphone = realphone;
    }

    /**
     * Returns the long without narrowing, so large values are kept.
     */
    public long getRoom_hot_value() {
        return room_hot_value;
    }

    public void setRoom_hot_value(long room_hot_value) {
        this.room_hot_value = room_hot_value;
    }

    public String getRoom_mobile_live_title() {
        return room_mobile_live_title;
    }

    public void setRoom_mobile_live_title(String room_mobile_live_title) {
        this.room_mobile_live_title = room_mobile_live_title;
    }

    public String getRoom_phone_hall_poster() {
        return room_phone_hall_poster;
    }

    public void setRoom_phone_hall_poster(String room_phone_hall_poster) {
        this.room_phone_hall_poster = room_phone_hall_poster;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTotalIntimacy() {
        return totalIntimacy;
    }

    public void setTotalIntimacy(int totalIntimacy) {
        this.totalIntimacy = totalIntimacy;
    }

    public int getTotal_check_visit_num() {
        return total_check_visit_num;
    }

    public void setTotal_check_visit_num(int total_check_visit_num) {
        this.total_check_visit_num = total_check_visit_num;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUser_apply_status() {
        return user_apply_status;
    }

    public void setUser_apply_status(int user_apply_status) {
        this.user_apply_status = user_apply_status;
    }

    /**
     * The elements are generic Gson structures, so callers must cast each one to a map, list or
     * value type before use.
     */
    public List<Object> getUser_dynamics() {
        return user_dynamics;
    }

    public void setUser_dynamics(List<Object> user_dynamics) {
        this.user_dynamics = user_dynamics;
    }

    /**
     * Null when the payload had no user_photos object.
     */
    public UserPhotos getUser_photos() {
        return user_photos;
    }

    public void setUser_photos(UserPhotos user_photos) {
        this.user_photos = user_photos;
    }

    public String getUser_sound() {
        return user_sound;
    }

    public void setUser_sound(String user_sound) {
        this.user_sound = user_sound;
    }

    public String getUser_sound_status() {
        return user_sound_status;
    }

    public void setUser_sound_status(String user_sound_status) {
        this.user_sound_status = user_sound_status;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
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

    public int getUser_track_show_room_type() {
        return user_track_show_room_type;
    }

    public void setUser_track_show_room_type(int user_track_show_room_type) {
        this.user_track_show_room_type = user_track_show_room_type;
    }

    public String getUser_video() {
        return user_video;
    }

    public void setUser_video(String user_video) {
        this.user_video = user_video;
    }

    public int getUser_video_status() {
        return user_video_status;
    }

    public void setUser_video_status(int user_video_status) {
        this.user_video_status = user_video_status;
    }

    public int getVideo_price() {
        return video_price;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }

    public int getVoice_price() {
        return voice_price;
    }

    public void setVoice_price(int voice_price) {
        this.voice_price = voice_price;
    }

    public String getChat_rag() {
        return chat_rag;
    }

    public void setChat_rag(String chat_rag) {
        this.chat_rag = chat_rag;
    }

    public String getChat_rag_num() {
        return chat_rag_num;
    }

    public void setChat_rag_num(String chat_rag_num) {
        this.chat_rag_num = chat_rag_num;
    }

    public String getChat_rag_num_day() {
        return chat_rag_num_day;
    }

    public void setChat_rag_num_day(String chat_rag_num_day) {
        this.chat_rag_num_day = chat_rag_num_day;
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

    public String getWealth_title() {
        return wealth_title;
    }

    public void setWealth_title(String wealth_title) {
        this.wealth_title = wealth_title;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public int getWechat_auth() {
        return wechat_auth;
    }

    public void setWechat_auth(int wechat_auth) {
        this.wechat_auth = wechat_auth;
    }

    /**
     * Returns null when the key was absent, which differs from an empty string; a check for the
     * display rule must handle both.
     */
    public String getWechat_reason() {
        return wechat_reason;
    }

    public void setWechat_reason(String wechat_reason) {
        this.wechat_reason = wechat_reason;
    }

    public WechatUnlockInfo getWechat_unlock_info() {
        return wechat_unlock_info;
    }

    public void setWechat_unlock_info(WechatUnlockInfo wechat_unlock_info) {
        this.wechat_unlock_info = wechat_unlock_info;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getHeadimage500() {
        return headimage500;
    }

    public void setHeadimage500(String headimage500) {
        this.headimage500 = headimage500;
    }

    /**
     * Accessors may sit before the field they touch; Gson binds by field name, not by source
     * order.
     */
    public String getBackimg() {
        return backimg;
    }

    public void setBackimg(String backimg) {
        this.backimg = backimg;
    }

    /**
     * Declared after its getter and setter; the order of declarations affects neither Java access
     * nor Gson binding.
     */
    private String backimg;

    /**
     * These four Strings bind to keys of the same names, like the fields at the top of the class.
     */
    private String on_tv;
    private String duration;
    private String education;
    private String occupation;

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The is-prefixed form for the boolean field.
     */
    public boolean isIs_president() {
        return is_president;
    }

    /**
     * A second getter over the same field. It returns exactly what isIs_president returns.
     */
    public boolean getisIs_president() {
        return is_president;
    }

    /**
     * The single setter shared by both getters, so a change is seen through either one.
     */
    public void setIs_president(boolean is_president) {
        this.is_president = is_president;
    }

    public static class LoveGuard {

        /**
         * id : 2
         * ward_uid : 10136  用户ID
         * guard_uid : 10137  主播ID
         * experience : 10  亲密度
         * activate_time : 1655178333  开通时间
         * renew_time : 1655178333  续费时间
         * start_time : 1655178333 最近开通时间
         * end_time : 1655178333 的结束时间
         * apply_freeze_time //申请冻结的时间：未申请冻结时该值为0
         * status : 1 守护状态：1 正在守护  2 过期 3 申请冻结
         */

        @SerializedName("id")
        private String id;
        /**
         * The two ids are kept as text. Matching against a numeric uid needs conversion, since
         * "10" never equals the integer 10.
         */
        @SerializedName("ward_uid")
        private String wardUid;
        @SerializedName("guard_uid")
        private String guardUid;
        @SerializedName("experience")
        private String experience;
        /**
         * The activate, renew, start and end times are Strings. Any time arithmetic or ordering
         * needs Long.parseLong, because text order puts "9" after "10".
         */
        @SerializedName("activate_time")
        private String activateTime;
        @SerializedName("renew_time")
        private String renewTime;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        /**
         * Status is text, so checks must use equals, for example "1".equals(getStatus()). A JSON
         * number 1 still arrives here as "1".
         */
        @SerializedName("status")
        private String status;

        /**
         * Gson's String adapter turns a JSON number 0 into "0", so the not-applied case arrives as
         * "0" or null when the key is missing, not as an empty string.
         */
        @SerializedName("apply_freeze_time")
        private String applyFreezeTime;
        /**
         * This field and the guard name and head image fields are filled only when the payload
         * carries those keys.
         */
        @SerializedName("type")
        private String type;
        @SerializedName("guard_nickname")
        private String guardNickname;
        @SerializedName("guard_headimage")
        private String guardHeadimage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWardUid() {
            return wardUid;
        }

        public void setWardUid(String wardUid) {
            this.wardUid = wardUid;
        }

        public String getGuardUid() {
            return guardUid;
        }

        public void setGuardUid(String guardUid) {
            this.guardUid = guardUid;
        }

        public String getExperience() {
            return experience;
        }

        public void setExperience(String experience) {
            this.experience = experience;
        }

        public String getActivateTime() {
            return activateTime;
        }

        public void setActivateTime(String activateTime) {
            this.activateTime = activateTime;
        }

        public String getRenewTime() {
            return renewTime;
        }

        public void setRenewTime(String renewTime) {
            this.renewTime = renewTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getApplyFreezeTime() {
            return applyFreezeTime;
        }

        public void setApplyFreezeTime(String applyFreezeTime) {
            this.applyFreezeTime = applyFreezeTime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGuardNickname() {
            return guardNickname;
        }

        public void setGuardNickname(String guardNickname) {
            this.guardNickname = guardNickname;
        }

        public String getGuardHeadimage() {
            return guardHeadimage;
        }

        public void setGuardHeadimage(String guardHeadimage) {
            this.guardHeadimage = guardHeadimage;
        }
    }

    /**
     * The num count and the list are set separately. The class never makes num equal to
     * list.size(), so either may be read on its own.
     */
    public static class UserPhotos {
        /**
         * num : 0
         * list : []
         */

        private int num;
        /**
         * Null when the key is absent. A JSON [] gives an empty list instead.
         */
        private List<UserPhotosBeanXX> list;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<UserPhotosBeanXX> getList() {
            return list;
        }

        public void setList(List<UserPhotosBeanXX> list) {
            this.list = list;
        }
    }
}
