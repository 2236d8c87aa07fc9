/*
 * Shows a user's profile page, either the signed-in user's own or someone else's, and lets the
 * viewer follow, block, chat, play a voice signature, browse photos and buy guard packages. Data
 * flows one way: click handlers call UserDetailsViewModel or SettingViewModel, and the results
 * come back as LiveBus events. Observers registered in dataObserver, initdata and
 * initGuardConfigObserver turn those events into view updates and into the shared fields
 * mUserInfoDataEntity, mUserSounddata, mGuardEntity and mGuanzhu. onResume requests the user info,
 * and each info result then requests the voice data, so the sound handling can rely on user info
 * being present. Whether the page is the viewer's own comes from isOwn and the loaded info, so
 * until the first result arrives every view is set up as another user's page.
 */
package com.lannetro.soundscape.ui.fragment.square.userdatalis;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.view.transformer.OnTabSelectListener;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.vm.UserDetailsViewModel;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.data.entity.UserInfoBean;
import com.lannetro.soundscape.data.entity.UserPhotosBeanXX;
import com.lannetro.soundscape.databinding.ActivityUserDetailsNewBinding;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.NewMoreDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.PersonalUserActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.PicBannerActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.SignVideoManageActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.UserRechargeActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserDataVoiceEntity;
import com.lannetro.soundscape.ui.fragment.square.UserPhotoWallActivity;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.PublishDraftEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.ShieldingDataEntity;
import com.lannetro.soundscape.ui.fragment.square.guardactivity.GuardEntity;
import com.lannetro.soundscape.ui.room.roomentity.RoomGuredEntity;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.imageutil.CustomImgPickerPresenter2;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.VipUtils;
import com.lannetro.soundscape.utils.video.IjkAudioPlayerManager;
import com.lannetro.soundscape.utils.video.PublishDynamicActivity;
import com.lannetro.soundscape.utils.video.VoicePlayerUtils;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Some shared state is declared near the end of the class (isPause, timer, uCurrem, enterType, the
 * icon list and mSettingViewModel). isPause starts false because it has no initializer, and it is
 * set to true whenever voice data arrives or playback stops.
 */
public class UserDetailsActivity extends AbsLifecycleActivity<UserDetailsViewModel> implements View.OnClickListener {


  public static final String ROOM_ACTIVITY_USERDETA = "com.lannetro.soundscape.ui.fragment.square.userdatalis.UserDetailsActivity";
  /**
   * Intent extra keys that getStartIntent writes and initBundleData reads back, so the two must
   * stay in step.
   */
  public static final String CURR_POSITION = "curr_position";
  public static final String USER_DETAILS_UID = "user_details_uid";
  /**
   * Evaluated once when the class is initialized, so every instance of this screen shares the same
   * key.
   */
  public static final String EVENT_RECORD = EventKeyUtil.getEventKey();
  private static final String TAG = "UserDetailsActivity";
  private ActivityUserDetailsNewBinding mViewBind;
  private UserInfoBean mUserInfoDataEntity;

  /**
   * Written by both voice-data observers, the one in initdata and the one in dataObserver, and
   * read by the playback click handler and its completion callback.
   */
  private UserDataVoiceEntity mUserSounddata;

  /**
   * 声音是否播放完成
   */
  private boolean isPlayComplete = true;


  private AnimationDrawable frameAnimation;
  private VoicePlayerUtils.OnVoicePlayListener mVoicePlayListener;

  /**
   * 1 when the voice data has a non-empty sound URL, 2 otherwise. The dataObserver sound observer
   * reads it to decide whether to auto-click userInRoomState.
   */
  private int mSound = 2;

  /**
   * 查看的用户ID
   */
  private String mUid;
  /**
   * Tab titles passed to the tab layout with the pager. There must be one entry per fragment built
   * in initFragment, in the same order.
   */
  private final String[] mTitles = {"资料", "动态", "礼物展馆"};
  /**
   * Tab to open first, taken from the CURR_POSITION extra; defaults to 0.
   */
  private int mCurrPosition;
  private Context mContext;
  //0 未关注 1已关注
  private int mGuanzhu = 1;
  private final Handler mHandler = new Handler();
  /**
   * Outcomes of the last 391 and 392 permission results. They keep their value between calls,
   * which matters when a result array is empty.
   */
  private boolean isHaveAllPermissions = true;
  private boolean isHaveAllPermissions2 = true;
  /**
   * Backing data for the header photo pager Adapter. setUserInfoUI either points it at the
   * server's photo list or resets it to a single entry built from the 500-size head image.
   */
  private List<UserPhotosBeanXX> list = new ArrayList<>();
  /**
   * Balance text copied from the signed-in user on every setUserInfoUI. The guard buttons parse it
   * with Integer.parseInt, which throws if it is null or not a plain integer.
   */
  private String money;
  /**
   * The popup view and window are rebuilt on every showGuardConfigPopup, so the listeners and
   * lookups that use them always work on the latest instance.
   */
  private View mGuardPopupView;
  private PopupWindow mGuardPopupWindow;
  private GuardEntity mGuardEntity;
  /**
   * initGuardPopupListener runs each time the popup opens. This flag makes sure the PostGuardkey
   * observer is registered only once, so a purchase result is not handled several times.
   */
  private boolean mPostGuardObserved;
  private RoomGuredEntity roomGuredEntity;

  /**
   * Convenience form that opens on the first tab (position 0).
   */
  public static Intent getStartIntent(Context context, String uid, int type) {
    return getStartIntent(context, uid, 0, type);
  }

