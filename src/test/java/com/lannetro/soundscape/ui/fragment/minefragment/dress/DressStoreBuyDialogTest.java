package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DressStoreBuyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DressStoreBuyDialogTest {
    static int coins(UserEntity me) {
        return TestSession.post("/ucenter/user/getBalance", "token=" + me.getToken()).getAsJsonObject("data").get("gold").getAsInt();
    }

    static boolean buy(FragmentActivity a, int type, String id) throws Exception {
        DressStoreBuyDialog d = new DressStoreBuyDialog(a);
        d.show();
        d.start(a, type, id);
        android.widget.TextView title = d.findViewById(R.id.tv_title);
        boolean shown = waitFor(() -> title.getText().length() > 0);
        Thread.sleep(600);
        d.findViewById(R.id.ll_buy).performClick();
        return shown;
    }

    @Test
    public void buyWithCoinsAndTooFewRefused() throws Exception {
        UserEntity me = TestSession.login("13900000570");
        JsonObject order = TestSession.post("/mobile/pay/createOrder", "token=" + me.getToken() + "&amount=98&type=1").getAsJsonObject("data");
        TestSession.backend().payOrder(order.get("orderid").getAsString());
        FragmentActivity a = Robolectric.buildActivity(DressStoreMainActivity.class).setup().get();
        assertTrue(buy(a, 2, "201"));
        assertTrue(waitFor(() -> coins(me) == 680));
        assertTrue(TestSession.post("/ucenter/dress/index", "token=" + me.getToken() + "&type=2").toString().contains("星光头像框"));
        buy(a, 3, "301");
        assertTrue(waitFor(() -> "余额不足".equals(toast())));
        assertEquals(680, coins(me));
    }
}
