/*
 * Binds each collected room into an item_room_list_my row, filling in its heat text, rounded
 * poster, title, room-type label, room number and a cancel-collection button. The adapter only
 * fills views; what a cancel tap does is left to the SelectCallback set through setCallback, which
 * receives the tapped room.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.recommend.entity.MyCollectionListEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;

/**
 * 描述 个人收藏适配器的数据
 */

public class MyCollectionListAdapter extends BaseQuickAdapter<MyCollectionListEntity.CollectBean, BaseViewHolder> {
    /**
     * Receives cancel taps; while it is null, a tap on the button does nothing.
     */
    private SelectCallback callback;

    public MyCollectionListAdapter() {
        // No initial data is passed, so rows appear only once data is set on the adapter.
        super(R.layout.item_room_list_my, null);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionListEntity.CollectBean item) {
        TextView tvRoomHot = helper.getView(R.id.tv_room_hot);
        tvRoomHot.setText(RoomUtils.getHotConversion1(item.getHot_value()));
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageLoader.getInstance().loadCornerRadius(mContext, item.getPhonehallposter(), imgHead, R.mipmap.bg_room_list_pklaceholder, 6.0F);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getMobilelivetitle());
        TextView tvRoomtype = helper.getView(R.id.tv_room_type);
        // A room_type of 1 gets the hall-room label; every other value, including 0, gets the
        // radio-room label.
        tvRoomtype.setText(item.getRoom_type() == 1 ? "厅房" : "电台房");
        TextView tvItemRoomId = helper.getView(R.id.tv_item_room_id);
        // A short id of "0" falls back to the full rid: short_rid "0" with rid 12345 shows
        // 房间号:12345, while any other short id is shown in place of the rid.
        if (item.getShort_rid().equals("0")) {
            tvItemRoomId.setText(String.format("房间号:%s", item.getRid()));
        } else {
            tvItemRoomId.setText(String.format("房间号:%s", item.getShort_rid()));
        }
        TextView tvItemRoomEntry = helper.getView(R.id.tv_item_room_entry);
        tvItemRoomEntry.setText("取消收藏");
        tvItemRoomEntry.setTextColor(Color.parseColor("#B3BBBB"));
        tvItemRoomEntry.setTypeface(Typeface.DEFAULT_BOLD);
        tvItemRoomEntry.setBackgroundResource(R.drawable.shape_solid_e6ecec_r16);
        // A new listener is set on every bind, so a recycled row reports the item it shows now
        // rather than the one it held before.
        tvItemRoomEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.call(item);
                }
            }
        });
    }

    public interface SelectCallback {
        void call(MyCollectionListEntity.CollectBean bean);
    }
}
