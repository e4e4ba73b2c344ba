/*
 * Carries one member's alert settings for a device as a plain serializable bean with no logic of
 * its own. Ten measurements each have a Double upper and lower bound plus an Integer switch,
 * fallOn, cycleOn, wearOn and sleepOn are switches only, the two AI entries pair a switch with an
 * Integer value, and a few fields hold the device type, member id and ptype. Every field is a
 * boxed type, so anything not set reads back as null rather than zero. Callers must check for null
 * before unboxing a threshold or switch.
 */
package com.sytevio.yydj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or renaming a field makes instances serialized before the change fail to deserialize.
 */
public class MemberSettingDtoModel implements Serializable {
    //体温
    private Double temperatureHigh;
    private Double temperatureLow;
    //血氧
    private Double oxygenHigh;
    private Double oxygenLow;
    //血糖
    private Double bloodSugarHigh;
    private Double bloodSugarLow;
    //餐前血糖
    private Double bloodSugarPreHigh;
    private Double bloodSugarPreLow;
    private Double sdpHigh;
    private Double sdpLow;
    //脉搏
    private Double hrHigh;
    private Double hrLow;
    private Double dgcHigh;
    private Double dgcLow;
    //尿酸
    private Double nsHigh;
    private Double nsLow;
    //血压值
    private Double dbpHigh;
    private Double dbpLow;
    private Double gyszHigh;
    private Double gyszLow;
    private String im;
    //设备类型
    private String devType;

    public String getDevType() {
        return devType;
    }

