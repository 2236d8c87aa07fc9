/*
 * Holds a socket countdown update with a type code and a remaining count. Gson parses it through
 * GsonUtils.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.blankj.utilcode.util.GsonUtils;

public class TimeUpdateBodyEntity extends BaseMsgBodyEntity {
    private int socketType;
    private long countdown;


    public int getType() {
        return socketType;
    }

    public long getCountdown() {
        return countdown;
    }

    /**
     * 判断是否是pk倒计时刷新指令
     */
    public boolean isPkTimeUpdate() {
        // Only a type of 1 counts as a PK countdown refresh. A missing key leaves 0 and so returns
        // false.
        return socketType == 1;
    }

    public static TimeUpdateBodyEntity objectFromData(String str) {
        return GsonUtils.fromJson(str, TimeUpdateBodyEntity.class);
    }
}
