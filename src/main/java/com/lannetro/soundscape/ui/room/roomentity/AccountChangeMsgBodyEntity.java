/*
 * Parses a JSON string with a plain Gson into a body with gold coin, money, token, wealth and
 * credit levels, fans level and title, and a gift-bag flag. Gson also fills the fields inherited
 * from BaseMsgBodyEntity from the same object.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class AccountChangeMsgBodyEntity extends BaseMsgBodyEntity {

    /**
     * A boxed Long, so it is null when the JSON lacks the key, and unboxing it to long then throws
     * NullPointerException.
     */
    private Long goldcoin;
    private String money;
    private String tokencoin;
    private int wealth_level;
    private int credit_level;
    private String fans_level;
    private String fans_title;
    private boolean isbuy_giftbag;

    public static AccountChangeMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, AccountChangeMsgBodyEntity.class);
    }

    public Long getGoldcoin() {
        return goldcoin;
    }

    public String getMoney() {
        return money;
    }

    public String getTokencoin() {
        return tokencoin;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public int getCredit_level() {
        return credit_level;
    }

    public String getFans_level() {
        return fans_level;
    }

    public String getFans_title() {
        return fans_title;
    }

    public boolean isIsbuy_giftbag() {
        return isbuy_giftbag;
    }
}
