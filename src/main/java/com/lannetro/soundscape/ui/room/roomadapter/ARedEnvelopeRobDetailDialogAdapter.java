/*
 * Binds one grab record per row of a red-envelope detail list: the grabber's avatar, nickname,
 * grab time text and amount. Rows with the luck-king flag equal to 1 show two extra markers and a
 * 1dp ring in a fixed color around the avatar. Every other row hides the markers and sets the ring
 * width back to zero, so a recycled holder never keeps a previous row's styling.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ARedEnvelopeRobDetailDialogAdapter extends BaseQuickAdapter<ARedEnvelopeRobDetailEntity.DataBean.GrabInfoBean, BaseViewHolder> {

    private Context mContext;

    public ARedEnvelopeRobDetailDialogAdapter(Context context) {
        super(R.layout.dialog_rob_red_envelop_detail_list_item, null);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ARedEnvelopeRobDetailEntity.DataBean.GrabInfoBean item) {
        CircleImageView ivHead = helper.getView(R.id.ivHead);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvCount = helper.getView(R.id.tvCount);
        ImageView ivKing = helper.getView(R.id.iv_king);
        ImageView ivKingName = helper.getView(R.id.iv_king_name);

        // A plain load is enough here, since the CircleImageView itself crops the image to a
        // circle.
        ImageLoader.getInstance().load(mContext, item.getGrab_headimage(), ivHead);
        tvName.setText(item.getGrab_nickname());
        // Grab time is shown exactly as received, with no formatting.
        tvTime.setText(item.getGrab_time());
        tvCount.setText(item.getPrice() + "钻石");
        //是否是幸运王 0否1是
        if (item.getIs_luck_king() == 1) {
            ivKing.setVisibility(View.VISIBLE);
            ivKingName.setVisibility(View.VISIBLE);
            ivHead.setBorderColor(Color.parseColor("#FDC754"));
            // SizeUtils converts 1dp into pixels, so the ring has the same physical width at every
            // screen density.
            ivHead.setBorderWidth(SizeUtils.dp2px(1));
        } else {
            ivKing.setVisibility(View.GONE);
            ivKingName.setVisibility(View.GONE);
            // Width 0 removes a ring left by an earlier luck-king row. The border color is left
            // unchanged because it cannot be seen at zero width.
            ivHead.setBorderWidth(0);
        }
    }
}
