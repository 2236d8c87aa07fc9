/*
 * Binds recharge options in a list. Type 2 items show an alternate panel. All other items show the
 * gold amount, bonus and price, with null numbers shown as zero, and then hand the bound row to an
 * optional callback for extra per-row setup.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserRechargeEntity;

public class UserRechargeAdapter1 extends BaseQuickAdapter<UserRechargeEntity.RechargeListBean, BaseViewHolder> {

    /**
     * Set through setItemLoadCallBack; while it is null, rows are bound without the extra callback
     * step.
     */
    public ItemSelectedCallBack mCallBack;

    public void setItemLoadCallBack(ItemSelectedCallBack callBack) {
        this.mCallBack = callBack;
    }

    public UserRechargeAdapter1() {
        super(R.layout.item_user_recharge);
    }


    @Override
    protected void convert(BaseViewHolder helper, UserRechargeEntity.RechargeListBean item) {
        FrameLayout flQuota = helper.getView(R.id.fl_quota);
        LinearLayout llOther = helper.getView(R.id.ll_other);
        // Type 2 rows swap the quota panel for ll_other and skip filling text and invoking the
        // callback.
        if (item.getType() == 2) {
            flQuota.setVisibility(View.GONE);
            llOther.setVisibility(View.VISIBLE);
        } else {
            flQuota.setVisibility(View.VISIBLE);
            llOther.setVisibility(View.GONE);
            ImageView ivHotPay = helper.getView(R.id.iv_hot_pay);
            if (item.getHot() != null && item.getHot() == 1) {
                ivHotPay.setVisibility(View.GONE);
            } else {
                ivHotPay.setVisibility(View.GONE);
            }
//金币数量
            TextView tvGoldNum = helper.getView(R.id.tv_gold_num);
            if (item.getGold() != null) {
                tvGoldNum.setText(item.getGold()+"");
            } else {
                tvGoldNum.setText("0");
            }
            //赠送数量
            TextView tvGiveGoldNum = helper.getView(R.id.tv_give_gold_num);
            LinearLayout llGiveGoldNum = helper.getView(R.id.ll_give_gold_num);
            // The bonus line shows only for a non-null, non-zero give_gold, e.g. 50 gives "送50钻石".
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            if (item.getGive_gold() != null && item.getGive_gold() != 0) {
                llGiveGoldNum.setVisibility(View.VISIBLE);
                tvGiveGoldNum.setText("送" + item.getGive_gold() + "钻石");
            } else {
                llGiveGoldNum.setVisibility(View.INVISIBLE);
            }
            //钱数
            TextView tvMoney = helper.getView(R.id.tv_money);
            if (item.getMoney() != null) {
                // Null-safe price text, e.g. money 6 gives "￥6" and null gives "￥0".
                tvMoney.setText("￥" + item.getMoney()+"");
            } else {
                tvMoney.setText("￥0");
            }
            // Receives the holder's layout position along with the item, after all standard fields
            // are filled.
            if (mCallBack != null) {
                mCallBack.convert(helper, helper.getLayoutPosition(), item);
            }
        }
    }


    public interface ItemSelectedCallBack {
        public void convert(BaseViewHolder helper, int position, UserRechargeEntity.RechargeListBean itemBean);

    }
}
