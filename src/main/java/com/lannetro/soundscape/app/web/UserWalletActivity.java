/*
 * Shows the user's wallet: money and integral text plus a list of meal sets from MineViewModel.
 * Cached values from the user entity fill the text first. getUserWallet then refreshes them both
 * on start and on every onResume, with results arriving through LiveBus keys observed in
 * dataObserver. Buttons open H5 pages in ShowWebActivity, recharge only when is_use_h5_recharge is
 * non-zero. The nested adapter keeps only meal entries whose is_show parses to 1, and removes an
 * entry when an OK response arrives on that click's own event key.
 */
package com.lannetro.soundscape.app.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.EventKeyUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.data.entity.UserMealBean;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserWalletEntity;
import com.lannetro.soundscape.utils.DateUtil;
import com.lannetro.soundscape.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserWalletActivity extends AbsLifecycleActivity<MineViewModel> {

    private RelativeLayout rlGold, rlIntegral;
    private TextView tv_gold_num, tv_integral, rtv_rechange,tvTitle,tv_withdraw;
    private ImageButton ivBack;
    private RecyclerView mealRv;
    /**
     * Replaced by a new instance each time a meal-set response arrives.
     */
    private MealListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_wallet;
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(UserWalletActivity.this).statusBarDarkFont(true).init();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Order matters: initView looks up the views that initData fills and initEvent attaches
        // listeners to.
        initView();
        initData();
        initEvent();
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Wallet results overwrite the cached values shown by initData; a null model leaves them
        // as they are.
        LiveBus.getDefault().absSubscribe(mViewModel.getUserwallet, UserWalletEntity.class).observe(this, model -> {
            if (model == null) {
                return;
            }
            tv_gold_num.setText(model.getMoney());
            tv_integral.setText(model.getIntegral());
        });
        LiveBus.getDefault().subscribe(mViewModel.mealInfo, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                if (response == null) {
                    return;
                }
                if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                    // Data is cast unchecked to a list of UserMealBean, and a fresh adapter swaps
                    // in the whole list instead of updating the old one.
                    adapter = new MealListAdapter((List<UserMealBean>) response.getData());
                    mealRv.setAdapter(adapter);
                } else {
                    ToastUtil.showToast(response.getMessage());
                }
            }
        });
    }

    private void initEvent() {
        ivBack.setOnClickListener(v -> finish());
        rtv_rechange.setOnClickListener(v -> {
            // With the flag at 0 the recharge button does nothing.
            if (AppMemContext.is_use_h5_recharge != 0) {
                ShowWebActivity.start(UserWalletActivity.this, WebUrls.WEB_PAY_H5, false);
            }
        });
        findViewById(R.id.rtv_exchange).setOnClickListener(v ->
                ShowWebActivity.start(UserWalletActivity.this, WebUrls.WEB_INTEGRAL_MALL, false)
        );
        tv_withdraw.setOnClickListener(v -> ShowWebActivity.start(UserWalletActivity.this, WebUrls.WEB_WITHDRAW, false));
    }

    private void initData() {
        tvTitle.setText("我的钱包");
        // Shows the values cached in the user entity so the fields are filled before the wallet
        // request returns.
        tv_gold_num.setText(AppMemContext.getUserEntiry().getMoney());
        tv_integral.setText(AppMemContext.getUserEntiry().getIntegral());
        // onResume also calls getUserWallet, so a fresh launch issues this request twice.
        mViewModel.getUserWallet();
    }

    private void initView() {
        rlGold = findViewById(R.id.rl_gold);
        rlIntegral = findViewById(R.id.rl_integral);
        tv_gold_num = findViewById(R.id.tv_gold_num);
        tv_integral = findViewById(R.id.tv_integral);
        rtv_rechange = findViewById(R.id.rtv_rechange);
        tvTitle = findViewById(R.id.tv_fqbar_title);
        ivBack = findViewById(R.id.iv_fqbar_left_btn);
        mealRv = findViewById(R.id.rv_meal_set);
        tv_withdraw = findViewById(R.id.tv_withdraw);
        mealRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        TextView statusBar = findViewById(R.id.tv_bar);
        // Sizes the placeholder view to the status bar height so the content starts below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height= ImmersionBar.getStatusBarHeight(this);
        statusBar.setLayoutParams(layoutParams);

        findViewById(R.id.iv_fqbar_right_text).setOnClickListener(v -> {
            ShowWebActivity.start(UserWalletActivity.this, HttpConstants.GET_GIFT_DETAIL(),false);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches balances each time the screen becomes visible again, for example after coming
        // back from a recharge or withdrawal page.
        mViewModel.getUserWallet();
    }

    /**
     * Holds the three text rows, the close button, the tag and the root of one item_meal_set row.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv1, tv2, tv3;
        View close;
        View tag;
        ViewGroup root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv1 = itemView.findViewById(R.id.item_meal_text1);
            tv2 = itemView.findViewById(R.id.item_meal_text2);
            tv3 = itemView.findViewById(R.id.item_meal_text3);
            tag = itemView.findViewById(R.id.new_user_tag);
            close = itemView.findViewById(R.id.new_user_close);
            root = itemView.findViewById(R.id.meal_set_root);
        }
    }

    private class MealListAdapter extends RecyclerView.Adapter<ViewHolder> {


        private final ArrayList<UserMealBean> data = new ArrayList<>();

        /**
         * Copies only entries whose is_show parses to 1; null input gives an empty list, and the
         * caller's list itself is not kept.
         */
        public MealListAdapter(List<UserMealBean> data) {
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (StringUtil.parseInt(data.get(i).getIs_show()) == 1) {
                        this.data.add(data.get(i));
                    }
                }
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_set, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Reads the entry by the holder's adapter position rather than the position argument.
            UserMealBean bean = data.get(holder.getAdapterPosition());

            holder.tv1.setText(bean.getGoods_indo().getSub_title());
            holder.tv2.setText("剩余" + bean.getNumber() + bean.getGoods_indo().getUnit());
            // over_time is taken as seconds and multiplied by 1000 for milliseconds; for example
            // "60" becomes 60000 before DateUtil formats it.
            holder.tv3.setText("有效期截止：" + DateUtil.getYYMMdd(StringUtil.parseLong(bean.getOver_time()) * 1000));
            if (StringUtil.parseInt(bean.getIs_show()) == 1) {
                holder.root.setVisibility(View.VISIBLE);
                // An entry with is_over true and a number above 0 shows the tag and expiry and
                // hides close; any other combination shows close and hides both.
                if (bean.isIs_over() && StringUtil.parseInt(bean.getNumber()) > 0) {
                    holder.close.setVisibility(View.GONE);
                    holder.tag.setVisibility(View.VISIBLE);
                    holder.tv3.setVisibility(View.VISIBLE);
                } else {
                    holder.close.setVisibility(View.VISIBLE);
                    holder.tag.setVisibility(View.GONE);
                    holder.tv3.setVisibility(View.GONE);
                }

                holder.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each click subscribes to a newly generated event key, observed for as
                        // long as the activity's lifecycle allows.
                        String eventKey = EventKeyUtil.getEventKey();
                        LiveBus.getDefault().subscribe(eventKey, BaseResponse.class).observe(UserWalletActivity.this, new Observer<BaseResponse>() {
                            @Override
                            public void onChanged(BaseResponse response) {
                                if (response == null) {
                                    ToastUtil.showToast("返回数据空");
                                    return;
                                }
                                if (response.getCode() == HttpConstants.RESP_OK_CODE) {
                                    // Removes the first entry equal to the bound bean and redraws
                                    // the whole list.
                                    data.remove(bean);
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtil.showToast(response.getMessage());
                                }
                            }
                        });
                    }
                });

            } else {
                holder.root.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Counts only the entries kept by the constructor's is_show filter.
            return data.size();
        }
    }
}
