package com.lannetro.soundscape.ui.fragment.square.userdatalis;

import android.app.Activity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.text;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    @Test
    public void otherProfileShowsAndFollows() throws Exception {
        UserEntity other = TestSession.login("13900000431");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + other.getToken() + "&nickname=Leo");
        UserEntity me = TestSession.login("13900000430");
        Activity a = Robolectric.buildActivity(UserDetailsActivity.class,
                UserDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), other.getUid(), 1)).setup().get();
        assertTrue(waitFor(() -> "Leo".equals(text(a, R.id.tv_nickname))));
        assertTrue(waitFor(() -> "关注Ta".equals(text(a, R.id.tvFollowStatus))));
        a.findViewById(R.id.tvFollowStatus).performClick();
        assertTrue(waitFor(() -> "已关注".equals(text(a, R.id.tvFollowStatus))));
        assertEquals(1, TestSession.post("/ucenter/follow/getFollowStatus", "token=" + me.getToken() + "&followuid=" + other.getUid())
                .getAsJsonObject("data").get("is_follow").getAsInt());
    }

    @Test
    public void blockFromTheMoreMenu() throws Exception {
        UserEntity other = TestSession.login("13900000433");
        UserEntity me = TestSession.login("13900000432");
        Activity a = Robolectric.buildActivity(UserDetailsActivity.class,
                UserDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), other.getUid(), 1)).setup().get();
        assertTrue(waitFor(() -> "关注Ta".equals(text(a, R.id.tvFollowStatus))));
        a.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_more_other_blacklist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_certification).performClick();
        assertTrue(waitFor(() -> TestSession.post("/ucenter/user/newGetUserInfo", "token=" + me.getToken() + "&uid=" + other.getUid())
                .getAsJsonObject("data").get("is_black").getAsInt() == 1));
    }
}
