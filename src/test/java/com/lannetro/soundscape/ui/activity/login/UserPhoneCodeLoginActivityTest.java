/*
 * Tests SMS-code login on UserPhoneCodeLoginActivity against the backend, which records every code
 * it sends. requestCode fills the number, ticks the agreement and waits for that record. The tests
 * then enter the right or a wrong code, run the countdown or skip the agreement, and check the
 * started screen, the toast and the login state.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: log in with a phone number and the SMS code the backend sent. */
@RunWith(RobolectricTestRunner.class)
public class UserPhoneCodeLoginActivityTest {
    /**
     * Running before as well as after makes each test start logged out.
     */
    @Before
    @After
    public void tearDown() { // an earlier test's login outlives its application
        Ui.loggedOut();
    }

    private UserPhoneCodeLoginActivity requestCode(String phone) {
        UserPhoneCodeLoginActivity a = Robolectric.buildActivity(UserPhoneCodeLoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
        a.findViewById(R.id.cb_show_captcha_1).performClick();
        // Later steps read the code from the backend, so this waits until it exists.
        assertTrue(Ui.await(() -> TestSession.backend().lastSmsCode(phone) != null));
        return a;
    }

    @Test
    public void smsCodeSignsUpAndOpensProfilePage() {
        String phone = "13800000001";
        UserPhoneCodeLoginActivity a = requestCode(phone);
        ((TextView) a.findViewById(R.id.et_captcha_1)).setText(TestSession.backend().lastSmsCode(phone));
        a.findViewById(R.id.btn_send_code).performClick();
        Intent next = Ui.next(a);
        assertEquals(SubPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UserDataFragment.class.getName(), next.getStringExtra(SubPageActivity.KEY_FRAGMENT));
        assertTrue(AppMemContext.isLogin());
        // The stored token must map back to the same uid on the backend.
        assertEquals(AppMemContext.getUserEntiry().getUid(), TestSession.backend().uidOfToken(AppMemContext.getAccountToken()));
    }

    @Test
    public void wrongCodeIsRefusedWithServerMessage() {
        UserPhoneCodeLoginActivity a = requestCode("13800000002");
        ((TextView) a.findViewById(R.id.et_captcha_1)).setText("000000".equals(TestSession.backend().lastSmsCode("13800000002")) ? "111111" : "000000");
        a.findViewById(R.id.btn_send_code).performClick();
        assertTrue(Ui.await(() -> String.valueOf(Ui.toast()).contains("验证码错误")));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(AppMemContext.isLogin());
    }

    @Test
    public void getCodeStaysDisabledDuringCountdown() {
        UserPhoneCodeLoginActivity a = requestCode("13800000004");
        assertTrue(Ui.await(() -> String.valueOf(Ui.toast()).contains("验证码已发送")));
        // Moves the looper clock 3 s forward. The button must show its retry countdown text and
        // stay disabled.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(((TextView) a.findViewById(R.id.cb_show_captcha_1)).getText().toString().startsWith("重新获取"));
        assertFalse(a.findViewById(R.id.cb_show_captcha_1).isEnabled());
    }

    @Test
    public void withoutAgreementNoCodeIsSent() {
        UserPhoneCodeLoginActivity a = Robolectric.buildActivity(UserPhoneCodeLoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_phone)).setText("13800000003");
        a.findViewById(R.id.cb_show_captcha_1).performClick();
        // Without the agreement the hint shows, and the backend records no code for the number.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_hint).getVisibility());
        assertNull(TestSession.backend().lastSmsCode("13800000003"));
    }
}
