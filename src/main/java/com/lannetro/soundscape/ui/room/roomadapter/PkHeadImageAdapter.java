/*
 * Shows the circular head images of PK ranking entries as a strip of avatars, with no text or
 * click handling on the rows.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.ScuffleUpdateBodyEntity;
import com.lannetro.soundscape.picture.ImageLoader;

/**
 * @desc : Pk模式  头部头像集合展示
 */
public class PkHeadImageAdapter extends BaseQuickAdapter<ScuffleUpdateBodyEntity.RankResult, BaseViewHolder> {

    public PkHeadImageAdapter() {
        super(R.layout.scuffle_recycle_head_item);
    }

    @Override
    protected void convert( BaseViewHolder helper, ScuffleUpdateBodyEntity.RankResult item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        // mContext here is the base adapter's own context, since this adapter takes none in its
        // constructor. Each image is loaded from the entry's headimage URL.
        ImageLoader.getInstance().loadCircle(mContext, item.headimage, ivHead);

    }
}
