/*
 * Callback for a tab being selected, or selected again, by position.
 */
package com.lannetro.soundscape.app.view.transformer;

public interface OnTabSelectListener {
    void onTabSelect(int position);
    void onTabReselect(int position);
}
