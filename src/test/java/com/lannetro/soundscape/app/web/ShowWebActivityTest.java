package com.lannetro.soundscape.app.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowWebActivityTest {
    static WebView web(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = web(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void jsBridgeHandsThePageTheUserInfo() throws Exception {
        UserEntity me = TestSession.login("13900000590");
        ShowWebActivity.start(RuntimeEnvironment.getApplication(), TestSession.backend().url() + "/h5/task", true);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(ShowWebActivity.class, i).setup().get();
        WebView w = web(a.getWindow().getDecorView());
        Object bridge = shadowOf(w).getJavascriptInterface("AndroidWebView");
        java.lang.reflect.Method m = bridge.getClass().getMethod("getUserInfomation");
        m.setAccessible(true);
        m.invoke(bridge);
        assertTrue(waitFor(() -> String.valueOf(shadowOf(w).getLastLoadedUrl()).startsWith("javascript:winOcx.getUserInfo(")
                && shadowOf(w).getLastLoadedUrl().contains(me.getUid())));
        assertTrue(shadowOf(w).getLastLoadedUrl().contains(me.getToken()));
    }
}
