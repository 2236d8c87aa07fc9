/*
 * Robolectric tests for DynamicDetailsActivity, opened by dynamic id. open builds the screen and
 * waits until the posted content shows. report walks from an already open menu through the
 * report-type sheet to the OtherJubaoActivity intent the screen starts. The tests check server
 * state through SquareFragmentTest.detail and cover reporting a comment, commenting, liking,
 * unliking and reporting the dynamic, and deletion by its owner.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.lannetro.soundscape.ui.fragment.square.SquareFragmentTest.await;
import static com.lannetro.soundscape.ui.fragment.square.SquareFragmentTest.detail;
import static com.lannetro.soundscape.ui.fragment.square.SquareFragmentTest.postDynamic;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailsActivityTest {
    /**
     * Waiting for the posted content confirms the detail request has completed before any tap.
     */
    private static DynamicDetailsActivity open(String id, String content) throws InterruptedException {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailsActivity.class);
        // The extra is an int, so the id string must be numeric or parseInt throws.
        i.putExtra("dynamic_id", Integer.parseInt(id));
        DynamicDetailsActivity a = Robolectric.buildActivity(DynamicDetailsActivity.class, i).setup().get();
        await(() -> content.equals(((TextView) a.findViewById(R.id.tvContent)).getText().toString()));
        return a;
    }

    /** Taps report in the open menu and the first type in the sheet it opens; answers the report screen's intent. */
    private static Intent report(DynamicDetailsActivity a) throws InterruptedException {
        // The latest dialog must be the menu opened by the caller, through a long press or
        // ib_more.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_report).performClick();
        // After the report tap, the latest dialog is the sheet of report types.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView types = sheet.findViewById(R.id.recy);
        await(() -> types.findViewHolderForAdapterPosition(0) != null);
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item).performClick();
        // The next start recorded on the detail screen must be the report screen.
        Intent report = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherJubaoActivity.class.getName(), report.getComponent().getClassName());
        return report;
    }

    @Test
    public void reportsACommentByLongPress() throws Exception {
        UserEntity poster = TestSession.login("13900000394");
        String id = postDynamic(poster, "comment me");
        // The comment id comes from the addComment response's data and is later compared with the
        // report intent.
        String cid = TestSession.post("/dynamic/comment/addComment", "token=" + poster.getToken() + "&subid=" + id + "&content=rude")
                .getAsJsonObject("data").get("commentid").getAsString();
        // A second user opens the dynamic, so the menu offers report rather than delete.
        TestSession.login("13900000395");
        DynamicDetailsActivity a = open(id, "comment me");
        RecyclerView comments = a.findViewById(R.id.rv);
        await(() -> comments.findViewHolderForAdapterPosition(0) != null);
        // A long press on the first comment opens the menu that report expects.
        comments.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Intent report = report(a);
        assertEquals("comments", report.getStringExtra("type"));
        assertEquals(id, report.getStringExtra("dynamicId"));
        assertEquals(cid, report.getStringExtra("comment_id"));
    }

    @Test
    public void commentsLikesUnlikesAndReports() throws Exception {
        UserEntity poster = TestSession.login("13900000391");
        String id = postDynamic(poster, "detail me");
        UserEntity me = TestSession.login("13900000392");
        DynamicDetailsActivity a = open(id, "detail me");

        ((EditText) a.findViewById(R.id.et_common_input)).setText("nice one");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the send button ignores taps in the first 600 ms of uptime
        a.findViewById(R.id.tv_send_common).performClick();
        // The comment is confirmed through the server's reply count, not through the list on
        // screen.
        await(() -> detail(me, id).get("replynum").getAsInt() == 1);
        // The like label toggles: the first tap must set is_praise and show "1", the second must
        // bring upnum back to 0.
        a.findViewById(R.id.tvLikeNum).performClick();
        await(() -> detail(me, id).get("is_praise").getAsInt() == 1);
        await(() -> "1".equals(((TextView) a.findViewById(R.id.tvLikeNum)).getText().toString()));
        a.findViewById(R.id.tvLikeNum).performClick();
        await(() -> detail(me, id).get("upnum").getAsInt() == 0);

        a.findViewById(R.id.ib_more).performClick();
        Intent report = report(a);
        assertEquals("dynamic", report.getStringExtra("type"));
        assertEquals(id, report.getStringExtra("dynamicId"));
        // With the first type picked, the intent carries ids "1".
        assertEquals("1", report.getStringExtra("ids"));
    }

    @Test
    public void ownerDeletesAfterConfirming() throws Exception {
        UserEntity me = TestSession.login("13900000393");
        String id = postDynamic(me, "delete me");
        DynamicDetailsActivity a = open(id, "delete me");
        a.findViewById(R.id.ib_more).performClick();
        // For the owner, the menu's report slot reads 删除 instead.
        TextView delete = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_report);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        // Deletion needs the confirm dialog's tv_certification tap; the screen must then finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_certification).performClick();
        await(a::isFinishing);
        // Once deleted, the detail request must answer with code 1301.
        assertEquals(1301, TestSession.post("/dynamic/dynamicAction/dynamicDetail", "token=" + me.getToken() + "&dynamic_id=" + id).get("code").getAsInt());
    }
}
