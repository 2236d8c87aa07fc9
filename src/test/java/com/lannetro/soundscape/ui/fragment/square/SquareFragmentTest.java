package com.lannetro.soundscape.ui.fragment.square;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** A dynamic posted by another device, answered with its id. */
    static String postDynamic(UserEntity by, String content) {
        TestSession.post("/dynamic/dynamicAction/addDynamic", "token=" + by.getToken() + "&content=" + content);
        return TestSession.post("/dynamic/dynamicList/getUserDynamicList", "token=" + by.getToken() + "&uid=" + by.getUid())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("dynamicid").getAsString();
    }

    static JsonObject detail(UserEntity viewer, String id) {
        return TestSession.post("/dynamic/dynamicAction/dynamicDetail", "token=" + viewer.getToken() + "&dynamic_id=" + id).getAsJsonObject("data");
    }

    private static int indexOf(BaseQuickAdapter<?, ?> adapter, String content) {
        for (int i = 0; i < adapter.getData().size(); i++)
            if (content.equals(((com.lannetro.soundscape.data.entity.DynamicNewEntity) adapter.getData().get(i)).getContent())) return i;
        return -1;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void browsesFriendsAllAndFollowedDynamicsAndLikes() throws Exception {
        UserEntity poster = TestSession.login("13900000381");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + poster.getToken() + "&nickname=Poster381&sex=2");
        String id = postDynamic(poster, "hello square");
        UserEntity me = TestSession.login("13900000382");
        TestSession.post("/ucenter/follow/addFollow", "token=" + me.getToken() + "&followuid=" + poster.getUid());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment square = CcProxy.getSquareFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, square).commitNow();

        await(() -> child(square, FriendsListChildFragment.class) != null && child(square, FriendsListChildFragment.class).getView() != null);
        RecyclerView friends = child(square, FriendsListChildFragment.class).getView().findViewById(R.id.recy_room_list);
        await(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0);

        ViewPager pager = square.getView().findViewById(R.id.vp);
        pager.setCurrentItem(1);
        RecyclerView all = child(square, AllDynamicFragment.class).getView().findViewById(R.id.rv_dynamic);
        await(() -> indexOf((BaseQuickAdapter<?, ?>) all.getAdapter(), "hello square") >= 0);
        int pos = indexOf((BaseQuickAdapter<?, ?>) all.getAdapter(), "hello square");
        await(() -> all.findViewHolderForAdapterPosition(pos) != null);
        View like = all.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tvLikeNum);
        like.performClick();
        await(() -> detail(me, id).get("is_praise").getAsInt() == 1);

        pager.setCurrentItem(2);
        RecyclerView follow = child(square, FollowDynamicFragment.class).getView().findViewById(R.id.rv_dynamic);
        await(() -> follow.getAdapter() != null && indexOf((BaseQuickAdapter<?, ?>) follow.getAdapter(), "hello square") >= 0);
        assertEquals(1, detail(me, id).get("upnum").getAsInt());
    }
}
