/*
 * Makes two accounts follow each other through the addFollow route and names B Pal36. It then
 * opens MainNavActivity and clicks iv_fragment_message_home_clear, expecting FriendsActivity to
 * start and list B by that nickname.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.content.Intent;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {
    /** Job 36: the friends shortcut of the Messages tab lists a mutual follower. */
    @Test
    public void friendsShortcutListsMutualFollower() {
        String[] b = Im.device("13900000036");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + b[2] + "&nickname=Pal36");
        String a = Im.login("13800000036").getToken();
        TestSession.post("/ucenter/follow/addFollow", "token=" + a + "&followuid=" + b[0]);
        // b[2] is B's token, and uidOfToken turns A's token into the uid B follows, so the follow
        // goes both ways.
        TestSession.post("/ucenter/follow/addFollow", "token=" + b[2] + "&followuid=" + TestSession.backend().uidOfToken(a));
        MainNavActivity main = Robolectric.buildActivity(MainNavActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNavActivity.class).putExtra("offlineType", 2)).setup().get();
        MessageStrangerActivityTest.shadowClear();
        main.findViewById(R.id.iv_fragment_message_home_clear).performClick();
        // Im.started fails unless the click's last started activity is FriendsActivity.
        FriendsActivity friends = Im.started(FriendsActivity.class);
        // Im.await returns nothing, so the assertion below repeats the check to fail the test if
        // the name never showed.
        Im.await(() -> Im.shows(friends.getWindow().getDecorView(), "Pal36"));
        assertTrue(Im.shows(friends.getWindow().getDecorView(), "Pal36"));
    }
}
