// Stand-in for the Agora RTC SDK's io.agora.rtc.RtcEngineConfig: creation settings read by the stand-in engine.
package io.agora.rtc;

import android.content.Context;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
