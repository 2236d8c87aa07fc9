/*
 * Binds each ListBean to the item_young_boy_pic layout through BaseQuickAdapter: convert shows the
 * name and loads the small image by URL, and a tap on the row opens YongBoyPicBigActivity with the
 * large image URL.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.YongBoyPicBigActivity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.YoungSterIndexEntity;

public class YoungBoyPicAdapter extends BaseQuickAdapter<YoungSterIndexEntity.ListBean, BaseViewHolder> {

    public YoungBoyPicAdapter() {
        super(R.layout.item_young_boy_pic);
    }
    @Override
    protected void convert(BaseViewHolder helper, final YoungSterIndexEntity.ListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll);
        ImageView picImg =  helper.getView(R.id.img_pic);
        TextView nameTV =  helper.getView(R.id.tv_pic);
        nameTV.setText(item.getName());
        ImageLoader.getInstance().load(mContext,item.getImgurl(),picImg);
        // The listener is set anew on every bind so it refers to the entry now shown; the large
        // URL goes in the extra key img_pic_big.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String imgurl = item.getImgurl_big();
                Intent intent = new Intent(mContext, YongBoyPicBigActivity.class);
                intent.putExtra("img_pic_big",imgurl);
                mContext.startActivity(intent);
            }
        });
    }
}
