/*
 * Shared static settings: the burn-after-reading countdown length and three volatile flags
 * readable across threads.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

public class ConstantHolder {
    public static final long customBurnTimeoutMillis = 5000;

    public static volatile boolean cIsShowFateCallPopup = false;

    public static volatile boolean cIsFateCallFated = false;

    public static volatile boolean cIsStartFateService = false;

}
