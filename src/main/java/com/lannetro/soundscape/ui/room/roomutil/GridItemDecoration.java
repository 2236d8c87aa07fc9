/*
 * Gives grid items offsets so that the horizontal spacing is split evenly across the columns, with
 * a vertical gap above every row after the first.
 */
package com.lannetro.soundscape.ui.room.roomutil;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public  class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public GridItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is derived from the adapter position, assuming every item spans one column.
        int column = position % spanCount;

        // 计算水平和垂直间距
        outRect.left = horizontalSpacing * column / spanCount;
        // For example, with 3 columns and 30px spacing, the left/right offsets are 0/20, 10/10 and
        // 20/0. Each item gives up 20px, and each gap between columns is 30px.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

        // The first row gets no top offset, so the grid starts flush with its top.
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
