/*
 * Shows a paged list of notices of one type, fetched through NoticeListViewModel and drawn by
 * NoticeListAdapter3. The type is stored in the fragment arguments by newInstance and read back in
 * getIntentData. It is then sent with the current page on every fetch. Pull-to-refresh resets
 * mPage to 0 and load-more advances it, and the list observer uses mPage to decide between
 * replacing and appending rows. Follow, unfollow and block events from LiveBus either update the
 * item saved in memCacheItem or reload page 0. Click handlers run checkItemDelete before opening
 * detail screens.
 */
package com.lannetro.soundscape.ui.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.Im.PushMsgHandleManager;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseDialog;
import com.lannetro.soundscape.app.base.BaseResponse;
import com.lannetro.soundscape.app.view.AnimUtils;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.dialog.Message2Dialog;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.NoticeListAdapter3;
import com.lannetro.soundscape.ui.fragment.message.entity.NoticeHistoryEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.NoticeListOnClickListener3;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.AbstractCommonViewFragment;
import com.lannetro.soundscape.ui.fragment.square.userdatalis.UserDetailsActivity;
import com.lannetro.soundscape.ui.model.NoticeListViewModel;
import com.lannetro.soundscape.utils.UiUtil;

import java.util.List;

/**
 * 通知列表
 */
