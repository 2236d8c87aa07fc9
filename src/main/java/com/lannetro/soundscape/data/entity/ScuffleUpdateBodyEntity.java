/*
 * Holds a live score update for the red and blue sides, decoded by objectFromData through Gson,
 * which matches JSON keys to the exact field names. It carries each side's score as a long and as
 * a string, an overall userRank list, and separate redUserRank and blueUserRank lists, all of the
 * nested RankResult type. RankResult is also the element type of ScufflePkBodyEntity's ranking
 * list, so changing its fields changes what both message types can read.
 */
package com.lannetro.soundscape.data.entity;

import com.google.gson.Gson;
import com.lannetro.soundscape.app.base.BaseEntity;
import com.lannetro.soundscape.ui.room.roomentity.BaseMsgBodyEntity;

import java.util.List;

public class ScuffleUpdateBodyEntity extends BaseMsgBodyEntity {

    // 红方的数据
    private String redScore_new;

    // 是蓝方的数据
    private String blueScore_new;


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
     * Like the PK body's parser, this creates a new Gson per call. Keys missing from the JSON
     * leave the longs at zero and the lists null, so callers must check each rank list before
     * iterating.
     */
    public static ScuffleUpdateBodyEntity objectFromData(String str) {

        return new Gson().fromJson(str, ScuffleUpdateBodyEntity.class);
    }

    /**
     * 在线玩家房间信息
     */
    private List<RankResult> userRank;

    public List<RankResult> getUserRank() {
        return userRank;
    }

    public void setUserRank(List<RankResult> userRank) {
        this.userRank = userRank;
    }

    private long redScore;

    /* 蓝色分数 */
    private long blueScore;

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

    public List<RankResult> getRedUserRank() {
        return redUserRank;
    }

    public void setRedUserRank(List<RankResult> redUserRank) {
        this.redUserRank = redUserRank;
    }

    public List<RankResult> getBlueUserRank() {
        return blueUserRank;
    }

    public void setBlueUserRank(List<RankResult> blueUserRank) {
        this.blueUserRank = blueUserRank;
    }

    // 红色房间信息
    public List<RankResult> redUserRank;
    // 蓝色房间信息
    public List<RankResult> blueUserRank;

    /**
     * 排行条目
     */
    public static class RankResult extends BaseEntity {

        /**
         * score is an int here while the outer team scores are longs, and score_new below holds a
         * separate string form of it.
         */
        public int score;

        public int level;

        public String score_new;

        public String nickname;

        public int rank;

        public String headimage;


        /**
         * Prints rank, nickname, headimage, level and score for logging, and leaves score_new out.
         */
        @Override
        public String toString() {
            return "RankResult{" +
                    "rank=" + rank +
                    ", nickname='" + nickname + '\'' +
                    ", headimage='" + headimage + '\'' +
                    ", level=" + level +
                    ", score=" + score +
                    '}';
        }
    }


}
