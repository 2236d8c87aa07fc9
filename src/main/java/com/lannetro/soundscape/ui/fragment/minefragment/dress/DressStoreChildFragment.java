/*
 * Shows one category of dress-up items as a paged three-column grid, and lets the user pick,
 * acquire and preview them. Each load goes through initData, which asks the view model for the
 * current position, page and a page size of 30. The reply reaches handleCategoryDressUpResponse,
 * which either replaces or extends both currentData and the adapter, and steps the page back when
 * a later page comes back empty. Becoming visible, resuming and changing position each post a 100
 * ms delayed refreshData that restarts at page 0. onPause, stopLoading and cleanup cancel those
 * posts. A click toggles a single selection and opens a buy, activity or VIP dialog, while ride
 * previews either play a cached file or request a download and continue when a bus event arrives.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MineDressBean;
import com.lannetro.soundscape.dialog.CarPreviewDialog;
import com.lannetro.soundscape.dialog.LoadingDialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.DressStoreAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DressStoreActivityDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DressStoreBuyDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.CategoryDressUpEntity;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;
import com.lannetro.soundscape.utils.rx.inter.OnResponseListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

//装扮商店
public class DressStoreChildFragment extends AbstractCommonViewFragment<SettingViewModel> implements View.OnClickListener {

    /**
     * Created on the first showBuyDialog call and reused after that. It is dismissed by the
     * dialog-close bus event and dismissed and nulled by cleanup.
     */
    private DressStoreBuyDialog builder;
    private DressStoreActivityDialog activityDialog;
    private DressStoreVipDialog builderVip;
    private SmartRefreshLayout srlRecommended;
    /**
     * Zero-based page index sent with every request. Load-more raises it before requesting, and it
     * is lowered again when a later page fails or comes back empty, so it names the last page
     * actually shown.
     */
    private int page = 0;
    /**
     * Category position sent with each request after Integer.parseInt. Request callbacks compare
     * it with the position they captured to drop stale replies.
     */
    private String mPos = "0";
    private LinearLayout ll_ok;
    private RecyclerView recy;
    private DressStoreAdapter dressStoreAdapter;
    private TextView tv_ok;
    private TextView tv_title;
    private CarPreviewDialog.Builder carPreviewDialog;
    /**
     * Directory where ride files named "<id>.<type>" are looked up before a preview.
     */
    private String carResourcePath;
    /**
     * Last value passed to setUserVisibleHint; onResume uses it to decide whether to reload.
     */
    private boolean isFragmentVisible = false;
    /**
     * Set when refreshData starts a request or a reply is applied, and cleared by clearDataState.
     * It is one of the three conditions in isDataLoadedForCurrentPos.
     */
    private boolean isDataInitialized = false;
    /**
     * Position whose items currentData holds. It is taken from the arguments, from clearDataState,
     * and from each applied reply.
     */
    private String currentLoadedPos = "";
    private boolean isRefreshing = false;
    /**
     * Runs the 100 ms delayed refreshes. removeCallbacksAndMessages(null) cancels all of them
     * together.
     */
    private Handler handler = new Handler();

    // 数据源和选中状态
    private List<CategoryDressUpEntity.Item0> currentData = new ArrayList<>();
    /**
     * An empty string means nothing is selected. The value is saved across recreation under
     * "selectedId".
     */
    private String currentSelectedId = ""; // 当前选中的商品ID

    /**
     * Runs the base setup first, then finds views and wires listeners through the private
     * initView.
     */
    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initView();
    }

    /**
     * Arguments are read before saved state, so a saved "pos" overrides the argument while
     * currentLoadedPos keeps the argument value. For example, argument "2" and saved "5" give mPos
     * "5", so isDataLoadedForCurrentPos("5") is false and the next position check reloads.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPos = bundle.getString("pos", "");
            currentLoadedPos = mPos;
        }
        if (savedInstanceState != null) {
            mPos = savedInstanceState.getString("pos", mPos);
            currentSelectedId = savedInstanceState.getString("selectedId", "");
        }
    }

    /**
     * Writes the same keys that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pos", mPos);
        outState.putString("selectedId", currentSelectedId);
    }

    /**
     * Puts the position in the arguments so that onCreate can read it again after the fragment is
     * recreated.
     */
    public static DressStoreChildFragment newInstance(String pos) {
        Bundle args = new Bundle();
        args.putString("pos", pos);
        DressStoreChildFragment fragment = new DressStoreChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        srlRecommended = getViewById(R.id.srl);
        srlRecommended.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (!isRefreshing) {
                    // The page is raised before the request, and onFail or an empty reply lowers
                    // it again. While a load is running, the indicator is finished at once so it
                    // does not spin with no request behind it.
                    page = page + 1;
                    initData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (!isRefreshing) {
                    // A pull-to-refresh starts over at page 0 and re-enables load-more, which an
                    // empty later page turns off. The list is emptied before the new request goes
                    // out.
                    page = 0;
                    srlRecommended.setEnableLoadMore(true);
                    clearDataState();
                    initData();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        srlRecommended.setRefreshHeader(new TomatoHeader(getActivity()));

        ll_ok = getViewById(R.id.ll_ok);
        ll_ok.setOnClickListener(this);
        recy = getViewById(R.id.recy);
        tv_ok = getViewById(R.id.tv_ok);
        tv_title = getViewById(R.id.tv_title);

        dressStoreAdapter = new DressStoreAdapter();
        // Three items per row.
        recy.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recy.setAdapter(dressStoreAdapter);

        // 初始化资源路径和预览对话框
        carResourcePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + "/u_cache/mp4/car/";
        // One preview builder per view. cleanup nulls it, so it exists again only after initView
        // runs.
        carPreviewDialog = new CarPreviewDialog.Builder(getActivity());

        setupAdapterCallbacks();
    }

    private void setupAdapterCallbacks() {
        if (dressStoreAdapter == null) {
            return;
        }
        dressStoreAdapter.setClickCallback(new DressStoreAdapter.SelectClickCallback() {
            @Override
            public void onclickCall(CategoryDressUpEntity.Item0 item) {
                // 处理商品点击
                handleItemClick(item);
            }
        });
        // The adapter's preview request goes straight to onPreviewOfRide with the ride id and file
        // type.
        dressStoreAdapter.setPreviewCallback(this::onPreviewOfRide);
    }

    private void initData() {
        // Only one request may be in flight. isRefreshing is cleared only by a response, by onFail,
        // by a position change or by stopLoading, so a lost callback blocks every later load until
        // stopLoading runs.
        if (isRefreshing) {
            return;
        }

        isRefreshing = true;

        // Captures the position this request belongs to. If the user switches from "1" to "3"
        // before the reply, both callbacks see a mismatch and return without touching any state.
        final String requestPos = mPos;
        // Asks for 30 items per page.
        mViewModel.getCategoryDressUpList(Integer.parseInt(mPos), page, 30, new OnResponseListener<CategoryDressUpEntity>() {
            @Override
            public void onSuccess(CategoryDressUpEntity data) {
                if (!TextUtils.equals(requestPos, mPos)) return;
                handleCategoryDressUpResponse(data);
            }

            @Override
            public void onFail(String errMsg) {
                if (!TextUtils.equals(requestPos, mPos)) return;
                isRefreshing = false;
                // Only later pages step back: if load-more raised page from 2 to 3 and then
                // failed, page returns to 2, and the next load-more asks for 3 again.
                if (page > 0) {
                    page = page - 1;
                }
                if (srlRecommended != null) {
                    srlRecommended.finishRefresh();
                    srlRecommended.finishLoadMore();
                }
                ToastUtil.showToast("加载失败，请稍后重试");
            }
        });
    }

    /**
     * When the fragment is shown while already resumed, a refresh is posted, and resumed and
     * visible are checked again when it runs, because either can change during the 100 ms. If it
     * is not yet resumed, onResume does the reload.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;

        if (isVisibleToUser && isResumed()) {
            handler.postDelayed(() -> {
                if (isResumed() && getUserVisibleHint()) {
                    refreshData();
                }
            }, 100);
        }
    }

    /**
     * Every resume while visible reloads from page 0, so loaded pages and the current selection
     * are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentVisible || getUserVisibleHint()) {
            handler.postDelayed(() -> {
                if (isResumed() && (isFragmentVisible || getUserVisibleHint())) {
                    refreshData();
                }
            }, 100);
        }
    }

    /**
     * Cancels pending refresh posts so none runs while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Dismisses the dialogs and resets list state through cleanup when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cleanup();
    }

    /**
     * Returns at once if a request is in flight, so a refresh asked for during a load is dropped,
     * not queued. isDataInitialized is set right after the request starts, before any reply
     * arrives.
     */
    private void refreshData() {
        if (isRefreshing) return;
        page = 0;
        clearDataState();
        // 刷新时，重置“没有更多”状态
        if (srlRecommended != null) {
            srlRecommended.setEnableLoadMore(true);
        }
        initData();
        isDataInitialized = true;
    }

    /**
     * Reloads when the position changes or the current one has no loaded items. isRefreshing is
     * cleared so that an older request cannot block the new one, and that older reply is discarded
     * by its position check. The refresh runs only if the fragment is resumed and visible after
     * the 100 ms delay.
     */
    public void refreshWithNewPos(String newPos) {
        if (!TextUtils.equals(mPos, newPos) || !isDataLoadedForCurrentPos(newPos)) {
            mPos = newPos;
            clearDataState();
            isRefreshing = false;
            handler.postDelayed(() -> {
                if (isResumed() && isVisible()) {
                    refreshData();
                }
            }, 100);
        }
    }

    /**
     * An empty category never counts as loaded, so calling refreshWithNewPos with the same
     * position reloads it each time.
     */
    public boolean isDataLoadedForCurrentPos(String pos) {
        return TextUtils.equals(currentLoadedPos, pos) &&
                isDataInitialized &&
                !currentData.isEmpty();
    }

    /**
     * Same as refreshWithNewPos.
     */
    public void updatePos(String newPos) {
        refreshWithNewPos(newPos);
    }

    /**
     * Resets paging, selection, the adapter contents, the confirm bar and currentData. It then
     * marks mPos as the loaded position with isDataInitialized false, so callers that change mPos
     * must do so before calling this.
     */
    public void clearDataState() {
        page = 0;
        currentSelectedId = "";

        if (dressStoreAdapter != null) {
            dressStoreAdapter.clearAllCheckState();
            dressStoreAdapter.setNewData(new ArrayList<>());
        }

        if (ll_ok != null) {
            ll_ok.setVisibility(View.GONE);
        }

        currentData.clear();
        currentLoadedPos = mPos;
        isDataInitialized = false;
    }

    // 清空所有选中状态
    private void clearAllSelections() {
        currentSelectedId = "";

        // 清空适配器的选中状态
        if (dressStoreAdapter != null) {
            dressStoreAdapter.clearAllCheckState();
        }

        // 清空数据源中所有项的选中状态
        for (CategoryDressUpEntity.Item0 item : currentData) {
            // Page 0 items are the same objects the adapter holds, because setNewData received a
            // shallow list copy, so unchecking them here changes what the adapter draws once it is
            // notified.
            item.setCheck(false);
        }
    }


    /**
     * Clicking the selected item unselects it and hides the confirm bar. Clicking another item
     * clears every selection, checks the new one and opens its dialog. For example, A selects A, A
     * again selects nothing, and B selects B. Both paths redraw the whole grid.
     */
    private void handleItemClick(CategoryDressUpEntity.Item0 item) {
        String itemId = item.getId();

        // 如果点击的是当前已选中的项，取消选中
        if (currentSelectedId.equals(itemId)) {
            item.setCheck(false);
            currentSelectedId = "";
            if (ll_ok != null) {
                ll_ok.setVisibility(View.GONE);
            }
        } else {
            // 清空之前的选中状态
            clearAllSelections();

            // 设置当前项为选中状态
            item.setCheck(true);
            currentSelectedId = itemId;

            showItemDialog(item);
        }

        if (dressStoreAdapter != null) {
            dressStoreAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Routes by unlock state and then by type. is_unlock 1 opens the buy dialog. Otherwise type
     * "3" opens the buy dialog, "2" opens the activity dialog, and any other type, null included,
     * opens the VIP dialog. The confirm bar is hidden first, so the tv_ok text set here is not
     * shown by this path.
     */
    private void showItemDialog(CategoryDressUpEntity.Item0 item) {

        if (ll_ok != null) {
            ll_ok.setVisibility(View.GONE);
        }

        if (item.getIs_unlock() == 1) {
            // 已解锁，显示购买对话框
            if (tv_ok != null) {
                tv_ok.setText("立即获取");
            }
            showBuyDialog(item.getStock_type(), item.getId());
        } else {
            String type = item.getType();
            if (TextUtils.equals("3", type)) {
                // 类型3，显示购买对话框
                if (tv_ok != null) {
                    tv_ok.setText("立即获取");
                }
                showBuyDialog(item.getStock_type(), item.getId());
            } else if (TextUtils.equals("2", type)) {

                // 类型2，显示活动对话框
                showActivityDialog(item.getStock_type(), item.getId(), item.getLink(), item.getExpired(), item.getUnlock_desc());

            } else {
                //其他，显示VIP对话框
                showVipDialog(item.getStock_type(), item.getId(), item.getLink(), item.getExpired(), item.getUnlock_desc());
            }
        }
    }

    /**
     * Does nothing when the activity is gone or finishing. The dialog is shown before start
     * receives the item type and id.
     */
    private void showBuyDialog(int type, String id) {
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (builder == null) {
            builder = new DressStoreBuyDialog(getActivity());
        }
        Log.e("taga", "showBuyDialog: " + type);
        builder.show();
        builder.start(getActivity(), type, id);
    }

    /**
     * Follows the same lifecycle checks and reuse as showBuyDialog, and also passes the link,
     * expiry and unlock description.
     */
    private void showActivityDialog(int type, String id, String link, int ex, String unlock_desc) {
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (activityDialog == null) {
            activityDialog = new DressStoreActivityDialog(getActivity());
        }
        Log.e("taga", "showBuyDialog: " + type);
        activityDialog.show();
        activityDialog.start(getActivity(), type, id, link, ex, unlock_desc);
    }

    /**
     * Follows the same pattern as showActivityDialog, using the VIP dialog instance.
     */
    private void showVipDialog(int type, String id, String link, int ex, String unlock_desc) {
        if (getActivity() == null || getActivity().isFinishing()) return;

        if (builderVip == null) {
            builderVip = new DressStoreVipDialog(getActivity());
        }
        builderVip.show();
        builderVip.start(getActivity(), type, id, link, ex, unlock_desc);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * All three subscriptions are observed with this fragment as the lifecycle owner. The
     * ride-preview event closes the loading dialog that onPreviewOfRide opened. An empty id or "0"
     * is reported as a failed download; any other id is previewed as mp4, but only while the
     * window's decor view is visible.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CAR_LOOK, MineDressBean.class).observe(this, mineDressBean -> {
            LoadingDialog.dismissDialog();
            if (StringUtils.isEmpty(mineDressBean.getId()) || TextUtils.equals(mineDressBean.getId(), "0")) {
                ToastUtil.showToast("资源下载失败，请稍后再试");
            } else {
                if (getActivity() != null && getActivity().getWindow().getDecorView().getVisibility() == View.VISIBLE) {
                    onPreviewOfRide(mineDressBean.getId(), "mp4");
                }
            }
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_DRESS_STORE_DIA_CLOSE, Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean bool) {
                        // A true value dismisses only the buy dialog; the activity and VIP dialogs
                        // are left open.
                        if (bool) {
                            if (builder != null) {
                                builder.dismiss();
                            }
                        }
                    }
                });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_DRESS_STOCK_CLOSE_ACTIVITY_PROP, Boolean.class)
                .observe(this, new Observer<Boolean>(){
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        // Clears the adapter's check marks and hides the confirm bar.
                        // currentSelectedId and the checked flags of items in currentData are left
                        // as they are.
                        if (aBoolean) {
                            // 道具弹窗关闭，清空选中状态
                            if (dressStoreAdapter != null) {
                                dressStoreAdapter.clearAllCheckState();
                                if (ll_ok != null) {
                                    ll_ok.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Applies one reply and clears the in-flight flag first, so that a later request can start
     * whatever path follows.
     */
    private void handleCategoryDressUpResponse(CategoryDressUpEntity data) {
        isRefreshing = false;

        if (srlRecommended != null) {
            srlRecommended.finishRefresh();
            srlRecommended.finishLoadMore();
        }

        // With no reply body, page 0 shows the empty view, and a later page steps the index back
        // while leaving load-more enabled.
        if (data == null) {
            if (page == 0) {
                currentData.clear();
                if (dressStoreAdapter != null) {
                    dressStoreAdapter.setNewData(new ArrayList<>());
                    if (recy != null) {
                        setEmptyViewNew(dressStoreAdapter, recy, "这里空空如也~");
                    }
                }
            } else {
                // For example, a null reply to load-more on page 4 sets page back to 3.
                page = page - 1;
            }
            return;
        }

        List<CategoryDressUpEntity.Item0> newData = data.getList();
        // An empty list on a later page means there are no more items, while on page 0 it means
        // the category is empty and the title is hidden.
        if (newData == null || newData.size() <= 0 || dressStoreAdapter == null) {

            if(page!=0){
                page = page - 1; // 把页码减回去
                if(srlRecommended != null) {
                    // 禁用加载更多
                    srlRecommended.setEnableLoadMore(false);
                }
            } else {
                // 只有当第一页就没数据时，才显示空页面
                currentData.clear();
                if (dressStoreAdapter != null) {
                    dressStoreAdapter.setNewData(new ArrayList<>());
                    if (recy != null) {
                        setEmptyViewNew(dressStoreAdapter, recy, "这里空空如也~");
                    }
                }
                if (tv_title != null) {
                    tv_title.setVisibility(View.GONE);
                }
            }
            return;
        }

        // Page 0 replaces the list, and the first item's dress_up_type decides the title.
        if (page == 0) {
            currentData.clear();
            currentData.addAll(newData);

            if (tv_title != null && !currentData.isEmpty()) {
                setPageTitleByType(currentData.get(0).getDress_up_type());
            }

            // 保持选中状态的显示
            if (!TextUtils.isEmpty(currentSelectedId)) {
                // Checks again the first item whose id matches the stored selection, so the
                // highlight survives a reload that kept currentSelectedId.
                for (CategoryDressUpEntity.Item0 item : currentData) {
                    if (TextUtils.equals(item.getId(), currentSelectedId)) {
                        item.setCheck(true);
                        break;
                    }
                }
            }

            // The adapter receives a copy of currentData, so the adapter and this list stay in step
            // only if both are changed together.
            dressStoreAdapter.setNewData(new ArrayList<>(currentData));
        } else {
            // Later pages go to the end of both the adapter and currentData, so positions in the
            // two stay in step.
            dressStoreAdapter.addData(newData);
            currentData.addAll(newData);
        }

        // Only a reply that is applied marks the position as loaded.
        currentLoadedPos = mPos;
        isDataInitialized = true;
    }
    /**
     * Maps six dress-up types to titles. Any other value leaves the title visible with whatever
     * text it had before.
     */
    private void setPageTitleByType(String dressUpType) {
        if (tv_title == null) {
            return;
        }

        tv_title.setVisibility(View.VISIBLE);

        if ("frame".equals(dressUpType)) {
            tv_title.setText("头饰");
        } else if ("car".equals(dressUpType)) {
            tv_title.setText("座驾");
        } else if ("badge".equals(dressUpType)) {
            tv_title.setText("勋章");
        } else if ("bubble".equals(dressUpType)) {
            tv_title.setText("气泡");
        } else if ("fancy".equals(dressUpType)) {
            tv_title.setText("靓号");
        } else if ("user_border".equals(dressUpType)) {
            tv_title.setText("资料卡");
        }
    }

    /**
     * Looks for "<rideId>.<fileType>" under carResourcePath; for example, id "17" with "mp4" looks
     * for 17.mp4 there. A missing file shows the loading dialog and requests the download, which
     * needs a numeric id because of parseInt. The bus observer calls this method again once the
     * ride-preview event arrives.
     */
    private void onPreviewOfRide(String rideId, String fileType) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String fileName = rideId + "." + fileType;
        File file = new File(carResourcePath, fileName);
        if (!file.exists()) {
            LoadingDialog.showDefaultDialog(getActivity());
            CcProxy.reloadCarResource(Integer.parseInt(rideId), fileType, true);
        } else {
            // The preview is prepared before the dialog is shown. The builder's own dialog is used
            // when one exists; otherwise the builder is shown.
            carPreviewDialog.startPreview(rideId, fileType);
            if (carPreviewDialog.getDialog() != null) {
                carPreviewDialog.getDialog().show();
            } else {
                carPreviewDialog.show();
            }
        }
    }

    /**
     * Lets the owner clear the in-flight flag, cancel posted refreshes and close both indicators.
     * A reply that arrives afterwards is still applied if its position matches.
     */
    public void stopLoading() {
        isRefreshing = false;
        handler.removeCallbacksAndMessages(null);
        if (srlRecommended != null) {
            srlRecommended.finishRefresh();
            srlRecommended.finishLoadMore();
        }
    }

    /**
     * True from the start of a request until its reply, a failure, a position change or
     * stopLoading.
     */
    public boolean isLoading() {
        return isRefreshing;
    }

    /**
     * Each dialog is dismissed in its own try block, so a failure in one does not stop the rest.
     * Each is nulled afterwards, and list state is reset last.
     */
    public void cleanup() {
        handler.removeCallbacksAndMessages(null);
        try {
            if (builder != null) {
                builder.dismiss();
                builder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (activityDialog != null) {
                activityDialog.dismiss();
                activityDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (builderVip != null) {
                builderVip.dismiss();
                builderVip = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (carPreviewDialog != null) {
                carPreviewDialog.dismiss();
                carPreviewDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        clearDataState();
    }

    /**
     * White status bar with dark icons.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Layout must contain srl, recy, ll_ok, tv_ok and tv_title, since initView looks these up.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.my_activity_dress_store_child;
    }
}
