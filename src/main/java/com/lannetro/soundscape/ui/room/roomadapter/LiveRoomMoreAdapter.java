/*
 * Binds extra game entries into the same game_list_item layout, showing each GameInfoMoreEntity's
 * play name and loading its play icon with Glide.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.room.roomentity.GameInfoMoreEntity;

public class LiveRoomMoreAdapter extends BaseQuickAdapter<GameInfoMoreEntity, BaseViewHolder> {

    public LiveRoomMoreAdapter() {
        super(R.layout.game_list_item, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, GameInfoMoreEntity item) {
        // A null item leaves the recycled row as it was last bound.
        if (item == null) {
            return;
        }
        TextView tv_game_name = helper.getView(R.id.tv_game_name);
        ImageView iv_game_icon = helper.getView(R.id.iv_game_icon);

        tv_game_name.setText(item.getPlayName());
        Glide.with(mContext).load(item.getPlayIcon()).into(iv_game_icon);
    }
}
