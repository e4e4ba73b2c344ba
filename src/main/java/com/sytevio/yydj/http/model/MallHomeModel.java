/*
 * Holds the mall home data: an annuityCount plus banner, category and goods lists, as a
 * serializable bean.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class MallHomeModel implements Serializable {

    /**
     * annuityCount is a primitive double, so it is 0.0 when unset, while each list stays null
     * until set.
     */
    private double annuityCount;
    private List<AdModel> banner;
    private List<MallCategoryModel> categoryList;
    private List<GoodsInfoModel> goodsList;

    public double getAnnuityCount() {
        return annuityCount;
    }

    public List<AdModel> getBanner() {
        return banner;
    }

    public List<MallCategoryModel> getCategoryList() {
        return categoryList;
    }

    public List<GoodsInfoModel> getGoodsList() {
        return goodsList;
    }

    public void setAnnuityCount(double annuityCount) {
        this.annuityCount = annuityCount;
    }

    /**
     * Each setter keeps the caller's list itself, so later changes to that list are visible
     * through the getters.
     */
    public void setBanner(List<AdModel> banner) {
        this.banner = banner;
    }

    public void setCategoryList(List<MallCategoryModel> categoryList) {
        this.categoryList = categoryList;
    }

    public void setGoodsList(List<GoodsInfoModel> goodsList) {
        this.goodsList = goodsList;
    }




}
