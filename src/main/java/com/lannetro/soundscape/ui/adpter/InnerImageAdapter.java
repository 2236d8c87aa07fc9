/*
 * Binds one image URL per row into a small horizontal gift strip, and the integer type fixed at
 * construction decides how each row is decorated. Type 2 shows the tip image and hides the framed
 * line layout, while any other type shows the line layout and hides the tip. Types 1 and 3 also
 * give that layout a fixed background. Glide loads the trimmed URL into the gift image, and into
 * the tip image as well for type 2. An empty URL clears both images.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;

public class InnerImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private final int type;

    public InnerImageAdapter(int type) {
        // Passing null starts the adapter with no rows; data arrives later through setNewData, as
        // LuckyAdapter does with its reward images.
        super(R.layout.item_inner_image_layout, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ConstraintLayout lineLayout = baseViewHolder.getView(R.id.line_layout);
        ImageView imgGift = baseViewHolder.getView(R.id.img_gift);
        ImageView imgTip = baseViewHolder.getView(R.id.img_tip);
        Context attachContext = baseViewHolder.itemView.getContext();
        if (type == 2){
            imgTip.setVisibility(View.VISIBLE);
            lineLayout.setVisibility(View.GONE);
        }else{
            lineLayout.setVisibility(View.VISIBLE);
            imgTip.setVisibility(View.GONE);
        }
        // -1 means no background was chosen, so type 2 and any type other than 1 or 3 keep the
        // background defined in the item layout.
        int bgRes = -1;
        if (type == 3){
            bgRes = R.mipmap.icon_luck_image;
        }else if (type == 1){
            bgRes = R.mipmap.icon_honor_user;
        }
        if (bgRes != -1){
            lineLayout.setBackgroundResource(bgRes);
        }
        if(attachContext != null && !TextUtils.isEmpty(s)){
            Glide.with(attachContext).load(s.trim()).into(imgGift);
            if (type == 2){
                Glide.with(attachContext).load(s.trim()).into(imgTip);
            }
        }else{
            // Clearing both targets cancels any pending load, so a recycled row with an empty URL
            // shows no picture left from an earlier item.
            Glide.with(attachContext).clear(imgGift);
            Glide.with(attachContext).clear(imgTip);
        }
    }
}
