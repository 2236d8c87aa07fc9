/*
 * Shows a bottom-anchored dialog for gifting a store item to a friend: it loads the user's friend
 * list, lets the user pick one friend, and sends a buy request that names that friend as the
 * receiver. initView binds the views, shows the price and balance, and starts the first load
 * through initViewModel. initViewModel can narrow the list to an exact uid typed in the search
 * box, and it installs a selection callback that writes the chosen friend into uid. Two shared
 * fields decide what the confirm button does: uid, which is reset to "0" on each successful load,
 * and initSendNum, which is set by initHaveData and initNotData. Both recharge prompts choose
 * between a native recharge fragment and an H5 pay page based on AppMemContext.is_use_h5_recharge.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.base.NoLeakDialogFragment;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.dialog.GeneralDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.DressStoreSendAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BuyPropEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FriendsListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ListBean;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The constructor takes the prop id, prop type, price text, balance text and a display name, and
 * stores them before any view exists, so initView can render them.
 */
public class DressStoreStoreDialog extends BaseCommonDialog implements View.OnClickListener {
    private ImageButton iv_fqbar_left_btn;

    private RecyclerView recy;
    private TextView tvMoney, tvRecharge, tvSendMoney, tvSendPe;
    /**
     * Receiver chosen in the friend list. "0" means no one is picked, and the confirm handler
     * treats it the same as an empty string.
     */
    private String uid = "0";
    /**
     * Prop id sent to buyProp. It goes through Integer.parseInt on confirm, so a non-numeric id
     * throws NumberFormatException at that point.
     */
    private String mId = "0";
    private int mType = 0;
    private ConstraintLayout ll_no_data, ll_ok; //漾号没好友
    private LinearLayout ll_tos;
    /**
     * Written only by initHaveData (1) and initNotData (0). While it is 0, pressing confirm with
     * no selection returns silently instead of showing the "choose a friend" toast.
     */
    private int initSendNum = 0; //赠送按钮  0 no   1 有

    private TextView tv_search, tv_ok;
    private ConstraintLayout cl_search;
    private EditText et_search;

    /**
     * money is shown as-is in tvMoney, price goes in parentheses with the diamond unit, and name
     * is put into the confirm bar once a friend is picked.
     */
    private String money = "0", price, name;
    private FragmentActivity mContext;

    private DressStoreSendAdapter dressStoreSendAdapter;
    /**
     * Built once in the constructor and used only for buyProp. The friend-list request creates its
     * own service instance on every call.
     */
    private final UserServiceApi apiService;


    public DressStoreStoreDialog(FragmentActivity context, String id, int type, String price, String money, String name) {
        super(context);
        this.mContext = context;
        this.mId = id;
        this.mType = type;
        this.name = name;
        this.price = price;
        this.money = money;
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            // A null window is skipped. Otherwise the dialog sits at the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int getContentView() {
        // The status bar is set up here as a side effect, before the layout id is handed to the
        // base class.
        initStatusBar();
        return R.layout.dialog_send_dress_store;
    }


