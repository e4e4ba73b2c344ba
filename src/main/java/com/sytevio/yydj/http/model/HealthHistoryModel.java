package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs two HealthHistoryItem records, last and now. Each record holds four Float lists (health,
 * poor, subHealth, unknow), one Float percentage per list and a message. Every accessor reads or
 * writes one field by reference, with no computed values. No code requires the four percentages to
 * add up to 100 or ties them to list sizes. HealthIndexModel reuses HealthHistoryItem for its
 * lastProportion and nowProportion.
 */
public class HealthHistoryModel implements Serializable {
    private HealthHistoryItem last;
    private HealthHistoryItem now;

    public static class HealthHistoryItem implements Serializable {
        private List<Float> healthList;
        /**
         * Float wrappers, so an absent percentage is null and unboxing it to float throws
         * NullPointerException.
         */
        private Float healthRationPercent;
        private String message;
        private List<Float> poorList;
        private Float poorRationPercent;
        /**
         * Read and written through getSubList and setSubList, not subHealthList-named accessors.
         * Anything that pairs accessor names with field names sees "subList" here.
         */
        private List<Float> subHealthList;
        private Float subHealthRationPercent;
        private List<Float> unknowList;
        private Float unknowRationPercent;

        public List<Float> getHealthList() {
            return this.healthList;
        }

        public Float getHealthRationPercent() {
            return this.healthRationPercent;
        }

        public String getMessage() {
            return this.message;
        }

        public List<Float> getPoorList() {
            return this.poorList;
        }

        public Float getPoorRationPercent() {
            return this.poorRationPercent;
        }

        public Float getSubHealthRationPercent() {
            return this.subHealthRationPercent;
        }

        /**
         * Returns the subHealthList field itself, and null if it was never set.
         */
        public List<Float> getSubList() {
            return this.subHealthList;
        }

        public List<Float> getUnknowList() {
            return this.unknowList;
        }

        public Float getUnknowRationPercent() {
            return this.unknowRationPercent;
        }

        public void setHealthList(List<Float> healthList) {
            this.healthList = healthList;
        }

        public void setHealthRationPercent(Float healthRationPercent) {
            this.healthRationPercent = healthRationPercent;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setPoorList(List<Float> poorList) {
            this.poorList = poorList;
        }

        public void setPoorRationPercent(Float poorRationPercent) {
            this.poorRationPercent = poorRationPercent;
        }

        public void setSubHealthRationPercent(Float subHealthRationPercent) {
            this.subHealthRationPercent = subHealthRationPercent;
        }

        /**
         * Stores the argument into subHealthList, the same field that getSubList returns.
         */
        public void setSubList(List<Float> subHealthList) {
            this.subHealthList = subHealthList;
        }

        public void setUnknowList(List<Float> unknowList) {
            this.unknowList = unknowList;
        }

        public void setUnknowRationPercent(Float unknowRationPercent) {
            this.unknowRationPercent = unknowRationPercent;
        }
    }

    public HealthHistoryItem getLast() {
        return this.last;
    }

    public HealthHistoryItem getNow() {
        return this.now;
    }

    /**
     * Keeps the given item by reference, so changes made to it afterwards show through getLast.
     */
    public void setLast(HealthHistoryItem healthHistoryItem) {
        this.last = healthHistoryItem;
    }

    public void setNow(HealthHistoryItem healthHistoryItem) {
        this.now = healthHistoryItem;
    }
}
