/*
 * Shows who grabbed one lucky bag, using a result passed in through the constructor. initView
 * pulls the grab list and counts from that entity once and fills the adapter. Nothing reloads them
 * later. A grab count of zero or less swaps the list for a no-data label.
 */
package com.lannetro.soundscape.ui.room.roomdialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.BaseCommonDialog;
import com.lannetro.soundscape.ui.room.roomadapter.ARedEnvelopeRobDetailDialogAdapter;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeRobDetailEntity;

import java.util.List;

/**
 * 功能：房间内抢福袋详情
 */
public class ARedEnvelopeRobDetailDialog extends BaseCommonDialog {
    private static final String TAG = "ARedEnvelopeRobDetailDialog";

    /**
     * The empty-state label, shown in place of the list when nobody has grabbed.
     */
    private TextView no_data;

    private RecyclerView rvRedEnvelopeRobDetail;
    private ARedEnvelopeRobDetailDialogAdapter mARedEnvelopeRobDetailDialogAdapter;

    private Activity mActivity;
    private ARedEnvelopeRobDetailEntity mARedEnvelopeRobDetailEntity;

    public ARedEnvelopeRobDetailDialog(Activity activity, ARedEnvelopeRobDetailEntity aRedEnvelopeRobDetailEntity) {
        super(activity);
        this.mActivity = activity;
        // The entity must not be null; initView calls getData on it without a check.
        this.mARedEnvelopeRobDetailEntity = aRedEnvelopeRobDetailEntity;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_red_envelope_rob_detail;
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    protected void initView() {
        super.initView();

        no_data = findViewById(R.id.no_data);

        rvRedEnvelopeRobDetail = findViewById(R.id.rv_red_envelope_rob_detail);
        rvRedEnvelopeRobDetail.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mARedEnvelopeRobDetailDialogAdapter = new ARedEnvelopeRobDetailDialogAdapter(mActivity);
        rvRedEnvelopeRobDetail.setAdapter(mARedEnvelopeRobDetailDialogAdapter);

        List<ARedEnvelopeRobDetailEntity.DataBean.GrabInfoBean> podcastRedPackInfo = mARedEnvelopeRobDetailEntity.getData().getGrab_info();

        int podcastGrabNum = mARedEnvelopeRobDetailEntity.getData().getGrab_num();
        int podcastTotalNum = mARedEnvelopeRobDetailEntity.getData().getTotal_num();

        // The adapter gets the list even when it is about to be hidden.
        mARedEnvelopeRobDetailDialogAdapter.setNewData(podcastRedPackInfo);
        // Visibility follows grab_num, not the size of grab_info. With grab_num 0, the list is
        // hidden even if grab_info has entries.
        if (podcastGrabNum <= 0) {
            rvRedEnvelopeRobDetail.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        } else {
            rvRedEnvelopeRobDetail.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
        }

        findViewById(R.id.img_close).setOnClickListener(v ->
                dismiss()
        );
    }

}
