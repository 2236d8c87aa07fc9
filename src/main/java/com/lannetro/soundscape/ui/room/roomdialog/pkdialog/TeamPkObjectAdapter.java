/*
 * Binds seat entries into one team's grid. A seat with a non-empty uid shows its avatar or the
 * side's default seat icon, its name, and its hot value when present. A seat without a uid shows
 * the default icon, the not-seated label and no value. setGender picks which side's default icon
 * is used, and the hat and level views are hidden for every row.
 */
package com.lannetro.soundscape.ui.room.roomdialog.pkdialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.GrabHatInfoBodyEntity;
import com.lannetro.soundscape.data.entity.OnlineMicEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomadapter.RoundAngleFrameLayout;

/**
 * <pre>
 * desc   :抢帽子对象列表页
 * </pre>
 */
public class TeamPkObjectAdapter extends BaseQuickAdapter<OnlineMicEntity, BaseViewHolder> {

    /**
     * Any value other than 0 selects the blue seat icon.
     */
    private int mGender; //0 red 1 blue
    private GrabHatInfoBodyEntity mHatInfo;
    private int mPkResult;

    public void setGender(int gender, int result) {
        mGender = gender;
        mPkResult = result;
    }

    public void setGrabHatInfo(GrabHatInfoBodyEntity bodyEntity) {
        mHatInfo = bodyEntity;
    }

    public TeamPkObjectAdapter() {
        // Starts with no data; the dialog supplies rows through setNewData.
        super(R.layout.live_room_dialog_team_pk_object_recycle_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineMicEntity item) {
        helper.getView(R.id.fl_bg);
        FrameLayout llNum = helper.getView(R.id.fl_num); //显示序号 隐藏头像  未上麦
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView iv_heart = helper.getView(R.id.iv_heart);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvName = helper.getView(R.id.tv_name);

        RelativeLayout rl_hat = helper.getView(R.id.rl_hat);
        ImageView iv_hat = helper.getView(R.id.iv_hat);

        TextView tv_level = helper.getView(R.id.tv_level);
        RoundAngleFrameLayout rl_level = helper.getView(R.id.rl_level);
        TextView tv_value = helper.getView(R.id.tv_Value);
        // Hidden on every bind, so a recycled row never shows them.
        rl_hat.setVisibility(View.GONE);
        iv_hat.setVisibility(View.GONE);
        tv_level.setVisibility(View.GONE);
        rl_level.setVisibility(View.GONE);

        int position = helper.getAdapterPosition();//下标从0开始

        // An empty nickname falls back to the not-seated label, even on an occupied seat.
        String nickName = TextUtils.isEmpty(item.getNickname()) ? "未上座" : item.getNickname();
        tvName.setText(nickName);
        // A non-empty uid is what marks the seat as occupied; the nickname does not.
        if (!TextUtils.isEmpty(item.getUid())) {
            llNum.setVisibility(View.GONE);

            // Remote avatars are loaded as circles; without a headimage, the side's local seat
            // icon is used.
            if (!TextUtils.isEmpty(item.getHeadimage())) {
                ImageLoader.getInstance().loadCircle(mContext, item.getHeadimage(), ivHead);
            } else {
                setDefaultAvatar(ivHead, mGender);

            }

            if (!TextUtils.isEmpty(item.getHotprice_new())) {
                tv_value.setVisibility(View.VISIBLE);
                tv_value.setText(item.getHotprice_new());
            } else {
                tv_value.setVisibility(View.GONE);
            }

            //未上麦
        } else {
            // The number overlay stays hidden in this branch too, so every row shows the avatar
            // area.
            llNum.setVisibility(View.GONE);
            setDefaultAvatar(ivHead, mGender);
            tv_value.setVisibility(View.GONE);
            tvName.setText("未上座");
        }
    }

    /**
     * A gender of 0 loads icon_red_seat and any other value loads icon_blue_seat, each through
     * loadLocalRound.
     */
    private void setDefaultAvatar(ImageView ivHead, int gender) {
        if (gender == 0) {
            ImageLoader.getInstance().loadLocalRound(mContext, R.mipmap.icon_red_seat, ivHead, 100);
        } else {
            ImageLoader.getInstance().loadLocalRound(mContext, R.mipmap.icon_blue_seat, ivHead, 100);
        }
    }
}
