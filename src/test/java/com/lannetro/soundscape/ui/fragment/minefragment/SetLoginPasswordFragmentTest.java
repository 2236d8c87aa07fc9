/*
 * Drives the set-password and change-password screens under Robolectric against the test backend.
 * It then logs in through direct backend posts to find out which password the server accepts. Each
 * test logs a phone in through TestSession first, so the screens act for that account. The
 * change-password tests first give the account a known password by posting to setPWD. A successful
 * change must also end the app's in-memory login, while a refused change must leave the old
 * password working.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.login.UpdLoginPasswordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetLoginPasswordFragmentTest {
    /**
     * Builds a SubPageActivity that hosts the given fragment, named by class name, with a bundle
     * carrying jump_from and login_phone. It runs the activity through setup, so the fragment
     * exists and its views can be found before the caller types into them.
     */
    static Activity page(Class<? extends androidx.fragment.app.Fragment> f, int from, String phone) {
        Bundle b = new Bundle();
        b.putInt("jump_from", from);
        b.putString("login_phone", phone);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SubPageActivity.class)
                .putExtra(SubPageActivity.KEY_FRAGMENT, f.getName()).putExtra(SubPageActivity.KEY_BUNDLE, b);
        return Robolectric.buildActivity(SubPageActivity.class, i).setup().get();
    }

    @Test
    public void setPasswordThenLogInWithIt() throws Exception {
        TestSession.login("13900000510");
        // Opens the set-password fragment with jump_from 2, for the same phone as the session.
        Activity a = page(SetLoginPasswordFragment.class, 2, "13900000510");
        ((EditText) a.findViewById(R.id.et_password_1)).setText("abc12345");
        ((EditText) a.findViewById(R.id.et_password)).setText("abc12345");
        a.findViewById(R.id.btn_set_password).performClick();
        // The screen's success toast says the password is set and asks the user to log in again;
        // waitFor polls because the request completes off the test thread.
        assertTrue(waitFor(() -> "密码设置成功,请重新登录".equals(toast())));
        // Code 200 from a password login at the backend shows the server stored the new password.
        assertEquals(200, TestSession.post("/oAuth/regLogin/passlogin", "mobile=13900000510&password=abc12345").get("code").getAsInt());
        // Success must also drop the app's own login, as the toast's request to log in again
        // implies.
        assertTrue(waitFor(() -> !AppMemContext.isLogin()));
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        UserEntity me = TestSession.login("13900000512");
        // Gives the account a known password before the UI runs, so the form below has a correct
        // old password to enter.
        TestSession.post("/oAuth/userVerify/setPWD", "token=" + me.getToken() + "&pwd1=abc12345&pwd2=abc12345");
        // Reaches the change screen the way a user does: from the settings page through its ll_pwd
        // row.
        Activity a = UserSettingActivityTest.open(UserSettingActivityTest.settings("13900000512"), R.id.ll_pwd);
        ((EditText) a.findViewById(R.id.ed_old_pwd)).setText("abc12345");
        ((EditText) a.findViewById(R.id.ed_new_pwd)).setText("new12345");
        ((EditText) a.findViewById(R.id.ed_new_ok_pwd)).setText("new12345");
        a.findViewById(R.id.btn_set_password).performClick();
        assertTrue(waitFor(() -> "密码设置成功,请重新登录".equals(toast())));
        assertEquals(200, TestSession.post("/oAuth/regLogin/passlogin", "mobile=13900000512&password=new12345").get("code").getAsInt());
        assertTrue(waitFor(() -> !AppMemContext.isLogin()));
    }

    @Test
    public void changePasswordRefusesWrongOldOne() throws Exception {
        UserEntity me = TestSession.login("13900000511");
        TestSession.post("/oAuth/userVerify/setPWD", "token=" + me.getToken() + "&pwd1=abc12345&pwd2=abc12345");
        // Opens the change-password fragment directly with jump_from 3, instead of going through
        // settings.
        Activity a = page(UpdLoginPasswordFragment.class, 3, "13900000511");
        ((EditText) a.findViewById(R.id.ed_old_pwd)).setText("zzz99999");
        ((EditText) a.findViewById(R.id.ed_new_pwd)).setText("new12345");
        ((EditText) a.findViewById(R.id.ed_new_ok_pwd)).setText("new12345");
        a.findViewById(R.id.btn_set_password).performClick();
        // A wrong old password must produce the wrong-original-password toast.
        assertTrue(waitFor(() -> "原密码错误".equals(toast())));
        // The password set before the refused change still logs in, so the server kept it.
        assertEquals(200, TestSession.post("/oAuth/regLogin/passlogin", "mobile=13900000511&password=abc12345").get("code").getAsInt());
    }
}
