/*
 * Robolectric tests of team wars in a room. The first has the host start a war from the manage
 * sheet and a guest's gift score it. The second has the host accept another room's challenge. The
 * third checks that closing the result dialog leaves the seat data unchanged. The tests drive the
 * backend by posts and end a war with endPk, then read dialogs through dialog, which returns the
 * latest dialog only if it is showing and contains a given view id. tap waits for such a dialog
 * and clicks the view, result reads the resource behind the result image, and chatUp waits until
 * the user is in the room's chat.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.utils.LiveGroupManager;
import com.lannetro.soundscape.utils.RoomEventUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Room PK (job 24): a team war started from the manage sheet, or a war with another room accepted; gifts score, and the result shows when time is up. */
@RunWith(RobolectricTestRunner.class)
public class RoomPkTest {
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }

    @Test
    public void hostRunsATeamWarAndItsResultIsShown() throws Exception {
        Backend b = TestSession.backend();
        String[] g = UserInfoForHostDialogTest.guest("13900002401");
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002402", g);
        chatUp();
        int rid = UserInfoForHostDialogTest.rid;
        // Opens the war from the manage sheet, then starts it and confirms in the dialogs that
        // follow.
        ManagerDialogTest.sheet(room).findViewById(R.id.tv_dialog_room_manager_pk).performClick();
        tap(R.id.tv_pk_btn);
        tap(R.id.tv_message_confirm);
        View pk = room.findViewById(R.id.team_pk_view);
        await(() -> pk.isShown() && text(room.getWindow().getDecorView()).contains("进行中"));
        String me = AppMemContext.getUserEntiry().getUid();
        // The host takes seat 1 through the backend with their own token.
        TestSession.post("/usermic/voiceMic/applyMic", "rid=" + rid + "&num=1&token=" + b.tokenOf(me));
        // The guest gets 30 coins and sends three of gift 1002 to the host; the score the test
        // expects is 30.
        b.addCoins(g[0], 30);
        TestSession.post("/gift/sendGift/send", "rid=" + rid + "&dstuid=" + me + "&gid=1002&count=3&token=" + g[1]);
        // The war view's text starts with the host side's 30 and the other side's 0.
        await(() -> text(pk).startsWith("30||0|"));
        b.endPk(rid); // its time is up
        await(() -> dialog(R.id.iv_pk_result) != null);
        assertEquals(R.mipmap.ic_blue_victor, result());
        // Advances looper time four seconds so the result image gives way to the score dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        await(() -> dialog(R.id.pk_blue_num) != null);
        assertEquals("30", ((TextView) dialog(R.id.pk_blue_num).findViewById(R.id.pk_blue_num)).getText().toString());
    }

    @Test
    public void hostAcceptsAnotherRoomsChallengeAndSeesTheWarsResult() throws Exception {
        Backend b = TestSession.backend();
        String[] a = UserInfoForHostDialogTest.guest("13900002403");
        int ra = b.createRoom(a[0], "对面厅", "2");
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002404");
        int rid = UserInfoForHostDialogTest.rid;
        chatUp();
        await(() -> String.valueOf(rid).equals(LiveGroupManager.Companion.getInstance().getCurrentGroupId())); // war notices come through the room's IM group
        // The other room's owner challenges this room with a game length of 15 through the
        // backend.
        TestSession.post("/game/teamWarGame/sendGauntlet", "rid=" + ra + "&invite_rid=" + rid + "&gameLen=15&token=" + a[1]);
        // The host accepts the challenge in the dialog it opens.
        tap(R.id.tv_about_ok);
        View pk = room.findViewById(R.id.team_pk_view);
        await(() -> pk.isShown() && text(room.getWindow().getDecorView()).contains("对面厅"));
        b.addCoins(a[0], 30);
        // The gift goes to the other room's owner in their own room, so the 30 points score for
        // the other side.
        TestSession.post("/gift/sendGift/send", "rid=" + ra + "&dstuid=" + a[0] + "&gid=1002&count=3&token=" + a[1]);
        await(() -> text(pk).contains("30"));
        b.endPk(rid);
        await(() -> dialog(R.id.iv_pk_result) != null);
        // The other side scored and this room did not, so the result image is this room's defeat.
        assertEquals(R.mipmap.ic_this_hall_failure, result());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> dialog(R.id.leftName) != null);
        // The result dialog lists the other room's ID followed by its 30 points.
        assertTrue(text(dialog(R.id.leftName).getWindow().getDecorView()).contains("|ID" + ra + "|30|"));
    }

    @Test
    public void closingTheTeamWarResultKeepsTheSeats() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002405");
        RecyclerView list = find(room.getWindow().getDecorView(), LiveRoomMicListView.class).findViewById(R.id.rv_list);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The adapter's own data list is passed on unchanged, so any change the result dialog
        // makes to it shows in its size.
        List<?> seats = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        int n = seats.size();
        // Posts the team war result event with that list as its payload.
        LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_TEAM_PK_WIN_RESULT, seats); // as the seats' view does when a team war ends
        await(() -> dialog(R.id.pk_blue_num) != null);
        dialog(R.id.pk_blue_num).dismiss();
        shadowOf(getMainLooper()).idle();
        // Closing the dialog must leave the list at the size it had before the event.
        assertEquals(n, seats.size());
    }

    static Dialog dialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is showing and contains the view id; callers await
        // a non-null result.
        return d != null && d.isShowing() && d.findViewById(id) != null ? d : null;
    }

    static int result() { // the image PkResultDialog shows
        // Robolectric records which resource a drawable was created from, so the image can be
        // compared with a mipmap id.
        return shadowOf(((ImageView) dialog(R.id.iv_pk_result).findViewById(R.id.iv_pk_result)).getDrawable()).getCreatedFromResId();
    }

    /** Waits until the room's chat socket has taken the user in, so that the room's pushes reach the app. */
    static void chatUp() throws Exception {
        await(() -> TestSession.backend().inChat(UserInfoForHostDialogTest.rid, AppMemContext.getUserEntiry().getUid()));
    }

    static void tap(int id) throws Exception {
        // Waits until a showing dialog holds the view, then clicks that view.
        await(() -> dialog(id) != null);
        dialog(id).findViewById(id).performClick();
    }
}
