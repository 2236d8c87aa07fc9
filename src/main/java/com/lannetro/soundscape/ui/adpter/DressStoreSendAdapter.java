/*
 * Binds each ListBean to a row of the send-dress dialog list: nickname, "ID：" plus the uid, and a
 * circular head image, with the checkbox mirroring the bean's isCheck flag. A tap anywhere on the
 * row only passes the item's uid to the SelectCallback. The owner of the list decides what
 * selection means and must update isCheck and rebind for the checkbox to change. setCallback has
 * to run before the first tap.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ListBean;

public class DressStoreSendAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * Receiver of row taps, set through setCallback; the adapter stores it and calls it, nothing
     * more.
     */
    private SelectCallback callback;

    public void setCallback(SelectCallback callback){
        this.callback = callback;
    }

    public interface SelectCallback {
        void call(String uid);
    }

    public DressStoreSendAdapter() {
        super(R.layout.dialog_send_dress_store_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ListBean item) {

        ConstraintLayout constraintLayout = helper.getView(R.id.cl);
        View line = helper.getView(R.id.view_line);
        CheckBox checkBox = helper.getView(R.id.ck_select);
        TextView tvCircleId = helper.getView(R.id.tv_id);
        TextView tvNickName = helper.getView(R.id.tv_name);
        ImageView userHeadPortrait = helper.getView(R.id.img_head);

        // The view_line divider is hidden only for the row at layout position 0 and shown on every
        // other row, so the list does not open with a line.
        if (helper.getLayoutPosition() == 0){
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        // Both branches set the checkbox explicitly because a recycled row still carries the
        // checked state of the item it showed before.
        if (item.isCheck){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }

        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.call(item.getUid());
            }
        });


        tvNickName.setText(item.getNickname());
        tvCircleId.setText("ID：" + item.getUid());
        // The head image is loaded with AppMemContext.currentActivity rather than the adapter's
        // own mContext.
        ImageLoader.getInstance().loadCircle(AppMemContext.currentActivity,item.getHeadimage(),userHeadPortrait);
    }
}
