/*
 * Holds one function entry built with all four values at once: two ints (funId and funRs), a name,
 * and is_realname_auth stored as a string. Each value can be changed later through its setter. The
 * class implements Serializable but has no no-argument constructor.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import java.io.Serializable;

public class FunctionListEntity implements Serializable {
    private int funId;
    private int funRs;
    private String funName;
    private  String is_realname_auth;

    /**
     * This is the only constructor, so every instance starts with all four fields supplied by the
     * caller, and none of them is checked for null.
     */
    public FunctionListEntity(int funId, int funRs, String funName,String is_realname_auth) {
        this.funId = funId;
        this.funRs = funRs;
        this.funName = funName;
        this.is_realname_auth=is_realname_auth;
    }

    public String getIs_realname_auth() {
        return is_realname_auth;
    }

    public void setIs_realname_auth(String is_realname_auth) {
        this.is_realname_auth = is_realname_auth;
    }

    public int getFunId() {
        return funId;
    }

    public void setFunId(int funId) {
        this.funId = funId;
    }

    public int getFunRs() {
        return funRs;
    }

    public void setFunRs(int funRs) {
        this.funRs = funRs;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }
}
