/*
 * Shows a bottom dialog for sending an item, identified by the id and type given at construction,
 * to one friend. When the views are bound, the friend list is fetched and can be narrowed to an
 * exact uid typed in the search box. Picking an entry in the adapter stores its uid and reveals
 * the confirm row. Confirming calls buyPropMall with that uid and the item id, copies the returned
 * gold coin and money balances into the cached user, and turns the shortage codes into a recharge
 * or task prompt. The selected uid, the initSendNum flag and the row visibility are kept in step
 * by the list-load path and the two state helpers.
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
import com.lannetro.soundscape.ui.fragment.minefragment.entity.BuyPropMallEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FriendsListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ListBean;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 赠送好友
 */
public class DressStoreStoreDialogNew extends BaseCommonDialog implements View.OnClickListener {
    /**
     * Service used by the confirm click for buyPropMall; the friend list request creates its own
     * instance.
     */
    private final UserServiceApi apiService;
    private FragmentActivity mContext;
    private EditText et_search;
    private TextView tvRecharge, tvSendPe;
    private TextView tvMoney, tv_search;
    private RecyclerView recy;
    private ImageButton iv_fqbar_left_btn;
    private TextView tv_ok;
    private ConstraintLayout ll_no_data, ll_ok;
    private ConstraintLayout cl_search;
    private LinearLayout ll_tos;
    private String name;
    /**
     * Uid of the selected friend, where "0" means nothing is picked. Every successful list load
     * resets it to "0", and tv_ok only sends when it is non-empty and not "0".
     */
    private String uid = "0";
    /**
     * Item id. It goes through Integer.parseInt when sending, so it must hold a decimal integer or
     * the confirm click throws NumberFormatException.
     */
    private String mId = "0";
    private int mType = 0;
    /**
     * Set to 1 by initHaveData when a list is shown and to 0 by initNotData. It decides whether
     * confirming with no pick shows a toast or does nothing.
     */
    private int initSendNum = 0;
    private DressStoreSendAdapter dressStoreSendAdapter;
    private String money = "0";
    private String price;
    private TextView tvSendMoney;

