/*
 * Tests room features beyond seats and chat against the test backend, most of them in a room
 * entered through RoomActivityTest.enter. They cover the owner's music flow from the host seat
 * through picking, uploading and mixing a local song, and random play past a missing file. Others
 * cover joining an anchor's fan club, the first-charge banner with the daily-recharge offer pushed
 * over IM, the games dialog, the game float window, and one PAG asked for twice. Activities the
 * room starts are found through MainNavActivityTest.started and built by hand. Lists are measured
 * by layout() before rows are read.
 */
package com.lannetro.soundscape.ui.room;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.dialog.DailyRechargeDialog;
import com.lannetro.soundscape.dialog.DailyRechargeEntryDialog;
import com.lannetro.soundscape.dialog.DailyRechargeRulesDialog;
import com.lannetro.soundscape.dialog.JoinFansPartAfterDialog;
import com.lannetro.soundscape.suspension.GameFloatWindow;
import com.lannetro.soundscape.testing.TestSession;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.activity.home.MainNavActivityTest;
import com.lannetro.soundscape.ui.fragment.message.Im;
import com.lannetro.soundscape.ui.room.agora.AgoraManager;
import com.lannetro.soundscape.ui.room.music.LocalMusicFragment;
import com.lannetro.soundscape.ui.room.music.MusicActivity;
import com.lannetro.soundscape.ui.room.music.RecommendMusicFragment;
import com.lannetro.soundscape.ui.room.music.UploadMusicActivity;
import com.lannetro.soundscape.ui.room.music.UploadMusicService;
import com.lannetro.soundscape.ui.room.roomentity.MusicEntity;
import com.lannetro.soundscape.ui.room.roomview.AnchorViewWidget;
import com.lannetro.soundscape.utils.ChatClientActionUtils;
import com.lannetro.soundscape.ui.room.roomdialog.FansPartInfoDialog;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.utils.MusicPlayingService;
import com.lannetro.soundscape.utils.PAGLoaderUtils;
import com.lannetro.soundscape.utils.RoomLiveMusicDBManager;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.Backend;

