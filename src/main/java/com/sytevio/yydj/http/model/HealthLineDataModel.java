package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of DataListDTO entries, each pairing a date string with a Float healthMax and
 * healthMin. Accessors pass references through unchanged. Nothing checks that healthMin is at most
 * healthMax or parses the date.
 */
public class HealthLineDataModel implements Serializable {
    private List<DataListDTO> dataList;

    public static class DataListDTO {
        private String date;
        /**
         * Float wrappers, so missing bounds are null, and unboxing them to float throws
         * NullPointerException.
         */
        private Float healthMax;
        private Float healthMin;

        public String getDate() {
            return this.date;
        }

        public Float getHealthMax() {
            return this.healthMax;
        }

        public Float getHealthMin() {
            return this.healthMin;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHealthMax(Float healthMax) {
            this.healthMax = healthMax;
        }

        public void setHealthMin(Float healthMin) {
            this.healthMin = healthMin;
        }
    }

    /**
     * Returns the stored list itself, and null until setDataList is called.
     */
    public List<DataListDTO> getDataList() {
        return this.dataList;
    }

    public void setDataList(List<DataListDTO> dataList) {
        this.dataList = dataList;
    }
}
