/*
 * Shows the user's own rooms in a pull-to-refresh list and opens a room when one is tapped.
 * initData asks the RoomViewModel to load the list. The result does not come back from that call;
 * it arrives as a LiveBus event under RoomEventUtil.MY_ROOM_LIST, which initObserve turns into
 * adapter data. Both the adapter's SelectCallback and the item click listener enter the chosen
 * room through EnterRoomHelper. The event bus is set up again in onResume and cleared in onPause.
 */
package com.lannetro.soundscape.ui.fragment.minefragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.BaseLifecycleFragment;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.data.entity.MyRoomEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.databinding.FragmentCollectionListBinding;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.MyRoomListAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.List;

public class MyRoomFragment extends BaseLifecycleFragment<FragmentCollectionListBinding, RoomViewModel> {
    private MyRoomListAdapter mAdapter;
    private int page = 0;
    /**
     * Kept as a string because EnterRoomHelper takes it that way; it stays "0" until an item is
     * chosen.
     */
    private String rid = "0";
    private int room_type;
    private Context mContext;
    @Override
    protected RoomViewModel createViewModel() {
        return new ViewModelProvider(this).get(RoomViewModel.class);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = requireContext();
        // The whole list comes from one request, so load-more is turned off and onLoadMore below
        // is left empty.
        mBinding.srl.setEnableLoadMore(false);
        mBinding.srl.setRefreshHeader(new TomatoHeader(mContext));
        mBinding.srl.setRefreshFooter(new TomatoFooter(mContext));
        mAdapter = new MyRoomListAdapter();
        mBinding.recy.setLayoutManager(new LinearLayoutManager(mContext));
        // The layout-id form of setEmptyView inflates against the bound RecyclerView, so the
        // adapter is bound before the empty view is set.
        mAdapter.bindToRecyclerView(mBinding.recy);
        mAdapter.setEmptyView(R.layout.layout_no_collection);
        mBinding.recy.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with clearEvent() in onPause, so the bus is prepared again each time the fragment
        // comes back to the front.
        LiveBus.getDefault().initOtherLiveEventBus(AppMemContext.mApp);
    }

    @Override
    protected void initData() {
        // The list is delivered through the MY_ROOM_LIST event handled in initObserve, not
        // returned here.
        mViewModel.getRoomList();
    }

    @Override
    protected void initListener() {

        mAdapter.setCallback(new MyRoomListAdapter.SelectCallback() {
            @Override
            public void call(MyRoomEntity roomEntity) {
                rid = roomEntity.getRid();
                room_type = roomEntity.getRoom_type();
                startRoomActivity();
            }
        });
        // Depends on initView having already set the empty view; otherwise getEmptyView() would
        // have nothing to search.
        mAdapter.getEmptyView().findViewById(R.id.tv_to_room_list_fra).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 0 under the daily-task main key and then closes the host activity, so the
                // user leaves this screen.
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 0);
                requireActivity().finish();
            }
        });

        mBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page goes back to 0 before the reload, so a refresh always starts from the first
                // page.
                page = 0;
                initData();
            }
        });
    }

    @Override
    protected void initObserve() {
        LiveBus.getDefault().absSubscribe(RoomEventUtil.MY_ROOM_LIST, List.class).observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                // Both branches stop the refresh spinner. An empty list is passed on as null data,
                // which clears the rows and leaves the empty-view layout showing.
                if (list.isEmpty()) {
                    mBinding.srl.finishRefresh();
                    mAdapter.setNewData(null);
                } else {
                    mBinding.srl.finishRefresh();
                    mAdapter.setNewData(list);
                    // The listener is installed again on every delivery and captures this list, so
                    // position indexes the data just shown. For example, tapping row 2 reads rid
                    // and room_type from list.get(2).
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            rid = ((MyRoomEntity) list.get(position)).getRid();
                            room_type = ((MyRoomEntity) list.get(position)).getRoom_type();
                            EnterRoomHelper.enterRoom(mContext, rid, room_type);
                        }
                    });
                }
            }
        });
    }

    private void startRoomActivity() {
        RoomInfoEntity roomInfo = new RoomInfoEntity();
        // rid must hold a decimal integer string, such as "1024", for parseInt to succeed.
        roomInfo.setRid(Integer.parseInt(rid));
        roomInfo.setRoomType(room_type);
        // Any exception thrown while entering the room is printed rather than passed up, so a
        // failed entry leaves the fragment running.
        try {
            EnterRoomHelper.enterRoom(mContext, rid, room_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        clearEvent();
    }

}
