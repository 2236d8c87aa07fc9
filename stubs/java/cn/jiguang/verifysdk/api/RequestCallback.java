// Stand-in for the JiGuang one-key login SDK (cn.jiguang.verifysdk.api, not obtainable here): result callback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
