package com.lannetro.soundscape.utils;

/**
 * 性别的常量
 */
public class UserConstants {


    /**
     * 性别：男
     */
    public static final String USER_SEX_MAN = "1";

    /**
     * 性别：女
     */
    public static final String USER_SEX_WOMAN = "2";

}
