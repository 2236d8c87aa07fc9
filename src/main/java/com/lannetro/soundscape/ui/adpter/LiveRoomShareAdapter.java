/*
 * Fills a list of share targets, each row showing a ShareBean's name and icon resource. Every bind
 * resets both views to full alpha and the text to a fixed grey, so a row recycled from a dimmed or
 * recolored one looks normal again.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ShareBean;

public class LiveRoomShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
    private final Context mContext;
    public LiveRoomShareAdapter(Context context) {
        super(R.layout.common_item_share, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShareBean bean) {
        // A null bean returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (bean == null) return;
        TextView tvText = baseViewHolder.getView(R.id.tv_share_text);
        if (!TextUtils.isEmpty(bean.getShareName())) {
            tvText.setText(bean.getShareName());
        } else {
            // The label is cleared explicitly so a recycled row never shows another target's name.
            tvText.setText("");
        }
        ImageView imgShare = baseViewHolder.getView(R.id.iv_share_image);
        imgShare.setImageResource(bean.getShareIcon());
        imgShare.setAlpha(1.0f);
        tvText.setAlpha(1.0f);
        tvText.setTextColor(mContext.getResources().getColor(R.color.dk_color_999999));
    }
}
