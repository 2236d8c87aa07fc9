// Stand-in for the CC component bus (com.billy.android:cc): lets a component choose the thread of an action (null = default).
package com.billy.cc.core.component;

public interface IMainThread {
    Boolean shouldActionRunOnMainThread(String actionName, CC cc);
}
