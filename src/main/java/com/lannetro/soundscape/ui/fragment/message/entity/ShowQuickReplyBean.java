/*
 * Holds one string, first; the field is package-private, so same-package code can bypass the
 * accessors.
 */
package com.lannetro.soundscape.ui.fragment.message.entity;

public class ShowQuickReplyBean {

    String first;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
