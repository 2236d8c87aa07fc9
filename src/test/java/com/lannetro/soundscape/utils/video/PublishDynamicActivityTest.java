/*
 * Robolectric tests of the publish-dynamic screen. They post text with two photos picked from a
 * folder, post photos passed in the opening intent, and post a voice recording. They also check
 * that tapping the record ring after a stop plays the take back, and that empty posts are refused.
 * Each posting test logs in, opens the screen, publishes and waits for the screen to finish, then
 * reads the newest dynamic from the backend through feed. tearDown clears the picker's source and
 * waits out the publish click guard, so the next test's first tap counts.
 */
package com.lannetro.soundscape.utils.video;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.testing.Wait;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishDynamicActivityTest {
    @After
    public void tearDown() throws InterruptedException {
        // Cleared so later tests do not pick from this test's folder.
        ImagePicker.setPickSource(null);
        Thread.sleep(800); // ClickUtil drops a publish tap within 800 ms of the last one, also across tests
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Fails the test if Wait.until reports that the condition never became true.
        assertTrue(Wait.until(done, Duration.ofMillis(50)));
    }

    /** The newest dynamics of the all list, as the backend serves them to this user. */
    static JsonArray feed(UserEntity user, String path) {
        // Returns the response's data array; callers take index 0 as the newest dynamic.
        return TestSession.post(path, "token=" + user.getToken()).getAsJsonArray("data");
    }

    private PublishDynamicActivity open() {
        // setup runs the screen through create, start and resume, so its views are ready for
        // clicks.
        return Robolectric.buildActivity(PublishDynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class)).setup().get();
    }

    @Test
    public void postsTextWithTwoPickedPhotos() throws Exception {
        UserEntity me = TestSession.login("13900000401");
        File dir = Files.createTempDirectory("pick").toFile();
        // Two 8 by 8 PNG files become the picker's source through setPickSource.
        for (String n : new String[]{"a.png", "b.png"}) ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, n));
        ImagePicker.setPickSource(dir);
        PublishDynamicActivity a = open();
        RecyclerView media = a.findViewById(R.id.rv_dynamic_media);
        await(() -> media.findViewHolderForAdapterPosition(0) != null);
        media.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_media).performClick();
        // The list grows to three items once both files are picked.
        await(() -> media.getAdapter().getItemCount() == 3);
        ((EditText) a.findViewById(R.id.et_dynamic_content)).setText("two photos");
        a.findViewById(R.id.rtv_publish).performClick();
        await(a::isFinishing);
        JsonObject d = feed(me, "/dynamic/dynamicList/dynamicIndex").get(0).getAsJsonObject();
        assertEquals("two photos", d.get("content").getAsString());
        JsonArray photos = d.getAsJsonArray("photo");
        assertEquals(2, photos.size());
        String url = photos.get(0).getAsJsonObject().get("photobigurl").getAsString();
        // The text after "/stub-upload/" (13 characters) is the key looked up in UploadRoutes; a
        // non-null entry means the photo was uploaded.
        assertTrue(url, backend.UploadRoutes.get(url.substring(url.indexOf("/stub-upload/") + 13)) != null);
    }

    @Test
    public void postsPhotosItWasOpenedWithWithoutText() throws Exception {
        UserEntity me = TestSession.login("13900000405");
        File dir = Files.createTempDirectory("open").toFile();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String n : new String[]{"a.png", "b.png"}) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, n));
            items.add(ImageItem.withPath(RuntimeEnvironment.getApplication(), new File(dir, n).getPath()));
        }
        PublishDynamicActivity a = Robolectric.buildActivity(PublishDynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishDynamicActivity.class)
                        .putExtra(PublishDynamicActivity.MEDIA_DATA, items)).setup().get();
        a.findViewById(R.id.rtv_publish).performClick();
        await(a::isFinishing);
        assertEquals(2, feed(me, "/dynamic/dynamicList/dynamicIndex").get(0).getAsJsonObject().getAsJsonArray("photo").size());
    }

    @Test
    public void postsAVoiceRecording() throws Exception {
        UserEntity me = TestSession.login("13900000402");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PublishDynamicActivity a = open();
        a.findViewById(R.id.ic_record_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_recording).performClick();
        // Writes four bytes to the recorder's output path, so a file exists to upload.
        Files.write(new File(AudioPlayer.getInstance().getAudioRecordPath()).toPath(), new byte[]{1, 2, 3, 4});
        // Idles the main looper every 50 ms for 3.3 s of wall time, so the recording's timers run
        // before it is stopped.
        long end = System.currentTimeMillis() + 3300;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The second tap stops the recording, and OK accepts the take.
        dialog.findViewById(R.id.btn_recording).performClick();
        dialog.findViewById(R.id.btn_recording_ok).performClick();
        a.findViewById(R.id.rtv_publish).performClick();
        await(a::isFinishing);
        JsonObject d = feed(me, "/dynamic/dynamicList/dynamicIndex").get(0).getAsJsonObject();
        assertEquals(me.getUid(), d.get("uid").getAsString());
        // Exactly one voice entry is attached to the new dynamic.
        assertEquals(1, d.getAsJsonArray("voice").size());
    }

    @Test
    public void stopOnTheRingThenTapPlaysTheTake() throws Exception {
        TestSession.login("13900000404");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        PublishDynamicActivity a = open();
        a.findViewById(R.id.ic_record_click).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_recording).performClick();
        Files.write(new File(AudioPlayer.getInstance().getAudioRecordPath()).toPath(), new byte[]{1, 2, 3, 4});
        long end = System.currentTimeMillis() + 3300;
        await(() -> System.currentTimeMillis() > end);
        View ring = dialog.findViewById(R.id.recordView);
        // A down and an up at point (1,1) make a tap on the ring that stops the recording.
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // After the stop, the OK button is offered.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_recording_ok).getVisibility());
        dialog.findViewById(R.id.btn_recording).performClick();
        assertEquals(View.VISIBLE, ring.getVisibility()); // playing the take back, not stopping it again
    }

    @Test
    public void refusesAnEmptyPost() throws Exception {
        UserEntity me = TestSession.login("13900000403");
        PublishDynamicActivity a = open();
        ((EditText) a.findViewById(R.id.et_dynamic_content)).setText("   ");
        a.findViewById(R.id.rtv_publish).performClick();
        ((EditText) a.findViewById(R.id.et_dynamic_content)).setText("");
        a.findViewById(R.id.rtv_publish).performClick();
        shadowOf(getMainLooper()).idle();
        // The screen stays open and the publish button is disabled.
        assertTrue(!a.isFinishing() && !a.findViewById(R.id.rtv_publish).isEnabled());
        // The user's own list has no dynamics, so nothing reached the backend.
        assertEquals(0, feed(me, "/dynamic/dynamicList/getUserDynamicList?uid=" + me.getUid()).size());
    }
}
