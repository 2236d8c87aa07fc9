/*
 * Callbacks for a panel whose height tracks a refreshed value and keyboard visibility.
 */
package com.lannetro.soundscape.app.api.inter;

/**
 * 控制器面板的高度代理
 *
 */
public interface IPanelHeightTarget {

    //刷新代理高度
    void refreshHeight(int height);

    int getHeight();

    void onKeyboardShowing(boolean showing);
}
