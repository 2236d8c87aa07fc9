/*
 * Binds each mic seat of a room to a row in the mic management list. Each row shows a seat number,
 * avatar, name, host label and mute icon. The seat list comes in through the base adapter. The
 * per-seat mute list comes in separately through setMuteList, and non-host rows read it during
 * convert, so it should be set before binding. Taps on the mute icon and the close icon are
 * registered as child clicks, so the hosting screen handles them through the base adapter's
 * child-click listener.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.MicStatusManager;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.MicMuteStatusEntity;
import com.lannetro.soundscape.ui.room.roomutil.RoomUtils;

import java.util.List;

public class MicManagerAdapter extends BaseQuickAdapter<OnlineMicEntity, BaseViewHolder> {
    private final Context mContext;
    /**
     * Per-seat mute states, looked up by adapter position for every row whose mic number is not
     * "0". setMuteList replaces the whole list.
     */
    private List<MicMuteStatusEntity> mMuteList;

    public MicManagerAdapter(Context mContext) {
        super(R.layout.dialog_mai_order_management_recycler_item, null);
        this.mContext = mContext;
    }

    public List<MicMuteStatusEntity> getMuteList() {
        return mMuteList;
    }

    public void setMuteList(List<MicMuteStatusEntity> mMuteList) {
        this.mMuteList = mMuteList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OnlineMicEntity item) {
        if (item == null) {
            return;
        }

        ImageView ivHead = baseViewHolder.getView(R.id.iv_head);
        TextView tvMicPosition = baseViewHolder.getView(R.id.tv_mic_position);
        TextView tvNickName = baseViewHolder.getView(R.id.tv_nick_name);
        ImageView ivMicClose = baseViewHolder.getView(R.id.iv_mic_close);
        // Resets the avatar to the default before any load, so a recycled row whose item has no
        // head image does not keep the previous user's picture.
        ivHead.setImageResource(R.mipmap.find_friend_default_head_image);
        TextView tvMicNum = baseViewHolder.getView(R.id.tv_mic_num);


        // Seat numbering depends on whether the host occupies a row. With the host on mic,
        // position 3 shows "3" because position 0 is the host row; otherwise position 3 shows "4".
        if (MicStatusManager.getInstance().getHostStatusEntity().isHostOnMic()) {
            tvMicNum.setText(baseViewHolder.getAdapterPosition() + "");
        } else {
            tvMicNum.setText((baseViewHolder.getAdapterPosition() + 1) + "");
        }

        // A stealth value of 1 hides the real identity behind a fixed placeholder name and local
        // avatar. The close icon stays visible, as for any occupied seat.
        if (item.getStealth() == 1) {
            baseViewHolder.setText(R.id.tv_nick_name, "神秘人");
            tvNickName.setTextColor(mContext.getResources().getColor(R.color.white));
            ivMicClose.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadLocalCircle(mContext, R.mipmap.icon_head_image_shenmiren, ivHead);
        } else {
            if (!TextUtils.isEmpty(item.getHeadimage())) {
                ImageLoader.getInstance().loadCircle(mContext, item.getHeadimage(), ivHead);
            }
            // An empty nickname marks an empty seat, which gets grey placeholder text and no close
            // icon since there is no one to remove.
            if (!TextUtils.isEmpty(item.getNickname())) {
                tvNickName.setTextColor(mContext.getResources().getColor(R.color.white));
                tvNickName.setText(item.getNickname());
                ivMicClose.setVisibility(View.VISIBLE);
            } else {
                tvNickName.setTextColor(mContext.getResources().getColor(R.color.room_color_999999));
                tvNickName.setText("暂无用户上麦");
                ivMicClose.setVisibility(View.GONE);
            }
        }

        // Mic number "0" is the host seat. It shows the host label instead of a seat number, and
        // the number is made INVISIBLE rather than GONE so the row layout does not shift.
        if (!TextUtils.isEmpty(item.getMicNum()) && TextUtils.equals(item.getMicNum(), "0")) {
            tvMicPosition.setVisibility(View.VISIBLE);
            tvMicPosition.setText("主持人");
            tvMicNum.setVisibility(View.INVISIBLE);
        } else {
            tvMicNum.setVisibility(View.VISIBLE);
            tvMicPosition.setVisibility(View.GONE);
        }


        ImageView ivMicStatus = baseViewHolder.getView(R.id.iv_mic_status);
        // The host's mute icon comes from the item's own isMute flag. Other seats take theirs from
        // mMuteList by adapter position.
        if (!TextUtils.isEmpty(item.getMicNum()) && TextUtils.equals(item.getMicNum(), "0")) {
            if (item.getIsMute() == 1) {// 静音打开
                ivMicStatus.setImageResource(R.mipmap.live_room_dialog_icon_wheat_close);
            } else {// 静音关闭
                ivMicStatus.setImageResource(R.mipmap.live_room_dialog_icon_wheat_opening);
            }
        } else {
            if (RoomUtils.isPositionMicMute(mMuteList, baseViewHolder.getAdapterPosition())) {
                ivMicStatus.setImageResource(R.mipmap.live_room_dialog_icon_wheat_close);
            } else {
                ivMicStatus.setImageResource(R.mipmap.live_room_dialog_icon_wheat_opening);
            }
        }
        baseViewHolder.addOnClickListener(R.id.iv_mic_status);
        baseViewHolder.addOnClickListener(R.id.iv_mic_close);
    }
}
