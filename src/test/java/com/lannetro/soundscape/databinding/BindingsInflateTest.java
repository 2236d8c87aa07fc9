/*
 * Smoke test over all generated binding classes in two packages. Each package's compiled class
 * folder is found from one known binding. Every class file ending in Binding.class is loaded and
 * inflated into a throwaway FrameLayout. Failures are collected rather than stopping at the first
 * one, so a single run reports every broken layout.
 */
package com.lannetro.soundscape.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every binding class inflates its layout: each id it binds is there, with the view class it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // an activity, as the screens inflate them (some views take the activity as their lifecycle owner)
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // The app theme is set before inflating so that theme attributes in the layouts resolve.
        activity.setTheme(com.lannetro.soundscape.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Class<?> one : new Class<?>[]{MainActivityBinding.class, my.ktx.helper.databinding.LayoutEmptyBinding.class}) {
            String pkg = one.getPackage().getName().replace('.', '/');
            // Needs the classes as files in a folder, because the resource URI is turned into a
            // File to list its siblings.
            File dir = new File(getClass().getClassLoader().getResource(pkg + "/" + one.getSimpleName() + ".class").toURI()).getParentFile();
            for (String f : dir.list()) {
                if (!f.endsWith("Binding.class")) continue;
                Class<?> c = Class.forName(pkg.replace('/', '.') + "." + f.replace(".class", ""));
                count++;
                try {
                    FrameLayout parent = new FrameLayout(inflater.getContext());
                    Method withAttach = null;
                    for (Method m : c.getMethods()) {
                        // Layouts with a root element get inflate(inflater, parent, attach). If
                        // several methods match, the last one found is kept.
                        if (m.getName().equals("inflate") && m.getParameterCount() == 3) withAttach = m;
                    }
                    if (withAttach != null) {
                        withAttach.invoke(null, inflater, parent, false);
                    } else { // a <merge> layout inflates into its parent
                        c.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class).invoke(null, inflater, parent);
                    }
                } catch (Exception e) {
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    // Reflection wraps the real error in InvocationTargetException, so the
                    // innermost cause is reported along with its top two stack frames.
                    failed.add(c.getSimpleName() + ": " + cause + " at " + cause.getStackTrace()[0] + " / " + cause.getStackTrace()[1]);
                }
            }
        }
        // Catches a scan that finds too few classes, for example when the wrong folder is
        // resolved.
        assertTrue(count > 460);
        assertTrue(failed.size() + " of " + count + " failed:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
