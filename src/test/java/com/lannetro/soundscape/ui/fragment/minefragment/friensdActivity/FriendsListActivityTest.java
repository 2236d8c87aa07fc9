/*
 * Robolectric tests that build follow and profile-visit relations with direct server posts, then
 * open FriendsListActivity on a chosen tab and poll until the other user's nickname shows. Each
 * test logs in two phone numbers, renames the second user and has it act on the first. It then
 * logs in as the first number again before building the activity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.shows;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FriendsListActivityTest {
    @Test
    public void fansPageListsWhoFollowsMe() throws Exception {
        UserEntity me = TestSession.login("13900000450");
        UserEntity fan = TestSession.login("13900000451");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + fan.getToken() + "&nickname=Fan");
        TestSession.post("/ucenter/follow/addFollow", "token=" + fan.getToken() + "&followuid=" + me.getUid());
        // The latest login was the second user, so the followed user logs in again before the
        // screen is built.
        TestSession.login("13900000450");
        // The SELECT_POSITION extra picks the opening tab: 2 here for the fans page, 3 in the
        // visitors test.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FriendsListActivity.class).putExtra(FriendsListActivity.SELECT_POSITION, 2);
        Activity a = Robolectric.buildActivity(FriendsListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> shows(a.getWindow().getDecorView(), "Fan")));
    }

    @Test
    public void visitorsPageListsWhoOpenedMyProfile() throws Exception {
        UserEntity me = TestSession.login("13900000452");
        UserEntity guest = TestSession.login("13900000453");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + guest.getToken() + "&nickname=Guest");
        // Fetching my profile with the guest's token and my uid is the visit the visitors page is
        // expected to list.
        TestSession.post("/ucenter/user/newGetUserInfo", "token=" + guest.getToken() + "&uid=" + me.getUid());
        TestSession.login("13900000452");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FriendsListActivity.class).putExtra(FriendsListActivity.SELECT_POSITION, 3);
        Activity a = Robolectric.buildActivity(FriendsListActivity.class, i).setup().get();
        // grown runs first on every poll, so lists are laid out again before the nickname is
        // searched for; it returns true, so only shows decides the result.
        assertTrue(waitFor(() -> grown(a.getWindow().getDecorView()) && shows(a.getWindow().getDecorView(), "Guest")));
    }

    /** Lays every list out scrolled to its end: the test window has room for one row only. */
    static boolean grown(View v) {
        // Only a RecyclerView that already has an adapter is laid out, and its children are not
        // walked; views without an adapter are skipped until a later poll.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            ((RecyclerView) v).scrollToPosition(((RecyclerView) v).getAdapter().getItemCount() - 1);
            // An exact 1080 by 1920 pass gives the list a full screen of room, so the row scrolled
            // to can be bound.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1920);
        } else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) grown(((ViewGroup) v).getChildAt(i));
        // The return value is always true, whatever the tree holds.
        return true;
    }
}
