/*
 * Describes one sleep segment with an Integer status, start and end times as strings, and int
 * startX and endX positions, plus accessors and a short toString.
 */
package com.sytevio.yydj.bean;

import java.io.Serializable;

public class ReSleepItemBean implements Serializable {
    private Integer status;
    private String startTime;
    private String endTime;
    /**
     * Primitive ints, so unset positions read 0 rather than null.
     */
    private int startX;
    private int endX;

    public String getEndTime() {
        return endTime;
    }

    public int getEndX() {
        return endX;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStartX() {
        return startX;
    }

    public Integer getStatus() {
        return status;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStartX(int startX) {
        this.startX = startX;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Prints status and the two times unquoted after a "ReSleepVo{" prefix; startX and endX are
     * left out.
     */
    @Override
    public String toString() {
        return "ReSleepVo{" +
                "status=" + status +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
