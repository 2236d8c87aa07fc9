/*
 * Binds one red-envelope entry per list row: the sender's round avatar, nickname and amount, a
 * style chosen by the entry's type, and either a live countdown or the grab button. Which of the
 * last two shows depends on how far the grab time lies ahead of now. The countdown view is given
 * the type, the grab time and a listener, and its finish callback switches the row to the button.
 * Taps on the button reach the host through the base adapter's child-click listener.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.ARedEnvelopeDialogEntity;
import com.lannetro.soundscape.ui.room.roomview.CountDownLinearLayout;
import com.lannetro.soundscape.ui.room.roomview.OnCountDownTimerListener;

public class ARedEnvelopeDialogAdapter extends BaseQuickAdapter<ARedEnvelopeDialogEntity.DataBean, BaseViewHolder> {

    /**
     * Context handed to ImageLoader for every avatar and button image this adapter loads.
     */
    private Context mContext;

    public ARedEnvelopeDialogAdapter(Context context) {
        // Passing null starts the adapter with an empty list, and rows appear once data is set on
        // it later.
        super(R.layout.dialog_red_envelop_list_item, null);
        this.mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ARedEnvelopeDialogEntity.DataBean item) {
        ConstraintLayout clItemBg = helper.getView(R.id.cl_item_bg);
        ImageView ivHead = helper.getView(R.id.ivHead);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvCount = helper.getView(R.id.tvCount);
        ImageView ivRobRedEnvelop = helper.getView(R.id.ivRobRedEnvelop);
        CountDownLinearLayout robRedEnvelopCountDown = helper.getView(R.id.robRedEnvelopCountDown);

        // Grab time is compared in whole seconds, so the millisecond clock is divided by 1000;
        // e.g. grabtime 1060 with now at 1000 gives diffTime 60, and the countdown is shown.
        long ltime = System.currentTimeMillis() / 1000;
        long diffTime = item.getGrabtime() - ltime;
        // A zero or negative difference means the grab time has passed, so the button shows at
        // once and no countdown is started.
        if (diffTime <= 0) {
            robRedEnvelopCountDown.setVisibility(View.GONE);
            ivRobRedEnvelop.setVisibility(View.VISIBLE);
        } else {
            robRedEnvelopCountDown.setVisibility(View.VISIBLE);
            ivRobRedEnvelop.setVisibility(View.GONE);
            // The countdown receives the absolute grab time, not diffTime, along with the type.
            robRedEnvelopCountDown.startCountDownAndOnListener(item.getType(), item.getGrabtime(), new OnCountDownTimerListener() {
                @Override
                public void onRemain(long remain) {

                }

                @Override
                public void onFinish() {
                    // On finish the row is put into the same state as the already-open branch
                    // above.
                    robRedEnvelopCountDown.setVisibility(View.GONE);
                    ivRobRedEnvelop.setVisibility(View.VISIBLE);

                }
            });
        }

        ImageLoader.getInstance().loadCircle(mContext, item.getHeadimage(), ivHead);
        tvName.setText(item.getNickname());
        tvCount.setText(item.getPrice() + "钻石");

        // Only "2" and "3" get their own text color, row background and button art. Any other
        // value, including "1", null or an unknown code, falls to the last branch, because
        // TextUtils.equals accepts null.
        if (TextUtils.equals(item.getType(), "2")) {
            // “1”普通红包 ，“2”粉丝红包 ，“3”普通全麦红包
            tvName.setTextColor(Color.parseColor("#FF57B4"));
            tvCount.setTextColor(Color.parseColor("#FF57B4"));
            clItemBg.setBackgroundResource(R.mipmap.dialog_red_envelop_list_item_fans);
            ImageLoader.getInstance().loadLocal(mContext, R.mipmap.item_btn_rob_red_envelop_fans, ivRobRedEnvelop);
            // The same drawable is set both as the loaded image and as the view background.
            ivRobRedEnvelop.setBackgroundResource(R.mipmap.item_btn_rob_red_envelop_fans);
        } else if (TextUtils.equals(item.getType(), "3")) {
            // “1”普通红包 ，“2”粉丝红包 ，“3”普通全麦红包
            tvName.setTextColor(Color.parseColor("#FFFFFF"));
            tvCount.setTextColor(Color.parseColor("#FFFFFF"));
            clItemBg.setBackgroundResource(R.mipmap.dialog_red_envelop_list_item_normal_all_sains);
            ImageLoader.getInstance().loadLocal(mContext, R.mipmap.item_btn_rob_red_envelop_normal_all_sains, ivRobRedEnvelop);
            ivRobRedEnvelop.setBackgroundResource(R.mipmap.item_btn_rob_red_envelop_normal_all_sains);
        } else {
            // “1”普通红包 ，“2”粉丝红包 ，“3”普通全麦红包
            tvName.setTextColor(Color.parseColor("#C07E19"));
            tvCount.setTextColor(Color.parseColor("#C07E19"));
            clItemBg.setBackgroundResource(R.mipmap.dialog_red_envelop_list_item_normal);
            ImageLoader.getInstance().loadLocal(mContext, R.mipmap.item_btn_rob_red_envelop_normal, ivRobRedEnvelop);
            ivRobRedEnvelop.setBackgroundResource(R.mipmap.item_btn_rob_red_envelop_normal);
        }
        // Registered on every bind, so the button of a recycled holder still routes taps to the
        // adapter's child-click listener.
        helper.addOnClickListener(R.id.ivRobRedEnvelop);
    }
}
