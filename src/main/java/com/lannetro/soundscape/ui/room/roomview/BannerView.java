/*
 * A vertical layout that stacks a ViewPager of banner items above a row of dot indicators,
 * auto-advances pages on a main-thread timer, and turns taps and long presses into item callbacks.
 * setData builds the adapter and places the pager at a large multiple of the item count so the
 * user can swipe left from the first item. setCircle then draws one dot per item, so it reads the
 * list and position that setData left. start, stop, onPageSelected and dispatchTouchEvent all
 * share the mTime/mOverTime countdown that the runnable consumes. Callbacks receive the pager
 * position reduced modulo the item count, and release detaches the handler, adapter and listener.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import com.lannetro.soundscape.data.entity.IBanner;
import com.lannetro.soundscape.ui.room.roomadapter.BannerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 横幅广播
 */
public class BannerView extends LinearLayout  implements ViewPager.OnPageChangeListener {
    /**
     * setData replaces this reference with the caller's list, and the adapter is built on the same
     * list.
     */
    private List<IBanner> mDatas = new ArrayList<>();
    private BGAViewPager mVp;
    private Context mContext;
    private LinearLayout mBottom;
    private BannerAdapter mAdapter;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Drawable resource ids saved by setCircle so onPageSelected can repaint the dots.
     */
    private int mSelect, mUnSelect;
    /**
     * While false, the runnable keeps rescheduling itself; stop sets it back to true.
     */
    private boolean isStop = true;
    /**
     * Extra height in dp that onMeasure adds below the pager for the indicator row.
     */
    private final float CIRCLE_HEIGHT = 12;
    /**
     * This is the raw pager index, not the item index; it can run past the list size, and modulo
     * the size gives the item.
     */
    private int mCurrentPosiion;
    /**
     * mTime is the interval given to start; mOverTime is the milliseconds left before the next
     * advance.
     */
    private long mTime;
    private long mOverTime;
    /**
     * Guards start so a second call cannot post a second copy of the runnable.
     */
    private boolean isRunning=false;
    private  GestureDetectorCompat mGestureDetectorCompat;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnItemClickLinstener(OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }
    public void setOnItemLongClickLinstener(OnItemLongClickLinstener onItemLongClickLinstener) {
        this.onItemLongClickLinstener = onItemLongClickLinstener;
    }

    private OnItemClickLinstener onItemClickLinstener;
    private OnItemLongClickLinstener onItemLongClickLinstener;

