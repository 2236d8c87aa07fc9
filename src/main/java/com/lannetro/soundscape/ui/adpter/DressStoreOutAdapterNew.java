/*
 * Binds recommended dress-up items to a sectioned grid: header entries show a title, and other
 * entries show a store card. Cards follow the same image, check-background and pricing rules as
 * DressStoreAdapter's cards. A card tap hands the item to the click callback and then redraws
 * every row. A preview tap passes the id and resource type to the preview callback. Both callbacks
 * must be set before cards are tapped, since the listeners call them directly.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.DressUpRecommondEntity;
import com.lannetro.soundscape.utils.BitmapUtils;

import java.util.List;
import java.util.Objects;

/**
 * 装扮商店adapter
 */
public class DressStoreOutAdapterNew extends BaseSectionQuickAdapter<DressUpRecommondEntity.FrameBean, BaseViewHolder> {
    private SelectCallback callback;
    private SelectClickCallback clickCallback;

    /**
     * Reassigned on every convert call, so they point at the views of the row bound last.
     */
    private ImageView img_pic, tv_hd, img_icon;
    private LinearLayout ll, ll_status, ll_yulan;
    private TextView tv_name, tv_have, tv_status;

    private ConstraintLayout cl;
    private SVGAImageView frameImg;

    public DressStoreOutAdapterNew(List<DressUpRecommondEntity.FrameBean> data) {
        // The first layout is used for item rows and the second for section headers.
        super(R.layout.fragment_dress_store_item, R.layout.fragment_dress_store_item_title, data);
    }

    /**
     * 预览
     */
    public void setPreviewCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public interface SelectCallback {
        void call(String id, String carResourceType);
    }

    /**
     * 点击事件
     */
    public void setItemClickCallback(SelectClickCallback callback) {
        this.clickCallback = callback;
    }

    public interface SelectClickCallback {
        void onclickCall(DressUpRecommondEntity.FrameBean content);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DressUpRecommondEntity.FrameBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        // Headers show only the entry's header text; no card views or listeners are bound for
        // them.
        tv_title.setText(item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, DressUpRecommondEntity.FrameBean item) {
        ll = helper.getView(R.id.ll_background);
        cl = helper.getView(R.id.cl);
        ll_yulan = helper.getView(R.id.ll_yulan);
        img_pic = helper.getView(R.id.img_pic);
        ll_status = helper.getView(R.id.ll_status);
        tv_status = helper.getView(R.id.tv_status);
        tv_name = helper.getView(R.id.tv_name);
        tv_have = helper.getView(R.id.tv_have);
        img_icon = helper.getView(R.id.img_icon);
        frameImg = helper.getView(R.id.frameImg);
        tv_hd = helper.getView(R.id.tv_hd);
        //点击
        if (item.isCheck()) {
            cl.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);
        } else {
            cl.setBackgroundResource(R.drawable.drawable_dress_store_recy_false);
        }

        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The redraw follows the callback, so any check flag the callback changes is
                // reflected on every card; reversing the order would draw the old states.
                clickCallback.onclickCall(item);
                notifyDataSetChanged();
            }
        });

        if (Objects.equals(item.getDressUpType(), "car")) {
            ll_yulan.setVisibility(View.VISIBLE);
        } else {
            ll_yulan.setVisibility(View.GONE);
        }

        ll_yulan.setOnClickListener(v -> {
            // A missing car resource type defaults to "mp4", so the preview callback is still
            // called; the id is passed as is.
            String resourceType = !TextUtils.isEmpty(item.getCar_resource_type()) ? item.getCar_resource_type() : "mp4";
            callback.call(item.getId(), resourceType);
        });

        // getImg_url must be non-null here, since equals is called on it; an empty URL goes to the
        // Glide branch.
        if (!item.getImg_url().equals("") && item.getImg_url().endsWith(".svga")) {
            img_pic.setVisibility(View.GONE);
            frameImg.setVisibility(View.VISIBLE);
            frameImg.setClearsAfterDetached(false);
            BitmapUtils.setHeaderFrame(helper.itemView.getContext(), item.getImg_url(), frameImg, ConvertUtils.dp2px(80), 1.0F, false);
        } else {
            frameImg.setVisibility(View.GONE);
            img_pic.setVisibility(View.VISIBLE);
            Glide.with(helper.itemView.getContext())
                    .load(item.getImg_url())
                    .fitCenter()
                    .into(img_pic);
        }
        tv_name.setText(item.getName());

        String type;
        // An empty or null type falls back to "3", the purchase case.
        if (TextUtils.isEmpty(item.getType())) {
            type = "3";
        } else {
            type = item.getType();
        }
        // Unlocked items take this branch before type is checked. Only the first price entry is
        // shown; for example, price 30 and day 30 give "30/30天".
        if (item.getIs_unlock() == 1) {//1有道具
            tv_hd.setVisibility(View.GONE);
            if (item.getIs_gold_coin() == 1) {
                img_icon.setBackgroundResource(R.mipmap.ic_lzb);
            } else {
                img_icon.setBackgroundResource(R.mipmap.ic_zhuan);
            }
            img_icon.setVisibility(View.VISIBLE);
            if (item.getPrice_list() != null && item.getPrice_list().size() > 0) {
                tv_have.setText(item.getPrice_list().get(0).getPrice() + "/" + item.getPrice_list().get(0).getDay() + "天");
            } else {
                tv_have.setText("");
            }
        } else if (TextUtils.equals("2", type)) {//活动
            // Type 2 shows the event label and marker in both the expired and unexpired cases.
            img_icon.setVisibility(View.GONE);
            if (item.getExpired() == 1) {//1过期
                tv_have.setText("活动获得");
                tv_hd.setVisibility(View.VISIBLE);
            } else {
                tv_have.setText("活动获得");
                tv_hd.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("3", type)) {//购买
            // Type 3 picks the currency icon from is_gold_coin and shows the first price entry.
            if (item.getIs_gold_coin() == 1) {
                img_icon.setBackgroundResource(R.mipmap.ic_lzb);
            } else {
                img_icon.setBackgroundResource(R.mipmap.ic_zhuan);
            }
            tv_hd.setVisibility(View.GONE);
            img_icon.setVisibility(View.VISIBLE);
            if (item.getPrice_list() != null && item.getPrice_list().size() > 0) {
                tv_have.setText(item.getPrice_list().get(0).getPrice() + "/" + item.getPrice_list().get(0).getDay() + "天");
            } else {
                tv_have.setText("");
            }
        } else if (TextUtils.equals("5", type)) {//贵族
            // Type 5 shows the exclusive label with no icon. Other types clear the label and hide
            // both views.
            img_icon.setVisibility(View.GONE);
            tv_hd.setVisibility(View.GONE);
            tv_have.setText("贵族专享");
        } else {
            img_icon.setVisibility(View.GONE);
            tv_hd.setVisibility(View.GONE);
            tv_have.setText("");
        }
    }

}
