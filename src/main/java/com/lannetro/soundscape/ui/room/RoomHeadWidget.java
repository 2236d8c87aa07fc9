/*
 * Builds the header bar of a live room: it inflates its layout, wires click handlers, and keeps
 * the title, online count, heat, room ID, cover and optional buttons in step with room state. Data
 * comes from the RoomViewModel repository's roomInfo LiveData, from LiveBus events (topic, game
 * status, recommended rooms) and from the shared MicStatusManager host status entity, which this
 * widget both reads and writes (hot price, online count, topic title, gift ranks). setViewModel
 * must run before the view-model features work, and the right-side recommend popup is built only
 * there. The quit button opens that popup over a blurred copy of the screen, and from it the user
 * can exit, minimize, share, report or switch rooms. A topic popup is anchored under the notice
 * button, animated in and, when auto-shown, dismissed after three seconds.
 */
package com.lannetro.soundscape.ui.room;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.GiftRankEntity;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.RoomRightRecommendedEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.RoomRightRecommendAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomdialog.RoomDialogManager;
import com.lannetro.soundscape.ui.room.roomentity.GameStatusEntity;
import com.lannetro.soundscape.ui.room.roomentity.TopicEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;
import com.lannetro.soundscape.ui.room.roomview.ActivityBannerView;
import com.lannetro.soundscape.ui.room.roomview.IUpdateHeadUiListener;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.ClickUtil;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.RxTimer;
import com.lannetro.soundscape.utils.StatisticsUtil;

import java.util.List;

/**
 * Implements IUpdateHeadUiListener so outside room logic can push header updates into it, and
 * View.OnClickListener so several header views share the routing in onClick.
 */
public class RoomHeadWidget extends ConstraintLayout implements IUpdateHeadUiListener, View.OnClickListener {
    private static final String TAG = "RoomHeadWidget";
    /**
     * The same ratio sets both the recommend popup width and the width of the screenshot strip
     * that is blurred for it, so the blur lines up with the panel. For example, a 1080px screen
     * gives 756px.
     */
    private static final float POPUP_WIDTH_RATIO = 0.7f; // 弹窗宽度占屏幕的70%
    /**
     * Converted to pixels and divided by 4 to get the downscale factor in applyBlurBackground. For
     * example, at density 3, 15dp is 45px, which gives a factor of 11.25.
     */
    private static final int BLUR_RADIUS_DP = 15; // 背景模糊半径

    //头像
    private ImageView ivHead;
    //标题
    private TextView mTvRoomTitle;
    //关注
    private TextView ibFollow;
    //退出
    private ImageButton ibQuit;
    //用户
    private TextView mTvAmount;
    /**
     * Shown and hidden together with mTvAmount whenever the online count switches to or from zero.
     */
    private View vAmount;
    //热度
    private TextView mTvUserHeart;
    //房间号
    private TextView mTvRoomId;
    //排行榜
    private TextView tvList;
    //心动入口
    private ImageView im_xd_gz;
    //房间公告
    private TextView tvNotice;
    //音乐
    private TextView tvMusic;
    /**
     * The topic popup currently in use; showTopic dismisses it and replaces it with a new one on
     * each call.
     */
    private PopupWindow topLayout;
    /**
     * Created on the first auto-dismiss and reused after that for the three-second topic timeout.
     */
    private RxTimer timer;

    //活动视图
    public ActivityBannerView bvBanner;

    /**
     * The constructor context; it inflates the popup layout and is cast to Activity to take the
     * blur screenshot.
     */
    private Context mContext;
    private RoomViewModel mViewModel;
    /**
     * Holds the latest topic received over LiveBus; it stays null until the first event arrives,
     * and showTopic shows nothing while it is null.
     */
    private TopicEntity mTopicEntity;
    /**
     * Set once an auto-shown topic has appeared; both initUi and reEnterRoomHead check it before
     * scheduling another auto-show.
     */
    private boolean isNoticeShown = false;
    /**
     * headerExtrasVisible is the master switch; applyHeaderExtrasVisibility combines it with
     * noticeVisible and musicVisible to decide the visibility of the ranking, notice and music
     * buttons.
     */
    private boolean headerExtrasVisible = true;
    private boolean noticeVisible = true;
    private boolean musicVisible = false;

    // 右侧推荐弹窗
    private PopupWindow recommendPopup;
    /**
     * Filled by the LiveBus subscription on the view model's RoomRightRecommendedkey; each publish
     * replaces the whole list.
     */
    private RoomRightRecommendAdapter recommendAdapter;
    /**
     * Kept so the popup background can switch between the blurred bitmap while showing and the
     * plain gradient after dismissal.
     */
    private View recommendContentView;

