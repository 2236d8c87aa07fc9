/*
 * Robolectric test of the heartbeat scene in a hosted room. Two guests take seats 1 and 3, and the
 * host starts the scene from the manage sheet. step then moves the game on one stage at a time,
 * while the guests pick each other's seats through the backend. The test passes once the seat list
 * text shows each guest's pick and the seat adapter holds the result animations. step reads the
 * room's RoomViewModel and waits for the given stage and the next-stage button before pressing it
 * and confirming.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.view.View;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomadapter.LiveRoomMicAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static com.lannetro.soundscape.ui.room.RoomPkTest.tap;

/** Heartbeat scene (job 25): the host opens it from the manage sheet, moves it to picking, guests pick each other, and the match shows on their seats. */
@RunWith(RobolectricTestRunner.class)
public class RoomHeartbeatTest {
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }

    @Test
    public void hostRunsTheSceneAndAMutualPickShows() throws Exception {
        String[] g1 = UserInfoForHostDialogTest.guest("13900002501"), g2 = UserInfoForHostDialogTest.guest("13900002502");
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002503", g1, g2);
        String rid = "rid=" + UserInfoForHostDialogTest.rid;
        // Turns auto mic on as the logged-in host, whose token is looked up by uid, after which
        // the guests' applyMic calls below put them on seats.
        TestSession.post("/usermic/voiceMic/setRoomAutoMic", rid + "&status=1&token=" + TestSession.backend().tokenOf(AppMemContext.getUserEntiry().getUid()));
        View seats = room.findViewById(R.id.ll_live_room_content);
        // Waits until the host is in the room's chat, so the scene's pushes reach the screen.
        RoomPkTest.chatUp();
        TestSession.post("/usermic/voiceMic/applyMic", rid + "&num=1&token=" + g1[1]);
        TestSession.post("/usermic/voiceMic/applyMic", rid + "&num=3&token=" + g2[1]);
        await(() -> text(seats).contains(g2[2]));
        ManagerDialogTest.sheet(room).findViewById(R.id.tv_dialog_room_manager_heart).performClick();
        tap(R.id.tv_start);
        tap(R.id.tv_message_confirm);
        step(room, 1);
        // Guest 1 picks seat 3, which is guest 2's; this is polled until the backend accepts it
        // with code 200 after the stage has moved on.
        await(() -> TestSession.post("/game/grapHatGame/setHeartBeatGuest", rid + "&micNum=3&token=" + g1[1]).get("code").getAsInt() == 200);
        // Guest 2 picks seat 1 back, which makes the pick mutual.
        TestSession.post("/game/grapHatGame/setHeartBeatGuest", rid + "&micNum=1&token=" + g2[1]);
        step(room, 2);
        // Each seat's text carries the guest's name followed by the picked seat, for example guest
        // 1's name then |3|.
        await(() -> text(seats).contains(g1[2] + "|3|") && text(seats).contains(g2[2] + "|1|"));
        // The seat list's adapter is a private field, read by reflection.
        LiveRoomMicAdapter seatList = ReflectionHelpers.getField(find(room.getWindow().getDecorView(), LiveRoomMicListView.class), "mLiveRoomMicAdapter");
        await(() -> seatList.getHeartResultSvgaEntity() != null); // the result's animations
    }

    /** Once the room is at the given stage, the host moves it on with the next-stage button. */
    static void step(Activity room, int stage) throws Exception {
        RoomViewModel vm = RoomExtrasTest.viewModel(room);
        // Waits for both the stage number in the view model and the next-stage button being shown,
        // so the tap below lands on a visible button.
        await(() -> vm.getRoomInfoGameStatus() == stage && room.findViewById(R.id.img_next_heart).isShown());
        room.findViewById(R.id.img_next_heart).performClick();
        tap(R.id.tv_message_confirm);
    }
}
