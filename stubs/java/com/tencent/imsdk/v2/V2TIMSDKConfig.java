// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2, not obtainable here): SDK settings.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    int logLevel = 3;
    V2TIMLogListener logListener;

    public void setLogLevel(int level) { logLevel = level; }

    public void setLogListener(V2TIMLogListener listener) { logListener = listener; }
}
