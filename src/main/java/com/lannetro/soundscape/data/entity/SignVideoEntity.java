package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class SignVideoEntity extends BaseEntity {

    private String status;

    public String getStatus() {
        return status;
    }
}
