/*
 * Tests the room's public chat under Robolectric. Room tests log in on the test backend, enter a
 * room through RoomActivityTest.enter and wait until the backend reports the user's chat socket.
 * They then type through the footer's input dialog and poll the room's chat list until the text
 * shows. Adapter tests build RoomChatRecyclerAdapter1 alone on a plain host through listShowing,
 * feed it messages parsed by msg(), and read the bound rows back as text. The @After step tears
 * the room down and clears the static last-send time, so the interval check of one test can't
 * refuse the first line of the next.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserInfoEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.room.roomadapter.RoomChatRecyclerAdapter1;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomutil.ChatMsgUtil;
import com.lannetro.soundscape.ui.room.roomutil.DanMuModel;
import com.lannetro.soundscape.ui.room.roomview.floatview.ChatMsgJsonDeserializer;
import com.lannetro.soundscape.utils.RoomEventUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;

import pl.droidsonroids.gif.GifDrawable;

import static android.os.Looper.getMainLooper;
import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Room public chat: typed in ChatRoomInputDialog, sent through the chat socket, shown on the public screen; the horn (DanMuDialog). */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {
    @After
    public void leave() throws Exception {
        // leaveRoom destroys the room service, waits for the room manager's thread to end and
        // closes the activity, so no socket or room of this test is still running when the next
        // one starts.
        RoomActivityTest.leaveRoom();
        ReflectionHelpers.setStaticField(ChatMsgUtil.class, "lastSendMsgTime", 0L); // the next test is a new process: no message sent yet
    }

    @Test
    public void publicChatIsShownAndHornShoutsAsDanmu() throws Exception {
        String me = TestSession.login("13900001501").getUid();
        int rid = TestSession.backend().roomIds().get(2);
        Activity room = enter(rid);
        await(() -> TestSession.backend().inChat(rid, me)); // the message goes out over the room's chat socket
        room.findViewById(R.id.v_room_footer_layout_input).performClick();
        // The footer click opens a dialog; polling until the latest dialog carries the edit field
        // makes sure d is the input dialog and not an earlier one.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_common_input) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_common_input)).setText("大家晚上好");
        d.findViewById(R.id.ll_send_common).performClick();
        shows(room, "大家晚上好");
        // horn() sleeps 3 s before opening, so this shout is not refused as too frequent right
        // after the line just sent.
        Dialog horn = horn(room, "全频道喊话");
        // The toast and the dialog closing are awaited together, so neither is read before the
        // refusal has fully run.
        await(() -> toast().contains("钻石不足") && !horn.isShowing());
        TestSession.backend().addCoins(me, 500); // buys a horn: the shout is shown as danmu in every room
        TestSession.post("/gift/useProp/buyUseProp", "token=" + TestSession.backend().tokenOf(me) + "&prop_id=100015");
        Dialog h = horn(room, "喇叭弹幕");
        // horn() returns without waiting, so the count shown in the new dialog is read as soon as
        // it opens.
        assertTrue(text(h.getWindow().getDecorView()).contains("x1"));
        // The danmu helper hangs off the seat list view; its private models list is polled until
        // one model carries the shout's text.
        Object danmu = ReflectionHelpers.getField(find(room.getWindow().getDecorView(), LiveRoomMicListView.class), "mDanMuHelper");
        await(() -> ReflectionHelpers.<List<DanMuModel>>getField(danmu, "models").stream().anyMatch(m -> "喇叭弹幕".contentEquals(m.text)));
        assertTrue(TestSession.post("/ucenter/user/getUserOtherInfo", "uid=" + me).toString().contains("\"trumpet_num\":\"0\""));
        // The room activity is closed here, before the @After step runs the rest of the teardown.
        RoomMicTest.close(room);
    }

    @Test
    public void keyboardSendKeySendsTheText() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] sent = new String[1];
        // The listener stores the content and returns (sent[0] = content) != null, which is true
        // for any text, so the dialog treats the send as accepted.
        ChatRoomInput.ChatRoomInputDialog d = new ChatRoomInput.ChatRoomInputDialog().setMsgOkListener((content, type) -> (sent[0] = content) != null);
        d.show(host.getSupportFragmentManager());
        // Idling the main looper runs the fragment transaction that show() committed, so
        // getDialog() has its views before findViewById.
        shadowOf(getMainLooper()).idle();
        EditText input = d.getDialog().findViewById(R.id.et_common_input);
        input.setText("键盘发送");
        // Only the IME send action is used, no send button, so the text must go out through the
        // editor action alone.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("键盘发送", sent[0]);
    }

    @Test
    public void gifStickerShowsOnThePublicScreen() throws Exception {
        String me = TestSession.login("13900001502").getUid();
        int rid = TestSession.backend().roomIds().get(1);
        Activity room = enter(rid);
        await(() -> TestSession.backend().inChat(rid, me));
        // The gift button opens a dialog whose second page list holds the stickers.
        room.findViewById(R.id.img_cli_gift).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.secondPageRecycle) != null);
        RecyclerView stickers = ShadowDialog.getLatestDialog().findViewById(R.id.secondPageRecycle);
        // The recycler binds no rows before layout, so without this position 2 would have no view
        // holder.
        RoomExtrasTest.layout(stickers);
        stickers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.gifContainer).performClick(); // Smile, a GIF
        // The row counts as shown when any TextView in the list has an ImageSpan whose drawable is
        // a GifDrawable.
        shows(room, l -> gif(l));
    }

    @Test
    public void aMessageWithoutABodyKeepsItsHead() {
        // The message has a head and no msgbody; the check must still accept it.
        ChatMsgEntity m = msg("{\"msghead\":{\"msgid\":60,\"rid\":1}}"); // clear the public screen
        assertTrue(ChatMsgUtil.checkChatMsgSafe(m));
    }

    @Test
    public void aSecondMessageWithinTheIntervalIsRefused() throws Exception {
        String me = TestSession.login("13900001503").getUid();
        int rid = TestSession.backend().roomIds().get(2);
        Activity room = enter(rid);
        await(() -> TestSession.backend().inChat(rid, me));
        say(room, "第一句");
        // The first line is awaited on screen, so the second is sent inside the interval measured
        // from a send that went through.
        shows(room, "第一句");
        say(room, "第二句"); // at once: wealth level 0 may speak once in 3 s
        // The second line is not looked for on screen: the refusal toast is the outcome under
        // test.
        await(() -> toast().contains("发言太频繁"));
    }

    @Test
    public void fanBadgeMessageNamesBothUsers() {
        RoomChatRecyclerAdapter1 adapter = new RoomChatRecyclerAdapter1(null);
        RecyclerView list = listShowing(adapter, msg(
                "{\"msghead\":{\"msgid\":34,\"rid\":1,\"serverid\":7},\"msgbody\":{\"is_fans\":\"1\",\"from_name\":\"小鹿\",\"to_name\":\"阿星\",\"content\":\"\"}}")); // a fan lit the anchor's badge
        // text(list) is also the failure message, so a failed check prints every visible row's
        // text.
        assertTrue(text(list), text(list).contains("小鹿 擦亮了 阿星 的粉丝灯牌!"));
    }

    @Test
    public void systemMessageShowsItsShorterRunway() {
        RoomChatRecyclerAdapter1 adapter = new RoomChatRecyclerAdapter1(null);
        RecyclerView list = listShowing(adapter, msg(
                "{\"msghead\":{\"msgid\":34,\"rid\":1,\"serverid\":8},\"msgbody\":{\"content\":\"欢迎大家来到本房间\",\"runwayNew\":{\"content\":\"跑道\"}}}"));
        // The runway content is given in msgbody.runwayNew, apart from the message's own content.
        assertTrue(text(list), text(list).contains("跑道"));
    }

    @Test
    public void collectionTipReturnsAfterTheScreenIsCleared() {
        RoomChatRecyclerAdapter1 adapter = new RoomChatRecyclerAdapter1(null);
        String tip = "{\"msghead\":{\"msgid\":-333,\"rid\":1},\"msgbody\":{}}";
        RecyclerView list = listShowing(adapter, msg(tip));
        // clearChatData empties the list; updateCollection must still add the tip though no row is
        // left.
        adapter.clearChatData();
        adapter.updateCollection(msg(tip));
        // Idle and lay out again, so the re-added row is bound before its text is read.
        shadowOf(getMainLooper()).idle();
        layOut(list, 2000);
        assertTrue(text(list), text(list).contains("收藏关注下次不迷路哟~"));
    }

    @Test
    public void collectionTipIsAddedBelowTheLastMessage() {
        RoomChatRecyclerAdapter1 adapter = new RoomChatRecyclerAdapter1(null);
        adapter.addMessages(java.util.Collections.singletonList(msg(
                "{\"msghead\":{\"msgid\":34,\"rid\":1,\"serverid\":9},\"msgbody\":{\"content\":\"欢迎大家\"}}")));
        // The first message is idled into the list before the observer is registered, so only the
        // tip's insert is recorded.
        shadowOf(getMainLooper()).idle();
        int[] inserted = {-1};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart; // the room's chat list scrolls to inserted rows
            }
        });
        adapter.updateCollection(msg("{\"msghead\":{\"msgid\":-333,\"rid\":1},\"msgbody\":{}}"));
        // One message sits at position 0, so the tip must be inserted at 1, below it; an insert at
        // 0 would put the tip above the message.
        assertEquals(1, inserted[0]);
    }

    @Test
    public void fullMicGiftShowsOnlyItsSendersBadges() {
        RoomChatRecyclerAdapter1 adapter = new RoomChatRecyclerAdapter1(null);
        // Row 0 is an entry from a user with a fan group badge, row 1 a gift from another user.
        // The gift row must name its own sender and show no fan group name taken from row 0.
        RecyclerView list = listShowing(adapter, msg("{\"msghead\":{\"msgid\":1001,\"rid\":1,\"serverid\":10},\"msgbody\":{\"userinfo\":{\"user\":"
                        + "{\"uid\":\"11\",\"nickname\":\"小鹿\"}},\"fans_group_badge\":{\"fans_group_badge_name\":\"lv1d1.png\",\"fans_group_name\":\"星光团\"}}}"),
                msg("{\"msghead\":{\"msgid\":131,\"rid\":1,\"serverid\":11},\"msgbody\":{\"sender\":{\"uid\":\"12\",\"nickname\":\"阿星\"},"
                        + "\"gift\":{\"gid\":1,\"giftname\":\"玫瑰\",\"giftcount\":1}}}")); // another user enters, then a full-mic gift
        String gift = text(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(gift, gift.contains("阿星") && !gift.contains("星光团"));
    }

    @Test
    public void longPressOnAnOlderEntryMentionsThatUser() {
        TestSession.login("13900001504");
        RoomChatRecyclerAdapter1 adapter = new RoomChatRecyclerAdapter1(null);
        RecyclerView list = listShowing(adapter,
                msg("{\"msghead\":{\"msgid\":1001,\"rid\":1,\"serverid\":12},\"msgbody\":{\"userinfo\":{\"user\":{\"uid\":\"11\",\"nickname\":\"小鹿\"}}}}"),
                msg("{\"msghead\":{\"msgid\":1001,\"rid\":1,\"serverid\":13},\"msgbody\":{\"userinfo\":{\"user\":{\"uid\":\"12\",\"nickname\":\"阿星\"}}}}"));
        // Long-pressing the name in row 0, the older of two entries, must publish that row's user
        // and not the newer one's.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_room_chat_entry_name).performLongClick();
        shadowOf(getMainLooper()).idle();
        // The value read from LiveBus for the show-keyboard-with-name event must be the row-0
        // user.
        assertEquals("小鹿", LiveBus.getDefault().subscribe(RoomEventUtil.EVENT_UI_SHOW_SOFT_KEYBOARD_WIHT_NAME, UserInfoEntity.class).getValue().getNickname());
    }

    /** A chat list under the room's adapter, laid out showing these messages. */
    static RecyclerView listShowing(RoomChatRecyclerAdapter1 adapter, ChatMsgEntity... msgs) {
        RecyclerView list = shownList(adapter);
        adapter.addMessages(java.util.Arrays.asList(msgs));
        // Idling runs whatever addMessages left on the main looper, so the rows exist before
        // layout; at 2000 px every given row is bound.
        shadowOf(getMainLooper()).idle();
        layOut(list, 2000);
        return list;
    }

    /** A chat message as the room's socket reads it. */
    static ChatMsgEntity msg(String json) {
        // Uses the same ChatMsgJsonDeserializer as the socket, so test messages are built exactly
        // as received ones are; a new Gson is made on each call.
        return new GsonBuilder().registerTypeAdapter(ChatMsgEntity.class, new ChatMsgJsonDeserializer()).create().fromJson(json, ChatMsgEntity.class);
    }

    /** Opens the chat input, types s and sends it. */
    static void say(Activity room, String s) throws InterruptedException {
        RoomMicTest.pause();
        // The latest dialog before the click is kept, so the wait below ends only on a newly
        // opened input dialog and not on one from an earlier send.
        Dialog prev = ShadowDialog.getLatestDialog();
        room.findViewById(R.id.v_room_footer_layout_input).performClick();
        await(() -> ShadowDialog.getLatestDialog() != prev && ShadowDialog.getLatestDialog().findViewById(R.id.et_common_input) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_common_input)).setText(s);
        d.findViewById(R.id.ll_send_common).performClick();
    }

    /** Whether a view shows a GIF sticker: a text whose image is a GIF drawable. */
    static boolean gif(View v) {
        // Depth-first over the view tree: returns true on the first GIF span found, false for a
        // tree with none.
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned t = (Spanned) ((TextView) v).getText();
            for (ImageSpan s : t.getSpans(0, t.length(), ImageSpan.class)) if (s.getDrawable() instanceof GifDrawable) return true;
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (gif(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** Opens the horn (DanMuDialog) from the chat input, types s and sends it. */
    static Dialog horn(Activity room, String s) throws InterruptedException {
        Thread.sleep(3000); // a horn is a chat message too: wealth level 0 may speak once in 3 s
        RoomMicTest.pause();
        Dialog prev = ShadowDialog.getLatestDialog();
        room.findViewById(R.id.v_room_footer_layout_input).performClick();
        await(() -> ShadowDialog.getLatestDialog() != prev && ShadowDialog.getLatestDialog().findViewById(R.id.iv_horn) != null);
        // The horn button inside the input dialog opens the horn dialog; the wait ends once the
        // latest dialog has the horn's edit field.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_horn).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit) != null);
        Dialog horn = ShadowDialog.getLatestDialog();
        ((EditText) horn.findViewById(R.id.tv_edit)).setText(s);
        horn.findViewById(R.id.iv_ok).performClick();
        // Returned at once; callers check the outcome (toast, closing, horn count) themselves.
        return horn;
    }

    /** Waits until the room's public chat list shows the text; the list is laid out on a tall area first
     * (the stand-in layouts give it no size) and the main clock runs, as the list posts its batches delayed. */
    static void shows(Activity room, String s) throws InterruptedException {
        shows(room, l -> text(l).contains(s));
    }

    static void shows(Activity room, Predicate<View> seen) throws InterruptedException {
        View list = room.findViewById(R.id.vp_chat_list);
        await(() -> {
            // Each poll moves the main clock 100 ms, lays the list out 4000 px tall and tests the
            // predicate, so delayed batches get posted and bound; await fails the test if it never
            // holds.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            layOut(list, 4000);
            return seen.test(list);
        });
    }
}
