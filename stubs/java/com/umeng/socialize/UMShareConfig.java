// Stand-in for the Umeng share SDK's UMShareConfig (not obtainable here): sign-in options.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) { needAuthOnGetUserInfo = need; }
}
