// Stand-in for the Agora RTC SDK's io.agora.rtc.IAudioEffectManager: effect calls used by the app.
package io.agora.rtc;

public interface IAudioEffectManager {
    int preloadEffect(int soundId, String filePath);

    int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos);

    int stopEffect(int soundId);
}
