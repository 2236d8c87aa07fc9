/*
 * Single-method callback interface; implementers put their reaction in MoreAndMoreListener().
 */
package com.lannetro.soundscape.photoviewerlibrary.photoview;

public interface MoreAndMoreListener {
    void MoreAndMoreListener();
}
