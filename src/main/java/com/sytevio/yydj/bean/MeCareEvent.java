package com.sytevio.yydj.bean;

/**
 * RxBus event "MeCareEvent": the list of people the user cares for changed ("1").
 */
public class MeCareEvent {

    private String status;

    public MeCareEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
