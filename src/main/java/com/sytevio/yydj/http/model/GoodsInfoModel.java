package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

/**
 * Holds one goods entry: ids and titles for category and two areas, prices, sale counts, limits,
 * sort, status and audit strings, plus a list of GoodsSpecModel entries in specList. Each getter
 * returns its field as stored and each setter overwrites it, with no checks or derived values.
 * Numeric fields are primitives, so an unset one reads as 0. Object fields such as specList and
 * attachUrls read as null until set.
 */
public class GoodsInfoModel implements Serializable {

    /**
     * Primitive int, so a missing value and an explicit 0 both read as 0 and cannot be told apart.
     */
    private int annuity;
    private int areaId1;
    private int areaId2;
    private String areaTitle1;
    private String areaTitle2;
    /**
     * The getter returns the stored list itself, not a copy, so a caller that changes it changes
     * this model.
     */
    private List<String> attachUrls;
    private int categoryId;
    private String categoryTitle;
    private int count;
    private String coverUrl;
    private String createBy;
    /**
     * Kept as raw strings; nothing here parses or checks a time format.
     */
    private String createTime;
    private String goodsDesc;
    private int goodsId;
    private String goodsName;
    /**
     * Plain int flag, not boolean; the class gives no meaning to values other than what callers
     * assign.
     */
    private int isTop;
    private int limitDayCount;
    private int limitDayMax;
    private int limitMonthMax;
    /**
     * Two independent doubles with no check between them, so price may exceed originalPrice. Being
     * binary floating point, sums can show rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double originalPrice;
    private double price;
    private int saleNum;
    /**
     * Kept apart from saleNum, and no method adds the two together.
     */
    private int saleVirtualNum;
    private int saleWay;
    private String servicePhone;
    private int sort;
    /**
     * Each GoodsSpecModel carries its own goodsId, and nothing here checks that it matches this
     * goodsId.
     */
    private List<GoodsSpecModel> specList;
    private int status;
    private String updateBy;
    private String updateTime;

    public int getAnnuity() {
        return this.annuity;
    }

    public int getAreaId1() {
        return this.areaId1;
    }

    public int getAreaId2() {
        return this.areaId2;
    }

    public String getAreaTitle1() {
        return this.areaTitle1;
    }

    public String getAreaTitle2() {
        return this.areaTitle2;
    }

    public List<String> getAttachUrls() {
        return this.attachUrls;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryTitle() {
        return this.categoryTitle;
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

    public String getGoodsDesc() {
        return this.goodsDesc;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public int getIsTop() {
        return this.isTop;
    }

    public int getLimitDayCount() {
        return this.limitDayCount;
    }

    public int getLimitDayMax() {
        return this.limitDayMax;
    }

    public int getLimitMonthMax() {
        return this.limitMonthMax;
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

    public int getSaleWay() {
        return this.saleWay;
    }

    public String getServicePhone() {
        return this.servicePhone;
    }

    public int getSort() {
        return this.sort;
    }

    /**
     * Returns the stored reference, which is null if setSpecList was never called.
     */
    public List<GoodsSpecModel> getSpecList() {
        return this.specList;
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

    public void setAreaId1(int areaId1) {
        this.areaId1 = areaId1;
    }

    public void setAreaId2(int areaId2) {
        this.areaId2 = areaId2;
    }

    public void setAreaTitle1(String areaTitle1) {
        this.areaTitle1 = areaTitle1;
    }

    public void setAreaTitle2(String areaTitle2) {
        this.areaTitle2 = areaTitle2;
    }

    public void setAttachUrls(List<String> attachUrls) {
        this.attachUrls = attachUrls;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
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

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLimitDayCount(int limitDayCount) {
        this.limitDayCount = limitDayCount;
    }

    public void setLimitDayMax(int limitDayMax) {
        this.limitDayMax = limitDayMax;
    }

    public void setLimitMonthMax(int limitMonthMax) {
        this.limitMonthMax = limitMonthMax;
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

    public void setSaleWay(int saleWay) {
        this.saleWay = saleWay;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getSpecList.
     */
    public void setSpecList(List<GoodsSpecModel> specList) {
        this.specList = specList;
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
