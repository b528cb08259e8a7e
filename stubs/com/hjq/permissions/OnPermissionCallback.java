/* Replacement for XXPermissions (not served): result of a runtime permission request. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** @param all true when every requested permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when a denied permission can no longer be asked for (don't ask again) */
    void onDenied(List<String> permissions, boolean never);
}