import static android.os.Looper.getMainLooper;
import static com.lannetro.soundscape.ui.room.RoomActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Room extras: background music, fan club, PK, games list and marketing entries, run in a room entered from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasTest {
    @After
    public void leave() throws Exception {
        // Ends any room entered, with its service; the two tests that enter none pass through it
        // unchanged.
        RoomActivityTest.leaveRoom();
    }

    private final Backend b = TestSession.backend();

    /** The device's media store: one song, the file it names. */
    public static class Media extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same single row, whatever its uri, columns or selection; _data
         * carries path, so the song's file is the one the test wrote.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "title", "artist", "duration", "_size", "_data", "album", "album_id", "is_music"});
            c.addRow(new Object[]{7, "晴天", "歌手", 180000, 300000, path, "专辑", 1, 1});
            return c;
        }
        /**
         * Writes change nothing: insert returns null, and delete and update report 0 rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }


    @Test
    public void ownerTakesTheHostSeatAddsUploadsAndPlaysALocalSong() throws Exception {
        String me = TestSession.login("13900002301").getUid();
        // A new room owned by the user, so the host seat is empty and the owner can take it.
        int rid = b.createRoom(me, "音乐厅", "1");
        Activity room = enter(rid);
        View music = room.findViewById(R.id.ivMusic);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        await(() -> ChatClientActionUtils.isFirstConnectSuccess && seatsShown(room, rid, me)); // then the owner taps the empty host seat
        find(room.getWindow().getDecorView(), AnchorViewWidget.class).performClick();
        // The seat is taken once the server's user list names the user as artist_uid; the music
        // button shows only after that.
        await(() -> members(rid).contains("\"artist_uid\":" + me + ",")
                && music.getVisibility() == View.VISIBLE);
        // A started MusicPlayingService is built and its binder registered for bindService, so the
        // room's bind to the music service reaches this instance.
        MusicPlayingService svc = Robolectric.buildService(MusicPlayingService.class).create().startCommand(0, 1).get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(room, MusicPlayingService.class), svc.onBind(null));
        music.performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // Adding music starts MusicActivity; its intent is picked up below through started().
        d.findViewById(R.id.tv_add_music).performClick();

        // A temp file holding three bytes stands as the song whose path the media store row names.
        File song = Files.write(Files.createTempFile("song", ".mp3"), new byte[]{'I', 'D', '3'}).toFile();
        Media.path = song.getPath();
        // Registering Media under MediaStore.AUTHORITY routes the app's media queries to it.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent picker = MainNavActivityTest.started("MusicActivity");
        MusicActivity pick = Robolectric.buildActivity(MusicActivity.class, picker).setup().get();
        RecyclerView local = list(pick, LocalMusicFragment.class);
        layout(local);
        local.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_music).performClick();
        // Row 0 is the one song: it is first added to the room's list, then shared.
        local.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cpv_music_upload).performClick(); // shares it: the upload screen, then the upload service
        Activity upload = Robolectric.buildActivity(UploadMusicActivity.class, MainNavActivityTest.started("UploadMusicActivity")).setup().get();
        upload.findViewById(R.id.btn_upload_music).performClick();
        Intent service;
        // Started services are taken in order until the upload service's intent comes up; any
        // started earlier are dropped.
        do service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); while (!service.getComponent().getClassName().equals(UploadMusicService.class.getName()));
        Robolectric.buildService(UploadMusicService.class, service).create().startCommand(0, 1);
        // The upload has finished once a toast names the song.
        await(() -> toast().contains("晴天上传成功"));
        pick.finish();
        // MusicActivity is rebuilt from the same intent, so its recommended page loads again and
        // can show the upload.
        MusicActivity again = Robolectric.buildActivity(MusicActivity.class, picker).setup().get();
        RecyclerView recommended = list(again, RecommendMusicFragment.class);
        await(() -> { // the recommended list shows the upload
            layout(recommended);
            return text(recommended).contains("晴天");
        });
        again.finish();
        // Back in the room's music dialog, rv_list holds the one song added above.
        RecyclerView mine = d.findViewById(R.id.rv_list);
        await(() -> mine.getAdapter().getItemCount() == 1);
        layout(mine);
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        io.agora.rtc.RtcEngine engine = AgoraManager.getInstance().getRtcEngine();
        // Tapping the song must start mixing on the RTC engine: its state field is polled until it
        // reads 710, and the mixed file must be the temp file's path.
        await(() -> engine.mixingState == 710);
        assertEquals(song.getPath(), engine.mixingFile);
    }

    @Test
    public void randomPlayPastADeletedLastSongKeepsTheServiceUp() throws Exception {
        // The music service is built on its own, with no room entered.
        org.robolectric.android.controller.ServiceController<MusicPlayingService> c = Robolectric.buildService(MusicPlayingService.class).create().startCommand(0, 1);
        MusicPlayingService.MusicBinder binder = (MusicPlayingService.MusicBinder) c.get().onBind(null);
        MusicEntity gone = new MusicEntity();
        gone.setUrl(new File(Files.createTempDirectory("music").toFile(), "gone.mp3").getPath()); // a local song whose file was deleted
        // The list holds only the missing song, so any pick, random or not, lands on it at index
        // 0.
        binder.musicListChange(new java.util.ArrayList<>(java.util.Collections.singletonList(gone)));
        binder.setPlayMode(1); // random
        AppMemContext.setPlayPosition(0);
        c.get().onAudioMixingStateChanged(713, 0); // the song before it has finished
        assertTrue(toast().contains("音乐文件已经删除了"));
        // The play position and the music database singleton are static, so both are reset for
        // later tests.
        AppMemContext.setPlayPosition(-1);
        c.destroy();
        org.robolectric.util.ReflectionHelpers.setStaticField(RoomLiveMusicDBManager.class, "sInstance", null); // its database closes with the test, as with a new process
    }

    @Test
    public void viewerJoinsTheAnchorsFanClub() throws Exception {
        UserEntity u = TestSession.login("13900002302");
        int rid = b.roomIds().get(0);
        Activity room = enter(rid);
        // The room's RoomViewModel is read from its chat fragment; roomInfo must have arrived
        // before the anchor's uid can be taken from it.
        RoomViewModel vm = viewModel(room);
        await(() -> vm.mRepository.roomInfo.getValue() != null);
        String anchor = String.valueOf(vm.mRepository.roomInfo.getValue().getUid());
        for (int coins : new int[]{0, 1000}) { // too low a balance is refused with the offer to recharge
            b.addCoins(u.getUid(), coins);
            RoomDialogManager.getInstance().showFansDialog(anchor, String.valueOf(rid), vm); // the fan badge on the anchor's card
            await(() -> ShadowDialog.getLatestDialog() instanceof FansPartInfoDialog && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("100钻石"));
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_join_fens).performClick();
            // On the first pass 0 coins are added, so the join must leave the info dialog open
            // with the balance-short text. On the second pass 1000 are added, more than the 100
            // diamonds the dialog asks, so the join must open JoinFansPartAfterDialog.
            await(() -> coins > 0 ? ShadowDialog.getLatestDialog() instanceof JoinFansPartAfterDialog
                    : ShadowDialog.getLatestDialog().isShowing() && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("钻石余额不足"));
        }
        // The after-join dialog names the anchor's fan group.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("甜甜的粉丝团"));
        // The server must now count the user in the anchor's fan group: isInFansGroup reads 1.
        assertEquals(1, TestSession.post("/room/fansGroup/getAnchorFansGroupInfo", "to_uid=" + anchor + "&token=" + u.getToken()).getAsJsonObject("data").get("isInFansGroup").getAsInt());
    }

    @Test
    public void firstChargeBannerAndDailyRechargeEntryOpen() throws Exception {
        TestSession.login("13900002304");
        Activity room = enter(b.roomIds().get(1));
        await(() -> V2TIMManager.getInstance().getLoginUser() != null); // the app's IM account, signed in once at its start
        View banner = room.findViewById(R.id.bv_banner);
        await(() -> banner.getVisibility() == View.VISIBLE);
        // Laid out at 1000 by 1000, so the touch point (10, 10) lies inside the banner.
        layout(banner);
        // A down and then an up at (10, 10), both at time 0, make one tap on the banner.
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 10, 10, 0));
        // The tap must open the H5 container on the first-charge page.
        assertTrue(MainNavActivityTest.started("LiveRoomH5ContainerActivity").getStringExtra("url").endsWith("/h5/first_charge"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // the tap's loading dialog closes
        // A custom IM message from a system account to the logged-in user carries a daily_recharge
        // window with one 9 yuan offer, which the room must show as DailyRechargeEntryDialog.
        Im.custom(Im.system("9000002"), V2TIMManager.getInstance().getLoginUser(), "{\"type\":10,\"data\":{\"sub_type\":20260526,\"date\":0,\"info\":[{\"window_type\":\"daily_recharge\","
                + "\"data\":[{\"money\":\"9\",\"original_price\":\"30\",\"sub_type\":\"daily_recharge_9\"}]}]}}");
        await(() -> ShadowDialog.getLatestDialog() instanceof DailyRechargeEntryDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_daily_recharge).performClick();
        // The entry's button starts DailyRechargeDialog as an activity; it is built here from the
        // intent it started.
        ActivityController<DailyRechargeDialog> d = Robolectric.buildActivity(DailyRechargeDialog.class, MainNavActivityTest.started("DailyRechargeDialog")).setup();
        // The price line comes from the pushed money "9".
        assertTrue(text(d.get().findViewById(R.id.tv_price)).contains("9元抢购"));
        d.get().findViewById(R.id.tv_sm).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DailyRechargeRulesDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // This activity is ended by hand, since the @After step only tears down the room.
        d.pause().stop().destroy();
    }

    @Test
    public void gamesButtonOpensAGameAndTheDressCenter() throws Exception {
        TestSession.login("13900002303");
        Activity room = enter(b.roomIds().get(2));
        await(() -> room.findViewById(R.id.iv_game).getVisibility() == View.VISIBLE); // the room's game switch is on
        room.findViewById(R.id.iv_game).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView games = ShadowDialog.getLatestDialog().findViewById(R.id.rv_platform);
        // The games list fills after the dialog shows; the backend offers two games.
        await(() -> games.getAdapter().getItemCount() == 2);
        layout(games);
        assertTrue(text(games).contains("砸金蛋|"));
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 must open game 1001 in the H5 container.
        assertTrue(MainNavActivityTest.started("LiveRoomH5ContainerActivity").getStringExtra("url").endsWith("/h5/game/1001"));
        RoomMicTest.pause();
        // The games dialog is opened again to reach the list of more entries.
        room.findViewById(R.id.iv_game).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView more = ShadowDialog.getLatestDialog().findViewById(R.id.more_rv_platform);
        layout(more);
        assertTrue(text(more).contains("装扮中心|"));
        // The dress center is the second-to-last of the more entries, so its index is itemCount -
        // 2; with 5 entries that is 3.
        more.findViewHolderForAdapterPosition(more.getAdapter().getItemCount() - 2).itemView.performClick();
        assertNotNull(MainNavActivityTest.started("DressStoreMainActivity"));
    }

    @Test
    public void gameWindowShowsTheGamesThatTheNextRoomEntryHandsIt() throws Exception {
        TestSession.login("13900002305");
        int rid = b.roomIds().get(0);
        Activity room = enter(rid);
        ViewGroup box = room.findViewById(R.id.fl_game_float_container);
        java.util.List<RoomInfoEntity.Sofungameinfo> games = new java.util.ArrayList<>();
        // Three games, each with a preview image on the backend's static path.
        for (String id : new String[]{"1001", "1002", "1003"}) {
            RoomInfoEntity.Sofungameinfo g = new RoomInfoEntity.Sofungameinfo();
            g.setGame_id(id);
            g.setPreview_url(b.url() + "/static/game_" + id + ".png");
            games.add(g);
        }
        // The first call puts two games into the room's float container.
        GameFloatWindow.getInstance().showGameWindow(room, box, games.subList(0, 2), rid); // two games shown
        GameFloatWindow.getInstance().showGameWindow(RuntimeEnvironment.getApplication(), games, rid); // as the room's entry answer hands on three
        // The flipper in the same box must now hold all three, so the second call, given only a
        // context, updates the window already shown.
        assertEquals(3, ((ViewFlipper) box.findViewById(R.id.game_flipper)).getChildCount());
    }

    @Test
    public void aPagAskedForTwiceWhileItDownloadsReachesBothCallers() throws Exception {
        String url = b.url() + "/static/frame_twice.pag"; // one frame on two seats
        // One counter per caller. The wait ends only when each reads exactly 1, so both listeners
        // hear of the one download and neither hears of it twice.
        int[] loaded = new int[2];
        for (int i = 0; i < 2; i++) {
            // n is an effectively final copy of i, as the listener below captures it.
            int n = i;
            PAGLoaderUtils.getInstance(RuntimeEnvironment.getApplication()).loadPAG(url, new PAGLoaderUtils.PAGLoadListener() {
                @Override public void onSuccess(org.libpag.PAGFile pagFile) { loaded[n]++; }
                // Errors are ignored, so a failed load shows as the wait timing out.
                @Override public void onError(String error) { }
                @Override public void onProgress(int progress) { }
            });
        }
        await(() -> loaded[0] == 1 && loaded[1] == 1);
    }

    static RecyclerView list(FragmentActivity a, Class<? extends Fragment> page) {
        // Returns rv_list from the first attached fragment of the given class, or null when none
        // is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView().findViewById(R.id.rv_list);
        return null;
    }

    static RoomViewModel viewModel(Activity room) throws Exception {
        // mViewModel is a private field of BaseLifecycleFragment, read by reflection from the
        // room's RoomChatFragment; null when that fragment is not attached.
        java.lang.reflect.Field f = BaseLifecycleFragment.class.getDeclaredField("mViewModel");
        f.setAccessible(true);
        for (Fragment c : ((FragmentActivity) room).getSupportFragmentManager().getFragments())
            if (c instanceof RoomChatFragment) return (RoomViewModel) f.get(c);
        return null;
    }

    static void layout(View v) { // lists have no size under Robolectric until laid out
        // A fixed 1000 px square; rows that fall beyond it stay unbound.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 1000);
    }
}
