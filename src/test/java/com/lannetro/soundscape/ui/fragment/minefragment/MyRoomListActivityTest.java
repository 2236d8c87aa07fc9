/*
 * Checks that the list of the account's own rooms shows a room created for it. The backend creates
 * a room named Loft for the logged-in uid, then MyRoomListActivity is built and its whole view
 * tree is searched for that exact name.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.app.Activity;

import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.testing.TestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.shows;
import static com.lannetro.soundscape.ui.fragment.minefragment.MineFragment2Test.waitFor;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyRoomListActivityTest {
    @Test
    public void myRoomsListsTheRoomIOwn() throws Exception {
        UserEntity me = TestSession.login("13900000480");
        TestSession.backend().createRoom(me.getUid(), "Loft", "1");
        Activity a = Robolectric.buildActivity(MyRoomListActivity.class).setup().get();
        assertTrue(waitFor(() -> shows(a.getWindow().getDecorView(), "Loft")));
    }
}
