/*
 * Robolectric tests of the user card that a host opens in a room: following from the card, muting
 * and unmuting a user, and kicking them out. The helpers are shared with other room tests. guest
 * registers a second account through SMS login and names it. hostRoom logs in, creates a room,
 * lets the guests enter, takes the host seat and opens the room screen. It stores the room id in
 * the static rid, which later calls in this class and in other tests read. card sends the
 * show-user-info event and waits for the card dialog.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.utils.RoomEventUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** User card in a room (job 19): opened from a user's name in the room, as the host. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoForHostDialogTest {
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }


    @Test
    public void hostFollowsAUserFromTheirCard() throws Exception {
        String[] other = guest("13900001901");
        Activity room = hostRoom("13900001902", other);
        Dialog card = card(other[0]);
        assertTrue(text(card.getWindow().getDecorView()).contains(other[2]));
        card.findViewById(R.id.tv_follow).performClick();
        String me = AppMemContext.getUserEntiry().getUid();
        // The follow is checked on the other user's fans list, which must come to hold this host's
        // uid.
        await(() -> TestSession.post("/ucenter/follow/fansList", "token=" + other[1]).toString().contains("\"" + me + "\""));
        card.findViewById(R.id.civ_head).performClick(); // the profile opens
        // Tapping the avatar starts the profile screen, whose intent carries the user's uid.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().toUri(0).contains(other[0]));
    }

    @Test
    public void hostMutesUnmutesAndKicksAUser() throws Exception {
        String[] other = guest("13900001903");
        Activity room = hostRoom("13900001904", other);
        // The first pass expects the mute label and then is_banspeek true; the second expects the
        // unmute label and then false.
        for (String label : new String[]{"禁言", "解除禁言"}) {
            Thread.sleep(1500);
            // A fresh card is opened on each pass, so its label reflects the state after the last
            // change.
            TextView mute = card(other[0]).findViewById(R.id.tv_mute);
            await(() -> label.contentEquals(mute.getText()));
            mute.performClick();
            String state = "\"is_banspeek\":" + label.equals("禁言");
            // The mute state is read from the guest's own room token response.
            await(() -> TestSession.post("/room/roomLive/getRoomToken", "rid=" + rid + "&token=" + other[1]).toString().contains(state));
        }
        Thread.sleep(1500);
        // Kicking asks to confirm in a GeneralDialog, and confirming removes the user from the
        // room's members.
        card(other[0]).findViewById(R.id.tv_click_out).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof GeneralDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_certification).performClick();
        await(() -> !members(rid).contains("\"" + other[0] + "\""));
    }

    // ---- helpers ----

    /** A second device's account that has entered no room yet: {uid, token, nickname}. */
    static String[] guest(String phone) {
        // Asks the backend to send an SMS code, then logs in with the last code the backend issued
        // for this phone.
        TestSession.post("/common/message/msgLoginSend", "mobile=" + phone);
        com.google.gson.JsonObject u = TestSession.post("/oAuth/regLogin/login", "mobile=" + phone + "&icode=" + TestSession.backend().lastSmsCode(phone)).getAsJsonObject("data");
        String tok = u.get("token").getAsString();
        // The nickname is "客" plus the phone's last four digits; for 13900001901, substring(7)
        // gives 1901, so the name is 客1901.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + tok + "&nickname=客" + phone.substring(7) + "&sex=1");
        // The nickname is built here rather than read back from the server.
        return new String[]{u.get("uid").getAsString(), tok, "客" + phone.substring(7)};
    }

    /**
     * Overwritten by each hostRoom call; other tests read it after calling hostRoom.
     */
    static int rid;

    /** Logs in, opens a room of one's own from the main screen, and lets the guests enter it. */
    static Activity hostRoom(String phone, String[]... guests) throws Exception {
        // The title holds the owner's uid, so the wait below matches this room and no other.
        String me = TestSession.login(phone).getUid(), title = "房管" + me;
        rid = TestSession.backend().createRoom(me, title, "2");
        // The guests enter before the host opens the screen, so they are members when it loads.
        for (String[] g : guests) TestSession.post("/room/roomLive/enterRoom", "rid=" + rid + "&token=" + g[1]);
        hostSeat(rid, TestSession.backend().tokenOf(me));
        Activity a = enter(rid);
        // Returns only once the room's title shows on screen.
        await(() -> text(a.getWindow().getDecorView()).contains(title));
        return a;
    }

    /** The owner sits on the host seat, from which the room is run. */
    static void hostSeat(int rid, String token) {
        TestSession.post("/room/roomLive/enterRoom", "rid=" + rid + "&token=" + token);
        // After entering, the owner takes the host seat with liveMic type 1.
        TestSession.post("/usermic/liveMic/live", "rid=" + rid + "&type=1&token=" + token);
    }

    /** Clicks a user's name in the room: the card opens with their data. */
    static Dialog card(String uid) throws Exception {
        // Sends the room's show-user-info event with the uid instead of tapping a name, then waits
        // for a showing dialog with a follow button.
        LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, uid);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_follow) != null);
        return ShadowDialog.getLatestDialog();
    }
}
