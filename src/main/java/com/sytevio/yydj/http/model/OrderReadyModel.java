/*
 * Groups the goods, its spec, a default address, a quantity and two amounts in one mutable
 * Serializable bean whose accessors only store and return values. The object fields stay null
 * until they are set. Serializing a filled instance succeeds only if GoodsInfoModel,
 * AnnuityGoodsSpecModel and AddressModel are serializable themselves.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class OrderReadyModel implements Serializable {

    private GoodsInfoModel annuityGoods;
    private AnnuityGoodsSpecModel annuityGoodsSpec;
    /**
     * buyNum and payAnnuity are long here but int in OrderModel, so narrowing them there drops the
     * high bits of values beyond the int range.
     */
    private long buyNum;
    private AddressModel defaultAddress;
    private long payAnnuity;
    private double payPrice;

    public GoodsInfoModel getAnnuityGoods() {
        return annuityGoods;
    }

    public AnnuityGoodsSpecModel getAnnuityGoodsSpec() {
        return annuityGoodsSpec;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public AddressModel getDefaultAddress() {
        return defaultAddress;
    }

    public long getPayAnnuity() {
        return payAnnuity;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setAnnuityGoods(GoodsInfoModel annuityGoods) {
        this.annuityGoods = annuityGoods;
    }

    public void setAnnuityGoodsSpec(AnnuityGoodsSpecModel annuityGoodsSpec) {
        this.annuityGoodsSpec = annuityGoodsSpec;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public void setDefaultAddress(AddressModel defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setPayAnnuity(long payAnnuity) {
        this.payAnnuity = payAnnuity;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }
}
