/*
 * Carries the fields of a payment submission as a mutable bean whose accessors only store and
 * return values. Unlike its neighbours it does not implement Serializable, and since every field
 * is a reference type, each one starts as null.
 */
package com.sytevio.yydj.http.model;

public class PaySubmitModel {
    private String channel;//支付渠道
    /**
     * orderId is an Integer rather than an int, so it can be null. Unboxing a null into an int, as
     * when passing it to OrderModel.setOrderId, throws NullPointerException.
     */
    private Integer orderId;
    private String orderSn;
    private String payWay;//支付方式  1-年金 2-现金 3-直接付款
    private String result;
    private String scence;//支付场景
    private String subject;//订单标题
    /**
     * The amount is text, so arithmetic on it needs parsing first, for example new
     * BigDecimal("12.50"). A null or non-numeric value makes that parsing throw.
     */
    private String totalAmount;//总金额

    public String getChannel() { return channel; }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getResult() {
        return result;
    }

    public String getScence() {
        return scence;
    }

    public String getSubject() {
        return subject;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setChannel(String channel) { this.channel = channel; }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setScence(String scence) {
        this.scence = scence;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
