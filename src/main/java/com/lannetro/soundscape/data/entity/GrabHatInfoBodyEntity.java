/*
 * A message body read from JSON by objectFromData that carries a room game's state. It holds flat
 * field groups for the top-side, bottom-side and overall leaders, timing values, red/blue team
 * scores and names, nested per-seat results and MVP/clown entries, and optional trumpet content
 * with its sender. isUpdatePkTime() checks one value of socket_type, and coppyMustData() copies
 * four overall-leader fields from another instance into this one's top-side fields. hashCode
 * covers the game-state fields but not the trumpet, draw, card or team-name fields.
 */
package com.lannetro.soundscape.data.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;

import java.util.Objects;

public class GrabHatInfoBodyEntity extends BaseMsgBodyEntity {
    /**
     * Has a setter but no getter; it is read only by isUpdatePkTime.
     */
    private int socket_type;
    private int card_id;
    private int penalty_id;
    private int draw_uid;
    private String draw_nickname;
    /**
     * A long, and it is not part of hashCode, so two bodies that differ only in countdown hash
     * alike.
     */
    private long countdown;
    private int type;          //房间类型
    private int gameStatus;
    /**
     * The top-side leader is stored as six flat fields, not a nested object; coppyMustData fills
     * four of them (nickname, head image, grade, level) from another body's max* group.
     */
    private int upMaxUid;        //上边帽子最大送出用户id
    private String upMaxNickname;  //上边帽子用户昵称
    private String upMaxHeadImage; //上边帽子用户头像
    private int upMaxMicNum;       //上边帽子用户麦位位置
    private int upMaxHatGrade;  //上边帽子用户帽子等级
    private int upMaxHatLevel;  //上边帽子用户帽子总价值等级
    /**
     * The bottom-side group mirrors the top-side layout, but no method here copies into or out of
     * it.
     */
    private int downMaxUid;        //下边帽子最大送出用户id
    private String downMaxNickname;  //下边帽子用户昵称
    private String downMaxHeadImage; //下边帽子用户头像
    private int downMaxMicNum;       //下边帽子用户麦位位置
    private int downMaxHatGrade;  //下边帽子用户帽子等级
    private int downMaxHatLevel;  //下边帽子用户帽子总价值等级
    /**
     * The overall-leader group is the source that coppyMustData reads from another instance.
     */
    private int maxUid;        //两边帽子总价值最大用户id
    private String maxNickname;  //两边帽子总价值最大用户昵称
    /**
     * This field spells the head image name with a lower-case i, unlike upMaxHeadImage, and its
     * accessors getMaxHeadimage and setMaxHeadimage follow that spelling.
     */
    private String maxHeadimage; //两边帽子总价值最大用户头像
    private int maxMicNum;       //两边帽子总价值最大用户麦位位置
    private int maxHatGrade;  //两边帽子总价值最大用户帽子等级
    private int maxHatLevel;  //两边帽子总价值最大用户帽子总价值等级
    private long updateTime;        //当前游戏时间
    private String topic;            //题目
    private long overTime;     //游戏结束时间时间戳
    /**
     * The scores are long values; redScore_new and blueScore_new are separate String fields, so
     * setting one form never changes the other.
     */
    private long redScore;
    private long blueScore;
    private int pkResult;
    private String svga;
    /**
     * The nested results stay null when absent from the input, so callers must null-check them
     * before reading a seat.
     */
    private HeartResultEntity heartResult;
    private MicEntity mvpInfo;
    private MicEntity clownInfo;
    private String redName;
    private String blueName;
    private String redTitle;
    private String blueTitle;
    /**
     * A String, and it is part of hashCode.
     */
    private String heartMic;
    private String material_icon_url;
    private int animation;
    private String redImg;
    private String blueImg;
    /**
     * Kept as text alongside the long redScore; neither is derived from the other here.
     */
    private String redScore_new;
    private String blueScore_new;
    private int twp_odd_time;
    private int svgaLevel;//特效等级

    public String getRedImg() {
        return redImg;
    }

    public void setRedImg(String redImg) {
        this.redImg = redImg;
    }

    public String getBlueImg() {
        return blueImg;
    }

    public void setBlueImg(String blueImg) {
        this.blueImg = blueImg;
    }

    public String getRedScore_new() {
        return redScore_new;
    }

    public void setRedScore_new(String redScore_new) {
        this.redScore_new = redScore_new;
    }

    public String getBlueScore_new() {
        return blueScore_new;
    }

