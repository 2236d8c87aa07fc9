/*
 * Checks the deletion page shown at start for an account that has applied to be deleted. The first
 * test sets privacy as accepted, clears the init flag and builds the splash, then waits for it to
 * start LogoutActivity. It gives up the deletion, confirms, and expects the page to finish, a
 * toast, the phone-code login page and a 200 answer for a new login. The second test opens the
 * page directly, cancels in the dialog, and expects the page to stay and getUserSign to keep
 * answering 400001. tearDown runs after each test.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.start.SmsgSplashActivity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.testing.Wait;
import com.lannetro.soundscape.ui.activity.login.UserPhoneCodeLoginActivity;
import com.lannetro.soundscape.ui.activity.login.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: an account under deletion is shown the deletion page on start; revoking, once confirmed, lets the user back in. */
@RunWith(RobolectricTestRunner.class)
public class LogoutActivityTest {
    @After
    public void tearDown() {
        // Clears the stored privacy choice the first test sets, so other tests do not start with
        // it.
        AppCnfSpHelper.getInstance().setSurePrivacy(false);
        Ui.loggedOut();
    }

    @Test
    public void accountUnderDeletionIsShownThePageAndRevokingLetsIn() {
        String phone = "13800000071";
        UserEntity u = underDeletion(phone);
        // Both the stored setting and AppMemContext's in-memory copy are set to true before the
        // splash is built.
        AppCnfSpHelper.getInstance().setSurePrivacy(true);
        AppMemContext.SURE_PRIVACY = true;
        AppMemContext.IS_INIT = false; // a new process: its start signs in to IM again, which meets the deletion
        Activity splash = Robolectric.buildActivity(SmsgSplashActivity.class).setup().get();
        // A one-element array lets the lambda keep the matching intent, since locals a lambda
        // captures must be effectively final; popped intents of other activities are skipped.
        Intent[] page = new Intent[1];
        assertTrue(Ui.await(() -> {
            Intent i = shadowOf(splash).getNextStartedActivity();
            if (i != null && LogoutActivity.class.getName().equals(i.getComponent().getClassName())) page[0] = i;
            return page[0] != null;
        }));
        Activity logout = Robolectric.buildActivity(LogoutActivity.class, page[0]).setup().get();
        // The page must show the uid of the account put under deletion.
        assertEquals("用户ID：" + u.getUid(), ((TextView) logout.findViewById(R.id.user_id)).getText().toString());
        // getUserSign must answer 400001 for this token while the deletion stands; after revoking,
        // a new login must get 200 instead.
        assertEquals(400001, TestSession.post("/ucenter/user/getUserSign", "token=" + u.getToken()).get("code").getAsInt());

        logout.findViewById(R.id.rl_start).performClick(); // give up deleting
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_certification).performClick(); // and confirm it
        assertTrue(Ui.await(logout::isFinishing));
        assertTrue(Ui.await(() -> String.valueOf(Ui.toast()).contains("已撤销")));
        assertTrue(Ui.await(() -> {
            Intent i = shadowOf(logout).getNextStartedActivity();
            return i != null && UserPhoneCodeLoginActivity.class.getName().equals(i.getComponent().getClassName());
        }));
        // A new login's token is used here, not the token of u.
        assertEquals(200, TestSession.post("/ucenter/user/getUserSign", "token=" + TestSession.login(phone).getToken()).get("code").getAsInt());
    }

    @Test
    public void cancellingTheGiveUpDialogKeepsTheDeletion() {
        String phone = "13800000072";
        UserEntity u = underDeletion(phone);
        // The page is opened directly with the account as the userEntity extra, instead of from
        // the splash.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), LogoutActivity.class).putExtra("userEntity", u);
        Activity logout = Robolectric.buildActivity(LogoutActivity.class, page).setup().get();

        logout.findViewById(R.id.rl_start).performClick(); // give up deleting
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick(); // but cancel in the dialog
        // Wait.until is given 50 ms and 40 and must return false, so the page must not start
        // finishing.
        assertFalse(Wait.until(logout::isFinishing, Duration.ofMillis(50), 40));
        assertEquals(400001, TestSession.post("/ucenter/user/getUserSign", "token=" + u.getToken()).get("code").getAsInt());
    }

    /** Logs in with this phone and applies to delete the account. */
    private static UserEntity underDeletion(String phone) {
        UserEntity u = TestSession.login(phone);
        // The SMS code sent by this call is read back from the backend as icode for the
        // cancellation.
        TestSession.post("/common/message/logoutSend", "mobile=" + phone);
        TestSession.post("/oAuth/regLogin/cancellation", "token=" + u.getToken() + "&mobile=" + phone + "&icode=" + TestSession.backend().lastSmsCode(phone));
        return u;
    }
}
