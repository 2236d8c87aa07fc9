/*
 * Describes one selectable option by display name, icon resource id and numeric option id. It is
 * Serializable, so it can be passed wherever Java serialization is used. All three fields stay
 * mutable through their setters.
 */
package com.lannetro.soundscape.ui.fragment.square.entity;

import java.io.Serializable;

public class OptionItem implements Serializable {
    private String opName;
    private int iconRes;
    /**
     * opId is the value that tells options apart; nothing here checks it for uniqueness.
     */
    private int opId;

    public OptionItem(String opName, int iconRes, int opId) {
        this.opName = opName;
        this.iconRes = iconRes;
        this.opId = opId;
    }

    public OptionItem(String opName, int opId) {
        this.opName = opName;
        this.iconRes = iconRes;
        this.opId = opId;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getOpId() {
        return opId;
    }

    public void setOpId(int opId) {
        this.opId = opId;
    }
}
