package com.lannetro.soundscape.data.entity;

/** A finished task (IM system notice sub_type 3): its title is shown in the red-packet dialog. */
public class TaskFinishBean {
    private String title;

    public String getTitle() {
        return title;
    }
}
