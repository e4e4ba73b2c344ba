/*
 * Holds one detail record: ADC settings and the sample rate as text, a raw signal string, JSON
 * text, and a set of averaged measures. Each measure has a display string and an Integer warning,
 * plus either a single value or a low/high pair. Every getter and setter only moves a field, so no
 * value is parsed, checked against its bounds or derived from another field. toString prints every
 * field. The nested RawEcg stands apart, since nothing in the outer class creates, reads or refers
 * to it.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.Arrays;

public class DataDetailEcgModel implements Serializable {

    /**
     * adcGain, adcZero and sampleRate are kept as text, so any numeric use requires the caller to
     * parse them. Parsing with Integer.parseInt or Double.parseDouble throws on null or
     * non-numeric strings.
     */
    private String adcGain;
    private String adcZero;
    private String sampleRate;
    private String rawDigitalEcgSignal;
    private String createTime;
    /**
     * A primitive int that reads 0 when never set, while rawEcgJson and rawDigitalEcgSignal are
     * Strings that read null. Nothing in this class links the int to either text.
     */
    private int rawEcg;
    private String rawEcgJson;
    /**
     * Measures follow one pattern. Hr, Qtc and P each have a display String, an Integer value and
     * an Integer warning. Qt, PrIntervals and Qrs each have a display String, Integer low and high
     * bounds, and an Integer warning. Nothing in this class compares a value with its bounds or
     * sets a warning from them.
     */
    private Integer avgPValue;
    private Integer avgQtcValue;
    private Integer avgQtLow;
    private Integer avgQtHigh;
    private Integer avgPrIntervalsLow;
    private Integer avgPrIntervalsHigh;
    private Integer avgQrsLow;
    private Integer avgQrsHigh;
    private Integer avgHrValue;
    private String avgHr;
    private Integer avgHrWarning;
    private String avgQrs;
    private Integer avgQrsWarning;
    private String avgPrIntervals;
    private Integer avgPrIntervalsWarning;
    private String avgQt;
    private Integer avgQtWarning;
    private String avgQtc;
    private Integer avgQtcWarning;
    private String avgP;
    private Integer avgPWarning;
    /**
     * An Integer here, while RawEcg.diagLabels is a String array. The two share a name, but this
     * class has no conversion between them.
     */
    private Integer diagLabels;
    /**
     * Boxed, so it reads null rather than 0 when never set.
     */
    private Integer count;

    public String getAdcGain() {
        return adcGain;
    }

    public String getAdcZero() {
        return adcZero;
    }

    public String getAvgHr() {
        return avgHr;
    }

    public Integer getAvgHrValue() {
        return avgHrValue;
    }

    public Integer getAvgHrWarning() {
        return avgHrWarning;
    }

    public String getAvgP() {
        return avgP;
    }

    public Integer getAvgPValue() {
        return avgPValue;
    }

    public Integer getAvgPWarning() {
        return avgPWarning;
    }

    public String getAvgPrIntervals() {
        return avgPrIntervals;
    }

    public Integer getAvgPrIntervalsHigh() {
        return avgPrIntervalsHigh;
    }

    public Integer getAvgPrIntervalsLow() {
        return avgPrIntervalsLow;
    }

    public Integer getAvgPrIntervalsWarning() {
        return avgPrIntervalsWarning;
    }

    public String getAvgQrs() {
        return avgQrs;
    }

    public Integer getAvgQrsHigh() {
        return avgQrsHigh;
    }

    public Integer getAvgQrsLow() {
        return avgQrsLow;
    }

    public Integer getAvgQrsWarning() {
        return avgQrsWarning;
    }

    public String getAvgQt() {
        return avgQt;
    }

    public Integer getAvgQtHigh() {
        return avgQtHigh;
    }

    public Integer getAvgQtLow() {
        return avgQtLow;
    }

    public Integer getAvgQtWarning() {
        return avgQtWarning;
    }

    public String getAvgQtc() {
        return avgQtc;
    }

    public Integer getAvgQtcValue() {
        return avgQtcValue;
    }

    public Integer getAvgQtcWarning() {
        return avgQtcWarning;
    }

    public Integer getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDiagLabels() {
        return diagLabels;
    }

    public String getRawDigitalEcgSignal() {
        return rawDigitalEcgSignal;
    }

    public int getRawEcg() {
        return rawEcg;
    }

    public String getRawEcgJson() {
        return rawEcgJson;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public void setAdcGain(String adcGain) {
        this.adcGain = adcGain;
    }

    public void setAdcZero(String adcZero) {
        this.adcZero = adcZero;
    }

    public void setAvgHr(String avgHr) {
        this.avgHr = avgHr;
    }

    public void setAvgHrValue(Integer avgHrValue) {
        this.avgHrValue = avgHrValue;
    }

    public void setAvgHrWarning(Integer avgHrWarning) {
        this.avgHrWarning = avgHrWarning;
    }

    public void setAvgP(String avgP) {
        this.avgP = avgP;
    }

    public void setAvgPValue(Integer avgPValue) {
        this.avgPValue = avgPValue;
    }

    public void setAvgPWarning(Integer avgPWarning) {
        this.avgPWarning = avgPWarning;
    }

    public void setAvgPrIntervals(String avgPrIntervals) {
        this.avgPrIntervals = avgPrIntervals;
    }

    public void setAvgPrIntervalsHigh(Integer avgPrIntervalsHigh) {
        this.avgPrIntervalsHigh = avgPrIntervalsHigh;
    }

    public void setAvgPrIntervalsLow(Integer avgPrIntervalsLow) {
        this.avgPrIntervalsLow = avgPrIntervalsLow;
    }

    public void setAvgPrIntervalsWarning(Integer avgPrIntervalsWarning) {
        this.avgPrIntervalsWarning = avgPrIntervalsWarning;
    }

    public void setAvgQrs(String avgQrs) {
        this.avgQrs = avgQrs;
    }

    public void setAvgQrsHigh(Integer avgQrsHigh) {
        this.avgQrsHigh = avgQrsHigh;
    }

    public void setAvgQrsLow(Integer avgQrsLow) {
        this.avgQrsLow = avgQrsLow;
    }

    public void setAvgQrsWarning(Integer avgQrsWarning) {
        this.avgQrsWarning = avgQrsWarning;
    }

    public void setAvgQt(String avgQt) {
        this.avgQt = avgQt;
    }

    public void setAvgQtHigh(Integer avgQtHigh) {
        this.avgQtHigh = avgQtHigh;
    }

    public void setAvgQtLow(Integer avgQtLow) {
        this.avgQtLow = avgQtLow;
    }

    public void setAvgQtWarning(Integer avgQtWarning) {
        this.avgQtWarning = avgQtWarning;
    }

    public void setAvgQtc(String avgQtc) {
        this.avgQtc = avgQtc;
    }

    public void setAvgQtcValue(Integer avgQtcValue) {
        this.avgQtcValue = avgQtcValue;
    }

    public void setAvgQtcWarning(Integer avgQtcWarning) {
        this.avgQtcWarning = avgQtcWarning;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDiagLabels(Integer diagLabels) {
        this.diagLabels = diagLabels;
    }

    public void setRawDigitalEcgSignal(String rawDigitalEcgSignal) {
        this.rawDigitalEcgSignal = rawDigitalEcgSignal;
    }

    public void setRawEcg(int rawEcg) {
        this.rawEcg = rawEcg;
    }

    public void setRawEcgJson(String rawEcgJson) {
        this.rawEcgJson = rawEcgJson;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not. A null String therefore
     * prints as 'null', the same as a field holding that four-letter text, and a null Integer
     * prints as bare null. Fields appear in declaration order, not getter order, and the raw
     * signal and JSON strings are printed in full.
     */
    @Override
    public String toString() {
        return "DataDetailEcgModel{" +
                "adcGain='" + adcGain + '\'' +
                ", adcZero='" + adcZero + '\'' +
                ", sampleRate='" + sampleRate + '\'' +
                ", rawDigitalEcgSignal='" + rawDigitalEcgSignal + '\'' +
                ", createTime='" + createTime + '\'' +
                ", rawEcg=" + rawEcg +
                ", rawEcgJson='" + rawEcgJson + '\'' +
                ", avgPValue=" + avgPValue +
                ", avgQtcValue=" + avgQtcValue +
                ", avgQtLow=" + avgQtLow +
                ", avgQtHigh=" + avgQtHigh +
                ", avgPrIntervalsLow=" + avgPrIntervalsLow +
                ", avgPrIntervalsHigh=" + avgPrIntervalsHigh +
                ", avgQrsLow=" + avgQrsLow +
                ", avgQrsHigh=" + avgQrsHigh +
                ", avgHrValue=" + avgHrValue +
                ", avgHr='" + avgHr + '\'' +
                ", avgHrWarning=" + avgHrWarning +
                ", avgQrs='" + avgQrs + '\'' +
                ", avgQrsWarning=" + avgQrsWarning +
                ", avgPrIntervals='" + avgPrIntervals + '\'' +
                ", avgPrIntervalsWarning=" + avgPrIntervalsWarning +
                ", avgQt='" + avgQt + '\'' +
                ", avgQtWarning=" + avgQtWarning +
                ", avgQtc='" + avgQtc + '\'' +
                ", avgQtcWarning=" + avgQtcWarning +
                ", avgP='" + avgP + '\'' +
                ", avgPWarning=" + avgPWarning +
                ", diagLabels=" + diagLabels +
                ", count=" + count +
                '}';
    }

    /**
     * Does not implement Serializable, unlike the outer class. It is static, so it holds no
     * reference to an outer instance. It pairs a text suggestion with an array of label strings.
     */
    public static class RawEcg {

        private String actionSuggestion;
        private String[] diagLabels;

        public String getActionSuggestion() {
            return actionSuggestion;
        }

        /**
         * Returns the stored array itself, so a caller that writes into it changes this object's
         * labels.
         */
        public String[] getDiagLabels() {
            return diagLabels;
        }

        public void setActionSuggestion(String actionSuggestion) {
            this.actionSuggestion = actionSuggestion;
        }

        /**
         * Keeps the caller's array without copying it, so later writes made by the caller show
         * through here.
         */
        public void setDiagLabels(String[] diagLabels) {
            this.diagLabels = diagLabels;
        }

        /**
         * Arrays.toString prints a null array as null and an empty one as [], separating elements
         * with a comma and space. diagLabels is printed before actionSuggestion, the reverse of
         * their field order.
         */
        @Override
        public String toString() {
            return "RawEcg{" +
                    "diagLabels=" + Arrays.toString(diagLabels) +
                    ", actionSuggestion='" + actionSuggestion + '\'' +
                    '}';
        }
    }
}
