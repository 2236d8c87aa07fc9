/*
 * Drives the phone-and-password login screen and the password-reset page it opens, under
 * Robolectric, against the backend reached through TestSession. Each test sets up its account with
 * backend posts and calls Ui.loggedOut() before building the screen. It then types into fields,
 * clicks buttons and checks the outcome in views, toasts, dialogs, started intents,
 * AppMemContext's login state or a direct backend call. Each test uses its own phone number, so
 * accounts and SMS codes don't carry over between tests.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.BanUserDialog;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: password login (wrong, then right) and a forgotten password reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class UserPhonePasswordLoginActivityTest {
    /**
     * Runs after every test, pass or fail; the tests also call Ui.loggedOut() themselves once
     * their accounts are prepared, before any screen is built.
     */
    @After
    public void tearDown() {
        Ui.loggedOut();
    }

    /**
     * Builds the login activity through its full create, start and resume cycle with isshowback
     * set to true, then types the phone, so callers only need to fill in the password.
     */
    private static Activity open(String phone) {
        Activity a = Robolectric.buildActivity(UserPhonePasswordLoginActivity.class,
                new Intent().putExtra("isshowback", true)).setup().get();
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        return a;
    }

    /** A user with a nickname and the password secret123. */
    private static UserEntity withPassword(String phone, String nickname) {
        UserEntity u = TestSession.login(phone);
        // The nickname set here is what the ban dialog later shows after its label, so
        // bannedAccountIsShownTheBanNotice depends on this post.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + u.getToken() + "&nickname=" + nickname + "&sex=1");
        // setPWD takes the password twice, as pwd1 and pwd2, and both must match the secret123
        // that the tests later type.
        TestSession.post("/oAuth/userVerify/setPWD", "token=" + u.getToken() + "&pwd1=secret123&pwd2=secret123");
        return u;
    }

    /**
     * Needs the phone already in et_phone, as open() leaves it; the click's result comes from the
     * server later, so callers wait on its effects instead of checking right away.
     */
    private static void login(Activity a, String password) {
        ((TextView) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(R.id.tv_activity_phone_password_login_login).performClick();
    }

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneLogsIn() {
        UserEntity u = withPassword("13800000041", "阿松");
        Ui.loggedOut();
        Activity a = open("13800000041");
        login(a, "wrongpass1");
        assertTrue(Ui.await(() -> a.findViewById(R.id.tv_wrong_password).getVisibility() == View.VISIBLE));
        assertTrue(Ui.toast().contains("密码或者用户名错误"));
        assertFalse(AppMemContext.isLogin());
        // The second wrong try on the same activity is expected to raise a dialog. The test does
        // not dismiss it before typing the right password.
        login(a, "wrongpass2");
        assertTrue(Ui.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));

        login(a, "secret123");
        // A successful login starts MainNavActivity, and the uid held in AppMemContext must be the
        // one withPassword created.
        assertEquals(MainNavActivity.class.getName(), Ui.next(a).getComponent().getClassName());
        assertEquals(u.getUid(), AppMemContext.getUserEntiry().getUid());
    }

    @Test
    public void bannedAccountIsShownTheBanNotice() {
        UserEntity u = withPassword("13800000043", "阿禁");
        Ui.loggedOut();
        // The ban is set directly in the backend after the password is set and the app is logged
        // out. It runs until a far future date, so the correct password is refused only because of
        // the ban.
        TestSession.backend().banUser(u.getUid(), "2099-01-01");
        Activity a = open("13800000043");
        login(a, "secret123");
        assertTrue(Ui.await(() -> ShadowDialog.getLatestDialog() instanceof BanUserDialog && ShadowDialog.getLatestDialog().isShowing()));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // The three dialog texts are checked exactly: a fixed notice, the label followed by the
        // nickname from withPassword, and ID: followed by the uid.
        assertEquals("账号已封禁", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("昵称:阿禁", ((TextView) d.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID:" + u.getUid(), ((TextView) d.findViewById(R.id.tv_user_id)).getText().toString());
        assertFalse(AppMemContext.isLogin());
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        String phone = "13800000042";
        TestSession.login(phone);
        Ui.loggedOut();
        Activity a = open(phone);
        a.findViewById(R.id.tv_forget_password).performClick();
        Intent next = Ui.next(a);
        assertEquals(ForgetPasswordFragment.class.getName(), next.getStringExtra(SubPageActivity.KEY_FRAGMENT));
        Activity page = Robolectric.buildActivity(SubPageActivity.class, next).setup().get();
        // The code on record before the request is kept, possibly null, so the wait below accepts
        // only a newly sent code for this phone.
        String old = TestSession.backend().lastSmsCode(phone);
        page.findViewById(R.id.cb_show_captcha_1).performClick();
        assertTrue(Ui.await(() -> TestSession.backend().lastSmsCode(phone) != null && !TestSession.backend().lastSmsCode(phone).equals(old)
                && String.valueOf(Ui.toast()).contains("验证码已发送"))); // the screen's answer, else its toast may come after the next one
        String code = TestSession.backend().lastSmsCode(phone);
        ((TextView) page.findViewById(R.id.et_password_1)).setText("newpass123");
        ((TextView) page.findViewById(R.id.et_password)).setText("newpass123");
        ((TextView) page.findViewById(R.id.et_captcha_1)).setText("000000".equals(code) ? "111111" : "000000");
        // The code typed just before this click always differs from the real one: 000000, or
        // 111111 when the real code is 000000. The page must reject it and stay open.
        page.findViewById(R.id.btn_set_password).performClick();
        assertTrue(Ui.await(() -> String.valueOf(Ui.toast()).contains("验证码错误")));
        assertFalse(page.isFinishing());
        ((TextView) page.findViewById(R.id.et_captcha_1)).setText(code);
        page.findViewById(R.id.btn_set_password).performClick();
        assertTrue(Ui.await(page::isFinishing));
        // The reset is checked on the backend itself: passlogin with the new password must answer
        // code 200.
        assertEquals(200, TestSession.post("/oAuth/regLogin/passlogin", "mobile=" + phone + "&password=newpass123").get("code").getAsInt());
    }

    @Test
    public void resetModeEnablesSubmitOnceCodeAndPasswordsAreTyped() {
        // Opens the reset page directly, with the fragment's class name and a bundle holding the
        // phone and FROM_RESET_PASSWORD. No code is requested, so 123456 only needs to fill the
        // field for the button to enable.
        android.os.Bundle args = new android.os.Bundle();
        args.putString(ForgetPasswordFragment.LOGIN_PHONE, "13800000045");
        args.putInt(ForgetPasswordFragment.JUMP_FROM, ForgetPasswordFragment.FROM_RESET_PASSWORD);
        Activity page = Robolectric.buildActivity(SubPageActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.KEY_FRAGMENT, ForgetPasswordFragment.class.getName()).putExtra(SubPageActivity.KEY_BUNDLE, args)).setup().get();
        ((TextView) page.findViewById(R.id.et_captcha_1)).setText("123456");
        ((TextView) page.findViewById(R.id.et_password_1)).setText("newpass123");
        ((TextView) page.findViewById(R.id.et_password)).setText("newpass123");
        assertTrue(page.findViewById(R.id.btn_set_password).isEnabled());
    }

    @Test
    public void resetPasswordTypedWithTrailingSpaceLogsIn() {
        String phone = "13800000044";
        TestSession.login(phone);
        Ui.loggedOut();
        Activity a = open(phone);
        a.findViewById(R.id.tv_forget_password).performClick();
        Activity page = Robolectric.buildActivity(SubPageActivity.class, Ui.next(a)).setup().get();
        String old = TestSession.backend().lastSmsCode(phone);
        page.findViewById(R.id.cb_show_captcha_1).performClick();
        assertTrue(Ui.await(() -> TestSession.backend().lastSmsCode(phone) != null && !TestSession.backend().lastSmsCode(phone).equals(old)
                && String.valueOf(Ui.toast()).contains("验证码已发送")));
        ((TextView) page.findViewById(R.id.et_password_1)).setText("newpass123 ");
        ((TextView) page.findViewById(R.id.et_password)).setText("newpass123 ");
        ((TextView) page.findViewById(R.id.et_captcha_1)).setText(TestSession.backend().lastSmsCode(phone));
        // Both fields carry a trailing space, and the later login types the same spaced string.
        // The reset and the login must therefore treat the space the same way, whether they keep
        // it or strip it.
        page.findViewById(R.id.btn_set_password).performClick();
        assertTrue(Ui.await(page::isFinishing));
        Activity again = open(phone);
        login(again, "newpass123 ");
        // Success is seen as the new login activity finishing while AppMemContext reports a login.
        assertTrue(Ui.await(() -> again.isFinishing() && AppMemContext.isLogin()));
    }
}
