/*
 * Renders a tip row in the chat list: revoked messages get a revocation note, and other tips
 * messages show their HTML text. layoutViews first cancels any revert left over from a previous
 * bind. It then writes the revoke wording into the message's extra and scans later adapter items
 * to see whether this row is the latest revoke. For the user's own recent text message it shows a
 * clickable link that posts the original text on LiveBus, and schedules a runnable that swaps back
 * to the plain extra when the two-minute window ends.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.adpter.MessageAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.MessageBaseHolder;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TUIChatConstants;
import com.lannetro.soundscape.utils.TUIChatService;

import java.util.List;

import org.json.JSONObject;

public class TipsMessageHolder extends MessageBaseHolder {

    protected TextView mChatTipsTv;
    /**
     * Pending task that restores the plain revoke text after the edit window; null when nothing is
     * scheduled.
     */
    private Runnable mRevertTipsRunnable;

    public TipsMessageHolder(View itemView) {
        super(itemView);
        mChatTipsTv = itemView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    @Override
    public void layoutViews(TUIMessageBean msg, int position) {
        super.layoutViews(msg, position);
        // Holders are recycled across positions, so a revert scheduled for an earlier message must
        // be cancelled here, or it would later overwrite this row's text.
        mChatTipsTv.removeCallbacks(mRevertTipsRunnable);
        mRevertTipsRunnable = null;

        if (msg instanceof TextMessageBean) {
            LogUtils.e("tttttt" + ((TextMessageBean) msg).getText());
        }

        // 275: message has been revoked
        if (msg.getStatus() == 275) {
            if (msg.isSelf()) {
                msg.setExtra(TUIChatService.getAppContext().getString(R.string.revoke_tips_you));
            } else {
                if (msg.isGroup()) {
                    // Uses the name card unless it is empty, else the nickname, else the sender. It is
                    // converted because the extra is rendered through Html.fromHtml.
                    msg.setExtra(TUIChatConstants.covert2HTMLString(!TextUtils.isEmpty(msg.getNameCard()) ? msg.getNameCard()
                            : TextUtils.isEmpty(msg.getNickName()) ? msg.getSender() : msg.getNickName())
                            + TUIChatService.getAppContext().getString(R.string.revoke_tips));
                } else {
                    // In one-to-one chats the "charge" field of the cloudCustomData JSON picks the
                    // wording: zero uses the standard string and any other value uses a fixed
                    // literal. Missing data, bad JSON or a missing key throws and falls back to
                    // the standard string.
                    try {
                        String cloudCustomData = msg.getV2TIMMessage().getCloudCustomData();
                        JSONObject jsonCustom = new JSONObject(cloudCustomData);
                        int charge = jsonCustom.getInt("charge");
                        if (charge == 0) {
                            msg.setExtra(TUIChatService.getAppContext().getString(R.string.revoke_tips_other));
                        } else {
                            msg.setExtra("对方撤回了一条消息（对方撤回消息不影响收益）");
                        }
                    } catch (Exception e) {
                        msg.setExtra(TUIChatService.getAppContext().getString(R.string.revoke_tips_other));
                    }

                }
            }
        }

        // false when a later message is revoked or sent by the current user
        boolean isLastItem = true;
        if (mAdapter instanceof MessageAdapter) {
            List<TUIMessageBean> data = ((MessageAdapter) mAdapter).getData();
            int indexOf = data.indexOf(msg);
            // Only messages after this one are scanned. If the message is not found (-1),
            // isLastItem stays true.
            if (indexOf >= 0) {
                for (int index = indexOf + 1; index < data.size(); index++) {
                    if (data.get(index).getStatus() == 275
                            || data.get(index).isSelf()) {
                        isLastItem = false;
                        break;
                    }
                }
            }
        }

        if (msg.getStatus() == 275) {
            if (msg.getExtra() != null) {
                // The link is offered only for the user's own text message, when no later item is
                // revoked or self-sent, and within two minutes of its message time (seconds scaled
                // to ms). Example: sent at 1000 s and now 1,030,000 ms gives 30,000 < 120,000, so
                // the link shows.
                if (msg.isSelf() && isLastItem && System.currentTimeMillis() - msg.getMessageTime() * 1000L < 2 * 60 * 1000 &&
                        msg instanceof TextMessageBean && ((TextMessageBean) msg).getText() != null) {
                    mChatTipsTv.setText(TUIChatService.getAppContext().getString(R.string.revoke_tips_you) + "  ");
                    // Clicking posts the original text under EVENT_KEY_REVIEW_TEXT and at once
                    // replaces the line with the plain extra, which removes the link.
                    mChatTipsTv.append(StringUtil.buildClickSpannableString("重新编辑", -13324051, () -> {
                        String text = ((TextMessageBean) msg).getText();
                        LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_REVIEW_TEXT, text);
                        mChatTipsTv.setText(Html.fromHtml(msg.getExtra()));
                    }));
                    // Without LinkMovementMethod the clickable span would not receive taps.
                    mChatTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
                    mRevertTipsRunnable = () -> {
                        mChatTipsTv.setText(Html.fromHtml(msg.getExtra()));
                    };
                    // The delay is the time left in the window; with the numbers above it is
                    // 1,000,000 + 120,000 − 1,030,000 = 90,000 ms.
                    mChatTipsTv.postDelayed(mRevertTipsRunnable, msg.getMessageTime() * 1000L + 2 * 60 * 1000 - System.currentTimeMillis());
                } else {
                    mChatTipsTv.setText(Html.fromHtml(msg.getExtra()));
                }
            }
        } else {
            // A non-revoked message is shown only if it is a TipsMessageBean; otherwise the view
            // keeps its previous text.
            if (msg instanceof TipsMessageBean) {
                mChatTipsTv.setText(Html.fromHtml(((TipsMessageBean) msg).getText()));
            }
        }
        // Returning true consumes long presses on the tip text so they go no further.
        mChatTipsTv.setOnLongClickListener(v -> true);
    }
}
