/*
 * Carries one order record as a mutable bean. Every field is private and is reached only through
 * its own getter and setter, and no method reads or changes any other field, so values never
 * depend on each other and the order of setter calls does not matter. No constructor is declared,
 * so a new instance starts with 0 in each int, 0.0 in each double and null in each String. It
 * implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape; adding, removing or retyping a field changes it, and instances serialized earlier
 * then fail to deserialize.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

/**
 * 订单状态 1-待付款、2-待发货、3-待收货、4-待评价、5-售后、6-完成、7-取消
 */
public class OrderModel implements Serializable {

    /**
     * The ids here are primitive int, so an id that was never supplied reads as 0, never as null.
     */
    private int addId;//收获地址Id
    private int buyNum;//购买数量
    private int buyerId;//购买人id
    private int expressId;//快递公司Id
    private int goodsId;//商品Id
    private int specId;//规格Id
    /**
     * Any int is accepted, and only 0 and 1 carry the listed meanings; the default 0 falls on the
     * first of them.
     */
    private int isDel;//是否删除 0-未删除 1-已删除
    /**
     * The default 0 lies outside the listed 1 to 7 range, so an order whose status was never set
     * reports 0, not 1.
     */
    private int orderStatus;//1-待付款、2-待发货、3-待收货、4-待评价、5-售后、6-完成、7-取消
    /**
     * This also defaults to 0, which is none of the three listed ways.
     */
    private int saleWay;//售出方式 1-线上自购或授权第三方 2-线上线下 3-线上其它

    /**
     * These two prices and price below are doubles, held in binary floating point. A decimal
     * amount such as 0.1 is stored only approximately, so sums of several amounts can differ from
     * exact decimal results in the last places.
     */
    private double orderPrice;
    private double payPrice;
    private double price;//购买价格

    /**
     * Annuity amounts are int here, while OrderReadyModel keeps payAnnuity as a long. Passing that
     * long to setPayAnnuity needs a cast, which keeps only the low 32 bits of any value beyond the
     * int range.
     */
    private int payAnnuity;//支付年金
    /**
     * This is stored as an int, whereas PaySubmitModel carries the same 1 to 3 codes as a String,
     * so moving a value between them needs a conversion such as String.valueOf(2) giving "2".
     */
    private int payWay;//支付方式 1-年金 2-现金 3-直接付款
    private int annuity;//使用年金
    
    private int orderId;//订单Id
    private int orderAnnuity;//下单时年金价格
    
    /**
     * All time fields here are plain Strings that nothing parses or checks, so their format is
     * whatever the setter was given. Comparing two of them as strings orders them by characters,
     * not by time.
     */
    private String cancelTime;
    private int returnAnnuity;//退还年金
    private String servicePhone;//客服电话
    private String sendTime;//发货时间
    private String payTime;//支付时间
    private String orderSn;//订单号

    private String phone;//买家手机号码
    /**
     * Like the other money fields, this is stored as given, with no rounding or sign check.
     */
    private double returnPrice;//退款价格

    private String goodsName;
    private String updateTime;

    private String addAddress;
    private String createBy;//创建人
    private String updateBy;//修改人
    private String addMobile;//电话号码
    private String addName;
    private String expressCode;
    private String areaTitleFormat;//地区格式化
    private String specName;
    private String paySn;
    private String notes;
    private String takeTime;//收货时间
    private String closeTime;//关单时间

    private String coverUrl;
    private String createTime;


    /**
     * Each getter returns the stored value or reference directly, so a String getter returns null
     * until its setter has been given a value.
     */
    public String getAddAddress() {
        return addAddress;
    }

    public void setAddAddress(String addAddress) {
        this.addAddress = addAddress;
    }

    public int getAddId() {
        return addId;
    }


    public void setAddId(int addId) {
        this.addId = addId;
    }




    public String getAddMobile() {
        return addMobile;
    }

    public void setAddMobile(String addMobile) {
        this.addMobile = addMobile;
    }

    public String getAddName() {
        return addName;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public int getAnnuity() {
        return annuity;
    }

    public void setAnnuity(int annuity) {
        this.annuity = annuity;
    }

    public String getAreaTitleFormat() {
        return areaTitleFormat;
    }

    public void setAreaTitleFormat(String areaTitleFormat) {
        this.areaTitleFormat = areaTitleFormat;
    }
    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getOrderAnnuity() {
        return orderAnnuity;
    }

    public void setOrderAnnuity(int orderAnnuity) {
        this.orderAnnuity = orderAnnuity;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(double orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * The code is stored without a check, so a value such as 8 or -1 is kept and later read back
     * unchanged.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayAnnuity() {
        return payAnnuity;
    }

    public void setPayAnnuity(int payAnnuity) {
        this.payAnnuity = payAnnuity;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getReturnAnnuity() {
        return returnAnnuity;
    }

    public void setReturnAnnuity(int returnAnnuity) {
        this.returnAnnuity = returnAnnuity;
    }

    public double getReturnPrice() {
        return returnPrice;
    }

    public void setReturnPrice(double returnPrice) {
        this.returnPrice = returnPrice;
    }

    public int getSaleWay() {
        return saleWay;
    }

    public void setSaleWay(int saleWay) {
        this.saleWay = saleWay;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
