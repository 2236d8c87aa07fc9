/*
 * Shows the paged feed of all posts in a pull-to-refresh list, where the user can like, follow,
 * beckon, greet, report, delete and open posts, play their voice clips, view their photos and
 * watch their videos. Lists are requested from SquareViewModel.getFindDynamicNew, through
 * onFetchData, onReVisible, refresh events and refreshHandler. The result comes back on the
 * LiveBus event EVENT_GET_FIND_DYNAMIC and reaches the adapter through setDynamicList. Click
 * handlers send requests to the view model, and the observers registered in dataObserver apply the
 * replies to the row held in mPosition or pos, or schedule a delayed redraw or reload on
 * refreshHandler. Voice playback state (url, lastPlayPoi, isPause, isPlayComplete) is shared by
 * the audio tap handler, the player listener and the pause, stop and release paths, and playVideo
 * starts the first video in view whenever the list comes to rest.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseRefreshFragment;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.app.view.PlayVideoView;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.data.entity.DynamicNewEntity;
import com.lannetro.soundscape.data.entity.NoDisturbSettingEntity;
import com.lannetro.soundscape.dialog.BottomOtherJubaoDialog;
import com.lannetro.soundscape.dialog.ReportDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.photoviewerlibrary.photoview.CardiacListener;
import com.lannetro.soundscape.photoviewerlibrary.photoview.GiveLikeListener;
import com.lannetro.soundscape.photoviewerlibrary.photoview.MoreAndMoreListener;
import com.lannetro.soundscape.ui.adpter.DynamicNewAdapter2;
import com.lannetro.soundscape.ui.fragment.square.entity.FollowDataEntity;
import com.lannetro.soundscape.ui.fragment.square.entity.PublishDraftEntity;
import com.lannetro.soundscape.ui.model.SquareViewModel;
import com.lannetro.soundscape.imageutil.CustomImgPickerPresenter2;
import com.lannetro.soundscape.utils.DynamicListener;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.NetworkUtils;
import com.lannetro.soundscape.utils.PermissionUtil;
import com.lannetro.soundscape.utils.PlayVideoActivity;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.utils.video.DynamicVideoManager;
import com.lannetro.soundscape.utils.video.IjkAudioPlayerManager;
import com.lannetro.soundscape.utils.video.PublishDynamicActivity;
import com.lannetro.soundscape.utils.video.VoicePlayerUtils;
import com.wanglu.photoviewerlibrary.OnLongClickListener;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 全部动态界面
 */
public class AllDynamicFragment extends BaseRefreshFragment<SquareViewModel, DynamicNewEntity, DynamicNewAdapter2> implements DynamicListener {

    /**
     * Assigned in initRecyclerView, not in initView, so getRecyclerView returns null until that
     * method has run.
     */
    private RecyclerView rvDynamic;
    private SmartRefreshLayout srlDynamic;
    /**
     * This class only ever assigns 0 here, so every request it makes through this field asks for
     * the first page; onFetchData uses its own parameter instead.
     */
    private int page = 0;
    private ViewGroup viewGroup;
    /**
     * Feed type read from the arguments in getIntentData, -1 when the key is missing; initView
     * also stores it as the tag of the root view.
     */
    private int type;
    private LinearLayoutManager manager;
    /**
     * Adapter index of the row a delete, praise or follow was started from; the
     * EVENT_DELETE_DYNAMIC observer removes the row at this index. It is kept apart from
     * mPosition, which tracks the last tapped row.
     */
    private int pos;
    public static final String DYNAMIC_TYPE = "dynamic_type";
    /**
     * Mirrors setUserVisibleHint, so that only the visible instance reacts to
     * EVENT_INFORM_REFRESH_DYNAMIC by scrolling to the top and reloading.
     */
    private boolean isShow;
    /**
     * Post whose author was last greeted; the hello callback sets it before requesting the
     * no-disturb settings, and the observer for that reply reads it back.
     */
    private DynamicNewEntity mDynamicNewEntity;

