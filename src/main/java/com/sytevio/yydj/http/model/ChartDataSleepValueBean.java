/*
 * Stores two strings, but the accessor pair named data reads and writes the field named type. So
 * getData returns whatever the constructor's first argument or the last setData call stored.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class ChartDataSleepValueBean implements Serializable {
    private String type;
    private String time;

    public ChartDataSleepValueBean(String data, String time) {
        this.type = data;
        this.time = time;
    }

    public String getData() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public void setData(String data) {
        this.type = data;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
