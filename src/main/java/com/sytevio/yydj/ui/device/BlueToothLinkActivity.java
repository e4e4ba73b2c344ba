/*
 * Screen for a bound Bluetooth watch: it shows the watch's name and link state, turns call alerts
 * and notification forwarding on or off, and unbinds the watch. initView registers with EventBus,
 * reads the device from the "data" extra and the stored "read_phone_enable" flag, and starts
 * BluetoothService. It then wires the listeners and, 500 ms later, posts a BluetoothBean. Link
 * progress comes back as BluetoothWatchBean events on the main thread. PhonePermissionCallback and
 * BluetoothPermissionCallback handle permission results and use this class's package-visible
 * members. onResume asks for Bluetooth each time it is off, and onDestroy unregisters from
 * EventBus.
 */
package com.sytevio.yydj.ui.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.BluetoothBean;
import com.sytevio.yydj.bean.BluetoothWatchBean;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.common_utils.utils.WebUtils;
import com.sytevio.yydj.http.constant.AppConfig;
import com.sytevio.yydj.services.BluetoothService;
import com.sytevio.yydj.services.NotificationService;
import com.sytevio.yydj.services.PhoneCallService;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.jaydenxiao.common.commonwidget.NoDoubleClickListener;
import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import location.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlueToothLinkActivity extends BaseActivity {
    @BindView(R.id.title)
    NormalTitleBar title;
    @BindView(R.id.tv_device_name)
    TextView tv_device_name;
    @BindView(R.id.iv_device_zhuangtai)
    ImageView iv_device_zhuangtai;
    @BindView(R.id.tv_device_zhuangtai)
    TextView tv_device_zhuangtai;
    @BindView(R.id.cb_phone)
    CheckBox cb_phone;
    @BindView(R.id.cb_wx)
    CheckBox cb_wx;
    @BindView(R.id.ll_jiebang)
    LinearLayout ll_jiebang;
    /**
     * Device passed in the "data" extra; null when the screen opens without one, and initData then
     * falls back to the stored watch name.
     */
    BleDevice device;
    /**
     * A tap on cb_phone toggles call alerts only if every one of these is already granted;
     * otherwise the whole group is requested at once.
     */
    String[] phonePermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS
    };
    /**
     * Smaller set checked and requested when the WeChat checkbox is tapped.
     */
    String[] bluetoothPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
    };
    /**
     * Mirrors the "read_phone_enable" preference; startPhoneCallService does nothing while it is
     * false. PhonePermissionCallback also writes it.
     */
    boolean readPhoneEnabled = false;
