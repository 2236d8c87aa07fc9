/*
 * Robolectric tests of the splash screen's start paths. They cover a first launch with the consent
 * dialog, both agree and refuse, and a returning user with saved consent and login, with or
 * without a splash ad published on the backend. Returning-user tests log in, update the profile,
 * log in again, then save consent and rerun Application.onCreate. The app then reads the saved
 * state as a fresh process would. Ui.next returns the intent the splash started.
 */
package com.lannetro.soundscape.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;
import com.lannetro.soundscape.ui.activity.login.Ui;
import com.lannetro.soundscape.ui.activity.login.UserPhoneCodeLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher screen asks for privacy consent, fetches the domain and goes on. */
@RunWith(RobolectricTestRunner.class)
public class SmsgSplashActivityTest {
    /**
     * Running before and after each test keeps consent off and the session logged out, whatever
     * order the tests run in and wherever one fails.
     */
    @Before
    @After
    public void freshInstall() { // the app's singletons outlive a test's application
        AppCnfSpHelper.getInstance().setSurePrivacy(false);
        AppMemContext.SURE_PRIVACY = false;
        Ui.loggedOut();
    }

    @Test
    public void agreeFetchesDomainAndOpensLogin() {
        // Called for its side effect of starting the backend, so the domain fetch has a server to
        // answer.
        TestSession.backend();
        Activity splash = Robolectric.buildActivity(SmsgSplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.tv_sure).performClick();
        Intent next = Ui.next(splash);
        assertEquals(UserPhoneCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing also makes BASE_URL the https address of the backend's TLS host.
        assertEquals("https://" + TestSession.backend().tlsHost(), HttpConstants.BASE_URL);
    }

    @Test
    public void savedLoginGoesStraightToMain() {
        UserEntity u = TestSession.login("13800000021");
        // Gives the account a nickname and sex; the second login then saves a session that carries
        // the updated profile.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + u.getToken() + "&nickname=阿星&sex=1");
        TestSession.login("13800000021");
        AppCnfSpHelper.getInstance().setSurePrivacy(true);
        RuntimeEnvironment.getApplication().onCreate(); // the next start of the process: consent and login are saved
        Activity splash = Robolectric.buildActivity(SmsgSplashActivity.class).setup().get();
        // No dialog appears once consent is saved.
        assertNull(ShadowDialog.getLatestDialog());
        Intent next = Ui.next(splash);
        assertEquals(MainNavActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainNavActivity.class, next).setup();
    }

    @Test
    public void returningUserSeesTheSplashAdThenMain() {
        UserEntity u = TestSession.login("13800000022");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + u.getToken() + "&nickname=阿广&sex=1");
        TestSession.login("13800000022");
        // The ad is published before the restart so the splash finds it. The finally block
        // withdraws it with empty values so that later tests see no ad.
        TestSession.backend().publishAd("ad/spring.png", 2, "1", "https://example.com/spring", 0);
        try {
            AppCnfSpHelper.getInstance().setSurePrivacy(true);
            RuntimeEnvironment.getApplication().onCreate();
            Activity splash = Robolectric.buildActivity(SmsgSplashActivity.class).setup().get();
            // Waits for the ad image to show and for the skip view's text to begin with the ad
            // label.
            assertTrue(Ui.await(() -> splash.findViewById(R.id.iv_splash).getVisibility() == android.view.View.VISIBLE
                    && ((android.widget.TextView) splash.findViewById(R.id.tv_skip)).getText().toString().startsWith("跳过广告")));
            Intent next = Ui.next(splash);
            assertEquals(MainNavActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            TestSession.backend().publishAd(null, 0, null, null, 0);
        }
    }

    @Test
    public void skipDuringTheAdGoesToMain() {
        UserEntity u = TestSession.login("13800000023");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + u.getToken() + "&nickname=阿跳&sex=1");
        TestSession.login("13800000023");
        TestSession.backend().publishAd("ad/spring.png", 30, "1", "https://example.com/spring", 0);
        try {
            AppCnfSpHelper.getInstance().setSurePrivacy(true);
            RuntimeEnvironment.getApplication().onCreate();
            Activity splash = Robolectric.buildActivity(SmsgSplashActivity.class).setup().get();
            assertTrue(Ui.await(() -> splash.findViewById(R.id.tv_skip).getVisibility() == android.view.View.VISIBLE));
            long late = System.currentTimeMillis() + 3500; // past the 3 s fallback, which finds the ad still showing
            assertTrue(Ui.await(() -> System.currentTimeMillis() > late));
            // The skip click must still lead to main after the fallback timer has fired.
            splash.findViewById(R.id.tv_skip).performClick();
            Intent next = Ui.next(splash);
            assertEquals(MainNavActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            TestSession.backend().publishAd(null, 0, null, null, 0);
        }
    }

    @Test
    public void refuseClosesTheApp() {
        Activity splash = Robolectric.buildActivity(SmsgSplashActivity.class).setup().get();
        // Denying consent must finish the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_deny).performClick();
        assertTrue(splash.isFinishing());
    }
}
