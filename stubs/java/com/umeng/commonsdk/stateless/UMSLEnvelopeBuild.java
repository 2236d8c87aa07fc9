// Stand-in for the Umeng common SDK's UMSLEnvelopeBuild (served jar fails on Java 17): the application context the Umeng SDK keeps once used.
package com.umeng.commonsdk.stateless;

import android.content.Context;

public class UMSLEnvelopeBuild {
    public static Context mContext;
}
