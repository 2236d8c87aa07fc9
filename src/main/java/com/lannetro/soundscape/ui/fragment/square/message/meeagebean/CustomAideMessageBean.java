/*
 * Decodes a custom IM message whose JSON carries a "type" and a "data" object into an AideBean.
 * From that bean it exposes a title, a body, a sub-type and a display text joined from
 * content_list texts. onProcessMessage must run before the getters mean anything. It resets the
 * text to the not-supported string first and overwrites it only when a content list was parsed.
 * The text also becomes the extra.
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

public class CustomAideMessageBean extends TUIMessageBean {

    /**
     * Display text: the not-supported string, or the concatenated content_list texts once a list
     * has been parsed.
     */
    private String content;
    private int type;
    private AideBean data;
    private String activityTitle;
    private String activityBody;
    private int sub_type;

    @Override
    public String onGetDisplayString() {
        return content;
    }

    public String getActivityTitle() {
        return activityTitle;
    }


    public String getActivityBody() {
        return activityBody;
    }

    public int getSub_type() {
        return sub_type;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Reset first so each call starts from scratch. If "data" is absent, toJson gives "null",
        // fromJson returns null and getData then returns null.
        data = new AideBean();
        content = TUIChatService.getAppContext().getString(R.string.no_support_msg);
        // The custom element bytes are decoded with the platform default charset.
        String body = new String(v2TIMMessage.getCustomElem().getData());
        try {
            // The raw HashMap parse turns JSON numbers into Double, which is why type has a Number
            // branch.
            HashMap<String, Object> hashMap = new Gson().fromJson(body, HashMap.class);
            if (hashMap != null) {
                Object typeObj = hashMap.get("type");
                // For example, "type": 3 arrives as the Double 3.0 and intValue gives 3, while
                // "type": "3" goes through StringUtil.parseInt.
                if (typeObj instanceof Number) {
                    type = ((Number) typeObj).intValue();
                } else {
                    type = StringUtil.parseInt((String) typeObj);
                }
                Gson gson = new Gson();
                // Round trip: the "data" value, a plain map after the first parse, is written back
                // to JSON and bound to AideBean, so Gson fills the nested content_list and info
                // objects.
                data = gson.fromJson(gson.toJson(hashMap.get("data")), AideBean.class);
                if (data != null) {
                    activityTitle = data.title;
                    activityBody = data.body;
                    sub_type = data.sub_type;
                    StringBuilder sb = new StringBuilder();
                    // Texts are appended with no separator; for example, items with the texts "Hi
                    // " and "there" give "Hi there".
                    if (data != null && data.content_list != null) {
                        for (int i = 0; i < data.content_list.size(); i++) {
                            sb.append(data.content_list.get(i).text);
                        }
                        // An empty list gives "" and replaces the fallback text; when content_list
                        // is missing, the fallback stays.
                        content = sb.toString();
                    }
                }

            }
        } catch (JsonSyntaxException e) {
            // On malformed JSON, content keeps its fallback and any fields set before the failure
            // keep their values.
            e.printStackTrace();
        }

        // The extra mirrors the display text, fallback included.
        setExtra(content);
    }

    public int getType() {
        return type;
    }

    public AideBean getData() {
        return data;
    }

    /**
     * Target of the data round trip; Gson binds by field name, so these snake_case names must
     * match the JSON keys.
     */
    public class AideBean {
        private int room_id;
        private int sub_type;
        private List<ContentListBean> content_list;
        private String title;
        private String body;

        public int getRoom_id() {
            return room_id;
        }
        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }
        public int getSub_type() {
            return sub_type;
        }
        public void setSub_type(int sub_type) {
            this.sub_type = sub_type;
        }
        public List<ContentListBean> getContent_list() {
            return content_list;
        }

        public void setContent_list(List<ContentListBean> content_list) {
            this.content_list = content_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }
    }

    /**
     * One segment of the display text; jump_type and info are carried along for callers to read.
     */
    public class ContentListBean {
        private String text;

        private int jump_type;

        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }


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
    /**
     * Details nested under a content item's "info" key, bound by field name like the other beans.
     */
    public class InfoBean {
        private int rid;
        private String uid;
        private String dynamic_id;
        private int h5_type;
        private int room_type;

        public int getRoom_type() {
            return room_type;
        }

        public void setRoom_type(int room_type) {
            this.room_type = room_type;
        }

        public int getRid() {
            return rid;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }


        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDynamic_id() {
            return dynamic_id;
        }

        public void setDynamic_id(String dynamic_id) {
            this.dynamic_id = dynamic_id;
        }
        public int getH5_type() {
            return h5_type;
        }

        public void setH5_type(int h5_type) {
            this.h5_type = h5_type;
        }
    }
}
