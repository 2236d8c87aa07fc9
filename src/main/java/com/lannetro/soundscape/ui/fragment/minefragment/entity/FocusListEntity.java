/*
 * Wrapper for a follow list of FollowBean rows. getFollow returns null when nothing was filled.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class FocusListEntity extends BaseEntity {

    private List<FollowBean> follow;

    public List<FollowBean> getFollow() {
        return follow;
    }
}
