/*
 * Shows first-charge reward options as selectable cards with a diamond count and a price. The
 * position field holds the selected index and starts at 0, so the first card is highlighted until
 * it changes. convert compares that field with each row's adapter position to choose the selected
 * or unselected background. A card click stores its index and reports the item and index through
 * SelectCallback, while setPosition stores an index and rebinds every row.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.recommend.entity.UserFirstChargeDataEntity;

public class FirstChargeAdapter extends BaseQuickAdapter<UserFirstChargeDataEntity.RewardConfigDTO, BaseViewHolder> {

    private volatile int position = 0;
    private SelectCallback callback;

    public interface SelectCallback {
        void call(UserFirstChargeDataEntity.RewardConfigDTO item, int p);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public SelectCallback getCallback() {
        return callback;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public FirstChargeAdapter() {
        super(R.layout.item_first_charge, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFirstChargeDataEntity.RewardConfigDTO item) {
        int p = helper.getAdapterPosition();
        UserFirstChargeDataEntity.RewardConfigDTO.MoneyDTO money = item == null ? null : item.getMoney();
        // Rows whose item or money is null keep whatever the recycled view last showed and get no
        // new click listener.
        if (money == null) return;
        ConstraintLayout constraintLayout = helper.getView(R.id.constraintLayout);
        TextView tvGoldNum = helper.getView(R.id.tv_gold_num);
        TextView tvMoney = helper.getView(R.id.tv_money);
        tvGoldNum.setText(String.valueOf(money.getDiamond()));
        // The price is shown with a yuan suffix; for example, money 6 becomes "6元".
        tvMoney.setText(money.getMoney() + "元");
        if (position == p) {
            constraintLayout.setBackgroundResource(R.mipmap.bg_first_charge_select);
        } else {
            constraintLayout.setBackgroundResource(R.mipmap.bg_first_charge_unselect);
        }
        constraintLayout.setOnClickListener(new ItemClickListener(item, p));
    }


    private class ItemClickListener implements View.OnClickListener {

        private final UserFirstChargeDataEntity.RewardConfigDTO item;

        private final int positionS;

        ItemClickListener(UserFirstChargeDataEntity.RewardConfigDTO item, int position) {
            this.item = item;
            this.positionS = position;
        }

        @Override
        public void onClick(View v) {
            // Only the field changes here; backgrounds follow on the next rebind, for example when
            // setPosition is called.
            FirstChargeAdapter.this.position = positionS;
            if (callback != null)
                callback.call(item, FirstChargeAdapter.this.position);

        }
    }

}
