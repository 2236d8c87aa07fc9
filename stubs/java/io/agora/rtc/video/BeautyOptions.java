// Stand-in for the Agora RTC SDK's io.agora.rtc.video.BeautyOptions: beauty settings value object.
package io.agora.rtc.video;

public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel, smoothnessLevel, rednessLevel, sharpnessLevel;

    public BeautyOptions(int contrast, float lightening, float smoothness, float redness, float sharpness) {
        lighteningContrastLevel = contrast;
        lighteningLevel = lightening;
        smoothnessLevel = smoothness;
        rednessLevel = redness;
        sharpnessLevel = sharpness;
    }
}
