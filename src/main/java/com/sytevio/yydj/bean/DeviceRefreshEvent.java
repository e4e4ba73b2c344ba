package com.sytevio.yydj.bean;

/**
 * Sticky EventBus event: the settings of the device with this IMEI changed, its card should reload.
 */
public class DeviceRefreshEvent {

    private String imei;

    public DeviceRefreshEvent(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }
}
