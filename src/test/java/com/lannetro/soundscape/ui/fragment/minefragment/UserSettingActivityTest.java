package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {
    @Test
    public void logOutEndsTheSession() throws Exception {
        UserEntity me = TestSession.login("13900000500");
        org.robolectric.android.controller.ActivityController<UserSettingActivity> c = Robolectric.buildActivity(UserSettingActivity.class).setup();
        Activity a = c.get();
        a.findViewById(R.id.exit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_certification).performClick();
        assertTrue(waitFor(() -> TestSession.post("/oAuth/regLogin/checkToken", "token=" + me.getToken()).get("code").getAsInt() == 4103));
        assertTrue(waitFor(() -> !AppMemContext.isLogin()));
        c.pause().stop().destroy(); // its late IM-logout observer would log out the next test's account
    }
}
