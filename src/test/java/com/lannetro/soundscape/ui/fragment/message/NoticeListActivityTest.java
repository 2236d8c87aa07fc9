/*
 * Checks that a comment on a's post appears as a notice in the notice list. a adds a post, its id
 * is read back from a's own post list, and the comment is posted with b[2] as the token. The list
 * is opened through CcProxy, and the test checks the comment text and the time format in its
 * views.
 */
package com.lannetro.soundscape.ui.fragment.message;

import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest {
    /** Job 35: a comment on A's dynamic shows on the notice list that cp_push notice_list opens. */
    @Test
    public void commentNoticeIsListed() {
        String[] b = Im.device("13900000035");
        com.lannetro.soundscape.data.entity.UserEntity a = TestSession.login("13800000035");
        TestSession.post("/dynamic/dynamicAction/addDynamic", "token=" + a.getToken() + "&content=my%20day");
        // Takes dynamicid of item 0 of a's list, which the test treats as the post just added.
        String id = TestSession.post("/dynamic/dynamicList/getUserDynamicList", "token=" + a.getToken() + "&uid=" + a.getUid())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("dynamicid").getAsString();
        // b[2] is the token here, so the comment is made with that token rather than a's.
        TestSession.post("/dynamic/comment/addComment", "token=" + b[2] + "&subid=" + id + "&content=nice%20post");
        CcProxy.startNoticeListActivity();
        NoticeListActivity notices = Im.started(NoticeListActivity.class);
        Im.await(() -> Im.shows(notices.getWindow().getDecorView(), "\u8bc4\u8bba\uff1anice post"));
        assertTrue(Im.shows(notices.getWindow().getDecorView(), "\u8bc4\u8bba\uff1anice post"));
        String time = ((android.widget.TextView) notices.findViewById(com.lannetro.soundscape.R.id.tv_notice_time)).getText().toString();
        // The pattern requires two digits, a dash, two digits, a space, then two digits, a colon
        // and two digits, with nothing before or after.
        assertTrue(time, time.matches("\\d{2}-\\d{2} \\d{2}:\\d{2}")); // the time as the list shows it, not epoch seconds
    }
}
