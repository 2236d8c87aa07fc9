/*
 * Decodes a gift custom message into a GiftBean and shows the gift name as its display text and
 * extra. The body is parsed as a map, "type" is read as a number or a string, and "data" is bound
 * to GiftBean by a JSON round trip. The getters all read from data, so they are only meaningful
 * after onProcessMessage.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TUIChatService;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class CustomGiftMessageBean extends TUIMessageBean {

    /**
     * Null before onProcessMessage; after that call it is never null, because only a non-null
     * parse replaces the default bean.
     */
    private GiftBean data;
    private int type;

    @Override
    public String onGetDisplayString() {
        // Needs onProcessMessage to have run first, since data starts out null.
        return data.gift_name;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // These defaults only survive when parsing throws JsonSyntaxException, or the body or its
        // data object parses to null. A successful parse replaces the whole bean, so fields missing from the JSON
        // become null.
        data = new GiftBean();
        data.gift_name = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        data.gift_img = "";
        data.gid = "";
        data.count = "1";
        // The bytes are decoded with the platform default charset.
        String body = new String(v2TIMMessage.getCustomElem().getData());
        try {
            HashMap<String, Object> hashMap = new Gson().fromJson(body, HashMap.class);
            if (hashMap != null) {
                Object typeObj = hashMap.get("type");
                // Gson reads untyped JSON numbers as Double; for example, 5 becomes 5.0 and
                // intValue gives 5, while a string type goes through StringUtil.parseInt.
                if (typeObj instanceof Number) {
                    type = ((Number) typeObj).intValue();
                } else {
                    type = StringUtil.parseInt((String) typeObj);
                }
                Gson gson = new Gson();
                // The "data" map is written back to JSON and then bound to GiftBean, so Gson maps
                // its keys onto these fields by name.
                GiftBean parsed = gson.fromJson(gson.toJson(hashMap.get("data")), GiftBean.class);
                if (parsed != null) {
                    data = parsed;
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // The extra mirrors the display string.
        setExtra(data.gift_name);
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

    public GiftBean getData() {
        return data;
    }

    /**
     * Field names match the JSON keys; count is kept as a string, defaulting to "1" only when no
     * data was parsed.
     */
    public class GiftBean {

        private String gid;
        private String gift_img;
        private String gift_name;
        private String count;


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
    }
}
