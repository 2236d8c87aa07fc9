/*
 * Builds the action sheet for an item in a post's detail, anchored at the bottom of the screen
 * with reply, delete, report and cancel entries. Each tap reports to the SetOnCallback set through
 * setOnCallback, so it must be set before the user can tap anything. Delete is offered when the
 * current user is the original poster or isDel is true; report is offered only when neither holds.
 * The two are never shown together.
 */
package com.lannetro.soundscape.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.ValueUtil;

public class DialogDynamicDeatilDialog extends BaseCommonDialog {
    private Context mContext;
    /**
     * Read only when the current user is not the original poster; it is unboxed there, so it must
     * be non-null in that case.
     */
    private Boolean mIsDel;
    private SetOnCallback mSetOnCallback;

    public void setOnCallback(SetOnCallback setOnCallback) {
        mSetOnCallback = setOnCallback;
    }

    public DialogDynamicDeatilDialog(Context context,Boolean isDel) {
        super(context);
        this.mContext = context;
        this.mIsDel = isDel;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView reply = findViewById(R.id.tv_dialog_reply);
        reply.setOnClickListener(v -> {
            // Reply dismisses before notifying, while delete, report and cancel notify first and
            // then dismiss.
            dismiss();
            mSetOnCallback.onReplyClick();
        });

        // The original poster can always delete. Otherwise delete depends on isDel, and with isDel
        // false the entry is hidden and has no listener.
        if(ValueUtil.isIsOriginalPoster()){
            findViewById(R.id.tv_dialog_delete).setOnClickListener(v -> {
                ToastUtil.showLongToast("删除成功");
                mSetOnCallback.onDeleteClick();
                dismiss();
            });
        }else{
            if(mIsDel){
                findViewById(R.id.tv_dialog_delete).setOnClickListener(v -> {
                    ToastUtil.showLongToast("删除成功");
                    mSetOnCallback.onDeleteClick();
                    dismiss();
                });
            }else{
                findViewById(R.id.tv_dialog_delete).setVisibility(View.GONE);
            }
        }

        // This mirrors the delete rule: report is hidden whenever delete is usable and clickable
        // only when delete is hidden.
        if(ValueUtil.isIsOriginalPoster()){
            findViewById(R.id.tv_dialog_report).setVisibility(View.GONE);
        }else{
            if(mIsDel){
                findViewById(R.id.tv_dialog_report).setVisibility(View.GONE);
            }else{
                findViewById(R.id.tv_dialog_report).setOnClickListener(v -> {
                    ToastUtil.showLongToast("举报评论");
                    mSetOnCallback.onReportClick();
                    dismiss();
                });
            }
        }

        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            mSetOnCallback.onCancelClick();
            dismiss();
        });
    }

    @Override
    protected void getWindows(Window window) {
        super.getWindows(window);
        if(window != null){
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_dynamic_deatil_new;
    }


    /**
     * One method per sheet entry; the implementer does the real work, since the dialog only shows
     * toasts and dismisses.
     */
    public interface SetOnCallback{
        void onReplyClick();
        void onDeleteClick();
        void onReportClick();
        void onCancelClick();
    }

}
