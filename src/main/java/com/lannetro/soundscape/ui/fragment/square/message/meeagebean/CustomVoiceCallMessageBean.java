/*
 * Builds the label for a voice-call custom message, in the same way as the video variant.
 * onProcessMessage decodes the custom element's JSON, reads a numeric or string type, maps data
 * onto VideoCallBean and chooses a bracketed label from sub_type, duration and the message's
 * isSelf flag. The result is stored in content, returned by onGetDisplayString and handed to
 * setExtra.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lannetro.soundscape.utils.StringUtil;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class CustomVoiceCallMessageBean extends TUIMessageBean {
    private int type;
    private VideoCallBean data;
    private String content;

    @Override
    public String onGetDisplayString() {
        return content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        data = new VideoCallBean();
        // The fallback here is a fixed literal rather than a resource string, so a failed parse or
        // a missing data key still shows plain voice-call text.
        content = "语音通话";
        String customText = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            // A missing data key makes data null, because Gson writes null as "null" and reads it
            // back as null. The break below then leaves the fallback label unchanged.
            HashMap<String, Object> customMap = gson.fromJson(customText, HashMap.class);
            if (customMap != null) {
                Object o = customMap.get("type");
                // Gson turns untyped numbers into Double, so "type": 2 arrives as 2.0 and intValue
                // yields 2; other values are passed to StringUtil.parseInt.
                if (o instanceof Number) {
                    type = ((Number) o).intValue();
                } else {
                    type = StringUtil.parseInt((String) o);
                }
                // Every type reaches the default branch, so all are parsed the same way.
                switch (type) {
                    default: {
                        String json = gson.toJson(customMap.get("data"));
                        data = gson.fromJson(json, VideoCallBean.class);
                        if (data == null) {
                            break;
                        }
                        if (!TextUtils.isEmpty(data.sub_type + "")) {

                            // Sub_type 5 gives the missed-voice-call label when isSelf is false
                            // and the no-answer label when it is true. Sub_types 1 to 3 embed
                            // duration, and an absent sub_type stays 0 and falls to the generic
                            // label.
                            switch (data.sub_type) {
                                case 1:
                                case 2:
                                case 3:
                                    content = "[语音通话:" + data.duration + "]";
                                    break;
                                case 4:
                                    content = v2TIMMessage.isSelf() ? "[对方已拒接]" : "[已拒绝通话]";
                                    break;
                                case 5:
                                    content = v2TIMMessage.isSelf() ? "[对方无应答]" : "[未接语音来电]";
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
                                    content = "[语音通话]";
                                    break;
                            }
                        } else {
                            content = "[语音通话]";
                        }
                    }
                    break;

                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Called whether or not parsing threw, so the base class always gets the final label.
        setExtra(content);
    }


    public int getType() {
        return type;
    }

    public VideoCallBean getData() {
        return data;
    }

    /**
     * The int sub_type picks the label, and the duration string is inserted verbatim.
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
