package com.lb.recordIdentify.app.pay.plan;

import java.util.List;
import java.util.Map;

/**
 * The channel's VIP plan (plan_info): its price packages and its H5 cashier URLs.
 */
public class PlanBean {
    public int id;
    public String plan_name;
    public List<PricePackage> price_config;
    public List<Map<String, String>> pay_url;

    public int getId() {
        return id;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public List<PricePackage> getPrice_config() {
        return price_config;
    }

    public List<Map<String, String>> getPay_url() {
        return pay_url;
    }
}
