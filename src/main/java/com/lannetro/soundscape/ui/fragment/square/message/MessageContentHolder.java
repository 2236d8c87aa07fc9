/*
 * Extends the base row with the parts every content message shares: a sender avatar on one side, a
 * sending spinner, a failure icon and a read label. layoutViews binds these from the message bean
 * and then calls layoutVariableViews, so each subclass fills only its own bubble. Every view
 * lookup may find nothing, so each use is null-checked and rows whose layout lacks a view still
 * bind.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.tencent.imsdk.v2.V2TIMMessage;

/** Row of a message with avatar on the sender's side, sending state and read mark. */
public abstract class MessageContentHolder extends MessageBaseHolder {
    protected View leftUserIcon, rightUserIcon;
    protected TextView usernameText, isReadText;
    protected ProgressBar sendingProgress;
    protected ImageView statusImage;

    public MessageContentHolder(View itemView) {
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        isReadText = itemView.findViewById(R.id.is_read_tv);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        statusImage = itemView.findViewById(R.id.message_status_iv);
    }

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        // The base class handles the time header first; the rest of this method does not depend on
        // it.
        super.layoutViews(msg, position);
        boolean self = msg.isSelf();
        // Own messages put the avatar on the right and others' on the left, and only the chosen
        // side gets the face image.
        View icon = self ? rightUserIcon : leftUserIcon;
        // Both sides are set on every bind because a recycled row may last have shown the other
        // side.
        if (leftUserIcon != null) leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        if (rightUserIcon != null) rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        // The image is looked up inside the chosen avatar container, so each side carries its own
        // profile_icon.
        ImageView face = icon == null ? null : icon.findViewById(R.id.profile_icon);
        if (face != null) Glide.with(itemView.getContext()).load(msg.getFaceUrl()).circleCrop().into(face);
        // The name label is always hidden in this chat view, including in group messages.
        if (usernameText != null) usernameText.setVisibility(View.GONE);
        int status = msg.getStatus();
        // At most one of the spinner, failure icon and read label shows, and only for own
        // messages: sending shows the spinner, failed shows the icon, sent shows the label.
        if (sendingProgress != null) sendingProgress.setVisibility(self && status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        if (statusImage != null) statusImage.setVisibility(self && status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        if (isReadText != null) {
            isReadText.setVisibility(self && status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ? View.VISIBLE : View.GONE);
            // The label text is updated even when the label is hidden, so it is already right if
            // the status later becomes sent.
            isReadText.setText(msg.isPeerRead() ? "已读" : "未读");
        }
        // Subclass content is bound last, after the shared views are in their state.
        layoutVariableViews(msg, position);
    }
}
