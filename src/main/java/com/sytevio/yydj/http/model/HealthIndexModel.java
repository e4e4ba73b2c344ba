package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * Gathers the exception items and two proportion records into one object. It reuses
 * HealthHistoryErrModel.HealthHistoryErrItem for exceptionList and
 * HealthHistoryModel.HealthHistoryItem for lastProportion and nowProportion, so changes to those
 * nested classes change this model too. Accessors store and return references directly.
 */
public class HealthIndexModel implements Serializable {
    private List<HealthHistoryErrModel.HealthHistoryErrItem> exceptionList;
    private HealthHistoryModel.HealthHistoryItem lastProportion;
    private HealthHistoryModel.HealthHistoryItem nowProportion;

    /**
     * Returns the stored list, which is null until setExceptionList is called.
     */
    public List<HealthHistoryErrModel.HealthHistoryErrItem> getExceptionList() {
        return this.exceptionList;
    }

    public HealthHistoryModel.HealthHistoryItem getLastProportion() {
        return this.lastProportion;
    }

    public HealthHistoryModel.HealthHistoryItem getNowProportion() {
        return this.nowProportion;
    }

    public void setExceptionList(List<HealthHistoryErrModel.HealthHistoryErrItem> exceptionList) {
        this.exceptionList = exceptionList;
    }

    /**
     * Keeps the given item by reference; setNowProportion does the same for the now record.
     */
    public void setLastProportion(HealthHistoryModel.HealthHistoryItem healthHistoryItem) {
        this.lastProportion = healthHistoryItem;
    }

    public void setNowProportion(HealthHistoryModel.HealthHistoryItem healthHistoryItem) {
        this.nowProportion = healthHistoryItem;
    }
}
