/*
 * Shows a centered, dialog-sized activity offering three daily recharge tiers, where each tab
 * pairs a ViewPager2 page with one DailyRechargeData entry. createIntent packs a PopWindowsCommon
 * list, and onCreate reads it back. getRechargeData then looks up tiers by page position in the
 * first list element only. Tab clicks and swipes both end in onPageSelected, which keeps
 * mSelectedTab, the tab styles and the price button in step. The recharge button requests payment
 * for the selected tier using the pay type picked in the ll_alipay or ll_wechat row, and either
 * payment callback finishes the activity.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.LiveRoomH5ContainerActivity;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.data.entity.PopWindowsCommon;

import java.io.Serializable;
import java.util.List;

public class DailyRechargeDialog extends FragmentActivity {
    private static final String EXTRA_DATA = "extra_data";
    private static final long CLICK_INTERVAL = 1000;

    private ViewPager2 mViewPager;

    private TextView mTab9;
    private TextView mTab30;
    private TextView mTab98;
    private LinearLayout mBtnRecharge;
    private TextView tv_price;
    private ImageView tv_sm;

    /**
     * Holds the page index from 0 to 2, and the recharge button reads tier data through this
     * index.
     */
    private int mSelectedTab = 0;
    private List<PopWindowsCommon> mDataList;
    /**
     * "100" goes with the ll_alipay row and "110" with the ll_wechat row. The default matches the
     * row that initDefaultPayMethod highlights.
     */
    private String mPayType = "100";
    private boolean isClickable = true;

    /**
     * The list is cast to Serializable, so it must be an implementation such as ArrayList, or the
     * cast throws ClassCastException.
     */
    public static Intent createIntent(Context context, List<PopWindowsCommon> dataList) {
        Intent intent = new Intent(context, DailyRechargeDialog.class);
        intent.putExtra(EXTRA_DATA, (Serializable) dataList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_recharge_main);

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // The window width is 95% of the screen width, so 1080 px becomes 1026 px after the
            // int cast, and the height follows the content.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setWindowAnimations(R.style.dialog);
        }

        // This is read before the view setup below, since fragment creation and
        // updateRechargeButton both look up tiers in mDataList. A missing extra leaves it null,
        // and then every tier lookup returns null.
        mDataList = (List<PopWindowsCommon>) getIntent().getSerializableExtra(EXTRA_DATA);

        initViews();
        setupViewPager();
        setupTabClick();
        setupPayMethodClick();
        setupRechargeButton();
        // Called directly so the button shows tier 0 as soon as the screen opens.
        updateRechargeButton();
        initDefaultPayMethod();
    }

    private void initDefaultPayMethod() {
        ImageView iv_alipay_check = findViewById(R.id.iv_alipay_check);
        ImageView iv_wechat_check = findViewById(R.id.iv_wechat_check);
        ConstraintLayout ll_alipay = findViewById(R.id.ll_alipay);
        ConstraintLayout ll_wechat = findViewById(R.id.ll_wechat);
        // Each row background is set only when the matching check image exists.
        if (iv_alipay_check != null) {
            iv_alipay_check.setVisibility(View.VISIBLE);
            ll_alipay.setBackgroundResource(R.drawable.pay_method_bg);
        }
        if (iv_wechat_check != null) {
            iv_wechat_check.setVisibility(View.GONE);
            ll_wechat.setBackgroundResource(R.drawable.whait_btn_bg);
        }
    }

    private void initViews() {
        mViewPager = findViewById(R.id.view_pager);
        mTab9 = findViewById(R.id.tab_9);
        mTab30 = findViewById(R.id.tab_30);
        mTab98 = findViewById(R.id.tab_98);
        mBtnRecharge = findViewById(R.id.btn_recharge);
        tv_price = findViewById(R.id.tv_price);
        tv_sm = findViewById(R.id.tv_sm);
        tv_sm.setOnClickListener(view -> {
            new DailyRechargeRulesDialog(this).show();
        });
    }

    private void setupViewPager() {
        mViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Each page gets the subtype and tier entry for its own position. A position past
                // the tier list hands the fragment null.
                return DailyRechargeFragment.newInstance(getSubtypeByPosition(position), getRechargeData(position));
            }

            @Override
            public int getItemCount() {
                // Fixed at three pages, matching the three tabs and the three subtypes in
                // getSubtypeByPosition.
                return 3;
            }
        });

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swipes and tab clicks both arrive here, so the selected index, tab styling and
                // button state are updated together in this one place.
                mSelectedTab = position;
                updateTabSelection(position);
                updateRechargeButton();
            }
        });

        mViewPager.setCurrentItem(0);
    }

    private void setupTabClick() {
        // Each tab sets the index and moves the pager, and the resulting onPageSelected restyles
        // the tabs and refreshes the button.
        mTab9.setOnClickListener(v -> {
            mSelectedTab = 0;
            mViewPager.setCurrentItem(0);
        });
        mTab30.setOnClickListener(v -> {
            mSelectedTab = 1;
            mViewPager.setCurrentItem(1);
        });
        mTab98.setOnClickListener(v -> {
            mSelectedTab = 2;
            mViewPager.setCurrentItem(2);
        });
    }

    private void setupPayMethodClick() {
        findViewById(R.id.ll_alipay).setOnClickListener(v -> {
            mPayType = "100";
            ImageView iv_alipay_check = findViewById(R.id.iv_alipay_check);
            ImageView iv_wechat_check = findViewById(R.id.iv_wechat_check);
            ConstraintLayout ll_alipay = findViewById(R.id.ll_alipay);
            ConstraintLayout ll_wechat = findViewById(R.id.ll_wechat);
            if (iv_alipay_check != null) {
                iv_alipay_check.setVisibility(View.VISIBLE);
                ll_alipay.setBackgroundResource(R.drawable.pay_method_bg);
                ll_wechat.setBackgroundResource(R.drawable.whait_btn_bg);
            }
            if (iv_wechat_check != null) {
                iv_wechat_check.setVisibility(View.GONE);
            }
        });

        findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            mPayType = "110";
            ImageView iv_alipay_check = findViewById(R.id.iv_alipay_check);
            ImageView iv_wechat_check = findViewById(R.id.iv_wechat_check);
            ConstraintLayout ll_alipay = findViewById(R.id.ll_alipay);
            ConstraintLayout ll_wechat = findViewById(R.id.ll_wechat);
            if (iv_alipay_check != null) {
                iv_alipay_check.setVisibility(View.GONE);
                ll_alipay.setBackgroundResource(R.drawable.whait_btn_bg);
                ll_wechat.setBackgroundResource(R.drawable.pay_method_bg);
            }
            if (iv_wechat_check != null) {
                iv_wechat_check.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setupRechargeButton() {
        mBtnRecharge.setOnClickListener(v -> {
            // A tap within 1000 ms of the last accepted one only shows a toast.
            if (!isClickable) {
                showToast("请勿连续点击");
                return;
            }
            isClickable = false;
            // Handler() binds to the current thread's Looper, which is the main thread because
            // this runs from a click listener.
            new Handler().postDelayed(() -> isClickable = true, 1000);
             LoadingDialog.showDialog(this, "正在加载");
            // The loading dialog closes after a fixed second, regardless of how the payment
            // request is going.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                LoadingDialog.dismissDialog();
            }, 1000);

            PopWindowsCommon.DailyRechargeData data = getRechargeData(mSelectedTab);
            // Payment is requested only for an existing tier that has not been rewarded. Otherwise
            // the tap only triggers the debounce and the loading dialog.
            if (data != null && data.getIs_rewarded() == 0) {
                // The amount is the tier's money converted to a string, sent along with mPayType
                // and the tier's sub_type.
                LiveRoomH5ContainerActivity.requestFlowPayInfo(this,""+data.getMoney(), mPayType,data.getSub_type(), new ShowWebActivity.PayCallback() {
                    @Override
                    public void onAlipayCallback() {
                          showToast("支付完成");
                        finish();
                    }

                    @Override
                    public void onWxPayCallback() {
                          showToast("支付完成");
                          finish();
                    }
                });
            }
        });
    }
    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    private void updateTabSelection(int position) {
        // The selected tab gets tab_selected_bg and white text, and the other two get
        // tab_normal_bg and the other text color.
        mTab9.setBackgroundResource(position == 0 ? R.drawable.tab_selected_bg : R.drawable.tab_normal_bg);
        mTab9.setTextColor(position == 0 ? 0xFFFFFFFF : 0xFFFA1DD7);

        mTab30.setBackgroundResource(position == 1 ? R.drawable.tab_selected_bg : R.drawable.tab_normal_bg);
        mTab30.setTextColor(position == 1 ? 0xFFFFFFFF : 0xFFFA1DD7);

        mTab98.setBackgroundResource(position == 2 ? R.drawable.tab_selected_bg : R.drawable.tab_normal_bg);
        mTab98.setTextColor(position == 2 ? 0xFFFFFFFF : 0xFFFA1DD7);
    }

    private void updateRechargeButton() {
        PopWindowsCommon.DailyRechargeData data = getRechargeData(mSelectedTab);
        // With no tier data for the selected index, the button keeps whatever state it already
        // had.
        if (data != null) {
            // An is_rewarded value of 1 marks the tier as already claimed, so the button is greyed
            // out and disabled, while any other value shows the price.
            if (data.getIs_rewarded() == 1) {
                tv_price.setText("已充值领取");
                mBtnRecharge.setBackgroundResource(R.drawable.btn_gray_bg);
                mBtnRecharge.setEnabled(false);
            } else {
                // For money 9 and an original price of 30, the text is "9元抢购 原价30元". buyText is 5
                // chars, so chars 0 to 5 get white 14 dp text and chars 5 to 10 get the dimmer 12
                // dp struck-through style.
                String buyText = data.getMoney() + "元抢购 ";
                String originalText = "原价" + data.getOriginal_price() + "元";
                SpannableString ssb = new SpannableString(buyText + originalText);
                ssb.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, buyText.length(), 17);
                ssb.setSpan(new AbsoluteSizeSpan(14, true), 0, buyText.length(), 17);
                ssb.setSpan(new ForegroundColorSpan(0xB3FFFFFF), buyText.length(), ssb.length(), 17);
                ssb.setSpan(new AbsoluteSizeSpan(12, true), buyText.length(), ssb.length(), 17);
                ssb.setSpan(new StrikethroughSpan(), buyText.length(), ssb.length(), 17);
                tv_price.setText(ssb);
                mBtnRecharge.setBackgroundResource(R.drawable.btn_recharge_bg);
                mBtnRecharge.setEnabled(true);
            }
        }
    }

    private PopWindowsCommon.DailyRechargeData getRechargeData(int position) {
        // Only the first PopWindowsCommon's daily_recharge_data is used. A null or empty list, or
        // a position past the tier list, returns null.
        if (mDataList != null && mDataList.size() > 0) {
            List<PopWindowsCommon.DailyRechargeData> dataList = mDataList.get(0).getDaily_recharge_data();
            if (dataList != null && position < dataList.size()) {
                return dataList.get(position);
            }
        }
        return null;
    }

    private String getSubtypeByPosition(int position) {
        switch (position) {
            case 0:
                return "daily_recharge_9";
            case 1:
                return "daily_recharge_30";
            case 2:
                return "daily_recharge_98";
            default:
                // Unknown positions fall back to the first tier's subtype.
                return "daily_recharge_9";
        }
    }
}
