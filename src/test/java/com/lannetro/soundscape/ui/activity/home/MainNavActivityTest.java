/*
 * Robolectric tests of the main screen. Each test logs in its own phone number through
 * TestSession, builds MainNavActivity and waits for what the backend drives: the tab fragments,
 * the recommended-room pop-up, the update dialog, gift downloads and the youth-mode screens. The
 * waitFor, started and shown helpers give every check the same looper-driven polling. Tests that
 * change backend state (a published release, the youngPrompt flag) undo it in finally, because
 * later tests use the same backend.
 */
package com.lannetro.soundscape.ui.activity.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.dialog.UpdateAppDialog;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.testing.Wait;
import com.lannetro.soundscape.ui.fragment.message.MessageHomeFragment;
import com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2;
import com.lannetro.soundscape.ui.fragment.recommend.RoomListFragment;
import com.lannetro.soundscape.ui.fragment.square.SquareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainNavActivityTest {
    /**
     * Without a round limit, the wait ends only when the condition holds or Wait.LIMIT_MS passes.
     */
    public static boolean waitFor(BooleanSupplier ok) throws InterruptedException {
        return waitFor(ok, Integer.MAX_VALUE);
    }

    /**
     * Each round moves the main looper clock 50 ms before the condition is checked.
     */
    static boolean waitFor(BooleanSupplier ok, int tries) throws InterruptedException {
        return Wait.until(ok, Duration.ofMillis(50), tries);
    }

    /** Pops started activities until one of the class (null if none; "#" only drops those started so far). */
    public static Intent started(String cls) throws InterruptedException {
        // With "#" only one round runs. It drains every start queued so far, so a later call sees
        // only the starts that come after it.
        return started(cls, cls.equals("#") ? 1 : Integer.MAX_VALUE);
    }

    /**
     * Every round empties the application's queue of started activities, matched or not. An intent
     * matches when its component class name ends with cls, so "RoomActivity" also matches any
     * class whose name ends that way, or when its MIME type equals cls. The last match in a round
     * wins, and null is returned if none comes within the tries.
     */
    public static Intent started(String cls, int tries) throws InterruptedException {
        Intent[] hit = new Intent[1];
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().endsWith(cls) || cls.equals(i.getType())) hit[0] = i;
            return hit[0] != null;
        }, tries);
        return hit[0];
    }

    /**
     * Returns the single fragment in vp_main_content that is not hidden, or null if there is none.
     * The test fails if two are visible at once.
     */
    static Fragment shown(FragmentActivity a) {
        Fragment out = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.vp_main_content && !f.isHidden()) {
                assertNull("one tab at a time", out);
                out = f;
            }
        return out;
    }

    @Test
    public void fiveTabsShowAndSwitch() throws Exception {
        TestSession.login("13900000800");
        FragmentActivity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        int[] tabs = {R.id.tv_tab_party, R.id.tv_tab_square, R.id.tv_tab_msg, R.id.tv_tab_mine, R.id.tv_tab_hall};
        Class<?>[] want = {RoomListFragment.class, SquareFragment.class, MessageHomeFragment.class, MineFragment2.class, RoomListFragment.class};
        // The hall tab's RoomListFragment has to be showing before the clicks start, so hall
        // records that first instance.
        assertTrue(waitFor(() -> shown(a) instanceof RoomListFragment));
        Fragment hall = shown(a);
        for (int i = 0; i < tabs.length; i++) {
            a.findViewById(tabs[i]).performClick();
            Class<?> c = want[i];
            assertTrue(c.getSimpleName(), waitFor(() -> c.isInstance(shown(a))));
        }
        // After the fifth click the hall tab must show the very same fragment instance, not a new
        // RoomListFragment.
        assertSame(hall, shown(a));
    }

    @Test
    public void recommendedRoomPopUpEntersTheRoom() throws Exception {
        TestSession.login("13900000801");
        // Reads the recommended room before the screen opens, so its title can be compared with
        // the pop-up.
        JsonObject top = TestSession.post("/room/roomList/getRecommendPraty", "").getAsJsonObject("data");
        FragmentActivity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        DialogFragment[] d = new DialogFragment[1];
        // Polls until the fragment with this tag exists and its Dialog has been created, since
        // findViewById on the dialog needs both.
        assertTrue(waitFor(() -> (d[0] = (DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag("com.lannetro.soundscape.start.RecommendRoomDialog$Builder")) != null && d[0].getDialog() != null));
        Dialog dialog = d[0].getDialog();
        assertEquals(top.get("mobile_live_title").getAsString(), ((TextView) dialog.findViewById(R.id.tv_room_name)).getText().toString());
        // Drops the starts made so far, so the RoomActivity check only sees what the click starts.
        started("#");
        dialog.findViewById(R.id.tv_pd_start).performClick();
        Intent room = started("RoomActivity");
        assertNotNull(room);
    }

    @Test
    public void newerVersionOffersUpdateThatDownloadsAndInstalls() throws Exception {
        TestSession.login("13900000802");
        TestSession.backend().publishRelease(99999, "9.9.9", "修复若干问题", false, new byte[4096]);
        try {
            FragmentActivity main = Robolectric.buildActivity(MainNavActivity.class).setup().get();
            Dialog[] u = new Dialog[1]; // this screen's: main screens of earlier tests offer it too, and other pop-ups may come after it
            assertTrue(waitFor(() -> (u[0] = ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof UpdateAppDialog && x.isShowing()
                    && ((android.content.ContextWrapper) x.getContext()).getBaseContext() == main).findFirst().orElse(null)) != null));
            Dialog d = u[0];
            assertEquals("9.9.9", ((TextView) d.findViewById(R.id.tv_version_name)).getText().toString());
            assertEquals("修复若干问题", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
            started("#");
            d.findViewById(R.id.btn_update).performClick();
            // The update button must start an intent carrying the package-archive MIME type;
            // started matches it through getType.
            assertNotNull(started("application/vnd.android.package-archive"));
        } finally {
            // Clears the published release so that main screens in later tests offer no update.
            TestSession.backend().publishRelease(0, null, null, false, null);
        }
    }

    @Test
    public void giftAnimationsOfTheCatalogueDownload() throws Exception {
        TestSession.login("13900000806");
        FragmentActivity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        java.io.File dir = new java.io.File(a.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "/u_cache/mp4/gift");
        // Waits until both animation files exist and are non-empty; length() is 0 for a file that
        // does not exist.
        assertTrue(waitFor(() -> new java.io.File(dir, "mgift1004.mp4").length() > 0 && new java.io.File(dir, "mgift1005.mp4").length() > 0));
        assertFalse(new java.io.File(dir, "mgift1001.mp4").exists()); // a plain gift has no animation
    }

    @Test
    public void youngModePromptAndYouthScreen() throws Exception {
        // The flag lives on the shared backend, so finally turns it off again even when an
        // assertion fails.
        TestSession.backend().youngPrompt = true;
        try {
            TestSession.login("13900000804");
            Robolectric.buildActivity(MainNavActivity.class).setup();
            assertNotNull(started("SettingYongBoyActivity"));
            // A second account turns youngster mode on with a password through the backend, so the
            // next main screen opens YongBoyPicActivity instead of the settings prompt.
            String token = TestSession.login("13900000805").getToken();
            TestSession.post("/ucenter/userconf/openOrCloseYoungsters", "token=" + token + "&type=1&password=1234");
            Robolectric.buildActivity(MainNavActivity.class).setup();
            assertNotNull(started("YongBoyPicActivity"));
        } finally {
            TestSession.backend().youngPrompt = false;
        }
    }
}
