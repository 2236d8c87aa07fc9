/*
 * One job category: name, short name, color string and a list of child names; all are read-only,
 * and children is null when never assigned.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class JobListEntity extends BaseEntity {

    private List<String> children;
    private String color;
    private String short_name;
    private String name;

    public List<String> getChildren() {
        return children;
    }

    public String getColor() {
        return color;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getName() {
        return name;
    }
}
