/*
 * Binds one entry per row of a list of room background uploads: a rounded thumbnail, the
 * uploader's name, the submit and review times converted from epoch seconds, and a status label
 * with a matching background. Status 0 hides the review time and the rejection reason. Status 1
 * shows only the review time. Any other value is treated as rejected and also shows the reason
 * text.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.BackImgAppyEntiy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AllBacklmgAdapter extends BaseQuickAdapter<BackImgAppyEntiy.Item0, BaseViewHolder> {

    /**
     * Listener the host can set through setCallback to receive a chosen item.
     */
    private SelectCallback callback;

    public void setCallback(SelectCallback selectCallback) {
        callback = selectCallback;
    }

    public AllBacklmgAdapter() {
        super(R.layout.item_room_all_backlmg, null);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BackImgAppyEntiy.Item0 item) {
        ImageView image = helper.getView(R.id.img_head);
        // Loads the image with rounded corners of radius 6, together with a placeholder resource.
        ImageLoader.getInstance().loadCornerRadius(mContext, item.getImage_url(), image, R.mipmap.bg_room_list_pklaceholder, 6);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getNickname() + "上传了房间背景图");
        TextView tv_item_room_id = helper.getView(R.id.tv_item_room_id);
        String addTimeText = timestampToDateTime(item.getAdd_time());
        tv_item_room_id.setText("提交时间:" + addTimeText);
        TextView tv_room_type = helper.getView(R.id.tv_room_type);
        String updateTimeText = timestampToDateTime(item.getUpdate_time());
        tv_room_type.setText("审核时间:" + updateTimeText);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_reject = helper.getView(R.id.tv_reject);
        ConstraintLayout lllist = helper.getView(R.id.lllist);
        // Every branch sets the label text, the background and the visibility of both optional
        // views, so a recycled holder never keeps a previous row's state.
        if (item.getStatus() == 0){
            tv_room_type.setVisibility(View.GONE);
            tv_type.setText("待审核");
            tv_reject.setVisibility(View.GONE);
            lllist.setBackgroundResource(R.mipmap.bg_all_sh);
        } else if (item.getStatus() == 1) {
            tv_type.setText("已通过");
            tv_room_type.setVisibility(View.VISIBLE);
            tv_reject.setVisibility(View.GONE);
            lllist.setBackgroundResource(R.mipmap.bg_all_pass);
        } else {
            tv_type.setText("已驳回");
            tv_room_type.setVisibility(View.VISIBLE);
            tv_reject.setVisibility(View.VISIBLE);
            tv_reject.setText("驳回原因:" + item.getReview_desc());
            lllist.setBackgroundResource(R.mipmap.bg_all_bh);
        }
    }


    private String timestampToDateTime(String timestamp) {
        try {
            // The value is read as epoch seconds and scaled to milliseconds; e.g. "60" becomes
            // 60000 ms. That instant is formatted in the device's default time zone.
            long longTimestamp = Long.parseLong(timestamp);
            Date date = new Date(longTimestamp * 1000L);

            //设置时间展示格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

            //转换成 yyyy-MM-dd HH:mm:ss 格式
            return sdf.format(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached only when parsing failed, including on null input; the raw string is returned
        // and displayed as it is.
        return timestamp;
    }

    /**
     * Shape of the callback that hands a selected entry back to the host.
     */
    public interface SelectCallback {
        void call(BackImgAppyEntiy.Item0 item0);
    }
}
