package com.sytevio.yydj.http.model;

import java.util.List;

/**
 * Unlike most models in this package, neither this class nor ChartValuesDTO implements
 * Serializable. Java serialization of them throws NotSerializableException.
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
         * Arguments run x value, y value, then description, which is not the field order. All
         * three are String, so a swap compiles silently. Values stay as text, and nothing here
         * parses them as numbers.
         */
        public ChartValuesDTO(String str, String str2, String str3) {
            this.xValue = str;
            this.yValue = str2;
            this.xValueDescription = str3;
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

        public void setXValue(String str) {
            this.xValue = str;
        }

        public void setXValueDescription(String str) {
            this.xValueDescription = str;
        }

        public void setYValue(String str) {
            this.yValue = str;
        }
    }

    public List<ChartValuesDTO> getChartValues() {
        return this.chartValues;
    }

    public String getType() {
        return this.type;
    }

    public String getYProp() {
        return this.yProp;
    }

    public void setChartValues(List<ChartValuesDTO> list) {
        this.chartValues = list;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setYProp(String str) {
        this.yProp = str;
    }
}
