/*
 * Static helpers shared by the login tests. await spins the main looper in 50 ms steps until a
 * condition holds or Wait.LIMIT_MS passes; next takes an activity's next start; toast reads the
 * latest toast, including a custom view; loggedOut resets the account.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.response.AccountManager;
import com.lannetro.soundscape.testing.Wait;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Test helper for the start and login screens: waiting on the main looper, toasts, a clean logged-out state. */
public final class Ui {
    private Ui() {
    }

    public static boolean await(BooleanSupplier done) {
        return Wait.until(done, Duration.ofMillis(50));
    }

    /** The next activity a started, waiting for it (null if none comes). */
    public static Intent next(Activity a) {
        // The wait's result is ignored: if no start comes before the limit, the call below returns
        // null.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // String.valueOf turns a null text into "null". The view's TextViews are then appended, so
        // a toast with its own layout still yields its words.
        StringBuilder b = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        texts(t.getView(), b);
        return b.toString();
    }

    public static void texts(View v, StringBuilder out) {
        // Each text is prefixed with a space and visibility is not checked, so hidden TextViews
        // count too.
        if (v instanceof TextView) out.append(' ').append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    public static void loggedOut() {
        AccountManager.getInstance().logout();
        // logout alone leaves the in-memory account, so it is cleared as well.
        AppMemContext.mLoginAccount = null;
    }
}
