package com.sytevio.yydj.bean;

/**
 * RxBus event "BingDingEvent": a device was bound or changed ("1") or unbound ("0").
 */
public class BingDingEvent {

    private String status;

    public BingDingEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
