/*
 * A list of Item0 rows. Each row describes one linked user: avatar, nickname, tag text, status,
 * freeze fields, type, end time, level and experience values. Item0 is Serializable and read-only.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class GuardUserlistEntity extends BaseEntity {

    private List<Item0> list;

    public List<Item0> getList() {
        return list;
    }

    public static class Item0 implements Serializable {

        private String ward_headimage;
        private String ward_nickname;
        private String tag_text;
        private int status;
        private int is_freeze_initiator;
        private String freeze_deadline;
        private int type;
        private String end_time;
        private String level;
        /**
         * experience and next_exp are ints, while level is a string. As a ratio, 30 of 120 gives
         * 25%. next_exp is 0 when absent, so guard any division by it.
         */
        private int experience;
        private int next_exp;
        /**
         * An int here, while other entities keep uid as a string, so convert one side before
         * comparing.
         */
        private int ward_uid;

        public String getWard_headimage() {
            return ward_headimage;
        }

        public String getWard_nickname() {
            return ward_nickname;
        }

        public String getTag_text() {
            return tag_text;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_freeze_initiator() {
            return is_freeze_initiator;
        }

        public String getFreeze_deadline() {
            return freeze_deadline;
        }

        public int getType() {
            return type;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLevel() {
            return level;
        }

        public int getExperience() {
            return experience;
        }

        public int getNext_exp() {
            return next_exp;
        }

        public int getWard_uid() {
            return ward_uid;
        }
    }
}
