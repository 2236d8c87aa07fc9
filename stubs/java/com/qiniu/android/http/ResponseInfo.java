// Stand-in for the Qiniu upload SDK's com.qiniu.android.http.ResponseInfo (not in the build): outcome of one upload to the backend stand-in.
package com.qiniu.android.http;

import org.json.JSONObject;

public class ResponseInfo {
    public static final int Cancelled = -2, NetworkError = -1, InvalidToken = -5, ZeroSizeFile = -6, InvalidFile = -3;
    public final int statusCode;
    public final String error;
    public final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() { return statusCode == 200 && error == null && response != null; }

    public boolean isCancelled() { return statusCode == Cancelled; }

    public boolean isNetworkBroken() { return statusCode == NetworkError; }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + ", response:" + response + "}";
    }
}
