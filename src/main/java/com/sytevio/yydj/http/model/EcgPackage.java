/*
 * Holds one package entry with display text, an image reference, price, use count, visibility flag
 * and sort key, all as plain fields with accessors. No sorting or filtering by sort or isShow
 * happens in this class; those values are only carried.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class EcgPackage implements Serializable {

    /**
     * Same fixed serialVersionUID approach as EcgOrder, so compatible field additions keep old
     * serialized packages readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * annuity is an Integer here, while EcgOrder holds it as Double and EcgPackagePrice as a
     * primitive double. Copying between them needs an explicit conversion and a null check.
     */
    private Integer annuity;
    private String bannerImg;
    private Long id;
    private Integer isShow;
    private Double packageAmount;
    private String packageDesc;
    private String packageName;
    private String packageSn;
    private Integer sort;
    private String subTitle;
    private Integer usesNum;

    public Integer getAnnuity() {
        return annuity;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsShow() {
        return isShow;
    }

    public Double getPackageAmount() {
        return packageAmount;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageSn() {
        return packageSn;
    }

    public Integer getSort() {
        return sort;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public Integer getUsesNum() {
        return usesNum;
    }

    public void setAnnuity(Integer annuity) {
        this.annuity = annuity;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsShow(Integer isShow) {
        this.isShow = isShow;
    }

    public void setPackageAmount(Double packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageSn(String packageSn) {
        this.packageSn = packageSn;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUsesNum(Integer usesNum) {
        this.usesNum = usesNum;
    }
}
