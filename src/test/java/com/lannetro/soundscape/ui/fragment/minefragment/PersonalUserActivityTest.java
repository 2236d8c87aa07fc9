/*
 * Checks the profile editing page: sex, signature and labels, head photo, voice signature, job and
 * address. Each test logs in its own phone, builds PersonalUserActivity, taps a row, drives the
 * dialog or activity it opens, and then reads the saved value back from the backend. Several tests
 * wait for the profile's first load and sleep 800 ms before a tap: the load can overwrite an edit,
 * and taps that come too soon after another are ignored.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.text;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalUserActivityTest {
    @Test
    public void sexIsSavedAndReadBack() throws Exception {
        UserEntity me = TestSession.login("13900000440");
        // sex=1 is set on the backend first, so the page must show the label for 1 before the
        // change.
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + me.getToken() + "&sex=1");
        Activity a = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        assertTrue(waitFor(() -> "男".equals(text(a, R.id.tv_sex))));
        a.findViewById(R.id.ll_sex).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The other option is picked and confirmed; the label must change, and the backend must
        // then hold sex as "2".
        d.findViewById(R.id.tv_edit_sex_woman).performClick();
        d.findViewById(R.id.btn_edit_name).performClick();
        assertTrue(waitFor(() -> "女".equals(text(a, R.id.tv_sex))));
        assertEquals("2", TestSession.post("/ucenter/user/newGetUserInfo", "token=" + me.getToken())
                .getAsJsonObject("data").get("sex").getAsString());
        // A second activity shows that the value comes back from the backend, not only from the
        // first page's state.
        Activity again = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        assertTrue(waitFor(() -> "女".equals(text(again, R.id.tv_sex))));
    }

    @Test
    public void signatureAndLabelsAreSaved() throws Exception {
        UserEntity me = TestSession.login("13900000441");
        Activity a = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        assertTrue(waitFor(() -> !text(a, R.id.tv_sex).isEmpty())); // the profile's load would overwrite the new signature
        Thread.sleep(800); // past ClickUtil's guard (an earlier test's click may be recent)
        a.findViewById(R.id.ll_sign).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_edit_signature)).setText("hello world");
        // The signature is typed into the dialog's field and saved; the page's label must then
        // show it exactly.
        d.findViewById(R.id.btn_edit_signature).performClick();
        assertTrue(waitFor(() -> "hello world".equals(text(a, R.id.tv_signature))));
        Thread.sleep(800);
        a.findViewById(R.id.ll_tag).performClick();
        // The tag row starts MyLabelEditActivity from this activity, so the intent is taken from
        // its shadow to build that page.
        Activity labels = Robolectric.buildActivity(MyLabelEditActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();

        assertTrue(waitFor(() -> MineFragment2Test.find(labels.getWindow().getDecorView(), "开朗") != null));
        // The label found by exact text is tapped, and only that one; label_ids is then expected
        // to be "1".
        MineFragment2Test.find(labels.getWindow().getDecorView(), "开朗").performClick();
        labels.findViewById(R.id.tv_start_app).performClick();
        // The backend is read only after the label page starts finishing.
        assertTrue(waitFor(labels::isFinishing));
        JsonObject saved = TestSession.post("/ucenter/user/newGetUserInfo", "token=" + me.getToken()).getAsJsonObject("data");
        assertEquals("hello world", saved.get("signature").getAsString());
        assertEquals("1", saved.get("label_ids").getAsString());
    }

    @Test
    public void headPhotoFromTheGalleryIsUploaded() throws Exception {
        UserEntity me = TestSession.login("13900000442");
        // A temp folder holding a four-byte file named me.jpg is set as the picker's source.
        java.io.File pics = java.nio.file.Files.createTempDirectory("pics").toFile();
        java.nio.file.Files.write(new java.io.File(pics, "me.jpg").toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2});
        com.ypx.imagepicker.ImagePicker.setPickSource(pics);
        // External storage is reported mounted and the storage and image permissions are granted
        // before the page is built.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        Activity a = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        Thread.sleep(800); // past ClickUtil's guard
        a.findViewById(R.id.ll_head).performClick();
        // Item 1 of the head dialog's list is clicked, and the page must then toast success.
        shadowOf((android.widget.ListView) ShadowDialog.getLatestDialog().findViewById(R.id.shop_pop_listview)).performItemClick(1);
        assertTrue(waitFor(() -> "头像上传成功".equals(MineFragment2Test.toast())));
        // The pick source is cleared once the toast has been seen.
        com.ypx.imagepicker.ImagePicker.setPickSource(null);
        // The stored headimage must contain /stub-upload/.
        assertTrue(TestSession.post("/ucenter/user/newGetUserInfo", "token=" + me.getToken()).getAsJsonObject("data").get("headimage").getAsString().contains("/stub-upload/"));
    }

    @Test
    public void voiceSignatureIsRecordedAndUploaded() throws Exception {
        UserEntity me = TestSession.login("13900000443");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity a = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        Thread.sleep(800); // past ClickUtil's guard
        a.findViewById(R.id.ll_voice).performClick();
        // Idling the main looper lets the dialog the tap opens exist before getLatestDialog reads
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_recording).performClick();
        // Bytes are written to the path AudioPlayer records to, so the upload has a non-empty
        // file.
        java.nio.file.Files.write(new java.io.File(com.lannetro.soundscape.utils.video.AudioPlayer.getInstance().getAudioRecordPath()).toPath(), new byte[]{1, 2, 3, 4});
        // Idles the main looper every 50 ms for about 3.3 s of wall time, so the recording's
        // main-thread callbacks run before the second tap stops it.
        for (long end = System.currentTimeMillis() + 3300; System.currentTimeMillis() < end; Thread.sleep(50)) shadowOf(android.os.Looper.getMainLooper()).idle();
        d.findViewById(R.id.btn_recording).performClick();
        // Stop, then confirm; getUserSound must report status 1 for the account.
        d.findViewById(R.id.btn_recording_ok).performClick();
        assertTrue(waitFor(() -> TestSession.post("/chara/userSound/getUserSound", "token=" + me.getToken()).getAsJsonObject("data").get("status").getAsInt() == 1));
    }

    /** Closing the recorder by back while it records ends the take: its timer stops counting. */
    @Test
    public void closingTheRecorderStopsTheTake() throws Exception {
        TestSession.login("13900000445");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity a = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        Thread.sleep(800); // past ClickUtil's guard
        a.findViewById(R.id.ll_voice).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_recording).performClick();
        // Back is pressed while recording; the dialog must close, and after 2.5 s more of idling
        // the time label must still read 0s.
        d.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(false, d.isShowing());
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; Thread.sleep(50)) shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0s", ((android.widget.TextView) d.findViewById(R.id.tv_record_voice_time)).getText().toString());
    }

    /** Job 44: the job picker lists the sub-jobs and the address picker the cities of city.json; both are saved. */
    @Test
    public void jobAndAddressArePickedAndSaved() throws Exception {
        UserEntity me = TestSession.login("13900000444");
        Activity a = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        assertTrue(waitFor(() -> !text(a, R.id.tv_sex).isEmpty())); // the profile's load would overwrite the picked job
        Thread.sleep(800); // past ClickUtil's guard
        a.findViewById(R.id.ll_job).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The right-hand job list must have items before it can be laid out and tapped.
        androidx.recyclerview.widget.RecyclerView jobs = d.findViewById(R.id.rv_job_right);
        assertTrue(waitFor(() -> jobs.getAdapter().getItemCount() > 0));
        // measure with zero specs and an explicit layout give the list a size, so the holder at
        // position 0 exists for the click.
        jobs.measure(0, 0);
        jobs.layout(0, 0, 1080, 1920);
        jobs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // rl_sut confirms the pick; the first sub-job's name must then show on the page.
        d.findViewById(R.id.rl_sut).performClick();
        assertTrue(waitFor(() -> "程序员".equals(text(a, R.id.tv_job))));
        Thread.sleep(800);
        a.findViewById(R.id.ll_address).performClick();
        // The address picker is confirmed as it opens, so its first city is taken; the label is
        // read at once, without waiting.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("北京", text(a, R.id.tv_price));
        // city and occupation must both be stored before the wait ends.
        assertTrue(waitFor(() -> {
            JsonObject saved = TestSession.post("/ucenter/user/newGetUserInfo", "token=" + me.getToken()).getAsJsonObject("data");
            return "北京".equals(saved.get("city").getAsString()) && "程序员".equals(saved.get("occupation").getAsString());
        }));
    }
}
