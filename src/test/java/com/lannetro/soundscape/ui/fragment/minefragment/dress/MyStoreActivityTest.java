/*
 * Uses items from the backpack screen MyStoreActivity: wearing a bought frame and spending a
 * rename card. Both tests fund the account through rich and buy the item straight from the
 * backend. They then confirm the effect through getUserDress. The helpers frames and showing find
 * the frame grid inside the view tree and the dialog that currently holds a given view.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.adpter.MineDressAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyStoreActivityTest {
    /**
     * Logs the phone in and pays a 98 order, so the account has coins for the purchases that
     * follow; returns the logged-in user.
     */
    public static UserEntity rich(String phone) {
        UserEntity me = TestSession.login(phone);
        JsonObject order = TestSession.post("/mobile/pay/createOrder", "token=" + me.getToken() + "&amount=98&type=1").getAsJsonObject("data");
        TestSession.backend().payOrder(order.get("orderid").getAsString());
        return me;
    }

    /**
     * Fetches the user's current dress data from the backend; the tests read its id and nickname.
     */
    static JsonObject dress(UserEntity me) {
        return TestSession.post("/ucenter/dress/getUserDress", "token=" + me.getToken()).getAsJsonObject("data");
    }

    /**
     * Depth-first search of the view tree for the first RecyclerView whose MineDressAdapter holds
     * more than one item. It returns null while no such grid exists, which lets waitFor poll it.
     */
    static RecyclerView frames(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof MineDressAdapter
                && ((MineDressAdapter) ((RecyclerView) v).getAdapter()).getData().size() > 1) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = frames(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /** The last dialog on screen that holds the view (a loading dialog may have opened after it). */
    static Dialog showing(int id) {
        Dialog out = null;
        // Keeps overwriting out, so the last matching dialog in shown order wins.
        for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && x.findViewById(id) != null) out = x;
        return out;
    }

    @Test
    public void wearBoughtFrame() throws Exception {
        UserEntity me = rich("13900000620");
        TestSession.post("/gift/dressupShop/buyFrame", "token=" + me.getToken() + "&frameid=201");
        Activity a = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
        // A one-element array lets the lambda hand back the grid it found.
        RecyclerView[] grid = new RecyclerView[1];
        assertTrue(waitFor(() -> (grid[0] = frames(a.getWindow().getDecorView())) != null));
        // Exact measure specs give the grid a full screen, so position 1 has a view holder after
        // layout.
        grid[0].scrollToPosition(1);
        grid[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid[0].layout(0, 0, 1080, 1920);
        grid[0].findViewHolderForAdapterPosition(1).itemView.performClick(); // the bought frame, under the header
        a.findViewById(R.id.ll_confirm).performClick();
        // The worn frame's id must become 201, the frame bought above.
        assertTrue(waitFor(() -> dress(me).get("id").getAsInt() == 201));
    }

    @Test
    public void renameCardUsedFromBackpack() throws Exception {
        UserEntity me = rich("13900000621");
        // Buys one prop 100011 directly at the backend, so the backpack has a rename card to use.
        TestSession.post("/gift/useProp/buyUseProp", "token=" + me.getToken() + "&prop_id=100011");
        Activity a = Robolectric.buildActivity(MyStoreActivity.class).setup().get();
        View use = a.findViewById(R.id.but2);
        // but2 becomes visible once the backpack has loaded the card.
        assertTrue(waitFor(() -> use.getVisibility() == View.VISIBLE));
        use.performClick();
        assertTrue(waitFor(() -> showing(R.id.et_edit_name) != null));
        Dialog d = showing(R.id.et_edit_name);
        ((EditText) d.findViewById(R.id.et_edit_name)).setText("Neo");
        d.findViewById(R.id.btn_edit_name).performClick();
        // Submitting the name opens a second dialog, which is confirmed through its
        // tv_certification view.
        showing(R.id.tv_certification).findViewById(R.id.tv_certification).performClick();
        // The latest toast is the failure message, so a timeout shows what the screen said.
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), waitFor(() -> "Neo".equals(dress(me).get("nickname").getAsString())));
        // The card is used up: the first use_prop group's data list must be empty.
        assertEquals(0, TestSession.post("/ucenter/useProp/newIndex", "token=" + me.getToken()).getAsJsonObject("data")
                .getAsJsonArray("use_prop").get(0).getAsJsonObject().getAsJsonArray("data").size());
    }
}
