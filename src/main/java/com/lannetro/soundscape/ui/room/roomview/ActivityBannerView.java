/*
 * Banner carousel built as a vertical LinearLayout, with a BGAViewPager stacked above a row of
 * indicator dots. For more than one item, setData jumps to position size*100 so the pager can
 * scroll both ways, and pager positions are mapped back to data indices by modulo. start arms a
 * one-second main-thread tick that turns the page when the countdown runs out. Touches and page
 * changes reset the countdown, and stop and release cancel the tick. setCircle reads mDatas and
 * mCurrentPosiion, so it belongs after setData.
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
import com.lannetro.soundscape.ui.room.roomadapter.ActivityBannerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述 :轮播图
 */

public class ActivityBannerView extends LinearLayout implements ViewPager.OnPageChangeListener {
    private BGAViewPager mVp;
    private List<IBanner> mDatas = new ArrayList<>();
    private LinearLayout mBottom;
    private Context mContext;
    /**
     * Drawable resource ids for the selected and unselected dot, kept so onPageSelected and
     * notifyDataSetChanged can reuse them.
     */
    private int mSelect;
    private int mUnSelect;
    /**
     * Raw pager position, not a data index. The data index is mCurrentPosiion % mDatas.size().
     */
    private int mCurrentPosiion;
    private ActivityBannerAdapter mAdapter;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Interval in milliseconds set by start. mOverTime is the countdown that tick and touch
     * handling work on.
     */
    private long mTime;
    private long mOverTime;
    /**
     * True until start is called. The tick only reposts itself while this is false.
     */
    private boolean isStop = true;

    private GestureDetectorCompat mGestureDetectorCompat;
    /**
     * Extra height in dp that onMeasure adds below the pager for the dot row.
     */
    private final float CIRCLE_HEIGHT = 12;
    private OnItemClickLinstener onItemClickLinstener;

    public void setOnItemClickLinstener(OnItemClickLinstener onItemClickLinstener) {
        this.onItemClickLinstener = onItemClickLinstener;
    }

    private OnItemLongClickLinstener onItemLongClickLinstener;

    public void setOnItemLongClickLinstener(OnItemLongClickLinstener onItemLongClickLinstener) {
        this.onItemLongClickLinstener = onItemLongClickLinstener;
    }


    public ActivityBannerView(Context context) {
        super(context);
        init(context);
    }

