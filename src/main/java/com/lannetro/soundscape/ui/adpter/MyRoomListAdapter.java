/*
 * Binds the user's rooms into list rows. Each row shows the hot value, a poster with rounded
 * corners, the title, a room-type label and a room number, plus an entry button that hands the
 * row's entity to the callback. The adapter starts with null data, which the base adapter replaces
 * when a list is supplied.
 */
package com.lannetro.soundscape.ui.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.MyRoomEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;

public class MyRoomListAdapter extends BaseQuickAdapter<MyRoomEntity, BaseViewHolder> {
    public MyRoomListAdapter() {
        super(R.layout.item_room_list_my, null);
    }

    private SelectCallback callback;

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRoomEntity item) {

        TextView tv_room_hot = helper.getView(R.id.tv_room_hot);
        // RoomUtils.getHotConversion1 turns the raw hot value into display text.
        tv_room_hot.setText(RoomUtils.getHotConversion1(item.getHot_value()));
        ImageView img_head = helper.getView(R.id.img_head);
        // The poster is drawn with a 6-unit corner radius and a placeholder shown while it loads.
        ImageLoader.getInstance().loadCornerRadius(mContext, item.getPhone_hall_poster(), img_head,
                R.mipmap.bg_room_list_pklaceholder, 6f);

        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getMobile_live_title());
        TextView tv_room_type = helper.getView(R.id.tv_room_type);
        // Room type 1 shows the first label; every other value shows the second.
        tv_room_type.setText(item.getRoom_type() == 1 ? "厅房" : "电台房");
        TextView tv_item_room_id = helper.getView(R.id.tv_item_room_id);
        // A short_rid of "0" falls back to the full rid; for example, rid 123456 gives
        // "房间号:123456", while short_rid "88" gives "房间号:88". short_rid must not be null.
        if(item.getShort_rid().equals("0")){
            tv_item_room_id.setText(String.format("房间号:%s",item.getRid()));
        }else {
            tv_item_room_id.setText(String.format("房间号:%s", item.getShort_rid()));
        }
        TextView tv_item_room_entry = helper.getView(R.id.tv_item_room_entry);
        // The callback is null-checked, so taps before setCallback do nothing instead of failing.
        tv_item_room_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.call(item);
                }
            }
        });

    }

    public interface SelectCallback {
        void call(MyRoomEntity item);
    }
}
