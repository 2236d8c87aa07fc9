/*
 * Checks the activity-centre path from the Messages tab: a system account sends a type-9 custom
 * message whose data holds a title, a body and a link, and MainNavActivity is opened. Clicking the
 * centre entry must start ActivityCenterActivity listing the title, and clicking its first row
 * must start ShowWebActivity with the link as web_url.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityCenterActivityTest {
    /** Job 35: the Messages tab's activity-centre entry lists the centre account's messages; a tap opens the activity's page. */
    @Test
    public void activityCentreListsMessagesAndOpensTheirPage() {
        // A logs in to IM first so that the message sent next is addressed to its uid.
        String a = Im.login("13800000135").getUid();
        // Im.system registers a user sign for this uid with the backend before logging it in, then
        // the message data is sent as UTF-8 bytes.
        Im.custom(Im.system("9000001"), a, "{\"type\":9,\"data\":{\"title\":\"Summer party\",\"body\":\"Join us\",\"link_url\":\"http://127.0.0.1/party\"}}");
        MainNavActivity main = Robolectric.buildActivity(MainNavActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNavActivity.class).putExtra("offlineType", 2)).setup().get();
        // The entry is polled for because it may not exist until the Messages views are built.
        Im.await(() -> main.findViewById(R.id.cl_message_hdzx) != null);
        main.findViewById(R.id.cl_message_hdzx).performClick();
        ActivityCenterActivity centre = Im.started(ActivityCenterActivity.class);
        Im.await(() -> Im.shows(centre.getWindow().getDecorView(), "Summer party"));
        RecyclerView list = centre.findViewById(R.id.rv_activity_center);
        // The single message sent above is expected at adapter position 0, and its row must
        // already be bound after the wait.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/party", web.getStringExtra("web_url"));
    }
}
