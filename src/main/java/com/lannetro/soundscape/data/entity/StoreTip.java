/*
 * Bundles a store banner list and a notice list. Only getters exist, so nothing in this class sets
 * either list, and both stay null until something else fills the fields.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class StoreTip extends BaseEntity {

    private List<DressStoreBanner> banner_list;


    private List<DressNoticeEntity> notice;



    public List<DressNoticeEntity> getNotice() {
        return notice;
    }

    public List<DressStoreBanner> getBanner_list() {
        return banner_list;
    }


}
