package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * Holds one chart point as public float x and y plus a nested record of type, label and time. All
 * fields are public and set only through the constructors, and the nested record is shared by
 * reference, not copied.
 */
public class HealthChartDataModel implements Serializable {
    public HealthChartDataChild date;

    public float x;

    public float y;

    public static class HealthChartDataChild implements Serializable {

        public String label;

        public String time;

        public int type;

        /**
         * The arguments come as type, label, time, which is not the order the fields are assigned.
         * Swapping the two string arguments at a call site compiles without error.
         */
        public HealthChartDataChild(int type, String label, String time) {
            this.type = type;
            this.time = time;
            this.label = label;
        }
    }

    public HealthChartDataModel(float x, float y, HealthChartDataChild date) {
        this.x = x;
        this.y = y;
        this.date = date;
    }
}
