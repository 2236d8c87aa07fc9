// Stand-in for the ByteDance ads-attribution SDK's BDConvertConfig (not obtainable here): reporting options.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    boolean autoSendLaunchEvent, enableOAID, enableLog, playSessionEnable;

    public void setAutoSendLaunchEvent(boolean b) { autoSendLaunchEvent = b; }
    public void setEnableOAID(boolean b) { enableOAID = b; }
    public void setEnableLog(boolean b) { enableLog = b; }
    public void setPlaySessionEnable(boolean b) { playSessionEnable = b; }
}
