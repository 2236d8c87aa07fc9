/*
 * Renders a focus message as a plain text bubble. layoutVariableViews shows the bean's display
 * string, or a fixed "cannot parse" placeholder when that string is empty, then sets the
 * background and text color by sender.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomFocusMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;

public class CustomFocusMessageHolder extends MessageContentHolder {

    public static final String TAG = "CustomFocusMessageHolder";

    private TextView msgBodyText;

    public CustomFocusMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg,final int position){
        // Other bean types return early and leave the view as previously bound.
        if (!(msg instanceof CustomFocusMessageBean)) {
            return;
        }
        CustomFocusMessageBean message = (CustomFocusMessageBean) msg;

        // The display string is requested twice: once for the emptiness check and once for the
        // text.
        if (!TextUtils.isEmpty(message.onGetDisplayString())) {
            msgBodyText.setText(message.onGetDisplayString());
        }else {
            msgBodyText.setText("无法解析的消息内容");
        }

        int hp = DensityUtils.dp2px(itemView.getContext(),12);
        int vp = DensityUtils.dp2px(itemView.getContext(),9);
        if(message.isSelf()) {
            msgBodyText.setBackgroundResource(R.drawable.shape_solid_ad70ff_r8r14);
            msgBodyText.setTextColor(Color.parseColor("#FFFFFF"));

        }else {
            msgBodyText.setBackgroundResource(R.drawable.shape_solid_f2f2f2_r8r14);
            msgBodyText.setTextColor(Color.parseColor("#1B1B1B"));
        }
        // Padding of 12dp horizontally and 9dp vertically is applied after the branch, so both
        // senders share it.
        msgBodyText.setPadding(hp,vp,hp,vp);
    }
}
