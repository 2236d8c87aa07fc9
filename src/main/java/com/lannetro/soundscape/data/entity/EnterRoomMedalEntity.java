/*
 * A plain data holder for a medal record: a String id, an int sort and an int acttype, each read
 * and written through its own getter and setter, plus a toString for logging.
 */
package com.lannetro.soundscape.data.entity;

import com.lannetro.soundscape.app.base.BaseEntity;

public class EnterRoomMedalEntity extends BaseEntity {

    private String id ;  //勋章id
    private int sort ;//排序
    private int acttype ;

    public String getId() {
        return id;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getActtype() {
        return acttype;
    }

    public void setActtype(int acttype) {
        this.acttype = acttype;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Prints all three fields and quotes only the id; an id that was never set prints as
        // id='null'.
        return "EnterRoomMedalEntity{" +
                "id='" + id + '\'' +
                ", sort=" + sort +
                ", acttype=" + acttype +
                '}';
    }
}
