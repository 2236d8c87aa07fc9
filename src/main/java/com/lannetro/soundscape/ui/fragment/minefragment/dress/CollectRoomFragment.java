/*
 * Lists the rooms the signed-in user has collected, with pull-to-refresh and no paging. initData
 * asks RoomViewModel for the list under the MY_COLLECTION_LIST event key. The reply arrives
 * through the LiveBus subscription set in initObserve, which fills the adapter, wires item clicks
 * to room entry and wires the adapter's cancel callback to cancelCollect. A cancel result event
 * triggers initData again, so the list reloads after each cancel. The empty view's button posts an
 * event with value 0 and closes the host activity.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.databinding.FragmentCollectionListBinding;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.CollectRoomAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.fragment.recommend.entity.MyCollectionListEntity;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.RoomEventUtil;

public class CollectRoomFragment extends BaseLifecycleFragment<FragmentCollectionListBinding, RoomViewModel> {
    private Context mContext;
    /**
     * Reset to 0 on refresh and after a cancel; the request in initData does not take it as an
     * argument.
     */
    private int page = 0;
    private CollectRoomAdapter mAdapter;



    @Override
    protected RoomViewModel createViewModel() {
        return new ViewModelProvider(this).get(RoomViewModel.class);
    }



    @Override
    protected void initView(Bundle state) {
        mContext = requireContext();

        // Load-more is off, so only pull-to-refresh and cancel results reload the list.
        mBinding.srl.setEnableLoadMore(false);
        mBinding.srl.setRefreshHeader(new TomatoHeader(mContext));
        mBinding.srl.setRefreshFooter(new TomatoFooter(mContext));

        mAdapter = new CollectRoomAdapter();

        mBinding.recy.setLayoutManager(new LinearLayoutManager(mContext));
        // bindToRecyclerView comes before setEmptyView because the layout-id overload inflates the
        // empty view against the bound RecyclerView.
        mAdapter.bindToRecyclerView(mBinding.recy);

        mAdapter.setEmptyView(R.layout.layout_no_collection);
        mBinding.recy.setAdapter(mAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();

        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }

    @Override
    protected void initData() {
        // With no signed-in user there is no token and no request. The refresh indicator is
        // stopped here, because no reply will reach the observer for this call.
        if(AppMemContext.getUserEntiry() == null) {
            mBinding.srl.finishRefresh();
            return;
        }

        String token = AppMemContext.getUserEntiry().getToken();
        // The result is not returned here; it is delivered later on the MY_COLLECTION_LIST
        // subscription in initObserve.
        mViewModel.getCollectList(RoomEventUtil.MY_COLLECTION_LIST, token, 2);
    }

    @Override
    protected void initListener() {
        // Relies on the empty view set in initView, so initView must have run before this.
        View mEmptyView = mAdapter.getEmptyView();
        mEmptyView.findViewById(R.id.tv_to_room_list_fra).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转页面
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 0);
                requireActivity().finish();
            }
        });
        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                initData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void initObserve() {


        LiveBus.getDefault().absSubscribe(RoomEventUtil.MY_COLLECTION_LIST, MyCollectionListEntity.class)
                .observe(this, new Observer<MyCollectionListEntity>() {
                    @Override
                    public void onChanged(@Nullable final MyCollectionListEntity entity) {
                        // Both branches call finishRefresh. A null entity or an empty list clears
                        // the adapter so its empty view shows.
                        if (entity != null && !entity.getCollect().isEmpty()) {
                            mBinding.srl.finishRefresh();
                            mAdapter.setNewData(entity.getCollect());
                            // Listeners are set again on each emission. The click handler captures
                            // this entity, so position indexes into the list just shown.
                            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    room_type = entity.getCollect().get(position).getRoom_type();
                                    EnterRoomHelper.enterRoom(mContext, String.valueOf(entity.getCollect().get(position).getRid()),room_type);
                                }
                            });
                            mAdapter.setCallback(new CollectRoomAdapter.SelectCallback() {
                                @Override
                                public void call(MyCollectionListEntity.CollectBean itemBean) {
                                    // Only requests the cancel; the list reloads when the cancel
                                    // result event arrives in the subscription below.
                                    mViewModel.cancelCollect(String.valueOf(itemBean.getRid()));
                                }
                            });

                        } else {
                            mBinding.srl.finishRefresh();
                            mAdapter.setNewData(null);
                        }
                    }
                });

        // Any cancel response, whatever its content, resets page and reloads the list.
        LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_CANCEL_COLLECTION_RESULT, BaseResponse.class)
                .observe(this, response -> {
                    page = 0;
                    initData();
                });


    }

    /**
     * Holds the last clicked room's type, written just before entering that room.
     */
    private int room_type;

    @Override
    public void onPause() {
        super.onPause();
        clearEvent();
    }





}
