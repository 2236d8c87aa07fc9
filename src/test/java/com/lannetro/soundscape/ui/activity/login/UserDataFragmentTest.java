/*
 * Tests the profile page that SubPageActivity hosts after a sign-up. Each test logs in a new
 * phone, starts the page through startSubPageActivity and builds it from the queued intent, then
 * fills it by clicks and checks what the backend stored. For the avatar, the picker reads a
 * temporary folder holding a generated PNG. The crop result is faked with those same bytes, and
 * the uploaded bytes are compared through UploadRoutes.
 */
package com.lannetro.soundscape.ui.activity.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.SubPageActivity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.activity.home.MainNavActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.MyLabelEditActivity;
import com.lannetro.soundscape.utils.TimeUtil;
import com.ypx.imagepicker.ImagePicker;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;

import backend.UploadRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: a new user completes the profile (nickname, sex, birthday, avatar) and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UserDataFragmentTest {
    /**
     * The folder and the picture in it are deleted after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Resets the picker source so later tests do not pick from a deleted folder.
        ImagePicker.setPickSource(null);
        Ui.loggedOut();
    }

    @Test
    public void newUserCompletesProfileAndReachesMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserEntity user = TestSession.login("13800000011");
        Bundle bundle = new Bundle();
        bundle.putString("key_name", user.getNickname());
        bundle.putString("key_avatar", user.getHeadimage());
        SubPageActivity.startSubPageActivity(app, UserDataFragment.class, bundle);
        // The page is built from the intent that startSubPageActivity queued on the application.
        Activity page = Robolectric.buildActivity(SubPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.et_nike_name);
        assertTrue(Ui.await(() -> name.length() > 0)); // a recommended nickname

        page.findViewById(R.id.tv_woman).performClick();
        name.setText("小满");
        page.findViewById(R.id.tv_birth).performClick();
        // Submits the date picker unchanged, so its initial date is saved; the test expects
        // exactly 18 years before today.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();

        File pics = tmp.newFolder();
        byte[] png = png();
        Files.write(new File(pics, "me.png").toPath(), png);
        ImagePicker.setPickSource(pics);
        // Mounted storage and granted permissions have to be in place before the avatar tap opens
        // the menu.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_MEDIA_IMAGES);
        page.findViewById(R.id.placeAvatar).performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.shop_pop_listview);
        shadowOf(menu).performItemClick(1); // gallery
        Intent crop = Ui.next(page); // the system crop screen: writes the picture to its output
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Reading the crop output Uri returns the PNG bytes, and RESULT_OK then hands the crop
        // back to the page.
        shadowOf(app.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(png));
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue(Ui.await(() -> String.valueOf(Ui.toast()).contains("头像上传成功")));

        page.findViewById(R.id.done).performClick();
        Intent labels = Ui.next(page);
        assertEquals(MyLabelEditActivity.class.getName(), labels.getComponent().getClassName());
        JsonObject saved = TestSession.post("/ucenter/user/newGetUserInfo", "uid=" + user.getUid()).getAsJsonObject("data");
        assertEquals("小满", saved.get("nickname").getAsString());
        // Tapping tv_woman earlier must store sex "2".
        assertEquals("2", saved.get("sex").getAsString());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -18);
        // The expected birthday is today minus 18 years, formatted by the same TimeUtil call,
        // because the picker was submitted without scrolling.
        assertEquals(TimeUtil.INSTANCE.getDate(c.getTimeInMillis()), saved.get("birthday").getAsString());
        String avatar = saved.get("headimage").getAsString();
        // The upload key is the part of the URL after "/stub-upload/", whose 13 characters are
        // skipped. The bytes stored under that key must equal the PNG that was picked.
        assertTrue(java.util.Arrays.equals(png, UploadRoutes.get(avatar.substring(avatar.indexOf("/stub-upload/") + 13))));
        // The saved record must be marked complete.
        assertEquals(1, saved.get("is_perfect").getAsInt());

        Activity labelPage = Robolectric.buildActivity(MyLabelEditActivity.class, labels).setup().get();
        labelPage.findViewById(R.id.tv_operation).performClick(); // skip
        assertEquals(MainNavActivity.class.getName(), Ui.next(labelPage).getComponent().getClassName());
        for (android.widget.Toast t : shadowOf(app).getShownToasts()) { // none before the picture was picked either
            StringBuilder text = new StringBuilder();
            Ui.texts(t.getView(), text);
            assertFalse(text.toString(), text.toString().contains("头像上传失败"));
        }
    }

    @Test
    public void womanShowsTheBirthdayItSubmits() {
        Application app = RuntimeEnvironment.getApplication();
        UserEntity user = TestSession.login("13800000012");
        SubPageActivity.startSubPageActivity(app, UserDataFragment.class, new Bundle());
        Activity page = Robolectric.buildActivity(SubPageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.et_nike_name);
        assertTrue(Ui.await(() -> name.length() > 0));
        page.findViewById(R.id.tv_woman).performClick();
        page.findViewById(R.id.done).performClick();
        Ui.next(page);
        JsonObject saved = TestSession.post("/ucenter/user/newGetUserInfo", "uid=" + user.getUid()).getAsJsonObject("data");
        assertEquals(saved.get("birthday").getAsString(), ((TextView) page.findViewById(R.id.tv_birth)).getText().toString());
    }

    /**
     * A 4×4 RGB image encoded as PNG; its pixels keep BufferedImage's initial zero values.
     */
    static byte[] png() throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", o);
        return o.toByteArray();
    }
}
