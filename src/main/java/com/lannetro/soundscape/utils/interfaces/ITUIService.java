package com.lannetro.soundscape.utils.interfaces;

import java.util.Map;

/**
 * 服务调用接口
 */
public interface ITUIService {
    /**
     * 调用服务
     *
     * @param method 方法名
     * @param param 参数
     */
    public Object onCall(String method, Map<String, Object> param);
}
