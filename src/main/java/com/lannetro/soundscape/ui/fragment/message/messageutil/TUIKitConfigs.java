/*
 * Singleton created eagerly and reached through getConfigs. The setters return the same instance,
 * so setup can be chained, e.g. getConfigs().setGeneralConfig(g).setCustomFaceConfig(c).
 * getGeneralConfig returns null until a config has been set.
 */
package com.lannetro.soundscape.ui.fragment.message.messageutil;

import com.lannetro.soundscape.face.CustomFaceConfig;

/** Chat-kit settings shared by the app: general settings and custom face groups. */
public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private GeneralConfig generalConfig;
    private CustomFaceConfig customFaceConfig;

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }
}
