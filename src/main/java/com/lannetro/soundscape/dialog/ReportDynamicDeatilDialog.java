/*
 * Shows a bottom sheet for a dynamic's detail page whose actions depend on two flags fixed at
 * construction. For someone else's post it offers follow or unfollow plus report. For the viewer's
 * own post it offers only delete and cancel. The flags are read once in initView to set labels,
 * visibility and listeners, and every action forwards to SetOnCallback before dismissing, so the
 * callback must be set before any tap.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lannetro.soundscape.R;

/**
* @class describe 动态详情管理举报dialog
*/
public class ReportDynamicDeatilDialog extends BaseCommonDialog{
    private Context mContext;
    private Boolean mIsDel;
    private Boolean mIsSelf;
    public interface SetOnCallback{
        void onFocusOnClick();

        void onCancelFocusOnClick();

        /**
         * isSelf receives mIsSelf, so this one handler can tell a delete request (true) from a
         * report (false).
         */
        void onReportClick(boolean isSelf);
    }

    private SetOnCallback mSetOnCallback;

    public void setOnCallback(SetOnCallback setOnCallback){
        this.mSetOnCallback = setOnCallback;
    }
    public ReportDynamicDeatilDialog(Context context, Boolean mIsDel, Boolean isSelf) {
        super(context);
        this.mContext = context;
        this.mIsDel = mIsDel;
        this.mIsSelf = isSelf;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvFocus = findViewById(R.id.tv_dialog_focus_on);
        TextView tvReportSelf = findViewById(R.id.tv_dialog_report);
        View lineFous = findViewById(R.id.view_line);
        // mIsDel picks both the label and the callback. When true the entry reads cancel-follow
        // and calls onCancelFocusOnClick; when false it reads follow and calls onFocusOnClick.
        if (mIsDel){
            tvFocus.setText("取消关注");
            tvFocus.setOnClickListener(v -> {
                mSetOnCallback.onCancelFocusOnClick();
                this.dismiss();
            });
        } else {
            tvFocus.setText("关注");
            tvFocus.setOnClickListener(v -> {
                mSetOnCallback.onFocusOnClick();
                this.dismiss();
            });
        }

        // Own posts hide the focus entry and its divider and relabel the report entry as delete.
        // For example, isSelf=true with mIsDel=false leaves only delete and cancel visible,
        // because the follow listener set above sits on a hidden view.
        if (mIsSelf) {
            lineFous.setVisibility(View.GONE);
            tvFocus.setVisibility(View.GONE);
            tvReportSelf.setText("删除");
        } else {
            lineFous.setVisibility(View.VISIBLE);
            tvFocus.setVisibility(View.VISIBLE);
            tvReportSelf.setText("举报");
        }

        findViewById(R.id.tv_dialog_report).setOnClickListener(v -> {
            mSetOnCallback.onReportClick(mIsSelf);
            this.dismiss();
        });

        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            this.dismiss();
        });
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if (window != null) {
            // 把位置设置到底部
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int getContentView() {
        // Shares this layout with ReportDialog, so both depend on the same view ids.
        return R.layout.dialog_dynamic_deatil_report;
    }
}
