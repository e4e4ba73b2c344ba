/*
 * Pairs an int eventType with a fastble BleDevice. The one-argument constructor leaves bleDevice
 * null, so an event built that way returns null from getBleDevice.
 */
package com.sytevio.yydj.bean;

import com.clj.fastble.data.BleDevice;

/**
 * 蓝牙回调
 */
public class BluetoothBean {
    private BleDevice bleDevice;
    private int eventType;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public int getEventType() {
        return eventType;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public BluetoothBean(int eventType) {
        this.eventType = eventType;
    }

    public BluetoothBean(BleDevice bleDevice, int eventType) {
        this.bleDevice = bleDevice;
        this.eventType = eventType;
    }
}
