/*
 * Checks that the refuse-strangers switch on ImChatSettingActivity is saved to the server and read
 * back by a fresh instance of the activity.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.widget.CompoundButton;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImChatSettingActivityTest {
    /** Job 34: refusing strangers is saved on the server and shown again when the settings reopen. */
    @Test
    public void refuseStrangersIsSavedAndReloaded() {
        // The update is sent before the screen is built, so the settings it loads include a switch
        // in a known checked state to wait on.
        TestSession.post("/ucenter/userconf/updateCommon", "token=" + TestSession.login("13800000134").getToken() + "&type=2&status=2");
        ImChatSettingActivity s = Robolectric.buildActivity(ImChatSettingActivity.class).setup().get();
        Im.await(() -> ((CompoundButton) s.findViewById(R.id.switchAllowFollowedIntoRoom)).isChecked()); // the settings have loaded
        assertFalse(((CompoundButton) s.findViewById(R.id.switchRefuseStrangerChat)).isChecked());
        // The switch is driven by an ACTION_UP touch event rather than performClick, and the wait
        // below requires it to end up checked.
        s.findViewById(R.id.switchRefuseStrangerChat).onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        Im.await(() -> ((CompoundButton) s.findViewById(R.id.switchRefuseStrangerChat)).isChecked());
        // A second instance loads the settings again, so its switch being checked shows the value
        // came back from the server.
        ImChatSettingActivity again = Robolectric.buildActivity(ImChatSettingActivity.class).setup().get();
        Im.await(() -> ((CompoundButton) again.findViewById(R.id.switchRefuseStrangerChat)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switchRefuseStrangerChat)).isChecked());
    }
}
