/*
 * Order data read through getters only: orderid, pubcert, pay_type, third_pay, the int type and a
 * nested ParamsBean. Nothing in these classes assigns a field, so each stays null or 0 unless it
 * is set from outside them.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.io.Serializable;

public class OrderData extends BaseEntity {

    private String orderid;
    private String pubcert;
    private String pay_type;
    /**
     * Null unless set. ParamsBean implements Serializable and keeps all seven of its values as
     * strings, timestamp included.
     */
    private ParamsBean params;
    /**
     * An int, while pay_type and third_pay are strings.
     */
    private int type;
    private String third_pay;

    public String getOrderid() {
        return orderid;
    }

    public String getPubcert() {
        return pubcert;
    }

    public String getPay_type() {
        return pay_type;
    }

    public ParamsBean getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public String getThird_pay() {
        return third_pay;
    }

    public static class ParamsBean implements Serializable {

        private String sign;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packageX;
        private String noncestr;
        private String timestamp;

        public String getSign() {
            return sign;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
