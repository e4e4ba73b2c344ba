/*
 * Pairs a data string with a time string and an isShow switch. The two-argument constructor leaves
 * isShow at false, the Java default, while the three-argument one sets all three fields.
 * Afterwards isShow() reads the switch and setShow(boolean) changes it.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class ChartDataNewValueBean implements Serializable {
    private String data;
    private String time;
    private boolean isShow;

    public ChartDataNewValueBean(String data, String time) {
        this.data = data;
        this.time = time;
    }

    public String getData() {
        return data;
    }

    public String getTime() {
        return time;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public ChartDataNewValueBean(String data, String time, boolean isShow) {
        this.data = data;
        this.time = time;
        this.isShow = isShow;
    }
}
