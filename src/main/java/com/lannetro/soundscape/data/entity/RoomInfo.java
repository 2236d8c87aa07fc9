/*
 * Holds one package-private rid, with no accessors or methods.
 */
package com.lannetro.soundscape.data.entity;

public class RoomInfo {

    String rid;
}
