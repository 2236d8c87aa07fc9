// Stand-in for the CC component bus (com.billy.android:cc): receives the result of an async call.
package com.billy.cc.core.component;

public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
