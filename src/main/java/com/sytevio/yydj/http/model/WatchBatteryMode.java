/*
 * Carries battery values and several fields named with an On suffix as nine primitive int fields,
 * read and written through plain accessors with no conversion or checks.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class WatchBatteryMode implements Serializable {


    /**
     * All fields are int rather than Integer, so any field never set reads 0 and cannot be told
     * apart from an explicit 0.
     */
    private int batteryMode;
    private int batteryModeStatus;
    /**
     * No range is enforced; negative or large values are stored and returned unchanged.
     */
    private int batteryNum;
    private int cycleOn;
    private int fallOn;
    private int locationCycle;
    private int sleepOn;
    private int tcmOn;
    private int wearOn;

    public int getBatteryMode() {
        return batteryMode;
    }

    public int getBatteryModeStatus() {
        return batteryModeStatus;
    }

    public int getBatteryNum() {
        return batteryNum;
    }

    public int getCycleOn() {
        return cycleOn;
    }

    public int getFallOn() {
        return fallOn;
    }

    public int getLocationCycle() {
        return locationCycle;
    }

    public int getSleepOn() {
        return sleepOn;
    }

    public int getTcmOn() {
        return tcmOn;
    }

    public int getWearOn() {
        return wearOn;
    }

    /**
     * Setters only assign; they do not cross-check batteryMode against batteryModeStatus or any
     * other field.
     */
    public void setBatteryMode(int batteryMode) {
        this.batteryMode = batteryMode;
    }

    public void setBatteryModeStatus(int batteryModeStatus) {
        this.batteryModeStatus = batteryModeStatus;
    }

    public void setBatteryNum(int batteryNum) {
        this.batteryNum = batteryNum;
    }

    public void setCycleOn(int cycleOn) {
        this.cycleOn = cycleOn;
    }

    public void setFallOn(int fallOn) {
        this.fallOn = fallOn;
    }

    public void setLocationCycle(int locationCycle) {
        this.locationCycle = locationCycle;
    }

    public void setSleepOn(int sleepOn) {
        this.sleepOn = sleepOn;
    }

    public void setTcmOn(int tcmOn) {
        this.tcmOn = tcmOn;
    }

    public void setWearOn(int wearOn) {
        this.wearOn = wearOn;
    }
}
