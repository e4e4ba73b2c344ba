/*
 * Holds one chart entry as private fields with accessors: x and y, a businessType defaulting to 0,
 * and a ChartDataNewValueBean carrying the entry's data and time strings. The three-argument
 * constructor leaves businessType at 0. The four-argument one sets it, and takes businessType
 * before data in its argument list.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class ChartDataNewModel implements Serializable {
    private float x;
    private float y;
    private int businessType = 0;
    private ChartDataNewValueBean data;

    public int getBusinessType() {
        return businessType;
    }

    public ChartDataNewValueBean getData() {
        return data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setData(ChartDataNewValueBean data) {
        this.data = data;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public ChartDataNewModel(float x, float y, ChartDataNewValueBean data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public ChartDataNewModel(float x, float y, int businessType, ChartDataNewValueBean data) {
        this.x = x;
        this.y = y;
        this.data = data;
        this.businessType = businessType;
    }
}
