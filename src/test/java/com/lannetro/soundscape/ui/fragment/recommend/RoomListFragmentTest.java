/*
 * Robolectric tests for the room lists inside MainNavActivity, plus static helpers that other
 * tests reuse. page finds a fragment of a given class that already has a view by walking every
 * fragment manager depth first through pages. titles reads the shown room titles from a list's
 * adapter, and served asks the server directly for a tab's titles, so the tests can check shown
 * titles against served ones. roomsEntered drains the started-activity queue and collects the rid
 * of each RoomActivity start. The tests cover the recommend page's banner, rank strip and
 * random-room button, favourites taps, and category pages that list only their own tab.
 */
package com.lannetro.soundscape.ui.fragment.recommend;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;
import com.lannetro.soundscape.ui.adpter.RoomListAllAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.entity.HomeRoomListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.lannetro.soundscape.ui.activity.home.MainNavActivityTest.started;
import static com.lannetro.soundscape.ui.activity.home.MainNavActivityTest.waitFor;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RoomListFragmentTest {
    /**
     * Returns the first match in pages order, or null when none has a view yet, so callers can
     * poll it inside waitFor and then use getView safely.
     */
    public static <T extends Fragment> T page(FragmentActivity a, Class<T> c) {
        for (Fragment p : pages(a.getSupportFragmentManager())) if (c.isInstance(p) && p.getView() != null) return c.cast(p);
        return null;
    }

    /** The screen's fragments, those of the room list's own pager included. */
    static List<Fragment> pages(androidx.fragment.app.FragmentManager fm) {
        // Parents are added before their children, so the result is a depth-first walk of the
        // fragment tree.
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            // Only added fragments are descended into, since a child fragment manager cannot be
            // taken from a fragment that is not attached.
            if (f.isAdded()) out.addAll(pages(f.getChildFragmentManager()));
        }
        return out;
    }

    /**
     * Gives an empty list until the adapter is a RoomListAllAdapter. The fragment must already
     * have a view, which page ensures.
     */
    static List<String> titles(Fragment f) {
        List<String> out = new ArrayList<>();
        RecyclerView r = f.getView().findViewById(R.id.recy_room_list);
        if (r.getAdapter() instanceof RoomListAllAdapter)
            for (HomeRoomListEntity.RoomListDTO d : ((RoomListAllAdapter) r.getAdapter()).getData()) out.add(d.getMobile_live_title());
        return out;
    }

    /** The titles the server lists for a tab ("" for all); earlier tests' rooms may come first. */
    static List<String> served(String tab) {
        List<String> out = new ArrayList<>();
        // pagesize=100 asks for the whole list in one page; each entry's mobile_live_title becomes
        // one string, in server order.
        TestSession.post("/room/roomList/getHomeRoomList", "pagesize=100&room_tab=" + tab).getAsJsonObject("data").getAsJsonArray("room_list")
                .forEach(r -> out.add(r.getAsJsonObject().get("mobile_live_title").getAsString()));
        return out;
    }

    @Test
    public void recommendedRoomsWithBannerRankStripAndRandomRoom() throws Exception {
        TestSession.login("13900000810");
        FragmentActivity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        // containsAll checks that every shown title is among the served ones, not equality,
        // because rooms made by earlier tests may be served as well.
        assertTrue(waitFor(() -> page(a, RoomRecommendFragment.class) != null && !titles(page(a, RoomRecommendFragment.class)).isEmpty()
                && served("").containsAll(titles(page(a, RoomRecommendFragment.class)))));
        View v = page(a, RoomRecommendFragment.class).getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.banner).getVisibility());
        // The rank strip is the first child of the rvNotice container.
        RecyclerView strip = (RecyclerView) ((ViewGroup) v.findViewById(R.id.rvNotice)).getChildAt(0);
        assertTrue(waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 0));
        started("#");
        // llfa opens the honour board; the random-room button must then start a RoomActivity.
        v.findViewById(R.id.llfa).performClick();
        assertNotNull(started("GloryListActivity"));
        v.findViewById(R.id.iv_go_room).performClick();
        assertNotNull(started("RoomActivity"));
    }

    /** The rids of the rooms started from now on, until a second after the first. */
    static List<Integer> roomsEntered() throws InterruptedException {
        List<Integer> rids = new ArrayList<>();
        // Each round advances the main looper by 50 ms and sleeps 50 ms of real time. The loop
        // ends after 600 rounds, or 20 rounds after the first rid is seen: 20 × 50 ms is the one
        // second of looper time the comment above gives.
        for (int i = 0, quiet = 0; i < 600 && quiet < 20; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Every queued start is taken out, and starts of other activities are thrown away.
            for (android.content.Intent in; (in = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (in.getComponent() != null && in.getComponent().getClassName().equals(com.lannetro.soundscape.ui.room.RoomActivity.class.getName()))
                    rids.add(((com.lannetro.soundscape.data.entity.RoomInfoEntity) in.getSerializableExtra(com.lannetro.soundscape.ui.room.RoomActivity.KEY_ANCHOR)).getRid());
            // The quiet count starts in the round that finds the first rid.
            if (!rids.isEmpty()) quiet++;
            // The real sleep gives work on other threads time to post its results between rounds.
            Thread.sleep(50);
        }
        return rids;
    }

    @Test
    public void eachTapInFavouritesEntersTheTappedRoomOnce() throws Exception {
        com.lannetro.soundscape.data.entity.UserEntity me = TestSession.login("13900000812");
        // Two rooms are created and collected by the same user, so the favourites list should hold
        // exactly these two.
        int[] rids = {TestSession.backend().createRoom(me.getUid(), "收藏甲", "1"), TestSession.backend().createRoom(me.getUid(), "收藏乙", "1")};
        for (int rid : rids) TestSession.post("/ucenter/collect/addCollect", "token=" + me.getToken() + "&collectrid=" + rid);
        FragmentActivity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        // The home pager must have its five pages before page 0 is selected.
        assertTrue(waitFor(() -> a.findViewById(R.id.viewpager) != null && ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter() != null
                && ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount() == 5));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(0);
        // A one-slot array lets the lambda store the list it found, since a lambda cannot assign a
        // local variable.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(waitFor(() -> page(a, FavoritesFragment.class) != null
                && (list[0] = page(a, FavoritesFragment.class).getView().findViewById(R.id.recy_room_list)).getAdapter() != null
                && list[0].getAdapter().getItemCount() == 2));
        started("#");
        for (int pos = 0; pos < 2; pos++) {
            // The expected rid is read from the adapter row before the tap; p is a copy of pos for
            // the lambda.
            int rid = ((com.lannetro.soundscape.ui.adpter.RoomFavoritesListAdapter) list[0].getAdapter()).getData().get(pos).getRid(), p = pos;
            list[0].scrollToPosition(pos);
            assertTrue(waitFor(() -> list[0].findViewHolderForAdapterPosition(p) != null));
            list[0].findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.cl).performClick();
            // Comparing with a one-element list fails both when the room is started twice and when
            // a different room opens.
            assertEquals(java.util.Collections.singletonList(rid), roomsEntered());
        }
    }

    @Test
    public void serverCategoryTabListsItsRooms() throws Exception {
        String uid = TestSession.login("13900000811").getUid();
        // The third createRoom argument is the tab value, "2" here, which the pager's fourth page
        // filters on.
        TestSession.backend().createRoom(uid, "类别测试房", "2");
        FragmentActivity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        assertTrue(waitFor(() -> a.findViewById(R.id.viewpager) != null && ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter() != null
                && ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount() == 5));
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals("交友", pager.getAdapter().getPageTitle(3));
        pager.setCurrentItem(3);
        assertTrue(waitFor(() -> {
            for (Fragment t : pages(a.getSupportFragmentManager()))
                    if (t instanceof ShowRoomListFragment && "2".equals(t.getArguments().getString("currentRoomTab")) && t.getView() != null)
                        return !titles(t).isEmpty() && served("2").containsAll(titles(t)) && !titles(t).contains("深夜电台");
            return false;
        }));
    }

    @Test
    public void eachCategoryPageListsOnlyItsOwnTab() throws Exception {
        String uid = TestSession.login("13900000813").getUid();
        TestSession.backend().createRoom(uid, "交友页的房", "2");
        TestSession.backend().createRoom(uid, "情感页的房", "3");
        FragmentActivity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        assertTrue(waitFor(() -> {
            // Both stay null until their pages exist with views, so the poll keeps failing until
            // both tabs have been created.
            List<String> friends = null, feelings = null;
            for (Fragment t : pages(a.getSupportFragmentManager()))
                if (t instanceof ShowRoomListFragment && t.getView() != null) {
                    if ("2".equals(t.getArguments().getString("currentRoomTab"))) friends = titles(t);
                    if ("3".equals(t.getArguments().getString("currentRoomTab"))) feelings = titles(t);
                }
            // Each page must contain its own new room and not the other tab's room.
            return friends != null && feelings != null && friends.contains("交友页的房") && !friends.contains("情感页的房")
                    && feelings.contains("情感页的房") && !feelings.contains("交友页的房");
        }));
    }
}
