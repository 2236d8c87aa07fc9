/*
 * Binds recharge option rows. Rows of type 2 show only the ll_other block and return early, so
 * they never reach the callback. Other rows show the gold amount, an optional bonus line and the
 * price, and then pass the holder, position and item to ItemSelectedCallBack so it can adjust the
 * row.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserRechargeEntity;

public class UserRechargeAdapter extends BaseQuickAdapter<UserRechargeEntity.RechargeListBean, BaseViewHolder> {

    /**
     * This field is public and can also be set through setItemSelectedCallBack; while it is null,
     * no hook runs.
     */
    public ItemSelectedCallBack mCallBack;

    public UserRechargeAdapter() {
        super(R.layout.item_user_recharge);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserRechargeEntity.RechargeListBean item) {
        FrameLayout flQuota = helper.getView(R.id.fl_quota);
        LinearLayout llOther = helper.getView(R.id.ll_other);
        // The return skips the gold, price and callback steps for these rows.
        if (item.getType() == 2) {
            flQuota.setVisibility(View.GONE);
            llOther.setVisibility(View.VISIBLE);
            return;
        } else {
            flQuota.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.GONE);
            ImageView ivHotPay = helper.getView(R.id.iv_hot_pay);
            if (item.getHot() != null && item.getHot() == 1) {
                ivHotPay.setVisibility(View.GONE);
            } else {
                ivHotPay.setVisibility(View.GONE);
            }
            TextView tvGoldNum = helper.getView(R.id.tv_gold_num);
            // A null gold amount shows "0".
            if (item.getGold() != null) {
                tvGoldNum.setText(item.getGold().toString());
            } else {
                tvGoldNum.setText("0");
            }
            TextView tvGiveGoldNum = helper.getView(R.id.tv_give_gold_num);
            LinearLayout llGiveGoldNum = helper.getView(R.id.ll_give_gold_num);
            // The bonus shows only when it is non-null and non-zero; 100 shows "送100钻石". INVISIBLE
            // hides it but keeps its space in the layout.
            if(item.getGive_gold()!=null&&item.getGive_gold()!=0){
                llGiveGoldNum.setVisibility(View.VISIBLE);
                tvGiveGoldNum.setText("送"+item.getGive_gold()+"钻石");
            }else{
                llGiveGoldNum.setVisibility(View.INVISIBLE);
            }
            TextView tvMoney = helper.getView(R.id.tv_money);
            // The price is prefixed with "￥"; a null money shows "￥0".
            if (item.getMoney() != null) {
                tvMoney.setText("￥" + item.getMoney().toString());
            } else {
                tvMoney.setText("￥" + 0);
            }
        }


        // Runs on each bind of a row that is not type 2, with its current layout position.
        if (mCallBack != null) {
            mCallBack.convert(helper, helper.getLayoutPosition(), item);
        }
    }


    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }


    public interface ItemSelectedCallBack {
        void convert(BaseViewHolder helper, int position, UserRechargeEntity.RechargeListBean item);
    }
}
