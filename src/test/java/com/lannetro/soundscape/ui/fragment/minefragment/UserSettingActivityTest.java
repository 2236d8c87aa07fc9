/*
 * Exercises the user settings screen and the pages it opens: blacklist listing, unblocking and
 * paging, the general switches, the about page and logging out. Screens are followed as a user
 * would, by clicking a row and building whatever activity the click started. Results are confirmed
 * by posting to the backend directly. The static helpers open and settings are also used by the
 * other test classes here. loadMore waits for the refresh layout to return to idle, so two
 * load-mores in a row do not overlap.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.adpter.BlackListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.text;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {
    /**
     * Clicks the view, takes the next started intent that Robolectric recorded for the
     * application, then builds and sets up the activity it names. The intent itself is passed to
     * the new activity, so its extras reach the screen.
     */
    static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /**
     * Logs the phone in before building settings, so the activity sets up with that user in
     * AppMemContext.
     */
    static Activity settings(String phone) {
        TestSession.login(phone);
        return Robolectric.buildActivity(UserSettingActivity.class).setup().get();
    }

    @Test
    public void blacklistShowsBlockedUserAndUnblocks() throws Exception {
        UserEntity other = TestSession.login("13900000651");
        // Gives the user who will be blocked a nickname, so the blacklist row can be matched by
        // name.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + other.getToken() + "&nickname=Bo");
        Activity s = settings("13900000650");
        // The token is read from AppMemContext because settings logged in a second account after
        // the first login.
        String token = AppMemContext.getUserEntiry().getToken();
        TestSession.post("/ucenter/reportBlack/setBlack", "token=" + token + "&uid=" + other.getUid() + "&type=1");
        RecyclerView list = open(s, R.id.ll_blacklist).findViewById(R.id.recycle_view_new);
        // Exactly one blocked user must load into the adapter.
        assertTrue(waitFor(() -> ((BlackListAdapter) list.getAdapter()).getData().size() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The layout above is what gives position 0 a view holder.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Bo", ((TextView) row.findViewById(R.id.tv_nick_name)).getText().toString());
        row.findViewById(R.id.tv_black).performClick();
        // Unblocking is confirmed when the backend's blacklist for the viewing user comes back
        // empty.
        assertTrue(waitFor(() -> TestSession.post("/ucenter/reportBlack/getUserBlackList", "token=" + token).getAsJsonArray("data").size() == 0));
    }

    /** After a load-more page comes back empty, the next pull-up asks for that page again and lists users blocked meanwhile. */
    @Test
    public void blacklistLoadMoreAfterAnEmptyPageListsNewlyBlocked() throws Exception {
        // Twenty-one accounts: twenty fill the first page, and the last is blocked only after the
        // second page came back empty.
        String[] others = new String[21];
        // The suffixes 10 to 30 give phones ending 0710 through 0730, so each account is distinct.
        for (int i = 0; i < others.length; i++) others[i] = TestSession.login("139000007" + (10 + i)).getUid();
        Activity s = settings("13900000760");
        String token = AppMemContext.getUserEntiry().getToken();
        for (int i = 0; i < 20; i++) TestSession.post("/ucenter/reportBlack/setBlack", "token=" + token + "&uid=" + others[i] + "&type=1");
        Activity b = open(s, R.id.ll_blacklist);
        BlackListAdapter adapter = (BlackListAdapter) ((RecyclerView) b.findViewById(R.id.recycle_view_new)).getAdapter();
        assertTrue(waitFor(() -> adapter.getData().size() == 20));
        com.scwang.smart.refresh.layout.SmartRefreshLayout srl = b.findViewById(R.id.srl);
        loadMore(srl); // page 2 is empty
        TestSession.post("/ucenter/reportBlack/setBlack", "token=" + token + "&uid=" + others[20] + "&type=1");
        loadMore(srl);
        // The second pull-up asks for page 2 again and now finds the twenty-first user: 20 + 1 =
        // 21.
        assertEquals(21, adapter.getData().size());
    }

    /**
     * Triggers a load-more, then waits first for the layout to be Loading or LoadFinish and then
     * for it to be back at None, so the next call starts from idle.
     */
    static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
        srl.autoLoadMore();
        // The local backend may answer within one poll, so the load may be seen only once it is finishing.
        assertTrue(com.lannetro.soundscape.testing.Wait.until(() -> srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.Loading
                || srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.LoadFinish, Duration.ofMillis(50)));
        // Waiting for None ensures the load has fully ended before the caller changes backend data
        // or starts another load.
        assertTrue(com.lannetro.soundscape.testing.Wait.until(() -> srl.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None, Duration.ofMillis(50)));
    }

    @Test
    public void generalSwitchesKeptForTheNextVisit() throws Exception {
        Activity s = settings("13900000652");
        // Each switch is flipped on one visit to ll_common and read on a new visit, so only a
        // value that was kept passes.
        for (int id : new int[]{R.id.integral_private_message_reminder, R.id.personalized_recommendation}) {
            Switch sw = open(s, R.id.ll_common).findViewById(id);
            boolean was = sw.isChecked();
            sw.performClick();
            // A freshly opened common-settings activity must show the flipped state.
            assertEquals(!was, ((Switch) open(s, R.id.ll_common).findViewById(id)).isChecked());
        }
    }

    @Test
    public void aboutShowsLicencesAndChecksForUpdates() throws Exception {
        Activity about = open(settings("13900000653"), R.id.ll_about);
        // The licence page's title bar must read the licences title.
        assertEquals("相关许可证", text(open(about, R.id.tv_license), R.id.tv_fqbar_title));
        open(about, R.id.tv_user_licence).findViewById(R.id.tv_user_licence).performClick();
        Intent pic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the user licence opens the picture previewer rather than a web page.
        assertEquals(PicPreviewActivity.class.getName(), pic.getComponent().getClassName());
        assertEquals(1, pic.getStringArrayListExtra("imgs").size()); // not opened: the licence images are on an outside host
        about.findViewById(R.id.tv_about_update).performClick();
        // Runs main-looper tasks due within the next 600 ms, so a delayed step of the update check
        // gets to run before the toast is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // The update check must answer that the app is already the newest version.
        assertTrue(waitFor(() -> "已是最新版本".equals(toast())));
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        UserEntity me = TestSession.login("13900000500");
        org.robolectric.android.controller.ActivityController<UserSettingActivity> c = Robolectric.buildActivity(UserSettingActivity.class).setup();
        Activity a = c.get();
        a.findViewById(R.id.exit_login).performClick();
        // Confirms the logout dialog through its tv_certification button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_certification).performClick();
        // Waits until checkToken answers 4103 for the token the session used.
        assertTrue(waitFor(() -> TestSession.post("/oAuth/regLogin/checkToken", "token=" + me.getToken()).get("code").getAsInt() == 4103));
        // The app's in-memory login must end as well.
        assertTrue(waitFor(() -> !AppMemContext.isLogin()));
        c.pause().stop().destroy(); // its late IM-logout observer would log out the next test's account
    }
}
