/*
 * Single-method callback whose implementers answer isIntercept with a boolean.
 */
package com.lannetro.soundscape.ui.repository;

public interface BackInterceptListener {
    boolean isIntercept();
}
