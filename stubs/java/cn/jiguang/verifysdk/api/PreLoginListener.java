// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk.api, not obtainable here): pre-login callback.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, JSONObject extra);
}
