/*
 * Read-only amounts. goldcoin is a boxed Long and may be null, so check it before unboxing; money
 * stays a string.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class BuyPropEntity extends BaseEntity {

    private Long goldcoin;
    private String money;

    public Long getGoldcoin() {
        return goldcoin;
    }

    public String getMoney() {
        return money;
    }
}
