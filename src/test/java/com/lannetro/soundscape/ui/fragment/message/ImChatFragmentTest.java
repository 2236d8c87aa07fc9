/*
 * Exercises the one-to-one chat page with peer account B, driven through the backend's IM routes,
 * and the app's user A, logged in through the IM SDK. Each test first sends what it needs from B
 * and opens the chat with CcProxy.startImChatActivity. It then builds the started SubPageActivity
 * and waits for a message or B's name before acting. Results are read from both sides: the page's
 * views or adapter for A, and Im.history for B, which returns up to ten of B's messages with A as
 * JSON text.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.utils.video.AudioPlayer;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImChatFragmentTest {
    /** Job 32: the chat with B shows B's message, and A's text reaches B. */
    @Test
    public void chatShowsPeerMessageAndSendsText() {
        String[] b = Im.device("13900000032");
        String a = Im.login("13800000032").getUid();
        Im.text(b, a, "hi there");
        // b[0] is B's uid and B is the title the chat opens with; the page runs inside
        // SubPageActivity, which Im.started checks.
        CcProxy.startImChatActivity(b[0], "B", 0);
        SubPageActivity chat = Im.started(SubPageActivity.class);
        android.view.View root = chat.getWindow().getDecorView();
        Im.await(() -> Im.shows(root, "hi there"));
        assertTrue(Im.shows(root, "hi there"));
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("hello B");
        chat.findViewById(R.id.rtv_send).performClick();
        Im.await(() -> Im.history(b, a).contains("hello B"));
        assertTrue(Im.history(b, a).contains("hello B"));
    }

    /** Job 32: an emoji from the panel, a picture from the picker and a held voice take reach B, files uploaded. */
    @Test
    public void emojiPictureAndVoiceReachThePeer() throws Exception {
        String[] b = Im.device("13900000232");
        String a = Im.login("13800000232").getUid();
        CcProxy.startImChatActivity(b[0], "B", 0);
        SubPageActivity chat = Im.started(SubPageActivity.class);
        // Waiting for the name B makes sure the page is built before its buttons are used.
        Im.await(() -> Im.shows(chat.getWindow().getDecorView(), "B")); // loaded
        chat.findViewById(R.id.face_btn).performClick();
        Im.await(() -> chat.findViewById(R.id.face_viewPager) != null);
        ((GridView) ((ViewGroup) chat.findViewById(R.id.face_viewPager)).getChildAt(0)).performItemClick(null, 0, 0);
        chat.findViewById(R.id.rtv_send).performClick();
        chat.findViewById(R.id.face_btn).performClick(); // the face button closes the open panel
        assertEquals(View.GONE, chat.findViewById(R.id.input_frag).getVisibility());
        File pics = new File(chat.getCacheDir(), "pics");
        pics.mkdirs();
        // A three-byte file in the cache's pics folder becomes the pick source, so the picture
        // button sends it. The source is reset to null once the image reaches B.
        Files.write(new File(pics, "a.png").toPath(), new byte[]{1, 2, 3});
        ImagePicker.setPickSource(pics);
        chat.findViewById(R.id.picture).performClick();
        Im.await(() -> Im.history(b, a).contains("imageElem"));
        ImagePicker.setPickSource(null);
        chat.findViewById(R.id.voice_input_switch).performClick();
        View voice = chat.findViewById(R.id.chat_voice_input);
        String take = AudioPlayer.getInstance().getAudioRecordPath();
        for (int ms : new int[]{2000, 4000}) { // a take under 3 s is not sent
            // Each pass presses, writes a take at the recorder's path, registers its duration with
            // ShadowMediaPlayer and releases. 2000 ms should be dropped and 4000 ms sent.
            voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            Files.write(new File(take).toPath(), new byte[]{4, 5, 6});
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take), new ShadowMediaPlayer.MediaInfo(ms, 0));
            voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // Matches a soundElem whose fields before the next closing brace include duration 4, the
        // 4000 ms take read back as 4.
        String voiced = ".*soundElem[^}]*\"duration\":4.*";
        Im.await(() -> Im.history(b, a).matches(voiced));
        String h = Im.history(b, a);
        // Splitting on soundElem gives exactly two parts only if the word appears once, so the
        // 2000 ms take must not have been sent; the image URL must contain /stub-upload/im/.
        assertTrue(h, h.contains("\"text\":\"[cool]\"") && h.matches(".*imageElem.*/stub-upload/im/.*")
                && h.matches(voiced) && h.split("soundElem").length == 2);
        ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.chat_message_layout)).scrollToPosition(2);
        Im.await(() -> Im.shows(chat.getWindow().getDecorView(), "4''"));
        assertTrue(Im.shows(chat.getWindow().getDecorView(), "4''"));
    }

    /** Gift, heart-beat and dress messages that carry no data object don't break the chat: the message after them shows. */
    @Test
    public void customMessagesWithoutDataLeaveTheChatWorking() {
        String[] b = Im.device("13900000532");
        String a = Im.login("13800000532").getUid();
        // Types 15, 16 and 6 are sent with no data field, then a plain text; seeing that text
        // means the three did not stop the list from loading.
        for (int type : new int[]{15, 16, 6}) Im.custom(b, a, "{\"type\":" + type + "}");
        Im.text(b, a, "after them");
        CcProxy.startImChatActivity(b[0], "B", 0);
        SubPageActivity chat = Im.started(SubPageActivity.class);
        Im.await(() -> Im.shows(chat.getWindow().getDecorView(), "after them"));
        assertTrue(Im.shows(chat.getWindow().getDecorView(), "after them"));
    }

    /** A user who refuses strangers doesn't get a stranger's message: the IM service refuses it and the sender's copy shows as failed. */
    @Test
    public void messageToAUserWhoRefusesStrangersIsRefused() {
        String[] b = Im.device("13900000332");
        // This updateCommon call, type 1 with status 1, is B's refuse-strangers setting that the
        // test depends on; it is made before A logs in.
        com.lannetro.soundscape.testing.TestSession.post("/ucenter/userconf/updateCommon", "token=" + b[2] + "&type=1&status=1");
        String a = Im.login("13800000332").getUid();
        Im.text(b, a, "who are you");
        CcProxy.startImChatActivity(b[0], "B", 0);
        SubPageActivity chat = Im.started(SubPageActivity.class);
        Im.await(() -> Im.shows(chat.getWindow().getDecorView(), "who are you")); // loaded: the chat sends from now on
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("hello stranger");
        chat.findViewById(R.id.rtv_send).performClick();
        java.util.List<com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean> shown =
                ((com.lannetro.soundscape.ui.adpter.MessageAdapter) ((androidx.recyclerview.widget.RecyclerView) chat.findViewById(R.id.chat_message_layout)).getAdapter()).getData();
        com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean mine = shown.get(shown.size() - 1); // the list may be reloaded later
        // The wait watches the bean kept above, so a later reload of the adapter list doesn't
        // change what is checked.
        Im.await(() -> mine.getStatus() == com.tencent.imsdk.v2.V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
        org.junit.Assert.assertEquals(com.tencent.imsdk.v2.V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL, mine.getStatus());
        // B's history must not hold the text, so the message was refused, not only shown as
        // failed.
        org.junit.Assert.assertFalse(Im.history(b, a).contains("hello stranger"));
    }

    /** A message from the peer that arrives while the chat is open is marked read: the unread count stays 0 and B gets the read receipt. */
    @Test
    public void aMessageArrivingInTheOpenChatIsRead() {
        String[] b = Im.device("13900000132");
        String a = Im.login("13800000132").getUid();
        CcProxy.startImChatActivity(b[0], "B", 0);
        SubPageActivity chat = Im.started(SubPageActivity.class);
        Im.await(() -> Im.shows(chat.getWindow().getDecorView(), "B")); // loaded: the chat marks what arrives from now on
        Im.text(b, a, "unread one");
        // peerRead true in B's history is the read receipt sent by A's open chat.
        Im.await(() -> Im.history(b, a).contains("\"peerRead\":true"));
        assertTrue(Im.history(b, a).contains("\"peerRead\":true"));
        // -1 marks that no answer has come yet. onSuccess writes the count, ending the wait, while
        // onError leaves -1.
        long[] unread = {-1};
        // The conversation id is c2c_ plus B's uid, the same form Im.history sends as conv.
        com.tencent.imsdk.v2.V2TIMManager.getConversationManager().getConversation("c2c_" + b[0],
                new com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversation>() {
                    public void onSuccess(com.tencent.imsdk.v2.V2TIMConversation c) { unread[0] = c.getUnreadCount(); }
                    public void onError(int code, String desc) {}
                });
        Im.await(() -> unread[0] >= 0);
        org.junit.Assert.assertEquals(0, unread[0]);
    }
}
