/*
 * Wallet values behind getters: money and integral as strings, and isCharge as an int that reads 0
 * unless set.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class UserWalletEntity extends BaseEntity {

    private String money;
    private int isCharge;
    private String integral;

    public String getMoney() {
        return money;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public String getIntegral() {
        return integral;
    }
}
