/*
 * A paged set of dress-store items: two item lists, an item count and the total and current page
 * numbers, exposed through getters only.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class DressCategory extends BaseEntity {

    private List<DressBean> list;
    private List<DressBean> new_list;
    private int count;
    private int total_page;
    private int now_page;

    public List<DressBean> getList() {
        return list;
    }

    public List<DressBean> getNew_list() {
        return new_list;
    }

    public int getCount() {
        return count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getNow_page() {
        return now_page;
    }

    /**
     * Prints list and the paging numbers but not new_list.
     */
    @Override
    public String toString() {
        return "DressCategory{" +
                "list=" + list +
                ", count=" + count +
                ", total_page=" + total_page +
                ", now_page=" + now_page +
                '}';
    }
}
