/*
 * Receives the outcome of one permission request: all granted, denied for good, or a rationale is
 * needed.
 */
package com.sytevio.yydj.common_utils.permission;

import java.util.List;

public interface PermissionCallback {
    void onGranted();
    void onDenied(List<String> deniedPermissions );
    void onShouldShowRationale(List<String> shouldShowRationalePermissions );
}
