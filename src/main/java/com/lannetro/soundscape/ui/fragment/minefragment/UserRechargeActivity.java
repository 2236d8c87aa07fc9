/*
 * Runs the recharge screen: it shows a grid of recharge tiers and an optional custom-amount tile,
 * lets the user pick a WeChat or Alipay channel, requests an order, and then starts the payment
 * flow that the order names. dataObserver wires the flow through LiveBus. Pay-channel info
 * triggers getRechargeList and initPayData, and the recharge list fills the adapter and the custom
 * bounds. The order response switches on pay_type to startWxPay or startALiPay. A successful
 * payment calls startCheckOrder, refreshes the list and opens the success screen after 800 ms. The
 * steps share mutable state (the selected tier and position, payType, orderid, the Alipay public
 * key and the send-click flag), and initViews must run initView, then initData, then initEvent,
 * because the listeners need the views and the adapter those steps create.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.dialog.GeneralTipDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.adpter.UserRechargeAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BalanceData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.OrderData;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.PayType;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.PayTypeInfo;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserRechargeEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UserWalletEntity;
import com.lannetro.soundscape.utils.GridItemDecoration;
import com.lannetro.soundscape.utils.PayUtil;
import com.lannetro.soundscape.utils.ThreadPoolWrap;
import com.lannetro.soundscape.utils.pay.PayResult;
import com.lannetro.soundscape.utils.pay.ResultChecker;
import com.lannetro.soundscape.utils.pay.WXPay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

/**
 * All network work goes through mViewModel, a MineViewModel, whose results come back on LiveBus
 * channels subscribed in dataObserver.
 */
public class UserRechargeActivity extends AbsLifecycleActivity<MineViewModel> {
    private static final String TAG = "UserRechargeActivity";
    /**
     * Custom-amount input panel. The keyboard handlers and dispatchTouchEvent act only while it is
     * VISIBLE, and its view tag holds the layout listener that onDestroy removes.
     */
    private View mInputLayout;

    private RecyclerView rcUserRecharge;
    /**
     * Adapter index of the selected tile, or -1 for none. The selection callback compares each
     * bound position against it to pick the item background.
     */
    private int currentPosition = -1;
    private TextView userMoney;
    // 支付方式
    private int payType = 110;
    private ImageView pay_btn;
    // 微信
    private RelativeLayout rlWX;
    // 支付宝
    private ConstraintLayout rlAliPay;
    // 确认支付
    private RoundTextView txPrepaidPay;
    private ImageView ivHotPaySelect;
    /**
     * The two boxes behave as an exclusive pair, because checking either one unchecks the other in
     * initEvent.
     */
    private CheckBox cbAgreeWx, cbAgreeZfb;

    private EditText etCommonInput;
    private ImageView llSendCommon;

    /**
     * One list instance is reused across refreshes. It is cleared and refilled on each
     * recharge-list response, with the custom tile appended last when enabled.
     */
    private List<UserRechargeEntity.RechargeListBean> rechargeListBeanList = new ArrayList<>();
    /**
     * Tier used for the next order and passed to the success screen. A tile click sets it,
     * processCustomAmount builds it for custom amounts, and it is null when nothing is selected.
     */
    private UserRechargeEntity.RechargeListBean mRechargeListBean;
    /**
     * Order id from the latest successful getOrder response. checkOrder and the success screen
     * both read it.
     */
    private String orderid;
    /**
     * Channel info from the EVENT_PAY_INFO response. When a value is null or its pay_channel is
     * empty, that option stays hidden.
     */
    private PayTypeInfo wx;
    private PayTypeInfo zfb;
    private UserRechargeAdapter userRechargeAdapter;

    /**
     * Kept so that a repeated startCheckOrder can remove a still-pending check before posting a
     * new one.
     */
    private Runnable checkOrderRunnable;
    /**
     * Intent extra keys read in initBundleData. Their values are forwarded unchanged with every
     * order request.
     */
    public static final String CONVERT_UID = "convert_uid";
    public static final String TIGGER_TYPE = "convert_type";
    private int tiggerType;
    private String convertUid;
    /**
     * Last keyboard state seen by the layout listener, so onKeyboardShow and onKeyboardHide fire
     * only on a change of state and not on every layout pass.
     */
    private boolean isKeyboardShowing = false;

