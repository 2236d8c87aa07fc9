/*
 * Runs a coin recharge through UserRechargeActivity and checks how an order moves from created to
 * credited. The screen's pay step ends with a payment-cancelled toast. The order it created must
 * then stay unpaid with the balance at 0. Only the backend's payOrder call credits the coins for
 * the chosen tier.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserRechargeActivityTest {
    @Test
    public void orderStaysUnpaidThroughBillingStandIn() throws Exception {
        UserEntity me = TestSession.login("13900000550");
        HttpConstants.BASE_PAY_URL = "https://" + TestSession.backend().tlsHost(); // what the splash's domain fetch sets
        Activity a = Robolectric.buildActivity(UserRechargeActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rc_user_recharge);
        // More than one tier must load, because the second item is clicked below.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        // Measuring and laying the list out over a phone-sized area creates its view holders;
        // without that, findViewHolderForAdapterPosition finds nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the 30 tier: 300 coins and a bonus of 10
        a.findViewById(R.id.tx_prepaid_pay).performClick();
        // Waits for the payment-cancelled toast; the latest toast is the failure message, so a
        // timeout shows what the screen said instead.
        assertTrue(String.valueOf(toast()), waitFor(() -> "支付取消".equals(toast())));
        List<String> orders = TestSession.backend().orderIds();
        String order = orders.get(orders.size() - 1); // this test's order: earlier tests' come first
        // checkOrder must report is_pay false for the order the cancelled payment left behind.
        assertFalse(TestSession.post("/mobile/pay/checkOrder", "token=" + me.getToken() + "&orderid=" + order)
                .getAsJsonObject("data").get("is_pay").getAsBoolean());
        // No coins are credited while the order is unpaid.
        assertEquals("0", TestSession.post("/ucenter/user/getBalance", "token=" + me.getToken()).getAsJsonObject("data").get("gold").getAsString());
        TestSession.backend().payOrder(order); // the payment provider's callback credits what the tier says
        // Paying credits 300 coins plus the bonus of 10 for the 30 tier: 300 + 10 = 310.
        assertEquals("310", TestSession.post("/ucenter/user/getBalance", "token=" + me.getToken()).getAsJsonObject("data").get("gold").getAsString());
    }
}
