/*
 * Holds one string value, isAlert, which stays null until set through its setter.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

public class IsAlertFollowBean  {

    private String isAlert;

    public String getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(String isAlert) {
        this.isAlert = isAlert;
    }
}
