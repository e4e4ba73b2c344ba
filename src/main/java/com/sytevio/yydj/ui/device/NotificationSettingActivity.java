/*
 * Settings screen for call alerts and notification forwarding, plus a switch that mirrors whether
 * Bluetooth is on. A click on a feature switch checks runtime permissions first. It then either
 * toggles the stored read_phone_enable flag and starts PhoneCallService, or sends the user to the
 * notification-listener, app-details, location or Bluetooth settings screens. Both features rely
 * on BluetoothService, which is started only while GPS is on, and onDestroy stops it when neither
 * feature is active. Request code 2 is the only one acted on in onActivityResult, where cb_wx is
 * resynced and NotificationService started.
 */
package com.sytevio.yydj.ui.device;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.sytevio.yydj.R;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.services.BluetoothService;
import com.sytevio.yydj.services.NotificationService;
import com.sytevio.yydj.services.PhoneCallService;
import com.sytevio.yydj.view.ResizableImageView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;

import java.util.List;

import location.PreferenceHelper;

public class NotificationSettingActivity extends BaseActivity {

    @BindView(R.id.cb_phone)
    CheckBox cb_phone;

    @BindView(R.id.cb_wx)
    CheckBox cb_wx;

    @BindView(R.id.cb_blue)
    CheckBox cb_blue;

    @BindView(R.id.caozuo)
    ResizableImageView caozuo;

    @BindView(R.id.watch_settings_title)
    NormalTitleBar watchSettingsTitle;


