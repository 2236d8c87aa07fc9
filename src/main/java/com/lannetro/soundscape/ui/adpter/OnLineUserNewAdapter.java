/*
 * Binds UserEntity rows for an online-user list, showing avatar, nickname, an optional badge image
 * and a level icon. The level icon comes from charm level and sex for anchors, and from wealth
 * level for everyone else. Tapping a row posts EVENT_UI_SHOW_USER_INFO with the user's uid on
 * LiveBus. The item view's tag holds the entity only when the user has an avatar frame, and
 * onViewAttachedToWindow checks that tag together with the frame's visibility. setUserBadage
 * builds a spannable name from a string template: it strips the tags the user does not qualify
 * for, then passes each remaining tag's range to a drawable setter.
 */
package com.lannetro.soundscape.ui.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.utils.RoomEventUtil;
import com.lannetro.soundscape.utils.VipUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Objects;

public class OnLineUserNewAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {


    /**
     * These markers are searched for in the template text, and each marker's length fixes where
     * its span ends.
     */
    private final String mLevelTag = "[level]";
    private final String mGuardTag = "[guard]";
    private final String mLoveTag = "[love]";
    private final String mManagerTag = "[manager]";
    private final Context mContext;

    public OnLineUserNewAdapter(Context context) {
        super(R.layout.dialog_recycler_item_user_new, null);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserEntity item) {
        // 在线用户
        ConstraintLayout cl = helper.getView(R.id.cl);
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_nike_name = helper.getView(R.id.tv_nike_name);
        TextView tv_wealth_lv = helper.getView(R.id.tv_wealth_lv);
        TextView tv_vip_lv_dec = helper.getView(R.id.tv_vip_lv_dec);
        ImageView tv_wealth_lh = helper.getView(R.id.tv_wealth_lh);
        Glide.with(mContext).load(item.getHeadimage()).into(iv_head);
        SVGAImageView svga_frame = helper.getView(R.id.svga_frame);
        // 若头像框为空清空svg相关标记状态
        if(TextUtils.isEmpty(item.getAvatar_frame())){
            svga_frame.setVisibility(View.GONE);
            helper.itemView.setTag(null);
        }else {
            svga_frame.setVisibility(View.VISIBLE);
            helper.itemView.setTag(item);
        }
        tv_nike_name.setText(item.getNickname());
        tv_vip_lv_dec.setVisibility(View.GONE);

        // The badge shows only when fancy info exists with source_type of at least 1; otherwise it
        // is hidden, so a recycled row does not keep an old image.
        if (item.getFancyinfo() != null && item.getFancyinfo().getSource_type() >= 1) {
            tv_wealth_lh.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getFancyinfo().getImg_url()).into(tv_wealth_lh);
        } else {
            tv_wealth_lh.setVisibility(View.GONE);
        }
        int level = item.getWealth_level();
        //说明是主播
        if (item.getIs_anchor()==1){
            Log.e("TAG", "convert: "+item.getCharm_level() );
            if (Objects.equals(item.getSex(), "1")){
                tv_wealth_lv.setBackgroundResource(VipUtils.getCharmLevelIconManOptimized(item.getCharm_level()));
            }else {
                //主播女
                tv_wealth_lv.setBackgroundResource(VipUtils.getCharmLevelIconOptimized(item.getCharm_level()));
            }
        }else {
            //普通用户逻辑
            tv_wealth_lv.setBackgroundResource(VipUtils.getWealthLevelIconOptimized(level));
        }

        // A new listener is created on each bind so that it captures this row's current item.
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String uid = item.getUid();
                LiveBus.getDefault().absPostEvent(RoomEventUtil.EVENT_UI_SHOW_USER_INFO, uid);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        SVGAImageView mEffectSvg = holder.getView(R.id.svga_frame);
        // The method stops unless the frame view exists, is visible and the row carries a tagged
        // entity, meaning the bound user has an avatar frame.
        if (mEffectSvg == null) return;
        if (mEffectSvg.getVisibility() != View.VISIBLE) return;
        if (holder.itemView.getTag() == null) return;
        UserEntity item = (UserEntity) holder.itemView.getTag();
    }


    /**
     * Reads the template, drops tags with removeTagForContent, then for each tag still present
     * computes a [start, end) range and passes it to the matching setter. The level tag's range is
     * always 0 to the tag's length, for example 0 to 7.
     */
    public void setUserBadage(TextView tvName, UserEntity entity) {
        String cotent = removeTagForContent(mContext.getString(R.string.account_security), entity);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(cotent);
        int start = 0;
        if (cotent.contains(mLevelTag)) {
            LogUtils.e(TAG, "mLevelTag");
            setLevelDrawable(spanBuilder, entity.getIs_anchor(), entity.getWealth_level(), start, start + mLevelTag.length(), entity.getIs_new_user());
        }
        if (cotent.contains(mGuardTag)) {
            // indexOf finds only the first occurrence; if "[guard]" starts at 8, its range is 8 to
            // 15.
            int s = cotent.indexOf(mGuardTag);
            setGuardLevelDrawable(spanBuilder, entity.getGuardLevel(), 1, s, s + mGuardTag.length());
        }
        if (cotent.contains(mLoveTag)) {
            int s = cotent.indexOf(mLoveTag);
            setLoveFansLevelDrawable(spanBuilder, entity.getTruelove_level(), s, s + mLoveTag.length(), entity.getTruelove_brage());
        }
        if (cotent.contains(mManagerTag)) {
            int s = cotent.indexOf(mManagerTag);
            setManagerDrawable(spanBuilder, s, s + mManagerTag.length());
        }
        tvName.setText(spanBuilder);
    }

    private void setGuardLevelDrawable(SpannableStringBuilder spanBuilder, int guardLevel, int default_, int start, int end) {
    }

    private void setLoveFansLevelDrawable(SpannableStringBuilder spanBuilder, int loveLevel, int start, int end, String track_bage) {
    }

    private void setManagerDrawable(SpannableStringBuilder spanBuilder, int start, int end) {
    }

    public void setLevelDrawable(SpannableStringBuilder spanBuilder, int isAnchor, int wealthLevel, int start, int end, int number) {
    }

    public String removeTagForContent(String content, UserEntity user) {
        // The love tag is removed when is_truelove is "0" or the truelove level is 0. The love and
        // guard patterns include a trailing space, so only occurrences followed by a space are
        // stripped; the manager pattern has no space. For example, "[level] [guard] name" with
        // guardLevel 0 becomes "[level] name".
        if ((!TextUtils.isEmpty(user.getIs_truelove()) && TextUtils.equals("0", user.getIs_truelove())) || user.getTruelove_level() == 0) {
            content = content.replace("[love] ", "");
        }
        if (user.getGuardLevel() == 0) {
            content = content.replace("[guard] ", "");
        }
        if (user.getIs_manager() == 0) {
            content = content.replace("[manager]", "");
        }
        return content;
    }

}
