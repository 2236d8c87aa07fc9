/*
 * A titled group of LabelListBean items plus a list of selected Integer values. Unlike most
 * entities here, it does not extend BaseEntity.
 */
package com.lannetro.soundscape.data.entity;

import java.util.ArrayList;
import java.util.List;

public class NewLabelListBean {

    private String title;

    /**
     * No initializer, so getList returns null until setList is called.
     */
    private List<LabelListBean> list;
    /**
     * Starts as an empty ArrayList so callers can add to it at once, but setSelectsList may
     * replace it with null.
     */
    private List<Integer> selectsList = new ArrayList<Integer>();

    public List<Integer> getSelectsList() {
        return selectsList;
    }

    public void setSelectsList(List<Integer> selectsList) {
        this.selectsList = selectsList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LabelListBean> getList() {
        return list;
    }

    public void setList(List<LabelListBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "NewLabelListBean{" +
                "title='" + title + '\'' +
                ", list=" + list +
                ", selectsList=" + selectsList +
                '}';
    }
}
