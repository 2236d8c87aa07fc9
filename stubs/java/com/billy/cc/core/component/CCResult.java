// Stand-in for the CC component bus (com.billy.android:cc): result of a component call, with a data map.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {
    static final int ERROR_NO_COMPONENT = -5, ERROR_EXCEPTION = -4, ERROR_CANCELED = -8, ERROR_TIMEOUT = -9, ERROR_NOT_INVOKED = -10;

    private final int code;
    private final Map<String, Object> data = new HashMap<>();

    private CCResult(int code) {
        this.code = code;
    }

    public static CCResult success() {
        return new CCResult(0);
    }

    public static CCResult success(String key, Object value) {
        CCResult r = success();
        r.data.put(key, value);
        return r;
    }

    static CCResult error(int code) {
        return new CCResult(code);
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }

    @Override
    public String toString() {
        return "CCResult{code=" + code + ", data=" + data + "}";
    }
}
