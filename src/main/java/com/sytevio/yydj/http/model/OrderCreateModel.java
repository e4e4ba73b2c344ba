/*
 * Pairs an int isPaid value, which reads 0 until setIsPaid runs, with an OrderModel reference that
 * stays null until setOrder runs.
 */
package com.sytevio.yydj.http.model;

import java.io.Serializable;

public class OrderCreateModel implements Serializable {
    private int isPaid;
    private OrderModel order;

    public int getIsPaid() {
        return isPaid;
    }

    public OrderModel getOrder() {
        return order;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setOrder(OrderModel order) {
        this.order = order;
    }
}
