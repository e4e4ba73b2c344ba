/*
 * Bundles three AreaModel values with a list of SalesOutletsModel entries in a Serializable bean
 * whose accessors only store and return values.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class SalesOutletsListModel implements Serializable {
    private AreaModel area1;
    private AreaModel area2;
    private AreaModel area3;
    /**
     * The list starts as null, not empty, so iterating getList() before setList throws
     * NullPointerException. The setter keeps the caller's list reference rather than a copy.
     */
    private List<SalesOutletsModel> list;

    public AreaModel getArea1() {
        return area1;
    }

    public AreaModel getArea2() {
        return area2;
    }

    public AreaModel getArea3() {
        return area3;
    }

    public List<SalesOutletsModel> getList() {
        return list;
    }

    public void setArea1(AreaModel area1) {
        this.area1 = area1;
    }

    public void setArea2(AreaModel area2) {
        this.area2 = area2;
    }

    public void setArea3(AreaModel area3) {
        this.area3 = area3;
    }

    public void setList(List<SalesOutletsModel> list) {
        this.list = list;
    }
}
