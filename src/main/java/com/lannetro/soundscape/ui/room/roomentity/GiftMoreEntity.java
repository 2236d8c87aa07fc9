/*
 * Describes a gift sent to several receivers at once, parsed from JSON by objectFromData() with a
 * new Gson instance each call. The per-receiver settings arrive as maps keyed by strings such as
 * order1 and order2. Four helpers reduce those maps: getOneUserGetGiftCount() splits giftcount
 * across the number of group entries, while isGroupGift(), getMsgGroup() and getSingleStreamNum()
 * each use only the first key their map iterates. The setters store the given maps themselves,
 * without copying them.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.Map;

public class GiftMoreEntity extends BaseEntity {

    /**
     * 礼物的分组id
     */
    private int gid;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }
    /**
     * msg : 送礼物发言
     */
    private String msg;

    /**
     * gid : 1 	//整型 必填 礼物分组id
     * giftname : 猫耳  //礼物名称
     * giftcount : 1  //礼物数量
     * restype : 1  //资源类型 1:png 2:svg
     * userdrawid : 0 //整型 必填 抽奖执行id（因为没有抽奖执行id,所以一定传0;）
     * hotprice : 300
     * group : {"order1":2,"order2":20}  //order1：主播等级筛选 number 必填 order2：分组 receive 必填 N最大支持多少人一组大礼
     * msg : 200个玩家,抱走夜之城
     * play_stage : all
     * isGroup : {"order1":1,"order2":1}  //order2:0不是群发礼物 1是群发礼物
     * streamerId : {"order1":"1,2,3","order2":"1,2,3"} //order1：等级筛选：主播数 可以不传 order2：主播id组 必填
     * streamerNum : {"order1":3,"order2":20}//order1：主播数 可以不传 order2：收礼物的主播数量 必填 N最大支持多少个主播
     */

    private int giftcount;//礼物数量
    private String play_stage;

    private String giftname;//礼物名字
    private int restype;//资源类型 1:png 2:svg
    private int userdrawid;

    private String hotprice;
    /**
     * The number of entries in this map is the divisor in getOneUserGetGiftCount(). Its first key
     * also chooses which streamerNum entry getSingleStreamNum() returns.
     */
    private Map<String, Integer> group;
    private Map<String, Integer> isGroup;
    private Map<String, String> streamerId;
    private Map<String, Integer> streamerNum;


    /**
     * Returns null for null input. Malformed JSON makes Gson throw JsonSyntaxException rather than
     * return a partial object.
     */
    public static GiftMoreEntity objectFromData(String str) {

        return new Gson().fromJson(str, GiftMoreEntity.class);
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

    public int getRestype() {
        return restype;
    }

    public void setRestype(int restype) {
        this.restype = restype;
    }

    public String getHotprice() {
        return hotprice;
    }

    public void setHotprice(String hotprice) {
        this.hotprice = hotprice;
    }

    public int getUserdrawid() {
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

    public String getPlay_stage() {
        return play_stage;
    }

    public void setPlay_stage(String play_stage) {
        this.play_stage = play_stage;
    }

    public Map<String, Integer> getGroup() {
        return group;
    }

    public void setGroup(Map<String, Integer> group) {
        this.group = group;
    }

    public Map<String, Integer> getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(Map<String, Integer> isGroup) {
        this.isGroup = isGroup;
    }

    public Map<String, String> getStreamerId() {
        return streamerId;
    }

    public void setStreamerId(Map<String, String> streamerId) {
        this.streamerId = streamerId;
    }

    public Map<String, Integer> getStreamerNum() {
        return streamerNum;
    }

    public void setStreamerNum(Map<String, Integer> streamerNum) {
        this.streamerNum = streamerNum;
    }

    /**
     * Uses integer division, so any remainder is dropped. For example, giftcount 20 with 3 group
     * entries gives 6, and with 2 entries gives 10. A null or empty group map returns giftcount
     * unchanged, which also avoids dividing by zero.
     */
    public int getOneUserGetGiftCount() {
        if (group != null && group.size() > 0) {
            return giftcount / group.size();
        }
        return giftcount;
    }

    // Only the first entry is checked
    public boolean isGroupGift() {
        // The return inside the loop means the value under the first key decides the result. A
        // null value, any value other than 1, or a null or empty map all give false. For example,
        // {"order1":1,"order2":0} iterated order1 first gives true.
        if (isGroup != null) {
            for (String key : isGroup.keySet()) {
                Integer integer = isGroup.get(key);
                return integer != null && integer == 1;
            }
        }
        return false;
    }

    /**
     * Returns the value under the first key the map yields, or -1 when group is null or empty.
     * That value must be non-null, because it is unboxed to int. For example,
     * {"order1":2,"order2":20} iterated order1 first gives 2.
     */
    public int getMsgGroup() {
        if (group != null) {
            for (String key : group.keySet()) {
                return group.get(key);
            }
        }
        return -1;
    }

    /**
     * Takes the first key from group, not from streamerNum, and looks that key up in streamerNum.
     * It returns -1 when group is null or empty, when streamerNum is null, or when no value is
     * stored under that key. For example, group starting with order1 and streamerNum {"order1":3}
     * gives 3.
     */
    public int getSingleStreamNum() {
        if (group != null) {
            for (String key : group.keySet()) {
                Integer num = streamerNum != null ? streamerNum.get(key) : null;
                return num != null ? num : -1;
            }
        }
        return -1;
    }
}