public class NoticeListFragment3 extends AbstractCommonViewFragment<NoticeListViewModel>
        implements NoticeListOnClickListener3 {

    private static final String TAG = "NoticeListFragment3";
    private NoticeListAdapter3 mAdaper;
    private RecyclerView mNoticeListRv;
    private ImageView mIvLoad;
    /**
     * Argument key under which newInstance stores the notice type and getIntentData reads it back.
     */
    public static String KEY_TYPE = "key_type";
    /**
     * Notice type sent with every getNoticeList call and also handed to the adapter.
     */
    public int mType;
    /**
     * Keeps the type in the arguments Bundle rather than a constructor field, so Android restores
     * it when it recreates the fragment.
     */
    public static NoticeListFragment3 newInstance(int type) {
        Bundle args = new Bundle();
        NoticeListFragment3 fragment = new NoticeListFragment3();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.im_notice_list_fragment3;
    }

    @Override
    protected void getIntentData(Bundle b) {
        super.getIntentData(b);
        // getInt returns 0 when the key is absent, so a fragment built without newInstance fetches
        // type 0.
        mType = b.getInt(KEY_TYPE);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        initNoticeRecylerView();
        mIvLoad = getViewById(R.id.iv_loads);
        // The rotation keeps running until the first list result reaches the observer, which
        // clears it and hides the view.
        mIvLoad.setAnimation(AnimUtils.getRotateAnimation(getActivity()));
        PushMsgHandleManager.getInstance().cancelInteractNotification(getContext());
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first fetch uses whatever mPage holds at this point.
        initData();
    }

    private void initData() {
        mViewModel.getNoticeList(mPage, mType);
    }

    private void initNoticeRecylerView() {
        mSmartRefreshLayout = getViewById(R.id.srl_notice);
        initSmartRefreshLayout(getActivity(), mSmartRefreshLayout);
        // Refresh restarts paging at 0, so the observer clears the old rows before adding the new
        // page.
        mSmartRefreshLayout.setOnRefreshListener((refreshlayout) -> {
            mPage = 0;
            mViewModel.getNoticeList(mPage, mType);
        });
        mSmartRefreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            // The page is advanced before the request, so the observer sees a non-zero mPage and
            // appends; after two load-more pulls mPage is 2 and a 10-item result goes after the
            // existing rows.
            mPage++;
            mViewModel.getNoticeList(mPage, mType);
        });

        mNoticeListRv = getViewById(R.id.rv_notice_list);
        mAdaper = new NoticeListAdapter3();
        mAdaper.setOnClickListener(this);
        mAdaper.setType(mType);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mNoticeListRv.setLayoutManager(manager);
        mNoticeListRv.setAdapter(mAdaper);

    }

    @Override
    public void pageReload() {

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each result is handled according to mPage when it arrives: page 0 clears the adapter and
        // ends the refresh, and any later page ends load-more and appends. A null list only stops
        // the spinner and leaves both refresh states unfinished.
        registerSubscriber(mViewModel.mEkNoticeList, List.class)
                .observe(this, new Observer<List>() {
                    @Override
                    public void onChanged(List list) {
                        mIvLoad.clearAnimation();
                        mIvLoad.setVisibility(View.GONE);
                        if (list != null) {
                            if (mPage == 0) {// 第一页设置空布局
                                if (list.isEmpty()) {
                                    // The empty view is set before the data is cleared, so an
                                    // empty first page shows the no-message text instead of a
                                    // blank list.
                                    setEmptyViewNew(mAdaper, mNoticeListRv, getResources().getString(R.string.im_notice_no_message));
                                }
                                mAdaper.getData().clear();
                                mSmartRefreshLayout.finishRefresh();
                            } else {
                                mSmartRefreshLayout.finishLoadMore();
                            }
                            mAdaper.addData(list);
                        }
                    }
                });
        // Follow result: -1 is skipped, and any other value is written to the item saved by
        // onReFollowClick before the whole list is redrawn. When fewer than 8 items are visible, a
        // full refresh also runs.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_ADD_FOLLOW, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != -1 && memCacheItem != null) {
                    memCacheItem.setIs_follow(integer);
                    mAdaper.notifyDataSetChanged();
                    if (UiUtil.getVisableItem(mNoticeListRv) < 8)
                        mSmartRefreshLayout.autoRefresh();
                }
            }
        });
        // Unfollow result: any non-null response sets the saved item's follow state to 0, with the
        // same redraw and refresh rule as the follow event.
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_CANCEL_FOLLOW, BaseResponse.class).observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse response) {
                if (response != null && memCacheItem != null) {
                    memCacheItem.setIs_follow(0);
                    mAdaper.notifyDataSetChanged();
                    if (UiUtil.getVisableItem(mNoticeListRv) < 8)
                        mSmartRefreshLayout.autoRefresh();
                }
            }
        });

        // Block results from these three events all reload from page 0, because block state
        // decides what checkItemDelete allows.
        LiveBus.getDefault().absSubscribe(CommEventUtil.COMMON_EVENT_BLACK_RESULT, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mPage = 0;
                initData();
            }
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_SET_BLACK_RESULT_MI_SYN, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mPage = 0;
                initData();
            }
        });
        LiveBus.getDefault().absSubscribe(CommEventUtil.EVENT_SET_BLACK_RESULT_DIALOG_SYN, Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mPage = 0;
                initData();
            }
        });
    }

    @Override
    public void onReFollowClick(NoticeHistoryEntity entity) {
        this.memCacheItem = entity;
        if (entity.getIs_follow() == 1) {
            showCancelFollowDialog(entity.getUser());
        } else
            CcProxy.addFollow(entity.getUser().getFrom_uid(), CommEventUtil.EVENT_ADD_FOLLOW);
    }

    /**
     * Null until the first follow-button click; both follow observers do nothing while it is null.
     */
    NoticeHistoryEntity memCacheItem = null;

    @Override
    public void onItemClick(NoticeHistoryEntity item) {
        // Type 5 notices ignore item clicks. Type 1 opens the sender's dynamics with no delete or
        // block check. Any other type opens the dynamic detail only if checkItemDelete passes,
        // passing 1 when this list's type is 2 and 0 otherwise.
        if (item.getNotice_type() == 5)
            return;
        if (item.getNotice_type() == 1) {
            CcProxy.startPersonDynamic(item.getUser().getFrom_uid());
        } else {
            if (!checkItemDelete(item))
                CcProxy.startDynamicDetail(String.valueOf(item.getDynamic_id()), mType == 2 ? 1 : 0);
        }
    }

    @Override
    public void onHeadImgClick(NoticeHistoryEntity item) {
        // The profile intent gets 1 when the item passes checkItemDelete and 0 when it is deleted
        // or blocked; in the second case a toast is also shown.
        if (!checkItemDelete(item))
            startActivity(UserDetailsActivity.getStartIntent(getContext(), item.getUser().getFrom_uid(), 1));
        else
            startActivity(UserDetailsActivity.getStartIntent(getContext(), item.getUser().getFrom_uid(), 0));
    }

    @Override
    public void onMediaClick(NoticeHistoryEntity item) {
        // Opens the same detail screen as onItemClick, with the same mapping from mType to 1 or 0.
        if (!checkItemDelete(item))
            CcProxy.startDynamicDetail(String.valueOf(item.getDynamic_id()), mType == 2 ? 1 : 0);
    }

    @Override
    public void onReplayComment(NoticeHistoryEntity item) {
        if (!checkItemDelete(item))
            CcProxy.startDynamicDetail(String.valueOf(item.getDynamic_id()), mType == 2 ? 1 : 0);
    }

    private void initTitleBar() {

    }

    /**
     * Confirm only sends the unfollow request; the list row changes when an EVENT_CANCEL_FOLLOW
     * event arrives.
     */
    public void showCancelFollowDialog(NoticeHistoryEntity.NoticeUserEntity user) {
        new Message2Dialog.Builder(getActivity())
                // 标题可以不用填写
                .setTitle(null).setHighlight(true).setHighlighText("@" + user.getFrom_nickname())
                .setMessage(getContext().getString(R.string.room_live_user_info_dialog_message, user.getFrom_nickname()))
                .setCancel(getContext().getString(R.string.common_cancel))
                .setAutoDismiss(true)
                .setConfirm(getContext().getString(R.string.common_confirm))
                .setListener(new Message2Dialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        CcProxy.cancelFollow(user.getFrom_uid());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows one toast and returns true for the first match, checked in this order: deleted
     * dynamic, deleted comment, is_black, then is_black_from. For example, with both delete flags
     * 0, is_black 0 and is_black_from 2, it reaches the last check and reports being blocked by
     * that user. It returns false only when none of these values match.
     */
    public boolean checkItemDelete(NoticeHistoryEntity model) {
        if (model.getDynamic_delete() == 1 || model.getDynamic_commont_delete() == 1) {
            if (model.getDynamic_delete() == 1) {

                ToastUtil.showToast("该动态已删除");
                return true;
            }
            if (model.getDynamic_commont_delete() == 1) {
                ToastUtil.showToast("该评论已删除");
                return true;
            }
        }
//        1: to用户拉黑, 2: from用户被拉黑, 3: 双方拉黑
        if (model.getIs_black() == 1 || model.getIs_black() == 3) {
            ToastUtil.showToast("您已拉黑该用户，不能进行评论及回复");
            return true;
        }
        if (model.getIs_black() == 2) {
            ToastUtil.showToast("您已被动态发布者拉黑，不能在该动态下评论及回复");
            return true;
        }

//        1: from用户拉黑, 2：to用户被拉黑
        if (model.getIs_black_from() == 1 || model.getIs_black_from() == 3) {
            ToastUtil.showToast("您已拉黑该用户，不能进行评论及回复");
            return true;
        }
        if (model.getIs_black_from() == 2) {
            ToastUtil.showToast("您已被该用户拉黑，不能进行评论及回复");
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