  /**
   * 启动用户详情
   *
   * @param uid 用户id
   */
  public static Intent getStartIntent(Context context, String uid, int position, int type) {
    // Puts uid, the starting tab and the enter type into the intent. EnterType is always present
    // here, so the default in initBundleData only applies to other launchers.
    Intent intent = new Intent(context, UserDetailsActivity.class);
    intent.putExtra(USER_DETAILS_UID, uid);
    intent.putExtra(CURR_POSITION, position);
    intent.putExtra("EnterType", type);
    return intent;
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    // Created before super.initViews because dataObserver and initGuardConfigObserver subscribe to
    // its keys and would hit a null reference without it.
    mSettingViewModel = new SettingViewModel(getApplication());

    super.initViews(savedInstanceState);
    // Fades the toolbar in as the header collapses. verticalOffset runs from 0 when fully expanded
    // to minus the scroll range when collapsed. With a range of 300 and an offset of -150, alpha
    // is 127; at -240 it is 204, which is above 180, so it snaps to 255 and shows the second
    // nickname. A range of 0 gives NaN, which fails the test and casts to alpha 0.
    mViewBind.appBar.addOnOffsetChangedListener(((appBarLayout, verticalOffset) -> {
      int totalScrollRange = appBarLayout.getTotalScrollRange();
      float offset = 255.0f / totalScrollRange * verticalOffset;
      float alphaValue = Math.abs(offset);
      if (alphaValue > 180.0f) {
        mViewBind.tvNickName2.setVisibility(View.VISIBLE);
        mViewBind.tvPicNum.setVisibility(View.GONE);
        alphaValue = 255.0f;
      } else {
        mViewBind.tvNickName2.setVisibility(View.GONE);

      }
      mViewBind.toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
      // The background must be set to a colour first so there is a drawable to fade. mutate()
      // keeps the alpha change on this toolbar's own drawable instead of its shared constant
      // state.
      mViewBind.toolbar.getBackground().mutate().setAlpha((int) alphaValue);

    }));
    // Kept for the guard popup, whose lambdas use mContext to open web pages and read colours.
    mContext = this;

    // initFragment runs before the listeners are wired so the tab layout already has its pager.
    // initUserInfoViewListener ends by calling initdata, which registers the first voice-data
    // observer.
    initFragment();

    initUserInfoView();
    initUserInfoViewListener();
    initGuardConfigObserver();
    // Horizontal thumbnail strip. Each item gets 11dp on its right edge; the adapter is created
    // last, and setUserInfoUI refreshes it only once it exists.
    mIconRecyclerView = mViewBind.ccIcon;
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
    mIconRecyclerView.setLayoutManager(linearLayoutManager);
    // 设置子项之间的间距
    mIconRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spacingInPixel = dpToPx(11);
        outRect.right = spacingInPixel; // 设置右边的间距
      }
    });
    // 设置Adapter
    mIconAdapter = new IconAdapter();
    mIconRecyclerView.setAdapter(mIconAdapter);

  }

  /**
   * Most clicks are routed to this activity's onClick and dispatched there by view id. The edit
   * button is the exception and opens the profile editor directly.
   */
  private void initUserInfoViewListener() {
    mViewBind.tvUserDetailsChat.setOnClickListener(this);
    mViewBind.llUserDetailsChat.setOnClickListener(this);
    mViewBind.tvCharmLevel.setOnClickListener(this);
    mViewBind.vipLevel.setOnClickListener(this);
    mViewBind.tvWealthLevel.setOnClickListener(this);
    mViewBind.ivLeftBtn.setOnClickListener(this);
    mViewBind.tvUserDetailsEdit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(UserDetailsActivity.this, PersonalUserActivity.class);
        startActivity(intent);
      }
    });
    mViewBind.llAddGz.setOnClickListener(this);
    mViewBind.ivLeftBtn2.setOnClickListener(this);
    mViewBind.userInRoomState.setOnClickListener(this);
    mViewBind.ivMore.setOnClickListener(this);
    mViewBind.ivMore2.setOnClickListener(this);
    mViewBind.tvFollowStatus.setOnClickListener(this);
    mViewBind.tvUserDetailsDynamic.setOnClickListener(this);
    mViewBind.cvVideoSign.setOnClickListener(this);
    // Restarting the player from its completion callback makes the video signature loop
    // indefinitely.
    mViewBind.ijkVideoView.setOnCompletionListener(iMediaPlayer -> {
      iMediaPlayer.start();
    });
    mViewBind.tvUserDetailsGuard.setOnClickListener(this);//守护配置
    initdata();
  }

  /**
   * One of two observers on the same voice-data key; the other is in dataObserver. Both run on
   * each emission. This one only controls the voice bubble and its duration label, and it resets
   * isPause so the next tap starts playback.
   */
  private void initdata() {
    LiveBus.getDefault().absSubscribe(mViewModel.getUserSound, UserDataVoiceEntity.class).observe(this, new Observer<UserDataVoiceEntity>() {
      @Override
      public void onChanged(UserDataVoiceEntity userDataVoiceEntity) {
        if (userDataVoiceEntity == null) {
          return;
        }
        mUserSounddata = userDataVoiceEntity;
        if (!TextUtils.isEmpty(mUserSounddata.getSound_url())) {
          mSound = 1;
        } else {
          mSound = 2;
        }
        isPause = true;
        if (mUserSounddata != null) {

          // Status "0" hides the bubble. Status "1" shows it with the whole-second duration, so
          // "12" becomes 12". Any other status leaves the bubble as it was, and a null URL hides
          // it.
          if (mUserSounddata.getSound_url() != null) {  // 用户有录音

            if (TextUtils.equals(mUserSounddata.getStatus(), "0")) {
              showVoice(false);
            } else if (TextUtils.equals(mUserSounddata.getStatus(), "1")) {
              showVoice(true);
              int totalTime = StringUtil.parseInt(mUserSounddata.getDuration());
              mViewBind.tvAboutMeVoiceDro.setText(totalTime + "\"");
            }
          } else {  // 用户无录音
            showVoice(false);
          }
        }
      }
    });
  }

  /**
   * The background, the play icon and the duration label are always shown or hidden together.
   */
  private void showVoice(boolean show) {
    mViewBind.vAboutMeVoiceBg.setVisibility(show ? View.VISIBLE : View.GONE);
    mViewBind.ivAboutMeVoicePlay.setVisibility(show ? View.VISIBLE : View.GONE);
    mViewBind.tvAboutMeVoiceDro.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  private void initUserInfoView() {
    mViewBind.clLiveRoom.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Enters the room the user is currently in only when info has loaded and the tracked room
        // id is positive. The id is passed as a string together with its room type.
        if (mUserInfoDataEntity != null && mUserInfoDataEntity.getUser_track_rid() > 0) {

          int userTrackShowRoomType = mUserInfoDataEntity.getUser_track_show_room_type();
          EnterRoomHelper.enterRoomNew(AppMemContext.showAct, "" + mUserInfoDataEntity.getUser_track_rid(), userTrackShowRoomType);
        }
      }
    });
    // One frame animation is shared by the prepared callback and the resume path.
    // selectDrawable(0) before start() makes each start begin at the first frame.
    frameAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.frame_animation1);
    mVoicePlayListener = new VoicePlayerUtils.OnVoicePlayListener() {
      @Override
      public void onPrepared(String recordUrl) {
        mViewBind.vAboutMeVoiceBg.setBackgroundResource(R.mipmap.dynamic_audio_yes_bg);
        mViewBind.ivAboutMeVoicePlay.setBackground(frameAnimation);

        frameAnimation.selectDrawable(0);
        frameAnimation.start();
      }

      @Override
      public void onBufferingUpdate(int percent) {
      }

      @Override
      public void onCompletion() {
        isPause = true;
        isPlayComplete = true;
        frameAnimation.stop();
        mViewBind.vAboutMeVoiceBg.setBackgroundResource(R.mipmap.dynamic_audio_bg1);
        mViewBind.ivAboutMeVoicePlay.setBackgroundResource(R.mipmap.ic_voice1);
        if (mUserSounddata != null) {
          int totalTime = StringUtil.parseInt(mUserSounddata.getDuration());
          mViewBind.tvAboutMeVoiceDro.setText(totalTime + "\"");
        }
        if (timer != null) {
          timer.cancel();
          timer.purge();
          timer = null;
        }
      }

      @Override
      public void onError(String error) {
      }
    };
    // Playback is a small state machine. isPause true means nothing is playing. isPlayComplete
    // true means the next play starts from the beginning; false means it resumes. Completion and
    // onPause reset both to true, and pausing sets isPlayComplete to false.
    mViewBind.vAboutMeVoiceBg.setOnClickListener(v -> {
      // With no sound URL the tap only shows a load-failure toast and leaves the playback flags
      // untouched.
      if (mUserSounddata == null || TextUtils.isEmpty(mUserSounddata.getSound_url())) {
        ToastUtil.showToast("语音签名加载失败");
        return;
      }
      // Registered again on every tap because onPause sets the listener to null.
      VoicePlayerUtils.getInstance().setOnVoicePlayListener(mVoicePlayListener);
      if (isPause) {
        isPause = false;
        try {
          if (isPlayComplete) {
            VoicePlayerUtils.getInstance().playHttpVoice(mUserSounddata.getSound_url());
          } else {
            VoicePlayerUtils.getInstance().resumeVoice();
            mViewBind.vAboutMeVoiceBg.setBackgroundResource(R.mipmap.dynamic_audio_yes_bg);
            mViewBind.ivAboutMeVoicePlay.setBackground(frameAnimation);
            frameAnimation.selectDrawable(0);
            frameAnimation.start();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Any previous timer is cancelled first so only one poller ever updates the label.
        if (timer != null) {
          timer.cancel();
          timer = null;
          System.gc();
        }
        if (timer == null) {
          // Polls every 50 ms on the Timer thread and posts the label update to the UI thread. A
          // position of 7350 ms shows as 7", using integer division. Any exception from the player
          // is swallowed so the timer keeps running.
          timer = new Timer();
          timer.schedule(new TimerTask() {
            @Override
            public void run() {
              try {
                if (VoicePlayerUtils.getInstance().isPlaying()) {
                  int position = VoicePlayerUtils.getInstance().getCurrentPosition();
                  runOnUiThread(() -> {
                    UserDetailsActivity.this.mViewBind.tvAboutMeVoiceDro.setText(position / 1000 + "\"");
                  });
                }
              } catch (Exception e) {

              }
            }
          }, 0, 50);
        }
      } else {
        // Pausing sets isPlayComplete to false so the next tap resumes instead of restarting, then
        // restores the idle look and stops the poller.
        isPause = true;
        VoicePlayerUtils.getInstance().pauseVoice();
        isPlayComplete = false;
        frameAnimation.stop();
        mViewBind.vAboutMeVoiceBg.setBackgroundResource(R.mipmap.dynamic_audio_bg1);
        mViewBind.ivAboutMeVoicePlay.setBackgroundResource(R.mipmap.ic_voice1);
        if (timer != null) {
          timer.cancel();
          timer.purge();
          timer = null;
        }
      }
    });

    mViewBind.civUserDetailsHead.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The avatar acts as a room link only while the user is in a room (rid above 0) and their
        // status is 2 or 3, the same statuses for which setUserInfoUI shows the live-room card.
        if (mUserInfoDataEntity != null && mUserInfoDataEntity.getUser_track_rid() > 0) {
          if (mUserInfoDataEntity.getStatus() == 3 || mUserInfoDataEntity.getStatus() == 2) {
            int userTrackShowRoomType = mUserInfoDataEntity.getUser_track_show_room_type();
            EnterRoomHelper.enterRoomNew(AppMemContext.showAct, "" + mUserInfoDataEntity.getUser_track_rid(), userTrackShowRoomType);
          }

        }
      }
    });

    // Looked up with findViewById rather than the binding and filled once with a local image.
    ImageView imgPdz = findViewById(R.id.img_pdz);
    ImageLoader.getInstance().loadLocal(this, R.mipmap.pdz_show, imgPdz);

  }

  /**
   * Builds the three pages in mTitles order. An offscreen limit of 2 keeps all three alive
   * whichever page is current, so switching tabs does not rebuild them.
   */
  private void initFragment() {
    final List<Fragment> list = new ArrayList<>();
    // Without a uid no adapter or tab listener is installed; the error is only logged.
    if (mUid != null) {
      list.add(AboutMeFragment.getInstance(mUid));
      list.add(UserDynamicFragment.getInstance((0), mUid));
      list.add(GiftWallFragment.getInstance(mUid));
      mViewBind.viewpager.setOffscreenPageLimit(2);
      mViewBind.viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));

      if (isOwn()) {
        mTitles[0] = "资料";
      } else {
        mTitles[0] = "资料";
      }
      // setViewPager must run before setCurrentItem so the tab strip follows the initial jump to
      // mCurrPosition.
      mViewBind.tablayout.setViewPager(mViewBind.viewpager, mTitles);
      mViewBind.viewpager.setCurrentItem(mCurrPosition);
      // Re-evaluates isOwn on each tab change, so the buttons follow the loaded info. Own page:
      // tab 0 shows edit, tab 1 shows publish, tab 2 hides all. Others: chat and follow are shown
      // on every tab. The own-page tab 1 branch leaves the chat buttons as they were.
      mViewBind.tablayout.setOnTabSelectListener(new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
          if (position == 0) {
            if (isOwn()) {
              mViewBind.tvUserDetailsEdit.setVisibility(View.VISIBLE);
              mViewBind.tvUserDetailsChat.setVisibility(View.GONE);
              mViewBind.llUserDetailsChat.setVisibility(View.GONE);
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
            } else {
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.llUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.tvFollowStatus.setVisibility(View.VISIBLE);
              mViewBind.llAddGz.setVisibility(View.VISIBLE);
            }
          } else if (position == 1) {
            if (isOwn()) {
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsDynamic.setVisibility(View.VISIBLE);
            } else {
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.llUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.tvFollowStatus.setVisibility(View.VISIBLE);
              mViewBind.llAddGz.setVisibility(View.VISIBLE);
            }
          } else {
            if (isOwn()) {
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsChat.setVisibility(View.GONE);
              mViewBind.llUserDetailsChat.setVisibility(View.GONE);
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
            } else {
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.llUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.tvFollowStatus.setVisibility(View.VISIBLE);
              mViewBind.llAddGz.setVisibility(View.VISIBLE);
            }
          }
        }

        @Override
        public void onTabReselect(int position) {
          if (position == 0) {
            if (isOwn()) {
              mViewBind.tvUserDetailsEdit.setVisibility(View.VISIBLE);
              mViewBind.tvUserDetailsChat.setVisibility(View.GONE);
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
              mViewBind.llUserDetailsChat.setVisibility(View.GONE);
            } else {
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.llUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.tvFollowStatus.setVisibility(View.VISIBLE);
              mViewBind.llAddGz.setVisibility(View.VISIBLE);
            }
          } else if (position == 1) {
            if (isOwn()) {
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsDynamic.setVisibility(View.VISIBLE);
            } else {
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.llUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.llUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.tvFollowStatus.setVisibility(View.VISIBLE);
              mViewBind.llAddGz.setVisibility(View.VISIBLE);
            }
          } else {
            if (isOwn()) {
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsChat.setVisibility(View.GONE);
              mViewBind.llUserDetailsChat.setVisibility(View.GONE);
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
            } else {
              mViewBind.tvUserDetailsDynamic.setVisibility(View.GONE);
              mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
              mViewBind.tvUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.llUserDetailsChat.setVisibility(View.VISIBLE);
              mViewBind.tvFollowStatus.setVisibility(View.VISIBLE);
              mViewBind.llAddGz.setVisibility(View.VISIBLE);
            }
          }

        }
      });

      // collapsed is true whenever the header is not fully scrolled away. With a range of 300, an
      // offset of -100 gives 100 < 300, so paging is disabled and white icons are used. Only -300
      // enables swiping between pages and switches to the dark icons.
      mViewBind.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
          int i = Math.abs(verticalOffset);
          int scrollRange = appBarLayout.getTotalScrollRange();
          boolean collapsed = i < scrollRange;
          mViewBind.viewpager.setPagingEnabled(!collapsed);

          if (collapsed) {
            mViewBind.ivLeftBtn2.setImageResource(R.mipmap.ic_white_back);
            mViewBind.ivMore2.setImageResource(R.mipmap.icon_comment_more);
          } else {
            mViewBind.ivLeftBtn2.setImageResource(R.mipmap.ic_left_black);
            mViewBind.ivMore2.setImageResource(R.mipmap.icon_comment_more_black);
          }
        }
      });
    } else {
      Log.e(TAG, "UID is null, cannot initialize fragments");
    }
  }

  @Override
  protected void dataObserver() {
    super.dataObserver();
    // Stores the info, renders it, rebroadcasts it under USER_DETAILS_DATA for other listeners,
    // and only then requests the voice data. This ordering lets the sound observer read
    // mUserInfoDataEntity without a null check.
    LiveBus.getDefault().absSubscribe(mViewModel.getUserInfoData, UserInfoBean.class).observe(this, new Observer<UserInfoBean>() {
      @Override
      public void onChanged(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
          return;
        }
        mUserInfoDataEntity = userInfoBean;
        setUserInfoUI(userInfoBean);
        LiveBus.getDefault().absPostEvent("USER_DETAILS_DATA", userInfoBean);
        mViewModel.getUserDataSound(mUid);
      }

    });

    // Any true REFRESH_PHOTO_LIST event reloads the whole user info, which rebuilds the photo
    // pager and icon strip.
    LiveBus.getDefault().absSubscribe("REFRESH_PHOTO_LIST", Boolean.class).observe(this, aBoolean -> {
      if (aBoolean) {
        mViewModel.getUserInfoData(mUid);
      }
    });


    // Renders the voice entry, then, when there is no usable video signature (empty URL or status
    // -1) but a sound exists, clicks userInRoomState after 500 ms. String.format of the status
    // text returns it unchanged, so -1 compares as "-1".
    LiveBus.getDefault().absSubscribe(mViewModel.getUserSound, UserDataVoiceEntity.class).observe(this, new Observer<UserDataVoiceEntity>() {
      @Override
      public void onChanged(UserDataVoiceEntity userDataVoiceEntity) {
        if (userDataVoiceEntity == null) {
          return;
        }
        mUserSounddata = userDataVoiceEntity;
        setUserSoundInfoUI(userDataVoiceEntity);
        isPause = true;
        if ((TextUtils.isEmpty(mUserInfoDataEntity.getUser_video()) || TextUtils.equals("-1", String.format(String.valueOf(mUserInfoDataEntity.getUser_video_status())))) && mSound == 1) {
          mViewBind.userInRoomState.postDelayed(() -> {
            mViewBind.userInRoomState.performClick();
          }, 500);
        }
      }
    });


    // A successful follow request sets mGuanzhu and the entity to followed, updates the label, and
    // rebroadcasts the success so other screens can react. Like the other follow observers below,
    // it assumes user info has already loaded.
    LiveBus.getDefault().absSubscribe(mViewModel.getAddFollow, FollowDataEntity.class).observe(this, new Observer<FollowDataEntity>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable FollowDataEntity followDataEntity) {
        if (followDataEntity == null) {
          return;
        }
        mGuanzhu = 1;
        mUserInfoDataEntity.setIs_follow(1);
        mViewBind.tvFollowStatus.setTextColor(Color.parseColor("#FFB700"));
        mViewBind.tvFollowStatus.setText("已关注");
        LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_FOLLOW_USER_RESULT_AK_YES, true);
        ToastUtil.showToast("关注成功，互相关注即好友");
      }
    });
    // A follow made elsewhere, reported through this event, only updates local state and the
    // label; it posts no event of its own.
    LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_FOLLOW_USER_RESULT_AK, Boolean.class).observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable Boolean aBoolean) {
        if (!aBoolean) {
          return;
        }
        mGuanzhu = 1;
        mUserInfoDataEntity.setIs_follow(1);
        mViewBind.tvFollowStatus.setTextColor(Color.parseColor("#FFB700"));
        mViewBind.tvFollowStatus.setText("已关注");
      }
    });

    // A true refresh-dynamic event reloads user info, which sets the follow state from the result.
    LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_REFRESH_DYNAMIC, Boolean.class).observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable Boolean aBoolean) {
        if (!aBoolean) {
          return;
        }
        mViewModel.getUserInfoData(mUid);
      }
    });

    // A successful unfollow sets both mGuanzhu and is_follow to 0 so the next tap on the follow
    // label sends a follow request.
    LiveBus.getDefault().absSubscribe(mViewModel.getCancleFollow, FollowDataEntity.class).observe(this, new Observer<FollowDataEntity>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable FollowDataEntity followDataEntity) {
        if (followDataEntity == null) {
          return;
        }
        mUserInfoDataEntity.setIs_follow(0);
        mGuanzhu = 0;
        mViewBind.tvFollowStatus.setTextColor(Color.parseColor("#FFB700"));
        mViewBind.tvFollowStatus.setText("关注");
        LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_FOLLOW_USER_RESULT_AK_NO, true);
      }
    });
    // Follow and unfollow broadcasts from other screens mirror the request results here. The
    // unfollow text matches the not-followed text used in setUserInfoUI.
    LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_FOLLOW, Boolean.class).observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable Boolean aBoolean) {
        if (!aBoolean) {
          return;
        }
        mGuanzhu = 1;
        mUserInfoDataEntity.setIs_follow(1);
        mViewBind.tvFollowStatus.setTextColor(Color.parseColor("#FFB700"));
        mViewBind.tvFollowStatus.setText("已关注");
      }
    });
    LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_UNFOLLOW, Boolean.class).observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable Boolean aBoolean) {
        if (!aBoolean) {
          return;
        }
        mUserInfoDataEntity.setIs_follow(0);
        mGuanzhu = 0;
        mViewBind.tvFollowStatus.setTextColor(Color.parseColor("#FFB700"));
        mViewBind.tvFollowStatus.setText("关注Ta");
        LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_FOLLOW_USER_RESULT_AK_NO, true);
      }
    });
    // After a block or an unblock, the follow state is reset to not followed in both cases. The
    // result type 1 marks the entity as blocked, so the more dialog offers unblock next time; any
    // other type clears the mark.
    LiveBus.getDefault().absSubscribe(mViewModel.getShielding, ShieldingDataEntity.class).observe(this, new Observer<ShieldingDataEntity>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable ShieldingDataEntity shieldingDataEntity) {
        if (shieldingDataEntity == null) {
          return;
        }
        mGuanzhu = 0;
        mViewBind.tvFollowStatus.setTextColor(Color.parseColor("#FFB700"));
        mViewBind.tvFollowStatus.setText("关注");
        if (shieldingDataEntity.getType() == 1) {

          mUserInfoDataEntity.setIs_black(1);
          ToastUtil.showLongToast("拉黑成功");
        } else {
          mUserInfoDataEntity.setIs_black(0);
          ToastUtil.showLongToast("解除拉黑成功");
        }
      }
    });

    // After a payment, user info is reloaded, and with it money is taken again from the signed-in
    // user entity.
    LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_PAY_SUCESS, String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable String s) {
        mViewModel.getUserInfoData(mUid);
      }
    });
    // Keeps the latest two-user guard info. A null emission is ignored, so the last good value
    // stays.
    LiveBus.getDefault().absSubscribe(mSettingViewModel.TwoUserGuardInfokey, RoomGuredEntity.class).observe(this, new Observer<RoomGuredEntity>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable RoomGuredEntity entity) {
        if (entity != null) {
          roomGuredEntity = entity;
        }

      }
    });
    // Answer to the chat button's request. A non-friend with stranger chat refused gets a toast
    // and a disabled chat button. Otherwise the button is re-enabled and the IM chat opens, but
    // only when uid and nickname are both non-empty.
    LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_GET_OTHER_NO_DISTURB_SETTING, NoDisturbSettingEntity.class).observe(this, new Observer<NoDisturbSettingEntity>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable NoDisturbSettingEntity noDisturbSettingEntity) {

        if (noDisturbSettingEntity.getIs_friend() == 0 && TextUtils.equals(noDisturbSettingEntity.getConfinfo().getRefuse_stranger_chat(), "1")) {
          ToastUtil.showToast("对方拒绝陌生人私信，请先添加好友。");
          mViewBind.tvUserDetailsChat.setEnabled(false);
        } else {
          mViewBind.tvUserDetailsChat.setEnabled(true);

          if (mUserInfoDataEntity != null && !TextUtils.isEmpty(mUserInfoDataEntity.getUid()) && !(TextUtils.isEmpty(mUserInfoDataEntity.getNickname()))) {
            int state = mUserInfoDataEntity.getUser_status();
            CcProxy.startImChatActivity(mUserInfoDataEntity.getUid(), mUserInfoDataEntity.getNickname(), state);
          }
        }

      }
    });
  }

  /**
   * Updates the record/play icon and label from the voice data. The label uses two single quotes,
   * so duration "8" shows as 8''. userInRoomState is GONE on the own page whatever the status. On
   * another's page it is GONE for status "1" and INVISIBLE otherwise, which keeps its layout
   * space.
   */
  private void setUserSoundInfoUI(UserDataVoiceEntity userDataVoiceEntity) {
    if (userDataVoiceEntity == null) return;
    if (!TextUtils.isEmpty(userDataVoiceEntity.getSound_url())) {
      mSound = 1;
      mViewBind.imgLuzhi.setImageResource(R.mipmap.bofang);
      String duration = userDataVoiceEntity.getDuration();
      mViewBind.tvVoioceName.setText(duration + "''");
    } else {
      mSound = 2;
      mViewBind.imgLuzhi.setImageResource(R.mipmap.luzhi);
      mViewBind.tvVoioceName.setText("录制");
    }
    if(isOwn()){
      if(TextUtils.equals("0", userDataVoiceEntity.getStatus())){
        mViewBind.userInRoomState.setVisibility(View.GONE);

      }else {
        mViewBind.userInRoomState.setVisibility(View.GONE);

      }
    }else {
      if (!TextUtils.isEmpty(userDataVoiceEntity.getStatus()) && TextUtils.equals("1", userDataVoiceEntity.getStatus())) {
        mViewBind.userInRoomState.setVisibility(View.GONE);
      } else {
        mViewBind.userInRoomState.setVisibility(View.INVISIBLE);
      }
    }


  }

  /**
   * Renders one user-info result into the header, badges, photo pager, icon strip and follow
   * label, and resets mGuanzhu to match is_follow. Each call replaces what the previous call drew.
   */
  private void setUserInfoUI(UserInfoBean userInfoBean) {
    money = AppMemContext.getUserEntiry().getMoney();
    Glide.with(this).load(userInfoBean.getHeadimage()).into(mViewBind.civUserDetailsHead);
    if(userInfoBean.getCan_activate_guard()==0){
      mViewBind.tvUserDetailsGuard.setVisibility(View.GONE);
    }else {
      mViewBind.tvUserDetailsGuard.setVisibility(View.VISIBLE);
    }

    // With no love-guard data only the guard avatar is hidden. The guard frame and name keep
    // whatever the last result set.
    UserInfoBean.LoveGuard loveGuard = userInfoBean.getLoveGuard();
    if (loveGuard == null) {
      mViewBind.civUserDetailsHeadSh.setVisibility(View.GONE);

    } else {
      String guardHeadimage = loveGuard.getGuardHeadimage();
      String guardNickname = loveGuard.getGuardNickname();

      if (TextUtils.isEmpty(guardHeadimage)) {
        mViewBind.civUserDetailsHeadSh.setVisibility(View.GONE);
        mViewBind.svgFrameSh.setVisibility(View.GONE);

      } else {
        mViewBind.svgFrameSh.setVisibility(View.VISIBLE);
        mViewBind.civUserDetailsHeadSh.setVisibility(View.VISIBLE);
        Glide.with(this).load(guardHeadimage).placeholder(R.mipmap.default_user_icon).into(mViewBind.civUserDetailsHeadSh);
      }
      if (TextUtils.isEmpty(guardNickname)) {
        mViewBind.tvSh.setVisibility(View.GONE);
      } else {
        mViewBind.tvSh.setVisibility(View.VISIBLE);
        mViewBind.tvSh.setText(guardNickname);
      }


    }

    mViewBind.tvNickname.setText(userInfoBean.getNickname());
    mViewBind.tvNickName2.setText(userInfoBean.getNickname());
    if (userInfoBean.getUser_border() != null) {
      mViewBind.imUserDataCard.setVisibility(View.VISIBLE);
      Glide.with(this).load(userInfoBean.getUser_border().getImg_url()).into(mViewBind.imUserDataCard);
    } else {
      mViewBind.imUserDataCard.setVisibility(View.GONE);
    }
    // Statuses 2 and 3 show the live-room card and the partying animation. The chain at the next
    // if-else only handles statuses 0 and 1, so it does not change these.
    if (userInfoBean.getStatus() == 3 || userInfoBean.getStatus() == 2) {
      mViewBind.clLiveRoom.setVisibility(View.VISIBLE);
      mViewBind.tvLiveName.setText("正在「" + userInfoBean.getRoom_mobile_live_title() + "」中");
      mViewBind.zx.setVisibility(View.GONE);
      mViewBind.svgFrame.setVisibility(View.GONE);
      mViewBind.svgPartying.setVisibility(View.VISIBLE);

    } else {
      mViewBind.svgPartying.setVisibility(View.GONE);
      mViewBind.svgFrame.setVisibility(View.VISIBLE);
      mViewBind.clLiveRoom.setVisibility(View.GONE);
    }
    Glide.with(this).load(userInfoBean.getHeadimage()).placeholder(R.mipmap.default_user_icon).apply(RequestOptions.bitmapTransform(new RoundedCorners(dpToPx(4)))).into(mViewBind.ivRoomHead);
    // Identity 2 shows the anchor badge. Concatenating with "" makes the comparison work on the
    // identity's text form.
    if (TextUtils.equals(userInfoBean.getIdentity() + "", "2")) {
      mViewBind.ivAnchor.setVisibility(View.VISIBLE);
    } else {
      mViewBind.ivAnchor.setVisibility(View.GONE);
    }
    BitmapUtils.setHeaderFrame(this, userInfoBean.getAvatar_frame(), mViewBind.svgFrame, ConvertUtils.dp2px(112));
    // Status 1 with rid 0 or below shows zx and hides the frame. Status 0 shows the frame. Status
    // 1 with a positive rid reaches the third branch and shows the partying animation; rid 0 is
    // already taken by the first branch.
    if (userInfoBean.getStatus() == 1 && userInfoBean.getUser_track_rid() <= 0) {
      //显示在线状态

      mViewBind.zx.setVisibility(View.VISIBLE);
      mViewBind.svgFrame.setVisibility(View.GONE);
      mViewBind.svgFrame.stopAnimation();
    } else if (userInfoBean.getStatus() == 0) {
      mViewBind.zx.setVisibility(View.GONE);
      mViewBind.svgPartying.setVisibility(View.GONE);
      mViewBind.svgFrame.setVisibility(View.VISIBLE);
    } else if (userInfoBean.getStatus() == 1 && userInfoBean.getUser_track_rid() >= 0) {
      mViewBind.zx.setVisibility(View.GONE);
      mViewBind.svgFrame.setVisibility(View.GONE);
      mViewBind.svgPartying.setVisibility(View.VISIBLE);
    }
    mViewBind.viewpager.getCurrentItem();
    showBottonBtn(true);
    // The video signature is shown only with a non-empty URL and a status other than -1. It is
    // muted when prepared and starts at once; the completion listener set earlier keeps it
    // looping.
    if ((!TextUtils.isEmpty(userInfoBean.getUser_video())) && (!TextUtils.equals("-1", String.format(String.valueOf(userInfoBean.getUser_video_status())))))

    {
      mViewBind.cvVideoSign.setVisibility(View.VISIBLE);
      mViewBind.ijkVideoView.setOnPreparedListener(player -> {
        player.setVolume(0, 0);
      });
      mViewBind.ijkVideoView.setVideoURI(Uri.parse(userInfoBean.getUser_video()));
      mViewBind.ijkVideoView.start();
    } else

    {
      mViewBind.cvVideoSign.setVisibility(View.GONE);
    }
    // A non-empty server list replaces the list reference. An empty one leaves a single entry
    // built from the head image, so the pager always has at least one page when user_photos
    // exists.
    if (

        userInfoBean.getUser_photos() != null) {
      if (userInfoBean.getUser_photos().getList().size() > 0) {
        list = userInfoBean.getUser_photos().getList();
      } else {
        UserPhotosBeanXX currentPhotoBean = new UserPhotosBeanXX();
        currentPhotoBean.setBaseimg_url(userInfoBean.getHeadimage500());
        currentPhotoBean.setLike_num(userInfoBean.getHeadimage_like_num());
        currentPhotoBean.setIs_like(userInfoBean.getHeadimage_like_num());
        list.clear();//清除老数据
        list.add(currentPhotoBean);
      }
      // Starts on the first photo flagged is_background "1", or on the first photo if none is
      // flagged. Flags [0,0,1] give index 2, so the counter reads 3/3.
      int index = 0;
      for (int i = 0; i < list.size(); i++) {
        if ("1".equals(list.get(i).getIs_background())) {
          index = i;
          break;
        }
      }
      mViewBind.userHeadImageBg.setAdapter(new Adapter());
      mViewBind.userHeadImageBg.setCurrentItem(index);
      uCurrem = index + 1;
      // The counter is refreshed when the scroll state changes, not in onPageSelected. It shows
      // the 1-based current page over the list size.
      mViewBind.userHeadImageBg.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        public void onPageScrollStateChanged(int state) {
          uCurrem = mViewBind.userHeadImageBg.getCurrentItem() + 1;
          mViewBind.tvPicNum.setText(uCurrem + "/" + list.size());

        }
      });
      mViewBind.tvPicNum.setText(uCurrem + "/" + list.size());
      if (mIconAdapter != null) {
        mIconAdapter.notifyDataSetChanged();
      }
    }
    //富豪等级
    if (Objects.equals(userInfoBean.getIdentity(), "1")) {
      if (userInfoBean.getWealth_level() != 0) {
        mViewBind.tvWealthLevel.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(userInfoBean.getWealth_level()));
      } else {
        mViewBind.tvWealthLevel.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(0));
      }
      mViewBind.tvWealthLevel.setVisibility(View.VISIBLE);
    } else {
      mViewBind.tvWealthLevel.setVisibility(View.GONE);
    }
    //魅力等级
    if (Objects.equals(userInfoBean.getIdentity(), "2")) {
      if (userInfoBean.getCredit_level() != 0) {
        if (TextUtils.equals("1", userInfoBean.getSex())) {
          mViewBind.tvCharmLevel.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(userInfoBean.getCredit_level()));
        } else {
          mViewBind.tvCharmLevel.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(userInfoBean.getCredit_level()));
        }
      } else {
        if (TextUtils.equals("1", userInfoBean.getSex())) {
          mViewBind.tvCharmLevel.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(0));
        } else
          mViewBind.tvCharmLevel.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(0));
      }
      mViewBind.tvCharmLevel.setVisibility(View.VISIBLE);
    } else {
      mViewBind.tvCharmLevel.setVisibility(View.GONE);
    }
    // Sex "1" or "2" picks the age badge background and, if the partying view is visible, the
    // matching party animation. Any other non-empty value leaves the badge as it was.
    if (!TextUtils.isEmpty(userInfoBean.getSex())) {
      if (TextUtils.equals("1", userInfoBean.getSex())) {
        mViewBind.tvAge.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
        mViewBind.tvAge.setText(userInfoBean.getAge() + "");
        if (mViewBind.svgPartying.getVisibility() == View.VISIBLE) {
          BitmapUtils.loadSVGADecodeFromAssets("in_the_party_man.svga", mViewBind.svgPartying, true);

        }
      } else if (TextUtils.equals("2", userInfoBean.getSex())) {
        mViewBind.tvAge.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
        mViewBind.tvAge.setText(userInfoBean.getAge() + "");
        if (mViewBind.svgPartying.getVisibility() == View.VISIBLE) {
          BitmapUtils.loadSVGADecodeFromAssets("in_the_party_woman.svga", mViewBind.svgPartying, true);

        }
      }

    }
    // Only is_follow 0 counts as not followed; any other value is treated as followed, and
    // mGuanzhu is set to match.
    if (userInfoBean.getIs_follow()==0) {

      //未关注
      mViewBind.tvFollowStatus.setTextColor(Color.parseColor("#FFB700"));
      mViewBind.tvFollowStatus.setText("关注Ta");
      mGuanzhu = 0;
    } else {
      mViewBind.tvFollowStatus.setTextColor(Color.parseColor("#FFB700"));
      mViewBind.tvFollowStatus.setText("已关注");
      mGuanzhu = 1;
    }
    if (TextUtils.isEmpty(userInfoBean.getSignature())) {
      mViewBind.tvUserDetailsSignature.setText(String.format("个性签名：%s", "Ta还什么都没有留下哦~"));
    } else {
      mViewBind.tvUserDetailsSignature.setText(String.format("个性签名：%s", userInfoBean.getSignature()));
    }
    // The second more button is made visible for other users but is never hidden here, so it
    // depends on its initial layout state.
    if (!isOwn()) {
      mViewBind.ivMore2.setVisibility(View.VISIBLE);
    }
    mViewBind.tvFollowNum.setText(userInfoBean.getFollow_num() + "");
    mViewBind.tvFensNum.setText(userInfoBean.getFanscount() + "");
    mViewBind.tvFriendNum.setText(userInfoBean.getFriend_count() + "");

    // A source_type of 1 or more loads the decoration image into tvLight; fancy_info must be
    // non-null here.
    if (userInfoBean.getFancy_info().getSource_type() >= 1) {
      LogUtils.e("TAG11111");
      mViewBind.tvLight.setVisibility(View.VISIBLE);

      Glide.with(this)
          .load(userInfoBean.getFancy_info().getImg_url())
          .into(mViewBind.tvLight);
    } else {
      mViewBind.tvLight.setVisibility(View.GONE);
    }


  }
  /**
   * Uses the system display density and truncates; at density 2.75, 11dp gives 30.25, which
   * becomes 30px.
   */
  private int dpToPx(int dp) {
    float density = Resources.getSystem().getDisplayMetrics().density;
    return (int) (dp * density);
  }

  @Override
  protected void initBundleData() {
    super.initBundleData();
    mUid = getIntent().getStringExtra(USER_DETAILS_UID);
    enterType = getIntent().getIntExtra("EnterType", 1);
    mCurrPosition = getIntent().getIntExtra(CURR_POSITION, 0);
  }


  @Override
  public void onClick(View pView) {
    if (pView.getId() == R.id.tv_charmLevel || pView.getId() == R.id.vipLevel || pView.getId() == R.id.tv_wealthLevel) {


    } else if (pView.getId() == R.id.iv_left_btn || pView.getId() == R.id.iv_left_btn2) {
      finish();
    } else if (pView.getId() == R.id.ivMore || pView.getId() == R.id.ivMore2) {
      if (mUserInfoDataEntity == null) {
        return;
      }

      int is_black = mUserInfoDataEntity.getIs_black();

      // The dialog gets the current follow and block flags so it can offer the opposite actions.
      // It sits at the top end of the screen with no padding and a wrap-content size.
      NewMoreDialog MoreDialog = new NewMoreDialog(UserDetailsActivity.this, mUserInfoDataEntity.getUid(), mUserInfoDataEntity.getIs_follow(), is_black);
      MoreDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
      WindowManager.LayoutParams lp = MoreDialog.getWindow().getAttributes();
      lp.width = (WindowManager.LayoutParams.WRAP_CONTENT);
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

      MoreDialog.getWindow().setAttributes(lp);
      MoreDialog.getWindow().setGravity(Gravity.TOP | Gravity.END);
      MoreDialog.setCallback(new NewMoreDialog.SelectCallback() {
        @Override
        public void getfocusOn(int state) {
          // 状态 1  已关注  0未关注
          if (state == 1) {
            mViewModel.getCancleFollow(mUserInfoDataEntity.getUid());
          } else {
            mViewModel.getAddFollow(mUserInfoDataEntity.getUid());
          }
        }

        @Override
        public void getShielding(int type) {
          // Blocking (type 1) asks for confirmation and sends "1"; unblocking sends "2" directly.
          if (type == 1) {
            // 拉黑
            new GeneralDialog(UserDetailsActivity.this)
                .setTitle("确定要拉黑TA吗？")
                .setImageResName("icon_blacklist")
                .setShowImage(true)
                .setContent("你将不在收到对方的消息，并且你们互相看不到对方的动态更新等")
                .setBtnText("取消", "确定")
                .setOnClickListener(new GeneralDialog.OnClickListener() {
                  @Override
                  public void onCertification() {
                    if (mUserInfoDataEntity != null && !TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
                      mViewModel.getShielding(mUserInfoDataEntity.getUid(), "1");
                    }
                  }

                  @Override
                  public void onCancel() {

                  }
                })
                .show();
          } else {//解除拉黑
            mViewModel.getShielding(mUserInfoDataEntity.getUid(), "2");
          }

        }
      });
      MoreDialog.show();


    } else if (pView.getId() == R.id.ll_user_details_chat) {
      // Both chat views only request the target's no-disturb setting. The
      // EVENT_KEY_GET_OTHER_NO_DISTURB_SETTING observer decides whether the chat actually opens.
      if (mUserInfoDataEntity != null && !TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
        mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_GET_OTHER_NO_DISTURB_SETTING, mUserInfoDataEntity.getUid());
      } else {
        ToastUtil.showToast("用户信息获取失败");
      }

    } else if (pView.getId() == R.id.tv_user_details_chat) {
      if (mUserInfoDataEntity != null && !TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
        mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_GET_OTHER_NO_DISTURB_SETTING, mUserInfoDataEntity.getUid());
      } else {
        ToastUtil.showToast("用户信息获取失败");
      }

    } else if (pView.getId() == R.id.tvFollowStatus) {
      if (mUserInfoDataEntity != null && !TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
        // Toggles by mGuanzhu. A value other than 0 or 1 sends nothing.
        if (mGuanzhu == 0) {
          mViewModel.getAddFollow(mUserInfoDataEntity.getUid());
        } else if (mGuanzhu == 1) {
          mViewModel.getCancleFollow(mUserInfoDataEntity.getUid());
        }
      }

    } else if (pView.getId() == R.id.tv_user_details_dynamic) {
      goPublish();

    } else if (pView.getId() == R.id.cv_video_sign) {
      //区分自己还是别人的签名视频
      if (isOwn()) {
        //进入签名视频管理界面
        Intent it = new Intent(UserDetailsActivity.this, SignVideoManageActivity.class);
        it.putExtra("sign_state", 1);
        startActivity(it);
      } else {
        // Viewers of another user's page get a player with that user's uid and video path; the
        // owner gets the management screen instead.
        Intent it = new Intent(UserDetailsActivity.this, SignVideoPlayActivity.class);
        it.putExtra("uid", mUserInfoDataEntity.getUid());
        it.putExtra("video_path", mUserInfoDataEntity.getUser_video());
        startActivity(it);
      }
    }else if (pView.getId() == R.id.tv_user_details_guard) {
      // 守护配置按钮
      showGuardConfigPopup();
    }

  }


  @Override
  protected void onPause() {
    super.onPause();
    mViewBind.ijkVideoView.pause();
    IjkAudioPlayerManager.getInstance().stop();
    VoicePlayerUtils.getInstance().setOnVoicePlayListener(null);  //去掉播放完成回调
    VoicePlayerUtils.getInstance().stopVoice();
    isPause = true;
    isPlayComplete = true;
    if (timer != null) {
      timer.cancel();
      timer.purge();
      timer = null;
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    stopaudio();
    mViewBind.ijkVideoView.stopPlayback();
    mHandler.removeCallbacksAndMessages(null);
    releaseVoiceTimer();
    VoicePlayerUtils.destroyInstance();

  }

  /**
   * Unlike the other stop paths, it cancels without purge before dropping the reference.
   */
  private void releaseVoiceTimer() {
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }


  private void stopaudio() {
    IjkAudioPlayerManager.getInstance().reset();
    CcProxy.closePalyAudio();
    isPause = true;
  }

  /**
   * Returns false when the signed-in user, the loaded info or either uid is missing, so the page
   * is treated as another user's until info arrives.
   */
  private boolean isOwn() {
    if (AppMemContext.getUserEntiry() == null || mUserInfoDataEntity == null) {
      return false;
    }
    if (TextUtils.isEmpty(AppMemContext.getUserEntiry().getUid()) || TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
      return false;
    }
    return TextUtils.equals(AppMemContext.getUserEntiry().getUid(), mUserInfoDataEntity.getUid());
  }


  private boolean isPause;
  private Timer timer;

  /**
   * 1-based index of the current header photo, shown in the counter.
   */
  private int uCurrem = 1;

  private int enterType;

  @Override
  protected ViewGroup getContentView() {
    // Builds the binding that every other method reaches through mViewBind, so it must run before
    // anything else touches the views.
    mViewBind = ActivityUserDetailsNewBinding.inflate(getLayoutInflater());
    return mViewBind.getRoot();
  }

  @Override
  protected void initStatusBar() {
    ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
  }

  @Override
  protected void onResume() {
    // Reloads user info every time the screen returns to the foreground, so changes made on the
    // edit, recharge or video screens show up, and it restarts the looping video.
    super.onResume();
    mViewModel.getUserInfoData(mUid);
    mViewBind.ijkVideoView.start();
  }

  private RecyclerView mIconRecyclerView;
  private IconAdapter mIconAdapter;
  private SettingViewModel mSettingViewModel;

  /**
   * Backs the three profile tabs; only the current fragment reaches the resumed state.
   */
  public static class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> list;

    public ViewPagerAdapter(FragmentManager fm, final List<Fragment> list) {
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
      return list.get(position);
    }

    @Override
    public int getCount() {
      return list.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      // -2 equals PagerAdapter.POSITION_NONE, so a data-set change makes the pager recreate every
      // page.
      return -2;
    }
  }

  /**
   * Needs album permission first. A stored draft JSON reopens the publish screen with that draft;
   * otherwise publishing starts fresh. The 392 permission result calls this again once everything
   * is granted.
   */
  private void goPublish() {
    if (PermissionUtil.checkAlbumPermission(this)) {
      //检查草稿箱
      String drafts = SPUtils.getInstance().getString("square_publish_draft");
      if (TextUtils.isEmpty(drafts)) {
        showSelectPhotoDialog();
      } else {
        PublishDynamicActivity.start(this, new Gson().fromJson(drafts, PublishDraftEntity.class));
      }
    } else {
      PermissionUtil.requestAlbum(this);
    }
  }


  /**
   * Configures a multi-select picker (up to 9 items, 4 columns, camera, videos up to 60 seconds)
   * and then opens the publish screen with no draft.
   */
  private void showSelectPhotoDialog() {
    ImagePicker.withMulti(new CustomImgPickerPresenter2())
        .setMaxCount(9)
        .setColumnCount(4)
        .mimeTypes(MimeType.ofAll())
        .showCamera(true)
        .setPreview(true)
        .setPreviewVideo(false)
        .setVideoSinglePick(true)
        .setSinglePickImageOrVideoType(true)
        .setSinglePickWithAutoComplete(true)
        .setOriginal(true)
        .setDefaultOriginal(true)
        .setSelectMode(0)
        .setMaxVideoDuration(60 * 1000L);
    PublishDynamicActivity.start(this, null);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 391) {
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          isHaveAllPermissions = false;
          break;
        } else {
          isHaveAllPermissions = true;
        }
      }
      if (isHaveAllPermissions) {
        LiveBus.getDefault().absPostEvent("pic_result_user", true);

      } else {
        ToastUtil.showToast("请正确设置权限");
      }
    } else if (requestCode == 393) {
      if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        LiveBus.getDefault().absPostEvent("pic_result_user2", true);
      } else {
        ToastUtil.showToast("请正确设置权限");
      }
    } else if (requestCode == 392) {
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          isHaveAllPermissions2 = false;
          break;
        } else {
          isHaveAllPermissions2 = true;
        }
      }
      if (isHaveAllPermissions2) {
        goPublish();
      } else {
        ToastUtil.showToast("请正确设置权限");
      }
    }
  }

  /**
   * Thumbnail strip showing at most four photos, plus one add-picture tile on the own page. Six
   * photos give 5 items on the own page and 4 on another's; two photos on the own page give 3,
   * with position 2 as the add tile.
   */
  private class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconViewHolder> {


    @Override
    public IconAdapter.IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with no parent, so the RecyclerView gives the item default layout params.
      return new IconViewHolder(View.inflate(UserDetailsActivity.this, R.layout.item_icon, null));

    }

    @Override

    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {

      // Holders are recycled, so visibility is reset first; otherwise a tile hidden by an earlier
      // bind would stay hidden.
      holder.imageView.setVisibility(View.VISIBLE);

      if (mUserInfoDataEntity != null && mUserInfoDataEntity.getUser_photos() != null) {
        List<UserPhotosBeanXX> list = mUserInfoDataEntity.getUser_photos().getList();
        if (position < list.size() && position < 4) {
          UserPhotosBeanXX item = list.get(position);
          Glide.with(UserDetailsActivity.this)
              .load(item.getUrl())
              .centerCrop()
              .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8)))
              .into(holder.imageView);
        } else {
          if (isOwn()) {
            holder.imageView.setImageResource(R.mipmap.ic_add_picture);
          } else {
            holder.imageView.setVisibility(View.GONE);
          }
        }
      } else {
        if (isOwn()) {
          holder.imageView.setImageResource(R.mipmap.ic_add_picture);
        } else {
          holder.imageView.setVisibility(View.GONE);
        }
      }
      // Every tile, including the add tile, opens the photo wall for this user.
      holder.imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(UserDetailsActivity.this, UserPhotoWallActivity.class);
          if (mUserInfoDataEntity != null) {
            intent.putExtra("uid", mUserInfoDataEntity.getUid());
          }
          startActivity(intent);
        }
      });
    }

    @Override
    public int getItemCount() {
      // 自己的主页多出一个添加图片的入口
      if (mUserInfoDataEntity != null && mUserInfoDataEntity.getUser_photos() != null) {
        int size = mUserInfoDataEntity.getUser_photos().getList().size();
        if (isOwn()) {
          return Math.min(size, 4) + 1;
        } else {
          return Math.min(size, 4);
        }
      } else {
        return isOwn() ? 1 : 0;
      }
    }

    class IconViewHolder extends RecyclerView.ViewHolder {
      ImageView imageView;

      public IconViewHolder(final View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_icon);
      }
    }
  }

  /**
   * Pages over list, the same data the counter uses, and loads each photo centre-cropped into a
   * new ImageView.
   */
  private class Adapter extends PagerAdapter {

    @Override
    public int getCount() {
      return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
      // The ImageView returned from instantiateItem is also the page key, so a reference check is
      // enough.
      return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      ImageView imageView = new ImageView(UserDetailsActivity.this);

      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // With an empty photo list, the head-image entry is appended to the entity's own list
          // before copying it into an ArrayList. The banner screen gets the 1-based position as a
          // string.
          if (mUserInfoDataEntity.getUser_photos().getList().isEmpty()) {
            UserPhotosBeanXX currentPhotoBean = new UserPhotosBeanXX();
            currentPhotoBean.setBaseimg_url(mUserInfoDataEntity.getHeadimage500());
            currentPhotoBean.setLike_num(mUserInfoDataEntity.getHeadimage_like_num());
            currentPhotoBean.setIs_like(mUserInfoDataEntity.getHeadimage_like_num());
            mUserInfoDataEntity.getUser_photos().getList().add(currentPhotoBean);
          }
          ArrayList<UserPhotosBeanXX> mUserInfodatas = new ArrayList<>();
          for (int i = 0; i < mUserInfoDataEntity.getUser_photos().getList().size(); i++) {
            mUserInfodatas.add(mUserInfoDataEntity.getUser_photos().getList().get(i));
          }
          Intent intent = new Intent(UserDetailsActivity.this, PicBannerActivity.class);
          intent.putExtra("uid", mUserInfoDataEntity.getUid());
          intent.putExtra("nickname", mUserInfoDataEntity.getNickname());
          intent.putExtra("mUserInfodatas", mUserInfodatas);
          intent.putExtra("position", "" + (position + 1));
          intent.putExtra("id", "2");
          startActivity(intent);
        }
      });

      Glide.with(UserDetailsActivity.this)
          .load(list.get(position).getUrl())
          .placeholder(R.mipmap.bg_no_data)
          .centerCrop()
          .into(imageView);
      // The view is added to the container here and removed in destroyItem, so the pager holds
      // only the pages it currently keeps alive.
      container.addView(imageView);
      return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }
  }

  /**
   * The own page shows edit and hides follow. Other pages show chat and show follow only when
   * isFollow is true.
   */
  private void showBottonBtn(boolean isFollow) {
    if (isOwn()) {
      mViewBind.tvUserDetailsEdit.setVisibility(View.VISIBLE);
      mViewBind.tvFollowStatus.setVisibility(View.GONE);
      mViewBind.llAddGz.setVisibility(View.GONE);
    } else {
      mViewBind.tvUserDetailsEdit.setVisibility(View.GONE);
      mViewBind.tvFollowStatus.setVisibility(isFollow ? View.VISIBLE : View.GONE);
      mViewBind.llAddGz.setVisibility(isFollow ? View.VISIBLE : View.GONE);
      mViewBind.tvUserDetailsChat.setVisibility(View.VISIBLE);
      mViewBind.llUserDetailsChat.setVisibility(View.VISIBLE);
    }

  }


  /**
   * 接收守护配置数据
   */
  private void initGuardConfigObserver() {
    // Keeps the latest guard config. It redraws the popup only if it is showing, so an emission
    // after the popup closes cannot touch a dismissed view.
    LiveBus.getDefault().absSubscribe(mSettingViewModel.Guardkey, GuardEntity.class).observe(this, new Observer<GuardEntity>() {
      @Override
      public void onChanged(@androidx.annotation.Nullable GuardEntity guardEntity) {
        if (guardEntity != null) {
          mGuardEntity = guardEntity;
          // 如果弹出窗口已显示，更新内容（避免弹窗已关闭仍执行更新）
          if (mGuardPopupWindow != null && mGuardPopupWindow.isShowing()) {
            updateGuardPopupContent();
          }
        }
      }
    });
  }

  /**
   * 显示守护配置弹窗
   */
  private void showGuardConfigPopup() {
    // The config request starts before the popup is built. Its result fills the content only
    // through the observer above, and only while the popup is showing.
    mSettingViewModel.getGuardGonfig(mUid); // 获取配置数据
    // 初始化弹窗
    mGuardPopupView = getLayoutInflater().inflate(R.layout.popup_guard_config, null);
    ImageView img = mGuardPopupView.findViewById(R.id.im_guard_sm);
    img.setOnClickListener(v -> {
      ShowWebActivity.start(mContext, WebUrls.WEB_GUARD, false);
    });
    // Measuring with UNSPECIFIED gives the layout's natural height, which is then used as the
    // popup height next to full screen width.
    mGuardPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    int height = mGuardPopupView.getMeasuredHeight();
    mGuardPopupWindow = new PopupWindow(mGuardPopupView, WindowManager.LayoutParams.MATCH_PARENT, height, true); // 全屏宽度
    // 透明背景
    ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
    mGuardPopupWindow.setBackgroundDrawable(background);

    // 消失时移除蒙版；显示弹窗前添加蒙版
    mGuardPopupWindow.setOnDismissListener(this::removeMaskView);
    // The dim mask is added before showing and removed by the dismiss listener, so every way the
    // popup closes also clears the mask.
    addMaskView();
    // 初始化弹窗控件和事件
    initGuardPopupListener();

    // 显示在底部
    mGuardPopupWindow.showAtLocation(mViewBind.getRoot(), Gravity.BOTTOM, 0, 0);
  }


  /**
   * Wires the two tabs and four purchase buttons. Each purchase reports a different pair of codes
   * ("1"/"1", "1"/"2", "2"/"1", "2"/"2") with the user's tracked room id, then shows a loading
   * dialog.
   */
  private void initGuardPopupListener() {
    // 守护Tab切换
    ImageView tvGuard = mGuardPopupView.findViewById(R.id.tv_guard);
    ImageView tvTrueLoveGuard = mGuardPopupView.findViewById(R.id.tv_true_love_guard);
    tvGuard.setOnClickListener(v -> switchGuardPage(0));
    tvTrueLoveGuard.setOnClickListener(v -> switchGuardPage(1));

    // 30天守护按钮
    ConstraintLayout btnGuard30 = mGuardPopupView.findViewById(R.id.btn_guard_30);
    btnGuard30.setOnClickListener(v -> {
      if (mGuardEntity == null) return;
      // money "500" against a price of 800 gives 500 < 800, so the recharge prompt appears; the
      // report and loading dialog have already been issued by then.
      int userScore = Integer.parseInt(money);//用户现有积分
      int requiredScore = mGuardEntity.getX1().getX1().getPrice();//所需价格
      //发起接口
      if (mUserInfoDataEntity == null || TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
        return;
      }
      mSettingViewModel.getcertSuccessReport(mUserInfoDataEntity.getUid(), "1", "1", mUserInfoDataEntity.getUser_track_rid(), 1);
      LoadingDialog.showDialog(this, "正在开通 ");


      if (userScore < requiredScore) {
        new GeneralDialog(this)
            .setContent("余额不足，无法购买")
            .setBtnText("取消", "确定")
            .setOnClickListener(new GeneralDialog.OnClickListener() {
              @Override
              public void onCertification() {
                Intent intent = new Intent(UserDetailsActivity.this, UserRechargeActivity.class);
                startActivity(intent);
              }

              @Override
              public void onCancel() {

              }
            })
            .show();
      }
    });
    // 90天守护按钮
    ConstraintLayout btnGuard90 = mGuardPopupView.findViewById(R.id.btn_guard_90);
    btnGuard90.setOnClickListener(v -> {
      if (mGuardEntity == null) return;
      int userScore = Integer.parseInt(money);//用户现有积分
      int requiredScore = mGuardEntity.getX1().getX2().getPrice();//所需价格
      //发起接口
      if (mUserInfoDataEntity == null || TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
        return;
      }
      mSettingViewModel.getcertSuccessReport(mUserInfoDataEntity.getUid(), "1", "2", mUserInfoDataEntity.getUser_track_rid(), 1);
      LoadingDialog.showDialog(this, "正在开通 ");
      if (userScore < requiredScore) {
        new GeneralDialog(this)
            .setContent("余额不足，无法购买")
            .setBtnText("取消", "确定")
            .setOnClickListener(new GeneralDialog.OnClickListener() {
              @Override
              public void onCertification() {
                Intent intent = new Intent(UserDetailsActivity.this, UserRechargeActivity.class);
                startActivity(intent);
              }

              @Override
              public void onCancel() {

              }
            })
            .show();
      }

    });

    // 真爱守护 - 30天守护按钮
    ConstraintLayout btnTrueLove30 = mGuardPopupView.findViewById(R.id.btn_true_love_30);
    btnTrueLove30.setOnClickListener(v -> {
      //发起接口
      if (mUserInfoDataEntity == null || TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
        return;
      }
      // Unlike the other three buttons, this one sends the report and shows the loading dialog
      // before checking that a config has arrived.
      mSettingViewModel.getcertSuccessReport(mUserInfoDataEntity.getUid(), "2", "1", mUserInfoDataEntity.getUser_track_rid(), 1);
      LoadingDialog.showDialog(this, "正在开通 ");
      if (mGuardEntity == null) return;
      int userScore = Integer.parseInt(money);//用户现有积分
      int requiredScore = mGuardEntity.getX2().getX1().getPrice();//所需价格
      if (userScore < requiredScore) {
        new GeneralDialog(UserDetailsActivity.this)
            .setContent("余额不足，无法购买")
            .setBtnText("取消", "确定")
            .setOnClickListener(new GeneralDialog.OnClickListener() {
              @Override
              public void onCertification() {
                Intent intent = new Intent(UserDetailsActivity.this, UserRechargeActivity.class);
                startActivity(intent);
              }

              @Override
              public void onCancel() {

              }
            })
            .show();
      }
    });

    // 真爱守护 - 90天守护按钮
    ConstraintLayout btnTrueLove90 = mGuardPopupView.findViewById(R.id.btn_true_love_90);
    btnTrueLove90.setOnClickListener(v -> {
      if (mGuardEntity == null) return;
      int userScore = Integer.parseInt(money);//用户现有积分
      int requiredScore = mGuardEntity.getX2().getX2().getPrice();//所需价格
      //发起接口
      if (mUserInfoDataEntity == null || TextUtils.isEmpty(mUserInfoDataEntity.getUid())) {
        return;
      }
      mSettingViewModel.getcertSuccessReport(mUserInfoDataEntity.getUid(), "2", "2", mUserInfoDataEntity.getUser_track_rid(), 1);
      LoadingDialog.showDialog(this, "正在开通 ");


      if (userScore < requiredScore) {
        new GeneralDialog(UserDetailsActivity.this)
            .setContent("余额不足，无法购买")
            .setBtnText("取消", "确定")
            .setOnClickListener(new GeneralDialog.OnClickListener() {
              @Override
              public void onCertification() {
                Intent intent = new Intent(UserDetailsActivity.this, UserRechargeActivity.class);
                startActivity(intent);
              }

              @Override
              public void onCancel() {

              }
            })
            .show();
      }
    });
    // Register once; later popups reuse the same observer.
    if (mPostGuardObserved) return;
    mPostGuardObserved = true;
    LiveBus.getDefault().absSubscribe(mSettingViewModel.PostGuardkey, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
      @Override
      public void onChanged(BaseResponse baseResponse) {
        // The loading dialog is dismissed on both success and failure. Success also reloads user
        // info so the guard avatar and name update, and any showing popup closes.
        if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
          ToastUtil.showToast(baseResponse.getMessage());
          mViewModel.getUserInfoData(mUid);
          LoadingDialog.dismissDialog();
        } else {
          ToastUtil.showToast(baseResponse.getMessage());
          LoadingDialog.dismissDialog();
        }
        if (mGuardPopupWindow != null && mGuardPopupWindow.isShowing()) {
          mGuardPopupWindow.dismiss();

        }

      }
    });
  }

  /**
   * 切换守护Tab页面
   *
   * @param pos 0:守护 1:真爱守护
   */
  private void switchGuardPage(int pos) {
    ImageView tvGuard = mGuardPopupView.findViewById(R.id.tv_guard);
    ImageView tvTrueLoveGuard = mGuardPopupView.findViewById(R.id.tv_true_love_guard);
    LinearLayout llGuardPage = mGuardPopupView.findViewById(R.id.ll_guard_page);
    LinearLayout llTrueLovePage = mGuardPopupView.findViewById(R.id.ll_true_love_page);
    LinearLayout llBg = mGuardPopupView.findViewById(R.id.ll_bg);
    TextView tvGuardLive2 = mGuardPopupView.findViewById(R.id.tv_guard_live2);
    TextView tvGuardLive3 = mGuardPopupView.findViewById(R.id.tv_guard_live);
    TextView tvGuard2 = mGuardPopupView.findViewById(R.id.tv_guard2);
    TextView tvGuard3 = mGuardPopupView.findViewById(R.id.tv_guard1);
    if (pos == 0) {
      // 切换到守护
      llBg.setBackgroundResource(R.mipmap.bg_guared);
      tvGuard2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life, 0, R.mipmap.ic_guared_right, 0);
      tvGuard2.setTextColor(mContext.getColor(R.color.duard_color));
      tvGuard3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life, 0, R.mipmap.ic_guared_right, 0);
      tvGuard3.setTextColor(mContext.getColor(R.color.duard_color));
      Glide.with(this).load(R.mipmap.icon_guared).into(tvGuard);
      Glide.with(this).load(R.mipmap.icon_guared_live).into(tvTrueLoveGuard);
      llGuardPage.setVisibility(View.VISIBLE);
      llTrueLovePage.setVisibility(View.GONE);
    } else {
      tvGuardLive3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life1, 0, R.mipmap.ic_guared_righ2, 0);
      tvGuardLive3.setTextColor(mContext.getColor(R.color.duard_color1));
      tvGuardLive2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_guarde_life1, 0, R.mipmap.ic_guared_righ2, 0);
      tvGuardLive2.setTextColor(mContext.getColor(R.color.duard_color1));
      llBg.setBackgroundResource(R.mipmap.bg_guared_live);
      Glide.with(this).load(R.mipmap.icon_guared_1).into(tvGuard);
      Glide.with(this).load(R.mipmap.icon_guared_live_1).into(tvTrueLoveGuard);
      llGuardPage.setVisibility(View.GONE);
      llTrueLovePage.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 更新弹窗内容
   */
  private void updateGuardPopupContent() {
    if (mGuardEntity == null || mGuardEntity.getClass() == null) return;
    // 更新守护座驾信息
    GuardEntity.DataX1.X1Level1 level1X1 = mGuardEntity.getX1().getX1();
    // The car row is filled only when the reward and its car are both present; otherwise it keeps
    // its layout default.
    if (level1X1 != null && level1X1.getReward() != null && level1X1.getReward().getCar() != null) {
      ImageView ivGuardCar = mGuardPopupView.findViewById(R.id.iv_guard_car);
      TextView tvGuardTv = mGuardPopupView.findViewById(R.id.iv_guard_tv);
      tvGuardTv.setText(level1X1.getReward().getCar().getName());
      Glide.with(this).load(level1X1.getReward().getCar().getImage()).into(ivGuardCar);
    }

    // 更新真爱守护座驾信息
    GuardEntity.DataX2.X1Level2 level2X1 = mGuardEntity.getX2().getX1();

    if (level2X1 != null && level2X1.getReward() != null && level2X1.getReward().getCar() != null) {
      ImageView ivTrueLoveCar = mGuardPopupView.findViewById(R.id.iv_true_love_car);
      TextView tvTrueLoveCar = mGuardPopupView.findViewById(R.id.iv_true_love_car_tv);
      tvTrueLoveCar.setText(level2X1.getReward().getCar().getName());
      Glide.with(this).load(level2X1.getReward().getCar().getImage()).into(ivTrueLoveCar);
    }
    TextView tvKoin = mGuardPopupView.findViewById(R.id.tv_kk);
    TextView tvKoin2 = mGuardPopupView.findViewById(R.id.tv_kk1);
    TextView tkvz = mGuardPopupView.findViewById(R.id.tv_kz1);
    TextView tkvz2 = mGuardPopupView.findViewById(R.id.tv_kz);
    TextView twz = mGuardPopupView.findViewById(R.id.tv_kk11);
    TextView tsum = mGuardPopupView.findViewById(R.id.tv_kz111);
    TextView twz1 = mGuardPopupView.findViewById(R.id.tv_kz11);
    TextView tsum1 = mGuardPopupView.findViewById(R.id.tv_kk111);

    if (mGuardEntity == null) return;


    if (mGuardEntity.getX2().getGuard_info() == null) {
      tsum.setText("开通真爱守护");
      twz.setText("开通真爱守护");
      if (mGuardEntity.getX2() != null) {
        if (mGuardEntity.getX2().getX1() != null) {
          twz1.setText(mGuardEntity.getX2().getX1().getText());
        }
        if (mGuardEntity.getX2().getX2() != null) {
          tsum1.setText(mGuardEntity.getX2().getX2().getText());
        }
      }
    } else {
      tsum.setText("续费真爱守护");
      twz.setText("续费真爱守护");
      if (mGuardEntity.getX2() != null) {
        if (mGuardEntity.getX2().getX1() != null) {
          twz1.setText(mGuardEntity.getX2().getX1().getText());
        }
        if (mGuardEntity.getX2().getX2() != null) {
          tsum1.setText(mGuardEntity.getX2().getX2().getText());
        }
      }
    }

    if (mGuardEntity.getX1().getGuard_info() == null) {
      tkvz.setText("开通守护");
      tkvz2.setText("开通守护");

      if (mGuardEntity.getX1() != null) {

        if (mGuardEntity.getX1().getX1() != null) {
          // 30天守护文案
          tvKoin.setText(mGuardEntity.getX1().getX1().getText());
        }
        if (mGuardEntity.getX1().getX2() != null) {
          // 90天守护文案
          tvKoin2.setText(mGuardEntity.getX1().getX2().getText());
        }

      }
    } else {
      tkvz.setText("续费守护");
      tkvz2.setText("续费守护");
      if (mGuardEntity.getX1() != null) {

        if (mGuardEntity.getX1().getX1() != null) {
          // 30天守护文案
          tvKoin.setText(mGuardEntity.getX1().getX1().getText());
        }
        if (mGuardEntity.getX1().getX2() != null) {
          // 90天守护文案
          tvKoin2.setText(mGuardEntity.getX1().getX2().getText());
        }

      }

    }
  }


  /**
   * 添加半透明蒙版
   */
  private void addMaskView() {
    // 创建蒙版View
    View maskView = new View(this);
    maskView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    ));

    maskView.setBackgroundColor(Color.parseColor("#80000000")); // 半透明黑色

    // 添加到Activity根视图，但在弹窗下方
    ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
    rootView.addView(maskView);

    // 点击蒙版关闭弹窗
    maskView.setOnClickListener(v -> {
      if (mGuardPopupWindow != null && mGuardPopupWindow.isShowing()) {
        mGuardPopupWindow.dismiss();
      }
    });

    // 给蒙版添加标识（方便后续移除）
    maskView.setTag("GUARD_POPUP_MASK_TAG");
  }

  /**
   * 移除蒙版（弹窗消失时调用）
   */
  private void removeMaskView() {
    ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
    View maskView = rootView.findViewWithTag("GUARD_POPUP_MASK_TAG");
    if (maskView != null) {
      rootView.removeView(maskView);
    }
  }


}
