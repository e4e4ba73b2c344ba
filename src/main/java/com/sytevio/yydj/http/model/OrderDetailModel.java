/*
 * Holds an OrderModel reference, a list of ExpressModel entries, an express name, code and state,
 * and two long millisecond values. Each is reached through a plain getter and setter with no logic
 * or cross-field checks.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;
import java.util.List;

public class OrderDetailModel implements Serializable {

    /**
     * autoLastMillis and autoTakeDeliveryMillis are primitive longs, so an unset value reads 0 and
     * cannot be told apart from an explicit 0.
     */
    private long autoLastMillis;
    private long autoTakeDeliveryMillis;
    private String expressCode;
    private String expressName;
    private int expressState;
    private OrderModel order;
    private List<ExpressModel> express;

    public long getAutoLastMillis() {
        return autoLastMillis;
    }

    public long getAutoTakeDeliveryMillis() {
        return autoTakeDeliveryMillis;
    }

    /**
     * getExpress returns the stored list reference itself, which is null until setExpress runs, so
     * changes made to the returned list are seen through this model.
     */
    public List<ExpressModel> getExpress() {
        return express;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public int getExpressState() {
        return expressState;
    }

    public OrderModel getOrder() {
        return order;
    }

    public void setAutoLastMillis(long autoLastMillis) {
        this.autoLastMillis = autoLastMillis;
    }

    public void setAutoTakeDeliveryMillis(long autoTakeDeliveryMillis) {
        this.autoTakeDeliveryMillis = autoTakeDeliveryMillis;
    }

    public void setExpress(List<ExpressModel> express) {
        this.express = express;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressState(int expressState) {
        this.expressState = expressState;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }
}
