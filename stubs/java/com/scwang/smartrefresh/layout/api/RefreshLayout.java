// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh): RefreshLayout, the v2 kernel's interface under the v1 name.
package com.scwang.smartrefresh.layout.api;

import java.lang.reflect.Proxy;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
    /** Views a v2 layout as a v1 one (the v1 SmartRefreshLayout already is). */
    static RefreshLayout of(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        if (layout instanceof RefreshLayout) return (RefreshLayout) layout;
        return (RefreshLayout) Proxy.newProxyInstance(RefreshLayout.class.getClassLoader(), new Class<?>[]{RefreshLayout.class},
                (proxy, method, args) -> method.invoke(layout, args));
    }
}
