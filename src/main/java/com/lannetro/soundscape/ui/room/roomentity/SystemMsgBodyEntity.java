/*
 * System message body parsed from JSON, with a nested ActivityRunway object and only content and
 * rid open to change afterwards.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;

public class SystemMsgBodyEntity extends BaseMsgBodyEntity {

    private String content;
    private String rid;
    private String from_name;
    private String to_name;
    /**
     * Parsed by Gson from a nested JSON object under the key runwayNew; null when that key is
     * absent.
     */
    private ActivityRunway runwayNew;
    private String is_fans;

    /**
     * Default Gson uses field names as JSON keys, so rid and is_fans stay strings even if the
     * sender writes numbers.
     */
    public static SystemMsgBodyEntity objectFromData(String str) {
        return new Gson().fromJson(str, SystemMsgBodyEntity.class);
    }

    public String getContent() {
        return content;
    }

    /**
     * With setRid, the only mutators, letting callers rewrite the text or room id after parsing.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getFrom_name() {
        return from_name;
    }

    public String getTo_name() {
        return to_name;
    }

    public ActivityRunway getRunwayNew() {
        return runwayNew;
    }

    public String getIs_fans() {
        return is_fans;
    }
}
