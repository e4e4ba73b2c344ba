/*
 * Wraps a records list of CommVideoInfoModel entries. getRecords returns null until setRecords is
 * called or the field is filled in some other way.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class CircleResultModel implements Serializable {
    private List<CommVideoInfoModel> records;

    public List<CommVideoInfoModel> getRecords() {
        return records;
    }

    public void setRecords(List<CommVideoInfoModel> records) {
        this.records = records;
    }
}
