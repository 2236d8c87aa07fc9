/*
 * Robolectric tests that minimise a room to a floating window over the home screen, tap that
 * window to restore the room, and then exit through the room menu while checking membership on the
 * server. Four more tests check that FloatNet requests the server refuses still call their
 * callback, with null. The helpers find a view by id across every attached window by reading
 * WindowManagerGlobal's private mViews list through reflection, so popup menus and the overlay
 * window can be searched as well as activities. The after-test hook leaves the room, so each test
 * can enter a fresh one.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.room.roomview.floatview.FloatNet;
import com.lannetro.soundscape.ui.room.roomview.floatview.FloatNetCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static com.lannetro.soundscape.ui.room.RoomMicTest.pause;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Leaving a room and minimising it to the floating window (RoomHeadWidget menu, FloatWindowUtil), then restoring it. */
@RunWith(RobolectricTestRunner.class)
public class RoomFloatTest {
    /**
     * Runs after every test, including failed ones, so a room still open does not carry into the
     * next test.
     */
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }

    @Test
    public void minimiseRestoreAndLeave() throws Exception {
        Backend b = TestSession.backend();
        String owner = TestSession.login("13900001520").getUid();
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + b.tokenOf(owner) + "&headimage=owner.png");
        int rid = b.createRoom(owner, "悬浮窗测试厅", "3");
        // This second login is the account that enters the room, and the membership checks below
        // look for its uid.
        String me = TestSession.login("13900001521").getUid();
        // Grants the overlay permission through the shadow settings before entering, so minimising
        // can draw the floating window.
        ShadowSettings.setCanDrawOverlays(true);
        Activity room = enter(rid);
        menu(room, R.id.tv_minimize);
        // Each check advances the main looper by 100 ms, so delayed work can run before the room
        // finishes.
        await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return room.isFinishing();
        });
        Robolectric.buildActivity(com.lannetro.soundscape.ui.activity.home.MainNavActivity.class).setup();
        // One-element array, so the lambda below can hand the found view back out.
        View[] flt = new View[1];
        // Requires both the float view and the room's welcome text under the same window root, so
        // a stray iv_float elsewhere does not count.
        await(() -> (flt[0] = window(R.id.iv_float)) != null && text(flt[0].getRootView()).contains("欢迎来到悬浮窗测试厅"));
        flt[0].getRootView().performClick();
        // Robolectric only records started activities, so the test reads the intent the click
        // fired and builds the activity from it itself.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), back.getComponent().getClassName());
        // Quoting the uid matches it as a whole JSON string, so uid 12 is not found inside "123".
        assertTrue(members(rid).contains("\"" + me + "\""));
        Activity again = Robolectric.buildActivity(RoomActivity.class, back).setup().get();
        pause();
        menu(again, R.id.tv_exit);
        // Waits for both the local finish and the server's removal of the member, because they
        // happen separately.
        await(() -> again.isFinishing() && !members(rid).contains("\"" + me + "\""));
        RoomMicTest.close(room);
        RoomMicTest.close(again);
    }

    @Test
    public void refusedPreDownMicStillAnswers() throws Exception {
        answersNull("13900001522", cb -> new FloatNet().preDownMic(TestSession.backend().roomIds().get(0), cb)); // not on a seat
    }

    @Test
    public void refusedWheatRequestStillAnswers() throws Exception {
        answersNull("13900001523", cb -> new FloatNet().anchorUpAndDownWheat(1, "", TestSession.backend().roomIds().get(0), 0, "", "", cb)); // not the room's owner
    }

    @Test
    public void refusedGetPreDownMicStillAnswers() throws Exception {
        answersNull("13900001524", cb -> new FloatNet().getPreDownMic("", TestSession.backend().roomIds().get(0), cb)); // not on a seat
    }

    @Test
    public void refusedRoomTokenStillAnswers() throws Exception {
        answersNull("13900001525", cb -> new FloatNet().getRoomToken("0", cb)); // no such room
    }

    /** Sends a request that the server refuses for this account; its callback must still answer, with null. */
    private static void answersNull(String phone, java.util.function.Consumer<FloatNetCallback> request) throws Exception {
        TestSession.login(phone);
        // Starts with a non-null marker, so only a callback answering null ends the wait; if the
        // callback is never called, the wait never succeeds.
        Object[] got = {"none"};
        request.accept(d -> got[0] = d);
        await(() -> got[0] == null);
    }

    /** Opens the room's top-right menu and taps an entry of it. */
    static void menu(Activity room, int entry) throws Exception {
        // The quit button opens the menu rather than leaving, and the entries appear in a popup
        // window that window() searches.
        room.findViewById(R.id.ib_live_room_quit).performClick();
        await(() -> window(entry) != null);
        pause();
        window(entry).performClick();
    }

    /** The view with this id in any window shown now (popups, dialogs and the floating window included). */
    static View window(int id) {
        List<View> l = windows(id);
        return l.isEmpty() ? null : l.get(0);
    }

    static List<View> windows(int id) {
        List<View> out = new ArrayList<>();
        // Iterates over a copy, because clicks and layout can add or remove windows while the tree
        // is walked; detached roots are skipped.
        for (View r : new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")))
            if (r.isAttachedToWindow()) collect(r, id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // Depth-first with the parent before its children, so window() returns the first match in
        // tree order.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }
}
