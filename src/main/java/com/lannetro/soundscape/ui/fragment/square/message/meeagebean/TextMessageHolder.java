/*
 * Text bubble that binds plain text, or any other bean's extra, with emoji handling, and styles
 * the bubble by sender side.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.ui.fragment.square.message.FaceManager;
import com.lannetro.soundscape.ui.fragment.square.message.MessageContentHolder;

/** Text bubble; also shows the display text of message kinds that have no holder of their own. */
public class TextMessageHolder extends MessageContentHolder {
    protected TextView msgBodyText;

    public TextMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // Plain text beans supply their text; any other bean shown here falls back to its extra.
        String text = msg instanceof TextMessageBean ? ((TextMessageBean) msg).getText() : msg.getExtra();
        // Cleared on every bind so a recycled row starts empty before new content goes in.
        msgBodyText.setText("");
        // Null or empty text shows a fixed notice instead of a blank bubble.
        if (TextUtils.isEmpty(text)) msgBodyText.setText("无法解析的消息内容");
        else FaceManager.appendEmojiText(msgBodyText, text, false);
        // Own messages get the purple bubble with white text; others get the grey bubble with dark
        // text.
        msgBodyText.setBackgroundResource(msg.isSelf() ? R.drawable.shape_solid_ad70ff_r8r14 : R.drawable.shape_solid_f2f2f2_r8r14);
        msgBodyText.setTextColor(msg.isSelf() ? Color.WHITE : Color.parseColor("#1B1B1B"));
        // Padding is set after the background because setting a background resource can replace
        // padding with the drawable's own; here it is 12dp horizontal and 9dp vertical.
        int hp = DensityUtils.dp2px(itemView.getContext(), 12), vp = DensityUtils.dp2px(itemView.getContext(), 9);
        msgBodyText.setPadding(hp, vp, hp, vp);
    }
}
