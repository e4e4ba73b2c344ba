/*
 * Groups ChartDataSleepModel entries under one int type. The only constructor sets just type, so
 * getList returns null until setList is called, and nothing checks that type matches its entries.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class ChartDataSleepModelList implements Serializable {
    private List<ChartDataSleepModel> list;
    private int type;

    public ChartDataSleepModelList(int type) {
        this.type = type;
    }

    public List<ChartDataSleepModel> getList() {
        return list;
    }

    public int getType() {
        return type;
    }

    public void setList(List<ChartDataSleepModel> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
