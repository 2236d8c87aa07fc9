package com.lannetro.soundscape.utils.rx.inter;

/**
 * 描述：网络请求结果回调接口-建议每个被观察者自定义此接口
 */

public interface OnResponseListener<T> {

    //请求成功
    void onSuccess(T data);

    //请求失败
    void onFail(String error);
}
