/*
 * Holds a flat set of numeric bounds, mostly High and Low pairs, plus three Integer cycle values.
 * Each value sits in a private field reached only through a getter and a setter that pass it
 * through unchanged. Every field is a boxed Double or Integer with no initializer, so a fresh
 * instance reports null for all of them until the matching setter runs. No method reads more than
 * one field, so there is no required call order and no cross-field check. The class implements
 * Serializable without declaring serialVersionUID, so Java derives one from the class shape, and
 * adding or renaming a field changes it.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class MeasurementModel implements Serializable {
    /**
     * bloodSugarHigh and bloodSugarLow form one bound pair, and bloodSugarPreHigh and
     * bloodSugarPreLow form a second, separate pair. No code here links or compares the two pairs,
     * so each value is read and written on its own.
     */
    private Double bloodSugarHigh;
    private Double bloodSugarLow;
    private Double bloodSugarPreHigh;
    private Double bloodSugarPreLow;
    /**
     * bloodcycle, heartcycle and temcycle are Integer rather than Double. A caller that unboxes an
     * unset one into int, as in int c = getBloodcycle(), throws NullPointerException rather than
     * getting 0.
     */
    private Integer bloodcycle;
    private Double bpCorrectionHigh;
    private Double bpCorrectionLow;
    private Double bpThresholdHigh;
    private Double bpThresholdLow;
    private Double dgcHigh;
    private Double dgcLow;
    private Double gyszHigh;
    private Double gyszLow;
    private Integer heartcycle;
    private Double hrmThresholdHigh;
    private Double hrmThresholdLow;
    /**
     * jbHigh, jbLow, xfcdHigh and xfcdLow are the only bound pairs held as Integer. A fractional
     * value such as 7.5 cannot be stored in them, so the caller must round or truncate it before
     * calling setJbHigh or setXfcdHigh.
     */
    private Integer jbHigh;
    private Integer jbLow;
    private Double nsHigh;
    private Double nsLow;
    private Double oxygenHigh;
    private Double oxygenLow;
    private Double sleepHigh;
    private Double sleepLow;
    private Integer temcycle;
    private Double temperatureHigh;
    private Double temperatureLow;
    private Integer xfcdHigh;
    private Integer xfcdLow;

    /**
     * Each getter in this class returns its field exactly as stored, including null, with no
     * fallback default. This differs from getIsComment and getPid in
     * NoticeModel.RecordsDTO.DataDTO, which replace null with 0.
     */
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

    public Integer getBloodcycle() {
        return bloodcycle;
    }

    public Double getBpCorrectionHigh() {
        return bpCorrectionHigh;
    }

    public Double getBpCorrectionLow() {
        return bpCorrectionLow;
    }

    public Double getBpThresholdHigh() {
        return bpThresholdHigh;
    }

    public Double getBpThresholdLow() {
        return bpThresholdLow;
    }

    public Double getDgcHigh() {
        return dgcHigh;
    }

    public Double getDgcLow() {
        return dgcLow;
    }

    public Double getGyszHigh() {
        return gyszHigh;
    }

    public Double getGyszLow() {
        return gyszLow;
    }

    public Integer getHeartcycle() {
        return heartcycle;
    }

    public Double getHrmThresholdHigh() {
        return hrmThresholdHigh;
    }

    public Double getHrmThresholdLow() {
        return hrmThresholdLow;
    }

    public Integer getJbHigh() {
        return jbHigh;
    }

    public Integer getJbLow() {
        return jbLow;
    }

    public Double getNsHigh() {
        return nsHigh;
    }

    public Double getNsLow() {
        return nsLow;
    }

    public Double getOxygenHigh() {
        return oxygenHigh;
    }

    public Double getOxygenLow() {
        return oxygenLow;
    }

    public Double getSleepHigh() {
        return sleepHigh;
    }

    public Double getSleepLow() {
        return sleepLow;
    }

    /**
     * getTemcycle returns null until setTemcycle runs, since the field has no initializer and no
     * constructor assigns it.
     */
    public Integer getTemcycle() {
        return temcycle;
    }

    public Double getTemperatureHigh() {
        return temperatureHigh;
    }

    public Double getTemperatureLow() {
        return temperatureLow;
    }

    public Integer getXfcdHigh() {
        return xfcdHigh;
    }

    public Integer getXfcdLow() {
        return xfcdLow;
    }

    /**
     * Each setter stores its argument unchecked, and null clears the field. A Low larger than its
     * High, such as setBloodSugarLow(9.0) after setBloodSugarHigh(7.0), is kept as is, so any
     * ordering rule must be enforced by the caller.
     */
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

    public void setBloodcycle(Integer bloodcycle) {
        this.bloodcycle = bloodcycle;
    }

    public void setBpCorrectionHigh(Double bpCorrectionHigh) {
        this.bpCorrectionHigh = bpCorrectionHigh;
    }

    public void setBpCorrectionLow(Double bpCorrectionLow) {
        this.bpCorrectionLow = bpCorrectionLow;
    }

    public void setBpThresholdHigh(Double bpThresholdHigh) {
        this.bpThresholdHigh = bpThresholdHigh;
    }

    public void setBpThresholdLow(Double bpThresholdLow) {
        this.bpThresholdLow = bpThresholdLow;
    }

    public void setDgcHigh(Double dgcHigh) {
        this.dgcHigh = dgcHigh;
    }

    public void setDgcLow(Double dgcLow) {
        this.dgcLow = dgcLow;
    }

    public void setGyszHigh(Double gyszHigh) {
        this.gyszHigh = gyszHigh;
    }

    public void setGyszLow(Double gyszLow) {
        this.gyszLow = gyszLow;
    }

    public void setHeartcycle(Integer heartcycle) {
        this.heartcycle = heartcycle;
    }

    public void setHrmThresholdHigh(Double hrmThresholdHigh) {
        this.hrmThresholdHigh = hrmThresholdHigh;
    }

    public void setHrmThresholdLow(Double hrmThresholdLow) {
        this.hrmThresholdLow = hrmThresholdLow;
    }

    public void setJbHigh(Integer jbHigh) {
        this.jbHigh = jbHigh;
    }

    public void setJbLow(Integer jbLow) {
        this.jbLow = jbLow;
    }

    public void setNsHigh(Double nsHigh) {
        this.nsHigh = nsHigh;
    }

    public void setNsLow(Double nsLow) {
        this.nsLow = nsLow;
    }

    public void setOxygenHigh(Double oxygenHigh) {
        this.oxygenHigh = oxygenHigh;
    }

    public void setOxygenLow(Double oxygenLow) {
        this.oxygenLow = oxygenLow;
    }

    public void setSleepHigh(Double sleepHigh) {
        this.sleepHigh = sleepHigh;
    }

    public void setSleepLow(Double sleepLow) {
        this.sleepLow = sleepLow;
    }

    public void setTemcycle(Integer temcycle) {
        this.temcycle = temcycle;
    }

    public void setTemperatureHigh(Double temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    public void setTemperatureLow(Double temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    public void setXfcdHigh(Integer xfcdHigh) {
        this.xfcdHigh = xfcdHigh;
    }

    public void setXfcdLow(Integer xfcdLow) {
        this.xfcdLow = xfcdLow;
    }
}
