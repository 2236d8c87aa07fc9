/*
 * Serializable holder for one string, needmoney; callers must parse it themselves, since no
 * numeric conversion happens here.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

import java.io.Serializable;

public class NeedMoneyEntity2 implements Serializable {

    private String needmoney;

    public String getNeedmoney() {
        return needmoney;
    }

    public void setNeedmoney(String needmoney) {
        this.needmoney = needmoney;
    }
}
