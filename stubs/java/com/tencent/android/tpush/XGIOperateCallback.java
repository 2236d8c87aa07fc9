// Stand-in for the Tencent push SDK (com.tencent.android.tpush, not obtainable here): operation callback.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
