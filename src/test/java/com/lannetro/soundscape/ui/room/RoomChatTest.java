package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.robolectric.Shadows.shadowOf;

/** Room public chat: typed in ChatRoomInputDialog, sent through the chat socket, shown on the public screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }

    @Test
    public void publicChatIsShownAndHornNeedsTrumpetsOrDiamonds() throws Exception {
        String me = TestSession.login("13900001501").getUid();
        int rid = TestSession.backend().roomIds().get(2);
        Activity room = enter(rid);
        await(() -> TestSession.backend().inChat(rid, me)); // the message goes out over the room's chat socket
        room.findViewById(R.id.v_room_footer_layout_input).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_common_input) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_common_input)).setText("大家晚上好");
        d.findViewById(R.id.ll_send_common).performClick();
        shows(room, "大家晚上好");
        RoomMicTest.pause();
        room.findViewById(R.id.v_room_footer_layout_input).performClick();
        await(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().findViewById(R.id.iv_horn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_horn).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit) != null);
        Dialog horn = ShadowDialog.getLatestDialog();
        ((EditText) horn.findViewById(R.id.tv_edit)).setText("全频道喊话");
        horn.findViewById(R.id.iv_ok).performClick();
        await(() -> toast().contains("钻石不足") && !horn.isShowing());
        RoomMicTest.close(room);
    }

    /** Waits until the room's public chat list shows the text; the list is laid out on a tall area first
     * (the stand-in layouts give it no size) and the main clock runs, as the list posts its batches delayed. */
    static void shows(Activity room, String s) throws InterruptedException {
        View list = room.findViewById(R.id.vp_chat_list);
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 4000);
            return text(list).contains(s);
        });
    }
}
