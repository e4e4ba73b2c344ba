/*
 * Holds one page of HealthyManagerItemModel records with the page bookkeeping current, pages, size
 * and total, plus a nested VideoUrlDTO of per-reading strings. Every member is a plain field with
 * a getter and setter. Nothing here computes pages from total and size, or checks that records
 * holds at most size entries, so these values are only as consistent as whatever fills them.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class HealthyManagerModel implements Serializable {

    /**
     * countId and maxLimit are typed as Object, so any value fits. Java serialization of this
     * object succeeds only if the values stored here are themselves Serializable.
     */
    private Object countId;
    private Integer current;
    private Object maxLimit;
    private Boolean optimizeCountSql;
    private Integer pages;
    private Boolean searchCount;
    private Integer size;
    private Integer total;
    private VideoUrlDTO videoUrl;
    /**
     * records is stored by reference, so changes made to the list after setRecords show through
     * getRecords. A null list stays null rather than becoming empty.
     */
    private List<HealthyManagerItemModel> records;

    public Object getCountId() {
        return countId;
    }

    public Integer getCurrent() {
        return current;
    }

    public Object getMaxLimit() {
        return maxLimit;
    }

    public Boolean getOptimizeCountSql() {
        return optimizeCountSql;
    }

    public Integer getPages() {
        return pages;
    }

    public List<HealthyManagerItemModel> getRecords() {
        return records;
    }

    public Boolean getSearchCount() {
        return searchCount;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public VideoUrlDTO getVideoUrl() {
        return videoUrl;
    }

    public void setCountId(Object countId) {
        this.countId = countId;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setMaxLimit(Object maxLimit) {
        this.maxLimit = maxLimit;
    }

    public void setOptimizeCountSql(Boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<HealthyManagerItemModel> records) {
        this.records = records;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setVideoUrl(VideoUrlDTO videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * VideoUrlDTO must implement Serializable on its own, because serializing the outer object
     * writes videoUrl, and a non-serializable value there would throw NotSerializableException. It
     * holds one String per reading name of HealthyManagerItemModel except bloodSugarPre.
     */
    public static class VideoUrlDTO implements Serializable {

        /**
         * Names use underscores (blood_sugar, heart_rate) where HealthyManagerItemModel uses
         * bloodSugar and heartRate. The accessors keep those underscores, so the same reading is
         * spelled two ways across the two types.
         */
        private String blood_sugar;
        private String cho;
        private String dbp;
        private String heart_rate;
        private String oxygen;
        private String sdp;
        private String temperature;
        private String tri;
        private String uri;

        public String getBlood_sugar() {
            return blood_sugar;
        }

        public String getCho() {
            return cho;
        }

        public String getDbp() {
            return dbp;
        }

        public String getHeart_rate() {
            return heart_rate;
        }

        public String getOxygen() {
            return oxygen;
        }

        public String getSdp() {
            return sdp;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTri() {
            return tri;
        }

        public String getUri() {
            return uri;
        }

        public void setBlood_sugar(String blood_sugar) {
            this.blood_sugar = blood_sugar;
        }

        public void setCho(String cho) {
            this.cho = cho;
        }

        public void setDbp(String dbp) {
            this.dbp = dbp;
        }

        public void setHeart_rate(String heart_rate) {
            this.heart_rate = heart_rate;
        }

        public void setOxygen(String oxygen) {
            this.oxygen = oxygen;
        }

        public void setSdp(String sdp) {
            this.sdp = sdp;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setTri(String tri) {
            this.tri = tri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }
    }


}
