/*
 * Contract for views that take a parent object and expose a title bar.
 */
package com.lannetro.soundscape.app.base;

import com.lannetro.soundscape.app.common.TitleBarLayout;

/**
 * 视图基类
 */
public interface ILayout {

    void setParentLayout(Object parent);

    TitleBarLayout getTitleBar();
}
