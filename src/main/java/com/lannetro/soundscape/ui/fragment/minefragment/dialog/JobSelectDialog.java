/*
 * A two-pane occupation picker, with a list of categories on the left and a three-column grid of
 * that category's job names on the right. The constructor builds both lists and requests the job
 * list from the view model. initObserve then fills the panes when the list arrives on the view
 * model's getJobList channel, preloading the first category's children. Confirming posts the
 * chosen name on the "select_job" channel and closes the dialog; a "不限" entry is replaced by its
 * category's name.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.MyDialogFragment;
import com.lannetro.soundscape.data.entity.JobListEntity;
import com.lannetro.soundscape.dialog.ToastUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.ui.activity.home.mine.MineViewModel;
import com.lannetro.soundscape.ui.adpter.JobLeftAdapter;
import com.lannetro.soundscape.ui.adpter.JobRightAdapter;
import com.lannetro.soundscape.utils.AppUtils;

import java.util.List;

public class JobSelectDialog {

    static public class Builder extends MyDialogFragment.Builder<Builder> {
        private RecyclerView rvLeft;
        private RecyclerView rvRight;
        private RoundLinearLayout roundLinearLayout;

        private JobLeftAdapter leftAdapter;
        private JobRightAdapter rightAdapter;
        /**
         * The chosen right-hand job is null until an item is tapped, and it is reset whenever the
         * category changes.
         */
        private String result;

        private Activity mActivity;
        private MineViewModel mViewModel;

        public Builder(FragmentActivity fragmentActivity, MineViewModel mViewModel) {
            super(fragmentActivity);
            this.mActivity = fragmentActivity;
            this.mViewModel = mViewModel;

            setContentView(R.layout.activity_job_select);
            initView();
            initListener();
            initObserve();
        }

        private void initView() {
            rvLeft = (RecyclerView) findViewById(R.id.rv_job_left);
            rvRight = (RecyclerView) findViewById(R.id.rv_job_right);
            roundLinearLayout = (RoundLinearLayout) findViewById(R.id.rl_sut);


            rvLeft.setLayoutManager(new LinearLayoutManager(mActivity));
            rvRight.setLayoutManager(new GridLayoutManager(mActivity, 3));
            leftAdapter = new JobLeftAdapter();
            leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    leftAdapter.setSelectPosi(position);
                    // Clearing here keeps a job picked under the previous category from being
                    // confirmed under the new one.
                    result = null;
                    JobListEntity item = (JobListEntity) adapter.getData().get(position);
                    rightAdapter.setNewData(item.getChildren());
                }
            });
            rvLeft.setAdapter(leftAdapter);

            rightAdapter = new JobRightAdapter();
            rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Right-hand items are plain strings. result is cleared when the category
                    // changes.
                    result = rightAdapter.getData().get(position);
                    rightAdapter.setSelectPosi(position);
                }
            });
            roundLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String job = leftAdapter.getSelectJob();
                    // If nothing is chosen yet in the current category, a toast is shown and the
                    // dialog stays open.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.showToast("请选择职业～！");
                        return;
                    }
                    // For the "不限" entry, the category name from the left adapter is posted
                    // instead of the entry's own text.
                    if (TextUtils.equals("不限", result)) {
                        LiveBus.getDefault().absPostEvent("select_job", job);
                    } else {
                        LiveBus.getDefault().absPostEvent("select_job", result);
                    }
                    getDialog().dismiss();
                }
            });
            rvRight.setAdapter(rightAdapter);
            // The request is sent here, before initObserve subscribes, and the panes are filled
            // only when the result reaches the observer.
            mViewModel.getJobList();
        }

        protected void initListener() {

        }

        protected void initObserve() {
            LifecycleOwner lifecycleOwner = AppUtils.getLifecycleOwner(mActivity);
            // Without a lifecycle owner no subscription is made, and the panes stay empty.
            if (lifecycleOwner != null) {
                LiveBus.getDefault().absSubscribe(mViewModel.getJobList, List.class)
                        .observe(lifecycleOwner, jobList->{
                            // The raw list goes straight to the left adapter. The element check
                            // below guards the cast before the first category's children are read,
                            // so an empty or null list leaves the right pane unchanged.
                            leftAdapter.setNewData(jobList);
                            if (jobList != null && jobList.size() > 0 && jobList.get(0) instanceof JobListEntity) {
                                rightAdapter.setNewData((((JobListEntity) jobList.get(0)).getChildren()));
                            }
                        });
            }
        }
    }
}
