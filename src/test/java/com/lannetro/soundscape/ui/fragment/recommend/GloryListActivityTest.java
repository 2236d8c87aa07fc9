/*
 * Robolectric tests for the honour board screen. The first opens GloryListActivity directly and
 * waits for one tab and as many rows as the test backend has rooms. The second starts in the main
 * hall and puts a freshly created room online by having its host enter it. It then reaches the
 * board through the hall's rank strip and taps two ranked rows, expecting a RoomActivity start
 * only for the online room. The started and waitFor helpers come from MainNavActivityTest.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannetro.soundscape.ui.activity.home.MainNavActivityTest.started;
import static com.lannetro.soundscape.ui.activity.home.MainNavActivityTest.waitFor;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GloryListActivityTest {
    @Test
    public void honourBoardListsTheRankedHosts() throws Exception {
        TestSession.login("13900000840");
        // The expected row count is the backend's room count, read before the screen loads.
        int rooms = TestSession.backend().roomIds().size();
        FragmentActivity a = Robolectric.buildActivity(GloryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GloryListActivity.class)).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        RecyclerView list = a.findViewById(R.id.recycler);
        assertTrue(waitFor(() -> tabs.getTabCount() == 1 && list.getAdapter() != null && list.getAdapter().getItemCount() == rooms));
        // The single tab uses a custom view whose tv_tab text holds the board's title.
        assertEquals("荣耀榜", ((android.widget.TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab)).getText().toString());
    }

    @Test
    public void onlyAnOnlineHostsRoomIsEnteredFromTheBoard() throws Exception {
        com.lannetro.soundscape.data.entity.UserEntity host = TestSession.login("13900000841");
        int rid = TestSession.backend().createRoom(host.getUid(), "荣耀在线房", "1");
        // The host entering its own room is what makes it the online room the second row expects
        // to open.
        TestSession.post("/room/roomLive/enterRoom", "token=" + host.getToken() + "&rid=" + rid);
        FragmentActivity main = Robolectric.buildActivity(com.lannetro.soundscape.ui.activity.home.MainNavActivity.class).setup().get();
        assertTrue(waitFor(() -> RoomListFragmentTest.page(main, RoomRecommendFragment.class) != null));
        android.view.View hall = RoomListFragmentTest.page(main, RoomRecommendFragment.class).getView();
        // rvNotice is a container; its first child is the scrolling strip of ranks.
        RecyclerView strip = (RecyclerView) ((android.view.ViewGroup) hall.findViewById(R.id.rvNotice)).getChildAt(0);
        assertTrue(waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0)); // the ranks have come: the strip opens the board
        started("#");
        hall.findViewById(R.id.llfa).performClick(); // the hall's board strip
        Intent board = started("GloryListActivity");
        assertNotNull(board);
        FragmentActivity a = Robolectric.buildActivity(GloryListActivity.class, board).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        // More than one row is needed, since both titles below must be present.
        assertTrue(waitFor(() -> list.getAdapter() instanceof com.lannetro.soundscape.ui.adpter.HonorAdapter && list.getAdapter().getItemCount() > 1));
        java.util.List<?> rows = ((com.lannetro.soundscape.ui.adpter.HonorAdapter) list.getAdapter()).getData();
        started("#");
        for (String title : new String[]{"深夜电台", "荣耀在线房"}) {
            int pos = 0;
            while (!title.equals(((com.lannetro.soundscape.data.entity.HomeRollRankEntity.HonorRankDTO) rows.get(pos)).getDescribe())) pos++;
            // Rows off screen have no view holder, so the list is scrolled first and the holder is
            // polled for before the click.
            list.scrollToPosition(pos);
            int p = pos;
            assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(p) != null));
            list.findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.cl).performClick();
            // The wait argument is 600 for the online room and 60 for the other one.
            Intent room = started("RoomActivity", title.equals("荣耀在线房") ? 600 : 60);
            // The title is the failure message: an intent must appear exactly when the title is
            // the online room, so 深夜电台 must not open a room.
            assertEquals(title, title.equals("荣耀在线房"), room != null);
        }
    }
}
