/*
 * Presents a pageable list of room users, from which someone is invited onto a given mic seat. The
 * Builder wires a SmartRefreshLayout so that pull-to-refresh resets to page 0 and load-more
 * advances the page, each asking RoomRepository.getRoomUser for 50 users. Results arrive
 * separately through a LiveBus subscription made at construction, and updateUserList merges them
 * into the list. Callers must supply the repository, room info and seat number through
 * setViewModel, updateRoomInfo and setMicNum before setData or any refresh. Those paths
 * dereference all three.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.recommend.RoomRepository;
import com.lannetro.soundscape.ui.room.roomadapter.CarryingPeopleAdapter;
import com.lannetro.soundscape.ui.room.roomentity.OnLineUserInfoEntity;
import com.lannetro.soundscape.utils.AntiShakeUtils;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 抱人上麦
 * </pre>
 */
public class CarryingPeopleUpMicDialog {
    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        private RecyclerView mRvList;
        private SmartRefreshLayout mSmartRefreshLayout;
        private CarryingPeopleAdapter mAdapter;
        /**
         * Zero-based page index shared by the request side and the observer. The observer uses it
         * to decide whether a result replaces or appends.
         */
        private int mPage;
        private RoomInfoEntity mRoomInfoEntity;
        private RoomRepository mRoomViewModel;
        /**
         * The seat number, sent as text with the invite.
         */
        private int mMicNum;
        public static final int PAGE_SIZE = 50;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_live_room_carrying_people_up_mic);
            initView(activity);
        }

        private void initView(FragmentActivity activity) {
            mRvList = findViewById(R.id.rv_list);
            mSmartRefreshLayout = findViewById(R.id.srf);
            mAdapter = new CarryingPeopleAdapter(getContext());
            mSmartRefreshLayout.setRefreshHeader(new TomatoHeader(getActivity()));
            mSmartRefreshLayout.setRefreshFooter(new TomatoFooter(getActivity()));
            mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvList.setAdapter(mAdapter);

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    // 防止重复点击
                    if (AntiShakeUtils.isInvalidClick(view)) {
                        return;
                    }

                    UserEntity item = mAdapter.getItem(position);

                    if (view.getId() == R.id.tv_up_mic) {
                        //抱人上麦
                        if (TextUtils.equals(AppMemContext.getUserEntiry().getUid(), item.getUid())) {
                            Toast.makeText(activity, "抱麦不允许抱自己", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The uid must be numeric text because it is parsed to int. The dialog
                        // closes right after the request is sent, without waiting for its result.
                        mRoomViewModel.inviteUpMic(mRoomInfoEntity.getRid(), Integer.parseInt(item.getUid()), mMicNum + "");
                        Builder.this.getDialog().dismiss();
                    }
                }
            });


            mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // The page is advanced before the request, so the observer sees the new page
                    // number when the results arrive.
                    mPage++;
                    mRoomViewModel.getRoomUser(mRoomInfoEntity.getRid(), PAGE_SIZE, mPage);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh restarts from page 0, which makes the next result replace the list.
                    mPage = 0;
                    mRoomViewModel.getRoomUser(mRoomInfoEntity.getRid(), PAGE_SIZE, mPage);
                }
            });

            dataObserver(activity);
        }

        /**
         * 初始化数据
         */
        private void initData() {
            mRoomViewModel.getRoomUser(mRoomInfoEntity.getRid(), PAGE_SIZE, mPage);
        }

        protected void dataObserver(Context context) {
            // If no LifecycleOwner can be resolved from the context, nothing is subscribed and
            // results never reach the list.
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(context);
            if (lifecycleOwner != null) {
                LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_SHOW_ROOM_USER, OnLineUserInfoEntity.class)
                        .observe(lifecycleOwner, new Observer<OnLineUserInfoEntity>() {
                            @Override
                            public void onChanged(OnLineUserInfoEntity onLineUserInfoEntity) {
                                // Only an empty first page shows the empty view. An empty later
                                // page falls through to updateUserList, which appends nothing and,
                                // since 0 < 50, turns load-more off.
                                if (mPage == 0 && (onLineUserInfoEntity.getList() == null
                                        || onLineUserInfoEntity.getList().isEmpty())) { //空数据
                                    mAdapter.setNewData(null);
                                    mSmartRefreshLayout.finishRefresh();
                                    setEmptyView(mAdapter, mRvList, "暂无可抱用户", 0);
                                } else { //非空数据
                                    updateUserList(onLineUserInfoEntity.getList());
                                }

                            }
                        });
            }
        }

        /**
         * 更新用户列表
         */
        private void updateUserList(List<UserEntity> list) {
            // The first page replaces the data and re-enables load-more without checking its size,
            // so a short first page still allows one more load.
            if (mPage == 0) {
                mAdapter.setNewData(list);
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.setEnableLoadMore(true);
            } else {
                if (list != null) {
                    mAdapter.addData(list);
                }
                mSmartRefreshLayout.finishLoadMore();

                // 更新加载更多状态
                if (list == null || list.size() < PAGE_SIZE) {
                    mSmartRefreshLayout.setEnableLoadMore(false);
                }
            }
        }

        /**
         * 更新房间信息
         */
        public void updateRoomInfo(RoomInfoEntity roomInfoEntity) {
            this.mRoomInfoEntity = roomInfoEntity;
        }

        /**
         * 传入viewModel
         */
        public void setViewModel(RoomRepository model) {
            this.mRoomViewModel = model;
        }

        public void setData() {
            initData();
        }

        public void setMicNum(int micNum) {
            this.mMicNum = micNum;
        }

        @Override
        public BaseDialog getDialog() {
            return super.getDialog();
        }
    }

}
