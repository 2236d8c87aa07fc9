/*
 * Binds right-side recommended rooms into item_room_list_my_new rows. Each row shows the hot
 * value, a poster with corner radius 6, the title, a room-type label and the room number. A click
 * on the entry view passes the item to the OnEntryClickListener that was last set.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.RoomRightRecommendedEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;

public class RoomRightRecommendAdapter extends BaseQuickAdapter<RoomRightRecommendedEntity, BaseViewHolder> {

    private OnEntryClickListener mOnEntryClickListener;

    public RoomRightRecommendAdapter() {
        super(R.layout.item_room_list_my_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomRightRecommendedEntity item) {

        helper.setText(R.id.tv_room_hot, RoomUtils.getHotConversion1(item.getHot_value()));

        ImageView ivHead = helper.getView(R.id.img_head);
        ImageLoader.getInstance().loadCornerRadius(mContext,item.getPhone_hall_poster(), ivHead,R.mipmap.bg_room_list_pklaceholder,6);

        helper.setText(R.id.tv_name, item.getMobile_live_title());
        // Only room_type "1" gets the first label; any other value, null included, gets the
        // second.
        helper.setText(R.id.tv_room_type,"1".equals(item.getRoom_type()) ? "厅房" : "电台房");

        String short_rid = item.getShort_rid();
        // Example: short_rid null, "" or "0" shows the rid after the prefix; "8821" is shown
        // instead of the rid.
        if (TextUtils.isEmpty(short_rid) || "0".equals(short_rid)){
            helper.setText(R.id.tv_item_room_id, String.format("房间号:%s", item.getRid()));
        }else{
            helper.setText(R.id.tv_item_room_id, String.format("房间号:%s", short_rid));
        }

        // The listener is read when the click happens, so setting it after binding still takes
        // effect.
        helper.getView(R.id.tv_item_room_entry).setOnClickListener(v -> {
            if (mOnEntryClickListener != null){
                mOnEntryClickListener.onEntryClick(item);
            }
        });

    }

    public void setOnEntryClickListener(OnEntryClickListener listener) {
        this.mOnEntryClickListener = listener;
    }
    public interface OnEntryClickListener {
        void onEntryClick(RoomRightRecommendedEntity item);
    }
}
