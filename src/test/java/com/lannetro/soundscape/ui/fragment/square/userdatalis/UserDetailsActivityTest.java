/*
 * Tests the user profile screen, UserDetailsActivity, started by its intent for a given uid,
 * against the backend reached through TestSession. Each test logs in the profile's owner first and
 * the viewer last, so the screen runs as the viewer, then clicks the follow label, the more menu
 * and its dialogs, the pinned dynamic list or the guard popup. Results are checked twice where the
 * code allows: on screen through waitFor and text from MineFragment2Test, and on the server
 * through direct posts. Helpers for waiting, detail and posting dynamics come from
 * SquareFragmentTest.
 */
package com.lannetro.soundscape.ui.fragment.square.userdatalis;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.fragment.square.OtherJubaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.text;
import static com.lannetro.soundscape.ui.fragment.square.SquareFragmentTest.await;
import static com.lannetro.soundscape.ui.fragment.square.SquareFragmentTest.detail;
import static com.lannetro.soundscape.ui.fragment.square.SquareFragmentTest.postDynamic;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    @Test
    public void otherProfileShowsAndFollows() throws Exception {
        UserEntity other = TestSession.login("13900000431");
        // The nickname is set so the header has a known value to wait for.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + other.getToken() + "&nickname=Leo");
        UserEntity me = TestSession.login("13900000430");
        ActivityController<UserDetailsActivity> c = Robolectric.buildActivity(UserDetailsActivity.class,
                UserDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), other.getUid(), 1)).setup();
        Activity a = c.get();
        assertTrue(waitFor(() -> "Leo".equals(text(a, R.id.tv_nickname))));
        // The viewer does not follow yet, so the label must show 关注Ta before the click.
        assertTrue(waitFor(() -> "关注Ta".equals(text(a, R.id.tvFollowStatus))));
        a.findViewById(R.id.tvFollowStatus).performClick();
        // After the click the label turns to 已关注.
        assertTrue(waitFor(() -> "已关注".equals(text(a, R.id.tvFollowStatus))));
        // The server must agree: is_follow is 1 for this viewer and profile.
        assertEquals(1, TestSession.post("/ucenter/follow/getFollowStatus", "token=" + me.getToken() + "&followuid=" + other.getUid())
                .getAsJsonObject("data").get("is_follow").getAsInt());
        c.pause().resume(); // here the first reply can come before the pager has made its pages; coming back loads it again
        assertTrue(waitFor(() -> other.getUid().equals(text(a, R.id.tv_about_me_user_id)))); // handed on to the 资料 page
    }

    @Test
    public void aDynamicRefreshLeavesAnUnfollowedUserUnfollowed() throws Exception {
        UserEntity other = TestSession.login("13900000437");
        TestSession.login("13900000438");
        Activity a = Robolectric.buildActivity(UserDetailsActivity.class,
                UserDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), other.getUid(), 1)).setup().get();
        assertTrue(waitFor(() -> "关注Ta".equals(text(a, R.id.tvFollowStatus))));
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_REFRESH_DYNAMIC, true); // as after a follow prompt in a chat is closed
        // Idling the main looper runs the event's handlers before the check, so the assertion
        // below needs no waiting.
        shadowOf(getMainLooper()).idle();
        // The refresh must not turn the label into the followed state.
        assertEquals("关注Ta", text(a, R.id.tvFollowStatus));
    }

    @Test
    public void blockFromTheMoreMenu() throws Exception {
        UserEntity other = TestSession.login("13900000433");
        UserEntity me = TestSession.login("13900000432");
        Activity a = Robolectric.buildActivity(UserDetailsActivity.class,
                UserDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), other.getUid(), 1)).setup().get();
        assertTrue(waitFor(() -> "关注Ta".equals(text(a, R.id.tvFollowStatus))));
        // The more menu opens as a dialog, and each step below takes the dialog shown last.
        a.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_more_other_blacklist).performClick();
        // The block entry opens a second dialog, and this button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_certification).performClick();
        // Blocking is checked only on the server, polled until is_black becomes 1.
        assertTrue(waitFor(() -> TestSession.post("/ucenter/user/newGetUserInfo", "token=" + me.getToken() + "&uid=" + other.getUid())
                .getAsJsonObject("data").get("is_black").getAsInt() == 1));
    }

    @Test
    public void ownerPinsAndUnpinsADynamicByLongPress() throws Exception {
        UserEntity me = TestSession.login("13900000434");
        // Two dynamics are posted so the newer one, whose id is kept as top, is first in the
        // owner's list.
        postDynamic(me, "old");
        String top = postDynamic(me, "new");
        Activity a = Robolectric.buildActivity(UserDetailsActivity.class,
                UserDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), me.getUid(), 1)).setup().get();
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The dynamic list exists only once the pager has made page 1.
        await(() -> a.findViewById(R.id.rv_dynamic) != null);
        RecyclerView rv = a.findViewById(R.id.rv_dynamic);
        for (int sticky : new int[]{1, 0}) { // the reload after pinning hands the row its new state, so the next press unpins
            await(() -> rv.findViewHolderForAdapterPosition(0) != null);
            // The long press is on the owner's own profile, where it toggles the pin.
            rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
            // The server's state is awaited first, then the adapter's, so a pass ends only when
            // the reload has reached the row.
            await(() -> detail(me, top).get("is_sticky").getAsInt() == sticky);
            await(() -> ((DynamicNewEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getIs_sticky() == sticky);
        }
    }

    @Test
    public void reportFromTheMoreMenuOpensTheUserReport() throws Exception {
        UserEntity other = TestSession.login("13900000435");
        TestSession.login("13900000436");
        Activity a = Robolectric.buildActivity(UserDetailsActivity.class,
                UserDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), other.getUid(), 1)).setup().get();
        assertTrue(waitFor(() -> "关注Ta".equals(text(a, R.id.tvFollowStatus))));
        a.findViewById(R.id.ivMore).performClick();
        // Report opens a dialog of report types, loaded into its list.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_more_other_report).performClick();
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        assertTrue(waitFor(() -> types.findViewHolderForAdapterPosition(0) != null));
        // The first type is enough; picking any type opens the report screen.
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The report screen must be told it is a user report, and for which uid.
        assertEquals(OtherJubaoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("user", i.getStringExtra("type"));
        assertEquals(other.getUid(), i.getStringExtra("uid"));
    }

    @Test
    public void buyA30DayGuardFromTheGuardPopup() throws Exception {
        UserEntity other = TestSession.login("13900000439");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + other.getToken() + "&nickname=Mia&can_activate_guard=1"); // the stand-in sets no can_activate_guard, and 0 hides the guard button
        UserEntity me = TestSession.login("13900000429");
        // The order for 98 is paid on the backend directly, so the account has money before the
        // page opens.
        JsonObject order = TestSession.post("/mobile/pay/createOrder", "token=" + me.getToken() + "&amount=98&type=1").getAsJsonObject("data");
        TestSession.backend().payOrder(order.get("orderid").getAsString());
        TestSession.login("13900000429"); // the page checks the balance of the login
        Activity a = Robolectric.buildActivity(UserDetailsActivity.class,
                UserDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), other.getUid(), 1)).setup().get();
        assertTrue(waitFor(() -> "Mia".equals(text(a, R.id.tv_nickname))));
        a.findViewById(R.id.tv_user_details_guard).performClick();
        // The guard button opens a popup window, not a dialog, so it is taken from the
        // application's shadow.
        View p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView text30 = p.findViewById(R.id.tv_kk);
        assertTrue(waitFor(() -> text30.length() > 0)); // the config has come
        // The same config the popup loaded is fetched here; x1.x1 is the offer shown in tv_kk and
        // bought by btn_guard_30.
        JsonObject offer = TestSession.post("/ucenter/userGuard/getGuardConfig", "token=" + me.getToken() + "&ward_uid=" + other.getUid())
                .getAsJsonObject("data").getAsJsonObject("x1").getAsJsonObject("x1");
        assertEquals(offer.get("text").getAsString(), text30.getText().toString());
        p.findViewById(R.id.btn_guard_30).performClick();
        // The balance after the paid order is taken as 1030, so buying the offer must leave 1030
        // minus its price, e.g. 730 for a price of 300.
        assertTrue(waitFor(() -> TestSession.post("/ucenter/user/getBalance", "token=" + me.getToken())
                .getAsJsonObject("data").get("money").getAsLong() == 1030 - offer.get("price").getAsLong()));
        assertTrue(waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing())); // closed on the reply
        // The server must then list the viewer as guarding this profile.
        assertEquals(1, TestSession.post("/ucenter/userGuard/getTwoUserGuardInfo", "token=" + me.getToken() + "&ward_uid=" + other.getUid())
                .getAsJsonObject("data").get("is_guard").getAsInt());
    }
}
