/*
 * Lists the users who liked a post. Each row shows the user's rounded head image, nickname, and a
 * relative time from the like's timestamp. An original-poster badge appears when the row's uid
 * equals the authorId set on the adapter. Tapping the head image opens that user's profile through
 * CcProxy, with the uid passed as a string.
 */
package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.square.entity.PraiseListEntity;
import com.lannetro.soundscape.utils.TimeUtil;

public class GiveLikeAdapter extends BaseQuickAdapter<PraiseListEntity, BaseViewHolder> {

    /**
     * Views of the row bound most recently; convert reassigns them all on each call.
     */
    private ImageView ivCommentsImg,ivSofa;
    private TextView tvCommentsNickname,tvCommentsOriginalPoster,ivCommentsTime;
    /**
     * Set by the owner before binding. While it is null no uid matches, since TextUtils.equals
     * returns false against null, so no badge shows.
     */
    private String authorId;

    public GiveLikeAdapter() {
        super(R.layout.item_give_like);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PraiseListEntity item) {
        ivCommentsImg = helper.getView(R.id.iv_comments_img);
        ivCommentsImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看该用户资料

                CcProxy.startOtherUserInfo2(item.getUid() + "",0,1);
            }
        });
        tvCommentsNickname = helper.getView(R.id.tv_comments_nickname);
        tvCommentsOriginalPoster = helper.getView(R.id.tv_comments_original_poster);
        ivCommentsTime = helper.getView(R.id.iv_comments_time);
        ivSofa = helper.getView(R.id.iv_sofa);

        // Rounded corners of 8dp, converted to pixels for the current screen density.
        ImageLoader.getInstance().loadRound(mContext,item.getHeadimage(), ivCommentsImg, DensityUtils.dp2px(mContext,8));
        tvCommentsNickname.setText(item.getNickname());

        // The uid is turned into its decimal string before comparing, so authorId must be given in
        // the same form, for example "42" for uid 42.
        if (TextUtils.equals(getAuthorId(),item.getUid()+"")){
            tvCommentsOriginalPoster.setVisibility(View.VISIBLE);
        }else {
            tvCommentsOriginalPoster.setVisibility(View.GONE);
        }


        // The time is joined with "" first, so this check passes unless its string form is empty.
        // That string must then be a whole number for Long.parseLong, or it throws
        // NumberFormatException.
        if (!TextUtils.equals("",item.getTime()+"")){
            String descriptionTimeFromTimestamp = TimeUtil.INSTANCE.getDescriptionTimeFromTimestamp(Long.parseLong(item.getTime() + ""));
            ivCommentsTime.setText(descriptionTimeFromTimestamp);
        }

        int index = helper.getAdapterPosition();  //获取数据location
        int size = mData.size();

    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

}
