/*
 * Checks that tapping the stranger entry starts the stranger inbox and that the inbox shows the
 * text sent before. One text goes from b to a, and the main activity is built with offlineType 2.
 * The test waits for the entry view, empties the queue of started intents, clicks, and searches
 * the started inbox's view tree for the exact text.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.content.Intent;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageStrangerActivityTest {
    /** Job 34: the stranger entry of the Messages tab opens the stranger inbox with the stranger's last message. */
    @Test
    public void strangerEntryOpensInboxWithTheMessage() {
        String[] b = Im.device("13900000034");
        String a = Im.login("13800000034").getUid();
        Im.text(b, a, "hello stranger");
        MainNavActivity main = Robolectric.buildActivity(MainNavActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNavActivity.class).putExtra("offlineType", 2)).setup().get();
        Im.await(() -> main.findViewById(R.id.cl_message_stranger) != null);
        // Empties the intents queued while the main activity was set up, so only what the click
        // starts remains in the application's queue.
        shadowClear();
        main.findViewById(R.id.cl_message_stranger).performClick();
        MessageStrangerActivity inbox = Im.started(MessageStrangerActivity.class);
        Im.await(() -> Im.shows(inbox.getWindow().getDecorView(), "hello stranger"));
        assertTrue(Im.shows(inbox.getWindow().getDecorView(), "hello stranger"));
    }

    /**
     * Pops started-activity intents from the application's shadow until it returns null; the
     * empty-bodied while is the whole loop.
     */
    static void shadowClear() {
        while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }
}
