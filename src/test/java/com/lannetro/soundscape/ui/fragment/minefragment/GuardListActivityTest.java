/*
 * Checks a guard relationship from both sides. The anchor gets identity 2 and nickname Star, and
 * the fan gets nickname Knight. The fan creates an order of amount 298, has it paid on the
 * backend, and activates a type 2 guard with the anchor as ward_uid. The fan's guarded-by-me page
 * must show Star; after the anchor logs in again, GuardListActivity must show Knight.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.app.web.SubPageActivityNew;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.shows;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuardListActivityTest {
    @Test
    public void anchorSeesGuardianAndGuardianSeesAnchor() throws Exception {
        UserEntity anchor = TestSession.login("13900000471");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + anchor.getToken() + "&nickname=Star&identity=2");
        UserEntity fan = TestSession.login("13900000470");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + fan.getToken() + "&nickname=Knight");
        // The data object of the order response carries the orderid that payOrder needs next.
        JsonObject order = TestSession.post("/mobile/pay/createOrder", "token=" + fan.getToken() + "&amount=298&type=1").getAsJsonObject("data");
        // The order is paid on the test backend directly, before activateGuard is called.
        TestSession.backend().payOrder(order.get("orderid").getAsString());
        TestSession.post("/ucenter/userGuard/activateGuard", "token=" + fan.getToken() + "&ward_uid=" + anchor.getUid() + "&type=2");
        Application app = RuntimeEnvironment.getApplication();
        // The sub-page is launched with the fragment class; its intent is then taken from the
        // application's queue to build the activity.
        SubPageActivityNew.startSubPageActivity(app, GuardedByMeFragment.class, null, true);
        Activity mine = Robolectric.buildActivity(SubPageActivityNew.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(waitFor(() -> shows(mine.getWindow().getDecorView(), "Star")));
        // The last login here was the fan's, so the anchor's phone logs in again before its guard
        // list is built.
        TestSession.login("13900000471");
        Activity a = Robolectric.buildActivity(GuardListActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(a.getWindow().getDecorView(), "Knight")));
    }
}