    /**
     * Puts the feed type into the arguments bundle under DYNAMIC_TYPE, where getIntentData reads
     * it again, so the value is kept when the system recreates the fragment from its arguments.
     */
    public static AllDynamicFragment getInstance(int dynamicType) {
        AllDynamicFragment allDynamicFragment = new AllDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DYNAMIC_TYPE, dynamicType);
        allDynamicFragment.setArguments(bundle);
        return allDynamicFragment;
    }

    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        // A missing key gives -1 rather than 0, so an instance made without getInstance can be
        // told apart from any real type.
        type = bundle.getInt(DYNAMIC_TYPE, -1);
        LogUtils.e(DYNAMIC_TYPE, type + DYNAMIC_TYPE);
    }

    /**
     * Created and attached in initRecyclerView; most observers and callbacks read its data list
     * directly, so it must exist before any LiveBus event arrives.
     */
    private DynamicNewAdapter2 dynamicAdapter;

    private boolean isRefresh = false;

    @Override
    public int getLayoutResId() {
        return R.layout.my_dynamic_fragment;
    }

    /**
     * Loading spinner shown until the first list result; on that result it is hidden and the
     * animator is cancelled.
     */
    private ImageView iv_loads;
    private ObjectAnimator objectAnimator;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        isFirstTime = true;
        initRefresh();
        viewGroup = getViewById(R.id.root);
        viewGroup.setTag(type);

        iv_loads = getViewById(R.id.iv_loads);
        // One full turn every 3000 ms, repeated until the first list result or onDestroy cancels it.
        objectAnimator = ObjectAnimator.ofFloat(iv_loads, "rotation", 360);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);//无限旋转
        objectAnimator.setInterpolator(new LinearInterpolator());//匀速
        objectAnimator.setDuration(3000);

        // Has to run after the animator is built, because setNoNetState starts it.
        setNoNetState();
    }

    private void initRefresh() {
        srlDynamic = getViewById(R.id.srl_dynamic);
        // Without network the header is still installed; only the spinner below depends on network
        // state.
        srlDynamic.setRefreshHeader(new TomatoHeader(getActivity()));
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return srlDynamic;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return rvDynamic;
    }

    @Override
    public DynamicNewAdapter2 getAdapter() {
        return dynamicAdapter;
    }

    @Override
    public int getLimit() {
        // Page size for the base class's paging; ten posts per request.
        return 10;
    }

    /**
     * Builds the list and wires every adapter callback. Each tap handler either calls the view
     * model, whose reply is applied later in dataObserver, or opens another screen. Taps on a
     * row's child views store the row in mPosition first, so that the follow, beckon and update
     * observers act on that row.
     */
    @Override
    public void initRecyclerView() {
        rvDynamic = getViewById(R.id.rv_dynamic);
        manager = new LinearLayoutManager(getContext());
        //分割线
        rvDynamic.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).margin(DensityUtils.dp2px(getContext(), 16), DensityUtils.dp2px(getContext(), 16)).color(getResources().getColor(R.color.color_0DFFFFFF)).build());
        rvDynamic.setLayoutManager(manager);
        // The next line turns off change animations, so the many notifyItemChanged calls, some
        // with the "play_status" payload, redraw rows in place instead of cross-fading them.
        rvDynamic.setHasFixedSize(true);
        ((SimpleItemAnimator) rvDynamic.getItemAnimator()).setSupportsChangeAnimations(false);
        dynamicAdapter = new DynamicNewAdapter2("all_dynamic");
        rvDynamic.setAdapter(dynamicAdapter);
        // Keeps up to 13 rows that have left the screen bound, so scrolling back to them does not
        // rebind their media views.
        rvDynamic.setItemViewCacheSize(13);
        // The greeting is two steps: the post is kept in mDynamicNewEntity, then the author's
        // no-disturb settings are requested under the event key that the first observer in
        // dataObserver listens to, where the chat is opened or refused.
        dynamicAdapter.setHelloCallback((dynamicNewEntity) -> {
            mDynamicNewEntity = dynamicNewEntity;
            mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_ALL, String.valueOf(dynamicNewEntity.getInfo().getUid()));
        });
        // Toggles on the row's own state: is_follow 1 means already followed, so it sends an
        // unfollow; any other value sends a follow. The list is reloaded after either reply
        // through refreshHandler message 3.
        dynamicAdapter.setCallback(new DynamicNewAdapter2.FollowClickCallback() {
            @Override
            public void onFollowClick(DynamicNewEntity dynamicNewEntity) {
                if (dynamicNewEntity.getIs_follow() == 1) {
                    mViewModel.getCancleFollow(dynamicNewEntity.getInfo().getUid());
                } else {
                    mViewModel.Addfollow(dynamicNewEntity.getInfo().getUid());
                }
            }
        });
        // Only the entity and its adapter position are used; uid and nickname are ignored here.
        dynamicAdapter.setDynamicAudioCallback((uid, nickname, dynamicEntity, position) -> {
            onDynamicAudioCallbackHelp(dynamicEntity, position);
        });
        // Both callbacks prepare the shared PhotoViewer for one post before it opens: reset the
        // per-post like flag, hide the heart on the user's own posts, set the thumb state and
        // count, then open the viewer and attach listeners bound to that post.
        dynamicAdapter.setDynamicImgCallback(new DynamicNewAdapter2.DynamicImgCallback() {
            @Override
            public void ononeCallback(DynamicNewEntity dynamicNewEntity, BaseViewHolder helper) {
                // Opening the same post again keeps isBool, so a like already sent from the viewer
                // is still reported as given; a different dynamic id clears it. For example, after
                // liking post 42 and reopening 42 the flag stays true, while opening 43 resets it.
                if (TextUtils.equals(lastposition, dynamicNewEntity.getDynamicid())) {
                } else {
                    lastposition = dynamicNewEntity.getDynamicid();
                    isBool = false;
                }
                if (TextUtils.equals(dynamicNewEntity.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                    PhotoViewer.INSTANCE.setShowHeart(false);
                } else {
                    PhotoViewer.INSTANCE.setShowHeart(true);
                }
                if (TextUtils.equals("" + dynamicNewEntity.getIs_praise(), "1")) {
                    PhotoViewer.INSTANCE.setThumbUp(true);
                    PhotoViewer.INSTANCE.setData(dynamicNewEntity.getUpnum());
                } else {
                    PhotoViewer.INSTANCE.setThumbUp(false);
                    PhotoViewer.INSTANCE.setData(dynamicNewEntity.getUpnum());
                }
                // The single-image path opens the viewer from the row's main image view.
                ImageView ivImage = helper.getView(R.id.iv_dynamic_play);
                ononeCallbackHelp(dynamicNewEntity, ivImage);
                // Listeners are installed after the viewer is started, on the same singleton, so
                // they apply to the viewer just opened.
                onImgCallback(dynamicNewEntity, helper);
            }

            @Override
            public void onDynamicImgCallback(BaseQuickAdapter adapter, View view, int position, DynamicNewEntity dynamicNewEntity, BaseViewHolder helper) {
                if (TextUtils.equals(lastposition, dynamicNewEntity.getDynamicid())) {
                } else {
                    lastposition = dynamicNewEntity.getDynamicid();
                    isBool = false;
                }
                // The multi-image path passes the row's image grid and the tapped image index to
                // the viewer.
                RecyclerView recyclerView = helper.getView(R.id.rv_dynamic_images);
                if (TextUtils.equals(dynamicNewEntity.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                    PhotoViewer.INSTANCE.setShowHeart(false);
                } else {
                    PhotoViewer.INSTANCE.setShowHeart(true);
                }
                if (TextUtils.equals("" + dynamicNewEntity.getIs_praise(), "1")) {
                    PhotoViewer.INSTANCE.setThumbUp(true);
                    PhotoViewer.INSTANCE.setData(dynamicNewEntity.getUpnum());
                } else {
                    PhotoViewer.INSTANCE.setThumbUp(false);
                    PhotoViewer.INSTANCE.setData(dynamicNewEntity.getUpnum());
                }
                onDynamicImgCallbackHelp(dynamicNewEntity, recyclerView, position);
                onImgCallback(dynamicNewEntity, helper);
            }
        });
        // The row index is kept in pos before the request, because the delete reply carries no
        // position and the observer removes the row at pos.
        dynamicAdapter.setDelCallback(new DynamicNewAdapter2.DelCallback() {
            @Override
            public void onDelDynamicCallback(int pos, String id) {
                AllDynamicFragment.this.pos = pos;
                mViewModel.deleteDynamic(StringUtil.parseInt(id));
            }
        });

        // Plays the post's first video full screen and passes the whole entity, so the player
        // screen can show and like the post; the list of videos is taken to be non-empty.
        dynamicAdapter.setDynamicVideoCallback((uid, nickname, dynamicEntity) -> {
            Intent intent = new Intent(getContext(), PlayVideoActivity.class);
            intent.putExtra("url", dynamicEntity.getVideo().get(0).getVideourl());
            intent.putExtra("DynamicNewEntity", dynamicEntity);
            startActivity(intent);
        });
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before branching, so that observers which apply replies to mPosition target
            // this row.
            this.mPosition = position;
            DynamicNewEntity dynamicNewEntity = (DynamicNewEntity) adapter.getItem(position);
            int id = view.getId();
            if (id == R.id.rll_heartbeat) {
                // A beckon_status of "1" means the user already beckoned this author, so the tap
                // opens a chat instead, passing the room status, or 0 when it is empty. Otherwise
                // a beckon is sent if the post has an id; Integer.parseInt throws on a non-numeric
                // id.
                if (TextUtils.equals(dynamicNewEntity.getBeckon_status(), "1")) {
                    int user_room_status = 0;
                    if (!TextUtils.isEmpty(dynamicNewEntity.getInfo().getUser_room_status())) {
                        user_room_status = Integer.parseInt(dynamicNewEntity.getInfo().getUser_room_status());
                    }
                    CcProxy.startImChatActivity(dynamicNewEntity.getInfo().getUid(), dynamicNewEntity.getInfo().getNickname(), user_room_status);
                } else if (!TextUtils.equals(dynamicNewEntity.getDynamicid(), "")) {
                    mViewModel.beckoning(dynamicNewEntity.getInfo().getUid(), Integer.parseInt(dynamicNewEntity.getDynamicid()));
                }
            } else if (view.getId() == R.id.tvLikeNum) {
                // is_praise 1 means the post is already liked, so the tap cancels; otherwise it
                // likes with a final argument of 1, where the photo viewer's like passes 2.
                if (dynamicNewEntity.getIs_praise() == 1) {
                    mViewModel.cancelPraise(0, dynamicNewEntity.getDynamicid());
                } else {
                    mViewModel.addPraise(0, dynamicNewEntity.getDynamicid(), 1);
                }
            } else if (view.getId() == R.id.tvCommentNum) {
                // An empty id skips opening details; the id is sent as an int, so it must be
                // numeric.
                if (!TextUtils.equals("", dynamicNewEntity.getDynamicid())) {
                    Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                    intent.putExtra("dynamic_id", Integer.parseInt(dynamicNewEntity.getDynamicid()));
                    getContext().startActivity(intent);
                }
            } else if (view.getId() == R.id.ivHead) {
                CcProxy.startUserDetailsActivity(dynamicNewEntity.getInfo().getUid(), 1);
            } else if (view.getId() == R.id.ivLive) {
                // Enters the room the author is currently in, using the tracked room id and room
                // type from the author info.
                EnterRoomHelper.enterRoom(getActivity(), dynamicNewEntity.getInfo().getUser_track_rid() + "", dynamicNewEntity.getInfo().getUser_track_room_type());
            } else if (view.getId() == R.id.ivFollow) {
                mViewModel.follow(dynamicNewEntity.getInfo().getUid());
            }
        });
        // Tapping the row body opens the same details screen as the comment count, and also
        // records the row in mPosition for the EVENT_KEY_UPDATE_DY_INFO observer.
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                DynamicNewEntity dynamicNewEntity = (DynamicNewEntity) adapter.getItem(position);
                if (!TextUtils.equals("", dynamicNewEntity.getDynamicid())) {
                    Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                    intent.putExtra("dynamic_id", Integer.parseInt(dynamicNewEntity.getDynamicid()));
                    getContext().startActivity(intent);
                }
            }
        });
        // Any change of scroll state, including a drag starting and the list coming to rest, stops
        // the voice clip and the shared players through releasePlayer.
        rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                releasePlayer();
            }
        });
        // Reports whether the feed is at its very top, and starts video playback once scrolling
        // stops.
        rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 只有LinearLayoutManager才有查找第一个和最后一个可见view位置的方法
                //获取第一个完全显示的item position
                int lastItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Despite its name the value is the first fully visible row. Row 0 posts false and
                // row 1 posts true; every other value, including -1 when no row is fully visible,
                // posts nothing, so the last state stays.
                if (lastItemPosition == 0) {
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_SHOW_VIEW, false);
                } else if (lastItemPosition == 1) {
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_SHOW_VIEW, true);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state starts video; dragging and settling do nothing here.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        playVideo();
                        break;
                }
            }
        });

    }

    /**
     * Chooses one video to play among the rows on screen and stops all the others. A row more than
     * 200 px out of view at the top or bottom is skipped, then the first remaining row with a
     * video wins. For example, with rows 3 to 6 visible, the top child at -250 and the bottom
     * child 150 px below the list edge, rows 4 to 6 are searched; if row 5 has a video it plays in
     * child 2 (5 minus 3).
     */
    private void playVideo() {
        // Any exception, for example no child at index 0 when the list is empty or a child without
        // fl_video, ends the pass with whatever players it has already changed.
        try {

            int first = manager.findFirstVisibleItemPosition();
            int last = manager.findLastVisibleItemPosition();
            // 遍历第一个可见和最后一个可见 找到一个list不为空的item播放

            List<DynamicNewEntity> data = dynamicAdapter.getData();
            DynamicNewEntity.VideoBean video = null;
            int position = -1;
            int top = rvDynamic.getChildAt(0).getTop();
            // The child at index last minus first is the last visible row; subtracting the list
            // height gives how far it hangs below the list's bottom edge.
            int bottom = rvDynamic.getChildAt(last - first).getBottom()- rvDynamic.getHeight();

            int start = first;
            if (top < -200) {
                start += 1;
            }
            if (bottom > 200) {
                last -= 1;
            }

            // Also stops at the end of the data, so positions past the data list are never read.
            for (int i = start; last >= i && data.size() > i; i++) {
                List<DynamicNewEntity.VideoBean> videoList = data.get(i).getVideo();
                if (videoList != null && videoList.size() > 0) {
                    video = videoList.get(0);
                    position = i;
                    break;
                }
            }
            if (video != null) {
                // Turns the adapter position into a child index, which holds because the children
                // are laid out in order from the first visible position.
                position = position - first;

                for (int i = 0; i < rvDynamic.getChildCount(); i++) {
                    View child = rvDynamic.getChildAt(i);
                    PlayVideoView playVideoView = child.findViewById(R.id.fl_video);
                    if (i == position) {
                        playVideoView.setVisibility(View.VISIBLE);
                        // A video that is already playing the same URL is left alone, so repeated
                        // idle events do not restart it.
                        if (playVideoView.isPlaying() && TextUtils.equals(playVideoView.currentUrl, video.getVideourl())) {
                            continue;
                        }

                        // The row's current cover image is handed to the player as its placeholder
                        // while the video loads.
                        Drawable drawable = ((ImageView) child.findViewById(R.id.iv_dynamic_image_main_body)).getDrawable();
                        playVideoView.startPlay(video.getVideourl(), video.getImageurl(), drawable);

                    } else {
                        playVideoView.stopPlay();
                        playVideoView.setVisibility(View.GONE);
                    }
                }
            } else {
                // No video in range: every visible player is stopped and hidden.
                for (int i = 0; i < rvDynamic.getChildCount(); i++) {
                    View child = rvDynamic.getChildAt(i);
                    PlayVideoView playVideoView = child.findViewById(R.id.fl_video);
                    playVideoView.stopPlay();
                    playVideoView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Last tapped row, set from a row tap, a child tap, the viewer's heart or the voice button;
     * the follow, update, beckon and tap handlers apply their results to it.
     */
    private int mPosition;

    /**
     * First load when the fragment becomes visible, through the base class's fetchData.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        fetchData(page);
    }

    /**
     * Goes straight to the view model rather than through fetchData, so the footers and paging
     * state of the base class are left as they are.
     */
    @Override
    protected void onReVisible() {
        super.onReVisible();
        //自动刷新
        mViewModel.getFindDynamicNew(page);
    }

    /**
     * True while no clip is playing, so the next tap on the same clip resumes or replays it
     * instead of pausing.
     */
    private boolean isPause = true;
    private boolean isFirstTime = true;
    /**
     * Kept in a field so onDynamicAudioCallbackHelp can install the same listener again after
     * onPause or a release has cleared it.
     */
    private VoicePlayerUtils.OnVoicePlayListener voicePlayListener;

    /**
     * Runs on every resume: it marks the player as initialised, so the next release may reset the
     * shared audio player, and it installs a fresh voice listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 标记已初始化
        isPlayerInitialized = true;

        VoicePlayerUtils.getInstance().setOnVoicePlayListener(voicePlayListener = new VoicePlayerUtils.OnVoicePlayListener() {
            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            // A finished clip leaves isPause and isPlayComplete true, so tapping it again replays
            // from the URL; the row's play icon is cleared when lastPlayPoi is still inside the
            // data.
            @Override
            public void onCompletion() {
                isPause = true;
                isPlayComplete = true;

                if (lastPlayPoi >= 0) {
                    //语音播放完成
                    if (dynamicAdapter != null && dynamicAdapter.getData() != null && lastPlayPoi < dynamicAdapter.getData().size()) {
                        dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
                        dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
                    }
                }
            }

            @Override
            public void onPrepared(String duration) {

            }

            // An error is handled like completion: the clip counts as finished, so the next tap
            // replays it, and the row's icon is cleared.
            @Override
            public void onError(String error) {
                isPause = true;
                isPlayComplete = true;

                if (lastPlayPoi >= 0) {
                    if (dynamicAdapter != null && dynamicAdapter.getData() != null && lastPlayPoi < dynamicAdapter.getData().size()) {
                        dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
                        dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
                    }
                }
            }

            @Override
            public void onBufferingUpdate(int percent) {

            }
        });

    }

    /**
     * Binds the viewer's heart, like and more buttons to this post. PhotoViewer is a singleton, so
     * these listeners replace those of the previous post, and they hold on to this entity and view
     * holder.
     */
    private void onImgCallback(DynamicNewEntity dynamicNewEntity, BaseViewHolder helper) {
        PhotoViewer.INSTANCE.setCardiacListener(new CardiacListener() {
            @Override
            public void CardiacListener() {
                // The position is read when the heart is tapped rather than when the viewer opens,
                // so a row that moved since then is still found.
                int adapterPosition = helper.getAdapterPosition();
                mPosition = adapterPosition;
                // The row shows as beckoned before the request returns; the beckoning observer
                // sets the same status again when the reply arrives.
                dynamicAdapter.getData().get(adapterPosition).setBeckon_status("1");
                dynamicAdapter.notifyItemChanged(adapterPosition);
                mViewModel.beckoning(dynamicNewEntity.getInfo().getUid(), StringUtil.parseInt(dynamicNewEntity.getDynamicid()));
            }
        });
        PhotoViewer.INSTANCE.setMGiveLikeListener(new GiveLikeListener() {
            /**
             * 回调点赞
             */
            @Override
            public void GiveLikeListener(View view) {
                // A like counts as given when the entity says so or when isBool is set for this
                // post. Otherwise the label shows the count plus one at once, then the request is
                // sent; for example an upnum of "7" shows 已赞8, and an empty upnum shows 已赞1.
                if (TextUtils.equals("" + dynamicNewEntity.getIs_praise(), "1")) {
                    ToastUtil.showToast("您已经点过赞了");
                } else {
                    if (isBool) {
                        ToastUtil.showToast("您已经点过赞了");
                        PhotoViewer.INSTANCE.setThumbUp(true);
                    } else {
                        if (!TextUtils.equals(dynamicNewEntity.getUpnum(), "")) {
                            int i = StringUtil.parseInt(dynamicNewEntity.getUpnum()) + 1;
                            TextView tvClickGive = view.findViewById(R.id.tv_give_like);
                            tvClickGive.setText("已赞" + i);
                        } else {
                            TextView tvClickGive = view.findViewById(R.id.tv_give_like);
                            tvClickGive.setText("已赞1");
                        }
                        mViewModel.addPraise(0, dynamicNewEntity.getDynamicid(), 2);
                    }
                }
            }
        });
        // The more button opens the report menu; its follow and unfollow actions do nothing here.
        PhotoViewer.INSTANCE.setMMoreAndMoreListener(new MoreAndMoreListener() {
            @Override
            public void MoreAndMoreListener() {
                ReportDialog reportDialog = new ReportDialog(getContext(), true);
                reportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                    @Override
                    public void onFocusOnClick() {
                    }

                    @Override
                    public void onReportClick() {
                        BottomOtherJubaoDialog dialogTwo = new BottomOtherJubaoDialog(getContext(), dynamicNewEntity.getDynamicid(), "");

                        // Zero padding, full width, wrap-content height and bottom gravity make
                        // the report dialog a sheet across the bottom of the screen; the
                        // attributes must be set again after changing them.
                        dialogTwo.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams attributes = dialogTwo.getWindow().getAttributes();
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialogTwo.getWindow().setAttributes(attributes);
                        dialogTwo.getWindow().setGravity(Gravity.BOTTOM);
                        dialogTwo.show();

                    }

                    @Override
                    public void onCancelFocusOnClick() {
                    }
                });
                reportDialog.show();
            }
        });
    }

    /**
     * 是否回调点赞
     */
    private String lastposition = "";
    /**
     * lastposition holds the id of the post last opened in the viewer, and isBool is true once a
     * like for it has been confirmed by notify_prise. Opening another post or cancelling a like
     * clears isBool.
     */
    private Boolean isBool = false;

    /**
     * Opens the viewer over every photo of the post at the tapped index, using the full-size URLs.
     * Nothing happens when the post has no photos or the activity is gone or finishing.
     */
    private void onDynamicImgCallbackHelp(DynamicNewEntity dynamicEntity, RecyclerView recyclerView, int position) {
        if (dynamicEntity.getPhoto() != null && dynamicEntity.getPhoto().size() > 0) {
            ArrayList<String> dataList = new ArrayList<>();
            for (int k = 0; k < dynamicEntity.getPhoto().size(); k++) {
                dataList.add(dynamicEntity.getPhoto().get(k).getPhotobigurl());
            }
            FragmentActivity currentActivity = getActivity();
            // The long-press menu later casts this activity to AppCompatActivity, so any other
            // activity type returns here instead.
            if (currentActivity == null || !(currentActivity instanceof AppCompatActivity) || currentActivity.isFinishing()) {
                return;
            }
            PhotoViewer.INSTANCE
                    .setData(dataList)
                    .setImgContainer(recyclerView)
                    .setOnPhotoViewerCreatedListener(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // Nothing to do when the viewer has been created; returning null
                            // satisfies the Kotlin function type.
                            return null;
                        }
                    })
                    .setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public void onLongClick(View view) {
                            ReportDialog reportDialog1 = new ReportDialog((AppCompatActivity) currentActivity, true);
                            reportDialog1.setOnCallback(new ReportDialog.SetOnCallback() {
                                @Override
                                public void onFocusOnClick() {
                                }

                                @Override
                                public void onReportClick() {
                                    BottomOtherJubaoDialog dialogTwo = new BottomOtherJubaoDialog(getContext(), dynamicEntity.getDynamicid(), "");
                                    dialogTwo.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                    WindowManager.LayoutParams attributes = dialogTwo.getWindow().getAttributes();
                                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    dialogTwo.getWindow().setAttributes(attributes);
                                    dialogTwo.getWindow().setGravity(Gravity.BOTTOM);
                                    dialogTwo.show();
                                }

                                @Override
                                public void onCancelFocusOnClick() {

                                }
                            });
                            reportDialog1.show();
                        }
                    })
                    .setCurrentPage(position)
                    .setShowImageViewInterface((imageView, url) -> {
                        // Glide.with(Fragment) cannot start a load on a fragment that is not
                        // attached, so images are only loaded while the fragment is added.
                        if (isAdded()) {
                            Glide.with(this)
                                    .load(url)
                                    .fitCenter()
                                    .into(imageView);
                        }
                    })
                    .start(this);
        }
    }


    /**
     * Opens the viewer for a post's first photo alone, starting from the given image view at page
     * 0; a missing or empty full-size URL opens nothing.
     */
    private void ononeCallbackHelp(DynamicNewEntity dynamicEntity, ImageView ivImage) {
        if (dynamicEntity.getPhoto() != null && dynamicEntity.getPhoto().size() > 0) {
            if (!TextUtils.equals("", dynamicEntity.getPhoto().get(0).getPhotobigurl()))
                PhotoViewer.INSTANCE.setClickSingleImg(dynamicEntity.getPhoto().get(0).getPhotobigurl(), ivImage)
                        .setShowImageViewInterface((imageView, url) -> {
                            if (isAdded()) {
                                Glide.with(this)
                                        .load(url)
                                        .fitCenter()
                                        .into(imageView);
                            }
                        })
                        .setOnLongClickListener(new OnLongClickListener() {
                            @Override
                            public void onLongClick(View view) {
                                ReportDialog reportDialog1 = new ReportDialog(AllDynamicFragment.this.getContext(), true);
                                reportDialog1.setOnCallback(new ReportDialog.SetOnCallback() {
                                    @Override
                                    public void onFocusOnClick() {
                                    }

                                    @Override
                                    public void onReportClick() {
                                        BottomOtherJubaoDialog dialogTwo = new BottomOtherJubaoDialog(getContext(), dynamicEntity.getDynamicid(), "");
                                        dialogTwo.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                        WindowManager.LayoutParams attributes = dialogTwo.getWindow().getAttributes();
                                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        dialogTwo.getWindow().setAttributes(attributes);
                                        dialogTwo.getWindow().setGravity(Gravity.BOTTOM);
                                        dialogTwo.show();
                                    }

                                    @Override
                                    public void onCancelFocusOnClick() {
                                    }
                                });
                                reportDialog1.show();
                            }
                        }).setCurrentPage(0)
                        .start((AppCompatActivity) getActivity());
        }
    }

    /**
     * URL of the clip last given to the voice player; a tap on a different URL starts it fresh,
     * and a tap on the same one toggles pause.
     */
    private String url;
    /**
     * 播放语音或者停止语音
     */
    private int lastPlayPoi = -1;
    /**
     * lastPlayPoi is the adapter index of the row whose play icon is on, or -1 for none.
     * isPlayComplete true means the player has nothing to resume, after completion, error, pause
     * or stop.
     */
    private boolean isPlayComplete = true;

    /**
     * Handles a tap on a voice button. Tap row 2 with clip A: lastPlayPoi becomes 2 and A starts.
     * Tap again: it pauses. Tap again: it resumes. After A finishes, a tap replays it. Tapping row
     * 5 with clip B clears row 2's icon, moves lastPlayPoi to 5 and starts B. A row without a
     * voice URL still takes lastPlayPoi and clears the previous icon, but leaves the player alone.
     */
    private void onDynamicAudioCallbackHelp(DynamicNewEntity dynamicEntity,
                                            int position) {
        this.mPosition = position;
        if (lastPlayPoi != position) {
            List<DynamicNewEntity> dataSource = dynamicAdapter.getData();
            if (dataSource != null && lastPlayPoi != -1 && lastPlayPoi < dataSource.size()) {
                dataSource.get(lastPlayPoi).setPlay(false);
                dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
            }
            lastPlayPoi = position;
        }
        List<DynamicNewEntity.VoiceBean> voiceList = dynamicEntity.getVoice();
        if (voiceList == null || voiceList.isEmpty() ||
                TextUtils.isEmpty(voiceList.get(0).getVoiceurl())) {
            return;
        }
        String audioUrl = voiceList.get(0).getVoiceurl();

        DynamicNewEntity entity = null;
        // The play flag is set on the adapter's own item at this position, which the "play_status"
        // redraw reads.
        if (dynamicAdapter.getData() != null) {
            entity = dynamicAdapter.getData().get(position);
        }
        if (entity == null) {
            return;
        }
        VoicePlayerUtils voicePlayerUtils = VoicePlayerUtils.getInstance();
        if (voicePlayerUtils == null) {
            return;
        }
        // Installed again on every tap, because onPause and the release path set the listener to
        // null.
        voicePlayerUtils.setOnVoicePlayListener(voicePlayListener);
        if (!TextUtils.equals(url, audioUrl)) {
            url = audioUrl;
            // The previous clip is stopped before the new URL plays, so two clips never overlap.
            voicePlayerUtils.stopVoice();
            entity.setPlay(true);
            dynamicAdapter.notifyItemChanged(position, "play_status");
            voicePlayerUtils.playHttpVoice(url);
            isPause = false;
            isPlayComplete = false;
        } else {
            if (!isPause) {
                isPause = true;
                entity.setPlay(false);
                dynamicAdapter.notifyItemChanged(position, "play_status");
                voicePlayerUtils.pauseVoice();
                isPlayComplete = false;
            } else {
                isPause = false;
                entity.setPlay(true);
                dynamicAdapter.notifyItemChanged(position, "play_status");
                // isPlayComplete is set by the completion and error callbacks, onPause and onstopPlay.
                // In that case the player has nothing left to resume, so the clip is played again
                // from its URL.
                if (isPlayComplete) {
                    voicePlayerUtils.rePlayHttpVoice(audioUrl);
                    isPause = false;
                    isPlayComplete = false;
                } else {
                    voicePlayerUtils.resumeVoice();
                }
            }
        }
    }

    /**
     * Without network the spinner is hidden and never started. Otherwise it keeps spinning until
     * the list result arrives or the fragment is destroyed.
     */
    private void setNoNetState() {
        if (!NetworkUtils.isNetworkAvailable()) {
            iv_loads.setVisibility(View.GONE);
        } else {
            objectAnimator.start();
        }
    }

    /**
     * Every subscription is tied to this fragment's lifecycle through observe(this, ...), so no
     * observer is called after the fragment is destroyed.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_ALL, NoDisturbSettingEntity.class).observe(this, new Observer<NoDisturbSettingEntity>() {
            @Override
            public void onChanged(NoDisturbSettingEntity noDisturbSettingEntity) {
                // Applies the author's greeting rules: a non-friend who refuses stranger chats is
                // refused, and otherwise the chat opens only while chat_rag_num is below
                // chat_number. For example, at 2 of 3 the chat opens and the count becomes 3; the
                // next greeting gets the too-many toast.
                if (noDisturbSettingEntity == null) {
                    LogUtils.d("LIM", "打招呼，接口数据错误");
                    return;
                }
                if (noDisturbSettingEntity.getIs_friend() == 0 && TextUtils.equals(noDisturbSettingEntity.getConfinfo().getRefuse_stranger_chat(), "1")) {
                    ToastUtil.showToast("对方拒绝陌生人私信，请先添加好友。");
                    return;
                }
                if (mDynamicNewEntity == null || mDynamicNewEntity.getInfo() == null) {
                    LogUtils.d("LIM", "打招呼，数据错误");
                    return;
                }
                DynamicNewEntity.InfoBean infoBean = mDynamicNewEntity.getInfo();
                String chat_rag = infoBean.getChat_rag();
                int chat_rag_num = infoBean.getChat_rag_num();
                int chat_number = infoBean.getChat_number();
                int user_room_status = 0;
                if (!TextUtils.isEmpty(infoBean.getUser_room_status())) {
                    user_room_status = Integer.parseInt(infoBean.getUser_room_status());
                }
                if (chat_rag_num < chat_number) {
                    CcProxy.startImChatActivity2(mDynamicNewEntity.getInfo().getUid() + "", mDynamicNewEntity.getInfo().getNickname(), chat_rag, user_room_status);
                    // The count is raised locally at once, so repeated greetings are limited even
                    // before getChatNum reports to the server.
                    mDynamicNewEntity.getInfo().setChat_rag_num(mDynamicNewEntity.getInfo().getChat_rag_num() + 1);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("fuid", mDynamicNewEntity.getInfo().getUid() + "");
                    mViewModel.getChatNum(params);
                } else {
                    ToastUtil.showToast("用户被打招呼次数过多，换个用户吧");
                }
            }
        });
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_FOLLOW_USER_RESULT, Integer.class).observe(this, new Observer<Integer>() {

            @Override
            public void onChanged(Integer installByUid) {
                // The follow, update, beckon and tap handlers all act on mPosition, the row last
                // tapped through the row, a child view, the viewer's heart or the voice button.
                dynamicAdapter.getData().get(mPosition).setIs_follow(1);
                //关注成功
                ToastUtil.showToast("关注成功");
                dynamicAdapter.notifyItemChanged(mPosition);
            }
        });
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_GET_FIND_DYNAMIC, List.class).observe(this, new Observer<List>() {
            //返回结果
            @Override
            public void onChanged(List plate) {
                // The first list result, whether empty or not, ends the loading spinner.
                objectAnimator.cancel();
                iv_loads.setVisibility(View.GONE);
                setDynamicList(plate);

            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_UPDATE_DY_INFO, DynamicNewEntity.class).observe(this, new Observer<DynamicNewEntity>() {
            @Override
            public void onChanged(DynamicNewEntity dynamicNewEntity) {
                // Copies the reply and like counts from the details screen back into the row last
                // opened, which mPosition still names.
                DynamicNewEntity dynamicEntity = dynamicAdapter.getItem(mPosition);
                dynamicEntity.setReplynum(dynamicNewEntity.getReplynum());
                dynamicEntity.setUpnum(dynamicNewEntity.getUpnum());
                dynamicAdapter.notifyItemChanged(mPosition);
            }
        });
        //删除动态
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_DELETE_DYNAMIC, BaseResponse.class).observe(this, new Observer<BaseResponse>() {

            @Override
            public void onChanged(BaseResponse baseResponse) {
                // A null reply is treated as a failed delete and leaves the list unchanged; on
                // success the row at pos is removed, the whole list is redrawn and the follow feed
                // is told to refresh.
                if (baseResponse != null) {
                    ToastUtil.showToast("已删除");
                    dynamicAdapter.getData().remove(pos);
                    dynamicAdapter.notifyDataSetChanged();
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_FOLLOW_FRESH, true);

                }
            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_INFORM_REFRESH_DYNAMIC, Boolean.class).observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean isChanged) {
                // The event is delivered to every subscriber, and only the visible instance acts
                // on it.
                if (isShow) {
                    //滚动到第一个位置
                    rvDynamic.smoothScrollToPosition(0);
                    mViewModel.getFindDynamicNew(page);
                }

            }
        });
        //心动回调
        LiveBus.getDefault().absSubscribe(mViewModel.beckoning, Boolean.class).observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean beckon) {
                // The row is marked as beckoned even when the reply is false; only the toast
                // depends on the result.
                if (beckon) {
                    ToastUtil.showToast("心动成功");
                }
                dynamicAdapter.getData().get(mPosition).setBeckon_status("1");
                dynamicAdapter.notifyItemChanged(mPosition);
            }
        });

        // Marks the matching row as liked and adds one to its count locally. An empty upnum counts
        // as 0, any other upnum must hold a plain integer, otherwise parseInt throws. The redraw is
        // sent through refreshHandler after 800 ms, and isBool is set so the photo viewer reports the
        // like as already given.
        LiveBus.getDefault().absSubscribe("notify_prise", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer dynamicId) {
                List<DynamicNewEntity> data = dynamicAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).getDynamicid(), "" + dynamicId)) {
                        dynamicAdapter.getData().get(i).setIs_praise(1);
                        String upnumText = dynamicAdapter.getData().get(i).getUpnum();
                        int upnum = (TextUtils.isEmpty(upnumText) ? 0 : Integer.parseInt(upnumText)) + 1;
                        dynamicAdapter.getData().get(i).setUpnum("" + upnum);
                        Message obtain = refreshHandler.obtainMessage();
                        obtain.what = 1;
                        refreshHandler.sendMessageDelayed(obtain, 800);
                        isBool = true;
                        LogUtils.e("qeqwi", "js");
                    }
                }
            }
        });
        // A non-empty id from the like reply is passed on as notify_prise with the id parsed to an
        // int, which updates the matching row; a non-numeric id throws here.
        LiveBus.getDefault().absSubscribe(mViewModel.addPraise, String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String dynamicId) {
                if (!TextUtils.isEmpty(dynamicId)) {
                    ToastUtil.showLongToast("点赞成功");
                    LiveBus.getDefault().absPostEvent("notify_prise", Integer.parseInt(dynamicId));
                }
            }
        });

        LiveBus.getDefault().absSubscribe(mViewModel.cancelPraise, Boolean.class).observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean success) {
                // Cancelling a like reloads the whole list instead of lowering the count locally,
                // and clears isBool so the viewer allows a new like.
                if (success) {
                    ToastUtil.showLongToast("取消点赞");
                    srlDynamic.autoRefresh();
                    isBool = false;
                }
            }
        });

        //添加动态
        LiveBus.getDefault().absSubscribe(CommEventUtil.ADD_DYNAMIC_DEATIL, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After a post is added, the list goes back to the top and reloads so the new post
                // shows.
                rvDynamic.smoothScrollToPosition(0);
                srlDynamic.autoRefresh();

            }
        });
        //删除动态
        LiveBus.getDefault().absSubscribe(CommEventUtil.DEL_DYNAMIC_DEATIL, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // After a post is deleted on another screen, the list goes back to the top and
                // reloads.
                rvDynamic.smoothScrollToPosition(0);
                srlDynamic.autoRefresh();
            }
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.PLAY_VIDEO_ACTIVITY, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String dynamicId) {
                // Applies a like made on the video player screen exactly as notify_prise does:
                // mark the row liked, add one to its count, redraw after 800 ms.
                List<DynamicNewEntity> data = dynamicAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // The id is parsed and turned back into a string, so leading zeros or spaces
                    // in the id are dropped before comparing with row ids. A non-numeric id throws.
                    if (TextUtils.equals(data.get(i).getDynamicid(), "" + Integer.parseInt(dynamicId))) {
                        dynamicAdapter.getData().get(i).setIs_praise(1);
                        String upnumText = dynamicAdapter.getData().get(i).getUpnum();
                        int upnum = (TextUtils.isEmpty(upnumText) ? 0 : Integer.parseInt(upnumText)) + 1;
                        dynamicAdapter.getData().get(i).setUpnum("" + upnum);
                        Message obtain = refreshHandler.obtainMessage();
                        obtain.what = 1;
                        refreshHandler.sendMessageDelayed(obtain, 800);
                        isBool = true;
                        LogUtils.e("qeqwi", "js");
                    }
                }
            }
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_REFRESH_DYNAMIC, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saveSuccess) {
                // Reloads from the first page with the footers removed, the same steps as
                // pageReload.
                if (saveSuccess) {
                    page = 0;
                    isRefresh = true;
                    isFirstTime = false;
                    if (dynamicAdapter != null) {
                        dynamicAdapter.removeAllFooterView();
                    }
                    fetchData(page);
                }
            }
        });
        //关注成功
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_FOLLOW, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saveSuccess) {
                // Follow and unfollow results reload the list after 800 ms through message 3
                // rather than editing a row, so every post by that author shows the new state.
                if (saveSuccess) {
                    Message message = refreshHandler.obtainMessage();
                    message.what = 3;
                    refreshHandler.sendMessageDelayed(message, 800);
                }
            }
        });
        //取消关注成功
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_UNFOLLOW, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean saveSuccess) {
                if (saveSuccess) {
                    Message message = refreshHandler.obtainMessage();
                    message.what = 3;
                    refreshHandler.sendMessageDelayed(message, 800);
                }
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.getCancleFollow, FollowDataEntity.class).observe(this, followDataEntity -> {
            // A null reply to an unfollow is skipped; otherwise the list reloads after 800 ms.
            if (followDataEntity != null) {
                Message message = refreshHandler.obtainMessage();
                message.what = 3;
                refreshHandler.sendMessageDelayed(message, 800);
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.follow, Integer.class).observe(this, integer -> {
            // -1 is skipped; any other reply toasts and reloads after 800 ms.
            if (integer != -1) {
                ToastUtil.showLongToast("关注成功");
                Message message = refreshHandler.obtainMessage();
                message.what = 3;
                refreshHandler.sendMessageDelayed(message, 800);
            }
        });
    }

    /**
     * The first branch stops the video manager and ends both refresh and load-more on an empty or
     * null page; the second passes an empty list to the base class and shows the empty view, whose
     * action opens publishing. A non-empty page goes to onFetchSuccess, and on page 0 video
     * playback starts 500 ms later, once the rows are laid out.
     */
    private void setDynamicList(List dynamicList) {
        if (dynamicList == null || dynamicList.isEmpty()) {
            DynamicVideoManager.getInstance().stopPlay();
            srlDynamic.finishLoadMore();
            srlDynamic.finishRefresh();
        }
        if (dynamicList == null || dynamicList.isEmpty()) {
            onFetchSuccess(new ArrayList());
            setEmptyView(dynamicAdapter, rvDynamic, R.mipmap.bg_no_data, "暂无动态", 0, () -> {
                // With album permission, a saved draft JSON under square_publish_draft reopens the
                // publish screen with that draft, and without one the picker path opens it empty;
                // without permission only the permission request runs.
                if (PermissionUtil.checkAlbumPermission(getActivity())) {

                    String draftEntity = SPUtils.getInstance().getString("square_publish_draft");
                    if (TextUtils.isEmpty(draftEntity)) {
                        showSelectPhotoDialog();
                    } else {
                        PublishDraftEntity publishDraftEntity = new Gson().fromJson(draftEntity, PublishDraftEntity.class);
                        PublishDynamicActivity.start(getActivity(), publishDraftEntity);
                    }

                } else {
                    PermissionUtil.requestAlbum(getActivity());
                }
            });
        } else {
            onFetchSuccess(dynamicList);
            if (getCurrentPage() == 0) {
                refreshHandler.postDelayed(() -> playVideo(), 500);
            }
        }
    }

    /**
     * A like from the list: type 0 sends the like and moves the animation view over the tapped
     * button, and any other type cancels. The left margin centres the animation on the button,
     * less 10 px: with a 200 px animation, a 60 px button and x 300, it is 300 minus 70 minus 10,
     * which is 220. The top margin subtracts 98 dp and the notch height from y, then adds the
     * offset and 3.
     */
    @Override
    public void praise(int type, long id, int pos, int[] location, int width, int heightOffset) {
        this.pos = pos;
        if (type == 0) {
            mViewModel.dynamicPraise(id, mViewModel.praiseDynamic, 2);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgaImageView.getLayoutParams();
            layoutParams.width = svgWidth;
            layoutParams.height = svgHeight;
            layoutParams.leftMargin = location[0] - (svgWidth - width) / 2 - 10;
            layoutParams.topMargin = location[1] - ScreenUtils.Companion.dip2px(getContext(), 98) - notchScreenHeight + heightOffset + 2 + 1;
            svgaImageView.setLayoutParams(layoutParams);
        } else {
            mViewModel.cancleDynamicPraise(id);
        }
    }

    private int svgWidth;
    private int svgHeight;
    private SVGAParser parser;
    private SVGAImageView svgaImageView;
    private MediaPlayer player;

    /**
     * Type 0 follows and any other type unfollows; the row and uid are kept for the reply.
     */
    @Override
    public void follow(int type, String uid, int pos) {
        this.pos = pos;
        this.uid = uid;
        if (type == 0) {
            mViewModel.follow(uid);
        } else {
            mViewModel.cancelFollow(uid);
        }
    }

    @Override
    public void opTopDynamic(int type, long id) {
        //0为置顶，1为取消置顶
        if (type == 0) {
            mViewModel.setDynamicSticky(id);
        } else {
            mViewModel.cancleDynamicSticky(id);
        }
    }

    /**
     * The row index is stored before the request, because the delete observer removes the row at
     * pos.
     */
    @Override
    public void deleteDynamic(int pos, long id) {
        this.pos = pos;
        mViewModel.deleteDynamic(id);
    }

    private String uid;


    /**
     * The visible flag gates the refresh event in dataObserver.
     */
    @Override
    public void setUserVisibleHint(boolean isShow) {
        super.setUserVisibleHint(isShow);
        this.isShow = isShow;
    }


    /**
     * Reload from the first page, removing footers first, so that a load-more footer from a
     * finished list does not stay after the reload.
     */
    @Override
    public void pageReload() {
        page = 0;
        isRefresh = true;
        isFirstTime = false;

        dynamicAdapter.removeAllFooterView();
        fetchData(page);
    }

    /**
     * Callback of the base class's paging; the page it passes is sent to the view model unchanged.
     */
    @Override
    public void onFetchData(int page) {
        mViewModel.getFindDynamicNew(page);
    }

    /**
     * Clears the playing row's icon and sets lastPlayPoi to -1 with isPlayComplete true, so the
     * next tap on the same clip replays it from the URL; the local MediaPlayer, if any, is
     * released and dropped.
     */
    @Override
    public void onstopPlay() {
        super.onstopPlay();
        if (dynamicAdapter != null) {
            if (lastPlayPoi != -1) {
                if (lastPlayPoi < dynamicAdapter.getData().size()) {
                    dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
                    dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
                }
                lastPlayPoi = -1;
            }
        }
        isPause = true;
        isPlayComplete = true;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Resets the local MediaPlayer but keeps the instance; isPause is set so a later tap does not
     * pause a clip that is no longer playing.
     */
    @Override
    public void onStop() {
        super.onStop();
        isPause = true;
        if (player != null) {
            player.reset();
        }
    }


    /**
     * Releases the players, stops the spinner and drops every pending refreshHandler message and
     * runnable, so that delayed redraws and reloads never run after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 安全释放播放器资源
        releasePlayer();
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        refreshHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Uses the looper of the thread that creates the fragment. Message 1 redraws the whole list,
     * message 2 asks the view model for the current page, and message 3 does a full reload through
     * fetchData with the footers removed. The follow and like observers send theirs after an 800
     * ms delay.
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                dynamicAdapter.notifyDataSetChanged();
            }
            if (msg.what == 2) {
                mViewModel.getFindDynamicNew(page);
            }
            if (msg.what == 3) {
                isRefresh = true;
                isFirstTime = false;
                dynamicAdapter.removeAllFooterView();
                fetchData(page);
            }
            return false;
        }
    });

    private void showSelectPhotoDialog() {

        ImagePicker.withMulti(new CustomImgPickerPresenter2())
                .setMaxCount(9)                 // 图片最多选择数量
                .setColumnCount(4)              // 图片选择列数
                .mimeTypes((MimeType.ofAll())) // 数据类型
                .showCamera(true)               // 是否包含拍照
                .setPreview(true)               // 图片选择是否可预览
                .setPreviewVideo(false)         // 视频选择是否可预览
                .setVideoSinglePick(true)       // 视频时是否单选
                .setSinglePickImageOrVideoType(true) // 单选时是区分图片还是视频
                .setSinglePickWithAutoComplete(true) //选择视频时是否立即回调
                .setOriginal(true)              // 设置图片是否可选原图
                .setDefaultOriginal(true)       // 设置默认原图
                .setSelectMode(0);             // 图片选择类型

        // Opens the publish screen with a null draft; this is the path taken when no saved draft
        // exists.
        PublishDynamicActivity.start(getContext(), null);
    }

    /**
     * Leaving the screen stops video and voice and clears the playing row's icon. The voice
     * listener is removed before stopVoice, so any callback that stopVoice fires no longer reaches
     * this fragment; isPlayComplete true makes the next tap on the same clip replay it.
     */
    @Override
    public void onPause() {
        super.onPause();
        DynamicVideoManager.getInstance().stopPlay();
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(null);
        if (lastPlayPoi >= 0) {
            if (dynamicAdapter != null && dynamicAdapter.getData() != null && lastPlayPoi < dynamicAdapter.getData().size()) {
                dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
                dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
            }
        }
        VoicePlayerUtils.getInstance().stopVoice();
        isPause = true;
        isPlayComplete = true;
    }

    // 是否已初始化播放器
    private boolean isPlayerInitialized = false;

    /**
     * 安全地释放播放器资源
     */
    private void safeReleasePlayer() {
        // The shared audio player is reset, without release, only if onResume has run since the
        // last release; the finally block clears that flag even after an exception. Because every
        // scroll-state change comes here, only the first one after a resume resets that player,
        // while the voice player, the video manager and onstopPlay run every time.
        try {
            // 检查IjkPlayer是否已初始化
            IjkAudioPlayerManager ijk = IjkAudioPlayerManager.getInstance();
            if (ijk != null && isPlayerInitialized && isPlayerAvailable(ijk)) {
                // 检查是否正在播放
                if (ijk.isPlaying()) {
                    ijk.pause();
                }
                ijk.reset();
                // 注意：这里不调用release()，因为是单例模式，只释放状态
            }

            // 处理VoicePlayerUtils
            VoicePlayerUtils voicePlayerUtils = VoicePlayerUtils.getInstance();
            if (voicePlayerUtils != null) {
                voicePlayerUtils.stopVoice();
                voicePlayerUtils.releaseMediaPlayer();
                voicePlayerUtils.setOnVoicePlayListener(null);
            }

            // 处理视频播放管理器
            DynamicVideoManager videoManager = DynamicVideoManager.getInstance();
            if (videoManager != null) {
                videoManager.stopPlay();
            }

            // 停止本地状态
            onstopPlay();

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // 确保标记为未初始化状态
            isPlayerInitialized = false;
        }
    }

    /**
     * 播放器是否可用
     */
    private boolean isPlayerAvailable(IjkAudioPlayerManager player) {
        // Only checks for null; any non-null player counts as available.
        if (player == null) {
            return false;
        }
        return player != null;
    }

    /**
     * Public entry used by the scroll listener and onDestroy; all the work is in
     * safeReleasePlayer.
     */
    public void releasePlayer() {
        safeReleasePlayer();
    }
}