    @Override
    protected void initView() {

        tv_search = findViewById(R.id.tv_search);
        ll_no_data = findViewById(R.id.ll_no_data);
        ll_ok = findViewById(R.id.ll_ok);
        tv_ok = findViewById(R.id.tv_ok);
        ll_tos = findViewById(R.id.ll_tos);
        tv_search.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        cl_search = findViewById(R.id.cl_search);
        et_search = findViewById(R.id.et_search);
        recy = findViewById(R.id.recy);
        iv_fqbar_left_btn = findViewById(R.id.iv_fqbar_left_btn);
        iv_fqbar_left_btn.setOnClickListener(this);
        tvSendMoney = findViewById(R.id.tv_send_money);
        tvMoney = findViewById(R.id.tv_money);
        tvRecharge = findViewById(R.id.tv_recharge);
        tvRecharge.setOnClickListener(this);
        tvSendPe = findViewById(R.id.tv_send_pe);

        // A null or empty price falls back to "（0钻石）". For example, price "120" is shown as
        // "（120钻石）".
        if (!TextUtils.isEmpty(price)) {
            tvSendMoney.setText("（" + price + "钻石）");
        } else {
            tvSendMoney.setText("（0钻石）");
        }
        tvMoney.setText(money);

        // The ll_tos row is shown on every open, whatever the friend-list result turns out to be.
        ll_tos.setVisibility(View.VISIBLE);

        recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        dressStoreSendAdapter = new DressStoreSendAdapter();
        recy.setAdapter(dressStoreSendAdapter);
        // The first load runs here, before the search watcher is attached, so this load does not
        // trigger the watcher.
        initViewModel();

        //搜索
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box reloads. For example, deleting the last character of
                // "1234" brings back the full list, while any other edit waits for a tap on
                // tv_search.
                if (s != null && s.length() == 0) {
                    initViewModel();
                }
            }
        });

    }


    /**
     * Fetches the friend list off the main thread and handles the result on the main thread. Each
     * outcome ends in initHaveData or initNotData, and every outcome other than a successful load
     * with friends ends in the empty state with the confirm bar hidden.
     */
    private void initViewModel() {
        RetrofitHelper.getInstance().create(
                UserServiceApi.class).getFriendsListData()
                .compose(RxSchedulers.<BaseResponse<FriendsListEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FriendsListEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FriendsListEntity> result) {
                        // A null response goes through onFailure, which shows the empty state.
                        if (result == null) {
                            onFailure("网络异常", 0);
                            return;
                        }

                        if (result.getCode() == HttpConstants.RESP_OK_CODE) {
                            FriendsListEntity friendsListEntity = result.getData();
                            // Cleared on every successful load, so a friend picked in an earlier
                            // list cannot become the receiver after a reload or a search.
                            uid = "0";
                            if (friendsListEntity == null) {
                                initNotData();
                                return;
                            }

                            if (friendsListEntity.getList().size() > 0) {
                                // The search matches the uid exactly, not as a substring. Typing
                                // "123" keeps only a friend whose uid is exactly "123", and "12"
                                // would match nothing.
                                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                                    List<ListBean> redPackBeans = new ArrayList<>();
                                    redPackBeans.clear();
                                    for (int i = 0; i < friendsListEntity.getList().size(); i++) {
                                        if (TextUtils.equals(et_search.getText().toString(), friendsListEntity.getList().get(i).getUid())) {

                                            redPackBeans.add(friendsListEntity.getList().get(i));
                                            // Runs once per match, each time setting the same
                                            // growing list as the adapter data.
                                            initHaveData();
                                            dressStoreSendAdapter.setNewData(redPackBeans);
                                        }
                                    }
                                    // With no match, the adapter gets the empty list so the
                                    // previous rows disappear, and the empty state is shown.
                                    if (redPackBeans.size() == 0) {
                                        dressStoreSendAdapter.setNewData(redPackBeans);
                                        initNotData();
                                    }
                                } else {
                                    initHaveData();
                                    //显示列表
                                    dressStoreSendAdapter.setNewData(friendsListEntity.getList());
                                }

                            } else {
                                //显示暂时没好友 去添加
                                initNotData();
                            }

                            // Checked after both branches. An empty adapter means nobody can
                            // receive the gift, so initSendNum drops to 0 and the confirm bar
                            // stays hidden.
                            if (dressStoreSendAdapter.getData().size() == 0) {
                                //赠送无效
                                initNotData();
                            } else {
                                // The adapter reports the tapped uid. The loop marks the matching
                                // row as checked and all others as unchecked, then stores that uid
                                // and shows the confirm bar. If the reported uid matches no row,
                                // uid keeps its earlier value.
                                dressStoreSendAdapter.setCallback(new DressStoreSendAdapter.SelectCallback() {
                                    @Override
                                    public void call(String uids) {
                                        for (int i = 0; i < dressStoreSendAdapter.getData().size(); i++) {
                                            if (TextUtils.equals(uids, dressStoreSendAdapter.getData().get(i).getUid())) {

                                                dressStoreSendAdapter.getData().get(i).setCheck(true);
                                                uid = dressStoreSendAdapter.getData().get(i).getUid();
                                                ll_ok.setVisibility(View.VISIBLE);

                                                tvSendPe.setText("赠送给Ta：" + name);
                                            } else {
                                                dressStoreSendAdapter.getData().get(i).setCheck(false);
                                            }

                                            dressStoreSendAdapter.notifyDataSetChanged();
                                        }

                                    }
                                });
                            }


                        } else {
                            // Any non-OK code is forwarded to onFailure, which ignores both the
                            // message and the code and just shows the empty state.
                            onFailure(result.getMessage(), result.getCode());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {

                        //显示暂时没好友 去添加
                        initNotData();
                    }
                });

    }

    /**
     * Empty state: there is nothing to send, so the confirm bar is hidden and the no-friends view
     * is shown.
     */
    private void initNotData() {
        initSendNum = 0;
        ll_no_data.setVisibility(View.VISIBLE);
        ll_ok.setVisibility(View.GONE);
    }

    /**
     * Has-data state: both overlays are hidden. The confirm bar only appears later, from the
     * selection callback.
     */
    private void initHaveData() {
        initSendNum = 1;
        ll_no_data.setVisibility(View.GONE);
        ll_ok.setVisibility(View.GONE);
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected float getDialogWith() {
        return 1.0F;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_fqbar_left_btn) {
            dismiss();
        } else if (v.getId() == R.id.tv_recharge) {
            // A value of 0 opens the native recharge fragment with convert_type 1 and the current
            // user's uid. Any other value opens the H5 pay page, as the 403 prompt below does.
            if (AppMemContext.is_use_h5_recharge == 0) {
                NoLeakDialogFragment userRechargeFragment;
                userRechargeFragment = CcProxy.getUserRechargeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("convert_type", 1);
                bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                userRechargeFragment.setArguments(bundle);
                // Shown through this dialog's own activity. The 403 prompt instead casts
                // AppMemContext.currentActivity to FragmentActivity.
                userRechargeFragment.show(mContext.getSupportFragmentManager(), "DressStore");
            } else {
                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
            }

        } else if (v.getId() == R.id.tv_search) {
            // Hides the confirm bar before reloading, matching the uid reset that the reload
            // performs.
            ll_ok.setVisibility(View.GONE);
            initViewModel();
        } else if (v.getId() == R.id.tv_ok) {

            // No friend is selected. The toast appears only when a list is actually showing
            // (initSendNum is 1).
            if (TextUtils.isEmpty(uid) || TextUtils.equals("0", uid)) {
                if (initSendNum != 0) {
                    ToastUtil.showToast("请选择赠送好友");
                }
                return;
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("prop_id", mId);
            params.put("type", mType + "");
            params.put("dstuid", uid + "");


            // Sends the gift: the receiver uid, the parsed prop id and the prop type.
            apiService.buyProp(uid, Integer.parseInt(mId), mType).compose(RxSchedulers.<BaseResponse<BuyPropEntity>>io_main())
                    .subscribeWith(new RxSubscriber<BaseResponse<BuyPropEntity>>() {
                        @Override
                        protected void onNoNetWork() {
                            super.onNoNetWork();
                        }

                        @Override
                        public void onSuccess(BaseResponse<BuyPropEntity> result) {
                            // The returned gold-coin and money values are copied into the shared
                            // user entity before the response code is checked, so this happens for
                            // 403 and 4702 responses as well.
                            BuyPropEntity buyPropEntity = result.getData();
                            Long goldcoin = buyPropEntity.getGoldcoin();
                            String money = buyPropEntity.getMoney();
                            AppMemContext.getUserEntiry().setGoldcoin(goldcoin);
                            AppMemContext.getUserEntiry().setMoney(money);
                            // 403 offers a recharge, 4702 offers the task center, and the OK code
                            // shows a success toast. Any other code falls straight through to the
                            // close steps below.
                            if (result.getCode() == 403) {
                                new GeneralDialog(mContext)
                                        .setTitle("温馨提示").setContent("余额不足，是否充值").
                                        setBtnText("取消", "去充值").
                                        setOnClickListener(new GeneralDialog.OnClickListener() {
                                            @Override
                                            public void onCertification() {

                                                if (AppMemContext.is_use_h5_recharge == 0) {
                                                    NoLeakDialogFragment userRechargeFragment;
                                                    userRechargeFragment = CcProxy.getUserRechargeFragment();
                                                    Bundle bundle = new Bundle();
                                                    bundle.putInt("convert_type", 1);
                                                    bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                                                    userRechargeFragment.setArguments(bundle);
                                                    userRechargeFragment.show(((FragmentActivity) AppMemContext.currentActivity).getSupportFragmentManager(), "UserRechargeFragment");
                                                } else {
                                                    ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                                                }
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }).show();

                            } else if (result.getCode() == 4702) {
                                //查看任务完成情况
                                new GeneralDialog(mContext)
                                        .setTitle("温馨提示").setContent("余额不足，去获得更多金币").
                                        setBtnText("取消", "去获得").
                                        setOnClickListener(new GeneralDialog.OnClickListener() {
                                            @Override
                                            public void onCertification() {
                                                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEBURL_TASK_CENTER_PG, false);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        }).show();
                            } else if (result.getCode() == HttpConstants.RESP_OK_CODE) {
                                ToastUtil.showToast("赠送成功");
                                dismiss();
                            }
                            // Runs for every code that reaches onSuccess. It broadcasts that the
                            // store dialog should close and then dismisses this dialog. The 403
                            // and 4702 prompts stay visible because they are built on mContext
                            // rather than on this dialog.
                            LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STORE_DIA_CLOSE, true);
                            dismiss();
                        }

                        @Override
                        public void onFailure(String msg, int code) {
                            // For 403 and 4702, no toast is shown here. Every other failure shows
                            // the server message as a toast.
                            if (code == 403 || code == 4702) {

                            } else {
                                ToastUtil.showToast(msg);
                            }
                        }
                    });


        }
    }


}
