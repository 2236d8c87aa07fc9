/*
 * Binds the user's collected rooms to rows showing a converted hot value, poster, title, room type
 * and room number, and turns the shared row's entry button into an uncollect button. Taps on that
 * button go to an optional SelectCallback along with the row's entity; when no callback is set,
 * the taps are ignored.
 */
package com.lannetro.soundscape.ui.adpter;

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

public class CollectRoomAdapter extends BaseQuickAdapter<MyCollectionListEntity.CollectBean, BaseViewHolder> {
    private SelectCallback callback;

    public CollectRoomAdapter() {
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
        // The poster is drawn with 6-unit rounded corners, and the given placeholder resource is
        // passed for display while the image is missing or loading.
        ImageLoader.getInstance().loadCornerRadius(mContext, item.getPhonehallposter(), imgHead,
                R.mipmap.bg_room_list_pklaceholder, 6.0F);
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getMobilelivetitle());
        TextView tvRoomType = helper.getView(R.id.tv_room_type);
        // Room type 1 shows the hall label, and every other value shows the radio-room label.
        tvRoomType.setText(item.getRoom_type() == 1 ? "厅房" : "电台房");
        TextView tvRoomId = helper.getView(R.id.tv_item_room_id);

        // When short_rid is the string "0", the full rid is shown; otherwise the short number is
        // shown. Because equals is called on it, getShort_rid must not return null here.
        if (item.getShort_rid().equals("0")) {
            tvRoomId.setText(String.format("房间号:%s", item.getRid()));
        } else {
            tvRoomId.setText(String.format("房间号:%s", item.getShort_rid()));
        }
        // The layout's entry button is restyled on every bind, with fixed text, color, bold type
        // and background, so each row consistently acts as an uncollect button.
        TextView tvRoomEntry = helper.getView(R.id.tv_item_room_entry);
        tvRoomEntry.setText("取消收藏");
        tvRoomEntry.setTextColor(Color.parseColor("#59111111"));
        tvRoomEntry.setTypeface(Typeface.DEFAULT_BOLD);
        tvRoomEntry.setBackgroundResource(R.drawable.shape_solid_e6ecec_r16);
        tvRoomEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
