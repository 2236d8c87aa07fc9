/*
 * Checks that youth mode is switched on from the settings screens with a four-digit code entered
 * twice, and that only that same code switches it off. Each step is confirmed twice: through the
 * in-memory flag AppMemContext.youngboy_type and through the is_open value the backend reports for
 * the token.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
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
public class SettingYongBoyYzmActivityTest {
    /**
     * Sets the whole code string on each direct EditText child of the container, so a code entry
     * split over several boxes is filled in one call; nested children are not visited.
     */
    static void type(Activity a, int id, String code) {
        ViewGroup v = a.findViewById(id);
        for (int i = 0; i < v.getChildCount(); i++) if (v.getChildAt(i) instanceof EditText) ((EditText) v.getChildAt(i)).setText(code);
    }

    /**
     * Reads is_open from the backend's youth-mode index for this user's token; the assertions
     * expect 1 while the mode is on and 0 once it is off.
     */
    static int youngMode(UserEntity me) {
        return TestSession.post("/ucenter/userconf/youngsterIndex", "token=" + me.getToken()).getAsJsonObject("data").get("is_open").getAsInt();
    }

    @Test
    public void youthModeOnWithPasswordOffOnlyWithIt() throws Exception {
        UserEntity me = TestSession.login("13900000530");
        // Opens settings, then the ll_teenagers row, then btn_young_boy, each hop building the
        // activity that the previous click started.
        Activity on = UserSettingActivityTest.open(UserSettingActivityTest.open(Robolectric.buildActivity(UserSettingActivity.class).setup().get(), R.id.ll_teenagers), R.id.btn_young_boy);
        type(on, R.id.et_code, "1234");
        type(on, R.id.et_code_yz, "1234");
        // Uses the latest toast as the failure message, so a timeout shows what the screen
        // answered.
        assertTrue(String.valueOf(toast()), waitFor(() -> AppMemContext.youngboy_type == 1));
        assertEquals(1, youngMode(me));
        Activity off = UserSettingActivityTest.open(Robolectric.buildActivity(com.lannetro.soundscape.dialog.CloseYongBoyActivity.class).setup().get(), R.id.btn_young_boy);
        // A wrong code must be refused with the wrong-password toast and leave the mode on at the
        // server.
        type(off, R.id.et_code_yz, "9999");
        assertTrue(waitFor(() -> "密码错误".equals(toast())));
        assertEquals(1, youngMode(me));
        // Entering the original code on the same screen switches the mode off at both ends.
        type(off, R.id.et_code_yz, "1234");
        assertTrue(waitFor(() -> AppMemContext.youngboy_type == 0));
        assertEquals(0, youngMode(me));
    }
}
