/*
 * Binds PK contribution ranking entries to rows showing rank, nickname and score. The top three
 * ranks get medal images instead of a number.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.ScuffleUpdateBodyEntity;

/**
 * @desc : PK 贡献值排行榜
 */
public class PkRankAdapter extends BaseQuickAdapter<ScuffleUpdateBodyEntity.RankResult, BaseViewHolder> {

    public PkRankAdapter() {
        super(R.layout.pop_contribution_recycler_irem);
    }

    @Override
    protected void convert( BaseViewHolder helper, ScuffleUpdateBodyEntity.RankResult item) {
        TextView tvRank = helper.getView(R.id.tv_rank);
        ImageView ivRank = helper.getView(R.id.iv_rank);
        helper.setText(R.id.tv_nick_name, item.nickname);
        helper.setText(R.id.tv_integral, item.score_new);
        // Ranks of 3 and below use a medal image in place of the number. The text view is made
        // INVISIBLE, not GONE, so the columns stay aligned with numbered rows.
        if (item.rank <= 3) {
            tvRank.setVisibility(View.INVISIBLE);
            ivRank.setVisibility(View.VISIBLE);
        }else {
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText(String.valueOf(item.rank));
            ivRank.setVisibility(View.INVISIBLE);
        }
        // Picks the medal image for ranks 1, 2 and 3. For example, rank 2 shows the second-place
        // image, while rank 7 took the numeric branch above and sets no image here.
        if (item.rank == 1) {
            ivRank.setImageResource(R.mipmap.icon_common_rank_first);
        }else if (item.rank == 2) {
            ivRank.setImageResource(R.mipmap.icon_common_rank_two);
        }else if (item.rank == 3) {
            ivRank.setImageResource(R.mipmap.icon_common_rank_third);
        }
    }
}
