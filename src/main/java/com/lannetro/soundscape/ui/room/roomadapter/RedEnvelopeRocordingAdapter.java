/*
 * Binds red envelope log entries to rows showing room name, amount in diamonds and a time. The
 * print mode passed at construction chooses the row variant. Mode 1 adds a status line, mode 2
 * labels the time as receipt time, and any other mode labels it as send time.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomentity.SendRedPackLogEntity;

import org.jetbrains.annotations.NotNull;

public class RedEnvelopeRocordingAdapter extends BaseQuickAdapter<SendRedPackLogEntity, BaseViewHolder> {


    private final Context mContext;
    /**
     * Row mode fixed for the adapter's life; 1 and 2 are the only values convert checks.
     */
    private int print;

    public RedEnvelopeRocordingAdapter(Context mContext, int print) {
        super(R.layout.item_red_envelope_recording_send, null);
        this.mContext = mContext;
        this.print = print;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SendRedPackLogEntity item) {
        if (item == null) {
            return;
        }
        TextView tv_price_ago = helper.getView(R.id.tv_price_ago);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_room_name = helper.getView(R.id.tv_room_name);
        if (print == 1) {
            tv_price_ago.setVisibility(View.VISIBLE);
            // A fully claimed envelope shows its status text as is. Otherwise the line reports the
            // unclaimed surplus as returned.
            if (TextUtils.equals("已领完", item.getStatus())) {
                tv_price_ago.setText(item.getStatus());
            } else {
                tv_price_ago.setText("剩余" + item.getSurplus_price() + "钻石未领 已退回");
            }
        }
        if (print == 2) {
            tv_time.setText("领取时间：" + item.getAddtime());
        } else {
            tv_time.setText("发放时间：" + item.getAddtime());
        }
        tv_room_name.setText(item.getRoom_name());
        // The amount is shown with a diamond unit appended.
        tv_price.setText(item.getPrice() + "钻石");


    }
}
