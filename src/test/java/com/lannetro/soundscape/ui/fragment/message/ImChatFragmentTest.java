package com.lannetro.soundscape.ui.fragment.message;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.cc.CcProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImChatFragmentTest {
    /** Job 32: the chat with B shows B's message, and A's text reaches B. */
    @Test
    public void chatShowsPeerMessageAndSendsText() {
        String[] b = Im.device("13900000032");
        String a = Im.login("13800000032").getUid();
        Im.text(b, a, "hi there");
        CcProxy.startImChatActivity(b[0], "B", 0);
        SubPageActivity chat = Im.started(SubPageActivity.class);
        android.view.View root = chat.getWindow().getDecorView();
        Im.await(() -> Im.shows(root, "hi there"));
        assertTrue(Im.shows(root, "hi there"));
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("hello B");
        chat.findViewById(R.id.rtv_send).performClick();
        JsonObject q = new JsonObject();
        q.addProperty("userID", b[0]);
        q.addProperty("session", b[1]);
        q.addProperty("conv", "c2c_" + a);
        q.addProperty("before", Long.MAX_VALUE);
        q.addProperty("count", 10);
        Im.await(() -> Im.im("history", q).toString().contains("hello B"));
        assertTrue(Im.im("history", q).toString().contains("hello B"));
    }

    /** Opening the chat marks the peer's messages read: the unread count drops to 0 and B gets the read receipt. */
    @Test
    public void openingTheChatClearsItsUnreadCount() {
        String[] b = Im.device("13900000132");
        String a = Im.login("13800000132").getUid();
        Im.text(b, a, "unread one");
        CcProxy.startImChatActivity(b[0], "B", 0);
        Im.started(SubPageActivity.class);
        JsonObject q = new JsonObject();
        q.addProperty("userID", b[0]);
        q.addProperty("session", b[1]);
        q.addProperty("conv", "c2c_" + a);
        q.addProperty("before", Long.MAX_VALUE);
        q.addProperty("count", 10);
        Im.await(() -> Im.im("history", q).toString().contains("\"peerRead\":true"));
        assertTrue(Im.im("history", q).toString().contains("\"peerRead\":true"));
        long[] unread = {-1};
        com.tencent.imsdk.v2.V2TIMManager.getConversationManager().getConversation("c2c_" + b[0],
                new com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversation>() {
                    public void onSuccess(com.tencent.imsdk.v2.V2TIMConversation c) { unread[0] = c.getUnreadCount(); }
                    public void onError(int code, String desc) {}
                });
        Im.await(() -> unread[0] >= 0);
        org.junit.Assert.assertEquals(0, unread[0]);
    }
}