    /**
     * Needed by the phone switch; wxPermissions below is the smaller set needed before
     * notification access is offered.
     */
    String[] requiredPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS,
    };

    String[] wxPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
    };

    /**
     * Kept equal to the stored read_phone_enable flag: every change writes the preference in the
     * same step, and onDestroy reads the preference rather than this field.
     */
    boolean phoneEnabled = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_setting;
    }

    @Override
    public void initPresenter() {

    }


    private void startBluetoothService() {
        // Without GPS the service isn't started. The GPS dialog opens location settings with
        // request code 3, which onActivityResult ignores, so a later call has to start it.
        if (PermissionsUtil.isGpsEnabled(this)) {
            if (!PermissionsUtil.isServiceRunning(this, BluetoothService.class)) {
                Intent service = new Intent(this, BluetoothService.class);
                startService(service);
            }
        } else {
            showGpsDialog();
        }
    }

    private void startPhoneCallListener() {
        // Does nothing while phoneEnabled is false, so callers can call it after any toggle;
        // BluetoothService is requested before the call listener service.
        if (phoneEnabled) {
            startBluetoothService();
            //开启读取电话广播接收广播
            Intent service = new Intent(this, PhoneCallService.class);
            service.setAction("action_register_listener");
            startService(service);
        }
    }


    private void startNotificationService() {
        // Nothing starts until notification-listener access is granted; BluetoothService is
        // requested even when NotificationService was already running.
        if (PermissionsUtil.isNotificationListenerEnabled(this)) {
            if (!PermissionsUtil.isServiceRunning(this, NotificationService.class)) {
                Intent service = new Intent(this, NotificationService.class);
                startService(service);
            }
            startBluetoothService();
        }
    }


    @Override
    public void initView() {
        watchSettingsTitle.setTitleText("来电/微信提醒").setOnBackFinish(this);
        // The starting state is read rather than assumed: cb_phone from the saved flag, and cb_wx
        // from live notification-listener access, which can change outside the app.
        phoneEnabled = PreferenceHelper.getInstance().getBoolean("read_phone_enable", false);
        cb_wx.setChecked(PermissionsUtil.isNotificationListenerEnabled(this));
        cb_phone.setChecked(phoneEnabled);
        initListener();
    }

    private void initListener() {
        caozuo.setOnClickListener(v -> {
            openTutorial(v);
        });

        cb_wx.setOnClickListener(v -> onWxClicked(v));

        cb_phone.setOnClickListener(v -> onPhoneClicked(v));
    }

    private void openTutorial(View v) {
        WebUtils.openWebPage(this, "来电/微信提醒操作教程", AppConfig.staticBaseUrl + "/yq/pages/index/conceal?keyword=laidianweixin");
    }

    private void onWxClicked(View v) {
        // A CheckBox flips itself on click, so this puts it back to the real access state; only a
        // return from settings changes it.
        cb_wx.setChecked(PermissionsUtil.isNotificationListenerEnabled(this));
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        // With the permissions held, missing access opens the explaining dialog, while existing
        // access goes straight to the listener settings so it can be turned off there; both return
        // with code 2.
        if (permissionsUtil.hasPermissions(this, wxPermissions)) {
            if (!PermissionsUtil.isNotificationListenerEnabled(this)) {
                showNotificationAccessDialog();
            } else {
                startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 2);
            }
        } else {
            permissionsUtil.requestPermissions(wxPermissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                    // Granting the permissions does not grant listener access, so the access
                    // dialog still has to follow.
                    showNotificationAccessDialog();

                }

                @Override
                public void onDenied(@NonNull List<String> deniedPermissions) {
                    // Denial leads to the app details page with request code 2, so the return from
                    // there also resyncs cb_wx in onActivityResult.
                    showBluetoothPermissionDialog();
                }

                @Override
                public void onShouldShowRationale(@NonNull List<String> deniedPermissions) {
                    showBluetoothPermissionDialog();
                }
            });
        }
    }

    private void onPhoneClicked(View v) {
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        // Example: with phoneEnabled false and all permissions held, a click sets it true, saves
        // it, checks the box and starts the listener. A second click sets it false, saves it and
        // clears the box, and startPhoneCallListener then does nothing.
        if (permissionsUtil.hasPermissions(this, requiredPermissions)) {
            //如果之前检测到了权限。直接启动监听
            phoneEnabled = !phoneEnabled;
            PreferenceHelper.getInstance().putBoolean("read_phone_enable", phoneEnabled);
            cb_phone.setChecked(phoneEnabled);
            startPhoneCallListener();
            return;
        } else {
            // Without the permissions, a click while the switch is on turns it off. A click while it
            // is off requests them, and the switch stays off until the request succeeds.
            if (!phoneEnabled) {
                phoneEnabled = false;
                PreferenceHelper.getInstance().putBoolean("read_phone_enable", false);
                cb_phone.setChecked(false);
                // Denial or a rationale leads to showPhonePermissionDialog, whose settings page
                // returns with code 1, a code onActivityResult doesn't act on.
                permissionsUtil.requestPermissions(requiredPermissions, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        phoneEnabled = true;
                        PreferenceHelper.getInstance().putBoolean("read_phone_enable", true);
                        cb_phone.setChecked(true);
                        startPhoneCallListener();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedPermissions) {
                        showPhonePermissionDialog();
                    }

                    @Override
                    public void onShouldShowRationale(@NonNull List<String> deniedPermissions) {
                        showPhonePermissionDialog();
                    }
                });
            } else {
                phoneEnabled = false;
                PreferenceHelper.getInstance().putBoolean("read_phone_enable", false);
                cb_phone.setChecked(false);
            }
        }
    }

    /**
     * Uses request code 1. openAppDetailsSettings opens the same page with code 2, which is the
     * code that triggers a resync on return.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 1);
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 3);
    }

    private void openAppDetailsSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 2);
    }

    private void openNotificationListenerSettings(DialogInterface dialog, int which) {
        startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not used: the live notification-listener state decides both the checkbox
        // and whether NotificationService and BluetoothService start.
        if (requestCode == 2) {
            cb_wx.setChecked(PermissionsUtil.isNotificationListenerEnabled(this));
            startNotificationService();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // BluetoothService is shared by both features, so it is stopped only when notification
        // access is off and the saved phone flag is false.
        if (!PermissionsUtil.isNotificationListenerEnabled(this) && !PreferenceHelper.getInstance().getBoolean("read_phone_enable", false)) {
            //如果都不监听，停止服务
            Intent service = new Intent(this, BluetoothService.class);
            stopService(service);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检测蓝牙是否开启
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int state = adapter.getState();
        // Refreshed on every resume, so a return from Bluetooth settings shows the current adapter
        // state.
        cb_blue.setChecked(state == BluetoothAdapter.STATE_ON);
        // Setting the listener on each resume replaces the previous one, since a View holds a
        // single click listener.
        cb_blue.setOnClickListener(new NoDoubleClickListener() {
                                           @Override
                                           protected void onNoDoubleClick(View v) {
                                               // Undoes the CheckBox's own toggle so the box keeps
                                               // showing the adapter state; it changes only when
                                               // onResume runs after Bluetooth settings close.
                                               cb_blue.setChecked(!cb_blue.isChecked());
                                               Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                               startActivity(intent);
                                           }
                                       }
        );

    }


    public void showPhonePermissionDialog() {
        // These dialogs can't be cancelled by back or an outside tap: the negative button just
        // closes them, and the positive button opens the matching settings screen.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("检测到您可能没有授权App定位/蓝牙和通话记录/通讯录权限，将导致部分功能无法正常使用。请前往设置页面手动授权，我们将确保您的隐私安全。")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去授权", (dialog, which) -> {
                    openAppSettings(dialog, which);
                })
                .setCancelable(false)
                .show();
    }

    public void showGpsDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("检测到您未启动GPS，将导致部分功能无法正常使用，需要到设置页面手动授权")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去授权", (dialog, which) -> {
                    openLocationSettings(dialog, which);
                })
                .setCancelable(false)
                .show();
    }

    public void showBluetoothPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("检测到您可能没有授权App定位/蓝牙权限，将导致部分功能无法正常使用。请前往设置页面手动授权，我们将确保您的隐私安全。")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去授权", (dialog, which) -> {
                    openAppDetailsSettings(dialog, which);
                })
                .setCancelable(false)
                .show();
    }


    public void showNotificationAccessDialog() {
        // The positive button opens notification-listener settings with code 2, so the return
        // resyncs cb_wx and may start NotificationService.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("易念需要转发应用通知到远程智能设备，按“确定”键进入授权页面激活")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去授权", (dialog, which) -> {
                    openNotificationListenerSettings(dialog, which);
                })
                .setCancelable(false)
                .show();
    }


}
