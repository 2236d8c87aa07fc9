// Stand-in for the Qiniu upload SDK's com.qiniu.android.common.AutoZone (not in the build): uploads go to the backend stand-in.
package com.qiniu.android.common;

public class AutoZone extends Zone {
}
