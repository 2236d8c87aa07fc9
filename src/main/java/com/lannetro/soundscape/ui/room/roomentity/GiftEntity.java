/*
 * Holds one gift record, and Gson fills it from JSON. Most fields match JSON keys by their own
 * names; a few public fields are bound to snake_case keys through @SerializedName. Beyond plain
 * getters and setters, only three places add logic: is_gold_coin() turns a stored int into a
 * boolean, getItemType() gives a multi-item list adapter a view type derived from gid, and
 * toString() prints a subset of the fields. The nested Discount type receives the object under the
 * discount key. GiftMsgBodyEntity and GiftMoreRunwayMsgBodyEntity each embed this class as their
 * gift field, so renaming or retyping a field here changes how those message bodies parse too.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.lannetro.soundscape.app.base.BaseEntity;

public class GiftEntity extends BaseEntity implements MultiItemEntity {
    /**
     * Read through isEnd() and written through setEnd(boolean). Gson fills it only from a JSON key
     * spelled exactly isEnd, and it stays false when that key is absent.
     */
    private boolean isEnd;

    /**
     * Held as text because getItemType() compares it with the literal "2". Gson reads a JSON
     * number such as 2 into a String field as the text "2", so a quoted or an unquoted id gives
     * the same item type.
     */
    private String gid;
    private String name;//礼物名字
    private String type;//1:普通礼物 2:vip礼物 3:贵族专属礼物 4:转盘礼物 5:克里特岛抓捕礼物 6:黄金乌托邦礼物 7:坐骑礼物 8:百发百中助威枪 9：皮肤 10:其他
    /**
     * Text rather than a number, so any arithmetic or comparison on the price must parse it first.
     * It is null when the JSON gave no value.
     */
    private String price;//价格 all_golds
    private int lengthtime;//持续时间
    private String tab;
    private String newtab;
    private int restype;//资源类型 1:png 2:svg
    private String isshow;//播放动画 ('Y','N')
    private String show_time;
    private String addtime;
    private String desc;
    /**
     * Text under the key streamer_num. It is separate from the int field streamerNum further down,
     * and Gson fills each one independently from its own key.
     */
    private String streamer_num;
    private String streamer_level;//主播等级
    private int issvg;//1:svg 2:gif 数字类型

    private int x;
    private int y;

    private int multiple;
    private String profit;

    private String ticket_desc;

    public String getTicket_desc() {
        return ticket_desc;
    }

    public void setTicket_desc(String ticket_desc) {
        this.ticket_desc = ticket_desc;
    }

    /**
     * A primitive flag, so it reads false whenever the JSON omits it or it was never set.
     */
    private boolean usedCoupon;

    public boolean isUsedCoupon() {
        return usedCoupon;
    }

    public void setUsedCoupon(boolean usedCoupon) {
        this.usedCoupon = usedCoupon;
    }

    private String msg;
    private int count;
    private String hotprice;
    private String time;

    /**
     * number and total_price are ints, while price and win_total_price are strings. Code that
     * compares them has to convert one side first.
     */
    private int number;
    private int total_price;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getTotal_price() {
        return total_price;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    /**
     * Exposed through isUserdrawid(), which returns this int unchanged rather than a boolean.
     */
    private int userdrawid;

    private boolean baoji;
    private int remain;
    /**
     * Starts false for an instance created with new, changes only through setSelected(), and is
     * one of the fields toString() prints.
     */
    private boolean isSelected = false;

    //礼物角标
    private String label_id;//** 角标分类
    private String label_icon;//* 角标图标

    private String play_stage;
    /**
     * Kept as the raw int from the JSON. Callers read it as a boolean through is_gold_coin() and
     * write it as an int through setIs_gold_coin().
     */
    private int is_gold_coin;
    private String unlock_level; // 贵族赠送特权礼物的条件

    /**
     * These five naming strings are independent fields. Nothing here requires that they arrive
     * together, so any of them can be null while the others hold values.
     */
    private String naming_event;//命名事件 positive 夫妻命名
    private String naming_user_uid; //玩家uid
    private String naming_anchor_uid; //主播uid
    private String naming_user_nickname; //玩家名称
    private String naming_anchor_nickname; //主播名称

    private String hint_icon; //提示图标
    private String banner_icon; //横幅图标

    private String diy_url;//diy礼物网页URL
    private String diy_display_type;//diy礼物网页显示类型：banner,allmic

    /**
     * These keys are separate from name and count above. GiftMoreEntity declares fields with these
     * same two names, and GiftMoreUserEntity works with the same kind of data.
     */
    private String giftname;//礼物名字
    private int giftcount;//礼物数量

    private int remaintime;//剩余的时间

    /**
     * Plain ints here, while GiftMoreEntity declares group, isGroup, streamerId and streamerNum as
     * maps. The two classes therefore expect different JSON shapes for these keys, and a JSON
     * object under one of them will not parse into these int fields.
     */
    private int group;

    private int isGroup;
    private int streamerId;
    private int streamerNum;
    private int have;
    private int send;

    /**
     * win_total_price is text while win_multiple and win_number are ints, matching how price and
     * number are split above.
     */
    private String win_total_price;
    private int win_multiple;
    private int win_number;

    public String getPlay_stage() {
        return play_stage;
    }

    public void setPlay_stage(String play_stage) {
        this.play_stage = play_stage;
    }

    /**
     * Returns true only when the stored value is exactly 1. For example, 1 gives true, while 0, 2
     * or -1 all give false.
     */
    public boolean is_gold_coin() {
        return is_gold_coin == 1;
    }

    /**
     * Takes the raw int rather than a boolean, so pass 1 to make is_gold_coin() report true.
     */
    public void setIs_gold_coin(int is_gold_coin) {
        this.is_gold_coin = is_gold_coin;
    }

    public String getUnlock_level() {
        return unlock_level;
    }

    public void setUnlock_level(String unlock_level) {
        this.unlock_level = unlock_level;
    }

    //是否解锁
    @SerializedName("is_lock")
    public String isLock;

    //标签底图
    @SerializedName("tag_tips_background")
    public String tagTipsBackground;

    //标签名
    @SerializedName("tag_name")
    public String tagName;
    //标签图标
    @SerializedName("tag_url")
    public String tagUrl;

    /**
     * Returns a field declared just below this accessor pair. Java allows a method to use a field
     * declared later in the class, and wallshow and sort_1 follow the same layout.
     */
    public String getIsshow_1() {
        return isshow_1;
    }

    public void setIsshow_1(String isshow_1) {
        this.isshow_1 = isshow_1;
    }

    //首充礼物显示 0不显示 1显示
    private String isshow_1;

    public String getWallshow() {
        return wallshow;
    }

    public void setWallshow(String wallshow) {
        this.wallshow = wallshow;
    }

    //礼物墙显示 0不显示 1显示
    private String wallshow;

    public String getSort_1() {
        return sort_1;
    }

    public void setSort_1(String sort_1) {
        this.sort_1 = sort_1;
    }

    //首充礼物排序 用来更新礼物墙 礼物列表用sort排序
    private String sort_1;

    /**
     * The field it returns is declared next with an initial value of 1. An instance built with new
     * therefore reads as unlocked until setIs_unlock() or parsed JSON supplies another value.
     */
    public int getIs_unlock() {
        return is_unlock;
    }

    //礼物解锁 0未解锁 1已解锁
    private int is_unlock = 1;

    public void setIs_unlock(int is_unlock) {
        this.is_unlock = is_unlock;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getLabel_icon() {
        return label_icon;
    }

    public void setLabel_icon(String label_icon) {
        this.label_icon = label_icon;
    }

    public boolean isBaoji() {
        return baoji;
    }

    public void setBaoji(boolean baoji) {
        this.baoji = baoji;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    /**
     * tid is declared just after this pair. It is not included in toString(), so it never shows up
     * in that text.
     */
    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    private int tid;

    private String title;//标题

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    private String img_url;//头像


    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    private String expire_time;//过期时间

    /**
     * Returns null when no discount object was parsed or set, so check for null before reading its
     * fields.
     */
    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    /**
     * Gson builds a Discount instance from the nested JSON object under the discount key. It stays
     * null when that key is missing or null.
     */
    private Discount discount;

    public int getGiftCategory() {
        return giftCategory;
    }

    public void setGiftCategory(int giftCategory) {
        this.giftCategory = giftCategory;
    }

    public int getGiftPageIndex() {
        return giftPageIndex;
    }

    public void setGiftPageIndex(int giftPageIndex) {
        this.giftPageIndex = giftPageIndex;
    }

    private int giftCategory;//礼物分类，接口返回分类。
    private int giftPageIndex;//礼物翻页时使用的位置标识。

    public String getHint_icon() {
        return hint_icon;
    }

    public void setHint_icon(String hint_icon) {
        this.hint_icon = hint_icon;
    }

    public String getBanner_icon() {
        return banner_icon;
    }

    public void setBanner_icon(String banner_icon) {
        this.banner_icon = banner_icon;
    }

    public String getDiy_url() {
        return diy_url;
    }

    public void setDiy_url(String diy_url) {
        this.diy_url = diy_url;
    }

    public String getDiy_display_type() {
        return diy_display_type;
    }

    public void setDiy_display_type(String diy_display_type) {
        this.diy_display_type = diy_display_type;
    }

    public String getNaming_event() {
        return naming_event;
    }

    public void setNaming_event(String naming_event) {
        this.naming_event = naming_event;
    }

    public String getNaming_user_uid() {
        return naming_user_uid;
    }

    public void setNaming_user_uid(String naming_user_uid) {
        this.naming_user_uid = naming_user_uid;
    }

    public String getNaming_anchor_uid() {
        return naming_anchor_uid;
    }

    public void setNaming_anchor_uid(String naming_anchor_uid) {
        this.naming_anchor_uid = naming_anchor_uid;
    }

    public String getNaming_user_nickname() {
        return naming_user_nickname;
    }

    public void setNaming_user_nickname(String naming_user_nickname) {
        this.naming_user_nickname = naming_user_nickname;
    }

    public String getNaming_anchor_nickname() {
        return naming_anchor_nickname;
    }

    public void setNaming_anchor_nickname(String naming_anchor_nickname) {
        this.naming_anchor_nickname = naming_anchor_nickname;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored text as-is. No parsing or formatting happens here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getNewtab() {
        return newtab;
    }

    public void setNewtab(String newtab) {
        this.newtab = newtab;
    }

    public int getRestype() {
        return restype;
    }

    public void setRestype(int restype) {
        this.restype = restype;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStreamer_num() {
        return streamer_num;
    }

    public void setStreamer_num(String streamer_num) {
        this.streamer_num = streamer_num;
    }

    public String getStreamer_level() {
        return streamer_level;
    }

    public void setStreamer_level(String streamer_level) {
        this.streamer_level = streamer_level;
    }

    public int getIssvg() {
        return issvg;
    }

    public void setIssvg(int issvg) {
        this.issvg = issvg;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getHave() {
        return have;
    }

    public void setHave(int have) {
        this.have = have;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

    public int getRemaintime() {
        return remaintime;
    }

    public void setRemaintime(int remaintime) {
        this.remaintime = remaintime;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public int getLengthtime() {
        return lengthtime;
    }

    public void setLengthtime(int lengthtime) {
        this.lengthtime = lengthtime;
    }

    /**
     * num is declared further down, after the win_* accessors. It is an int field distinct from
     * number and count.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public int getStreamerId() {
        return streamerId;
    }

    public void setStreamerId(int streamerId) {
        this.streamerId = streamerId;
    }

    public int getStreamerNum() {
        return streamerNum;
    }

    public void setStreamerNum(int streamerNum) {
        this.streamerNum = streamerNum;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    public int getGiftcount() {
        return giftcount;
    }

    public void setGiftcount(int giftcount) {
        this.giftcount = giftcount;
    }

    /**
     * Returns the int field userdrawid unchanged, even though the name starts with "is".
     */
    public int isUserdrawid() {
        return userdrawid;
    }

    public void setUserdrawid(int userdrawid) {
        this.userdrawid = userdrawid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getWin_multiple() {
        return win_multiple;
    }

    public void setWin_multiple(int win_multiple) {
        this.win_multiple = win_multiple;
    }

    public int getWin_number() {
        return win_number;
    }

    public void setWin_number(int win_number) {
        this.win_number = win_number;
    }

    public String getWin_total_price() {
        return win_total_price;
    }

    public void setWin_total_price(String win_total_price) {
        this.win_total_price = win_total_price;
    }

    private int num;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getHotprice() {
        return hotprice;
    }

    public void setHotprice(String hotprice) {
        this.hotprice = hotprice;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    /**
     * Returns 0 when gid is exactly "2" and 1 for every other gid, including null. Putting the
     * literal first in "2".equals(gid) means a null gid gives false instead of throwing. Examples:
     * gid "2" gives 0, gid "15" gives 1, and gid " 2" with a leading space gives 1 because the
     * match is exact.
     */
    @Override
    public int getItemType() {
        if ("2".equals(gid)) {
            return 0;
        }
        return 1;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    /**
     * Public and bound to the JSON key jump_link by the annotation. It can be read directly or
     * through getJumpLink()/setJumpLink(), whereas isLock, tagTipsBackground, tagName and tagUrl
     * above have no accessors and are reached only as public fields.
     */
    @SerializedName("jump_link")
    public String jumpLink;

    /**
     * Mirrors the object under the gift's discount key. Its gid is a separate field from the
     * enclosing gift's gid, and discount_num is its only numeric field; discount and
     * discount_price arrive as text.
     */
    public static class Discount {

        private String gid;
        private int discount_num;
        private String discount;
        private String discount_price;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public int getDiscount_num() {
            return discount_num;
        }

        public void setDiscount_num(int discount_num) {
            this.discount_num = discount_num;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }
    }

    /**
     * Builds the text by plain concatenation, so a null string field prints as null inside its
     * quotes, and gid prints without quotes. Many fields are left out, among them isEnd, tid,
     * title, img_url, expire_time, discount, usedCoupon, baoji, label_id, label_icon, play_stage,
     * is_gold_coin, unlock_level, is_unlock, jumpLink and the public tag and lock fields. Those
     * fields never appear in this output.
     */
    @Override
    public String toString() {
        return "GiftEntity{" +
                "gid=" + gid +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", price='" + price + '\'' +
                ", profit='" + profit + '\'' +
                ", tab='" + tab + '\'' +
                ", newtab='" + newtab + '\'' +
                ", restype=" + restype +
                ", isshow='" + isshow + '\'' +
                ", show_time='" + show_time + '\'' +
                ", addtime='" + addtime + '\'' +
                ", desc='" + desc + '\'' +
                ", streamer_num='" + streamer_num + '\'' +
                ", streamer_level='" + streamer_level + '\'' +
                ", issvg=" + issvg +
                ", x=" + x +
                ", y=" + y +
                ", num=" + num +
                ", isSelected=" + isSelected +
                ", giftname='" + giftname + '\'' +
                ", giftcount=" + giftcount +
                ", isrunway=isrunway" +
                ", userdrawid=" + userdrawid +
                ", msg='" + msg + '\'' +
                ", count=" + count +
                ", hotprice='" + hotprice + '\'' +
                ", time='" + time + '\'' +
                ", win_multiple=" + win_multiple +
                ", win_number=" + win_number +
                ", win_total_price='" + win_total_price + '\'' +
                ", multiple=" + multiple +
                ", number=" + number +
                ", total_price=" + total_price +
                ", group=" + group +
                ", isGroup=" + isGroup +
                ", streamerId=" + streamerId +
                ", streamerNum=" + streamerNum +
                ", have=" + have +
                ", send=" + send +
                ", remaintime=" + remaintime +
                ", remain=" + remain +
                ", lengthtime=" + lengthtime +
                ", naming_event='" + naming_event + '\'' +
                ", naming_user_uid='" + naming_user_uid + '\'' +
                ", naming_anchor_uid='" + naming_anchor_uid + '\'' +
                ", naming_user_nickname='" + naming_user_nickname + '\'' +
                ", naming_anchor_nickname='" + naming_anchor_nickname + '\'' +
                ", hint_icon='" + hint_icon + '\'' +
                ", banner_icon='" + banner_icon + '\'' +
                ", diy_url='" + diy_url + '\'' +
                ", diy_display_type='" + diy_display_type + '\'' +
                '}';
    }
}
