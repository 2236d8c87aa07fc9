/*
 * Bottom-anchored dialog that searches users by the text in the search field, lists them as
 * single-choice rows, and gives the prop passed to the constructor to the chosen user.
 * initViewModel runs the search, rebuilds the adapter list and installs a selection callback. That
 * callback writes the picked user into the shared uid field and shows the confirm area. The
 * confirm click reads uid and, when it is set, calls giftUseProp; the response code picks a
 * recharge prompt, an earn-coins prompt or a success toast, then a close event is posted and the
 * dialog dismissed. dismiss also disposes the pending search subscription.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress;

import android.annotation.SuppressLint;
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
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ListBean;
import com.lannetro.soundscape.ui.fragment.recommend.entity.UserListSearchEntity;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom dialog for searching a user and giving them a dress store prop.
 */

public class DressStoreStorePropRenameDialogNew extends BaseCommonDialog implements View.OnClickListener {
    private LinearLayout ll_tos;
    private TextView tv_search;
    private ConstraintLayout ll_ok;
    private ConstraintLayout ll_no_data;
    private TextView tv_ok;
    private ConstraintLayout cl_search;
    private EditText et_search;
    private RecyclerView recy;
    private ImageButton iv_fqbar_left_btn;
    private TextView tvSendMoney;
    private TextView tvRecharge;
    private TextView tvSendPe;
    /**
     * Id of the recipient; empty or "0" means nobody is chosen, which the confirm click tests. It
     * starts as the constructor argument and is reset to "0" by every successful search response.
     */
    private String uid = "0";
    private final UserServiceApi apiService;
    private DressStoreSendAdapter dressStoreSendAdapter;
    /**
     * Prop id as text, built from the constructor's int id and sent with the gift call.
     */
    private String mId = "0";
    private int mType = 0;
    /**
     * Set to 1 by initHaveData and to 0 by initNotData. The confirm click only toasts the "choose
     * a friend" hint when this is non-zero, so after an empty or failed search a confirm tap with
     * no recipient does nothing.
     */
    private int initSendNum = 0;
    /**
     * Shown in the price label; null or empty shows a price of 0.
     */
    private String price;
    /**
     * Appended to the send label once a recipient is picked.
     */
    private String name;
    /**
     * Used for the list's layout manager, for the prompt dialogs, and for the fragment manager
     * that hosts the native recharge fragment.
     */
    private FragmentActivity mContext;
    private String money = "0";
    /**
     * Latest search subscription, kept so dismiss can dispose it; each search overwrites the
     * reference.
     */
    private RxSubscriber<BaseResponse<List<UserListSearchEntity>>> searchSubscriber;

    /**
     * The API service is created once here and shared by the search and the gift request.
     */
    public DressStoreStorePropRenameDialogNew(FragmentActivity mContext, String uid, int id, String price, String name) {
        super(mContext);
        this.mContext = mContext;
        this.mId = String.valueOf(id);
        this.uid = uid;
        this.price = price;
        this.name = name;
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
    }

