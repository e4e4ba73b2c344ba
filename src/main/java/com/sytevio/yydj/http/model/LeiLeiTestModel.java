/*
 * Wraps a list of DataDetailEcgModel records. The field has package access, so classes in this
 * package can read or replace it without the accessors.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class LeiLeiTestModel implements Serializable {
    List<DataDetailEcgModel> records;

    public List<DataDetailEcgModel> getRecords() {
        return records;
    }

    public void setRecords(List<DataDetailEcgModel> records) {
        this.records = records;
    }
}
