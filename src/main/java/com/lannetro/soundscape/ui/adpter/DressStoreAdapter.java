/*
 * Binds dress-up store items to grid cards showing a static or SVGA animated image, a name, and a
 * price or acquisition label. Each item carries a check flag that picks the card background. The
 * flag is reset to false whenever data is replaced or appended, and clearAllCheckState clears it
 * for every loaded item. Card taps and preview taps go to two optional callbacks, and each tap is
 * skipped when its callback is unset.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CategoryDressUpEntity;
import com.lannetro.soundscape.utils.BitmapUtils;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * 装扮商店adapter
 */
public class DressStoreAdapter extends BaseQuickAdapter<CategoryDressUpEntity.Item0, BaseViewHolder> {
    private SelectCallback previewCallback;
    private SelectClickCallback clickCallback;
    /**
     * These view fields are overwritten on every convert call, so they only refer to the row bound
     * most recently. The listeners capture item, not these fields.
     */
    private ImageView img_pic, tv_hd, img_icon;
    private LinearLayout ll, ll_status, ll_yulan;
    private TextView tv_name, tv_have;
    private ConstraintLayout cl;
    private SVGAImageView frameImg;

    public DressStoreAdapter() {
        super(R.layout.fragment_dress_store_item);
    }

    /**
     * 预览
     */
    public void setPreviewCallback(SelectCallback callback) {
        this.previewCallback = callback;
    }

    public interface SelectCallback {
        void call(String id, String carResourceType);
    }

    /**
     * 点击事件
     */
    public void setClickCallback(SelectClickCallback callback) {
        this.clickCallback = callback;
    }

    public interface SelectClickCallback {
        void onclickCall(CategoryDressUpEntity.Item0 content);
    }

    /**
     * 清除之前的状态
     */
    public void clearAllCheckState() {
        // Changes the item objects in place, then redraws all rows once; with no data, nothing
        // happens.
        List<CategoryDressUpEntity.Item0> items = getData();
        if (items != null) {
            for (CategoryDressUpEntity.Item0 item : items) {
                item.setCheck(false);
            }
            notifyDataSetChanged();
        }
    }

    //清除上一次设置的状态
    @Override
    public void setNewData(List<CategoryDressUpEntity.Item0> data) {
        // Runs before the base adapter takes the list, so the first draw already shows every card
        // unchecked.
        if (data != null) {
            for (CategoryDressUpEntity.Item0 entity : data) {
                entity.setCheck(false);
            }
        }
        super.setNewData(data);
    }

    //清除上一次设置的状态
    @Override
    public void addData(Collection<? extends CategoryDressUpEntity.Item0> newData) {
        // Only the newly added items are reset; checks on items already in the adapter stay as
        // they are.
        if (newData != null) {
            for (CategoryDressUpEntity.Item0 entity : newData) {
                entity.setCheck(false);
            }
        }
        super.addData(newData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryDressUpEntity.Item0 item) {
        // A null item leaves the recycled card showing whatever it showed before.
        if (item == null) return;
        ll = helper.getView(R.id.ll_background);
        cl = helper.getView(R.id.cl);
        ll_yulan = helper.getView(R.id.ll_yulan);
        tv_hd = helper.getView(R.id.tv_hd);
        img_pic = helper.getView(R.id.img_pic);
        ll_status = helper.getView(R.id.ll_status);
        tv_name = helper.getView(R.id.tv_name);
        tv_have = helper.getView(R.id.tv_have);
        img_icon = helper.getView(R.id.img_icon);
        frameImg = helper.getView(R.id.frameImg);

        // The background is set in both branches so a recycled card never keeps another item's
        // checked look.
        if (item.isCheck()) {
            cl.setBackgroundResource(R.drawable.drawable_dress_store_recy_true);
        } else {
            cl.setBackgroundResource(R.drawable.drawable_dress_store_recy_false);
        }

        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallback != null) {
                    clickCallback.onclickCall(item);
                }
            }
        });

        // Objects.equals tolerates a null type, which counts as not car and hides the preview
        // area.
        if (Objects.equals(item.getDress_up_type(), "car")) {
            ll_yulan.setVisibility(View.VISIBLE);
        } else {
            ll_yulan.setVisibility(View.GONE);
        }

        ll_yulan.setOnClickListener(v -> {
            if (previewCallback != null) {
                // The preview is reported only when both id and car resource type are non-empty;
                // otherwise the tap does nothing.
                if (!TextUtils.isEmpty(item.getId()) && !TextUtils.isEmpty(item.getCar_resource_type())) {
                    previewCallback.call(item.getId(), item.getCar_resource_type());
                }
            }
        });

        // A URL ending in .svga plays in the SVGA view at 80 dp. Anything else, including null or
        // empty, is loaded by Glide into the static image view. Each branch hides the other view,
        // since a recycled card may have shown either one.
        if (!TextUtils.isEmpty(item.getImg_url()) && item.getImg_url().endsWith(".svga")) {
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
        // A missing type is treated as "3", the purchase case.
        if (TextUtils.isEmpty(item.getType())) {
            type = "3";
        } else {
            type = item.getType();
        }
        // Branch order matters: an unlocked item shows its price whatever its type. The currency
        // icon depends on is_gold_coin, and the label uses only the first price entry; for
        // example, price 100 and day 7 give "100/7天".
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
            img_icon.setVisibility(View.GONE);
            if (item.getExpired() == 1) {//1过期
                tv_have.setText("活动获得");
                tv_hd.setVisibility(View.VISIBLE);
            } else {
                tv_have.setText("活动获得");
                tv_hd.setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals("3", type)) {//购买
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
            tv_hd.setVisibility(View.GONE);
            img_icon.setVisibility(View.GONE);
            tv_have.setText("贵族专享");
        } else {
            tv_hd.setVisibility(View.GONE);
            img_icon.setVisibility(View.GONE);
            tv_have.setText("");
        }
    }

}
