/*
 * Holder for six URL strings extending BaseEntity, each exposed by a plain getter and setter with
 * no checks; toString renders every one of the six fields.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class BaseUrlEntity extends BaseEntity {

    private String api_url;
    private String h5_url;
    private String pay_url;
    private String static_url;
    private String syu_url;
    private String img_url;

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public String getPay_url() {
        return pay_url;
    }

    public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

    public String getStatic_url() {
        return static_url;
    }

    public void setStatic_url(String static_url) {
        this.static_url = static_url;
    }

    public String getSyu_url() {
        return syu_url;
    }

    public void setSyu_url(String syu_url) {
        this.syu_url = syu_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    /**
     * Lists the six fields in declaration order inside single quotes; a null field appears as the
     * text null because string concatenation converts null that way, for example api_url='null'.
     * It does not call super.toString().
     */
    @Override
    public String toString() {
        return "BaseUrlEntity{" +
                "api_url='" + api_url + '\'' +
                ", h5_url='" + h5_url + '\'' +
                ", pay_url='" + pay_url + '\'' +
                ", static_url='" + static_url + '\'' +
                ", syu_url='" + syu_url + '\'' +
                ", img_url='" + img_url + '\'' +
                '}';
    }
}
