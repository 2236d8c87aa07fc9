/*
 * Binds a flat list of dress items in which one row is marked selected. selectPosition sets the
 * row background's selected state, and setSelectPosition rebinds the whole list so both the old
 * and the new row update. Each row shows one image slot by stock type, dressState only for status
 * 1, and a time label only for state 1 with a non-empty state name. The preview button posts the
 * item on LiveBus, and rows with an SVGA frame restart animation when reattached.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.MineDressBean;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.BitmapUtils;

import java.util.List;

public class MineDressBadgeAdapter extends BaseQuickAdapter<MineDressBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is selected until setSelectPosition is called; a value outside
     * the list marks no row.
     */
    private int selectPosition = 0;

    public MineDressBadgeAdapter(int layoutResId, @Nullable List<MineDressBean> data) {
        super(layoutResId, data);
    }

    /**
     * Restarts a frame row's SVGA animation on reattach, because convert turns off clearing on
     * detach; the null checks skip holders without a frame or drawable.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView staticFullWarpR = holder.getView(R.id.frameImg);
        if (staticFullWarpR != null) {
            if (staticFullWarpR.getDrawable() != null) {
                Drawable drawable = staticFullWarpR.getDrawable();
                if (drawable instanceof SVGADrawable) {
                    staticFullWarpR.startAnimation();
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MineDressBean item) {
        RelativeLayout item_bg = helper.getView(R.id.item_bg);
        // Selection follows the adapter position, not the bean, so inserting rows before it moves
        // the highlight to a different item.
        if (selectPosition == helper.getAdapterPosition()) {
            item_bg.setSelected(true);
        } else {
            item_bg.setSelected(false);
        }
        ImageView badge = helper.getView(R.id.badgeImg);
        View carBg = helper.getView(R.id.carBg);
        View preview = helper.getView(R.id.preview);
        ImageView car = helper.getView(R.id.carImg);
        SVGAImageView staticFullWarpR = helper.getView(R.id.frameImg);
        ImageView dressState = helper.getView(R.id.dressState);
        preview.setOnClickListener(v -> {
            if (AntiShakeUtils.isInvalidClick(v)) {
                return;
            }
            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CAR_LOOK, item);
        });
        // Only status 1 shows dressState here, whereas MineDressAdapter also shows it for status
        // 2.
        if (item.getStatus() == 1) {
            dressState.setVisibility(View.VISIBLE);
        } else {
            dressState.setVisibility(View.GONE);
        }
        // Every slot is hidden first so a recycled row keeps no earlier image; stock types 1, 2
        // and 3 then reveal the badge, frame or car slot.
        preview.setVisibility(View.GONE);
        carBg.setVisibility(View.GONE);
        car.setVisibility(View.GONE);
        badge.setVisibility(View.GONE);
        staticFullWarpR.setVisibility(View.GONE);
        if (item.getStock_type() == 1) {
            badge.setVisibility(View.VISIBLE);
            if (helper.itemView.getContext() != null) {
                Glide.with(helper.itemView.getContext())
                        .load(item.getImg_url())
                        .placeholder(R.mipmap.default_user_icon)
                        .fitCenter()
                        .into(badge);
            }
        } else if (item.getStock_type() == 2) {
            staticFullWarpR.setVisibility(View.VISIBLE);
            staticFullWarpR.setClearsAfterDetached(false);
            // The frame size comes from the view's layout height, so frameImg needs a fixed pixel
            // height in the layout rather than a match or wrap value, which would pass -1 or -2.
            BitmapUtils.setHeaderFrame(helper.itemView.getContext(), item.getImg_url(), staticFullWarpR, staticFullWarpR.getLayoutParams().height, item.getFrame_ratio(), false);
        } else if (item.getStock_type() == 3) {
            car.setVisibility(View.VISIBLE);
            preview.setVisibility(View.VISIBLE);
            if (helper.itemView.getContext() != null) {
                Glide.with(helper.itemView.getContext())
                        .load(item.getImg_url())
                        .placeholder(R.mipmap.default_user_icon)
                        .fitCenter()
                        .into(car);
            }
        }
        helper.setText(R.id.desc, item.getName());
        TextView tvVagueTime = helper.getView(R.id.desc_time);
        // TextUtils.isEmpty treats both null and "" as empty, so the label hides in either case or
        // when state is not 1.
        if (item.getState() == 1 && !TextUtils.isEmpty(item.getState_name())) {
            tvVagueTime.setText(item.getState_name());
            tvVagueTime.setVisibility(View.VISIBLE);
        } else {
            tvVagueTime.setVisibility(View.GONE);
        }
    }

    /**
     * A full notifyDataSetChanged is used so the previously selected row is rebound and loses its
     * selected state.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
