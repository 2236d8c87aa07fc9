/*
 * Reads a custom message whose JSON data carries sub_type, content and headimage, and uses that
 * content verbatim as the display label. onProcessMessage decodes the custom element, reads a
 * numeric or string type, maps data onto MessageBody and stores the label in content for
 * onGetDisplayString and setExtra. The no_support_msg resource remains when the payload cannot be
 * parsed or has no data.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TUIChatService;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class CustomYuelaoTextMessageBean extends TUIMessageBean {
    private int type;
    private MessageBody data;
    private String content;

    @Override
    public String onGetDisplayString() {
        return content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        data = new MessageBody();
        content = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        String customText = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            HashMap<String, Object> customMap = gson.fromJson(customText, HashMap.class);
            if (customMap != null) {
                Object o = customMap.get("type");
                // Gson yields Double for untyped numbers, so 5 arrives as 5.0 and intValue gives
                // 5; anything else goes through StringUtil.parseInt.
                if (o instanceof Number) {
                    type = ((Number) o).intValue();
                } else {
                    type = StringUtil.parseInt((String) o);
                }
                // Only a default branch exists, so every type follows it.
                switch (type) {
                    default: {
                        String json = gson.toJson(customMap.get("data"));
                        data = gson.fromJson(json, MessageBody.class);
                        // If data exists but has no content key, content becomes null, and that
                        // null is what setExtra and onGetDisplayString receive.
                        if (data != null) {
                            content = data.content;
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

    public MessageBody getData() {
        return data;
    }

    /**
     * All three fields are strings. Because data is re-serialised from the HashMap, a numeric
     * sub_type 2 is read here as "2.0".
     */
    public class MessageBody {
        private String sub_type;
        private String content;
        private String headimage;

        public String getSub_type() {
            return sub_type;
        }

        public void setSub_type(String sub_type) {
            this.sub_type = sub_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }
    }
}
