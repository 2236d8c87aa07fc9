/*
 * One page of mutual-follow results: a num count, page number, page size and the MutualFollowBean
 * entries, all read-only.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class MutualFollowEntity extends BaseEntity {

    private int num;
    private int page;
    private int pagesize;
    /**
     * No initializer, so getList returns null until the field is filled.
     */
    private List<MutualFollowBean> list;

    public List<MutualFollowBean> getList() {
        return list;
    }

    public int getNum() {
        return num;
    }

    public int getPage() {
        return page;
    }

    /**
     * The getter is named PageSize while the field is pagesize.
     */
    public int getPageSize() {
        return pagesize;
    }

}
