/*
 * Read-only entity with one name string, null until filled.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class AreaDTO extends BaseEntity {

    private String name;

    public String getName() {
        return name;
    }
}