    public RoomHeadWidget(Context context) {
        this(context, null);
    }

    public RoomHeadWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The order matters: the views must be found before listeners
     * attach to them, and the subscriptions come last because they touch those views.
     */
    public RoomHeadWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
        initListener();
        // Subscribes only when the context resolves to a LifecycleOwner; otherwise topic and game
        // status events never reach this widget.
        dataObsever();
    }

    private void initView() {
        // Inflating with this as the root adds the layout's children directly under this
        // ConstraintLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.m_liveroom_activity_live_room_head, this);
        mTvRoomTitle = findViewById(R.id.tv_room_title);
        im_xd_gz = findViewById(R.id.im_xd_gz);
        bvBanner = findViewById(R.id.bv_activity_banner);
        mTvAmount = findViewById(R.id.tv_user_amount);
        vAmount = findViewById(R.id.v_user_amount);
        mTvUserHeart = findViewById(R.id.tv_user_heat);
        tvList = findViewById(R.id.tv_live_room_ranking_list);
        mTvRoomId = findViewById(R.id.tv_room_id);
        ivHead = findViewById(R.id.ivHostHead);
        tvNotice = findViewById(R.id.ivNotice);
        tvMusic = findViewById(R.id.ivMusic);
        ibFollow = findViewById(R.id.ib_live_room_collection);
        ibQuit = findViewById(R.id.ib_live_room_quit);
        startMarquee();
    }

    private void startMarquee() {
        // 延迟启动跑马灯，确保View已测量
        mTvRoomTitle.postDelayed(() -> {
            // Drops focus held inside this widget so the title can take it.
            clearFocus();
            mTvRoomTitle.setSelected(true);
            mTvRoomTitle.requestFocus();
            mTvRoomTitle.postDelayed(() -> {
                mTvRoomTitle.setSelected(true);
                mTvRoomTitle.requestFocus();
            }, 300);
        }, 500);
    }

    private void initListener() {
        ivHead.setOnClickListener(this);
        mTvRoomTitle.setOnClickListener(this);
        mTvRoomId.setOnClickListener(this);
        mTvAmount.setOnClickListener(this);
        mTvUserHeart.setOnClickListener(this);
        tvList.setOnClickListener(this);
        im_xd_gz.setOnClickListener(this);
        // Following goes straight to the view model's onCollect, so setViewModel must have run
        // before the user can tap it.
        ibFollow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.onCollect(view);
            }
        });
        ibQuit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quitting does not leave the room directly; it opens the recommend popup, whose
                // exit and minimize entries post the leave events.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                showRecommendPopup();
            }
        });
        tvNotice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showTopic(false);
            }
        });
        tvMusic.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only posts a show-music event with true; the music UI itself is opened by
                // whoever listens for it.
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_MUSIC, Boolean.valueOf(true));
            }
        });
    }

    private void dataObsever() {
        // Without a LifecycleOwner the method returns, and the topic and game status events are
        // ignored.
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(getContext());
        if (lifecycleOwner == null) {
            return;
        }
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_SHOW_GET_TOPIC, TopicEntity.class).observe(lifecycleOwner, new Observer<TopicEntity>() {
            @Override
            public void onChanged(TopicEntity topicEntity) {
                if (topicEntity == null) {
                    return;
                }
                // Copies the topic content into the host status topic title, which showTopic and
                // reEnterRoomHead read later.
                mTopicEntity = topicEntity;
                MicStatusManager.getInstance().getHostStatusEntity().setTopicTilte(mTopicEntity.getTopic_content());
                // The notice button is shown only when there is topic content, and only while the
                // header extras are visible.
                noticeVisible = !TextUtils.isEmpty(topicEntity.getTopic_content());
                applyHeaderExtrasVisibility();
            }
        });
        // The event payload is not read; the event only triggers a fresh check of gameId on the
        // current roomInfo.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_GAME_STATUS, GameStatusEntity.class).observe(lifecycleOwner, gameStatusEntity -> {
            // 检查ViewModel和Repository是否已初始化
            if (mViewModel == null || mViewModel.mRepository == null) {
                return;
            }
            
            RoomInfoEntity mRoomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
            if (mRoomInfoEntity == null) {
                // mRoomInfoEntity为null，说明房间信息还未加载完成，跳过处理
                return;
            }
            // A gameId of 1 shows im_xd_gz and any other value hides it; the roomInfo observer and
            // initUi apply the same rule.
            if (mRoomInfoEntity.getGameId() == 1) {
                im_xd_gz.setVisibility(VISIBLE);
            } else {
                im_xd_gz.setVisibility(GONE);
            }
        });
    }

    /**
     * Builds the recommend popup first, since that step needs only a non-null view model, and then
     * watches roomInfo so the im_xd_gz visibility follows every room update.
     */
    public void setViewModel(RoomViewModel viewModel) {
        this.mViewModel = viewModel;
        initRecommendPopup();
        // 检查ViewModel和Repository是否已初始化
        if (mViewModel == null || mViewModel.mRepository == null) {
            return;
        }
        
        // observeForever delivers updates whatever the lifecycle state, so this observer is not
        // paused together with the host screen.
        mViewModel.mRepository.roomInfo.observeForever(new Observer<RoomInfoEntity>() {
            @Override
            public void onChanged(RoomInfoEntity roomInfoEntity) {
                if (roomInfoEntity == null) {
                    return;
                }
                if (roomInfoEntity.getGameId() == 1) {
                    im_xd_gz.setVisibility(VISIBLE);
                } else {
                    im_xd_gz.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * 初始化右侧推荐弹窗
     */
    private void initRecommendPopup() {
        // 如果 ViewModel 未设置或在 Edit 模式，不初始化弹窗
        if (mViewModel == null || isInEditMode()) {
            // In edit mode (the layout preview) or without a view model, recommendPopup stays null
            // and showRecommendPopup does nothing.
            return;
        }
        
        // 加载弹窗布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_room_right_recommend, null);
        recommendContentView = contentView;
        // 设置圆角背景（左侧圆角），带半透明黑色背景层
        float radius = ConvertUtils.dp2px(16);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(76, 0, 0, 0)); // ARGB: 76透明度(30%), RGB: 0,0,0(黑色)
        // Corner radii come as four x/y pairs in this order: top-left, top-right, bottom-right,
        // bottom-left. Only the left corners are rounded because the panel sits against the right
        // edge.
        background.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        contentView.setBackground(background);
        
        // 设置 padding 以适配状态栏
        int statusBarHeight = 0;
        // Reads the system status bar height and falls back to 0 when that resource is missing. It
        // becomes the top padding because the popup is full height with clipping off and so
        // extends under the status bar.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        contentView.setPadding(0, statusBarHeight, 0, 0);
        
        RecyclerView rvRecommend = contentView.findViewById(R.id.rv_recommend);
        TextView tvExit = contentView.findViewById(R.id.tv_exit);
        TextView tvMinimize = contentView.findViewById(R.id.tv_minimize);
        TextView tvShare = contentView.findViewById(R.id.tv_share);
        TextView tvReport = contentView.findViewById(R.id.tv_report);
        
        // 设置点击事件
        tvExit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exit posts EVENT_ROOM_BACKGROUND and minimize posts EVENT_ROOM_BACKGROUND_NEW,
                // both with true; the actual leaving or minimizing is done by the event's
                // receiver.
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // 退出房间（通过事件总线通知）
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_ROOM_BACKGROUND, true);
            }
        });
        
        tvMinimize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // 最小化房间（通过事件总线通知）
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_ROOM_BACKGROUND_NEW, true);
            }
        });
        
        tvShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // 分享房间（通过事件总线通知）
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SHARE, Boolean.valueOf(true));
                // Sharing does two things: it posts the show-share UI event and it calls the view
                // model's fans-group share.
                mViewModel.fansGroupShareRoom();
            }
        });
        
        tvReport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // 举报房间
                RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
                // Reporting needs the loaded room info for its rid; if the room info is not there
                // yet, the tap does nothing.
                if (roomInfoEntity == null) {
                    return;
                }
                String rid = String.valueOf(roomInfoEntity.getRid());
                CcProxy.startRoomReportActivity(rid);
            }
        });
        
        // 初始化适配器
        recommendAdapter = new RoomRightRecommendAdapter();
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.bindToRecyclerView(rvRecommend);
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's entity goes to enterRecommendRoom, which also returns on null.
                RoomRightRecommendedEntity entity = recommendAdapter.getItem(position);
                enterRecommendRoom(entity);
            }
        });
        // Taps on the entry control inside a row take the same path as taps on the row itself.
        recommendAdapter.setOnEntryClickListener(new RoomRightRecommendAdapter.OnEntryClickListener() {
            @Override
            public void onEntryClick(RoomRightRecommendedEntity entity) {
                enterRecommendRoom(entity);
            }
        });
        
        // 创建PopupWindow - 宽度为屏幕宽度的70%
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080px-wide screen gives a 756px panel, while the height is MATCH_PARENT.
        int popupWidth = (int) (screenWidth * POPUP_WIDTH_RATIO);
        // The popup is created focusable, and it gets a transparent background and outside touch,
        // so a tap outside it dismisses it.
        recommendPopup = new PopupWindow(
                contentView,
                popupWidth,
                ViewGroup.LayoutParams.MATCH_PARENT, // 全屏高度
                true
        );
        recommendPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        recommendPopup.setOutsideTouchable(true);
        // With clipping off the panel can be laid out over the status bar area; the top padding
        // keeps its content below the status bar.
        recommendPopup.setClippingEnabled(false);
        recommendPopup.setAnimationStyle(R.style.RightAnimStyle);
        
        // 设置关闭监听，恢复半透明背景
        recommendPopup.setOnDismissListener(() -> {
            // Puts the plain gradient back after dismissal, so the next showRecommendPopup
            // captures a new blur instead of reusing a stale one.
            restorePopupBackground();
        });
        
        // 订阅推荐数据
        LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(getContext());
        if (lifecycleOwner != null) {
            // The list that getRoomRightRecommended produces arrives here under the view model's
            // key and replaces the adapter data.
            LiveBus.getDefault().absSubscribe(mViewModel.RoomRightRecommendedkey, List.class)
                    .observe(lifecycleOwner, new Observer<List>() {
                        @Override
                        public void onChanged(List list) {
                            recommendAdapter.setNewData(list);
                        }
                    });
        }
    }
    
    /**
     * 进入推荐房间
     */
    private void enterRecommendRoom(RoomRightRecommendedEntity entity) {
        // Rows with a null entity or an empty rid are rejected before the fast-click check runs.
        if (entity == null || TextUtils.isEmpty(entity.getRid())) {
            return;
        }
        
        if (ClickUtil.isFastClick()) {
            return;
        }
        
        // 解析房间ID
        int targetRoomId = 0;
        // The rid must be numeric. For example, "abc" is logged and the method returns with the
        // popup still open. The parsed number is sent on as a string, so "007" becomes "7".
        try {
            targetRoomId = Integer.parseInt(entity.getRid());
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "rid 解析失败: " + entity.getRid());
            return;
        }
        
        // 关闭弹窗
        if (recommendPopup != null && recommendPopup.isShowing()) {
            recommendPopup.dismiss();
        }
        
        // 使用 EnterRoomHelper 进入房间
        int roomType = 1; // 默认房间类型
        // An empty room_type falls back to type 1; otherwise the string is parsed as the room
        // type.
        if (!TextUtils.isEmpty(entity.getRoom_type())) {
            roomType = Integer.parseInt(entity.getRoom_type());
        }
        
        EnterRoomHelper.enterRoomNew(mContext, String.valueOf(targetRoomId), roomType);
    }
    
    /**
     * 显示右侧推荐弹窗
     */
    private void showRecommendPopup() {
        // 检查ViewModel和Repository是否已初始化
        if (mViewModel == null || mViewModel.mRepository == null) {
            return;
        }
        
        // Returns if the popup was never built (no view model, or edit mode) or is already
        // showing, so it is not shown twice.
        if (recommendPopup == null || recommendPopup.isShowing()) {
            return;
        }
        
        // 请求推荐房间数据
        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
        // Uses "0" as the rid when room info has not loaded, so the recommendation request is
        // still sent.
        String rid = "0";
        if (roomInfoEntity != null) {
            rid = String.valueOf(roomInfoEntity.getRid());
        }
        // The result arrives later through the LiveBus subscription, so the list first shows
        // whatever the adapter last held.
        mViewModel.getRoomRightRecommended(rid);
        
        // 设置模糊背景
        if (recommendContentView != null) {
            // The screenshot is taken before the popup is shown, so the blurred image does not
            // contain the panel itself.
            applyBlurBackground(recommendContentView);
        }
        
        // 显示弹窗（在 ConstraintLayout 上显示）
        recommendPopup.showAtLocation(this, Gravity.END, 0, 0);
    }

    /**
     * 给弹窗视图设置模糊背景
     */
    private void applyBlurBackground(View contentView) {
        try {
            // A context that is not an Activity throws here; the catch below logs it and the panel
            // keeps its gradient background.
            android.app.Activity activity = (android.app.Activity) mContext;
            android.view.Window window = activity.getWindow();
            View decorView = window.getDecorView();

            // 获取整个屏幕的截图
            decorView.setDrawingCacheEnabled(true);
            // The decor view's drawing cache holds a bitmap of the whole window, status bar area
            // included.
            decorView.buildDrawingCache();
            Bitmap screenshot = decorView.getDrawingCache();
            
            // With no cached bitmap the method turns the cache off again and leaves the background
            // unchanged.
            if (screenshot == null) {
                decorView.setDrawingCacheEnabled(false);
                return;
            }

            int screenWidth = screenshot.getWidth();
            int screenHeight = screenshot.getHeight();
            
            // 弹窗占屏幕70%，截取右侧对应区域
            int cropWidth = (int) (screenWidth * POPUP_WIDTH_RATIO);
            // The crop takes the right-hand strip the panel will cover. For example, a width of
            // 1080 gives cropWidth 756 and cropX 324, with the full height kept.
            int cropX = screenWidth - cropWidth; // 从右上角向左截取相同宽度
            int cropY = 0;
            
            // 截取弹窗对应区域（右侧）
            Bitmap panelBitmap = Bitmap.createBitmap(screenshot, cropX, cropY, cropWidth, screenHeight);
            // The cache is turned off once the strip has been copied into panelBitmap.
            decorView.setDrawingCacheEnabled(false);

            // 先缩小再放大，实现简单的模糊效果
            float scale = Math.max(1.0f, ConvertUtils.dp2px(BLUR_RADIUS_DP) / 4.0f);
            // Shrinking by the factor and scaling back up with filtering gives a cheap blur. For
            // example, a factor of 11.25 turns 756x2340 into 67x208 and then back to 756x2340.
            // Math.max keeps each side at least 1px.
            Bitmap scaledDown = Bitmap.createScaledBitmap(panelBitmap, Math.max(1, (int) (cropWidth / scale)),
                    Math.max(1, (int) (screenHeight / scale)), true);
            Bitmap blurred = Bitmap.createScaledBitmap(scaledDown, cropWidth, screenHeight, true);
            
            // 添加半透明黑色背景层
            Canvas canvas = new Canvas(blurred);
            // Darkens the blurred strip with black at alpha 178 of 255, about 70%.
            canvas.drawColor(Color.argb(178, 0, 0, 0));
            
            // 应用圆角（左侧圆角）
            float radius = ConvertUtils.dp2px(16);
            GradientDrawable cornerMask = new GradientDrawable();
            cornerMask.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
            // 注意：这里未实现圆角裁剪
            
            // 设置为背景
            BitmapDrawable background = new BitmapDrawable(getResources(), blurred);
            contentView.setBackground(background);
            
            // 回收中间过程的bitmap
            if (panelBitmap != blurred && !panelBitmap.isRecycled()) {
                panelBitmap.recycle();
            }
            if (scaledDown != blurred && !scaledDown.isRecycled()) {
                scaledDown.recycle();
            }
            
            // 注意：不要回收blurred bitmap，因为它被contentView使用

            LogUtils.d(TAG, "模糊背景已应用, 尺寸: " + cropWidth + "x" + screenHeight);

        } catch (Exception e) {
            // Any failure during capture or scaling is only logged, and the popup opens with
            // whatever background it had before.
            LogUtils.e(TAG, "设置模糊背景异常: " + e.getMessage());
        }
    }
    
    /**
     * 恢复弹窗背景（关闭时调用）
     */
    private void restorePopupBackground() {
        // Recreates the same 30%-black (alpha 76) background, with the left corners rounded, that
        // initRecommendPopup sets.
        if (recommendContentView == null) {
            return;
        }
        // 设置半透明背景（不使用模糊效果）
        float radius = ConvertUtils.dp2px(16);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(76, 0, 0, 0)); // 半透明背景
        background.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        recommendContentView.setBackground(background);
    }
    
    /**
     * Fills the header from the current roomInfo and does nothing until both the view model and
     * the room info exist. When showTopic is true it takes the online count from roomInfo's
     * user_count and may auto-show the topic; when false it uses the cached host status online
     * count.
     */
    public void initUi(boolean showTopic) {
        // 检查ViewModel和Repository是否已初始化
        if (mViewModel == null || mViewModel.mRepository == null) {
            return;
        }
        
        RoomInfoEntity roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
        if (roomInfoEntity == null) {
            return;
        }
        if (roomInfoEntity.getGameId() == 1) {
            im_xd_gz.setVisibility(VISIBLE);
        } else {
            im_xd_gz.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(roomInfoEntity.getTopic_title())) {
            mTvRoomTitle.setText(roomInfoEntity.getTopic_title());
        }
        //更新房间封面
        RequestOptions options = new RequestOptions().transform(new RoundedCorners(ConvertUtils.dp2px(8)));
        // Loads the hall poster as the cover image with 8dp rounded corners.
        Glide.with(getContext()).load(roomInfoEntity.getPhone_hall_poster()).apply(options).into(ivHead);

        if (showTopic) {
            //设置用户数量
            mTvAmount.setText(String.format("在线%s", String.valueOf(roomInfoEntity.getUser_count())));
        } else {
            int onLineCount = MicStatusManager.getInstance().getHostStatusEntity().getOnLineCount();
            mTvAmount.setText(String.format("在线%s", String.valueOf(onLineCount)));
        }

        //设置热度
        long hotPrice;
        // The cached hot price wins when it parses. Example: a cache of "1200" shows 1200 even if
        // roomInfo has 900. A cache of "x" falls back to 900 and keeps "x". An empty cache uses
        // 900 and writes "900" back into the cache.
        String hot = MicStatusManager.getInstance().getHostStatusEntity().getHotPrice();
        if (!TextUtils.isEmpty(hot)) {
            try {
                hotPrice = Long.parseLong(hot);
            } catch (NumberFormatException e) {
                hotPrice = roomInfoEntity.getHot_price();
            }
        } else {
            hotPrice = roomInfoEntity.getHot_price();
            MicStatusManager.getInstance().getHostStatusEntity().setHotPrice(String.valueOf(hotPrice));
        }
        // Writes the chosen value back onto the room info so later readers agree with the label.
        roomInfoEntity.setHot_price(hotPrice);
        String hotNums = RoomUtils.getHotConversion1(hotPrice);
        setRoomHot(hotNums);
        //ID：
        if (roomInfoEntity.getShort_rid() > 0) {
            mTvRoomId.setText(String.format("ID:%s", roomInfoEntity.getShort_rid()));
        } else {
            mTvRoomId.setText(String.format("ID:%s", roomInfoEntity.getRid()));
        }

        // A status of 0 in a radio room returns here, before the topic auto-show. Any non-zero
        // status sets the shared room state to 1.
        if (roomInfoEntity.getStatus() == 0) {
            if (RoomUtils.isRadioRoom(roomInfoEntity.getRoomType())) {
                return;
            }
            LogUtils.d(TAG, "send initUi getStatus==0:roomInfoEntity:" + roomInfoEntity.getNickname());
        } else {
            MicStatusManager.getInstance().updateRoomState(1);
        }


        if (showTopic) {
            // Auto-shows the topic once, 500ms after setup, and only when there is topic content
            // and no earlier auto-show.
            if (mTopicEntity != null && !TextUtils.isEmpty(mTopicEntity.getTopic_content()) && !isNoticeShown) {
                // 延迟显示公告
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTopic(true);
                        isNoticeShown = true;
                    }
                }, 500); // 延迟500ms显示
            }
        }
    }


    /**
     * Re-applies the cached MicStatusManager state when the user comes back to a room. The cached
     * title, heat and gift ranks are applied first; then initUi may override the title, heat and
     * count from roomInfo, and finally the follow button is refreshed.
     */
    public void reEnterRoomHead(RoomInfoEntity roomInfoEntity, boolean showNotice) {
        if (roomInfoEntity == null) {
            return;
        }
        // Copies the cached hot price into roomInfo so that initUi's value matches; an unparseable
        // cache is logged and the entity is left as it was.
        String hot = MicStatusManager.getInstance().getHostStatusEntity().getHotPrice();
        if (!TextUtils.isEmpty(hot)) {
            try {
                roomInfoEntity.setHot_price(Long.parseLong(hot));
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "hot 解析失败: " + hot);
            }
        }
        updateLiveTopic(MicStatusManager.getInstance().getHostStatusEntity().getTopicTilte());
        updateHeartUI(MicStatusManager.getInstance().getHostStatusEntity().getHotPrice());

        updateGiftRankList(MicStatusManager.getInstance().getHostStatusEntity().getmList());
        initUi(showNotice);
        updateFollowUI();
        
        // 重新显示房间公告
        if (showNotice) {
            if (mTopicEntity != null && !TextUtils.isEmpty(mTopicEntity.getTopic_content()) && !isNoticeShown) {
                // 延迟显示公告
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showTopic(true);
                        isNoticeShown = true;
                    }
                }, 500); // 延迟500ms显示
            }
        }
    }


    @Override
    public void updateUpMicUI() {
        LogUtils.e(TAG, "主持人上麦了");
    }

    @Override
    public void updateDownUI() {
    }

    @Override
    public void updateMuteUI() {
    }

    @Override
    public void updateLiveEndUI() {
    }

    /**
     * A count of 0 hides both the label and its companion view, but the 0 is still cached and
     * written into the label text.
     */
    @Override
    public void updateOnLineNumberUI(int online) {
        if (online == 0) {
            mTvAmount.setVisibility(GONE);
            vAmount.setVisibility(GONE);
        } else {
            mTvAmount.setVisibility(VISIBLE);
            vAmount.setVisibility(VISIBLE);
        }
        MicStatusManager.getInstance().getHostStatusEntity().setOnLineCount(online);
        mTvAmount.setText(String.format("在线%s", online));
    }

    @Override
    public void updateHeartUI(String heat) {
        // An empty value is ignored. A non-numeric value is logged and leaves both the cache and
        // the label unchanged. A valid value is cached exactly as received.
        if (TextUtils.isEmpty(heat)) {
            return;
        }
        long hotPrice;
        try {
            hotPrice = Long.parseLong(heat);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "heat 解析失败: " + heat);
            return;
        }
        MicStatusManager.getInstance().getHostStatusEntity().setHotPrice(heat);
        String hotNums = RoomUtils.getHotConversion1(hotPrice);
        setRoomHot(hotNums);
    }

    @Override
    public void updateLiveTopic(String title) {
        // An empty title leaves the current title in place.
        if (!TextUtils.isEmpty(title)) {
            mTvRoomTitle.setText(title);
        }
    }

    @Override
    public void updateBeckoning(int isShow) {
    }

    public void setRoomHot(String hotNums) {
        mTvUserHeart.setText(String.format("热度 %s", hotNums));
    }

    @Override
    public void updateFollowUI() {
        // The follow button stays visible until the host status marks the room as collected.
        ibFollow.setVisibility(MicStatusManager.getInstance().getHostStatusEntity().isCollection() ? GONE : VISIBLE);
    }

    @Override
    public void updateGiftRankList(List<GiftRankEntity> giftRankEntities) {
        // Only stores the list in the shared host status; nothing in this header displays it.
        MicStatusManager.getInstance().getHostStatusEntity().setmList(giftRankEntities);
    }

    /**
     * Resets only the heat label to "0"; the cached hot price is not changed.
     */
    public void closeRoom() {
        setRoomHot("0");
    }


    @Override
    public void onClick(View view) {
        // The cover, title, room ID and online count all open the room info dialog. The heat label
        // is registered as well, but it matches no branch, so tapping it does nothing.
        if (view.getId() == R.id.ivHostHead || view.getId() == R.id.tv_room_title
                || view.getId() == R.id.tv_room_id || view.getId() == R.id.tv_user_amount) {
            RoomDialogManager.getInstance().roomInfoDialog(mViewModel);
        } else if (view.getId() == R.id.tv_live_room_ranking_list) {
            mViewModel.showHotRank(0);
        } else if (view.getId() == R.id.im_xd_gz) {
            StatisticsUtil.tomataEevent("D30");
            LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_BECKONING, Boolean.valueOf(true));
        }
    }

    //房间公告
    private void showTopic(boolean isAutoDismiss) {
        // Nothing is shown while the header extras are hidden.
        if (!headerExtrasVisible) {
            return;
        }

        // 检查ViewModel和Repository是否已初始化
        RoomInfoEntity roomInfoEntity = null;
        if (mViewModel != null && mViewModel.mRepository != null) {
            roomInfoEntity = mViewModel.mRepository.roomInfo.getValue();
        }
        final int mGameId = (roomInfoEntity != null) ? roomInfoEntity.getGameId() : 0;

        final View topView = LayoutInflater.from(getContext()).inflate(R.layout.pop_live_room_topic_new, null, false);
        final View scoContainer = topView.findViewById(R.id.sro_data);
        TextView tvTitle = topView.findViewById(R.id.tv_title);
        TextView tvTopic = topView.findViewById(R.id.tv_content);
        //底部Pop
        if (topLayout != null && topLayout.isShowing()) {
            topLayout.dismiss();
            topLayout = null;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int margin16dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        // The width is the screen minus 16dp on each side. For example, 1080px at density 3 gives
        // 1080 - 2*48 = 984px.
        topLayout = new PopupWindow(topView, screenWidth - margin16dp * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLayout.setClippingEnabled(true);
        // The empty background together with outside touch and focus lets a tap outside close the
        // topic popup.
        topLayout.setBackgroundDrawable(new ColorDrawable());
        //外部是否可点击
        topLayout.setOutsideTouchable(true);
        topLayout.setFocusable(true);
        // With no topic received yet, the popup is created but never shown.
        if (mTopicEntity == null) {
            return;
        }
        if (!TextUtils.isEmpty(mTopicEntity.getTopic_title())) {
            tvTitle.setText(mTopicEntity.getTopic_title());
        } else {
            tvTitle.setText("暂无标题");
        }
        if (!TextUtils.isEmpty(mTopicEntity.getTopic_content())) {
            scoContainer.setVisibility(VISIBLE);
            // The body prefers the cached host status topic title and falls back to the entity's
            // own content.
            tvTopic.setText(!TextUtils.isEmpty(MicStatusManager.getInstance().getHostStatusEntity().getTopicTilte()) ? MicStatusManager.getInstance().getHostStatusEntity().getTopicTilte() : mTopicEntity.getTopic_content());
        } else {
            scoContainer.setVisibility(GONE);
        }

        // 设置初始动画状态
        topView.setAlpha(0f);
        topView.setScaleX(0.8f);
        topView.setScaleY(0.8f);
        
        // 延迟显示，确保View已完成测量
        tvNotice.post(() -> {
            //获取view控件的在屏幕上的坐标
            int[] posView = new int[2];
            tvNotice.getLocationOnScreen(posView);
            //获取的真正的y坐标
            int y = posView[1] + tvNotice.getHeight();
            // 左侧留出16dp边距
            int offsetX = margin16dp;
            // The popup is placed 16dp from the left and just below the notice button. For
            // example, a button with its top at 120px and a height of 60px gives y = 180.
            topLayout.showAtLocation((View) getParent(), Gravity.NO_GRAVITY, offsetX, y);
            
            // 显示动画
            topView.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(300)
                    .setInterpolator(new android.view.animation.DecelerateInterpolator())
                    .start();
            
            //3秒后自动关闭
            if (isAutoDismiss) {
                // Only auto-shown topics close by themselves, after 3000ms; a topic opened by
                // tapping stays until the user taps outside it.
                if (timer == null) {
                    timer = new RxTimer();
                }
                timer.timer(3000, aLong -> {
                    dismissTopicWithAnimation();
                });
            }
        });
    }
    
    /**
     * 带动画的关闭房间公告
     */
    private void dismissTopicWithAnimation() {
        // Returns when no topic popup is showing, so a call after the popup has closed does
        // nothing.
        if (topLayout == null || !topLayout.isShowing()) {
            return;
        }
        
        View contentView = topLayout.getContentView();
        contentView.animate()
                .alpha(0f)
                .scaleX(0.8f)
                .scaleY(0.8f)
                .setDuration(300)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> {
                    // topLayout is read again when the animation ends, so the popup dismissed is
                    // whichever one is current at that moment.
                    if (topLayout != null) {
                        topLayout.dismiss();
                    }
                })
                .start();
    }

    /**
     * Hiding the extras also closes any open topic popup, and showTopic refuses to run until they
     * are shown again.
     */
    public void setHeaderExtrasVisible(boolean visible) {
        headerExtrasVisible = visible;
        if (!visible) {
            dismissTopicWithAnimation();
        }
        applyHeaderExtrasVisibility();
    }

    public void showMusic(boolean show) {
        musicVisible = show;
        applyHeaderExtrasVisibility();
    }

    public void showMicTask(boolean show) {
    }

    /**
     * Example: extras on, notice off and music on leave the ranking button visible, the notice
     * button gone and the music button visible. With the extras off, all three are hidden.
     */
    private void applyHeaderExtrasVisibility() {
        tvList.setVisibility(headerExtrasVisible ? VISIBLE : GONE);
        tvNotice.setVisibility(headerExtrasVisible && noticeVisible ? VISIBLE : GONE);
        tvMusic.setVisibility(headerExtrasVisible && musicVisible ? VISIBLE : GONE);
    }
}
