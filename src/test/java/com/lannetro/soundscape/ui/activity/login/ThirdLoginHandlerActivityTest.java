/*
 * Drives ThirdLoginHandlerActivity through its login_type extra: 3 comes from the login screen's
 * one-key button, 1 is QQ, 2 is WeChat and 4 binds a phone. The tests feed the SDKs through static
 * fields, JVerificationInterface.loginToken for the carrier token and UMShareAPI.ACCOUNTS for the
 * social accounts. These persist across tests, so tearDown resets them and logs out. Each outcome
 * is checked both in AppMemContext and on the backend record that serverUser reads.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 5: one-key login with the carrier token, QQ / WeChat sign-in through Umeng, then binding a phone by one-key. */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginHandlerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void sdkReady() {
        // Runs before each test.
        OnekeyLoginHelper.onekeyInitPreLogin(app); // what the start-up does once consent and domain are in
    }

    @After
    public void tearDown() {
        // Static SDK inputs outlive a test, so the next test starts with no token, no social
        // accounts and nobody logged in.
        JVerificationInterface.loginToken = null;
        UMShareAPI.ACCOUNTS.clear();
        Ui.loggedOut();
    }

    /**
     * Returns the backend's "data" object for that uid, which holds what the server stored, such
     * as phone.
     */
    private static JsonObject serverUser(String uid) {
        return TestSession.post("/ucenter/user/newGetUserInfo", "uid=" + uid).getAsJsonObject("data");
    }

    @Test
    public void oneKeyLoginSignsInThePhonesAccount() {
        // Creates the account by SMS code and gives it a nickname and sex before logging out. The
        // one-key sign-in below must then reach this same uid, and the test expects the main
        // screen next.
        UserEntity u = TestSession.login("13800000038");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + u.getToken() + "&nickname=老王&sex=1");
        Ui.loggedOut();
        // The carrier token that the verification SDK hands to the login screen; the backend maps
        // it to this phone.
        JVerificationInterface.loginToken = TestSession.backend().oneKeyToken("13800000038");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity login = Robolectric.buildActivity(UserPhoneCodeLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        login.findViewById(R.id.iv_click_or_code_login).performClick();
        // The one-key button starts the handler instead of logging in itself, so the handler is
        // then built from that intent.
        Intent handler = Ui.next(login);
        assertEquals(3, handler.getIntExtra("login_type", 0));
        Activity a = Robolectric.buildActivity(ThirdLoginHandlerActivity.class, handler).setup().get();
        assertEquals(MainNavActivity.class.getName(), Ui.next(a).getComponent().getClassName());
        assertEquals(u.getUid(), AppMemContext.getUserEntiry().getUid());
    }

    @Test
    public void qqLoginThenBindPhoneByOneKey() {
        Map<String, String> qq = new HashMap<>();
        qq.put("openid", "qq-openid-1");
        qq.put("unionid", "qq-union-1");
        qq.put("accessToken", "qq-token");
        qq.put("name", "企鹅");
        // The account that the social SDK will report for QQ sign-in.
        UMShareAPI.ACCOUNTS.put(SHARE_MEDIA.QQ, qq);
        Intent intent = new Intent(app, ThirdLoginHandlerActivity.class).putExtra("login_type", 1).putExtra("from", 1);
        Activity a = Robolectric.buildActivity(ThirdLoginHandlerActivity.class, intent).setup().get();
        // The handler finishes itself when sign-in completes, which is the signal waited for.
        assertTrue(Ui.await(a::isFinishing));
        assertTrue(AppMemContext.isLogin());
        String uid = AppMemContext.getUserEntiry().getUid();
        // A fresh QQ account has an empty phone on the server, so the binding below has something
        // to change.
        assertEquals("", serverUser(uid).get("phone").getAsString());

        JVerificationInterface.loginToken = TestSession.backend().oneKeyToken("13800000039");
        // The bind request starts the handler with login_type 4, and the one-key token above
        // supplies the phone number.
        CcProxy.startBindPhone(null);
        Intent bind = Ui.next(a);
        assertEquals(4, bind.getIntExtra("login_type", 0));
        Activity b = Robolectric.buildActivity(ThirdLoginHandlerActivity.class, bind).setup().get();
        assertTrue(Ui.await(b::isFinishing));
        // The binding must reach both the server record and the in-memory user.
        assertEquals("13800000039", serverUser(uid).get("phone").getAsString());
        assertEquals("13800000039", AppMemContext.getUserEntiry().getPhone());
    }

    @Test
    public void qqNotInstalledFailsWithMessage() {
        // ACCOUNTS holds no QQ entry, so sign-in fails: the handler finishes with the error toast
        // and nobody is logged in.
        Intent intent = new Intent(app, ThirdLoginHandlerActivity.class).putExtra("login_type", 1).putExtra("from", 1);
        Activity a = Robolectric.buildActivity(ThirdLoginHandlerActivity.class, intent).setup().get();
        assertTrue(Ui.await(a::isFinishing));
        assertTrue(Ui.toast().contains("QQ登录出现异常"));
        assertFalse(AppMemContext.isLogin());
    }

    @Test
    public void weChatLoginKeepsItsAccount() {
        Map<String, String> wx = new HashMap<>();
        wx.put("unionid", "wx-union-1");
        wx.put("accessToken", "wx-token");
        UMShareAPI.ACCOUNTS.put(SHARE_MEDIA.WEIXIN, wx);
        Intent intent = new Intent(app, ThirdLoginHandlerActivity.class).putExtra("login_type", 2).putExtra("from", 1);
        String[] uids = new String[2];
        // Signs in twice with the same WeChat unionid and logs out in between. Both rounds must
        // resolve to the same uid rather than creating a second account.
        for (int i = 0; i < 2; i++) {
            Activity a = Robolectric.buildActivity(ThirdLoginHandlerActivity.class, intent).setup().get();
            assertTrue(Ui.await(() -> a.isFinishing() && AppMemContext.isLogin()));
            uids[i] = AppMemContext.getUserEntiry().getUid();
            Ui.loggedOut();
        }
        assertEquals(uids[0], uids[1]);
    }
}
