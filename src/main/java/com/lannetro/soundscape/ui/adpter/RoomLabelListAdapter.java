/*
 * Renders room category tabs as images and keeps one selected tab, found by matching roomId
 * against each tab's room_tab. The selected tab shows its light image and the rest show their dark
 * image. Tapping a tab selects it, redraws all rows and then reports it to the optional
 * SelectCallback, while setRoomId sets the selection from outside.
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.AppConfigEntityRoom;

public class RoomLabelListAdapter extends
        BaseQuickAdapter<AppConfigEntityRoom.RoomTabDTO, BaseViewHolder> {

    public interface SelectCallback {
        void call(AppConfigEntityRoom.RoomTabDTO bean);
    }

    private SelectCallback callback;
    private String roomId;

    public RoomLabelListAdapter() {
        super(R.layout.item_room_label_list, null);
    }

    public void setCallback(SelectCallback callback) {
        this.callback = callback;
    }

    public void setRoomId(String id) {
        this.roomId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AppConfigEntityRoom.RoomTabDTO item) {
        if (item == null) {
            return;
        }
        LinearLayout mLayout = holder.getView(R.id.layout);
        ImageView mImageView = holder.getView(R.id.image_label);

        // Picks the light URL when this tab's room_tab equals roomId, so roomId must be set
        // through setRoomId before rows bind.
        String dark = roomId.equals(item.getRoom_tab()) ? item.getLight() : item.getDark();
        // With no URL, no load starts and the view keeps whatever drawable it already had.
        if (dark != null && !dark.isEmpty()) {
            Glide.with(mImageView.getContext())
                    .load(dark)
                    .addListener(new RequestListener<Drawable>() {
                        // Both listener methods return false, which lets Glide carry on with its
                        // normal handling of the result.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(mImageView);
        }
        mLayout.setOnClickListener(v -> {
            // A full refresh is needed because two rows change: the newly chosen tab and the one
            // that was selected before.
            roomId = item.getRoom_tab();
            notifyDataSetChanged();
            if (callback != null) {
                callback.call(item);
            }
        });
    }
}