    /**
     * Pins the dialog window to the bottom of the screen after the base class has configured it.
     */
    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }


    @Override
    protected int getContentView() {
        // initStatusBar runs before the layout id is handed back, so it takes effect before the
        // content is built.
        initStatusBar();
        return R.layout.dialog_send_dress_store_new;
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
        tvRecharge = findViewById(R.id.tv_recharge);
        tvRecharge.setOnClickListener(this);
        tvSendPe = findViewById(R.id.tv_send_pe);
        // Example: price "30" gives "（30钻石）"; a null or empty price falls back to the zero label.
        if (!TextUtils.isEmpty(price)) {
            tvSendMoney.setText("（" + price + "钻石）");
        } else {
            tvSendMoney.setText("（0钻石）");
        }
        // ll_tos is hidden here and never shown again in this class.
        ll_tos.setVisibility(View.GONE);
        recy.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        dressStoreSendAdapter = new DressStoreSendAdapter();
        recy.setAdapter(dressStoreSendAdapter);

        // Issues a search at once with the field's current text, so the list is filled when the
        // dialog opens.
        initViewModel();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only clearing the field triggers a search (restoring the unfiltered list); typing
            // does not, so a keyword search needs the search button.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    if (s.length() == 0) {
                        initViewModel();
                    }

                }
            }
        });
    }

    /**
     * Sends the keyword as "key" with "type" fixed to "1". The subscriber maps the response to
     * list state: null or a non-OK code goes to onFailure, which shows the empty state.
     */
    private void initViewModel() {
        String keyword = et_search.getText().toString();
        HashMap<String, String> parma = new HashMap<>();
        parma.put("key", keyword);
        parma.put("type", "1");

        searchSubscriber = apiService.getUserListSearch(parma)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse<List<UserListSearchEntity>>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<UserListSearchEntity>> response) {
                        if (response == null) {
                            onFailure("网络异常", 0);
                            return;
                        }
                        if (response.getCode() != HttpConstants.RESP_OK_CODE) {
                            onFailure(response.getMessage(), response.getCode());
                            return;
                        }
                        List<UserListSearchEntity> userListSearchEntities = response.getData();
                        // The previous selection is dropped before any result is shown, so a new
                        // search always requires picking a recipient again.
                        uid = "0";
                        if (userListSearchEntities == null || userListSearchEntities.size() == 0) {
                            initNotData();
                            return;
                        }

                        // Each result is copied into an unchecked ListBean, so the new list starts
                        // with no row selected.
                        List<ListBean> list = new ArrayList<>();
                        for (UserListSearchEntity userListSearchEntity : userListSearchEntities) {
                            ListBean listBean = new ListBean();
                            listBean.setUid(userListSearchEntity.getUid());
                            listBean.setNickname(userListSearchEntity.getNickname());
                            listBean.setHeadimage(userListSearchEntity.getHeadimage());
                            listBean.setCheck(false);
                            list.add(listBean);
                        }

                        // Hides both the empty view and the confirm area; the confirm area appears
                        // again only when a row is picked.
                        initHaveData();
                        dressStoreSendAdapter.setNewData(list);
                        if (dressStoreSendAdapter.getData().size() == 0) {
                            initNotData();
                        } else {
                            // On a pick, only the row whose uid matches is checked and every other
                            // row is unchecked. The match is stored in the dialog's uid field
                            // through the outer-class reference, because the callback parameter
                            // shadows that field. The confirm area and send label are then shown.
                            dressStoreSendAdapter.setCallback(new DressStoreSendAdapter.SelectCallback() {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void call(String uid) {
                                    for (int i = 0; i < dressStoreSendAdapter.getData().size(); i++) {
                                        if (TextUtils.equals(uid, dressStoreSendAdapter.getData().get(i).getUid())) {
                                            dressStoreSendAdapter.getData().get(i).setCheck(true);
                                            DressStoreStorePropRenameDialogNew.this.uid = dressStoreSendAdapter.getData().get(i).getUid();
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

                    // Any failure, including a null or non-OK response routed here from onSuccess,
                    // shows the empty state and resets initSendNum to 0.
                    @Override
                    public void onFailure(String msg, int code) {
                        initNotData();
                    }
                });
    }

    private void initNotData() {
        initSendNum = 0;
        ll_no_data.setVisibility(View.VISIBLE);
        ll_ok.setVisibility(View.GONE);
    }

    private void initHaveData() {
        initSendNum = 1;
        ll_no_data.setVisibility(View.GONE);
        ll_ok.setVisibility(View.GONE);
    }

    @Override
    public void dismiss() {
        // Disposing the search stops its callbacks from touching this dialog's views after it
        // closes.
        if (searchSubscriber != null) {
            searchSubscriber.dispose();
        }
        super.dismiss();
    }

    @Override
    protected float getDialogWith() {
        return 1;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Routes clicks by view id: back closes, recharge opens payment, search re-queries,
        // confirm sends the gift.
        if (v.getId() == R.id.iv_fqbar_left_btn) {
            dismiss();

        } else if (v.getId() == R.id.tv_recharge) {
            // When is_use_h5_recharge is 0 the native recharge fragment is shown with convert_type
            // 1 and the current user's uid; any other value opens the web payment page instead.
            if (AppMemContext.is_use_h5_recharge == 0) {
                NoLeakDialogFragment userRechargeFragment = CcProxy.getUserRechargeFragment();
                Bundle sendArguments = new Bundle();
                sendArguments.putInt("convert_type", 1);
                sendArguments.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                userRechargeFragment.setArguments(sendArguments);
                userRechargeFragment.show(mContext.getSupportFragmentManager(), "DressStore");
            } else {
                ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
            }

        } else if (v.getId() == R.id.tv_search) {
            // The confirm area is hidden before a new search, matching the selection reset done
            // when results arrive.
            ll_ok.setVisibility(View.GONE);
            initViewModel();

        } else if (v.getId() == R.id.tv_ok) {
            // No recipient chosen: a hint toast is shown only if the last search had results;
            // otherwise the tap is ignored.
            if (TextUtils.isEmpty(uid) || TextUtils.equals("0", uid)) {
                if (initSendNum != 0) {
                    ToastUtil.showToast("请选择赠送好友");
                }

            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("prop_id", mId);
                map.put("type", "" + mType);
                map.put("dstuid", "" + uid);

                // The gift request is sent with the selected uid and the prop id.
                final RxSubscriber mSubscriber = apiService.giftUseProp(uid, mId)
                        .compose(RxSchedulers.io_main())
                        .subscribeWith(new RxSubscriber<BaseResponse>() {
                            @Override
                            protected void onNoNetWork() {
                                super.onNoNetWork();
                            }

                            @Override
                            public void onSuccess(BaseResponse response) {
                                // 403 offers a recharge, using the same native-or-web choice as
                                // the recharge button; 4702 offers the task center page to earn
                                // coins; the OK code toasts success and dismisses.
                                int code = response.getCode();
                                if (code == 403) {
                                    new GeneralDialog(mContext)
                                            .setTitle("温馨提示")
                                            .setContent("余额不足，是否充值")
                                            .setBtnText("取消", "去充值")
                                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                                @Override
                                                public void onCertification() {
                                                    if (AppMemContext.is_use_h5_recharge == 0) {
                                                        NoLeakDialogFragment userRechargeFragment = CcProxy.getUserRechargeFragment();
                                                        Bundle sendArguments = new Bundle();
                                                        sendArguments.putInt("convert_type", 1);
                                                        sendArguments.putString("convert_uid", AppMemContext.getUserEntiry().getUid());
                                                        userRechargeFragment.setArguments(sendArguments);
                                                        userRechargeFragment.show(((FragmentActivity) AppMemContext.currentActivity).getSupportFragmentManager(), "UserRechargeFragment");
                                                    } else {
                                                        ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5, false);
                                                    }
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            }).show();
                                } else if (code == 4702) {
                                    new GeneralDialog(mContext)
                                            .setTitle("温馨提示")
                                            .setContent("余额不足，去获得更多金币")
                                            .setBtnText("取消", "去获得")
                                            .setOnClickListener(new GeneralDialog.OnClickListener() {
                                                @Override
                                                public void onCertification() {
                                                    ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEBURL_TASK_CENTER_PG, false);
                                                }

                                                @Override
                                                public void onCancel() {
                                                }
                                            }).show();
                                } else if (code == HttpConstants.RESP_OK_CODE) {
                                    ToastUtil.showToast("赠送成功");
                                    DressStoreStorePropRenameDialogNew.this.dismiss();
                                }

                                // Runs after every code handled in onSuccess, including 403 and
                                // 4702. The close event is therefore posted and this dialog
                                // dismissed even when a prompt is shown; the prompt survives
                                // because it is built on mContext, not on this dialog.
                                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_DRESS_STORE_DIA_CLOSE, true);
                                dismiss();
                            }

                            @Override
                            public void onFailure(String msg, int code) {
                                // 403 and 4702 get no toast here; onSuccess answers those codes
                                // with prompt dialogs.
                                if (code != 403 && code != 4702) {
                                    ToastUtil.showToast(msg);
                                }
                            }

                        });
            }
        }
    }
}