    public DressStoreStoreDialogNew(FragmentActivity context, String id, int type, String price, String money, String name) {
        super(context);
        mContext = context;
        mId = id;
        mType = type;
        this.name = name;
        this.price = price;
        this.money = money;
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int getContentView() {
        // initStatusBar runs here as a side effect, before the base class uses the returned
        // layout.
        initStatusBar();
        return R.layout.dialog_send_dress_store;
    }

    @Override
    protected void initView() {
        tv_search = (TextView) findViewById(R.id.tv_search);
        ll_no_data = (ConstraintLayout) findViewById(R.id.ll_no_data);
        ll_ok = (ConstraintLayout) findViewById(R.id.ll_ok);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        ll_tos = (LinearLayout) findViewById(R.id.ll_tos);

        tv_search.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        cl_search = (ConstraintLayout) findViewById(R.id.cl_search);
        et_search = findViewById(R.id.et_search);
        recy = findViewById(R.id.recy);
        iv_fqbar_left_btn = (ImageButton) findViewById(R.id.iv_fqbar_left_btn);
        iv_fqbar_left_btn.setOnClickListener(this);
        tvSendMoney = findViewById(R.id.tv_send_money);
        tvRecharge = findViewById(R.id.tv_recharge);
        tvRecharge.setOnClickListener(this);
        tvSendPe = findViewById(R.id.tv_send_pe);
        // A null or empty price shows 0 rather than an empty amount.
        if (!TextUtils.isEmpty(price)) {
            tvSendMoney.setText("（" + price + "钻石）");
        } else {
            tvSendMoney.setText("（0钻石）");
        }
        // ll_tos stays hidden in this dialog.
        ll_tos.setVisibility(View.GONE);
        recy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        dressStoreSendAdapter = new DressStoreSendAdapter();
        recy.setAdapter(dressStoreSendAdapter);
        // Starts the first friend list load as soon as the adapter is attached.
        initViewModel();


        //输入框监听=======================================================
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //文本数据变化输入框内容变化的时候会调用
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //输入框清空后重新加载好友列表
            @Override
            public void afterTextChanged(Editable mEditable) {
                // Only a fully cleared box reloads. Typing text does not search until tv_search is
                // clicked, but erasing the filter brings back the full list at once.
                if (mEditable != null) {
                    if (mEditable.length() == 0) {
                        initViewModel();
                    }
                }
            }
        });
    }

    /**
     * Fetches the friend list on the IO scheduler and handles it on the main thread. A null reply
     * or a non-OK code goes to onFailure, which shows the no-data view. Otherwise the adapter gets
     * the whole list or, when the search box has text, only the entries whose uid equals that
     * text.
     */
    private void initViewModel() {
        RetrofitHelper.getInstance().
                create(UserServiceApi.class).getFriendsListData()
                .compose(RxSchedulers.<BaseResponse<FriendsListEntity>>io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<FriendsListEntity>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<FriendsListEntity> entityBaseResponse) {
                        if (entityBaseResponse == null) {
                            // Code 0 only feeds onFailure, which ignores both arguments and shows
                            // the no-data view.
                            onFailure("网络异常", 0);
                            return;
                        }

                        if (entityBaseResponse.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(entityBaseResponse.getMessage(), entityBaseResponse.getCode());
                            return;
                        }

                        FriendsListEntity entity = entityBaseResponse.getData();

                        // Drops any earlier pick so that a uid from a previous list can't be sent.
                        uid = "0";
                        if (entity == null) {
                            initNotData();
                            return;
                        }
                        if (entity.getList().size() > 0) {
                            // The match is on the exact uid, not a substring or name. Example: the
                            // text "1024" keeps only the friend whose uid is "1024", while "102"
                            // keeps none and leads to the no-data view.
                            if (!TextUtils.isEmpty(et_search.getText().toString())) {
                                List<ListBean> list = new ArrayList<>();
                                list.clear();
                                for (int i = 0; i < entity.getList().size(); i++) {
                                    if (TextUtils.equals(et_search.getText().toString(), entity.getList().get(i).getUid())) {
                                        list.add(entity.getList().get(i));
                                        initHaveData();
                                        dressStoreSendAdapter.setNewData(list);
                                    }
                                }
                                // With no match, the adapter is given the empty list so rows from
                                // an earlier load don't stay on screen.
                                if (list.size() == 0) {
                                    dressStoreSendAdapter.setNewData(list);
                                    initNotData();
                                }
                            } else {
                                initHaveData();
                                dressStoreSendAdapter.setNewData(entity.getList());
                            }
                        } else {
                            dressStoreSendAdapter.setNewData(entity.getList());
                            initNotData();
                        }
                        // Last check on what the adapter now holds; only a non-empty list gets a
                        // selection callback.
                        if (dressStoreSendAdapter.getData().size() == 0) {
                            initNotData();
                        } else {
                            // On a pick, the matching row is checked and every other row is
                            // unchecked, so at most one friend is selected. Its uid is stored, the
                            // confirm row appears and tvSendPe shows the name passed in at
                            // construction.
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
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        initNotData();
                    }
                });

    }


    /**
     * No-data state: the empty view shows, the confirm row hides, and initSendNum 0 silences the
     * confirm toast.
     */
    private void initNotData() {
        initSendNum = 0;
        ll_no_data.setVisibility(View.VISIBLE);
        ll_ok.setVisibility(View.GONE);
    }

    /**
     * List state: the confirm row stays hidden until the user picks a friend through the adapter
     * callback.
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
    public void onClick(View v) {
        if (v.getId() == R.id.iv_fqbar_left_btn) {
            dismiss();
        } else if (v.getId() == R.id.tv_recharge) {
            // When is_use_h5_recharge is 0, the in-app recharge fragment opens for the current
            // user. Otherwise the H5 pay page opens.
            if (AppMemContext.is_use_h5_recharge == 0) {
                NoLeakDialogFragment rechargeFragment = CcProxy.getUserRechargeFragment();
                Bundle bundle = new Bundle();
                // Type 1 and the current user's uid are the arguments handed to the recharge
                // fragment; the shortage prompt below builds the same pair.
                bundle.putInt("convert_type", 1);
                bundle.putString("convert_uid", AppMemContext.getUserEntiry().getUid());

                rechargeFragment.setArguments(bundle);
                rechargeFragment.show(mContext.getSupportFragmentManager(), "DressStore");
            } else {
                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
            }
        } else if (v.getId() == R.id.tv_search) {
            // Hides the confirm row before reloading. Because the reload also resets uid, every
            // search discards the earlier pick.
            ll_ok.setVisibility(View.GONE);
            initViewModel();
        } else if (v.getId() == R.id.tv_ok) {
            // With no friend picked, a toast shows only when a list was displayed (initSendNum 1);
            // while the no-data view is showing, the click is ignored.
            if (TextUtils.isEmpty(uid) || TextUtils.equals("0", uid)) {
                if (initSendNum != 0) {
                    ToastUtil.showToast("请选择赠送好友");
                }
            } else {
                HashMap<String, String> body = new HashMap<>();
                body.put("prop_id", mId);
                body.put("type", mType + "");
                body.put("dstuid", uid + "");

                // Sends the selected friend's uid and the item id parsed as an int.
                apiService.buyPropMall(uid, Integer.parseInt(mId))
                        .compose(RxSchedulers.<BaseResponse<BuyPropMallEntity>>io_main())
                        .subscribeWith(new RxSubscriber<BaseResponse<BuyPropMallEntity>>() {
                            @Override
                            protected void onNoNetWork() {
                                super.onNoNetWork();
                            }

                            @Override
                            public void onSuccess(BaseResponse<BuyPropMallEntity> entityBaseResponse) {
                                // Balances from the reply are written to the cached user before
                                // the code is checked, so they update whenever data is present,
                                // whatever the code.
                                BuyPropMallEntity data = entityBaseResponse.getData();
                                if (data != null) {
                                    Long goldcoin = data.getGoldcoin();
                                    String money = data.getMoney();
                                    AppMemContext.getUserEntiry().setGoldcoin(goldcoin);
                                    AppMemContext.getUserEntiry().setMoney(money);
                                }
                                int code = entityBaseResponse.getCode();
                                // 403 offers recharge, with the same in-app or H5 switch as
                                // tv_recharge, shown on the current activity's fragment manager.
                                if (code == 403) {
                                    GeneralDialog generalDialog = new GeneralDialog(mContext);
                                    generalDialog.setTitle("温馨提示")
                                            .setContent("余额不足，是否充值")
                                            .setBtnText("取消", "去充值").setOnClickListener(new GeneralDialog.OnClickListener() {
                                        @Override
                                        public void onCertification() {
                                            if (AppMemContext.is_use_h5_recharge == 0) {
                                                NoLeakDialogFragment userRechargeFragment = CcProxy.getUserRechargeFragment();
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
                                    })
                                            .show();
                                } else if (code == 4702) {
                                    // 4702 offers a link to the task center page instead of
                                    // recharge.
                                    GeneralDialog generalDialog = new GeneralDialog(mContext);
                                    generalDialog.setTitle("温馨提示")
                                            .setContent("余额不足，去获得更多金币")
                                            .setBtnText("取消", "去获得").setOnClickListener(new GeneralDialog.OnClickListener() {
                                        @Override
                                        public void onCertification() {
                                            ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEBURL_TASK_CENTER_PG, false);
                                        }

                                        @Override
                                        public void onCancel() {
                                        }
                                    })
                                            .show();
                                } else if (code == HttpConstants.RESP_OK_CODE) {
                                    ToastUtil.showToast("赠送成功");
                                    dismiss();
                                }
                                // Runs for every code that reaches onSuccess, so the close event
                                // is posted and this dialog closes even after a shortage prompt
                                // has been opened.
                                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STORE_DIA_CLOSE, true);
                                dismiss();
                            }

                            @Override
                            public void onFailure(String message, int code) {
                                // Codes 403 and 4702 get no toast here; onSuccess handles those
                                // codes with prompts.
                                if (code != 403 && code != 4702) {
                                    ToastUtil.showToast(message);
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected float getDialogWith() {
        // Width value handed to the base dialog.
        return 1f;
    }

}
