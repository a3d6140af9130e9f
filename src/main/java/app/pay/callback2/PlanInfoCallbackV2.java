/*
 * Loads plan data for the V2 page. It stores the plan id and name, the first package's coupon
 * price and the whole price list as pretty JSON under channelPlanPrice, and sets the payment
 * channel. It then reports true to the PlanCallback. A non-200 code or a network error reports
 * false instead, so the listener is told exactly once per response unless parsing throws.
 */
package app.pay.callback2;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.lb.recordIdentify.IApplication;
import com.lb.recordIdentify.app.pay.BuyActivityV2;
import com.lb.recordIdentify.app.pay.plan.PlanBean;
import com.lb.recordIdentify.app.pay.plan.PricePackage;
import com.lb.recordIdentify.bean.response.PlanResponse;

import org.json.JSONObject;

import app.network.JsonResponseCallback;

/**
 * Plan 响应回调类
 * 功能：解析套餐接口返回的 JSON 数据，保存价格、渠道链接并通知结果
 */
public final class PlanInfoCallbackV2 extends JsonResponseCallback {
    public final BuyActivityV2.PlanCallback listener;

    public PlanInfoCallbackV2(BuyActivityV2.PlanCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onMySuccess(JSONObject response) {
        PlanResponse planResponse = AppUtils.fromJson(response.toString(), PlanResponse.class);
        if (planResponse.getCode() != 200) {
            listener.onResult(false);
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
                // 优惠券价格
                AppUtils.setCouponPrice(pricePackage.getCoupon_price());
                break;
            }
        }
        // 存储支持的价格方案
        if (planBean.getPrice_config() != null) {
            // PriceInfoCallbackV2 reads this string back with Gson to fill the price list adapter.
            String content = AppUtils.toPrettyJson(planBean.getPrice_config());
            AppUtils.putString(IApplication.instance, "channelPlanPrice", content);
        }
        // 解析支付渠道
        for (Object o : planBean.getPay_url()) {
            String channelUrl = ((com.alibaba.fastjson.JSONObject) JSON.toJSON(o)).getString("h5_pay_url");
            // Each element is converted to a fastjson JSONObject to read h5_pay_url, and each call
            // replaces the channel set by the one before.
            IApplication.instance.setChannel(channelUrl);
        }
        listener.onResult(true);
    }

    @Override
    public void onMyError(VolleyError error) {
        listener.onResult(false);
    }
}
