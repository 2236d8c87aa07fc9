/*
 * Shows a paged, pull-to-refresh feed of dynamics and handles what users do on its rows: likes,
 * follows, greetings, deletes, the image viewer, video auto-play and voice playback. Requests go
 * through the SquareViewModel, and results come back as LiveBus events subscribed in dataObserver.
 * setDynamicList merges each list result into the adapter according to page, isRefresh and
 * isFirstTime. Several fields carry state from a tap to the event that answers it: pos and
 * mPosition pick the row a later result updates, mDynamicNewEntity holds the user being greeted,
 * and lastPlayPoi, url, isPause and isPlayComplete track the voice clip in play. refreshHandler
 * delays redraws, reloads and video auto-play, and onDestroy clears it.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.animation.ObjectAnimator;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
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
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;
import com.lannetro.soundscape.ui.model.SquareViewModel;
import com.lannetro.soundscape.imageutil.CustomImgPickerPresenter2;
import com.lannetro.soundscape.utils.DynamicListener;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.NetworkUtils;
import com.lannetro.soundscape.utils.PlayVideoActivity;
import com.lannetro.soundscape.utils.ScreenUtils;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.utils.video.DynamicVideoManager;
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

/**
 * Acts as the refresh layout's listener for pull-down and load-more, and as the DynamicListener
 * that row widgets call for praise, follow, sticky and delete actions.
 */
public class FollowDynamicFragment extends AbstractCommonViewFragment<SquareViewModel> implements OnRefreshLoadMoreListener, DynamicListener {

    /**
     * Argument key that getInstance writes and getIntentData reads back as the feed type.
     */
    public static final String DYNAMIC_TYPE = "dynamic_type";
    private RecyclerView rvDynamic;
    private LinearLayoutManager manager;
    private SmartRefreshLayout srlDynamic;
    private DynamicNewAdapter2 dynamicAdapter;
    /**
     * Zero-based page index sent to getFollowDynamicNew. Refresh paths reset it to 0, and
     * onLoadMore raises it by one before each request.
     */
    private int page = 0;
    private int type;
    /**
     * True when the next list result should replace the adapter data, false when it should be
     * appended after a load-more.
     */
    private boolean isRefresh = false;
    /**
     * True while no voice clip is playing, whether paused, finished or never started. The audio
     * tap handler flips it to choose between pause and resume.
     */
    private boolean isPause = true;
    /**
     * Voice URL most recently started. A tap on a row whose first voice URL equals this one
     * toggles pause and resume instead of starting a new clip.
     */
    private String url;

    private ViewGroup viewGroup;
    private SVGAParser parser;
    private SVGAImageView svgaImageView;
    private FrameLayout title_container;
    /**
     * Pixel size of the like animation view, from 50 dp. praise uses it to centre the animation
     * over the tapped button.
     */
    private int svgWidth;
    private int svgHeight;
    private LinearLayout ll_null;
    /**
     * Adapter position of the last row tapped or whose audio was toggled. The follow-success
     * observer updates the row at this index.
     */
    private int mPosition;
    /**
     * Holds the parsed id of the dynamic whose follow button was last tapped.
     */
    public int dynamicId;
    /**
     * True until the first refresh or load-more. While true, setDynamicList takes its first-load
     * branch.
     */
    public boolean isFirstTime = true;
    /**
     * Set when a like event bumps a row's count, and cleared when the image viewer opens for a
     * different dynamic. It stops the viewer from sending a second like for the same dynamic.
     */
    private Boolean isBool = false;
    private MediaPlayer player;
    /**
     * True when the current clip has ended or been stopped, so the next tap on the same URL
     * replays it from the start instead of resuming.
     */
    private boolean isPlayComplete = true;
    /**
     * Position of the row whose play icon was last set, or -1 for none. It is cleared on the old
     * row before another row starts.
     */
    private int lastPlayPoi = -1;
    private VoicePlayerUtils.OnVoicePlayListener voicePlayListener;
    /**
     * Dynamic id of the item last opened in the image viewer, used to detect a switch to a
     * different dynamic.
     */
    private String lastposition = "";
    private ObjectAnimator objectAnimator;
    private ImageView iv_loads;
    private boolean isPlayerInitialized = false;
    private DynamicNewEntity mDynamicNewEntity;

