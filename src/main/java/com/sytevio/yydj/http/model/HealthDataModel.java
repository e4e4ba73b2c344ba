package com.sytevio.yydj.http.model;

import java.util.List;

/**
 * Describes one chart series: a type string, a yProp string and a list of ChartValuesDTO points,
 * each holding x and y values as strings plus a text description of x. Nothing here parses the
 * values, so callers must turn xValue and yValue into numbers themselves. The list is stored and
 * returned by reference.
 */
public class HealthDataModel {
    private List<ChartValuesDTO> chartValues;
    private String type;
    private String yProp;

    public static class ChartValuesDTO {
        private String xValue;
        private String xValueDescription;
        private String yValue;

        /**
         * The parameter order is xValue, yValue, xValueDescription, so the description comes last,
         * and a call that swaps the strings still compiles.
         */
        public ChartValuesDTO(String xValue, String yValue, String xValueDescription) {
            this.xValue = xValue;
            this.yValue = yValue;
            this.xValueDescription = xValueDescription;
        }

        public String getXValue() {
            return this.xValue;
        }

        public String getXValueDescription() {
            return this.xValueDescription;
        }

        public String getYValue() {
            return this.yValue;
        }

        public void setXValue(String xValue) {
            this.xValue = xValue;
        }

        public void setXValueDescription(String xValueDescription) {
            this.xValueDescription = xValueDescription;
        }

        public void setYValue(String yValue) {
            this.yValue = yValue;
        }
    }

    public List<ChartValuesDTO> getChartValues() {
        return this.chartValues;
    }

    public String getType() {
        return this.type;
    }

    /**
     * The accessors are spelled getYProp and setYProp while the field is yProp.
     */
    public String getYProp() {
        return this.yProp;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show through getChartValues.
     */
    public void setChartValues(List<ChartValuesDTO> chartValues) {
        this.chartValues = chartValues;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYProp(String yProp) {
        this.yProp = yProp;
    }
}
