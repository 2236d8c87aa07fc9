/*
 * Buys dress-store items through DressStoreBuyDialog after funding the account with a paid 98
 * order. It then checks the balance the dialog showed, the coins left on the server and the items
 * the user owns. A second purchase that costs more than what remains must be refused with a toast
 * and leave the coins unchanged. A separate test opens the store on its props tab and waits for a
 * prop's name and price text.
 */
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
    /**
     * Reads the user's gold from the backend as an int.
     */
    static int coins(UserEntity me) {
        return TestSession.post("/ucenter/user/getBalance", "token=" + me.getToken()).getAsJsonObject("data").get("gold").getAsInt();
    }

    /** Opens the buy dialog, waits for the item, buys it; answers the balance the dialog showed (null: the item never loaded). */
    static String buy(FragmentActivity a, int type, String id) throws Exception {
        DressStoreBuyDialog d = new DressStoreBuyDialog(a);
        d.show();
        d.start(a, type, id);
        android.widget.TextView title = d.findViewById(R.id.tv_title);
        // The title turns non-empty once the item has loaded; shown records whether that happened
        // before waitFor gave up.
        boolean shown = waitFor(() -> title.getText().length() > 0);
        Thread.sleep(600);
        d.findViewById(R.id.ll_buy).performClick();
        return shown ? ((android.widget.TextView) d.findViewById(R.id.tv_balance)).getText().toString() : null;
    }

    @Test
    public void buyWithCoinsAndTooFewRefused() throws Exception {
        UserEntity me = TestSession.login("13900000570");
        // Creates and pays a 98 order, so the account holds 1030 coins before the store opens.
        JsonObject order = TestSession.post("/mobile/pay/createOrder", "token=" + me.getToken() + "&amount=98&type=1").getAsJsonObject("data");
        TestSession.backend().payOrder(order.get("orderid").getAsString());
        FragmentActivity a = Robolectric.buildActivity(DressStoreMainActivity.class).setup().get();
        assertEquals("1030", buy(a, 2, "201")); // the 98 tier: 980 coins and a bonus of 50
        // The frame leaves 730 of the 1030 coins, so it cost 300.
        assertTrue(waitFor(() -> coins(me) == 730));
        // The owned items of type 2 must now include the bought frame by name.
        assertTrue(TestSession.post("/ucenter/dress/index", "token=" + me.getToken() + "&type=2").toString().contains("星光头像框"));
        buy(a, 3, "301");
        // The type 3 item is refused with the insufficient-balance toast.
        assertTrue(waitFor(() -> "余额不足".equals(toast())));
        // The refused purchase leaves the balance at 730.
        assertEquals(730, coins(me));
    }

    /** Job 57: the store's props tab lists the store's props with their prices. */
    @Test
    public void propsTabListsTheStoresProps() throws Exception {
        TestSession.login("13900000571");
        // jump_fragment_pos 1 opens the store on its props tab.
        FragmentActivity a = Robolectric.buildActivity(DressStoreMainActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                DressStoreMainActivity.class).putExtra("jump_fragment_pos", 1)).setup().get();
        // Waits until the window shows both the rename card's name and its price text.
        assertTrue(waitFor(() -> com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.shows(a.getWindow().getDecorView(), "改名卡")
                && com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.shows(a.getWindow().getDecorView(), "100/0天")));
    }
}
