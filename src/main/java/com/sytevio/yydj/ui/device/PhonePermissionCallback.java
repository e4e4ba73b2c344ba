/*
 * Handles the phone permission request made by a cb_phone tap. A grant sets the activity flag, the
 * stored "read_phone_enable" preference and the checkbox to true, then starts PhoneCallService. A
 * denial or rationale shows the settings dialog.
 */
package com.sytevio.yydj.ui.device;

import com.sytevio.yydj.common_utils.permission.PermissionCallback;

import java.util.List;

import location.PreferenceHelper;

class PhonePermissionCallback implements PermissionCallback {
    final BlueToothLinkActivity activity;

    PhonePermissionCallback(BlueToothLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.readPhoneEnabled = true;
        PreferenceHelper.getInstance().putBoolean("read_phone_enable", true);
        activity.cb_phone.setChecked(true);
        // The flag is set before this call, so the readPhoneEnabled check inside passes.
        activity.startPhoneCallService();
    }

    @Override
    public void onDenied(List<String> deniedList) {
        activity.showPhonePermissionDialog();
    }

    @Override
    public void onShouldShowRationale(List<String> deniedList) {
        activity.showPhonePermissionDialog();
    }
}
