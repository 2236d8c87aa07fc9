/*
 * Formats counts as plain digits or in units of ten thousand with a "w" suffix. It keeps two
 * global boolean flags behind static getters and setters, and packs a two-bit mode into the top of
 * an int holding a 30-bit value.
 */
package com.lannetro.soundscape.utils;

import java.math.BigDecimal;

public class ValueUtil {
    public static final int MODE_MASK = 0xc0000000;
    public static final int MODE_SHIFT = 30;
    public static boolean ischeck;
    public static boolean isOriginalPoster;

    public static String addValueUnit(long value){//传进来的值小于9999就原样输出,否则转成w
        if(value<9999){
            return String.valueOf(value);
        }else{
            BigDecimal amount=new BigDecimal(value);
            BigDecimal tenThousand=new BigDecimal(10000);
            // Values of 9999 and up are divided by 10000 to two decimals, for example 123456 gives
            // 12.35 and so "12.35w". Because doubleValue drops trailing zeros, 120000 gives
            // "12.0w".
            BigDecimal inWan = amount.divide(tenThousand,2,BigDecimal.ROUND_HALF_DOWN);
            inWan = inWan.setScale(2,BigDecimal.ROUND_HALF_DOWN);
            return inWan.doubleValue()+"w";
        }
    }

    public static boolean isIscheck() {
        return ischeck;
    }

    public static void setIscheck(boolean ischeck) {
        ValueUtil.ischeck = ischeck;
    }

    public static boolean isIsOriginalPoster() {
        return isOriginalPoster;
    }

    public static void setIsOriginalPoster(boolean isOriginalPoster) {
        ValueUtil.isOriginalPoster = isOriginalPoster;
    }


    /**
     * Keeps the low 30 bits of size and bits 30 and 31 of mode, so mode must already be shifted,
     * for example makeSpec(5, 1 << MODE_SHIFT) gives 0x40000005.
     */
    public static int makeSpec(int size, int mode) {
        return (size & ~MODE_MASK) | (mode & MODE_MASK);
    }

    public static int getFlag(int spec) {
        return spec & MODE_MASK;
    }

    public static int getValue(int spec) {
        return spec & ~MODE_MASK;
    }

}