    private void init(Context context) {
        this.mContext = context;
        setOrientation(VERTICAL);
        mVp = new BGAViewPager(context);
        mVp.setOffscreenPageLimit(5);
        mVp.addOnPageChangeListener(this);
        addView(mVp);
        mBottom = new LinearLayout(context);
        mBottom.setLayoutParams(new LayoutParams(-1, -1));
        mBottom.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        addView(mBottom);
        // Uses the main looper because the runnable calls setCurrentItem, which touches views.
        mHandler = new Handler(Looper.getMainLooper());
        // Ticks once a second and counts mOverTime down by 1000 ms. The page advances only on the
        // tick where it reaches 0 or below, then the countdown reloads. For example, start(3000)
        // advances on the third tick. It reschedules itself only while isStop is false.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mOverTime -= 1000;
                if (!isStop) {
                    mHandler.postDelayed(this, 1000);
                }
                if (mOverTime <= 0 && mDatas.size() > 1) {
                    mCurrentPosiion++;
                    mVp.setCurrentItem(mCurrentPosiion);
                    mOverTime = mTime;
                }
            }
        };
         mGestureDetectorCompat = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
             @Override
             public void onLongPress(MotionEvent e) {

                 if(mAdapter!=null){
                     View childView = mAdapter.findChildViewForPosition(mCurrentPosiion);
                     if (childView != null) {
                         if (onItemLongClickLinstener != null ) {
                             // Reports the item index, for example pager position 503 with 5 items
                             // gives item 3.
                             onItemLongClickLinstener.onLongClick(mCurrentPosiion % mDatas.size(), childView);
                         }
                     }
                 }
             }

             @Override
             public boolean onSingleTapUp(MotionEvent e) {
                 // Returns true so the detector treats the tap as handled even when there is no
                 // adapter yet.
                 if (mAdapter == null)
                     return true;
                 View childView = mAdapter.findChildViewForPosition(mCurrentPosiion);
                 if (childView != null) {
                     if (onItemClickLinstener != null) {
                         onItemClickLinstener.onClick(mCurrentPosiion % mDatas.size(), childView);
                     }
                 }
                 return true;
             }
         });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mVp != null)
            mVp.setLayoutParams(new LayoutParams(-1, height));
        // With an exact height, the pager gets all of it and the layout grows by the indicator
        // height. For example, 200 px at density 2 becomes 200 + 24 = 224 px; other modes pass the
        // spec through unchanged.
        super.onMeasure(widthMeasureSpec, mode == MeasureSpec.EXACTLY ? MeasureSpec.makeMeasureSpec(height + dip2px(getContext(), CIRCLE_HEIGHT), MeasureSpec.EXACTLY)
                : heightMeasureSpec);
    }

    /**
     * 为VP 及 圆形指示器设置数据
     *
     * @param mDatas
     */
    public void setData(List mDatas) {
        if (mVp == null)
            return;
        this.mDatas = mDatas;
        mAdapter = new BannerAdapter(this.mDatas, mContext, this);
        mVp.setAdapter(mAdapter);
        mCurrentPosiion = 0;
        if (this.mDatas.size() > 1) {
            // With 5 items the start position is 500; 500 % 5 is 0, so the first item shows with
            // 500 pages to its left.
            mCurrentPosiion += this.mDatas.size() * 100;
            mVp.setCurrentItem(mCurrentPosiion);//避免用户无法向左划页
        }
    }

    /**
     * 设置指示器 可设可不设
     *  @param select
     * @param unselect
     */
    public void setCircle(int select, int unselect) {
        if (mBottom == null)
            return;
        mSelect = select;
        mUnSelect = unselect;
        mBottom.removeAllViews();
        // A single item or an empty list shows no dots.
        if (mDatas.size() <= 1)
            return;
        for (int j = 0; j < mDatas.size(); j++) {
            ImageView iv = new ImageView(mContext);
            if (j == mCurrentPosiion % mDatas.size()) {
                iv.setImageResource(select);
            } else {
                iv.setImageResource(unselect);
            }
            iv.setPadding(dip2px(getContext(), 2), 0, dip2px(getContext(), 2), 0);
            mBottom.addView(iv);
        }
    }

    /**
     * 如果有设置指示器,则VP发生变化时,指示器也需要随之变化
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        if (mBottom == null)
            return;
        // Maps the pager position back to the dot index, the same modulo used for the callbacks.
        int cur = position % mDatas.size();
        for (int i = 0; i < mBottom.getChildCount(); i++) {
            ImageView iv = (ImageView) mBottom.getChildAt(i);
            if (i == cur) {
                iv.setImageResource(mSelect);
            } else {
                iv.setImageResource(mUnSelect);
            }
        }
        // Any page change, swiped or automatic, restarts the full countdown.
        mOverTime = mTime;
        mCurrentPosiion = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 这个方法用于 控制VP的滑动距离及滑动速度,数值可自行测
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVp == null)
            return;
        try {
            // Uses reflection to lower ViewPager's private fling thresholds so short, slow flings
            // still turn the page. If a field lookup fails, the exception is printed and ViewPager
            // keeps its defaults.
            Field mFlingDistance = ViewPager.class.getDeclaredField("mFlingDistance");
            mFlingDistance.setAccessible(true);
            mFlingDistance.set(mVp, 10);
            Field mMinimumVelocity = ViewPager.class.getDeclaredField("mMinimumVelocity");
            mMinimumVelocity.setAccessible(true);
            mMinimumVelocity.set(mVp, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the children do, so taps are detected even when a
        // child handles the touch.
        mGestureDetectorCompat.onTouchEvent(ev);
        if (mHandler == null || mRunnable == null)
            return super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Holding a finger down pauses auto-advance.
                mHandler.removeCallbacks(mRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOverTime = mTime;
                if (!isStop) {
                    // Restarts at once, and the first tick immediately subtracts 1000. For
                    // example, with start(3000), 2000 ms remain after release and the page
                    // advances on the second tick after that.
                    mHandler.postDelayed(mRunnable, 0);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 开启圆形指示器滚动
     *
     * @param overTime
     */
    public void start(long overTime) {
        // A repeated start while running is ignored, so a new interval takes effect only after
        // stop.
        if (isRunning){
            return;
        }
        this.mTime = overTime;
        mOverTime = overTime;
        isStop = false;
        isRunning=true;
        // The first tick comes one second later. With fewer than two items nothing is posted, so
        // start must follow setData for the timer to run.
        if (mHandler != null && mRunnable != null && mDatas.size() > 1) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }

    public void stop() {
        isStop = true;
        isRunning=false;
        if (mHandler != null && mRunnable != null ) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    public void notifyDataSetChanged() {
        // Hands the current list back to the adapter; the position and the dots are not recomputed
        // here.
        if(mAdapter!=null && mDatas!=null)
            mAdapter.setNewData(mDatas);
    }

    public interface OnItemClickLinstener {
        void onClick(int position, View view);
    }

    public interface OnItemLongClickLinstener {
        /**
         * The return type is the boxed Void, so implementations have to return null.
         */
        Void onLongClick(int position, View view);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (int) (dpValue * scale + 0.5f);
    }

    public void release(){
        if (mHandler != null && mRunnable != null ) {
            mHandler.removeCallbacks(mRunnable);
            // After this, start and dispatchTouchEvent see the null handler and skip all
            // scheduling.
            mHandler=null;
            mRunnable=null;
        }

        if (mVp != null){
            mVp.setAdapter(null);
            mVp.removeOnPageChangeListener(this);
        }
        if (mBottom!=null){
            mBottom.removeAllViews();
        }
        mContext=null;
    }
}
