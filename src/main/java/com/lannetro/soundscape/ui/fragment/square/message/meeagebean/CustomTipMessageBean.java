/*
 * Turns a custom instant-message payload into a display label. onProcessMessage decodes the custom
 * element's bytes as JSON, reads its type, maps the data object onto AideBean and joins the text
 * of every content_list entry into content. The label is returned by onGetDisplayString and passed
 * to setExtra. The no_support_msg string resource stays in place whenever parsing yields nothing
 * usable. The getters reflect parsed values only after onProcessMessage has run.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lannetro.soundscape.R;
import com.lannetro.soundscape.utils.StringUtil;
import com.lannetro.soundscape.utils.TUIChatService;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;
import java.util.List;

public class CustomTipMessageBean extends TUIMessageBean {
    private int type;
    private AideBean data;
    private String content;

    @Override
    public String onGetDisplayString() {
        return content;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Starting with an empty bean keeps getData non-null if the JSON fails to parse. A missing
        // data key still replaces it with null, because Gson writes null as "null" and reads that
        // back as null.
        data = new AideBean();
        content = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        // The bytes are decoded with the platform default charset.
        String customText = new String(v2TIMMessage.getCustomElem().getData());
        try {
            Gson gson = new Gson();
            HashMap<String, Object> customMap = gson.fromJson(customText, HashMap.class);
            if (customMap != null) {
                Object o = customMap.get("type");
                // Gson maps untyped JSON numbers to Double, so "type": 3 arrives as 3.0 and
                // intValue gives 3; any other value goes through StringUtil.parseInt.
                if (o instanceof Number) {
                    type = ((Number) o).intValue();
                } else {
                    type = StringUtil.parseInt((String) o);
                }
                // With only a default branch, every type takes the same path.
                switch (type) {
                    default: {
                        // Data goes through the HashMap first, so a numeric sub_type 1 is
                        // re-serialised as 1.0 and lands in the String field as "1.0".
                        String json = gson.toJson(customMap.get("data"));
                        data = gson.fromJson(json, AideBean.class);
                        StringBuilder sb = new StringBuilder();
                        // An empty content_list sets content to an empty string rather than
                        // keeping the default. Entries are joined with no separator, so texts "Hi
                        // " and "there" give "Hi there".
                        if (data != null && data.content_list != null) {
                            for (int i = 0; i < data.content_list.size(); i++) {
                                sb.append(data.content_list.get(i).text);
                            }
                            content = sb.toString();
                        }
                    }
                    break;

                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Runs on every path, including after a caught JsonSyntaxException, so the base class
        // always receives the current label.
        setExtra(content);
    }


    public int getType() {
        return type;
    }

    public AideBean getData() {
        return data;
    }

    public class AideBean {
        private String sub_type;
        private List<ContentListBean> content_list;

        public String getSub_type() {
            return sub_type;
        }

        public void setSub_type(String sub_type) {
            this.sub_type = sub_type;
        }

        public List<ContentListBean> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<ContentListBean> content_list) {
            this.content_list = content_list;
        }

    }

    public class ContentListBean {
        private String text;
        private int jump_type;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getJump_type() {
            return jump_type;
        }

        public void setJump_type(int jump_type) {
            this.jump_type = jump_type;
        }
    }
}
