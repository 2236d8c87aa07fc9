/*
 * Binds each FollowBean of the following list to a friends_focus_item row with avatar, nickname,
 * ID and an age label coloured by sex. Here is_follow only decides the friend label, since every
 * branch hides the add button. A row tap opens UserDetailsActivity for the item's uid. rid and
 * status are read through String.valueOf and parsed, then choose between a looping asset
 * animation, the zx icon or neither. The asset name kept in the item view's tag lets
 * onViewAttachedToWindow restart the animation when the row is attached again.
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
import com.lannetro.soundscape.ui.fragment.minefragment.entity.FollowBean;
import com.lannetro.soundscape.ui.fragment.square.userdatalis.UserDetailsActivity;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.MyGlideRoundedCornersTransformation;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendsFocusAdapter extends BaseQuickAdapter<FollowBean, BaseViewHolder> {
    private OnMediaDeleteListener listener; // 删除媒体文件的监听器
    /**
     * Set through setCallback; the add-button listener checks it for null before calling it.
     */
    private FollowClickCallback callback;

    public FriendsFocusAdapter() {
        super(R.layout.friends_focus_item, null);
    }

    public void setCallback(FollowClickCallback callback) {
        this.callback = callback;
    }

    /**
     * Called for each bind of a new or recycled row. Sex values other than 1 and 2 change neither
     * text colour nor background, so the label keeps its previous look.
     */
    @Override
    protected void convert(BaseViewHolder helper, FollowBean item) {
        View cl_ses = helper.getView(R.id.view);

        CircleImageView imageView = helper.getView(R.id.img_pic);
        TextView tv_sex_name = helper.getView(R.id.tv_name);
        LinearLayout ll_lable_sex = helper.getView(R.id.ll_lable_sex);
        TextView tv_sex_lable = helper.getView(R.id.tv_sex_lable);
        LinearLayout ll_lable_sound = helper.getView(R.id.ll_lable_sound);
        LinearLayout ll_lable_friend = helper.getView(R.id.ll_lable_friend);
        TextView tv_lable_friend = helper.getView(R.id.tv_lable_friend);
        TextView tv_lable_sound = helper.getView(R.id.tv_lable_sound);


        LinearLayout ll_add_fanstofriend = helper.getView(R.id.ll_add_fanstofriend);
        ConstraintLayout linearLayout = helper.getView(R.id.cl);
        TextView tv_id = helper.getView(R.id.tv_id);

        ImageView imageViewV = helper.getView(R.id.zx);
        SVGAImageView svga_frame = helper.getView(R.id.svg_frame);

        String uid = item.getUid();
        tv_id.setText("ID：" + uid);
        ImageLoader.getInstance().loadRoundTransformation(helper.itemView.getContext(), item.getHeadimage(), imageView, MyGlideRoundedCornersTransformation.CornerType.ALL, 200);
        String nickname = item.getNickname();
        item.getUid();
        tv_sex_name.setText(nickname);

        int age = item.getAge();
        tv_sex_lable.setText(age + "");
        // 获取性别
        int sex = item.getSex();
        if (sex == 2) {
            tv_sex_lable.setTextColor(Color.parseColor("#FFFFFF"));
            ll_lable_sex.setBackgroundResource(R.mipmap.ll_sex_dt_girl);
        } else if (sex == 1) {
            tv_sex_lable.setTextColor(Color.parseColor("#FFFFFF"));
            ll_lable_sex.setBackgroundResource(R.mipmap.ll_sex_dt_boy);
        }
        item.getDuration();


        int is_follow = item.getIs_follow();
        //关注
        if (is_follow == 1) {//加为好友
            // Example: is_follow 2 shows the friend label, while 1 or any other value leaves both
            // the label and the button GONE.
            ll_add_fanstofriend.setVisibility(View.GONE);
            ll_lable_friend.setVisibility(View.GONE);
        } else if (is_follow == 2) {//好友
            ll_add_fanstofriend.setVisibility(View.GONE);
            ll_lable_friend.setVisibility(View.VISIBLE);
        } else {//粉丝关注
            ll_add_fanstofriend.setVisibility(View.GONE);
            ll_lable_friend.setVisibility(View.GONE);
        }
        linearLayout.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent startIntent = UserDetailsActivity.getStartIntent(context, item.getUid(), 1);
            context.startActivity(startIntent);
        });
        ll_add_fanstofriend.setOnClickListener(v -> {
            if (callback != null) {
                // isFollow is true only when is_follow is 1. getAdapterPosition is read at tap
                // time and gives -1 if the row is no longer in the adapter.
                callback.onFollowClick(item.getUid(), item.getNickname(), TextUtils.equals(is_follow + "", "1"), helper.getAdapterPosition());
            }
        });

        // If a value cannot be parsed, the exception is printed and the default 0 remains. That
        // sends rid to the last branch and makes gender pick the woman asset.
        long rid = 0;
        int status = 0;
        int gender = 0;
        try {
            rid = Long.parseLong(String.valueOf(item.getRid()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            status = Integer.parseInt(String.valueOf(item.getStatus()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            gender = Integer.parseInt(String.valueOf(item.getSex()));
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Example: rid 5, status 2, sex 2 plays the woman asset; rid 0, status 1 shows zx; rid 5,
        // status 0 hides both and clears the tag.
        if (rid > 0 && (status == 2 || status == 3)) {
            svga_frame.setVisibility(View.VISIBLE);
            String roomSvgName = gender == 1 ? "in_the_party_man.svga" : "in_the_party_woman.svga";
            BitmapUtils.loadSVGADecodeFromAssets(roomSvgName, svga_frame, true);
            // Stored so onViewAttachedToWindow can reload this same asset without access to the
            // item.
            helper.itemView.setTag(roomSvgName);
            imageViewV.setVisibility(View.GONE);
        } else if (status == 1 && rid <= 0) {
            imageViewV.setVisibility(View.VISIBLE);
            svga_frame.setVisibility(View.GONE);
        } else {
            imageViewV.setVisibility(View.GONE);
            svga_frame.setVisibility(View.GONE);
            // Clearing the tag stops a recycled row from replaying an earlier item's animation.
            helper.itemView.setTag(null);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Reloads on attach, such as after scrolling back into view, only when convert left the frame
     * visible and tagged. A layout without svg_frame returns early.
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
            if (gifUrl.equals("in_the_party_man.svga") || gifUrl.equals("in_the_party_woman.svga")) {
                BitmapUtils.loadSVGADecodeFromAssets(gifUrl, svga_frame, true);
            } else {
                // Only reached for a tag that is neither asset name; convert here does not store
                // such a value.
                BitmapUtils.setHeaderFrame(holder.itemView.getContext(), gifUrl, svga_frame, 63);
            }
        }
    }

    public interface OnMediaDeleteListener {
        void deleteMedia(int position);
    }

    public void setOnMediaDeleteListener(OnMediaDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Host callback for the add button, given the target uid, nickname, whether is_follow was 1
     * and the tap-time position.
     */
    public interface FollowClickCallback {
        void onFollowClick(String targetUid, String nickname, boolean isFollow, int position);
    }
}
