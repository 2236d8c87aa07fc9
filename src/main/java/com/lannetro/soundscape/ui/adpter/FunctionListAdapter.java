/*
 * Renders FunctionListEntity entries as an icon, taken as a drawable resource id from getFunRs,
 * and a title. A tap on a row reports the entity and its current adapter position to the
 * SelectCallback. The callback must be set through setCallback before any row is tapped.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FunctionListEntity;

public class FunctionListAdapter extends BaseQuickAdapter<FunctionListEntity, BaseViewHolder> {


    /**
     * Single receiver for row taps; replaced, not added to, by each setCallback call.
     */
    private FunctionListAdapter.SelectCallback callback;

    public void setCallback(FunctionListAdapter.SelectCallback callback){
        this.callback = callback;
    }

    public interface SelectCallback {
        void call(FunctionListEntity item, int position);
    }


    public FunctionListAdapter() {
        super(R.layout.function_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionListEntity item) {
        ImageView ivFunc = helper.getView(R.id.iv_func);
        TextView txtTitle = helper.getView(R.id.txt_title);
        LinearLayout lineFunc = helper.getView(R.id.line_func);

        ivFunc.setImageResource(item.getFunRs());
        txtTitle.setText(item.getFunName());

        lineFunc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound, so it
                // follows later inserts or moves. It is RecyclerView.NO_POSITION (-1) while the
                // row is being removed.
                callback.call(item,helper.getAdapterPosition());
            }
        });
    }

}
