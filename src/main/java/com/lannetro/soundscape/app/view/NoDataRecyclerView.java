/*
 * Lets a RecyclerView report emptiness to NODataFragmeLayout. It counts as empty when it has no
 * adapter or the adapter has zero items, so the empty panel appears before setAdapter.
 */
package com.lannetro.soundscape.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class NoDataRecyclerView extends RecyclerView implements NODataFragmeLayout.INoDta {
    public NoDataRecyclerView(Context context) {
        super(context);
    }

    public NoDataRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isNoDta() {
        return getAdapter() == null || getAdapter().getItemCount() == 0;
    }
}
