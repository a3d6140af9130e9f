/*
 * Handles the create-order reply for BuyActivityV2 and always dismisses the loading view first. On
 * code 200 it stores order_no on the activity and starts payment according to pay_type: 1 passes
 * the signed fields of pay_url to WxShareManager.pay, and 2 opens pay_form through
 * BindingAdapters.
 */
package app.pay.callback2;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.pay.BuyActivityV2;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.BindingAdapters;
import app.network.JsonResponseCallback;
import app.wechat.share.WxShareManager;

public class CreateOrderCallback extends JsonResponseCallback {
    public final BuyActivityV2 activity;
    public CreateOrderCallback(BuyActivityV2 activity) { this.activity = activity; }

    @Override public void onMyError(VolleyError error) {
        // Errors are only logged, and the stored order id is left as it was.
        activity.dismissLoading();
        AppUtils.logError("创建订单失败:"+error.getMessage());
    }

    @Override public void onMySuccess(JSONObject resp) {
        activity.dismissLoading();
        try {
            if (resp.getInt("code") == 200) {
                JSONObject data = resp.getJSONObject("data");
                int payType = data.getInt("pay_type");
                BuyActivityV2.setOrderId(activity,data.getString("order_no"));
                // Any other pay_type stores the order number but starts no payment.
                if (payType == 1) {
                    JSONObject p = data.getJSONObject("pay_url");
                    String partnerId = p.getString("partnerid");
                    String prepayId = p.getString("prepayid");
                    String timestamp = p.getString("timestamp");
                    String nonceStr = p.getString("noncestr");
                    String sign = p.getString("sign");
                    WxShareManager.getInstance().pay(partnerId, prepayId,
                            nonceStr, timestamp, sign);
                }else if (payType == 2) {
                    BindingAdapters.openPayForm(data.getString("pay_form"),activity);
                }
            }
        } catch (JSONException e) {
            // A missing or wrongly typed field ends handling with a stack trace, and an order_no
            // already stored stays set.
            e.printStackTrace();
        }
    }
}
