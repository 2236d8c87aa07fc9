/*
 * Checks the two notification-tap receivers, each called directly with a hand-built intent. After
 * each call the test expects MainNavActivity to be started before the destination. In the chat
 * case a text is sent first and the chat page must show it. In the notice case a url on the test
 * backend is passed, and the next started intent must be ShowWebActivity with that path in its
 * extras.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.content.Intent;

import com.lannetro.soundscape.Im.PushMsgHandleManager;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.rounds.MsgNotificationClickReceiver;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MsgNotificationClickTest {
    /** Job 37: tapping a chat push opens the main tab, which opens the chat it names. */
    @Test
    public void chatPushTapOpensThatChat() {
        String[] b = Im.device("13900000037");
        String a = Im.login("13800000037").getUid();
        Im.text(b, a, "ping from push");
        // onReceive is called directly, not through a broadcast; msgType is
        // PushMsgHandleManager.MSG_CHAT, and b[0] goes in id, with nickname B.
        new MsgNotificationClickReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent()
                .putExtra("msgType", PushMsgHandleManager.MSG_CHAT).putExtra("id", b[0]).putExtra("nickname", "B"));
        // Called for the main activity before the chat page, so the expected order of starts is
        // main first, then the chat.
        Im.started(MainNavActivity.class);
        SubPageActivity chat = Im.started(SubPageActivity.class);
        Im.await(() -> Im.shows(chat.getWindow().getDecorView(), "ping from push"));
        assertTrue(Im.shows(chat.getWindow().getDecorView(), "ping from push"));
    }

    /** A system notice push with a page address opens that page through the main tab. */
    @Test
    public void noticePushTapOpensItsPage() {
        Im.login("13800000137");
        new com.lannetro.soundscape.data.entity.NotificationClickReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent().putExtra("url", TestSession.backend().url() + "/h5/notice").putExtra("title", "t"));
        Im.started(MainNavActivity.class);
        // The next intent in the application's queue after the main activity must be the web page;
        // a null intent here fails with an exception at getComponent rather than at the assertion.
        Intent web = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(com.lannetro.soundscape.app.web.ShowWebActivity.class.getName(), web.getComponent().getClassName());
        // The path is matched against the Bundle's string form, so it may sit under any extra key.
        assertTrue(web.getExtras().toString().contains("/h5/notice"));
    }
}
