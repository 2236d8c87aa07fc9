/*
 * Shows the recommended dress-up items in a three-column grid that can be pulled to refresh, and
 * opens a buy, activity or VIP dialog when an item is tapped. initView wires the refresh layout,
 * the adapter and the car cache path, then asks the view model for data. The reply arrives as a
 * LiveBus event handled in dataObserver, which flattens the entity's category lists into one list
 * with a header item before each non-empty category. Other LiveBus events close the buy dialog,
 * clear every item's checked state, or report a downloaded car resource so it can be previewed. A
 * car preview plays a file from the local cache, or asks for a reload when the file is absent.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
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
import com.lannetro.soundscape.ui.adpter.DressStoreOutAdapterNew;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DressStoreActivityDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DressStoreBuyDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.DressUpRecommondEntity;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;

import java.io.File;
import java.util.ArrayList;

public class DressStoreFragment extends AbstractCommonViewFragment<SettingViewModel> implements View.OnClickListener {

    /**
     * Takes no arguments and puts nothing in a Bundle, so the fragment depends on no launch data.
     */
    public static DressStoreFragment newInstance() {
        return new DressStoreFragment();
    }

    private SmartRefreshLayout srlRecommended;
    /**
     * Reset to 0 on refresh, raised on load-more, and lowered again when a later page comes back
     * empty. A value of 0 decides whether the empty view is shown.
     */
    private int page = 0;
    private RecyclerView recy;

    /**
     * The same list instance is handed to the adapter. Every successful response clears it and
     * refills it with header items and goods interleaved.
     */
    private ArrayList<DressUpRecommondEntity.FrameBean> frameBeans = new ArrayList<>();
    private DressStoreOutAdapterNew dressStoreAdapter;
    private DressUpRecommondEntity.FrameBean FrameTitle, bubbleTitle, carTitle, badgeTitle, fancyTitle, userBorderTitle;//头像框，气泡，座驾,勋章,靓号,名片框
    /**
     * The four dialog fields are created lazily on the first tap that needs them and are reused
     * afterwards.
     */
    private DressStoreBuyDialog builder;
    private DressStoreActivityDialog builder1;
    private DressStoreVipDialog builderVip;
    private CarPreviewDialog.Builder carPreviewDialog;
    /**
     * Directory where car preview files are looked up by the name "<id>.<resource type>".
     */
    private String carResourcePath;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Runs after the base class has done its own view setup.
        initView();
    }

    /**
     * Builds an Intent for DressStoreActivity, not for this fragment.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, DressStoreActivity.class);
    }

    private void initView() {
        srlRecommended = (SmartRefreshLayout) getViewById(R.id.srl);
        srlRecommended.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                initData();
            }
        });
        srlRecommended.setRefreshHeader(new TomatoHeader(getActivity()));
        // With load-more off, only pull-to-refresh (page reset to 0) can trigger the listener.
        srlRecommended.setEnableLoadMore(false);
        recy = (RecyclerView) getViewById(R.id.recy);
        dressStoreAdapter = new DressStoreOutAdapterNew(frameBeans);
        //Grid布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        recy.setLayoutManager(layoutManager);
        recy.setAdapter(dressStoreAdapter);

        // For id "42" and type "mp4", onPreviewOfRide looks for the file u_cache/mp4/car/42.mp4
        // under the app's external Movies directory.
        carResourcePath = getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + "/u_cache/mp4/car/";
        carPreviewDialog = new CarPreviewDialog.Builder(getActivity());

        // First load, run once the views and adapter exist so the observer has something to fill.
        initData();
    }

    private void initData() {
        // Returns nothing. The result comes back asynchronously as a LiveBus event under this key,
        // which dataObserver handles.
        mViewModel.getDressUpRecommondList(CommEventUtil.EVENT_DRESS_RECOMMEND_LIST_SUCCESS);
    }

    /*刷新数据，获取最新数据*/
    public void refreshData() {
        // Same effect as a pull-to-refresh, for callers outside this fragment.
        page = 0;
        initData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Result of a car resource download. The loading dialog is dismissed before any checks, so
        // it closes on both success and failure.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_KEY_CAR_LOOK, MineDressBean.class).observe(this, dressBeanBase -> {
            LoadingDialog.dismissDialog();
            // An empty id or the id "0" counts as a failed download.
            if (StringUtils.isEmpty(dressBeanBase.getId()) || TextUtils.equals(dressBeanBase.getId(), "0")) {
                ToastUtil.showToast("资源下载失败，请稍后再试");
                return;
            }
            // Previews only while the activity's window is visible, so no dialog pops up over a
            // hidden screen.
            if (getActivity().getWindow().getDecorView().getVisibility() == View.VISIBLE)
                onPreviewOfRide(dressBeanBase.getId(), dressBeanBase.getCar_resource_type());
        });

        // Lets another screen close the buy dialog. A false value does nothing.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_DRESS_STORE_DIA_CLOSE, Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        builder.dismiss();
                    }
                });

        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_DRESS_RECOMMEND_LIST_SUCCESS, DressUpRecommondEntity.class)
                .observe(this, dressUpRecommondEntity -> {

                    // A null or invalid entity skips the rebuild, stops the refresh animation, and
                    // shows the empty view only on page 0.
                    if (dressUpRecommondEntity != null && dressUpRecommondEntity.isValid()) {
                        // Clearing first keeps repeated refreshes from stacking duplicates.
                        frameBeans.clear();
                        if (!CollectionUtils.isEmpty(dressUpRecommondEntity.getFrame())) {
                            // Categories are added in a fixed order: frame, bubble, car, badge,
                            // fancy, user_border. For example, 2 frames and 1 car give [frame
                            // header, f1, f2, car header, c1].
                            FrameTitle = new DressUpRecommondEntity.FrameBean(true, "头像框");
                            frameBeans.add(FrameTitle);
                            frameBeans.addAll(dressUpRecommondEntity.getFrame()) ;
                        }
                        if (!CollectionUtils.isEmpty(dressUpRecommondEntity.getBubble())) {
                            bubbleTitle = new DressUpRecommondEntity.FrameBean(true, "气泡");
                            frameBeans.add(bubbleTitle);
                            frameBeans.addAll(dressUpRecommondEntity.getBubble());
                        }
                        if (!CollectionUtils.isEmpty(dressUpRecommondEntity.getCar())) {
                            carTitle = new DressUpRecommondEntity.FrameBean(true, "座驾");
                            frameBeans.add(carTitle);
                            frameBeans.addAll(dressUpRecommondEntity.getCar());
                        }
                        if (!CollectionUtils.isEmpty(dressUpRecommondEntity.getBadge())) {
                            badgeTitle = new DressUpRecommondEntity.FrameBean(true, "勋章");
                            frameBeans.add(badgeTitle);
                            frameBeans.addAll(dressUpRecommondEntity.getBadge());
                        }
                        if (!CollectionUtils.isEmpty(dressUpRecommondEntity.getFancy())) {
                            fancyTitle = new DressUpRecommondEntity.FrameBean(true, "靓号");
                            frameBeans.add(fancyTitle);
                            frameBeans.addAll(dressUpRecommondEntity.getFancy());
                        }

                        if (!CollectionUtils.isEmpty(dressUpRecommondEntity.getUser_border())) {
                            userBorderTitle = new DressUpRecommondEntity.FrameBean(true, "资料卡");
                            frameBeans.add(userBorderTitle);
                            frameBeans.addAll(dressUpRecommondEntity.getUser_border());
                        }
                        //设置数据
                        if (frameBeans.size() > 0) {
                            dressStoreAdapter.setNewData(frameBeans);
                        } else {
                            if(page!=0) {
                                page--;
                            }else {
                                setEmptyViewNew(dressStoreAdapter, recy,"这里空空如也~");
                            }
                        }
                        // The click callback is set again on every successful response. The later
                        // assignment replaces the earlier one.
                        dressStoreAdapter.setItemClickCallback(new DressStoreOutAdapterNew.SelectClickCallback() {

                            @Override
                            public void onclickCall(DressUpRecommondEntity.FrameBean frameBean) {
                                //切换adapter中的选择状态
                                String dressUpType = frameBean.getDressUpType();
                                // Tapping an item that is already checked only unchecks it and
                                // opens no dialog.
                                if (frameBean.isCheck()) {
                                    frameBean.setCheck(false);
                                } else {
                                    frameBean.setCheck(true);
                                    String resourceType = frameBean.getType();
                                    String ios_link_id = frameBean.getLink();
                                    int expired = frameBean.getExpired();
                                    int flag = frameBean.getStock_type();

                                    // flag starts as the item's stock_type, and each known
                                    // dressUpType replaces it with a fixed code. Any other type
                                    // keeps stock_type. The result is passed to whichever dialog
                                    // opens.
                                    switch (dressUpType) {
                                        case "frame":
                                            flag = 2;
                                            break;
                                        case "user_border":
                                            flag = 6;
                                            break;
                                        case "bubble":
                                            flag = 4;
                                            break;
                                        case "car":
                                            flag = 3;
                                            break;
                                        case "fancy":
                                            flag = 5;
                                            break;
                                        case "badge":
                                            flag = 1;
                                            break;
                                    }
                                    String id = frameBean.getId();
                                    // An item with is_unlock 1 always goes to the buy dialog,
                                    // whatever its resource type.
                                    if (frameBean.getIs_unlock() == 1) {
                                        if (builder == null) {
                                            builder = new DressStoreBuyDialog(getActivity());
                                        }
                                        builder.show();
                                        builder.start(getActivity(), flag, id);
                                    } else {
                                        // Resource type "3" opens the buy dialog, "2" opens the
                                        // activity dialog, and anything else opens the VIP dialog.
                                        // The last two also receive the link, the expiry and an
                                        // empty extra string.
                                        if (TextUtils.equals("3", resourceType)) {
                                            if (builder == null) {
                                                builder = new DressStoreBuyDialog(getActivity());
                                            }
                                            builder.show();
                                            builder.start(getActivity(), flag, id);
                                        } else if (TextUtils.equals("2", resourceType)) {
                                            //活动
                                            if (builder1 == null) {
                                                builder1 = new DressStoreActivityDialog(getActivity());
                                            }
                                            builder1.show();
                                            builder1.start(getActivity(), flag, id, ios_link_id, expired, "");

                                        } else {
                                            if (builderVip == null) {
                                                builderVip = new DressStoreVipDialog(getActivity());
                                            }
                                            //会员
                                            builderVip.show();
                                            builderVip.start(getActivity(), flag, id, ios_link_id, expired, "");
                                        }

                                    }
                                }
                            }
                        });
                        // Preview taps from the adapter use the same path as the download-finished
                        // event.
                        dressStoreAdapter.setPreviewCallback((id, resourceType) -> onPreviewOfRide(id, resourceType));
                        // Stops the refresh animation once the list has been rebuilt.
                        srlRecommended.finishRefresh();
                    } else {
                        srlRecommended.finishRefresh();
                        if (page == 0) setEmptyViewNew(dressStoreAdapter, recy,"这里空空如也~");
                    }
                });

        // Fired when the buy dialog closes. It unchecks every row so no item stays highlighted.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_DRESS_STOCK_CLOSE_ACTIVITY_PROP, Boolean.class)
                .observe(this, aBoolean -> {
                    if (aBoolean) {
                        //关闭买时的弹框，重置recycyle状态
                        for (int i = 0; i < dressStoreAdapter.getData().size(); i++) {
                            ((DressUpRecommondEntity.FrameBean) dressStoreAdapter.getData().get(i)).setCheck(false);
                        }
                        // A full rebind, because any row may have changed its checked state.
                        dressStoreAdapter.notifyDataSetChanged();
                    }
                });

    }

    //车驾预览
    private void onPreviewOfRide(String resourceId, String car_resource_type) {
        File file = new File(carResourcePath, resourceId + "." + car_resource_type);
        Log.e("tagq", "onPreviewOfRide: " + resourceId + "-----------" + car_resource_type);
        // If the file is missing, a toast is shown and CcProxy is asked to fetch it again.
        // Integer.parseInt throws NumberFormatException if the id is not numeric.
        if (!file.exists()) {
            ToastUtil.showToast("资源未准备就绪，请稍后再试");
            CcProxy.reloadCarResource(Integer.parseInt(resourceId), car_resource_type, true);
        } else {
            // The preview is prepared first, then the builder's existing dialog is shown if one
            // exists, otherwise the builder shows itself.
            carPreviewDialog.startPreview(resourceId, car_resource_type);
            if(carPreviewDialog.getDialog()!=null)
            carPreviewDialog.getDialog().show();
            else carPreviewDialog.show();
        }
    }
    /**
     * Clicks are routed here, but no view is handled.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons over a transparent bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dress_store;
    }
}
