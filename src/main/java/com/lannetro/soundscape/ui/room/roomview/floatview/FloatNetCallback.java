/*
 * Single-method callback that receives a request's result, or null on failure.
 */
package com.lannetro.soundscape.ui.room.roomview.floatview;

/**
 * <p>悬浮框网络请求回调</p>
 * <p>
 */
public interface FloatNetCallback {
    void callback(Object data);
}
