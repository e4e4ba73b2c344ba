/*
 * Holds one device entry as plain fields, read and written through getters and setters with no
 * checks or conversion. Ids are boxed Longs, and isFlag, isIllness, ptype and topOn are boxed
 * Integers, so any of them may be null when absent; unboxing such a null into long or int throws
 * NullPointerException. The class implements Serializable, so Java serialization of a DeviceData
 * succeeds only if a non-null reLocation is serializable too.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class DeviceData implements Serializable {

    private Location reLocation;

    /**
     * Kept as a string; no date parsing or format check happens here.
     */
    private String createTime;
    private String devType;

    private String devName;
    private String imei;
    private Integer isFlag;
    private Integer isIllness;
    private String nikeName;
    private String unremark;
    /**
     * Compare these ids with equals(), not ==. Boxed Long values outside the cached range of -128
     * to 127 are distinct objects even when equal.
     */
    private Long yyDevicesId;
    private Long yyMemberId;

    private Integer ptype;

    private Integer topOn;

    public String getCreateTime() {
        return createTime;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevType() {
        return devType;
    }

    public String getImei() {
        return imei;
    }

    public Integer getIsFlag() {
        return isFlag;
    }

    public Integer getIsIllness() {
        return isIllness;
    }

    public String getNikeName() {
        return nikeName;
    }

    public Integer getPtype() {
        return ptype;
    }

    public Location getReLocation() {
        return reLocation;
    }

    public Integer getTopOn() {
        return topOn;
    }

    public String getUnremark() {
        return unremark;
    }

    public Long getYyDevicesId() {
        return yyDevicesId;
    }

    public Long getYyMemberId() {
        return yyMemberId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsFlag(Integer isFlag) {
        this.isFlag = isFlag;
    }

    public void setIsIllness(Integer isIllness) {
        this.isIllness = isIllness;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public void setPtype(Integer ptype) {
        this.ptype = ptype;
    }

    public void setReLocation(Location reLocation) {
        this.reLocation = reLocation;
    }

    public void setTopOn(Integer topOn) {
        this.topOn = topOn;
    }

    public void setUnremark(String unremark) {
        this.unremark = unremark;
    }

    public void setYyDevicesId(Long yyDevicesId) {
        this.yyDevicesId = yyDevicesId;
    }

    public void setYyMemberId(Long yyMemberId) {
        this.yyMemberId = yyMemberId;
    }
}
