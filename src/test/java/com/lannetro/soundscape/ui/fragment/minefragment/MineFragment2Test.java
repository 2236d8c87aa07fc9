/*
 * Tests the Mine tab and pages it leads to, and holds the view helpers that other test classes in
 * this package import statically. waitFor, toast, find, shows and text read the Robolectric view
 * tree and the latest toast. Each test logs in through TestSession, sets backend data with posts,
 * builds MainNavActivity or a list activity, and checks what the views show. openInvitePoster is
 * the shared path to the share poster dialog for the two poster tests.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.testing.Wait;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.SharePosterInfoDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineFragment2Test {
    /**
     * Passes the condition to Wait.until with Duration.ZERO and returns its boolean for the caller
     * to assert.
     */
    public static boolean waitFor(BooleanSupplier ok) throws InterruptedException {
        return Wait.until(ok, Duration.ZERO);
    }

    /**
     * Gives the latest toast's text as ShadowToast reports it, falling back to the
     * android.R.id.message TextView of the toast's custom view when that text is null or empty.
     */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        String s = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // Returns s unchanged when no toast was shown, the text is non-empty, or the toast has no
        // custom view; with no toast the result is null.
        if (t == null || (s != null && !s.isEmpty()) || t.getView() == null) return s;
        TextView v = t.getView().findViewById(android.R.id.message);
        // A custom view without a message view also gives null.
        return v == null ? null : v.getText().toString();
    }

    /**
     * Depth-first search that checks v before its children, in child order, and returns the first
     * TextView whose whole text equals s, or null when none does.
     */
    static View find(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        return null;
    }

    /**
     * The same walk as find, but it reports only whether a match exists; contentEquals needs an
     * exact whole-text match, so a substring does not count.
     */
    public static boolean shows(android.view.View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    /**
     * Returns null when no view has the id, otherwise its text as a String; the cast fails if the
     * view is not a TextView.
     */
    public static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    @Test
    public void mineTabShowsMyDataAndCounts() throws Exception {
        // other logs in first and me logs in last. Then me follows other, and other opens me's
        // info, so follows and visitors are 1 and fans 0.
        UserEntity other = TestSession.login("13900000421");
        UserEntity me = TestSession.login("13900000420");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + me.getToken() + "&nickname=Mia");
        TestSession.post("/ucenter/follow/addFollow", "token=" + me.getToken() + "&followuid=" + other.getUid());
        TestSession.post("/ucenter/user/newGetUserInfo", "token=" + other.getToken() + "&uid=" + me.getUid()); // other visits my page
        Activity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        a.findViewById(R.id.tv_tab_mine).performClick();
        // Only the nickname is awaited; the other fields are then read once, without waiting.
        assertTrue(waitFor(() -> "Mia".equals(text(a, R.id.tv_nick_name))));
        assertEquals("ID：" + me.getUid(), text(a, R.id.tv_id_card));
        assertEquals("1", text(a, R.id.tv_follow_num));
        assertEquals("0", text(a, R.id.tv_fens_num));
        assertEquals("1", text(a, R.id.tv_visitor_num));
        assertEquals("普通收藏家(未点亮)", text(a, R.id.tv_fragment_mine_nice_name)); // the gift strip: no gift received yet
        assertEquals("接收一个礼物即可点亮标识", text(a, R.id.tv_fragment_mine_up_tips));
    }

    /** Job 45: the following list marks a followed user who is in a room with the party frame. */
    @Test
    public void followRowShowsTheFollowedUserInARoom() throws Exception {
        UserEntity host = TestSession.login("13900000451");
        // The host's room is created before me logs in and follows the host.
        TestSession.backend().createRoom(host.getUid(), "派对厅", "2");
        UserEntity me = TestSession.login("13900000450");
        TestSession.post("/ucenter/follow/addFollow", "token=" + me.getToken() + "&followuid=" + host.getUid());
        // The intent carries select_position 1 to FriendsListActivity.
        Activity a = Robolectric.buildActivity(com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.FriendsListActivity.class,
                new android.content.Intent().putExtra("select_position", 1)).setup().get();
        assertTrue(waitFor(() -> {
            // The frame view must exist and be VISIBLE; findViewById returns null until a row
            // holding it is in the activity.
            View frame = a.findViewById(R.id.svg_frame);
            return frame != null && frame.getVisibility() == View.VISIBLE;
        }));
    }

    /** Job 42: the floating banner offers the monthly card to a user without one; its dialog shows the offer's price and grants. */
    @Test
    public void monthlyCardOpensFromTheFloatingBanner() throws Exception {
        TestSession.login("13900000422");
        Activity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        a.findViewById(R.id.tv_tab_mine).performClick();
        assertTrue(waitFor(() -> a.findViewById(R.id.bv_banner) != null && a.findViewById(R.id.bv_banner).getVisibility() == View.VISIBLE));
        assertTrue(waitFor(() -> a.findViewById(R.id.banner).getVisibility() == View.VISIBLE)); // the first-recharge banner, while nothing is paid
        // The banner's listener is a private field, so the test reads it by reflection and calls
        // onClick for item 0 with a null view instead of tapping the banner.
        java.lang.reflect.Field click = com.lannetro.soundscape.ui.room.roomview.BannerView.class.getDeclaredField("onItemClickLinstener");
        click.setAccessible(true); // what the banner's tap on its item calls
        ((com.lannetro.soundscape.ui.room.roomview.BannerView.OnItemClickLinstener) click.get(a.findViewById(R.id.bv_banner))).onClick(0, null);
        // The latest dialog and its button are null-checked inside the wait because the dialog may
        // come after the listener returns.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_monthly_but) != null
                && "¥30/30天 立即开通".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_monthly_but)).getText().toString())));
        // Read once the button's price text has matched, from the same latest dialog.
        assertEquals("蓝钻*300", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_monthly_num)).getText().toString());
    }

    @Test
    public void invitePosterSharedThroughShareStandIn() throws Exception {
        openInvitePoster("13900000600");
        // Taps an option in the poster dialog that openInvitePoster opened, then waits for the
        // exact toast text.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx_cli).performClick();
        assertTrue(waitFor(() -> "分享成功".equals(toast())));
    }

    /** Job 60: the poster's invite option copies the invite code and sends the invite link to a WeChat friend. */
    @Test
    public void invitePosterInviteOptionCopiesTheCode() throws Exception {
        UserEntity me = openInvitePoster("13900000601");
        // The invite option is tapped; the clipboard and toast are then checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_yq).performClick();
        android.content.ClipboardManager cm = (android.content.ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The first clipboard item must equal the account's uid.
        assertEquals(me.getUid(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(waitFor(() -> "分享成功".equals(toast())));
    }

    /**
     * Logs in, sets identity 2 and is_guild_anchor 1, opens the Mine tab, and taps the parent of
     * the grid text that matches exactly. It then waits for a SharePosterInfoDialog and returns
     * the account so callers can check its uid.
     */
    static UserEntity openInvitePoster(String phone) throws Exception {
        UserEntity me = TestSession.login(phone);
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + me.getToken() + "&identity=2&is_guild_anchor=1");
        Activity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        a.findViewById(R.id.tv_tab_mine).performClick();
        assertTrue(waitFor(() -> a.findViewById(R.id.func_list) != null));
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.func_list);
        assertTrue(waitFor(() -> { // scrolls the grid to its end, where the invite item is
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            // An exact 1080 by 1920 measure and a layout pass make the RecyclerView bind rows at
            // the scrolled position; without them find sees no text for the item.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return find(grid, "分享邀请") != null;
        }));
        ((View) find(grid, "分享邀请").getParent()).performClick();
        // Checks the dialog's type, not only that some dialog exists.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SharePosterInfoDialog));
        return me;
    }
}
