/*
 * Binds rows of a lucky ranking list from LuckyRankDTO items. Each row shows a tag, a nickname, a
 * scrolling description, a relative time, a circular avatar, a count and a horizontal strip of
 * reward images built with an InnerImageAdapter of type 3. An animated party badge appears only
 * when room_status is 1, with the animation picked by sex. The attach and detach hooks switch the
 * description's selected state, so its marquee runs only while the row is on screen. A tap on the
 * row passes its DTO to the optional SelectCallback.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.TimeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class LuckyAdapter extends BaseQuickAdapter<HomeRollRankEntity.LuckyRankDTO, BaseViewHolder> {

    private SelectCallback callback;
    public LuckyAdapter(){
        super(R.layout.item_luck_rank, null);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public SelectCallback getCallback() {
        return callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRollRankEntity.LuckyRankDTO  item) {
        //设置item中各个控件的数据
        ConstraintLayout cl = helper.getView(R.id.cl);
        TextView tvActivityName = helper.getView(R.id.tv_activity);
        tvActivityName.setText(item.getTag());
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvCont = helper.getView(R.id.tv_cont);
        tvName.setText(item.getNickname());
        TextView tvContent = helper.getView(R.id.tv_content);
        // A marquee TextView scrolls only while selected; onViewAttachedToWindow sets this again
        // each time the row reappears.
        tvContent.setSelected(true);
        tvContent.setText(item.getDescribe());
        TextView tvTime = helper.getView(R.id.tv_time);
        // dateline is in seconds and multiplying by 1000L does the arithmetic in long, e.g.
        // 1,700,000,000 s becomes 1,700,000,000,000 ms, which would not fit in an int.
        tvTime.setText(TimeUtil.INSTANCE.getGreaterThanOneYearTime(item.getDateline() * 1000L));
        SVGAImageView svgPartying = helper.getView(R.id.svg_partying);
        CircleImageView img_head = helper.getView(R.id.img_head);
        RecyclerView imageContainer = helper.getView(R.id.imageContainer);
        RequestOptions options = RequestOptions.circleCropTransform();
        Context attachContext = helper.itemView.getContext();
        // The null check comes first because room_status is boxed, and comparing a null Integer
        // with 1 would throw on unboxing.
        if (item.getRoom_status() != null && item.getRoom_status() == 1){
            svgPartying.setVisibility(View.VISIBLE);
            // With a null sex the badge is made visible but no animation is loaded into it here.
            if (item.getSex() != null){
                // Sex 1 picks the man animation; any other non-null value picks the woman
                // animation.
                String source = item.getSex() == 1 ? "in_the_party_man.svga" : "in_the_party_woman.svga";
                BitmapUtils.loadSVGADecodeFromAssets(source, svgPartying, true, ConvertUtils.dp2px(68));
            }
        }else{
            svgPartying.setVisibility(View.GONE);
        }

        // The avatar, the count and the reward strip are bound only when a context is available.
        if(attachContext != null){
            Glide.with(attachContext)
                    .asBitmap()
                    .load(item.getHead_image())
                    .placeholder(R.mipmap.default_user_icon)
                    .apply(options)
                    .into(img_head);
            tvCont.setText(item.getCount());
            imageContainer.setLayoutManager(new LinearLayoutManager(attachContext, RecyclerView.HORIZONTAL, false));
            // A new layout manager and inner adapter are created on every bind, so a reused row
            // rebuilds its reward strip from the current item's list.
            InnerImageAdapter innerImageAdapter = new InnerImageAdapter(3);
            imageContainer.setAdapter(innerImageAdapter);
            innerImageAdapter.setNewData(item.getReward_image());
        }
        // The listener captures this bind's item, and callback is read at tap time, so a callback
        // set after binding still receives taps.
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null)
                    callback.call(item);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setSelected(true);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        TextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setSelected(false);
        super.onViewDetachedFromWindow(holder);
    }

    public interface SelectCallback {
        void call(HomeRollRankEntity.LuckyRankDTO dto);
    }
}
