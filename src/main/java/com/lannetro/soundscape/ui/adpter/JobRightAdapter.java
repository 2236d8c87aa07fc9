/*
 * Lists job names for the right column of the picker. The row at the stored selected index gets
 * the selected background and bold 13sp dark text, and the other rows get the unselected
 * background and normal 12sp grey text. setSelectPosi moves the highlight and rebinds all rows.
 * The callback is only stored here and is not invoked by this class.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;

public class JobRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private SubmitClickCallback clickCallback;
    /**
     * Starts at 0, so the first name is highlighted until setSelectPosi is called.
     */
    private int position = 0;
    public JobRightAdapter() {
        super(R.layout.item_job_right);
    }

    public void setCallback(SubmitClickCallback clickCallback){
        this.clickCallback = clickCallback;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView inflate = holder.getView(R.id.tv_job_name);
        // Each branch sets background, typeface, size and color, so a recycled row never keeps
        // another row's selected look.
        if (position == holder.getAdapterPosition()) {
            inflate.setBackgroundResource(R.mipmap.icon_emotion_item_select);
            inflate.setTypeface(null, Typeface.BOLD);
            inflate.setTextSize(13);
            inflate.setTextColor(Color.parseColor("#111111"));
        } else {
            inflate.setBackgroundResource(R.mipmap.icon_job_item_unselect);
            inflate.setTypeface(null, Typeface.NORMAL);
            inflate.setTextSize(12);
            inflate.setTextColor(Color.parseColor("#8C9494"));
        }
        inflate.setText(item);
    }

    public interface SubmitClickCallback{
        void onSubmitClick(String name);
    }

    public void setSelectPosi(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

}
