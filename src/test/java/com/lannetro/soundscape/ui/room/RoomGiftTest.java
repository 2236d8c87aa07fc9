/*
 * Robolectric tests for gifts, rankings and red packets in a room prepared by room(). room() has a
 * host account create the room, enter it and apply for mic seat 1; it then logs in the tested
 * account, credits it coins and waits until the room is ready. The fields host, me, rid and room
 * are set there and read by the tests and helpers, so each test calls room() first. Balances and
 * gift stock are checked against the backend over HTTP. The helpers find the room's dialog
 * fragment through nested fragment managers, and find list items by position or by their label
 * text.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.room.gift.GiftDataSourceManager;
import com.lannetro.soundscape.ui.room.roomadapter.GiftNewAdapter;
import com.lannetro.soundscape.ui.room.roomentity.FansRedPackAnchorEntity;
import com.lannetro.soundscape.ui.room.roomentity.GiftEntity;
import com.lannetro.soundscape.utils.LiveGroupManager;
import com.lannetro.soundscape.ui.room.roomview.RoomBottomLayout;
import com.lannetro.soundscape.ui.room.roomdialog.ARedEnvelopeDialog;
import com.lannetro.soundscape.ui.room.roomdialog.ARedEnvelopeRobDialog;
import com.lannetro.soundscape.ui.room.roomdialog.SendRedEnvelopeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Gifts, rankings and red packets in a room entered from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftTest {
    private final Backend b = TestSession.backend();
    /**
     * The host's {uid, token}, from device().
     */
    private String[] host;
    private String me;
    private Activity room;

    @Test
    public void giftToUserOnMicTakesItsPriceAndCombos() throws Exception {
        View d = giftDialog(room("13900001801", "13900001802", 60));
        int[] flown = {0}; // GiftShowManager flies the gift's icon to the getter's mic
        ((ViewGroup) room.findViewById(R.id.fl_mic_pos_anim_container)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { flown[0]++; }
            public void onChildViewRemoved(View parent, View child) { }
        });
        // Matching "|60|" rather than "60" keeps a value such as 600 from passing.
        await(() -> text(d).contains("|60|"));
        // Item 0 is the first user on a mic, the host seated by room().
        item(d.findViewById(R.id.micUserList), 0).performClick();
        click(d, "棒棒糖");
        d.findViewById(R.id.tv_send_ok).performClick();
        d.findViewById(R.id.tv_send_ok).performClick(); // a second tap within a second starts a combo
        // One lollipop costs 10: 60 − 10 = 50 after the first send, and the second tap shows combo
        // x1.
        await(() -> text(d).contains("|50|") && text(d).contains("连击\nx1"));
        await(() -> { // the flight is queued 35 ms ahead on the looper's clock, which only the test moves
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            return flown[0] > 0;
        });
        // The combo tap updates the counter at once, so it is asserted without waiting.
        d.findViewById(R.id.fl_gift_combo).performClick();
        assertTrue(text(d).contains("连击\nx2"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)); // the combo ends and sends the two
        // Three lollipops in all, the first send and the two in the combo: 60 − 3 × 10 = 30.
        await(() -> text(d).contains("|30|"));
        assertEquals(30, balance(me));
    }

    @Test
    public void backpackGiftAndAGiftTheBalanceCantPay() throws Exception {
        // The stock is added to the tested account, whose login room() repeats, before it enters
        // with no coins.
        b.addStockGift(TestSession.login("13900001812").getUid(), 1003, 2);
        View d = giftDialog(room("13900001811", "13900001812", 0));
        item(d.findViewById(R.id.micUserList), 0).performClick();
        ((ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(1);
        click(d, "爱心");
        d.findViewById(R.id.tv_send_ok).performClick();
        // The stock drops from 2 to 1.
        await(() -> stock(me).contains("\"num\":\"1\""));
        ((ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Back on the paid page, the balance of 0 cannot pay, so the recharge prompt dialog must
        // appear.
        click(d, "跑车");
        d.findViewById(R.id.tv_send_ok).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(room.getString(R.string.room_live_diamond_empty_go_charge)));
        assertEquals(0, balance(me));
    }

    @Test
    public void rankingsShowTheGiftsSent() throws Exception {
        room("13900001821", "13900001822", 0);
        String[] fan = device("13900001823");
        b.addCoins(fan[0], 60);
        TestSession.post("/ucenter/user/updateUserInfo", "nickname=Fan1823&token=" + fan[1]);
        // The fan's three gifts are sent straight over HTTP under the fan's token, so the current
        // session stays the tested account.
        TestSession.post("/gift/sendGift/send", "rid=" + rid + "&dstuid=" + host[0] + "&gid=1002&count=3&token=" + fan[1]);
        room.findViewById(R.id.tv_live_room_ranking_list).performClick();
        DialogFragment[] f = new DialogFragment[1];
        // The fan's three gifts appear as 30 next to the nickname set above.
        await(() -> (f[0] = dialog()) != null && f[0].getView() != null && text(f[0].getView()).contains("30|||Fan1823|"));
        f[0].dismiss(); // RoomChatFragment.onStop dismisses it with dismiss(), which throws once the state is saved
    }

    @Test
    public void redPacketSentAndGrabbedByAnotherAccount() throws Exception {
        room("13900001831", "13900001832", 1000);
        room.findViewById(R.id.img_red_envelope).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SendRedEnvelopeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_send).performClick();
        // The whole 1000 credited goes into the red packet, leaving 0.
        await(() -> balance(me) == 0);
        leaveRoom();
        String other = TestSession.login("13900001833").getUid();
        // The room field is replaced, so leave() closes the re-entered room.
        room = enter(rid);
        room.findViewById(R.id.img_red_envelope).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ARedEnvelopeDialog && text(decor()).contains("1000钻石"));
        item(find(decor(), RecyclerView.class), 0).findViewById(R.id.ivRobRedEnvelop).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ARedEnvelopeRobDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_red_envelope_rob).performClick();
        await(() -> text(decor()).contains("恭喜你获得"));
        // The other account had no coins added, so its balance equals what it grabbed; the dialog
        // text is the failure message.
        assertTrue(text(decor()), text(decor()).contains("恭喜你获得 " + balance(other) + " 钻石"));
    }

    @Test
    public void redPacketTypeSwitchesToTheFanClubsBag() throws Exception {
        room("13900001841", "13900001842", 0);
        room.findViewById(R.id.img_red_envelope).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SendRedEnvelopeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_fans_red_envelope).performClick();
        assertEquals("粉丝团福袋", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_red_envelope_name)).getText().toString());
    }

    @Test
    public void theAnchorSelectorOpensTheAnchorListForAFanClubsBag() throws Exception {
        room("13900001851", "13900001852", 100);
        TestSession.post("/room/fansGroup/joinAnchorFansGroup", "to_uid=" + host[0] + "&token=" + b.tokenOf(me)); // the host, on a mic, has a fan club
        room.findViewById(R.id.img_red_envelope).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof SendRedEnvelopeDialog);
        Dialog bag = ShadowDialog.getLatestDialog();
        bag.findViewById(R.id.tv_fans_red_envelope).performClick();
        // Tapping the amount row while the fan-club type is chosen reveals the anchor selector.
        bag.findViewById(R.id.ll_amount_name).performClick();
        assertEquals(View.VISIBLE, bag.findViewById(R.id.ll_name_user).getVisibility());
        RecyclerView anchors = bag.findViewById(R.id.recy_name_user);
        await(() -> anchors.getAdapter().getItemCount() > 0);
        // The host joined by the tested account is the first anchor listed.
        assertEquals(host[0], ((FansRedPackAnchorEntity) ((BaseQuickAdapter<?, ?>) anchors.getAdapter()).getData().get(0)).getUid());
    }

    @Test
    public void hintIconShowsOnATab15Gift() throws Exception {
        // The hint icon is an inline data URI, so the image loads without a network request.
        GiftEntity gift = new Gson().fromJson("{\"gid\":\"1001\",\"name\":\"星语\",\"price\":\"10\",\"type\":\"1\",\"tab\":\"15\",\"is_unlock\":1,"
                + "\"hint_icon\":\"data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==\"}", GiftEntity.class);
        RecyclerView list = shownList(new GiftNewAdapter(new ArrayList<>(Collections.singletonList(gift))));
        await(() -> {
            // Lays out again on each check, so the row gets bound and the icon has a chance to
            // arrive.
            layOut(list, 1000);
            View row = item(list, 0);
            return row != null && ((ImageView) row.findViewById(R.id.resType)).getDrawable() != null;
        });
    }

    private static View decor() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Set by room() and used in request bodies.
     */
    private int rid;

    @After
    public void leave() throws Exception {
        leaveRoom();
    }

    /**
     * The host comes from device(), so the session's current login stays free for the tested
     * account logged in afterwards.
     */
    private Activity room(String hostPhone, String mePhone, long coins) throws Exception {
        host = device(hostPhone);
        rid = b.createRoom(host[0], "礼物厅", "2");
        TestSession.post("/room/roomLive/enterRoom", "rid=" + rid + "&token=" + host[1]);
        // Puts the host on seat 1, so the gift dialog's mic-user list has someone to pick.
        TestSession.post("/usermic/voiceMic/applyMic", "rid=" + rid + "&num=1&token=" + host[1]);
        me = TestSession.login(mePhone).getUid();
        b.addCoins(me, coins);
        room = enter(rid);
        // Waits for three things: the title shown, a non-empty online mic list for the gift
        // dialog, and the IM group switched to this room.
        await(() -> text(room.getWindow().getDecorView()).contains("礼物厅") && !GiftDataSourceManager.INSTANCE.getOnlineMicEntities().isEmpty()
                && String.valueOf(rid).equals(LiveGroupManager.Companion.getInstance().getCurrentGroupId())); // the room's IM group carries gift notices
        return room;
    }

    private View giftDialog(Activity room) throws Exception {
        find(room.getWindow().getDecorView(), RoomBottomLayout.class).findViewById(R.id.iv_gift).performClick();
        DialogFragment[] d = new DialogFragment[1];
        // Waits until the gift list has loaded, shown by the lollipop entry.
        await(() -> (d[0] = dialog()) != null && d[0].getView() != null && text(d[0].getView()).contains("棒棒糖"));
        return d[0].getView();
    }

    private DialogFragment dialog() {
        // Works only when the room is a FragmentActivity, which the cast requires.
        return dialog(((FragmentActivity) room).getSupportFragmentManager());
    }

    /** The dialog the room shows under its "show dialog" tag, on the activity's or a fragment's manager. */
    static DialogFragment dialog(FragmentManager fm) {
        DialogFragment d = (DialogFragment) fm.findFragmentByTag("show dialog");
        // Searches the given manager first, then each added fragment's child manager, depth-first,
        // until one is found; fragments that are not added are skipped because
        // getChildFragmentManager throws on an unattached fragment.
        for (Fragment f : fm.getFragments()) if (d == null && f.isAdded()) d = dialog(f.getChildFragmentManager());
        return d;
    }

    private long balance(String uid) {
        // Reads data.money as a long; the request needs the account's token.
        return TestSession.post("/ucenter/user/getBalance", "token=" + b.tokenOf(uid)).getAsJsonObject("data").get("money").getAsLong();
    }

    private String stock(String uid) {
        // The whole JSON as a string, for contains checks such as the stock num.
        return TestSession.post("/gift/giftList/getUserSotckGift", "token=" + b.tokenOf(uid)).toString();
    }

    static View item(View list, int i) {
        // Null when position i is not laid out.
        return ((RecyclerView) list).getLayoutManager().findViewByPosition(i);
    }

    /** Taps the list item showing label (the last one found: the backpack page comes after the gifts page). */
    static void click(View root, String label) {
        View[] hit = new View[1];
        last(root, label, hit);
        View v = hit[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    static void last(View v, String label, View[] hit) {
        // Later matches overwrite earlier ones, so the last one in depth-first order wins;
        // contentEquals also accepts styled text.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) hit[0] = v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) last(((ViewGroup) v).getChildAt(i), label, hit);
    }

    /** Another device's account: {uid, token}. */
    static String[] device(String phone) {
        // Logs in by SMS with the code the backend last issued, without touching the session's
        // current login.
        TestSession.post("/common/message/msgLoginSend", "mobile=" + phone);
        JsonObject u = TestSession.post("/oAuth/regLogin/login", "mobile=" + phone + "&icode=" + TestSession.backend().lastSmsCode(phone)).getAsJsonObject("data");
        return new String[]{u.get("uid").getAsString(), u.get("token").getAsString()};
    }
}
