/*
 * Parses the plan reply, stores its id, name, prices and payment channel, then hands control back
 * through the listener. Values go to AppUtils preferences under fixed keys and to IApplication. On
 * a network error nothing is stored but the listener still runs, while a non-200 reply returns
 * without calling it. The listener must be a BuyCompleteHandler, since both paths cast it to that
 * type.
 */
package app.pay.callback2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.pay.BuyActivity;
import com.lb.recordIdentify.app.pay.plan.PlanBean;
import com.lb.recordIdentify.app.pay.plan.PricePackage;
import com.lb.recordIdentify.bean.response.PlanResponse;

import app.network.JsonResponseCallback;

import org.json.JSONObject;

/**
 * Plan 响应回调类
 * 功能：解析套餐接口返回的 JSON 数据，保存价格、渠道链接并触发刷新
 */
public final class PlanInfoCallback extends JsonResponseCallback {
    public final BuyActivity.PayCallback listener;

    public PlanInfoCallback(BuyActivity.PayCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onMySuccess(JSONObject response) {
        PlanResponse planResponse = AppUtils.fromJson(response.toString(), PlanResponse.class);
        if (planResponse.getCode() != 200) {
            return;
        }

        PlanBean planBean = planResponse.getData();
        int planId = planBean.getId();
        AppUtils.putInt(IApplication.instance, "channelPlanId", planId);
        String planName = planBean.getPlan_name();
        AppUtils.putString(IApplication.instance, "channelPlanName", planName);

        // 解析价格配置
        if (planBean.getPrice_config() != null) {
            for (PricePackage pricePackage : planBean.getPrice_config()) {
                if (pricePackage.getLevel() == 1) {
                    // Level 1 is stored as monthPrice and level 2 as foreverPrice. An empty price
                    // string is stored as 0, while non-numeric text throws NumberFormatException
                    // out of this callback.
                    int monthPrice = Integer.parseInt(TextUtils.isEmpty(pricePackage.getPrice()) ? "0" : pricePackage.getPrice());
                    AppUtils.putInt(IApplication.instance, "monthPrice", monthPrice);
                    String couponPrice = TextUtils.isEmpty(pricePackage.getCoupon_price()) ? "0" : pricePackage.getCoupon_price();
                    // Both levels write the same single coupon price, so the last matching package
                    // wins. For example, levels in the order [1, 2] leave the level 2 coupon
                    // price.
                    AppUtils.setCouponPrice(couponPrice);
                } else if (pricePackage.getLevel() == 2) {
                    int foreverPrice = Integer.parseInt(TextUtils.isEmpty(pricePackage.getPrice()) ? "0" : pricePackage.getPrice());
                    AppUtils.putInt(IApplication.instance, "foreverPrice", foreverPrice);
                    String couponPrice = TextUtils.isEmpty(pricePackage.getCoupon_price()) ? "0" : pricePackage.getCoupon_price();
                    AppUtils.setCouponPrice(couponPrice);
                }
            }
        }

        // 解析支付渠道
        for (Object o : planBean.getPay_url()) {
            String channelUrl = ((com.alibaba.fastjson.JSONObject) JSON.toJSON(o)).getString("h5_pay_url");
            // setChannel is called once per pay_url entry, so with several entries the last
            // entry's h5_pay_url is the final value passed.
            IApplication.instance.setChannel(channelUrl);
        }
        ((BuyCompleteHandler) listener).onBuyComplete();
    }

    @Override
    public void onMyError(VolleyError error) {
        ((BuyCompleteHandler) listener).onBuyComplete();
    }
}
