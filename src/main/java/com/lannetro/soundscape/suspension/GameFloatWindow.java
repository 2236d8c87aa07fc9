/*
 * Shows a small draggable card of games inside a container the caller supplies, placed with
 * FrameLayout margins. The card holds a ViewFlipper with one Glide-loaded image per game that has
 * a preview URL, and it rotates every 3.5 s on a main-looper Handler. Each rotation, swipe or
 * rebuild calls updateCurrentGame, which copies the displayed game's download URL, preview URL, id
 * and name into fields that the getters expose and openGame reads. A tap posts the current game id
 * on LiveBus. showGameWindow first calls dismissGameWindow, which cancels rotation and drops every
 * view reference before the card is rebuilt.
 */
package com.lannetro.soundscape.suspension;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.event.LiveBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 游戏悬浮窗管理类
 * 使用FrameLayout显示在房间页面右下角
 */
public class GameFloatWindow {
    /**
     * A tap within 800 ms of the last accepted open is dropped; the time is measured with
     * elapsedRealtime.
     */
    private static final long OPEN_CLICK_DEBOUNCE_MS = 800L;
    /**
     * The rotation period; the same delay restarts when a touch gesture ends.
     */
    private static final long ROTATE_INTERVAL_MS = 3500L;

    // 单例实现
    private static class SingletonInstance {
        /**
         * The holder class defers creation until getInstance first runs, and class loading makes
         * that creation thread-safe.
         */
        private static final GameFloatWindow INSTANCE = new GameFloatWindow();
    }

    private View mView;
    private LinearLayout mGameIndicators;
    private ViewFlipper mGameFlipper;
    private ViewGroup mParentContainer; // 父容器
    private String mDownloadUrl; // 游戏下载地址

    private String mPreviewUrl; // 游戏预览图地址
    private String mGameId; // 游戏ID
    private String mGameName; // 游戏名称
    private int mRoomId; // 房间号
    private long mLastOpenClickTime = 0L;
    /**
     * While the card is shown, this list is index-aligned with the flipper's children, which is
     * how updateCurrentGame maps the displayed child to a game.
     */
    private List<RoomInfoEntity.Sofungameinfo> mGames = Collections.emptyList();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRotateTask = new Runnable() {
        @Override
        public void run() {
            // The task stops on its own once the card is dismissed or has one image or none;
            // otherwise it reposts itself.
            if (!isShowing || mGameFlipper == null || mGameFlipper.getChildCount() <= 1) return;
            mGameFlipper.showNext();
            updateCurrentGame();
            mHandler.postDelayed(this, ROTATE_INTERVAL_MS);
        }
    };

    public static GameFloatWindow getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private GameFloatWindow() {
    }

    /**
     * Set true only after addView succeeds and reset by dismissGameWindow.
     */
    private boolean isShowing = false;

    /**
     * 显示游戏悬浮窗
     *
     * @param context         上下文
     * @param parentContainer 父容器
     */
    public void showGameWindow(final Context context, final ViewGroup parentContainer, final List<RoomInfoEntity.Sofungameinfo> games, final int roomId) {
        if (context == null || parentContainer == null) {
            Log.e("GameFloatWindow", "showGameWindow ignored: context or parent is null");
            return;
        }

        // Calls made off the main thread re-post onto the container's queue with a copy of the
        // list, so later changes the caller makes to its list do not reach the rebuild.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            final List<RoomInfoEntity.Sofungameinfo> snapshot = games == null ? Collections.<RoomInfoEntity.Sofungameinfo>emptyList() : new ArrayList<>(games);
            parentContainer.post(() -> showGameWindow(context, parentContainer, snapshot, roomId));
            return;
        }

        // Null entries and games without a preview URL are dropped; for example, [A with URL,
        // null, B with ""] leaves [A], so no dots are shown and no rotation is scheduled.
        List<RoomInfoEntity.Sofungameinfo> validGames = new ArrayList<>();
        if (games != null) {
            for (RoomInfoEntity.Sofungameinfo game : games) {
                if (game != null && !TextUtils.isEmpty(game.getPreview_url())) {
                    validGames.add(game);
                }
            }
        }
        // A list with no usable game removes any card already showing.
        if (validGames.isEmpty()) {
            dismissGameWindow();
            return;
        }

        // 游戏切换重建入口，先清旧预览、轮播任务和父容器引用。
        dismissGameWindow();
        // This must follow dismissGameWindow, which resets mGames to empty.
        mGames = validGames;
        mRoomId = roomId;

        mParentContainer = parentContainer;
        // Inflating with attachToRoot false lets the layout params below be set before addView.
        mView = LayoutInflater.from(context).inflate(R.layout.game_float_window, parentContainer, false);
        mGameFlipper = mView.findViewById(R.id.game_flipper);
        mGameIndicators = mView.findViewById(R.id.game_indicators);

