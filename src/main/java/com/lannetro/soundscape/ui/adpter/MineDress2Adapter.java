/*
 * Binds a sectioned grid of owned dress items, where section headers show a wearable count and
 * item rows show a wear-state icon, a highlight background, a "new" tip and images chosen by stock
 * type. Full binds go through convert, and payload binds either rerun convert ("100") or only
 * restyle the state views (CASE_UPDATE_SELECT). setNewData and refreshList both send the "100"
 * payload to every row so existing rows update in place. The adapter-level type selects which
 * header text and which image branch apply.
 */
package com.lannetro.soundscape.ui.adpter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.MineDressBean;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.LoadDian9TuUtil;

import java.util.List;

public class MineDress2Adapter extends BaseSectionQuickAdapter<MineDressBean, BaseViewHolder> {
    private final String badgeformat = "已拥有%s枚";
    /**
     * This payload key restyles only the selection and wear-state views and leaves the images as
     * they are.
     */
    public static final String CASE_UPDATE_SELECT = "update_select";
    /**
     * Adapter category passed in by the caller. Type 4 enables the header count, and types 5 or 6
     * force the icon image branch in convert.
     */
    private final int type;
    private final String frameformat = "已拥有%s个";
    private final String canWearformat = "可穿戴%s枚";
    private final String wearframeformat = "可穿戴%s个";

    public MineDress2Adapter(int baseLayoutResId, int headResId, List<MineDressBean> data, int type) {
        super(baseLayoutResId, headResId, data);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // Row 0 is skipped for every payload, and only the first payload in the list is read.
        if (position == 0) {
            return;
        }
        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }
        String type = (String) payloads.get(0);
        switch (type) {
            case "100": //更新刷新整个item
                // 1092: 分组头部的 itemViewType
                if (holder.getItemViewType() != 1092) {
                    convert(holder, mData.get(position));
                }
                break;
            case CASE_UPDATE_SELECT:

                // Recomputes the new tip, state icon and background without reloading images.
                // Status 1 is worn but not highlighted, 0 is plain, 2 and 3 are highlighted, and
                // 12 or 13 are both worn and highlighted. Any other status leaves the background
                // as it was.
                MineDressBean item = getData().get(position);
                View newTip = holder.getView(R.id.newTip);
                RelativeLayout bg = holder.getView(R.id.item_bg);
                // The tip starts from isNew, then the cases for statuses 1, 2, 3, 12 and 13 hide
                // it, matching the rule used in convert.
                newTip.setVisibility((item.isNew()  ? View.VISIBLE : View.GONE));

                ImageView state = holder.getView(R.id.dressState);
                state.setVisibility(item.getStatus() == 1 || item.getStatus() == 12 || item.getStatus() == 13 ? View.VISIBLE : View.GONE);
                switch (item.getStatus()) {
                    case 1:

                        bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_false);

                        newTip.setVisibility(View.GONE);
                        break;
                    case 0:

                        bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_false);
                        break;
                    case 2:
                    case 3:
                    case 12:
                    case 13:

