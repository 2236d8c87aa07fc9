/*
 * Carries the outcome of a PK contest: a result code, the duration, the red (left) and blue
 * (right) sides' names, scores and images, ranked anchor and user lists, and room ids, a page URL,
 * activity_type and allow_site. objectFromData builds it with Gson, which fills public and private
 * fields alike by their Java names. The accessors just read or replace those fields.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class RoomFightResultBodyEntity extends BaseHeadLineMsgBodyEntity {

    /**
     * Result code kept as a raw int; this class does not interpret it, and 0 is also what an
     * absent key gives.
     */
    public int hallWarResult;
    public long gameLen; //pk时间
    public String redName; //left Name
    public String blueName; //right Name
    public long redScore; //left Score
    /**
     * Setter placed before the field it writes; declaration order has no effect on Gson binding.
     */
    public void setBlueScore(long blueScore) {
        this.blueScore = blueScore;
    }

    public long blueScore; //right Score
    public String redImg; //left draw
    public String blueImg; //right draw
    /**
     * Both lists hold Result and stay null when their keys are absent.
     */
    public List<Result> anchor; //pk结果
    public List<Result> user; //pk结果

    private String page_url;
    private int rid;
    private String nickname;
    /**
     * Paired with rid for the opposing room; both are int, so 0 when missing.
     */
    private int rival_rid;

    public int getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(int activity_type) {
        this.activity_type = activity_type;
    }

    public int getAllow_site() {
        return allow_site;
    }

    public void setAllow_site(int allow_site) {
        this.allow_site = allow_site;
    }

    public int activity_type;
    public int allow_site;


    public static RoomFightResultBodyEntity objectFromData(String str) {

        // Null or empty input returns null; malformed JSON throws JsonSyntaxException to the
        // caller.
        return new Gson().fromJson(str, RoomFightResultBodyEntity.class);
    }

    public long getGameLen() {
        return gameLen;
    }

    public void setGameLen(long gameLen) {
        this.gameLen = gameLen;
    }

    public String getRedName() {
        return redName;
    }

    public void setRedName(String redName) {
        this.redName = redName;
    }

    public String getBlueName() {
        return blueName;
    }

    public void setBlueName(String blueName) {
        this.blueName = blueName;
    }

    public long getRedScore() {
        return redScore;
    }

    public void setRedScore(long redScore) {
        this.redScore = redScore;
    }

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

    public int getHallWarResult() {
        return hallWarResult;
    }

    public void setHallWarResult(int hallWarResult) {
        this.hallWarResult = hallWarResult;
    }

    public List<Result> getAnchor() {
        return anchor;
    }

    public void setAnchor(List<Result> anchor) {
        this.anchor = anchor;
    }

    public List<Result> getUser() {
        return user;
    }

    public void setUser(List<Result> user) {
        this.user = user;
    }


    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getRival_rid() {
        return rival_rid;
    }

    public void setRival_rid(int rival_rid) {
        this.rival_rid = rival_rid;
    }


    /**
     * One ranked participant; score is text while rank and level are ints, so sorting by score
     * needs parsing.
     */
    public static class Result extends BaseEntity {
        public int rank;
        public String nickname;
        public int level;
        public String headimage;
        public String score;

        /**
         * Quotes level as if it were text, e.g. level='5'.
         */
        @Override
        public String toString() {
            return "Result{" +
                    "rank=" + rank +
                    ", nickname='" + nickname + '\'' +
                    ", level='" + level + '\'' +
                    ", headimage='" + headimage + '\'' +
                    ", score='" + score + '\'' +
                    '}';
        }
    }
}
