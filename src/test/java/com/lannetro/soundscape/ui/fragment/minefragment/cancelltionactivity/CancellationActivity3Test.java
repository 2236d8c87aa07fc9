/*
 * Checks that account deletion on CancellationActivity3 goes through only with the SMS code the
 * backend sent when the screen opened. A wrong code must bring the wrong-code toast. The right
 * code must end the app's login.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.cancelltionactivity;

import android.app.Activity;
import android.widget.EditText;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CancellationActivity3Test {
    @Test
    public void deletionNeedsTheSmsCode() throws Exception {
        String phone = "13900000520";
        TestSession.login(phone);
        // Remembers the code sent for the login, so the code the screen asks for can be told apart
        // from it.
        String loginCode = TestSession.backend().lastSmsCode(phone);
        Activity a = Robolectric.buildActivity(CancellationActivity3.class).setup().get();
        assertTrue(waitFor(() -> !loginCode.equals(TestSession.backend().lastSmsCode(phone))
                && toast() != null)); // the screen's answer, else its toast may come after the next one
        String code = TestSession.backend().lastSmsCode(phone);
        EditText et = a.findViewById(R.id.et_code);
        // Picks a code that cannot match the real one: 333333 when the real code is 222222,
        // otherwise 222222.
        et.setText(code.equals("222222") ? "333333" : "222222");
        a.findViewById(R.id.rl_start).performClick();
        // The wrong code must be refused with the wrong-verification-code toast.
        assertTrue(waitFor(() -> "验证码错误".equals(toast())));
        et.setText(code);
        a.findViewById(R.id.rl_start).performClick();
        // Deleting with the right code drops the in-memory login.
        assertTrue(waitFor(() -> !AppMemContext.isLogin()));
    }
}
