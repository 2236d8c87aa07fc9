package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.app.Activity;
import android.content.Intent;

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
        TestSession.login("13900000450");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FriendsListActivity.class).putExtra(FriendsListActivity.SELECT_POSITION, 2);
        Activity a = Robolectric.buildActivity(FriendsListActivity.class, i).setup().get();
        assertTrue(waitFor(() -> shows(a.getWindow().getDecorView(), "Fan")));
    }
}
