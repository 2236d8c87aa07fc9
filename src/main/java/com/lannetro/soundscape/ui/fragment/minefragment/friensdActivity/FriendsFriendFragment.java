/*
 * Loads the friend list once on creation, again whenever the fragment becomes visible again, and
 * again when true is posted on REFRESH_FRIEND. Replies arrive on friendsServiceKey. A non-empty
 * list is stored, each entry is turned into a content row and the result goes to the adapter,
 * while an empty list swaps the list for the no-data image and text.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.comm.CommUtils;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FriendsListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ListBean;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter.FriendsFriendAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;

import java.util.ArrayList;
import java.util.List;

public class FriendsFriendFragment extends AbstractCommonViewFragment<FollowViewModel> {
    /**
     * Item-type values the adapter reads; every friend from the server becomes ITEM_TYPE_CONTENT.
     */
    public static int ITEM_TYPE_HEADER=0;
    public static int ITEM_TYPE_CONTENT=1;
    private static final String TAG = "FriendsFriendFragment";
    private RecyclerView recy;
    private ImageView img_nodata;
    private TextView tv_nodata;
    /**
     * Rows placed before the server list in loadData; initData resets it to a new empty list on
     * each load.
     */
    private List<ListBean> starList;
    private FriendsFriendAdapter friendsFriendAdapter;
    private FriendsListEntity mFriendsListdata;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_friends_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        initData();
    }
    private void initViews() {
        recy = getViewById(R.id.recy);
        img_nodata= getViewById(R.id.img_nodata);
        tv_nodata= getViewById(R.id.tv_nodata);
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendsFriendAdapter = new FriendsFriendAdapter();
    }

    private void initData() {
        starList = new ArrayList<>();
        mViewModel.getFriendsListData();
    }
    /**
     * fragment从其它页面切回时刷新
     */
    @Override
    protected void onReVisible() {
        super.onReVisible();
        initData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault().absSubscribe(mViewModel.friendsServiceKey, FriendsListEntity.class).observe(this, friendsListdata -> {
            // A null reply is ignored and leaves the current screen as it is.
            if (friendsListdata == null) return;
            if (friendsListdata.getList().size() > 0) {
                tv_nodata.setVisibility(View.GONE);
                img_nodata.setVisibility(View.GONE);
                recy.setVisibility(View.VISIBLE);
                mFriendsListdata = friendsListdata;
                loadData();
            } else {
                tv_nodata.setVisibility(View.VISIBLE);
                img_nodata.setVisibility(View.VISIBLE);
                recy.setVisibility(View.GONE);
            }
        });
        LiveBus.getDefault().absSubscribe(CommonEventKey.REFRESH_FRIEND, boolean.class).observe(this, aBoolean -> {
            if (aBoolean){
                initData();
            }
        });
    }


    private void loadData() {
        List<ListBean> allList = mFriendsListdata.getList();
        List<ListBean> processedList = new ArrayList<>();
        for (ListBean bean : allList) {
            // The adapter reads name and image, so the server's nickname and headimage are copied
            // into those fields on the beans themselves.
            bean.setName(bean.getNickname());
            bean.setItemType(ITEM_TYPE_CONTENT);
            bean.setImage(bean.getHeadimage());
            processedList.add(bean);
        }
        if (starList != null && !starList.isEmpty()) {
            // Prepended at index 0, so these rows come before all friends.
            processedList.addAll(0, starList);
        }
        setNewData(processedList);
    }
    private void setNewData(List<ListBean> data) {
        // Posted to the UI thread; the adapter is set on the list again each time, after its data
        // is replaced.
        CommUtils.runOnUiThread(() -> {
            friendsFriendAdapter.setNewData(data);
            recy.setAdapter(friendsFriendAdapter);
        });
    }
}
