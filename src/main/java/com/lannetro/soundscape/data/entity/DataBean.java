/*
 * A read-only pair of an int id and a name; id reads as 0 when never assigned.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class DataBean extends BaseEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
