package com.lannetro.soundscape.utils.interfaces;

import java.util.Map;

/**
 * 扩展接口，扩展接口用于获取一些定制化的信息
 */
public interface ITUIExtension {
    /**
     * 获取扩展信息
     *
     * @param key：这是扩展点的唯一标识
     * @param param：参数
     */
    public Map<String, Object> onGetExtensionInfo(String key, Map<String, Object> param);
}
