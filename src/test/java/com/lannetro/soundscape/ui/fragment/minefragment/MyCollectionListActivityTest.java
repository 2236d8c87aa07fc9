/*
 * Checks a favourite room in both lists that show it, and its removal. The host creates a room and
 * me adds it through addCollect. The home FavoritesFragment list must then hold its rid, and so
 * must the collection list opened through CcProxy. Tapping the first row's entry view must drop it
 * from both lists and from the backend's collect list.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;
import com.lannetro.soundscape.ui.adpter.RoomFavoritesListAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter.MyCollectionListAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.FavoritesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lannetro.soundscape.ui.activity.home.MainNavActivityTest.started;
import static com.lannetro.soundscape.ui.activity.home.MainNavActivityTest.waitFor;
import static com.lannetro.soundscape.ui.fragment.recommend.RoomListFragmentTest.page;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionListActivityTest {
    @Test
    public void favouriteShowsInHomeTabAndMyListAndRemovingTakesItAway() throws Exception {
        UserEntity host = TestSession.login("13900000821");
        int rid = TestSession.backend().createRoom(host.getUid(), "收藏测试房", "2");
        UserEntity me = TestSession.login("13900000820");
        TestSession.post("/ucenter/collect/addCollect", "token=" + me.getToken() + "&collectrid=" + rid);
        FragmentActivity home = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        // page returns null until the fragment is there, so that is checked before its view is
        // read.
        assertTrue(waitFor(() -> page(home, FavoritesFragment.class) != null && listed(page(home, FavoritesFragment.class).getView().findViewById(R.id.recy_room_list), rid)));

        CcProxy.startMyCollectionListActivity();
        // The started intent is found by the activity's simple name and reused to build the
        // activity.
        Intent intent = started("MyCollectionListActivity");
        FragmentActivity a = Robolectric.buildActivity(MyCollectionListActivity.class, intent).setup().get();
        RecyclerView recy = a.findViewById(R.id.recy);
        assertTrue(waitFor(() -> listed(recy, rid)));
        // The holder at position 0 exists only once a row is bound, so it is awaited before the
        // click.
        assertTrue(waitFor(() -> recy.findViewHolderForAdapterPosition(0) != null));
        // The row's tv_item_room_entry is tapped, which the test expects to remove the favourite.
        recy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_room_entry).performClick();
        assertTrue(waitFor(() -> !listed(recy, rid)));
        // The home list's empty_layout must become VISIBLE once its only favourite is gone.
        assertTrue(waitFor(() -> page(home, FavoritesFragment.class).getView().findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE));
        // The raw JSON text is searched for the room name, so any mention of it fails the test.
        assertFalse(TestSession.post("/ucenter/collect/collectList", "token=" + me.getToken()).toString().contains("收藏测试房"));
    }

    /**
     * Checks whether any entry of MyCollectionListAdapter or RoomFavoritesListAdapter has this
     * rid; any other adapter, or none, gives false, and a view that is not a RecyclerView fails
     * the cast.
     */
    static boolean listed(View list, int rid) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) list).getAdapter();
        if (ad instanceof MyCollectionListAdapter) return ((MyCollectionListAdapter) ad).getData().stream().anyMatch(b -> b.getRid() == rid);
        return ad instanceof RoomFavoritesListAdapter && ((RoomFavoritesListAdapter) ad).getData().stream().anyMatch(b -> b.getRid() == rid);
    }
}
