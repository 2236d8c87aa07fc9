/*
 * Builds the one-line preview of a chat message inside a TextView, and fills a row that summarises
 * a group of conversations. A message call clears the view and can prefix a sender name. It then
 * reads the message's custom JSON payload by its type code. Unknown codes and payloads that fail
 * to parse fall back to a parsed message bean, whose class picks the label, read tag or colour.
 * processLastMessage drives this for a group of conversations: it picks the newest last message
 * and sums the unread counts.
 */
package com.lannetro.soundscape.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetro.soundscape.ui.fragment.message.entity.ConversListEntity;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomAideMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomFocusMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomGiftMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomHeartBeatMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomImageBurnMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomTipMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomYuelaoTextMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.ImageMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.SoundMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TextMessageBean;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageUtil {
    /**
     * COLOR_DEFAULT, COLOR_HIGHLIGHT and COLOR_SOUND hold the same ARGB value. Only COLOR_IS_READ
     * differs, and it marks read receipts.
     */
    private static final int COLOR_DEFAULT = 0xFF8C9494;
    private static final int COLOR_HIGHLIGHT = 0xFF8C9494;
    private static final int COLOR_IS_READ = 0xFF65C1A2;
    private static final int COLOR_SOUND = 0xFF8C9494;

    // 12小时时间阈值（毫秒）
    private static final long EXPIRATION_TIME = 12 * 60 * 60 * 1000L; // 12小时转换为毫秒

    /**
     * The view holder argument is never read, so this overload shows the message with no name
     * prefix.
     */
    public static void message(BaseViewHolder baseViewHolder, TextView textView, V2TIMMessage v2TIMMessage) {
        if (null == v2TIMMessage) return;
        message(textView, v2TIMMessage, "");
    }

    public static void message(TextView textView, V2TIMMessage v2TIMMessage, String name) {
        if (null == v2TIMMessage) return;
        handleMessage(textView, v2TIMMessage, name);
    }

    private static void handleMessage(TextView textView, V2TIMMessage v2TIMMessage, String name) {
        // Every later step appends, so the view is cleared first; otherwise the text already in it
        // would stay in front of the new preview.
        textView.setText("");
        if (!TextUtils.isEmpty(name)) {
            textView.append(name + ": ");
        }

        // 获取消息时间戳（毫秒）
        long messageTime = TimeUnit.SECONDS.toMillis(v2TIMMessage.getTimestamp());

        // The bean is parsed before the custom branch, so the common path below still has a bean
        // when the custom payload is unhandled.
        TUIMessageBean tuiMessageBean = ChatMessageParser.parseMessage(v2TIMMessage);
        
        // 处理自定义消息
        if (v2TIMMessage.getCustomElem() != null) {
            try {
                V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
                // The payload bytes are decoded with the platform default charset. A missing or
                // non-integer "type" field throws JSONException, and control goes on to the common
                // path.
                String data = new String(elem.getData());
                JSONObject jsonObject = new JSONObject(data);
                int type = jsonObject.getInt("type");
                
                // 处理特定类型的自定义消息
                if (handleCustomMessage(textView, type, data, messageTime)) {
                    return; // 如果已经处理了消息，则直接返回
                }
            } catch (JSONException ignored) {
                // JSON解析错误，回退到通用消息处理
            }
        }
        
        // 处理通用消息
        appendCommonMessage(textView, tuiMessageBean);
    }
    
    /**
     * The recall status is checked before the class, so a recalled message of any type shows only
     * the recall notice. A null bean leaves the view with at most the name prefix.
     */
    private static void appendCommonMessage(TextView textView, TUIMessageBean tuiMessageBean) {
        if (null == tuiMessageBean) return;
        
        // 275: 消息已撤回
        if (tuiMessageBean.getStatus() == 275) {
            textView.append(spannableString(tuiMessageBean.isSelf() ? "你撤回了一条信息" : "对方撤回了一条信息", COLOR_DEFAULT));
            return;
        } else if (tuiMessageBean instanceof TextMessageBean) {
            // The user's own text gets a resend tag when sending failed, or a read tag once the
            // peer has read it. Incoming text gets no tag.
            if (tuiMessageBean.isSelf()) {
                if (tuiMessageBean.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                    textView.append(spannableString("[重发]", COLOR_DEFAULT));
                } else {
                    if (tuiMessageBean.isPeerRead()) {
                        textView.append(spannableString("[已读]", COLOR_IS_READ));
                    }
                }
            }
            TextMessageBean textMessageBean = (TextMessageBean) tuiMessageBean;
            textView.append(textMessageBean.getText());
            return;
        } else if (tuiMessageBean instanceof ImageMessageBean) {
            textView.append(spannableString("[图片]", COLOR_DEFAULT));
            return;
        } else if (tuiMessageBean instanceof SoundMessageBean) {
            if (!tuiMessageBean.isSelf()) {
                tuiMessageBean.isRead();
            }
            textView.append(spannableString("[语音]", COLOR_SOUND));
            return;
        } else if (tuiMessageBean instanceof CustomGiftMessageBean) {
            appendGiftMessage(textView, (CustomGiftMessageBean) tuiMessageBean);
            return;
        } else if (tuiMessageBean instanceof CustomHeartBeatMessageBean) {
            appendHeartBeatMessage(textView, (CustomHeartBeatMessageBean) tuiMessageBean);
            return;
        } else if (tuiMessageBean instanceof CustomAideMessageBean) {
            textView.append(tuiMessageBean.getExtra());
            return;
        } else if (tuiMessageBean instanceof CustomFocusMessageBean) {
            // Focus messages do not return here, so control still reaches the tip and burn checks
            // below; those act only when the bean is also of their type.
            textView.append(tuiMessageBean.onGetDisplayString());
        }
        if (tuiMessageBean instanceof CustomTipMessageBean) {
            // getExtra must not be null here. A tip adds the do-not-disturb label only when its
            // text contains that phrase; other tips add nothing.
            if (tuiMessageBean.getExtra().contains("对方设置了不接受呼叫")) {
                textView.append("[对方开启了免打扰]");
            }
        }
        if (tuiMessageBean instanceof CustomImageBurnMessageBean) {
            textView.append("[" + tuiMessageBean.getExtra() + "]");
            CustomImageBurnMessageBean customImageBurnMessageBean = (CustomImageBurnMessageBean) tuiMessageBean;
            // The read tag is added from the status callback, after the bracketed label. It
            // appears only for the sender's own message, and only when the reported status is 2.
            customImageBurnMessageBean.requestBurnImageStatus(burnStatus -> {
                if (burnStatus == 2) {
                    if (tuiMessageBean.isSelf()) {
                        textView.append(spannableString("[已读]", COLOR_IS_READ));
                    }
                }
            });
        }
    }
    
    /**
     * 处理自定义消息类型
     * @param textView 文本视图
     * @param type 消息类型
     * @param data 消息数据
     * @param messageTime 消息时间戳
     * @return 是否已处理完毕，无需进一步处理
     */
    private static boolean handleCustomMessage(TextView textView, int type, String data, long messageTime) {
        // Returns true only for type codes 12, 6, 15 and 14. Any exception, such as a bean whose
        // data object is null, returns false, so the caller falls back to the common path.
        try {
            switch (type) {
                case 12: // 回消息得福袋
                    // If sub_type is "1", the bean's content is shown whatever the message's age.
                    // Other sub-types show the bracketed label: plain text once older than
                    // EXPIRATION_TIME, coloured spans while newer. For example, a message 13 hours
                    // old is 46,800,000 ms old, which is above 43,200,000, so it counts as
                    // expired.
                    CustomYuelaoTextMessageBean customYuelaoTextMessageBean =
                            GsonHelper.json2Bean(data, CustomYuelaoTextMessageBean.class);
                            
                    // 检查消息是否在12小时有效期内
                    boolean isExpired = (System.currentTimeMillis() - messageTime) > EXPIRATION_TIME;
                    
                    // 已过期的消息显示为默认文本"[回消息得福袋]"
                    if (isExpired && !TextUtils.equals(customYuelaoTextMessageBean.getData().getSub_type(), "1")) {
                        textView.append("[回消息得福袋]");
                    } else {
                        // 未过期的消息正常解析
                        if (!TextUtils.equals(customYuelaoTextMessageBean.getData().getSub_type(), "1")) {
                            // The label is built from two spans of the same colour, so the visible
                            // text matches the expired branch and only the styling differs.
                            textView.append(spannableString("[回消息得福袋", COLOR_DEFAULT));
                            textView.append(spannableString("]", COLOR_DEFAULT));
                        } else {
                            textView.append(customYuelaoTextMessageBean.getData().getContent());
                        }
                    }
                    return true;
                    
                case 6: // 装扮消息
                    textView.append("[装扮消息]");
                    return true;
                    
                case 15: // 收到礼物
                    textView.append("[对方发来礼物]");
                    return true;
                    
                case 14: // 月老牵线
                    textView.append("[月老牵线礼物]");
                    return true;
                    
                default:
                    return false; // 未处理的消息类型
            }
        } catch (Exception ignored) {
            return false; // 处理过程中出错
        }
    }
    
    /**
     * The user's own gift shows a resend or read tag followed by the gift name from getExtra, or
     * the "sent" wording when neither applies. An incoming gift shows a fixed coloured label
     * instead of the gift name.
     */
    private static void appendGiftMessage(TextView textView, CustomGiftMessageBean tuiMessageBean) {
        if (tuiMessageBean.isSelf()) {
            if (tuiMessageBean.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) {
                textView.append(spannableString("[重发]", COLOR_DEFAULT));
                textView.append("送礼[" + tuiMessageBean.getExtra() + "]");
            } else {
                if (tuiMessageBean.isPeerRead()) {
                    textView.append(spannableString("[已读]", COLOR_IS_READ));
                    textView.append("送礼[" + tuiMessageBean.getExtra() + "]");
                } else {
                    textView.append("送出了[" + tuiMessageBean.getExtra() + "]");
                }
            }
        } else {
            tuiMessageBean.isRead();
            textView.append(spannableString("[对方发来礼物]", COLOR_DEFAULT));
        }
    }
    
    /**
     * Only incoming heart-beat messages check their age; the user's own always show getExtra.
     */
    private static void appendHeartBeatMessage(TextView textView, CustomHeartBeatMessageBean heartBeat) {
        if (heartBeat.isSelf()) {
            textView.append(heartBeat.getExtra());
        } else {
            // 检查心动消息是否过期
            boolean isExpired = (System.currentTimeMillis() - heartBeat.getMessageTime() * 1000L) > EXPIRATION_TIME;
            
            // getMessageTime is taken as seconds and multiplied by 1000 before the 12-hour
            // comparison. Past the limit the label is plain text; otherwise the same text is built
            // from two default-coloured spans.
            if (isExpired) {
                textView.append("[对方对你心动了]");
            } else {
                textView.append(spannableString("[对方对你心动了", COLOR_DEFAULT));
                textView.append(spannableString("]", COLOR_DEFAULT));
            }
        }
    }

    /**
     * One colour span covers the whole string. The exclusive flags keep text inserted at either
     * edge outside the colour.
     */
    public static SpannableString spannableString(String str, int color) {
        SpannableString spanStr = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spanStr.setSpan(colorSpan, 0, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * Every character of the placeholder text is covered by one ImageSpan, so the drawable is
     * drawn in place of the text, sitting on the baseline. The side length is 1.2 times the given
     * size, cast to int, and is used directly as pixel bounds. For example, 15 gives 18.
     */
    private static SpannableString buildImageString(Context context, int resourceId, float textSizeSp) {
        Drawable drawable = context.getResources().getDrawable(resourceId, null);
        int drawableSize = (int) (textSizeSp * 1.2f);
        drawable.setBounds(0, 0, drawableSize, drawableSize);
        SpannableString spannableString = new SpannableString("[image]");
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * If any argument is null, nothing is done. Null entries and entries without a conversation
     * are skipped. Every other conversation adds its last message, if it has one, and its unread
     * count, with negatives counted as zero. For example, counts of 3, -1 and 2 give 5. When no
     * last message is found, no view changes, not even the unread badge.
     */
    public static void processLastMessage(List<ConversListEntity> conversItemBean, TextView time, TextView tvMsg, TextView tvMsgNum) {
        if (conversItemBean == null || time == null || tvMsg == null || tvMsgNum == null) {
            return;
        }
        List<V2TIMMessage> messageList = new ArrayList<>();
        int count = 0;
        for (ConversListEntity item : conversItemBean) {
            if (item == null || item.getConversation() == null)
                continue;
            V2TIMConversation conversation = item.getConversation();
            if (conversation.getLastMessage() != null) {
                messageList.add(conversation.getLastMessage());
            }
            count += Math.max(conversation.getUnreadCount(), 0);
        }
        V2TIMMessage message = getLatestMessage(messageList);
        if (message == null) {
            return;
        }
        // Only messages from others get the sender's nickname as a prefix; own messages pass an
        // empty name.
        String name = message.isSelf() ? "" : message.getNickName();

        long timestamp = message.getTimestamp();

        // IM timestamps are in seconds, while DateUtil is given milliseconds.
        time.setText(DateUtil.getShortTime(TimeUnit.SECONDS.toMillis(timestamp)));
        tvMsg.setText("");
        message(tvMsg, message, name);
        AppUtils.formatUnReadMessageCount(tvMsgNum, count);
    }

    /**
     * Returns the message with the largest timestamp, or null for a null or empty list. The
     * elements must not be null, because the comparator reads each one's timestamp.
     */
    public static V2TIMMessage getLatestMessage(List<V2TIMMessage> messageList) {
        if (messageList == null || messageList.isEmpty()) {
            return null;
        }
        return Collections.max(messageList, Comparator.comparingLong(V2TIMMessage::getTimestamp));
    }

}
