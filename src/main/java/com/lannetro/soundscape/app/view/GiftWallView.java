/*
 * A marker interface with no methods; implementers only share this type.
 */
package com.lannetro.soundscape.app.view;

public interface GiftWallView {
}
