/*
 * Shows a fixed strip of three gift-wall slots. setUserGiftWallNewList keeps at most the first
 * three gifts of the list it gets and pads the rest with placeholder entries whose num is -1.
 * convert draws those placeholders with a fallback image and no count. getItemCount caps the rows
 * at three whatever data the base adapter holds.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GiftWallMeAdapter extends BaseQuickAdapter<UserInfoBean.GiftMedalInfo.GiftLists, BaseViewHolder> {
    //禮物牆列表
    private List<UserInfoBean.GiftMedalInfo.GiftLists> mUserGiftWallNewList = new ArrayList<>();

    public GiftWallMeAdapter(int data) {
        super(R.layout.rv_item_gift_wall_me);
    }

    public void setUserGiftWallNewList(List<UserInfoBean.GiftMedalInfo.GiftLists> data) {
        mUserGiftWallNewList = data;
        List<UserInfoBean.GiftMedalInfo.GiftLists> newDatas = new ArrayList<>();
        // Null or empty input leaves newDatas empty, so all three slots become placeholders.
        if (data != null && !data.isEmpty()) {
            int numItemsToAdd = Math.min(data.size(), 3);
            for (int i = 0; i < numItemsToAdd; i++) {
                newDatas.add(data.get(i));
            }
        }

        // Example: a list of one gift gets two placeholders; a list of five keeps gifts 0 to 2 and
        // adds none.
        while (newDatas.size() < 3) {
            // 不足三项时用空占位数据补齐
            UserInfoBean.GiftMedalInfo.GiftLists newData = new UserInfoBean.GiftMedalInfo.GiftLists();
            // A num of -1 is the marker convert checks, since any num of 0 or more counts as a
            // real gift. The empty name clears the slot's label.
            newData.setNum(-1);
            newData.setName("");
            newDatas.add(newData);
        }
        setNewData(newDatas);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.GiftMedalInfo.GiftLists item) {
        ImageView ivItemGiftBg = helper.getView(R.id.iv_item_gift_wall);
        TextView tvDl = helper.getView(R.id.tv_item_gift_wall_name);
        TextView tvAmount = helper.getView(R.id.tv_item_gift_wall_count);

        if (item.getNum() >= 0) {
            tvAmount.setVisibility(View.VISIBLE);

        } else {
            tvAmount.setVisibility(View.GONE);

        }
        // Real gifts load their image URL; placeholders load the local ic_gift_null resource
        // instead.
        Glide.with(mContext)
                .load(item.getNum() >= 0 ? item.getImg_url() : R.mipmap.ic_gift_null)
                .into(ivItemGiftBg);

        tvDl.setText(item.getName());
        // Placeholders still get the text "-1" here, but the view was hidden above.
        tvAmount.setText(String.format("%s", item.getNum()));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for null or empty data and otherwise at most 3, so a longer list given
        // straight to setNewData still shows only its first three entries.
        List<UserInfoBean.GiftMedalInfo.GiftLists> data = getData();
        if (data == null || data.isEmpty()) {
            return 0;
        }
        return Math.min(data.size(), 3);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
