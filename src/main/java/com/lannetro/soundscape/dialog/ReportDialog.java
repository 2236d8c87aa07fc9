/*
 * Shows a bottom-anchored sheet, built from the dynamic-detail report layout, that offers report
 * and cancel actions. A report tap goes to the registered SetOnCallback and then closes the sheet.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lannetro.soundscape.R;

public class ReportDialog extends BaseCommonDialog{
    private Context mContext;
    /**
     * When true, initView hides the focus entry. It is unboxed there, so it must not be null.
     */
    private Boolean mIsDel;
    public interface SetOnCallback{
        void onFocusOnClick();

        void onCancelFocusOnClick();

        void onReportClick();
    }

    private SetOnCallback mSetOnCallback;

    /**
     * Must be called before the user can tap report, because that handler calls the callback
     * directly.
     */
    public void setOnCallback(SetOnCallback setOnCallback){
        this.mSetOnCallback = setOnCallback;
    }
    public ReportDialog(Context context, Boolean mIsDel) {
        super(context);
        this.mContext = context;
        this.mIsDel = mIsDel;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tvFocus = findViewById(R.id.tv_dialog_focus_on);
        if (mIsDel) {
            tvFocus.setVisibility(View.GONE);
        }

        findViewById(R.id.tv_dialog_report).setOnClickListener(v -> {
            mSetOnCallback.onReportClick();
            this.dismiss();
        });

        // Cancel only closes the sheet, and no callback method is invoked.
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
        return R.layout.dialog_dynamic_deatil_report;
    }
}
