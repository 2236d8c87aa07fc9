/*
 * Robolectric tests that open ShowWebActivity on a backend page and drive its WebView from Java.
 * Each test logs in with its own number, starts the page through its start intent and finds the
 * WebView in the window. It then calls methods of the page's JavaScript interfaces by reflection,
 * or calls the WebView and chrome clients directly. Finally it checks the resulting toast, loaded
 * URL, finishing state or started activity. waitFor polls because these effects arrive
 * asynchronously.
 */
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowWebActivityTest {
    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when there
     * is none.
     */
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
        // start only sends an intent from the application. The test takes that intent back from
        // the shadow application and builds the activity from it, so the extras that start sets
        // reach the activity.
        ShowWebActivity.start(RuntimeEnvironment.getApplication(), TestSession.backend().url() + "/h5/task", true);
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(ShowWebActivity.class, i).setup().get();
        WebView w = web(a.getWindow().getDecorView());
        Object bridge = shadowOf(w).getJavascriptInterface("AndroidWebView");
        // The bridge method is found on the runtime class by name and called with no arguments, as
        // page script would call it. setAccessible covers a bridge class that is not public.
        java.lang.reflect.Method m = bridge.getClass().getMethod("getUserInfomation");
        m.setAccessible(true);
        m.invoke(bridge);
        // The bridge answers the page by loading a javascript: URL that calls winOcx.getUserInfo.
        // That URL must contain both the user's uid and token.
        assertTrue(waitFor(() -> String.valueOf(shadowOf(w).getLastLoadedUrl()).startsWith("javascript:winOcx.getUserInfo(")
                && shadowOf(w).getLastLoadedUrl().contains(me.getUid())));
        assertTrue(shadowOf(w).getLastLoadedUrl().contains(me.getToken()));
    }

    /**
     * Shared setup: starts the page for a backend path and returns the created activity.
     */
    static Activity page(String path) {
        ShowWebActivity.start(RuntimeEnvironment.getApplication(), TestSession.backend().url() + path, true);
        return Robolectric.buildActivity(ShowWebActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** Job 59: a page reaches the guide bridge (myFun): its toast shows and closePage closes the page. */
    @Test
    public void guideBridgeToastsAndClosesThePage() throws Exception {
        TestSession.login("13900000591");
        Activity a = page("/h5/guide");
        Object bridge = shadowOf(web(a.getWindow().getDecorView())).getJavascriptInterface("myFun");
        bridge.getClass().getMethod("commonToast", String.class).invoke(bridge, "欢迎新人");
        assertTrue(waitFor(() -> "欢迎新人".equals(com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast())));
        bridge.getClass().getMethod("closePage").invoke(bridge);
        // Checked right after the call with no wait, so closePage must have finished the activity
        // by the time it returns.
        assertTrue(a.isFinishing());
    }

    /** Job 60: a page's shareLink sends its link through the share stand-in (cp_user share_link). */
    @Test
    public void pageSharesItsLink() throws Exception {
        TestSession.login("13900000592");
        Activity a = page("/h5/invite");
        Object bridge = shadowOf(web(a.getWindow().getDecorView())).getJavascriptInterface("AndroidWebView");
        bridge.getClass().getMethod("shareLink", String.class, String.class).invoke(bridge, TestSession.backend().url() + "/share?uid=1", "来玩吧");
        assertTrue(waitFor(() -> "分享成功".equals(com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast())));
    }

    /** A page's standard file input gets an answer: cancelling the photo sheet hands the chooser null, so the input works again. */
    @Test
    public void fileInputIsAnsweredWhenThePickIsCancelled() throws Exception {
        TestSession.login("13900000593");
        Activity a = page("/h5/task");
        WebView w = web(a.getWindow().getDecorView());
        boolean[] answered = {false};
        // The callback sets a one-element array flag, because the lambda can only capture
        // effectively final locals. The params describe a single image pick without camera
        // capture.
        shadowOf(w).getWebChromeClient().onShowFileChooser(w, uris -> answered[0] = true, new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        // Waits until the photo sheet dialog exists and has its cancel view before clicking it.
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lannetro.soundscape.R.id.tv_cancel) != null));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.lannetro.soundscape.R.id.tv_cancel).performClick();
        assertTrue(waitFor(() -> answered[0]));
    }

    /** A page's link to the app's own pages opens here; a link off the app's hosts goes to the browser, away from the JS bridge. */
    @Test
    public void linkOffTheAppsHostsOpensInTheBrowser() throws Exception {
        TestSession.login("13900000594");
        Activity a = page("/h5/task");
        WebView w = web(a.getWindow().getDecorView());
        // false means the WebView loads the app's own URL itself. true means the activity handled
        // the link, here by starting an intent whose data is that URL.
        assertFalse(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, TestSession.backend().url() + "/h5/guide"));
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, "https://elsewhere.example/page"));
        assertEquals("https://elsewhere.example/page", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