    /**
     * Builds the fragment with the feed type stored in its arguments Bundle under DYNAMIC_TYPE.
     */
    public static FollowDynamicFragment getInstance(int type) {
        FollowDynamicFragment sf = new FollowDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DYNAMIC_TYPE, type);
        sf.setArguments(bundle);
        return sf;
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment, which is the main
     * thread for fragments. Runnables posted with postDelayed bypass this Callback, so they never
     * hit the what-code checks.
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 1 rebinds every row after a like count changed. Message 3 reloads from
            // page 0 as a refresh after follow state changed. Returning false lets the
            // Handler's own handleMessage run as well.
            if (msg.what == 1) {
                dynamicAdapter.notifyDataSetChanged();
            }
            if (msg.what == 3) {
                page = 0;
                isRefresh = true;
                isFirstTime =false;
                dynamicAdapter.removeAllFooterView();
                mViewModel.getFollowDynamicNew(page);
            }
            return false;
        }
    });

    @Override
    protected void getIntentData(@Nullable Bundle savedInstanceState) {
        super.getIntentData(savedInstanceState);
        // Reads the type from the given Bundle, or -1 when the key is absent. The value later
        // becomes the root view's tag.
        type = savedInstanceState.getInt(DYNAMIC_TYPE, -1);
        LogUtils.e("dynamic_type",type + "dynamic_type");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.follow_dynamic_fragment;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initRecyclerView();
        initRefresh();
        // A MediaPlayer is created here, and onStop resets it and onstopPlay releases it. Voice
        // clips play through the shared VoicePlayerUtils instance.
        player = new MediaPlayer();
        // decodeFromAssets runs asynchronously, so the like animation view has no drawable until
        // onComplete sets one. If decoding fails, onError leaves it blank.
        parser = SVGAParser.Companion.shareParser();
        svgWidth = ScreenUtils.Companion.dip2px(getContext(), 50);
        svgHeight = ScreenUtils.Companion.dip2px(getContext(), 50);
        svgaImageView = new SVGAImageView(getContext());
        // Keeps the last frame after stopping, and with setLoops(1) the animation plays once.
        // onFinished then hides the view.
        svgaImageView.setClearsAfterStop(false);
        ll_null = getViewById(R.id.ll_null);
        title_container = getViewById(R.id.title_container);
        svgaImageView.setLoops(1);
        parser.decodeFromAssets("dianzan.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaImageView.setImageDrawable(drawable);
            }

            @Override
            public void onError() {

            }
        });
        svgaImageView.setCallback(new SVGACallback() {

            @Override
            public void onFinished() {
                svgaImageView.setVisibility(View.GONE);

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }

        });

        // Follow button handler: it toggles follow by the row's is_follow flag. It also posts the
        // dynamic id on notify_prise, whose observer marks that row liked and raises its like
        // count by one.
        dynamicAdapter.setCallback(new DynamicNewAdapter2.FollowClickCallback() {
            @Override
            public void onFollowClick(DynamicNewEntity dynamicNewEntity) {
                // parseInt throws on an empty or non-numeric dynamic id.
                dynamicId = Integer.parseInt(dynamicNewEntity.getDynamicid());
                LiveBus.getDefault().absPostEvent("notify_prise", dynamicId);
                if (dynamicNewEntity.getIs_follow() == 1) {
                    mViewModel.getCancleFollow(dynamicNewEntity.getInfo().getUid());
                } else {
                    mViewModel.Addfollow(dynamicNewEntity.getInfo().getUid());
                }
            }
        });

        // Callbacks for opening the full-screen photo viewer, either from a multi-image grid or
        // from a single image. PhotoViewer.INSTANCE is one shared object, so every flag set here
        // stays in place until the next row overwrites it.
        dynamicAdapter.setDynamicImgCallback(new DynamicNewAdapter2.DynamicImgCallback() {
            @Override
            public void onDynamicImgCallback(BaseQuickAdapter adapter, View view, int pos, DynamicNewEntity item, BaseViewHolder helper) {
                    // Opening a different dynamic clears isBool so that its like button works
                    // again in the viewer. Reopening the same dynamic keeps the flag.
                    if (!TextUtils.equals(lastposition, item.getDynamicid())){
                        lastposition = item.getDynamicid();
                        isBool = false;
                    }
                    RecyclerView rv_dynamic_images = helper.getView(R.id.rv_dynamic_images);
                    // The heart button is hidden when the post belongs to the signed-in user, by
                    // comparing uids as text.
                    if (TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                        PhotoViewer.INSTANCE.setShowHeart(false);
                    } else {
                        PhotoViewer.INSTANCE.setShowHeart(true);
                    }
                    // is_praise is compared as text against "1". Either way, the viewer gets the
                    // current upnum string to display.
                    if (TextUtils.equals(item.getIs_praise() + "", "1")) {
                        PhotoViewer.INSTANCE.setThumbUp(true);
                        PhotoViewer.INSTANCE.setData(item.getUpnum());
                    } else {
                        PhotoViewer.INSTANCE.setThumbUp(false);
                        PhotoViewer.INSTANCE.setData(item.getUpnum());
                    }
                    // The image list is configured and started first, then onImgCallback attaches
                    // the heart, like and more listeners for this item.
                    onDynamicImgCallbackHelp(item, rv_dynamic_images, pos);
                    onImgCallback(item, helper);
            }

            // Same viewer setup as above, but for a single image shown in the iv_dynamic_play
            // view.
            @Override
            public void ononeCallback(DynamicNewEntity item, BaseViewHolder helper) {
                    if (!TextUtils.equals(lastposition, item.getDynamicid())){
                        lastposition = item.getDynamicid();
                        isBool = false;
                    }
                    ImageView rv_dynamic_images = helper.getView(R.id.iv_dynamic_play);
                    if (TextUtils.equals(item.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                        PhotoViewer.INSTANCE.setShowHeart(false);
                    } else {
                        PhotoViewer.INSTANCE.setShowHeart(true);
                    }
                    if (TextUtils.equals(item.getIs_praise() + "", "1")) {
                        PhotoViewer.INSTANCE.setThumbUp(true);
                        PhotoViewer.INSTANCE.setData(item.getUpnum());
                    } else {
                        PhotoViewer.INSTANCE.setThumbUp(false);
                        PhotoViewer.INSTANCE.setData(item.getUpnum());
                    }
                    ononeCallbackHelp(item, rv_dynamic_images);
                    onImgCallback(item, helper);
            }
        });
        // Stores the row position in the shared pos field before asking for the delete. The
        // delete-result observer later removes the row at pos.
        dynamicAdapter.setDelCallback(new DynamicNewAdapter2.DelCallback() {
            @Override
            public void onDelDynamicCallback(int pos, String dynamicid) {
                FollowDynamicFragment.this.pos = pos;
                mViewModel.deleteDynamic(StringUtil.parseInt(dynamicid));
            }
        });

        // Opens the video activity with the first video's URL and the whole entity. The item must
        // have at least one video, or get(0) throws.
        dynamicAdapter.setDynamicVideoCallback((uid, nickname, item) -> {
            Intent intent = new Intent(getContext(), PlayVideoActivity.class);
            intent.putExtra("url", item.getVideo().get(0).getVideourl());
            intent.putExtra("DynamicNewEntity", item);
            startActivity(intent);
        });
        // Voice rows pass their adapter position so that the play icon of that row can be updated.
        dynamicAdapter.setDynamicAudioCallback((uid, nickname, item, currentPosition) -> {
            onDynamicAudioCallbackHelp(item, currentPosition);
        });

        // Greeting tap: it keeps the entity for the no-disturb result observer, then asks for the
        // other user's setting under a follow-feed event key. The observer decides whether a chat
        // opens.
        dynamicAdapter.setHelloCallback(mDynamicNewEntity -> {
            this.mDynamicNewEntity = mDynamicNewEntity;
            mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_FOLLOW,
                    String.valueOf(mDynamicNewEntity.getInfo().getUid()));

        });

        rvDynamic.setAdapter(dynamicAdapter);
        // Keeps up to 13 off-screen rows bound, so scrolling back does not rebind them or reload
        // their media.
        rvDynamic.setItemViewCacheSize(13);
        isFirstTime = true;
        // The like animation view is added to the root view. praise later casts its layout params
        // to RelativeLayout params, which only works if this root is a RelativeLayout.
        viewGroup = getViewById(R.id.root);
        viewGroup.setTag(type);
        viewGroup.addView(svgaImageView);
        // Any scroll state change, including the start of a drag, stops the voice and video
        // players and resets the voice row state through releasePlayer.
        rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                releasePlayer();
            }
        });

        // Added after the release listener, so when scrolling goes idle the release runs first and
        // playVideo then picks the row to auto-play.
        rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Posts false when row 0 is fully visible and true when row 1 is the first fully
                // visible row. Other positions post nothing, so the last posted value stands.
                if (firstPos == 0) {
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_SHOW_VIEW, false);
                } else if (firstPos == 1) {
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_SHOW_VIEW, true);
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVideo();
                }
            }
        });
        iv_loads = getViewById(R.id.iv_loads);
        // Spinner shown while the first page loads: one full turn every 3000 ms at a constant
        // speed, repeated until the list observer cancels it.
        objectAnimator = ObjectAnimator.ofFloat(iv_loads, "rotation", 360f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(3000);
        // Starts the spinner only when a network is available. Otherwise it hides the spinner at
        // once.
        setNoNetState();
    }

    /**
     * Picks the first mostly visible row that has a video, shows and starts its PlayVideoView, and
     * stops and hides the video view in every other attached child.
     */
    private void playVideo() {
        try {
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            List<DynamicNewEntity> data = dynamicAdapter.getData();
            // Child 0 is the first visible row and child (last - first) is the last one. Their
            // edges show how far each row sticks out of the list.
            int firstItemShowTop = rvDynamic.getChildAt(0).getTop();
            int lastItemShowBottom = rvDynamic.getChildAt(lastVisibleItemPosition - firstVisibleItemPosition).getBottom() - rvDynamic.getHeight();
            int startPosition = firstVisibleItemPosition;
            // A row more than 200 px out of view is skipped. For example, with rows 3 to 6
            // visible, a top of -250 and a bottom 300 px below the list, only rows 4 and 5 are
            // checked.
            if (firstItemShowTop < -200) {
                startPosition++;
            }
            if (lastItemShowBottom > 200) {
                lastVisibleItemPosition--;
            }
            DynamicNewEntity.VideoBean videoBean = null;
            int trueIndex = -1;
            // The scan stops at the first row whose video list is not empty and at the end of the
            // adapter data. Only that row's first video is played.
            for (int i = startPosition; i <= lastVisibleItemPosition; i++) {
                if (data.size() <= i) {
                    break;
                }
                DynamicNewEntity dynamicNewEntity = data.get(i);
                List<DynamicNewEntity.VideoBean> video = dynamicNewEntity.getVideo();
                if (video != null && video.size() > 0) {
                    videoBean = video.get(0);
                    trueIndex = i;
                    break;
                }
            }
            // When no candidate row has a video, every attached child's video view is stopped and
            // hidden.
            if (videoBean == null) {
                for (int i = 0; i < rvDynamic.getChildCount(); i++) {
                    View child = rvDynamic.getChildAt(i);
                    PlayVideoView fl_video = child.findViewById(R.id.fl_video);
                    fl_video.stopPlay();
                    fl_video.setVisibility(View.GONE);
                }
            } else {
                // Converts the adapter position into a child index, assuming children run in
                // adapter order from the first visible row. For example, trueIndex 5 with first
                // visible 3 gives child 2.
                int current = trueIndex - firstVisibleItemPosition;
                for (int i = 0; i < rvDynamic.getChildCount(); i++) {
                    View child = rvDynamic.getChildAt(i);
                    PlayVideoView fl_video = child.findViewById(R.id.fl_video);
                    if (i == current) {
                        fl_video.setVisibility(View.VISIBLE);
                        // A view already playing the same URL is left running, so an idle scroll
                        // does not restart the clip.
                        if (fl_video.isPlaying() && TextUtils.equals(fl_video.currentUrl, videoBean.getVideourl())) {
                            continue;
                        }
                        ImageView imageView = child.findViewById(R.id.iv_dynamic_image_main_body);
                        Drawable drawable = imageView.getDrawable();
                        fl_video.startPlay(videoBean.getVideourl(), videoBean.getImageurl(), drawable);
                    } else {
                        fl_video.stopPlay();
                        fl_video.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // list not laid out yet; auto-play is skipped
        }
    }


    /**
     * Attaches this fragment as both refresh and load-more listener, so pull-down calls onRefresh
     * and scrolling to the end calls onLoadMore.
     */
    private void initRefresh() {
        srlDynamic = getViewById(R.id.srl_dynamic);
        srlDynamic.setOnRefreshLoadMoreListener(this);
        srlDynamic.setRefreshHeader(new TomatoHeader(getActivity()));
    }

    /**
     * Builds the list, its layout manager and the adapter, and wires row and child clicks. It runs
     * before initView registers the other adapter callbacks, because those need dynamicAdapter to
     * exist.
     */
    private void initRecyclerView() {
        rvDynamic = getViewById(R.id.rv_dynamic);
        manager = new LinearLayoutManager(getContext());

        // Thin divider between rows, inset 16 dp on both sides.
        HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(getContext())
                .margin(DensityUtils.dp2px(getContext(), 16), DensityUtils.dp2px(getContext(), 16))
                .color(getResources().getColor(R.color.color_0DFFFFFF))
                .build();
        rvDynamic.addItemDecoration(build);
        rvDynamic.setLayoutManager(manager);
        // setHasFixedSize lets the list skip relayout when items change. Turning off change
        // animations stops notifyItemChanged, such as the play_status updates, from cross-fading
        // the row.
        rvDynamic.setHasFixedSize(true);
        ((SimpleItemAnimator) rvDynamic.getItemAnimator()).setSupportsChangeAnimations(false);

        dynamicAdapter = new DynamicNewAdapter2("all_dynamic");


        rvDynamic.setAdapter(dynamicAdapter);
        rvDynamic.setItemViewCacheSize(13);

        // Child-view clicks: the row position goes into mPosition before acting, so a later follow
        // result updates this row.
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPosition = position;
            DynamicNewEntity dynamicNewEntity = (DynamicNewEntity) adapter.getItem(position);

            // A heart button whose beckon status is "1" opens a chat with the user. Otherwise, a
            // beckon is sent if the dynamic id is not empty.
            if (view.getId() == R.id.rll_heartbeat) {
                if (TextUtils.equals(dynamicNewEntity.getBeckon_status(), "1")) {
                    int roomType = 0;
                    // An empty room status counts as room type 0. A non-numeric value makes
                    // parseInt throw.
                    if (!TextUtils.isEmpty(dynamicNewEntity.getInfo().getUser_room_status())) {
                        roomType = Integer.parseInt(dynamicNewEntity.getInfo().getUser_room_status());
                    }
                    CcProxy.startImChatActivity(dynamicNewEntity.getInfo().getUid(), dynamicNewEntity.getInfo().getNickname(), roomType);
                } else {
                    if (!TextUtils.equals(dynamicNewEntity.getDynamicid(), "")) {
                        mViewModel.beckoning(dynamicNewEntity.getInfo().getUid(), Integer.parseInt(dynamicNewEntity.getDynamicid()));
                    }
                }
            } else if (view.getId() == R.id.tvLikeNum) {
                // Like count tap: it cancels the like if is_praise is 1 and adds one otherwise.
                // Result events are handled in dataObserver.
                if (dynamicNewEntity.getIs_praise() == 1) {
                    mViewModel.cancelPraise(0, dynamicNewEntity.getDynamicid());
                } else {
                    mViewModel.addPraise(0, dynamicNewEntity.getDynamicid(), 1);
                }
            } else if (view.getId() == R.id.tvCommentNum) {
                // A comment tap and a whole-row tap both open the detail screen with the numeric
                // dynamic id. An empty id is ignored.
                if (!TextUtils.equals("", dynamicNewEntity.getDynamicid())) {
                    Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                    intent.putExtra("dynamic_id", Integer.parseInt(dynamicNewEntity.getDynamicid()));
                    getContext().startActivity(intent);
                }
            } else if (view.getId() == R.id.ivHead) {
                CcProxy.startUserDetailsActivity(dynamicNewEntity.getInfo().getUid(), 1);

            } else if (view.getId() == R.id.ivLive) {
                EnterRoomHelper.enterRoom(getActivity(), dynamicNewEntity.getInfo().getUser_track_rid() + "", dynamicNewEntity.getInfo().getUser_track_room_type());
            }


        });

        // A tap on the row itself opens the same detail screen as the comment count.
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                DynamicNewEntity dynamicNewEntity = (DynamicNewEntity) adapter.getItem(position);
                if (!TextUtils.equals("", dynamicNewEntity.getDynamicid())) {
                    Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                    intent.putExtra("dynamic_id", Integer.parseInt(dynamicNewEntity.getDynamicid()));
                    getContext().startActivity(intent);
                }

            }
        });

    }

    /**
     * First load asks for page 0 while isFirstTime is still true, so the result takes the
     * first-load branch of setDynamicList.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        mViewModel.getFollowDynamicNew(page);
    }


    /**
     * Attaches the heart, like and more listeners to the shared PhotoViewer for this item. Each
     * opening replaces the listeners from the previous one.
     */
    private void onImgCallback(DynamicNewEntity dynamicNewEntity, BaseViewHolder helper) {
        PhotoViewer.INSTANCE.setCardiacListener(new CardiacListener() {
            @Override
            public void CardiacListener() {
                // The holder's position is read when the heart is tapped, not when the viewer
                // opened. The row is marked beckoned and redrawn locally before the request is
                // sent.
                int adapterPosition = helper.getAdapterPosition();
                dynamicAdapter.getData().get(adapterPosition).setBeckon_status("1");
                dynamicAdapter.notifyItemChanged(adapterPosition);
                mViewModel.beckoning(dynamicNewEntity.getInfo().getUid(), StringUtil.parseInt(dynamicNewEntity.getDynamicid()));
            }
        });
        PhotoViewer.INSTANCE.setMGiveLikeListener(new GiveLikeListener() {
            @Override
            public void GiveLikeListener(View mPhotoView) {
                // A like is refused with a toast when the item is already liked, or when isBool
                // shows a like event already counted this dynamic.
                if (TextUtils.equals(dynamicNewEntity.getIs_praise() + "", "1")) {
                    ToastUtil.showToast("您已经点过赞了");
                } else {
                    if (isBool){
                        ToastUtil.showToast("您已经点过赞了");
                        PhotoViewer.INSTANCE.setThumbUp(true);

                    }else {
                        // Shows the raised count in the viewer at once. An upnum of "12" shows 13,
                        // and an empty upnum shows 1. The server call follows.
                        if (!TextUtils.equals(dynamicNewEntity.getUpnum(),"")) {
                            int likeCount = StringUtil.parseInt(dynamicNewEntity.getUpnum()) + 1;
                            ((TextView)mPhotoView.findViewById(R.id.tv_give_like)).setText("已赞" + likeCount);
                        }else {
                            ((TextView)mPhotoView.findViewById(R.id.tv_give_like)).setText("已赞" + 1);
                        }
                        mViewModel.addPraise(0, dynamicNewEntity.getDynamicid(), 1);
                    }
                }
            }
        });
        // The more button opens the report dialog. Its report action opens a full-width dialog
        // anchored at the bottom for this dynamic.
        PhotoViewer.INSTANCE.setMMoreAndMoreListener(new MoreAndMoreListener() {
            @Override
            public void MoreAndMoreListener() {
                ReportDialog reportDialog = new ReportDialog(getContext(), true);
                reportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                    @Override
                    public void onFocusOnClick() {

                    }

                    @Override
                    public void onCancelFocusOnClick() {

                    }

                    @Override
                    public void onReportClick() {
                        BottomOtherJubaoDialog bottomOtherJubaoDialog = new BottomOtherJubaoDialog(getContext(), dynamicNewEntity.getDynamicid(), "");
                        bottomOtherJubaoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = bottomOtherJubaoDialog.getWindow().getAttributes();
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        bottomOtherJubaoDialog.getWindow().setAttributes(lp);
                        bottomOtherJubaoDialog.getWindow().setGravity(Gravity.BOTTOM);
                        bottomOtherJubaoDialog.show();
                    }
                });
                reportDialog.show();
            }

        });
    }


    /**
     * Starts the multi-image viewer on image pos, using each photo's big URL and the grid as the
     * source container. It does nothing when the item has no photos.
     */
    private void onDynamicImgCallbackHelp(DynamicNewEntity item, RecyclerView rv_dynamic_images, int pos) {
        if (item.getPhoto() != null && item.getPhoto().size() > 0) {
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < item.getPhoto().size(); i++) {
                strings.add(item.getPhoto().get(i).getPhotobigurl());
            }

            // The long-click handler opens the same report flow as the more button.
            PhotoViewer.INSTANCE.setData(strings)
                    .setImgContainer(rv_dynamic_images)
                    .setOnPhotoViewerCreatedListener(() -> {
                        return null;
                    })
                    .setOnLongClickListener(viewP -> {
                        ReportDialog reportDialog = new ReportDialog(getContext(), true);
                        reportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                            @Override
                            public void onFocusOnClick() {

                            }

                            @Override
                            public void onCancelFocusOnClick() {

                            }

                            @Override
                            public void onReportClick() {
                                BottomOtherJubaoDialog bottomOtherJubaoDialog = new BottomOtherJubaoDialog(getContext(), item.getDynamicid(), "");
                                bottomOtherJubaoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                WindowManager.LayoutParams lp = bottomOtherJubaoDialog.getWindow().getAttributes();
                                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                bottomOtherJubaoDialog.getWindow().setAttributes(lp);
                                bottomOtherJubaoDialog.getWindow().setGravity(Gravity.BOTTOM);
                                bottomOtherJubaoDialog.show();
                            }
                        });
                        reportDialog.show();
                    })
                    .setCurrentPage(pos)
                    .setShowImageViewInterface((imageView, url) -> {
                        // Image loads are skipped once the fragment is detached, because
                        // Glide.with(this) needs an attached fragment.
                        if (!isAdded()) return;
                        Glide.with(this).load(url).fitCenter().into(imageView);
                    })
                    .start((AppCompatActivity) getActivity());
        }
    }


    /**
     * Single-image viewer: it needs at least one photo whose big URL is not empty, and it always
     * opens at page 0.
     */
    private void ononeCallbackHelp(DynamicNewEntity item, ImageView rv_dynamic_images) {
        if (item.getPhoto() != null && item.getPhoto().size() > 0
                && !TextUtils.equals("", item.getPhoto().get(0).getPhotobigurl())
        ) {
            PhotoViewer.INSTANCE.setClickSingleImg(item.getPhoto().get(0).getPhotobigurl(), rv_dynamic_images)
                    .setShowImageViewInterface((imageView, url) -> {
                        if (!isAdded()) return;
                        Glide.with(this).load(url).fitCenter().into(imageView);
                    })
                    .setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public void onLongClick(View v) {
                            ReportDialog reportDialog = new ReportDialog(getContext(), true);
                            reportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                                @Override
                                public void onFocusOnClick() {

                                }

                                @Override
                                public void onCancelFocusOnClick() {

                                }

                                @Override
                                public void onReportClick() {
                                    BottomOtherJubaoDialog bottomOtherJubaoDialog = new BottomOtherJubaoDialog(getContext(), item.getDynamicid(), "");
                                    bottomOtherJubaoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                    WindowManager.LayoutParams lp = bottomOtherJubaoDialog.getWindow().getAttributes();
                                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    bottomOtherJubaoDialog.getWindow().setAttributes(lp);
                                    bottomOtherJubaoDialog.getWindow().setGravity(Gravity.BOTTOM);
                                    bottomOtherJubaoDialog.show();
                                }
                            });
                            reportDialog.show();
                        }
                    })
                    .setCurrentPage(0)
                    .start((AppCompatActivity) getActivity());
        }
    }

    /**
     * Toggles voice playback for the row at pos, keeping the row play icons and the shared voice
     * player in step through url, isPause and isPlayComplete.
     */
    private void onDynamicAudioCallbackHelp(DynamicNewEntity item, int pos) {
        mPosition = pos;

        // When a different row is tapped, the old row's icon is turned off with a play_status
        // payload and lastPlayPoi moves, even if the new item has no voice URL.
        if (this.lastPlayPoi != pos) {
            List<DynamicNewEntity> data = dynamicAdapter.getData();
            if (data != null && lastPlayPoi != -1 && lastPlayPoi < data.size()) {
                data.get(lastPlayPoi).setPlay(false);
                dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
            }
            this.lastPlayPoi = pos;
        }



        // Only the first voice entry is played. A missing or empty URL returns with nothing
        // started.
        List<DynamicNewEntity.VoiceBean> voiceArr = item.getVoice();
        if (voiceArr == null || voiceArr.isEmpty() || TextUtils.isEmpty(voiceArr.get(0).getVoiceurl())) {
            return;
        }
        String voiceUrl = voiceArr.get(0).getVoiceurl();
        DynamicNewEntity dynamicNewEntity = null;
        // The row's entity is read from the adapter at pos, so the icon change lands on the
        // adapter's copy.
        if (dynamicAdapter.getData() != null) {
            dynamicNewEntity = dynamicAdapter.getData().get(pos);
        }
        if (dynamicNewEntity == null) {
            return;
        }
        VoicePlayerUtils instance = VoicePlayerUtils.getInstance();
        if (instance != null) {
            instance.setOnVoicePlayListener(voicePlayListener);
            // Same URL: a playing clip is paused and marked not complete. A paused clip that
            // finished is replayed from the start, and one that was only paused is resumed.
            if (TextUtils.equals(url, voiceUrl)) {
                if (!isPause) {
                    isPause = true;
                    dynamicNewEntity.setPlay(false);
                    dynamicAdapter.notifyItemChanged(pos, "play_status");
                    instance.pauseVoice();
                    isPlayComplete = false;
                    return;
                } else {
                    isPause = false;
                    dynamicNewEntity.setPlay(true);
                    dynamicAdapter.notifyItemChanged(pos, "play_status");
                    if (isPlayComplete) {
                        instance.rePlayHttpVoice(voiceUrl);
                        isPlayComplete = false;
                        return;
                    } else {
                        instance.resumeVoice();
                        return;
                    }
                }
            }

            // New URL: the current clip stops, then this one starts streaming. The flags now mark
            // it as playing and not finished.
            url = voiceUrl;
            instance.stopVoice();
            dynamicNewEntity.setPlay(true);
            dynamicAdapter.notifyItemChanged(pos, "play_status");
            instance.playHttpVoice(url);
            isPause = false;
            isPlayComplete = false;
        }


    }

    /**
     * Starts the spinner only when a network is available. Otherwise it hides the spinner at once.
     */
    private void setNoNetState() {
        if (!NetworkUtils.isNetworkAvailable()) {
            iv_loads.setVisibility(View.GONE);
        } else {
            objectAnimator.start();
        }
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
    }

    /**
     * Registers the voice listener on each resume, since onPause detaches it. Keeping it in
     * voicePlayListener lets the audio tap handler reattach the same listener.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPlayerInitialized = true;
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(voicePlayListener = new VoicePlayerUtils.OnVoicePlayListener() {
            @Override
            public void onPrepared(String o) {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            // When a clip ends, isPause and isPlayComplete are both set, so the next tap on the
            // same URL replays it. The icon of the last played row is turned off if that row still
            // exists.
            @Override
            public void onCompletion() {
                isPause = true;
                isPlayComplete = true;
                if (lastPlayPoi >= 0 && dynamicAdapter != null && dynamicAdapter.getData() != null && lastPlayPoi < dynamicAdapter.getData().size()) {
                    dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
                    dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
                }

            }

            // An error resets the same way as completion, so a failed clip can be retried by
            // tapping it again.
            @Override
            public void onError(String error) {
                isPause = true;
                isPlayComplete = true;
                if (lastPlayPoi >= 0 && dynamicAdapter != null && dynamicAdapter.getData() != null && lastPlayPoi < dynamicAdapter.getData().size()) {
                    dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
                    dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
                }

            }

            @Override
            public void onBufferingUpdate(int percent) {

            }
        });

    }

    /**
     * Subscribes to every result event for the feed. Each observer is tied to this fragment's
     * lifecycle through observe(this, ...).
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Marks the row at mPosition as followed and redraws it. This assumes mPosition still
        // indexes the adapter data.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_FOLLOW_USER_RESULT, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer aBoolean) {
                dynamicAdapter.getData().get(mPosition).setIs_follow(1);
                ToastUtil.showToast("关注成功");
                dynamicAdapter.notifyItemChanged(mPosition);
            }
        });

        // An unfollow result schedules message 3 on refreshHandler, which reloads from page 0.
        LiveBus.getDefault().absSubscribe(mViewModel.getCancleFollow, FollowDataEntity.class).observe(this, data -> {
            if (data != null) {
                Message message = refreshHandler.obtainMessage();
                message.what = 3;
                // The reload is delayed 800 ms and starts again from page 0.
                refreshHandler.sendMessageDelayed(message, 800);
            }
        });


        // An external refresh request with true resets to page 0 and reloads. false is ignored.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_REFRESH_DYNAMIC, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    page = 0;
                    isRefresh = true;
                    isFirstTime =false;
                    if (dynamicAdapter != null) {
                        dynamicAdapter.removeAllFooterView();
                    }
                    mViewModel.getFollowDynamicNew(page);
                }
            }
        });

        // Answer to a greeting tap. Strangers who refuse stranger chat get a toast. Otherwise the
        // chat opens while the greeting count for the stored user is below its limit.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_FOLLOW, NoDisturbSettingEntity.class).observe(this, new Observer<NoDisturbSettingEntity>() {
            @Override
            public void onChanged(NoDisturbSettingEntity noDisturbSettingEntity) {
                if (noDisturbSettingEntity == null) {
                    LogUtils.d("LIM", "打招呼，接口数据错误");
                    return;
                }
                // is_friend 0 together with refuse_stranger_chat "1" blocks the chat. getConfinfo
                // must not be null here.
                if (noDisturbSettingEntity.getIs_friend() == 0
                        && TextUtils.equals(noDisturbSettingEntity.getConfinfo().getRefuse_stranger_chat(), "1")) {
                    ToastUtil.showToast("对方拒绝陌生人私信，请先添加好友。");
                } else {
                    if (mDynamicNewEntity == null || mDynamicNewEntity.getInfo() == null) {
                        LogUtils.d("LIM", "打招呼，数据错误");
                        return;
                    }
                    DynamicNewEntity.InfoBean info = mDynamicNewEntity.getInfo();
                    String chat_rag = info.getChat_rag();
                    int chat_rag_num = info.getChat_rag_num();
                    int chat_number = info.getChat_number();

                    int userRoomStatus = 0;
                    if (!TextUtils.isEmpty(info.getUser_room_status())) {
                        userRoomStatus = Integer.parseInt(info.getUser_room_status());
                    }
                    // For example, 2 greetings against a limit of 3 opens the chat and raises the
                    // local count to 3. The next tap then compares 3 < 3 and shows the too-many
                    // toast. getChatNum reports the greeting with the user's uid.
                    if (chat_rag_num < chat_number) {
                        CcProxy.startImChatActivity2(info.getUid() + "",
                                info.getNickname(), chat_rag, userRoomStatus);
                        mDynamicNewEntity.getInfo().setChat_rag_num(info.getChat_rag_num() + 1);

                        HashMap<String, String> param = new HashMap<>();
                        param.put("fuid", mDynamicNewEntity.getInfo().getUid() + "");
                        mViewModel.getChatNum(param);
                    } else {
                        ToastUtil.showToast("用户被打招呼次数过多，换个用户吧");
                    }
                }
            }
        });

        // The list result stops the spinner before setDynamicList merges the rows.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_GET_FOLLOW_DYNAMIC, List.class).observe(this, new Observer<List>() {
            @Override
            public void onChanged(List data) {
                objectAnimator.cancel();
                iv_loads.setVisibility(View.GONE);
                setDynamicList(data);
            }
        });

        // A successful delete removes the row at the shared pos field, redraws the list and posts
        // a follow-feed refresh notice.
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_DELETE_DYNAMIC, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse data) {
                if (data != null) {
                    ToastUtil.showToast("已删除");
                    dynamicAdapter.getData().remove(pos);
                    dynamicAdapter.notifyDataSetChanged();
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_FOLLOW_FRESH, true);
                }
            }
        });
        // Acts only while the page is visible to the user. It scrolls to the top and requests the
        // current page again with the current isRefresh value.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_INFORM_REFRESH_DYNAMIC, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                if (isShow) {
                    rvDynamic.smoothScrollToPosition(0);
                    mViewModel.getFollowDynamicNew(page);
                }
            }
        });

        // A follow result other than -1 shows a toast and schedules the same delayed page-0 reload
        // as an unfollow.
        LiveBus.getDefault().absSubscribe(mViewModel.follow, Integer.class).observe(this, integer -> {
            if (integer != -1) {
                ToastUtil.showLongToast("关注成功");
                Message message = refreshHandler.obtainMessage();
                message.what = 3;
                refreshHandler.sendMessageDelayed(message, 800);
            }
        });
        // A successful beckon shows a toast. false is ignored.
        LiveBus.getDefault().absSubscribe(mViewModel.beckoning, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtil.showLongToast("心动成功");
                }
            }
        });
        // A like result carries the dynamic id. It is reposted as a number on notify_prise so that
        // the matching rows are updated locally.
        LiveBus.getDefault().absSubscribe(mViewModel.addPraise, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String dynamicId) {
                if (!TextUtils.isEmpty(dynamicId)) {
                    ToastUtil.showLongToast("点赞成功");
                    LiveBus.getDefault().absPostEvent("notify_prise", Integer.parseInt(dynamicId));
                }
            }
        });

        // A cancelled like triggers autoRefresh, which calls onRefresh and reloads from page 0.
        LiveBus.getDefault().absSubscribe(mViewModel.cancelPraise, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtil.showLongToast("取消点赞");
                    srlDynamic.autoRefresh();
                }
            }
        });
        // Handles every like bump posted by the follow tap, the like result and other screens. The
        // redraw comes through message 1 after 800 ms.
        LiveBus.getDefault().absSubscribe("notify_prise", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer postion) {
                List<DynamicNewEntity> data = dynamicAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    // Rows are matched by dynamic id text, and every matching row is marked liked
                    // and has its count raised by one. An empty upnum counts as 0. A non-numeric one
                    // makes parseInt throw.
                    if (TextUtils.equals(data.get(i).getDynamicid(), postion + "")) {
                        dynamicAdapter.getData().get(i).setIs_praise(1);
                        String upnumText = dynamicAdapter.getData().get(i).getUpnum();
                        int upnum = (TextUtils.isEmpty(upnumText) ? 0 : Integer.parseInt(upnumText)) + 1;
                        dynamicAdapter.getData().get(i).setUpnum(upnum + "");
                        Message msg = refreshHandler.obtainMessage();
                        msg.what = 1;
                        refreshHandler.sendMessageDelayed(msg, 800);
                        isBool = true;
                    }

                }
            }
        });

        LiveBus.getDefault().absSubscribe(CommEventUtil.ADD_DYNAMIC_DEATIL, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                srlDynamic.autoRefresh();
            }
        });


        LiveBus.getDefault().absSubscribe(CommEventUtil.DEL_DYNAMIC_DEATIL, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                srlDynamic.autoRefresh();
            }
        });
        // Like bump sent from the video activity: the same update as notify_prise, but the id
        // arrives as text and is normalised through parseInt first.
        LiveBus.getDefault().absSubscribe(CommEventUtil.PLAY_VIDEO_ACTIVITY, String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String dynamicId) {



                List<DynamicNewEntity> data = dynamicAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).getDynamicid(), Integer.parseInt(dynamicId) + "")) {
                        dynamicAdapter.getData().get(i).setIs_praise(1);
                        String upnumText = dynamicAdapter.getData().get(i).getUpnum();
                        int upnum = (TextUtils.isEmpty(upnumText) ? 0 : Integer.parseInt(upnumText)) + 1;
                        dynamicAdapter.getData().get(i).setUpnum(upnum + "");
                        Message msg = refreshHandler.obtainMessage();
                        msg.what = 1;
                        refreshHandler.sendMessageDelayed(msg, 800);
                        isBool = true;
                    }
                }
            }
        });
    }

    /**
     * Merges a list result into the adapter. The choice of branch depends on isFirstTime, whether
     * the adapter already has items, page and isRefresh, and on whether data is null or empty.
     */
    private void setDynamicList(List data) {
            // A null result stops both the refresh and load-more indicators, then falls through to
            // the branches below, which treat null like an empty page.
            if (data == null){
                srlDynamic.finishLoadMore();
                srlDynamic.finishRefresh();
            }
        // First load: an empty result shows the empty view with a button that posts EVENT_CHANGE,
        // and hides the list and title. Otherwise the rows are set and shown.
        if (isFirstTime){
             if (data == null || data.size() == 0){
                 dynamicAdapter.setNewData(new ArrayList<>());
                 setEmptyView(dynamicAdapter, rvDynamic, R.mipmap.bg_no_data, "暂无动态", 0, "去全部看看", new Callback() {
                     @Override
                     public void onCallback() {
                         LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_CHANGE,true);
                     }
                 });
                 ll_null.setVisibility(View.VISIBLE);
                 rvDynamic.setVisibility(View.GONE);
                 title_container.setVisibility(View.GONE);
            }else {
                 rvDynamic.setVisibility(View.VISIBLE);
                 dynamicAdapter.setNewData(data);
                 ll_null.setVisibility(View.GONE);
                 title_container.setVisibility(View.VISIBLE);
            }

        }else {
            // The adapter already holds items. Page 0 either clears to the empty state or replaces
            // or appends rows. Later pages ignore an empty result and otherwise add rows.
            if (dynamicAdapter.getItemCount() > 0){
                // A result of fewer than 20 rows after a load-more counts as the last page. For
                // example, 12 rows append and then end load-more with no more data.
                if (page == 0){
                     if (data == null || data.size() == 0){
                         dynamicAdapter.setNewData(new ArrayList<>());
                         setEmptyView(dynamicAdapter, rvDynamic, R.mipmap.bg_no_data, "暂无动态", 0, "去全部看看", new Callback() {
                             @Override
                             public void onCallback() {
                                LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_CHANGE,true);
                             }
                         });
                         srlDynamic.finishLoadMore();
                         srlDynamic.finishRefresh();

                         ll_null.setVisibility(View.VISIBLE);
                         title_container.setVisibility(View.GONE);
                         rvDynamic.setVisibility(View.GONE);
                         return;

                     }
                    if (isRefresh) {
                        dynamicAdapter.setNewData(data);
                        srlDynamic.finishRefresh();
                    } else {
                        dynamicAdapter.addData(data);
                        srlDynamic.finishLoadMore();
                    }
                    if (!isRefresh && (data == null || data.size() < 20)) {
                        srlDynamic.finishLoadMoreWithNoMoreData();
                    }
                    ll_null.setVisibility(View.GONE);
                    title_container.setVisibility(View.VISIBLE);
                    rvDynamic.setVisibility(View.VISIBLE);

                }else {
                    // An empty later page only stops the indicators, so rows already loaded stay
                    // on screen.
                    if (data == null || data.size() == 0){
                        srlDynamic.finishLoadMore();
                        srlDynamic.finishRefresh();
                        return;
                    }
                    if (isRefresh) {
                        dynamicAdapter.setNewData(data);
                        srlDynamic.finishRefresh();
                    } else {
                        dynamicAdapter.addData(data);
                        srlDynamic.finishLoadMore();
                        if (data == null || data.size() < 20) {
                            srlDynamic.finishLoadMoreWithNoMoreData();
                        }
                    }
                    title_container.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                    rvDynamic.setVisibility(View.VISIBLE);

                }
            }else {
                // The adapter is empty: footers are removed first, then the same empty-state or
                // fill logic as above runs. The title container is left as it was in the empty
                // case.
                dynamicAdapter.removeAllFooterView();
                if (data == null || data.size() == 0) {
                    if (isRefresh) {
                        srlDynamic.finishRefresh();
                    } else {
                        srlDynamic.finishLoadMore();
                    }
                    dynamicAdapter.setNewData(new ArrayList<>());
                    setEmptyView(dynamicAdapter, rvDynamic, R.mipmap.bg_no_data, "暂无动态", 0, "去全部看看", new Callback() {
                        @Override
                        public void onCallback() {
                            LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_CHANGE,true);
                        }
                    });
                    ll_null.setVisibility(View.VISIBLE);
                    rvDynamic.setVisibility(View.GONE);

                } else {
                    if (isRefresh) {
                        dynamicAdapter.setNewData(data);
                        srlDynamic.finishRefresh();
                    } else {
                        dynamicAdapter.addData(data);
                        srlDynamic.finishLoadMore();
                        if (data == null || data.size() < 20) {
                            srlDynamic.finishLoadMoreWithNoMoreData();
                        }
                    }
                    title_container.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                    rvDynamic.setVisibility(View.VISIBLE);
                }
            }
        }
        // After any page-0 result, auto-play is scheduled 500 ms later so the new rows are laid
        // out before playVideo measures them.
        if (page == 0) {
            refreshHandler.postDelayed(this::playVideo,500);
        }

    }


    /**
     * Load-more advances the page and marks the result to be appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        isRefresh = false;
        isFirstTime =false;
        mViewModel.getFollowDynamicNew(page);
    }

    /**
     * Pull-down reloads page 0 and marks the result to replace the data. Removing footers clears
     * any no-more-data footer left over from the last list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 0;
        isRefresh = true;
        isFirstTime =false;
        dynamicAdapter.removeAllFooterView();
        mViewModel.getFollowDynamicNew(page);
    }

    /**
     * Row index shared by praise, follow, deleteDynamic and the adapter's delete callback. The
     * delete observer removes the row at whatever value the last of these wrote.
     */
    private int pos;

    /**
     * type 0 sends a like and places the like animation over the tapped button. Any other type
     * cancels the like.
     */
    @Override
    public void praise(int type, long dynamicId, int pos, int[] array, int praiseWidth, int praiseHeight) {

        this.pos = pos;
        if (type == 0) {
            mViewModel.dynamicPraise(dynamicId, mViewModel.praiseDynamic, 1);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgaImageView.getLayoutParams();
            layoutParams.width = svgWidth;
            layoutParams.height = svgHeight;
            // Centres the animation over the button and shifts it 10 px left. For example, with
            // svgWidth 150, a button 60 wide at x 500: 500 - 45 - 10 = 445.
            layoutParams.leftMargin = array[0] - (svgWidth - praiseWidth) / 2 - 10;
            // The top margin subtracts 98 dp and notchScreenHeight from the button's y, then adds
            // the button's height plus 3 px.
            layoutParams.topMargin = array[1] - ScreenUtils.Companion.dip2px(getContext(), 98) - notchScreenHeight + praiseHeight + 3;
            svgaImageView.setLayoutParams(layoutParams);
        } else {
            mViewModel.cancleDynamicPraise(dynamicId);
        }

    }

    private String uid;

    /**
     * type 0 follows and any other type unfollows. The position and uid are stored first.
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

    /**
     * type 0 pins the dynamic to the top, and any other type unpins it.
     */
    @Override
    public void opTopDynamic(int type, long dynamicId) {
        if (type == 0) {
            mViewModel.setDynamicSticky(dynamicId);
        } else {
            mViewModel.cancleDynamicSticky(dynamicId);
        }
    }

    /**
     * Stores the position first, because the delete-result observer removes the row at pos.
     */
    @Override
    public void deleteDynamic(int pos, long dynamicId) {
        this.pos = pos;
        mViewModel.deleteDynamic(dynamicId);
    }


    /**
     * Visibility flag from setUserVisibleHint. The external refresh observer acts only while it is
     * true.
     */
    private boolean isShow;

    @Override
    public void setUserVisibleHint(boolean isShow) {
        super.setUserVisibleHint(isShow);
        this.isShow = isShow;
    }

    /**
     * Same reload as onRefresh, from page 0 with replacing data, but without the refresh header
     * animation.
     */
    @Override
    public void pageReload() {
        page = 0;
        isRefresh = true;
        isFirstTime =false;
        dynamicAdapter.removeAllFooterView();
        mViewModel.getFollowDynamicNew(page);
    }

    /**
     * Turns off the play icon of the last played row, resets the voice flags and releases the
     * fragment's MediaPlayer. After the release, player is null, so onStop skips its reset.
     */
    @Override
    public void onstopPlay() {
        super.onstopPlay();
        if (dynamicAdapter != null && lastPlayPoi != -1) {
            dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
            dynamicAdapter.notifyItemChanged(lastPlayPoi);
            lastPlayPoi = -1;
        }
        isPause = true;
        isPlayComplete = true;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Marks voice as paused when the fragment stops. The MediaPlayer is reset only while it has
     * not been released.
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
     * Releases the players and the spinner. Removing every queued message and runnable stops any
     * delayed reload, redraw or auto-play from reaching the destroyed views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        refreshHandler.removeCallbacksAndMessages(null);
    }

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
                .setSelectMode(0);
        PublishDynamicActivity.start(getActivity(), null);

    }

    /**
     * Pausing stops video, detaches the voice listener and stops the voice clip. The last played
     * row's icon is turned off, and the flags are set so the next tap starts fresh.
     */
    @Override
    public void onPause() {
        super.onPause();
        DynamicVideoManager.getInstance().stopPlay();
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(null);

        if (lastPlayPoi >= 0 && dynamicAdapter != null && dynamicAdapter.getData() != null && lastPlayPoi < dynamicAdapter.getData().size()) {
            dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
            dynamicAdapter.notifyItemChanged(lastPlayPoi, "play_status");
        }
        VoicePlayerUtils.getInstance().stopVoice();
        isPause = true;
        isPlayComplete = true;
    }


    /**
     * Stops and releases the shared voice player, detaches its listener and stops video, then
     * resets row state through onstopPlay. Any exception is printed, and the flag is cleared in
     * finally either way.
     */
    private void safeReleasePlayer() {
        try {
            VoicePlayerUtils voicePlayer = VoicePlayerUtils.getInstance();
            if (voicePlayer != null) {
                voicePlayer.stopVoice();
                voicePlayer.releaseMediaPlayer();
                voicePlayer.setOnVoicePlayListener(null);
            }

            DynamicVideoManager videoManager = DynamicVideoManager.getInstance();
            if (videoManager != null) {
                videoManager.stopPlay();
            }

            onstopPlay();


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isPlayerInitialized = false;
        }
    }


    /**
     * Public entry point used by the scroll listener and onDestroy.
     */
    public void releasePlayer() {
        safeReleasePlayer();
    }

}
