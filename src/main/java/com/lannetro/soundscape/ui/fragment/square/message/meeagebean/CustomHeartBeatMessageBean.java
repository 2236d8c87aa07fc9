/*
 * Decodes a heartbeat custom message into a HeartBeatBean and uses its content as the display text
 * and extra. The same JSON flow as the gift bean applies: a map parse, a "type" that may be a
 * number or a string, and a round trip of "data" into the bean. The gift-style getters read gid,
 * image, name and count from that bean. onProcessMessage must run before onGetDisplayString or any
 * getter, because data is null until then.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TUIChatService;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class CustomHeartBeatMessageBean extends TUIMessageBean {


    /**
     * Never null once onProcessMessage has run, since only a non-null parse replaces the default
     * bean.
     */
    private HeartBeatBean data;

    private int type;

    @Override
    public String onGetDisplayString() {
        // Depends on onProcessMessage having set data; until then this throws a
        // NullPointerException.
        return data.content;

    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        // These defaults only stand if parsing throws JsonSyntaxException, the body is JSON
        // null, or the data object is missing or null. Any parsed data object replaces them wholesale.
        data = new HeartBeatBean();
        data.content = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        data.gift_img = "";
        data.gid = "";
        data.count = "1";
        data.gift_name ="";

        // The bytes are decoded with the platform default charset.
        String body = new String(v2TIMMessage.getCustomElem().getData());
        try {
            HashMap<String, Object> hashMap = new Gson().fromJson(body, HashMap.class);
            if (hashMap != null) {
                Object typeObj = hashMap.get("type");
                // Untyped JSON numbers come back as Double, so "type": 2 is read as 2.0 and
                // truncated to 2 by intValue.
                if (typeObj instanceof Number) {
                    type = ((Number) typeObj).intValue();
                } else {
                    type = StringUtil.parseInt((String) typeObj);
                }
                Gson gson = new Gson();
                // The data value is re-serialised and bound to the static nested bean, mapping
                // JSON keys to fields by name.
                HeartBeatBean parsed = gson.fromJson(gson.toJson(hashMap.get("data")), HeartBeatBean.class);
                if (parsed != null) {
                    data = parsed;
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The extra carries the content text, which is the not-supported string when parsing fell
        // back.
        setExtra(data.content);
    }


    public String getGid() {
        return data.gid;
    }

    public String getGift_img() {
        return data.gift_img;
    }

    public String getGift_name() {
        return data.gift_name;
    }

    public String getCount() {
        return data.count;
    }

    public int getType() {
        return type;
    }

    public HeartBeatBean getData() {
        return data;
    }


    /**
     * Unlike the gift bean, it is static, so it can be created without an outer instance; its
     * fields match the JSON keys.
     */
    public static class HeartBeatBean {

        private String gid;
        private String gift_img;
        private String gift_name;
        private String count;
        private String content;


        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getGift_img() {
            return gift_img;
        }

        public void setGift_img(String gift_img) {
            this.gift_img = gift_img;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
