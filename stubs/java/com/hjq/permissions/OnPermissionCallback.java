// Stand-in for com.hjq.permissions (XXPermissions): request result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);
    default void onDenied(List<String> permissions, boolean never) {}
}
