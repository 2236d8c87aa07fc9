// Stand-in for the CC component bus (com.billy.android:cc): a component, found by getName(); onCall returns true to answer later via CC.sendCCResult.
package com.billy.cc.core.component;

public interface IComponent {
    String getName();

    boolean onCall(CC cc);
}
