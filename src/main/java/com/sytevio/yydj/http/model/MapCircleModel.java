/*
 * Describes a map circle as a serializable bean with no logic. It holds an address, lat and lon, a
 * scope, a cycle, a type, a targetMemberId and a list of DeviceData.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class MapCircleModel implements Serializable {

    private String address;
    /**
     * cycle, scope and targetMemberId are boxed Integers. Unboxing one that was never set throws
     * NullPointerException.
     */
    private Integer cycle;
    /**
     * lat and lon are Strings, so code that computes with them must parse them and handle text
     * that does not parse.
     */
    private String lat;
    private String lon;
    private Integer scope;
    private Integer targetMemberId;
    private String type;
    private List<DeviceData> penMemberDeviceVos;

    public String getAddress() {
        return address;
    }

    public Integer getCycle() {
        return cycle;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public List<DeviceData> getPenMemberDeviceVos() {
        return penMemberDeviceVos;
    }

    public Integer getScope() {
        return scope;
    }

    public Integer getTargetMemberId() {
        return targetMemberId;
    }

    public String getType() {
        return type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setPenMemberDeviceVos(List<DeviceData> penMemberDeviceVos) {
        this.penMemberDeviceVos = penMemberDeviceVos;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public void setTargetMemberId(Integer targetMemberId) {
        this.targetMemberId = targetMemberId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
