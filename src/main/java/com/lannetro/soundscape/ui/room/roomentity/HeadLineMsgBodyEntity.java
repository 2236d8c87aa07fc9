/*
 * Describes one headline runway message, decoded from JSON by Gson in objectFromData. The
 * constants are numeric type codes: show_type 100 marks a game-currency marquee, and the TYPE_
 * values name award, gift, noble and activity kinds, as their comments list. Depending on the
 * kind, sender, getter, roominfo, gift, gamename, content or runwayNew carry the data. Fields the
 * JSON omits stay null or 0.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;

/**
 * Because it extends BaseHeadLineMsgBodyEntity, Gson also fills any fields that parent declares
 * from the same JSON object.
 */
public class HeadLineMsgBodyEntity extends BaseHeadLineMsgBodyEntity {

    /**
     * 如果show_type ==100是游戏币跑马灯
     */
    public static final int RUN_WAY_TYPE_GAME_CURRENCY = 100;
    public static final int MESSAGE_NEW_RED_PACK_TO_TRACK = 1006;

    public static final int MESSAGE_VALENTINE_BOX = 16002;//情人节新版宝箱

    /**
     * 活动跑道 32
     */
    public static final int TYPE_ACTIVITY = 32;

    public static final int TYPE_SYSTEM_INFO = 20250523;
    private long time;
    private UserEntity sender;             //发送者
    private UserEntity getter;        //接受者
    private RoomInfoEntity roominfo;      //房间信息
    private GiftEntity gift;              //礼物信息
    /**
     * Has a getter but no setter, so only Gson fills it, from the JSON key runwayNew; it stays
     * null when that key is absent.
     */
    private ActivityRunway runwayNew;
    private String gamename;//游戏种类名称
    private int show_type; //如果show_type ==100是游戏币跑马灯
    private String content;

    /**
     * None of the TYPE_ values below repeat one another or TYPE_ACTIVITY, so a single switch over
     * them has no clashing cases.
     */
    public static final int TYPE_AWARD_CIRCLE = 4; //幸运星
    public static final int TYPE_AWARD_DARTS = 3; //飞镖
    public static final int TYPE_AWARD_EGG = 2; //幸运蛋
    public static final int TYPE_AWARD_LUCK_FOOTBALL = 19; //足球

    public static final int TYPE_SEND_GIFT_ABOVE_500 = 18; //送礼>500大于2万守护值
    public static final int TYPE_SEND_GIFT_AWARD_500_BETS = 17; //送礼>500

    public static final int TYPE_GIFT_MORE = 30;  //一人打赏多人
    /**
     * Has the same activity-runway label as TYPE_ACTIVITY but a different code, 33 against 32, so
     * the two are not interchangeable.
     */
    public static final int TYPE_ACTIVITY_ALL = 33;//活动跑道

    public static final int TYPE_ACTIVITY_NEW_YEAR = 34;//新年活动
    public static final int TYPE_AWARD_BIG_SAILING = 26;  //大航海
    public static final int TYPE_AWARD_BIG_CRYSTAL = 40;  //水晶能量棒
    public static final int TYPE_BUY_NOBLE = 31;  //贵族

    public static final int TYPE_UP_WALL = 35; //中奖通知送礼人上墙

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    //默认系统消息
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Parses one headline body with a fresh Gson instance; a null or empty string returns null,
     * and malformed JSON throws.
     */
    public static HeadLineMsgBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, HeadLineMsgBodyEntity.class);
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

    public RoomInfoEntity getRoominfo() {
        return roominfo;
    }

    public void setRoominfo(RoomInfoEntity roominfo) {
        this.roominfo = roominfo;
    }

    public GiftEntity getGift() {
        return gift;
    }

    public void setGift(GiftEntity gift) {
        this.gift = gift;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ActivityRunway getRunwayNew() {
        return runwayNew;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    /**
     * Prints only sender, getter, roominfo, gift and time; show_type, gamename, content and
     * runwayNew do not appear in the log text.
     */
    @Override
    public String toString() {
        return "HeadLineMsgBodyEntity{" +
                "sender=" + sender +
                ", getter=" + getter +
                ", roominfo=" + roominfo +
                ", gift=" + gift +
                ", time=" + time +
                '}';
    }
}
