/*
 * Holds a list of ListBean rows, each describing a user by uid, stealth, head image, nickname,
 * credit and wealth totals and levels, mic number, sex, manager value and new-user value. ListBean
 * has a setter for every field, so rows can be built in code. It has getters only for uid,
 * stealth, head image and nickname, so the other fields can be written here but not read back
 * through this class.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ApplyMicEntity extends BaseEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String uid;
        private int stealth;
        private String headimage;
        private String nickname;
        /**
         * The credit and wealth totals are longs while their levels are ints, so the totals can go
         * past the int range.
         */
        private long credit;
        private int credit_level;
        /**
         * Kept as a string, unlike the numbers around it, so any numeric use needs parsing.
         */
        private String micNum;
        private long wealth;
        private int wealth_level;
        private String sex;
        private int is_manager;
        private int is_new_user;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getStealth() {
            return stealth;
        }

        public void setStealth(int stealth) {
            this.stealth = stealth;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setCredit(long credit) {
            this.credit = credit;
        }

        public void setCredit_level(int credit_level) {
            this.credit_level = credit_level;
        }

        public void setMicNum(String micNum) {
            this.micNum = micNum;
        }

        public void setWealth(long wealth) {
            this.wealth = wealth;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setIs_manager(int is_manager) {
            this.is_manager = is_manager;
        }

        public void setIs_new_user(int is_new_user) {
            this.is_new_user = is_new_user;
        }
    }
}
