/*
 * Renders a custom dress message in a chat list row. The constructor looks up two sets of views,
 * one for messages the current user sent and one for received messages. layoutVariableViews reads
 * the custom element's JSON payload and turns its "data" object into a SendDressData. It then
 * shows only the matching set, filled with the item's image, the element's description text and a
 * click handler that opens the tools screen. getVariableLayout supplies the row layout in which
 * those view IDs are looked up.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.opensource.svgaplayer.SVGAImageView;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.BitmapUtils;

import java.util.HashMap;

/**
 * 装扮消息
 */
public class SendDressMessageHolder extends MessageContentHolder {
    /**
     * Received-message views; the _r fields below hold their counterparts for the user's own
     * messages.
     */
    private LinearLayout msg_body_ll;
    private final SVGAImageView img_gift_msg;
    private final TextView tv_gift_msg;


    private LinearLayout msg_body_ll_r;
    private final SVGAImageView img_gift_msg_r;
    private final TextView tv_gift_msg_r;

    /**
     * Each lookup returns null if its ID is missing from the row, and binding would later fail on
     * that view.
     */
    public SendDressMessageHolder(View itemView) {
        super(itemView);
        msg_body_ll = itemView.findViewById(R.id.msg_body_ll);
        img_gift_msg = itemView.findViewById(R.id.img_gift_msg);
        tv_gift_msg = itemView.findViewById(R.id.tv_gift_msg);

        msg_body_ll_r = itemView.findViewById(R.id.msg_body_ll_r);
        img_gift_msg_r = itemView.findViewById(R.id.img_gift_msg_r);
        tv_gift_msg_r = itemView.findViewById(R.id.tv_gift_msg_r);

    }

    @Override
    public void layoutViews(final TUIMessageBean msg, final int position) {

        super.layoutViews(msg, position);

        if (onItemLongClickListener != null) {

        }
    }

    @Override
    public void layoutVariableViews(final TUIMessageBean msg, final int position) {
        // Any other bean type leaves the row untouched, so the cast below cannot throw.
        if (!(msg instanceof SendDressMessageBean)) {
            return;
        }
        SendDressMessageBean sendDressMessageBean = (SendDressMessageBean) msg;
        itemView.setVisibility(View.VISIBLE);

        int dp12 = DensityUtils.dp2px(itemView.getContext(), 12);
        int dp21 = DensityUtils.dp2px(itemView.getContext(), 21);
        int dp9 = DensityUtils.dp2px(itemView.getContext(), 9);
        // The custom element's raw bytes are decoded with the platform default charset to get the
        // JSON text.
        String jsonString = new String(sendDressMessageBean.getV2TIMMessage().getCustomElem().getData());

        try {
            Gson gson = new Gson();
            // 解析成 Map 对象
            HashMap payload = gson.fromJson(jsonString, HashMap.class);
            if (payload != null) {
                // Serialises the untyped "data" value back to JSON and parses it again as
                // SendDressData. A missing "data" key serialises to "null" and parses to null,
                // which takes the early return.
                SendDressMessageBean.SendDressData sendDressData = gson.fromJson(gson.toJson(payload.get("data")), SendDressMessageBean.SendDressData.class);
                if (sendDressData == null) {
                    return;
                }
                // Own messages show the right-hand views and hide the left ones. Both visibilities
                // are set on every bind because row holders are reused for other messages.
                if (sendDressMessageBean.isSelf()) {
                    msg_body_ll_r.setVisibility(View.VISIBLE);
                    msg_body_ll.setVisibility(View.GONE);
                    // Loads the item's image URL into the SVGA view with a size of 40dp converted
                    // to pixels.
                    BitmapUtils.setHeaderFrame(
                            itemView.getContext(),
                            sendDressData.getImg_url(),
                            img_gift_msg_r,
                            ConvertUtils.dp2px(40
                            ),
                            1
                    );
                    // The text comes from the element's description, not from the parsed payload.
                    tv_gift_msg_r.setText(sendDressMessageBean.getV2TIMMessage().getCustomElem().getDescription());
                    Log.e("Tagaaaa", "layoutVariableViews: " + sendDressMessageBean.getV2TIMMessage().getCustomElem().getDescription());
                    // Tapping either bubble opens the tools screen through CcProxy with argument
                    // 0.
                    msg_body_ll_r.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CcProxy.startMyToolsFragment(0);
                        }
                    });
                } else {
                    msg_body_ll_r.setVisibility(View.GONE);
                    msg_body_ll.setVisibility(View.VISIBLE);
                    BitmapUtils.setHeaderFrame(
                            itemView.getContext(),
                            sendDressData.getImg_url(),
                            img_gift_msg,
                            ConvertUtils.dp2px(40
                            ),
                            1
                    );
                    tv_gift_msg.setText(sendDressMessageBean.getV2TIMMessage().getCustomElem().getDescription());
                    msg_body_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CcProxy.startMyToolsFragment(0);
                        }
                    });

                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is only printed, so the views keep the state left by whichever
            // message this holder showed before.
            e.printStackTrace();
        }

    }


    @Override
    public int getVariableLayout() {
        // Supplies the row layout that must contain both bubble variants looked up in the
        // constructor.
        return R.layout.message_adapter_semd_dress;
    }
}
