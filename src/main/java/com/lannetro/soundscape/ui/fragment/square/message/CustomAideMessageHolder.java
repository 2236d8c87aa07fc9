/*
 * Renders an assistant chat message as one text bubble built from a list of content segments, each
 * turned into a span whose color and click action depend on its jump type. layoutVariableViews
 * checks the bean type, loads a fixed avatar, builds the text through buildText and
 * buildClickColorText, then styles the bubble by sender. Tapping a segment calls OnAideClick with
 * that segment's jump type. OnAideClick routes to pages through CcProxy, ShowWebActivity or
 * EnterRoomHelper, or posts LiveBus events. The enterType set through setEnterType is read only
 * when a type 10 segment is tapped, so it must be set before the user can tap.
 */
package com.lannetro.soundscape.ui.fragment.square.message;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.app.base.AppMemContext;
import com.lannetro.soundscape.app.repository.HttpConstants;
import com.lannetro.soundscape.app.util.DensityUtils;
import com.lannetro.soundscape.app.web.CommEventUtil;
import com.lannetro.soundscape.app.web.ShowWebActivity;
import com.lannetro.soundscape.app.web.WebUrls;
import com.lannetro.soundscape.ui.fragment.recommend.entity.RoomListJumpEntity;
import com.lannetro.soundscape.cc.CcProxy;
import com.lannetro.soundscape.event.LiveBus;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.CustomAideMessageBean;
import com.lannetro.soundscape.ui.fragment.square.message.meeagebean.TUIMessageBean;
import com.lannetro.soundscape.utils.AppUtils;
import com.lannetro.soundscape.utils.EnterRoomHelper;
import com.lannetro.soundscape.utils.StringUtil;

import java.util.List;

/***
 * 助手消息解析
 */
public class CustomAideMessageHolder extends MessageContentHolder {

    public static final String TAG ="CustomAideMessageHolder";
    public static final int COLOR_DEFAULT = 0xFF3A3F40;
    /**
     * Color for segments whose jump type getColor treats as clickable; every other jump type gets
     * COLOR_DEFAULT.
     */
    public static final int COLOR_CLICK = 0xFF00F2F3;

    /**
     * Passed to the other user's info page or the profile completion page for jump type 10; it
     * stays 1 unless setEnterType is called.
     */
    private int enterType = 1;
    private TextView msgBodyText;

    public CustomAideMessageHolder(View itemView)
    {
        super(itemView);
        // The body view comes from the shared text layout returned by getVariableLayout.
        msgBodyText = itemView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position)
    {

        // Any other bean type returns before touching the views, so they keep whatever a
        // previously bound message set.
        if (!(msg instanceof CustomAideMessageBean)) {
            return;
        }

        CustomAideMessageBean messageBean = (CustomAideMessageBean) msg;

        // The avatar inside leftUserIcon is replaced by a fixed assistant icon instead of a
        // picture of the sender.
        ImageView headImg = leftUserIcon.findViewById(R.id.profile_icon);

        Glide.with(itemView.getContext()).load(R.mipmap.ic_smsg_icon).into(headImg);

        // Without data or a content list, the bubble shows a fixed "cannot parse" placeholder
        // instead of segments.
        if (messageBean.getData() != null && messageBean.getData().getContent_list()!= null) {
            buildText(msgBodyText,messageBean.getData().getContent_list());
        }else {
            msgBodyText.setText("无法解析的消息内容");
        }

        // Both senders get the same padding, 12dp horizontally and 9dp vertically; only the
        // background and text color depend on isSelf.
        int hp = DensityUtils.dp2px(itemView.getContext(),12);
        int vp = DensityUtils.dp2px(itemView.getContext(),9);
        if (messageBean.isSelf()) {
            msgBodyText.setBackgroundResource(R.drawable.shape_solid_ad70ff_r8r14);
            msgBodyText.setTextColor(Color.WHITE);
            msgBodyText.setPadding(hp,vp,hp,vp);
        }else {
            msgBodyText.setBackgroundResource(R.drawable.shape_solid_f2f2f2_r8r14);
            msgBodyText.setTextColor(Color.parseColor("#1B1B1B"));
            msgBodyText.setPadding(hp,vp,hp,vp);
        }
    }


