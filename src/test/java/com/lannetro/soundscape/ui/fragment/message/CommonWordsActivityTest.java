/*
 * Tests the quick-phrase feature through the screens and through the backend routes
 * getUserQuickWords and addUserQuickWords. The tests call these routes with the logged-in token to
 * prepare or verify the stored list. Screens covered are AddCommonWordActivity,
 * CommonWordsActivity and its in-place editor, and the chat's common-words button. Screen text is
 * checked with Im.shows, which matches only visible TextViews whose text equals the phrase
 * exactly. Each test logs in with a different phone number, so their stored lists stay apart.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.widget.EditText;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.fragment.message.inputview.AddCommonWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CommonWordsActivityTest {
    /** Job 33: a phrase added on AddCommonWordActivity is stored and listed on CommonWordsActivity. */
    @Test
    public void addedPhraseIsListed() {
        // The token is kept so the stored phrases can be read from the server after the screen
        // closes.
        String token = TestSession.login("13800000033").getToken();
        AddCommonWordActivity add = Robolectric.buildActivity(AddCommonWordActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.et_content)).setText("see you tonight");
        add.findViewById(R.id.tv_confirm).performClick();
        // The server list is read only after the activity finishes, so the save request has been
        // made by then.
        Im.await(add::isFinishing);
        assertTrue(TestSession.post("/ucenter/chat/getUserQuickWords", "token=" + token).toString().contains("see you tonight"));
        CommonWordsActivity list = Robolectric.buildActivity(CommonWordsActivity.class).setup().get();
        // Im.await returns nothing, so the same condition is asserted again to fail the test if
        // the wait ended without the phrase showing.
        Im.await(() -> Im.shows(list.getWindow().getDecorView(), "see you tonight"));
        assertTrue(Im.shows(list.getWindow().getDecorView(), "see you tonight"));
    }

    /** Job 33: after a phrase is added in the editor, the list shows its own title again, not the editor's. */
    @Test
    public void listTitleReturnsAfterAdding() {
        TestSession.login("13800000233");
        CommonWordsActivity list = Robolectric.buildActivity(CommonWordsActivity.class).setup().get();
        // The right title-bar text opens the editor on this same activity, and
        // iv_fqbar_right_succe_text saves what was typed into et_editor.
        list.findViewById(R.id.iv_fqbar_right_text).performClick();
        ((EditText) list.findViewById(R.id.et_editor)).setText("back soon");
        list.findViewById(R.id.iv_fqbar_right_succe_text).performClick();
        Im.await(() -> Im.shows(list.getWindow().getDecorView(), "back soon"));
        // The unicode-escaped string is the expected list title, compared exactly; text_title_tip
        // must also be empty again.
        assertEquals("\u81ea\u5b9a\u4e49\u5e38\u7528\u8bed", ((TextView) list.findViewById(R.id.tv_fqbar_title)).getText().toString());
        assertEquals("", ((TextView) list.findViewById(R.id.text_title_tip)).getText().toString());
    }

    /** Job 33: a saved phrase edited on AddCommonWordActivity, opened with the extras CommonExpressionsActivity gives, is stored. */
    @Test
    public void editedPhraseIsStored() {
        String token = TestSession.login("13800000333").getToken();
        TestSession.post("/ucenter/chat/addUserQuickWords", "token=" + token + "&content=see you soon");
        // The id is taken from the first entry of data, so this account should hold only the
        // phrase added just above.
        String id = TestSession.post("/ucenter/chat/getUserQuickWords", "token=" + token).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // The id and content extras open the editor on that saved phrase; the field is then
        // overwritten and saved.
        android.content.Intent edit = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddCommonWordActivity.class)
                .putExtra("id", id).putExtra("content", "see you soon");
        AddCommonWordActivity add = Robolectric.buildActivity(AddCommonWordActivity.class, edit).setup().get();
        ((EditText) add.findViewById(R.id.et_content)).setText("see you later");
        add.findViewById(R.id.tv_confirm).performClick();
        Im.await(add::isFinishing);
        // Only the new text's presence on the server is checked, not whether the old phrase is
        // gone.
        assertTrue(TestSession.post("/ucenter/chat/getUserQuickWords", "token=" + token).toString().contains("see you later"));
    }

    /** Job 33: the chat's common-words button lists the phrases; sending one puts it in the chat with B. */
    @Test
    public void phraseSentFromTheChatReachesThePeer() {
        // B's array holds uid, session and token; A is the app's user, and the phrase is added to
        // A's list before the chat opens.
        String[] b = Im.device("13900000033");
        com.lannetro.soundscape.data.entity.UserEntity a = Im.login("13800000133");
        TestSession.post("/ucenter/chat/addUserQuickWords", "token=" + a.getToken() + "&content=on my way");
        com.lannetro.soundscape.cc.CcProxy.startImChatActivity(b[0], "B", 0);
        android.app.Activity chat = Im.started(com.lannetro.soundscape.app.web.SubPageActivity.class);
        Im.await(() -> Im.shows(chat.getWindow().getDecorView(), "B")); // loaded
        chat.findViewById(R.id.iv_common_words).performClick();
        // The chat's button starts CommonWordsActivity, and Im.started checks that it was the last
        // activity started.
        CommonWordsActivity words = Im.started(CommonWordsActivity.class);
        Im.await(() -> Im.shows(words.getWindow().getDecorView(), "on my way"));
        // The send image is clicked in the list, and B's history with A is then polled to see the
        // phrase arrive.
        words.findViewById(R.id.image_send).performClick();
        Im.await(() -> Im.history(b, a.getUid()).contains("on my way"));
        // The history text is the assertion message, so a failure shows what B holds.
        assertTrue(Im.history(b, a.getUid()), Im.history(b, a.getUid()).contains("on my way"));
    }
}
