/*
 * Body of a remove-from-mic notice, parsed by Gson into public boxed and String fields whose JSON
 * keys are fixed by @SerializedName.
 */
package com.lannetro.soundscape.ui.room.roomentity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CloseMicBodyBean extends BaseMsgBodyEntity{

    /**
     * Rid : 公屏id
     * Uid : 被下麦者uid
     * nickname : 被下麦者昵称
     * srcuid : 操作者id
     * srcIdentity : 身份名称
     * isAnchorMute : 是否被关麦：1为是，2为否
     */
    @SerializedName("rid")
    public Integer rid;
    /**
     * The uid comes as a String here, so compare it to numeric ids only after converting it.
     */
    @SerializedName("uid")
    public String uid;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("srcuid")
    public String srcuid;
    @SerializedName("srcIdentity")
    public String srcIdentity;
    /**
     * A null value means the key was absent, which is a third case alongside the documented
     * values.
     */
    @SerializedName("isAnchorMute")
    public Integer isAnchorMute;

    public Integer getRid() {
        return rid;
    }

    public void setRid(Integer rid) {
        this.rid = rid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSrcuid() {
        return srcuid;
    }

    public void setSrcuid(String srcuid) {
        this.srcuid = srcuid;
    }

    public String getSrcIdentity() {
        return srcIdentity;
    }

    public void setSrcIdentity(String srcIdentity) {
        this.srcIdentity = srcIdentity;
    }

    public Integer getIsAnchorMute() {
        return isAnchorMute;
    }

    public void setIsAnchorMute(Integer isAnchorMute) {
        this.isAnchorMute = isAnchorMute;
    }

    /**
     * Parses a single body string. Gson returns null when the input is null or empty.
     */
    public static CloseMicBodyBean objectFromData(String str) {

        return new Gson().fromJson(str, CloseMicBodyBean.class);
    }
}
