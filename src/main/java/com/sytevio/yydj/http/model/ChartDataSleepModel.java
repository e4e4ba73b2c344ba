/*
 * Holds one chart entry: x and y plus a ChartDataNewValueBean, all set together by the only
 * constructor and changeable later through setters. Unlike ChartDataNewModel it has no
 * businessType; a type is kept on the enclosing ChartDataSleepModelList instead.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class ChartDataSleepModel implements Serializable {
    private float x;
    private float y;
    private ChartDataNewValueBean data;

    public ChartDataSleepModel(float x, float y, ChartDataNewValueBean data) {
        this.x = x;
        this.y = y;
        this.data = data;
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

    public void setData(ChartDataNewValueBean data) {
        this.data = data;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