    public void setDevType(String devType) {
        this.devType = devType;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public Double getTemperatureHigh() {
        return temperatureHigh;
    }

    public Double getTemperatureLow() {
        return temperatureLow;
    }

    public Double getOxygenHigh() {
        return oxygenHigh;
    }

    public Double getOxygenLow() {
        return oxygenLow;
    }

    public Double getBloodSugarHigh() {
        return bloodSugarHigh;
    }

    public Double getBloodSugarLow() {
        return bloodSugarLow;
    }

    public Double getBloodSugarPreHigh() {
        return bloodSugarPreHigh;
    }

    public Double getBloodSugarPreLow() {
        return bloodSugarPreLow;
    }

    public Double getSdpHigh() {
        return sdpHigh;
    }

    public Double getSdpLow() {
        return sdpLow;
    }

    public Double getHrHigh() {
        return hrHigh;
    }

    public Double getHrLow() {
        return hrLow;
    }

    public Double getDgcHigh() {
        return dgcHigh;
    }

    public Double getDgcLow() {
        return dgcLow;
    }

    public Double getNsHigh() {
        return nsHigh;
    }

    public Double getNsLow() {
        return nsLow;
    }

    public Double getDbpHigh() {
        return dbpHigh;
    }

    public Double getDbpLow() {
        return dbpLow;
    }

    public Double getGyszHigh() {
        return gyszHigh;
    }

    public Double getGyszLow() {
        return gyszLow;
    }

    /**
     * Setters accept null, which clears a bound, and do no range check, so a value such as -1.0 or
     * 1000.0 is stored as is.
     */
    public void setTemperatureHigh(Double temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    public void setTemperatureLow(Double temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    public void setOxygenHigh(Double oxygenHigh) {
        this.oxygenHigh = oxygenHigh;
    }

    public void setOxygenLow(Double oxygenLow) {
        this.oxygenLow = oxygenLow;
    }

    public void setBloodSugarHigh(Double bloodSugarHigh) {
        this.bloodSugarHigh = bloodSugarHigh;
    }

    public void setBloodSugarLow(Double bloodSugarLow) {
        this.bloodSugarLow = bloodSugarLow;
    }

    public void setBloodSugarPreHigh(Double bloodSugarPreHigh) {
        this.bloodSugarPreHigh = bloodSugarPreHigh;
    }

    public void setBloodSugarPreLow(Double bloodSugarPreLow) {
        this.bloodSugarPreLow = bloodSugarPreLow;
    }

    public void setSdpHigh(Double sdpHigh) {
        this.sdpHigh = sdpHigh;
    }

    public void setSdpLow(Double sdpLow) {
        this.sdpLow = sdpLow;
    }

    public void setHrHigh(Double hrHigh) {
        this.hrHigh = hrHigh;
    }

    public void setHrLow(Double hrLow) {
        this.hrLow = hrLow;
    }

    public void setDgcHigh(Double dgcHigh) {
        this.dgcHigh = dgcHigh;
    }

    public void setDgcLow(Double dgcLow) {
        this.dgcLow = dgcLow;
    }

    public void setNsHigh(Double nsHigh) {
        this.nsHigh = nsHigh;
    }

    public void setNsLow(Double nsLow) {
        this.nsLow = nsLow;
    }

    public void setDbpHigh(Double dbpHigh) {
        this.dbpHigh = dbpHigh;
    }

    public void setDbpLow(Double dbpLow) {
        this.dbpLow = dbpLow;
    }

    public void setGyszHigh(Double gyszHigh) {
        this.gyszHigh = gyszHigh;
    }

    public void setGyszLow(Double gyszLow) {
        this.gyszLow = gyszLow;
    }

    //心率
    private Integer hrOn;

    /**
     * Switches are Integer, not boolean, so they hold whatever number the caller sets and may be
     * null; unboxing an unset switch into an int throws NullPointerException, so read it as
     * Integer and compare with equals or check for null first.
     */
    public Integer getHrOn() {
        return hrOn;
    }

    public void setHrOn(Integer hrOn) {
        this.hrOn = hrOn;
    }

    private Integer sdpOn;

    public Integer getSdpOn() {
        return sdpOn;
    }

    public void setSdpOn(Integer sdpOn) {
        this.sdpOn = sdpOn;
    }

    private Integer dgcOn;

    public Integer getDgcOn() {
        return dgcOn;
    }

    public void setDgcOn(Integer dgcOn) {
        this.dgcOn = dgcOn;
    }

    private Integer nsOn;

    public Integer getNsOn() {
        return nsOn;
    }

    public void setNsOn(Integer nsOn) {
        this.nsOn = nsOn;
    }

    private Integer temperatureOn;

    public Integer getTemperatureOn() {
        return temperatureOn;
    }

    public void setTemperatureOn(Integer temperatureOn) {
        this.temperatureOn = temperatureOn;
    }

    //跌倒
    private Integer fallOn;

    /**
     * fallOn, cycleOn, wearOn and sleepOn have no High/Low fields, so these items can only be
     * switched on or off here.
     */
    public Integer getFallOn() {
        return fallOn;
    }

    public void setFallOn(Integer fallOn) {
        this.fallOn = fallOn;
    }

    //血氧
    private Integer oxygenOn;

    public Integer getOxygenOn() {
        return oxygenOn;
    }

    public void setOxygenOn(Integer oxygenOn) {
        this.oxygenOn = oxygenOn;
    }

    //经期
    private Integer cycleOn;

    public Integer getCycleOn() {
        return cycleOn;
    }

    public void setCycleOn(Integer cycleOn) {
        this.cycleOn = cycleOn;
    }

    //佩戴检测
    private Integer wearOn;

    public Integer getWearOn() {
        return wearOn;
    }

    public void setWearOn(Integer wearOn) {
        this.wearOn = wearOn;
    }

    /**
     * The AI entries each pair an Integer switch with a single Integer value instead of a Double
     * High/Low pair, so they hold one whole number rather than a range.
     */
    private Integer aiSdpOn;
    private Integer aiSdpValue;

    /**
     * These accessors read fields declared further down; Java allows members in any order, so
     * regrouping the declarations changes nothing at run time.
     */
    public Integer getAiDbpValue() {
        return aiDbpValue;
    }

    public void setAiDbpValue(Integer aiDbpValue) {
        this.aiDbpValue = aiDbpValue;
    }

    public Integer getAiDbpOn() {
        return aiDbpOn;
    }

    public void setAiDbpOn(Integer aiDbpOn) {
        this.aiDbpOn = aiDbpOn;
    }

    private Integer aiDbpOn;
    private Integer aiDbpValue;

    public Integer getAiSdpOn() {
        return aiSdpOn;
    }

    public void setAiSdpOn(Integer aiSdpOn) {
        this.aiSdpOn = aiSdpOn;
    }

    public Integer getAiSdpValue() {
        return aiSdpValue;
    }

    public void setAiSdpValue(Integer aiSdpValue) {
        this.aiSdpValue = aiSdpValue;
    }

    private Integer ptype;

    public Integer getPtype() {
        return ptype;
    }

    public void setPtype(Integer ptype) {
        this.ptype = ptype;
    }
    /**
     * Long rather than long, so an unset member id is null instead of 0.
     */
    private Long yyMemberId;

    public Long getYyMemberId() {
        return yyMemberId;
    }

    public void setYyMemberId(Long yyMemberId) {
        this.yyMemberId = yyMemberId;
    }
    /**
     * These four, with sleepOn declared below, complete the switches so that every High/Low pair
     * above has a matching On field.
     */
    private Integer bloodSugarPreOn;
    private Integer bloodSugarOn;
    private Integer dbpOn;
    private Integer gyszOn;

    public Integer getSleepOn() {
        return sleepOn;
    }

    public void setSleepOn(Integer sleepOn) {
        this.sleepOn = sleepOn;
    }

    private Integer sleepOn;

    public Integer getBloodSugarPreOn() {
        return bloodSugarPreOn;
    }

    public void setBloodSugarPreOn(Integer bloodSugarPreOn) {
        this.bloodSugarPreOn = bloodSugarPreOn;
    }

    public Integer getBloodSugarOn() {
        return bloodSugarOn;
    }

    public void setBloodSugarOn(Integer bloodSugarOn) {
        this.bloodSugarOn = bloodSugarOn;
    }

    public Integer getDbpOn() {
        return dbpOn;
    }

    public void setDbpOn(Integer dbpOn) {
        this.dbpOn = dbpOn;
    }

    public Integer getGyszOn() {
        return gyszOn;
    }

    public void setGyszOn(Integer gyszOn) {
        this.gyszOn = gyszOn;
    }
    /**
     * tcmRemindList is the only collection field and stays null until set; no getter substitutes
     * an empty list.
     */
    private Integer tcmOn;
    private List<String> tcmRemindList;

    public Integer getTcmOn() {
        return tcmOn;
    }

    public void setTcmOn(Integer tcmOn) {
        this.tcmOn = tcmOn;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes entries changes
     * this model directly.
     */
    public List<String> getTcmRemindList() {
        return tcmRemindList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * through getTcmRemindList.
     */
    public void setTcmRemindList(List<String> tcmRemindList) {
        this.tcmRemindList = tcmRemindList;
    }
}
