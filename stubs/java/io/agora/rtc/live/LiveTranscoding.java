// Stand-in for the Agora RTC SDK's io.agora.rtc.live.LiveTranscoding: the user layout holder the app fills.
package io.agora.rtc.live;

public class LiveTranscoding {
    public static class TranscodingUser {
        public int uid, x, y, width, height, zOrder, audioChannel;
        public float alpha = 1f;
    }
}
