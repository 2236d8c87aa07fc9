/*
 * Binds honour-rank entries to item_luck_rank cards. The type picks a user card, with a round head
 * and the user background, or a room card, with the room image and the room background; a null
 * type counts as 1. User cards whose room_status is 1 show an SVGA party animation chosen by sex.
 * Each bind builds a fresh horizontal InnerImageAdapter for the reward images. Taps go to an
 * optional SelectCallback. The content text stays selected while attached, since a TextView only
 * scrolls a marquee while selected.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.HomeRollRankEntity;
import com.lannetro.soundscape.rounds.RoundLinearLayout;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.TimeUtil;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 荣耀榜适配器
 */
public class HonorAdapter extends BaseQuickAdapter<HomeRollRankEntity.HonorRankDTO, BaseViewHolder> {

    /**
     * Optional; while null, taps on a card do nothing.
     */
    private HonorAdapter.SelectCallback callback;

    public void setCallback(HonorAdapter.SelectCallback callback){
        this.callback = callback;
    }

    public SelectCallback getCallback() {
        return callback;
    }

    public interface SelectCallback {
        void call(HomeRollRankEntity.HonorRankDTO item);
    }

    public HonorAdapter() {
        super(R.layout.item_luck_rank, null);
    }

    /**
     * 绑定每一项的数据
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeRollRankEntity.HonorRankDTO item) {

        ConstraintLayout cl = helper.getView(R.id.cl);

        RoundLinearLayout mRLayout = helper.getView(R.id.line_layout);

        TextView activityText = helper.getView(R.id.tv_activity);
        activityText.setText(item.getTag());

        TextView nameText = helper.getView(R.id.tv_name);
        nameText.setText(item.getName());

        TextView contentText = helper.getView(R.id.tv_content);
        contentText.setSelected(true);
        contentText.setText(item.getDescribe());


        TextView timeText = helper.getView(R.id.tv_time);
        // dateline is in seconds; multiplying by 1000L gives milliseconds in long arithmetic, so
        // large values cannot overflow int. For example, 5 becomes 5000.
        timeText.setText(TimeUtil.INSTANCE.getGreaterThanOneYearTime(item.getDateline()*1000L));

        SVGAImageView svgaPartying = helper.getView(R.id.svg_partying);
        CircleImageView imgHead = helper.getView(R.id.img_head);
        RoundImageView imgRoom = helper.getView(R.id.img_room);
        RecyclerView rvImgContainer = helper.getView(R.id.imageContainer);
        RequestOptions options = RequestOptions.circleCropTransform();
        Context context = helper.itemView.getContext();
        // A null type shows a user card; any value other than 1 shows a room card.
        int type = item.getType() == null ? 1 : item.getType();
        imgHead.setBorderColor(Color.parseColor("#FF9F4DFC"));
        if (type == 1) {
            cl.setBackgroundResource(R.mipmap.bg_honor_user);
            mRLayout.getDelegate().setBackgroundColor(Color.parseColor("#FFCA9AFF"));
            imgRoom.setVisibility(View.GONE);
            imgHead.setVisibility(View.VISIBLE);
        } else {
            imgRoom.setVisibility(View.VISIBLE);
            imgHead.setVisibility(View.GONE);
            cl.setBackgroundResource(R.mipmap.bg_honor_room);
            mRLayout.getDelegate().setBackgroundColor(Color.parseColor("#FFFFAFDD"));
        }
        // Example: type 1, room_status 1 and sex 1 load the man file; any other non-null sex loads
        // the woman file. A null sex leaves the view visible with no new animation loaded.
        if (type == 1&&item.getRoom_status()!=null&&item.getRoom_status()==1){
            svgaPartying.setVisibility(View.VISIBLE);
            if (item.getSex()!=null) {
                //加载SVGA
                BitmapUtils.loadSVGADecodeFromAssets(item.getSex() == 1 ? "in_the_party_man.svga" : "in_the_party_woman.svga", svgaPartying, true, ConvertUtils.dp2px(68f));
            }
        }else {
            svgaPartying.setVisibility(View.GONE);
        }
        // Without a context, neither image nor the reward list is updated for this bind.
        if (context != null) {
            // The same image goes into both views; only the one made visible above is seen.
            Glide.with(context)
                    .asBitmap().load(item.getImage())
                    .placeholder(R.mipmap.default_user_icon)
                    .apply(options)
                    .into(imgHead);
            Glide.with(context)
                    .asBitmap().load(item.getImage())
                    .placeholder(R.mipmap.default_user_icon)
                    .into(imgRoom);
            // A new layout manager and inner adapter on every bind mean a recycled card never
            // shows the previous entry's rewards. The inner adapter also receives the card type.
            rvImgContainer.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            InnerImageAdapter innerImageAdapter = new InnerImageAdapter(type);
            rvImgContainer.setAdapter(innerImageAdapter);
            innerImageAdapter.setNewData(item.getReward_image());

        }

        //绑定点击
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback != null){
                    callback.call(item);
                }
            }
        });

    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Selection is restored on attach because detaching clears it.
        TextView markText = holder.getView(R.id.tv_content);
        markText.setSelected(true);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        TextView markText = holder.getView(R.id.tv_content);
        // Selection is cleared before the base class handles the detach.
        markText.setSelected(false);
        super.onViewDetachedFromWindow(holder);
    }

}
