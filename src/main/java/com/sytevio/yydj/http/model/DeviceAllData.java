/*
 * Groups a device list, a list of ExceptionData entries and a health score held as a string. All
 * fields start null, and the setters store the given list references as they are.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

//获取所有设备
public class DeviceAllData implements Serializable {

    private List<DeviceData> devices;
    private List<ExceptionData> exceptionList;
    private String healthScore;

    public List<DeviceData> getDevices() {
        return devices;
    }

    public List<ExceptionData> getExceptionList() {
        return exceptionList;
    }

    public String getHealthScore() {
        return healthScore;
    }

    public void setDevices(List<DeviceData> devices) {
        this.devices = devices;
    }

    public void setExceptionList(List<ExceptionData> exceptionList) {
        this.exceptionList = exceptionList;
    }

    public void setHealthScore(String healthScore) {
        this.healthScore = healthScore;
    }
}