    /**
     * 构建助手消息内容
     * @param textView
     * @param list
     */
    private void buildText(TextView textView, List<CustomAideMessageBean.ContentListBean> list){
        // The text is cleared first so segments are not appended to text left by a recycled row.
        // Segments are then appended in list order, and an empty list leaves the text blank.
        textView.setText("");
        for (CustomAideMessageBean.ContentListBean bean : list) {
            textView.append(buildClickColorText(bean));
        }

        // Consuming long presses stops them from reaching other handlers. LinkMovementMethod is
        // what lets the clickable spans receive taps, and the transparent highlight hides the
        // flash shown on tap.
        textView.setOnLongClickListener(v -> true);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private SpannableString buildClickColorText(CustomAideMessageBean.ContentListBean bean){
        // A null segment becomes empty text with jump type 0, which getColor maps to
        // COLOR_DEFAULT. Its click still calls OnAideClick with 0, which matches no case.
        String text = "";
        if(bean!=null)
            text = bean.getText();
        int jumpType = 0;
        if (bean!=null)
            jumpType = bean.getJump_type();

        return StringUtil.buildClickSpannableString(text,
                getColor(jumpType),
                () -> OnAideClick(bean!=null?bean.getJump_type():0,bean));
    }



    /**
     * Dispatches a tapped segment by jump type. Types without a case, and types 12, 18 and 19, do
     * nothing. Types 6–8, 20, 22 and 28 need info, and types 9 and 10 need a uid; these skip the
     * page when it is missing, except type 10, which falls back to the profile completion page.
     */
    private void OnAideClick(int jumpType,CustomAideMessageBean.ContentListBean bean) {
        switch (jumpType){
            case 1://跳转规则中心列表
            case 2://跳转房间h5
            case 3://跳转邀请房主页
            case 4://跳转其他用户信息页面
            case 11://跳转搜索结果页面（回复生日）
                CcProxy.onAideMsgClick(jumpType);
                break;
            case 5://跳转动态发布页填写话题信息
                // The daily task event carries 1 and is posted before the publish event.
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 1);//日常任务埋点
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_PUBLISH,0);
                break;
            case 6://跳转动态详情
            case 7://跳转灵感瞬间详情
            case 8://跳转动态详情(预留)
                if (bean!=null && bean.getInfo()!=null) {
                    // Jump type 6 passes 1 as the second argument, and types 7 and 8 pass 0. For
                    // example, a type 7 segment with a dynamic id opens its detail with 0.
                    CcProxy.startDynamicDetail(bean.getInfo().getDynamic_id(),jumpType==6?1:0);
                    LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 1);//日常任务埋点
                }
                break;
            case 9://关闭聊天并跳转私聊
                // The close-chat and daily task events are posted before the uid check below. If
                // that check fails, the chat closes without a private chat opening.
                LiveBus.getDefault().absPostEvent("action_close_chat", 0);
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 2);//日常任务埋点
                if (bean!=null&&bean.getInfo()!=null
                        &&!TextUtils.isEmpty(bean.getInfo().getUid())) {
                    // The segment's own text is passed along as the second argument.
                    CcProxy.startImChatActivity(bean.getInfo().getUid(),bean.getText(),1);
                }
                break;
            case 10://跳转用户信息页或完善信息页
                if (bean!=null&&bean.getInfo()!=null
                        &&!TextUtils.isEmpty(bean.getInfo().getUid())) {
                    // With a uid, the other user's page opens; without one, the profile completion
                    // page opens. Both receive enterType.
                    CcProxy.startOtherUserInfo(bean.getInfo().getUid(),enterType);
                }else {
                    CcProxy.startInfomationActivity(enterType);
                }
                break;
            case 12://跳转集卡任务
                break;
            case 13://跳转铃铛铃音规则
            case 14:     //允许的铃铛铃音规则
            case 15:     //铃铛排队
            case 16:     //勋章规则页
                CcProxy.onAideMsgClick(jumpType);
                break;
            case 17://跳转每日任务
                LiveBus.getDefault().absPostEvent(CommEventUtil.EVENT_KEY_DAILYTASK_MAIN, 0);//日常任务埋点
                break;
            case 18://铃铛铃音授权
                break;
            case 19://跳转发布金币任务页
                break;
            case 20://跳转H5页面
                if (bean!=null&&bean.getInfo()!=null) {
                    // h5_type values without a case, such as 5, open no page.
                    switch (bean.getInfo().getH5_type()) {
                        case 1://新手规则
                            ShowWebActivity.start(itemView.getContext(),WebUrls.WEB_HELP,false);
                            break;
                        case 2://积分提现
                            ShowWebActivity.start(itemView.getContext(),WebUrls.WEB_INTEGRAL_WITHDRAW,false);
                            break;
                        case 3://M币明细
                            ShowWebActivity.start(itemView.getContext(),WebUrls.WEBURL_GOLDDETAIL,false);
                            break;
                        case 4://积分明细
                            ShowWebActivity.start(itemView.getContext(),WebUrls.WEBURL_INTEGRALDETAIL,false);
                            break;
                        case 6://财富系统
                            ShowWebActivity.start(itemView.getContext(),WebUrls.WEB_WEALTH_SYSTEM,false);
                            break;
                        case 7://魅力系统
                            ShowWebActivity.start(itemView.getContext(),WebUrls.WEB_CHARM_SYSTEM,false);
                            break;
                    }
                }
                break;
            case 21://跳转充值页
                // A flag value of 0 selects the native recharge screen. Any other value opens the
                // H5 pay page from the current activity rather than from this row's context.
                if (AppMemContext.is_use_h5_recharge==0) {
                    CcProxy.startUserRechargeActivity("",0);
                }else {
                    ShowWebActivity.start(AppMemContext.currentActivity, WebUrls.WEB_PAY_H5,false);
                }
                break;
            case 22://跳转赠送礼物
                if (bean!=null&&bean.getInfo()!=null) {
                    CcProxy.startGiftShopActivity(bean.getInfo().getUid());
                }
                break;
            case 23://微信认证
                CcProxy.startWeChatCertActivity();
                break;
            case 24://跳转套餐设置页
                ShowWebActivity.start(itemView.getContext(), WebUrls.WEBURL_MEAL_SET,false);
                break;
            case 26://跳转勋章规则页
            case 27://跳转铃铛排队页
                CcProxy.onAideMsgClick(jumpType);
                break;
            case 28://跳转房间
                if (bean!=null&&bean.getInfo()!=null) {
                    // The numeric room id is converted to a string before EnterRoomHelper is
                    // called with it and the room type.
                    String rid = String.valueOf(bean.getInfo().getRid());
                    int room_type = bean.getInfo().getRoom_type();
                    RoomListJumpEntity jumpData = new RoomListJumpEntity();
                    jumpData.setRid(rid);
                    jumpData.setRoomType(String.valueOf(room_type));
                    EnterRoomHelper.enterRoomNew(AppMemContext.showAct,rid,room_type);
                }
                break;
            case 29://文明公约
                ShowWebActivity.start(AppMemContext.showAct,WebUrls.WEBURL_CIVILIZATION_CONVENTION,false);
                break;
            case 30://反诈宣传
                ShowWebActivity.start(AppMemContext.showAct,WebUrls.WEBURL_ANTI_FRAUD,false);
                break;
            case 101://情人节H5
                // The page address is the H5 base URL plus a fixed path, with the app version name
                // as a query parameter.
                ShowWebActivity.start(itemView.getContext(), HttpConstants.BASE_H5_URL + "/mobile/#/valentineIndex?versions=" + AppUtils.getAppVersionName(),false);
                break;
        }
    }

    /**
     * 跳转类型：
     * 0：不可点击 1：跳转规则中心页面  2：跳转房间h5 3：跳转邀请房主页 4：跳转其他用户信息页面
     * 5：跳转动态发布页填写话题信息 6：跳转动态详情
     * 7：跳转灵感瞬间详情（预留） 8：跳转动态详情(预留)
     * 9：跳转私聊 10：跳转完善信息页 11：跳转搜索结果页面
     * 12：跳转集卡任务
     * @param jumpType
     * @return
     */
    private int getColor(int jumpType){
        // Listed jump types get COLOR_CLICK and all others get COLOR_DEFAULT. For example,
        // getColor(6) returns COLOR_CLICK, while getColor(12) or getColor(0) returns
        // COLOR_DEFAULT. Color only changes appearance; a COLOR_DEFAULT segment still receives the
        // same click callback.
        int color = COLOR_DEFAULT;
        switch (jumpType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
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
