/*
 * Stores one chart entry as public fields: x and y, a date string and a businessType. The
 * constructors put their third argument into date, and businessType stays 0 unless the
 * four-argument constructor supplies it.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class ChartDataModel implements Serializable {
    public float x;
    public float y;
    public String date;
    public int businessType = 0;

    public ChartDataModel(float x, float y, String value) {
        this.x = x;
        this.y = y;
        this.date = value;
    }

    public ChartDataModel(float x, float y, String value, int businessType) {
        this.x = x;
        this.y = y;
        this.date = value;
        this.businessType = businessType;
    }
}
