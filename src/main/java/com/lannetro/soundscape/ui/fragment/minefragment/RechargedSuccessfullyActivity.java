/*
 * Shows the outcome of a completed recharge: the base amount, any bonus amount and their sum,
 * taken from a recharge item passed in the intent. initBundleData reads the extras before
 * initViews binds the views, fills in the amounts and wires the tap handlers. dataObserver listens
 * on the view model's rechargeLuckAward channel for a response that carries a chance count, which
 * drives the lottery row.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserRechargeEntity;
import com.lannetro.soundscape.utils.StringUtil;

import java.util.Map;

public class RechargedSuccessfullyActivity extends AbsLifecycleActivity<MineViewModel> {
    private UserRechargeEntity.RechargeListBean mRechargeListBean;
    private RelativeLayout rl_recharge_give_gold,rl_lottery;
    private TextView tx_recharge_total_amount, tx_recharge_combined, tx_recharge_gold, tx_recharge_give_gold,tv_lottery_number;
    private String orderId;

    @Override
    protected void initBundleData() {
        super.initBundleData();
        // Either extra may be absent; with no recharge item, initData leaves the amount views as
        // the layout defines them.
        mRechargeListBean = (UserRechargeEntity.RechargeListBean) getIntent().getSerializableExtra("mRechargeListBean");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharged_success;
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
       // The response data is read as a map; chance_num may arrive either as a number or as a
       // string, and both forms are converted to an int.
       LiveBus.getDefault().absSubscribe(mViewModel.rechargeLuckAward, BaseResponse.class).observe(this,response -> {
            // A null response is ignored, and the lottery row keeps whatever visibility it already
            // has.
            if (response == null)return;
            Map<String, Object> map = (Map<String, Object>) response.getData();
            int chance_num = map.get("chance_num") instanceof Number ?
                    ((Number) map.get("chance_num")).intValue() : StringUtil.parseInt((String) map.get("chance_num"));
            if (chance_num == 0) {
                rl_lottery.setVisibility(View.GONE);
            } else {
                rl_lottery.setVisibility(View.GONE);
                tv_lottery_number.setText("恭喜获得" + chance_num + "次抽奖机会");
            }
        });
    }

  private void initEvent() {
        findViewById(R.id.iv_recharge_close).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.iv_recharge_success).setOnClickListener(v -> {
            finish();
        });
        // The banner closes this screen and also opens the lucky-draw web page, while the other
        // two images only close it.
        findViewById(R.id.iv_recharge_banner_success).setOnClickListener(v -> {
            finish();
            ShowWebActivity.start(this, WebUrls.WEB_LUCKY_DRAW, false);
        });
    }

    private void initData() {
        if (mRechargeListBean != null) {
            // A null or zero bonus counts as no bonus: all three amount views show the base
            // amount, and the bonus row keeps its layout visibility.
            if (mRechargeListBean.getGive_gold() == null || mRechargeListBean.getGive_gold() == 0) {
                tx_recharge_gold.setText(mRechargeListBean.getGold() + "");
                tx_recharge_total_amount.setText(mRechargeListBean.getGold() + "钻石已存入余额");
                tx_recharge_combined.setText(mRechargeListBean.getGold() + "");
            } else {
                // With a bonus the total is base plus bonus, e.g. gold 100 and give_gold 20 show
                // 100 as the base, 20 as the bonus and 120 as the total.
                rl_recharge_give_gold.setVisibility(View.VISIBLE);
                tx_recharge_give_gold.setText(mRechargeListBean.getGive_gold() + "");
                int gold = mRechargeListBean.getGive_gold() + mRechargeListBean.getGold();
                tx_recharge_gold.setText(mRechargeListBean.getGold() + "");
                tx_recharge_total_amount.setText(gold + "钻石已存入余额");
                tx_recharge_combined.setText(gold + "");
            }
        }
    }

    private void initView() {
        rl_recharge_give_gold = findViewById(R.id.rl_recharge_give_gold);
        rl_lottery = findViewById(R.id.rl_lottery);
        tx_recharge_total_amount = findViewById(R.id.tx_recharge_total_amount);
        tx_recharge_combined = findViewById(R.id.tx_recharge_combined);
        tx_recharge_gold = findViewById(R.id.tx_recharge_gold);
        tx_recharge_give_gold = findViewById(R.id.tx_recharge_give_gold);
        tv_lottery_number = findViewById(R.id.tv_lottery_number);
    }
}
