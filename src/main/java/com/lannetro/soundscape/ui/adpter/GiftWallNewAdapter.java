/*
 * Binds each GiftWallModel.GiftDTO to a gift-wall cell: a status text from isLight, lit or unlit
 * colours and alpha, a frame image, the gift image, name and count. For isLight 1 and 0 the frame
 * follows the gift's labelName. For any other value it follows the level of the one MedalDTO
 * shared by the whole list. setMedalDTO stores that medal and redraws every cell. The status text
 * reads the isLight field directly, while the styling switch reads getIsLight().
 */
package com.lannetro.soundscape.ui.adpter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.GiftWallModel;
import com.lannetro.soundscape.utils.VipUtils;

import java.util.Objects;

public class GiftWallNewAdapter extends BaseQuickAdapter<GiftWallModel.GiftDTO, BaseViewHolder> {
    /**
     * Shared by every cell; null until setMedalDTO runs, and while null, cells in the default
     * state load no frame.
     */
    private GiftWallModel.MedalDTO medaldto;

    public void setMedalDTO(GiftWallModel.MedalDTO medalDTO) {
        this.medaldto = medalDTO;
        // Rebinds every visible cell so default-state cells pick up the new medal frame.
        notifyDataSetChanged();
    }

    public GiftWallNewAdapter(int data) {
        super(R.layout.rv_item_gift_wall_new);
    }


    @Override
    protected void convert(BaseViewHolder helper, GiftWallModel.GiftDTO item) {
        ImageView ivFrame = helper.getView(R.id.iv_item_gift_wall_bg);
        ImageView ivItemGiftBg = helper.getView(R.id.iv_item_gift_wall);
        TextView tvGiftName = helper.getView(R.id.tv_item_gift_wall_name);
        TextView tvAmount = helper.getView(R.id.tv_item_gift_wall_count);
        TextView tvDl = helper.getView(R.id.tv_dl);

        // Only 0 reads as not lit; every other value, such as -1 or 6, shows the lit text.
        if (item.isLight == 0) {
            tvDl.setText("未点亮");
        }else{
            tvDl.setText("已点亮");
        }


        // The catch only matters for Integer.parseInt of the medal level in the default branch. A
        // non-numeric level stops that branch after the colours are set but before any frame
        // loads.
        try {
            int isLight = item.getIsLight();
            // The default label sits before case 0, but Java still sends 0 to its own case;
            // default runs only for values matching no case.
            switch (isLight){
                //点亮
                case 1:
                    ivItemGiftBg.setAlpha(1f);
                    tvAmount.setVisibility(View.VISIBLE);
                    tvGiftName.setTextColor(Color.WHITE);
                    tvAmount.setTextColor(Color.WHITE);
                    tvDl.setTextColor(Color.WHITE);
                    // The seven label names map in order to frames 1 to 7. An unlisted or null
                    // labelName loads no frame, so a recycled cell can keep its previous frame.
                    if (Objects.equals(item.labelName, "青铜")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_1).into(ivFrame);

                    } else if (Objects.equals(item.labelName, "白银")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_2).into(ivFrame);

                    } else if (Objects.equals(item.labelName, "黄金")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_3).into(ivFrame);
                    } else if (Objects.equals(item.labelName, "钻石")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_4).into(ivFrame);

                    } else if (Objects.equals(item.labelName, "大师")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_5).into(ivFrame);
                    } else if (Objects.equals(item.labelName, "王者")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_6).into(ivFrame);

                    } else if (Objects.equals(item.labelName, "传奇")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_7).into(ivFrame);
                    }
                    break;
                    //其他状态按勋章等级显示边框
                default:
                    ivItemGiftBg.setAlpha(1f);
                    tvAmount.setVisibility(View.VISIBLE);
                    tvGiftName.setTextColor(Color.WHITE);
                    tvAmount.setTextColor(Color.WHITE);
                    tvDl.setTextColor(Color.WHITE);
                    if (medaldto == null) break;
                    // The level string becomes an int and VipUtils turns it into a frame drawable
                    // id; for example, level "3" is parsed to 3 before the lookup.
                    int medalLevelFrame = VipUtils.getMedalLevelFrame(Integer.parseInt(medaldto.getLevel()));
                    Glide.with(mContext)
                            .load(medalLevelFrame).into(ivFrame);
                    break;
                    //未点亮
                case 0:
                    // 0x4DFFFFFF is white with alpha 0x4D of 0xFF, about 30% opacity, used for
                    // every text of an unlit cell.
                    tvGiftName.setTextColor(0x4DFFFFFF);
                    tvAmount.setTextColor(0x4DFFFFFF);
                    tvAmount.setVisibility(View.GONE);
                    tvDl.setTextColor(0x4DFFFFFF);
                    // An unlit gift image is drawn at half opacity; lit and default cells reset it
                    // to 1 because cells are recycled.
                    ivItemGiftBg.setAlpha(0.5f);
                    // Unlit cells use the frame_new set in the same label order as the lit frames.
                    if (Objects.equals(item.labelName, "青铜")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_new_1).into(ivFrame);
                    } else if (Objects.equals(item.labelName, "白银")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_new_2).into(ivFrame);
                    } else if (Objects.equals(item.labelName, "黄金")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_new_3).into(ivFrame);
                    } else if (Objects.equals(item.labelName, "钻石")) {
                        Log.e("taga", "initDatas:------ " + item.labelName);
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_new_4).into(ivFrame);

                    } else if (Objects.equals(item.labelName, "大师")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_new_5).into(ivFrame);
                    } else if (Objects.equals(item.labelName, "王者")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_new_6).into(ivFrame);
                    } else if (Objects.equals(item.labelName, "传奇")) {
                        Glide.with(mContext)
                                .load(R.mipmap.ic_gift_wall_frame_new_7).into(ivFrame);
                    }
                    break;
            }
        } catch (
                NumberFormatException e) {
        }


        // The gift image is loaded after the switch into the same view whose alpha was just set;
        // the alpha stays on the view, so the unlit dimming still applies.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .into(ivItemGiftBg);

        // Name and count are set on every path, so a recycled cell never keeps the previous gift's
        // values.
        helper.setText(R.id.tv_item_gift_wall_name, item.getName());
        // Every branch below, and the catch, write the same text: the count formatted with %s, so
        // a num of 12 shows "12" whatever isLight or the medal holds.
        try {
            int isLight = item.getIsLight();
            switch (isLight) {
                default:
                    if (medaldto != null && !TextUtils.isEmpty(medaldto.getminexperience())) {
                        tvAmount.setText(String.format("%s", item.getNum()));
                    }else {
                        tvAmount.setText(String.format("%s", item.getNum()));
                    }
                    break;
                case -1:
                    if (medaldto != null && !TextUtils.isEmpty(medaldto.getminexperience())) {
                        tvAmount.setText(String.format("%s", item.getNum()));
                    } else {
                        tvAmount.setText(String.format("%s", item.getNum()));

                    }
                    break;
                case 6:
                    if (medaldto != null && !TextUtils.isEmpty(medaldto.getminexperience())) {
                        tvAmount.setText(String.format("%s", item.getNum()));
                    } else {
                        tvAmount.setText(String.format("%s", item.getNum()));
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            tvAmount.setText(String.format("%s", item.getNum()));
        }
    }

    /**
     * Declares a position-based click listener type that nothing in this adapter calls.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
