/*
 * Handles the Bluetooth permission request made by a WeChat checkbox tap. A grant shows the
 * notification access dialog, and a denial or rationale shows the Bluetooth settings dialog.
 */
package com.sytevio.yydj.ui.device;

import com.sytevio.yydj.common_utils.permission.PermissionCallback;

import java.util.List;

class BluetoothPermissionCallback implements PermissionCallback {
    final BlueToothLinkActivity activity;

    BluetoothPermissionCallback(BlueToothLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.showNotificationPermissionDialog();
    }

    @Override
    public void onDenied(List<String> deniedList) {
        activity.showBluetoothPermissionDialog();
    }

    @Override
    public void onShouldShowRationale(List<String> deniedList) {
        activity.showBluetoothPermissionDialog();
    }
}
