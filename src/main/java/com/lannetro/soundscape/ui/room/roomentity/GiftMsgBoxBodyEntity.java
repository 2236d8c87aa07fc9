/*
 * Holds one gift-box room message. objectFromData has Gson turn the message's JSON body into this
 * object, matching each JSON key to the field of the same name, underscored names included. The
 * top level carries the sender and receiver, the target mic number, the two nicknames and the gift
 * text. gift_arr holds the nested BoxGiftEntity items, and box_count is the number of boxes
 * produced, per its own comment. No method here checks or links these values; callers read them
 * through the getters.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.data.entity.UserEntity;

import java.util.List;

/**
 * 礼物宝箱实体类
 */
public class GiftMsgBoxBodyEntity extends BaseMsgBodyEntity {

    private UserEntity sender;
    private UserEntity getter;
    private BoxGiftEntity gift;
    private int dst_micnum;
    private String src_nick;
    private String dst_nick;
    private String gift_content;
    private String gid;
    private String giftname;
    /**
     * Kept as the raw number from the JSON; unlike the nested BoxGiftEntity, this class has no
     * isEnd helper, so callers compare the value themselves.
     */
    private int is_end;



    /**
     * Stays null when the JSON has no gift_arr key, so check it before iterating; getGift_arr
     * hands out this same list reference, not a copy.
     */
    private List<BoxGiftEntity> gift_arr;
    /**
     * Defaults to 0 when the JSON leaves it out; nothing in this class ties it to the size of
     * gift_arr.
     */
    private int box_count;
    /**
     * Builds a new Gson on each call; keys absent from the JSON leave ints at 0 and objects at
     * null, a null or empty string returns null, and malformed JSON makes Gson throw a
     * JsonSyntaxException.
     */
    public static GiftMsgBoxBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, GiftMsgBoxBodyEntity.class);
    }


    public String getHotprice() {
        return hotprice;
    }

    public void setHotprice(String hotprice) {
        this.hotprice = hotprice;
    }

    /**
     * Declared public, so Gson fills it from the JSON key hotprice just like the private fields,
     * and other code can also write it directly without setHotprice.
     */
    public String hotprice;

    /**
     * 产出箱子数
     */
    public int getBox_count() {
        return box_count;
    }

    /**
     * 产出箱子数
     */
    public void setBox_count(int box_count) {
        this.box_count = box_count;
    }

    public UserEntity getSender() {
        return sender;
    }

    public void setSender(UserEntity sender) {
        this.sender = sender;
    }

    public UserEntity getGetter() {
        return getter;
    }

    public void setGetter(UserEntity getter) {
        this.getter = getter;
    }

    public BoxGiftEntity getGift() {
        return gift;
    }

    public void setGift(BoxGiftEntity gift) {
        this.gift = gift;
    }

    /**
     * 礼物列表
     */
    public List<BoxGiftEntity> getGift_arr() {
        return gift_arr;
    }

    /**
     * 礼物列表
     */
    public void setGift_arr(List<BoxGiftEntity> gift_arr) {
        this.gift_arr = gift_arr;
    }

    public int getDst_micnum() {
        return dst_micnum;
    }

    public void setDst_micnum(int dst_micnum) {
        this.dst_micnum = dst_micnum;
    }

    public String getSrc_nick() {
        return src_nick;
    }

    public void setSrc_nick(String src_nick) {
        this.src_nick = src_nick;
    }

    public String getDst_nick() {
        return dst_nick;
    }

    public void setDst_nick(String dst_nick) {
        this.dst_nick = dst_nick;
    }

    public String getGift_content() {
        return gift_content;
    }

    public void setGift_content(String gift_content) {
        this.gift_content = gift_content;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    /**
     * Lists every field of this class, hotprice included; sender, getter, gift and each gift_arr
     * item print through their own toString, and null fields print as the text null.
     */
    @Override
    public String toString() {
        return "GiftMsgBoxBodyEntity{" +
                "sender=" + sender +
                ", getter=" + getter +
                ", gift=" + gift +
                ", dst_micnum=" + dst_micnum +
                ", src_nick='" + src_nick + '\'' +
                ", dst_nick='" + dst_nick + '\'' +
                ", gift_content='" + gift_content + '\'' +
                ", gid='" + gid + '\'' +
                ", giftname='" + giftname + '\'' +
                ", is_end=" + is_end +
                ", gift_arr=" + gift_arr +
                ", box_count=" + box_count +
                ", hotprice='" + hotprice + '\'' +
                '}';
    }

    /**
     * One item inside a gift box; Gson fills it by field name whether it arrives as the single
     * gift or as an element of gift_arr.
     */
    public static class BoxGiftEntity extends BaseEntity{
        String giftname;
        int giftcount;
        int gid;
        int restype; //1 皮肤类别  3 背景类别  2 掌心羽毛类别  7 高光类别
        int is_end;
        String hotprice;
        /**
         * Held as a String even though its listed codes are numbers, so compare it with text such
         * as "4" rather than with an int.
         */
        String play_stage; // 1 普通，2 hot开始（红色光柱），3 hot结束（金色光柱），4爆击（燃烧）
                            // 5 普通 ，6 hot开始（红色光柱   ），7hot结束（金色光柱），8爆击（燃烧），
        private boolean isBaoji;
        public String getHotprice() {
            return hotprice;
        }

        public void setHotprice(String hotprice) {
            this.hotprice = hotprice;
        }

        /**
         * Gson matches this boolean to a JSON key spelled isBaoji, and it stays false when that
         * key is absent.
         */
        public boolean isBaoji() {
            return isBaoji;
        }

        public void setBaoji(boolean baoji) {
            isBaoji = baoji;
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

        public int getGid() {
            return gid;
        }

        public void setGid(int gid) {
            this.gid = gid;
        }

        public int getRestype() {
            return restype;
        }

        public void setRestype(int restype) {
            this.restype = restype;
        }

        public int getIs_end() {
            return is_end;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        /**
         * True only when is_end is exactly 1; 0, 2, or a missing key (which leaves 0) all give
         * false.
         */
        public boolean isEnd(){
            return is_end==1;
        }

        public String getPlay_stage() {
            return play_stage;
        }

        public void setPlay_stage(String play_stage) {
            this.play_stage = play_stage;
        }
        /**
         * Joins the item's fields for log output; a null giftname or hotprice prints as null
         * inside the quotes.
         */
        @Override
        public String toString() {
            return "BoxGiftEntity{" +
                    "giftname='" + giftname + '\'' +
                    ", giftcount=" + giftcount +
                    ", gid=" + gid +
                    ", restype=" + restype +
                    ", is_end=" + is_end +
                    ", hotprice='" + hotprice + '\'' +
                    ", isBaoji=" + isBaoji +
                    '}';
        }
    }
}
