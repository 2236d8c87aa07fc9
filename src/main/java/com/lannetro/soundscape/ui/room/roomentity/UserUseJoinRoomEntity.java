/*
 * Plain holder pairing an id with a car resource type. It has no parse helper, so it is filled by
 * setters or by a mapper elsewhere; toString prints both fields.
 */
package com.lannetro.soundscape.ui.room.roomentity;

public class UserUseJoinRoomEntity {

    /**
     * id is a primitive, so it defaults to 0 when not set.
     */
    private int id;

    private String car_resource_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCar_resource_type() {
        return car_resource_type;
    }

    public void setCar_resource_type(String car_resource_type) {
        this.car_resource_type = car_resource_type;
    }

    @Override
    public String toString() {
        return "UserUseJoinRoomEntity{" +
                "id=" + id +
                ", car_resource_type='" + car_resource_type + '\'' +
                '}';
    }
}
