// Stand-in for the Qiniu upload SDK's com.qiniu.android.storage.Configuration (not in the build): timeouts used for uploads to the backend stand-in.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public class Configuration {
    final int connectTimeout, responseTimeout;

    /**
     * Only the two timeouts are carried over; chunk size, put threshold, HTTPS and zone are
     * dropped, unlike Qiniu's Configuration.
     */
    private Configuration(Builder b) {
        connectTimeout = b.connectTimeout;
        responseTimeout = b.responseTimeout;
    }

    public static class Builder {
        int connectTimeout = 10, responseTimeout = 60, chunkSize = 2 * 1024 * 1024, putThreshold = 4 * 1024 * 1024;
        boolean useHttps = true;
        Zone zone;

        public Builder chunkSize(int size) { chunkSize = size; return this; }
        public Builder putThreshold(int size) { putThreshold = size; return this; }
        public Builder connectTimeout(int seconds) { connectTimeout = seconds; return this; }
        public Builder responseTimeout(int seconds) { responseTimeout = seconds; return this; }
        public Builder useHttps(boolean https) { useHttps = https; return this; }
        public Builder zone(Zone z) { zone = z; return this; }
        public Configuration build() { return new Configuration(this); }
    }
}