    public void setBlueScore_new(String blueScore_new) {
        this.blueScore_new = blueScore_new;
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    public String getMaterial_icon_url() {
        return material_icon_url;
    }

    public void setMaterial_icon_url(String material_icon_url) {
        this.material_icon_url = material_icon_url;
    }

    public int getCard_id() {
        return card_id;
    }

    public void setCard_id(int card_id) {
        this.card_id = card_id;
    }

    public int getPenalty_id() {
        return penalty_id;
    }

    public void setPenalty_id(int penalty_id) {
        this.penalty_id = penalty_id;
    }

    public int getTwp_odd_time() {
        return twp_odd_time;
    }

    public void setTwp_odd_time(int twp_odd_time) {
        this.twp_odd_time = twp_odd_time;
    }

    public String getDraw_nickname() {
        return draw_nickname;
    }

    public void setDraw_nickname(String draw_nickname) {
        this.draw_nickname = draw_nickname;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getDraw_uid() {
        return draw_uid;
    }

    public void setDraw_uid(int draw_uid) {
        this.draw_uid = draw_uid;
    }

    public int getSvgaLevel() {
        return svgaLevel;
    }

    public void setSvgaLevel(int svgaLevel) {
        this.svgaLevel = svgaLevel;
    }

    public void setSocket_type(int socket_type) {
        this.socket_type = socket_type;
    }

    /**
     * Returns true only when socket_type equals 2; any other value, including the default 0 of a
     * body whose JSON lacks that key, gives false.
     */
    public boolean isUpdatePkTime() {
        return socket_type == 2;
    }

    public long getCountdown() {
        return countdown;
    }

    /**
     * The annotation fixes the JSON key as "trumpet_info", so renaming this field does not change
     * which key Gson reads.
     */
    @SerializedName("trumpet_info")
    private TrumpetInfo trumpet_info;
    /**
     * It has no annotation, so Gson matches it by the field name "sender", even though its
     * accessors are named getTrumpetSender/setTrumpetSender; renaming the field changes the key it
     * is read from.
     */
    private TrumpetSender sender;

    public TrumpetSender getTrumpetSender() {
        return sender;
    }

    public void setTrumpetSender(TrumpetSender sender) {
        this.sender = sender;
    }

    public TrumpetInfo getTrumpet_info() {
        return trumpet_info;
    }

    public void setTrumpet_info(TrumpetInfo trumpet_info) {
        this.trumpet_info = trumpet_info;
    }

    /**
     * A new Gson parses the string on each call; a null or empty string yields null, and malformed
     * JSON throws from fromJson, so callers should handle both.
     */
    public static GrabHatInfoBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, GrabHatInfoBodyEntity.class);
    }

    /**
     * Hashes 31 values: room type, game status, the three six-field leader groups, the update and
     * over times, both long scores, the pk result, the svga string, the three nested entities and
     * heartMic. Nested entities use their own hashCode, and null ones add 0. Changing any of these
     * fields changes the hash, so an instance must not be changed while it is a key in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        return Objects.hash(type, gameStatus, upMaxUid, upMaxNickname, upMaxHeadImage, upMaxMicNum, upMaxHatGrade, upMaxHatLevel, downMaxUid, downMaxNickname, downMaxHeadImage, downMaxMicNum, downMaxHatGrade, downMaxHatLevel, maxUid, maxNickname, maxHeadimage, maxMicNum, maxHatGrade, maxHatLevel, updateTime, topic, overTime, redScore, blueScore, pkResult, svga, heartResult, mvpInfo, clownInfo, heartMic);
    }

    public String getHeartMic() {
        return heartMic;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHeartMic(String heartMic) {
        this.heartMic = heartMic;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getUpMaxUid() {
        return upMaxUid;
    }

    public void setUpMaxUid(int upMaxUid) {
        this.upMaxUid = upMaxUid;
    }

    public String getUpMaxNickname() {
        return upMaxNickname;
    }

    public void setUpMaxNickname(String upMaxNickname) {
        this.upMaxNickname = upMaxNickname;
    }

    public String getUpMaxHeadImage() {
        return upMaxHeadImage;
    }

    public void setUpMaxHeadImage(String upMaxHeadImage) {
        this.upMaxHeadImage = upMaxHeadImage;
    }

    public int getUpMaxMicNum() {
        return upMaxMicNum;
    }

    public void setUpMaxMicNum(int upMaxMicNum) {
        this.upMaxMicNum = upMaxMicNum;
    }

    public int getUpMaxHatGrade() {
        return upMaxHatGrade;
    }

    public void setUpMaxHatGrade(int upMaxHatGrade) {
        this.upMaxHatGrade = upMaxHatGrade;
    }

    public int getUpMaxHatLevel() {
        return upMaxHatLevel;
    }

    public void setUpMaxHatLevel(int upMaxHatLevel) {
        this.upMaxHatLevel = upMaxHatLevel;
    }

    public int getDownMaxUid() {
        return downMaxUid;
    }

    public void setDownMaxUid(int downMaxUid) {
        this.downMaxUid = downMaxUid;
    }

    public String getDownMaxNickname() {
        return downMaxNickname;
    }

    public void setDownMaxNickname(String downMaxNickname) {
        this.downMaxNickname = downMaxNickname;
    }

    public String getDownMaxHeadImage() {
        return downMaxHeadImage;
    }

    public void setDownMaxHeadImage(String downMaxHeadImage) {
        this.downMaxHeadImage = downMaxHeadImage;
    }

    public int getDownMaxMicNum() {
        return downMaxMicNum;
    }

    public void setDownMaxMicNum(int downMaxMicNum) {
        this.downMaxMicNum = downMaxMicNum;
    }

    public int getDownMaxHatGrade() {
        return downMaxHatGrade;
    }

    public void setDownMaxHatGrade(int downMaxHatGrade) {
        this.downMaxHatGrade = downMaxHatGrade;
    }

    public int getDownMaxHatLevel() {
        return downMaxHatLevel;
    }

    public void setDownMaxHatLevel(int downMaxHatLevel) {
        this.downMaxHatLevel = downMaxHatLevel;
    }

    public int getMaxUid() {
        return maxUid;
    }

    public void setMaxUid(int maxUid) {
        this.maxUid = maxUid;
    }

    public String getMaxNickname() {
        return maxNickname;
    }

    public void setMaxNickname(String maxNickname) {
        this.maxNickname = maxNickname;
    }

    public String getMaxHeadimage() {
        return maxHeadimage;
    }

    public void setMaxHeadimage(String maxHeadimage) {
        this.maxHeadimage = maxHeadimage;
    }

    public int getMaxMicNum() {
        return maxMicNum;
    }

    public void setMaxMicNum(int maxMicNum) {
        this.maxMicNum = maxMicNum;
    }

    public int getMaxHatGrade() {
        return maxHatGrade;
    }

    public void setMaxHatGrade(int maxHatGrade) {
        this.maxHatGrade = maxHatGrade;
    }

    public int getMaxHatLevel() {
        return maxHatLevel;
    }

    public void setMaxHatLevel(int maxHatLevel) {
        this.maxHatLevel = maxHatLevel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public long getRedScore() {
        return redScore;
    }

    public void setRedScore(long redScore) {
        this.redScore = redScore;
    }

    public long getBlueScore() {
        return blueScore;
    }

    public void setBlueScore(long blueScore) {
        this.blueScore = blueScore;
    }

    public int getPkResult() {
        return pkResult;
    }

    public void setPkResult(int pkResult) {
        this.pkResult = pkResult;
    }

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public HeartResultEntity getHeartResult() {
        return heartResult;
    }

    public void setHeartResult(HeartResultEntity heartResult) {
        this.heartResult = heartResult;
    }

    public MicEntity getMvpInfo() {
        return mvpInfo;
    }

    public void setMvpInfo(MicEntity mvpInfo) {
        this.mvpInfo = mvpInfo;
    }

    public MicEntity getClownInfo() {
        return clownInfo;
    }

    public void setClownInfo(MicEntity clownInfo) {
        this.clownInfo = clownInfo;
    }

    public String getRedName() {
        return redName;
    }

    /**
     * The parameter is named pkredName but is stored in redName; setBlueName follows the same
     * pattern.
     */
    public void setRedName(String pkredName) {
        this.redName = pkredName;
    }

