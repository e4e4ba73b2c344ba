/*
 * Carries one alarm record as serializable fields: an Integer id, a name, a time string, an alarm
 * type, a flag, separate string values for each of the seven weekdays, a weakList of strings, and
 * owner ids for a device and a member. Every accessor simply stores or returns its field, so no
 * value is parsed, defaulted or validated here.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class WatchAlarmClockModel implements Serializable {
    private String alarmType;
    private String cid;
    /**
     * createTime and created, like updateTime and updated, are independent fields; setting one
     * never changes its partner.
     */
    private String createTime;
    private String created;
    /**
     * Kept as a string with no checks, so any value the caller sets is stored and returned as is.
     */
    private String flag;
    /**
     * Each weekday from mon to sun has its own string field; the class does not derive them from
     * weakList or keep the two forms in step, so updating one leaves the other unchanged.
     */
    private String fri;
    /**
     * Boxed Integer, as are yyDevicesId and yyMemberId, so each reads null until set and needs a
     * check before unboxing.
     */
    private Integer id;
    private String imei;
    private String mon;
    private String name;
    private String sat;
    private String sun;
    private String thur;
    private String time;
    private String tues;
    private String updateTime;
    private String updated;
    private List<String> weakList;
    private String wed;
    private Integer yyDevicesId;
    private Integer yyMemberId;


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

    public Integer getId() {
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

    public List<String> getWeakList() {
        return weakList;
    }

    public String getWed() {
        return wed;
    }

    public Integer getYyDevicesId() {
        return yyDevicesId;
    }

    public Integer getYyMemberId() {
        return yyMemberId;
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

    public void setId(Integer id) {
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

    /**
     * Stores the caller's list reference directly, so later changes to that list are visible
     * through getWeakList.
     */
    public void setWeakList(List<String> weakList) {
        this.weakList = weakList;
    }

    public void setWed(String wed) {
        this.wed = wed;
    }

    public void setYyDevicesId(Integer yyDevicesId) {
        this.yyDevicesId = yyDevicesId;
    }

    public void setYyMemberId(Integer yyMemberId) {
        this.yyMemberId = yyMemberId;
    }
}
