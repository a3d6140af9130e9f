/*
 * Wraps one order number as the request's only field.
 */
package com.lb.recordIdentify.bean.request;

/**
 * Body of findOrder.
 */
public class FindOrderRequest {

    public String order_no;

    public FindOrderRequest(String order_no) {
        this.order_no = order_no;
    }
}
