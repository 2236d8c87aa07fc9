/*
 * Builds the label for a video-call custom message. onProcessMessage decodes the custom element's
 * JSON, reads a numeric or string type, maps data onto VideoCallBean and picks a bracketed label
 * from its sub_type and duration. The message's isSelf flag chooses between sender-side and
 * receiver-side wording for refused, unanswered and cancelled calls. The label lands in content,
 * which onGetDisplayString returns and setExtra receives on every path, including a caught
 * JsonSyntaxException.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TUIChatService;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class CustomVideoCallMessageBean extends TUIMessageBean {
    private int type;
    private VideoCallBean data;
    private String content;

    @Override
    public String onGetDisplayString() {
        return content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The empty bean and the no_support_msg resource stand until parsing succeeds. A missing
        // data key turns data into null, since Gson writes null as "null" and reads it back as
        // null, and the break below then keeps the default label.
        data = new VideoCallBean();
        content = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        String customText = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            HashMap<String, Object> customMap = gson.fromJson(customText, HashMap.class);
            if (customMap != null) {
                Object o = customMap.get("type");
                // Gson parses untyped JSON numbers as Double, so 8 arrives as 8.0 and intValue
                // yields 8; non-numbers go through StringUtil.parseInt.
                if (o instanceof Number) {
                    type = ((Number) o).intValue();
                } else {
                    type = StringUtil.parseInt((String) o);
                }
                // The only branch is default, so every type is handled alike.
                switch (type) {
                    default: {
                        // Round-tripping through the HashMap turns sub_type 4 into 4.0, which Gson
                        // still reads into the int field as 4.
                        String json = gson.toJson(customMap.get("data"));
                        data = gson.fromJson(json, VideoCallBean.class);
                        if (data == null) {
                            break;
                        }
                        if (!TextUtils.isEmpty(data.sub_type + "")) {

                            // Sub_types 1 to 3 share the duration label, so a duration of "02:15"
                            // appears inside the brackets after the call prefix. An absent
                            // sub_type stays 0 and, like 9, falls to the generic label.
                            switch (data.sub_type) {
                                case 1:
                                case 2:
                                case 3:
                                    LogUtils.e("custom", "11111111111111====" + data.duration);
                                    content = "[视频通话:" + data.duration + "]";
                                    break;
                                case 4:
                                    // A true isSelf means the local user sent this message, so 4
                                    // reads as refused by the other side; otherwise it reads as
                                    // refused locally.
                                    content = v2TIMMessage.isSelf() ? "[对方已拒接]" : "[已拒绝通话]";
                                    break;
                                case 5:
                                    content = v2TIMMessage.isSelf() ? "[对方无应答]" : "[未接视频来电]";
                                    break;
                                case 6:
                                    content = v2TIMMessage.isSelf() ? "[已取消呼叫]" : "[对方已取消]";
                                    break;
                                case 7:
                                    content = "[对方已离线]";
                                    break;
                                case 8:
                                    content = "[对方开启免打扰]";
                                    break;
                                default:
                                    content = "[视频通话]";
                                    break;
                            }
                        } else {
                            content = "[视频通话]";
                        }
                    }
                    break;

                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        setExtra(content);
    }


    public int getType() {
        return type;
    }

    public VideoCallBean getData() {
        return data;
    }

    /**
     * The int sub_type selects the label, and duration is a string shown verbatim in it.
     */
    public class VideoCallBean {
        private int sub_type;
        private String duration;

        public int getSub_type() {
            return sub_type;
        }

        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
