/*
 * Binds rows of owned props: it shows the state name, the count prefixed with "x", the image
 * loaded by Glide with centerInside, the name, and a checked or unchecked background. A tap on the
 * row passes the item to the click callback when one is set. The view fields are overwritten on
 * every bind, so they always refer to the row bound last.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UsePropindIdexEntity;

public class UserPropIndexAdpater extends BaseQuickAdapter<UsePropindIdexEntity.PropItem, BaseViewHolder> {
   private SelectCallback previewCallback;
   private SelectClickCallback clickCallback;
   /**
    * They are reassigned in each convert call, so no state for a single row lives here.
    */
   private TextView tv_have,tv_num;
   private ImageView img_name_change_card;
   private TextView tv_name_change_card;
   private ConstraintLayout cl;

    public void setClickCallback(SelectClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public UserPropIndexAdpater() {
        super(R.layout.item_my_dress_list_head_new);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UsePropindIdexEntity.PropItem item) {
        tv_have=helper.getView(R.id.tv_have);
        tv_num=helper.getView(R.id.tv_num);
        img_name_change_card=helper.getView(R.id.img_name_change_card);
        tv_name_change_card=helper.getView(R.id.tv_name_change_card);
        cl=helper.getView(R.id.cl);
        tv_have.setText(item.getState_name());
        // A num of 3 shows "x3".
        tv_num.setText("x"+item.getNum());
        String linkUrl = item.getImg_url();
        Glide.with(mContext).load(linkUrl).centerInside().into(img_name_change_card);
        tv_name_change_card.setText(item.getName());
        // The check flag picks the background on every bind, so a recycled row always gets the
        // right state.
        if(item.isCheck()){
            cl.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);
        }else{
            cl.setBackgroundResource(R.drawable.drawable_dress_store_recy_false);
        }
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setClickCallback has been called.
                if(clickCallback!=null){
                    clickCallback.onclickCall(item);
                }
            }
        });

    }

    /**
     * Gets the exact item of the tapped row, because the item is captured when the row is bound.
     */
    public interface SelectClickCallback {
        void onclickCall(UsePropindIdexEntity.PropItem item);
    }
    public interface SelectCallback {
        void call(String tip, String linkUrl);
    }
}
