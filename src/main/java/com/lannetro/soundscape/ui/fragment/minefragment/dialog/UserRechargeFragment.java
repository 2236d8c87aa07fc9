/*
 * A bottom-sheet recharge dialog shows preset top-up tiers in a three-column grid, with an
 * optional custom-amount tile. The user picks a WeChat or Alipay channel, and an order is
 * requested from MineViewModel. Results come back through LiveBus subscriptions: a pay-info event
 * loads the tier list and sets up the channels, and an order response starts either the SDK or the
 * third-party payment, depending on its pay_type. A successful payment then starts an order check
 * and opens a success screen. The handlers share currentPosition, mRechargeListBean, payWay and
 * orderid, which move from selection to order to result.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.dialog.GeneralTipDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundTextView;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.fragment.minefragment.RechargedSuccessfullyActivity;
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

public class UserRechargeFragment extends NoLeakDialogFragment {

    private static final String TAG = "UserRechargeFragment";
    /**
     * Argument key for an int read in initBundleData; the value is passed unchanged to every
     * getOrder call.
     */
    public final static String TIGGER_TYPE = "convert_type";
    /**
     * Argument key for a string that is likewise forwarded to getOrder.
     */
    public final static String CONVERT_UID = "convert_uid";
    private RecyclerView rcUserRecharge;
    private ImageView ivUserRechargeWayWxSelect;
    private ImageView ivUserRechargeWayAliPaySelect;
    private RelativeLayout rlWX;
    private RelativeLayout rlAliPay;
    /**
     * Set from each successful order response, then read by the delayed checkOrder task and put
     * into the success-screen intent, so it always refers to the latest order.
     */
    private String orderid;
    private RoundTextView txPrepaidPay;
    private UserRechargeAdapter1 userRechargeAdapter;
    private MineViewModel mViewModel;
    private TextView userMoney;
    private PayTypeInfo zfb;
    private int tiggerType;
    private String convertUid;
    private PayTypeInfo wx;
    /**
     * Channel code sent with the order; it starts at 110 and is replaced by a parsed pay_channel
     * only when the server supplies a non-empty one.
     */
    private int payWay = 110;
    /**
     * Adapter index of the selected tile, or -1 for none; the item bind callback compares each
     * row's position against it to pick the highlighted background.
     */
    private int currentPosition = -1;
    /**
     * Either the tapped tier or a bean built from a typed custom amount; the pay button and the
     * success intent both read it.
     */
    private UserRechargeEntity.RechargeListBean mRechargeListBean;
    private ImageView ivHotPaySelect;
    private View mInputLayout;
    private EditText etCommonInput;
    private ImageView llSendCommon;
    private ImageView pay_btn;
    /**
     * A single list instance that is cleared and refilled on each recharge-list response and
     * handed to the adapter.
     */
    private List<UserRechargeEntity.RechargeListBean> rechargeListBeanList = new ArrayList<>();

    // 自定义金额结构封装
    private UserRechargeEntity.CustomizeBean customize;

    // 键盘监听相关变量
    private boolean isKeyboardShowing = false;

    /**
     * Runs on every start of the dialog, once its window exists, and turns it into a full-width
     * sheet anchored to the bottom.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // This 0.5 dim only takes effect together with FLAG_DIM_BEHIND, which is added below.
        layoutParams.dimAmount = 0.5f;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // A transparent window background leaves only the root view's own background, set in
        // onViewCreated, visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.BottomAnimStyle);
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Requires the fragment to have been created with an arguments bundle; the uid may be null,
     * and the type falls back to 0.
     */
    private void initBundleData() {
        Bundle arguments = getArguments();
        tiggerType = arguments.getInt(TIGGER_TYPE, 0);
        convertUid = arguments.getString(CONVERT_UID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_recharge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View rooView = getView();
        if (null != rooView) {
            rooView.setBackgroundResource(R.drawable.bg_white_9);
        }

        // dataObserver is registered before the views are looked up. initView must run before
        // initData, which touches rcUserRecharge and rlAliPay, and initData must run before
        // initEvent, which uses the adapter that initData creates.
        mViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        dataObserver();
        initBundleData();
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化键盘监听
     */
    private void initKeyboardListener() {
        // Works out the keyboard height as the root height minus the bottom of the visible frame,
        // and reports only transitions between hidden and shown.
        View decorView = getView().findViewById(android.R.id.content);
        if (decorView == null) {
            LogUtils.e(TAG, "Root view is null, cannot init keyboard listener");
            return;
        }

        ViewTreeObserver vto = decorView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);

            int screenHeight = decorView.getRootView().getHeight();
            int keyboardHeight = screenHeight - rect.bottom;

            // 判断键盘是否显示
            boolean wasKeyboardShowing = isKeyboardShowing;
            // Treats the keyboard as shown when it covers more than 15% of the root: with a 2000
            // px root and a visible bottom of 1200, 800 is greater than 300, so it counts as
            // shown.
            isKeyboardShowing = keyboardHeight > screenHeight * 0.15;

            if (isKeyboardShowing && !wasKeyboardShowing) {
                // 键盘从隐藏变为显示
                onKeyboardShow(keyboardHeight);
            } else if (!isKeyboardShowing && wasKeyboardShowing) {
                // 键盘从显示变为隐藏
                onKeyboardHide();
            }
        });
    }

    /**
     * 键盘隐藏时的处理
     */
    private void onKeyboardHide() {
        // Closing the keyboard while the custom panel is open hides that panel.
        LogUtils.d(TAG, "Keyboard hidden");
        // 只有当InputLayout可见时才需要处理
        if (mInputLayout.getVisibility() == View.VISIBLE) {
            mInputLayout.setTranslationY(0);
            mInputLayout.setVisibility(View.GONE);

            // 只有当选择了自定义金额项时才取消
            if (currentPosition != -1 && mRechargeListBean != null) {
                // Only a custom (type 2) selection is dropped, so that the custom tile is no
                // longer highlighted once the input is abandoned; a preset selection survives.
                if (mRechargeListBean.getType() == 2) {
                    // 取消选择
                    currentPosition = -1;
                    mRechargeListBean = null;
                    userRechargeAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 滚动到输入框位置
     */
    private void scrollToInputLayout() {
        // Waits 150 ms so the new margins and visibility are laid out before scrolling. Passing
        // the view's bottom as the target scrolls as far down as the content allows.
        NestedScrollView scrollView = getView().findViewById(R.id.scrollView);
        if (scrollView != null) {
            new Handler().postDelayed(() -> {
                scrollView.smoothScrollTo(0, scrollView.getBottom());
            }, 150);
        }
    }

    /**
     * 处理自定义金额逻辑
     */
    private void processCustomAmount() {
        // Validates the typed amount, builds a custom tier from it and requests the order
        // directly, bypassing the pay button.
        String amountStr = etCommonInput.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtil.showToast("请输入充值金额");
            return;
        }

        try {
            int customAmount = Integer.parseInt(amountStr);
            // The fixed 6 to 3000 bounds are checked first, so server limits can only narrow them.
            // With a server max of 5000, an input of 4000 is still rejected here.
            if (customAmount < 6) {
                ToastUtil.showToast("充值金额不能低于6元");
                return;
            }
            if (customAmount > 3000) {
                ToastUtil.showToast("充值金额不能高于3000元");
                return;
            }

            // 验证金额是否符合 customize 中的最小和最大值限制
            if (customize != null) {
                // A server limit applies only when it is positive. For example, with min_price 10,
                // an input of 8 passes the fixed check but is rejected here with the message
                // "不能低于10元".
                if (customize.getMin_price() > 0 && customAmount < customize.getMin_price()) {
                    ToastUtil.showToast("充值金额不能低于" + customize.getMin_price() + "元");
                    return;
                }
                if (customize.getMax_price() > 0 && customAmount > customize.getMax_price()) {
                    ToastUtil.showToast("充值金额不能高于" + customize.getMax_price() + "元");
                    return;
                }
            }

            // 创建自定义充值档位
            mRechargeListBean = new UserRechargeEntity.RechargeListBean();
            mRechargeListBean.setType(2);
            mRechargeListBean.setMoney(customAmount);
            mRechargeListBean.setGold(customAmount);
            mRechargeListBean.setGive_gold(0);
            mRechargeListBean.setHot(0);

            // 隐藏输入框
            hideSoftKeyboard();
            mInputLayout.setVisibility(View.GONE);

            // 直接调用购买接口
            LoadingDialog.showDefaultDialog(getContext());
            mViewModel.getOrder(customAmount, payWay, convertUid, tiggerType, 0);

        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入有效的整数金额");
        }
    }

    /**
     * 展示自定义内容输入
     */
    private void showCustomAmountInput() {
        // Clears any earlier text and shows the panel. Focus and the keyboard are requested after
        // 200 ms, once the panel is visible.
        mInputLayout.setVisibility(View.VISIBLE);
        mInputLayout.setTranslationY(0);
        etCommonInput.setText("");
        etCommonInput.setHint("请输入6～3000的整数");

        // 延迟显示键盘
        new Handler().postDelayed(() -> {
            etCommonInput.requestFocus();
            showSoftKeyboard(etCommonInput);
            // 设置精确的键盘监听
            setupPreciseKeyboardAdjustment();
            // 确保输入框布局在键盘显示后可见
            scrollToInputLayout();
        }, 200);

        // 发送按钮点击事件
        llSendCommon.setOnClickListener(v -> processCustomAmount());

        // 输入框发送事件
        etCommonInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME send action submits; returning false for other actions leaves them to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                processCustomAmount();
                return true;
            }
            return false;
        });
    }

    /**
     * 键盘显示时的处理
     */
    private void onKeyboardShow(int keyboardHeight) {
        // When the panel is open, the 200 ms delay here is added to the 150 ms inside
        // scrollToInputLayout, so the scroll starts about 350 ms after the keyboard appears.
        LogUtils.d(TAG, "Keyboard shown, height: " + keyboardHeight);
        // 只有当InputLayout可见时才处理
        if (mInputLayout.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(() -> {
                scrollToInputLayout();
            }, 200);
        }
    }

    /**
     * Keeps the input panel above the keyboard by setting its bottom margin to the keyboard height
     * on every layout pass.
     */
    private void setupPreciseKeyboardAdjustment() {
        final View rootView = getDialog().getWindow().getDecorView();
        // The previous listener is stored in the panel's tag; removing it stops repeated openings
        // from stacking several listeners on the same tree.
        Object previousListener = mInputLayout.getTag();
        if (previousListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) previousListener);
        }

        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getHeight();
                int keypadHeight = screenHeight - r.bottom;

                // Uses the same 15% rule: with a decor height of 2000 and a visible bottom of
                // 1300, the keypad height of 700 exceeds 300, so the margin becomes 700.
                if (keypadHeight > screenHeight * 0.15) {
                    // 键盘显示，使用绝对定位
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mInputLayout.getLayoutParams();
                    // Setting layout params triggers another global layout pass; this inequality
                    // check stops that pass from relayouting again with the same value.
                    if (params.bottomMargin != keypadHeight) {
                        params.bottomMargin = keypadHeight;
                        mInputLayout.setLayoutParams(params);
                        mInputLayout.requestLayout();
                    }
                    // 确保输入框可见
                    scrollToInputLayout();
                    LogUtils.d(TAG, "Absolute positioning - Bottom margin: " + keypadHeight);
                } else {
                    // 键盘隐藏
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mInputLayout.getLayoutParams();
                    if (params.bottomMargin != 0) {
                        params.bottomMargin = 0;
                        mInputLayout.setLayoutParams(params);
                        mInputLayout.requestLayout();
                    }
                }
            }
        };

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // 保存监听器引用
        mInputLayout.setTag(layoutListener);
    }

    // 显示软键盘
    private void showSoftKeyboard(View view) {
        // The keyboard is requested only when the field actually takes focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // 隐藏软键盘
    private void hideSoftKeyboard() {
        // Uses the input field's window token, which hides the keyboard for the dialog's window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etCommonInput.getWindowToken(), 0);
    }

    /**
     * Wires the channel buttons, tile selection, the pay button and the close button.
     */
    private void initEvent() {
        // 支付选择
        rlWX.setOnClickListener(v -> {
            if (wx != null && !TextUtils.isEmpty(wx.getPay_channel())) {
                // pay_channel has to be numeric text for parseInt; an empty or missing channel
                // leaves payWay unchanged.
                payWay = Integer.parseInt(wx.getPay_channel());
            }
            pay_btn.setImageResource(R.mipmap.ic_user_recharge_way_wx);
            rlWX.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
            rlAliPay.setBackgroundResource(R.drawable.shape_solid_f4f7f7_stroke_0adcdf_r12w2);
        });
        rlAliPay.setOnClickListener(v -> {
            if (zfb != null && !TextUtils.isEmpty(zfb.getPay_channel())) {
                payWay = Integer.parseInt(zfb.getPay_channel());
            }
            pay_btn.setImageResource(R.mipmap.ic_user_recharge_way_alipay);
            rlWX.setBackgroundResource(R.drawable.shape_solid_f4f7f7_stroke_0adcdf_r12w2);
            rlAliPay.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
        });

        // 列表item
        userRechargeAdapter.setItemLoadCallBack((helper, position, item) -> {
            ImageView selectImage = helper.getView(R.id.iv_pay_select);
            LinearLayout view = helper.getView(R.id.rl_pay_item);
            LinearLayout llOther = helper.getView(R.id.ll_other);

            if (item.getType() == 2) {
                // 自定义充值选项的背景处理
                if (position == currentPosition) {
                    llOther.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
                } else {
                    llOther.setBackgroundResource(R.drawable.shape_solid_f4f7f7_stroke_0adcdf_r12w2);
                }
            } else {
                // 普通充值选项的背景处理
                if (position == currentPosition) {
                    view.setBackgroundResource(R.mipmap.bg_user_recharge);
                } else {
                    view.setBackgroundResource(R.mipmap.bg_user_recharge_un);
                }
            }
        });

        // Records the tapped position and item. The full notifyDataSetChanged rebinds every row,
        // which clears the previous highlight.
        userRechargeAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentPosition = position;
            mRechargeListBean = (UserRechargeEntity.RechargeListBean) adapter.getItem(position);
            if (mRechargeListBean != null) {
                // hot is a boxed value, so it is checked for null before comparing; only 1 shows
                // the badge.
                if (mRechargeListBean.getHot() != null && mRechargeListBean.getHot() == 1) {
                    ivHotPaySelect.setVisibility(View.VISIBLE);
                } else {
                    ivHotPaySelect.setVisibility(View.GONE);
                }
                // A custom tile opens the amount panel; its order is sent from
                // processCustomAmount.
                if (mRechargeListBean.getType() == 2) {
                    showCustomAmountInput();
                }
                userRechargeAdapter.notifyDataSetChanged();
            }
        });

        // 购买充值
        txPrepaidPay.setOnClickListener(v -> {
            // The custom placeholder has null money, so tapping pay with it selected shows the
            // "select a tier" toast until an amount is submitted through the panel.
            if (null != mRechargeListBean && mRechargeListBean.getMoney() != null) {
                LoadingDialog.showDefaultDialog(getContext());
                mViewModel.getOrder(mRechargeListBean.getMoney(), payWay, convertUid, tiggerType, 0);
            } else {
                ToastUtil.showToast("请选择支付档位");
            }
        });
        // The close button dismisses the dialog internally.
        getView().findViewById(R.id.iv_fqbar_left_btn).setOnClickListener(v -> dismissInternal());
    }

    private void initData() {
        mViewModel.getAppConfig();
        userMoney = getView().findViewById(R.id.tv_user_recharge_number);
        // Shows the cached balance until a recharge-list response replaces it.
        userMoney.setText("" + AppMemContext.getUserEntiry().getMoney());
        userRechargeAdapter = new UserRechargeAdapter1();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rcUserRecharge.setLayoutManager(gridLayoutManager);

        // 添加分割线（3列布局，需要3个参数）
        final int spanCount = 3;
        // Converts 10 dp to pixels for the grid spacing; at a density of 3 this gives 30 px.
        final int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        rcUserRecharge.addItemDecoration(new GridItemDecoration(spanCount, spacing, true));

        rcUserRecharge.setAdapter(userRechargeAdapter);
        userRechargeAdapter.bindToRecyclerView(rcUserRecharge);
        // Alipay is highlighted by default before any pay info arrives.
        rlAliPay.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
    }

    /**
     * Picks the default channel from the global availability flags. If Alipay is off, only WeChat
     * is shown; if WeChat is off, only Alipay is shown; if both are on, Alipay is preselected.
     * When both flags are false, the first branch applies.
     */
    private void initPayData() {
        if (!AppMemContext.is_zfb_use) {
            if (wx != null && !TextUtils.isEmpty(wx.getPay_channel())) {
                payWay = Integer.parseInt(wx.getPay_channel());
            }
            rlWX.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
            rlAliPay.setVisibility(View.GONE);
        } else if (!AppMemContext.is_wx_use) {
            rlWX.setVisibility(View.GONE);
            if (zfb != null && !TextUtils.isEmpty(zfb.getPay_channel())) {
                payWay = Integer.parseInt(zfb.getPay_channel());
            }
            rlAliPay.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
        } else {
            if (zfb != null && !TextUtils.isEmpty(zfb.getPay_channel())) {
                payWay = Integer.parseInt(zfb.getPay_channel());
            }
            rlAliPay.setBackgroundResource(R.drawable.shape_solid_f4f7f7);
        }
    }

    private void initView() {
        // Without a root view, no fields are bound and later setup would find them null.
        if (getView() == null) return;
        rcUserRecharge = getView().findViewById(R.id.rc_user_recharge);
        ivUserRechargeWayWxSelect = getView().findViewById(R.id.iv_user_recharge_way_wx_select);
        ivUserRechargeWayAliPaySelect = getView().findViewById(R.id.iv_user_recharge_way_alipay_select);
        rlWX = getView().findViewById(R.id.rl_wx);
        rlAliPay = getView().findViewById(R.id.rl_alipay);
        txPrepaidPay = getView().findViewById(R.id.tx_prepaid_pay);
        ivHotPaySelect = getView().findViewById(R.id.iv_hot_pay_select);
        mInputLayout = getView().findViewById(R.id.inputLayout);
        etCommonInput = getView().findViewById(R.id.et_common_input);
        pay_btn = getView().findViewById(R.id.pay_btn);
        llSendCommon = getView().findViewById(R.id.ll_send_common);
        // The custom panel stays hidden until the custom tile is tapped.
        if (mInputLayout != null) {
            mInputLayout.setVisibility(View.GONE);
        }

        // 初始化输入法
        etCommonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send icon switches to its active image as soon as any text is present.
                if (s.length() > 0) {
                    llSendCommon.setImageResource(R.mipmap.icon_pay_re);
                } else {
                    llSendCommon.setImageResource(R.mipmap.icon_pay_un);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Registers the LiveBus handlers that drive the whole flow. Those observed with this follow
     * the fragment lifecycle, and the order and check handlers follow the view lifecycle.
     */
    protected void dataObserver() {
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_PAY_INFO, PayType.class)
                .observe(this, payType -> {
                    // A null payload shows a server-error toast and skips both the list refresh
                    // and the channel setup.
                    if (payType == null) {
                        ToastUtil.showToast("服务器异常");
                        return;
                    }
                    // Every pay-info event reloads the tier list and then sets the default channel
                    // from the new zfb and wx entries.
                    mViewModel.getRechargeList();
                    zfb = payType.getZfb();
                    wx = payType.getWx();
                    initPayData();
                });
        LiveBus.getDefault().absSubscribe(mViewModel.getUserwallet, UserWalletEntity.class)
                .observe(this, userWalletEntity -> {

                });

        LiveBus.getDefault().absSubscribe(mViewModel.getRechargeList, UserRechargeEntity.class).observe(this, new Observer<UserRechargeEntity>() {
            @Override
            public void onChanged(UserRechargeEntity response) {
                // An empty tier list is ignored, so the previous balance, tiers and custom
                // settings are kept.
                if (null != response && response.getRecharge_list().size() > 0) {
                    // Writes the fresh balance back to the shared user entity so it is not only
                    // shown here.
                    AppMemContext.getUserEntiry().setMoney("" + response.getGold_balance());
                    userMoney.setText("" + response.getGold_balance());
                    customize = response.getCustomize();
                    rechargeListBeanList.clear();
                    rechargeListBeanList.addAll(response.getRecharge_list());

                    // The custom tile is appended last, and only when is_open equals 1. Its null
                    // money makes it selectable but not payable from the pay button.
                    if (customize != null && customize.getIs_open() == 1) {
                        UserRechargeEntity.RechargeListBean customRecharge = new UserRechargeEntity.RechargeListBean();
                        customRecharge.setType(2);
                        customRecharge.setMoney(null);
                        customRecharge.setGold(null);
                        customRecharge.setGive_gold(null);
                        customRecharge.setHot(0);
                        rechargeListBeanList.add(customRecharge);
                    }
                    userRechargeAdapter.setNewData(rechargeListBeanList);
                }
            }
        });

        LiveBus.getDefault().subscribe(mViewModel.getOrder, BaseResponse.class).observe(getViewLifecycleOwner(), response -> {
            // The loading dialog shown before getOrder is dismissed first, whatever the outcome.
            LoadingDialog.dismissDialog();
            if (null == response) {
                return;
            }
            // Only an OK code whose data is an OrderData starts a payment; otherwise the server
            // message, or a generic failure text, is shown.
            if (response.getCode() == HttpConstants.RESP_OK_CODE && null != response.getData() && response.getData() instanceof OrderData) {
                OrderData orderData = (OrderData) response.getData();
                orderid = orderData.getOrderid();
                // Stored globally because mHandler verifies the SDK Alipay result against it after
                // the payment returns.
                AppMemContext.pubcert = orderData.getPubcert();
                String payType = orderData.getPay_type();
                // Each channel has an SDK route and a third-party route. An unrecognised pay_type
                // does nothing after the loading dialog closes.
                switch (payType) {
                    case "ali_main":
                        startALiPay(orderData.getParams(), false);
                        break;
                    case "ali_third":
                        startALiPay(orderData.getParams(), true);
                        break;
                    case "weixin_main":
                        startWxPay(orderData.getParams(), false);
                        break;
                    case "weixin_third":
                        startWxPay(orderData.getParams(), true);
                        break;
                    default:
                        break;
                }
            } else {
                if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.showToast(response.getMessage());
                } else {
                    ToastUtil.showToast("支付失败");
                }
            }
        });

        // Each order-check result only refreshes the tier list, which also updates the displayed
        // balance.
        LiveBus.getDefault().subscribe("/mobile/pay/checkOrder", BalanceData.class).observe(getViewLifecycleOwner(), response -> {
            mViewModel.getRechargeList();
        });
    }

    /**
     * The third-party route passes only the sign with code 2. The SDK route registers the app id,
     * then pays, and reports back through mWXPayCallBack.
     */
    private void startWxPay(OrderData.ParamsBean params, boolean isUseThirdPart) {
        if (isUseThirdPart) {
            LogUtils.e(TAG, "微信的现在支付（三方）");
            PayUtil.startNowPay(getActivity(), params.getSign(), 2);
        } else {
            WXPay.init(getContext(), params.getAppid());
            WXPay.getInstance().doPay(params.getAppid(), params.getPartnerid(), params.getPrepayid(), params.getPackageX(), params.getNoncestr(), params.getTimestamp(), params.getSign(), mWXPayCallBack);
        }
    }

    /**
     * The third-party route uses code 1. The SDK payV2 call runs on a pool thread, and its result
     * map is posted to mHandler as message 2 so it is handled on the handler's thread.
     */
    private void startALiPay(OrderData.ParamsBean params, boolean isUseThirdPart) {
        if (isUseThirdPart) {
            LogUtils.e(TAG, "阿里的现在支付（三方）");
            PayUtil.startNowPay(getActivity(), params.getSign(), 1);
        } else {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(params.getSign(), true);

                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            ThreadPoolWrap.getThreadPool().executeTask(payRunnable);
        }
    }

    /**
     * On success it starts the order check, refreshes the list and opens the success screen, in
     * that order.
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
            // Codes 1 to 3 each map to a message; any other code shows nothing.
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

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only message 2, the Alipay SDK result posted by startALiPay, is handled.
            if (msg.what == 2) {
                try {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (new ResultChecker(resultInfo).checkSign(AppMemContext.pubcert) == 1) {
                        // 签名验证失败
                        new GeneralTipDialog(getContext())
                                .setTitle("提示")
                                .setContent("验证失败！你的订单信息可能已被非法篡改。")
                                .show();
                    } else if (TextUtils.equals(resultStatus, "9000")) {
                        mViewModel.getRechargeList();
                        startCheckOrder();
                        startSuccessfullyActivity();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "6001"代表支付取消，其它值代表支付失败
                        ToastUtil.showToast("支付取消");
                    } else if (TextUtils.equals(resultStatus, "5000")) {
                        // Status 5000 gets a "repeated request" toast; every other status falls
                        // through to the generic failure dialog.
                        ToastUtil.showToast("重复请求，请稍后再试");
                    } else {
                        new GeneralTipDialog(getContext())
                                .setTitle("提示")
                                .setContent("支付失败.")
                                .show();
                    }
                } catch (Exception e) {
                    LogUtils.e("e", e.getMessage() + "");
                }
            }
        }
    };

    /**
     * Posts the task-finish event and refreshes the list. It cancels any pending check so that
     * only one runs, then posts a new one with zero delay, which runs on the handler's next pass
     * and reads orderid at that moment.
     */
    public void startCheckOrder() {
        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_TASKFINISH, 0);
        mViewModel.getRechargeList();
        if (checkOrderRunnable != null) {
            mHandler.removeCallbacks(checkOrderRunnable);
        }
        checkOrderRunnable = () -> {
            mViewModel.checkOrder(orderid);
        };
        long nextPollTime = 0;
        mHandler.postDelayed(checkOrderRunnable, nextPollTime);
    }

    private Runnable checkOrderRunnable;

    /**
     * Hands the selected or custom tier and the current order id to the success screen.
     */
    private void startSuccessfullyActivity() {
        Intent intent = new Intent(getActivity(), RechargedSuccessfullyActivity.class);
        intent.putExtra("mRechargeListBean", mRechargeListBean);
        intent.putExtra("orderId", orderid);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
