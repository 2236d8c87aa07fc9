/*
 * Binds a sectioned list of the user's owned dress items. Header rows show a wearable-count text
 * chosen by the constructor's type. Item rows show one image slot picked by stock type, plus a
 * background and state label driven by the bean. When the row count is unchanged, setNewData and
 * refreshList post a "100" payload for every row instead of a full refresh, and onBindViewHolder
 * sends that payload back into convert for item rows. The "update_select" payload repaints only
 * the background. Rows with an SVGA frame resume animation in onViewAttachedToWindow, and the
 * preview button posts the item on LiveBus.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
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
import com.lannetro.soundscape.utils.BitmapUtils;

import java.util.List;

public class MineDressAdapter extends BaseSectionQuickAdapter<MineDressBean, BaseViewHolder> {

    /**
     * Each format takes the section's sub count through %s; for example, canWearformat with 5
     * gives "可穿戴5枚".
     */
    private final String badgeformat = "已拥有%s枚";
    private final String frameformat = "已拥有%s个";
    private final String canWearformat = "可穿戴%s枚";
    private final String wearframeformat = "可穿戴%s个";
    /**
     * Payload tag that onBindViewHolder handles by repainting only the row background from the
     * bean's status, leaving images and texts untouched.
     */
    public static final String CASE_UPDATE_SELECT = "update_select";
    /**
     * Picks the header text in convertHead: 4 uses canWearformat, 2 and 3 use wearframeformat, and
     * any other value leaves the header text as the layout or recycled view had it.
     */
    private final int type;

    public MineDressAdapter(int layoutResId, int sectionHeadResId, List<MineDressBean> data, int type) {
        super(layoutResId, sectionHeadResId, data);
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        // An empty payload list means a full bind through the base class, which dispatches to
        // convert or convertHead.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        } else {
            if (CollectionUtils.isEmpty(payloads)) {
                return;
            }
            // Every payload sent to this adapter must be a String, or this cast throws. Only the
            // first payload is read, so when RecyclerView merges several pending payloads, the
            // rest are ignored.
            String tag = (String) payloads.get(0);
            switch (tag) {
                // This repaints only the background from status. Statuses other than 0, 1, 2 and 3
                // keep whatever background the holder already had.
                case CASE_UPDATE_SELECT:
                    // The position indexes the data list directly; in a section adapter that list
                    // holds both header and item beans.
                    MineDressBean mineDressBean = getData().get(position);
                    RelativeLayout item_bg = holder.getView(R.id.item_bg);
                    switch (mineDressBean.getStatus()) {
                        case 0:
                            item_bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_false);
                            break;
                        case 1:
                            item_bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);
                            break;
                        case 2:
                        case 3:
                            item_bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);
                            break;
                    }
                    break;
                // Tag posted by setNewData and refreshList. It reruns the full item bind in place,
                // so views are rebound without the change animation of a full refresh.
                case "100":
                    //不是标题 item
                    if (holder.getItemViewType() != SECTION_HEADER_VIEW) {
                        convert(holder, mData.get(position));
                    }
                    break;
            }

        }
    }

    /**
     * Resets every image slot to GONE, then shows only the one for the stock type, so a recycled
     * holder never keeps the previous item's image.
     */
    @Override
    protected void convert(BaseViewHolder helper, final MineDressBean item) {
        ImageView badge = helper.getView(R.id.badgeImg);
        View carBg = helper.getView(R.id.carBg);
        View preview = helper.getView(R.id.preview);
        ImageView car = helper.getView(R.id.carImg);
        SVGAImageView staticFullWarpR = helper.getView(R.id.frameImg);
        ImageView dressState = helper.getView(R.id.dressState);
        RelativeLayout item_bg = helper.getView(R.id.item_bg);
        // The listener is set again on each bind so it captures this row's current item; clicks
        // that AntiShakeUtils reports as invalid are dropped.
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_CAR_LOOK, item);
            }
        });
        // Status 0 hides dressState on the "false" background; 1 and 2 show dressState on the
        // "true" background; 3 hides it on the "true" background. Other values leave both as the
        // recycled view had them.
        switch (item.getStatus()) {
            case 0:
                dressState.setVisibility(View.GONE);
                item_bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_false);
                break;
            case 1:
            case 2:
                dressState.setVisibility(View.VISIBLE);
                item_bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);
                break;
            case 3:
                dressState.setVisibility(View.GONE);
                item_bg.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);
                break;
        }
        preview.setVisibility(View.GONE);
        carBg.setVisibility(View.GONE);
        car.setVisibility(View.GONE);
        badge.setVisibility(View.GONE);
        staticFullWarpR.setVisibility(View.GONE);
        // Stock type 1 fills badgeImg, 2 fills the SVGA frameImg, and 3 fills carImg and also
        // shows the preview button; any other type leaves every slot hidden.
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
            // Keeping the drawable on detach lets onViewAttachedToWindow find the SVGADrawable and
            // restart it when the row scrolls back.
            staticFullWarpR.setClearsAfterDetached(false);
            // The frame is sized to a fixed 80dp converted to pixels; on a 3x density screen that
            // is 240px.
            BitmapUtils.setHeaderFrame(helper.itemView.getContext(), item.getImg_url(), staticFullWarpR, ConvertUtils.dp2px(80), item.getFrame_ratio(), false);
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
        TextView textView = helper.getView(R.id.dateLimit);
        textView.setText(item.getState_name());
        TextView timeLim = helper.getView(R.id.tv_my_dress_head_time);
        // getState_name must not return null here, since isEmpty would throw; an empty name hides
        // the time label.
        String stateName = item.getState_name();
        if (stateName.isEmpty()) {
            timeLim.setVisibility(View.GONE);
        } else {
            timeLim.setVisibility(View.VISIBLE);
            timeLim.setText(stateName);
        }
    }


    /**
     * Recycled rows come back with their SVGA drawable still set, so animation is restarted here.
     * The null checks cover holders whose layout has no frameImg or whose frame has no drawable
     * yet.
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

    /**
     * Header rows only update the count text; the sub count comes from the header bean itself.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, MineDressBean item) {
        TextView tv = helper.getView(R.id.canWearCount);
        if (type == 4) {
            tv.setText(String.format(canWearformat, item.getSub_num()));
        } else if (type == 2) {
            tv.setText(String.format(wearframeformat, item.getSub_num()));
        } else if (type == 3) {
            tv.setText(String.format(wearframeformat, item.getSub_num()));
        }
    }

    /**
     * On first load, or when the list is null or its size changes, the base class takes the data.
     * Otherwise the new list replaces mData by reference and each row gets the "100" payload, so
     * holders rebind in place instead of a full refresh.
     */
    @Override
    public void setNewData(@Nullable List<MineDressBean> data) {
        if (getData().isEmpty() || data == null || data.size() != mData.size()) {
            super.setNewData(data);
        } else {
            this.mData = data;
            // For 12 rows this posts 12 notifyItemChanged calls, each reaching the "100" branch of
            // onBindViewHolder against the newly assigned list.
            for (int i = 0; i < mData.size(); i++) {
                notifyItemChanged(i, "100");
            }
        }
    }

    /**
     * Rebinds every row in place without replacing data, for example after the caller changes
     * fields of beans already in the list.
     */
    public void refreshList() {
        for (int i = 0; i < mData.size(); i++) {
            notifyItemChanged(i, "100");
        }
    }
}
