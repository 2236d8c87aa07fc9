package com.lannetro.soundscape.utils.interfaces;

import java.util.Map;

/**
 * 通知接口
 */
public interface ITUINotification {
    /**
     * 接收其他组件事件下发
     *
     * @param key 用于参数指定服务、事件
     * @param subKey 在服务、事件基础上进一步标识不同的下发
     * @param param 参数
     */
    public void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
