// Stand-in for the Baidu location SDK's LocationClient (not obtainable here): no Baidu location service here, so start() reports a result without any nearby places on the main Looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {}

    public void registerLocationListener(BDAbstractLocationListener listener) { listeners.add(listener); }

    public void setLocOption(LocationClientOption option) { this.option = option; }

    public void start() {
        if (started) return;
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            BDLocation l = new BDLocation();
            for (BDAbstractLocationListener x : listeners) x.onReceiveLocation(l);
        });
    }

    public void stop() { started = false; }
}
