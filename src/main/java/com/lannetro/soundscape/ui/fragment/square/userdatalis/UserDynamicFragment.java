/*
 * Shows one user's posted dynamics (text, photo, voice and video posts) in a pull-to-refresh list,
 * loaded ten per page through SquareViewModel for the uid passed in the arguments. Adapter
 * callbacks turn taps into view-model requests (follow, praise, beckon, delete, pin, hello) or
 * open the photo viewer, detail screen and video screen. Results come back as LiveBus events
 * subscribed in dataObserver, which patch adapter items and often post a delayed message to
 * refreshHandler to redraw or reload. Voice playback state is shared by
 * onDynamicAudioCallbackHelp, the player listener and the lifecycle hooks through lastPlayPoi,
 * url, isPause, isPlayComplete and isFirstPlay. Inline video autoplays on the first mostly visible
 * video row whenever scrolling stops.
 */
package com.lannetro.soundscape.ui.fragment.square.userdatalis;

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
import com.lannetro.soundscape.ui.adpter.DynamicNewAdapter3;
import com.lannetro.soundscape.ui.fragment.square.DynamicDetailsActivity;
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
import com.lannetro.soundscape.utils.XLinearlayoutManager;
import com.lannetro.soundscape.utils.video.DynamicVideoManager;
import com.lannetro.soundscape.utils.video.PublishDynamicActivity;
import com.lannetro.soundscape.utils.video.VoicePlayerUtils;
import com.wanglu.photoviewerlibrary.PhotoViewer;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.MimeType;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Besides the base refresh fragment, it implements DynamicListener, so praise, follow,
 * opTopDynamic and deleteDynamic are entry points other views can call with a row position and
 * dynamic id.
 */
public class UserDynamicFragment extends BaseRefreshFragment<SquareViewModel, DynamicNewEntity, DynamicNewAdapter3> implements DynamicListener {
    /**
     * Argument keys written by getInstance and read back in getIntentData; both sides must use the
     * same constants.
     */
    public static final String DYNAMIC_TYPE = "dynamic_type";
    public static final String DYNAMIC_UID = "dynamic_uid";
    /**
     * List type from the arguments, -1 when the key is absent; it is also set as the tag of the
     * root view.
     */
    private int type;
    private SmartRefreshLayout srlDynamic;
    private RecyclerView rvDynamic;
    private DynamicNewAdapter3 dynamicAdapter;
    /**
     * Row index of the item targeted by the latest delete, praise or follow; the
     * EVENT_DELETE_DYNAMIC observer removes the row at this index once the server confirms the
     * delete.
     */
    private int pos;
    private ImageView iv_loads;
    private String uid;
    private ObjectAnimator objectAnimator;
    /**
     * Mirrors setUserVisibleHint, so an EVENT_INFORM_REFRESH_DYNAMIC broadcast only scrolls and
     * reloads the instance the user is currently looking at.
     */
    private boolean isShow;
    private SVGAImageView svgaImageView;
    private SVGAParser parser;
    /**
     * Size the praise animation view is given in praise(); leftMargin there is computed from
     * svgWidth to center it over the tapped control.
     */
    private int svgWidth;
    private int svgHeight;
    private ViewGroup viewGroup;
    /**
     * Uid whose dynamics are listed; when it is empty, onFetchData and onReVisible send no
     * request. Comparing it with the logged-in uid decides the long-press pin handler and the
     * spacer footer.
     */
    private String mUid = "";
    /**
     * Row whose hello button was tapped last; it is stored before the no-disturb request so the
     * reply observer knows whom to open a chat with and whose hello counter to bump.
     */
    private DynamicNewEntity mDynamicNewEntity;
    /**
     * Kept in a field because onPause detaches it from the shared VoicePlayerUtils instance and
     * onResume must attach the same listener again.
     */
    private VoicePlayerUtils.OnVoicePlayListener mVoicePlayListener;

