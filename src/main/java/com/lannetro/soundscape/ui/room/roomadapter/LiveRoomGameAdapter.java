/*
 * Binds live-room game entries into game_list_item rows with a name and an icon loaded by Glide.
 * Full binds run only for updates without payloads. Any game name containing "捕鱼" is shortened to
 * exactly that word before it is shown.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.GameInfoEntity;
import com.lannetro.soundscape.data.entity.RoomInfoEntity;

import java.util.List;

public class LiveRoomGameAdapter extends BaseQuickAdapter<GameInfoEntity, BaseViewHolder> {

    private RoomInfoEntity roomInfoEntity;

    public LiveRoomGameAdapter() {
        super(R.layout.game_list_item, null);
    }

    public void setRoomInfo(RoomInfoEntity roomInfoEntity) {
        this.roomInfoEntity = roomInfoEntity;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An update that carries a payload leaves the row untouched, because nothing handles
        // payloads; only payload-free binds reach convert.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GameInfoEntity item) {
        if (item == null) {
            return;
        }
        TextView tv_game_name = helper.getView(R.id.tv_game_name);
        if (!TextUtils.isEmpty(item.getGame_name())) {

            if (item.getGame_name().contains("捕鱼")) {
                // This rewrites the name on the entity itself, so the shortened name stays for
                // anyone else reading the item.
                item.setGame_name("捕鱼");
            }

            tv_game_name.setText(item.getGame_name());
        }

        ImageView iv_game_icon = helper.getView(R.id.iv_game_icon);
        LogUtils.e("LiveRoomGameAdapter", "convert: 2020/8/31=-====>" + item.getIcon_url());
        Glide.with(mContext).load(item.getIcon_url()).into(iv_game_icon);
    }
}
