/*
 * Collects face groups in insertion order through the chainable addFaceGroup. The list is created
 * on the first add, so getFaceGroups returns null until then.
 */
package com.lannetro.soundscape.face;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的配置
 */
public class CustomFaceConfig {

    private List<CustomFaceGroup> mFaceConfigs;

    public CustomFaceConfig addFaceGroup(CustomFaceGroup config) {
        if (mFaceConfigs == null) {
            mFaceConfigs = new ArrayList<>();
        }
        mFaceConfigs.add(config);
        return this;
    }

    public List<CustomFaceGroup> getFaceGroups() {
        return mFaceConfigs;
    }
}
