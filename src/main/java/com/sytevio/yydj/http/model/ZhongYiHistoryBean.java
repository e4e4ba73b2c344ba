/*
 * Wraps a list of RecordsBean entries, each holding a gendate string, a heart string and an int
 * id.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class ZhongYiHistoryBean implements Serializable {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Non-static inner class, so each RecordsBean holds a reference to an enclosing
     * ZhongYiHistoryBean, needs one to be created, and serializing it also serializes that outer
     * object.
     */
    public class RecordsBean implements Serializable {

        private String gendate;
        private String heart;
        private int id;

        public String getGendate() {
            return gendate;
        }

        public String getHeart() {
            return heart;
        }

        public int getId() {
            return id;
        }

        public void setGendate(String gendate) {
            this.gendate = gendate;
        }

        public void setHeart(String heart) {
            this.heart = heart;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
