package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;
import android.app.Dialog;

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

@RunWith(RobolectricTestRunner.class)
public class PersonalUserActivityTest {
    @Test
    public void sexIsSavedAndReadBack() throws Exception {
        UserEntity me = TestSession.login("13900000440");
        TestSession.post("/ucenter/user/updateUserInfo", "token=" + me.getToken() + "&sex=1");
        Activity a = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        assertTrue(waitFor(() -> "男".equals(text(a, R.id.tv_sex))));
        a.findViewById(R.id.ll_sex).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_edit_sex_woman).performClick();
        d.findViewById(R.id.btn_edit_name).performClick();
        assertTrue(waitFor(() -> "女".equals(text(a, R.id.tv_sex))));
        assertEquals("2", TestSession.post("/ucenter/user/newGetUserInfo", "token=" + me.getToken())
                .getAsJsonObject("data").get("sex").getAsString());
        Activity again = Robolectric.buildActivity(PersonalUserActivity.class).setup().get();
        assertTrue(waitFor(() -> "女".equals(text(again, R.id.tv_sex))));
    }
}
