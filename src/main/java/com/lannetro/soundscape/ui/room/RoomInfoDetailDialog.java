/*
 * Builds the room details dialog: a header filled from the room info loaded at construction, a
 * collect label that follows collection events, and a paged list of online users. Paging works
 * through mPage and an event: loadUsers records the page and asks the view model, and the answer
 * comes back on a LiveBus event that either replaces or extends the list. Button clicks either act
 * through the view model, post events, or dismiss.
 */
package com.lannetro.soundscape.ui.room;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.OnLineUserNewAdapter;
import com.lannetro.soundscape.ui.fragment.recommend.RoomViewModel;
import com.lannetro.soundscape.ui.room.roomentity.OnLineUserInfoEntity;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 房间详情信息
 */
public final class RoomInfoDetailDialog {

    /**
     * Everything happens in the constructor, so building this Builder already starts the first
     * user request and the event subscriptions.
     */
    public static final class Builder extends MyDialogFragment.Builder<Builder> implements View.OnClickListener {

        private final RoomViewModel mViewModel;
        private final TextView tvCollection;
        private final SmartRefreshLayout srl;
        private final OnLineUserNewAdapter mAdapter;
        /**
         * Page of the last request; it decides whether the next response replaces or extends the
         * list.
         */
        private int mPage = 0;

        public Builder(FragmentActivity activity, RoomViewModel viewModel) {
            super(activity);
            mViewModel = viewModel;
            setContentView(R.layout.dialog_info_detail_room);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            tvCollection = findViewById(R.id.tv_dialog_room_info_collection);
            tvCollection.setOnClickListener(this);
            findViewById(R.id.iv_dialog_room_info_close).setOnClickListener(this);
            findViewById(R.id.tv_dialog_room_info_share).setOnClickListener(this);
            findViewById(R.id.tv_room_info_reprot).setOnClickListener(this);

            // Room info is read once here, so later changes to it do not reach the header while
            // the dialog is open.
            RoomInfoEntity info = mViewModel.mRepository.roomInfo.getValue();
            // The header is filled only when room info is loaded. The ID prefers a positive
            // short_rid and otherwise uses rid, so short_rid 0 with rid 1234 shows ID:1234.
            if (info != null) {
                ((TextView) findViewById(R.id.tv_dialog_room_info_title)).setText(info.getTopic_title());
                ((TextView) findViewById(R.id.tv_dialog_room_info_rid)).setText(String.format("ID:%s", info.getShort_rid() > 0 ? info.getShort_rid() : info.getRid()));
                ((TextView) findViewById(R.id.tv_homeowners_name)).setText(info.getNickname());
                ((TextView) findViewById(R.id.tv_homeowners_id)).setText(String.format("ID:%s", info.getUid()));
                ((TextView) findViewById(R.id.tv_topic_content)).setText(info.getTopic_content());
                ((TextView) findViewById(R.id.tv_dialog_room_info_online_title)).setText(String.format("在线%s", MicStatusManager.getInstance().getHostStatusEntity().getOnLineCount()));
                Glide.with(activity).load(info.getPhone_hall_poster()).into((ImageView) findViewById(R.id.iv_dialog_room_info_icon));
                Glide.with(activity).load(info.getHeadimage()).into((ImageView) findViewById(R.id.civ_dialog_room_info_head));
            }
            // Sets the collect label from the current host status before any collection event
            // arrives.
            updateCollection();
            RecyclerView rv = findViewById(R.id.rv_dialog_room_info);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            mAdapter = new OnLineUserNewAdapter(activity);
            rv.setAdapter(mAdapter);
            srl = findViewById(R.id.srl_dialog_room_info);
            srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    // Asks for the page after the last one requested, so a load more after page 2
                    // asks for page 3.
                    loadUsers(mPage + 1);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Refresh restarts at page 0, which makes the next response replace the list.
                    loadUsers(0);
                }
            });
            // Online users come back through this event rather than a direct callback, so the
            // response is matched to a request only through mPage.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_LIVE_ROOM_DIALOG_ON_LINE, OnLineUserInfoEntity.class).observe(activity, data -> {
                // Both spinners are stopped on every response because either a refresh or a load
                // more may be waiting.
                srl.finishRefresh();
                srl.finishLoadMore();
                // A null response or list leaves the rows and paging state as they were.
                if (data == null || data.getList() == null) return;
                // If a refresh and a load more overlap, the page of the later call decides both
                // responses.
                if (mPage == 0) mAdapter.setNewData(data.getList());
                else mAdapter.addData(data.getList());
                // Load more stays on only after a full page: 20 rows leaves it on, 13 rows turns
                // it off.
                srl.setEnableLoadMore(data.getList().size() >= PAGE_SIZE);
            });
            // Runs after the online-user subscription so the first response has an observer.
            loadUsers(0);
            // Both add and cancel results just re-read the collection flag rather than trusting
            // the event's value.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_ADD_COLLECTION_RESULT).observe(activity, o -> updateCollection());
            LiveBus.getDefault().absSubscribe(RoomEventUtil.EVENT_UI_CANCEL_COLLECTION_RESULT).observe(activity, o -> updateCollection());
            // Another part of the room can close this dialog by posting this event.
            LiveBus.getDefault().absSubscribe(RoomEventUtil.DISMISS_INFO_ROOM_DATA_ROOM).observe(activity, o -> dismiss());
        }

        /**
         * Used both as the request size and as the threshold for keeping load more on.
         */
        private static final int PAGE_SIZE = 20;

        /**
         * mPage is set before the request so the response handler knows which page it is.
         */
        private void loadUsers(int page) {
            mPage = page;
            mViewModel.getOnLineDialogUser(mViewModel.mRid, page, PAGE_SIZE);
        }

        /**
         * Reads the shared host status, so the label matches whatever the last collection result
         * stored there.
         */
        private void updateCollection() {
            tvCollection.setText(MicStatusManager.getInstance().getHostStatusEntity().isCollection() ? "已收藏" : "收藏");
        }

        @Override
        public void onClick(View v) {
            // Four views use this listener; the final branch therefore handles the close button.
            int id = v.getId();
            if (id == R.id.tv_dialog_room_info_collection) {
                // The collect result comes back through the collection events above, which update
                // the label.
                mViewModel.onCollect(v);
            } else if (id == R.id.tv_dialog_room_info_share) {
                // The dialog closes before the share event so the share UI is not shown beneath
                // it.
                dismiss();
                LiveBus.getDefault().postEvent(RoomEventUtil.EVENT_UI_SHOW_SHARE, true);
            } else if (id == R.id.tv_room_info_reprot) {
                RoomInfoEntity info = mViewModel.mRepository.roomInfo.getValue();
                // Without loaded room info there is no room ID, and the tap does nothing.
                if (info != null) {
                    CcProxy.startRoomReportActivity(String.valueOf(info.getRid()));
                }
            } else {
                dismiss();
            }
        }
    }
}
