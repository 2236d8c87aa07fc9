/*
 * Robolectric tests that drive a room screen's head bar and its popup menu against the test
 * backend: favouriting the room, sharing it to the first listed platform, opening the report
 * screen, and exiting through the menu. Each test logs in through TestSession and enters a room
 * with RoomActivityTest's enter. It then acts on the screen and waits with await until the screen
 * or the backend agrees. menu opens the popup and returns its content view, so menu items are
 * found by id inside it. hot reads a room's hot value from the home room list, so the share test
 * can compare the value before and after sharing.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.fragment.square.OtherJubaoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Favourite, share and report a room (job 28), from the room's head bar and its menu. */
@RunWith(RobolectricTestRunner.class)
public class RoomHeadWidgetTest {
    @After
    public void leave() throws Exception {
        // Runs after each test, whether it passed or failed, so the next test does not start
        // inside this test's room.
        RoomActivityTest.leaveRoom();
    }


    @Test
    public void favouriteShareAndReportTheRoom() throws Exception {
        String tok = TestSession.login("13900002801").getToken();
        int rid = TestSession.backend().roomIds().get(2);
        Activity room = enter(rid);
        await(() -> text(room.getWindow().getDecorView()).contains("欢乐派对")); // the room and its favourite state have loaded
        // Drains the main looper so work queued while the room loaded has run before the favourite
        // button is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        room.findViewById(R.id.ib_live_room_collection).performClick();
        // The favourite is checked at the backend rather than on screen: isCollect is polled with
        // this user's token and room id until it reports 1.
        await(() -> TestSession.post("/ucenter/collect/isCollect", "token=" + tok + "&collectrid=" + rid).toString().contains("\"isCollect\":1"));
        await(() -> room.findViewById(R.id.ib_live_room_collection).getVisibility() == View.GONE);

        // Read before sharing so the wait below can demand a higher value afterwards.
        long hot = hot(rid);
        menu(room).findViewById(R.id.tv_share).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_platform) != null);
        RecyclerView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.rv_platform);
        // The dialog's list is measured and laid out by hand at 1000 by 300;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        platforms.measure(0, 0);
        platforms.layout(0, 0, 1000, 300);
        platforms.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both must hold: the success toast is shown and the room's hot value has risen above the
        // one read before sharing.
        await(() -> toast().contains("分享成功") && hot(rid) > hot);

        menu(room).findViewById(R.id.tv_report).performClick();
        // Report starts a screen instead of opening a dialog, so the started intent recorded by
        // Robolectric is read and its target and extras are checked.
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OtherJubaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("room", report.getStringExtra("type"));
        assertEquals(String.valueOf(rid), report.getStringExtra("rid"));
    }

    @Test
    public void exitFromTheMenuLeavesNoLoadForTheGoneRoom() throws Exception {
        TestSession.login("13900002802");
        Activity room = enter(TestSession.backend().roomIds().get(1));
        await(() -> text(room.getWindow().getDecorView()).contains("深夜电台"));
        View menu = menu(room);
        RecyclerView recommended = menu.findViewById(R.id.rv_recommend);
        // Waits for recommendations to load, so there is a row to bind after the room is gone.
        await(() -> recommended.getAdapter().getItemCount() > 0);
        menu.findViewById(R.id.tv_exit).performClick();
        await(room::isFinishing);
        // Destroys the room screen and removes its windows, so the bind below runs against a room
        // that no longer exists.
        RoomMicTest.close(room);
        RecyclerView.Adapter a = recommended.getAdapter(); // the list binds a row after its room is gone
        // Binds row 0 into a fresh view holder; the test passes only if this completes without
        // throwing.
        a.bindViewHolder(a.createViewHolder(recommended, a.getItemViewType(0)), 0);
    }

    /** The head bar's right button opens the room menu (exit, minimise, share, report). */
    static View menu(Activity room) throws Exception {
        // Sleeps in wall-clock time, not looper time, before tapping; the popup must be showing
        // before its content view is handed back.
        Thread.sleep(800);
        room.findViewById(R.id.ib_live_room_quit).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Thread.sleep(800);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static long hot(int rid) {
        // Asks for up to 99 rooms of tab 1 and searches the response as plain JSON text.
        String card = TestSession.post("/room/roomList/getHomeRoomList", "room_tab=1&pagesize=99").toString();
        // Cuts the text at this room's "rid":"<rid>" entry, so the regex below finds this room's
        // hot value first; if the room is not in the list, indexOf gives -1 and substring throws.
        card = card.substring(card.indexOf("\"rid\":\"" + rid + "\""));
        // Takes the digits of the first hot_value after the cut, with (?s) letting the lazy match
        // cross line breaks; for text like "rid":"7",...,"hot_value":120 this returns 120.
        return Long.parseLong(card.replaceFirst("(?s).*?\"hot_value\":(\\d+).*", "$1"));
    }
}
