// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView (SwipeRecyclerView): a plain androidx RecyclerView (no swipe menus are set).
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public SwipeMenuRecyclerView(Context context) { super(context); }
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }
    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