    /**
     * The intent is built when the delayed runnable runs, 800 ms after the call. Whatever
     * mRechargeListBean and orderid hold at that moment is what the success screen receives.
     */
    private void startSuccessfullyActivity() {
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(UserRechargeActivity.this, RechargedSuccessfullyActivity.class);
            intent.putExtra("mRechargeListBean", mRechargeListBean);
            intent.putExtra("orderId", orderid);
            startActivity(intent);
        }, 800);
    }

    @Override
    protected void initBundleData() {
        super.initBundleData();
        Intent intent = getIntent();
        // A missing extra gives trigger type 0, and a missing uid leaves convertUid null. Both are
        // passed as they are to getOrder.
        tiggerType = intent.getIntExtra(TIGGER_TYPE, 0);
        convertUid = intent.getStringExtra(CONVERT_UID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // initView finds the views, initData creates the adapter, and initEvent then attaches
        // listeners to both. Reordering these steps would leave those references null.
        initView();
        initData();
        initEvent();
        initKeyboardListener();
    }

    /**
     * Detects the soft keyboard by comparing the visible window frame with the root height, since
     * the platform gives no direct show or hide callback. A show runs onKeyboardShow at once. A
     * hide is handled after 200 ms, so a send or IME action that already set isSendButtonClicked
     * keeps the panel open.
     */
    private void initKeyboardListener() {
        final View rootView = findViewById(android.R.id.content);
        if (rootView == null) {
            LogUtils.e(TAG, "Root view is null, cannot init keyboard listener");
            return;
        }

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);

            int screenHeight = rootView.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;
            boolean wasShowing = isKeyboardShowing;
            // The keyboard counts as shown when it covers more than 15% of the height. For
            // example, a screen height of 2400 and a visible bottom of 1400 give a keypad height
            // of 1000, which is above the 360 threshold.
            isKeyboardShowing = keypadHeight > screenHeight * 0.15;
            if (isKeyboardShowing && !wasShowing) {
                // 键盘弹起
                onKeyboardShow(keypadHeight);
            } else if (!isKeyboardShowing && wasShowing) {
                // The flag is cleared after the check whatever its value, so only the hide that
                // directly follows a send click is ignored.
                new Handler().postDelayed(() -> {
                    if (!isSendButtonClicked) {
                        onKeyboardHide();
                    }
                    isSendButtonClicked = false;
                }, 200);
            }
        });
    }

    /**
     * The 100 ms delay lets the resize settle before setupPreciseKeyboardAdjustment measures the
     * panel against the keyboard.
     */
    private void onKeyboardShow(int keyboardHeight) {
        LogUtils.d(TAG, "Keyboard shown, height: " + keyboardHeight);
        if (mInputLayout.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(() -> setupPreciseKeyboardAdjustment(), 100);
        }
    }

    /**
     * Closing the keyboard without sending closes the panel and resets its offset. If the selected
     * tier is a custom one (type 2), the selection is also cleared, so no half-entered custom
     * choice stays selected.
     */
    private void onKeyboardHide() {
        LogUtils.d(TAG, "Keyboard hidden");
        // 隐藏输入布局
        if (mInputLayout.getVisibility() == View.VISIBLE && !isSendButtonClicked) {
            mInputLayout.setTranslationY(0);
            mInputLayout.setVisibility(View.GONE);
            if (currentPosition != -1 && mRechargeListBean != null && mRechargeListBean.getType() == 2) {
                currentPosition = -1;
                mRechargeListBean = null;
                userRechargeAdapter.notifyDataSetChanged();
            }
        }
        isSendButtonClicked = false;
    }
    /**
     * Scrolls the scrollView so that its bottom coordinate is the target y. Nothing happens if the
     * layout has no view with that id.
     */
    private void scrollToInputLayout() {
        // 如果有ScrollView或RecyclerView，确保输入布局可见
        NestedScrollView scrollView = findViewById(R.id.scrollView);
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, scrollView.getBottom());
        }
    }

    /**
     * Validates the typed amount, builds a type 2 tier for it and requests the order. The channel
     * sent is the field this.payType, while the parameter payType, which callers pass as 1, goes
     * as the last argument to getOrder. Tier orders send 0 there instead.
     */
    private void processCustomAmount(int payType) {
        // 过滤并验证输入
        String amountStr = etCommonInput.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtil.showToast("请输入充值金额");
            etCommonInput.requestFocus();
            showSoftKeyboard(etCommonInput);
            return;
        }

        try {
            // parseInt rejects decimals such as "12.5" and values beyond int range such as
            // "99999999999", and the catch below turns both into the "valid integer" toast.
            int amount = Integer.parseInt(amountStr);

            // Both bounds are inclusive. With a min of 10 and a max of 500, the amounts 10 and 500
            // pass, while 9 and 501 show a toast and reopen the keyboard.
            if (amount < customize.getMin_price()) {
                ToastUtil.showToast("充值金额不能低于" + customize.getMin_price() + "元");
                etCommonInput.requestFocus();
                showSoftKeyboard(etCommonInput);
                return;
            }
            if (amount > customize.getMax_price()) {
                ToastUtil.showToast("充值金额不能高于" + customize.getMax_price() + "元");
                etCommonInput.requestFocus();
                showSoftKeyboard(etCommonInput);
                return;
            }

            // 验证是否为有效金额
            if (customize != null) {
                if (customize.getMin_price() > 0 && amount < customize.getMin_price()) {
                    ToastUtil.showToast("充值金额不能低于" + customize.getMin_price() + "元");
                    etCommonInput.requestFocus();
                    showSoftKeyboard(etCommonInput);
                    return;
                }

                if (customize.getMax_price() > 0 && amount > customize.getMax_price()) {
                    ToastUtil.showToast("充值金额不能高于" + customize.getMax_price() + "元");
                    etCommonInput.requestFocus();
                    showSoftKeyboard(etCommonInput);
                    return;
                }
            }

            // 创建虚拟充值数据用于显示
            mRechargeListBean = new UserRechargeEntity.RechargeListBean();
            mRechargeListBean.setType(2); // 自定义类型
            mRechargeListBean.setMoney(amount);
            // Gold is 100 times the amount, so a custom 30 becomes 3000 gold with no bonus, and
            // the success screen shows these figures.
            mRechargeListBean.setGold(amount * 100);
            mRechargeListBean.setGive_gold(0);
            mRechargeListBean.setHot(0);

            // 隐藏软键盘
            hideSoftKeyboard();
            // The panel is hidden before the request, so the keyboard-hide handler finds it
            // already gone and leaves the new tier alone.
            mInputLayout.setVisibility(View.GONE);

            // 调用创建订单接口
            LoadingDialog.showDefaultDialog(this);
            // The loading dialog stays up until the getOrder observer dismisses it, which happens
            // on both success and failure.
            mViewModel.getOrder(amount, this.payType, convertUid, tiggerType,payType);

        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入有效的整数金额");
            etCommonInput.requestFocus();
            showSoftKeyboard(etCommonInput);
        }
    }

    /**
     * Opened from the custom tile's click after currentPosition and mRechargeListBean have been
     * set to that tile, so the reset below unselects it again. Clicking the tile at position 6,
     * for example, sets 6 and then resets to -1 with a null tier, leaving the panel open and
     * nothing highlighted.
     */
    private void showCustomAmountInput() {
        // 取消默认位置选择状态
        if (currentPosition != -1) {
            currentPosition = -1;
            mRechargeListBean = null;
            userRechargeAdapter.notifyDataSetChanged();
        }
        mInputLayout.setVisibility(View.VISIBLE);
        mInputLayout.setTranslationY(0);
        etCommonInput.setText("");
        // The hint shows the server-provided bounds, which are read from customize. This runs only
        // after a recharge-list response has set that value.
        etCommonInput.setHint("请输入" + customize.getMin_price() + "～"
                + customize.getMax_price() + "的整数");
        // Focus and keyboard are requested 200 ms later, after the panel becomes visible and is
        // laid out, so the keyboard has a measured target.
        new Handler().postDelayed(() -> {
            etCommonInput.requestFocus();
            showSoftKeyboard(etCommonInput);
            setupPreciseKeyboardAdjustment();
        }, 200);
        // 设置发送按钮点击事件
        llSendCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the keyboard is hidden, so the delayed hide check in
                // initKeyboardListener keeps the panel open. Each failure path resets it, so a
                // later plain hide closes the panel.
                isSendButtonClicked = true;
                // 先过滤并验证输入
                String amountStr = etCommonInput.getText().toString().trim();
                if (TextUtils.isEmpty(amountStr)) {
                    ToastUtil.showToast("请输入充值金额");
                    etCommonInput.requestFocus();
                    showSoftKeyboard(etCommonInput);
                    isSendButtonClicked = false;
                    return;
                }

                try {
                    int amount = Integer.parseInt(amountStr);

                    if (amount < customize.getMin_price() || amount > customize.getMax_price()) {
                        ToastUtil.showToast("充值金额范围：" + customize.getMin_price() + "～" + customize.getMax_price() + "元");
                        etCommonInput.requestFocus();
                        showSoftKeyboard(etCommonInput);
                        isSendButtonClicked = false;
                        return;
                    }
                    hideSoftKeyboard();

                    // The 100 ms delay lets the keyboard-hide request start before
                    // processCustomAmount validates again, hides the panel and shows the loading
                    // dialog.
                    new Handler().postDelayed(() -> {
                        processCustomAmount(1);
                    }, 100);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入有效的整数金额");
                    etCommonInput.requestFocus();
                    showSoftKeyboard(etCommonInput);
                    isSendButtonClicked = false;
                }
            }
        });

        // 添加软键盘回车监听
        etCommonInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                isSendButtonClicked = true;
                // 触发发送
                String amountStr = etCommonInput.getText().toString().trim();
                if (TextUtils.isEmpty(amountStr)) {
                    ToastUtil.showToast("请输入充值金额");
                    etCommonInput.requestFocus();
                    showSoftKeyboard(etCommonInput);
                    isSendButtonClicked = false;
                    return true;
                }

                try {
                    int amount = Integer.parseInt(amountStr);

                    if (amount < customize.getMin_price() || amount > customize.getMax_price()) {
                        ToastUtil.showToast("充值金额范围：" + customize.getMin_price() + "～" + customize.getMax_price() + "元");
                        etCommonInput.requestFocus();
                        showSoftKeyboard(etCommonInput);
                        isSendButtonClicked = false;
                        return true;
                    }
                    hideSoftKeyboard();
                    new Handler().postDelayed(() -> {
                        processCustomAmount(1);
                    }, 100);
                    return true;
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入有效的整数金额");
                    etCommonInput.requestFocus();
                    showSoftKeyboard(etCommonInput);
                    isSendButtonClicked = false;
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Shifts the input panel up by exactly as much as the keyboard covers it. For example, a
     * screen height of 2400 and a keypad height of 1000 leave 1400 px visible. A panel at top 1300
     * with height 200 ends at 1500, overlaps by 100 px and gets translationY -100.
     */
    private void setupPreciseKeyboardAdjustment() {
        final View rootView = getWindow().getDecorView();

        ViewTreeObserver.OnGlobalLayoutListener listener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = rootView.getHeight();
                        int keypadHeight = screenHeight - r.bottom;

                        // The same 15% threshold as initKeyboardListener decides whether a
                        // keyboard is present. Below it, the offset is reset to 0.
                        if (keypadHeight > screenHeight * 0.15) {
                            // 计算输入框位置
                            int[] location = new int[2];
                            mInputLayout.getLocationOnScreen(location);
                            int inputLayoutTop = location[1];
                            int inputLayoutBottom = inputLayoutTop + mInputLayout.getHeight();

                            // 屏幕高度 - 键盘高度 = 可用高度
                            int availableHeight = screenHeight - keypadHeight;

                            LogUtils.d(TAG, "InputLayout Top: " + inputLayoutTop +
                                    ", Bottom: " + inputLayoutBottom +
                                    ", Keyboard Top: " + availableHeight +
                                    ", Keypad Height: " + keypadHeight);

                            // 判断输入框是否被键盘遮挡
                            if (inputLayoutBottom > availableHeight) {
                                // 计算需要向上移动的距离
                                int overlap = inputLayoutBottom - availableHeight;

                                mInputLayout.setTranslationY(-overlap);
                                LogUtils.d(TAG, "Overlap: " + overlap + ", Translation: " + (-overlap));
                            } else {
                                // 不需要移动
                                mInputLayout.setTranslationY(0);
                            }
                        } else {
                            // 键盘隐藏
                            mInputLayout.setTranslationY(0);
                        }
                    }
                };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // 保存监听器引用以便在onDestroy中移除
        mInputLayout.setTag(listener);
    }

    private void showSoftKeyboard(View view) {
        // The keyboard is requested only when the view actually takes focus, because showSoftInput
        // needs a focused editor.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    // 隐藏软键盘
    private void hideSoftKeyboard() {
        // Uses the input field's window token whichever view has focus, since all keyboard use on
        // this screen comes from that field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCommonInput.getWindowToken(), 0);
    }

    /**
     * While the panel is open, a touch-down outside the focused field clears focus and hides the
     * keyboard, which in turn closes the panel through the delayed hide handler. A touch on the
     * send button is passed on untouched, so its click runs with the keyboard still up. Every
     * event still reaches the normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mInputLayout.getVisibility() == View.VISIBLE) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);

                // 同时，发送按钮的位置也不应该隐藏键盘
                Rect sendBtnRect = new Rect();
                int[] location = new int[2];
                llSendCommon.getLocationOnScreen(location);
                // The button's box is built from its on-screen location because getRawX and
                // getRawY are screen coordinates.
                sendBtnRect.left = location[0];
                sendBtnRect.top = location[1];
                sendBtnRect.right = location[0] + llSendCommon.getWidth();
                sendBtnRect.bottom = location[1] + llSendCommon.getHeight();

                if (sendBtnRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    return super.dispatchTouchEvent(ev);
                }

                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    hideSoftKeyboard();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initEvent() {
        cbAgreeWx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAgreeZfb.setChecked(false);
                if (wx != null) {
                    if (!TextUtils.isEmpty(wx.getPay_channel())) {
                        // pay_channel must hold an integer string, since parseInt throws on
                        // anything else. An empty channel keeps the previous payType but still
                        // swaps the icon.
                        payType = Integer.parseInt(wx.getPay_channel());
                    }
                }
                pay_btn.setImageResource(R.mipmap.ic_user_recharge_way_wx);
            }
        });

        cbAgreeZfb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbAgreeWx.setChecked(false);
                if (zfb != null) {
                    if (!TextUtils.isEmpty(zfb.getPay_channel())) {
                        payType = Integer.parseInt(zfb.getPay_channel());
                    }
                }
                pay_btn.setImageResource(R.mipmap.ic_user_recharge_way_alipay);
            }
        });

        // Tapping a row only checks its box, and the change listener does the rest. Tapping a row
        // that is already checked changes nothing, since CompoundButton fires only on a real
        // change.
        rlWX.setOnClickListener(v -> cbAgreeWx.setChecked(true));

        rlAliPay.setOnClickListener(v -> cbAgreeZfb.setChecked(true));

        // Runs while each item is bound. Custom tiles (type 2) style ll_other and regular tiles
        // style rl_pay_item. The item at currentPosition gets shape_solid_f4f7f7, and every other
        // item gets the stroked drawable.
        userRechargeAdapter.setItemSelectedCallBack((helper, position, item) -> {
            LinearLayout rl = helper.getView(R.id.rl_pay_item);
            LinearLayout ll_other = helper.getView(R.id.ll_other);
            if (item == null) {
                return;
            }

            if (item.getType() == 2) {
                if (position == currentPosition) {
                    ll_other.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
                } else {
                    ll_other.setBackgroundResource(R.drawable.shape_solid_f4f7f7_stroke_0adcdf_r12w2);
                }
            } else if (position == currentPosition) {
                rl.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
            } else {
                rl.setBackgroundResource(R.drawable.shape_solid_f4f7f7_stroke_0adcdf_r12w2);
            }
        });

        userRechargeAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getItem(position) == null) return;
            currentPosition = position;
            mRechargeListBean = (UserRechargeEntity.RechargeListBean) adapter.getItem(position);
            // getHot is a boxed value, so the null check avoids unboxing a missing field. Only a
            // hot value of 1 shows the hot badge.
            if (mRechargeListBean != null && mRechargeListBean.getHot() != null &&
                    mRechargeListBean.getHot() == 1) {
                ivHotPaySelect.setVisibility(View.VISIBLE);
            } else {
                ivHotPaySelect.setVisibility(View.GONE);
            }

            // A custom tile opens the input panel. That method clears the selection again, so
            // after this click no tile stays selected.
            if (mRechargeListBean.getType() == 2) {
                showCustomAmountInput();
            }
            userRechargeAdapter.notifyDataSetChanged();
        });
        // 确认支付
        txPrepaidPay.setOnClickListener(v -> {
            // A type 2 tier here is the one processCustomAmount built after a custom order. Custom
            // amounts are ordered only through the panel's send action, never through this button.
            if (mRechargeListBean != null) {
                if (mRechargeListBean.getType() == 2) {
                    ToastUtil.showToast("请选择具体充值金额");
                    return;
                }
                if (mRechargeListBean.getMoney() == null) {
                    ToastUtil.showToast("充值金额无效");
                    return;
                }
                LoadingDialog.showDefaultDialog(this);
                // Tier orders pass 0 as the last argument, where the custom path passes 1.
                mViewModel.getOrder(mRechargeListBean.getMoney(), payType, convertUid, tiggerType,0);
            } else {
                ToastUtil.showToast("请选择支付档位");
            }
        });
        findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(view -> finish());
        // The right text opens the gift-detail web page, and the last argument passes false to
        // ShowWebActivity.start.
        findViewById(R.id.iv_fqbar_right_text).setOnClickListener(view -> ShowWebActivity.start(this,
                HttpConstants.GET_GIFT_DETAIL(), false));
    }

    /**
     * Starts the config request, shows the cached balance until the list response replaces it, and
     * sets up a three-column grid. It also sizes tv_bar to the status-bar height so the content
     * starts below the status bar.
     */
    private void initData() {
        mViewModel.getAppConfig();
        userMoney = findViewById(R.id.tv_user_recharge_number);
        if (AppMemContext.getUserEntiry() != null) {
            userMoney.setText(AppMemContext.getUserEntiry().getMoney());
        }
        userRechargeAdapter = new UserRechargeAdapter();
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcUserRecharge.setLayoutManager(manager);

        // Converts 14 dp to pixels for the grid spacing. At a density of 3.0, for example, this
        // gives 42 px.
        int spacingInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        rcUserRecharge.addItemDecoration(new GridItemDecoration(3, spacingInPixels, true));
        rcUserRecharge.setAdapter(userRechargeAdapter);
        userRechargeAdapter.bindToRecyclerView(rcUserRecharge);
        TextView tvBar = findViewById(R.id.tv_bar);
        ViewGroup.LayoutParams layoutParams = tvBar.getLayoutParams();
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);
        tvBar.setLayoutParams(layoutParams);
    }

    /**
     * Hides both channel rows, then shows each one that has a non-empty pay_channel and preselects
     * it when the matching AppMemContext flag is set. WeChat is handled after Alipay, so when both
     * are available and flagged, payType ends as the WeChat channel.
     */
    private void initPayData() {
        rlWX.setVisibility(View.GONE);
        rlAliPay.setVisibility(View.GONE);
        if (zfb != null) {
            if (!TextUtils.isEmpty(zfb.getPay_channel())) {
                rlAliPay.setVisibility(View.VISIBLE);
                if (AppMemContext.is_zfb_use) {
                    payType = Integer.parseInt(zfb.getPay_channel());
                    cbAgreeZfb.setChecked(true);
                }
            }
        }
        if (wx != null) {
            if (!TextUtils.isEmpty(wx.getPay_channel())) {
                rlWX.setVisibility(View.VISIBLE);
                if (AppMemContext.is_wx_use) {
                    payType = Integer.parseInt(wx.getPay_channel());
                    cbAgreeWx.setChecked(true);
                }
            }
        }
        // The fallback runs only when neither box ended up checked. It tries Alipay first, then
        // WeChat, under the same availability and flag tests.
        if (!cbAgreeZfb.isChecked() && !cbAgreeWx.isChecked()) {
            if (AppMemContext.is_zfb_use && zfb != null && !TextUtils.isEmpty(zfb.getPay_channel())) {
                cbAgreeZfb.setChecked(true);
                payType = Integer.parseInt(zfb.getPay_channel());
            } else if (AppMemContext.is_wx_use && wx != null && !TextUtils.isEmpty(wx.getPay_channel())) {
                cbAgreeWx.setChecked(true);
                payType = Integer.parseInt(wx.getPay_channel());
            }
        }
    }

    /**
     * The text watcher swaps the send icon between icon_pay_re for non-empty input and icon_pay_un
     * for empty input, as the user types.
     */
    private void initView() {
        mInputLayout = findViewById(R.id.inputLayout);
        rcUserRecharge = findViewById(R.id.rc_user_recharge);
        rlWX = findViewById(R.id.rl_wx);
        rlAliPay = findViewById(R.id.rl_alipay);
        txPrepaidPay = findViewById(R.id.tx_prepaid_pay);
        ivHotPaySelect = findViewById(R.id.iv_hot_pay_select);
        cbAgreeWx = findViewById(R.id.cb_agree_wx);
        cbAgreeZfb = findViewById(R.id.cb_agree_zfb);
        etCommonInput = findViewById(R.id.et_common_input);
        pay_btn = findViewById(R.id.pay_btn);
        llSendCommon = findViewById(R.id.ll_send_common);
        etCommonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() > 0) {
                    llSendCommon.setImageResource(R.mipmap.icon_pay_re);
                } else {
                    llSendCommon.setImageResource(R.mipmap.icon_pay_un);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Subscribes each response channel to this activity's lifecycle, so results delivered while it
     * is stopped or destroyed do not reach its views.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_PAY_INFO, PayType.class).observe(this, payType -> {
            // A null pay-info payload shows an error and skips the recharge-list request, which
            // leaves the channel rows in their initial state.
            if (payType == null) {
                ToastUtil.showToast("服务器异常");
                return;
            }
            // The tier list is requested only after channel info arrives, and onResume and each
            // payment success request it again.
            mViewModel.getRechargeList();
            zfb = payType.getZfb();
            wx = payType.getWx();
            initPayData();
        });
        //金币余额
        LiveBus.getDefault().absSubscribe(mViewModel.getUserwallet, UserWalletEntity.class).observe(this, userWalletEntity -> {
        });
        LiveBus.getDefault().absSubscribe(mViewModel.getRechargeList, UserRechargeEntity.class).observe(this, new Observer<UserRechargeEntity>() {
            @Override
            public void onChanged(UserRechargeEntity userRechargeEntity) {
                if (userRechargeEntity == null) return;
                // An empty tier list leaves the grid, the balance and customize unchanged.
                if (userRechargeEntity.getRecharge_list().size() > 0) {
                    // The cached user's money is updated along with the label, so later reads of
                    // AppMemContext see the same balance as this screen.
                    AppMemContext.getUserEntiry().setMoney(userRechargeEntity.getGold_balance() + "");
                    userMoney.setText(userRechargeEntity.getGold_balance() + "");
                    customize = userRechargeEntity.getCustomize();
                    rechargeListBeanList.clear();
                    rechargeListBeanList.addAll(userRechargeEntity.getRecharge_list());
                    // The custom tile is added only when the server enables it with is_open == 1.
                    // Its money and gold stay null, and its type is 2.
                    if (customize != null && customize.getIs_open() == 1) {
                        UserRechargeEntity.RechargeListBean specialBean = new UserRechargeEntity.RechargeListBean();
                        specialBean.setType(2); // 特殊类型标识为自定义充值
                        specialBean.setMoney(null);
                        specialBean.setGold(null);
                        specialBean.setGive_gold(null);
                        specialBean.setHot(0);
                        rechargeListBeanList.add(specialBean);
                    }
                    // The adapter receives the same list instance each time, refilled in place
                    // above.
                    userRechargeAdapter.setNewData(rechargeListBeanList);
                }
            }
        });
        LiveBus.getDefault().subscribe(mViewModel.getOrder, BaseResponse.class).observe(this, baseResponse -> {
            // The loading dialog is dismissed before any checks, so every outcome, including a
            // null response, clears it.
            LoadingDialog.dismissDialog();
            if (baseResponse == null) {
                return;
            }
            if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE && baseResponse.getData() != null && baseResponse.getData() instanceof OrderData) {
                OrderData orderData = (OrderData) baseResponse.getData();
                // The public key is stored for checking the Alipay SDK result later in mHandler.
                // The order id is stored for the order check and the success screen.
                rsa_ALIPAY_PUBLIC = orderData.getPubcert();
                orderid = orderData.getOrderid();
                // Pay types other than these four are ignored, and no payment starts.
                switch (orderData.getPay_type()) {
                    case "weixin_main":
                        // 微信自己
                        startWxPay(orderData.getParams(), false);
                        break;
                    case "weixin_third":
                        // 微信三方
                        startWxPay(orderData.getParams(), true);
                        break;
                    case "ali_third":
                        // 阿里三方
                        startALiPay(orderData.getParams(), true);
                        break;
                    case "ali_main":
                        // 阿里自己
                        startALiPay(orderData.getParams(), false);
                        break;
                }
            } else {
                if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                    ToastUtil.showToast(baseResponse.getMessage());
                } else {
                    ToastUtil.showToast("支付失败");
                }
            }
        });
        // Each order-check result triggers another tier-list request, which updates the balance
        // shown on this screen.
        LiveBus.getDefault().subscribe("/mobile/pay/checkOrder", BalanceData.class).observe(this, balanceData -> mViewModel.getRechargeList());
    }

    /**
     * The third-party path hands the sign string to PayUtil.startNowPay with 2, where the Alipay
     * third-party path passes 1. The official path registers the app id with WXPay and sends the
     * order fields, and the result comes back through mWXPayCallBack.
     */
    private void startWxPay(OrderData.ParamsBean params, boolean isConvertPay) {
        if (isConvertPay) {
            LogUtils.e(TAG, "微信的现在支付（三方）");
            LogUtils.e(TAG, "sign===" + EncodeUtils.urlDecode(params.getSign()));
            PayUtil.startNowPay(this, params.getSign(), 2);
        } else {
            LogUtils.e(TAG, "微信官方自己的支付");
            WXPay.init(this, params.getAppid());
            WXPay.getInstance().doPay(params.getAppid(),
                    params.getPartnerid(),
                    params.getPrepayid(),
                    params.getPackageX(),
                    params.getNoncestr(),
                    params.getTimestamp(),
                    params.getSign(),
                    mWXPayCallBack);
        }
    }

    /**
     * 微信app支付结果回调
     */
    private final WXPay.WXPayResultCallBack mWXPayCallBack = new WXPay.WXPayResultCallBack() {
        @Override
        public void onSuccess() {
            startCheckOrder();
            mViewModel.getRechargeList();
            startSuccessfullyActivity();
        }

        @Override
        public void onError(int error_code) {
            if (error_code == 1) {
                ToastUtil.showToast("未安装微信或微信版本过低");
            } else if (error_code == 2) {
                ToastUtil.showToast("参数错误");
            } else if (error_code == 3) {
                ToastUtil.showToast("支付失败");
            }
        }

        @Override
        public void onCancel() {
            ToastUtil.showToast("支付取消");
        }
    };

    /**
     * The official Alipay path calls PayTask.payV2 on a pool thread and posts its result map to
     * mHandler as a Message, which brings the outcome back to the main thread. If the pool rejects
     * the task, only a stack trace is printed and no payment starts.
     */
    private void startALiPay(OrderData.ParamsBean params, boolean isConvertPay) {
        if (isConvertPay) {
            LogUtils.e(TAG, "阿里的现在支付（三方）");
            LogUtils.e(TAG, "sign===" + EncodeUtils.urlDecode(params.getSign()));
            PayUtil.startNowPay(this, params.getSign(), 1);
        } else {
            LogUtils.e(TAG, "阿里官方自己的支付");
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(UserRechargeActivity.this);
                    Map<String, String> result = alipay.payV2(params.getSign(), true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            try {
                ThreadPoolWrap.getThreadPool().executeTask(payRunnable);
            } catch (RejectedExecutionException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The what value that marks a message as an Alipay SDK result in mHandler.
     */
    private static final int SDK_PAY_FLAG = 2;//支付宝自己支付
    /**
     * Public key taken from the order's pubcert. It is empty until an order response arrives and
     * is replaced by each new order.
     */
    public String rsa_ALIPAY_PUBLIC = "";

    //支付回调 阿里
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    try {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String content = payResult.getResult();
                        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultStatus = payResult.getResultStatus();
                        ResultChecker resultInfo = new ResultChecker(content);

                        // 验签失败
                        int rspChecker = resultInfo.checkSign(rsa_ALIPAY_PUBLIC);
                        // A checkSign result of 1 shows the tampering dialog. Any other value goes
                        // on to the status checks below.
                        if (rspChecker == 1) {
                            new GeneralTipDialog(UserRechargeActivity.this)
                                    .setTitle("提示")
                                    .setContent("验证失败！你的订单信息可能已被非法篡改。")
                                    .show();
                        } else {
                            //支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                mViewModel.getRechargeList();
                                startCheckOrder();
                                startSuccessfullyActivity();
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                // 判断resultStatus 为非“9000”则代表可能支付失败
                                ToastUtil.showToast("支付取消");
                            } else if (TextUtils.equals(resultStatus, "5000")) {
                                // 支付重复请求
                                ToastUtil.showToast("重复请求，请稍后再试");
                            } else {
                                new GeneralTipDialog(UserRechargeActivity.this)
                                        .setTitle("提示")
                                        .setContent("支付失败.")
                                        .show();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or checking is only logged, so the user sees
                        // no message for it.
                        LogUtils.e("e", e.getMessage() + "");
                    }
                }
                break;
                default:
                    break;
            }
        }

    };

    /**
     * 主动去查询订单状态
     */
    public void startCheckOrder() {
        mViewModel.getRechargeList();
        if (checkOrderRunnable != null) {
            mHandler.removeCallbacks(checkOrderRunnable);
        }

        checkOrderRunnable = () -> mViewModel.checkOrder(orderid);
        mHandler.postDelayed(checkOrderRunnable, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_recharge;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, for example from the success screen or an external payment
        // app, refreshes the tier list and the balance.
        mViewModel.getRechargeList();
    }

    @Override
    protected void initStatusBar() {
        // White status bar with dark icons, so the status-bar text stays readable on the white
        // background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)  //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true).init();
    }

    /**
     * Custom-amount settings from the latest recharge-list response. They supply the hint and the
     * min and max checks, and stay null until that response arrives.
     */
    private UserRechargeEntity.CustomizeBean customize;
    /**
     * Set by the send button or IME send just before the keyboard is hidden. Both hide paths check
     * it and then clear it.
     */
    private boolean isSendButtonClicked = false;

    /**
     * Removes the stored layout listener from the decor view, hides the keyboard, and shuts down
     * the ThreadPoolWrap pool unless it is already shut down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInputLayout != null) {
            Object listener = mInputLayout.getTag();
            if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                getWindow().getDecorView().getViewTreeObserver()
                        .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
            }
        }
        hideSoftKeyboard();
        if (ThreadPoolWrap.getThreadPool() != null && !ThreadPoolWrap.getThreadPool().isShutdown()) {
            ThreadPoolWrap.getThreadPool().shutdown();
        }
    }
}
