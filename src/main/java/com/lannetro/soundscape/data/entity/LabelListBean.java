/*
 * A label with an id and a name, plus a selected flag, the only settable field, which records the
 * client's choice and starts false.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class LabelListBean extends BaseEntity {

    private String id;
    private String label_name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