    public ActivityBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(final Context context) {
        mContext = context;
        setOrientation(VERTICAL);
        mVp = new BGAViewPager(context);
        mVp.setOffscreenPageLimit(5);
        mVp.addOnPageChangeListener(this);
        addView(mVp);

        mBottom = new LinearLayout(context);
        mBottom.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBottom.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        addView(mBottom);

        mHandler = new Handler(Looper.getMainLooper());
        // One tick each second. The page advances when mOverTime reaches 0 or below, and each
        // page change resets it to mTime: with 3000 the page turns on the third tick, with 2500
        // on the third too.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mOverTime -= 1000;
                // The repost happens before the page check, so ticking continues after a turn.
                // stop sets isStop, so the next tick does not repost.
                if (!isStop) {
                    mHandler.postDelayed(this, 1000);
                }
                if (mOverTime <= 0) {
                    if (mDatas.size() > 1) {
                        mCurrentPosiion++;
                        mVp.setCurrentItem(mCurrentPosiion);
                    }
                }
            }
        };

        mGestureDetectorCompat = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mAdapter == null) {
                    return true;
                }
                // onPageSelected keeps mCurrentPosiion in step with the pager. A tap on pager
                // position 203 with 5 items reports index 3.
                View childViewForPosition = mAdapter.findChildViewForPosition(mCurrentPosiion);
                if (childViewForPosition != null) {
                    if (onItemClickLinstener != null) {
                        onItemClickLinstener.onClick(mCurrentPosiion % mDatas.size(), childViewForPosition);
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mAdapter == null) {
                    return;
                }

                View childViewForPosition = mAdapter.findChildViewForPosition(mCurrentPosiion);
                if (childViewForPosition != null) {
                    if (onItemLongClickLinstener != null) {
                        onItemLongClickLinstener.onLongClick(mCurrentPosiion % mDatas.size(), childViewForPosition);
                    }
                }
            }
        });
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The pager takes the full incoming height. With an EXACTLY height the view asks for 12dp
        // more for the dots: 300px at density 2 becomes 300 + 24 = 324.
        int MODE_HEIGHT = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (mVp != null) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            mVp.setLayoutParams(layoutParams);
        }
        if (MODE_HEIGHT == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height + dip2px(getContext(), CIRCLE_HEIGHT), MeasureSpec.EXACTLY);

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The list is held by reference, not copied. With 4 items the pager starts at 400, which is
     * index 0 with 400 pages available to the left. An empty or single-item list stays at position
     * 0. The dots are not rebuilt here; notifyDataSetChanged also calls setCircle.
     */
    public void setData(List datas) {
        if (mVp == null) {
            return;
        }
        mDatas = datas;
        mAdapter = new ActivityBannerAdapter(mDatas, mContext, this);
        mVp.setAdapter(mAdapter);
        mCurrentPosiion = 0;
        if (mDatas.size() > 1) {
            mCurrentPosiion = mCurrentPosiion + mDatas.size() * 100;
            mVp.setCurrentItem(mCurrentPosiion);
        }

    }

    /**
     * Rebuilds one ImageView per item and highlights mCurrentPosiion % size. With zero or one item
     * the dot row is left empty, but the ids are still stored.
     */
    public void setCircle(int select, int unSelect) {
        if (mBottom == null) {
            return;
        }
        mSelect = select;
        mUnSelect = unSelect;
        mBottom.removeAllViews();
        if (mDatas.size() <= 1) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView mCircle = new ImageView(mContext);

            int position = mCurrentPosiion % mDatas.size();
            if (i == position) {
                mCircle.setImageResource(select);
            } else {
                mCircle.setImageResource(unSelect);
            }
            mCircle.setPadding(dip2px(getContext(), 2), 0, dip2px(getContext(), 2), 0);
            mBottom.addView(mCircle);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and auto-advance both arrive here. The dots are recoloured, the countdown
        // restarts at mTime, and the new position is recorded for taps and the next tick.
        if (mBottom == null) {
            return;
        }
        int pos = position % mDatas.size();
        for (int i = 0; i < mBottom.getChildCount(); i++) {
            ImageView mCircle = (ImageView) mBottom.getChildAt(i);
            if (i == pos) {
                mCircle.setImageResource(mSelect);
            } else {
                mCircle.setImageResource(mUnSelect);
            }
        }
        mOverTime = mTime;
        mCurrentPosiion = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reflection lowers ViewPager's private fling distance and minimum velocity, so shorter and
     * slower drags count as flings. If the fields cannot be set, the trace is printed and the
     * defaults stay.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVp == null) {
            return;
        }
        try {
            Field mField = ViewPager.class.getDeclaredField("mFlingDistance");
            mField.setAccessible(true);
            mField.set(mVp, 10);
            Field mMinimumVelocity = ViewPager.class.getDeclaredField("mMinimumVelocity");
            mMinimumVelocity.setAccessible(true);
            mMinimumVelocity.set(mVp, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the gesture detector first for taps and long presses. Every event
        // also resets the countdown, so no page turns within mTime of the last touch.
        mGestureDetectorCompat.onTouchEvent(ev);
        mOverTime = mTime;
        if (mHandler == null || mRunnable == null) {
            return super.dispatchTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The timer is paused while a finger is down and, unless stopped, resumes at once on
                // up or cancel.
                mHandler.removeCallbacks(mRunnable);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isStop) {
                    // A zero delay restarts the tick at once. That tick subtracts 1000 from the
                    // just-reset countdown.
                    mHandler.postDelayed(mRunnable, 0);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    //时间控制器
    public void start(long time) {
        // removeCallbacks stops a second tick chain from starting when start is called again. With
        // one item or fewer nothing is posted, although isStop still becomes false.
        this.mTime = time;
        this.mOverTime = time;
        isStop = false;
        if (mHandler == null || mRunnable == null) {
            return;
        }
        mHandler.removeCallbacks(mRunnable);
        if (mDatas.size() > 1) {
            mHandler.postDelayed(mRunnable, 1000);
        }
    }
    //暂停轮播

    public void stop() {
        isStop = true;
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    /**
     * Reinstalls a fresh adapter on the current list and rebuilds the dots. The position returns
     * to size*100.
     */
    public void notifyDataSetChanged() {
        setData(mDatas);
        setCircle(mSelect, mUnSelect);
    }

    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 12dp at density 2.75 gives 33 + 0.5 = 33.5, truncated to
        // 33.
        return (int) (dpValue * scale + 0.5f);
    }
    //移除轮播图


    public void release() {
        // Nulling the handler and runnable makes later start and touch handling skip the tick, so
        // auto-scroll cannot resume after release.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler = null;
            mRunnable = null;
        }
        if (mVp != null) {
            mVp.setAdapter(null);
            mVp.removeOnPageChangeListener(this);
        }

        if (mBottom != null) {
            mBottom.removeAllViews();
        }

        mContext = null;
    }

    /**
     * Receives the data index, already reduced modulo the item count, and the page view that was
     * tapped.
     */
    public interface OnItemClickLinstener {

        public void onClick(int pos, View view);
    }

    public interface OnItemLongClickLinstener {

        /**
         * The return type is Void, so implementations have to return null.
         */
        public Void onLongClick(int pos, View view);
    }
}
