// Stand-in for the CC component bus (com.billy.android:cc): marks a component for all processes (single process here).
package com.billy.cc.core.component.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface AllProcess {
}
