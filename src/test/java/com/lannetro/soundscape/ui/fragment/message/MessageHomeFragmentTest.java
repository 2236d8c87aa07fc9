/*
 * Checks that unread messages from someone outside the signed-in account's contacts are totalled
 * on the stranger entry of the Messages tab. Two texts go from b toward the uid of a, and the main
 * activity is built with offlineType 2. The test then waits until the stranger unread view reads 2
 * and asserts that value.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.content.Intent;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MessageHomeFragmentTest {
    /** Job 31 (and 37's offlineType 2): the Messages tab counts a stranger's unread messages in the stranger entry. */
    @Test
    public void strangerMessagesAreCountedOnTheMessagesTab() {
        String[] b = Im.device("13900000031");
        String a = Im.login("13800000031").getUid();
        Im.text(b, a, "hello");
        Im.text(b, a, "are you there");
        // The intent carries offlineType 2 and setup() runs the activity through create, start and
        // resume before its views are searched.
        MainNavActivity main = Robolectric.buildActivity(MainNavActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNavActivity.class).putExtra("offlineType", 2)).setup().get();
        Im.await(() -> {
            TextView t = main.findViewById(R.id.tv_message_stranger_unread);
            // findViewById returns null until a view with this id is in the activity, so the check
            // guards against that; the expected "2" matches the two texts sent above, and
            // contentEquals compares the CharSequence without converting it.
            return t != null && "2".contentEquals(t.getText());
        });
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_message_stranger_unread)).getText().toString());
    }
}
