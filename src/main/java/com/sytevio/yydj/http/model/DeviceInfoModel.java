/*
 * Holds a battery level, a health value and the last test time, with plain accessors. battery and
 * health may be null, so unboxing them to int or double needs a null check first.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

//设备重要信息
public class DeviceInfoModel implements Serializable {

    private Integer battery;
    private Double health;
    private String lastTestTime;

    public Integer getBattery() {
        return battery;
    }

    public Double getHealth() {
        return health;
    }

    public String getLastTestTime() {
        return lastTestTime;
    }

    public void setBattery(Integer battery) {
        this.battery = battery;
    }

    public void setHealth(Double health) {
        this.health = health;
    }

    public void setLastTestTime(String lastTestTime) {
        this.lastTestTime = lastTestTime;
    }
}
