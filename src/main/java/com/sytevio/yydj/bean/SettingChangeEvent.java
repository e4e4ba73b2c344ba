/*
 * Pairs an imei string with a show flag, both set in the constructor and changeable afterwards.
 */
package com.sytevio.yydj.bean;

public class SettingChangeEvent {
    private String imei;
    /**
     * Public, so it can be written directly as well as through setShow.
     */
    public boolean isShow;

    public SettingChangeEvent(String imei, boolean isShow) {
        this.imei = imei;
        this.isShow = isShow;
    }

    public String getImei() {
        return imei;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
