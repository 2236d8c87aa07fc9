/*
 * Wrapper for a list of ListBeanEntity rows. The list is null, not empty, when unset.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class FansListDataEntity extends BaseEntity {

    private List<ListBeanEntity> list;

    public List<ListBeanEntity> getList() {
        return list;
    }
}
