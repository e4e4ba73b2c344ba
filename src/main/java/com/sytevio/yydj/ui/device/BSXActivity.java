/*
 * Takes one reading from a Bluetooth LE blood pressure device and uploads it. Once location
 * permission and location services are confirmed, the user is asked to connect. Confirming posts
 * an EventBus request, and the device that is found comes back through onBluetoothEvent into
 * connectDevice, which picks a fixed service and characteristic pair. startMeasurement then
 * subscribes to notifications on that characteristic and writes the measure command to it.
 * Six-byte notifications mark a measurement in progress; nine-byte ones carry the result, which is
 * shown and posted. bleDevice, writeCharacteristic, bluetoothReady and connecting are shared
 * across all these callbacks.
 */
package com.sytevio.yydj.ui.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.sytevio.yydj.R;
import com.sytevio.yydj.bean.BSXDataBean;
import com.sytevio.yydj.bean.BluetoothBean;
import com.sytevio.yydj.bean.JingZhunXueYaEvent;
import com.sytevio.yydj.common_utils.permission.PermissionCallback;
import com.sytevio.yydj.common_utils.permission.PermissionsUtil;
import com.sytevio.yydj.services.BluetoothService;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonwidget.NormalTitleBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.util.List;

import location.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleWriteCallback;

public class BSXActivity extends BaseActivity {
    @BindView(R.id.watch_settings_title)
    NormalTitleBar watchSettingsTitle;
    @BindView(R.id.btn_start)
    TextView btn_start;
    @BindView(R.id.tv_gy)
    TextView tv_gy;
    @BindView(R.id.tv_dy)
    TextView tv_dy;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    /**
     * Created lazily by getLoadingDialog and reused for every loading message; showLoadingDialog
     * only swaps its title text.
     */
    private BasePopupView loadingDialog;
    /**
     * Set only by startBluetoothScan and cleared on event type 2 or 3, so events that arrive
     * outside a requested scan are ignored.
     */
    private boolean connecting=false;//是否在连接状态
    /**
     * Set from the found device and again on connection success; onDestroy disconnects it when it
     * is non-null.
     */
    private BleDevice bleDevice;
    /**
     * Stays null until a connection finds the expected characteristic; that same characteristic is
     * used both for notify and for write.
     */
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * True only from showConnectedDialog until a connect failure or disconnect; it decides whether
     * the start button measures or shows the connect prompt.
     */
    private boolean bluetoothReady = false;