                        bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);

                        newTip.setVisibility(View.GONE);
                        break;
                }
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MineDressBean item) {
        ImageView badge = holder.getView(R.id.badgeImg);
        ImageView ru = holder.getView(R.id.img_ru);
        ImageView lu = holder.getView(R.id.img_lu);
        ImageView ld = holder.getView(R.id.img_ld);
        ImageView rd = holder.getView(R.id.img_rd);
        View carBg = holder.getView(R.id.carBg);
        View preView = holder.getView(R.id.preview);
        ImageView car = holder.getView(R.id.carImg);
        SVGAImageView frame = holder.getView(R.id.frameImg);
        View newTip = holder.getView(R.id.newTip);
        ImageView state = holder.getView(R.id.dressState);
        ImageView iconView = holder.getView(R.id.fanImg);
        RelativeLayout bg = holder.getView(R.id.item_bg);
        // The click is debounced, then the item is posted on the event bus under the car-look key.
        preView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CAR_LOOK, item);
            }
        });

        boolean highLight = (false);

        // 是否显示穿戴状态
        boolean showState = false;
        // Statuses 12 and 13 satisfy both checks, so such an item shows the state icon and the
        // highlighted background.
        if (item.getStatus() == 1 || item.getStatus() == 12 || item.getStatus() == 13) {
            showState = true;
        }
        if (item.getStatus() == 2 || item.getStatus() == 3 || item.getStatus() == 12 || item.getStatus() == 13) {
            // 是否高亮显示
            highLight = true;
        }
        state.setVisibility(showState ? View.VISIBLE : View.GONE);
        bg.setBackgroundResource(highLight ? R.drawable.drawable_dress_store_recy_true : R.drawable.drawable_dress_store_recy_false);
        // The new tip shows only for new items that are neither highlighted nor worn.
        newTip.setVisibility(item.isNew() && !highLight && !showState ? View.VISIBLE : View.GONE);
        // Every optional view is hidden first so a recycled row keeps nothing from its previous
        // item. The branches below then turn on only what this stock type needs.
        preView.setVisibility(View.GONE);
        carBg.setVisibility(View.GONE);
        badge.setVisibility(View.GONE);
        car.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        frame.setVisibility(View.GONE);
        // Stock type 4 draws a nine-patch background into the car view plus four corner images.
        // The corner loads run only when the item view has a context.
        if (item.getStock_type() == 4) {
            iconView.setVisibility(View.GONE);
            car.setVisibility(View.VISIBLE);
            if (holder.itemView.getContext() != null) {
                LoadDian9TuUtil.loadDian9Tu(mContext, car, item.getBubble_img_backage());
                Glide.with(holder.itemView.getContext())
                        .load(item.getBubble_img_rd())
                        .fitCenter()
                        .into(rd);
                Glide.with(holder.itemView.getContext())
                        .load(item.getBubble_img_ro())
                        .fitCenter()
                        .into(ru);
                Glide.with(holder.itemView.getContext())
                        .load(item.getBubble_img_ld())
                        .fitCenter()
                        .into(ld);
                Glide.with(holder.itemView.getContext())
                        .load(item.getBubble_img_lo())
                        .fitCenter()
                        .into(lu);
            }

        } else if (item.getStock_type() == 5 || type == 5 || type == 6) {
            iconView.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .load(item.getImg_url())
                    .fitCenter()
                    .into(iconView);
        }

        TextView descTime = holder.getView(R.id.desc_time);
        // The state name fills desc_time, which is hidden when the name is empty. The same text is
        // also written to dateLimit unconditionally.
        String stateName = item.getState_name();
        if (stateName.isEmpty()) {
            descTime.setVisibility(View.GONE);
        } else {
            descTime.setVisibility(View.VISIBLE);
            descTime.setText(stateName);
        }

        holder.setText(R.id.desc, item.getName());

        ((TextView) holder.getView(R.id.dateLimit)).setText(item.getState_name());
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // SVGA playback is restarted whenever the row reattaches, but only if the frame view
        // already holds an SVGADrawable.
        super.onViewAttachedToWindow(holder);
        SVGAImageView frame = holder.getView(R.id.frameImg);
        if (frame != null && frame.getDrawable() != null && frame.getDrawable() instanceof SVGADrawable) {
            frame.startAnimation();
        }
    }

    @Override
    protected void convertHead(BaseViewHolder holder, MineDressBean item) {
        // Only adapter type 4 fills the header count, for example sub_num 3 gives "可穿戴3枚". Other
        // types leave the header text as the layout or a previous bind set it.
        TextView num = holder.getView(R.id.canWearCount);
        if (type == 4) {
            num.setText(String.format(canWearformat, item.getSub_num()));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void setNewData(@Nullable List<MineDressBean> data) {
        // The first load, a null list or a change in size goes through the base class. Later loads
        // of the same size swap the list and send the "100" payload to each row, so rows rebind in
        // place.
        if (getData().isEmpty() || data == null || data.size() != getData().size()) {
            super.setNewData(data);
        } else {
            // The new list replaces the old one by reference. The per-row "100" payload then
            // reruns convert for each non-header row.
            mData = data;
            for (int i = 0; i < mData.size(); i++) {
                notifyItemChanged(i, "100");
            }
        }
    }

    //用来刷新其中普通item
    public void refreshList() {
        // Row 0 also receives the payload, but onBindViewHolder returns early for it, and header
        // rows are skipped by the item-type check.
        for (int i = 0; i < mData.size(); i++) {
            notifyItemChanged(i, "100");
        }
    }
}
