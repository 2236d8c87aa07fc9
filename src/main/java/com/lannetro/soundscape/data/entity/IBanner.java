/*
 * Declares one integer type code that banner items expose through getType.
 */
package com.lannetro.soundscape.data.entity;

public interface IBanner {
    int getType();
}
