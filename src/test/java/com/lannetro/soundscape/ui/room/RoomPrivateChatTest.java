/*
 * Robolectric test that a private message sent from inside a room reaches its recipient. A second
 * IM device texts the user first, so the conversation list has an entry. The user then opens their
 * own room, opens the list from the bottom bar, opens the first conversation and sends a reply.
 * The test reads the other device's c2c history until the reply appears.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.message.Im;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.room.RoomActivityTest.await;

/** Private chat inside a room (job 29): the bottom bar's conversation list opens the chat sheet, and a reply reaches the user. */
@RunWith(RobolectricTestRunner.class)
public class RoomPrivateChatTest {
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }


    @Test
    public void privateChatFromTheConversationListReachesTheUser() throws Exception {
        // A second IM device: index 0 is its user id and index 1 its session, as the history query
        // below uses them.
        String[] b = Im.device("13900002901");
        String a = Im.login("13900002902").getUid();
        // The other device writes first, so the room's conversation list has a row to open.
        Im.text(b, a, "在房间吗");
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002902");
        room.findViewById(R.id.iv_private_speak).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_list) != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The list in the dialog is measured and laid out by hand, so row 0 has a view holder to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.chat_message_input) != null);
        Dialog chat = ShadowDialog.getLatestDialog();
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("房间里私聊");
        chat.findViewById(R.id.rtv_send).performClick();
        JsonObject q = new JsonObject();
        q.addProperty("userID", b[0]);
        q.addProperty("session", b[1]);
        q.addProperty("conv", "c2c_" + a);
        // Long.MAX_VALUE as the upper bound asks for the newest messages, ten at most.
        q.addProperty("before", Long.MAX_VALUE);
        q.addProperty("count", 10);
        await(() -> Im.im("history", q).toString().contains("房间里私聊"));
    }
}
