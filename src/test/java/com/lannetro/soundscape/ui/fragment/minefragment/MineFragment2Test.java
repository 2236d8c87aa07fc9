package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.SharePosterInfoDialog;

import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragment2Test {
    public static boolean waitFor(BooleanSupplier ok) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            if (ok.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        String s = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (t == null || (s != null && !s.isEmpty()) || t.getView() == null) return s;
        TextView v = t.getView().findViewById(android.R.id.message);
        return v == null ? null : v.getText().toString();
    }

    static View find(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        return null;
    }

    public static boolean shows(android.view.View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    public static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    @Test
    public void mineTabShowsMyDataAndCounts() throws Exception {
        UserEntity other = TestSession.login("13900000421");
        UserEntity me = TestSession.login("13900000420");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + me.getToken() + "&nickname=Mia");
        TestSession.post("/ucenter/follow/addFollow", "token=" + me.getToken() + "&followuid=" + other.getUid());
        Activity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        a.findViewById(R.id.tv_tab_mine).performClick();
        assertTrue(waitFor(() -> "Mia".equals(text(a, R.id.tv_nick_name))));
        assertEquals("ID：" + me.getUid(), text(a, R.id.tv_id_card));
        assertEquals("1", text(a, R.id.tv_follow_num));
        assertEquals("0", text(a, R.id.tv_fens_num));
    }

    @Test
    public void invitePosterSharedThroughShareStandIn() throws Exception {
        UserEntity me = TestSession.login("13900000600");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + me.getToken() + "&identity=2&is_guild_anchor=1");
        Activity a = Robolectric.buildActivity(MainNavActivity.class).setup().get();
        a.findViewById(R.id.tv_tab_mine).performClick();
        assertTrue(waitFor(() -> a.findViewById(R.id.func_list) != null));
        androidx.recyclerview.widget.RecyclerView grid = a.findViewById(R.id.func_list);
        assertTrue(waitFor(() -> { // scrolls the grid to its end, where the invite item is
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            return find(grid, "分享邀请") != null;
        }));
        ((View) find(grid, "分享邀请").getParent()).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof SharePosterInfoDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx_cli).performClick();
        assertTrue(waitFor(() -> "分享成功".equals(toast())));
    }
}
