/*
 * Wraps an OAID device-identifier library behind one lazily created, process-wide instance. init
 * registers the library. getDeviceIds looks up the ID on a pooled thread and reports it through
 * the single AppIdsUpdater listener, while getOAIDSync returns it directly. Failed or skipped
 * lookups give an empty string rather than null: the listener receives false, and the sync call
 * returns "". After onDestroy, later results reach no listener.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.lannetro.soundscape.app.base.AppMemContext;

public class MiitHelper {
    /**
     * volatile lets the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    private static volatile MiitHelper instance;
    /**
     * Only one listener is kept; each call to setOaidListener replaces the previous one.
     */
    private AppIdsUpdater mListener;

    public void setOaidListener(AppIdsUpdater mListener) {
        this.mListener = mListener;
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(boolean supportedSuco, String oaid);
    }

    public static MiitHelper getInstance() {
        if (instance == null) {
            synchronized (MiitHelper.class) {
                if (instance == null) {
                    instance = new MiitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Registration uses AppMemContext.mApp rather than the argument. Exceptions are only logged,
     * never thrown.
     */
    public void init(Context context) {
        if (Build.VERSION.SDK_INT > 26) {
            try {
                DeviceIdentifier.register(AppMemContext.mApp);
                Log.d("OAID:", "OAID SDK initialized successfully.");
            } catch (Exception e) {
                Log.e("OAID:", "OAID SDK initialization failed: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.d("OAID:", "Android version <= O, skip initialization");
        }
    }

    public void getDeviceIds(final Context context) {
        if (context == null) {
            Log.e("OAID:", "Context is null");
            notifyListener(false, "");
            return;
        }

        // This uses the same version limit as init, so devices at API 26 or below get a false
        // result straight away.
        if (Build.VERSION.SDK_INT <= 26) {
            Log.d("OAID:", "Android version <= O, skip OAID");
            notifyListener(false, "");
            return;
        }

        // The lookup runs on a pool thread; the caller receives the result only through the
        // listener.
        ThreadPoolWrap.getThreadPool().executeTask(new Runnable() {
            @Override
            public void run() {
                getOAIDViaNewLib(context);
            }
        });
    }

    private void getOAIDViaNewLib(Context context) {
        try {
            Log.d("OAID:", "Start getting OAID via new library...");
            DeviceID.getOAID(context, new IGetter() {
                @Override
                public void onOAIDGetComplete(String oaid) {
                    Log.d("OAID:", "doGet OAID complete: " + oaid);
                    notifyListener(true, oaid);
                }

                @Override
                public void onOAIDGetError(Exception error) {
                    Log.e("OAID:", "doGet error: " + error.getMessage());
                    notifyListener(false, "");
                }
            });
        } catch (Exception e) {
            Log.e("OAID:", "Exception getting OAID: " + e.getMessage());
            notifyListener(false, "");
        }
    }

    public String getOAIDSync(Context context) {
        try {
            if (Build.VERSION.SDK_INT > 26) {
                return DeviceIdentifier.getOAID(context);
            }
            return "";
        } catch (Exception e) {
            Log.e("OAID:", "Sync get OAID error: " + e.getMessage());
            return "";
        }
    }

    private String getManufacturer() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer != null) {
            manufacturer = manufacturer.toUpperCase();
        }
        Log.d("OAID:", "Manufacturer: " + manufacturer);
        return manufacturer;
    }

    private void notifyListener(boolean isSupported, String oaid) {
        // The field is read once into a local, so an onDestroy between the null check and the call
        // cannot cause a NullPointerException. A null ID is passed on as an empty string.
        AppIdsUpdater listener = mListener;
        if (listener != null) {
            listener.OnIdsAvalid(isSupported, oaid != null ? oaid : "");
        }
    }

    public void onDestroy() {
        Log.d("MiitHelper", "onDestroy: Clearing listener.");
        this.mListener = null;
    }
}
