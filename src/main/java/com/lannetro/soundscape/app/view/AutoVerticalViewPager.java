/*
 * Shows a list as an endlessly looping vertical carousel that advances one item at a time on a
 * timer. The inner RecyclerView ignores touch, so only a runnable posted to the handler moves it.
 * Each step smooth-scrolls to the next position, then after the scroll duration resets the top
 * padding and snaps exactly onto that position. Positions start in the middle of a range many
 * times the list size and jump back to the middle near its end, while the adapter's getItem maps
 * any position back into the list by modulo. Auto-scroll starts after data is set and the view is
 * attached and visible, and it stops on hide, detach or destroy.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.data.entity.HomeRollRankEntity;
import com.lannetro.soundscape.ui.adpter.ViewPagerAdapter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AutoVerticalViewPager<T> extends FrameLayout {
    private NoScrollRecyclerView recyclerView;
    private ViewPagerAdapter<HomeRollRankEntity.MergeRankDTO> adapter;
    private Handler handler;
    private boolean autoScroll = true;
    private int interval = 3000;
    private List<HomeRollRankEntity.MergeRankDTO> dataList = new ArrayList<>();
    /**
     * Set while a step's smooth scroll is in flight, so a second step cannot start before the
     * delayed reset clears it.
     */
    private boolean isScrolling = false;
    /**
     * Virtual adapter position, not a list index; for 4 items it starts at 200 and maps to index
     * 200 % 4 = 0.
     */
    private int currentPosition = 0;
    private boolean isAttachedToWindow = false;
    private int itemsPerPage = 1;
    private FixedSpeedLinearLayoutManager layoutManager;
    private int itemHeight = 0;
    private int itemSpacing = 0;
    private int scrollSpacing = 0;
    /**
     * One auto-scroll step that reposts itself, so a single posted copy keeps the carousel moving
     * until stopAutoScroll removes it.
     */
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // If any check fails, the chain ends without reposting, and startAutoScroll must post
            // it again.
            if (autoScroll && adapter != null && !dataList.isEmpty() && !isScrolling && isAttachedToWindow) {
                isScrolling = true;

                currentPosition++;

                // With 4 items the limit is 400: the view jumps back to 200 without animation and
                // waits a full interval.
                if (currentPosition >= dataList.size() * 100) {
                    currentPosition = dataList.size() * 50;
                    recyclerView.scrollToPosition(currentPosition);
                    isScrolling = false;
                    handler.postDelayed(this, interval);
                    return;
                } else {
                    // The state argument is null; the overridden smoothScrollToPosition below
                    // never reads it.
                    layoutManager.smoothScrollToPosition(recyclerView, null, currentPosition);
                    // 延迟更新状态
                    handler.postDelayed(() -> {
                        isScrolling = false;
                        if (recyclerView.getChildCount() > 0 && recyclerView.getChildAt(0) != null) {
                            // Clears any top padding and snaps to the target, so the item sits
                            // exactly at the top even if the animation stopped short.
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), 0,
                                    recyclerView.getPaddingRight(),
                                    recyclerView.getPaddingBottom());
                            recyclerView.scrollToPosition(currentPosition);
                        }

                        // An earlier wrap at 90 times the size (360 for 4 items) usually keeps the
                        // 100-times limit in the step above from being reached.
                        if (currentPosition >= dataList.size() * 90) {
                            currentPosition = dataList.size() * 50;
                            recyclerView.scrollToPosition(currentPosition);
                        }
                    }, getScrollDuration());
                }

                // 继续下一次自动滚动
                handler.postDelayed(this, interval + getScrollDuration());
            }
        }
    };

    public AutoVerticalViewPager(Context context) {
        super(context);
        init(context);
    }

    public AutoVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The handler runs on the main looper and holds this view only through a weak reference.
        handler = new SafeHandler(this);

        recyclerView = new NoScrollRecyclerView(context);

        // Every smooth scroll lasts a fixed 800 ms, whatever the distance.
        layoutManager = new FixedSpeedLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        layoutManager.setDuration(800);

        recyclerView.setLayoutManager(layoutManager);

        // Children may draw outside the padding and bounds, so items moving past the edge stay
        // visible during the animation.
        recyclerView.setClipToPadding(false);
        recyclerView.setClipChildren(false);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        // Defaults are 8dp between items and 12dp per scroll step.
        setItemSpacing(dpToPx(8));

        setScrollSpacing(dpToPx(12));

        disableEdgeEffect();

        setup3DPageTransformAnimation();

        // This listener never intercepts, so it adds no touch handling of its own.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }
        });
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The result is truncated, so 8dp at density 2.0 gives 16px, and 8dp at 1.5 gives 12px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setItemSpacing(int spacing) {
        this.itemSpacing = spacing;
        updateItemHeight();
    }

    public void setItemSpacingDp(int dp) {
        setItemSpacing(dpToPx(dp));
    }

    public void setScrollSpacing(int spacing) {
        this.scrollSpacing = spacing;
    }

    public void setScrollSpacingDp(int dp) {
        setScrollSpacing(dpToPx(dp));
    }

    /**
     * Splits the height into equal slots minus the gaps: a height of 300 with 3 items and 8px
     * spacing gives (300 - 16) / 3 = 94. Nothing changes until the view has a height.
     */
    private void updateItemHeight() {
        if (getHeight() > 0 && itemsPerPage > 0) {
            itemHeight = (getHeight() - itemSpacing * (itemsPerPage - 1)) / itemsPerPage;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateItemHeight();
    }

    /**
     * Uses reflection to swap the RecyclerView's edge effect factory. If the field lookup or
     * assignment fails, the stack trace is printed and the default glow remains.
     */
    private void disableEdgeEffect() {
        try {
            Field edgeEffectFactoryField = RecyclerView.class.getDeclaredField("mEdgeEffectFactory");
            edgeEffectFactoryField.setAccessible(true);
            RecyclerView.EdgeEffectFactory edgeEffectFactory = new NoEdgeEffectFactory();
            edgeEffectFactoryField.set(recyclerView, edgeEffectFactory);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies edge effects that ignore pulls and draw nothing.
     */
    private static class NoEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
        @Override
        protected EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
            return new EdgeEffect(view.getContext()) {
                @Override public void onPull(float deltaDistance) {}
                @Override public void onPull(float deltaDistance, float displacement) {}
                @Override public boolean draw(Canvas canvas) { return false; }
            };
        }
    }

    /**
     * Despite the name, it only toggles visibility: on every scroll, each child is either fully
     * shown at normal scale and rotation, or hidden.
     */
    private void setup3DPageTransformAnimation() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int childCount = recyclerView.getChildCount();
                int recyclerViewHeight = recyclerView.getHeight();
                int topBoundary = recyclerView.getPaddingTop();
                int bottomBoundary = recyclerView.getHeight() - recyclerView.getPaddingBottom();

                int centralPosition = currentPosition;

                for (int i = 0; i < childCount; i++) {
                    View childView = recyclerView.getChildAt(i);
                    int position = layoutManager.getPosition(childView);

                    int top = childView.getTop();
                    int bottom = childView.getBottom();
                    // An item counts as fully visible only when both of its edges lie within the
                    // padded area.
                    boolean isFullyVisible = top >= topBoundary && bottom <= bottomBoundary;

                    // The item at currentPosition always stays visible, even while it is partly
                    // scrolled out.
                    if (isFullyVisible || position == centralPosition) {
                        childView.setAlpha(1f);
                        childView.setScaleX(1f);
                        childView.setScaleY(1f);
                        childView.setRotationX(0f);
                        childView.setVisibility(View.VISIBLE);
                    } else {
                        // Alpha 0 and INVISIBLE keep the item's layout space but draw nothing, so
                        // half-scrolled neighbours never show.
                        childView.setAlpha(0f);
                        childView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Falls back to the same 800 ms default if the layout manager is missing.
     */
    private int getScrollDuration() {
        return layoutManager != null ? layoutManager.getDuration() : 800;
    }

    /**
     * Replaces the content and restarts the carousel; null or empty data leaves an empty list with
     * auto-scroll stopped.
     */
    public void setData(
            List<HomeRollRankEntity.MergeRankDTO> data,
            ViewPagerAdapter.OnItemClickListener<HomeRollRankEntity.MergeRankDTO> listener,
            ViewPagerAdapter.OnAvatarClickListener avatarListener) {

        // Stops first, so no step runs against the list while it is being cleared and refilled.
        stopAutoScroll();
        dataList.clear();

        if (data != null && !data.isEmpty()) {
            dataList.addAll(data);
        }

        if (adapter == null) {
            adapter = new ViewPagerAdapter<HomeRollRankEntity.MergeRankDTO>(dataList) {
                @Override
                public HomeRollRankEntity.MergeRankDTO getItem(int position) {
                    // Guards the modulo below against division by zero.
                    if (dataList.isEmpty()) return null;
                    return dataList.get(position % dataList.size());
                }
            };
            adapter.setOnItemClickListener(listener);

            adapter.setOnAvatarClickListener(avatarListener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(dataList);

            adapter.setOnAvatarClickListener(avatarListener);
            adapter.setOnItemClickListener(listener);
        }

        if (!dataList.isEmpty()) {
            // Starts in the middle of the virtual range so the list can run 50 rounds before
            // needing a wrap.
            currentPosition = dataList.size() * 50;
            recyclerView.scrollToPosition(currentPosition);
            // The 200 ms wait gives the jump time to lay out, and the attach check prevents
            // starting on a detached view.
            handler.postDelayed(() -> {
                if (isAttachedToWindow) {
                    startAutoScroll();
                }
            }, 200);
        }
    }

    public void setItemsPerPage(int count) {
        this.itemsPerPage = count;
        updateItemHeight();
    }

    /**
     * Does nothing without data or before attach. Otherwise it removes any pending step so only
     * one chain runs.
     */
    public void startAutoScroll() {
        if (!dataList.isEmpty() && isAttachedToWindow) {
            stopAutoScroll();
            autoScroll = true;
            isScrolling = false;

            // Brings an out-of-range position back to the middle before the first step.
            if (currentPosition >= dataList.size() * 100 || currentPosition < 0) {
                currentPosition = dataList.size() * 50;
                recyclerView.scrollToPosition(currentPosition);
            }

            handler.postDelayed(autoScrollRunnable, interval);
        }
    }

    /**
     * Removes only the step runnable; delayed start tasks posted elsewhere stay queued and still
     * call startAutoScroll.
     */
    public void stopAutoScroll() {
        autoScroll = false;
        isScrolling = false;
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttachedToWindow = true;
        // cleanup on detach removes the scroll listeners and the adapter. Here the visibility
        // listener is re-added once, and the adapter is restored at the old position.
        recyclerView.clearOnScrollListeners();
        setup3DPageTransformAnimation();
        if (adapter != null && recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(currentPosition);
        }
        // The 100 ms delay lets the reattached list lay out before the first step is queued.
        handler.postDelayed(() -> {
            if (isAttachedToWindow) {
                startAutoScroll();
            }
        }, 100);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
        cleanup();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The lambda captures visibility, and any value other than VISIBLE, or a detached view,
        // stops scrolling at once.
        if (visibility == VISIBLE && isAttachedToWindow) {
            handler.postDelayed(() -> {
                if (isAttachedToWindow && visibility == VISIBLE) {
                    startAutoScroll();
                }
            }, 100);
        } else {
            stopAutoScroll();
        }
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * The duration sets both the animation length and the delays derived from getScrollDuration.
     */
    public void setScrollDuration(int duration) {
        if (layoutManager != null) {
            layoutManager.setDuration(duration);
        }
    }

    public void destroy() {
        cleanup();
    }

    /**
     * Clears every queued callback, including pending delayed start tasks, then detaches the
     * adapter and scroll listeners. onAttachedToWindow can restore both.
     */
    private void cleanup() {
        autoScroll = false;
        isScrolling = false;
        handler.removeCallbacksAndMessages(null);
        stopAutoScroll();

        if (recyclerView != null) {
            recyclerView.setAdapter(null); recyclerView.clearOnScrollListeners();
        }
    }

    /**
     * handleMessage only acts once the view has been collected, by dropping every queued message
     * and callback.
     */
    private static class SafeHandler extends Handler {
        private final WeakReference<AutoVerticalViewPager> viewPagerRef;

        public SafeHandler(AutoVerticalViewPager viewPager) {
            super(Looper.getMainLooper());
            viewPagerRef = new WeakReference<>(viewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            AutoVerticalViewPager viewPager = viewPagerRef.get();
            if (viewPager == null) {
                removeCallbacksAndMessages(null);
                return;
            }
        }
    }

    /**
     * Returns false from every touch, intercept and nested-scroll hook, so the list moves only
     * through programmatic scrolls.
     */
    private static class NoScrollRecyclerView extends RecyclerView {
        public NoScrollRecyclerView(Context context) {
            super(context);
            setNestedScrollingEnabled(false);
        }

        public NoScrollRecyclerView(Context context, AttributeSet attrs) {
            super(context, attrs);
            setNestedScrollingEnabled(false);
        }

        public NoScrollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setNestedScrollingEnabled(false);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean startNestedScroll(int axes) {
            return false;
        }
    }

    /**
     * Smooth scrolls take a fixed time, and each scroll can cover a fixed distance.
     */
    public static class FixedSpeedLinearLayoutManager extends LinearLayoutManager {
        private int DURATION = 800;
        private int scrollSpacing = 0;

        public FixedSpeedLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public void setDuration(int duration) {
            DURATION = duration;
        }

        public void setScrollSpacing(int spacing) {
            this.scrollSpacing = spacing;
        }

        public int getDuration() {
            return DURATION;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                protected int calculateTimeForDeceleration(int dx) {
                    return DURATION;
                }

                @Override
                protected int calculateTimeForScrolling(int dx) {
                    return DURATION;
                }

                @Override
                public int calculateDyToMakeVisible(View view, int snapPreference) {
                    if (scrollSpacing > 0) {
                        return scrollSpacing;
                    }
                    return super.calculateDyToMakeVisible(view, snapPreference);
                }

                @Override
                protected int getVerticalSnapPreference() {
                    // Aligns the target item's top with the list's top edge.
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            linearSmoothScroller.setTargetPosition(position);
            startSmoothScroll(linearSmoothScroller);
        }
    }
}
