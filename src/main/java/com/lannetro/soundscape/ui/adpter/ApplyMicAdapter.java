/*
 * Binds mic-queue application entries to rows showing an avatar and a nickname, and registers the
 * row's two mic buttons as child clicks, so the host receives their taps through the library's
 * item-child-click listener. Binds that carry a payload are skipped, so only a payload-free bind
 * reaches convert.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomentity.ApplyMicEntity;

import java.util.List;

/**
 * 排麦申请
 */

public class ApplyMicAdapter extends BaseQuickAdapter<ApplyMicEntity.ListBean, BaseViewHolder> {
    /**
     * 上下文
     */
    private final Context mContext;

    public ApplyMicAdapter(Context context) {
        super(R.layout.dialog_mai_order_apply_recycler_item, null);
        mContext = context;
    }

    /**
     * 仅在没有 payload 时才完整绑定
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With any payload present nothing is redrawn, so notifyItemChanged with a payload leaves
        // this row's views exactly as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyMicEntity.ListBean item) {
        if (item == null) {
            return;
        }
        ImageView ivHead = helper.getView(R.id.iv_head);
        // A stealth value of 1 replaces both the nickname and the avatar with fixed local ones and
        // never reads the entry's own fields.
        if (item.getStealth() == 1) {
            helper.setText(R.id.tv_nick_name, "神秘人");
            ImageLoader.getInstance().loadLocalCircle(mContext, R.mipmap.icon_head_image_shenmiren, ivHead);
        } else {
            // An empty head image falls back to a local icon, and an empty nickname is still set
            // explicitly so a recycled row never shows the previous entry's name.
            if (!TextUtils.isEmpty(item.getHeadimage())) {
                ImageLoader.getInstance().loadCircle(mContext, item.getHeadimage(), ivHead);
            } else {
                ImageLoader.getInstance().loadLocalCircle(mContext, R.mipmap.ic_smsg_icon, ivHead);
            }
            if (!TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.tv_nick_name, item.getNickname());
            } else {
                helper.setText(R.id.tv_nick_name, "");
            }
        }
        helper.addOnClickListener(R.id.iv_up_mic);
        helper.addOnClickListener(R.id.iv_up_mic_cancel);
    }
}
