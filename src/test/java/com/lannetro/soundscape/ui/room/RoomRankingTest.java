/*
 * Robolectric test that a room screen recreated while its ranking sheet is open comes back with
 * its title loaded and the sheet closed. The test then checks that the sheet can be opened again.
 * sheet finds the RoomVipListDialog2 among the child fragments of the screen's added fragments.
 * shown reports whether that sheet's dialog exists and is showing.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.room.roomdialog.RoomVipListDialog2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.junit.Assert.*;

/** Room rankings (job 21): the ranking sheet opened from the room's head. */
@RunWith(RobolectricTestRunner.class)
public class RoomRankingTest {
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }

    @Test
    public void theRoomComesBackWhenTheDeviceTurnsWithTheRankingSheetOpen() throws Exception {
        TestSession.login("13900002101");
        Activity room = enter(TestSession.backend().roomIds().get(0));
        room.findViewById(R.id.tv_live_room_ranking_list).performClick();
        await(() -> shown(room) && text(sheet(room).getDialog().getWindow().getDecorView()).contains("富豪榜|"));
        Activity turned = RoomActivityTest.last.recreate().get(); // the room screen stops, as it does on a turn, and closes the sheet
        TextView name = turned.findViewById(R.id.tv_room_title);
        // Waits for the recreated screen's room title to be visible and non-empty before the sheet
        // is checked.
        await(() -> name.isShown() && name.length() > 0);
        assertFalse(shown(turned));
        turned.findViewById(R.id.tv_live_room_ranking_list).performClick();
        await(() -> shown(turned));
    }

    static boolean shown(Activity room) {
        DialogFragment d = sheet(room);
        return d != null && d.getDialog() != null && d.getDialog().isShowing();
    }

    static DialogFragment sheet(Activity room) {
        // Searches only one level down, in the child managers of added top-level fragments, and
        // returns the first sheet found or null.
        for (Fragment f : ((FragmentActivity) room).getSupportFragmentManager().getFragments())
            if (f.isAdded()) for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof RoomVipListDialog2) return (DialogFragment) c;
        return null;
    }
}
