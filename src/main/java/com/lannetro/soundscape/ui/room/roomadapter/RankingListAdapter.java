/*
 * Binds room ranking entries to rows with a cycling background, avatar, optional animated avatar
 * frame, level badge and amount. Each entry's type selects wealth or charm styling. Rows without a
 * nickname are reset to blank placeholders. The frame is not drawn in convert: convert only stores
 * the item in the row's tag and sets visibility, and onViewAttachedToWindow later reads that tag
 * to load the frame. Tapping a filled row posts a show-user-info event carrying the uid on
 * LiveBus.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.room.roomentity.RankingListItemEntity;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.VipUtils;

import org.jetbrains.annotations.NotNull;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 房间排行榜
 */
public class RankingListAdapter extends BaseQuickAdapter<RankingListItemEntity.RoomRankDTO, BaseViewHolder> {

    public RankingListAdapter() {
        super(R.layout.item_room_ranking_list, null);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Only full binds are handled here. A notification that carries payloads leaves the row
        // exactly as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Seven row backgrounds, reused in order by layout position.
     */
    int[] imageArray = {
            R.mipmap.bg_dialog_ranking4,
            R.mipmap.bg_dialog_ranking5,
            R.mipmap.bg_dialog_ranking6,
            R.mipmap.bg_dialog_ranking7,
            R.mipmap.bg_dialog_ranking8,
            R.mipmap.bg_dialog_ranking9,
            R.mipmap.bg_dialog_ranking10
    };

    @Override
    protected void convert(@NotNull BaseViewHolder helper, RankingListItemEntity.RoomRankDTO item) {
        TextView tvHint = helper.getView(R.id.tv_item_room_ranking_list_hint);
        TextView tv_label_lv = helper.getView(R.id.tv_label_lv);
        TextView tvMoney = helper.getView(R.id.tv_money);
        ConstraintLayout cl = helper.getView(R.id.cl);
        Drawable drawableStart;
        // Type 1 rows show the gift icon beside the amount and use the wealth level. Every other
        // type shows a heart and uses the charm level.
        if (item.getType() == 1) {
            drawableStart = ContextCompat.getDrawable(mContext, R.mipmap.live_room_mic_position_gift1);
        } else {
            drawableStart = ContextCompat.getDrawable(mContext, R.mipmap.red_heart);
        }
        tvMoney.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
        // The background index wraps around the array. For example, layout position 9 gives 9 % 7
        // = 2, which selects the third image.
        int layoutPosition = helper.getLayoutPosition();
        // 设置背景资源
        cl.setBackgroundResource(imageArray[layoutPosition % imageArray.length]);

        // Rows with no nickname stop here as empty placeholders: the money icon and background are
        // updated, and the level label, avatar, frame, name, amount and click are cleared.
        if (TextUtils.isEmpty(item.getNickname())) {
            tv_label_lv.setVisibility(View.GONE);
            tvHint.setVisibility(View.INVISIBLE);
            tvMoney.setText("");
            // Loading null clears any avatar Glide had already put into the recycled view.
            Glide.with(mContext).load((String) null).into((CircleImageView) helper.getView(R.id.civ_room_ranking_list_head));
            helper.getView(R.id.svga_frame).setVisibility(View.GONE);
            helper.itemView.setTag(null);
            helper.setText(R.id.tv_nike_name, "");
            cl.setOnClickListener(null);
            return;
        } else {
            tv_label_lv.setVisibility(View.VISIBLE);
        }
        CircleImageView civHead = helper.getView(R.id.civ_room_ranking_list_head);
        Glide.with(mContext).load(item.getHeadimage()).into(civHead);
        SVGAImageView svgaFrame = helper.getView(R.id.svga_frame);
        // The tag holds the item only when a frame exists and is cleared otherwise, so
        // onViewAttachedToWindow never loads a stale frame from an earlier binding.
        if (TextUtils.isEmpty(item.getAvatarFrame())) {
            svgaFrame.setVisibility(View.GONE);
            helper.itemView.setTag(null);
        } else {
            helper.itemView.setTag(item);
            svgaFrame.setVisibility(View.VISIBLE);

        }
        helper.setText(R.id.tv_nike_name, item.getNickname());
        if (item.getType() == 1) {
            tv_label_lv.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(item.getWealthLevel()));
            tv_label_lv.setText(String.format("%s", VipUtils.getWealthLevelStr(item.getWealthLevel())));
            tv_label_lv.setTextColor(Color.parseColor("#FF008649"));
        } else {
            tv_label_lv.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(item.getCreditLevel()));
            tv_label_lv.setText(String.format("%s", VipUtils.getCharmLevelStr(item.getCreditLevel())));
            tv_label_lv.setTextColor(Color.parseColor("#FFA00069"));
        }
        // An amount starting with the four-character gap prefix is a distance to the previous
        // rank. The prefix is cut off and the hint label shown instead; for example, the prefix
        // followed by "120" displays "120" with the hint visible.
        String price = item.getPrice();
        // 检查字符串是否以"距上一名"开头
        if (price.startsWith("距上一名")) {
            // 移除"距上一名"字符
            price = price.substring(4);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.INVISIBLE);
        }

        tvMoney.setText(price);
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid is read at tap time and posted as a string.
                int uid = item.getUid();
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, uid + "");
            }
        });

    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply adapter positions.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView svgaFrame = (holder.getView(R.id.svga_frame));
        if(svgaFrame !=null ){
            // The frame loads only when convert left it visible and tagged. It is sized at 75 dp
            // converted to pixels.
            if (svgaFrame.getVisibility() == View.VISIBLE && holder.itemView.getTag() != null) {
                RankingListItemEntity.RoomRankDTO entity= (RankingListItemEntity.RoomRankDTO) holder.itemView.getTag();
                BitmapUtils.setHeaderFrame( holder.itemView.getContext(),entity.getAvatarFrame(), svgaFrame, ConvertUtils.dp2px(75));
            }
        }

    }

}
