/*
 * Shows a paged list of followed users with pull-to-refresh, load-more and an unfollow action on
 * each row. Requests go out through mViewModel.getFocusListData with the page counter as a string,
 * and replies come back on the focusServiceKey bus event, where setFriendsListUI either replaces
 * the adapter data on page 0 or appends to it. The fields page, isRefresh and mPosition are shared
 * by the refresh listeners, the row click callback and the bus observers, so each reply is handled
 * against whatever values they hold when it arrives.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.app.repository.HttpConstants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FocusListEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FollowBean;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter.FriendsFocusAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;
import com.lannetro.soundscape.app.util.TomatoHeader;

import java.util.List;

public class FriendsFocusFragment extends AbstractCommonViewFragment<FollowViewModel> {
    private static final String TAG = "FriendsFocusFragment";
    private   RecyclerView recy;//列表
    private FriendsFocusAdapter focusAdapter;
    /**
     * Zero-based page sent to the view model. It is moved forward before a load-more request and
     * stepped back when that page comes back empty or null, so a failed load-more asks for the
     * same page next time.
     */
    private long page = 0;
    private ImageView iv_loads;
    private ObjectAnimator loadAnimator;
    private SmartRefreshLayout srl_social;
    private ImageView img_nodata;
    private TextView tv_nodata;
    /**
     * True only after a pull-to-refresh and false after a load-more. It picks finishRefresh or
     * finishLoadMore when a reply carries no rows. lazyLoad, onReVisible and the refresh event
     * leave it unchanged.
     */
    private boolean isRefresh;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_friends_focus;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
    }
    private void initViews() {
        recy = getViewById(R.id.recy);
        iv_loads = getViewById(R.id.iv_loads);
        srl_social = getViewById(R.id.srl_social);
        img_nodata= getViewById(R.id.img_nodata);
        tv_nodata= getViewById(R.id.tv_nodata);
        srl_social.setRefreshHeader(new TomatoHeader(getActivity()));
        srl_social.setRefreshFooter(new TomatoFooter(getActivity()));
        //加载更多
        srl_social.setEnableLoadMore(true);
        srl_social.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                isRefresh =false;
                initData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                isRefresh  = true;
                initData();
            }
        });
        // The adapter is created here but is only attached to the list once a reply with rows
        // arrives.
        focusAdapter = new FriendsFocusAdapter();
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        iv_loads.clearAnimation();
        iv_loads.setVisibility(View.VISIBLE);

        // Spins the loading icon without end (repeat -1), one turn per 3000 ms at constant speed.
        // Any reply from focusServiceKey, even null, hides it and cancels it.
        if (loadAnimator != null) {
            loadAnimator.cancel();
        }
        ObjectAnimator oa = ObjectAnimator.ofFloat(iv_loads, "rotation", 360);
        oa.setRepeatCount(-1);
        oa.setInterpolator(new LinearInterpolator());
        oa.setDuration(3000);
        loadAnimator = oa;
        oa.start();

        // Starting from page 0 makes the first reply replace the rows instead of appending to
        // them.
        page=0;
        initData();
    }
    /**
     * fragment从其它页面切回时刷新
     */
    @Override
    protected void onReVisible() {
        super.onReVisible();
        // Coming back to the page reloads from page 0 without the spinning icon.
        page=0;
        initData();
    }
    private void initData() {
        // The long is turned into a string, so page 2 is sent as "2".
        mViewModel.getFocusListData(page+"");

    }


    @Override
    public void pageReload() {

    }
    /**
     * Row index of the pending unfollow, or -1 when there is none. The click callback sets it
     * before unFollowUser and the followChange observer reads it, so a second click before the
     * first reply overwrites it.
     */
    private int mPosition = -1;
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // On a successful unfollow reply the row is marked is_follow 0 in place rather than
        // removed. mPosition is then cleared so a later reply does not touch that row again.
        LiveBus.getDefault().subscribe(mViewModel.followChange, BaseResponse.class).observe(this, baseResponse -> {
            if (baseResponse == null) return;
            if (baseResponse.getCode() == HttpConstants.RESP_OK_CODE) {
                if (mPosition != -1) {
                    focusAdapter.getData().get(mPosition).setIs_follow(0);
                    focusAdapter.notifyItemChanged(mPosition); // 仅刷新指定项，效率更高
                    mPosition = -1;
                }
            }
        });
        // Another screen can force a reload from page 0 by posting true on this key.
        LiveBus.getDefault().absSubscribe(CommonEventKey.REFRESH_FOUSE_RE, boolean.class).observe(this, aBoolean -> {
            if (aBoolean){
                page=0;
                initData();
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.focusServiceKey, FocusListEntity.class).observe(this, focusListEntity -> {
            // Any reply, with rows or without, ends the first-load spinner.
            if (loadAnimator != null) {
                loadAnimator.cancel();
                loadAnimator = null;
            }
            iv_loads.setVisibility(View.GONE);
            if (focusListEntity == null) {
                if (page == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    img_nodata.setVisibility(View.VISIBLE);
                    recy.setVisibility(View.GONE);
                }
                if (isRefresh) {
                    srl_social.finishRefresh();
                } else {
                    // Stepping the counter back means the failed page is asked for again on the
                    // next load-more, and the guard keeps it from going below 0.
                    if (page > 0) page--;
                    srl_social.finishLoadMore();
                }
            } else {
                setFriendsListUI(focusListEntity);
            }
        });
    }
    private void setFriendsListUI( FocusListEntity focusListEntity) {
        List<FollowBean> follow = focusListEntity.getFollow();
        // An empty page after page 0 keeps the rows already shown and only stops the footer; for
        // example, an empty page 3 sets page back to 2.
        if (follow.size() == 0) {
            // 数据为空，管理UI状态
            if (page == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
                img_nodata.setVisibility(View.VISIBLE);
                recy.setVisibility(View.GONE);
            }
            // 结束刷新/加载动画
            if (isRefresh) {
                srl_social.finishRefresh();
            } else {
                if (page > 0) page--;
                srl_social.finishLoadMore();
            }
        } else {
            // 数据不为空，更新UI和数据
            if (page == 0) {
                // Page 0 replaces the whole list, so a refresh drops the rows of later pages.
                focusAdapter.setNewData(follow);
                srl_social.finishRefresh();
            } else {
                focusAdapter.addData(follow);
                srl_social.finishLoadMore();
                srl_social.setEnableLoadMore(true);
            }
            // 公共UI更新
            recy.setVisibility(View.VISIBLE);
            // The adapter is attached the first time rows arrive; later replies only change its
            // data.
            if (recy.getAdapter() != focusAdapter) {
                recy.setAdapter(focusAdapter);
            }
            tv_nodata.setVisibility(View.GONE);
            img_nodata.setVisibility(View.GONE);
        }
        // The callback is installed again on each reply. It records the tapped row and asks the
        // view model to unfollow that user id, ignoring the type and the follow flag.
        focusAdapter.setCallback(new FriendsFocusAdapter.FollowClickCallback() {
            @Override
            public void onFollowClick(String user_id, String type, boolean _is_follow,int position) {
                mPosition = position;
                mViewModel.unFollowUser(user_id);
            }
        });
    }
}
