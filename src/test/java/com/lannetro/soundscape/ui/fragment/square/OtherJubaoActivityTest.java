/*
 * Robolectric tests for the report flow. BottomOtherJubaoDialog sheets for a dynamic, a comment or
 * a user start OtherJubaoActivity, which needs a reason, a phone number and a screenshot before it
 * sends the report to the test backend and finishes. Gallery stands in for the media provider:
 * registered under MediaStore.AUTHORITY, it answers every query with one row whose DATA column is
 * its static path. report chains the steps: show the sheet, pickType, addScreenshot, fill, wait
 * for the screen to finish, then read lastReport. Other tests cover a message sheet that survives
 * recreation, validation refusals and a picked image with no file path.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.BottomJubaoDialog;
import com.lannetro.soundscape.dialog.BottomOtherJubaoDialog;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.toast;
import static com.lannetro.soundscape.ui.fragment.square.SquareFragmentTest.await;
import static com.lannetro.soundscape.ui.fragment.square.SquareFragmentTest.postDynamic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherJubaoActivityTest {
    /** The gallery: every picked image resolves to the one file it holds. */
    public static class Gallery extends ContentProvider {
        /**
         * Set before the provider is registered; null makes the picked image resolve to no file.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Every argument is ignored, so any image query returns the same single row.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks the first report type in the sheet and opens the report screen it starts. */
    private static OtherJubaoActivity pickType(Activity host, Dialog sheet) throws InterruptedException {
        RecyclerView types = sheet.findViewById(R.id.recy);
        await(() -> types.findViewHolderForAdapterPosition(0) != null);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        // The report screen is built from the host's next started intent, so the sheet must have
        // been created with this host.
        return Robolectric.buildActivity(OtherJubaoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void fill(OtherJubaoActivity a, String reason, String phone) {
        ((EditText) a.findViewById(R.id.et_msg)).setText(reason);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        // The top bar's right text is the submit button.
        a.findViewById(R.id.iv_fqbar_right_text).performClick();
    }

    private static void addScreenshot(OtherJubaoActivity a) throws Exception {
        RecyclerView pics = a.findViewById(R.id.recy);
        pics.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pics.layout(0, 0, 1000, 300); // the row has no size under Robolectric until laid out
        // Position 0 holds the add tile whose ll_add starts the image picker.
        pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_add).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        // A content uri under the external images uri is returned; Gallery resolves it to the temp
        // file.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1")));
        // The list grows from one item to two once the image is accepted.
        await(() -> pics.getAdapter().getItemCount() == 2);
    }

    /** Shows the sheet, picks the first type, attaches the screenshot and sends the reason: the report the server got. */
    private static Map<String, Object> report(Activity host, Dialog sheet, String reason) throws Exception {
        sheet.show();
        OtherJubaoActivity a = pickType(host, sheet);
        addScreenshot(a);
        // An 11-digit phone; the refusal test shows a 10-digit one is turned down.
        fill(a, reason, "13800000000");
        // The screen finishing marks the report as sent.
        await(a::isFinishing);
        return lastReport();
    }

    private static Map<String, Object> lastReport() {
        java.util.List<Map<String, Object>> l = TestSession.backend().reports();
        // Null when the backend has no reports, otherwise the most recent one.
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    /** A screen to show the report sheet on, with one screenshot in the gallery to attach. */
    private static FragmentActivity hostWithAScreenshotInTheGallery() throws Exception {
        // A small temp file with a .jpg suffix; its path is what Gallery hands back for the picked
        // image.
        File shot = Files.createTempFile("shot", ".jpg").toFile();
        Files.write(shot.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2});
        Gallery.path = shot.getPath();
        // Registering under MediaStore.AUTHORITY routes the screen's media queries to Gallery.
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        // Both storage permissions are granted before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return host;
    }

    @Test
    public void reportsADynamicACommentAndAUser() throws Exception {
        UserEntity poster = TestSession.login("13900000411");
        String id = postDynamic(poster, "report me");
        TestSession.login("13900000412");
        FragmentActivity host = hostWithAScreenshotInTheGallery();

        // The three constructor forms give a dynamic, a comment and a user sheet; index i matches
        // each to its expected path in paths and its expected id field.
        Dialog[] sheets = {new BottomOtherJubaoDialog(host, id, ""), new BottomOtherJubaoDialog(host, id, "7", ""), new BottomOtherJubaoDialog(host, poster.getUid())};
        String[] paths = {"dynamic/dynamicAction/reportDynamic", "dynamic/comment/reportComment", "ucenter/reportBlack/reportUser"};
        for (int i = 0; i < 3; i++) {
            // All three reports reuse one host and gallery; lastReport returns the newest, so each
            // round reads the report it just sent.
            Map<String, Object> r = report(host, sheets[i], "spam " + i);
            assertEquals(paths[i], r.get("kind"));
            Map<?, ?> p = (Map<?, ?>) r.get("params");
            assertEquals("spam " + i, p.get("reason"));
            // The user report (index 2) must name the poster in report_uid; the other two must
            // carry the dynamic id.
            assertEquals(i == 2 ? poster.getUid() : id, p.get(i == 2 ? "report_uid" : "dynamic_id"));
        }
    }

    @Test
    public void aDynamicReportNamesTheReportedUserTheSheetWasGiven() throws Exception {
        UserEntity poster = TestSession.login("13904400401");
        String id = postDynamic(poster, "report the poster");
        TestSession.login("13904400402");
        FragmentActivity host = hostWithAScreenshotInTheGallery();
        // The third argument is the poster's uid, so the dynamic report must carry both dynamic_id
        // and report_uid.
        Map<?, ?> p = (Map<?, ?>) report(host, new BottomOtherJubaoDialog(host, id, poster.getUid()), "spam").get("params");
        assertEquals(id, p.get("dynamic_id"));
        assertEquals(poster.getUid(), p.get("report_uid"));
    }

    @Test
    public void aMessageReportSheetComesBackWhenTheScreenIsRecreated() throws Exception {
        TestSession.login("13904600281");
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new BottomJubaoDialog("m281", "42").show(host.get().getSupportFragmentManager(), "show dialog");
        // Idling runs the pending fragment transaction from show, so the sheet is attached before
        // the recreate.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        host.recreate(); // a rotation: the sheet is made again from its saved state
        // After recreation the sheet is looked up again by the tag it was shown with.
        DialogFragment sheet = (DialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("show dialog");
        RecyclerView types = sheet.getDialog().findViewById(R.id.recy);
        await(() -> types.findViewHolderForAdapterPosition(0) != null);
        // Picking a type in this sheet sends the report straight away, with no report screen
        // between.
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        await(() -> lastReport() != null && "ucenter/reportBlack/reportMessage".equals(lastReport().get("kind")));
        // The first constructor argument comes back as report_msg_id.
        assertEquals("m281", ((Map<?, ?>) lastReport().get("params")).get("report_msg_id"));
    }

    @Test
    public void refusesAReportWithoutReasonValidPhoneOrScreenshot() throws Exception {
        UserEntity poster = TestSession.login("13900000413");
        TestSession.login("13900000414");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OtherJubaoActivity.class)
                .putExtra("ids", "1").putExtra("type", "user").putExtra("uid", poster.getUid());
        OtherJubaoActivity a = Robolectric.buildActivity(OtherJubaoActivity.class, i).setup().get();
        // Counted first, since earlier tests have already added reports to the shared backend.
        int before = TestSession.backend().reports().size();
        // Cases: empty reason, empty phone, a 10-digit phone, and a valid reason and phone with no
        // screenshot attached.
        String[][] cases = {{"", "13800000000"}, {"spam", ""}, {"spam", "1380000000"}, {"spam", "13800000000"}};
        for (String[] c : cases) {
            fill(a, c[0], c[1]);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // Each refused case must show exactly one toast.
        assertEquals(cases.length, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        // No report may reach the backend, and the screen must stay open.
        assertEquals(before, TestSession.backend().reports().size());
    }

    @Test
    public void aPickedImageWithoutAFilePathIsNotAdded() throws Exception {
        UserEntity poster = TestSession.login("13900000417");
        TestSession.login("13900000418");
        Gallery.path = null; // the gallery answers the picked image without a file path
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OtherJubaoActivity a = Robolectric.buildActivity(OtherJubaoActivity.class, new Intent(RuntimeEnvironment.getApplication(), OtherJubaoActivity.class)
                .putExtra("ids", "1").putExtra("type", "user").putExtra("uid", poster.getUid())).setup().get();
        RecyclerView pics = a.findViewById(R.id.recy);
        pics.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pics.layout(0, 0, 1000, 300);
        pics.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_add).performClick();
        // The same picker round trip as addScreenshot, but Gallery now answers without a path.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1")));
        // The image is refused with this toast, and the list keeps only its add tile.
        await(() -> "图片存储异常".equals(toast()));
        assertEquals(1, pics.getAdapter().getItemCount());
    }
}
