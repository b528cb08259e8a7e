/* Replacement for XXPermissions (not served): result of a visit to the app's permission settings page. */
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    void onDenied();
}
