package com.lannetro.soundscape.ui.adpter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversBean;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversListEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversationInfo;
import com.lannetro.soundscape.utils.BitmapUtils;
import com.lannetro.soundscape.utils.ConversationUtils;
import com.lannetro.soundscape.utils.DateUtil;
import com.lannetro.soundscape.utils.MessageUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Binds chat conversations: pin background, unread badge, avatar, name, draft or last message,
 * time, and the friend, new-user and party state taken from the bean.
 */
public class SocialAdapter extends BaseQuickAdapter<ConversListEntity, BaseViewHolder> {

    // 颜色常量
    private static final int COLOR_HIGHLIGHT = 0xFF8C9494;
    private static final int COLOR_DEFAULT = 0xFF999999;

    /**
     * Holds the status icon of the row bound most recently. updateExtraInfo reads this field, not
     * a view passed in.
     */
    private ImageView statusIcon;

    public SocialAdapter() {
        super(R.layout.social_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversListEntity item) {
        // 初始化视图
        ConstraintLayout clSocialItemRoot = helper.getView(R.id.cl_social_item_root);
        ImageView imgPic = helper.getView(R.id.img_pic);
        ImageView imageOnline = helper.getView(R.id.image_online);
        TextView tvMessagePoint = helper.getView(R.id.tv_message_point);
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivLabel = helper.getView(R.id.iv_label);
        TextView tvMessage = helper.getView(R.id.tv_message);
        TextView tvUpdTime = helper.getView(R.id.tv_upd_time);
        SVGAImageView svgPartying = helper.getView(R.id.svg_partying);
        // Must be assigned before updateExtraInfo runs below, so the field points at this row's
        // icon.
        statusIcon = helper.getView(R.id.zx);

        // 获取对话实体
        V2TIMConversation conversation = item.getConversation();

        // 处理未读消息计数
        long unreadCount = conversation.getUnreadCount();
        boolean isPinned = conversation.isPinned();

        // 更新UI
        if (isPinned) {
            clSocialItemRoot.setBackgroundResource(R.drawable.message_top_bg);
        } else {
            clSocialItemRoot.setBackgroundResource(R.drawable.bg_time_white_9);
        }

        updateUnreadCount(tvMessagePoint, unreadCount);
        ImageLoader.getInstance().loadCircle(helper.itemView.getContext(), conversation.getFaceUrl(), imgPic, DensityUtils.dp2px(helper.itemView.getContext(), ConvertUtils.dp2px(48)));
        tvName.setText(conversation.getShowName());
        Log.e("Tagaaa", "convert: " + conversation.getShowName());
        // Cleared first because the draft branch appends, and a recycled view keeps its old text.
        tvMessage.setText("");

        ConversationInfo conversationInfo = ConversationUtils.convertV2TIMConversation(conversation);
        V2TIMMessage lastMsg = conversation.getLastMessage();
        // A non-empty draft is shown in place of the last message.
        if (conversationInfo != null && conversationInfo.getDraft() != null && !TextUtils.isEmpty(conversationInfo.getDraft().getDraftText())) {
            tvMessage.append(MessageUtil.spannableString("[草稿]", COLOR_HIGHLIGHT));
            tvMessage.append(conversationInfo.getDraft().getDraftText());
        } else {
            MessageUtil.message(helper, tvMessage, lastMsg);
        }

        // 生成展示时间
        updateTime(tvUpdTime, conversation);

        updateExtraInfo(item.getBean(), ivLabel, svgPartying, imageOnline, conversation);

    }

    /**
     * 更新未读消息计数显示
     */
    private void updateUnreadCount(TextView textView, long count) {
        if (count <= 0) {
            setVisibility(textView, false);
        } else {
            setVisibility(textView, true);
            // Counts of 100 or more show "99+". For example, 57 shows "57" and 150 shows "99+".
            String num = (count < 100) ? String.valueOf(count) : "99+";
            textView.setText(num);
        }
    }

    /**
     * 更新展示时间
     */
    private void updateTime(TextView textView, V2TIMConversation conversation) {
        V2TIMMessage lastMsg = conversation.getLastMessage();
        if (lastMsg != null) {
            // The timestamp is in seconds. Multiplying by 1000 gives milliseconds for DateUtil.
            textView.setText(DateUtil.getShortTime(lastMsg.getTimestamp() * 1000));
        } else {
            textView.setText("暂无消息");
        }
    }

    /**
     * 更新额外信息（标签和派对状态）
     */
    private void updateExtraInfo(ConversBean bean, ImageView label, SVGAImageView svgaImageView, ImageView imageOnline, V2TIMConversation conversation) {
        // With no bean, the label and animation are hidden. The online icon and status icon keep
        // their previous state.
        if (bean == null) {
            setVisibility(label, false);
            setVisibility(svgaImageView, false);
            return;
        }

        // 设置动画效果
        if (bean.getUser_track_rid() > 0 && (bean.getUser_room_status() == 2 || bean.getUser_room_status() == 3)) {
            setVisibility(svgaImageView, true);
            String svgaName = (bean.getSex() == 1) ? "in_the_party_man.svga" : "in_the_party_woman.svga";
            BitmapUtils.loadSVGADecodeFromAssets(svgaName, svgaImageView, true);
            statusIcon.setVisibility(View.GONE);
        } else if (bean.getUser_room_status() == 1 && bean.getUser_track_rid() <= 0) {
            statusIcon.setVisibility(View.VISIBLE);
            setVisibility(svgaImageView, false);
        } else {
            statusIcon.setVisibility(View.GONE);
            setVisibility(svgaImageView, false);
        }


        // 设置新用户/好友标签
        if ("1".equals(bean.getIsFriend())) {
            setVisibility(label, true);
            label.setImageResource(R.mipmap.icon_good_friends);
        } else if ("1".equals(bean.getIsNew())) {
            setVisibility(label, true);
            label.setImageResource(R.mipmap.icon_new_user);
        } else {
            setVisibility(label, false);
        }
    }

    /**
     * Uses GONE, not INVISIBLE, so a hidden view takes no space.
     */
    private void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
