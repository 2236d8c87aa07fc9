/*
 * Scroll view whose height never exceeds 220 dp, while its width is measured as the parent asks.
 */
package com.lannetro.soundscape.ui.room.roomview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 设置最大内部高度
 */
public class MyScrollView extends ScrollView {

    private Context mContext;

    public MyScrollView(Context context) {
        this(context,null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps the height at 220 dp, and AT_MOST lets shorter content wrap. Any context works,
        // including a wrapped or themed one.
        try{
            DisplayMetrics dm1 = mContext.getResources().getDisplayMetrics();
            // Replaces whatever height spec the parent sent, so an EXACTLY or smaller limit from
            // the parent is ignored; at density 3, 220 dp is 660 px.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(220), View.MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
