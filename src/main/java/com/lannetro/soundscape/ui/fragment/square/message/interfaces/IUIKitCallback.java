package com.lannetro.soundscape.ui.fragment.square.message.interfaces;

/**
 * Generic result callback. T is the payload type handed to onSuccess.
 */
public interface IUIKitCallback<T> {

    /**
     * 成功的回调
     *
     * @param data 要给调用方传递的参数
     */
    void onSuccess(T data);

    /**
     * 失败的回调
     *
     * @param module      模块code
     * @param errCode     错误码
     * @param errMsg      错误信息
     */
    void onError(String module, int errCode, String errMsg);
}
