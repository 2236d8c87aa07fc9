/*
 * Lists the user's saved quick phrases and lets each row be deleted, made the pickup phrase or
 * opened for editing. A bottom popup toggles whether phrases are shown. Loading is asynchronous:
 * loadData asks MineViewModel for the phrases, and the reply arrives on the LiveBus key
 * getcommomkey, whose observer refills quickWordsList in place and hands it to the adapter. Delete
 * and set-pickup call updateUserQuickWords directly through a Retrofit service, and both can fall
 * back to loadData to resync with the server. The popup's switch state is kept in SPUtils under
 * "show_common_words" and broadcast on "event_show_common_words".
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.api.usrapi.UserServiceApi;
import com.lannetro.soundscape.app.base.AbsLifecycleActivity;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.fragment.message.DisableClickSwitch;
import com.lannetro.soundscape.ui.fragment.message.inputview.AddCommonWordActivity;
import com.lannetro.soundscape.ui.fragment.square.adpter.CommonExpressionsAdpter;
import com.lannetro.soundscape.ui.fragment.square.entity.CommmonEcpressEntity;
import com.lannetro.soundscape.utils.rx.RetrofitHelper;
import com.lannetro.soundscape.utils.rx.RxSchedulers;
import com.lannetro.soundscape.utils.rx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class CommonExpressionsActivity extends AbsLifecycleActivity<MineViewModel> implements View.OnClickListener {

    private RecyclerView recyclerView;
    private CommonExpressionsAdpter adapter;
    /**
     * The same list instance is given to the adapter at construction. The observer clears and
     * refills it rather than replacing it, and row positions from the adapter callbacks index into
     * it.
     */
    private List<CommmonEcpressEntity> quickWordsList = new ArrayList<>();
    private UserServiceApi apiService;
    /**
     * Kept as a field so the mask's click handler and onDestroy can dismiss the most recently
     * shown popup.
     */
    private PopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commom_expressions;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // This service is used only by the delete and set-pickup calls; fetching the list goes
        // through the view model.
        apiService = RetrofitHelper.getInstance().create(UserServiceApi.class);
        initview();
        initRecyclerView();
        loadData();
        registerObserver();
        // 注册刷新观察者
        registerRefreshObserver();
    }

    private void initview(){
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.setting_iv).setOnClickListener(this);
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.re_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CommonExpressionsAdpter(quickWordsList);
        recyclerView.setAdapter(adapter);

        // 设置点击监听器
        adapter.setOnItemClickListener(new CommonExpressionsAdpter.OnItemClickListener() {
            @Override
            public void onDelete(int position) {
                // 删除操作
                deleteCommonWord(position);
            }

            @Override
            public void onSetPickup(int position) {
                // 设为接待语操作
                setAsPickupWord(position);
            }

            @Override
            public void onEdit(int position) {
                // 编辑操作
                editCommonWord(position);
            }
        });
    }

    /**
     * Deletion is optimistic: the row leaves the list and the screen before the server answers,
     * and a failure reloads the whole list to bring it back.
     */
    private void deleteCommonWord(int position) {
        if (position >= 0 && position < quickWordsList.size()) {
            CommmonEcpressEntity item = quickWordsList.get(position);
            // The id is held as text. parseInt throws NumberFormatException for non-numeric text,
            // and it runs before anything is removed.
            int id = Integer.parseInt(item.getId());
            String content = item.getContent();

            // 1. 立即从UI和列表中移除
            quickWordsList.remove(position);
            adapter.notifyItemRemoved(position);
            // Rebinds every row after the removed one so their positions match the shifted list.
            // For example, with 5 rows and position 1 deleted, the size becomes 4 and rows 1 to 3
            // are rebound.
            adapter.notifyItemRangeChanged(position, quickWordsList.size() - position);

            // 2. 调用删除接口
            apiService.updateUserQuickWords(id, 0, 1, content)
                    .compose(RxSchedulers.io_main())
                    .subscribeWith(new RxSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse bean) {
                            // The request sends 0 and 1 as its second and third arguments, the
                            // reverse of setAsPickupWord. On the OK code only a toast is needed,
                            // since the row is already gone; any other code reloads to restore it.
                            if (bean.getCode() == HttpConstants.RESP_OK_CODE) {
                                ToastUtil.showToast(bean.getMessage());
                            }else {
                                ToastUtil.showToast(bean.getMessage());
                                loadData(); // 其他失败重新加载数据
                            }
                        }

                        @Override
                        public void onFailure(String error, int code) {
                            // A transport or parsing failure also reloads, which restores the
                            // removed row if the server still has it.
                            ToastUtil.showToast("删除失败: " + error);
                            // 发生错误时重新加载数据，恢复被删除的项
                            loadData();
                        }
                    });
        }
    }

    /**
     * The position is used as the adapter callback gives it.
     */
    private void setAsPickupWord(int position) {
        CommmonEcpressEntity item = quickWordsList.get(position);
        int id = Integer.parseInt(item.getId());

        // 调用设置为接待语接口
        apiService.updateUserQuickWords(id, 1, 0, item.getContent())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // On success the item is flagged is_use "1" locally, and then the whole
                        // list is reloaded. The server's data replaces the local copy once the
                        // observer fires.
                        if (bean.getCode() == HttpConstants.RESP_OK_CODE) {
                            ToastUtil.showToast(bean.getMessage());
                            // 更新容器内值
                            item.setIs_use("1");
                            // 重新加载数据
                            loadData();
                        }else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        // Nothing is changed locally on failure, so only the toast reports it.
                        ToastUtil.showToast("设置失败: " + error);
                    }
                });
    }

    /**
     * Passes the phrase's id and text to the editor as the string extras "id" and "content". This
     * screen reloads only when a REFRESH_COMMON_WORDS event arrives.
     */
    private void editCommonWord(int position) {
        CommmonEcpressEntity item = quickWordsList.get(position);

        Intent intent = new Intent(this, AddCommonWordActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("content", item.getContent());
        startActivity(intent);
    }

    private void loadData() {
        // Returns nothing; the result is delivered later to the observer set up in
        // registerObserver.
        mViewModel.getUserQuickWordss();
    }

    private void registerObserver() {
        LiveBus.getDefault().absSubscribe(mViewModel.getcommomkey)
                .observe(this, new Observer<List<CommmonEcpressEntity>>() {
                    @Override
                    public void onChanged(List<CommmonEcpressEntity> orders) {
                        Log.e("TagA", "onBindViewHolder: "+(orders==null?"null" : orders.size()));
                        // A null or empty result leaves the current list as it is, so an empty
                        // server list does not clear rows already on screen.
                        if (orders!=null&&!orders.isEmpty()){
                            quickWordsList.clear();
                            quickWordsList.addAll(orders);
                            adapter.setData(quickWordsList);
                        }
                    }
                });
    }

    private void registerRefreshObserver() {
        // The event's string payload is ignored; any post on this key triggers a full reload.
        LiveBus.getDefault().absSubscribe("REFRESH_COMMON_WORDS", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String event) {
                        Log.e("TagA", "收到刷新事件");
                        // 重新加载数据
                        loadData();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.back_ll) {
            finish();
        } else if (id == R.id.setting_iv) {
            showCommonWordsSettingPopup(v);
        }
    }



    private void showCommonWordsSettingPopup(View anchor) {
        // 填充popup布局
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_common_words_setting, null);
        final DisableClickSwitch switchShowCommonWords = popupView.findViewById(R.id.switchShowCommonWords);

        // 设置初始状态
        boolean showCommonWords = SPUtils.getInstance().getBoolean("show_common_words", true);
        // The stored flag defaults to true when it has never been saved, so the switch starts on.
        switchShowCommonWords.setChecked(showCommonWords);

        // 设置点击监听器
        View.OnClickListener switchClick = v -> {
            // The new state is the inverse of the current one and is applied here before it is
            // saved and broadcast. As a result, the switch, the stored value and the event always
            // carry the same boolean.
            boolean isChecked = !switchShowCommonWords.isChecked();
            switchShowCommonWords.setChecked(isChecked);
            SPUtils.getInstance().put("show_common_words", isChecked);
            // 发送事件通知列表更新
            LiveBus.getDefault().absPostEvent("event_show_common_words", isChecked);
            if (isChecked) {
                ToastUtil.showToast("已开启常用语显示");
            } else {
                ToastUtil.showToast("已关闭常用语显示");
            }
        };
        switchShowCommonWords.setOnClickListener(switchClick);

        // 计算popup高度
        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring with UNSPECIFIED specs gives the layout's natural height. That height becomes
        // the popup's fixed height, while its width fills the parent.
        int popupHeight = popupView.getMeasuredHeight();

        // 创建popup
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every way the popup closes passes through this listener, including a tap on the mask, so
        // the mask is removed each time.
        popupWindow.setOnDismissListener(this::removeMaskView);

        // 添加遮罩层
        addMaskView();

        // 显示popup（从底部弹出）
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds a full-screen view on top of the activity content, tinted half-transparent black, to
     * dim the screen behind the popup. The view is tagged so removeMaskView can find it, and a tap
     * on it dismisses the popup, which runs removeMaskView through the dismiss listener.
     */
    private void addMaskView() {
        View maskView = new View(this);
        maskView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(Color.parseColor("#80000000"));

        ViewGroup rootView = (ViewGroup) getWindow().getDecorView()
                .findViewById(android.R.id.content);
        rootView.addView(maskView);

        // 设置遮罩层点击事件
        maskView.setOnClickListener(v -> popupWindow.dismiss());

        // 设置遮罩层标签
        maskView.setTag("POPUP_MASK_TAG");
    }

    /**
     * Finds the mask by its tag and removes it. When none is present, as after an earlier dismiss,
     * it does nothing.
     */
    private void removeMaskView() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView()
                .findViewById(android.R.id.content);
        View maskView = rootView.findViewWithTag("POPUP_MASK_TAG");
        if (maskView != null) {
            rootView.removeView(maskView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still open before the activity goes. The dismiss listener
        // removes the mask, and the removeMaskView call that follows covers the case where no
        // popup was showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        removeMaskView();
    }

}
