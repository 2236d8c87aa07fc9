/*
 * Tests the room host's manage sheet, opened from the bottom bar of a room made by
 * UserInfoForHostDialogTest.hostRoom, and the dialogs reached from it: room settings, background
 * upload and review, announcement, clearing and closing the public screen, muting all mics and
 * games. Each test clicks through the real dialogs, found as the latest one shown, and then checks
 * the room on the backend through TestSession or reads the public screen's system lines through
 * screen. Image picking reads from a temporary folder that pick hands to ImagePicker; the pick
 * source is static, which is why tests reset it to null.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.testing.Wait;
import com.lannetro.soundscape.ui.activity.home.MainNavActivityTest;
import com.lannetro.soundscape.ui.room.roomadapter.RoomChatRecyclerAdapter1;
import com.lannetro.soundscape.ui.room.roombackactivity.BackImgAppyActivity;
import com.lannetro.soundscape.ui.room.roomentity.ChatMsgEntity;
import com.lannetro.soundscape.ui.room.roomentity.SystemMsgBodyEntity;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Rule;
import org.junit.After;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Room admin (job 20): the host's manage sheet from the bottom bar and the dialogs it opens. */
@RunWith(RobolectricTestRunner.class)
public class ManagerDialogTest {
    /**
     * JUnit runs this after every test, passed or failed, so the hosted room is left each time.
     */
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }

    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so pictures from one test
     * never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void hostEditsNameAnnouncementAndCover() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002001");
        String me = com.lannetro.soundscape.app.base.AppMemContext.getUserEntiry().getUid();
        // The avatar is read before the cover changes, so the check at the end can show that
        // uploading the cover did not replace it.
        String avatar = user(me).get("headimage").toString();
        Dialog sheet = sheet(room);
        sheet.findViewById(R.id.tv_dialog_room_manager_setting).performClick();
        // The settings dialog is awaited as a dialog other than the sheet that holds the room name
        // field.
        await(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.ed_room_name) != null);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.ed_room_name);
        // The name is prefilled from the server; editing before it arrives could be overwritten.
        await(() -> name.length() > 0);
        // The picture source must be set before the cover area is clicked, because the click
        // starts picking.
        pick();
        edit.findViewById(R.id.cl_upd_pic).performClick();
        name.setText("新的厅名");
        ((EditText) edit.findViewById(R.id.ed_content)).setText("今晚八点开唱");
        // Idling lets the edits and the picked cover be handled before OK is pressed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.ll_ok).performClick();
        await(() -> !edit.isShowing());
        JsonObject info = TestSession.post("/room/roomInfoCheck/getCheckRoomInfo", "rid=" + UserInfoForHostDialogTest.rid).getAsJsonObject("data");
        assertEquals("新的厅名", info.get("r_name").getAsString());
        assertEquals("今晚八点开唱", info.get("content").getAsString());
        // The cover must now be a file uploaded to the backend.
        assertTrue(info.get("cover").getAsString().contains("/stub-upload/"));
        assertEquals(avatar, user(me).get("headimage").toString());
        ImagePicker.setPickSource(null);
    }

    @Test
    public void hostUploadsABackgroundThatAwaitsReview() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002002");
        sheet(room).findViewById(R.id.tv_dialog_room_manager_bg).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bg_background_check) != null);
        Dialog bg = ShadowDialog.getLatestDialog();
        pick();
        androidx.recyclerview.widget.RecyclerView list = bg.findViewById(R.id.recy);
        // More than one entry means the list has loaded beyond its first item.
        await(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Scrolling only requests a position; laying the list out binds the last row so its view
        // holder exists.
        RoomExtrasTest.layout(list);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        String apply = "/room/roomBackImg/getBackImgApply";
        // Pending applies (status 0) are polled until the uploaded picture shows up among them.
        await(() -> TestSession.post(apply, "status=0&rid=" + UserInfoForHostDialogTest.rid).toString().contains("/stub-upload/"));
        bg.findViewById(R.id.bg_background_check).performClick();
        android.content.Intent review = MainNavActivityTest.started("BackImgAppyActivity");
        org.robolectric.android.controller.ActivityController<BackImgAppyActivity> c = org.robolectric.Robolectric.buildActivity(BackImgAppyActivity.class, review).setup();
        String nick = com.lannetro.soundscape.app.base.AppMemContext.getUserEntiry().getNickname();
        await(() -> text(c.get().getWindow().getDecorView()).contains(nick + "上传了房间背景图|") && text(c.get().getWindow().getDecorView()).contains("待审核|"));
        // The first review screen is destroyed before the review, and a new one is built from the
        // same intent below to show the new state.
        c.pause().stop().destroy();
        // The first pending upload is passed on the backend.
        TestSession.backend().reviewRoomBackImg(TestSession.post(apply, "status=0&rid=" + UserInfoForHostDialogTest.rid).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("upload_id").getAsString(), true);
        org.robolectric.android.controller.ActivityController<BackImgAppyActivity> passed = org.robolectric.Robolectric.buildActivity(BackImgAppyActivity.class, review).setup();
        await(() -> text(passed.get().getWindow().getDecorView()).contains("已通过|") && text(passed.get().getWindow().getDecorView()).contains("审核时间:2")); // the time of the review
        passed.pause().stop().destroy();
        ImagePicker.setPickSource(null);
    }

    @Test
    public void aBackgroundIsUploadedOnceAfterTheDialogWasReopened() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002006");
        sheet(room).findViewById(R.id.tv_dialog_room_manager_bg).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bg_background_check) != null);
        Dialog first = ShadowDialog.getLatestDialog();
        first.dismiss(); // the closed dialog must not upload as well
        com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel vm = RoomExtrasTest.viewModel(room);
        com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager.getInstance().setRoomBackgroundDialog(vm.mRid, vm.mRoomTitle, vm.mRoomDesc, vm); // as the sheet opens it
        // The reopened dialog must be a different object from the dismissed one.
        await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.bg_background_check) != null);
        pick();
        androidx.recyclerview.widget.RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recy);
        await(() -> list.getAdapter().getItemCount() > 1);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        RoomExtrasTest.layout(list);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        String apply = "/room/roomBackImg/getBackImgApply", rid = "status=0&rid=" + UserInfoForHostDialogTest.rid;
        await(() -> TestSession.post(apply, rid).toString().contains("/stub-upload/"));
        // The condition is never true, so this only spends Wait.until's full time; its result is
        // ignored on purpose.
        Wait.until(() -> false, java.time.Duration.ZERO, 20); // time for a second upload
        // Exactly one apply must exist; a second would mean the dismissed dialog also uploaded.
        assertEquals(1, TestSession.post(apply, rid).getAsJsonObject("data").getAsJsonArray("list").size());
        ImagePicker.setPickSource(null);
    }

    @Test
    public void aSavedAnnouncementIsAnsweredOnceAfterTheDialogWasReopened() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002007");
        Dialog sheet = sheet(room);
        sheet.findViewById(R.id.tv_dialog_room_manager_notice).performClick();
        await(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind) != null);
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.ll_back).performClick(); // the closed dialog must not answer the save as well
        sheet.findViewById(R.id.tv_dialog_room_manager_notice).performClick();
        await(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.tv_bind) != null);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.ed_content)).setText("今晚九点开唱");
        // split with limit -1 keeps trailing empty pieces, so the piece count is always one more
        // than the number of success| toasts: "a success|b success|" gives 3 pieces for 2 toasts.
        int before = toast().split("success\\|", -1).length;
        edit.findViewById(R.id.tv_bind).performClick();
        await(() -> !edit.isShowing());
        // The save must add exactly one success toast, not one per dialog ever opened.
        assertEquals(before + 1, toast().split("success\\|", -1).length);
    }

    @Test
    public void hostClearsThePublicScreen() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002003");
        // The connected line must appear first, so its removal below proves the screen was
        // cleared.
        await(() -> screen(room).contains(CONNECTED));
        sheet(room).findViewById(R.id.tv_dialog_room_manager_chat_clear).performClick();
        await(() -> !screen(room).contains(CONNECTED) && screen(room).contains("房间管理者已将公屏消息清除"));
    }

    @Test
    public void hostMutesAllMicsAndClosesThePublicScreen() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002004");
        int rid = UserInfoForHostDialogTest.rid;
        await(() -> !find(room.getWindow().getDecorView(), LiveRoomMicListView.class).getmOnlineMicList().isEmpty()); // the sheet reads the seats
        Dialog sheet = sheet(room);
        android.widget.TextView mute = sheet.findViewById(R.id.tv_dialog_room_manager_close_mic);
        // The label must read 全员闭麦 before the click, meaning not all mics are muted yet.
        await(() -> "全员闭麦".contentEquals(mute.getText()));
        mute.performClick();
        // The seat with id 1 and no user must now show isAnchorMute 1 in the backend's mic list.
        await(() -> RoomMicTest.mics(rid).contains("\"isAnchorMute\":1,\"uid\":null,\"id\":1}"));
        await(() -> "全员开麦".contentEquals(mute.getText()));
        // The screen must be showing chat lines again before it is closed, so the disappearance
        // below is caused by the close.
        await(() -> screen(room).contains(CONNECTED));
        sheet.findViewById(R.id.tv_dialog_room_manager).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.cb_close_chat_msg) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.cb_close_chat_msg).performClick();
        // The room token reports chat_type 2 once the public screen is closed.
        await(() -> TestSession.post("/room/roomLive/getRoomToken", "rid=" + rid + "&token=" + com.lannetro.soundscape.app.base.AppMemContext.getUserEntiry().getToken()).toString().contains("\"chat_type\":2"));
        await(() -> !screen(room).contains(CONNECTED));
    }

    /**
     * The system line the public screen shows once chat has connected; tests wait for it and for
     * its removal.
     */
    static final String CONNECTED = "聊天服务器连接成功";

    /** The system lines on the public screen (its first page's list). */
    static String screen(Activity room) {
        // The public screen is a pager; its first page holds the list read below.
        android.view.View list = room.findViewById(R.id.vp_chat_list);
        // Layout makes the pager's page views exist, so the list can be found inside it.
        RoomExtrasTest.layout(list);
        androidx.recyclerview.widget.RecyclerView r = list.findViewById(R.id.rv_fragment_chat_item);
        StringBuilder s = new StringBuilder();
        // A missing list gives an empty string; only system messages are collected, each followed
        // by '|'.
        if (r != null) for (ChatMsgEntity m : ((RoomChatRecyclerAdapter1) r.getAdapter()).getData())
            if (m.msgbody instanceof SystemMsgBodyEntity) s.append(((SystemMsgBodyEntity) m.msgbody).getContent()).append('|');
        return s.toString();
    }

    void pick() throws Exception {
        // A new folder per call keeps each pick to a single picture.
        File pics = tmp.newFolder();
        // Type 1 is BufferedImage.TYPE_INT_RGB; an 8 by 8 PNG is enough for the picker to list it.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, 1), "png", new File(pics, "pic.png"));
        ImagePicker.setPickSource(pics);
        // The storage and image permissions are granted in advance, so the picker does not stop to
        // ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void hostOpensAGameWithTheirCode() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002005");
        androidx.recyclerview.widget.RecyclerView games = sheet(room).findViewById(R.id.re_room_list_game_interaction);
        // The sheet's game list must hold exactly two games before the first is opened.
        await(() -> games.getAdapter().getItemCount() == 2);
        RoomExtrasTest.layout(games);
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent game = MainNavActivityTest.started("ShowGameWebActivity");
        // The first game has id 1001, and the web screen is started with it.
        assertEquals("1001", game.getStringExtra("game_id"));
        String token = com.lannetro.soundscape.app.base.AppMemContext.getUserEntiry().getToken();
        // The code handed to the game must equal the one the backend gives for the same game, room
        // and token.
        assertEquals(TestSession.post("/room/soFunGame/getCode", "game_id=1001&rid=" + UserInfoForHostDialogTest.rid + "&token=" + token)
                .getAsJsonObject("data").get("code").getAsString(), game.getStringExtra("code"));
    }

    static Dialog sheet(Activity room) throws Exception {
        // The tool button opens the manage sheet.
        room.findViewById(R.id.iv_util).performClick();
        // The settings entry tells the sheet apart from any dialog shown before it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_room_manager_setting) != null);
        return ShadowDialog.getLatestDialog();
    }

    static JsonObject user(String uid) {
        // The user's info is asked for by uid alone; tests read headimage from it.
        return TestSession.post("/ucenter/user/newGetUserInfo", "uid=" + uid).getAsJsonObject("data");
    }
}
