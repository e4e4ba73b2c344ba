package com.sytevio.yydj.bean;

/**
 * Sticky EventBus event: the device-setting pages should show the device with this IMEI.
 */
public class SettingChangeItemEvent {

    private String imei;

    public SettingChangeItemEvent(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }
}
