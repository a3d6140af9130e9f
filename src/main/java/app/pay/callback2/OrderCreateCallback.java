/*
 * Handles the create-order response on the purchase page, hiding the loading indicator first on
 * both paths. A code-200 reply has its order number saved on BuyActivity, and payment is launched
 * by pay_type. Type 1 goes through the WeChat wrapper with the prepay fields, and type 2 opens the
 * returned payment form. Any other code, or a missing JSON field, ends with nothing beyond the
 * loading being hidden.
 */
package app.pay.callback2;

import com.android.volley.VolleyError;
import com.lb.recordIdentify.app.pay.BuyActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.binding.BindingAdapters;
import app.network.JsonResponseCallback;
import app.wechat.share.WxShareManager;

/**
 * 订单创建响应回调类
 * 功能：处理订单创建接口返回的结果
 * 流程：保存订单号 → 根据支付类型发起支付
 */
public class OrderCreateCallback extends JsonResponseCallback {

    public final BuyActivity buyActivity;

    public OrderCreateCallback(BuyActivity buyActivity) {
        super();
        this.buyActivity = buyActivity;
    }

    @Override
    public void onMyError(VolleyError error) {
        // A network failure is only logged with the Volley message, and the stored order id is
        // left as it was.
        buyActivity.dismissLoading();
        AppUtils.logError("创建订单失败:" + error.getMessage());
    }

    @Override
    public void onMySuccess(JSONObject response) {
        buyActivity.dismissLoading();

        try {
            int code = response.getInt("code");
            if (code == 200) {
                JSONObject dataJson = response.getJSONObject("data");
                int payType = dataJson.getInt("pay_type");
                String orderNo = dataJson.getString("order_no");
                // The order number is stored before either payment path runs, so it is set even
                // when pay_type is neither 1 nor 2.
                BuyActivity.setOrderId(buyActivity, orderNo);
                if (payType == 1) { // 微信
                    JSONObject payUrl = dataJson.getJSONObject("pay_url");
                    String partnerId = payUrl.getString("partnerid");
                    String prepayId = payUrl.getString("prepayid");
                    String timestamp = payUrl.getString("timestamp");
                    String nonceStr = payUrl.getString("noncestr");
                    String sign = payUrl.getString("sign");
                    // The arguments are passed as partnerId, prepayId, nonceStr, timestamp, sign,
                    // which is not the order in which they were read.
                    WxShareManager.getInstance().pay(partnerId, prepayId, nonceStr, timestamp, sign);
                } else if (payType == 2) {
                    String payForm = dataJson.getString("pay_form");
                    BindingAdapters.openPayForm(payForm, buyActivity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
