/*
 * Shows gift-wall labels as a row of tappable cards in which one position at a time is
 * highlighted. Tapping a card moves the highlight to its position, redraws all rows and reports
 * the label and position through the callback. That callback must be set beforehand.
 * setItemSelecte lets the caller move the highlight and redraw from code.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;

/**
 * 商店顶部灯牌
 */
public class CustomLightAdapter extends BaseQuickAdapter<GiftWallModel.LabelDTO, BaseViewHolder> {

    private CustomLightAdapter.SelectCallback callback;

    /**
     * Index of the highlighted card, compared against each holder's layout position; starts at the
     * first card.
     */
    int itemSelecte = 0;

    public CustomLightAdapter() {
        super(R.layout.m_user_custom_light_item, null);
    }

    public void setCallback(CustomLightAdapter.SelectCallback callback) {
        this.callback = callback;
    }

    public void setItemSelecte(int itemSelecte) {
        this.itemSelecte = itemSelecte;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from backagesort parsed as an int; text that is not a whole number throws
        // NumberFormatException.
        return Integer.parseInt(getItem(position).getBackagesort());
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftWallModel.LabelDTO item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getName());
        LinearLayout line_layout = helper.getView(R.id.line_layout);
        // The position is captured at bind time for the click listener below. Since a tap redraws
        // every row, the listeners are recreated with current positions.
        int position = helper.getLayoutPosition();
        if (itemSelecte == position) {
            line_layout.setBackgroundResource(R.mipmap.ic_spinner_bg);
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            line_layout.setBackgroundResource(R.drawable.shape_gradient_start_7983a8_end_3a4879_r5);
            tv_title.setTextColor(Color.parseColor("#BFFFFFFF"));
        }
        line_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemSelecte = position;
                notifyDataSetChanged();
                callback.call(item,itemSelecte);
            }
        });
    }

    public interface SelectCallback {
        void call(GiftWallModel.LabelDTO item,int position);
    }
}
