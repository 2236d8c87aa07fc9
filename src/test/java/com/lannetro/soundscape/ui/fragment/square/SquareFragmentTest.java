/*
 * Tests the square screen end to end under Robolectric: accounts log in to the backend through
 * TestSession, data is posted over its HTTP paths, and the fragment from CcProxy is hosted in a
 * bare FragmentActivity whose views are then clicked. Later tests reuse the same steps through the
 * helpers. square attaches the fragment, child finds a tab's fragment among its children, row
 * switches to the all tab and waits until a given content is bound on screen, and postDynamic and
 * detail reach the server directly. Loading is asynchronous, so every read of UI or server state
 * goes through await, which fails the test when the condition does not come true.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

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
import com.lannetro.soundscape.testing.Wait;
import com.lannetro.soundscape.utils.PlayVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SquareFragmentTest {
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Wrapping Wait.until in assertTrue turns every wait into an assertion, so a condition
        // that never holds fails the test instead of letting the next step run on stale views;
        // other test classes import this helper statically.
        assertTrue(Wait.until(done, Duration.ofMillis(50)));
    }

    /** A dynamic posted by another device, answered with its id. */
    public static String postDynamic(UserEntity by, String content) {
        // The content is concatenated unencoded into the form body, so callers pass plain text
        // without characters such as & or = that would split the field.
        TestSession.post("/dynamic/dynamicAction/addDynamic", "token=" + by.getToken() + "&content=" + content);
        // The id comes from element 0 of the poster's own list, so the just-added dynamic must be
        // listed first there; an empty list throws here instead of returning null.
        return TestSession.post("/dynamic/dynamicList/getUserDynamicList", "token=" + by.getToken() + "&uid=" + by.getUid())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("dynamicid").getAsString();
    }

    public static JsonObject detail(UserEntity viewer, String id) {
        // Returns the detail as the viewer sees it; the tests read is_praise, upnum and is_sticky
        // from this object to check what a click did on the server.
        return TestSession.post("/dynamic/dynamicAction/dynamicDetail", "token=" + viewer.getToken() + "&dynamic_id=" + id).getAsJsonObject("data");
    }

    private static int indexOf(BaseQuickAdapter<?, ?> adapter, String content) {
        // Casts every item to DynamicNewEntity, so the adapter must hold only that type; the first
        // row whose content matches wins.
        for (int i = 0; i < adapter.getData().size(); i++)
            if (content.equals(((com.lannetro.soundscape.data.entity.DynamicNewEntity) adapter.getData().get(i)).getContent())) return i;
        // -1 means the content is not loaded yet, which the awaits below use as "keep waiting".
        return -1;
    }

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        // Returns the first child of the requested type, or null while the pager has not added
        // that page yet; callers await a non-null result before using it.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static Fragment square() {
        // setup drives the host activity through create, start and resume, so the fragment is
        // added to a running activity.
        return square(Robolectric.buildActivity(FragmentActivity.class).setup());
    }

    private static Fragment square(org.robolectric.android.controller.ActivityController<FragmentActivity> host) {
        Fragment square = CcProxy.getSquareFragment();
        // commitNow attaches the fragment synchronously, so square.getView() is usable as soon as
        // this returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, square).commitNow();
        return square;
    }

    /** The all list's row showing this content. */
    private static View row(Fragment square, String content) throws InterruptedException {
        ((ViewPager) square.getView().findViewById(R.id.vp)).setCurrentItem(1);
        // Page 1 of the pager holds AllDynamicFragment; its view exists only after the pager has
        // created it, which is why both the fragment and its view are awaited.
        await(() -> child(square, AllDynamicFragment.class) != null && child(square, AllDynamicFragment.class).getView() != null);
        RecyclerView all = child(square, AllDynamicFragment.class).getView().findViewById(R.id.rv_dynamic);
        // The list loads from the server, so the row is awaited by content and not assumed at a
        // fixed position.
        await(() -> indexOf((BaseQuickAdapter<?, ?>) all.getAdapter(), content) >= 0);
        int pos = indexOf((BaseQuickAdapter<?, ?>) all.getAdapter(), content);
        // A view holder exists only once the row is laid out, so the position is awaited again
        // before its itemView is taken.
        await(() -> all.findViewHolderForAdapterPosition(pos) != null);
        return all.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void opensAVideoDynamic() throws Exception {
        // The poster adds a video dynamic, then a second login makes a different account the
        // viewer the screen is shown to.
        UserEntity poster = TestSession.login("13900000383");
        TestSession.post("/dynamic/dynamicAction/addDynamic", "token=" + poster.getToken() + "&content=clip&video=clip.mp4");
        TestSession.login("13900000384");
        Fragment square = square();
        row(square, "clip").findViewById(R.id.iv_dynamic_image_main_body).performClick();
        // Clicking the image only records the start request; the intent is read back from the
        // shadow and launched by hand on the next line.
        Intent play = shadowOf(square.getActivity()).getNextStartedActivity();
        // endsWith is used because the app may put the file name behind a server prefix.
        assertTrue(play.getStringExtra("url").endsWith("clip.mp4"));
        PlayVideoActivity a = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        VideoView video = a.findViewById(R.id.videoView);
        // The video view must be given the same url the square handed over.
        assertEquals(play.getStringExtra("url"), shadowOf(video).getVideoURIString());
        // Prepared is fired by hand with a null player, which is enough for the activity to hide
        // its placeholder image.
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, a.findViewById(R.id.iv_default).getVisibility());
    }

    @Test
    public void voiceClipPlayedAfterAScrollShowsStoppedWhenItEnds() throws Exception {
        // A fresh pair of accounts keeps this test's dynamic apart from those of the other tests.
        UserEntity poster = TestSession.login("13900000385");
        TestSession.post("/dynamic/dynamicAction/addDynamic", "token=" + poster.getToken() + "&content=voice385&audio=hi385.mp3");
        TestSession.login("13900000386");
        Fragment square = square();
        View row = row(square, "voice385");
        RecyclerView all = (RecyclerView) row.getParent();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) all.getAdapter();
        com.lannetro.soundscape.data.entity.DynamicNewEntity item =
                (com.lannetro.soundscape.data.entity.DynamicNewEntity) adapter.getData().get(indexOf(adapter, "voice385"));
        // ShadowMediaPlayer plays only sources registered here; MediaInfo(1000, 0) gives the voice
        // a one-second length and no preparation delay, so it ends shortly after it starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.getVoice().get(0).getVoiceurl()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        all.smoothScrollBy(0, 1); // the user scrolls: the list releases the players
        all.stopScroll();
        // The click comes after the scroll, so playback starts on players created anew after the
        // release.
        row.findViewById(R.id.ll_dynamic_audio).performClick();
        // The flag must be set at once on click, and the await below then needs it cleared once
        // the one-second clip has ended.
        assertTrue(item.getPlay());
        await(() -> !item.getPlay());
    }

    @Test
    public void aNewNoticeCountOnReturnKeepsTheChosenTab() throws Exception {
        UserEntity fan = TestSession.login("13904401501");
        UserEntity other = TestSession.login("13904401502");
        UserEntity me = TestSession.login("13904401503");
        // The first follow of me makes the notice count 1.
        TestSession.post("/ucenter/follow/addFollow", "token=" + fan.getToken() + "&followuid=" + me.getUid());
        Fragment square = square();
        android.widget.TextView badge = square.getView().findViewById(R.id.tvUnReadMessageCount);
        // contentEquals compares against the CharSequence directly, so spans or builder types in
        // the badge do not matter.
        await(() -> "1".contentEquals(badge.getText()));
        ViewPager pager = square.getView().findViewById(R.id.vp);
        // Tab 2 is chosen before the second follow so the check below can see whether refreshing
        // the count resets it.
        pager.setCurrentItem(2);
        TestSession.post("/ucenter/follow/addFollow", "token=" + other.getToken() + "&followuid=" + me.getUid());
        square.setUserVisibleHint(false); // the user leaves and comes back: the count is fetched again
        square.setUserVisibleHint(true);
        await(() -> "2".contentEquals(badge.getText()));
        // The count went from 1 to 2 while the pager must stay on the tab chosen before.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theFriendsTabComesBackWhenTheScreenIsRecreated() throws Exception {
        TestSession.login("13904401401");
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment first = square(host);
        // The friends page is awaited first so that it exists in the state saved by recreate.
        await(() -> child(first, FriendsListChildFragment.class) != null);
        host.recreate(); // a configuration change: the fragments are made again from their saved state
        // recreate replaces the fragment objects, so the square is looked up again instead of
        // reusing first.
        Fragment square = host.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        await(() -> child(square, FriendsListChildFragment.class) != null && child(square, FriendsListChildFragment.class).getView() != null);
    }

    @Test
    public void aFriendsVoiceStopsWhenTheScreenGoes() throws Exception {
        UserEntity singer = TestSession.login("13904402501");
        // The voice url points at the backend's own address, so the profile's sound is served
        // there.
        String sound = TestSession.backend().url() + "/stub-upload/voice2501.mp3";
        // The nickname is what the row search below matches on; the url is encoded because it goes
        // into a form body.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + singer.getToken() + "&nickname=Singer2501&sex=2&duration=3&user_sound="
                + java.net.URLEncoder.encode(sound, "UTF-8"));
        TestSession.login("13904402502");
        // A 60-second voice still plays when the screen is destroyed, so only the teardown can
        // stop it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Fragment square = square(host);
        await(() -> child(square, FriendsListChildFragment.class) != null && child(square, FriendsListChildFragment.class).getView() != null);
        ((ViewPager) square.getView().findViewById(R.id.vp)).setCurrentItem(0);
        RecyclerView friends = child(square, FriendsListChildFragment.class).getView().findViewById(R.id.recy_room_list);
        // A one-element array lets the lambda store the found position, which a plain local could
        // not hold.
        int[] pos = {-1};
        await(() -> {
            java.util.List<?> rows = friends.getAdapter() == null ? java.util.Collections.emptyList() : ((BaseQuickAdapter<?, ?>) friends.getAdapter()).getData();
            for (int i = 0; i < rows.size(); i++)
                if ("Singer2501".equals(((com.lannetro.soundscape.ui.fragment.square.entity.FrinedsLsitDtaNew) rows.get(i)).getNickname())) pos[0] = i;
            // Each poll scrolls to the found row, so a row off screen gets a view holder within a
            // later poll.
            if (pos[0] >= 0) friends.scrollToPosition(pos[0]);
            return pos[0] >= 0 && friends.findViewHolderForAdapterPosition(pos[0]) != null;
        });
        // Timer threads alive before the click are set aside, so only the ones the play starts are
        // checked.
        java.util.Set<Thread> before = timers();
        friends.findViewHolderForAdapterPosition(pos[0]).itemView.findViewById(R.id.v_about_me_voice_bg).performClick();
        await(() -> com.lannetro.soundscape.utils.video.VoicePlayerUtils.getInstance().isPlaying());
        java.util.Set<Thread> progress = timers();
        progress.removeAll(before); // the row's progress ticker
        // Playing must start at least one new timer thread.
        assertFalse(progress.isEmpty());
        host.pause().stop().destroy(); // the user leaves the screen while the voice plays
        // Every timer started by the play must end once the host is destroyed, and the shared
        // player must report stopped.
        await(() -> progress.stream().noneMatch(Thread::isAlive));
        assertFalse(com.lannetro.soundscape.utils.video.VoicePlayerUtils.getInstance().isPlaying());
    }

    private static java.util.Set<Thread> timers() {
        java.util.Set<Thread> out = new java.util.HashSet<>();
        // java.util.Timer names its threads "Timer-" plus a counter by default, so the prefix
        // catches them; only live ones are kept.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("Timer-") && t.isAlive()) out.add(t);
        return out;
    }

    @Test
    public void browsesFriendsAllAndFollowedDynamicsAndLikes() throws Exception {
        UserEntity poster = TestSession.login("13900000381");
        // The nickname and sex are set before posting, so the poster's profile is filled in when
        // the lists load it.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + poster.getToken() + "&nickname=Poster381&sex=2");
        String id = postDynamic(poster, "hello square");
        UserEntity me = TestSession.login("13900000382");
        // Following the poster is what brings the dynamic onto the followed tab checked at the
        // end.
        TestSession.post("/ucenter/follow/addFollow", "token=" + me.getToken() + "&followuid=" + poster.getUid());
        Fragment square = square();

        await(() -> child(square, FriendsListChildFragment.class) != null && child(square, FriendsListChildFragment.class).getView() != null);
        RecyclerView friends = child(square, FriendsListChildFragment.class).getView().findViewById(R.id.recy_room_list);
        // The friends page must fill with at least one row before the test moves on.
        await(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0);

        ViewPager pager = square.getView().findViewById(R.id.vp);
        row(square, "hello square").findViewById(R.id.tvLikeNum).performClick();
        // The like is checked on the server, polled until the click's request has been handled.
        await(() -> detail(me, id).get("is_praise").getAsInt() == 1);

        pager.setCurrentItem(2);
        // Tab 2 holds FollowDynamicFragment; it was created while the pager showed the all tab.
        RecyclerView follow = child(square, FollowDynamicFragment.class).getView().findViewById(R.id.rv_dynamic);
        await(() -> follow.getAdapter() != null && indexOf((BaseQuickAdapter<?, ?>) follow.getAdapter(), "hello square") >= 0);
        // Exactly one like was sent, so the count is 1, not 2 from a doubled request.
        assertEquals(1, detail(me, id).get("upnum").getAsInt());
    }

    @Test
    public void unfollowingAfterLoadingMorePagesListsTheFirstPageAgain() throws Exception {
        UserEntity a = TestSession.login("13904604601");
        // a posts a1 to a21, one more than a first page of 20 holds, so loading more is needed to
        // reach the rest.
        for (int i = 1; i <= 21; i++) TestSession.post("/dynamic/dynamicAction/addDynamic", "token=" + a.getToken() + "&content=a" + i);
        UserEntity b = TestSession.login("13904604602");
        TestSession.post("/dynamic/dynamicAction/addDynamic", "token=" + b.getToken() + "&content=b1");
        UserEntity me = TestSession.login("13904604603");
        TestSession.post("/ucenter/follow/addFollow", "token=" + me.getToken() + "&followuid=" + a.getUid());
        TestSession.post("/ucenter/follow/addFollow", "token=" + me.getToken() + "&followuid=" + b.getUid());
        Fragment square = square();
        ((ViewPager) square.getView().findViewById(R.id.vp)).setCurrentItem(2);
        await(() -> child(square, FollowDynamicFragment.class) != null && child(square, FollowDynamicFragment.class).getView() != null);
        FollowDynamicFragment page = child(square, FollowDynamicFragment.class);
        RecyclerView follow = page.getView().findViewById(R.id.rv_dynamic);
        await(() -> follow.getAdapter() != null && follow.getAdapter().getItemCount() > 0);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) follow.getAdapter();
        for (int more = 0; more < 2; more++) { // the user pulls up for two more pages
            int before = adapter.getData().size();
            // onLoadMore is called directly with the refresh layout, standing in for the pull-up
            // gesture.
            page.onLoadMore(page.getView().findViewById(R.id.srl_dynamic));
            // Each round waits for the list to grow, so the next round starts from the new size.
            await(() -> adapter.getData().size() > before);
        }
        // b1 is wherever it was merged in, so the list scrolls there before its view holder is
        // taken.
        follow.scrollToPosition(indexOf(adapter, "b1"));
        await(() -> follow.findViewHolderForAdapterPosition(indexOf(adapter, "b1")) != null);
        follow.findViewHolderForAdapterPosition(indexOf(adapter, "b1")).itemView.findViewById(R.id.ivFollow).performClick(); // unfollows b
        await(() -> indexOf(adapter, "b1") < 0);
        // After the unfollow only a's 21 dynamics remain and the list starts over: the first page
        // holds 20 of them, with the newest, a21, at index 0.
        assertEquals(20, adapter.getData().size());
        assertEquals(0, indexOf(adapter, "a21"));
    }
}
