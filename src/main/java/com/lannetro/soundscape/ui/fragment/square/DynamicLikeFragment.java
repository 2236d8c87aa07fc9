/*
 * Shows the users who liked one post, paged the same way as the comment list: page 0 replaces the
 * adapter's data, later pages are appended, and load-more raises page. Requests go through
 * SquareViewModel.getPraiseList with a first argument of 0, and results return on the LiveBus key
 * praiseList. A detail-refresh event resets to page 0 at once and clears the rows first. A long
 * press opens the same action dialog used for comments, but only its reply option does anything.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment;
import com.lannetro.soundscape.app.util.TomatoFooter;
import com.lannetro.soundscape.app.widget.CommonEventKey;
import com.lannetro.soundscape.comm.UserEventUtil;
import com.lannetro.soundscape.dialog.DialogDynamicDeatilDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.GiveLikeAdapter;
import com.lannetro.soundscape.ui.fragment.square.entity.PraiseListEntity;
import com.lannetro.soundscape.ui.model.SquareViewModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicLikeFragment extends AbsLifecycleFragment<SquareViewModel> {


    private final static String AUTHOR_ID = "authorId";
    private final static String DYNAMIC_ID = "dynamicId";
    private String mDynamicId;
    private String mAuthorId;
    private RecyclerView rv;
    private FrameLayout flState;
    private SmartRefreshLayout srl;
    private GiveLikeAdapter giveLikeAdapter;

    /**
     * Zero-based index of the last requested page. Load-more raises it, and the detail-refresh
     * event resets it.
     */
    private int page = 0;


    public static DynamicLikeFragment getInstance(String dynamicId, String authorId){
        Bundle bundle = new Bundle();
        bundle.putString(DYNAMIC_ID, dynamicId);
        bundle.putString(AUTHOR_ID, authorId);
        DynamicLikeFragment dynamicLikeFragment = new DynamicLikeFragment();
        dynamicLikeFragment.setArguments(bundle);

        return dynamicLikeFragment;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dynamic_detail_vplist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Arguments are read before initData uses them for the first request and the adapter's
        // author id.
        initBundle();
        initView();
        initData();
        initEvent();
    }


    private void initBundle(){
        Bundle bundle = getArguments();
        if(bundle != null) {
            mDynamicId = bundle.getString(DYNAMIC_ID);
            mAuthorId = bundle.getString(AUTHOR_ID);
        }
    }

    private void initView(){
        rv = getViewById(R.id.rv);
        flState  = getViewById(R.id.fl_state);
        srl  = getViewById(R.id.srl);
    }


    private void initData(){
        giveLikeAdapter = new GiveLikeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setAdapter(giveLikeAdapter);
        rv.setLayoutManager(linearLayoutManager);
        giveLikeAdapter.setAuthorId(mAuthorId);
        srl.setRefreshFooter(new TomatoFooter(getContext()));
        srl.setEnableRefresh(false);
        // page is raised before the request so the response is appended. For example, after page 0
        // a pull sends page 1.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mViewModel.getPraiseList(0, mDynamicId, page);
        });

        mViewModel.getPraiseList(0, mDynamicId, page);
    }

    private void initEvent(){
        giveLikeAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            PraiseListEntity mPraiseListEntity = (PraiseListEntity)adapter.getItem(position);
            DialogDynamicDeatilDialog dynamicDeatilDialog;
            // getUid() is turned into a string with +"" so it can be compared as text with the
            // signed-in user's uid. A match enables the dialog's delete option, whose callback
            // here is empty.
            if (TextUtils.equals(mPraiseListEntity.getUid()+"", AppMemContext.getUserEntiry().getUid()))
                dynamicDeatilDialog = new DialogDynamicDeatilDialog(getContext(), true);
            else
                dynamicDeatilDialog = new DialogDynamicDeatilDialog(getContext(), false);
            dynamicDeatilDialog.setOnCallback(new DialogDynamicDeatilDialog.SetOnCallback() {
                @Override
                public void onReplyClick() {
                    // Posts the liker's entry on the reply event.
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_DETAIL_REPLAY, mPraiseListEntity);
                }

                @Override
                public void onDeleteClick() {

                }

                @Override
                public void onReportClick() {

                }

                @Override
                public void onCancelClick() {

                }
            });
            dynamicDeatilDialog.show();
            // Returning true consumes the long press.
            return true;
        });
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();

        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_DETAIL_REFRESH, Integer.class).observe(this, integer -> {
            // Unlike the comment list, there is no delay: page is reset and the rows are cleared
            // at once. The list stays blank until the new first page arrives.
            page = 0;
            giveLikeAdapter.setNewData(new ArrayList<>());
            mViewModel.getPraiseList(0, mDynamicId, page);
        });

        // The subscription uses the raw List class, so the elements are treated as
        // PraiseListEntity only inside setPraiseList.
        LiveBus.getDefault().absSubscribe(mViewModel.praiseList, List.class).observe(this, list -> setPraiseList(list));

    }


    /**
     * 点赞的人信息
     */
    private void setPraiseList(List<PraiseListEntity> list){
        //通知动态详情头部
        LiveBus.getDefault().absPostEvent(CommonEventKey.DYNAMIC_COMMENT, true);

        // DYNAMIC_COMMENT has already been posted as true for every response. The method stops if
        // the adapter has not been created.
        if(giveLikeAdapter == null)
            return;
        if(list == null)
            list = new ArrayList<>();
        // Page 0 replaces the data, so an empty first page leaves no rows. Later pages are
        // appended.
        if(page == 0) {
            if (list.size() > 0){
                giveLikeAdapter.setNewData(list);
            }else {
                giveLikeAdapter.setNewData(new ArrayList<>());
            }
        } else {
            giveLikeAdapter.addData(list);
        }
        // Ends the load-more spinner whether or not rows came back.
        srl.finishLoadMore();
        loadEnd();
    }



    /**
     * The overlay is emptied on each call and gets the placeholder view only when the adapter
     * holds zero likes.
     */
    private void loadEnd(){
        if(giveLikeAdapter == null|| flState == null)
            return;

        flState.removeAllViews();

        if(giveLikeAdapter.getData().size() == 0){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_not_data2, null);
            TextView tvContent = view.findViewById(R.id.tvContent);
            tvContent.setText("期待你的首个点赞~~");
            flState.addView(view);
        }
    }
}
