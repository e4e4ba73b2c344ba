package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds two lists, last and now, of HealthHistoryErrItem records. Each item carries a title, type,
 * url, an exceptionNum count, a sum and a list of HealthHistoryErrItemChild measurements. Each
 * child has a measureResult, measureTime, num and referenceRange. All accessors store or return
 * references directly, and no method computes or checks the counts. HealthIndexModel reuses
 * HealthHistoryErrItem for its exceptionList.
 */
public class HealthHistoryErrModel implements Serializable {
    private List<HealthHistoryErrItem> last;
    private List<HealthHistoryErrItem> now;

    public static class HealthHistoryErrItem implements Serializable {
        /**
         * Stored as given, and nothing checks it against sum or against the size of list.
         */
        private Integer exceptionNum;
        private List<HealthHistoryErrItemChild> list;
        private Integer sum;
        private String title;
        private String type;
        /**
         * Kept as a raw string; nothing here checks its format.
         */
        private String url;

        public Integer getExceptionNum() {
            return this.exceptionNum;
        }

        public List<HealthHistoryErrItemChild> getList() {
            return this.list;
        }

        public Integer getSum() {
            return this.sum;
        }

        public String getTitle() {
            return this.title;
        }

        public String getType() {
            return this.type;
        }

        public String getUrl() {
            return this.url;
        }

        public void setExceptionNum(Integer exceptionNum) {
            this.exceptionNum = exceptionNum;
        }

        public void setList(List<HealthHistoryErrItemChild> list) {
            this.list = list;
        }

        public void setSum(Integer sum) {
            this.sum = sum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class HealthHistoryErrItemChild implements Serializable {
        /**
         * A Double wrapper, so it is null when absent. Unboxing it, for example in a comparison
         * with a double, then throws NullPointerException.
         */
        private Double measureResult;
        private String measureTime;
        private Integer num;
        /**
         * Held as an unparsed string, so comparing measureResult against it needs parsing by the
         * caller.
         */
        private String referenceRange;

        public Double getMeasureResult() {
            return this.measureResult;
        }

        public String getMeasureTime() {
            return this.measureTime;
        }

        public Integer getNum() {
            return this.num;
        }

        public String getReferenceRange() {
            return this.referenceRange;
        }

        public void setMeasureResult(Double measureResult) {
            this.measureResult = measureResult;
        }

        public void setMeasureTime(String measureTime) {
            this.measureTime = measureTime;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setReferenceRange(String referenceRange) {
            this.referenceRange = referenceRange;
        }
    }

    /**
     * Returns the stored list, which is null until setLast is called; getNow behaves the same way.
     */
    public List<HealthHistoryErrItem> getLast() {
        return this.last;
    }

    public List<HealthHistoryErrItem> getNow() {
        return this.now;
    }

    public void setLast(List<HealthHistoryErrItem> last) {
        this.last = last;
    }

    public void setNow(List<HealthHistoryErrItem> now) {
        this.now = now;
    }
}
