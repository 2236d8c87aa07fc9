// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk.api, not obtainable here): login-auth callback.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject extra);
}
