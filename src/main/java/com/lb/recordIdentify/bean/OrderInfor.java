package com.lb.recordIdentify.bean;

/**
 * An order as findOrder returns it once paid.
 */
public class OrderInfor {

    public String pay_type;
    public String order_no;
    public String vip_name;
    public String vip_level;
    public String vip_start;
    public String vip_end;
    public double order_price;
}
