/*
 * Shows the current user's fans as a paged list with pull-to-refresh and load-more, fetched
 * through FollowViewModel.getFansListData. The page and isRefresh fields hold paging state shared
 * by the listeners, the LiveBus observers and setFriendsListUI. Refresh and reload reset page to
 * 0, load-more advances it, and an empty or failed load-more steps it back. A spinning loading
 * icon runs from lazyLoad until the first list reply arrives. When the adapter's callback fires
 * for a row, its position is kept in mPosition and followUser is called; the followChange observer
 * then marks that row as followed.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.app.repository.HttpConstants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.util.TomatoHeader;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FansListDataEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ListBeanEntity;
import com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter.FriendsFansAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;

import java.util.List;

public class FriendsFansFragment extends AbstractCommonViewFragment<FollowViewModel> {
    private static final String TAG = "FriendsFansFragment";
    private RecyclerView recy;
    private FriendsFansAdapter fansAdapter;
    private SmartRefreshLayout srl_social;
    /**
     * True only after a pull-to-refresh. lazyLoad and onReVisible leave it unchanged, so their
     * replies end the refresh layout in whichever mode ran last, which starts as load-more.
     */
    private boolean isRefresh;
    /**
     * Zero-based page index, sent as text. Page 0 decides whether results replace the list or are
     * appended to it.
     */
    private long page = 0;
    /**
     * The row waiting for a followUser reply, or -1 when no reply is pending.
     */
    private int mPosition = -1;
    private ImageView iv_loads;
    private ObjectAnimator loadAnimator;
    private ImageView img_nodata;
    private TextView tv_nodata;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();

    }

    private void initViews() {
        recy = (RecyclerView) getViewById(R.id.recy);
        iv_loads = (ImageView) getViewById(R.id.iv_loads);
        srl_social = (SmartRefreshLayout) getViewById(R.id.srl_social);
        img_nodata =  (ImageView) getViewById(R.id.img_nodata);
        tv_nodata =  (TextView) getViewById(R.id.tv_nodata);
        srl_social.setRefreshHeader(new TomatoHeader(getActivity()));
        srl_social.setRefreshFooter(new TomatoFooter(getActivity()));
        srl_social.setEnableLoadMore(true);
        srl_social.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. The result handlers undo this when the
                // page comes back empty or null, so the next load-more asks for the same page.
                // Example: at page 1, a load-more requests page 2; an empty reply sets page back
                // to 1.
                page++;
                isRefresh = false;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                isRefresh = true;
                initData();
            }
        });
        // The adapter is created here but attached to the RecyclerView only when the first
        // non-empty page arrives in setFriendsListUI.
        fansAdapter = new FriendsFansAdapter();
        recy.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    @Override
    protected void onReVisible() {
        super.onReVisible();
        page = 0;
        initData();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_friends_fans;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        iv_loads.clearAnimation();
        iv_loads.setVisibility(View.VISIBLE);
        if (loadAnimator != null) {
            loadAnimator.cancel();
        }
        // Rotates the icon to 360 degrees every 3 seconds, repeating forever at a linear rate. Any
        // earlier animator is cancelled above, so only one runs.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_loads, "rotation", 360);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000);
        loadAnimator = animator;
        animator.start();
        page = 0;
        initData();
    }

    private void initData() {
        // The second argument is the fixed string "1". The page is turned into text by
        // concatenation.
        mViewModel.getFansListData("" + page, "1");
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A true posted on REFRESH_FANS_RE reloads page 0; false is ignored.
        LiveBus.getDefault().absSubscribe(CommonEventKey.REFRESH_FANS_RE, boolean.class).observe(this, aBoolean -> {
            if (aBoolean) {
                page = 0;
                initData();
            }
        });
        LiveBus.getDefault().absSubscribe(mViewModel.getFansListData, FansListDataEntity.class)
                .observe(this, fansListDataEntity -> {
                    // The loader stops on the first reply, null or not. It is cleared so a later
                    // lazyLoad starts a fresh one.
                    if (loadAnimator != null) {
                        loadAnimator.cancel();
                        loadAnimator = null;
                    }
                    iv_loads.setVisibility(View.GONE);
                    if (fansListDataEntity == null) {
                        // The empty placeholder replaces the list only when page 0 fails. A failed
                        // later page keeps the rows already shown.
                        if(page==0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                            img_nodata.setVisibility(View.VISIBLE);
                            recy.setVisibility(View.GONE);
                        }
                        if (isRefresh) {
                            srl_social.finishRefresh();
                        } else {
                            // Undoes the increment made in onLoadMore, so a retry requests the
                            // same page.
                            if (page > 0) page--;
                            srl_social.finishLoadMore();
                        }
                        return;
                    }
                    setFriendsListUI(fansListDataEntity);
                });
        LiveBus.getDefault().absSubscribe(mViewModel.followChange, BaseResponse.class)
                .observe(this, data -> {
                    // Only an OK reply with a remembered row changes anything. mPosition is reset
                    // afterwards, so later posts on followChange are ignored until the callback
                    // records another row.
                    if (data == null) return;
                    if (data.getCode() == HttpConstants.RESP_OK_CODE && mPosition != -1) {
                        fansAdapter.getData().get(mPosition).setIs_follow(1);
                        fansAdapter.notifyItemChanged(mPosition);
                        mPosition = -1;
                    }

                });
    }

    private void setFriendsListUI(FansListDataEntity fansListDataEntity) {
        List<ListBeanEntity> list = fansListDataEntity.getList();
        // getList() must be non-null here. An empty list is handled the same way as a null reply.
        if (list.size() == 0) {
            if(page==0) {
                tv_nodata.setVisibility(View.VISIBLE);
                img_nodata.setVisibility(View.VISIBLE);
                recy.setVisibility(View.GONE);
            }
            if (isRefresh) {
                srl_social.finishRefresh();
            } else {
                if (page > 0) page--;
                srl_social.finishLoadMore();
            }
        } else {
            if (page == 0) {
                // Page 0 replaces the adapter contents. Later pages append and re-enable
                // load-more.
                fansAdapter.setNewData(list);
                srl_social.finishRefresh();
            } else {
                fansAdapter.addData(list);
                srl_social.finishLoadMore();
                srl_social.setEnableLoadMore(true);
            }
            recy.setVisibility(View.VISIBLE);
            // The adapter is attached only once, the first time rows exist.
            if (recy.getAdapter() != fansAdapter) {
                recy.setAdapter(fansAdapter);
            }
            tv_nodata.setVisibility(View.GONE);
            img_nodata.setVisibility(View.GONE);
        }
        // The callback is set again on every non-null reply. It records the row so the
        // followChange observer knows which item to mark as followed.
        fansAdapter.setCallback((userId, userName, follow, position) -> {
            mPosition = position;
            mViewModel.followUser(userId);
        });
    }

    @Override
    public void pageReload() {

    }


}
