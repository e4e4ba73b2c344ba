/*
 * Holds one sleep summary as a serializable bean. It stores a type and description for overall
 * sleep time and for the deep and light shares, the sleep, deep, light and awake durations as
 * strings, and the deep, light and awake shares as floats. Nothing is computed here; toString
 * formats the stored fields.
 */
package com.sytevio.yydj.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, changing the field set makes previously serialized instances
 * incompatible.
 */
public class ReSleepBean implements Serializable {
    /**
     * The type fields are Integer and read null when unset, but the three percent fields are
     * primitive floats that default to 0.0, so an unset share cannot be told from a real zero.
     */
    private Integer sleepTimeType;
    private String sleepTimeDesc;
    private Integer deepSleepPercentType;
    private String deepSleepPercentDesc;
    private Integer lightSleepPercentType;
    private String lightSleepPercentDesc;
    /**
     * Durations are kept as strings with no parsing or validation, so their format is whatever the
     * caller supplied.
     */
    private String deepSleepTime;
    private String lightSleepTime;
    private String awakeTime;
    private String sleepTime;
    /**
     * Nothing ties the three shares together; values such as 30.0, 50.0 and 19.0 are stored as set
     * even though they do not add up to 100.
     */
    private float deepSleepPercent;
    private float lightSleepPercent;
    private float awakePercent;

    public float getAwakePercent() {
        return awakePercent;
    }

    public String getAwakeTime() {
        return awakeTime;
    }

    public float getDeepSleepPercent() {
        return deepSleepPercent;
    }

    public String getDeepSleepPercentDesc() {
        return deepSleepPercentDesc;
    }

    public Integer getDeepSleepPercentType() {
        return deepSleepPercentType;
    }

    public String getDeepSleepTime() {
        return deepSleepTime;
    }

    public float getLightSleepPercent() {
        return lightSleepPercent;
    }

    public String getLightSleepPercentDesc() {
        return lightSleepPercentDesc;
    }

    public Integer getLightSleepPercentType() {
        return lightSleepPercentType;
    }

    public String getLightSleepTime() {
        return lightSleepTime;
    }

    public String getSleepTime() {
        return sleepTime;
    }

    public String getSleepTimeDesc() {
        return sleepTimeDesc;
    }

    public Integer getSleepTimeType() {
        return sleepTimeType;
    }

    public void setAwakePercent(float awakePercent) {
        this.awakePercent = awakePercent;
    }

    public void setAwakeTime(String awakeTime) {
        this.awakeTime = awakeTime;
    }

    public void setDeepSleepPercent(float deepSleepPercent) {
        this.deepSleepPercent = deepSleepPercent;
    }

    public void setDeepSleepPercentDesc(String deepSleepPercentDesc) {
        this.deepSleepPercentDesc = deepSleepPercentDesc;
    }

    public void setDeepSleepPercentType(Integer deepSleepPercentType) {
        this.deepSleepPercentType = deepSleepPercentType;
    }

    public void setDeepSleepTime(String deepSleepTime) {
        this.deepSleepTime = deepSleepTime;
    }

    public void setLightSleepPercent(float lightSleepPercent) {
        this.lightSleepPercent = lightSleepPercent;
    }

    public void setLightSleepPercentDesc(String lightSleepPercentDesc) {
        this.lightSleepPercentDesc = lightSleepPercentDesc;
    }

    public void setLightSleepPercentType(Integer lightSleepPercentType) {
        this.lightSleepPercentType = lightSleepPercentType;
    }

    public void setLightSleepTime(String lightSleepTime) {
        this.lightSleepTime = lightSleepTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setSleepTimeDesc(String sleepTimeDesc) {
        this.sleepTimeDesc = sleepTimeDesc;
    }

    public void setSleepTimeType(Integer sleepTimeType) {
        this.sleepTimeType = sleepTimeType;
    }


    /**
     * Output begins with "ReSleepVo{"; string fields are wrapped in single quotes, so a null
     * prints as 'null', and floats use Float.toString, so an unset share prints as 0.0.
     */
    @Override
    public String toString() {
        return "ReSleepVo{" +
                "deepSleepTimeType=" + sleepTimeType +
                ", deepSleepTimeDesc='" + sleepTimeDesc + '\'' +
                ", deepSleepPercentType=" + deepSleepPercentType +
                ", deepSleepPercentDesc='" + deepSleepPercentDesc + '\'' +
                ", lightSleepPercentType=" + lightSleepPercentType +
                ", lightSleepPercentDesc='" + lightSleepPercentDesc + '\'' +
                ", deepSleepTime='" + deepSleepTime + '\'' +
                ", lightSleepTime='" + lightSleepTime + '\'' +
                ", awakeTime='" + awakeTime + '\'' +
                ", deepSleepPercent=" + deepSleepPercent +
                ", lightSleepPercent=" + lightSleepPercent +
                ", awakePercent=" + awakePercent +
                '}';
    }
}
