/*
 * Binds activity-center message entities to list rows: each row shows the title and body from the
 * entity's data and, only when an image URL is present, a rounded image loaded through
 * ImageLoader.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.message.entity.ActivityCenterMessageEntity;

public class ActivityCenterAdapter extends BaseQuickAdapter<ActivityCenterMessageEntity, BaseViewHolder> {

    public ActivityCenterAdapter() {
        super(R.layout.activity_center_list_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityCenterMessageEntity item) {
        ImageView iv = helper.getView(R.id.iv_activity);
        TextView tvTitle = helper.getView(R.id.tv_activity_title);
        TextView tvBody = helper.getView(R.id.tv_activity_body);

        // A null or empty URL hides the image; otherwise the view is made visible again, so a
        // recycled row never keeps the hidden state left by an earlier item.
        if (TextUtils.isEmpty(item.getData().getImage_url())) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadRound(mContext, item.getData().getImage_url(), iv, 24);
        }
        tvTitle.setText(item.getData().getTitle());
        tvBody.setText(item.getData().getBody());
    }
}
