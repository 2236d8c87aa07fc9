/*
 * Binds mic-seat user rows in a BaseQuickAdapter list. Each row shows a circular avatar, the
 * nickname and a tappable tv_up_mic child. Separately, setUserBadage builds badge text for any
 * TextView. It takes a template string resource, strips some placeholder tags, then covers each
 * remaining tag with an image span built by one of the private set*Drawable helpers. Each helper
 * decodes or draws a Bitmap, wraps it in a VerticalImageSpan and sets it over the tag's character
 * range in the shared SpannableStringBuilder.
 */
package com.lannetro.soundscape.ui.room.roomadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.data.entity.UserEntity;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.room.roomview.VerticalImageSpan;
import com.lannetro.soundscape.utils.ResourceUtils;
import com.lannetro.soundscape.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 搭载麦位用户的Adapter
 */

public class CarryingPeopleAdapter extends BaseQuickAdapter<UserEntity, BaseViewHolder> {
    private final Context mContext;

    /**
     * Placeholder tags searched for in the badge template; the characters of each tag found are
     * what its image span covers.
     */
    final private String mLevelTag = "[level]";
    final private String mGuardTag = "[guard]";
    final private String mLoveTag = "[love]";
    final private String mManagerTag = "[manager]";

    public CarryingPeopleAdapter(Context context) {
        super(R.layout.dialog_recycler_item_carrying_user, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity item) {
        CircleImageView imageView = helper.getView(R.id.iv_head);
        // Registers tv_up_mic as a child view, so its clicks go to the adapter's item-child click
        // listener rather than to the row click.
        helper.addOnClickListener(R.id.tv_up_mic);
        ImageLoader.getInstance().loadCircle(mContext, item.getHeadimage(),
                imageView, 150);
        helper.setText(R.id.tv_nick_name, item.getNickname());

    }


    /**
     * Tags are stripped first, and the spannable is built from that same reduced string, so every
     * contains and indexOf check gives offsets that match the spannable.
     */
    public void setUserBadage(TextView tv, UserEntity userEntity) {

        String removeBadage = removeTagForContent(mContext.getString(R.string.room_live_user_badage), userEntity);

        SpannableStringBuilder spannable = new SpannableStringBuilder(removeBadage);
        if (removeBadage.contains(mLevelTag)) {
            LogUtils.e(TAG, "mLevelTag");
            // The level span is set from offset 0 for the tag's length (7 characters for
            // "[level]"), not at indexOf, so it covers the level tag only when the template begins
            // with it.
            setLevelDrawable(spannable, userEntity.getIs_anchor(), userEntity.getWealth_level(), 0, mLevelTag.length(), userEntity.getIs_new_user());
        }

        if (removeBadage.contains(mGuardTag)) {
            int start = removeBadage.indexOf(mGuardTag);
            int end = start + mGuardTag.length();
            setGuardLevelDrawable(spannable, userEntity.getGuardLevel(), 1, start, end);

        }

        if (removeBadage.contains(mLoveTag)) {
            int start = removeBadage.indexOf(mLoveTag);
            int end = start + mLoveTag.length();
            setLoveFansLevelDrawable(spannable, userEntity.getTruelove_level(), start, end);
        }

        if (removeBadage.contains(mManagerTag)) {
            int start = removeBadage.indexOf(mManagerTag);
            int end = start + mManagerTag.length();
            setManagerDrawable(spannable, start, end);
        }

        tv.setText(spannable);
    }


    //去除真爱团、守护和管理员标签
    public String removeTagForContent(String badage, UserEntity userEntity) {
        // Love and guard tags are removed only together with one trailing space; manager tags are
        // removed on their own. String.replace removes every occurrence, so for example "[level]
        // [guard] abc" becomes "[level] abc".
        String replace = badage.replace("[love] ", "");
        String replace2 = replace.replace("[guard] ", "");
        return replace2.replace("[manager]", "");
    }

    //真爱团等级徽章
    private void setLoveFansLevelDrawable(SpannableStringBuilder spannableStringBuilder, int level, int start, int end) {
        Bitmap textImageBitmap = UiUtil.drawFlagsTextToBitmap(mContext,
                ResourceUtils.getLove(mContext, level + ""), "真爱");

        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(mContext, textImageBitmap);
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the span's start joins the span, while
        // text inserted at its end does not.
        spannableStringBuilder.setSpan(verticalImageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


    }


    private void setManagerDrawable(SpannableStringBuilder spannableStringBuilder, int start, int end) {
        Bitmap drawable = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_common_manager);
        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(mContext, drawable);

        spannableStringBuilder.setSpan(verticalImageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    private void setGuardLevelDrawable(SpannableStringBuilder spannableStringBuilder, int guardLevel, int type, int start, int end) {
        Bitmap drawable = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.guard_level_sm1_1);
        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(mContext, drawable);
        spannableStringBuilder.setSpan(verticalImageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    /**
     * isAnchor 是否主播
     */
    public void setLevelDrawable(SpannableStringBuilder spannableString, int isAnchor, int wealthLevel,
                                 int start, int end, int isNewUser) {
        Bitmap levelBitmap;
        // A positive wealth level always picks the level image. At zero or below, a new user
        // (isNewUser == 1) gets the new-user icon and anyone else still gets the level image for
        // that level. For example, wealthLevel 0 with isNewUser 1 gives ic_live_room_new_user,
        // while wealthLevel 3 gives the level image whatever isNewUser is.
        if (wealthLevel > 0) {
            levelBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                    ResourceUtils.getUserLevel(mContext, wealthLevel, isAnchor));
        } else {
            if (isNewUser == 1) {
                levelBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_live_room_new_user);
            } else {
                levelBitmap = BitmapFactory.decodeResource(mContext.getResources(),
                        ResourceUtils.getUserLevel(mContext, wealthLevel, isAnchor));
            }
        }
        VerticalImageSpan span = new VerticalImageSpan(mContext, levelBitmap);
        LogUtils.e(TAG, "mLevelTag" + start + " ---- " + end);
        spannableString.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

}
