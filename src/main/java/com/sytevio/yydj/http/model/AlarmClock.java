/*
 * Holds one alarm record. It has a type, a name and a time, a separate String for each weekday,
 * the device imei, member and device ids, and created and updated stamps. The class has plain
 * getters and setters and no checks.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class AlarmClock implements Serializable {
    /**
     * A free-form String; no set of allowed values is enforced here.
     */
    private String alarmType;
    private String cid;
    private String createTime;
    private String created;
    private String flag;
    /**
     * Each weekday has its own String field: mon, tues, wed, thur, fri, sat and sun. A whole week
     * therefore takes seven setter calls, and no value format is checked.
     */
    private String fri;
    /**
     * Under JavaBeans naming, getID and setID form a property called "ID", not "id". Tools that
     * match properties by name see "ID", while tools that read fields directly see "id".
     */
    private Long id;
    /**
     * No code here checks it against yyDevicesID; the two are set independently.
     */
    private String imei;
    private String mon;
    private String name;
    private String sat;
    private String sun;
    private String thur;
    /**
     * Kept as a String, so it is not parsed or range-checked; callers must parse it before
     * comparing times.
     */
    private String time;
    private String tues;
    /**
     * updateTime and updated are separate Strings, as are createTime and created; setting one does
     * not touch the other.
     */
    private String updateTime;
    private String updated;
    private String wed;
    /**
     * yyDevicesID and yyMemberID share the "ID" accessor naming of getID. They are boxed Long, so
     * null is possible.
     */
    private Long yyDevicesID;
    private Long yyMemberID;

    public String getAlarmType() {
        return alarmType;
    }

    public String getCid() {
        return cid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreated() {
        return created;
    }

    public String getFlag() {
        return flag;
    }

    public String getFri() {
        return fri;
    }

    public Long getID() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getMon() {
        return mon;
    }

    public String getName() {
        return name;
    }

    public String getSat() {
        return sat;
    }

    public String getSun() {
        return sun;
    }

    public String getThur() {
        return thur;
    }

    public String getTime() {
        return time;
    }

    public String getTues() {
        return tues;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdated() {
        return updated;
    }

    public String getWed() {
        return wed;
    }

    public Long getYyDevicesID() {
        return yyDevicesID;
    }

    public Long getYyMemberID() {
        return yyMemberID;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFri(String fri) {
        this.fri = fri;
    }

    public void setID(Long id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMon(String mon) {
        this.mon = mon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSat(String sat) {
        this.sat = sat;
    }

    public void setSun(String sun) {
        this.sun = sun;
    }

    public void setThur(String thur) {
        this.thur = thur;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTues(String tues) {
        this.tues = tues;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setWed(String wed) {
        this.wed = wed;
    }

    public void setYyDevicesID(Long yyDevicesID) {
        this.yyDevicesID = yyDevicesID;
    }

    public void setYyMemberID(Long yyMemberID) {
        this.yyMemberID = yyMemberID;
    }
}
