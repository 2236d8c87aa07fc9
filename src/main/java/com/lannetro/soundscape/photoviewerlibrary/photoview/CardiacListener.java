/*
 * Single-method callback interface; implementers put their reaction in CardiacListener().
 */
package com.lannetro.soundscape.photoviewerlibrary.photoview;

public interface CardiacListener {
    void CardiacListener();
}