        // Images are added in list order, keeping flipper index i matched to mGames index i.
        for (RoomInfoEntity.Sofungameinfo g : mGames) {
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(g.getPreview_url()).centerCrop().into(iv);
            mGameFlipper.addView(iv);
        }
        setupIndicators(context);
        // The flipper starts on child 0, so the current-game fields take the first valid game.
        updateCurrentGame();

        int widthPx = dpToPx(context, 60);
        int heightPx = dpToPx(context, 76);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthPx, heightPx);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Places the card 16dp from the right edge of the display, not of the container; for
        // example, a width of 1080px at density 3 gives 1080 - 180 - 48 = 852. The top margin for
        // a height of 2400px is 2400*3/5 = 1440.
        layoutParams.leftMargin = Math.max(0, context.getResources().getDisplayMetrics().widthPixels - widthPx - dpToPx(context, 16));
        layoutParams.topMargin = context.getResources().getDisplayMetrics().heightPixels * 3 / 5;
        mView.setLayoutParams(layoutParams);

        // 设置拖动监听
        initDragListener(context);

        // isShowing and rotation follow only a successful addView.
        try {
            parentContainer.addView(mView);
            isShowing = true;
            scheduleRotation();
        } catch (Exception e) {
            Log.e("GameFloatWindow", "showGameWindow error: " + e.getMessage());
        }
    }

    /**
     * While the window is in its container, rebuilds it there with the new list, so the flipper
     * shows these games. Otherwise updates the data only, and the current game is the first.
     */
    public void showGameWindow(final Context context, List<RoomInfoEntity.Sofungameinfo> games, int roomId) {
        if (mParentContainer != null) {
            // The passed context is ignored here; the rebuild uses the container's own context and
            // filters the list as usual.
            showGameWindow(mParentContainer.getContext(), mParentContainer, games, roomId);
            return;
        }
        // Without a container the list is copied unfiltered, and because mGameFlipper is null,
        // updateCurrentGame takes index 0.
        mGames = games == null ? Collections.<RoomInfoEntity.Sofungameinfo>emptyList() : new ArrayList<>(games);
        mRoomId = roomId;
        if (!mGames.isEmpty()) {
            updateCurrentGame();
        }
    }

    private void setupIndicators(Context context) {
        if (mGameIndicators == null) return;
        mGameIndicators.removeAllViews();
        // A single game shows no dots.
        if (mGames.size() <= 1) {
            mGameIndicators.setVisibility(View.GONE);
            return;
        }
        mGameIndicators.setVisibility(View.VISIBLE);
        // Each dot is 5dp square with 2dp on each side.
        int size = dpToPx(context, 5);
        int margin = dpToPx(context, 2);
        for (int i = 0; i < mGames.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            dot.setLayoutParams(params);
            mGameIndicators.addView(dot);
        }
        updateIndicators();
    }

    /**
     * A new oval drawable is built for each dot on every call; the displayed index gets opaque
     * white, and the others get translucent white.
     */
    private void updateIndicators() {
        if (mGameIndicators == null || mGameFlipper == null) return;
        int current = mGameFlipper.getDisplayedChild();
        for (int i = 0; i < mGameIndicators.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? 0xFFFFFFFF : 0x66FFFFFF);
            mGameIndicators.getChildAt(i).setBackground(dot);
        }
    }

    private int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel; for example, 60dp at density 2.75 gives 165px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private void updateCurrentGame() {
        // When there is no flipper or the displayed index is past the list, the first game is
        // used; an empty list leaves the fields unchanged.
        if (mGameFlipper == null || mGameFlipper.getDisplayedChild() >= mGames.size()) {
            if (!mGames.isEmpty()) {
                RoomInfoEntity.Sofungameinfo game = mGames.get(0);
                mDownloadUrl = game.getDownload_url();
                mPreviewUrl = game.getPreview_url();
                mGameId = game.getGame_id();
                mGameName = TextUtils.isEmpty(game.getName()) ? game.getShow_name() : game.getName();
            }
            updateIndicators();
            return;
        }
        RoomInfoEntity.Sofungameinfo current = mGames.get(mGameFlipper.getDisplayedChild());
        mDownloadUrl = current.getDownload_url();
        mPreviewUrl = current.getPreview_url();
        mGameId = current.getGame_id();
        mGameName = TextUtils.isEmpty(current.getName()) ? current.getShow_name() : current.getName();
        updateIndicators();
    }

    private void scheduleRotation() {
        // Removing first keeps at most one pending rotation, even when called repeatedly after
        // touches.
        mHandler.removeCallbacks(mRotateTask);
        if (mGames.size() > 1) mHandler.postDelayed(mRotateTask, ROTATE_INTERVAL_MS);
    }

    /**
     * 初始化拖动监听
     */
    private void initDragListener(Context context) {
        // Movement within the touch slop still counts as a tap.
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mView.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;
            private float startLeft, startTop;
            private boolean isDragging = false;
            private boolean isHorizontalSwipe = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        startY = event.getRawY();
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mView.getLayoutParams();
                        startLeft = params.leftMargin;
                        startTop = params.topMargin;
                        isDragging = false;
                        isHorizontalSwipe = false;
                        // Rotation pauses for the whole gesture and restarts on up or cancel.
                        mHandler.removeCallbacks(mRotateTask);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - startX;
                        float dy = event.getRawY() - startY;

                        // The gesture is classified once, on the first move past the slop. With a
                        // slop of 24, dx=40 and dy=10 is a rightward swipe and shows the previous
                        // game exactly once; dx=5 and dy=40 starts a drag.
                        if (!isDragging && !isHorizontalSwipe && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                            if (Math.abs(dx) > Math.abs(dy)) {
                                isHorizontalSwipe = true;
                                switchGame(dx > 0);
                            } else {
                                isDragging = true;
                            }
                        }

                        if (isDragging) {
                            FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) mView.getLayoutParams();
                            // Keeps the card inside the container; for example, a container 1080px
                            // wide and a view 180px wide limit leftMargin to 0..900.
                            int maxLeft = Math.max(0, mParentContainer.getWidth() - mView.getWidth());
                            int maxTop = Math.max(0, mParentContainer.getHeight() - mView.getHeight());
                            params1.leftMargin = Math.max(0, Math.min((int) (startLeft + dx), maxLeft));
                            params1.topMargin = Math.max(0, Math.min((int) (startTop + dy), maxTop));
                            mView.setLayoutParams(params1);
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 如果没有拖动，则处理点击事件
                        if (event.getAction() == MotionEvent.ACTION_UP && !isDragging && !isHorizontalSwipe) {
                            openGame(context);
                        }
                        isDragging = false;
                        isHorizontalSwipe = false;
                        scheduleRotation();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * showNext and showPrevious wrap around, so a swipe from the first image moves to the last.
     */
    private void switchGame(boolean previous) {
        if (mGameFlipper == null || mGameFlipper.getChildCount() < 2) return;
        if (previous) {
            mGameFlipper.showPrevious();
        } else {
            mGameFlipper.showNext();
        }
        updateCurrentGame();
    }

    /**
     * 打开游戏
     */
    private void openGame(Context context) {
        // The tap needs a non-empty download URL even though the event carries only the game id.
        if (!isShowing || TextUtils.isEmpty(mDownloadUrl)) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // With taps at 1000, 1500 and 1900 ms, the second is ignored and the third is accepted,
        // because the timestamp advances only on accepted taps.
        if (now - mLastOpenClickTime < OPEN_CLICK_DEBOUNCE_MS) {
            Log.d("GameFloatWindow", "忽略游戏悬浮窗重复点击");
            return;
        }
        mLastOpenClickTime = now;
        LiveBus.getDefault().absPostEvent("GAME_FLOAT_WINDOW_CLICK", mGameId);
    }

    /**
     * 隐藏游戏悬浮窗
     */
    public void dismissGameWindow() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posts to the main looper so view removal happens on the UI thread.
            mHandler.post(this::dismissGameWindow);
            return;
        }
        mHandler.removeCallbacks(mRotateTask);
        try {
            if (mParentContainer != null && mView != null) {
                mParentContainer.removeView(mView);
            }
        } catch (Exception e) {
            Log.e("GameFloatWindow", "dismissGameWindow error: " + e.getMessage());
        } finally {
            // The finally block clears references even if removeView throws. The current-game
            // fields are kept, so hasGameData can stay true after dismissal until clearGameData
            // runs.
            mParentContainer = null;
            mView = null;
            mGameFlipper = null;
            mGameIndicators = null;
            mGames = Collections.emptyList();
            isShowing = false;
        }
    }

    /**
     * 清空游戏数据（但不隐藏悬浮窗）
     */
    public void clearGameData() {
        // Views and rotation are left as they are; if the flipper keeps rotating,
        // updateCurrentGame finds the index past the empty list and leaves these fields null.
        mDownloadUrl = null;
        mPreviewUrl = null;
        mGameId = null;
        mGameName = null;
        mGames = Collections.emptyList();
        mRoomId = 0;
    }

    /**
     * 是否持有游戏数据
     */
    public boolean hasGameData() {
        // Depends only on the preview URL of the current game, not on the list.
        return !TextUtils.isEmpty(mPreviewUrl);
    }

    /**
     * 游戏列表
     */
    public List<RoomInfoEntity.Sofungameinfo> getGames() {
        // Returns a copy, so callers cannot change the list that the flipper indices refer to.
        return new ArrayList<>(mGames);
    }

    /**
     * 获取游戏预览图URL
     */
    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    /**
     * 获取游戏下载地址
     */
    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    /**
     * 获取游戏ID
     */
    public String getGameId() {
        return mGameId;
    }

    /**
     * 获取游戏名称
     */
    public String getGameName() {
        return mGameName;
    }

    public int getRoomId() {
        return mRoomId;
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        return isShowing;
    }
}
