/*
 * Wrapper for a list of ListBean rows, null when unset.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class FriendsListEntity extends BaseEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }
}
