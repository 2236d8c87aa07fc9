// Stand-in for com.yqritc.recyclerviewflexibledivider (RecyclerView-FlexibleDivider): 1 px coloured line under each item, with side margins.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int left, right, size;

    private HorizontalDividerItemDecoration(Builder b) {
        paint.setColor(b.color);
        left = b.left;
        right = b.right;
        size = b.size;
    }

    @Override public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, the last included, gets a bottom gap here, while the library skips the last
        // one unless showLastDivider is set.
        out.set(0, 0, 0, size);
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            int top = v.getBottom() + (int) v.getTranslationY();
            c.drawRect(parent.getPaddingLeft() + left, top, parent.getWidth() - parent.getPaddingRight() - right, top + size, paint);
        }
    }

    public static class Builder {
        private int color = 0xFF000000, left, right, size = 1;

        public Builder(Context context) {}
        public Builder margin(int leftMargin, int rightMargin) { left = leftMargin; right = rightMargin; return this; }
        public Builder color(int color) { this.color = color; return this; }
        public HorizontalDividerItemDecoration build() { return new HorizontalDividerItemDecoration(this); }
    }
}
