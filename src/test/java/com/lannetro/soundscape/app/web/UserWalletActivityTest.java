/*
 * Follows the path from an H5 help page to the wallet screen. The AndroidWebView bridge's
 * helpAndFeedback is called with code "12", and the started intent must target UserWalletActivity.
 * That screen's gold count must then match the balance the backend reports for the same token.
 */
package com.lannetro.soundscape.app.web;

import android.app.Activity;
import android.content.Intent;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.fragment.minefragment.dress.MyStoreActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.text;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserWalletActivityTest {
    @Test
    public void walletOpenedFromH5ShowsTheBalance() throws Exception {
        UserEntity me = MyStoreActivityTest.rich("13900000640");
        ShowWebActivity.start(RuntimeEnvironment.getApplication(), TestSession.backend().url() + "/h5/help", true);
        Activity web = Robolectric.buildActivity(ShowWebActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Object bridge = shadowOf(ShowWebActivityTest.web(web.getWindow().getDecorView())).getJavascriptInterface("AndroidWebView");
        java.lang.reflect.Method m = bridge.getClass().getMethod("helpAndFeedback", String.class, String.class);
        m.setAccessible(true);
        m.invoke(bridge, "12", "");
        // The intent is read from the shadow application, so the bridge call must have started the
        // wallet by the time it returns.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserWalletActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(UserWalletActivity.class, i).setup().get();
        // The expected gold comes from the same getBalance endpoint, so the test does not depend
        // on a fixed amount. waitFor gives the screen time for its own request to finish.
        String gold = TestSession.post("/ucenter/user/getBalance", "token=" + me.getToken()).getAsJsonObject("data").get("gold").getAsString();
        assertTrue(waitFor(() -> gold.equals(text(a, R.id.tv_gold_num))));
    }
}
