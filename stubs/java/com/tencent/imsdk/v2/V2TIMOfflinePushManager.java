// Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (not obtainable here): keeps the push token; no offline push service here.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    V2TIMOfflinePushConfig config;

    V2TIMOfflinePushManager() {}

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        V2TIMManager.getInstance().main.post(() -> {
            if (callback == null) return;
            if (config == null) callback.onError(V2TIMManager.ERR_PARAM, "config is null"); else callback.onSuccess();
        });
    }
}
