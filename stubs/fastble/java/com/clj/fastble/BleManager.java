// Stand-in for FastBle's BleManager (com.clj.fastble:FastBleLib), which no registry serves, and whose
// radio side cannot run here. It works over an in-memory set of devices "in range": a scan finds only
// the devices a test put there (testHookAddDevice), connect hands the app that device's BluetoothGatt,
// writes are kept (testHookWrites) and acknowledged packet by packet through the app's write callback,
// and a value a test pushes (testHookPushNotification) reaches the app's notify callback. All callbacks
// run on the main looper.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.exception.TimeoutException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BleManager {
    private static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;

    private static BleManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean logEnabled;
    private int splitWriteNum = DEFAULT_WRITE_DATA_SPLIT_COUNT;
    private long connectOverTime = 10000;
    private BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder().build();
    private boolean scanning;
    private Runnable scanEnd;

    /** Devices in range, by MAC, with the GATT each one answers a connect with. */
    private final Map<String, BleDevice> inRange = new LinkedHashMap<>();
    private final Map<String, BluetoothGatt> gatts = new LinkedHashMap<>();
    private final Map<String, BleGattCallback> connected = new LinkedHashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new LinkedHashMap<>();
    private final List<TestHookWrite> writes = new ArrayList<>();

    public static BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void init(Application app) {
        context = app;
    }

    public BleManager enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    public BleManager setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        connectOverTime = time <= 0 ? 100 : time;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRuleConfig = config;
    }

    /** Finds the in-range devices the scan rule accepts; the list goes to onScanFinished when the scan times out. */
    public void scan(final BleScanCallback callback) {
        if (scanning) {
            handler.post(() -> callback.onScanStarted(false));
            return;
        }
        scanning = true;
        final List<BleDevice> found = new ArrayList<>();
        handler.post(() -> {
            callback.onScanStarted(true);
            reportNew(callback, found);
        });
        scanEnd = () -> {
            reportNew(callback, found);
            scanning = false;
            callback.onScanFinished(found);
        };
        handler.postDelayed(scanEnd, scanRuleConfig.getScanTimeOut());
    }

    private void reportNew(BleScanCallback callback, List<BleDevice> found) {
        for (BleDevice device : new ArrayList<>(inRange.values())) {
            if (!found.contains(device) && accepts(device)) {
                found.add(device);
                callback.onScanning(device);
            }
        }
    }

    private boolean accepts(BleDevice device) {
        String[] names = scanRuleConfig.getDeviceNames();
        if (names == null || names.length == 0) {
            return true;
        }
        String name = device.getName();
        if (name == null) {
            return false;
        }
        for (String n : names) {
            if (scanRuleConfig.isFuzzy() ? name.contains(n) : name.equals(n)) {
                return true;
            }
        }
        return false;
    }

    /** Stops a running scan now; onScanFinished then gets the devices found so far. */
    public void cancelScan() {
        if (scanning) {
            handler.removeCallbacks(scanEnd);
            handler.post(scanEnd);
        }
    }

    /** Connects to a device in range; a device out of range fails with a timeout after the connect time-out. */
    public BluetoothGatt connect(final BleDevice bleDevice, final BleGattCallback callback) {
        callback.onStartConnect();
        final String mac = bleDevice.getMac();
        log("connect " + mac + (inRange.containsKey(mac) ? "" : " (not in range)"));
        if (!inRange.containsKey(mac)) {
            handler.postDelayed(() -> callback.onConnectFail(bleDevice, new TimeoutException()), connectOverTime);
            return null;
        }
        BluetoothGatt gatt = gatts.get(mac);
        if (gatt == null) {
            gatt = bleDevice.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
            });
            gatts.put(mac, gatt);
        }
        gatt.discoverServices();
        final BluetoothGatt connectedGatt = gatt;
        connected.put(mac, callback);
        handler.post(() -> callback.onConnectSuccess(bleDevice, connectedGatt, BluetoothGatt.GATT_SUCCESS));
        return gatt;
    }

    public boolean isConnected(BleDevice bleDevice) {
        return bleDevice != null && connected.containsKey(bleDevice.getMac());
    }

    public void notify(BleDevice bleDevice, String uuidService, String uuidNotify, final BleNotifyCallback callback) {
        if (!isConnected(bleDevice)) {
            handler.post(() -> callback.onNotifyFailure(new OtherException("This device not connect!")));
            return;
        }
        notifyCallbacks.put(key(bleDevice.getMac(), uuidService, uuidNotify), callback);
        handler.post(callback::onNotifySuccess);
    }

    /** Keeps the write and acknowledges it in packets of the split size, as the radio would send it. */
    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, final byte[] data, final BleWriteCallback callback) {
        if (data == null) {
            handler.post(() -> callback.onWriteFailure(new OtherException("data is Null!")));
            return;
        }
        if (!isConnected(bleDevice)) {
            handler.post(() -> callback.onWriteFailure(new OtherException("This device not connect!")));
            return;
        }
        log("write " + bleDevice.getMac() + " " + uuidWrite + ": " + data.length + " bytes");
        writes.add(new TestHookWrite(bleDevice.getMac(), uuidService, uuidWrite, data.clone()));
        final int total = Math.max(1, (data.length + splitWriteNum - 1) / splitWriteNum);
        for (int i = 0; i < total; i++) {
            final int current = i + 1;
            final byte[] packet = Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, (i + 1) * splitWriteNum));
            handler.post(() -> callback.onWriteSuccess(current, total, packet));
        }
    }

    public void disconnect(BleDevice bleDevice) {
        dropConnection(bleDevice, true);
    }

    public void disconnectAllDevice() {
        for (String mac : new ArrayList<>(connected.keySet())) {
            dropConnection(inRange.get(mac), true);
        }
    }

    public void destroy() {
        disconnectAllDevice();
        notifyCallbacks.clear();
        scanRuleConfig = new BleScanRuleConfig.Builder().build();
    }

    private void dropConnection(final BleDevice device, final boolean active) {
        if (device == null) {
            return;
        }
        final BleGattCallback callback = connected.remove(device.getMac());
        String prefix = device.getMac() + "|";
        for (String k : new ArrayList<>(notifyCallbacks.keySet())) {
            if (k.startsWith(prefix)) {
                notifyCallbacks.remove(k);
            }
        }
        if (callback != null) {
            final BluetoothGatt gatt = gatts.get(device.getMac());
            handler.post(() -> callback.onDisConnected(active, device, gatt, 0));
        }
    }

    private void log(String msg) {
        if (logEnabled) {
            Log.d("FastBle", msg);
        }
    }

    private static String key(String mac, String service, String characteristic) {
        return mac + "|" + String.valueOf(service).toLowerCase() + "|" + String.valueOf(characteristic).toLowerCase();
    }

    // ---- test hooks of this stand-in (no radio here: a test says which devices are in range) ----

    /** Test hook: puts a device in range. gatt is what a connect hands the app (null: one is made from the device). */
    public void testHookAddDevice(BleDevice device, BluetoothGatt gatt) {
        inRange.put(device.getMac(), device);
        if (gatt != null) {
            gatts.put(device.getMac(), gatt);
        }
    }

    /** Test hook: takes a device out of range; if it was connected, the app is told it was lost. */
    public void testHookRemoveDevice(BleDevice device) {
        dropConnection(device, false);
        inRange.remove(device.getMac());
        gatts.remove(device.getMac());
    }

    /** Test hook: the device sends data on a characteristic; returns false when the app has not subscribed to it. */
    public boolean testHookPushNotification(BleDevice device, String uuidService, String uuidCharacteristic, byte[] data) {
        final BleNotifyCallback callback = notifyCallbacks.get(key(device.getMac(), uuidService, uuidCharacteristic));
        if (callback == null) {
            return false;
        }
        final byte[] value = data.clone();
        handler.post(() -> callback.onCharacteristicChanged(value));
        return true;
    }

    /** Test hook: every write the app made, oldest first. */
    public List<TestHookWrite> testHookWrites() {
        return Collections.unmodifiableList(writes);
    }

    /** Test hook: forgets all devices, connections, subscriptions and writes. */
    public static void testHookReset() {
        instance = null;
    }

    /** One write as the app made it. */
    public static class TestHookWrite {
        public final String mac;
        public final String serviceUuid;
        public final String characteristicUuid;
        public final byte[] data;

        TestHookWrite(String mac, String serviceUuid, String characteristicUuid, byte[] data) {
            this.mac = mac;
            this.serviceUuid = serviceUuid;
            this.characteristicUuid = characteristicUuid;
            this.data = data;
        }
    }
}
