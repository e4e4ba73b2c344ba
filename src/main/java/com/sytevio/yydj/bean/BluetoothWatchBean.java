/*
 * Event holding an int eventType plus either one BleDevice or a list of them, chosen by
 * constructor.
 */
package com.sytevio.yydj.bean;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * 蓝牙回调
 */
public class BluetoothWatchBean {
    private BleDevice bleDevice;
    private List<BleDevice> list;
    private int eventType;

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public int getEventType() {
        return eventType;
    }

    public List<BleDevice> getList() {
        return list;
    }

    public void setBleDevice(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setList(List<BleDevice> list) {
        this.list = list;
    }

    /**
     * Leaves both bleDevice and list null.
     */
    public BluetoothWatchBean(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Sets bleDevice only; list stays null.
     */
    public BluetoothWatchBean(BleDevice bleDevice, int eventType) {
        this.bleDevice = bleDevice;
        this.eventType = eventType;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getList; bleDevice stays null.
     */
    public BluetoothWatchBean(List<BleDevice> bleDevices, int eventType){
        this.list = bleDevices;
        this.eventType = eventType;
    }
}
