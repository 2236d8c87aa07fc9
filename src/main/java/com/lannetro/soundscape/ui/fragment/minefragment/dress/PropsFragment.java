/*
 * Lists props in a three-column grid. Data is requested through the view model, and the result
 * arrives as a UsePropEntity on the LiveBus key passed with the request. The page counter decides
 * what a response does: page 0 replaces the list, a later page appends, and a null result either
 * shows the empty view on page 0 or steps the counter back. Tapping an item opens a buy dialog or
 * an activity dialog, each created once and then reused. Requests go out at view creation, on
 * every resume, on page reload, and through refreshData.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.vm.SettingViewModel;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.UserPropShopAdapter;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DressStoreActivityDialog2;
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DressStoreBuyDialog;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.UsePropEntity;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;

import java.util.ArrayList;
import java.util.List;

public class PropsFragment extends AbstractCommonViewFragment<SettingViewModel> {
    private RecyclerView recy;
    private UserPropShopAdapter propAdapter;
    private List<UsePropEntity.Item> propList = new ArrayList<>();

    private SmartRefreshLayout srlRecommended;
    /**
     * Page 0 means the next response replaces the list rather than adding to it.
     */
    private int page = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        recy = (RecyclerView) getViewById(R.id.recy);

        propAdapter = new UserPropShopAdapter();
        GridLayoutManager layoutManage = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
        recy.setLayoutManager(layoutManage);
        recy.setAdapter(propAdapter);

        srlRecommended = (SmartRefreshLayout) getViewById(R.id.srl);
        srlRecommended.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off below, so this path runs only if load-more is enabled
                // again.
                page += 1;
                initData();
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                initData();
            }
        });
        srlRecommended.setRefreshHeader(new TomatoHeader(getActivity()));
        srlRecommended.setEnableLoadMore(false);

        // Sends the first request at view creation; onResume will send another.
        initData();
    }
    private void initData() {
        mViewModel.getUsePropShopList(CommEventUtil.EVENT_DRESS_USE_PROP_SHOP);
    }
    private DressStoreBuyDialog builder;
    private DressStoreActivityDialog2 builder1;

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Tied to the view lifecycle owner, so delivery stops when the view is destroyed and
        // starts again for a new view.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_DRESS_USE_PROP_SHOP, UsePropEntity.class).observe(getViewLifecycleOwner(), usePropEntity -> {

            Log.d("taga", "dataObserver----------: "+usePropEntity);
            if (propAdapter != null) {
                if (usePropEntity != null && usePropEntity.getList() != null) {
                    // Example: a refresh at page 0 with 12 items clears the list and shows 12. A
                    // following page with 6 items makes 18.
                    if (page == 0) {
                        propList.clear();
                    }

                    propList.addAll(usePropEntity.getList());
                    // The same list instance is passed every time, so the adapter shows whatever
                    // propList currently holds.
                    propAdapter.setNewData(propList);

                } else {
                    if (page == 0) {
                        setEmptyViewNew(propAdapter, recy, "这里空空如也~");
                        propList.clear();
                        propAdapter.setNewData(propList);
                    } else {
                        // A null response on a later page undoes the increment, so the next
                        // load-more asks for the same page again.
                        page -= 1;
                    }

                }
            }

            // Set again on every response. The callback reads fields from the tapped item itself,
            // so it does not matter which response set it.
            propAdapter.setClickCallback(new UserPropShopAdapter.SelectClickCallback() {
                @Override
                public void onclickCall(UsePropEntity.Item item) {
                    final String id = item.getId();
                    int is_unlock = item.getIs_unlock();
                    String type = item.getType();
                    final String link = item.getLink();

                    // is_unlock 1 opens the buy dialog with the item's id and gift flag. Any other
                    // value opens something only when the type is "2"; otherwise the tap does
                    // nothing.
                    if (is_unlock == 1) {
                        final String is_allow_gift = item.getIs_allow_gift();
                        if (builder == null) {
                            builder = new DressStoreBuyDialog(getActivity());
                        }
                        // The reused dialog is shown first, then given this item's id.
                        builder.show();
                        builder.startnew(getActivity(), id,is_allow_gift);
                    } else {
                        if (TextUtils.equals("2", type)) {
                            if (builder1 == null) {
                                builder1 = new DressStoreActivityDialog2(getActivity());
                            }
                            builder1.show();
                            builder1.start1(getActivity(), id, link);
                        }
                    }
                }
            });


            // Runs for every response, empty or not, so the refresh header always stops.
            finishRefreshLoadMore();
        });
    }

    // 完成刷新和加载动画
    private void finishRefreshLoadMore() {
        // Null before initView has run, so a response arriving that early does not crash here.
        if (srlRecommended != null) {
            srlRecommended.finishRefresh();
            srlRecommended.finishLoadMore();
        }
    }

    /**
     * Same effect as a pull-to-refresh, but without the header animation.
     */
    public void refreshData() {
        page = 0;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a request without resetting page, so the response is appended unless page is
        // already 0.
        initData();
    }
    @Override
    protected void pageReload() {
        super.pageReload();
        initData();
    }


    public static PropsFragment newInstance() {
        return new PropsFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.my_fragment_props;
    }
}
