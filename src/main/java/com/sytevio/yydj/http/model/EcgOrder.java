/*
 * Holds one order record as plain fields with accessors and no logic: amounts as boxed Doubles,
 * ids as boxed Longs, status and payment way as boxed Bytes, and times both as strings and as a
 * Long timestamp. Nothing here ties createTime to createTimestamp, or actualAmount to
 * packageAmount and annuity; whatever the setters receive is stored unchanged.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class EcgOrder implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized orders readable after compatible
     * changes such as adding a field. Changing this value makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Money values are Double, so binary rounding applies; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. Display needs explicit rounding.
     */
    private Double actualAmount;
    private Double annuity;
    private String buyerId;
    private String createTime;
    private Long createTimestamp;
    private Long id;
    private Long memberId;
    private String orderSn;
    /**
     * Byte holds only -128 to 127, so a code outside that range cannot be stored here. A null Byte
     * throws NullPointerException when unboxed.
     */
    private Byte orderStatus;
    private Double packageAmount;
    private String packageName;
    private String packageSn;
    private String payCode;
    private String payTime;
    private Byte payWay;
    private String updateTime;
    /**
     * Null when not set, which is distinct from 0.
     */
    private Integer usesNum;

    public Double getActualAmount() {
        return actualAmount;
    }

    public Double getAnnuity() {
        return annuity;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getCreateTimestamp() {
        return createTimestamp;
    }

    public Long getId() {
        return id;
    }

    public Long getMemberId() {
        return memberId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public Double getPackageAmount() {
        return packageAmount;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageSn() {
        return packageSn;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayTime() {
        return payTime;
    }

    public Byte getPayWay() {
        return payWay;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUsesNum() {
        return usesNum;
    }

    public void setActualAmount(Double actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAnnuity(Double annuity) {
        this.annuity = annuity;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimestamp(Long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPackageAmount(Double packageAmount) {
        this.packageAmount = packageAmount;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageSn(String packageSn) {
        this.packageSn = packageSn;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayWay(Byte payWay) {
        this.payWay = payWay;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUsesNum(Integer usesNum) {
        this.usesNum = usesNum;
    }
}
