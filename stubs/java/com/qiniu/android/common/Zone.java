// Stand-in for the Qiniu upload SDK's com.qiniu.android.common.Zone (not in the build): upload region marker.
package com.qiniu.android.common;

public abstract class Zone {
}
