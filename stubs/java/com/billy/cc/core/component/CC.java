// Stand-in for the CC component bus (com.billy.android:cc): routes a call by component name and action to a registered IComponent, sync or async.
package com.billy.cc.core.component;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Calls are served only by components registered in this process through registerComponent;
 * enableRemoteCC changes nothing. A name not registered here always finishes with
 * ERROR_NO_COMPONENT, while CC can also reach components in other apps when remote calls are on.
 */
public class CC {
    private static final String TAG = "CC";
    /** A sync call made on the main thread waits this long (ms) for a component that answers later. */
    private static final long MAIN_THREAD_SYNC_TIMEOUT = 1000;
    private static final Map<String, IComponent> COMPONENTS = new ConcurrentHashMap<>();
    private static final Map<String, CC> PENDING = new ConcurrentHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static volatile Application application;
    private static boolean verboseLog;
    private static Handler mainHandler;

    private final String componentName;
    private final String actionName;
    private final Map<String, Object> params;
    private final Context context;
    private final String callId;
    private final CountDownLatch done = new CountDownLatch(1);
    private CCResult result;
    private IComponentCallback callback;
    private boolean callbackOnMainThread;

    private CC(Builder b) {
        componentName = b.componentName;
        actionName = b.actionName;
        params = b.params;
        context = b.context;
        callId = componentName + ":" + SEQ.incrementAndGet();
    }

    /** Registers a component under its getName(); the app registers its components at start. */
    public static void registerComponent(IComponent component) {
        COMPONENTS.put(component.getName(), component);
    }

    public static Builder obtainBuilder(String componentName) {
        return new Builder(componentName);
    }

    public static void enableVerboseLog(boolean enable) {
        verboseLog = enable;
    }

    /**
     * Accepted and ignored: debug mode changes neither routing nor logging here, and only
     * enableVerboseLog turns on the call and result logs.
     */
    public static void enableDebug(boolean enable) {
    }

    public static void enableRemoteCC(boolean enable) {
    }

    public static Application getApplication() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (current != null) application = current;
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no application", e);
        }
        return application;
    }

    /** Completes the open call with this id; ignored when the call already finished. */
    public static void sendCCResult(String callId, CCResult result) {
        CC cc = callId == null ? null : PENDING.get(callId);
        if (cc != null) cc.finish(result);
    }

    public String getCallId() {
        return callId;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public Context getContext() {
        return context != null ? context : getApplication();
    }

    @SuppressWarnings("unchecked")
    public <T> T getParamItem(String key) {
        return (T) params.get(key);
    }

    public <T> T getParamItem(String key, T defaultValue) {
        T v = getParamItem(key);
        return v != null ? v : defaultValue;
    }

    public CCResult call() {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        dispatch(false);
        try {
            if (!onMain) done.await();
            else if (!done.await(MAIN_THREAD_SYNC_TIMEOUT, TimeUnit.MILLISECONDS)) finish(CCResult.error(CCResult.ERROR_TIMEOUT));
        } catch (InterruptedException e) {
            finish(CCResult.error(CCResult.ERROR_CANCELED));
        }
        return result;
    }

    public String callAsync() {
        return callAsync(null);
    }

    public String callAsync(IComponentCallback callback) {
        this.callback = callback;
        dispatch(true);
        return callId;
    }

    public String callAsyncCallbackOnMainThread(IComponentCallback callback) {
        callbackOnMainThread = true;
        return callAsync(callback);
    }

    private void dispatch(boolean async) {
        IComponent component = COMPONENTS.get(componentName);
        if (verboseLog) Log.i(TAG, "call " + callId + " action=" + actionName + " params=" + params);
        if (component == null) {
            finish(CCResult.error(CCResult.ERROR_NO_COMPONENT));
            return;
        }
        PENDING.put(callId, this);
        Runnable task = () -> {
            try {
                if (!component.onCall(this)) finish(CCResult.error(CCResult.ERROR_NOT_INVOKED));
            } catch (RuntimeException e) {
                Log.e(TAG, "component " + componentName + " failed on " + actionName, e);
                finish(CCResult.error(CCResult.ERROR_EXCEPTION));
            }
        };
        Boolean main = component instanceof IMainThread ? ((IMainThread) component).shouldActionRunOnMainThread(actionName, this) : null;
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (Boolean.TRUE.equals(main)) {
            if (onMain && !async) task.run();
            else main().post(task);
        } else if (async || Boolean.FALSE.equals(main) && onMain) {
            POOL.execute(task);
        } else {
            task.run();
        }
    }

    private void finish(CCResult r) {
        synchronized (this) {
            if (result != null) return;
            result = r;
        }
        PENDING.remove(callId);
        done.countDown();
        if (verboseLog) Log.i(TAG, "result " + callId + " " + r);
        IComponentCallback cb = callback;
        if (cb == null) return;
        if (callbackOnMainThread) main().post(() -> cb.onResult(this, r));
        else cb.onResult(this, r);
    }

    private static synchronized Handler main() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static class Builder {
        private final String componentName;
        private String actionName;
        private final Map<String, Object> params = new HashMap<>();
        private Context context;

        private Builder(String componentName) {
            this.componentName = componentName;
        }

        public Builder setActionName(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            if (application == null && context != null && context.getApplicationContext() instanceof Application) {
                application = (Application) context.getApplicationContext();
            }
            return this;
        }

        public CC build() {
            return new CC(this);
        }
    }
}
