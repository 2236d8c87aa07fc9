// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.UpCancellationSignal (not in the build).
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