    /**
     * Use this factory rather than the constructor: it packs type and uid into the arguments
     * bundle, which is where getIntentData reads them.
     */
    public static UserDynamicFragment getInstance(int type, String uid) {
        UserDynamicFragment fragment = new UserDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DYNAMIC_TYPE, type);
        bundle.putString(DYNAMIC_UID, uid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void getIntentData(Bundle bundle) {
        super.getIntentData(bundle);
        type = bundle.getInt(DYNAMIC_TYPE, -1);
        // Defaults to an empty string, not null, so the TextUtils.isEmpty checks and the equals
        // with the logged-in uid work when no uid was passed.
        mUid = bundle.getString(DYNAMIC_UID, "");
        LogUtils.e("dynamic_type", type + "dynamic_type");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_dynamic_fragment;
    }

    @Override
    public int getLimit() {
        // Page size handed to the base refresh fragment, so each load asks for ten dynamics.
        return 10;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-registers the voice listener so completion and error callbacks can reset the playing
        // row again after returning from another screen.
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(mVoicePlayListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is detached before stopping so no callback patches rows while the fragment
        // is paused. Setting isPause and isPlayComplete to true means the next tap on the same
        // voice goes through the fresh-play branch of onDynamicAudioCallbackHelp instead of
        // resumeVoice.
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(null);
        VoicePlayerUtils.getInstance().stopVoice();
        isPause = true;
        isPlayComplete = true;
        DynamicVideoManager.getInstance().stopPlay();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Marks the first load; the reload paths (pageReload, refreshHandler message 3,
        // EVENT_REFRESH_DYNAMIC) clear it before fetching again.
        isFirstTime = true;
        initRefresh();
        viewGroup = getViewById(R.id.root);
        viewGroup.setTag(type);
        iv_loads = getViewById(R.id.iv_loads);
        // One full turn every 3 seconds, repeated forever at constant speed. It is started only
        // when the network is up and cancelled when the first list result arrives or onDestroy runs.
        objectAnimator = ObjectAnimator.ofFloat(iv_loads, "rotation", 360.0f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(3 * 1000);
        // Must come after objectAnimator is created, because the network-up branch starts it.
        setNoNetState();
        mVoicePlayListener = new VoicePlayerUtils.OnVoicePlayListener() {
            @Override
            public void onBufferingUpdate(int percent) {

            }

            @Override
            public void onPrepared(String path) {

            }

            @Override
            public void onCompletion() {
                // A natural end sets isFirstPlay, so tapping the same voice again calls
                // rePlayHttpVoice rather than playHttpVoice; the bounds check protects against a
                // lastPlayPoi left over from a list that has since been reloaded or shortened.
                isPause = true;
                isPlayComplete = true;
                isFirstPlay = true;
                if (lastPlayPoi >= 0 && dynamicAdapter != null && dynamicAdapter.getData() != null && lastPlayPoi < dynamicAdapter.getData().size()) {
                    dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
                    dynamicAdapter.notifyItemChanged(lastPlayPoi);
                }
            }

            @Override
            public void onError(String error) {
                // Unlike onCompletion this leaves isFirstPlay alone, so after an error the next
                // tap on the same voice uses playHttpVoice again.
                isPause = true;
                isPlayComplete = true;
                if (lastPlayPoi >= 0 && dynamicAdapter != null && dynamicAdapter.getData() != null && lastPlayPoi < dynamicAdapter.getData().size()) {
                    dynamicAdapter.getData().get(lastPlayPoi).setPlay(false);
                    dynamicAdapter.notifyItemChanged(lastPlayPoi);
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }
        };
    }

    private void initRefresh() {
        srlDynamic = getViewById(R.id.srl_dynamic);
        // Replaces the refresh layout's default pull header with the app's TomatoHeader.
        srlDynamic.setRefreshHeader(new TomatoHeader(getActivity()));
    }


    @Override
    public void initRecyclerView() {
        rvDynamic = getViewById(R.id.rv_dynamic);
        // Stored in the field as well as set on the list, because playVideo reads first and last
        // visible positions from it.
        manager = new XLinearlayoutManager(getContext());
        // Thin divider between rows, inset 16dp on the left and right.
        rvDynamic.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .margin(DensityUtils.dp2px(getContext(), 16), DensityUtils.dp2px(getContext(), 16))
                .color(getResources().getColor(R.color.color_0DFFFFFF)).build());
        rvDynamic.setLayoutManager(manager);
        // Change animations are turned off so the frequent notifyItemChanged calls for play state,
        // likes and beckon status redraw a row in place without a cross-fade.
        rvDynamic.setHasFixedSize(true);
        SimpleItemAnimator animator = (SimpleItemAnimator) rvDynamic.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        dynamicAdapter = new DynamicNewAdapter3("all_dynamic");
        dynamicAdapter.setParty(true);
        rvDynamic.setAdapter(dynamicAdapter);
        // Keeps up to 13 off-screen rows bound, which also keeps their video and image views
        // around while scrolling back and forth.
        rvDynamic.setItemViewCacheSize(13);
        dynamicAdapter.setDynamicAudioCallback((uid, nickname, dynamicNewEntity, position) -> {
            onDynamicAudioCallbackHelp(dynamicNewEntity, position);
        });
        dynamicAdapter.setCallback(new DynamicNewAdapter3.FollowClickCallback() {
            @Override
            public void onFollowClick(DynamicNewEntity entity) {
                // is_follow 1 means already followed, so the button sends a cancel; any other
                // value sends a follow for the post's author.
                if (entity.getIs_follow() == 1) {
                    mViewModel.getCancleFollow(entity.getInfo().getUid());
                } else {
                    mViewModel.Addfollow(entity.getInfo().getUid());
                }
            }
        });
        dynamicAdapter.setHelloCallback(dataBean -> {
            // The hello tap does not open a chat directly; it first asks for the author's
            // no-disturb setting, and the observer for that event key decides.
            this.mDynamicNewEntity = dataBean;
            mViewModel.getMyNoDisturbSetting(CommEventUtil.EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_DT, String.valueOf(dataBean.getInfo().getUid()));
        });
        dynamicAdapter.setDynamicImgCallback(new DynamicNewAdapter3.DynamicImgCallback() {
            @Override
            public void onDynamicImgCallback(BaseQuickAdapter baseQuickAdapter, View view, int position, DynamicNewEntity dynamicNewEntity, BaseViewHolder baseViewHolder) {
                // lastposition holds the dynamic id of the post last opened in the viewer;
                // switching to another post clears isBool, the flag that says a like was already
                // sent from inside the viewer.
                if (!TextUtils.equals(lastposition, dynamicNewEntity.getDynamicid())) {
                    lastposition = dynamicNewEntity.getDynamicid();
                    isBool = false;
                }
                RecyclerView listViewPager = (RecyclerView) baseViewHolder.getView(R.id.rv_dynamic_images);
                // The viewer's heart button is hidden on the logged-in user's own posts.
                if (TextUtils.equals(dynamicNewEntity.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                    PhotoViewer.INSTANCE.setShowHeart(false);
                } else {
                    PhotoViewer.INSTANCE.setShowHeart(true);
                }
                // is_praise is compared as text, so the integer 1 becomes "1" and turns the thumb
                // on; the like count is passed in both branches.
                if (TextUtils.equals(dynamicNewEntity.getIs_praise() + "", "1")) {
                    PhotoViewer.INSTANCE.setThumbUp(true);
                    PhotoViewer.INSTANCE.setData(dynamicNewEntity.getUpnum());
                } else {
                    PhotoViewer.INSTANCE.setThumbUp(false);
                    PhotoViewer.INSTANCE.setData(dynamicNewEntity.getUpnum());
                }
                // The viewer is configured (heart, thumb, count) before onDynamicImgCallbackHelp
                // starts it and onImgCallback installs its listeners.
                onDynamicImgCallbackHelp(dynamicNewEntity, listViewPager, position);
                onImgCallback(dynamicNewEntity, baseViewHolder);
            }

            @Override
            public void ononeCallback(DynamicNewEntity dynamicNewEntity, BaseViewHolder holder) {
                if (!TextUtils.equals(lastposition, dynamicNewEntity.getDynamicid())) {
                    lastposition = dynamicNewEntity.getDynamicid();
                    isBool = false;
                }
                if (TextUtils.equals(dynamicNewEntity.getInfo().getUid(), AppMemContext.getUserEntiry().getUid())) {
                    PhotoViewer.INSTANCE.setShowHeart(false);
                } else {
                    PhotoViewer.INSTANCE.setShowHeart(true);
                }
                if (TextUtils.equals(dynamicNewEntity.getIs_praise() + "", "1")) {
                    PhotoViewer.INSTANCE.setThumbUp(true);
                    PhotoViewer.INSTANCE.setData(dynamicNewEntity.getUpnum());
                } else {
                    PhotoViewer.INSTANCE.setThumbUp(false);
                    PhotoViewer.INSTANCE.setData(dynamicNewEntity.getUpnum());
                }
                // The single-image viewer uses the row's iv_dynamic_play view as the view it opens
                // from.
                ImageView view = holder.getView(R.id.iv_dynamic_play);
                ononeCallbackHelp(dynamicNewEntity, view);
                onImgCallback(dynamicNewEntity, holder);
            }
        });
        dynamicAdapter.setDelCallback(new DynamicNewAdapter3.DelCallback() {
            @Override
            public void onDelDynamicCallback(int pos, String id) {
                // Only the position is recorded here; the row is removed later by the delete
                // observer, so the list stays unchanged if the delete request gets no success
                // reply.
                UserDynamicFragment.this.pos = pos;
                mViewModel.deleteDynamic(StringUtil.parseInt(id));
            }
        });
        dynamicAdapter.setDynamicVideoCallback((uid, nickname, dynamicNewEntity) -> {
            Intent intent = new Intent(getContext(), PlayVideoActivity.class);
            // Passes the first video's url plus the whole entity to the full-screen player.
            intent.putExtra("url", dynamicNewEntity.getVideo().get(0).getVideourl());
            intent.putExtra("DynamicNewEntity", dynamicNewEntity);
            startActivity(intent);
        });
        dynamicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // mPosition remembers the tapped row so the beckoning and EVENT_KEY_UPDATE_DY_INFO
            // observers can patch the same row when their replies arrive.
            mPosition = position;
            DynamicNewEntity item = (DynamicNewEntity) adapter.getItem(position);
            if (view.getId() == R.id.rll_heartbeat) {
                if (TextUtils.equals(item.getBeckon_status(), "1")) {
                    // Beckon status "1" means the heart was already sent, so the tap opens the
                    // chat instead; an empty room status becomes 0 before parsing.
                    int room_status = TextUtils.isEmpty(item.getInfo().getUser_room_status()) ? 0 : Integer.parseInt(item.getInfo().getUser_room_status());
                    CcProxy.startImChatActivity(item.getInfo().getUid(), item.getInfo().getNickname(), room_status);
                } else {
                    if (!TextUtils.equals(item.getDynamicid(), "")) {
                        // Skipped for an empty dynamic id because Integer.parseInt of an empty
                        // string would throw.
                        mViewModel.beckoning(item.getInfo().getUid(), Integer.parseInt(item.getDynamicid()));
                    }
                }
            } else if (view.getId() == R.id.tvLikeNum) {
                // A second like is refused locally with a toast; otherwise addPraise is sent and
                // the count is updated later by the notify_prise observer.
                if (item.getIs_praise() == 1) {
                    ToastUtil.showToast("您已经点过赞了");
                } else {
                    mViewModel.addPraise(0, item.getDynamicid(), 2);
                }
            } else if (view.getId() == R.id.tvCommentNum) {
                if (!TextUtils.equals("", item.getDynamicid())) {
                    Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                    intent.putExtra("dynamic_id", Integer.parseInt(item.getDynamicid()));
                    getContext().startActivity(intent);
                }
            } else if (view.getId() == R.id.ivHead) {
                //跳转到个人主页
                Intent intent = UserDetailsActivity.getStartIntent(getContext(), item.getInfo().getUid(), 1);
                getContext().startActivity(intent);
            } else if (view.getId() == R.id.ivLive) {
                // The room id is turned into a string by appending "", which also turns a null id
                // into the text "null".
                EnterRoomHelper.enterRoom(getActivity(), item.getInfo().getUser_track_rid() + "",
                        item.getInfo().getUser_track_room_type());
            } else if (view.getId() == R.id.ivFollow) {
                mViewModel.follow(item.getInfo().getUid());
            }
        });
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere else on a row opens its detail screen, the same as the comment
                // count, and records mPosition for the detail-screen update event.
                mPosition = position;
                DynamicNewEntity item = (DynamicNewEntity) adapter.getItem(position);
                if (!TextUtils.equals("", item.getDynamicid())) {
                    Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
                    intent.putExtra("dynamic_id", Integer.parseInt(item.getDynamicid()));
                    getContext().startActivity(intent);
                }
            }
        });

        // A long press on one of the user's own dynamics pins it, or unpins it when pinned.
        if (TextUtils.equals(mUid, AppMemContext.getUserEntiry().getUid()))
            dynamicAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                // The current is_sticky value is passed as the action: 0 calls setDynamicSticky,
                // any other value calls cancleDynamicSticky; the list is reloaded once the
                // dynamicSticky event arrives.
                opTopDynamic(dynamicAdapter.getItem(position).getIs_sticky(), StringUtil.parseInt(dynamicAdapter.getItem(position).getDynamicid()));
                return true;
            });
        rvDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With the first row fully visible the list is at its top and false is posted;
                // once row 1 is the first fully visible one true is posted; other positions post
                // nothing, so the last state stays while scrolling deeper.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (firstCompletelyVisibleItemPosition == 0) {
                    //顶部
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_SHOW_VIEW, false);
                } else if (firstCompletelyVisibleItemPosition == 1) {
                    //开始滚动
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_SHOW_VIEW, true);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Video selection runs only when scrolling settles, not on every scroll step.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                playVideo();
            }
        });

        /*添加Footer*/
        if (!TextUtils.equals(mUid, AppMemContext.getUserEntiry().getUid())) {
            // Adds a blank 20dp by 20dp footer when the list belongs to someone other than the
            // logged-in user.
            View view = new View(getActivity());
            view.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(getActivity(), 20), DensityUtils.dp2px(getActivity(), 20)));
            dynamicAdapter.setFooterView(view);
        }
    }

    private void playVideo() {
        // Any exception is swallowed: for example, with no rows getChildAt(0) returns null and the
        // call simply leaves every player as it was.
        try {
            int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            List<DynamicNewEntity> data = dynamicAdapter.getData();
            // Child 0 is the first visible row and child (last - first) the last one; a negative
            // top means the first row is partly above the list, a positive bottom value is how far
            // the last row hangs below it.
            int topItemTopBottom = rvDynamic.getChildAt(0).getTop();
            int bottomItemTopBottom = rvDynamic.getChildAt(lastVisibleItemPosition - firstVisibleItemPosition).getBottom() - rvDynamic.getHeight();
            //首尾项大部分移出屏幕时不参与播放
            int startPosition = firstVisibleItemPosition;
            // Edge rows more than 200px off-screen are skipped. Example: first=3, last=5, child 0
            // top -250, bottom overflow 120: the scan covers positions 4 and 5.
            if (topItemTopBottom < -200) startPosition++;
            if (bottomItemTopBottom > 200) lastVisibleItemPosition--;
            DynamicNewEntity.VideoBean videoBean = null; //视频内容
            int selectPosition = -1;
            for (int i = startPosition; i <= lastVisibleItemPosition; i++) {
                // Stops when the index passes the data, which can happen when a visible child is a
                // header or footer rather than a data row.
                if (data.size() <= i) break;
                List<DynamicNewEntity.VideoBean> video = data.get(i).getVideo();
                if (video != null && video.size() > 0) {
                    videoBean = video.get(0);
                    selectPosition = i;
                    break;
                }
            }

            if (videoBean != null && selectPosition >= 0) {
                // Converts the chosen adapter position into a child index, since the loop below
                // walks attached children, not adapter positions.
                int childSelect = selectPosition - firstVisibleItemPosition;
                for (int i = 0; i < rvDynamic.getChildCount(); i++) {
                    View childAt = rvDynamic.getChildAt(i);
                    PlayVideoView playVideoView = childAt.findViewById(R.id.fl_video);
                    if (i == childSelect) {
                        playVideoView.setVisibility(View.VISIBLE);
                        // A row already playing this same url is left alone, so settling the
                        // scroll does not restart it.
                        if (playVideoView.isPlaying() && TextUtils.equals(playVideoView.currentUrl, videoBean.getVideourl()))
                            continue; //如果已经在播放了，跳过
                        ImageView imageView = childAt.findViewById(R.id.iv_dynamic_image_main_body);
                        Drawable drawable = imageView.getDrawable();
                        // The row's cover image drawable is passed along with the cover url, so
                        // the player can show the already-loaded picture while the video starts.
                        playVideoView.startPlay(videoBean.getVideourl(), videoBean.getImageurl(), drawable);
                    } else {
                        playVideoView.stopPlay();
                        playVideoView.setVisibility(View.GONE);
                    }
                }
            } else {
                // No visible video row qualifies, so every attached player is stopped and hidden.
                for (int i = 0; i < rvDynamic.getChildCount(); i++) {
                    View childAt = rvDynamic.getChildAt(i);
                    PlayVideoView playVideoView = childAt.findViewById(R.id.fl_video);
                    playVideoView.stopPlay();
                    playVideoView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load when the fragment becomes visible for the first time; fetchData goes through
        // the base class, which in turn reaches onFetchData with the same page.
        fetchData(page);
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
        // Each time the fragment becomes visible again the current page is reloaded directly
        // through the view model.
        if (!TextUtils.isEmpty(mUid)) {
            mViewModel.getUserDynamicList(page, mUid);
        }
    }


    /**
     * PhotoViewer is a shared singleton, so these three listeners replace any set for a previous
     * post; they capture this entity and the row holder.
     */
    private void onImgCallback(DynamicNewEntity dynamicNewEntity, BaseViewHolder helper) {
        PhotoViewer.INSTANCE.setCardiacListener(new CardiacListener() {
            @Override
            public void CardiacListener() {
                // The position is read from the holder when the heart is pressed, not when the
                // viewer opens, so it follows the row if the list shifted meanwhile.
                int adapterPosition = helper.getAdapterPosition();
                mPosition = adapterPosition;
                // The row is marked as beckoned immediately, before the server replies.
                dynamicAdapter.getData().get(adapterPosition).setBeckon_status("1");
                dynamicAdapter.notifyItemChanged(adapterPosition);
                mViewModel.beckoning(dynamicNewEntity.getInfo().getUid(), StringUtil.parseInt(dynamicNewEntity.getDynamicid()));
            }
        });

        PhotoViewer.INSTANCE.setMGiveLikeListener(new GiveLikeListener() {
            @Override
            public void GiveLikeListener(View view) {
                // Trace: with upnum "7" and no like yet the viewer label shows 8 at once and
                // addPraise is sent; an empty upnum shows 1. A later tap after notify_prise set
                // isBool gets the toast instead.
                if (TextUtils.equals(dynamicNewEntity.getIs_praise() + "", "1")) {
                    ToastUtil.showToast("您已经点过赞了");
                } else {
                    if (isBool) {
                        //已经点赞过
                        ToastUtil.showToast("您已经点过赞了");
                        PhotoViewer.INSTANCE.setThumbUp(true);
                    } else {
                        if (!TextUtils.equals(dynamicNewEntity.getUpnum(), "")) {
                            int parseInt = StringUtil.parseInt(dynamicNewEntity.getUpnum()) + 1;
                            TextView textView1 = view.findViewById(R.id.tv_give_like);
                            textView1.setText("已赞" + parseInt);
                        } else {
                            TextView textView1 = view.findViewById(R.id.tv_give_like);
                            textView1.setText("已赞" + 1);
                        }
                        mViewModel.addPraise(0, dynamicNewEntity.getDynamicid(), 2);
                    }
                }
            }
        });
        PhotoViewer.INSTANCE.setMMoreAndMoreListener(new MoreAndMoreListener() {
            @Override
            public void MoreAndMoreListener() {
                // Long-press menu for the post shown in the viewer; only the report action does
                // anything, opening the report dialog for this dynamic id.
                ReportDialog mMReportDialog = new ReportDialog(getContext(), true);
                mMReportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                    @Override
                    public void onFocusOnClick() {
                    }

                    @Override
                    public void onCancelFocusOnClick() {
                    }

                    @Override
                    public void onReportClick() {
                        BottomOtherJubaoDialog mBottomOtherJubaoDialog = new BottomOtherJubaoDialog(getContext(), dynamicNewEntity.getDynamicid(), "");
                        // Removes the decor padding and sets full width, wrap-content height and
                        // bottom gravity so the report dialog sits as a bottom sheet.
                        mBottomOtherJubaoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                        WindowManager.LayoutParams lp = mBottomOtherJubaoDialog.getWindow().getAttributes();
                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        mBottomOtherJubaoDialog.getWindow().setAttributes(lp);
                        mBottomOtherJubaoDialog.getWindow().setGravity(Gravity.BOTTOM);
                        mBottomOtherJubaoDialog.show();
                    }
                });
                mMReportDialog.show();
            }
        });
    }


    /**
     * 图片
     */
    private void onDynamicImgCallbackHelp(DynamicNewEntity item, RecyclerView listViewPager, int postion) {
        if (item.getPhoto() != null && item.getPhoto().size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < item.getPhoto().size(); i++) {
                list.add(item.getPhoto().get(i).getPhotobigurl());
            }
            FragmentActivity activity = getActivity();
            // The viewer needs an AppCompatActivity that is not finishing; otherwise nothing
            // opens.
            if (activity != null && activity instanceof AppCompatActivity) {
                AppCompatActivity mAppCompatActivity = (AppCompatActivity) activity;
                if (!activity.isFinishing()) {
                    PhotoViewer.INSTANCE.setData(list)
                            //recyclerview代理
                            .setImgContainer(listViewPager)
                            .setOnPhotoViewerCreatedListener(() -> null)
                            .setOnLongClickListener(itemView -> {
                                ReportDialog mMReportDialog = new ReportDialog(activity, true);
                                mMReportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                                    @Override
                                    public void onFocusOnClick() {
                                    }

                                    @Override
                                    public void onCancelFocusOnClick() {
                                    }

                                    @Override
                                    public void onReportClick() {
                                        BottomOtherJubaoDialog mMBottomOtherJubaoDialog = new BottomOtherJubaoDialog(getContext(), item.getDynamicid(), "");
                                        mMBottomOtherJubaoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                        WindowManager.LayoutParams lp = mMBottomOtherJubaoDialog.getWindow().getAttributes();
                                        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        mMBottomOtherJubaoDialog.getWindow().setAttributes(lp);
                                        mMBottomOtherJubaoDialog.getWindow().setGravity(Gravity.BOTTOM);
                                        mMBottomOtherJubaoDialog.show();
                                    }
                                });
                                mMReportDialog.show();
                            })
                            .setCurrentPage(postion)
                            .setShowImageViewInterface((imageView, url) -> {
                                // Glide is only started while the activity is alive and the
                                // fragment still added, since Glide.with(this) needs an attached
                                // fragment.
                                if (getActivity() != null && !getActivity().isDestroyed()) {
                                    if (isAdded())
                                        Glide.with(this)
                                                .load(url)
                                                .fitCenter()
                                                .into(imageView);
                                }
                            })
                            .start(mAppCompatActivity);
                }
            }
        }
    }

    /**
     * 单张图
     */
    private void ononeCallbackHelp(DynamicNewEntity dynamicNewEntity, ImageView view2) {
        // Opens only the first photo, and only when its large url is non-empty.
        if (dynamicNewEntity.getPhoto() != null && dynamicNewEntity.getPhoto().size() > 0) {
            if (!TextUtils.equals("", dynamicNewEntity.getPhoto().get(0).getPhotobigurl())) {
                PhotoViewer.INSTANCE.setClickSingleImg(dynamicNewEntity.getPhoto().get(0).getPhotobigurl(), view2)
                        .setShowImageViewInterface((imageView, url) -> {
                            if (getActivity() != null && !getActivity().isDestroyed()) {
                                if (isAdded())
                                    Glide.with(this)
                                            .load(url)
                                            .fitCenter()
                                            .into(imageView);
                            }
                        })
                        .setOnLongClickListener((itemView) -> {
                            ReportDialog mMReportDialog = new ReportDialog(getContext(), true);
                            mMReportDialog.setOnCallback(new ReportDialog.SetOnCallback() {
                                @Override
                                public void onFocusOnClick() {

                                }

                                @Override
                                public void onCancelFocusOnClick() {

                                }

                                @Override
                                public void onReportClick() {
                                    BottomOtherJubaoDialog mMBottomOtherJubaoDialog = new BottomOtherJubaoDialog(getContext(), dynamicNewEntity.getDynamicid(), "");
                                    mMBottomOtherJubaoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                                    WindowManager.LayoutParams lp = mMBottomOtherJubaoDialog.getWindow().getAttributes();
                                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    mMBottomOtherJubaoDialog.getWindow().setAttributes(lp);
                                    mMBottomOtherJubaoDialog.getWindow().setGravity(Gravity.BOTTOM);
                                    mMBottomOtherJubaoDialog.show();
                                }
                            });
                            mMReportDialog.show();
                        })
                        .setCurrentPage(0)
                        .start((AppCompatActivity) getActivity());
            }
        }
    }

    /**
     * Row index used by the reply observers (beckoning, detail update) to patch the row the user
     * last acted on.
     */
    private int mPosition;
    /**
     * Holds a dynamic id, not a position, despite its name; compared with the id of each post
     * opened in the viewer.
     */
    private String lastposition = "";
    /**
     * True after a voice finished naturally, which makes the next play of the same url use
     * rePlayHttpVoice.
     */
    private Boolean isFirstPlay = false;

    /**
     * Toggles voice playback for a row. Trace: first tap on row 2 takes the different-url branch
     * and plays; a second tap pauses and clears isPlayComplete; a third resumes; after the voice
     * ends, a tap replays through rePlayHttpVoice.
     */
    private void onDynamicAudioCallbackHelp(DynamicNewEntity item, int postion) {
        mPosition = postion;
        //语音
        if (lastPlayPoi != postion) {
            // When another row was playing, its play flag is cleared and redrawn before
            // lastPlayPoi moves to the new row.
            List<DynamicNewEntity> data = dynamicAdapter.getData();
            if (null != data && data.size() > lastPlayPoi && lastPlayPoi != -1) {
                data.get(lastPlayPoi).setPlay(false);
                dynamicAdapter.notifyItemChanged(lastPlayPoi);
            }
            lastPlayPoi = postion;
        }
        // Assumes the item has at least one voice entry; an empty url does nothing at all, apart
        // from the row switch above.
        if (!TextUtils.isEmpty(item.getVoice().get(0).getVoiceurl())) {


            if (TextUtils.equals(url, item.getVoice().get(0).getVoiceurl())) {
                if (!isPause) {
                    isPause = true;
                    dynamicAdapter.getData().get(postion).setPlay(false);
                    dynamicAdapter.notifyItemChanged(postion);
                    VoicePlayerUtils.getInstance().pauseVoice();
                    isPlayComplete = false;
                } else {
                    isPause = false;
                    dynamicAdapter.getData().get(postion).setPlay(true);
                    dynamicAdapter.notifyItemChanged(postion);
                    // isPlayComplete separates "paused mid-way", which resumes, from "finished or
                    // stopped", which starts over from the url.
                    if (isPlayComplete) {
                        if (isFirstPlay) {
                            VoicePlayerUtils.getInstance().rePlayHttpVoice(item.getVoice().get(0).getVoiceurl());
                        } else {
                            VoicePlayerUtils.getInstance().playHttpVoice(item.getVoice().get(0).getVoiceurl());
                        }
                        isPlayComplete = false;
                    } else {
                        VoicePlayerUtils.getInstance().resumeVoice();
                    }
                }
            } else {
                // A new url stops whatever was playing before starting this one, so at most one
                // voice is started from this list.
                url = item.getVoice().get(0).getVoiceurl();
                VoicePlayerUtils.getInstance().stopVoice();
                dynamicAdapter.getData().get(postion).setPlay(true);
                dynamicAdapter.notifyItemChanged(postion);
                VoicePlayerUtils.getInstance().playHttpVoice(url);
                isPause = false;
                isPlayComplete = false;
            }
        }


    }

    private void setNoNetState() {
        // Without a network the loading icon is hidden at once and never spun; with a network it
        // spins until the first list result arrives.
        boolean isNetwork = NetworkUtils.isNetworkAvailable();
        if (!isNetwork) {
            iv_loads.setVisibility(View.GONE);
        } else {
            objectAnimator.start();
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_HOME_HELLO_GET_OTHER_NO_DISTURB_SETTING_DT, NoDisturbSettingEntity.class)
                .observe(this, new Observer<NoDisturbSettingEntity>() {
                    @Override
                    public void onChanged(NoDisturbSettingEntity dataBean) {
                        // A null reply only logs and stops.
                        if (dataBean == null) {
                            LogUtils.d("LIM", "打招呼，接口数据错误");
                            return;
                        }

                        //0是未加好友，1是好友
                        if (dataBean.getIs_friend() == 0 && TextUtils.equals(dataBean.getConfinfo().getRefuse_stranger_chat(), "1")) {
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
                        int room_status = TextUtils.isEmpty(infoBean.getUser_room_status()) ? 0 : Integer.parseInt(infoBean.getUser_room_status());
                        // Greeting is allowed while chat_rag_num is below chat_number. Example: 2
                        // of 3 opens the chat with chat_rag as the text and bumps the local count
                        // to 3; the next try shows the too-many-greetings toast.
                        if (chat_rag_num < chat_number) {
                            CcProxy.startImChatActivity2(infoBean.getUid() + "", infoBean.getNickname(), chat_rag, room_status);
                            //打招呼成功，次数+1
                            mDynamicNewEntity.getInfo().setChat_rag_num(mDynamicNewEntity.getInfo().getChat_rag_num() + 1);
                            HashMap map = new HashMap<>();
                            map.put("fuid", "" + mDynamicNewEntity.getInfo().getUid());
                            // Sends the greeted uid as "fuid" so the server records the greeting
                            // as well.
                            mViewModel.getChatNum(map);
                        } else {
                            ToastUtil.showToast("用户被打招呼次数过多，换个用户吧");
                        }
                    }
                });

        LiveBus.getDefault().absSubscribe("notify_prise", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer msgFlag) {
                        // Every row whose dynamic id matches is marked liked and its count raised
                        // by one (an empty count becomes 1); the redraw comes 800ms later through
                        // message 1, and isBool tells the viewer a like was already sent.
                        List<DynamicNewEntity> data = dynamicAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (TextUtils.equals(data.get(i).getDynamicid(), "" + msgFlag)) {
                                dynamicAdapter.getData().get(i).setIs_praise(1);
                                String upnumText = dynamicAdapter.getData().get(i).getUpnum();
                                int Nnmba = TextUtils.isEmpty(upnumText) ? 0 : Integer.parseInt(upnumText);
                                Nnmba = Nnmba + 1;
                                dynamicAdapter.getData().get(i).setUpnum(Nnmba + "");
                                Message message = refreshHandler.obtainMessage();
                                message.what = 1;
                                refreshHandler.sendMessageDelayed(message, 800);
                                isBool = true;
                            }
                        }
                    }
                });

        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_FOLLOW_USER_RESULT, Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        //修改数据
                        for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
                            // Every row is marked followed because all rows here come from the
                            // list fetched for one uid; the AK event is then posted so other
                            // screens can update too.
                            dynamicAdapter.getData().get(i).setIs_follow(1);
                        }
                        //关注成功
                        ToastUtil.showToast("关注成功");
                        dynamicAdapter.notifyDataSetChanged();
                        LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_FOLLOW_USER_RESULT_AK, true);
                    }
                });

        LiveBus.getDefault().absSubscribe(mViewModel.getCancleFollow, FollowDataEntity.class)
                .observe(this, entity -> {
                    if (entity != null) {
                        // Message 3 reloads the current page after 800ms, giving the server time
                        // to reflect the change.
                        Message message = refreshHandler.obtainMessage();
                        message.what = 3;
                        refreshHandler.sendMessageDelayed(message, 800);
                    }
                });

        LiveBus.getDefault().absSubscribe(mViewModel.follow, Integer.class)
                .observe(this, integer -> {
                    // -1 means the follow failed; any other value shows the toast and schedules
                    // the same delayed reload.
                    if (integer != -1) {
                        ToastUtil.showLongToast("关注成功");

                        Message message = refreshHandler.obtainMessage();
                        message.what = 3;
                        refreshHandler.sendMessageDelayed(message, 800);
                    }
                });

        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_KEY_FOLLOW, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean integer) {
                        if (integer) {
                            Message message = refreshHandler.obtainMessage();
                            message.what = 3;
                            refreshHandler.sendMessageDelayed(message, 800);
                        }
                    }
                });

        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_KEY_UNFOLLOW, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean integer) {
                        if (integer) {
                            Message message = refreshHandler.obtainMessage();
                            message.what = 3;
                            refreshHandler.sendMessageDelayed(message, 800);
                        }
                    }
                });


        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_FOLLOW_USER_RESULT_AK_NO, Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        //修改数据
                        for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
                            // The reverse of the follow result: every row is marked not followed
                            // and the whole list redrawn.
                            dynamicAdapter.getData().get(i).setIs_follow(0);
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });


        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_FOLLOW_USER_RESULT_AK_YES, Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        //修改数据
                        for (int i = 0; i < dynamicAdapter.getData().size(); i++) {
                            dynamicAdapter.getData().get(i).setIs_follow(1);
                        }
                        dynamicAdapter.notifyDataSetChanged();
                    }
                });

        // Pinning or unpinning changes list order, so any sticky reply triggers a full reload from
        // page 0.
        LiveBus.getDefault().absSubscribe(mViewModel.dynamicSticky, BaseResponse.class).observe(this, r -> pageReload());

        LiveBus.getDefault().absSubscribe(mViewModel.getUserDynamicListKey, List.class)
                .observe(this, new Observer<List>() {
                    @Override
                    public void onChanged(List list) {
                        // The first list result of any kind, empty or not, stops and hides the
                        // loading spinner.
                        objectAnimator.cancel();
                        iv_loads.setVisibility(View.GONE);
                        setDynamicList(list);
                    }
                });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_UPDATE_DY_INFO, DynamicNewEntity.class)
                .observe(this, new Observer<DynamicNewEntity>() {
                    @Override
                    public void onChanged(DynamicNewEntity entity) {
                        // Copies the reply and like counts from the detail screen into the row at
                        // mPosition, the row last tapped to open it.
                        DynamicNewEntity item = dynamicAdapter.getItem(mPosition);
                        item.setReplynum(entity.getReplynum());
                        item.setUpnum(entity.getUpnum());
                        dynamicAdapter.notifyItemChanged(mPosition);
                    }
                });

        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_DELETE_DYNAMIC, BaseResponse.class)
                .observe(this, new Observer<BaseResponse>() {
                    @Override
                    public void onChanged(BaseResponse baseResponse) {
                        if (baseResponse != null) {
                            ToastUtil.showToast("已删除");
                            // Removes the row recorded in pos, then tells the follow page to
                            // refresh as well.
                            dynamicAdapter.remove(pos);
                            dynamicAdapter.notifyDataSetChanged();
                            //通知关注页面刷新
                            LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_INFORM_FOLLOW_FRESH, true);
                        }
                    }
                });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_INFORM_REFRESH_DYNAMIC, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        //刷新
                        if (isShow) {
                            // Only the visible instance scrolls back to the top and reloads its
                            // current page.
                            rvDynamic.smoothScrollToPosition(0);
                            if (!TextUtils.isEmpty(mUid)) {
                                mViewModel.getUserDynamicList(page, mUid);
                            }
                        }
                    }
                });

        LiveBus.getDefault().absSubscribe(mViewModel.beckoning, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        //1是已经打过招呼
                        if (aBoolean) {
                            ToastUtil.showToast("心动成功");
                        }
                        dynamicAdapter.getData().get(mPosition).setBeckon_status("1");
                        dynamicAdapter.notifyItemChanged(mPosition);
                    }
                });

        LiveBus.getDefault().absSubscribe(mViewModel.addPraise, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String dynamicId) {
                        if (!TextUtils.isEmpty(dynamicId)) {
                            ToastUtil.showLongToast("点赞成功");
                            // A successful like is fed back into this fragment through
                            // notify_prise, which updates the count and flags of the matching row.
                            LiveBus.getDefault().absPostEvent("notify_prise", Integer.parseInt(dynamicId));
                        }
                    }
                });


        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.EVENT_REFRESH_DYNAMIC, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean) {
                            // A full refresh: page back to 0, footers removed so the base class
                            // can add them again, then fetch.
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


        LiveBus.getDefault().absSubscribe(CommEventUtil.ADD_DYNAMIC_DEATIL, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // After a dynamic is added or deleted in its detail flow, the list scrolls
                        // to the top and runs the refresh layout's pull refresh.
                        rvDynamic.smoothScrollToPosition(0);
                        srlDynamic.autoRefresh();
                    }
                });

        LiveBus.getDefault().absSubscribe(CommEventUtil.DEL_DYNAMIC_DEATIL, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        rvDynamic.smoothScrollToPosition(0);
                        srlDynamic.autoRefresh();
                    }
                });


        LiveBus.getDefault()
                .absSubscribe(CommEventUtil.PLAY_VIDEO_ACTIVITY, String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String msgFlag) {
                        List<DynamicNewEntity> data = dynamicAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            // The id is parsed and turned back into text, so "007" matches the row
                            // with id "7"; a non-numeric id throws here. The row update mirrors
                            // notify_prise.
                            if (TextUtils.equals(data.get(i).getDynamicid(), "" + Integer.parseInt(msgFlag))) {
                                dynamicAdapter.getData().get(i).setIs_praise(1);
                                String upnumText = dynamicAdapter.getData().get(i).getUpnum();
                                int Nnmba = TextUtils.isEmpty(upnumText) ? 0 : Integer.parseInt(upnumText);
                                Nnmba = Nnmba + 1;
                                dynamicAdapter.getData().get(i).setUpnum(Nnmba + "");
                                Message message = refreshHandler.obtainMessage();
                                message.what = 1;
                                refreshHandler.sendMessageDelayed(message, 800);
                                isBool = true;
                            }
                        }
                    }
                });


    }


    private void setDynamicList(List listBean) {
        // Logs the size of each result, 0 for null.
        LogUtils.e("devtag", "list===size----" + (listBean == null ? 0 : listBean.size()));
        if (listBean == null || listBean.isEmpty()) {
            // An empty or null page is still reported to the base class, with an empty list,
            // before the empty view is set.
            onFetchSuccess(new ArrayList());
            boolean isMySelf = TextUtils.equals(mUid, AppMemContext.getUserEntiry().getUid());
            if (isMySelf) {
                // For the user's own list, this callback checks album permission, reopens a saved
                // publish draft from preferences when one exists, otherwise opens the picker path;
                // without permission it requests it.
                BaseRefreshFragment.Callback callback = () -> {
                    if (PermissionUtil.checkAlbumPermission(getActivity())) {
                        String json = SPUtils.getInstance().getString("square_publish_draft");
                        if (TextUtils.isEmpty(json)) {
                            showSelectPhotoDialog();
                        } else {
                            //草稿跳转
                            PublishDraftEntity draftEntity = new Gson().fromJson(json, PublishDraftEntity.class);
                            PublishDynamicActivity.start(getActivity(), draftEntity);
                        }
                    } else {
                        PermissionUtil.requestAlbum(getActivity());
                    }
                };
            }
            // Shows the no-data image and the "no dynamics posted yet" text in place of the list.
            setEmptyView(dynamicAdapter, rvDynamic, R.mipmap.bg_no_data, "还没有发布过动态呢", 0, null);
        } else {
            onFetchSuccess(listBean);
            if (getCurrentPage() == 0) {
                // Only the first page triggers autoplay, 500ms later so the new rows are laid out
                // before playVideo measures them.
                refreshHandler.postDelayed(this::playVideo, 500);
            }
        }
    }

    /**
     * Delayed work for the observers: what 1 redraws all rows, what 2 reloads the current page for
     * the logged-in user's uid, what 3 clears footers and refetches the current page as a refresh.
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                dynamicAdapter.notifyDataSetChanged();
            }

            if (msg.what == 2) {
                mViewModel.getUserDynamicList(page, AppMemContext.getUserEntiry().getUid());
            }

            if (msg.what == 3) {
                isRefresh = true;
                isFirstTime = false;
                dynamicAdapter.removeAllFooterView();
                fetchData(page);
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });


    @Override
    public void praise(int action, long dynamicId, int pos, int[] location, int width, int square) {
        this.pos = pos;
        if (action == 0) {
            mViewModel.dynamicPraise(dynamicId, mViewModel.praiseDynamic, 2);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) svgaImageView.getLayoutParams();
            layoutParams.width = svgWidth;
            layoutParams.height = svgHeight;
            // Centers the animation over the tapped view. Example: x 500, svgWidth 300, view width
            // 100 gives 500 - 100 - 10 = 390.
            layoutParams.leftMargin = location[0] - (svgWidth - width) / 2 - 10;
            // Converts the on-screen y of the tapped view into a margin inside this layout by
            // removing 98dp and the notch height, then shifting down by square plus 3.
            layoutParams.topMargin = location[1] - ScreenUtils.Companion.dip2px(getContext(), 98) - notchScreenHeight + square + 3;
            svgaImageView.setLayoutParams(layoutParams);
        } else {
            mViewModel.cancleDynamicPraise(dynamicId);
        }
    }

    @Override
    public void follow(int action, String uid, int pos) {
        this.pos = pos;
        this.uid = uid;
        if (action == 0) {
            mViewModel.follow(uid);
        } else {
            mViewModel.cancelFollow(uid);
        }
    }

    @Override
    public void opTopDynamic(int action, long dynamicId) {
        if (action == 0) {
            mViewModel.setDynamicSticky(dynamicId);
        } else {
            mViewModel.cancleDynamicSticky(dynamicId);
        }
    }

    @Override
    public void deleteDynamic(int pos, long dynamicId) {
        this.pos = pos;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Keeps isShow in step with visibility for the refresh-broadcast observer.
        isShow = isVisibleToUser;
    }

    @Override
    public void pageReload() {
        page = 0;
        isRefresh = true;
        isFirstTime = false;
        dynamicAdapter.removeAllFooterView();
        fetchData(page);
    }

    /**
     * Sets picker options (up to 9 items, 4 columns, images and videos, camera, original size on
     * by default) and then opens the publish screen with no draft.
     */
    private void showSelectPhotoDialog() {
        ImagePicker.withMulti(new CustomImgPickerPresenter2())//指定presenter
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (player != null) {
            player.release();
        }
        refreshHandler.removeCallbacksAndMessages(null);
        VoicePlayerUtils.getInstance().stopVoice();
        VoicePlayerUtils.getInstance().releaseMediaPlayer();
        VoicePlayerUtils.getInstance().setOnVoicePlayListener(null);
    }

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
     * Set after a like reaches notify_prise or PLAY_VIDEO_ACTIVITY and cleared when a different
     * post opens in the viewer; it stops a second like from inside the viewer.
     */
    private Boolean isBool = false;
    /**
     * Voice url currently loaded in the shared player; a tap with the same url toggles pause, any
     * other url restarts playback.
     */
    private String url;
    /**
     * Row whose voice is playing or paused, -1 when none.
     */
    private int lastPlayPoi = -1;
    private MediaPlayer player;
    /**
     * Page number passed to every load; reset to 0 by pageReload and the refresh event, otherwise
     * reused as is.
     */
    private int page = 0;
    private boolean isRefresh = false;
    /**
     * True when no voice is audibly playing; starts true so the first tap on a voice plays it.
     */
    private boolean isPause = true;
    private boolean isFirstTime = true;
    /**
     * True when the next play must start from the url rather than resume.
     */
    private boolean isPlayComplete = true;
    private XLinearlayoutManager manager;

    @Override
    public void onStop() {
        super.onStop();
        isPause = true;
        if (player != null) {
            player.reset();
        }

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
    public DynamicNewAdapter3 getAdapter() {
        return dynamicAdapter;
    }

    @Override
    public void onFetchData(int page) {
        if (!TextUtils.isEmpty(mUid)) {
            mViewModel.getUserDynamicList(page, mUid);
        }
    }
}
