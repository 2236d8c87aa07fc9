/*
 * Renders an expiry tip message as a line of colored, tappable text segments with no time bubble.
 * layoutViews, overridden here instead of layoutVariableViews, hides chatTimeText. It shows the
 * text view only for sub type SUB_TYPE_CHAT, then builds the segments through buildText and
 * buildClickColorText. Tapping a segment calls OnAideClick, which either posts a LiveBus event or
 * closes the chat and then routes through CcProxy.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomTipMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.StringUtil;

import java.util.List;

/***
 * message类型：CustomTipMessageBean
 *
 *  App到期提醒消息类型
 *
 */
public class CustomTipMessageHolder extends MessageBaseHolder {

    public static final String TAG = "CustomTipMessageHolder";
    /**
     * Grey used for segments whose jump type getColor does not treat as clickable.
     */
    public static final int COLOR_DEFAULT = 0xFF858585;
    public static final int COLOR_CLICK = 0xFF00F2F3;
    /** 到期提醒 */
    public static final String SUB_TYPE_CHAT = "1.0";

    private final TextView msgBodyText;

    public CustomTipMessageHolder(View itemView) {
        super(itemView);
        msgBodyText = itemView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_custom_tips;
    }

    @Override
    public void layoutViews(TUIMessageBean msg,final int position) {
        // Other bean types return before anything is hidden, leaving the row as previously bound.
        if (!(msg instanceof CustomTipMessageBean)) {
            return;
        }
        //系统提示消息不需要时间气泡
        chatTimeText.setVisibility(View.GONE);
        CustomTipMessageBean messageBean = (CustomTipMessageBean) msg;
        //消息到期提醒
        if (messageBean.getData() != null && TextUtils.equals(SUB_TYPE_CHAT,messageBean.getData().getSub_type())) {
            // Missing data, or any sub type other than SUB_TYPE_CHAT, hides the text view. The
            // text is still built below even when hidden.
            msgBodyText.setVisibility(View.VISIBLE);
        }else {
            //其他状态暂不处理
            msgBodyText.setVisibility(View.GONE);
        }

        if (messageBean.getData() != null && messageBean.getData().getContent_list()!= null) {
            buildText(msgBodyText,messageBean.getData().getContent_list());
        }else {
            // Missing data or content clears the text, so a recycled row does not keep old
            // segments.
            msgBodyText.setText("");
        }

    }


    /**
     * 构建提示消息内容
     * @param textView
     * @param list
     */
    private void buildText(TextView textView, List<CustomTipMessageBean.ContentListBean> list){
        // Segments are appended in list order after clearing. Consuming long presses and setting
        // LinkMovementMethod let the spans take taps.
        textView.setText("");
        for (int i = 0; i < list.size(); i++) {
            textView.append(buildClickColorText(list.get(i)));
        }
        textView.setOnLongClickListener(v -> true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private SpannableString buildClickColorText(CustomTipMessageBean.ContentListBean bean){
        // Entries must be non-null, since text and jump type are read directly. Each segment's
        // jump type chooses both its color and the value passed to OnAideClick.
        return StringUtil.buildClickSpannableString(bean.getText(),
                getColor(bean.getJump_type()),
                () -> OnAideClick(bean.getJump_type()));
    }

    private void OnAideClick(int jumpType) {
        // Type -1 opens the gift dialog through an event without closing the chat, and type 9 only
        // closes the chat. The grouped types below close the chat, then route through CcProxy.
        // Every other type does nothing when tapped.
        switch (jumpType){
            case -1:
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_SENDGIFT, 0);//弹出赠送礼物弹框
                break;
            case 9://仅关闭聊天
                LiveBus.getDefault().absPostEvent("action_close_chat", 0);
                break;
            case 1://跳转规则中心列表
            case 2://跳转房间h5
            case 3://跳转邀请房主页
            case 4://跳转其他用户信息页面
            case 11://跳转搜索结果页面（回复生日）
            case 13://金币低于0M币提醒。
            case 14://守护即将到期提醒。
            case 15://守护到期提醒。
            case 16://贵族即将到期提醒。
            case 26://跳转勋章规则页
            case 27://亲密度点击跳转集卡任务

                LiveBus.getDefault().absPostEvent("action_close_chat", 0);
                CcProxy.onAideMsgClick(jumpType);
                break;
        }
    }

    /**
     *
     -1: 赠送礼物弹框
     跳转类型：
     * 0：不可点击 1：跳转规则中心页面  2：跳转房间h5 3：跳转邀请房主页 4：跳转其他用户信息页面
     * 5：跳转动态发布页填写话题信息 6：跳转动态详情
     * 7：跳转灵感瞬间详情（预留） 8：跳转动态详情(预留)
     * 9：跳转动态列表 10：跳转完善信息页 11：跳转搜索结果页面
     * 12：跳转集卡任务
     * @param jumpType
     * @return
     */
    private int getColor(int jumpType){
        // For example, getColor(-1) and getColor(8) return COLOR_CLICK, while getColor(0) or
        // getColor(12) returns COLOR_DEFAULT.
        int color = COLOR_DEFAULT;
        switch (jumpType) {
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 101:
                color = COLOR_CLICK;
                break;
        }
        return color;
    }

}
