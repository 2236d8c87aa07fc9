/*
 * A list of Item0 visit records. Each record holds the visitor's uid, nickname, head image, age
 * and sex, plus the visit date and time; every one is a String read through a getter.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class UserVisitEntity extends BaseEntity {

    private List<Item0> list;

    public List<Item0> getList() {
        return list;
    }

    public static class Item0 implements Serializable {

        private String visit_date;
        private String visitheadimage;
        /**
         * age is a String too, so comparing ages needs parsing: as text, "9" sorts after "10".
         */
        private String age;
        private String visit_time;
        private String visit_uid;
        private String visit_nickname;
        private String sex;

        public String getVisit_date() {
            return visit_date;
        }

        public String getVisitheadimage() {
            return visitheadimage;
        }

        public String getAge() {
            return age;
        }

        public String getVisit_time() {
            return visit_time;
        }

        public String getVisit_uid() {
            return visit_uid;
        }

        public String getVisit_nickname() {
            return visit_nickname;
        }

        public String getSex() {
            return sex;
        }
    }
}
