package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.testing.TestSession;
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
    @After
    public void leave() throws Exception {
        RoomActivityTest.leaveRoom();
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void hostEditsNameAnnouncementAndCover() throws Exception {
        Activity room = UserInfoForHostDialogTest.hostRoom("13900002001");
        String me = com.lannetro.soundscape.app.base.AppMemContext.getUserEntiry().getUid();
        String avatar = user(me).get("headimage").toString();
        Dialog sheet = sheet(room);
        sheet.findViewById(R.id.tv_dialog_room_manager_setting).performClick();
        await(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().findViewById(R.id.ed_room_name) != null);
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(R.id.ed_room_name);
        await(() -> name.length() > 0);
        File pics = tmp.newFolder();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, 1), "png", new File(pics, "cover.png"));
        ImagePicker.setPickSource(pics);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        edit.findViewById(R.id.cl_upd_pic).performClick();
        name.setText("新的厅名");
        ((EditText) edit.findViewById(R.id.ed_content)).setText("今晚八点开唱");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.ll_ok).performClick();
        await(() -> !edit.isShowing());
        JsonObject info = TestSession.post("/room/roomInfoCheck/getCheckRoomInfo", "rid=" + UserInfoForHostDialogTest.rid).getAsJsonObject("data");
        assertEquals("新的厅名", info.get("r_name").getAsString());
        assertEquals("今晚八点开唱", info.get("content").getAsString());
        assertTrue(info.get("cover").getAsString().contains("/stub-upload/"));
        assertEquals(avatar, user(me).get("headimage").toString());
        ImagePicker.setPickSource(null);
    }

    static Dialog sheet(Activity room) throws Exception {
        room.findViewById(R.id.iv_util).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_room_manager_setting) != null);
        return ShadowDialog.getLatestDialog();
    }

    static JsonObject user(String uid) {
        return TestSession.post("/ucenter/user/newGetUserInfo", "uid=" + uid).getAsJsonObject("data");
    }
}
