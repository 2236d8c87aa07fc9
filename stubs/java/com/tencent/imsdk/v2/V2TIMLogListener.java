// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): log listener.
package com.tencent.imsdk.v2;

public abstract class V2TIMLogListener {
    public void onLog(int logLevel, String logContent) {}
}
