/*
 * Hosts a room screen in one of two modes chosen by the launch intent. In single-room mode, a
 * RoomChatFragment for one RoomInfoEntity is placed in fragmentContainer. In list mode, that
 * container is hidden and a paged RecyclerView hands RoomCoverAdapter a new fragment whenever a
 * different page settles, with index tracking the list entry shown. initBundleData fills the mode
 * fields that initRecycleView and initRoomFragment read, and onNewIntent reruns it. LiveBus events
 * collapse the room: the current list and index go to MicStatusManager for the floating window,
 * and the activity finishes shortly after.
 */
package com.lannetro.soundscape.ui.room;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.service.NotificationService;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.databinding.RoomActivityRootCopyBinding;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.sp.AppCnfSpHelper;
import com.lannetro.soundscape.sp.Preferences;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.EasyPhotoGlideEngine;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.music.RomUtils;
import com.lannetro.soundscape.ui.room.roomadapter.RoomCoverAdapter;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RxTimer;
import com.lannetro.soundscape.utils.ShareUtil;
import com.lannetro.soundscape.utils.StatisticsUtil;
import com.lannetro.soundscape.utils.TimeUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RoomActivity extends AbsLifecycleActivity<RoomViewModel> implements EasyPermissions.PermissionCallbacks {

    /**
     * Intent extra keys. KEY_ANCHOR carries either one RoomInfoEntity or an ArrayList of them,
     * depending on KEY_SINGLE_ROOM. KEY_FIRST_SWITCH_TIP is instead a Preferences key holding the
     * guide-tip count.
     */
    public static final String KEY_SINGLE_ROOM = "key_single_room";
    public static final String KEY_ANCHOR = "key_anchor";
    public static final String KEY_POSITION = "key_position";
    public static final String KEY_ROOM_TYPE = "KEY_ROOM_TYPE";
    public static final String KEY_FIRST_SWITCH_TIP = "key_first_switch_tip";
    private FrameLayout fragmentContainer;
    private boolean singleRoom;
    public static final String TAG = "RoomActivityCopy_LOG";
    private RoomActivityRootCopyBinding mViewBind;
    /**
     * Set from the entity in single-room mode, and 1 when no entity was passed.
     */
    private int roomType = 1;
    private RoomInfoEntity roomInfoEntity;
    /**
     * enterPos is the list position the activity was opened at and stays fixed as the anchor for
     * mapping pager positions. index is the list position currently shown and changes on each page
     * switch.
     */
    private int enterPos;
    private int index;
    private RoomCoverAdapter mRoomCoverAdapter;
    private RecyclerView recyclerView;
    /**
     * Last picked photos, passed back to the picker as its preselection and replaced by each
     * picker result.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    private final static int KEY_CUSTOM_ROOM_BACKGROUND = 1000;
    private final ArrayList<RoomInfoEntity> roomInfoEntities = new ArrayList<>();
    /**
     * Starts equal to the position the pager first scrolls to, so the first idle state at that
     * position is not taken as a page switch and does not replace the entry fragment.
     */
    private int currentCompletePage = Integer.MAX_VALUE / 2;
    /**
     * Static, so it is shared by every instance. It is set true on a page switch or a new room
     * from onNewIntent, and false when the room is collapsed to the floating window.
     */
    public static boolean isSwitchState;

    /**
     * MAX_TIP_TIME is the guide-tip count at which the switch guide counts as done; ONE_DAY_TIME
     * is one day in milliseconds.
     */
    public static final int MAX_TIP_TIME = 3;
    public static final int ONE_DAY_TIME = 86400000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the display awake while the room is shown; the flag goes on the window before the
        // base onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initBundleData() {
        // The single-room extra defaults to true, so an intent without it is read as one room.
        // With no intent, every field keeps its previous value.
        Intent intent = getIntent();
        if (intent == null) return;
        singleRoom = intent.getBooleanExtra(KEY_SINGLE_ROOM, true);
        if (singleRoom) {
            roomInfoEntity = (RoomInfoEntity) intent.getSerializableExtra(KEY_ANCHOR);
            roomType = roomInfoEntity == null ? 1 : roomInfoEntity.getRoomType();
        } else {
            // The list is cleared first because onNewIntent calls this method again. A KEY_ANCHOR
            // that is not an ArrayList leaves the list empty and enterPos and index unchanged.
            roomInfoEntities.clear();
            Serializable serializableExtra = intent.getSerializableExtra(KEY_ANCHOR);
            if (serializableExtra instanceof ArrayList) {
                roomInfoEntities.addAll((ArrayList<RoomInfoEntity>) serializableExtra);
                int position = intent.getIntExtra(KEY_POSITION, 0);
                enterPos = position;
                index = position;
                LogUtils.d(TAG, "ENTER INDEX:" + index);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored so initBundleData reads it. A single room other than the one
        // shown is started as a page switch starts one: its service and a fragment replacing the
        // old one.
        int shownRid = roomInfoEntity == null ? 0 : roomInfoEntity.getRid();
        setIntent(intent);
        initBundleData();
        if (singleRoom && roomInfoEntity != null && roomInfoEntity.getRid() != shownRid) {
            isSwitchState = true;
            startRoomService();
            initRoomFragment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_activity_root_copy;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        fragmentContainer = findViewById(R.id.fragmentContainer);
        // When the room list is empty, as after a single-room launch, initRecycleView returns at
        // once and recyclerView and mRoomCoverAdapter stay null.
        initRecycleView();
        startRoomService();
        initRoomFragment();
        CcProxy.cancelKaiBoNotification();
        CcProxy.closePalyAudio();

        CcProxy.startTaskEnqueueVideoGiftWork();

        // Both timers are created here and are cancelled and cleared in onDestroy through
        // cancelTimer.
        mRxTimerFirst = new RxTimer();
        mRxTimerOne = new RxTimer();
        LogUtils.e(TAG, "room_size:" + roomInfoEntities.size());
    }

    private void initRecycleView() {
        if (CollectionUtils.isEmpty(roomInfoEntities)) {
            return;
        }
        // canScrollVertically returns false, so finger drags do not scroll the list; the position
        // is moved by code such as the scrollToPosition call below.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter reaches the activity through a WeakReference and starts with the fragment
        // for enterPos. The firstEnter flag set here is cleared on the first real page switch.
        mRoomCoverAdapter = new RoomCoverAdapter(new WeakReference<>(this));
        mRoomCoverAdapter.setFirstEnter(true);
        mRoomCoverAdapter.setData(roomInfoEntities.size());
        recyclerView.setAdapter(mRoomCoverAdapter);
        mRoomCoverAdapter.setFragment(RoomChatFragment.newInstance(roomInfoEntities.get(enterPos)));
        // PagerSnapHelper snaps each scroll to the nearest item, so an idle list rests on one
        // page.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        if (singleRoom) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a settled scroll is handled; NO_POSITION, returned when no item is
                // completely visible, is ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int currentPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    if (currentPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (currentCompletePage != currentPosition) {
                        // Any real page switch stores MAX_TIP_TIME, which stops onScrolled from
                        // posting the hide-guide event afterwards.
                        Preferences.setInt(KEY_FIRST_SWITCH_TIP, MAX_TIP_TIME);
                        currentCompletePage = currentPosition;
                        mRoomCoverAdapter.setFirstEnter(false);
                        mRoomCoverAdapter.setCurrentPage(currentCompletePage);
                        // Map the adapter position back to an index in the room list
                        int pageIndex = (currentCompletePage - Integer.MAX_VALUE / 2 + enterPos) % roomInfoEntities.size();
                        // With 4 rooms and enterPos 2, settling at Integer.MAX_VALUE / 2 + 3 gives
                        // (3 + 2) % 4 = 1. With enterPos 0, settling at Integer.MAX_VALUE / 2 - 3
                        // gives -3 % 4 = -3, which Java keeps negative, so 4 is added for index 1.
                        // The start position maps to enterPos itself.
                        if (pageIndex >= 0) {
                            index = pageIndex;
                        } else {
                            index = pageIndex + roomInfoEntities.size();
                        }
                        isSwitchState = true;
                        LogUtils.d(TAG, "数据" + index);
                        // rxTimer is created on the first switch and cancelled in cancelTimer.
                        if (rxTimer == null) {
                            rxTimer = new RxTimer();
                        }
                        // A page that settles while the activity is finishing gets no new
                        // fragment.
                        if (isFinishing()) {
                            return;
                        }

                        RoomInfoEntity roomInfoEntity = roomInfoEntities.get(index);
                        // The flag is set on the entry stored in roomInfoEntities, so it stays set
                        // when that room is shown again or handed to MicStatusManager.
                        roomInfoEntity.isRoomSwitch = true;
                        RoomChatFragment roomChatFragment = RoomChatFragment.newInstance(roomInfoEntity);
                        mRoomCoverAdapter.setFragment(roomChatFragment);
                    }
                }
            }

            private int offsetY = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // offsetY sums dy over the listener's lifetime. Once 260 pixels are passed, each
                // later scroll callback posts EVENT_HIDE_GUIDE_TIP while the stored tip count is
                // below MAX_TIP_TIME.
                offsetY += dy;
                if (offsetY >= 260 && Preferences.getInt(KEY_FIRST_SWITCH_TIP, 0) < MAX_TIP_TIME) {
                    LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_HIDE_GUIDE_TIP, true);
                }
            }
        });
        // Start in the middle so the pager can scroll through the room list in both directions
        recyclerView.scrollToPosition(Integer.MAX_VALUE / 2);
    }


    public void startRoomService() {
        Intent intent = new Intent(this, NotificationService.class);
        // From Android O, this start goes through startForegroundService, after which the service
        // must call startForeground promptly or the system reports an error; older versions use
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void initRoomFragment() {
        // replace swaps out any fragment already in the container, so a room opened through
        // onNewIntent does not stack on the old one. commitAllowingStateLoss lets the commit go
        // through even after the activity state was saved. In list mode, the room fragment goes to
        // the pager adapter instead.
        if (singleRoom) {
            fragmentContainer.setVisibility(View.VISIBLE);
            RoomChatFragment roomFragment = RoomChatFragment.newInstance(roomInfoEntity);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, roomFragment).commitAllowingStateLoss();
        } else {
            fragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .keyboardEnable(false)
                .init();
    }

    public boolean isSingleRoom() {
        return singleRoom;
    }

    @Override
    protected void dataObserver() {
        // Each subscription is tied to this activity's lifecycle through observe(this, ...). The
        // kill event finishes the activity only when the posted value is true.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_INFORM_KILL_LIVE_ROOM, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o) {
                    finish();
                }
            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_ROOM_BACKGROUND, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                floatRoom1();
            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_ROOM_BACKGROUND_NEW, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                floatRoomNew();
            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_ROOM_BACKGROUND2, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // Does the same as floatRoomNew and then also calls CcProxy.start2MainTab right
                // after finishing.
                LogUtils.e(TAG, "收起房间");
                isSwitchState = false;
                if (RomUtils.checkFloatWindowPermission(RoomActivity.this)) {
                    if (!singleRoom) {
                        if (roomInfoEntities.size() > index) {
                            RoomInfoEntity roomInfoEntityX = MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo();
                            roomInfoEntities.set(index, roomInfoEntityX);
                            // 悬浮窗用的
                            MicStatusManager.getInstance().setListRoomInfo(roomInfoEntities);
                            MicStatusManager.getInstance().setCurrentRoomIndex(index);
                        }
                    } else {
                        MicStatusManager.getInstance().setListRoomInfo(null);
                        MicStatusManager.getInstance().setCurrentRoomIndex(0);
                    }
                    RoomUtils.setFloatData();
                    AppMemContext.setIsShowFloatView(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            CcProxy.start2MainTab();
                        }
                    }, 50);
                } else {
                    showAppleDialog();
                }
            }
        });

        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_ADD_CUSTOM_BACKGROUND, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                selectAlbum();
            }
        });
    }

    /**
     * Opens the EasyPhotos picker for a single non-GIF image with the previous selection
     * preselected. The pick comes back to onActivityResult under KEY_CUSTOM_ROOM_BACKGROUND.
     */
    private void selectAlbum() {
        EasyPhotos.createAlbum(this, false, true, EasyPhotoGlideEngine.getInstance())
                .setFileProviderAuthority("com.lannetro.soundscape.fileprovider")
                .setCount(1)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setGif(false)
                .setSelectedPhotos(photos)
                .start(KEY_CUSTOM_ROOM_BACKGROUND);

    }


    private RxTimer mRxTimerOne;
    private RxTimer mRxTimerFirst;

    private void initChargeWindow() {
        if (System.currentTimeMillis() - AppCnfSpHelper.getInstance().getFirstChargeToDayMillis() > ONE_DAY_TIME) {
            if (AppMemContext.getUserEntiry() != null && AppMemContext.getUserEntiry().getIs_charge() == 0) {
                mRxTimerFirst.timer(210000L, new RxTimer.IRxActionListener() {
                    @Override
                    public void action(long number) {
                    }
                });
            }
        }

        if (System.currentTimeMillis() - AppCnfSpHelper.getInstance().getOneChargeToDayMillis() > ONE_DAY_TIME) {
            if (AppMemContext.getUserEntiry() != null && AppMemContext.getUserEntiry().getIs_one_bag() == 0) {
                mRxTimerOne.timer(60000L, new RxTimer.IRxActionListener() {
                    @Override
                    public void action(long number) {
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "onDestroy");
        // When the room was collapsed to a floating view, MicStatusManager keeps the room list and
        // index the collapse handlers stored; otherwise it is destroyed with the activity.
        if (!AppMemContext.isShowFloatView) {
            MicStatusManager.getInstance().destroy();
        }
        AppMemContext.isShowChargeWindow = false;
        AppMemContext.isShowShareWindow = false;
        AppMemContext.isShowUpdateWindow = false;

        // The stay time is cast to int and then divided by 1000 before TimeUtil formats it for the
        // statistic.
        StatisticsUtil.tomataEevent("D39", "stay_time", TimeUtil.INSTANCE.getStringMS((int) resultTime / 1000));

        cancelTimer();
        if (mRoomCoverAdapter != null) {
            mRoomCoverAdapter = null;
        }
        // Every fragment still registered is removed in one transaction. Any exception from this
        // is swallowed so it cannot stop onDestroy.
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                transaction.remove(fragments.get(i));
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    private void cancelTimer() {
        // Each timer is cancelled and cleared, so a second call does nothing.
        if (mRxTimerOne != null) {
            mRxTimerOne.cancel();
            mRxTimerOne = null;
        }
        if (mRxTimerFirst != null) {
            mRxTimerFirst.cancel();
            mRxTimerFirst = null;
        }
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not finish the activity here. floatRoom
        // records the window flag, hands data to the floating view when float permission is
        // granted, and posts EVENT_CLOSE_ROOM_MESSAGE with false.
        floatRoom();
    }

    public static Intent getStartIntent(Context context, RoomInfoEntity roomInfoEntity) {
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is added.
        // The entity travels as a Serializable extra.
        Intent intent = new Intent(context, RoomActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_ANCHOR, roomInfoEntity);
        intent.putExtra(KEY_SINGLE_ROOM, true);
        return intent;
    }

    /**
     * position is an index into the list and becomes both enterPos and index when initBundleData
     * reads it.
     */
    public static Intent getStartIntent(Context context, ArrayList<RoomInfoEntity> roomInfoEntity, int position) {
        Intent intent = new Intent(context, RoomActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_ANCHOR, roomInfoEntity);
        intent.putExtra(KEY_SINGLE_ROOM, false);
        intent.putExtra(KEY_POSITION, position);
        return intent;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except request code 16061 is handed to ShareUtil, the picker's result
        // included.
        if (requestCode != 16061) {
            ShareUtil.onActivityResult(this, requestCode, resultCode, data);
        }
        if (requestCode == KEY_CUSTOM_ROOM_BACKGROUND) {
            if (data == null) {
                return;
            }
            // The picker's list replaces photos; an absent extra makes it null, which
            // CollectionUtils.isEmpty treats as empty. Only the first photo is used, and only when
            // its file exists on disk.
            photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (!CollectionUtils.isEmpty(photos)) {
                Photo photo = this.photos.get(0);
                LogUtils.e("phtoto", "phtoto = " + photo.toString());
                LogUtils.e("phtoto", "type = " + photo.type);
                File file = new File(photo.path);
                if (file.exists()) {
                    mViewModel.uploadImageToQiNiu(file.getPath(), 5);
                } else {
                    ToastUtil.showToast("图片存储异常");
                }
            }
        }
    }

    //权限管理
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Exactly the two storage permissions together trigger nothing. Any other grant posts one
        // mic event chosen by the stored apply-mic role 0 to 3, and a role outside that range
        // posts none.
        if (perms.size() == 2
                && perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                && perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //存储卡权限
        } else {
            LogUtils.e("zhongp", "onChanged: ---------------22222----------------------");
            LogUtils.e("RoomActivity", "onPermissionsGranted: 2021/9/8=======" + AppCnfSpHelper.getInstance().getApplyMicRole());
            if (AppCnfSpHelper.getInstance().getApplyMicRole() == 0) {
                LogUtils.e("zhongp", "onChanged: ---------------3333333----------------------");
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_HOST_APPLY_UP_MIC, true);
            } else if (AppCnfSpHelper.getInstance().getApplyMicRole() == 1) {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_USER_APPLY_UP_MIC, true);
            } else if (AppCnfSpHelper.getInstance().getApplyMicRole() == 2) {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_USER_DIRECT_UP_MIC, true);
            } else if (AppCnfSpHelper.getInstance().getApplyMicRole() == 3) {
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_USER_BAO_MAI_UP_MIC, true);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Every denial, whatever the request code, shows the same toast.
        ToastUtil.showToast("您已拒绝录音权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void floatRoom() {
        // The live-open-window flag is set whether or not float permission is granted; only the
        // floating data and the visible flag depend on it.
        AppCnfSpHelper.getInstance().setLiveOpenWindow(true);
        if (RomUtils.checkFloatWindowPermission(this)) {
            RoomUtils.setFloatData();
            AppMemContext.setIsShowFloatView(true);
        }
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CLOSE_ROOM_MESSAGE, false);
    }


    private void floatRoom1() {
        // Only records the window flag and posts EVENT_CLOSE_ROOM_MESSAGE_1; the activity stays
        // open here.
        AppCnfSpHelper.getInstance().setLiveOpenWindow(true);
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_CLOSE_ROOM_MESSAGE_1, false);
    }


    private RxTimer rxTimer;

    private void floatRoomNew() {
        LogUtils.e(TAG, "收起房间");
        isSwitchState = false;
        if (RomUtils.checkFloatWindowPermission(this)) {
            if (!singleRoom) {
                // The slot for the shown room is overwritten with the room info MicStatusManager
                // holds now. The size check skips this when index is outside the list.
                if (roomInfoEntities.size() > index) {
                    RoomInfoEntity roomInfoEntityX = MicStatusManager.getInstance().getHostStatusEntity().getmRoomInfo();
                    roomInfoEntities.set(index, roomInfoEntityX);
                    // 悬浮窗用的
                    MicStatusManager.getInstance().setListRoomInfo(roomInfoEntities);
                    MicStatusManager.getInstance().setCurrentRoomIndex(index);
                }
            } else {
                // A single room leaves the floating view no list, and index 0.
                MicStatusManager.getInstance().setListRoomInfo(null);
                MicStatusManager.getInstance().setCurrentRoomIndex(0);
            }
            RoomUtils.setFloatData();
            AppMemContext.setIsShowFloatView(true);
            // finish runs 50 ms later through a Handler on the calling thread's looper rather than
            // inside the current call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 50);
        } else {
            showAppleDialog();
        }
    }

    public void showAppleDialog() {
        // The dialog is built 800 ms later on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(RoomActivity.this);
                builder.setTitle("悬浮窗权限");
                builder.setMessage("您的手机没有授予悬浮窗权限，请开启后再试");
                // The negative button leads to RomUtils.applyPermission. The positive one only
                // records the window flag and dismisses unless the activity is finishing.
                builder.setNegativeButton("现在开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RomUtils.applyPermission(RoomActivity.this);
                    }
                });
                builder.setPositiveButton("暂不开启", (dialogInterface, i) -> {
                    AppCnfSpHelper.getInstance().setLiveOpenWindow(true);
                    if (!isFinishing()) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.show();
                // getButton returns the buttons only once the dialog has been shown, so the
                // colours are set after builder.show().
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#00FFBB"));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#00FFBB"));
            }
        }, 800);
    }
}
