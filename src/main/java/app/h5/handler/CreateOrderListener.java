/*
 * Handles the server reply to an order-creation request from the H5 page: it clears the loading
 * indicator, stores the new order number on the activity and hands payment to the matching
 * channel. Pay type 1 passes signed parameters to the WeChat payment manager and pay type 2 opens
 * a payment form URL; errors are only logged.
 */
package app.h5.handler;

import app.pay.callback2.AppUtils;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.h5.H5Activity;

import org.json.JSONException;
import org.json.JSONObject;

import app.network.JsonResponseCallback;
import app.wechat.share.WxShareManager;
import app.binding.BindingAdapters;

public class CreateOrderListener extends JsonResponseCallback {
    private final H5Activity activity;

    public CreateOrderListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyError(VolleyError error) {
        activity.dismissLoading();
        AppUtils.logError("创建订单失败:" + error.getMessage());
    }

    @Override
    public void onMySuccess(JSONObject result) {
        activity.dismissLoading();
        try {
            // A code other than 200 is ignored; a missing key raises JSONException, caught below,
            // so the order number may already be stored with no payment started.
            if (result.getInt("code") == 200) {
                JSONObject data = result.getJSONObject("data");
                int pay_type = data.getInt("pay_type");
                // Stored before the payment branch runs, so it is set even when pay_type is
                // neither 1 nor 2.
                H5Activity.setOrderId2(activity, data.getString("order_no"));
                if (pay_type == 1) {
                    JSONObject pay_url = data.getJSONObject("pay_url");
                    String partnerid = pay_url.getString("partnerid");
                    String prepayid = pay_url.getString("prepayid");
                    String timestamp = pay_url.getString("timestamp");
                    String noncestr = pay_url.getString("noncestr");
                    String sign = pay_url.getString("sign");
                    WxShareManager.getInstance().pay(partnerid, prepayid, noncestr, timestamp, sign);
                } else if (pay_type == 2) {
                    String url = data.getString("pay_form");
                    BindingAdapters.openPayForm(url, activity);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
