// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh): ClassicsHeader, a text header for the v2 kernel.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class ClassicsHeader extends SimpleComponent implements RefreshHeader {
    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        title = new TextView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        title.setText("下拉可以刷新");
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh: title.setText("释放立即刷新"); break;
            case Refreshing: case RefreshReleased: title.setText("正在刷新..."); break;
            // A failed refresh also shows 刷新完成 here; the library header shows a failure text
            // instead and adds a last-update time line, which this stub lacks.
            case RefreshFinish: title.setText("刷新完成"); break;
            default: if (!newState.isOpening) title.setText("下拉可以刷新");
        }
    }
}
