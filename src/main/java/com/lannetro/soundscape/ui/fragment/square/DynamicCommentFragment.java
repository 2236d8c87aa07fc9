/*
 * Shows the comments on one post, fetched a page at a time through SquareViewModel. Each response
 * comes back on the LiveBus key getDynamicCommentList and is merged in setDynamicList: page 0
 * replaces the list, and later pages are appended. Load-more raises page, and only refreshHandler
 * sets it back to 0; detail-refresh, successful-delete and praise events each schedule that reset
 * 800 ms later. A tap posts the comment as the reply target. A long press opens an action dialog
 * whose delete option is offered only for the current user's own comments.
 */
package com.lannetro.soundscape.ui.fragment.square;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.lannetro.soundscape.dialog.BottomOtherJubaoDialog;
import com.lannetro.soundscape.dialog.DialogDynamicDeatilDialog;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.CommentsAdapter;
import com.lannetro.soundscape.ui.fragment.square.entity.DynamicCommentListEntity;
import com.lannetro.soundscape.ui.model.SquareViewModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicCommentFragment extends AbsLifecycleFragment<SquareViewModel> {


    /**
     * These argument keys are shared by getInstance and initBundle.
     */
    private final static String AUTHOR_ID = "authorId";
    private final static String DYNAMIC_ID = "dynamicId";
    private String mDynamicId;
    private String mAuthorId;
    private RecyclerView rv;
    private FrameLayout flState;
    private SmartRefreshLayout srl;
    private CommentsAdapter commentsAdapter;
    /**
     * Holds the comment last tapped or long-pressed. The dialog callbacks read this field, so a
     * later tap before the dialog acts replaces it.
     */
    private DynamicCommentListEntity mDynamicCommentListEntity;
    /**
     * Zero-based index of the last requested page. It goes up by one per load-more and returns to
     * 0 only in refreshHandler.
     */
    private int page = 0;


    public static DynamicCommentFragment getInstance(String dynamicId, String authorId){
        Bundle bundle = new Bundle();
        bundle.putString(DYNAMIC_ID, dynamicId);
        bundle.putString(AUTHOR_ID, authorId);
        DynamicCommentFragment dynamicCommentFragment = new DynamicCommentFragment();
        dynamicCommentFragment.setArguments(bundle);

        return dynamicCommentFragment;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dynamic_detail_vplist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initBundle must run before initData, which sends the first request with mDynamicId and
        // gives mAuthorId to the adapter.
        initBundle();
        initView();
        initData();
        initEvent();
    }


    private void initBundle(){
        Bundle bundle = getArguments();
        // Without arguments, both ids stay null and are passed on as null.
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
        commentsAdapter = new CommentsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(commentsAdapter);
        commentsAdapter.setAuthorId(mAuthorId);
        // Pull-to-refresh is off. A fresh first page comes only from refreshHandler resetting page to 0.
        srl.setEnableRefresh(false);
        srl.setRefreshFooter(new TomatoFooter(getContext()));
        // page is raised before the request so that setDynamicList appends the response. For
        // example, after pages 0 and 1 have loaded, a pull sends page 2.
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            mViewModel.getDynamicCommentList(mDynamicId, page);
        });
        // This first request is for page 0, so its result replaces the adapter's data.
        mViewModel.getDynamicCommentList(mDynamicId, page);
    }

    private void initEvent(){
        //回复
        commentsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Posts the tapped comment on EVENT_DETAIL_REPLAY as the reply target.
            mDynamicCommentListEntity = (DynamicCommentListEntity)adapter.getItem(position);
            LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_DETAIL_REPLAY, mDynamicCommentListEntity);
        });

        //长按一级评论
        commentsAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            mDynamicCommentListEntity = (DynamicCommentListEntity)adapter.getItem(position);
            // The comment's uid is compared with the signed-in user's uid; a match builds the
            // dialog with its delete option.
            DialogDynamicDeatilDialog dynamicDeatilDialog;
            //自己评论的 显示删除
            if (TextUtils.equals(mDynamicCommentListEntity.getUid(), AppMemContext.getUserEntiry().getUid()))
                dynamicDeatilDialog = new DialogDynamicDeatilDialog(getContext(), true);
            else
                dynamicDeatilDialog = new DialogDynamicDeatilDialog(getContext(), false);
            dynamicDeatilDialog.setOnCallback(new DialogDynamicDeatilDialog.SetOnCallback() {
                @Override
                public void onReplyClick() {
                    // Re-reads the row at the captured position when Reply is chosen, then posts
                    // it the same way a tap does.
                    mDynamicCommentListEntity = (DynamicCommentListEntity)adapter.getItem(position);
                    LiveBus.getDefault().absPostEvent(UserEventUtil.EVENT_DETAIL_REPLAY, mDynamicCommentListEntity);
                }

                @Override
                public void onDeleteClick() {
                    // The delete request is sent only when the comment id is not the empty string.
                    // A true result on delCommentKey then schedules the reload.
                    if(!TextUtils.equals(mDynamicCommentListEntity.getCommentid(), "")){
                        //删除一级评论
                        mViewModel.delComment(0, mDynamicCommentListEntity.getCommentid());
                    }
                }

                @Override
                public void onReportClick() {
                    BottomOtherJubaoDialog bottomOtherJubaoDialog = new BottomOtherJubaoDialog(getContext(), mDynamicId, mDynamicCommentListEntity.getCommentid(), "");
                    // Zero decor padding, MATCH_PARENT width and bottom gravity together make the
                    // report dialog a full-width sheet at the bottom.
                    bottomOtherJubaoDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                    Window window = bottomOtherJubaoDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    bottomOtherJubaoDialog.getWindow().setAttributes(lp);
                    bottomOtherJubaoDialog.getWindow().setGravity(Gravity.BOTTOM);
                    bottomOtherJubaoDialog.show();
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
        // The subscription uses the raw List class, so the elements are treated as
        // DynamicCommentListEntity only inside setDynamicList.
        LiveBus.getDefault().absSubscribe(mViewModel.getDynamicCommentList, List.class).observe(this, dynamicCommentListEntityList -> setDynamicList(dynamicCommentListEntityList));
        //详情评论刷新状态
        LiveBus.getDefault().absSubscribe(UserEventUtil.EVENT_DETAIL_REFRESH, Integer.class).observe(this, integer -> {
            // The reload waits 800 ms. Messages are not merged, so two events within that window
            // cause two page-0 reloads.
            Message message = refreshHandler.obtainMessage();
            message.what = 1;
            refreshHandler.sendMessageDelayed(message, 800);
        });

        //删除评论
        LiveBus.getDefault().absSubscribe(mViewModel.delCommentKey, Boolean.class).observe(this, aBoolean -> {
            // A false result leaves the list unchanged.
            if(aBoolean){
                Message message = refreshHandler.obtainMessage();
                message.what = 1;
                refreshHandler.sendMessageDelayed(message, 800);
            }
        });

        //评论点赞
        LiveBus.getDefault().absSubscribe(mViewModel.addPraise, String.class).observe(this, s -> {
            Message message = refreshHandler.obtainMessage();
            message.what = 1;
            refreshHandler.sendMessageDelayed(message, 800);
        });
    }

    /**
     * 动态评论信息
     */
    private void setDynamicList(List<DynamicCommentListEntity> list){
        //告诉动态详情是否有评论
        LiveBus.getDefault().absPostEvent(CommonEventKey.DYNAMIC_COMMENT, true);

        // DYNAMIC_COMMENT has already been posted as true for every response, including an empty
        // one. The method stops here if srl was never bound.
        if(srl == null)
            return;
        if(list == null)
            list = new ArrayList<>();
        // Page 0 replaces the data, so an empty first page clears the old rows. Later pages are
        // appended, and an empty page adds nothing.
        if(page == 0) {
            if (list.size() > 0) {
                commentsAdapter.setNewData(list);
            } else {
                commentsAdapter.setNewData(new ArrayList<>());
            }
        }else{
            commentsAdapter.addData(list);
        }
        // Ends the load-more spinner whether or not rows came back.
        srl.finishLoadMore();

        loadEnd();
    }



    /**
     * 刷新处理
     */
    private Handler refreshHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Only what == 1 is acted on. Returning false lets the Handler's own handleMessage run
            // as well.
            if(msg.what == 1){
                page = 0;
                mViewModel.getDynamicCommentList(mDynamicId, page);
            }
            return false;
        }
    });


    @Override
    public void onDestroy() {
        // Drops pending delayed reloads so none reach the view model after destroy.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Rebuilds the state overlay: it is emptied on each call and gets the placeholder view only
     * when the adapter holds zero rows.
     */
    private void loadEnd(){
        if(commentsAdapter == null|| flState == null)
            return;

        flState.removeAllViews();

        if(commentsAdapter.getData().size() == 0){
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_not_data2, null);
            TextView tvContent = view.findViewById(R.id.tvContent);
            tvContent.setText("期待你的首条评论~");
            flState.addView(view);
        }
    }
}