/**
 * Request codes: 1 returns from app details after the phone dialog and does nothing. 2 returns
 * from listener settings or from app details after the Bluetooth dialog. 3 returns from location
 * settings and matches no case.
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
        case 1:

            break;
        case 2:

            // The checkbox is reset to the real system state of notification access, not to what
            // the user tapped, and the service starts only if access is now on.
            cb_wx.setChecked(PermissionsUtil.isNotificationListenerEnabled(this));
            startNotificationService();
            break;
    }
}
    /**
     * Starts BluetoothService only with GPS on; otherwise it shows the GPS dialog. The running
     * check keeps a started service from getting onStartCommand again.
     */
    private void startBluetoothService() {
        if (PermissionsUtil.isGpsEnabled(this)) {
            if (!PermissionsUtil.isServiceRunning(this, BluetoothService.class)) {
                Intent intent = new Intent(BlueToothLinkActivity.this, BluetoothService.class);
                startService(intent);
            }

        } else {
            showLocationDialog();
        }
    }


    /**
     * Unlike the other services, this one is started on every call, so the
     * "action_register_listener" action is delivered each time the flag is on.
     */
    void startPhoneCallService() {
        if (!readPhoneEnabled) return;
        startBluetoothService();
        Intent intent = new Intent(BlueToothLinkActivity.this, PhoneCallService.class);
        intent.setAction("action_register_listener");
        startService(intent);
    }

    /**
     * Does nothing without notification listener access; with access it makes sure both
     * NotificationService and BluetoothService run.
     */
    private void startNotificationService() {
        if (PermissionsUtil.isNotificationListenerEnabled(this)) {
            if (!PermissionsUtil.isServiceRunning(this, NotificationService.class)) {
                Intent intent = new Intent(this, NotificationService.class);
                startService(intent);
            }
            startBluetoothService();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after returning from Bluetooth settings, so the prompt appears again
        // while Bluetooth is still off.
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        int state = defaultAdapter.getState();
        if (state != BluetoothAdapter.STATE_ON) {
            // The dialog cannot be closed by back or an outside touch: confirm opens Bluetooth
            // settings, and cancel closes this screen.
            new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .autoDismiss(true)
                    .asConfirm("温馨提示",
                            "你还没开启蓝牙，请打开蓝牙", "取消", "确认", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(
                                            Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivity(intent);
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    finish();
                                }
                            }, false, R.layout.dialog_confirm)
                    .show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lanya_link;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        title.setTitleText("来电/微信提醒")
                .setOnBackListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       finish();
                    }
                })
                .setRightImageResource(R.drawable.ic_lanya_jiaocheng)
                .setOnRightImageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUtils.openWebPage(BlueToothLinkActivity.this,"来电/微信提醒操作教程",AppConfig.staticBaseUrl+"/yq/pages/index/conceal?keyword=laidianweixin");
                    }
                });
        device = getIntent().getParcelableExtra("data");

        // cb_phone shows the stored flag, while cb_wx shows the live notification access state.
        readPhoneEnabled = PreferenceHelper.getInstance().getBoolean("read_phone_enable", false);
        cb_wx.setChecked(PermissionsUtil.isNotificationListenerEnabled(this));
        cb_phone.setChecked(readPhoneEnabled);

        // May show the GPS dialog right away when location is off.
        startBluetoothService();
        initListener();

        // The Handler is tied to the looper of the thread running initView, so initData and its
        // view updates run on that same thread after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, 500L);
    }


    private void onPhoneCheckClicked(View view) {
        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        // With the permissions granted, a click flips the stored flag. Without them, the flag is
        // cleared and permissions are requested.
        if (permissionsUtil.hasPermissions(this, phonePermissions)) {
            // 已有权限，切换读取通话记录状态
            readPhoneEnabled = !readPhoneEnabled;
            PreferenceHelper.getInstance().putBoolean("read_phone_enable", readPhoneEnabled);
            cb_phone.setChecked(readPhoneEnabled);
            // If the flip turned the flag off, startPhoneCallService returns at once, so nothing
            // further happens here.
            startPhoneCallService();
        } else {
            // 没有权限，重置勾选状态并请求权限
            readPhoneEnabled = false;
            PreferenceHelper.getInstance().putBoolean("read_phone_enable", false);
            cb_phone.setChecked(false);

            // PhonePermissionCallback handles the result: a grant turns the flag and checkbox on,
            // and a denial or rationale shows the settings dialog.
            permissionsUtil.requestPermissions(phonePermissions,
                    new PhonePermissionCallback(this));
        }
    }

    private void onWxCheckClicked(View view) {
        // 先同步当前权限状态
        cb_wx.setChecked(PermissionsUtil.isNotificationListenerEnabled(this));

        PermissionsUtil permissionsUtil = new PermissionsUtil(this);
        // When notification access is already on, listener settings open directly with code 2.
        // Otherwise the explanation dialog opens them with the same code, and onActivityResult
        // re-syncs cb_wx either way.
        if (permissionsUtil.hasPermissions(this, bluetoothPermissions)) {
            // 蓝牙权限已有，跳转通知监听授权
            if (PermissionsUtil.isNotificationListenerEnabled(this)) {
                startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 2);
            } else {
                showNotificationPermissionDialog();
            }
        } else {
            // 没有蓝牙权限，请求权限
            permissionsUtil.requestPermissions(bluetoothPermissions,
                    new BluetoothPermissionCallback(this));
        }
    }

    /**
     * Public so PhonePermissionCallback can call it; confirm opens this app's details page with
     * request code 1.
     */
    public void showPhonePermissionDialog() {
        new android.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("检测到您可能没有授权App定位/蓝牙和通话记录/通讯录权限，将导致部分功能无法正常使用。请前往设置页面手动授权，我们将确保您的隐私安全。")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去授权", (dialog, which) -> openAppSettingsForPhone(dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * Shown by startBluetoothService when GPS is off; confirm opens location settings with request
     * code 3.
     */
    public void showLocationDialog() {
        new android.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("检测到您未启动GPS，将导致部分功能无法正常使用，需要到设置页面手动授权")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去授权", ((dialog, which) -> openLocationSettings(dialog, which)))
                .setCancelable(false)
                .show();
    }

    /**
     * Confirm opens app details with code 2, so on return cb_wx is re-synced and
     * NotificationService may start.
     */
    public void showBluetoothPermissionDialog() {
        new android.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("检测到您可能没有授权App定位/蓝牙权限，将导致部分功能无法正常使用。请前往设置页面手动授权，我们将确保您的隐私安全。")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去授权", ((dialog, which) -> openAppSettingsForBluetooth(dialog, which)))
                .setCancelable(false)
                .show();
    }

    public void showNotificationPermissionDialog() {
        new android.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("易念需要转发应用通知到远程智能设备，按“确定”键进入授权页面激活")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton("去授权", ((dialog, which) -> openNotificationListenerSettings(dialog, which)))
                .setCancelable(false)
                .show();
    }

    private void openAppSettingsForPhone(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme URI with this app's package name points the details screen at this
        // app.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 1);
    }

    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        startActivityForResult(intent, 3);
    }

    private void openAppSettingsForBluetooth(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityForResult(intent, 2);
    }

    private void openNotificationListenerSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        startActivityForResult(intent, 2);
    }

    /**
     * With a device, it saves its name as "watchName" and posts BluetoothBean(device, 4). Without
     * one, it posts BluetoothBean(0) and shows the stored name, or "" if none was saved. In both
     * cases the state reads "connecting" until a BluetoothWatchBean event changes it.
     */
    private void initData() {
        if (device != null) {
            PreferenceHelper.getInstance().putString("watchName", device.getName());
            EventBus.getDefault().post(new BluetoothBean(device, 4));
            tv_device_name.setText(device.getName());
            tv_device_zhuangtai.setText("连接中");
            iv_device_zhuangtai.setImageResource(R.drawable.ic_lanya_lianjiezhong);

        } else {
            EventBus.getDefault().post(new BluetoothBean(0));
            tv_device_name.setText(PreferenceHelper.getInstance().getString("watchName", ""));
            tv_device_zhuangtai.setText("连接中");
            iv_device_zhuangtai.setImageResource(R.drawable.ic_lanya_lianjiezhong);
        }

    }

    private void initListener() {
        cb_wx.setOnClickListener(this::onWxCheckClicked);

        cb_phone.setOnClickListener(this::onPhoneCheckClicked);

        ll_jiebang.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                new XPopup.Builder(BlueToothLinkActivity.this)
                        .autoDismiss(true)
                        .asConfirm("", "确定解绑设备吗？", "取消", "确定", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Unbinding clears the stored watch name, disconnects and destroys
                                // BleManager, stops BluetoothService, and then replaces this
                                // screen with the first binding screen.
                                PreferenceHelper.getInstance().putString("watchName", "");
                                BleManager.getInstance().disconnectAllDevice();
                                BleManager.getInstance().destroy();
                                stopService(new Intent(BlueToothLinkActivity.this, BluetoothService.class));
                                startActivity(BlueToothFirstActivity.class);
                                finish();
                            }
                        }, null, false, R.layout.dialog_confirm)
                        .show();
            }
        });

    }


    /**
     * Runs on the main thread, so it may touch the views. Type 1 shows the watch as connected and
     * tries both alert services, and -1 shows it as disconnected. Any other type leaves the views
     * as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothWatchEvent(BluetoothWatchBean event) {
        BleManager.getInstance().isConnected(event.getBleDevice());
        if (event.getEventType() == 1) {
            tv_device_name.setText(event.getBleDevice().getName());
            tv_device_zhuangtai.setText("已连接");
            iv_device_zhuangtai.setImageResource(R.drawable.ic_lanya_yilianjie);
            // Each call checks its own condition: notification access for the first,
            // readPhoneEnabled for the second.
            startNotificationService();

            startPhoneCallService();
        } else if (event.getEventType() == 1) {
            tv_device_name.setText(event.getBleDevice().getName());
            tv_device_zhuangtai.setText("连接中");
            iv_device_zhuangtai.setImageResource(R.drawable.ic_lanya_lianjiezhong);
        } else if (event.getEventType() == -1) {
            tv_device_name.setText(event.getBleDevice().getName());
            tv_device_zhuangtai.setText("已断开");
            iv_device_zhuangtai.setImageResource(R.drawable.ic_lanya_duankai);
        }
    }
}
