/*
 * Holds one group of owned dress items plus the active_num count, with getters only, so list stays
 * null and active_num stays 0 until filled another way.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

import java.util.List;

public class MineDressCategory extends BaseEntity {


    private List<MineDressBean> list;
    private int active_num;        //彩色印章数量

    public MineDressCategory() {
    }


    public List<MineDressBean> getList() {
        return list;
    }

    public int getActive_num() {
        return active_num;
    }

    @Override
    public String toString() {
        return "MineDressCategory{" +
                "list=" + list +
                ", active_num=" + active_num +
                '}';
    }
}
