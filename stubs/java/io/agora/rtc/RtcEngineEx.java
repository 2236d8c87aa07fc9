// Stand-in for the Agora RTC SDK's io.agora.rtc.RtcEngineEx: the engine class create() returns.
package io.agora.rtc;

public class RtcEngineEx extends RtcEngine {
    RtcEngineEx(RtcEngineConfig config) {
        super(config);
    }

    public int stopRtmpStream(String url) {
        return url == null || url.isEmpty() ? -2 : 0;
    }
}
