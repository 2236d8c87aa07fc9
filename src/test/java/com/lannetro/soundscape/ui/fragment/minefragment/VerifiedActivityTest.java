/*
 * Submits the real-name form twice. The first time uses a malformed ID number, and the test
 * expects the format-error toast with the submit button enabled again. The second time uses a
 * well-formed number, and the test expects the success toast. It then checks that the backend
 * reports is_realname_auth as 1 and that a freshly built settings screen shows the verified label.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.widget.EditText;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VerifiedActivityTest {
    @Test
    public void realNameVerification() throws Exception {
        UserEntity me = TestSession.login("13900000490");
        Activity a = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_idnum)).setText("12345"); // not an ID number: the service refuses it
        a.findViewById(R.id.tv_iknow).performClick();
        // Also requires the submit button to be enabled again, so the refused request leaves the
        // form usable.
        assertTrue(waitFor(() -> "身份证号码格式错误".equals(toast()) && a.findViewById(R.id.tv_iknow).isEnabled()));
        ((EditText) a.findViewById(R.id.et_idnum)).setText("11010519491231002X");
        a.findViewById(R.id.tv_iknow).performClick();
        // The well-formed number must bring the verification-success toast.
        assertTrue(waitFor(() -> "认证成功".equals(toast())));
        assertEquals("1", TestSession.post("/ucenter/user/newGetUserInfo", "token=" + me.getToken())
                .getAsJsonObject("data").get("is_realname_auth").getAsString());
        org.robolectric.android.controller.ActivityController<UserSettingActivity> c = Robolectric.buildActivity(UserSettingActivity.class).setup();
        // Once the user info loads, the settings row tv_sm must read as verified.
        assertTrue(waitFor(() -> "已认证".equals(MineFragment2Test.text(c.get(), R.id.tv_sm))));
        c.pause().stop().destroy();
    }
}
