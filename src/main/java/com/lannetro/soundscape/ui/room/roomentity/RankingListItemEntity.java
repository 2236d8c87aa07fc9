/*
 * Gson model for a ranking response: room id, a count, two lists of ranked entries (room_rank and
 * room_rank_month) sharing the RoomRankDTO shape, a total price, and the caller's own position in
 * SelfRankDTO. @SerializedName maps snake_case keys to the camelCase fields, so renaming a field
 * keeps the mapping but changing an annotation value breaks it. Fields are boxed, so any key the
 * payload omits reads as null and needs a check before unboxing. The accessors simply return or
 * replace the public fields.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 排行榜
 */

public class RankingListItemEntity {

    /**
     * Integer rather than int, so a missing rid is null, and assigning it to an int throws
     * NullPointerException.
     */
    @SerializedName("rid")
    public Integer rid;
    @SerializedName("count")
    public Integer count;
    /**
     * Monthly list, separate from roomRank; either may be null when its key is absent, or empty.
     */
    @SerializedName("room_rank_month")
    public List<RoomRankDTO> roomRankMonth;
    @SerializedName("room_rank")
    public List<RoomRankDTO> roomRank;
    /**
     * Double: a JSON 1200 arrives as 1200.0, so string formatting shows the fraction unless it is
     * converted first.
     */
    @SerializedName("total_price")
    public Double totalPrice;
    /**
     * Null when the payload has no self_rank object.
     */
    @SerializedName("self_rank")
    public SelfRankDTO selfRank;

    public List<RoomRankDTO> getRoomRankMonth() {
        return roomRankMonth;
    }

    public void setRoomRankMonth(List<RoomRankDTO> roomRankMonth) {
        this.roomRankMonth = roomRankMonth;
    }

    public Integer getRid() {
        return rid;
    }

    public void setRid(Integer rid) {
        this.rid = rid;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<RoomRankDTO> getRoomRank() {
        return roomRank;
    }

    public void setRoomRank(List<RoomRankDTO> roomRank) {
        this.roomRank = roomRank;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public SelfRankDTO getSelfRank() {
        return selfRank;
    }

    public void setSelfRank(SelfRankDTO selfRank) {
        this.selfRank = selfRank;
    }

    /**
     * One ranked entry; numeric flags and levels are Integer, but price and sex are text.
     */
    public static class RoomRankDTO  {
        @SerializedName("uid")
        public Integer uid;
        @SerializedName("nickname")
        public String nickname;
        /**
         * No annotation, so it binds to the key named type; being a primitive, it reads 0 when
         * absent.
         */
        public int type;
        @SerializedName("headimage")
        public String headimage;
        /**
         * Text, so amounts like "99.5" need parsing before sorting or summing.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("is_manager")
        public Integer isManager;
        @SerializedName("wealth_level")
        public Integer wealthLevel;
        @SerializedName("credit_level")
        public Integer creditLevel;
        @SerializedName("is_new_user")
        public Integer isNewUser;
        /**
         * avatar_frame maps to avatarFrame here; the stealth and sex fields below are boxed and
         * stay null when absent.
         */
        @SerializedName("avatar_frame")
        public String avatarFrame;
        //隐身
        @SerializedName("stealth")
        public Integer stealth ;
        //性别
        @SerializedName("sex")
        public String sex;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public Integer getUid() {
            return uid;
        }

        public void setUid(Integer uid) {
            this.uid = uid;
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

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Integer getIsManager() {
            return isManager;
        }

        public void setIsManager(Integer isManager) {
            this.isManager = isManager;
        }

        public Integer getWealthLevel() {
            return wealthLevel;
        }

        public void setWealthLevel(Integer wealthLevel) {
            this.wealthLevel = wealthLevel;
        }

        public Integer getCreditLevel() {
            return creditLevel;
        }

        public void setCreditLevel(Integer creditLevel) {
            this.creditLevel = creditLevel;
        }

        public Integer getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(Integer isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public Integer getStealth() {
            return stealth;
        }

        public void setStealth(Integer stealth) {
            this.stealth = stealth;
        }


    }

    /**
     * The caller's own rank entry; unlike RoomRankDTO, its numeric fields are Double and its total
     * price is text.
     */
    public static class SelfRankDTO  {
        /**
         * Double, so an id of 1001 reads as 1001.0. Use intValue or longValue before comparing it
         * with the Integer uid in RoomRankDTO, since Integer.equals(Double) is false, or before
         * building text from it.
         */
        @SerializedName("uid")
        public Double uid;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("headimage")
        public String headimage;
        @SerializedName("avatar_frame")
        public String avatarFrame;
        @SerializedName("is_new_user")
        public Double isNewUser;
        @SerializedName("wealth_level")
        public Double wealthLevel;
        @SerializedName("credit_level")
        public Double creditLevel;
        /**
         * Also Double: a rank of 3 is 3.0, and null means the payload carried no rank.
         */
        @SerializedName("rank")
        public Double rank;
        /**
         * Text, unlike the top-level totalPrice, which is Double; the two need different handling.
         */
        @SerializedName("total_price")
        public String totalPrice;

        public Double getUid() {
            return uid;
        }

        public void setUid(Double uid) {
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

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public Double getIsNewUser() {
            return isNewUser;
        }

        public void setIsNewUser(Double isNewUser) {
            this.isNewUser = isNewUser;
        }

        public Double getWealthLevel() {
            return wealthLevel;
        }

        public void setWealthLevel(Double wealthLevel) {
            this.wealthLevel = wealthLevel;
        }

        public Double getCreditLevel() {
            return creditLevel;
        }

        public void setCreditLevel(Double creditLevel) {
            this.creditLevel = creditLevel;
        }

        public Double getRank() {
            return rank;
        }

        public void setRank(Double rank) {
            this.rank = rank;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }


    }
}
