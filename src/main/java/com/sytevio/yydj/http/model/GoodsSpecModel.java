/*
 * Holds one spec entry under a goods item: its specId, specName, owning goodsId, prices, counts,
 * sort, status and audit strings. Every accessor reads or writes one field with no validation.
 * Primitive fields default to 0, and string fields default to null until set.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class GoodsSpecModel implements Serializable {

    private int annuity;
    private int count;
    private String coverUrl;
    private String createBy;
    private String createTime;
    /**
     * A plain int, and nothing here ties it to the GoodsInfoModel whose specList holds this entry.
     */
    private int goodsId;
    /**
     * Doubles with no relation enforced. A price of 9.9 with an originalPrice of 5.0 is accepted
     * as is.
     */
    private double originalPrice;
    private double price;
    private int saleNum;
    private int saleVirtualNum;
    private int sort;
    private int specId;
    private String specName;
    /**
     * Defaults to 0 when never set, the same as an explicit 0.
     */
    private int status;
    private String updateBy;
    private String updateTime;

    public int getAnnuity() {
        return this.annuity;
    }

    public int getCount() {
        return this.count;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getCreateBy() {
        return this.createBy;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public double getOriginalPrice() {
        return this.originalPrice;
    }

    public double getPrice() {
        return this.price;
    }

    public int getSaleNum() {
        return this.saleNum;
    }

    public int getSaleVirtualNum() {
        return this.saleVirtualNum;
    }

    public int getSort() {
        return this.sort;
    }

    public int getSpecId() {
        return this.specId;
    }

    public String getSpecName() {
        return this.specName;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUpdateBy() {
        return this.updateBy;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setAnnuity(int annuity) {
        this.annuity = annuity;
    }

    public void setCount(int count) {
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

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public void setSaleVirtualNum(int saleVirtualNum) {
        this.saleVirtualNum = saleVirtualNum;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
