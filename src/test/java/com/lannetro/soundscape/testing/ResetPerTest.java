package com.lannetro.soundscape.testing;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * After each test, drops the app's event bus (LiveBus), so that each test starts with none, as a new process does.
 * The test's screens that are still open are destroyed and their windows closed.
 */
public class ResetPerTest implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        try {
            Class<?> bus = Class.forName("com.lannetro.soundscape.event.LiveBus", false, Thread.currentThread().getContextClassLoader());
            ReflectionHelpers.setStaticField(bus, "instance", null);
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            @SuppressWarnings("unchecked")
            Class<Object> view = (Class<Object>) Class.forName("android.view.View", true, loader);
            for (Object a : new java.util.ArrayList<>(ReflectionHelpers.<java.util.List<?>>callStaticMethod(
                    Class.forName("com.blankj.utilcode.util.ActivityUtils", true, loader), "getActivityList"))) {
                try { // the test's screens are destroyed with it, as a process's are, so none answers the next test's events
                    ReflectionHelpers.callInstanceMethod(a, "performDestroy");
                } catch (RuntimeException ignored) {
                }
            }
            Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal", true, loader), "getInstance");
            for (Object v : new java.util.ArrayList<>(ReflectionHelpers.<java.util.List<?>>getField(windows, "mViews"))) {
                try { // the test's windows close with it, as a process's do, so none is laid out in the next test
                    ReflectionHelpers.callInstanceMethod(windows, "removeView", ReflectionHelpers.ClassParameter.from(view, v),
                            ReflectionHelpers.ClassParameter.from(boolean.class, true));
                } catch (RuntimeException ignored) {
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
