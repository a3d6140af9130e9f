/*
 * Holds one price package as the server sends it, with public fields and getters that return them
 * unchanged; nothing here parses or checks the values.
 */
package com.lb.recordIdentify.app.pay.plan;

/**
 * One price package of a VIP plan (plan_info's price_config). Prices are whole-number strings.
 */
public class PricePackage {
    /**
     * This is the only numeric field, and every price and text next to it stays a string, so code
     * that compares or adds prices has to parse them first.
     */
    public int level;
    public String name;
    public String price;
    public String coupon_price;
    public String original_price;
    public String price_slogan;
    public String coupon_price_slogan;
    public String c_text;
    public String coupon_c_text;
    public String price_unit;
    public String time_unit;

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPrice_slogan() {
        return price_slogan;
    }

    public String getCoupon_price_slogan() {
        return coupon_price_slogan;
    }

    public String getC_text() {
        return c_text;
    }

    public String getCoupon_c_text() {
        return coupon_c_text;
    }

    public String getPrice_unit() {
        return price_unit;
    }

    public String getTime_unit() {
        return time_unit;
    }
}
