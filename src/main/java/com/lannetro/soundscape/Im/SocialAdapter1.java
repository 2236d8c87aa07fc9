package com.lannetro.soundscape.Im;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.picture.ImageLoader;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversBean;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversListEntity;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversationInfo;
import com.lannetro.soundscape.utils.ConversationUtils;
import com.lannetro.soundscape.utils.DateUtil;
import com.lannetro.soundscape.utils.MessageUtil;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Conversation list rows: unread badge, avatar, name, draft or last message, time, friend label
 * and live status.
 */
public class SocialAdapter1 extends BaseQuickAdapter<ConversListEntity, BaseViewHolder> {
    private static final int COLOR_HIGHLIGHT = 0xFFE7523E;
    private final int enterType;

    public SocialAdapter1(int enterType) {
        super(R.layout.social_item1, null);
        this.enterType = enterType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversListEntity item) {

        // Rows are recycled, so an early return leaves the views as the previous item set them.
        if (item == null || item.getConversation() == null){
            return;
        }

        ImageView ivPic = helper.getView(R.id.img_pic);
        TextView tvMessagt = helper.getView(R.id.tv_message_point);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvMessage = helper.getView(R.id.tv_message);
        TextView tvUpdTime = helper.getView(R.id.tv_upd_time);
        ImageView ivLabel = helper.getView(R.id.iv_label);

        //01-------------未读消息---------------
        V2TIMConversation conversation = item.getConversation();
        updateUnreadView(tvMessagt, conversation.getUnreadCount());
        //02-------------聊天图片---------------
        ImageLoader.getInstance().loadCircle1(helper.itemView.getContext(), conversation.getFaceUrl(), ivPic, ConvertUtils.dp2px(48));
        //03-------------昵称---------------
        tvName.setText(conversation.getShowName());
        //04-------------内容---------------
        tvMessage.setText("");
        // tvMessage was cleared above because the draft path appends. Without that, recycled rows
        // would pile up text.
        ConversationInfo info = ConversationUtils.convertV2TIMConversation(conversation);
        V2TIMMessage lastMsg = conversation.getLastMessage();
        // A non-empty draft takes precedence over the last message.
        if (info != null && info.getDraft() != null && !TextUtils.isEmpty(info.getDraft().getDraftText())) {
            tvMessage.append(MessageUtil.spannableString("[草稿]", COLOR_HIGHLIGHT));
            tvMessage.append(info.getDraft().getDraftText());
        } else {
            MessageUtil.message(helper, tvMessage, lastMsg);
        }
        //05-------------时间---------------
        if (lastMsg != null){
            // The timestamp is in seconds; ×1000 gives ms, e.g. 1,500,000,000 becomes
            // 1,500,000,000,000. With no last message, the time text is left as it was.
            tvUpdTime.setText(DateUtil.getShortTime(lastMsg.getTimestamp() * 1000));
        }
        //06-------------好友标签---------------
        ConversBean bean = item.getBean();
        updateLabel(ivLabel, bean);
        //07-------------直播状态---------------
        ImageView imgVipOnline = helper.getView(R.id.image_online);
        updateOnlineStatus(imgVipOnline, bean);
    }

    /**
     * 更新未读视图
     *
     * @param textView
     * @param unreadNum
     */
    private void updateUnreadView(TextView textView, long unreadNum) {
        // Zero or below hides the badge; 1 to 99 shows the number; 100 and above shows "99+".
        if (unreadNum <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(unreadNum < 100 ? String.valueOf(unreadNum) : "99+");
        }
    }

    private void updateLabel(ImageView ivLabel, ConversBean bean) {
        if (bean == null){
            ivLabel.setVisibility(View.GONE);
            return;
        }
        // A friend label wins over the new-user label when both flags are "1". A null bean hides
        // the label.
        if ("1".equals(bean.getIsFriend())) {
            ivLabel.setVisibility(View.VISIBLE);
            ivLabel.setImageResource(R.mipmap.icon_good_friends);
        } else if ("1".equals(bean.getIsNew())) {
            ivLabel.setVisibility(View.VISIBLE);
            ivLabel.setImageResource(R.mipmap.icon_new_user);
        } else {
            ivLabel.setVisibility(View.GONE);
        }
    }

    private void updateOnlineStatus(ImageView ivOnline, ConversBean bean) {
        // Any positive room status shows the live indicator; zero, negative or a null bean hides
        // it.
        if (bean != null && bean.getUser_room_status() > 0) {
            ivOnline.setVisibility(View.VISIBLE);
        } else {
            ivOnline.setVisibility(View.GONE);
        }
    }

}
