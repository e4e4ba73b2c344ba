package com.sytevio.yydj.common_utils.permission;

import android.Manifest;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.permissions.PermissionConfig;

/**
 * While PictureSelector asks for a permission, a bar at the top of its screen tells what the
 * permission is for; it goes away once the request is answered.
 */
public class PermissionDescriptionListener implements com.luck.picture.lib.interfaces.OnPermissionDescriptionListener {
    private static final String TAG_DESCRIPTION = "permission_description";

    @Override
    public void onPermissionDescription(Fragment fragment, String[] permissionArray) {
        View root = fragment.getView();
        if (!(root instanceof ViewGroup) || permissionArray == null || permissionArray.length == 0) {
            return;
        }
        TextView tips = new TextView(fragment.requireContext());
        tips.setTag(TAG_DESCRIPTION);
        tips.setTextSize(14);
        tips.setTextColor(Color.WHITE);
        tips.setBackgroundColor(Color.parseColor("#CC000000"));
        tips.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * fragment.getResources().getDisplayMetrics().density);
        tips.setPadding(padding, padding, padding, padding);
        String permission = permissionArray[0];
        if (permission.equals(PermissionConfig.CAMERA[0])) {
            tips.setText("相机权限使用说明\n用于拍照、录制视频");
        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            tips.setText("录音权限使用说明\n用于录制视频时的声音");
        } else {
            tips.setText("存储权限使用说明\n用于读取相册中的照片和视频");
        }
        ((ViewGroup) root).addView(tips, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onDismiss(Fragment fragment) {
        View root = fragment.getView();
        if (root instanceof ViewGroup) {
            View tips = root.findViewWithTag(TAG_DESCRIPTION);
            if (tips != null) {
                ((ViewGroup) root).removeView(tips);
            }
        }
    }
}
