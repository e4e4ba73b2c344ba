/*
 * Holds one goods specification: ids, name, cover URL, original and current price, counts, sort
 * order, status, and created and updated stamps. Every numeric field is a primitive long or
 * double, so a field never set reads as 0 rather than null. The class has plain accessors only.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class AnnuityGoodsSpecModel implements Serializable {

    /**
     * A primitive long, so a missing value and a real 0 look the same to callers.
     */
    private long annuity;
    /**
     * Kept apart from saleNum and saleVirtualNum; no code here adds or compares them.
     */
    private long count;
    private String coverUrl;
    private String createBy;
    private String createTime;
    private long goodsId;
    /**
     * originalPrice and price are binary doubles, so decimal amounts are approximate. For example,
     * 0.1 + 0.2 evaluates to 0.30000000000000004, so totals shown to users need rounding.
     */
    private double originalPrice;
    private double price;
    /**
     * saleNum and saleVirtualNum are separate counts. Any combined figure has to be computed by
     * the caller, for example 10 + 5 = 15.
     */
    private long saleNum;
    private long saleVirtualNum;
    /**
     * Only a stored number; no sorting happens in this class.
     */
    private long sort;
    private long specId;
    private String specName;
    /**
     * A long with no range check, so any value, including negatives, is accepted.
     */
    private long status;
    private String updateBy;
    private String updateTime;

    public long getAnnuity() {
        return annuity;
    }

    public long getCount() {
        return count;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getPrice() {
        return price;
    }

    public long getSaleNum() {
        return saleNum;
    }

    public long getSaleVirtualNum() {
        return saleVirtualNum;
    }

    public long getSort() {
        return sort;
    }

    public long getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public long getStatus() {
        return status;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAnnuity(long annuity) {
        this.annuity = annuity;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSaleNum(long saleNum) {
        this.saleNum = saleNum;
    }

    public void setSaleVirtualNum(long saleVirtualNum) {
        this.saleVirtualNum = saleVirtualNum;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public void setSpecId(long specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
