package com.sytevio.yydj.bean;

/**
 * RxBus event "JingZhunXueYaEvent": a precise blood-pressure measurement was set up ("1").
 */
public class JingZhunXueYaEvent {

    private String status;

    public JingZhunXueYaEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
