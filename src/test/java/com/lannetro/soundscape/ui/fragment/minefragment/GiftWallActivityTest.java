/*
 * Checks that the gift wall lights a received gift and that its help button opens the explanation
 * page. fan is stocked with two of gift 1003 and sends both, from stock, to me in a room me owns.
 * The wall is then built for me's uid. The test checks the tips text, the gift's labels in the
 * list and the started help activity, in that order.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.content.Intent;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.fragment.square.GiftWallExplainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.shows;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.text;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftWallActivityTest {
    @Test
    public void giftWallLightsTheReceivedGift() throws Exception {
        UserEntity fan = TestSession.login("13900000461");
        UserEntity me = TestSession.login("13900000460");
        // Stock of gift 1003, count 2, is given to fan so the send below, with isstock=1 and
        // count=2, draws on it.
        TestSession.backend().addStockGift(fan.getUid(), 1003, 2);
        // The returned rid is the room the send names; the room's owner is the receiver, me.
        int rid = TestSession.backend().createRoom(me.getUid(), "Wall", "1");
        TestSession.post("/gift/sendGift/send", "token=" + fan.getToken() + "&rid=" + rid + "&gid=1003&count=2&isstock=1&dstuid=" + me.getUid());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GiftWallActivity.class).putExtra("uid", me.getUid());
        Activity a = Robolectric.buildActivity(GiftWallActivity.class, i).setup().get();
        // The tips text must read exactly 1/6 after the one gift kind, 1003, is received.
        assertTrue(waitFor(() -> "1/6".equals(text(a, R.id.tv_fragment_mine_lighten_tips))));
        // Both texts must appear as exact, whole TextView texts somewhere in rv_git_wall.
        assertTrue(waitFor(() -> shows(a.findViewById(R.id.rv_git_wall), "爱心") && shows(a.findViewById(R.id.rv_git_wall), "已点亮")));
        a.findViewById(R.id.iv_gift_wall_help).performClick();
        // The help click starts its activity from the wall activity, so the intent is read from
        // that activity's shadow and then used to build the explanation page.
        Intent help = shadowOf(a).getNextStartedActivity();
        assertEquals(GiftWallExplainActivity.class.getName(), help.getComponent().getClassName());
        // isShown needs the view and all its parents visible, so the built page's content view
        // must really be on screen.
        assertTrue(Robolectric.buildActivity(GiftWallExplainActivity.class, help).setup().get().findViewById(R.id.iv_activity_content).isShown());
    }
}
