/*
 * Nested getter-only holders: x1 is a DataX1 and x2 is a DataX2, and each of these has its own x1
 * and x2 options plus a guard_info value. Each option carries text, an int price and a Reward,
 * whose Car has a name and an image.
 */
package com.lannetro.soundscape.ui.fragment.square.guardactivity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;

public class GuardEntity extends BaseEntity {

    private DataX1 x1;
    private DataX2 x2;

    public DataX1 getX1() {
        return x1;
    }

    public DataX2 getX2() {
        return x2;
    }

    public static class DataX1 implements Serializable {

        private X1Level1 x1;
        private X1Level1 x2;
        /**
         * Typed Object, so it can hold a value of any shape, and callers must check its type
         * before casting.
         */
        private Object guard_info;

        public X1Level1 getX1() {
            return x1;
        }

        public X1Level1 getX2() {
            return x2;
        }

        public Object getGuard_info() {
            return guard_info;
        }

        public static class X1Level1 implements Serializable {

            private String text;
            private int price;
            private Reward reward;

            public String getText() {
                return text;
            }

            public int getPrice() {
                return price;
            }

            public Reward getReward() {
                return reward;
            }
        }
    }

    public static class DataX2 implements Serializable {

        private X1Level2 x1;
        private X1Level2 x2;
        private Object guard_info;

        public X1Level2 getX1() {
            return x1;
        }

        public X1Level2 getX2() {
            return x2;
        }

        public Object getGuard_info() {
            return guard_info;
        }

        /**
         * Adds nothing to X1Level1, so it reads text, price and reward through the inherited
         * getters and can be passed wherever an X1Level1 is expected.
         */
        public static class X1Level2 extends DataX1.X1Level1 {
        }
    }

    public static class Reward implements Serializable {

        private Car car;

        public Car getCar() {
            return car;
        }
    }

    public static class Car implements Serializable {

        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
