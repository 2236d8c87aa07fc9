package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.service.NotificationService;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.testing.Wait;
import com.lannetro.soundscape.ui.room.roomentity.RoomLiveManager;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;
import com.lannetro.soundscape.utils.EnterRoomHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Voice room: entered from the main screen's deep link through EnterRoomHelper and the cp_lroom routes. */
@RunWith(RobolectricTestRunner.class)
public class RoomActivityTest {
    private final Backend b = TestSession.backend();

    @Test
    public void enterRoomShowsItAndJoinsIt() throws Exception {
        String me = TestSession.login("13900001401").getUid();
        int rid = b.roomIds().get(0);
        Activity room = enter(rid);
        await(() -> text(room.getWindow().getDecorView()).contains("甜甜的交友厅"));
        assertTrue(members(rid).contains("\"" + me + "\""));
    }

    @Test
    public void lockedRoomAsksForThePassword() throws Exception {
        TestSession.login("13900001402");
        int rid = b.roomIds().get(1);
        b.lockRoom(rid, "2468");
        openMain(rid);
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText pwd = find(d.getWindow().getDecorView(), EditText.class);
        pwd.setText("1111");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> toast().contains("密码错误"));
        assertTrue(d.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        pwd.setText("2468");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !d.isShowing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), next.getComponent().getClassName());
        b.lockRoom(rid, null);
    }

    @Test
    public void anotherRoomEnteredFromAboveTheRoomReplacesIt() throws Exception {
        String me = TestSession.login("13900001403").getUid();
        int rid = b.roomIds().get(0), other = b.roomIds().get(2);
        Activity room = enter(rid);
        EnterRoomHelper.enterRoom(room, String.valueOf(other), 1); // as a screen above the room does: the room is left first
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(RoomActivity.class.getName()));
        last.newIntent(next[0]); // the running room screen is singleTask
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        service = Robolectric.buildService(NotificationService.class, started).create();
        manager = ReflectionHelpers.getField(service.get(), "roomLiveManager");
        service.startCommand(0, 2);
        await(() -> text(room.getWindow().getDecorView()).contains("欢乐派对") && !text(room.getWindow().getDecorView()).contains("甜甜的交友厅"));
        await(() -> members(other).contains("\"" + me + "\""));
    }

    // ---- helpers ----

    static MainNavActivity openMain(int rid) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MainNavActivity.class).putExtra("rid_tpns", String.valueOf(rid));
        return Robolectric.buildActivity(MainNavActivity.class, in).setup().get();
    }

    /** The controller of the room enter() built last (a test destroys it when done). */
    static org.robolectric.android.controller.ActivityController<RoomActivity> last;

    /**
     * Opens the room the way a push link does, builds the RoomActivity it starts and waits, as a user does before a tap,
     * until the room's info has arrived and its head shows the room's name.
     */
    static Activity enter(int rid) throws Exception {
        openMain(rid);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(RoomActivity.class.getName()));
        org.robolectric.android.controller.ActivityController<RoomActivity> c = Robolectric.buildActivity(RoomActivity.class, next[0]).create();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<NotificationService> started = Robolectric.buildService(NotificationService.class, service).create();
        manager = ReflectionHelpers.getField(started.get(), "roomLiveManager");
        RoomActivityTest.service = started.startCommand(0, 1);
        Activity room = (last = c).start().resume().visible().get();
        TextView name = room.findViewById(R.id.tv_room_title);
        await(() -> name.isShown() && name.length() > 0);
        return room;
    }

    /** The room service enter() started last, and the room manager it made. */
    static ServiceController<NotificationService> service;
    static RoomLiveManager manager;

    @After
    public void leave() throws Exception {
        leaveRoom();
    }

    /**
     * Leaves the room the way the system ends it: the room activity and the room service are destroyed, and the test
     * waits until the room manager's teardown (posted from its own thread) has run, so that it can't reach the next room.
     */
    static void leaveRoom() throws Exception {
        if (service != null) service.destroy();
        if (manager != null) await(() -> !manager.mHt.isAlive());
        if (last != null) RoomMicTest.close(last.get());
        last = null;
        service = null;
        manager = null;
    }

    static String members(int rid) {
        return TestSession.post("/room/roomLive/getUserList", "rid=" + rid).toString();
    }

    /**
     * Whether the room's seats show its seat list and uid's chat socket is in, as a user sees the room before tapping a seat: a
     * list still on its way would say "not on a seat" after the tap and take the user down again, a seat push before the socket
     * is lost.
     */
    static boolean seatsShown(Activity room, int rid, String uid) {
        return find(room.getWindow().getDecorView(), LiveRoomMicListView.class).getmOnlineMicList().stream().anyMatch(m -> m.getMicNum() != null)
                && TestSession.backend().inChat(rid, uid);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        if (!Wait.until(done, Duration.ZERO)) fail("timed out");
    }

    static String text(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(text(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** A list on a plain screen, showing this adapter's rows. */
    static RecyclerView shownList(RecyclerView.Adapter<?> adapter) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        return list;
    }

    /** Lays the list out at a phone's width, so its rows are bound. */
    static void layOut(View list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
    }

    /** The texts of all toasts this test has shown (a later one, from the room's other events, may hide the one looked for). */
    static String toast() {
        StringBuilder out = new StringBuilder();
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            out.append(t.getView() != null ? text(t.getView()) : ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(t), "text")).append('|');
        return out.toString();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