    public String getBlueName() {
        return blueName;
    }

    public void setBlueName(String pkblueName) {
        this.blueName = pkblueName;
    }

    public String getRedTitle() {
        return redTitle;
    }

    public void setRedTitle(String redTitle) {
        this.redTitle = redTitle;
    }

    public String getBlueTitle() {
        return blueTitle;
    }

    public void setBlueTitle(String blueTitle) {
        this.blueTitle = blueTitle;
    }

    /**
     * Copies the other body's overall-leader level, grade, nickname and head image into this
     * body's top-side fields. For example, if newEntity has maxHatLevel 5, this body's
     * upMaxHatLevel becomes 5. upMaxUid, upMaxMicNum and the bottom-side group stay as they were,
     * and a null newEntity throws NullPointerException.
     */
    public void coppyMustData(GrabHatInfoBodyEntity newEntity) {
        setUpMaxHatLevel(newEntity.getMaxHatLevel());
        setUpMaxHatGrade(newEntity.getMaxHatGrade());
        setUpMaxNickname(newEntity.getMaxNickname());
        setUpMaxHeadImage(newEntity.getMaxHeadimage());
    }

    /**
     * A static nested class, so Gson can create it without an outer instance when it fills
     * trumpet_info.
     */
    public static class TrumpetInfo {
        private String background_url;
        private String content;
        /**
         * An int whose unit is not defined here; it is stored and returned unchanged.
         */
        private int duration;
        private String nickname_color;
        private String content_color;
        private int send_rid;


        public String getBackground_url() {
            return background_url;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getNickname_color() {
            return nickname_color;
        }

        public void setNickname_color(String nickname_color) {
            this.nickname_color = nickname_color;
        }

        public String getContent_color() {
            return content_color;
        }

        public void setContent_color(String content_color) {
            this.content_color = content_color;
        }

        public int getSend_rid() {
            return send_rid;
        }

        public void setSend_rid(int send_rid) {
            this.send_rid = send_rid;
        }
    }

    /**
     * Static like TrumpetInfo, so it can be built on its own when the sender object is read.
     */
    public static class TrumpetSender {
        private String nickname;

        private int uid;

        private String headimage;

        /**
         * An int that defaults to 0 when the sender JSON lacks it.
         */
        private int wealth_level;


        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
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

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }
    }
}
