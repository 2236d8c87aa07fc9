/*
 * Holds one red-versus-blue room PK message body, decoded from a JSON string by objectFromData
 * with Gson, which fills fields by their exact declared names because none carry a serialized-name
 * annotation. Each side has a room id, name, image, winning-streak count and a score kept both as
 * a long and as a string. Shared fields hold game status, start and over times, the result, a room
 * result string and a ranking list. The ranking entries reuse ScuffleUpdateBodyEntity.RankResult,
 * so both message types share one entry shape, and every accessor just reads or writes one field.
 */
package com.lannetro.soundscape.data.entity;

import com.google.gson.Gson;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;

import java.util.List;

public class ScufflePkBodyEntity extends BaseMsgBodyEntity {

    private int gameStatus;

    private long redScore;

    private long blueScore;

    /**
     * overTime, and startTime further down, are raw longs with no unit conversion here, so callers
     * decide how to read them.
     */
    private long overTime;

    /**
     * Creates a fresh Gson on each call. Malformed JSON makes Gson throw JsonSyntaxException
     * rather than return a partial object. Keys missing from the JSON leave numeric fields at zero
     * and object fields, including the lists and strings, at null.
     */
    public static ScufflePkBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, ScufflePkBodyEntity.class);
    }

    // 红方房间号
    private int redRid;
    //红方房间名称
    private String redName;
    //红方房间头像
    private String redImg;
    //红方房间连胜次数
    private int red_winning_streak;
    // 蓝方房间号
    private int blueRid;
    //蓝方房间名称
    private String blueName;
    //蓝方房间头像
    private String blueImg;
    //蓝方房间连胜次数
    private int blue_winning_streak;


    /**
     * The list is typed with the class nested in ScuffleUpdateBodyEntity, and Gson builds each
     * element as that type from the field's generic signature.
     */
    private List<ScuffleUpdateBodyEntity.RankResult> userRank;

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

    /**
     * redScore_new and blueScore_new are string twins of the long redScore and blueScore. Nothing
     * here keeps each pair in step, so each one holds only what the JSON supplied.
     */
    private String redScore_new;

    private String blueScore_new;

    public String getRoomRes() {
        return roomRes;
    }

    public void setRoomRes(String roomRes) {
        this.roomRes = roomRes;
    }

    private String roomRes;

    /**
     * 在线玩家房间信息
     */
    public List<ScuffleUpdateBodyEntity.RankResult> getUserRank() {
        return userRank;
    }

    public void setUserRank(List<ScuffleUpdateBodyEntity.RankResult> userRank) {
        this.userRank = userRank;
    }

    /**
     * pkResult is a plain int code filled from JSON, and this class gives its values no meaning of
     * its own.
     */
    private int pkResult;

    public int getPkResult() {
        return pkResult;
    }

    public void setPkResult(int pkResult) {
        this.pkResult = pkResult;
    }


    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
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

    public long getOverTime() {
        return overTime;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public int getRedRid() {
        return redRid;
    }

    public void setRedRid(int redRid) {
        this.redRid = redRid;
    }

    public String getRedName() {
        return redName;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }

    public String getRedImg() {
        return redImg;
    }

    public void setRedImg(String redImg) {
        this.redImg = redImg;
    }

    /**
     * red_winning_streak and blue_winning_streak keep underscores because Gson matches them to
     * JSON keys by exact field name. Renaming them to camelCase would leave them unfilled.
     */
    public int getRed_winning_streak() {
        return red_winning_streak;
    }

    public void setRed_winning_streak(int red_winning_streak) {
        this.red_winning_streak = red_winning_streak;
    }

    public int getBlueRid() {
        return blueRid;
    }

    public void setBlueRid(int blueRid) {
        this.blueRid = blueRid;
    }

    public String getBlueName() {
        return blueName;
    }

    public void setBlueName(String blueName) {
        this.blueName = blueName;
    }

    public String getBlueImg() {
        return blueImg;
    }

    public void setBlueImg(String blueImg) {
        this.blueImg = blueImg;
    }

    public int getBlue_winning_streak() {
        return blue_winning_streak;
    }

    public void setBlue_winning_streak(int blue_winning_streak) {
        this.blue_winning_streak = blue_winning_streak;
    }
}
