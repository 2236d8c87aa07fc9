/*
 * Binds shop rows for props: it shows a selection background, the image and name, and a price or
 * source line chosen from is_unlock and type. When is_unlock is 1, the price icon and the first
 * price entry always show. Otherwise type decides, and an empty type is treated as "3". A tap on
 * the row goes to clickCallback when one is set. A null item returns before any view is touched.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UsePropEntity;

public class UserPropShopAdapter extends BaseQuickAdapter<UsePropEntity.Item, BaseViewHolder> {
   private SelectCallback previewCallback;
   private SelectClickCallback clickCallback;
   /**
    * These fields are reassigned on every bind, so they refer to the views of the row bound last.
    */
   private ImageView tv_hd;
   private TextView tv_have;
   private ImageView img_icon;
   private ImageView img_name_change_card;
   private TextView tv_name_change_card;
   private ConstraintLayout cl;

    public void setPreviewCallback(SelectCallback previewCallback) {
        this.previewCallback = previewCallback;
    }

    public void setClickCallback(SelectClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public UserPropShopAdapter() {
        super(R.layout.fragment_useprop_shop_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UsePropEntity.Item item) {
       // Returning here leaves the recycled row showing whatever it showed last.
       if(item==null){
           return;
       }
       cl=helper.getView(R.id.cl);
       img_name_change_card=helper.getView(R.id.img_name_change_card);
       tv_name_change_card=helper.getView(R.id.tv_name_change_card);
       img_icon=helper.getView(R.id.img_icon);
       tv_have=helper.getView(R.id.tv_have);
       tv_hd=helper.getView(R.id.tv_hd);
        String type;
       if(item.isCheck()){
           cl.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);
       }else{
           cl.setBackgroundResource(R.drawable.drawable_dress_store_recy_false);
       }


        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickCallback!=null){
                    clickCallback.onclickCall(item);
                }
            }
        });

        // TextUtils.isEmpty is true for both null and "", so either one becomes type "3".
        if (TextUtils.isEmpty(item.getType())) {
            type="3";
        }else{
            type=item.getType();
        }
        // An unlocked item takes this branch whatever its type is.
        if(item.getIs_unlock()==1){
            img_icon.setBackgroundResource(R.mipmap.ic_zhuan);
            img_icon.setVisibility(View.VISIBLE);
            tv_hd.setVisibility(View.GONE);
            // Only the first price entry is shown. Price 30 with day 7 shows "30/7天". A null or
            // empty list clears the text.
            if(item.getPrice_list()!=null&&item.getPrice_list().size()>0){
                tv_have.setText(item.getPrice_list().get(0).getPrice()+"/"+item.getPrice_list().get(0).getDay()+"天");
            }else{
                tv_have.setText("");
            }

        }else{
            // Only type 2 shows tv_hd. Types 5 and other values hide the icon and tv_hd.
            if (TextUtils.equals("2", type)) {
                //活动获得
                img_icon.setVisibility(View.GONE);
                tv_have.setText("活动获得");
                tv_hd.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("3", type)) {
                //付费购买或赠送
                img_icon.setBackgroundResource(R.mipmap.ic_zhuan);
                tv_hd.setVisibility(View.GONE);
                img_icon.setVisibility(View.VISIBLE);
                // Same price formatting and empty-list handling as the unlocked branch.
                if(item.getPrice_list()!=null&&item.getPrice_list().size()>0){
                    tv_have.setText(item.getPrice_list().get(0).getPrice()+"/"+item.getPrice_list().get(0).getDay()+"天");
                }else{
                    tv_have.setText("");
                }

            }else if (TextUtils.equals("5", type)) {//贵族专享
                // Type 5 shows a fixed label and hides both icons.
                img_icon.setVisibility(View.GONE);
                tv_have.setText("贵族专享");
                tv_hd.setVisibility(View.GONE);

            } else {
                img_icon.setVisibility(View.GONE);
                tv_hd.setVisibility(View.GONE);
                tv_have.setText("");
            }
        }

        String linkUrl = item.getImg_url();
        // Logs each image URL at debug level on every bind.
        Log.d("UserPropShopAdapter", "Loading image URL: " + linkUrl);
        Glide.with(mContext).load(linkUrl).centerInside().into(img_name_change_card);
        tv_name_change_card.setText(item.getName());
    }

    /**
     * Gets the item captured when the tapped row was bound.
     */
    public interface SelectClickCallback {
        void onclickCall(UsePropEntity.Item item);
    }
    public interface SelectCallback {
        void call(String tip, String linkUrl);
    }
}
