/*
 * Binds each ListBean of the friends list to a friends_focus_item row: avatar, ID, nickname, and
 * an age label styled by setSexLabel. A row tap opens UserDetailsActivity for the item's uid;
 * there is no follow callback. rid, status and sex arrive as strings and are parsed directly. They
 * then choose a looping asset animation, the zx icon or neither, with the asset name kept in the
 * item view's tag for onViewAttachedToWindow to replay when the row is attached again.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.friensdActivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.minefragment.entity.ListBean;
import com.lannetro.soundscape.ui.fragment.square.userdatalis.UserDetailsActivity;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsFriendAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public FriendsFriendAdapter() {
        super(R.layout.friends_focus_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        bindContentView(helper, item);
    }


    /**
     * 绑定内容布局
     */
    private void bindContentView(BaseViewHolder containerListHolder, ListBean dataBean) {
        CircleImageView civHead = containerListHolder.getView(R.id.img_pic);
        TextView tvSex = containerListHolder.getView(R.id.tv_sex_lable);
        TextView id = containerListHolder.getView(R.id.tv_id);
        LinearLayout llLableSex = containerListHolder.getView(R.id.ll_lable_sex);
        ImageView imageViewV = containerListHolder.getView(R.id.zx);
        TextView nickName = containerListHolder.getView(R.id.tv_name);
        id.setText("ID：" + dataBean.getUid());
        ConstraintLayout cl = containerListHolder.getView(R.id.cl);
        SVGAImageView svga_frame = containerListHolder.getView(R.id.svg_frame);


        ImageLoader.getInstance().loadRoundTransformation(containerListHolder.itemView.getContext(), dataBean.getHeadimage(), civHead, MyGlideRoundedCornersTransformation.CornerType.ALL, 200);
        tvSex.setText(dataBean.getAge() + "");

        cl.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent startIntent = UserDetailsActivity.getStartIntent(context, dataBean.getUid(), 1);
            context.startActivity(startIntent);
        });

        // Runs after the age text is set, so only colour and background change here.
        setSexLabel(dataBean, tvSex, llLableSex);


        nickName.setText(dataBean.getNickname());
        // rid and status stay 0 when their string fails to parse. That includes a null string,
        // which Long.parseLong and Integer.parseInt reject with NumberFormatException.
        long rid = 0;
        int status = 0;
        // 性别无法解析时按男性处理
        int gender = 1;
        try {
            rid = Long.parseLong(dataBean.getRid());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            status = Integer.parseInt(dataBean.getStatus());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            gender = Integer.parseInt(dataBean.getSex());
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Example: rid "7", status "2", sex "abc" keeps gender 1 and plays the man asset; rid "0",
        // status "1" shows zx; anything else hides both and clears the tag.
        if (rid > 0 && (status == 2 || status == 3)) {
            svga_frame.setVisibility(View.VISIBLE);
            String roomSvgName = gender == 1 ? "in_the_party_man.svga" : "in_the_party_woman.svga";
            BitmapUtils.loadSVGADecodeFromAssets(roomSvgName, svga_frame, true);
            // onViewAttachedToWindow reads this tag back, so it must name the asset just loaded.
            containerListHolder.itemView.setTag(roomSvgName);
            imageViewV.setVisibility(View.GONE);
        } else if (status == 1 && rid <= 0) {
            imageViewV.setVisibility(View.VISIBLE);
            // The tag is left alone, but the attach check ignores it because the frame is GONE.
            svga_frame.setVisibility(View.GONE);
        } else {
            imageViewV.setVisibility(View.GONE);
            svga_frame.setVisibility(View.GONE);
            containerListHolder.itemView.setTag(null);
        }

    }

    /**
     * 标签 性别
     */
    private void setSexLabel(ListBean dataBean, TextView tvSex, LinearLayout llLableSex) {

        // 获取性别
        String sex = dataBean.getSex();
        // TextUtils.equals is null-safe, so a null sex matches neither branch, and the label keeps
        // the colour and background it already had.
        if (TextUtils.equals("2", sex)) {
            tvSex.setTextColor(Color.parseColor("#FFFFFF"));
            llLableSex.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
        } else if (TextUtils.equals("1", sex)) {
            tvSex.setTextColor(Color.parseColor("#FFFFFF"));
            llLableSex.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
        }
    }

    /**
     * Called each time a row is reattached. It reloads the animation only if convert left the
     * frame visible with a tag, and returns early when the layout has no svg_frame.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView svga_frame = holder.getView(R.id.svg_frame);
        if (svga_frame == null) {
            return;
        }
        if (svga_frame.getVisibility() == View.VISIBLE && holder.itemView.getTag() != null) {
            String gifUrl = (String) holder.itemView.getTag();
            // convert only stores these two names; other strings go to setHeaderFrame with 63.
            if (gifUrl.equals("in_the_party_man.svga") || gifUrl.equals("in_the_party_woman.svga")) {
                BitmapUtils.loadSVGADecodeFromAssets(gifUrl, svga_frame, true);
            } else {
                BitmapUtils.setHeaderFrame(holder.itemView.getContext(), gifUrl, svga_frame, 63);
            }
        }
    }
}
