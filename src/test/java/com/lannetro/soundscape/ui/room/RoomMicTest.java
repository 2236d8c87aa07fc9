/*
 * Robolectric tests of mic seats in a room. The tests cover taking, muting and leaving a seat from
 * the bottom bar, a host letting an applicant up, a host kicking a user off and locking the
 * emptied seat, and the voice engine's role after a switch to audience and back. Each test sets up
 * the room through the backend, enters it, acts on the screen, and then waits until the backend's
 * mic list (mics) and the seat list's text agree. The room field holds the entered screen, so the
 * @After hook can close it before leaving the room. close, row, pause, mics and click are static
 * so other room tests reuse them.
 */
package com.lannetro.soundscape.ui.room;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import backend.Backend;
import io.agora.rtc.Constants;

import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mic seats from the room's bottom bar (RoomBottomLayout) and seat list (LiveRoomMicListView), with the voice-engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoomMicTest {
    /**
     * Shared by the tests for tokens, room ids and room creation.
     */
    private final Backend b = TestSession.backend();
    /**
     * Set by each test once it enters a room, and closed in leave.
     */
    private Activity room;

    @After
    public void leave() throws Exception {
        close(room);
        leaveRoom();
    }

    @Test
    public void takeMicMuteAndLeaveIt() throws Exception {
        String host = TestSession.login("13900001511").getUid();
        String me = TestSession.login("13900001512").getUid();
        // A known nickname, so the seat list's text can be searched for this user.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + b.tokenOf(me) + "&nickname=麦上小王");
        int rid = b.createRoom(host, "麦位测试厅", "2");
        // Turns auto mic on as the room's owner, after which the first mic tap below puts this
        // user on a seat.
        TestSession.post("/usermic/voiceMic/setRoomAutoMic", "token=" + b.tokenOf(host) + "&rid=" + rid + "&status=1");
        // Taking a seat goes through the microphone, so recording permission is granted before the
        // room opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        room = enter(rid);
        View footer = room.findViewById(R.id.rfl_room_footer);
        View seats = room.findViewById(R.id.ll_live_room_content);
        await(() -> seatsShown(room, rid, me));
        footer.findViewById(R.id.ivMicStatus).performClick();
        await(() -> text(seats).contains("麦上小王") && mics(rid).contains("\"uid\":\"" + me + "\""));
        // Lets the bottom bar's click guards run out before the next tap on the same bar.
        pause();
        footer.findViewById(R.id.iv_mute).performClick();
        // A muted user shows 1 in both isMute and isAnchorMute in their mic list entry.
        await(() -> mics(rid).contains("\"isMute\":1,\"isAnchorMute\":1,\"uid\":\"" + me + "\""));
        pause();
        // A second tap while seated opens a confirm dialog, and the "确定" label is clicked in it.
        footer.findViewById(R.id.ivMicStatus).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        await(() -> !mics(rid).contains(me) && !text(seats).contains("麦上小王"));
    }

    @Test
    public void hostLetsAnApplicantUp() throws Exception {
        String guest = TestSession.login("13900001513").getUid();
        String g = "token=" + b.tokenOf(guest);
        TestSession.post("/ucenter/user/updateUserInfo", g + "&nickname=排麦小李");
        String me = TestSession.login("13900001514").getUid();
        int rid = b.createRoom(me, "主持测试厅", "2");
        // The owner takes the host seat first, which lets them manage the queue from the footer.
        UserInfoForHostDialogTest.hostSeat(rid, b.tokenOf(me));
        TestSession.post("/room/roomLive/enterRoom", g + "&rid=" + rid);
        // The guest enters and applies through the backend before the host opens the room, so the
        // applicant is already waiting.
        TestSession.post("/usermic/voiceMic/applyMic", g + "&rid=" + rid + "&num=-1");
        room = enter(rid);
        // As host, the mic button opens a window that holds the up-mic button, found with
        // RoomFloatTest.window.
        room.findViewById(R.id.rfl_room_footer).findViewById(R.id.ivMicStatus).performClick();
        await(() -> RoomFloatTest.window(R.id.iv_up_mic) != null);
        RoomFloatTest.window(R.id.iv_up_mic).performClick();
        View seats = room.findViewById(R.id.ll_live_room_content);
        await(() -> mics(rid).contains("\"uid\":\"" + guest + "\"") && text(seats).contains("排麦小李"));
    }

    @Test
    public void hostKicksAUserOffAndLocksTheSeat() throws Exception {
        String guest = TestSession.login("13900001515").getUid(), g = "token=" + b.tokenOf(guest);
        TestSession.post("/ucenter/user/updateUserInfo", g + "&nickname=下麦小张");
        String me = TestSession.login("13900001516").getUid();
        int rid = b.createRoom(me, "锁麦测试厅", "2");
        UserInfoForHostDialogTest.hostSeat(rid, b.tokenOf(me));
        TestSession.post("/room/roomLive/enterRoom", g + "&rid=" + rid);
        // The host puts the guest on a seat through the backend before entering, so the seat list
        // shows them once the room loads.
        TestSession.post("/usermic/voiceMic/operateUserMic", "token=" + b.tokenOf(me) + "&rid=" + rid + "&uid=" + guest + "&type=1");
        room = enter(rid);
        View seats = room.findViewById(R.id.ll_live_room_content);
        await(() -> text(seats).contains("下麦小张"));
        room.findViewById(R.id.rfl_room_footer).findViewById(R.id.ivMicStatus).performClick(); // MicManagerDialog, its seat page
        await(() -> RoomFloatTest.window(R.id.tv_mic_manager) != null);
        RoomFloatTest.window(R.id.tv_mic_manager).performClick();
        await(() -> RoomFloatTest.window(R.id.iv_mic_close) != null);
        // The seat manager's list is taken as the grandparent of the first close button found.
        RecyclerView rv = (RecyclerView) RoomFloatTest.window(R.id.iv_mic_close).getParent().getParent();
        await(() -> rv.getAdapter().getItemCount() > 1);
        View row = row(rv, 1); // under the host's row
        assertTrue(text(row).contains("下麦小张"));
        row.findViewById(R.id.iv_mic_close).performClick();
        await(() -> !mics(rid).contains(guest) && !text(seats).contains("下麦小张"));
        RecyclerView list = find(seats, RecyclerView.class);
        row(list, 0).performClick(); // the emptied seat 1: HostManagerDialog
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_room_manager_lock_mic) != null);
        TextView lock = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_room_manager_lock_mic);
        lock.performClick();
        // Seat 1's entry in the mic list now carries isLock 1.
        await(() -> mics(rid).contains("\"micNum\":1,\"micnum\":1,\"isLock\":1"));
        // Waits out the click guards before tapping the same seat again.
        pause();
        row(list, 0).performClick();
        // Once the seat is locked, the reopened manager's lock label reads "解锁".
        await(() -> "解锁".contentEquals(lock.getText()));
    }

    @Test
    public void micTakenAgainAfterAQuietSwitchToAudience() throws Exception {
        TestSession.login("13900001517");
        room = enter(b.roomIds().get(0));
        AgoraManager a = AgoraManager.getInstance();
        // Broadcaster, then audience, then broadcaster again; the engine's recorded role must end
        // as broadcaster.
        a.setClientRole(true);
        a.setClientRoleAudience();
        a.setClientRole(true);
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, a.getRtcEngine().role);
    }

    /** Ends a room screen, so its observers don't answer the next test's events. */
    static void close(Activity a) {
        // Drives pause, stop and destroy through Instrumentation only if the screen is not already
        // destroyed, so a second close does nothing to it.
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        if (!a.isDestroyed()) {
            in.callActivityOnPause(a);
            in.callActivityOnStop(a);
            in.callActivityOnDestroy(a);
        }
        // Walks a copy of WindowManagerGlobal's views, since removeView changes that list during
        // the loop and iterating it directly would throw ConcurrentModificationException.
        for (View v : new java.util.ArrayList<>(ReflectionHelpers.<java.util.List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"))) {
            Context c = v.getContext(); // its windows go with it, popups and dialogs included, as the system closes them
            while (c != a && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            // Removes, at once, any window whose context leads to this activity, and also its
            // decor view.
            if (c == a || v == a.getWindow().getDecorView()) WindowManagerGlobal.getInstance().removeView(v, true);
        }
    }

    /** A list's row, scrolled to and laid out (the stand-in layouts give rows the list's whole height). */
    static View row(RecyclerView list, int i) {
        // Scrolls to the row and lays the list out at 1280 high, so the view holder at position i
        // exists.
        list.scrollToPosition(i);
        layOut(list, 1280);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Lets the bottom bar's click guards (real and looper time) run out. */
    static void pause() throws InterruptedException {
        // Sleeps 1100 ms in wall time and also advances the looper clock 1100 ms, covering guards
        // timed on either clock.
        Thread.sleep(1100);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    static String mics(int rid) {
        // The mic list as raw JSON text; callers search it for substrings such as a uid or isLock.
        return TestSession.post("/usermic/voiceMic/getMicList", "rid=" + rid).toString();
    }

    /**
     * Searches depth-first for the first TextView whose text equals label and returns its
     * performClick result; a match with no listener returns false and the search goes on, and no
     * match at all gives false.
     */
    static boolean click(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
            if (click(((android.view.ViewGroup) v).getChildAt(i), label)) return true;
        return false;
    }
}