    /**
     * Method reference to the inherited startProgressDialog, handed to the upload callback as its
     * progress dialog source.
     */
    private IProgressDialog progressDialog = this :: startProgressDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bsx;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        /**
         *注册EventBus
         */
        EventBus.getDefault().register(this);
        // The Bluetooth icon starts in the off state and switches on only in showConnectedDialog.
        watchSettingsTitle.setTitleText("测量").setRightImage(R.drawable.icon_bluetooth_off).setOnBackFinish(this);
        // The connect prompt appears only after the permission and location checks pass, and these
        // may finish asynchronously after initListener has run.
        requestLocationPermission();
        initListener();

    }


    //启动蓝牙扫描
    private void startBluetoothScan() {
        // The service is started here as well as in init, in case it is not running when a scan is
        // requested.
        if (!PermissionsUtil.isServiceRunning(this,BluetoothService.class)) {
            startService(new Intent(this, BluetoothService.class));
        }
        // Type 0 is the only event posted here; onBluetoothEvent handles types 1, 2 and 3.
        EventBus.getDefault().post(new BluetoothBean(0));
        showLoadingDialog("正在连接");
        connecting = true;
    }

    /**
     * 连接设备
     */
    private void connectDevice(BleDevice bleDevice) {
        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                showLoadingDialog("正在连接");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // On failure the ready flag and icon go back to off, so the next start click shows
                // the connect prompt again.
                hideLoadingDialog();
                showShortToast("连接失败");
                bluetoothReady = false;
                watchSettingsTitle.setRightImage(R.drawable.icon_bluetooth_off);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                hideLoadingDialog();
                // Replaces the stored device with the one the connection reports, which onDestroy
                // later disconnects.
                BSXActivity.this.bleDevice = bleDevice;
                //连接成功后，查找可以写入的特征，用于发送测量指令
                for (BluetoothGattService service : gatt.getServices()) {
                    // Only the service with this UUID is searched, and the outer loop stops after
                    // it whether or not the characteristic was found.
                    if ("0000fff0-0000-1000-8000-00805f9b34fb".equals(service.getUuid().toString())) {
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            if ("0000fff6-0000-1000-8000-00805f9b34fb".equals(characteristic.getUuid().toString())) {
                                writeCharacteristic = characteristic;
                                break;
                            }
                        }
                        break;
                    }
                }
                // Without the characteristic, bluetoothReady stays false, so the start button
                // keeps showing the connect prompt.
                if (writeCharacteristic != null) {
                    showConnectedDialog(bleDevice, writeCharacteristic);
                } else {
                    showShortToast("连接设备失败");
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device,
                                       BluetoothGatt gatt, int status) {
                showShortToast("连接断开");
                if (btn_start == null) return; // the screen was closed (views unbound) before the cuff let go
                // The button is restored to its idle state because a disconnect can arrive during
                // a measurement, after a six-byte notification has disabled it.
                btn_start.setBackground(getResources().getDrawable(R.drawable.btn_start));
                btn_start.setText("开始");
                btn_start.setEnabled(true);
                bluetoothReady = false;
                watchSettingsTitle.setRightImage(R.drawable.icon_bluetooth_off);
                hideLoadingDialog();
            }
        });
    }

    /**
     * 获取加载框
     */
    private BasePopupView getLoadingDialog() {
        // Built once per activity, so hide and show always act on the same popup; back press or a
        // touch outside also dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .hasNavigationBar(false)
                    .dismissOnTouchOutside(true)
                    .autoDismiss(true)
                    .asLoading("正在连接");
        }
        return loadingDialog;
    }

    //申请定位权限
    private void requestLocationPermission() {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        PermissionsUtil util = new PermissionsUtil(this);
        // When permission is already granted the check runs at once; otherwise it runs only from
        // onGranted, and a denial leaves the screen without a connect prompt.
        if (!util.hasPermissions(this, permissions)) {
            util.requestPermissions(permissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                    checkLocationAndInit(BSXActivity.this);
                }

                @Override
                public void onDenied(List<String> deniedPermission) {

                }

                @Override
                public void onShouldShowRationale(List<String> deniedPermission) {

                }
            });
        } else {
            checkLocationAndInit(BSXActivity.this);
        }
    }

    private void onStartClick(View view) {
        // Before a connection the click reopens the connect prompt; after one it measures with the
        // stored device and characteristic.
        if (!bluetoothReady) {
            showConfirmDialog("确保手机蓝牙开启，并打开血压计电源和开启血压计蓝牙功能、确保连接成功。", "发起连接");
        } else {
            startMeasurement(bleDevice, writeCharacteristic);
        }
    }

    // 发送测量指令
    private void sendMeasureCommand(BleDevice bleDevice, BluetoothGattCharacteristic wCharacteristic) {
        // Writes the fixed command bytes to the same characteristic that startMeasurement
        // subscribed to; the replies arrive in that subscription's onCharacteristicChanged.
        BleManager.getInstance().write(
                bleDevice,
                wCharacteristic.getService().getUuid().toString(),
                wCharacteristic.getUuid().toString(),
                HexUtil.hexStringToBytes("BEB001C036"),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        showShortToast("发起测量失败");
                        // A failed write drops the connection, and the connection callback's
                        // onDisConnected then resets the button and the ready flag.
                        BleManager.getInstance().disconnect(bleDevice);
                    }
                });
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        btn_start.setOnClickListener(this::onStartClick);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothEvent(BluetoothBean event) {
        // Events that arrive when no scan was requested are dropped; because type 2 clears
        // connecting, only the first reported device is connected.
        if (connecting) {
            if (event.getEventType() == 2) {
                // Stored before connecting so onDestroy can still disconnect it if the screen
                // closes mid-connection.
                bleDevice = event.getBleDevice();
                connectDevice(event.getBleDevice());
                connecting = false;
            } else if (event.getEventType() == 1) {
                showLoadingDialog("正在连接");
            } else if (event.getEventType() == 3) {
                connecting = false;
                hideLoadingDialog();
                showShortToast("没有找到设备");
            }
        }
    }

    public void checkLocationAndInit(final Activity activity) {
        // The dialog cannot be cancelled: the negative button finishes the activity, and the
        // positive one opens location settings with request code 1, which onActivityResult checks
        // on return.
        if (!PermissionsUtil.isGpsEnabled(activity)) {
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("当前手机扫描蓝牙需要打开定位功能。")
                    .setNegativeButton(R.string.cancel,
                            (dialog, which) -> activity.finish())
                    .setPositiveButton(R.string.setting,
                            (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivityForResult(intent, 1);
                            })
                    .setCancelable(false)
                    .show();
        } else {
            init();
        }
    }

    // 提交测量结果
    private void uploadBloodPressure(BSXDataBean bloodPressureBean) {
        // Each value is turned into a string by concatenation, so a reading of 120 is sent as
        // "120".
        EasyHttp.post("autha/devices/bothealth/measure")
                .upJson(
                        "dbp", "" + bloodPressureBean.getDbp(),
                        "sdp", "" + bloodPressureBean.getSdp(),
                        "heartRate", "" + bloodPressureBean.getHeartRate()
                )
                .execute(new ProgressDialogCallBack<Void>(
                        progressDialog, true, false) {

                    @Override
                    public void onSuccess(Void r) {
                        showShortToast("保存成功！");
                        /**
                         *发送精准血压事件
                         */
                        RxBus.getInstance().post("JingZhunXueYaEvent", new JingZhunXueYaEvent("1"));

                    }

                    @Override
                    public void onError(ApiException e) {
                        // super.onError is kept so the base callback's own error handling still
                        // runs before the failure toast.
                        super.onError(e);
                        showShortToast("保存失败！");
                    }
                });
    }

    //隐藏loading弹框
    private void hideLoadingDialog() {
        // Goes through getLoadingDialog, so a hide before any show creates the popup and dismisses
        // it instead of failing on null.
        BasePopupView loadingDialog = getLoadingDialog();
        loadingDialog.dismiss();

    }

    /**
     * 进入页面
     */
    private void init() {
        // Reached from checkLocationAndInit or from onActivityResult after the settings page; the
        // connect prompt appears only while not connected.
        if (!PermissionsUtil.isServiceRunning(this,BluetoothService.class)) {
            startService(new Intent(this, BluetoothService.class));
        }
        if (!bluetoothReady) {
            showConfirmDialog("确保手机蓝牙开启，并打开血压计电源和开启血压计蓝牙功能、确保连接成功。", "发起连接");
        }
    }

    /**
     * 从定位设置页返回后，定位已开启则继续初始化
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the one used when opening location settings; if location is still off, nothing
        // further happens and no prompt is shown.
        if (requestCode == 1) {
            if (PermissionsUtil.isGpsEnabled(this)) {
                init();
            }
        }
    }

    /**
     * 蓝牙数据
     */
    private void startMeasurement(BleDevice bleDevice, BluetoothGattCharacteristic wCharacteristic) {
        // The measure command is sent only from onNotifySuccess, so a failed subscription sends
        // nothing and only shows a toast.
        BleManager.getInstance().notify(
                bleDevice,
                wCharacteristic.getService().getUuid().toString(),
                wCharacteristic.getUuid().toString(),
                new BleNotifyCallback() {
                    @Override
                    public void onNotifySuccess() {
                        // The command is sent 500 ms after the subscription succeeds, so the
                        // device cannot reply before notify is active.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendMeasureCommand(bleDevice, wCharacteristic);
                            }
                        }, 500);
                    }

                    @Override
                    public void onNotifyFailure(BleException exception) {
                        showShortToast("发起测量失败");
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        // Frames of other lengths are ignored. A nine-byte frame is the result,
                        // and the button is re-enabled and the dialog hidden before parsing.
                        if (data.length == 9) {
                            hideLoadingDialog();
                            btn_start.setBackground(getResources().getDrawable(R.drawable.btn_start));
                            btn_start.setText("开始");
                            btn_start.setEnabled(true);
                            String gymodul=HexUtil.extractData(data, 4);
                            String dymodul=HexUtil.extractData(data, 5);
                            String xlmodul=HexUtil.extractData(data, 6);
                            // The hex text of each selected byte is parsed in base 16, so "78"
                            // gives 120 and "07" gives 7.
                            int gy = Integer.parseInt(gymodul,16);
                            int dy = Integer.parseInt(dymodul,16);
                            int xl= Integer.parseInt(xlmodul,16);
                            // A gy of 7 or less counts as a failed reading: only a toast shows,
                            // the fields keep their old values and nothing is uploaded; 8 and
                            // above are shown and uploaded.
                            if (gy<=7) {
                                showShortToast("测量失败");
                            }else {
                                tv_gy.setText(""+gy);
                                tv_dy.setText(""+dy);
                                tv_xl.setText(""+xl);
                                // Arguments go in as xl, dy, gy; the upload reads them back
                                // through getDbp, getSdp and getHeartRate.
                                uploadBloodPressure(new BSXDataBean(xl, dy, gy));
                            }
                        } else if (data.length == 6) {
                            // A six-byte frame marks the measurement as started; the button stays
                            // disabled until the nine-byte result or a disconnect restores it.
                            btn_start.setBackground(getResources().getDrawable(R.drawable.bg_ddd_22dp));
                            btn_start.setText("等待测量结果");
                            btn_start.setEnabled(false);
                            showLoadingDialog("正在测量中，请勿退出当前页");
                        }
                    }
                });

    }

    /**
     * 连接成功后弹出测量确认框
     */
    private void showConnectedDialog(BleDevice bleDevice, BluetoothGattCharacteristic wCharacteristic) {
        showShortToast("连接成功");
        // Readiness is set here and not in onConnectSuccess, so it becomes true only when the
        // expected characteristic was found.
        bluetoothReady = true;
        watchSettingsTitle.setRightImage(R.drawable.icon_bluetooth_on);
        // Only the confirm button acts; cancel leaves the device connected and ready, so a later
        // start click measures directly.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .hasNavigationBar(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(true)
                .asConfirm("", "请佩戴好进行测量", "取消", "测量",
                        () -> onMeasureConfirmed(bleDevice, wCharacteristic),
                        null, false, R.layout.dialog_celiang)
                .show();
    }

    /**
     * 显示弹框
     */
    private void showConfirmDialog(String message, String btConfirmText) {
        // Confirm starts a scan and cancel does nothing; both callers pass the same message text.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .hasNavigationBar(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(true)
                .asConfirm("", message, "取消", btConfirmText,
                        () -> startBluetoothScan(),
                        null, false, R.layout.dialog_confirm)
                .show();
    }

    /**
     * 测量
     */
    private void onMeasureConfirmed(BleDevice bleDevice, BluetoothGattCharacteristic wCharacteristic){
        startMeasurement(bleDevice, wCharacteristic);
    }

    private void showLoadingDialog(String txt) {
        BasePopupView loadingDialog = getLoadingDialog();
        // Only the title changes; the same popup instance is then shown again with the new
        // message.
        TextView tvTitle = loadingDialog.findViewById(R.id.tv_title);
        tvTitle.setText(txt);
        tvTitle.setVisibility(View.VISIBLE);
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bleDevice is still null when no device was ever reported, so the disconnect is skipped.
        if(bleDevice!=null) {
            BleManager.getInstance().disconnect(bleDevice);
        }
        EventBus.getDefault().unregister(this);
        // The service keeps running when notification listening is enabled or the
        // "read_phone_enable" preference is true; otherwise it is stopped.
        if (!PermissionsUtil.isNotificationListenerEnabled(this) && !PreferenceHelper.getInstance().getBoolean("read_phone_enable",false)) {
            stopService(new Intent(this, BluetoothService.class));
        }
    }


}
