/*
 * Turns V2TIM messages into list beans. parseMessage picks a bean class from the element type; for
 * custom elements it uses the "type" read from the JSON data. It then lets the bean fill itself
 * from the message. parseMessageList applies this to a list and drops each message that yields no
 * bean. Null and deleted messages give null, and so do element types other than text, image, sound
 * and custom.
 */
package com.lannetro.soundscape.utils;

import com.lannetro.soundscape.ui.fragment.square.message.SendDressMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomAideMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomFocusMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomGiftMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomHeartBeatMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomImageBurnMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomIntimacyMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomTipMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomVideoCallMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomVoiceCallMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomYuelaoTextMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.ImageMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.SoundMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TextMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TipsMessageBean;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * IM message -> list bean. Custom messages carry {"type":n,"data":{...}}; type 10 is a system
 * notice (null: not shown), an unknown type with a description shows that description.
 */
public class ChatMessageParser {

    /**
     * A null list gives an empty list. Order is kept and null beans are skipped, so the result can
     * be shorter than the input.
     */
    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> list = new ArrayList<>();
        if (messages != null) {
            for (V2TIMMessage m : messages) {
                TUIMessageBean bean = parseMessage(m);
                if (bean != null) list.add(bean);
            }
        }
        return list;
    }

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        // Deleted messages are treated like null ones, so they never reach a list.
        if (message == null || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) return null;
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                bean = new SoundMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = custom(message);
                break;
            default:
                bean = null;
        }
        if (bean != null) {
            // Every bean kind first gets the shared attributes and then its own processing, in
            // this order.
            bean.setCommonAttribute(message);
            bean.onProcessMessage(message);
        }
        return bean;
    }

    private static TUIMessageBean custom(V2TIMMessage message) {
        // -1 is the fallback. Unreadable data, data that is not a JSON object and a missing "type"
        // all leave it at -1, which ends in the default branch.
        int type = -1;
        try {
            // For example, data {"type":2,"data":{...}} gives 2 and so a
            // CustomVoiceCallMessageBean.
            type = new JSONObject(new String(message.getCustomElem().getData())).optInt("type", -1);
        } catch (Exception ignored) {
        }
        switch (type) {
            case 1: return new CustomVideoCallMessageBean();
            case 2: return new CustomVoiceCallMessageBean();
            case 3: return new CustomImageBurnMessageBean();
            case 6: return new SendDressMessageBean();
            case 7: return new TipsMessageBean();
            case 8: return new CustomTipMessageBean();
            case 9: return new CustomAideMessageBean();
            case 10: return null;
            case 11: return new CustomIntimacyMessageBean();
            case 12: return new CustomYuelaoTextMessageBean();
            // Types 13, 14 and 15 all map to the gift bean.
            case 13:
            case 14:
            case 15: return new CustomGiftMessageBean();
            case 16: return new CustomHeartBeatMessageBean();
            default:
                // This branch covers any other type, including -1. A focus bean is made only when
                // the element has a description; otherwise the message is dropped.
                return message.getCustomElem().getDescription() == null ? null : new CustomFocusMessageBean();
        }
    }
}
