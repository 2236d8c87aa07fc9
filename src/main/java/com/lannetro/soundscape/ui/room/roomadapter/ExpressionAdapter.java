/*
 * Binds emoji list rows: each ExpressionEntity shows its name in tv_emoj_name and its preview
 * image, loaded from getPreview_url, in iv_emoj.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.ExpressionEntity;

public class ExpressionAdapter extends BaseQuickAdapter<ExpressionEntity, BaseViewHolder> {
    private final Context mContext;

    public ExpressionAdapter(Context context) {
        super(R.layout.dialog_live_room_item_emoj, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressionEntity item) {
        helper.setText(R.id.tv_emoj_name, item.getName());
        // The preview is loaded through the shared ImageLoader with the context passed to the
        // constructor.
        ImageLoader.getInstance().load(mContext, item.getPreview_url(), ((ImageView) helper.getView(R.id.iv_emoj)));
    }
}
