/*
 * Holds an annuity list response: the current balance as a Double, a list of AnnuityDetailModel
 * entries and a tips string. Each value is set and read through plain accessors with no checks, so
 * unset values read as null.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class AnnuityListModel implements Serializable{
    private Double annuity;// 现有牛豆
    private List<AnnuityDetailModel> dataList;// 列表
    private String tips;// 说明

    public Double getAnnuity() {
        return annuity;
    }

    public List<AnnuityDetailModel> getDataList() {
        return dataList;
    }

    public String getTips() {
        return tips;
    }

    public void setAnnuity(Double annuity) {
        this.annuity = annuity;
    }

    public void setDataList(List<AnnuityDetailModel> dataList) {
        this.dataList = dataList;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
