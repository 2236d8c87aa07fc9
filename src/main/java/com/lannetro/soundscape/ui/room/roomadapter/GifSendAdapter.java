/*
 * Binds GIF choices. Each row shows a local thumbnail chosen by the item's id, plus its Chinese
 * name. A tap on the container passes the item's name and Chinese name to ItemSelectedCallBack.
 * The type flag given at construction sets the text colour: when it is false, names are drawn
 * white.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.GifNameEntity;

/**
 * 发送 GIF Adapter
 */
public class GifSendAdapter extends BaseQuickAdapter<GifNameEntity, BaseViewHolder> {

    private boolean type;

    public GifSendAdapter(boolean type) {
        super(R.layout.room_live_item_gif_send);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GifNameEntity item) {

        ConstraintLayout clContainer = helper.getView(R.id.gifContainer);
        ImageView gifThumb = helper.getView(R.id.gifThumb);

        // mContext is the base adapter's field; the thumbnail load is skipped while it is null.
        if (mContext != null) {
            ImageLoader.getInstance().loadLocal(mContext, item.getGit_id(), gifThumb);
        }
        TextView gifName = helper.getView(R.id.gifName);
        gifName.setText(item.getGit_name_cn());

        clContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    int id = item.getGit_id();
                    // The callback parameter named url receives getGit_name().
                    mCallBack.convert(helper, item.getGit_name(), item.getGit_name_cn());
                }
            }
        });
        if (!type){
            gifName.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public ItemSelectedCallBack mCallBack;

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }

    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, String url, String gifName);
    }
}
