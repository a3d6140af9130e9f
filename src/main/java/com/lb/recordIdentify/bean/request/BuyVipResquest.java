package com.lb.recordIdentify.bean.request;

/**
 * Body of buy_vip_with_coupon: level bought, pay_type 1 WeChat / 2 Alipay, coupon use, channel,
 * plan and device OAID.
 */
public class BuyVipResquest {

    public int level;
    public int pay_type;
    public int is_coupon;
    public int cid;
    public int plan_id;
    public String oaid;

    public BuyVipResquest(int level, int pay_type) {
        this.level = level;
        this.pay_type = pay_type;
    }

    public void setIs_coupon(int is_coupon) {
        this.is_coupon = is_coupon;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
