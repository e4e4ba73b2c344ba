/*
 * Shows a reminder dialog when permissions were denied, with a message chosen from the first
 * denied permission, and offers a button that opens the app's settings screen.
 */
package com.sytevio.yydj.common_utils.permission;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.dialog.RemindDialog;
import com.luck.picture.lib.interfaces.OnCallbackListener;
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.luck.picture.lib.permissions.PermissionUtil;

public class PermissionDeniedHandler implements OnPermissionDeniedListener {
    @Override
    public void onDenied(Fragment fragment, String[] denialArray, int requestCode, OnCallbackListener<Boolean> callback) {
        String tips;
        // Only the first entry decides the text, so denialArray needs at least one entry. Any
        // permission other than camera or audio is treated as storage.
        if (TextUtils.equals(denialArray[0], PermissionConfig.CAMERA[0])) {
            tips = "缺少相机权限\n可能会导致不能使用摄像头功能";
        } else if (TextUtils.equals(denialArray[0], Manifest.permission.RECORD_AUDIO)) {
            tips = "缺少录音权限\n访问您设备上的音频、媒体内容和文件";
        } else {
            tips = "缺少存储权限\n访问您设备上的照片、媒体内容和文件";
        }

        RemindDialog dialog = RemindDialog.buildDialog(fragment.getContext(), tips);
        dialog.setButtonText("去设置");
        dialog.setButtonTextColor(0xFF7D7DFF);
        dialog.setContentTextColor(0xFF333333);
        dialog.setOnDialogClickListener(new RemindDialog.OnDialogClickListener() {
            @Override
            public void onClick(View v) {
                // goIntentSetting receives the requestCode given to onDenied. The dialog closes
                // once the settings screen has been launched.
                PermissionUtil.goIntentSetting(fragment, requestCode);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
