/*
 * Lists fan red-pack entries by nickname, one row each, with the view_name marker hidden on the
 * first row only.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomentity.FansRedPackAnchorEntity;

public class SendRedEnvelopeUserNameAdapter extends BaseQuickAdapter<FansRedPackAnchorEntity, BaseViewHolder> {
    public SendRedEnvelopeUserNameAdapter() {
        // Starts with no data; rows appear once a list is set through BaseQuickAdapter.
        super(R.layout.item_send_red_envelope_user_name, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, FansRedPackAnchorEntity data) {
        View viewName = holder.getView(R.id.view_name);
        TextView tvName = holder.getView(R.id.tv_name);
        // Visibility is set both ways because holders are recycled: a holder bound at 0 and later
        // reused lower down must show the marker again.
        if (holder.getLayoutPosition() == 0) {
            viewName.setVisibility(View.GONE);
        } else {
            viewName.setVisibility(View.VISIBLE);
        }
        tvName.setText(data.getNickname());
    }
}
