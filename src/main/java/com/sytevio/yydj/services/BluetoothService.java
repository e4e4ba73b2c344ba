package com.sytevio.yydj.services;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.IBinder;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.clj.fastble.utils.HexUtil;
import com.sytevio.yydj.bean.BluetoothBean;
import com.sytevio.yydj.bean.BluetoothCommand;
import com.sytevio.yydj.bean.BluetoothWatchBean;
import com.sytevio.yydj.bean.NotificationBean;
import com.sytevio.yydj.common_utils.BluetoothCommandUtils;
import com.sytevio.yydj.services.keeplive.BaseKeepLiveService;

import java.util.Calendar;
import java.util.List;

import location.PreferenceHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;

/**
 * 蓝牙连接服务
 */
public class BluetoothService extends BaseKeepLiveService {

    private static final String TAG = "BluetoothService";
    /**
     * Write target, set in onConnectSuccess. onMessageEvent(NotificationBean) writes only when
     * both this and bleDevice are non-null.
     */
    private BluetoothGattCharacteristic bluetoothGattCharacteristic;
    private BleDevice bleDevice;
    private boolean destroyed;

    /**
     * Binding is not offered, so the service is driven only by start commands and EventBus events.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;

    }


    /**
     * 启动扫描
     */
    public void scanDevice() {
        if (destroyed) {
            return;
        }
        // Only advertised names matching "L18-" or "FSRKB" are kept. After 10000 ms (10 s) the
        // scan stops and onScanFinished gets the list.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setDeviceName(true, "L18-", "FSRKB")// 只扫描指定广播名的设备，可选
                .setScanTimeOut(10000)// 扫描超时时间，可选
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (destroyed) {
                    return;
                }
                new StringBuilder().append("扫描完成，发现设备数: ").append(scanResultList.size());
                // An empty result restarts the scan at once, so scanning repeats in 10-second
                // rounds until a device shows up.
                if (scanResultList.size() == 0) {
                    EventBus.getDefault().post(new BluetoothBean(3));
                    scanDevice();
                } else {
                    // The whole list is posted first, then each device is handled on its own.
                    EventBus.getDefault().post(new BluetoothWatchBean(scanResultList, 3));
                    for (BleDevice bleDevice : scanResultList) {
                        // FSRKB devices are only announced as type 2 here. They are connected when
                        // a type 4 BluetoothBean reaches onMessageEvent.
                        if (bleDevice.getName().contains("FSRKB")) {
                            EventBus.getDefault().post(new BluetoothBean(bleDevice, 2));
                        } else {
                            // Any other device is connected only when its name equals the stored
                            // "watchName".
                            String watchName = PreferenceHelper.getInstance().getString("watchName", "");
                            if (bleDevice.getName().equals(watchName)) {
                                connectToDevice(bleDevice);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScanStarted(boolean success) {
                // Posted whether or not the scan actually started.
                EventBus.getDefault().post(new BluetoothBean(1));
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                new StringBuilder().append("扫描中发现设备: ").append(bleDevice.getName());
            }
        });

    }

    /**
     * 与设备建立连接（增强日志）
     * @param bleDevice 目标设备
     */
    private void connectToDevice(BleDevice bleDevice) {
        new StringBuilder().append("开始连接设备: ").append(bleDevice.getName());

        BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                new StringBuilder().append("正在建立连接: ").append(bleDevice.getName());
                // Watch status events are posted only for the bound watch name: 0 on start, 1 on
                // success, -1 on failure or disconnect.
                if (bleDevice.getName().equals(PreferenceHelper.getInstance().getString("watchName", ""))) {
                    EventBus.getDefault().post(new BluetoothWatchBean(bleDevice, 0));
                }
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                new StringBuilder().append("连接失败: ").append(device.getName())
                        .append("，错误信息: ").append(exception.getDescription());
                // A failed connect goes straight back to scanning.
                scanDevice();
                if (device.getName().equals(PreferenceHelper.getInstance().getString("watchName", ""))) {
                    EventBus.getDefault().post(new BluetoothWatchBean(device, -1));
                }
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                new StringBuilder().append("连接成功: ").append(device.getName())
                        .append("，状态码: ").append(status);
                if (bleDevice.getName().equals(PreferenceHelper.getInstance().getString("watchName", ""))) {
                    EventBus.getDefault().post(new BluetoothWatchBean(bleDevice, 1));
                }
                List<BluetoothGattService> bluetoothGattServices = gatt.getServices();
                new StringBuilder().append("发现服务数: ").append(bluetoothGattServices.size());

                for (BluetoothGattService service : bluetoothGattServices) {
                    String serviceUuid = service.getUuid().toString();

                    // Only this service UUID is inspected. One characteristic becomes the write
                    // target and another is subscribed for notifications. If the service is
                    // absent, neither happens.
                    if ("c3e6fbc0-e966-1000-8000-be99c223df6a".equals(service.getUuid().toString())) {
                        List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();

                        for (BluetoothGattCharacteristic characteristic : characteristics) {
                            String characteristicUuid = characteristic.getUuid().toString();

                            if ("c3e6fea1-e966-1000-8000-be99c223df6a".equals(characteristicUuid)) {
                                // Kept with its characteristic so later writes go to the connected device.
                                BluetoothService.this.bleDevice = device;
                                BluetoothService.this.bluetoothGattCharacteristic = characteristic;
                            } else if ("c3e6fea2-e966-1000-8000-be99c223df6a".equals(characteristicUuid)) {
                                bindNotify(bleDevice, characteristic);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                new StringBuilder().append("连接断开: ").append(device.getName())
                        .append(isActiveDisConnected ? " (主动断开)" : " (意外断开)");
                if (BluetoothService.this.bleDevice != null
                        && BluetoothService.this.bleDevice.getMac().equals(device.getMac())) {
                    BluetoothService.this.bleDevice = null;
                    BluetoothService.this.bluetoothGattCharacteristic = null;
                }
                // Any disconnect, active or not, restarts scanning.
                scanDevice();
                if (bleDevice.getName().equals(PreferenceHelper.getInstance().getString("watchName", ""))) {
                    EventBus.getDefault().post(new BluetoothWatchBean(bleDevice, -1));
                }
            }
        });
    }

    /**
     * 与设备建立通知
     *
     * @param bleDevice                设备信息类
     * @param bluetoothGattCharacteristic 信息读取
     */
    private void bindNotify(BleDevice bleDevice, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        new StringBuilder().append("绑定通知特征值: ").append(bluetoothGattCharacteristic.getUuid());

        // Subscribes using the UUIDs of the characteristic and its parent service. Incoming data
        // is only turned into hex text and is not forwarded.
        BleManager.getInstance().notify(bleDevice,
                bluetoothGattCharacteristic.getService().getUuid().toString(),
                bluetoothGattCharacteristic.getUuid().toString(),
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {}

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        new StringBuilder().append("通知绑定失败: ").append(exception.getDescription());
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onCharacteristicChanged(byte[] data) {
                        HexUtil.formatHexString(data);
                    }
                });
    }

    /**
     * 写数据
     *
     * @param bleDevice                   设备
     * @param bluetoothGattCharacteristic 写入特征值
     */
    private void write(BleDevice bleDevice, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] data) {
        String s = HexUtil.formatHexString(data);

        // current/total in onWriteSuccess count the packets the library sends for this one write.
        BleManager.getInstance().write(bleDevice,
                bluetoothGattCharacteristic.getService().getUuid().toString(),
                bluetoothGattCharacteristic.getUuid().toString(),
                data,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        new StringBuilder().append("数据发送失败: ").append(exception.getDescription());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in onStartCommand, so check before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        destroyed = true;
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();

    }

    /**
     * 处理扫描、连接事件
     *
     * @param bluetoothBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BluetoothBean bluetoothBean) {
        // This service also receives its own BluetoothBean posts (types 1, 2, 3). They match
        // neither branch and are ignored.
        if (bluetoothBean.getEventType() == 0) {
            scanDevice();
        } else if (bluetoothBean.getEventType() == 4) {
            connectToDevice(bluetoothBean.getBleDevice());
        }
    }

    /**
     * At most one write per 1000 ms. Notifications inside that window are dropped, not queued.
     * Writes at t=0 and t=600 send only the first. Because the test is strict, t=1000 is dropped
     * too and t=1001 goes.
     */
    public final static int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NotificationBean notificationBean) {
        new StringBuilder().append("收到通知事件: 类型=")
                .append(notificationBean.getType())
                .append("，内容=")
                .append(notificationBean.getText());

        // The command is built even when nothing will be sent.
        String command = BluetoothCommandUtils.buildCommandWithMode(
                BluetoothCommand.TONG_ZHI,
                notificationBean.getText(),
                notificationBean.getType());

        // lastClickTime advances only when a write is attempted, so notifications while
        // disconnected don't start the window.
        if (bleDevice != null && bluetoothGattCharacteristic != null) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                // The command is a hex string and is converted to raw bytes for the write.
                write(bleDevice, bluetoothGattCharacteristic, HexUtil.hexStringToBytes(command));
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand can run many times, so register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Every start command begins a new scan.
        scanDevice();
        return START_STICKY;
    }

    //事件类型为2时重新扫描
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEvent(BluetoothWatchBean bluetoothWatchBean) {
        // Only type 2 rescans. The statuses this service posts itself (0, 1, -1, 3) never trigger
        // it.
        if (bluetoothWatchBean.getEventType() == 2) {
            scanDevice();
        }
    }
}
