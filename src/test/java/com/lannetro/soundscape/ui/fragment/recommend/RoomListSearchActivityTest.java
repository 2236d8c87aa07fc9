/*
 * Robolectric tests for RoomListSearchActivity. A search is submitted by sending IME_ACTION_SEARCH
 * to the search field after setting its text. The tests cover reaching the screen from the home
 * search entry, a text search that fills the room and user lists, a search by uid whose result row
 * highlights the ID, and a blank query that only shows a toast.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;
import com.lannetro.soundscape.ui.adpter.SearchRoomListAdapter;
import com.lannetro.soundscape.ui.adpter.SearchUserListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.lannetro.soundscape.ui.activity.home.MainNavActivityTest.started;
import static com.lannetro.soundscape.ui.activity.home.MainNavActivityTest.waitFor;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RoomListSearchActivityTest {
    @Test
    public void searchFindsRoomsAndUsersByText() throws Exception {
        String uid = TestSession.login("13900000830").getUid();
        // The nickname is changed with the token the backend holds for this uid.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + TestSession.backend().tokenOf(uid) + "&nickname=Zelda830");
        TestSession.backend().createRoom(uid, "Zelda的小屋", "2");
        FragmentActivity home = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        assertTrue(waitFor(() -> home.findViewById(R.id.cc_ll) != null));
        started("#");
        home.findViewById(R.id.cc_ll).performClick();
        // The search screen is built from the intent the home entry's click started, so the test
        // fails here if no such start happened.
        FragmentActivity a = Robolectric.buildActivity(RoomListSearchActivity.class, started("RoomListSearchActivity")).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        // The query is lower case while both the nickname and room title begin with "Zelda", so
        // each list is expected to match regardless of case, with exactly one hit.
        et.setText("zelda");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rooms = a.findViewById(R.id.rv_room), users = a.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> ((SearchRoomListAdapter) rooms.getAdapter()).getData().size() == 1
                && ((SearchUserListAdapter) users.getAdapter()).getData().size() == 1));
        assertEquals("Zelda的小屋", ((SearchRoomListAdapter) rooms.getAdapter()).getData().get(0).getMobilelivetitle());
        assertEquals("Zelda830", ((SearchUserListAdapter) users.getAdapter()).getData().get(0).getNickname());
        // The room section becomes visible once results arrive; the blank-query test expects it
        // GONE.
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_room).getVisibility());
    }

    @Test
    public void searchByIdHighlightsTheId() throws Exception {
        String uid = TestSession.login("13900000832").getUid();
        // A second login means the search runs as a different user from the uid searched for.
        TestSession.login("13900000833");
        FragmentActivity a = Robolectric.buildActivity(RoomListSearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        et.setText(uid);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView users = a.findViewById(R.id.rv_user);
        assertTrue(waitFor(() -> {
            // The list is measured and laid out on every poll because an unmeasured RecyclerView
            // binds no rows, so position 0 would never get a holder.
            users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            users.layout(0, 0, 1080, 1920);
            return users.findViewHolderForAdapterPosition(0) != null;
        }));
        CharSequence id = ((TextView) users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_id)).getText();
        assertEquals("ID: " + uid, id.toString());
        // The ID text must carry at least one ForegroundColorSpan, which is how the highlight is
        // detected.
        assertTrue(id instanceof Spanned && ((Spanned) id).getSpans(0, id.length(), ForegroundColorSpan.class).length > 0);
    }

    @Test
    public void blankQueryAsksForAKeywordAndSearchesNothing() throws Exception {
        TestSession.login("13900000831");
        FragmentActivity a = Robolectric.buildActivity(RoomListSearchActivity.class).setup().get();
        EditText et = a.findViewById(R.id.et_search);
        // Whitespace only must count as a blank query.
        et.setText("   ");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null));
        android.widget.TextView t = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        // The message is read from the toast's android message view when it has one, otherwise
        // from the plain toast text.
        assertEquals("请输入搜索关键字", t == null ? ShadowToast.getTextOfLatestToast() : t.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.fl_room).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.fl_user).getVisibility());
    }
}
